/*
 * Pager adapter with its own statistics, programs and care fragments for three pages; titles, the
 * count of three, the context and the appliance all come unchanged from the base adapter.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.fragments.CandyNFCFATCareTab;
import it.pelralix.core.nfc.fragments.CandyNFCFATProgramsTab;
import it.pelralix.core.nfc.fragments.CandyNFCFATStatsTab;

public class CandyNFCFATTabAdapter extends CandyNFCTabAdapter {

    public CandyNFCFATTabAdapter(FragmentManager fm, Context ctx, CandyAppliance appl) {
        super(fm, ctx, appl);
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {

        // Unlike the base, which falls back to a statistics tab for unknown positions, this
        // returns null for anything but 0, 1 or 2.
        switch (position) {

            case 0:
                CandyNFCFATStatsTab stat = new CandyNFCFATStatsTab();
                Bundle b= new Bundle();
                // Only the statistics tab gets the uid, and the inherited appliance must be
                // non-null here.
                b.putString("APPLIANCE_KEY", appliance.uid);
                stat.setArguments(b);
                return stat;
            case 1:
                return new CandyNFCFATProgramsTab();
            case 2:
                return new CandyNFCFATCareTab();
            default:
                return null;
        }
    }
}
