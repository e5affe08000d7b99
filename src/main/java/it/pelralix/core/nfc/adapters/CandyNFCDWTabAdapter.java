/*
 * Supplies a view pager with three appliance pages: position 0 is a statistics fragment that gets
 * the appliance uid, 1 a programs fragment and 2 a care fragment, with titles read from string
 * resources. It extends FragmentPagerAdapter directly rather than the shared base adapter in this
 * package, so it keeps its own context and appliance fields.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.fragments.CandyNFCDWCareTab;
import it.pelralix.core.nfc.fragments.CandyNFCDWProgramsTab;
import it.pelralix.core.nfc.fragments.CandyNFCDWStatsTab;

public class CandyNFCDWTabAdapter extends FragmentPagerAdapter {
    /**
     * Used only to resolve the tab title strings.
     */
    private final Context ctx;

    /**
     * Package-private; its uid is read each time the statistics tab is built, so it must be
     * non-null by then.
     */
    final CandyAppliance appliance;

    public CandyNFCDWTabAdapter(FragmentManager fm, Context ctx, CandyAppliance appl) {
        super(fm);
        this.ctx = ctx;
        this.appliance =appl;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {

        // The pager calls this only when no fragment exists yet for a position; created fragments
        // are kept by the FragmentManager, and the arguments set here survive their recreation.
        switch (position) {
            case 0:
                CandyNFCDWStatsTab stat = new CandyNFCDWStatsTab();
                Bundle b= new Bundle();
                // Only the statistics tab receives the "APPLIANCE_KEY" argument; the programs and
                // care tabs get no arguments.
                b.putString("APPLIANCE_KEY", appliance.uid);
                stat.setArguments(b);
                return stat;
            case 1:
                return new CandyNFCDWProgramsTab();
            case 2:
                return new CandyNFCDWCareTab();
        }
        // Positions outside 0 to 2 give null; getCount keeps the pager inside that range.
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return ctx.getString(R.string.NFC_TAB_STATS);
            case 1:
                return ctx.getString(R.string.NFC_TAB_PROGRAMS);
            case 2:
                return ctx.getString(R.string.NFC_TAB_CARE);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and getPageTitle.
        return 3;
    }
}
