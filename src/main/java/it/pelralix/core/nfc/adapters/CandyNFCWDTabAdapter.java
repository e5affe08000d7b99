/*
 * Pager adapter with its own statistics, programs and care fragments for three pages, inheriting
 * titles, count, context and appliance from the base adapter.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.fragments.CandyNFCWDCareTab;
import it.pelralix.core.nfc.fragments.CandyNFCWDProgramsTab;
import it.pelralix.core.nfc.fragments.CandyNFCWDStatsTab;

public class CandyNFCWDTabAdapter extends CandyNFCTabAdapter {

    public CandyNFCWDTabAdapter(FragmentManager fm, Context ctx, CandyAppliance appl) {
        super(fm, ctx, appl);
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                CandyNFCWDStatsTab stat = new CandyNFCWDStatsTab();
                Bundle b= new Bundle();
                // Here a null appliance is tolerated: the statistics tab then gets an empty
                // Bundle, and reading "APPLIANCE_KEY" from it yields null.
                if(appliance != null)
                    b.putString("APPLIANCE_KEY", appliance.uid);
               stat.setArguments(b);
               return stat;


            case 1:
                return new CandyNFCWDProgramsTab();
            case 2:
                return new CandyNFCWDCareTab();
            default:
                // Positions other than 0 to 2 give null rather than the base's statistics
                // fallback.
                return null;
        }
    }
}
