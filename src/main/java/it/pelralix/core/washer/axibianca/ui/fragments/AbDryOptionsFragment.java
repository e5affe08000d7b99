/*
 * Shows the drying choices of the current program as two grids of option cards, one for dry levels
 * and one for timed drying, and writes the user's pick into the activity's command. When the view
 * is created, both adapters start on empty lists; fillAdapter then reads the activity's program
 * and sorts each mapped dry step into one list by its numeric level, marking the one that matches
 * the command's current dry value. A tap goes to selectExtraDryOption or selectTimeDryOption,
 * which clear every card and the command's dry, extra dose and steam values before applying the
 * new choice. Two header views switch which grid and title are visible.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.washer.axibianca.adapter.AbOptionCardAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.ProgramItem;
import it.pelralix.core.washer.axibianca.model.VisualProgramOption;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;

import java.util.ArrayList;
import java.util.List;

public class AbDryOptionsFragment extends Fragment {
    static final String TAG = String.valueOf(AbDryOptionsFragment.class);

    /**
     * Grid gap in dp; it is converted to pixels for the current screen before it reaches each
     * grid's item decoration.
     */
    private final int COLUMN_SPACING = 12;

    private AbActivity mActivity;
    private List<VisualProgramOption> mVisualProgramOptions;
    /**
     * Cards whose dry level is below 4, shown in the dry-level grid.
     */
    private List<VisualProgramOption> mExtraDryOptions;
    private AbOptionCardAdapter mDryAdapter;
    /**
     * Cards whose dry level is 4 or more, shown in the timed-dry grid.
     */
    private List<VisualProgramOption> mTimeDryOptions;
    private AbOptionCardAdapter mTimeDryAdapter;
    /**
     * Used by both the GridLayoutManager and the spacing decoration of each grid, so the two
     * always agree on the number of columns.
     */
    private int mColumnCount = 2;
    /**
     * -1 means no type was given; onCreateView replaces it with the "EXTRA_TYPE" argument when
     * arguments exist.
     */
    private int mProgramType = -1;


    /**
     * Puts the type in the arguments Bundle rather than a field, so the value is there again when
     * the system recreates the fragment.
     */
    public static AbDryOptionsFragment newInstance(int programType) {
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_TYPE", programType);
        AbDryOptionsFragment merchandiseFragment = new AbDryOptionsFragment();
        merchandiseFragment.setArguments(arguments);
        return merchandiseFragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Because this runs on every view creation, a value set through setProgramType is replaced
        // by the argument whenever arguments are present.
        Bundle arguments = getArguments();

        if (arguments != null) {
            mProgramType = arguments.getInt("EXTRA_TYPE", -1);
        }

        return inflater.inflate(R.layout.fragment_ab_dry_options, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = (AbActivity) getActivity();
        RecyclerView dryRecyclerView = view.findViewById(R.id.dry_options_recyclerView);
            // Both grids are configured the same way: fixed size, scrolling handed to the parent,
            // two columns, 12 dp spacing and the default animator.
            dryRecyclerView.setHasFixedSize(true);
            dryRecyclerView.setNestedScrollingEnabled(false); // This line sets verticalScroll on nestedRecyclerViews to bubble up to the main scrollVIew
            dryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
            dryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount, ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
            dryRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView timeDryRecyclerView = view.findViewById(R.id.timeDry_options_recyclerView);
            timeDryRecyclerView.setHasFixedSize(true);
            timeDryRecyclerView.setNestedScrollingEnabled(false); // This line sets verticalScroll on nestedRecyclerViews to bubble up to the main scrollVIew
            timeDryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
            timeDryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount, ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
            timeDryRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Program type 0 hides both grids at creation; the tab click handlers below can still make
        // a grid visible again.
        if(mProgramType == 0){
            dryRecyclerView.setVisibility(View.GONE);
            timeDryRecyclerView.setVisibility(View.GONE);
        }

        // Initialize option lists.
        mVisualProgramOptions = new ArrayList<>();
        mExtraDryOptions = new ArrayList<>();
        mTimeDryOptions = new ArrayList<>();

        // Each adapter gets its list and its tap callback before fillAdapter runs, so fillAdapter
        // only has to fill the lists and refresh the adapters.
        mDryAdapter = new AbOptionCardAdapter();
        mDryAdapter.resetOptions(mExtraDryOptions);
        mDryAdapter.setSelectionListener(this::selectExtraDryOption);
        dryRecyclerView.setAdapter(mDryAdapter);

        mTimeDryAdapter = new AbOptionCardAdapter();
        mTimeDryAdapter.resetOptions(mTimeDryOptions);
        mTimeDryAdapter.setSelectionListener(this::selectTimeDryOption);
        timeDryRecyclerView.setAdapter(mTimeDryAdapter);


        // Must come after mActivity is assigned and both adapters exist, since it reads the
        // activity's program and command and refreshes both adapters.
        fillAdapter();

        // Dry-level header: shows its tab marker, title and grid, and hides the timed-dry ones.
        view.findViewById(R.id.dry_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.dry_level_tab).setVisibility(View.VISIBLE);
                view.findViewById(R.id.time_level_tab).setVisibility(View.GONE);
                view.findViewById(R.id.dry_level_title).setVisibility(View.VISIBLE);
                view.findViewById(R.id.dry_options_recyclerView).setVisibility(View.VISIBLE);
                view.findViewById(R.id.timeDry_level_title).setVisibility(View.GONE);
                view.findViewById(R.id.timeDry_options_recyclerView).setVisibility(View.GONE);
            }
        });

        // Timed-dry header: the mirror of the dry-level handler, showing only the timed-dry tab,
        // title and grid.
        view.findViewById(R.id.time_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.dry_level_tab).setVisibility(View.GONE);
                view.findViewById(R.id.time_level_tab).setVisibility(View.VISIBLE);
                view.findViewById(R.id.dry_level_title).setVisibility(View.GONE);
                view.findViewById(R.id.dry_options_recyclerView).setVisibility(View.GONE);
                view.findViewById(R.id.timeDry_level_title).setVisibility(View.VISIBLE);
                view.findViewById(R.id.timeDry_options_recyclerView).setVisibility(View.VISIBLE);
            }
        });

    }



    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Builds one card for each dry step label of the program whose label is in
     * BIANCA_DRY_LABEL_TO_VALUE_MAP with a value above 0. It appends to the two lists without
     * clearing them, so it depends on onViewCreated having just created them empty.
     */
    private void fillDryList(Program program) {
        for (Integer optionLabelStringID : program.getDryStepsStringIDs()) {
            // Labels missing from the map get no card.
            if(Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.containsKey(optionLabelStringID)) {
                int dryLevel = Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.get(optionLabelStringID);
                // A level of 0 or less gets no card.
                if(dryLevel > 0) {
                    // The card starts selected only when its level equals the command's current
                    // dry value; for example, command dry 2 marks the level-2 card.
                    boolean dry = dryLevel == mActivity.getCommand().getDry();
                    ProgramItem mappedProgramItem = new ProgramItem(getString(optionLabelStringID));
                    VisualProgramOption visualProgramOption = new VisualProgramOption(1, mappedProgramItem);
                    visualProgramOption.setName(getString(optionLabelStringID));
                    visualProgramOption.setEnabled(true);
                    visualProgramOption.setValue(dryLevel);
                    visualProgramOption.setSelected(dry);
                    // The image is looked up by the numeric level, not by the label.
                    visualProgramOption.setImageResId(Program.BIANCA_DRY_VALUE_TO_IMAGERESID_MAP.get(dryLevel));

                    if (dry) {
                        mExtraDryOptions.size();
                        mappedProgramItem.getValue();
                    }
                    // Levels below 4 are dry levels, the others are time levels
                    if(dryLevel < 4){
                        // For example, level 3 goes to the dry-level grid and level 4 or 5 goes to
                        // the timed-dry grid.
                        mExtraDryOptions.add(visualProgramOption);
                    }else{
                        mTimeDryOptions.add(visualProgramOption);
                    }
                }
            }
        }
    }

    /**
     * Finds a drawable by its resource name in the app package; Resources.getIdentifier returns 0
     * when no such name exists.
     */
    private int getDrawableId(String drawableIdString) {
        return getActivity().getResources().getIdentifier(drawableIdString, "drawable",
                getActivity().getPackageName());
    }

    /**
     * Fills both lists from the activity's current program, hands them to the adapters again and
     * redraws both grids.
     */
    private void fillAdapter(){
        Program program = mActivity.getProgram();
        fillDryList(program);
        mDryAdapter.resetOptions(mExtraDryOptions);
        mTimeDryAdapter.resetOptions(mTimeDryOptions);
        mDryAdapter.notifyDataSetChanged();
        mTimeDryAdapter.notifyDataSetChanged();
    }

    /**
     * Adds up the bitmask values of the options that are both mapped and selected. For example,
     * selected mapped options with values 1 and 4 give 5, and an empty list gives 0.
     */
    public int getSelectedOptionsBitmask(List<VisualProgramOption> visualProgramOptions) {
        int bitmask = 0;   // bitmask of all selected mapped options

        for (VisualProgramOption visualProgramOption : visualProgramOptions) {
            // Uses addition, not a bitwise OR, so two selected options with the same bit would add
            // together.
            if (visualProgramOption.isMappedOption() && visualProgramOption.isSelected())
                bitmask += visualProgramOption.getProgramOption().getBitmaskValue();
        }

        return bitmask;
    }

    /**
     * Deselects every card in both grids, redraws them and sets the command's dry, extra dose and
     * steam values to 0. At most one drying choice is held at a time across both grids.
     */
    private void resetOtherOptions(){

        for(VisualProgramOption winiaOption : mExtraDryOptions){
            winiaOption.setSelected(false);
        }

        for(VisualProgramOption winiaOption : mTimeDryOptions){
            winiaOption.setSelected(false);
        }

        this.mDryAdapter.resetOptions(mExtraDryOptions);
        this.mDryAdapter.notifyDataSetChanged();
        this.mTimeDryAdapter.resetOptions(mTimeDryOptions);
        this.mTimeDryAdapter.notifyDataSetChanged();
        mActivity.getCommand().setDry(0);
        mActivity.getCommand().setExtraDose(0);
        mActivity.getCommand().setSteam(0);
    }

    /**
     * Handles a tap on a dry-level card. An enabled card replaces any earlier choice, and a
     * disabled card opens a warning dialog instead.
     */
    private void selectExtraDryOption(VisualProgramOption visualProgramOption, int position) {
        // The new state is read before resetOtherOptions clears all cards, so a selected card
        // becomes deselected and an unselected one becomes selected.
        boolean selected = !mExtraDryOptions.get(position).isSelected(); // will be new status
        if(visualProgramOption.isEnabled()) {
            // The change is applied only when the card's program item is not already selected, and
            // either the command's dry differs from this card's value or the program type is not
            // "D" (case ignored). In a "D" program, tapping the level the command already holds
            // changes nothing.
            if ((!(mActivity.getCommand().getDry() == visualProgramOption.getValue()) || !"D".equalsIgnoreCase(mActivity.getProgram().programType)) && !visualProgramOption.getProgramItem().isSelected()) {
                // Clearing first keeps just one card and one command value set after the tap.
                resetOtherOptions();
                mExtraDryOptions.get(position).setSelected(selected);
                // The card's isDry flag chooses which command field gets its value; the other
                // field stays 0 from the reset, and deselecting writes 0.
                if (mExtraDryOptions.get(position).isDry())
                    mActivity.getCommand().setDry(selected ? mExtraDryOptions.get(position).getValue() : 0);
                else
                    mActivity.getCommand().setExtraDose(selected ? mExtraDryOptions.get(position).getValue() : 0);
            }
        }else{
            // The warning text is the localized message, a space, and then the selections reported
            // by the timed-dry and dry-level adapters.
            String description = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED) + " " +  mTimeDryAdapter.getSelected()+ mDryAdapter.getSelected();
            DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog, getString(R.string.app_name), description, CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, new String[]{""}), null, true);
        }
    }

    /**
     * Same rules as selectExtraDryOption but for the timed-dry grid; the two conditions are
     * checked in the other order.
     */
    private void selectTimeDryOption(VisualProgramOption visualProgramOption, int position) {
        boolean selected = !mTimeDryOptions.get(position).isSelected(); // will be new status
        if(visualProgramOption.isEnabled()) {
            if (!visualProgramOption.getProgramItem().isSelected() && (!(mActivity.getCommand().getDry() == visualProgramOption.getValue()) || !"D".equalsIgnoreCase(mActivity.getProgram().programType))) {
                resetOtherOptions();
                mTimeDryOptions.get(position).setSelected(selected);
                // A timed-dry card always writes the command's dry field, or 0 when it is
                // deselected.
                mActivity.getCommand().setDry(selected ? mTimeDryOptions.get(position).getValue() : 0);
            }
        }else{
            String description = CandyStringUtility.internationalize(getActivity(), R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED) + " " +  mTimeDryAdapter.getSelected()+ mDryAdapter.getSelected();
            DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog, getString(R.string.app_name), description, CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, new String[]{""}), null, true);
        }
    }


    public int getProgramType() {
        return mProgramType;
    }

    /**
     * Only changes the field; the grids already shown keep the visibility set at creation.
     */
    public void setProgramType(int programType) {
        mProgramType = programType;
    }


}
