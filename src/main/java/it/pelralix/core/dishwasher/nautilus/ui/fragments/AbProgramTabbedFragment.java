/*
 * Builds a tabbed pager of dishwasher program lists. The first tab always holds the built-in
 * programs, and one more tab is added per downloadable area when getR15() is above zero.
 * onViewCreated reads the area keys and the area-to-programs map from the shared washer and keeps
 * them, so the child list fragments can call getProgramsPerArea. The pager opens on the tab whose
 * title matches the area of the current washing program. Child lists call setResult, which returns
 * the chosen program's name and area to the activity and closes it.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.adapter.AbViewPagerAdapter;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;

import java.util.ArrayList;
import java.util.HashMap;

public class AbProgramTabbedFragment extends Fragment {

    /**
     * Result extra keys holding the chosen program's name and area.
     */
    public static final String EXTRA_PROGRAM = "EXTRA_PROGRAM";
    public static final String EXTRA_AREA = "EXTRA_AREA";

    private View mView;
    private AbViewPagerAdapter mViewPagerAdapter;
    /**
     * Ordered area keys, which set the order of the downloadable tabs.
     */
    private ArrayList<String> mCategories;
    /**
     * Maps each area key to its programs. Child list fragments for downloadable areas read from it
     * through getProgramsPerArea.
     */
    private HashMap<String, ArrayList<CandyDishWasherNFCStorableProgram>> mCategoryGroupedPrograms;
    private DishWasher mWasher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.bianca_programme_list_fragment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWasher = CandyDataManager.getInstance(getActivity()).getNautilusDishwasher();
        // The map and the keys must be set before initUi, because the tabs are built from the keys
        // and the child lists later read the map.
        mCategoryGroupedPrograms = mWasher.getAreaToDownloadableProgramsMap();
        mCategories = mWasher.getDownloadableProgramAreaKeys();
        initUi();
    }

    private void initUi() {
        fillViewPager();
    }

    private void fillViewPager() {
        TabLayout tabLayout = mView.findViewById(R.id.tabLayout);
        ViewPager viewPager = mView.findViewById(R.id.viewPager);
        mViewPagerAdapter = new AbViewPagerAdapter(getChildFragmentManager());
        // Every callback of this listener is empty, so page changes trigger nothing here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A null area makes the child fall back to the built-in programs. Titles are upper-cased,
        // which getCurrentPage allows for by ignoring case.
        mViewPagerAdapter.addFrag(AbProgramListFragment.newInstance(null), getString(R.string.CNY_FLANGE_PROGRAMS).toUpperCase());
        if (mWasher.getR15() > 0)
            addDownloadableAreas();
        viewPager.setAdapter(mViewPagerAdapter);
        // The current item is set before the tabs are linked, so the tab strip picks up the
        // already selected page.
        viewPager.setCurrentItem(getCurrentPage());
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Compares each tab title, ignoring case, with the localized name of the current program's
     * area. A title "ECO" matches an area localized as "Eco". Returns 0 when there is no current
     * program or no title matches.
     */
    private int getCurrentPage(){
        Program selectedProgram = mWasher.getWashingCycleCommand().getProgram();
        if (selectedProgram == null)
            return 0;
        for (int position = 0; position < mViewPagerAdapter.getCount(); position++){
            if (String.valueOf(mViewPagerAdapter.getPageTitle(position)).equalsIgnoreCase
                    (CandyStringUtility.localizedPrograName(selectedProgram.getArea(), getActivity())))
                return position;
        }
        return 0;
    }

    private void addDownloadableAreas() {
        if (mCategories != null && mCategoryGroupedPrograms != null) {
            for (String category : mCategories){
                // Uses the same localization as getCurrentPage, so these titles can be matched
                // there.
                String localized = CandyStringUtility.localizedPrograName(category, getActivity());
                mViewPagerAdapter.addFrag(AbProgramListFragment.newInstance(category), localized.toUpperCase());
            }
        }
    }

    /**
     * Treats the TabLayout's first child as the strip of tab views and gives every tab view with
     * margin layout params the same left and right margin, in pixels. It then requests a layout so
     * the change is applied.
     */
    public static void reduceMarginsInTabs(TabLayout tabLayout, int marginOffset) {
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripgroup = (ViewGroup) tabStrip;
            for (int j = 0; j < tabStripgroup.getChildCount(); j++) {
                View tabView = tabStripgroup.getChildAt(j);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                }
            }
            tabLayout.requestLayout();
        }

    }

    /**
     * The area must be a key of the grouped map. Otherwise get returns null and the loop throws a
     * NullPointerException. Each storable program is wrapped in a new Program.
     */
    public ArrayList<Program> getProgramsPerArea(String area) {
        ArrayList<Program> list = new ArrayList<>();
        for (CandyDishWasherNFCStorableProgram storable : mCategoryGroupedPrograms.get(area)) {
            Program program = new Program(storable, getActivity());
            list.add(program);
        }
        return list;
    }

    /**
     * Puts the name and area in the result, marks it RESULT_OK and finishes. The transition
     * override is called after finish, so it animates the closing activity.
     */
    public void setResult(Program selected) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PROGRAM, selected.name);
        bundle.putString(EXTRA_AREA, selected.getArea());
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
