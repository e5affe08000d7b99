/*
 * Hosts a two-page pager whose tabs show the favourites list first and the most used programs
 * second, with each tab title taken from a string resource. onCreateView only inflates the layout.
 * onViewCreated finds the pager and the tab strip, links them and then builds the adapter, so the
 * tabs are filled once the adapter is set.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.adapter.AbStatisticsViewPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public class AbFavouritesMostUsedFragment extends Fragment {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Keys 0 and 1 give the page order. The map is built again each time the view is created.
     */
    private Map<Integer, Fragment> mFragmentsMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ab_favourite_most_used, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.contents_viewPager);
        mTabLayout = view.findViewById(R.id.sliding_tabs_tabLayout);
        // Linking before the adapter exists is allowed, because TabLayout rebuilds its tabs from
        // the page titles when an adapter is later set on the pager.
        mTabLayout.setupWithViewPager(mViewPager);
        initViewPager();
    }

    private void initViewPager() {
        mFragmentsMap = new HashMap<>();
        mFragmentsMap.put(0, new NautilusFavouritesFragment());
        mFragmentsMap.put(1, new AbMostUsedFragment());
        // The child fragment manager ties both page fragments to this fragment's lifecycle rather
        // than to the activity's.
        AbStatisticsViewPagerAdapter adapter = new AbStatisticsViewPagerAdapter(getChildFragmentManager());

        // The order of the add calls sets the page order: favourites at position 0 and most used
        // at position 1.
        adapter.add(mFragmentsMap.get(0), getString(R.string.WM_WASHER_FAVORITES));
        adapter.add(mFragmentsMap.get(1), getString(R.string.WM_FAVORITES_MOST_USED));
        mViewPager.setAdapter(adapter);
    }

}
