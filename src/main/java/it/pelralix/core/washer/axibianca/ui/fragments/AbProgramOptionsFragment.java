/*
 * Shows and edits the options of a custom washer program in four card grids: general options (with
 * extra dose appended), extra dry levels, timed dry levels and steam levels. The host
 * AbProgramOptionsActivity supplies the washer, the program and the command being edited, and
 * every selection is written straight back into that command. onViewCreated builds the grids, then
 * fillAdapter fills the four lists from the program and sets each adapter's initial enabled state.
 * The tap handlers keep the three dry/steam groups mutually exclusive and toggle option types
 * against each other. checkEnabled, selectMappedOption and the ProgramOption rule table recompute
 * which option cards can be tapped.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axi.ui.activities.AxiWasherHardnessActivity;
import it.pelralix.core.washer.axibianca.adapter.AbOptionCardAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.ProgramItem;
import it.pelralix.core.washer.axibianca.model.ProgramOption;
import it.pelralix.core.washer.axibianca.model.VisualProgramOption;
import it.pelralix.core.washer.axibianca.ui.activities.AbCareDoseSettingsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramOptionsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for setting of custom washer program options
 */
public class AbProgramOptionsFragment extends Fragment {

    /**
     * Log tag built from the class object's string form.
     */
    static final String TAG = String.valueOf(AbProgramOptionsFragment.class);
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * Grid gap in dp, turned into pixels for each GridSpacingItemDecoration.
     */
    private final int COLUMN_SPACING = 12;
    /**
     * Set again in onAttach: 2 columns on a phone, 3 otherwise.
     */
    private int mColumnCount = 2;
    /**
     * Host activity, cast in onAttach; every read and write of washer, program and command state
     * goes through it.
     */
    private AbProgramOptionsActivity mActivity;
    private AbOptionCardAdapter mAdapter;
    private AbOptionCardAdapter mDryAdapter;
    private AbOptionCardAdapter mSteamAdapter;
    private AbOptionCardAdapter mTimeDryAdapter;
    /**
     * Main grid list: program options from the washer, then any extra dose items added by
     * addExtraDose.
     */
    private List<VisualProgramOption> mVisualProgramOptions;
    /**
     * Dry levels whose value is below 4; levels of 4 and above go to mTimeDryOptions.
     */
    private List<VisualProgramOption> mExtraDryOptions;
    private List<VisualProgramOption> mSteamOptions;
    private List<VisualProgramOption> mTimeDryOptions;
    /**
     * Stays -1 until onCreateView reads the argument; 0 hides both dry grids and their titles.
     */
    private int mProgramType = -1;

    /**
     * Factory that stores the program type in the arguments, so onCreateView can read it back when
     * the fragment is recreated.
     */
    public static AbProgramOptionsFragment newInstance(int type) {
        // creo i dati da passare al fragment
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        // restituisco il fragment completo di dati
        AbProgramOptionsFragment fragment = new AbProgramOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the host context to be an AbProgramOptionsActivity; any other host makes the cast
     * throw ClassCastException.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        mActivity = (AbProgramOptionsActivity) context;
        mColumnCount = Utility.isPhone(mActivity) ? 2 : 3;
    }

    /**
     * Reads the program type before inflating; when the key is missing the value stays -1, which
     * shows every grid.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            mProgramType = args.getInt(EXTRA_TYPE, -1);
        }

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ab_program_options, container, false);
    }

    /**
     * Builds all four grids with the same layout, spacing and animator, then wires each adapter to
     * its list and tap handler before fillAdapter fills the lists. The empty lists are handed to
     * the adapters first and are the same objects fillAdapter later adds to, so both sides stay in
     * step.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView optionsRecyclerView = view.findViewById(R.id.program_options_recyclerView);
        optionsRecyclerView.setHasFixedSize(true);
        optionsRecyclerView.setNestedScrollingEnabled(false);
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        optionsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount, ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        optionsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        final RecyclerView dryRecyclerView = view.findViewById(R.id.dry_options_recyclerView);
        dryRecyclerView.setHasFixedSize(true);
        dryRecyclerView.setNestedScrollingEnabled(false);
        dryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        dryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount, ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        dryRecyclerView.setItemAnimator(new DefaultItemAnimator());

        final RecyclerView timeDryRecyclerView = view.findViewById(R.id.timeDry_options_recyclerView);
        timeDryRecyclerView.setHasFixedSize(true);
        timeDryRecyclerView.setNestedScrollingEnabled(false);
        timeDryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        timeDryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount, ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        timeDryRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Type 0 programs get no dry choices, so both dry grids are hidden. Their adapters are
        // still created and filled below.
        if (mProgramType == 0) {
            dryRecyclerView.setVisibility(View.GONE);
            timeDryRecyclerView.setVisibility(View.GONE);
        }

        final RecyclerView steamRecyclerView = view.findViewById(R.id.steam_options_recyclerView);
        steamRecyclerView.setHasFixedSize(true);
        steamRecyclerView.setNestedScrollingEnabled(false);
        steamRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        steamRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount, ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        steamRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Fresh lists on each view creation, so entries from an earlier view are never carried
        // over.
        mVisualProgramOptions = new ArrayList<>();
        mExtraDryOptions = new ArrayList<>();
        mTimeDryOptions = new ArrayList<>();
        mSteamOptions = new ArrayList<>();

        mAdapter = new AbOptionCardAdapter();
        mAdapter.resetOptions(mVisualProgramOptions);
        mAdapter.setSelectionListener((option, position) -> selectOption(option, position));
        optionsRecyclerView.setAdapter(mAdapter);

        mDryAdapter = new AbOptionCardAdapter();
        mDryAdapter.resetOptions(mExtraDryOptions);
        mDryAdapter.setSelectionListener((option, position) -> selectExtraDryOption(option, position));
        dryRecyclerView.setAdapter(mDryAdapter);

        mTimeDryAdapter = new AbOptionCardAdapter();
        mTimeDryAdapter.resetOptions(mTimeDryOptions);
        mTimeDryAdapter.setSelectionListener((option, position) -> selectTimeDryOption(option, position));
        timeDryRecyclerView.setAdapter(mTimeDryAdapter);

        mSteamAdapter = new AbOptionCardAdapter();
        mSteamAdapter.resetOptions(mSteamOptions);
        mSteamAdapter.setSelectionListener((option, position) -> selectSteamOption(option, position));
        steamRecyclerView.setAdapter(mSteamAdapter);

        // Must run after all four adapters exist, because fillAdapter and the handlers it calls
        // enable and disable cards through them.
        fillAdapter();

        // Section titles are shown only when their list came out non-empty after filling; the dry
        // titles also stay hidden for type 0. The steam title is not changed here.
        view.findViewById(R.id.options_title).setVisibility(mVisualProgramOptions.size() > 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.dry_level_title).setVisibility(mExtraDryOptions.size() > 0 && mProgramType != 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.timeDry_level_title).setVisibility(mTimeDryOptions.size() > 0 && mProgramType != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the detergent and softener status on every resume, for example after returning
     * from the settings screen opened by showSettings. getView is non-null here because
     * onViewCreated has run.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((TextView) getView().findViewById(R.id.detergent_status_textView)).setText(mActivity.getWasher().getConsumableLevel().isDetergentOn() ? R.string.WM_ENABLED : R.string.WM_DISABLE);
        ((TextView) getView().findViewById(R.id.softener_status_textView)).setText(mActivity.getWasher().getConsumableLevel().isSoftenerOn() ? R.string.WM_ENABLED : R.string.WM_DISABLE);
    }

    /**
     * Returns true only when the command temperature is 60 or more. Below 60 it also clears the
     * 0x0002 bit in the command's optionMask, so every call has that side effect, including the
     * calls made while options are re-enabled.
     */
    private boolean isHygieneVisible() {
        boolean visible = true;
        if (mActivity.getCommand().temperature < 60) {
            visible = false;
            mActivity.getCommand().optionMask &= ~0x0002;
        }
        return visible;
    }

    /**
     * Builds one VisualProgramOption per option map the washer reports for the program and adds it
     * to mVisualProgramOptions. Each map must contain "name" and "image"; a missing key makes
     * toString throw. Options can be tapped only in a custom area program.
     */
    private void fillOptionsList(final Program program) {
        final List<HashMap<String, Object>> optionsMapList = mActivity.getWasher().getOptionsForProgram(program);
        // Packs both command masks into one value, with optionsMask2 as the high byte. Example:
        // optionMask 0x05 and optionsMask2 1 give 0x105 (261).
        final int selectedOptions = mActivity.getCommand().optionMask + mActivity.getCommand().optionsMask2 * 256;
        for (HashMap<String, Object> optionMap : optionsMapList) {
            final String name = optionMap.get("name").toString();
            final String image = optionMap.get("image").toString();
            ProgramOption option = new ProgramOption(name, optionMap);
            option.setSelectable(program.isCustomArea(getActivity()));

            // The option matching the hygiene string is preselected only at 60 degrees or more;
            // below that it is shown but cannot be tapped.
            if (name.equalsIgnoreCase(getString(R.string.WA_OPTION_HYGIENE))) {
                if (isHygieneVisible()) {
                    // Selected only when every bit of the option's bitmask is set. Example:
                    // bitmask 0x04 against 0x105 gives 0x04 == 0x04, so it is selected; bitmask
                    // 0x02 gives 0, so it is not.
                    option.setSelected((option.getBitmaskValue() & selectedOptions) == option.getBitmaskValue());
                } else {
                    option.setSelectable(false);
                }
            } else if (((option.getBitmaskValue() & selectedOptions) == option.getBitmaskValue() && mActivity.getCommand().optionsMask2 == 0 && option.getType() == 0) ||
                    (mActivity.getCommand().optionsMask2 == 1 && option.getType() == 4)
            ) {
                option.setSelected((option.getBitmaskValue() & selectedOptions) == option.getBitmaskValue());
            }
            final VisualProgramOption visualOption = new VisualProgramOption(option);
            visualOption.setName(name);
            visualOption.setEnabled(option.isSelectable());
            visualOption.setSelected(option.isSelected());
            // Turns the map's image name into a drawable id through getDrawableId.
            visualOption.setImageResId(getDrawableId(image));
            mVisualProgramOptions.add(visualOption);
            // select multiple event
            if (mActivity.getProgram().isCustomArea(mActivity)) {
                // In a custom area, each new entry is passed through selectMultipleOptions at once
                // with its current selection. This applies the exclusion and rule-based enabling
                // of already added options to the new one.
                selectMultipleOptions(mVisualProgramOptions.size() - 1, visualOption.isSelected());
            }
        }
    }

    /**
     * Splits the program's dry labels into the two dry grids. Labels missing from
     * BIANCA_DRY_LABEL_TO_VALUE_MAP and values of 0 or less are skipped. An entry is preselected
     * when its value equals the command's current dry value.
     */
    private void fillDryList(final Program program) {
        final List<Integer> dryItems = program.getDryStepsStringIDs();
        for (Integer item : dryItems) {
            if (Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.containsKey(item)) {
                int value = Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.get(item);
                if (value > 0) {
                    boolean selected = value == mActivity.getCommand().getDry();
                    final ProgramItem dryProgramItem = new ProgramItem(getString(item));
                    // Kind 1 marks this entry as a dry item.
                    final VisualProgramOption visualOption = new VisualProgramOption(1, dryProgramItem);
                    visualOption.setName(getString(item));
                    visualOption.setEnabled(true);
                    visualOption.setValue(value);
                    visualOption.setSelected(selected);
                    visualOption.setImageResId(Program.BIANCA_DRY_VALUE_TO_IMAGERESID_MAP.get(value));
                    if (selected) {
                        mExtraDryOptions.size();
                        dryProgramItem.getValue();
                    }
                    // Values 1 to 3 go to the extra dry grid and 4 or more to the timed dry grid.
                    // Example: value 2 goes to mExtraDryOptions and value 5 to mTimeDryOptions.
                    if (value < 4) {
                        mExtraDryOptions.add(visualOption);

                    } else {
                        mTimeDryOptions.add(visualOption);
                    }
                }
            }
        }

    }

    /**
     * Same pattern as fillDryList for steam: known labels with a positive value become kind 2
     * entries, preselected when equal to the command's steam value.
     */
    private void fillSteamList(final Program program) {
        final List<Integer> steamItems = program.getSteamStepsStringIDs();
        for (Integer item : steamItems) {
            if (Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.containsKey(item)) {
                int value = Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.get(item);
                if (value > 0) {
                    boolean selected = value == mActivity.getCommand().getSteam();
                    final ProgramItem steamProgramItem = new ProgramItem(getString(item));
                    final VisualProgramOption visualOption = new VisualProgramOption(2, steamProgramItem);
                    visualOption.setName(getString(item));
                    visualOption.setEnabled(true);
                    visualOption.setValue(value);
                    visualOption.setSelected(selected);
                    visualOption.setImageResId(Program.BIANCA_STEAM_VALUE_TO_IMAGERESID_MAP.get(value));
                    if (selected) {
                        mExtraDryOptions.size();
                    }
                    mSteamOptions.add(visualOption);
                }
            }
        }
        // Recomputes enabling in the main list once the steam list is built.
        checkEnabled();
    }

    /**
     * Adds extra dose entries to the main list, but only when the washer supports autodose and the
     * program offers the prewash option. The prewash check compares names without regard to case.
     */
    private void addExtraDose(final Program program) {

        boolean hasPrewash = false;
        final List<HashMap<String, Object>> optionsList = mActivity.getWasher().getOptionsForProgram(program);
        for (HashMap<String, Object> item : optionsList) {
            final String name = item.get("name").toString();
            if (name.equalsIgnoreCase(getString(R.string.WA_OPTION_PREWASH))) {
                hasPrewash = true;
                break;
            }
        }

        if (mActivity.getWasher().supportsAutodose() && hasPrewash) {
            // Remembers the position of the entry that matches the command's current extra dose;
            // -1 means none matches.
            int index = -1;
            final List<Integer> extraDoseItems = program.getExtraDoseStepsStringIDs();
            for (Integer item : extraDoseItems) {
                if (Program.BIANCA_EXTRADOSE_LABEL_TO_VALUE_MAP.containsKey(item)) {
                    int value = Program.BIANCA_EXTRADOSE_LABEL_TO_VALUE_MAP.get(item);
                    if (value > 0) {
                        boolean selected = value == mActivity.getCommand().getExtraDose();
                        final ProgramItem extraDoseProgramItem = new ProgramItem(getString(item));
                        // Kind 3 marks this entry as an extra dose item.
                        final VisualProgramOption visualOption = new VisualProgramOption(3, extraDoseProgramItem);
                        visualOption.setName(getString(item));
                        visualOption.setEnabled(true);
                        visualOption.setValue(value);
                        visualOption.setSelected(selected);
                        visualOption.setImageResId(Program.BIANCA_EXTRADOSE_VALUE_TO_IMAGERESID_MAP.get(value));
                        if (selected) {
                            index = mVisualProgramOptions.size();
                        }
                        mVisualProgramOptions.add(visualOption);
                    }
                }
            }
            // select multiple event
            if (mActivity.getProgram().isCustomArea(mActivity)) {
                // Only a preselected extra dose entry is passed to selectMultipleOptions. That
                // sets the command's extra dose and reruns the mapped option rules.
                if (index >= 0) {
                    selectMultipleOptions(index >= 0 ? index : mVisualProgramOptions.size() - 1, index < 0 ? false : true);
                }
            }

            // Enables extra dose entries only when no mapped option is selected and detergent or
            // softener is on.
            checkEnabled();
        }

    }

    /**
     * Looks up a drawable by name in the app package; Resources.getIdentifier returns 0 when no
     * drawable has that name.
     */
    private int getDrawableId(String name) {
        return getActivity().getResources().getIdentifier(name, "drawable", getActivity().getPackageName());
    }

    /**
     * The order matters: extra dose entries are added after the program options so they share the
     * main list, and checkEnabled in fillSteamList runs over that complete list. The adapters are
     * refreshed only after all four lists are filled.
     */
    private void fillAdapter() {
        fillOptionsList(mActivity.getProgram());

        addExtraDose(mActivity.getProgram());

        fillDryList(mActivity.getProgram());
        fillSteamList(mActivity.getProgram());

        mAdapter.resetOptions(mVisualProgramOptions);
        mDryAdapter.resetOptions(mExtraDryOptions);
        mTimeDryAdapter.resetOptions(mTimeDryOptions);
        mSteamAdapter.resetOptions(mSteamOptions);

        // Initial exclusion, decided by the current selection. A selected zoom option disables the
        // dry and steam grids and the type 0 cards of the main grid. A selected steam level
        // disables both dry grids and the type 4 cards. Otherwise a selected dry level, for a
        // program type other than 0, disables steam and the type 4 cards.
        if (CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM, new String[0]).equals(mAdapter.getSelected())) {
            mDryAdapter.enable(false);
            mTimeDryAdapter.enable(false);
            mSteamAdapter.enable(false);
            mAdapter.enableByType(false, 0);
        } else if (!"".equals(mSteamAdapter.getSelected())) {
            mDryAdapter.enable(false);
            mTimeDryAdapter.enable(false);
            mSteamAdapter.enable(true);
            mAdapter.enableByType(false, 4);
        } else if (!"".equals(mTimeDryAdapter.getSelected() + mDryAdapter.getSelected())) {
            if (mProgramType != 0) {
                mDryAdapter.enable(true);
                mTimeDryAdapter.enable(true);
                mSteamAdapter.enable(false);
                mAdapter.enableByType(false, 4);
            }
        }

        mDryAdapter.notifyDataSetChanged();
        mTimeDryAdapter.notifyDataSetChanged();
        mSteamAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds up the bitmask values of selected mapped options; entries from other groups never
     * count. Example: selected options 0x01 and 0x04 give 5. Because the values are added rather
     * than ORed, the result equals the OR only when no two options share a bit.
     */
    public int getSelectedOptionsBitmask(final List<VisualProgramOption> list) {
        int bitmask = 0;
        for (VisualProgramOption e : list) {
            if (e.isMappedOption() && e.isSelected()) {
                bitmask += e.getProgramOption().getBitmaskValue();
            }
        }
        return bitmask;
    }

    /**
     * Radio behaviour for the three dry/steam grids: clears every selection in them and resets the
     * command's dry, extra dose and steam values to 0. The extra dose value is cleared even though
     * its entries live in the main list.
     */
    private void resetOtherOptions() {
        for (VisualProgramOption e : mExtraDryOptions) {
            e.setSelected(false);
        }
        for (VisualProgramOption e : mTimeDryOptions) {
            e.setSelected(false);
        }
        for (VisualProgramOption e : mSteamOptions) {
            e.setSelected(false);
        }
        mDryAdapter.resetOptions(mExtraDryOptions);
        mDryAdapter.notifyDataSetChanged();
        mTimeDryAdapter.resetOptions(mTimeDryOptions);
        mTimeDryAdapter.notifyDataSetChanged();
        mSteamAdapter.resetOptions(mSteamOptions);
        mSteamAdapter.notifyDataSetChanged();

        mActivity.getCommand().setDry(0);
        mActivity.getCommand().setExtraDose(0);
        mActivity.getCommand().setSteam(0);
    }

    /**
     * The toggled state is read before resetOtherOptions, because the reset clears every flag and
     * a toggle read afterwards would always be true.
     */
    private void selectExtraDryOption(final VisualProgramOption option, int index) {
        boolean selected = !mExtraDryOptions.get(index).isSelected();
        if (option.isEnabled()) {
            // The tap is ignored only when this level is already the command's dry value and the
            // program type is "D" (any case). In such programs the active level cannot be turned
            // off by tapping it again.
            if (mActivity.getCommand().getDry() != option.getValue()
                    || ! "D".equalsIgnoreCase(mActivity.getProgram().programType)) {
                resetOtherOptions();

                mExtraDryOptions.get(index).setSelected(selected);
                // The entry's kind decides whether the tap writes the dry value or the extra dose
                // value of the command.
                if (mExtraDryOptions.get(index).isDry()) {
                    mActivity.getCommand().setDry(selected ? mExtraDryOptions.get(index).getValue() : 0);
                } else {
                    mActivity.getCommand().setExtraDose(selected ? mExtraDryOptions.get(index).getValue() : 0);
                }
                // Selecting a dry level disables steam and the type 4 cards. Clearing it enables
                // steam again, but enables type 4 cards only when nothing is selected in the main
                // grid.
                if (selected) {
                    mSteamAdapter.enable(false);
                    mAdapter.enableByType(false, 4);
                } else {
                    mSteamAdapter.enable(true);
                    if ("".equals(mAdapter.getSelected())) {
                        mAdapter.enableByType(true, 4);
                    }
                }
            }
        } else {
            // A disabled card explains the block by naming the current dry or steam selection.
            // When zoom is selected, zoom is named instead.
            String warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[0]) + " " + mSteamAdapter.getSelected() + mTimeDryAdapter.getSelected() + mDryAdapter.getSelected();
            if (CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM, new String[0]).equals(mAdapter.getSelected())) {
                warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[0]) + " " + CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM, new String[0]);
            }
            DialogHelper.showSingleActionCustomDialog(
                    getActivity(),
                    R.layout.custom_dialog,
                    getString(R.string.app_name),
                    warning,
                    CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, new String[]{""}),
                    null,
                    true);
        }
    }

    /**
     * Same flow as selectExtraDryOption for the timed dry grid, except that the value always goes
     * to the command's dry setting.
     */
    private void selectTimeDryOption(final VisualProgramOption option, int index) {
        boolean selected = !mTimeDryOptions.get(index).isSelected();
        if (option.isEnabled()) {
            if (mActivity.getCommand().getDry() != option.getValue()
                    || ! "D".equalsIgnoreCase(mActivity.getProgram().programType)) {
                resetOtherOptions();

                mTimeDryOptions.get(index).setSelected(selected);
                mActivity.getCommand().setDry(selected ? mTimeDryOptions.get(index).getValue() : 0);

                if (selected) {
                    mSteamAdapter.enable(false);
                    mAdapter.enableByType(false, 4);
                } else {
                    mSteamAdapter.enable(true);
                    if ("".equals(mAdapter.getSelected())) {
                        mAdapter.enableByType(true, 4);
                    }
                }
            }
        } else {
            String warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[0]) + " " + mSteamAdapter.getSelected() + mTimeDryAdapter.getSelected() + mDryAdapter.getSelected();
            if (CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM, new String[0]).equals(mAdapter.getSelected())) {
                warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[0]) + " " + CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM, new String[0]);
            }
            DialogHelper.showSingleActionCustomDialog(
                    getActivity(),
                    R.layout.custom_dialog,
                    getString(R.string.app_name),
                    warning,
                    CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, new String[]{""}),
                    null,
                    true);
        }
    }

    private void selectSteamOption(final VisualProgramOption option, int index) {
        // Handles the tap only when the editing command's steam value is 5 or the tapped level is
        // not yet selected. Otherwise a tap on a selected level does nothing at all, not even show
        // the warning dialog.
        if (mActivity.getWasher().getEditingWashingCycleCommand().getSteam() == 5 || !option.isSelected()) {
            if (option.isEnabled()) {
                // Read before resetOtherOptions clears the flags, as in the dry handlers.
                boolean selected = !mSteamOptions.get(index).isSelected();
                // radio button pattern per dry-steam
                resetOtherOptions();
                mSteamOptions.get(index).setSelected(selected);
                mActivity.getCommand().setSteam(selected ? mSteamOptions.get(index).getValue() : 0);

                // Selecting steam disables both dry grids and the type 4 cards. Clearing it
                // enables them again, with the type 4 cards waiting for an empty main grid
                // selection.
                if (selected) {
                    mTimeDryAdapter.enable(false);
                    mDryAdapter.enable(false);
                    mAdapter.enableByType(false, 4);
                } else {
                    mTimeDryAdapter.enable(true);
                    mDryAdapter.enable(true);
                    if ("".equals(mAdapter.getSelected())) {
                        mAdapter.enableByType(true, 4);
                    }
                }
            } else {
                String warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[0]) + " " + mSteamAdapter.getSelected() + mTimeDryAdapter.getSelected() + mDryAdapter.getSelected();
                if (CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM, new String[0]).equals(mAdapter.getSelected())) {
                    warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[0]) + " " + CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM, new String[0]);
                }
                DialogHelper.showSingleActionCustomDialog(
                        getActivity(),
                        R.layout.custom_dialog,
                        getString(R.string.app_name),
                        warning,
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, new String[]{""}),
                        null,
                        true);
            }
        }
    }

    /**
     * Enabled taps change state only in a custom area program; in other programs they do nothing.
     * Disabled taps build a warning explaining which selection blocks the option.
     */
    private void selectOption(final VisualProgramOption option, int index) {
        if (option.isEnabled()) {
            if (mActivity.getProgram().isCustomArea(mActivity)) {
                // Toggles the entry and applies its exclusion rules; checkEnabled then updates
                // extra dose and steam cards from the new selection.
                selectMultipleOptions(index, !option.isSelected());
                checkEnabled();
                // Zoom switches all three dry/steam grids off while selected and back on when
                // cleared.
                if (option.isZoom()) {
                    if (option.isSelected()) {
                        mSteamAdapter.enable(false);
                        mDryAdapter.enable(false);
                        mTimeDryAdapter.enable(false);
                    } else {
                        mSteamAdapter.enable(true);
                        mDryAdapter.enable(true);
                        mTimeDryAdapter.enable(true);
                    }
                } else {
                    if (option.isSelected()) {
                        mAdapter.enableByType(false, 4);
                    } else {
                        // Type 4 cards are enabled again only when no grid has any selection left.
                        if ("".equals(mTimeDryAdapter.getSelected() + mDryAdapter.getSelected() + mSteamAdapter.getSelected() + mAdapter.getSelected())) {
                            mAdapter.enableByType(true, 4);
                        }
                    }
                }

                mAdapter.resetOptions(mVisualProgramOptions);
                mAdapter.notifyDataSetChanged();
                // Only the low mask is rebuilt from the selected mapped options; optionsMask2 is
                // left unchanged.
                mActivity.getCommand().optionMask = getSelectedOptionsBitmask(mVisualProgramOptions);
            }
        } else {
            // Low 8 bits of the rule entry at the tapped option's index, used to find which
            // selected options clash with it.
            int rules = ProgramOption.OPTION_RULES[option.getIndex()] & 0x00FF;
            String warning = "";

            // select not possible otherwise
            for (VisualProgramOption e : mVisualProgramOptions) {
                if (e.getProgramItem() != null && option.getProgramOption() == null) {
                    if (e.getProgramItem().isSelected()) {
                        warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[]{""}) + " " + e.getProgramItem().getName();
                    }
                }
            }

            for (VisualProgramOption e : mVisualProgramOptions) {
                if (e.getProgramItem() != null && e.getProgramItem().isSelected() && option.getProgramOption() != null) {
                    if (getString(R.string.WM_OPTION_EXTRADOSE).equalsIgnoreCase(e.getProgramItem().getName())) {
                        warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[]{""}) + " " + e.getProgramItem().getName();
                    }
                }

            }

            // Names a selected entry whose bits fall outside the tapped option's rules, any
            // selected type 4 entry, or any selected entry when the tapped card is type 4.
            for (VisualProgramOption e : mVisualProgramOptions) {
                if ((e.isMappedOption() || 4 == e.getType())) {
                    int testRule = e.getBitmaskValue() & rules;
                    if (e.getProgramOption().isSelected()
                            && (testRule <= 0 || 4 == e.getType()
                            || mVisualProgramOptions.get(index).getType() == 4)) {
                        warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[]{""}) + " " + e.getName();
                    }
                }
            }

            // A blocked type 4 card with no other reason found blames the current dry or steam
            // selection.
            if (mVisualProgramOptions.get(index).getType() == 4 && "".equals(warning)) {
                warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[]{""}) + " " + mSteamAdapter.getSelected() + mTimeDryAdapter.getSelected() + mDryAdapter.getSelected();
            }

            // A blocked hygiene option always reports the 60 degree minimum, since
            // isHygieneVisible disables it below that.
            if (option.getProgramOption() != null && getString(R.string.WA_OPTION_HYGIENE).equalsIgnoreCase(option.getProgramOption().getName())) {
                warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[]{""}) + " " + CandyStringUtility.internationalize(getActivity(), R.string.NFC_STATS_PROGRAM_TEMPERATURE, new String[]{""}) + " >= 60";
            }

            // A blocked extra dose item gets a two-button dialog whose second button opens the
            // settings screen, instead of the single OK dialog.
            if (option.getProgramItem() != null && getString(R.string.WM_OPTION_EXTRADOSE).equalsIgnoreCase(option.getProgramItem().getName())){
                warning = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, new String[]{""}) + " " + CandyStringUtility.internationalize(getActivity(), R.string.NFC_STATS_PROGRAM_TEMPERATURE, new String[]{""}) + " >= 60";
                DialogHelper.showDoubleActionCustomDialog(
                        getActivity(),
                        getString(R.string.app_name),
                        warning,
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_CANCEL, new String[]{""}),
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_SETTINGS, new String[]{""}),
                        null,
                        (view) -> {
                            showSettings();
                        });
            } else {
                DialogHelper.showSingleActionCustomDialog(
                    getActivity(),
                    R.layout.custom_dialog,
                    getString(R.string.app_name),
                    warning,
                    CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, new String[]{""}),
                    null,
                    true);
            }
        }
    }

    /**
     * Opens the care dose settings screen when CandyApplication.isCandy is true, otherwise the
     * hardness screen.
     */
    private void showSettings() {
        startActivity(new Intent(getActivity(),
                CandyApplication.isCandy(getActivity()) ? AbCareDoseSettingsActivity.class : AxiWasherHardnessActivity.class));
    }

    /**
     * Applies a selection in the main list and its side effects. Mapped options rerun the
     * rule-based enabling. Dry, steam and zoom entries enable or disable the other exclusive
     * entries and write their value to the command. Extra dose writes the command value and then
     * reruns the rules, which read that value.
     */
    private void selectMultipleOptions(final int index, boolean value) {
        VisualProgramOption option = mVisualProgramOptions.get(index);
        option.setSelected(value);
        if (option.isMappedOption()) {
            selectMappedOption();
        } else if (option.isDry() || option.isSteam() || option.isZoom()) {
            for (int i = 0; i < mVisualProgramOptions.size(); i++) {
                VisualProgramOption e = mVisualProgramOptions.get(i);
                if (e.isDry() || e.isSteam() || option.isZoom()) {
                    // Other matching entries are disabled while this one is selected and enabled
                    // again when it is cleared; the tapped entry itself always stays enabled.
                    if (index != i) {
                        e.setEnabled(!value);
                    } else {
                        e.setEnabled(index == i);
                    }
                }
            }

            if (option.isDry()) {
                // Clearing writes the program's "no" value instead of 0, unlike resetOtherOptions,
                // which writes 0.
                mActivity.getCommand().setDry(value ? mVisualProgramOptions.get(index).getValue() : Program.getNoDryValue());
            } else if (option.isSteam()) {
                mActivity.getCommand().setSteam(value ? mVisualProgramOptions.get(index).getValue() : Program.getNoSteamValue());
            } else if (option.isZoom()) {
                mActivity.getCommand().setZoom(value ? true : false);
            }
        } else if (option.isExtradose()) {
            mActivity.getCommand().setExtraDose(value ? mVisualProgramOptions.get(index).getValue() : Program.getNoExtraDoseValue());
            selectMappedOption();
        }
    }

    /**
     * Scans the main list once for any selected mapped option and any selected dry entry, then
     * sets extra dose and steam cards from the result. Because of the else-if, a selected mapped
     * entry is never counted as dry.
     */
    private void checkEnabled() {
        boolean mapped = false;
        boolean dry = false;
        for (VisualProgramOption e : mVisualProgramOptions) {
            if (e.isMappedOption() && e.isSelected()) {
                mapped = true;
            } else if (e.isDry() && e.isSelected()) {
                dry = true;
            }
        }

        for (VisualProgramOption e : mVisualProgramOptions) {
            if (e.isExtradose()) {
                // Extra dose needs no mapped option selected and at least one of detergent or
                // softener switched on.
                e.setEnabled(!mapped && (mActivity.getWasher().getConsumableLevel().isDetergentOn() || mActivity.getWasher().getConsumableLevel().isSoftenerOn()));
            } else if (e.isSteam()) {
                e.setEnabled(!dry);
            }
        }
    }

    /**
     * Starts from all eight rule bits and ANDs in the rule entry of every selected entry, of any
     * kind, then enables a mapped option only if one of its bits survives. Example: one selected
     * entry with rule 0x0D leaves rules 0x0D; bit 0x04 gives 0x04 (enabled) and bit 0x02 gives 0
     * (disabled).
     */
    private void selectMappedOption() {
        int rules = 0x00FF;
        int[] ruleList = ProgramOption.OPTION_RULES;

        for (int i = 0; i < mVisualProgramOptions.size(); i++) {
            if (mVisualProgramOptions.get(i).isSelected()) {
                rules &= ruleList[mVisualProgramOptions.get(i).getIndex()];
            }
        }

        for (VisualProgramOption e : mVisualProgramOptions) {
            if (e.isMappedOption()) {
                int testRule = e.getBitmaskValue() & rules;
                // Hygiene also needs the temperature check, which can clear its bit in the
                // command. Every mapped option is disabled while the command's extra dose differs
                // from the program's "no" value.
                e.setEnabled((!e.getName().equalsIgnoreCase(getString(R.string.WA_OPTION_HYGIENE)) || isHygieneVisible()) && testRule > 0 && mActivity.getCommand().getExtraDose() == Program.getNoExtraDoseValue());
            }
        }
    }

    /**
     * Returns the type read from the arguments, or -1 when none was given.
     */
    public int getProgramType() {
        return mProgramType;
    }

    /**
     * The type is read only in onViewCreated and fillAdapter, and onCreateView overwrites it from
     * the arguments when they are present, so a value set here can be replaced before the grids
     * are built.
     */
    public void setProgramType(final int programType) {
        mProgramType = programType;
    }

}
