/*
 * Care tab for washer-dryers that opens the washer-dryer help screen without a transition for tap
 * code 4 and passes every other code to CandyNFCCareTab.
 */
package it.pelralix.core.nfc.fragments;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.nfc.activities.HelpOnLineWDActivity;

public class CandyNFCWDCareTab extends CandyNFCCareTab {

    @Override
    public void handleTap(int type, FragmentActivity activity) {
        CandyApplication.getBrand(getContext());
        if (type == 4) {
            Intent intent = new Intent(getContext(), HelpOnLineWDActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        } else super.handleTap(type, activity);
    }
}
