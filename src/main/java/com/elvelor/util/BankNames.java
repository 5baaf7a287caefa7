/*
 * Builds a shared list of fifteen bank-name strings once, in a fixed order, and hands it out
 * through static accessors.
 */
package com.elvelor.util;

import java.util.ArrayList;

public final class BankNames {
	private static BankNames instance = null;

	/**
	 * Because the field is static, instance.banks and BankNames.banks name the same list.
	 */
	static ArrayList banks;

	public static BankNames getInstance() {
		if (instance == null) {
			instance = new BankNames();

			instance.banks = new ArrayList();
			instance.banks.add("American Express");
			instance.banks.add("DBS/POSB");
			instance.banks.add("Citibank");
			instance.banks.add("OCBC");
			instance.banks.add("Maybank");
			instance.banks.add("Standard Chartered");
			instance.banks.add("UOB");
			instance.banks.add("RHB");
			instance.banks.add("HSBC");
			instance.banks.add("Others");
			instance.banks.add("DBS");
			instance.banks.add("Diners");
			instance.banks.add("ANZ");
			instance.banks.add("Bank of China");
			instance.banks.add("CIMB");
		}

		return instance;
	}

	/**
	 * Call getInstance first: until then instance is null and this throws. After that it returns
	 * the one shared list object itself.
	 */
	public static ArrayList getBanks() {
		return instance.banks;
	}

}
