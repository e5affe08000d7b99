/*
 * Backs a tabbed pager with a list of fragment pages built through add. getItem, getCount and
 * getPageTitle each read the two parallel lists by position.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the statistics/maintenance and favourites/most-used tabs: one fragment and one tab
 * title per page, in the order added.
 */
public class AbStatisticsViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept parallel with mTitles: add appends to both, so index i refers to the same page in each
     * list.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public AbStatisticsViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void add(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position at or beyond the number of add calls.
        return mTitles.get(position);
    }
}
