/*
 * Pager adapter for three pages, with statistics, functions and care fragments from the fridge
 * package and their own title strings. It reuses the base adapter's stored context and appliance
 * but overrides all three pager methods, so none of the base's tab content or titles is used.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.fragments.fridge.CandyNFCRFCareTab;
import it.pelralix.core.nfc.fragments.fridge.CandyNFCRFFunctionsTab;
import it.pelralix.core.nfc.fragments.fridge.CandyNFCRFStatsTab;

public class CandyNFCRFTabAdapter extends CandyNFCTabAdapter {

    public CandyNFCRFTabAdapter(FragmentManager fm, Context ctx, CandyAppliance appl) {
        super(fm, ctx, appl);
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {

        // Position 0 builds the statistics fragment with the appliance uid under "APPLIANCE_KEY";
        // positions 1 and 2 get fragments with no arguments, and any other position gives null.
        switch (position) {
            case 0:
                CandyNFCRFStatsTab stat = new CandyNFCRFStatsTab();
                Bundle b= new Bundle();
                b.putString("APPLIANCE_KEY", appliance.uid);
                stat.setArguments(b);
                return stat;
            case 1:
                return new CandyNFCRFFunctionsTab();
            case 2:
                return new CandyNFCRFCareTab();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use menu strings of their own rather than the base's tab strings; out-of-range
        // positions give null.
        switch (position) {
            case 0:
                return ctx.getString(R.string.NFC_RF_MENU_STATS);
            case 1:
                return ctx.getString(R.string.NFC_RF_MENU_FUNCTIONS);
            case 2:
                return ctx.getString(R.string.NFC_RF_MENU_CARE);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Kept equal to the three cases that getItem and getPageTitle handle.
        return 3;
    }
}
