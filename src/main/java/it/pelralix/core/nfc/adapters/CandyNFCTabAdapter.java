/*
 * Default pager adapter for three appliance pages (statistics, programs and care), and the base
 * class that several adapters in this package extend for its protected context and appliance
 * fields. Unlike those subclasses, every page it builds, not only statistics, receives the
 * appliance uid as an argument. Unknown positions fall back to a statistics page instead of null.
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
import it.pelralix.core.nfc.fragments.CandyNFCCareTab;
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab;
import it.pelralix.core.nfc.fragments.CandyNFCStatsTab;

public class CandyNFCTabAdapter extends FragmentPagerAdapter {
    /**
     * Protected so subclasses can resolve their own titles with it.
     */
    protected final Context ctx;

    protected final CandyAppliance appliance;

    public CandyNFCTabAdapter(FragmentManager fm, Context ctx, CandyAppliance appl) {
        super(fm);
        this.ctx = ctx;
        this.appliance =appl;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        // Each branch only chooses the fragment; the shared code below attaches the arguments, so
        // a new case gets the uid without extra work.
        Fragment fr;
        switch (position) {
            case 0:
                fr = new CandyNFCStatsTab();
                break;
            case 1:
                fr = new CandyNFCProgramsTab();
                break;
            case 2:
                fr = new CandyNFCCareTab();
                break;
            default:
                // A position beyond 2, say 5, still yields a statistics fragment, so this getItem
                // never returns null.
                fr = new CandyNFCStatsTab();
        }
        Bundle b = new Bundle();
        // Throws NullPointerException if the appliance given to the constructor was null.
        b.putString("APPLIANCE_KEY", appliance.uid);
        fr.setArguments(b);
        return fr;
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
        // Titles have no such fallback: positions outside 0 to 2 return null.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
