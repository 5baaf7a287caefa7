/*
 * Lets the user choose which card issuers filter the deals list, keeping one checked flag per
 * issuer. Three lists run in parallel by index: the check boxes, the row layouts that hold them,
 * and the flags loaded from and saved through AppHelper. onCreate fills the lists and restores the
 * boxes from the stored flags. toggleCard flips the box whose row was clicked and writes all flags
 * back. The back key opens FActivityDeals, closes this screen and reports the checked issuer names
 * to analytics.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;
import com.elvelor.util.BankNames;

import java.util.ArrayList;

public class ActivityCreditCardsFilter extends Activity
{
    /**
     * There are fifteen boxes, one per issuer row. onCreate places them in checkBoxes in a fixed
     * order, and the stored flags and the layouts list share that order.
     */
    CheckBox aeCheckBox, dbsPosbCheckBox, dbsCheckBox, citibankCheckBox, ocbcCheckBox, mayBankCheckBox,
                    standardCharteredCheckBox, uobCheckBox, rhbCheckBox, hsbcCheckBox,
                    othersCheckBox, dinersCheckBox, anzCheckBox, bankOfChinaCheckBox, cimbCheckBox;
    RelativeLayout aeLayout, dbsPosbLayout, dbsLayout, citibankLayout, ocbcLayout,
    					mayBankLayout, standardCharteredLayout, uobLayout, rhbLayout, hsbcLayout, otherLayout,
    					dinersLayout, bankOfChinaLayout, anzLayout, cimbLayout;

    /**
     * Holds the checked flags by position. onCreate replaces this empty list with the one from
     * AppHelper.getDealList, so its length is whatever was stored.
     */
    ArrayList savedStates = new ArrayList();
    /**
     * Index i here, in layouts and in savedStates all refer to the same issuer. Adding, removing
     * or reordering one list without the others mismatches rows and flags.
     */
    ArrayList checkBoxes = new ArrayList();
    ArrayList layouts = new ArrayList();

    // Toggles the check box belonging to the clicked row and stores the new states
    void toggleCard(View view)
    {
        // Finds the clicked row by comparing view ids with each layout in turn. If none matches,
        // no box changes, but the flags are still saved.
        for(int i = 0; i<layouts.size(); i++){
        	if(((RelativeLayout)layouts.get(i)).getId() == view.getId()){
        		((CheckBox)checkBoxes.get(i)).setChecked(!((CheckBox)checkBoxes.get(i)).isChecked());
        		// set replaces an existing entry, so savedStates must already hold a flag at this
        		// row's index, or ArrayList.set throws IndexOutOfBoundsException.
        		savedStates.set(i, ((CheckBox)checkBoxes.get(i)).isChecked());
        		break;
        	}
        }
        // The whole list is written on every click, so the stored flags follow each toggle
        // immediately.
        AppHelper.saveDealList(this, savedStates);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// requestWindowFeature has to run before any content is set, which is why it comes ahead
    	// of setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.creditcard_filter);
        super.onCreate(savedInstanceState);

        aeCheckBox=(CheckBox)findViewById(R.id.chkAE);
        dbsPosbCheckBox=(CheckBox)findViewById(R.id.chkDBS_Posb);
        citibankCheckBox=(CheckBox)findViewById(R.id.chkCitibank);
        ocbcCheckBox=(CheckBox)findViewById(R.id.chkOCBC);
        mayBankCheckBox=(CheckBox)findViewById(R.id.chkMayBank);
        standardCharteredCheckBox=(CheckBox)findViewById(R.id.chkStandardChartered);
        uobCheckBox=(CheckBox)findViewById(R.id.chkUOB);
        rhbCheckBox=(CheckBox)findViewById(R.id.chkRHB);
        hsbcCheckBox=(CheckBox)findViewById(R.id.chkHSBC);
        othersCheckBox=(CheckBox)findViewById(R.id.chkOthers);
        dbsCheckBox=(CheckBox)findViewById(R.id.chkDBS);
        dinersCheckBox=(CheckBox)findViewById(R.id.chkDiners);
        anzCheckBox=(CheckBox)findViewById(R.id.chkANZ);
        bankOfChinaCheckBox=(CheckBox)findViewById(R.id.chkBankOfChina);
        cimbCheckBox=(CheckBox)findViewById(R.id.chkCIMB);
        
        aeLayout=(RelativeLayout)findViewById(R.id.llAE);
        dbsPosbLayout=(RelativeLayout)findViewById(R.id.llDBS_POSB);
        citibankLayout=(RelativeLayout)findViewById(R.id.llCitiBank);
        ocbcLayout=(RelativeLayout)findViewById(R.id.llOCBC);
        mayBankLayout=(RelativeLayout)findViewById(R.id.llMayBank);
        standardCharteredLayout=(RelativeLayout)findViewById(R.id.llStandardChartered);
        uobLayout=(RelativeLayout)findViewById(R.id.llUOB);
        rhbLayout=(RelativeLayout)findViewById(R.id.llRHB);
        hsbcLayout=(RelativeLayout)findViewById(R.id.llHSBC);
        otherLayout=(RelativeLayout)findViewById(R.id.llOthers);
        dbsLayout=(RelativeLayout)findViewById(R.id.llDBS);
        dinersLayout=(RelativeLayout)findViewById(R.id.llDiners);
        anzLayout=(RelativeLayout)findViewById(R.id.llANZ);
        bankOfChinaLayout=(RelativeLayout)findViewById(R.id.llBankOfChina);
        cimbLayout=(RelativeLayout)findViewById(R.id.llCIMB);

        // Loaded before the lists are filled; the restore loop below reads it by the same
        // positions.
        savedStates = AppHelper.getDealList(this);
        
        // This order fixes each issuer's index. The DBS box sits at position 10, not next to
        // DBS/POSB at position 1.
        checkBoxes.add(aeCheckBox);
        checkBoxes.add(dbsPosbCheckBox);
        checkBoxes.add(citibankCheckBox);
        checkBoxes.add(ocbcCheckBox);
        checkBoxes.add(mayBankCheckBox);
        checkBoxes.add(standardCharteredCheckBox);
        checkBoxes.add(uobCheckBox);
        checkBoxes.add(rhbCheckBox);
        checkBoxes.add(hsbcCheckBox);
        checkBoxes.add(othersCheckBox);
        checkBoxes.add(dbsCheckBox);
        checkBoxes.add(dinersCheckBox);
        checkBoxes.add(anzCheckBox);
        checkBoxes.add(bankOfChinaCheckBox);
        checkBoxes.add(cimbCheckBox);
        
        layouts.add(aeLayout);
        layouts.add(dbsPosbLayout);
        layouts.add(citibankLayout);
        layouts.add(ocbcLayout);
        layouts.add(mayBankLayout);
        layouts.add(standardCharteredLayout);
        layouts.add(uobLayout);
        layouts.add(rhbLayout);
        layouts.add(hsbcLayout);
        layouts.add(otherLayout);
        layouts.add(dbsLayout);
        layouts.add(dinersLayout);
        layouts.add(anzLayout);
        layouts.add(bankOfChinaLayout);
        layouts.add(cimbLayout);        
        // Driven by the stored list's length: flag i sets box i, so the list must not hold more
        // than fifteen flags. With fewer, the remaining boxes keep their layout defaults, and a
        // null flag fails when it is unboxed.
        for(int i = 0; i<savedStates.size(); i++){
        	if((Boolean)savedStates.get(i)== true){
        		((CheckBox)checkBoxes.get(i)).setChecked(true);
        	}else{
        		((CheckBox)checkBoxes.get(i)).setChecked(false);
        	}
        }
        
        // Each row gets its own listener object built with this activity, and each row uses a
        // different listener class.
        aeLayout.setOnClickListener(new CreditCardsFilterClickListener1(this));
        dbsPosbLayout.setOnClickListener(new CreditCardsFilterClickListener8(this));
        citibankLayout.setOnClickListener(new CreditCardsFilterClickListener9(this));
        ocbcLayout.setOnClickListener(new CreditCardsFilterClickListener10(this));
        mayBankLayout.setOnClickListener(new CreditCardsFilterClickListener11(this));
        standardCharteredLayout.setOnClickListener(new CreditCardsFilterClickListener12(this));
        uobLayout.setOnClickListener(new CreditCardsFilterClickListener13(this));
        rhbLayout.setOnClickListener(new CreditCardsFilterClickListener14(this));
        hsbcLayout.setOnClickListener(new CreditCardsFilterClickListener15(this));
        otherLayout.setOnClickListener(new CreditCardsFilterClickListener2(this));
        dbsLayout.setOnClickListener(new CreditCardsFilterClickListener3(this));
        dinersLayout.setOnClickListener(new CreditCardsFilterClickListener4(this));
        anzLayout.setOnClickListener(new CreditCardsFilterClickListener5(this));
        bankOfChinaLayout.setOnClickListener(new CreditCardsFilterClickListener6(this));
        cimbLayout.setOnClickListener(new CreditCardsFilterClickListener7(this));
    }

    @Override
    public void onBackPressed()
    {
    	// The deals screen is opened with CreditCard set to true before this one finishes.
    	Intent intent = new Intent(this,FActivityDeals.class);
    	intent.putExtra("CreditCard", true);
		startActivity(intent);
		finish();
		BankNames.getInstance();
        // Names are paired with flags by index, so the bank list order must match the check box
        // order. The flag list also needs at least banks.size() entries.
        ArrayList<String> banks = BankNames.getBanks();
        ArrayList<Boolean> lst = AppHelper.getDealList(this);
        String creditcards = "";
        // Builds a comma-terminated list of checked names. With flags true only at 0 and 2, the
        // result is name 0, a comma, name 2, a comma. With none checked, the string stays empty.
        for(int i=0; i<banks.size(); i++){
        	if(lst.get(i)){
        		creditcards += banks.get(i)+",";
        	}
        }
	     // The flags are read back from storage rather than from savedStates, so this reports what
	     // toggleCard last saved.
	     AnalyticsTracker.trackButtonClick(this, "Cards", creditcards);
		super.onBackPressed();
    }
}
