/*
 * Parcelable factory for BusinessDetails: it hands a parcel to the Parcel constructor and
 * allocates typed arrays.
 */
package com.elvelor.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class BusinessDetailsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new BusinessDetails(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BusinessDetails[size];
	}

}
