/*
 * Shows the options of the editing command's program as a grid of cards and lets the user toggle
 * them. The host must be a NautilusActivity, which supplies the washer and the current program.
 * Each fill rebuilds the cards from the washer's option maps, marks them from the command's option
 * mask and applies exclusion groups. In a custom-area program, a tap toggles the option, applies
 * exclusions, recomputes enabled states and writes the new mask back to the editing command.
 * fillAdapter runs on view creation, on every resume and whenever the parent fragment calls it.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.adapter.AbOptionCardAdapter;
import it.pelralix.core.dishwasher.nautilus.helper.ConverterHelper;
import it.pelralix.core.dishwasher.nautilus.helper.GridSpacingItemDecoration;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.ProgramOption;
import it.pelralix.core.dishwasher.nautilus.model.VisualProgramOption;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusProgramOptionsActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusProgramOptionsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusOptionsInfoDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NautilusProgramOptionsFragment extends Fragment {


    /**
     * Spacing in dp, converted to pixels for the grid decoration.
     */
    private final int COLUMN_SPACING = 6;
    /**
     * Set in onAttach and still null before it, so fillAdapter does nothing until then; the cast
     * throws ClassCastException if the host is not a NautilusActivity.
     */
    private NautilusActivity mActivity;
    private NautilusProgramOptionsActivity mOptionsActivity;


    /**
     * Replaced in onAttach: 2 columns on phones, 3 otherwise.
     */
    private int mColumnCount = 2;
    private AbOptionCardAdapter mAdapter;

    private List<VisualProgramOption> mVisualProgramOptions;


    public NautilusProgramOptionsFragment(){

    }

    /**
     * Returns a new fragment rather than this one, and needs an existing instance to be called.
     */
    public NautilusProgramOptionsFragment getInstance(){
        NautilusProgramOptionsFragment fragment = new NautilusProgramOptionsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (NautilusActivity) context;
        mColumnCount = Utility.isPhone(mActivity)?2:3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_nautilus_program_options, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        RecyclerView recyclerView = view.findViewById(R.id.program_options_recyclerView);

        recyclerView.setHasFixedSize(true);
        // onAttach has already set mColumnCount by the time this runs.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),mColumnCount));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount, ConverterHelper.convertDpToPixel(getActivity(),COLUMN_SPACING),true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());



        // The adapter starts empty; fillAdapter fills it below and again on every resume.
        mVisualProgramOptions = new ArrayList<>();
        mAdapter = new AbOptionCardAdapter();
        mAdapter.resetOptions(mVisualProgramOptions);
        mAdapter.setSelectionListener((option,position)->{
            selectOption(option,position);
        });

        recyclerView.setAdapter(mAdapter);

        fillAdapter();



        view.findViewById(R.id.help_needed_textView).setOnClickListener((v)->{
            showInfos();
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        fillAdapter();
    }

    /**
     * Options are selectable only in a custom-area program. Exclusions are applied as each option
     * is added, so only options already in the list are affected. If A (0x01) and B (0x02) are
     * both set in the mask and an exclusion group is 0x03, adding B clears A, and the later option
     * wins.
     */
    private void fillOptionsList(Program program) {
        mVisualProgramOptions = new ArrayList<>();
        ArrayList<HashMap<String, Object>> options = mActivity.getWasher().getOptionsForProgram(program);

        int mask = mActivity.getWasher().getEditingWashingCycleCommand().optionMask;

        for (HashMap<String, Object> option : options) {
            String name = option.get("name").toString();
            // Each option map also needs an "image" entry, or this throws NullPointerException.
            String iconName = option.get("image").toString();

            ProgramOption programOption = new ProgramOption(name, option);

            programOption.setSelectable(program.isCustomArea(getActivity()));

            VisualProgramOption visualProgramOption = new VisualProgramOption(programOption);

            visualProgramOption.setName(name);
            // This is the same rule as the parent fragment: every bit of the option must be set in
            // the mask.
            boolean isChecked = (visualProgramOption.getBitmaskValue() & mask) == visualProgramOption.getBitmaskValue();

            visualProgramOption.setEnabled(programOption.isSelectable());

            visualProgramOption.setSelected(isChecked || programOption.isSelected());
            visualProgramOption.setImageResId(getDrawableId(iconName));

            mVisualProgramOptions.add(visualProgramOption);

            if (mActivity.getProgram().isCustomArea(mActivity)) {
                selectMultipleOptions(mVisualProgramOptions.size() - 1, visualProgramOption.isSelected());
            }
        }
    }

    /**
     * Resolves a drawable by its resource name at runtime; getIdentifier returns 0 when no such
     * drawable exists.
     */
    private int getDrawableId(String iconName) {
        Resources resources = getActivity().getResources();
        int id = resources.getIdentifier(iconName, "drawable", getActivity().getPackageName());
        return id;
    }

    /**
     * It may be called by the parent fragment before this fragment is attached, hence the null
     * check.
     */
    public void fillAdapter() {
        if (mActivity != null) {
            fillOptionsList(mActivity.getWasher().getEditingWashingCycleCommand().getProgram());
            mAdapter.resetOptions(mVisualProgramOptions);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Only mapped options count, so a selected option that is not mapped adds nothing to the mask;
     * mapped selections of 0x02 and 0x08 give 0x0A.
     */
    public int getSelectedOptionsBitmask(List<VisualProgramOption> options) {
        int bitmask = 0;
        for (VisualProgramOption option : options) {
            if (option.isMappedOption() && option.isSelected()) {
                bitmask += option.getProgramOption().getBitmaskValue();
            }
        }
        return bitmask;
    }

    /**
     * Taps are ignored unless the program is a custom area and the option is enabled. The mask is
     * written last, after exclusions and enabled states have settled.
     */
    private void selectOption(VisualProgramOption option, int position) {
        if (mActivity.getProgram().isCustomArea(mActivity) && option.isEnabled()) {
            selectMultipleOptions(position, !option.isSelected());

            checkEnabled();
            mAdapter.resetOptions(mVisualProgramOptions);
            mAdapter.notifyDataSetChanged();

            Command newCommand = mActivity.getWasher().getEditingWashingCycleCommand();
            newCommand.optionMask = getSelectedOptionsBitmask(mVisualProgramOptions);
        }
    }

    /**
     * Each exclusion group is a bitmask; for every group that shares a bit with the tapped option,
     * the other options sharing that group are deselected. With group 0x06 and tapped option 0x02,
     * an option 0x04 is cleared and 0x01 is left alone. This also runs when the option is being
     * deselected.
     */
    private void selectMultipleOptions(int position, boolean selected) {
        VisualProgramOption selectedOption = mVisualProgramOptions.get(position);
        selectedOption.setSelected(selected);
        for (Integer integer : mActivity.getWasher().getOptionsExclusions()) {
            if ((selectedOption.getBitmaskValue() & integer) > 0) {
                for (VisualProgramOption option : mVisualProgramOptions) {
                    if (option == selectedOption) {
                        continue;
                    }
                    if ((option.getBitmaskValue() & integer) > 0) {
                        option.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Any selected mapped option sets isExtradose, and a selected dry option sets isDry. Extradose
     * options are then disabled while isExtradose holds, and steam options while isDry holds. Only
     * the enabled state changes; selection is left as it is.
     */
    private void checkEnabled() {
        boolean isExtradose = false;
        boolean isDry = false;
        for (VisualProgramOption option : mVisualProgramOptions) {
            if (option.isMappedOption() && option.isSelected()) {
                isExtradose = true;
                continue;
            } else if (option.isDry() && option.isSelected()) {
                isDry=true;
            }


        }

        for (VisualProgramOption option : mVisualProgramOptions) {
            if (option.isExtradose()) {
                option.setEnabled(!isExtradose);
            } else if(option.isSteam()) {
                option.setEnabled(!isDry);
            }

        }
    }

    /**
     * Phones open a separate activity; other devices show a dialog instead.
     */
    private void showInfos(){
        if(Utility.isPhone(getActivity())){
            Intent optionsInfoIntent = new Intent(getActivity(), NautilusProgramOptionsInfoActivity.class);
            startActivity(optionsInfoIntent);
        } else{
            showInfosDialog();
        }
    }

    private void showInfosDialog(){
        NautilusOptionsInfoDialogFragment dialogFragment = new NautilusOptionsInfoDialogFragment();
        dialogFragment.show(getActivity().getSupportFragmentManager(),"options_info");
    }
}
