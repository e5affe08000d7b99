/*
 * Shows a wash program's options and steam steps as two two-column card grids, and keeps the
 * activity's washing command in step as the user taps them. onViewCreated builds both
 * RecyclerViews and adapters, then fillAdapter reads the activity's current program and command to
 * build the option and steam lists. Taps go to selectOption or selectSteamOption. These toggle
 * selection, write dry, steam, zoom, extra dose and the option bitmask into the command, and rerun
 * the enabling rules in selectMappedOption and checkEnabled. mActivity, both lists and both
 * adapters are assigned only in onViewCreated, so the fill and selection methods depend on it
 * having run first.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.washer.axi.ui.activities.AxiWasherHardnessActivity;
import it.pelralix.core.washer.axibianca.adapter.AbOptionCardAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.ProgramItem;
import it.pelralix.core.washer.axibianca.model.ProgramOption;
import it.pelralix.core.washer.axibianca.model.VisualProgramOption;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbCareDoseSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbOptionsFragment extends Fragment {

    static final String TAG = String.valueOf(AbOptionsFragment.class);

    /**
     * Gap between grid cells in dp; it is converted to pixels for each grid's spacing decoration.
     */
    private final int COLUMN_SPACING = 12;
    private AbActivity mActivity;
    private AbOptionCardAdapter mAdapter;
    private AbOptionCardAdapter mSteamAdapter;
    private List<VisualProgramOption> mVisualProgramOptions;
    private List<VisualProgramOption> mSteamOptions;
    /**
     * Shared by both grids' layout managers and spacing decorations, so options and steam steps
     * line up in the same number of columns.
     */
    private int mColumnCount = 2;
    /**
     * Stays -1 when no type was passed in the arguments; it is only read back through
     * getProgramType and plays no part in building the lists.
     */
    private int mProgramType = -1;

    public AbOptionsFragment() {
        // Required empty public constructor
    }

    /**
     * The type is stored in the arguments bundle under "EXTRA_TYPE" rather than a field, so it is
     * still there when the system recreates the fragment; onCreateView reads it back.
     */
    public static AbOptionsFragment newInstance(int programType) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", programType);
        AbOptionsFragment fragment = new AbOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        Bundle bundle = getArguments();

        // With no arguments, mProgramType keeps its default of -1.
        if (bundle != null)
            mProgramType = bundle.getInt("EXTRA_TYPE", -1);

        View view = inflater.inflate(R.layout.fragment_ab_program_options, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every later step reads the program, command and washer through this reference, so the
        // host must be an AbActivity or this cast throws.
        mActivity = (AbActivity) getActivity();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.program_options_recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        // Spacing is converted from dp per device density, so cells keep the same visual gap on
        // any screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount,
                ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView steamRecyclerView = (RecyclerView) view.findViewById(R.id.steam_options_recyclerView);

        steamRecyclerView.setHasFixedSize(true);
        steamRecyclerView.setNestedScrollingEnabled(false);
        steamRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        steamRecyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumnCount,
                ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        steamRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Both lists start empty and are handed to the adapters now; fillAdapter later appends to
        // these same list objects and resets the adapters with them.
        mVisualProgramOptions = new ArrayList<VisualProgramOption>();
        mSteamOptions = new ArrayList<VisualProgramOption>();

        mAdapter = new AbOptionCardAdapter();
        mAdapter.resetOptions(mVisualProgramOptions);
        // Taps on option cards go to selectOption and taps on steam cards go to selectSteamOption.
        mAdapter.setSelectionListener(this::selectOption);

        recyclerView.setAdapter(mAdapter);
        mSteamAdapter = new AbOptionCardAdapter();
        mSteamAdapter.resetOptions(mSteamOptions);
        mSteamAdapter.setSelectionListener(this::selectSteamOption);

        steamRecyclerView.setAdapter(mSteamAdapter);

        // Runs only after both adapters exist, because filling the lists also calls
        // selectMultipleOptions and checkEnabled, which read and change the list entries.
        fillAdapter();

        View optionsTitle = view.findViewById(R.id.options_title);
        // Only the main option list decides whether the title is shown; a program with steam steps
        // but no options still hides it.
        optionsTitle.setVisibility(mVisualProgramOptions.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true at 60 degrees or more; below that it also clears bit value 2 from the command's
     * optionMask, so calling it changes the command (e.g. temperature 40 and optionMask 6 leaves
     * optionMask 4).
     */
    private boolean isHygieneVisible() {
        if (mActivity.getCommand().temperature >= 60)
            return true;
        else {
            mActivity.getCommand().optionMask = mActivity.getCommand().optionMask & (~2);
            return false;
        }
    }

    private void fillOptionsList(final Program pProgram) {
        // Each map must carry "name" and "image" entries; calling toString on a missing entry
        // throws.
        ArrayList<HashMap<String, Object>> allOptionsForProgram = mActivity.getWasher().getOptionsForProgram(pProgram);

        // The second mask is moved into the upper byte by multiplying by 256, e.g. optionMask 5
        // and optionsMask2 1 give 261.
        int optionsMask = mActivity.getCommand().optionMask + mActivity.getCommand().optionsMask2 * 256;
        String optionName;
        for (HashMap<String, Object> map : allOptionsForProgram) {
            optionName = map.get("name").toString();
            String imgName = map.get("image").toString();
            ProgramOption programOption = new ProgramOption(optionName, map);
            // Options can be changed by the user only when the program is a custom-area one.
            programOption.setSelectable(pProgram.isCustomArea(getActivity()));

            // Hygiene is marked selected from the mask only when the temperature allows it, and is
            // made unselectable otherwise. Any other option is marked selected from the mask when
            // all its bits are set, optionsMask2 is 0 and its type is 0, or when optionsMask2 is 1
            // and its type is 4. Every other option keeps ProgramOption's default selection.
            if (optionName.equalsIgnoreCase(getString(R.string.WA_OPTION_HYGIENE))) {
                if (isHygieneVisible()) {
                    programOption.setSelected((programOption.getBitmaskValue() & optionsMask) == programOption.getBitmaskValue());
                } else {
                    programOption.setSelectable(false);
                }
            } else if(((programOption.getBitmaskValue() & optionsMask) == programOption.getBitmaskValue() && mActivity.getCommand().optionsMask2 == 0 && programOption.getType() ==0) ||
                    (mActivity.getCommand().optionsMask2 == 1) && programOption.getType() ==4)

                programOption.setSelected((programOption.getBitmaskValue() & optionsMask) == programOption.getBitmaskValue());

            // The visual card copies name and selection from the ProgramOption, shows it enabled
            // only if selectable, and resolves its image by drawable name.
            VisualProgramOption visualProgramOption = new VisualProgramOption(programOption);
            visualProgramOption.setName(optionName);
            visualProgramOption.setEnabled(programOption.isSelectable());
            visualProgramOption.setSelected(programOption.isSelected());
            visualProgramOption.setImageResId(getDrawableId(imgName));

            mVisualProgramOptions.add(visualProgramOption);

            // In custom programs each option just added is passed through selectMultipleOptions
            // using its own index, so preselected entries update the command and the enabling
            // rules the same way a tap would.
            if (mActivity.getProgram().isCustomArea(mActivity))
                selectMultipleOptions(mVisualProgramOptions.size() - 1, visualProgramOption.isSelected());
        }


    }

    /**
     * Adds one type-2 card per steam step label that has a mapped value above 0; labels missing
     * from the map and zero values are skipped, so no "off" card is created. A card starts
     * selected when its value equals the command's current steam.
     */
    private void fillSteamList(Program pProgram) {

        for(Integer steamTextId : pProgram.getSteamStepsStringIDs()){
            if(Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.containsKey(steamTextId)) {
                int steamValue = Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.get(steamTextId);
                if (steamValue > 0) {

                    boolean isSelected = (steamValue == mActivity.getCommand().getSteam());
                    ProgramItem programItem = new ProgramItem(getString(steamTextId));
                    VisualProgramOption visualProgramOption = new VisualProgramOption(2, programItem);
                    visualProgramOption.setName(getString(steamTextId));
                    visualProgramOption.setEnabled(true);
                    visualProgramOption.setValue(steamValue);
                    visualProgramOption.setSelected(isSelected);
                    visualProgramOption.setImageResId(Program.BIANCA_STEAM_VALUE_TO_IMAGERESID_MAP.get(steamValue));
                    mSteamOptions.add(visualProgramOption);
                }
            }

        }


        // Runs after fillOptionsList so extra dose and steam enabling in the option list reflect
        // the selections made there; it does not touch mSteamOptions.
        checkEnabled();

    }

    /**
     * Looks up a drawable by its resource name in this app's package; getIdentifier returns 0 when
     * there is no such drawable.
     */
    private int getDrawableId(String imgName) {
        return getActivity().getResources().getIdentifier(imgName, "drawable", getActivity().getPackageName());
    }

    /**
     * Options are filled before steam steps; then both adapters get their list again and are told
     * to redraw all items.
     */
    private void fillAdapter() {

        fillOptionsList(mActivity.getProgram());
        fillSteamList(mActivity.getProgram());
        mAdapter.resetOptions(mVisualProgramOptions);
        mSteamAdapter.resetOptions(mSteamOptions);
        mSteamAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds up the bitmask values of selected mapped options only; dry, steam, zoom and extra dose
     * cards are skipped. E.g. selected options with values 1 and 4 give 5.
     */
    public int getSelectedOptionsBitmask(List<VisualProgramOption> pVisualProgramOptions) {
        int bitmask = 0;

        for (VisualProgramOption visualProgramOption : pVisualProgramOptions) {
            if (visualProgramOption.isMappedOption() && visualProgramOption.isSelected())
                bitmask += visualProgramOption.getProgramOption().getBitmaskValue();
        }

        return bitmask;
    }

    /**
     * Clears every steam card and sets dry, extra dose and steam to 0 in the command, so the steam
     * handler starts from nothing selected before applying the tapped card.
     */
    private void resetOtherOptions() {
        for (VisualProgramOption visualProgramOption : mSteamOptions) {
            visualProgramOption.setSelected(false);
        }

        mSteamAdapter.resetOptions(mSteamOptions);
        mSteamAdapter.notifyDataSetChanged();

        mActivity.getCommand().setDry(0);
        mActivity.getCommand().setExtraDose(0);
        mActivity.getCommand().setSteam(0);

    }

    /**
     * Acts only when the washer's editing command has steam equal to 5 or the tapped card is not
     * selected; otherwise a tap on a selected card does nothing. An enabled card is toggled as the
     * sole steam choice and its value, or 0, is written to the command. A disabled card shows a
     * dialog naming what blocks it.
     */
    private void selectSteamOption(final VisualProgramOption pVisualProgramOption, int position) {

        if (mActivity.getWasher().getEditingWashingCycleCommand().getSteam() == 5 || !pVisualProgramOption.isSelected()) {

            if (pVisualProgramOption.isEnabled()) {

                // The new state is read before resetOtherOptions clears every steam card, which
                // would otherwise make this always true.
                boolean isSelected = !mSteamOptions.get(position).isSelected();
                resetOtherOptions();
                mSteamOptions.get(position).setSelected(isSelected);

                // Aggiorno il comando selezionato player

                mActivity.getCommand().setSteam(isSelected ? mSteamOptions.get(position).getValue() : 0);

                // Selecting steam disables type-4 cards in the option grid; deselecting re-enables
                // them only when the option adapter reports an empty selection.
                if (isSelected) {
                    mAdapter.enableByType(false, 4);
                } else {
                    if ("".equals(mAdapter.getSelected()))
                        mAdapter.enableByType(true, 4);
                }
            } else {

                // The blocking item named is the current steam selection, or Zoom when Zoom is the
                // option grid's selection.
                String message = CandyStringUtility.internationalize(getActivity(),
                        R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED) + " " + mSteamAdapter.getSelected();
                if (CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM)
                        .equals(mAdapter.getSelected()))
                    message = CandyStringUtility.internationalize(getActivity(),
                            R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED) + " " + CandyStringUtility.internationalize(getActivity(), R.string.WA_OPTION_ZOOM);

                DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog,
                        getString(R.string.app_name),
                        message,
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, ""),
                        null, true);
            }
        }
    }

    /**
     * A disabled card builds a message explaining the block and shows a dialog; an enabled card in
     * a custom-area program is toggled and the command is updated. Enabled cards in other programs
     * do nothing. In the message checks below, each later match overwrites the earlier message.
     */
    private void selectOption(final VisualProgramOption pVisualProgramOption, int position) {

        if (!pVisualProgramOption.isEnabled()) {

            // The low byte of the rules entry for the tapped option lists which option bits may
            // coexist with it.
            int blockage = ProgramOption.OPTION_RULES[pVisualProgramOption.getIndex()] & 0xff;



            //Warning con le opzioni preselezionar

            String message = "";

                // When the tapped card has no ProgramOption, the message names the last selected
                // ProgramItem in the list.
                for(VisualProgramOption visualProgramOption : mVisualProgramOptions){
                   if(visualProgramOption.getProgramItem() != null && pVisualProgramOption.getProgramOption() == null)
                    if(visualProgramOption.getProgramItem().isSelected()) {
                        message = CandyStringUtility.internationalize(getActivity(),
                                R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, "") + " " + visualProgramOption.getProgramItem().getName();
                    }
                }

               // When the tapped card has a ProgramOption, a selected extra dose item is named as
               // the blocker.
               for(VisualProgramOption visualProgramOption : mVisualProgramOptions){
                    if(visualProgramOption.getProgramItem() != null && visualProgramOption.getProgramItem().isSelected() && pVisualProgramOption.getProgramOption() != null)
                     if(getString(R.string.WM_OPTION_EXTRADOSE).equalsIgnoreCase(visualProgramOption.getProgramItem().getName())) {
                            message = CandyStringUtility.internationalize(getActivity(),
                                    R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, "") + " " + visualProgramOption.getProgramItem().getName();
                        }
                    }

            // Any selected mapped or type-4 option whose bit is outside the allowed byte is named,
            // and when type 4 is involved on either side any selected one is named.
            for(VisualProgramOption visualProgramOption : mVisualProgramOptions){
                if(visualProgramOption.isMappedOption() || 4 == visualProgramOption.getType()) {

                    // E.g. an option of value 4 against an allowed byte of 0xFB gives 0, so it
                    // counts as conflicting.
                    int option = visualProgramOption.getBitmaskValue() & blockage;

                    if(visualProgramOption.getProgramOption().isSelected() && (option <= 0 || 4 == visualProgramOption.getType() ||  mVisualProgramOptions.get(position).getType() == 4)) {
                        message = CandyStringUtility.internationalize(getActivity(),
                                R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, "") + " " + visualProgramOption.getName();
                    }
                }
            }

            // A type-4 card with no blocker found is blamed on the current steam selection.
            if (mVisualProgramOptions.get(position).getType() == 4 && "".equals(message)) {
                message = CandyStringUtility.internationalize(getActivity(),
                        R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, "") + " " + mSteamAdapter.getSelected();

            }

            // For Hygiene the message is replaced by the temperature rule of 60 degrees or more,
            // matching isHygieneVisible.
            if (pVisualProgramOption.getProgramOption() != null &&
                    getString(R.string.WA_OPTION_HYGIENE).equalsIgnoreCase(pVisualProgramOption.getProgramOption().getName())) {
                message = CandyStringUtility.internationalize(getActivity(),
                        R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, "") + " " + CandyStringUtility.internationalize(getActivity(), R.string.NFC_STATS_PROGRAM_TEMPERATURE, "") + " >= 60";

            }


            // A disabled extra dose card shows a two-button dialog whose second button opens the
            // settings screen through showSettings; every other case shows a single OK dialog.
            if(pVisualProgramOption.getProgramItem() != null && getString(R.string.WM_OPTION_EXTRADOSE).equalsIgnoreCase(pVisualProgramOption.getProgramItem().getName())){
                message = CandyStringUtility.internationalize(getActivity(),
                        R.string.WM_WARNING_MESSAGE_SELECT_OPTION_NOT_ALLOWED, "") + " " + CandyStringUtility.internationalize(getActivity(), R.string.NFC_STATS_PROGRAM_TEMPERATURE, "") + " >= 60";

                DialogHelper.showDoubleActionCustomDialog(getActivity(),
                        getString(R.string.app_name),
                        message,
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_CANCEL, ""),
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_SETTINGS, ""),
                        null, view -> showSettings());
            }
            else
                DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog,
                        getString(R.string.app_name),
                        message,
                        CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, ""),
                        null, true);



        } else if (mActivity.getProgram().isCustomArea(mActivity)) {
            //AGGIORNARE LE OPZIONI SELEZIONABILI E NON
            selectMultipleOptions(position, !pVisualProgramOption.isSelected());
            // Recomputes extra dose and steam enabling after the toggle, since both depend on the
            // mapped and dry selections.
            checkEnabled();

            // Zoom and the steam grid exclude each other: while Zoom is selected the steam adapter
            // is disabled.
            if (pVisualProgramOption.isZoom()) {
                if (pVisualProgramOption.isSelected()) {
                    //AL momento in cui viene settato lo zoom non possiamo modificare lo steam
                    mSteamAdapter.enable(false);
                } else {
                    mSteamAdapter.enable(true);
                }
            } else {
                // For other options type-4 cards are disabled on selection, and re-enabled only
                // when the concatenated selection strings of both adapters are empty, meaning
                // neither has a selection.
                if (pVisualProgramOption.isSelected()) {
                    mAdapter.enableByType(false, 4);
                } else {
                    // Re-enable them only if no other option has been selected
                    if ("".equals(mSteamAdapter.getSelected() + mAdapter.getSelected()))
                        mAdapter.enableByType(true, 4);
                }
            }

            // Passes the list again and redraws all items, so enabled and selected changes made
            // above become visible.
            mAdapter.resetOptions(mVisualProgramOptions);
            mAdapter.notifyDataSetChanged();

            // optionMask is replaced outright with the sum of selected mapped options;
            // optionsMask2 is left as is.
            mActivity.getCommand().optionMask = getSelectedOptionsBitmask(mVisualProgramOptions);


        }
    }

    /**
     * Which settings screen opens depends on CandyApplication.isCandy for the current context.
     */
    private void showSettings() {

        Intent settings = new Intent(getActivity(), CandyApplication.isCandy(getActivity()) ? AbCareDoseSettingsActivity.class : AxiWasherHardnessActivity.class);
        startActivity(settings);
    }

    /**
     * Mapped options only rerun the bit rules. Dry, steam and zoom exclude one another: selecting
     * one disables the other such cards, deselecting re-enables them, and the tapped card stays
     * enabled. Each then writes its value, or the program's "none" value, to the command. Extra
     * dose writes its dose and reruns the bit rules, which disable mapped options while a dose is
     * set.
     */
    private void selectMultipleOptions(int pPosition, boolean pIsSelected) {
        VisualProgramOption visualProgramOption = mVisualProgramOptions.get(pPosition);
        visualProgramOption.setSelected(pIsSelected);

        if (visualProgramOption.isMappedOption()) {

            // Error handling per selezionare opzioni
            selectMappedOption();

        } else {
            if (visualProgramOption.isDry() || visualProgramOption.isSteam() || visualProgramOption.isZoom()) {

                for (int i = 0; i < mVisualProgramOptions.size(); ++i) {
                    VisualProgramOption visualProgramOpt = mVisualProgramOptions.get(i);
                    if (visualProgramOpt.isDry() || visualProgramOpt.isSteam() || visualProgramOpt.isZoom()) {
                        // Evidenzio correttamente il dry/Zoom/Steam selezionato
                        if (pPosition != i)
                            visualProgramOpt.setEnabled(!pIsSelected);
                        else
                            visualProgramOpt.setEnabled(pPosition == i);
                    }
                }
                if (visualProgramOption.isDry()) {
                    mActivity.getCommand().setDry(pIsSelected ?
                            mVisualProgramOptions.get(pPosition).getValue() :
                            Program.getNoDryValue());

                } else if (visualProgramOption.isSteam()) {
                    mActivity.getCommand().setSteam(pIsSelected ?
                            mVisualProgramOptions.get(pPosition).getValue() :
                            Program.getNoSteamValue());

                } else if (visualProgramOption.isZoom()) {
                   mActivity.getCommand().setZoom(pIsSelected);
                }
            } else if (visualProgramOption.isExtradose()) {
                mActivity.getCommand().setExtraDose(pIsSelected ?
                        mVisualProgramOptions.get(pPosition).getValue() :
                        Program.getNoExtraDoseValue());

                selectMappedOption();
            }

        }
    }

    /**
     * The first pass records whether any mapped option and whether any dry option is selected.
     * Extra dose is then enabled only with no mapped option selected and detergent or softener on,
     * and steam is enabled only with no dry selected.
     */
    private void checkEnabled() {
        boolean anyMappedOptionSelected = false;
        boolean isDrySelected = false;
        for (VisualProgramOption visualProgramOption : mVisualProgramOptions) {

            if (visualProgramOption.isMappedOption() && visualProgramOption.isSelected()) {
                anyMappedOptionSelected = true;
            } else if (visualProgramOption.isDry() && visualProgramOption.isSelected()) {
                isDrySelected = true;
            }
        }

        for (VisualProgramOption visualProgramOption : mVisualProgramOptions) {
            if (visualProgramOption.isExtradose()) {

                //Enabling extraDos only if neither mappedOption is selected and consumables are ON
                visualProgramOption.setEnabled(!anyMappedOptionSelected && (mActivity.getWasher().getConsumableLevel().isDetergentOn() || mActivity.getWasher().getConsumableLevel().isSoftenerOn()));

            } else if (visualProgramOption.isSteam()) {
                visualProgramOption.setEnabled(!isDrySelected);
            }
        }
    }

    /**
     * Starts with all eight bits allowed and ANDs in the rules entry of every selected card, of
     * any kind. Each mapped option stays enabled only if its bit survives, no extra dose is set,
     * and, for Hygiene, the temperature check passes. E.g. rules 0xF5 and 0xBF leave 0xB5, so an
     * option of value 8 gives 0 and is disabled.
     */
    private void selectMappedOption() {

        int[] optionsMask = ProgramOption.OPTION_RULES;
        //255 = 11111111
        int enabledOptionsMask = 0xFF;

        for (int i = 0; i < mVisualProgramOptions.size(); ++i) {
            if (mVisualProgramOptions.get(i).isSelected()) {
                int selectedOption = optionsMask[mVisualProgramOptions.get(i).getIndex()];
                enabledOptionsMask = enabledOptionsMask & selectedOption;
            }
        }

        for (VisualProgramOption visualProgramOpt : mVisualProgramOptions) {
            if (visualProgramOpt.isMappedOption()) {
                int option = visualProgramOpt.getBitmaskValue() & enabledOptionsMask;
                // isHygieneVisible is called only for the Hygiene entry here, and below 60 degrees
                // it also clears bit value 2 from the command's optionMask.
                visualProgramOpt.setEnabled((!visualProgramOpt.getName().equalsIgnoreCase(getString(R.string.WA_OPTION_HYGIENE)) || isHygieneVisible()) && option > 0 && (mActivity.getCommand().getExtraDose() == Program.getNoExtraDoseValue()));
            }
        }

    }

    public int getProgramType() {
        return mProgramType;
    }

    public void setProgramType(int programType) {
        mProgramType = programType;
    }
}
