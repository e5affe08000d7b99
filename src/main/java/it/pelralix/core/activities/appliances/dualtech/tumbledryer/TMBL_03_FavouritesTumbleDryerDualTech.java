/*
 * Drives the tumble-dryer version of the dual-tech favourites screen. It reuses the washer
 * favourites activity, swaps in a tumble-dryer presenter, and builds each screen the presenter
 * asks for by loading a layout with loadView and wiring its controls back to the presenter. In the
 * edit view a dry-level list, a time-level stepper and a rapid-level stepper exclude each other: a
 * nonzero pick in one disables and dims the others. Each such change ends in enableDisableStart so
 * the presenter can refresh the start controls. The creation screens cover a parameter type, its
 * value, options with bitmask exclusions, and a recap that saves. In presenter mode 31 the
 * delay-start fragment opened here is closed here and its hours go to startProgram; in other modes
 * the superclass handles it.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter.FavouritesTumbleDryerPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_03_FavouritesWasherDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDTPresenter;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyTextStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerProgram;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields such as presenter, programEditView, createProgramView, optionsContainer and
 * backButtonContainer are inherited and reused here. Every unguarded cast of presenter to
 * FavouritesTumbleDryerPresenter throws ClassCastException unless presenter holds that type.
 */
public class TMBL_03_FavouritesTumbleDryerDualTech extends WSHR_03_FavouritesWasherDualTech implements FavouritesTumbleDryerPresenter.FavouritesTumbleDryerDTPresenterInterface  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the fixed page name wifi_favourites, tagged with the appliance serial number read
        // through getPresenter(). It runs on every resume, not only on first creation.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_favourites", getPresenter().getWasher().serialNumber);
    }

    @Override
    protected FavouritesWasherDTPresenter getPresenter() {
        // Each call builds a new FavouritesTumbleDryerPresenter bound to this activity, which
        // narrows the inherited washer presenter to the tumble-dryer one.
        return new FavouritesTumbleDryerPresenter(this);
    }
    @Override
    protected int getEditFlangiaProgramResource() {
        // Replaces the washer edit layout with the tumble-dryer one loaded by
        // onShowEditingPrograms.
        return R.layout.include_edit_program_td_dualtech2;
    }
    protected int getEditFlangiaProgramResource2() {
        return R.layout.include_edit_program_td_dualtech;
    }
    @Override
    public void onShowEditingPrograms(String washerModel, CandyProgram waborProgram) {
        // The edit layout has to be loaded first, because every lookup below expects the ids of
        // that layout to be present.
        programEditView = loadView(getEditFlangiaProgramResource());
        TextView modelView = findViewById(R.id.edit_program_name);
        modelView.setText(washerModel);
        CandyUIUtility.setFont(modelView, this);

        View dryLevelContainer = findViewById(R.id.dry_level_container);
        TextView dryLevelTitleLabel = findViewById(R.id.dry_level_title);
        CandyUIUtility.setFont(dryLevelTitleLabel, this);
        recyclerViewDry = programEditView.findViewById(R.id.dry_recyclerview);
        recyclerViewDry.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The dry list runs from the first to the last entry of getDryLevel. An empty array throws
        // on index 0, and if the last entry were below the first the list would have no rows.
        int[] driLevel = CandyTumbleDryerDualTech.getDryLevel();
        int minDryLevel = driLevel[0];
        int maxDryLevel = driLevel[driLevel.length -1];
        // For example, if getDryLevel returned {1, 2, 3, 4}, the adapter gets min 1 and max 4 and
        // shows four rows.
        recyclerViewDry.setAdapter(new DryLevelRecyclerviewAdapter(this, minDryLevel, maxDryLevel));
        preselect(0, recyclerViewDry);
        ((FavouritesTumbleDryerPresenter)presenter).initDryLevelRecyclerView(dryLevelContainer);

        int[] timeLevel;
        String[] timeLevelLabels;
        int minTimeLevel;
        int maxTimeLevel;
        View timeLevelContainer = findViewById(R.id.time_level_container);
        TextView timeLevelTitleLabel = findViewById(R.id.time_level_title);
        CandyUIUtility.setFont(timeLevelTitleLabel, this);
        timeLevelStepper = findViewById(R.id.time_level_stepper);
        CandyTumbleDryerProgram tumbleDryerProgram = (CandyTumbleDryerProgram) waborProgram;
        // Time steps run from the program's default time level up to its maximum, so the default
        // becomes stepper index 0, the starting selection.
        minTimeLevel = tumbleDryerProgram.getDefaultTimeLevel();
        maxTimeLevel = tumbleDryerProgram.getMaxTimeLevel();
        timeLevel = CandyTumbleDryerDualTech.getTimeLevel(minTimeLevel, maxTimeLevel);
        timeLevelLabels = CandyTumbleDryerDualTech.getTimeLevelLabels(getApplicationContext(), minTimeLevel, maxTimeLevel);
        // Index 0 is the only time step that keeps the dry list and the rapid stepper usable. Any
        // other index disables both and drops their alpha from 255 to 127. This callback reads
        // rapidLevelStepper, which is only assigned further down, so it must not fire before this
        // method has finished.
        timeLevelStepper.initWithStepsAndLabels(timeLevel, timeLevelLabels, 0, new CandyStepperInterface() {
            @Override
            public void onChangedValue(int selectedIndex, View v, int action) {
                ((FavouritesTumbleDryerPresenter)presenter).setSelectedTimeLevel(selectedIndex);
                recyclerViewDry.setEnabled(selectedIndex == 0);
                rapidLevelStepper.setEnabled(selectedIndex == 0);
                CandyUIUtility.setAlphaView(recyclerViewDry, selectedIndex == 0 ? 255 : 127);
                CandyUIUtility.setAlphaView(rapidLevelStepper, selectedIndex != 0 ? 127 : 255);

                // Every change ends here so the presenter recomputes the start and control state
                // from the new selection.
                enableDisableStart();
            }
        });
        ((FavouritesTumbleDryerPresenter)presenter).initTimeLevelStepper(timeLevelContainer);

        int[] rapidoLevel;
        String[] rapidoLevelLabels;
        View rapidLevelContainer = findViewById(R.id.rapid_level_container);
        TextView rapidLevelTitleLabel = findViewById(R.id.rapid_level_title);
        // rapidLevelStepper is assigned only after the time stepper's callback has been
        // registered, and that callback already dereferences it.
        CandyUIUtility.setFont(rapidLevelTitleLabel, this);        rapidLevelStepper = findViewById(R.id.rapid_level_stepper);
        rapidoLevel = CandyTumbleDryerDualTech.getRapidoLevel();
        rapidoLevelLabels = CandyTumbleDryerDualTech.getRapidoLevelLabels(getApplicationContext());
        // Mirrors the time stepper: a nonzero rapid step disables the dry list and the time
        // stepper and dims them to 127.
        rapidLevelStepper.initWithStepsAndLabels(rapidoLevel, rapidoLevelLabels, 0, new CandyStepperInterface() {
            @Override
            public void onChangedValue(int selectedIndex, View v, int action) {
                ((FavouritesTumbleDryerPresenter)presenter).setSelectedRapidLevel(selectedIndex);
                recyclerViewDry.setEnabled(selectedIndex == 0);
                timeLevelStepper.setUserEnabled(selectedIndex == 0);
                CandyUIUtility.setAlphaView(recyclerViewDry, selectedIndex == 0 ? 255 : 127);
                CandyUIUtility.setAlphaView(timeLevelStepper, selectedIndex != 0 ? 127 : 255);
                enableDisableStart();
            }
        });

        ((FavouritesTumbleDryerPresenter)presenter).initRapidoLevelStepper(rapidLevelContainer);

        // optionsContainer is pointed at the edit layout's container before the presenter is asked
        // for the options.
        optionsContainer = findViewById(R.id.options_container);
        presenter.getOptions();
        startButtonContainer = findViewById(R.id.start_button);
        // The start and delay containers are assigned only here, which is why enableStart checks
        // them for null.
        startButton = UICommonControls.initStartButton(startButtonContainer, this, this);

        startDelayButtonContainer = findViewById(R.id.startdelay_button);
        delayButton = UICommonControls.initStartDelayButton(startDelayButtonContainer, this, this);
        // Runs once after all three controls exist, so the start controls reflect the initial
        // index-0 selections.
        enableDisableStart();
    }

    @Override
    public void showAddButton(boolean flag) {
        // The add and edit buttons are always shown or hidden together from the same flag.
        addProgramButton.setVisibility(flag? View.VISIBLE : View.GONE);
        editProgramsButton.setVisibility(flag? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

        // Spinners are told apart by identity. Position 0 in any of them re-enables the other two,
        // and any other position disables them. Any other adapter view goes to the superclass
        // handler. Every path then reaches enableDisableStart.
        if (adapterView == dryLevelSpinner) {
            timeLevelSpinner.setEnabled(pos == 0);
            rapidLevelSpinner.setEnabled(pos == 0);
            ((FavouritesTumbleDryerPresenter)presenter).setSelectedDryLevel(pos);
        } else if (adapterView == timeLevelSpinner) {
            dryLevelSpinner.setEnabled(pos == 0);
            rapidLevelSpinner.setEnabled(pos == 0);
            ((FavouritesTumbleDryerPresenter)presenter).setSelectedTimeLevel(pos);
        } else if (adapterView == rapidLevelSpinner) {
            dryLevelSpinner.setEnabled(pos == 0);
            timeLevelSpinner.setEnabled(pos == 0);
            ((FavouritesTumbleDryerPresenter)presenter).setSelectedRapidLevel(pos);
        } else {
            super.onItemSelected(adapterView, view, pos, id);
        }

        enableDisableStart();

    }

    /**
     * Both containers are null until onShowEditingPrograms runs, so an earlier call changes
     * nothing instead of throwing.
     */
    public void enableStart(boolean enable) {
        if (startButtonContainer != null) {
            startButtonContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
        if (startDelayButtonContainer != null) {
            startDelayButtonContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSelectParameterView(String programTitle) {
        // createProgramView is reassigned to the newly loaded step, so later lookups on it search
        // this step's views.
        createProgramView = loadView(R.layout.include_washerdt_favcreate_step3);
        setStepProgramTitle(programTitle);

        TextView selectProgram = (TextView)findViewById(R.id.select_program);
        CandyUIUtility.setFont(selectProgram, this);

    }

    @Override
    public void onParamterChoose(boolean hasDry, boolean hasRapido, boolean hasTime, String programTitle) {
        // Each button sends a fixed parameter type to the presenter: 0 for dry, 1 for time, 2 for
        // rapido. These match the cases in onSelectParameterValue.
        createProgramView = loadView( R.layout.include_tumbledryerdt_favcreate_stepselectparam);
        setStepProgramTitle(programTitle);

        Button dryParameterButton = (Button) createProgramView.findViewById(R.id.button_select_param_dry);
        CandyUIUtility.setFont(dryParameterButton , this);
        dryParameterButton.setOnClickListener(view -> ((FavouritesTumbleDryerPresenter) presenter).selectedUserParamType(0));

        Button timeParameterButton = (Button) createProgramView.findViewById(R.id.button_select_param_time);
        CandyUIUtility.setFont(timeParameterButton, this);
        timeParameterButton.setOnClickListener(view -> ((FavouritesTumbleDryerPresenter) presenter).selectedUserParamType(1));

        Button rapidoParameterButton = (Button) createProgramView.findViewById(R.id.button_select_param_rapido);
        CandyUIUtility.setFont(rapidoParameterButton, this);
        rapidoParameterButton.setOnClickListener(view -> ((FavouritesTumbleDryerPresenter) presenter).selectedUserParamType(2));

        // Buttons for parameters the program lacks are set to GONE, so they take no space rather
        // than leaving gaps.
        rapidoParameterButton.setVisibility(hasRapido? View.VISIBLE : View.GONE);
        timeParameterButton.setVisibility(hasTime? View.VISIBLE : View.GONE);
        dryParameterButton.setVisibility(hasDry? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSelectParameterValue(int paramType, int minlevel, int maxlevel, String programTitle) {
        createProgramView = loadView(R.layout.include_tumbledryerdt_favcreate_stepselectparamvalue);
        setStepProgramTitle(programTitle);

        TextView programParamName = (TextView)createProgramView.findViewById(R.id.program_param_name);
        CandyUIUtility.setFont(programParamName, this);

        RecyclerView paramRecyclerview = (RecyclerView)createProgramView.findViewById(R.id.recyclerview);

        // The list and the stepper share one layout and each case shows one of them. A paramType
        // other than 0, 1 or 2 sets no label and leaves both views as the layout declares them.
        CandyTextStepperView stepperView = (CandyTextStepperView)createProgramView.findViewById(R.id.stepperview);
        // timeLevel is assigned in two cases, so it is not effectively final, and the time case
        // copies it into a final local for its callback.
        int[] timeLevel;
        String[] timeLevelLabels;
        // 0 = dry level, 1 = time level, 2 = rapido
        switch (paramType) {
            // Dry level uses the list and hides the stepper. The list covers minlevel to maxlevel
            // inclusive, and row clicks reach the presenter through the adapter.
            case 0:
                programParamName.setText(R.string.NFC_TD_MODE_DRY_LEVEL);
                paramRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                paramRecyclerview.setAdapter(new DryLevelRecyclerviewAdapter(this, minlevel, maxlevel));
                preselect(0, paramRecyclerview);
                ((FavouritesTumbleDryerPresenter)presenter).initDryLevelsData();

                paramRecyclerview.setVisibility(View.VISIBLE);
                stepperView.setVisibility(View.GONE);
                break;
            // Rapido ignores minlevel and maxlevel, uses the fixed rapido steps, and passes the
            // presenter the chosen stepper index itself.
            case 2:
                programParamName.setText(R.string.NFC_TD_MODE_RAPIDO);
                timeLevel = CandyTumbleDryerDualTech.getRapidoLevel();
                timeLevelLabels = CandyTumbleDryerDualTech.getRapidoLevelLabels(getApplicationContext());
                stepperView.initWithStepsAndLabels(timeLevel, timeLevelLabels, 0, new CandyStepperInterface() {
                    @Override
                    public void onChangedValue(int selectedIndex, View v, int action) {
                        ((FavouritesTumbleDryerPresenter)presenter).setUserCreatedRapidoLevel(selectedIndex);
                    }
                });

                paramRecyclerview.setVisibility(View.GONE);
                stepperView.setVisibility(View.VISIBLE);
                break;
            // Time level passes the step value at the chosen index, not the index. For example, if
            // getTimeLevel returned {30, 60, 90}, choosing index 2 sends 90.
            case 1:
                programParamName.setText(R.string.NFC_TD_MODE_TIME_LEVEL);
                timeLevel = CandyTumbleDryerDualTech.getTimeLevel(minlevel, maxlevel);
                timeLevelLabels = CandyTumbleDryerDualTech.getTimeLevelLabels(getApplicationContext(), minlevel, maxlevel);
                final int[] timeLevelValues = timeLevel;

                stepperView.initWithStepsAndLabels(timeLevel, timeLevelLabels, 0, new CandyStepperInterface() {
                    @Override
                    public void onChangedValue(int selectedIndex, View v, int action) {
                        ((FavouritesTumbleDryerPresenter)presenter).setUserCreatedTimeLevel(timeLevelValues[selectedIndex]);
                    }
                });

                paramRecyclerview.setVisibility(View.GONE);
                stepperView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setStepProgramTitle(String programTitle) {
        // Looks up program_title through the activity rather than createProgramView. It finds
        // whichever program_title view is in the current layout, and throws NullPointerException
        // if there is none.
        TextView selectProgram = (TextView)findViewById(R.id.program_title);
        CandyUIUtility.setFont(selectProgram, this);
        selectProgram.setText(programTitle);
    }

    private void enableDisableStart() {
        // The instanceof check makes this a no-op for any other presenter type. updateStart runs
        // before updateControls.
        if (presenter instanceof FavouritesTumbleDryerPresenter) {
            ((FavouritesTumbleDryerPresenter)presenter).updateStart();
            ((FavouritesTumbleDryerPresenter)presenter).updateControls();
        }
    }

    @Override
    public void onOptionPrepared(ArrayList<HashMap<String, Object>> options, String programTitle) {
        createProgramView = loadView( R.layout.include_tumbledryerdt_favcreate_stepselectoptions);
        setStepProgramTitle(programTitle);

        CandyUIUtility.setFont((TextView)createProgramView.findViewById(R.id.program_param_name), this);

        // optionsContainer is repointed to this step's container, so the cells below go there and
        // not into the edit view's container.
        this.optionsContainer = createProgramView.findViewById(R.id.options_container);
        ArrayList<CellWasherOption> cellGroups = new ArrayList<CellWasherOption>(10);
        // idx grows in step with insertion into cellGroups, so cellGroups.get(index) inside the
        // delegate returns the cell that was tapped.
        Integer idx = 0;
        for (HashMap<String,Object> option : options) {
            final CellWasherOption cellOption = new CellWasherOption(this);
            cellOption.init(option, idx);
            cellOption.delegate = new CandyOptionDelegate() {
                @Override
                public void onSelectedOption(HashMap<String, Object> option, int index) {
                    CellWasherOption cell = (CellWasherOption)cellGroups.get(index);
                    // For each exclusion mask that shares a bit with the tapped option, every
                    // other cell sharing a bit with that mask is unselected. Example: mask 0b0110
                    // and tapped bitmask 0b0010 give 2 > 0. A cell with 0b0100 then gives 4 > 0
                    // and is cleared, while a cell with 0b0001 gives 0 and is kept.
                    for (Integer bitexcl : presenter.getOptionsExclusions()) {
                        if ((bitexcl & ((Integer)option.get("bitmask")).intValue()) > 0) {
                            //this is exclusion
                            for (CellWasherOption option1: cellGroups) {
                                if (option1 != cell) {
                                    if ((bitexcl & ((Integer)option1.dictDef.get("bitmask")).intValue()) > 0) {
                                        //unselect
                                        option1.setSelected(false);
                                    }
                                }
                            }
                        }
                    }

                    // The toggle comes after the exclusions, which skip the tapped cell, so the
                    // tapped cell always flips. The presenter then rebuilds the mask from the
                    // whole cell list.
                    cell.setSelected(!cell.getSelected());
                    presenter.updateOptionsMask(cellGroups);
                }
            };
            // Checked for each cell. A cell is disabled only if it is the best-ironing option and
            // the presenter reports that option disabled; every other cell is explicitly enabled.
            boolean isBestIroningDisabled = ((FavouritesTumbleDryerPresenter)presenter).isBestIroningDisabled();
            if (CandyTumbleDryerDualTech.isOptionBestIroning(cellOption) && isBestIroningDisabled) {
                cellOption.disable();
            } else {
                cellOption.enable();
            }
            cellGroups.add(cellOption);
            this.optionsContainer.addView(cellOption);
            ++idx;
        }

    }

    @Override
    public void onShowRecap(String programTitle, String programParamsTitle, String programOptionsTitle) {
        createProgramView = loadView( R.layout.include_tumbledryerdt_favcreate_steprecap);
        setStepProgramTitle(programTitle);

        TextView recapContainer = (TextView)createProgramView.findViewById(R.id.recap_text_container);
        CandyUIUtility.setFont(recapContainer, this.getApplicationContext());
        // The three titles are joined with newlines into one text. For example, titles "Cotton",
        // "Dry level 2" and "No options" show as three lines.
        String resutling = programTitle + "\n" + programParamsTitle + "\n" + programOptionsTitle;
        recapContainer.setText(resutling);
        CandyUIUtility.setFont((TextView)findViewById(R.id.text_confirrm), this.getApplicationContext());
        findViewById(R.id.recap_confirm).setOnClickListener(view -> {
            // Confirming the recap is the step that asks the presenter to save the custom program.
            presenter.saveCustomProgram();
        });
    }

    @Override
    public void onShowRecapForFlangiaLaunchOnPhone(String programTitle, String programText) {
        createProgramView = loadView( R.layout.activity_tumbledryerdt_favflangia_recap);

        TextView programTitleTextview = (TextView)createProgramView.findViewById(R.id.program_title);
        CandyUIUtility.setFont(programTitleTextview, this.getApplicationContext());
        programTitleTextview.setText(programTitle);

        TextView programDescTextview = (TextView)createProgramView.findViewById(R.id.recap_text_container);
        CandyUIUtility.setFont(programDescTextview, this.getApplicationContext());
        programDescTextview.setText(programText);

        // The delay button opens the delay-start fragment over this recap rather than starting at
        // once.
        createProgramView.findViewById(R.id.startdelay_imagebutton).setOnClickListener(view -> {delayStartForFlangiaPhone();});
        // The next button is disabled on this recap, where starting happens through the start and
        // delay buttons instead.
        onNextButtonEnabled(false);

        TextView delayLabel = findViewById(R.id.startdelay_label);
        CandyUIUtility.setFont(delayLabel, getApplicationContext());

        ImageButton startImageButton = createProgramView.findViewById(R.id.start_imagebutton);
         startImageButton.setOnClickListener(view -> {
             // An immediate start passes 0, the same call onStartedWithDelay makes with the chosen
             // hours.
             presenter.startProgram(0);
         });

         TextView startLabel = findViewById(R.id.start_label);
        CandyUIUtility.setFont(startLabel, getApplicationContext());

    }

    private void delayStartForFlangiaPhone() {
        delayFragment = new DelayStartFragment();
        Bundle bundle = new Bundle();
        // The fragment offers whole hours from 0 to 24, starting at 0. The minutes key is passed
        // as well.
        bundle.putString("delay.fragment.hide.mins", "");
        bundle.putString("delay.fragment.default.value.hours", "0");
        bundle.putString("delay.fragment.hours.value.max", "24");
        bundle.putString("delay.fragment.hours.value.min", "0");
        delayFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is added into delay_entry_point, which must be in the current layout for
        // the add to find its container.
        fragmentTransaction.add(R.id.delay_entry_point, delayFragment);
        fragmentTransaction.commit();

        // The step views and the back button are hidden while the fragment is up. In mode 31,
        // cancelling restores createProgramView and the back button, and starting restores both
        // step views and the back button.
        if (createProgramView != null) {
            createProgramView.setVisibility(View.INVISIBLE);
        }
        if (programEditView != null) {
            programEditView.setVisibility(View.INVISIBLE);
        }
        backButtonContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDelayStartCancel() {
        // In mode 31 the fragment was opened by this class, so it is closed here; every other mode
        // goes to the superclass.
        if (presenter.mode == 31) {
            removeDelayFragment();
            if (createProgramView != null) {
                createProgramView.setVisibility(View.VISIBLE);
            }
            backButtonContainer.setVisibility(View.VISIBLE);
        } else {
            super.onDelayStartCancel();
        }
    }

    @Override
    public void onStartedWithDelay(int hours, int minutes) {
        if (presenter.mode == 31) {
            removeDelayFragment();
            if (createProgramView != null) {
                createProgramView.setVisibility(View.VISIBLE);
            }
            if (programEditView != null) {
                programEditView.setVisibility(View.VISIBLE);
            }
            backButtonContainer.setVisibility(View.VISIBLE);
            // Only the hours reach startProgram; the minutes argument is not passed on.
            presenter.startProgram(hours);
        } else {
            super.onStartedWithDelay(hours, minutes);
        }
    }

    private void preselect(int position, RecyclerView recyclerView) {
    }

    /**
     * Lists dry levels as tappable rows and highlights the selected one. The selection starts at
     * row 0 and lives only in this adapter.
     */
    public class DryLevelRecyclerviewAdapter extends RecyclerView.Adapter<DryLevelViewHolder> {

        private final ArrayList<Integer> model;
        private int selectedIndex = 0;
        private final int minLevel;
        private final int maxLevel;

        public DryLevelRecyclerviewAdapter(TMBL_03_FavouritesTumbleDryerDualTech context, int minLevel, int maxLevel) {
            this.minLevel = minLevel;
            this.maxLevel = maxLevel;
            // The levels are filled inclusively. For example, min 1 and max 4 give [1, 2, 3, 4]
            // and four rows; min above max gives an empty list and zero rows.
            model = new ArrayList<>(20);
            int index = minLevel;
            while (index <= maxLevel) {
                this.model.add(index);
                ++index;
            }
        }

        @Override
        public DryLevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView;
            itemView = TMBL_03_FavouritesTumbleDryerDualTech.this.getLayoutInflater().inflate(R.layout.cell_tddual_drylevel, viewGroup, false);

            return new DryLevelViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DryLevelViewHolder holder, int position) {
            // The label is indexed by the level value, not the row position. With min 1, row 0
            // shows dryLevelLabels[1], so the label array must reach index maxLevel.
            int model = this.model.get(position);
            String[] dryLevelLabels = CandyTumbleDryerDualTech.getDryLevelLabels(getApplicationContext());
            String description = dryLevelLabels[model];

            holder.textDescription.setText(description);

            // A result of -1 means no icon, and clearing the drawable stops a recycled row from
            // keeping the previous row's icon.
            int id = CandyTumbleDryerDualTech.dryIconWithValue(model);
            if (id != -1) {
                Glide.with(getApplicationContext()).load(id).into(holder.imageIcon);
            } else {
                holder.imageIcon.setImageDrawable(null);
            }

            // A new listener captures this row's position on every bind. Since
            // notifyDataSetChanged rebinds all rows, the captured positions stay current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // In mode 2 the click only records the user-created level and moves the
                    // highlight. The presenter gets the row position, not the level value.
                    if (TMBL_03_FavouritesTumbleDryerDualTech.this.presenter.mode == 2) {
                        ((FavouritesTumbleDryerPresenter)TMBL_03_FavouritesTumbleDryerDualTech.this.presenter).setUserCreatedDryLevel(position);
                        DryLevelRecyclerviewAdapter.this.selectedIndex = position;
                        notifyDataSetChanged();
                    } else {
                        ((FavouritesTumbleDryerPresenter)TMBL_03_FavouritesTumbleDryerDualTech.this.presenter).setSelectedDryLevel(position);

                        // Outside mode 31, row 0 re-enables the time and rapid steppers and any
                        // other row disables them at alpha 127. The row position, not the level
                        // value, decides this, so with min 1 the first row is level 1.
                        if (TMBL_03_FavouritesTumbleDryerDualTech.this.presenter.mode != 31) {
                            TMBL_03_FavouritesTumbleDryerDualTech.this.timeLevelStepper.setUserEnabled(position == 0);
                            TMBL_03_FavouritesTumbleDryerDualTech.this.rapidLevelStepper.setUserEnabled(position == 0);

                            CandyUIUtility.setAlphaView(timeLevelStepper, position == 0 ? 255 : 127);
                            CandyUIUtility.setAlphaView(rapidLevelStepper, position != 0 ? 127 : 255);

                        }

                        DryLevelRecyclerviewAdapter.this.selectedIndex = position;
                        notifyDataSetChanged();
                        enableDisableStart();
                        // In mode 31 any dry-level pick makes the next button available.
                        if (presenter.mode == 31) {
                            onNextButtonEnabled(true);
                        }
                    }
                }
            });

            // The selected row is drawn fully opaque. The others get 255 / 2 = 127.5, which
            // setAlpha truncates to 127.
            if (position == this.selectedIndex) {
                holder.setAlpha(255d);
            } else {
                holder.setAlpha(255d / 2d);
            }

        }

        @Override
        public int getItemCount() {
            return this.model.size();
        }
    }

    private class DryLevelViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageIcon;
        public final TextView textDescription;

        public DryLevelViewHolder(View itemView) {
            super(itemView);
            this.imageIcon = itemView.findViewById(R.id.cell_icon);
            this.textDescription = itemView.findViewById(R.id.cell_text);
            // The font is applied once when the holder is created, not on every bind.
            CandyUIUtility.setFont(this.textDescription, TMBL_03_FavouritesTumbleDryerDualTech.this.getApplicationContext());
        }

        public void setAlpha(double alpha) {
            // The cast truncates toward zero, so 127.5 becomes 127.
            int a = (int)alpha;
            CandyUIUtility.setAlpha(imageIcon, a);
            CandyUIUtility.setAlphaText(textDescription, a);
        }
    }

    /**
     * Assigned in onShowEditingPrograms. The dry adapter's click handler also reads the two
     * steppers whenever the mode is neither 2 nor 31.
     */
    private RecyclerView recyclerViewDry;
    private CandyTextStepperView timeLevelStepper;
    private CandyTextStepperView rapidLevelStepper;

    /**
     * Compared by identity in onItemSelected to route a selection to the matching presenter
     * setter.
     */
    private Spinner dryLevelSpinner;
    private Spinner timeLevelSpinner;
    private Spinner rapidLevelSpinner;

}
