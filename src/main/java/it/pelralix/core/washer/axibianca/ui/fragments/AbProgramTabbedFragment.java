/*
 * Shows a washer's programs in tabs: one tab of stored programs, then one tab per downloadable
 * area. Programs are filtered by the wash, wash-and-dry or dry type passed as EXTRA_TYPE.
 * onViewCreated loads the washer from the data manager and filters the area-to-programs map in
 * place before it builds the pager. That order matters because the tab list and getProgramsPerArea
 * read the filtered map. getCustomPrograms and getProgramsPerArea hand out the filtered lists.
 * setResult returns the chosen program's name, area and type, either as the activity result on
 * phones or through the listener on tablets.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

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
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.PositionComparator;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.washer.axibianca.adapter.AbViewPagerAdapter;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.dialog.AbProgramTypeSelectionDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbProgramTabbedFragment extends Fragment {

    /**
     * EXTRA_TYPE is used both to read the type argument and to write the type back into the result
     * extras.
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_OPTIONS_TYPE = "EXTRA_OPTIONS_TYPE";
    public static final String EXTRA_SELECTED = "EXTRA_SELECTED";
    public static final String EXTRA_PROGRAM = "EXTRA_PROGRAM";
    public static final String EXTRA_AREA = "EXTRA_AREA";
    private View mView;
    private Washer mWasher;
    private AbViewPagerAdapter mViewPagerAdapter;
    private int mProgramType;
    /**
     * Maps an area key to its downloadable programs; after filtering it holds only areas with at
     * least one program that matches mProgramType.
     */
    private HashMap<String, ArrayList<WasherDTDownloadableProgram>> mCategoryGroupedPrograms;
    /**
     * Area keys shown as tabs; rebuilt from the filtered map and reloaded from the washer in
     * orderCategories.
     */
    private ArrayList<String> mCategories;
    private AbProgramTypeSelectionDialogFragment.ProgramListListener mProgramListListener;

    public static final String COMMAND_PARAMETER = "COMMAND_PARAMETERS";
    public static final String COMMAND_CLONE = "COMMAND_CLONE";

    public AbProgramTabbedFragment() {
    }

    /**
     * Only the listener is set here; the type argument has to be supplied separately through
     * setArguments.
     */
    public static AbProgramTabbedFragment newInstance(AbProgramTypeSelectionDialogFragment.ProgramListListener programListListener) {

        AbProgramTabbedFragment fragment = new AbProgramTabbedFragment();
        fragment.setProgramListListener(programListListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.bianca_programme_list_fragment, container, false);

        Bundle arguments = getArguments();
        if(arguments != null) {
            // With no arguments, or no EXTRA_TYPE key, the type stays WASHER_TYPE (0), which is
            // both the field's default and the fallback here.
            mProgramType = arguments.getInt(EXTRA_TYPE, AbProgramTypeSelectionFragment.WASHER_TYPE);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWasher = CandyDataManager.getInstance(getActivity()).getAxiBiancaWasher();
        mCategoryGroupedPrograms = mWasher.getAreaToDownloadableProgramsMap();
        mCategories = mWasher.getDownloadableProgramAreaKeys();

        // Filtering must come before initUi, since the tabs and the per-area lists are built from
        // the filtered map.
        filterDownloadableCategoriesAndPrograms();
        initUi();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads mWasher, so it relies on onViewCreated having loaded it before the fragment
        // resumes.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_cycles_list", mWasher.serialNumber);
    }

    private void initUi() {
        fillViewPager();
    }

    private void fillViewPager() {
        TabLayout tabLayout = (TabLayout) mView.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) mView.findViewById(R.id.viewPager);

        /**
         * create ViewPager's Adapter
         */
        mViewPagerAdapter = new AbViewPagerAdapter(getChildFragmentManager());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }
        });

        /**
         * add fragments to viewpager's adapter
         */
        /**
         * add programs fragment to viewpager's adapter
         */
        final AbProgramListFragment oneFragment = AbProgramListFragment.newInstance(null);
        // The first tab is always the stored-program list, created with a null area; downloadable
        // areas follow it.
        mViewPagerAdapter.addFrag(oneFragment, getString(R.string.CNY_FLANGE_PROGRAMS).toUpperCase());
        /**
         * add downloadable
         */
        addDownloadableAreas();

        /**
         * set viewPager's Adapter
         */
        viewPager.setAdapter(mViewPagerAdapter);
        // Must run after the adapter is filled, because getCurrentPage scans the adapter's page
        // titles.
        viewPager.setCurrentItem(getCurrentPage());

        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Finds the tab whose title matches the localized area of the program in the current washing
     * command, falling back to page 0. For example, a program with no matching area title, or no
     * program at all, opens the first tab.
     */
    private int getCurrentPage() {
        Program selectedProgram = mWasher.getWashingCycleCommand().getProgram();
        if(selectedProgram == null) return 0;
        for(int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            String title = String.valueOf(mViewPagerAdapter.getPageTitle(i));
            // Tab titles were upper-cased when added, so the match uses equalsIgnoreCase against
            // the localized name.
            String area = CandyStringUtility.localizedPrograName(selectedProgram.getArea(), getActivity());
            if(title.equalsIgnoreCase(area)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Decides whether a program belongs to the wash list: downloadable programs qualify when dry
     * is zero or less; stored ones are judged by their program family.
     */
    private boolean washPrograms(Program program){
        if(program.isDownloadableProgram()){
            if(program.dry <= 0) return true;
        } else if(!program.isDownloadableProgram()){
            // An empty programType2 selects the first family field; a null or non-empty
            // programType2 uses the second family, where Wash, Steam and WashSteam all count.
            if(program.programType2 != null && program.programType2.length() <= 0){
                if(program.programType_enum() == CandyWasherProgram.WasherProgramFamily.Wash) return true;
            } else {
                if(program.programType2_enum() == CandyWasherProgram.WasherProgramFamily2.Wash) return true;
                if(program.programType2_enum() == CandyWasherProgram.WasherProgramFamily2.Steam) return true;
                if(program.programType2_enum() == CandyWasherProgram.WasherProgramFamily2.WashSteam) return true;
            }
        }
        return false;
    }

    /**
     * Wash-and-dry test: a downloadable program needs dry greater than zero and must not be
     * dry-only. For example, dry = 0 fails, and a dry-only program with dry = 1 also fails.
     */
    private boolean washAndDryPrograms(Program program){
        if(program.isDownloadableProgram()){
            if(program.dry > 0 && !program.isOnlyDry()) return true;
        } else if(!program.isDownloadableProgram()){
            if(program.programType2 != null && program.programType2.length() <= 0){
                if(program.programType_enum() == CandyWasherProgram.WasherProgramFamily.Wash && program.canSetDry()) return true;
            } else {
                // For the second family, WashDry always qualifies, and Wash qualifies only when a
                // non-empty dryingType is present.
                if(program.programType2_enum() == CandyWasherProgram.WasherProgramFamily2.WashDry) return true;
                if(program.programType2_enum() == CandyWasherProgram.WasherProgramFamily2.Wash && program.dryingType != null && program.dryingType.length() > 0){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dry test: downloadable programs qualify when isOnlyDry is true; stored programs go through
     * the same programType2 branch split as the other filters.
     */
    private boolean dryPrograms(Program program){
        if(program.isDownloadableProgram()){
            if(program.isOnlyDry()) return true;
        } else if(!program.isDownloadableProgram()){
            if(program.programType2 != null && program.programType2.length() <= 0){
                if(program.programType2_enum() == CandyWasherProgram.WasherProgramFamily2.Dry) return true;
            } else {
                if(program.isOnlyDry()) return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the area map keeping only programs that fit mProgramType, then drops areas left
     * empty so they get no tab.
     */
    private void filterDownloadableCategoriesAndPrograms() {
        HashMap<String, ArrayList<WasherDTDownloadableProgram>> upperLevelGroupedFilteredPrograms = new HashMap<>();

        for (Map.Entry<String, ArrayList<WasherDTDownloadableProgram>> entry : mCategoryGroupedPrograms.entrySet()) {
            ArrayList<WasherDTDownloadableProgram> filteredCurrentLevelPrograms = new ArrayList<>();

            for (WasherDTDownloadableProgram program : entry.getValue()) {
                Program p2 = new Program(program, getActivity());

                // A washer without drying support keeps every program, whatever type was
                // requested.
                if(!mWasher.supportsDry()){
                    filteredCurrentLevelPrograms.add(program);
                    continue;
                }
                // A type value other than the three constants matches no branch, so nothing is
                // kept for that area.
                if (mProgramType == AbProgramTypeSelectionFragment.WASHER_TYPE) {
                    if (washPrograms(p2)) {
                        filteredCurrentLevelPrograms.add(program);
                    }
                } else if (mProgramType == AbProgramTypeSelectionFragment.WASHER_DRYER_TYPE) {
                    if (washAndDryPrograms(p2)) {
                        filteredCurrentLevelPrograms.add(program);
                    }
                } else if (mProgramType == AbProgramTypeSelectionFragment.DRYER_TYPE) {
                    if (dryPrograms(p2)) {
                        filteredCurrentLevelPrograms.add(program);
                    }
                }
            }
            if (!filteredCurrentLevelPrograms.isEmpty()) {
                upperLevelGroupedFilteredPrograms.put(entry.getKey(), filteredCurrentLevelPrograms);
            }
        }

        // The existing map object is emptied and refilled rather than replaced. mCategories is
        // then rebuilt from HashMap keys, so its order is unspecified until orderCategories sorts
        // it.
        mCategoryGroupedPrograms.clear();
        mCategoryGroupedPrograms.putAll(upperLevelGroupedFilteredPrograms);
        mCategories = new ArrayList<>(mCategoryGroupedPrograms.keySet());
    }

    private List<String> orderCategories() {
        try {
            // Reloads the full key list from the washer. Areas removed by filtering are then
            // skipped by the size check, because getProgramsPerArea returns an empty list for
            // them.
            mCategories = mWasher.getDownloadableProgramAreaKeys();
            List<String> visibleCategories = new ArrayList<>();
            for (String area : mCategories) {
                if (getProgramsPerArea(area).size() > 0) {
                    visibleCategories.add(area);
                }
            }

            final Map<String, Integer> positions = new HashMap<>();
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_SALUTE_E_BENESSERE", 1);
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_BABY", 2);
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_SPORT", 3);
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_CASA", 4);
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_MACCHIE", 5);
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_TESSUTI_DELICATI", 6);
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_BUSINESS", 7);
            positions.put("DUAL_WM_WD_PROGRAMS_DOWNLOAD_MENU_ENERGY_SAVER_E_RAPIDI", 8);

            String[] tempArray = new String[visibleCategories.size()];
            tempArray = visibleCategories.toArray(tempArray);

            // Sorts by the fixed positions above; for example, SPORT (3) sorts before CASA (4). An
            // area key missing from the map makes positions.get return null, and unboxing it
            // throws, which lands in the catch.
            Arrays.sort(tempArray, (s1, s2) -> positions.get(s1) - positions.get(s2));
            return Arrays.asList(tempArray);

        }catch (Exception e){
            // In that case the washer's full key list is returned in its own order, without the
            // visibility check.
            return mCategories;
        }

    }

    private void addDownloadableAreas() {
        // Both fields are set in onViewCreated; if either is null, only the stored-program tab is
        // added.
        if (mCategories != null && mCategoryGroupedPrograms != null) {
            List<String> orderedCategories = orderCategories();

            for (String area : orderedCategories) {
                String areaTitle = CandyStringUtility.localizedPrograName(area, getActivity());
                final AbProgramListFragment childFragment = AbProgramListFragment.newInstance(area);

                // The title is upper-cased here, so getCurrentPage has to compare
                // case-insensitively.
                mViewPagerAdapter.addFrag(childFragment, areaTitle.toUpperCase());
            }
        }
    }

    /**
     * Wraps the washer's sorted stored programs and applies the same dry-support and type rules
     * used for downloadable programs. Each call builds a fresh list.
     */
    public List<Program> getCustomPrograms() {
        List<Program> programs = new ArrayList<>();
        List<CandyProgram> storedPrograms = mWasher.getSortedProgram();
        for (CandyProgram storedProgram : storedPrograms) {
            // The cast requires every stored program to be a CandyWasherProgram.
            Program p2 = new Program((CandyWasherProgram) storedProgram, getActivity());
            if(!mWasher.supportsDry()){
                programs.add(p2);
                continue;
            }
            if (mProgramType == AbProgramTypeSelectionFragment.WASHER_TYPE) {
                if (washPrograms(p2)) {
                    programs.add(p2);
                }
            } else if (mProgramType == AbProgramTypeSelectionFragment.WASHER_DRYER_TYPE) {
                if (washAndDryPrograms(p2)) {
                    programs.add(p2);
                }
            } else if (mProgramType == AbProgramTypeSelectionFragment.DRYER_TYPE) {
                if (dryPrograms(p2)) {
                    programs.add(p2);
                }
            }
        }

        return programs;
    }

    /**
     * Returns new Program wrappers for one area, sorted by PositionComparator; an area missing
     * from the filtered map gives an empty list.
     */
    public ArrayList<Program> getProgramsPerArea(String area){
        ArrayList<Program> programs = new ArrayList<>();
        ArrayList<WasherDTDownloadableProgram> ps = mCategoryGroupedPrograms.get(area);
        if(ps!= null){
            for(WasherDTDownloadableProgram p: ps){
                programs.add(new Program(p, getActivity()));
            }
        }
        Collections.sort(programs, new PositionComparator());
        return programs;
    }

    /**
     * Packs the program name, its area and the current type into the result extras, then closes
     * the selection.
     */
    public void setResult(Program program) {

        Intent result = new Intent();
        Bundle extras = new Bundle();
        extras.putString(EXTRA_PROGRAM, program.name);
        extras.putString(EXTRA_AREA, program.getArea());
        extras.putInt(EXTRA_TYPE, mProgramType);

        result.putExtras(extras);

        getActivity().setResult(Activity.RESULT_OK, result);
        // On phones the hosting activity is finished with a slide-out animation; on other devices
        // the screen is left open and the listener is told instead.
        if (Utility.isPhone(getActivity())) {
            getActivity().finish();

            if(mWasher.supportsDry()) {
                // Washers with drying support slide out sideways; the others slide down with no
                // enter animation.
                getActivity().overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }else{
                getActivity().overridePendingTransition(0, R.anim.slide_to_down);
            }
        } else {
            mProgramListListener.onFinish(mProgramType);
        }

    }

    public void setProgramListListener(AbProgramTypeSelectionDialogFragment.ProgramListListener programListListener) {
        mProgramListListener = programListListener;
    }
}
