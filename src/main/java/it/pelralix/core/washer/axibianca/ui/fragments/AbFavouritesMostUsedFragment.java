/*
 * Hosts two tabbed pages in a ViewPager: the favourites list at index 0 and the most-used list at
 * index 1. Both page fragments are created once in initViewPager and kept in a map by index, so
 * reloadFavourite can reach the favourites page later. The favourites page gets its data through a
 * Listener backed by FavouriteAndMostUsedService, keyed by the uid of the host activity's washer.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkModel;
import it.pelralix.core.washer.axibianca.adapter.AbStatisticsViewPagerAdapter;
import it.pelralix.core.washer.axibianca.services.reminder.FavouriteAndMostUsedService;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbFavouritesMostUsedFragment extends Fragment {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Filled only in initViewPager, so it stays null until the view has been created.
     */
    private Map<Integer, Fragment> mFragmentsMap;

    public AbFavouritesMostUsedFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_favourite_most_used, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mViewPager = view.findViewById(R.id.contents_viewPager);
        this.mTabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs_tabLayout);
        // Linking the tabs before the adapter is set is enough, because TabLayout reads the tab
        // titles once the pager's adapter is set.
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        this.initViewPager();
    }

    private void initViewPager() {
        this.mFragmentsMap = new HashMap<Integer, Fragment>();
        this.mFragmentsMap.put(Integer.valueOf(0), AbFavouritesFragment.newInstance(
                new AbFavouritesFragment.Listener() {
                    @Override
                    public List<CloudBookmarkModel> getFavouritePrograms(Activity activity) {
                        return FavouriteAndMostUsedService.getFavourites(((AbActivity) getActivity()).getWasher().uid, getContext());
                    }

                    @Override
                    public CloudBookmarkModel getFavouriteProgram(Activity activity, String programName) {
                        return FavouriteAndMostUsedService.getFavourite(programName, ((AbActivity) getActivity()).getWasher().uid, getContext());
                    }
                }));
        this.mFragmentsMap.put(Integer.valueOf(1), new AbMostUsedFragment());
        // The child fragment manager keeps both pages nested inside this fragment.
        AbStatisticsViewPagerAdapter viewPagerAdapter = new AbStatisticsViewPagerAdapter(getChildFragmentManager());
        viewPagerAdapter.add((Fragment) this.mFragmentsMap.get(Integer.valueOf(0)), getString(R.string.WM_WASHER_FAVORITES));
        viewPagerAdapter.add((Fragment) this.mFragmentsMap.get(Integer.valueOf(1)), getString(R.string.WM_FAVORITES_MOST_USED));
        this.mViewPager.setAdapter(viewPagerAdapter);
    }

    public void reloadFavourite() {
        // Does nothing before the view exists, because the map is still null then.
        if(mFragmentsMap != null && mFragmentsMap.get(0) != null)
            ((AbFavouritesFragment)mFragmentsMap.get(0)).reloadFavourite();
    }
}
