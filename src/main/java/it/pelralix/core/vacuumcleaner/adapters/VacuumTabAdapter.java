/*
 * Supplies a ViewPager with three fixed tabs. Their fragments come from VacuumTabFactory, keyed by
 * tab position and the device interface type's key, and their titles are the localized stats,
 * maintenance and support strings.
 */
package it.pelralix.core.vacuumcleaner.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.factories.VacuumTabFactory;

public class VacuumTabAdapter extends FragmentPagerAdapter {
    private final Context ctx;
    private CandyVacuumCleaner.InterfaceType deviceType;

    public VacuumTabAdapter(FragmentManager fm, Context ctx, CandyVacuumCleaner.InterfaceType deviceType) {

        super(fm);
        this.ctx = ctx;
        this.deviceType = deviceType;
    }

    @Override
    public Fragment getItem(int position) {

        // Passes the tab index and deviceType.key straight to the factory; deviceType must not be
        // null here.
        return VacuumTabFactory.instance(position, deviceType.key);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Without a context no string can be resolved, so the tab stays untitled; positions
        // outside 0 to 2 also fall through to the empty title.
        if (ctx == null)
            return "";
        switch (position) {

            case 0:
                title = CandyStringUtility.internationalize(ctx, R.string.VACUUM_CLEANER_STATS, new String[]{""});
                break;

            case 1:
                title = CandyStringUtility.internationalize(ctx, R.string.VACUUM_CLEANER_MAINTENANCE, new String[]{""});
                break;

            case 2:
                title = CandyStringUtility.internationalize(ctx, R.string.VACUUM_CLEANER_SUPPORT, new String[]{""});
                break;
        }
        return title;

    }

    @Override
    public int getCount() {

        // Fixed at three, matching the positions that getPageTitle names.
        return 3;
    }
}
