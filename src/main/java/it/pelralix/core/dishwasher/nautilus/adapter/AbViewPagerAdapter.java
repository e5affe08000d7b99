/*
 * Backs a tabbed pager with fragments added through addFrag. getItem, getCount and getPageTitle
 * answer by position from two lists kept in step.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the program list tabs: one fragment and one tab title per page, in the order added.
 */
public class AbViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public AbViewPagerAdapter(FragmentManager manager) {
        // Only the page on screen reaches the resumed state; the other created pages stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The size is read live, so pages added later only appear once the pager is told the data
        // changed.
        return mFragmentList.size();
    }

    public void addFrag(Fragment fragment, String title) {
        // Appending to both lists keeps each title aligned with its fragment.
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
