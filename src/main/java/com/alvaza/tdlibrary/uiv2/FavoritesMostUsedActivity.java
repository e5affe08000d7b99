/*
 * Sets up the favourites screen. It binds its layout, gives the nav bar a title and a back action
 * that finishes the activity, and fills the view pager with two pages. Both pages use
 * FavoritesMostUsedFragment: page 0 as favourites and page 1 as most used. The tab layout then
 * takes its tabs and titles from the pager.
 */
package com.alvaza.tdlibrary.uiv2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityFavoritesMostUsedBinding;
import com.alvaza.tdlibrary.uiv2.fragments.FavoritesMostUsedFragment;
import com.alvaza.tdlibrary.utils.StringUtils;

/**
 * The favourite programs and the most used programs as two tabs. Picking a program opens
 * ProgramActivityV2 and closes this screen (see FavoritesMostUsedFragment).
 */
public class FavoritesMostUsedActivity extends BaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        V2ActivityFavoritesMostUsedBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_favorites_most_used);

        binding.navBar.setBarTitle(StringUtils.s("FAVORITE_PROGRAMS_TITLE"));
        binding.navBar.setOnLeftButtonClickListener(view -> finish());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. The
        // neighbouring page stops at started, so its onResume work runs only when the user swipes
        // to it.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the most used list; getCount keeps positions to
                // 0 and 1.
                return FavoritesMostUsedFragment.newInstance(position == 0
                        ? FavoritesMostUsedFragment.FragmentType.FAVOURITES
                        : FavoritesMostUsedFragment.FragmentType.MOST_USED);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? StringUtils.s("FAVORITE_PROGRAMS_FAVORITE") : StringUtils.s("FAVORITE_PROGRAMS_MOST_USED");
            }
        });
        // Creates one tab per page from getPageTitle and keeps tab selection and page selection in
        // step.
        binding.tabsLayout.setupWithViewPager(binding.viewPager);
    }
}
