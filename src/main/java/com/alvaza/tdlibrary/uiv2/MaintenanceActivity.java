/*
 * Builds the maintenance screen. It sets the nav bar title and a back button that finishes the
 * activity, then fills a two-page pager with MaintenanceFragment on page 0 and StatisticsFragment
 * on page 1. The tabs are linked to the pager.
 */
package com.alvaza.tdlibrary.uiv2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityMaintenanceBinding;
import com.alvaza.tdlibrary.uiv2.fragments.MaintenanceFragment;
import com.alvaza.tdlibrary.uiv2.fragments.StatisticsFragment;
import com.alvaza.tdlibrary.utils.StringUtils;

/**
 * Maintenance screen: the check-up page and the statistics page as two tabs.
 */
public class MaintenanceActivity extends BaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        V2ActivityMaintenanceBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_maintenance);

        binding.navBar.setBarTitle(StringUtils.s("MAINTENANCE_TITLE"));
        binding.navBar.setOnLeftButtonClickListener(view -> finish());

        // Only the visible page is resumed, so each fragment's resume work runs when its tab is
        // shown.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the fragment manager holds no fragment for that page yet.
                // After a restore, the existing fragment is reused instead of this new instance.
                return position == 0 ? MaintenanceFragment.newInstance() : StatisticsFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The first tab reuses the screen title string.
                return position == 0 ? StringUtils.s("MAINTENANCE_TITLE") : StringUtils.s("STATISTICS_PROGRAMS_USAGE");
            }
        });
        binding.tabsLayout.setupWithViewPager(binding.viewPager);
    }
}
