/*
 * Shows a washing program and lets the user edit a working copy of the washer's current
 * washing-cycle command, covering temperature, spin, soil, steam, dry, options, extra dose, dose
 * suggestions and favourites. onCreateView loads the washer and its consumable level, and
 * onViewCreated copies the washer's command into the clone unless one was set beforehand. It then
 * binds the views, wires the listeners in fillUI and calls updateUI, which rebuilds every area
 * from the clone. Edits reach the clone through ProgramListener callbacks, or arrive as a new
 * clone through onActivityResult, the tablet type picker and onCommandUpdated, each followed by a
 * rebuild. The clone is handed back to the washer only through updateState.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.washer.axibianca.adapter.AbBaloonOptionAdapter;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.interfaces.NextWashingCommandListener;
import it.pelralix.core.washer.axibianca.manager.DataPersistence;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.ConsumableLevel;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.ProgramItem;
import it.pelralix.core.washer.axibianca.model.ProgramOption;
import it.pelralix.core.washer.axibianca.model.ProgramSettingParameter;
import it.pelralix.core.washer.axibianca.model.VisualProgramOption;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.services.reminder.FavouriteAndMostUsedService;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbAutodoseActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbAutodoseSuggestionActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramTabbedActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramTypeSelectionActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbProgramSettingsFragment;
import it.pelralix.core.washer.axibianca.ui.dialog.AbProgramTypeSelectionDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The Fragment for Bianca appliance's edit program.
 */
public class AbProgramFragment extends AbFragment implements NextWashingCommandListener
{
    /**
     * Bundle key under which showSuggestion passes the computed liquid dose to the suggestion
     * screen.
     */
    public static final String DOSE_SUGGESTION_LIQUID_VALUE = "DOSE_SUGGESTION_LIQUID_VALUE";
    public static final String DOSE_SUGGESTION_SOLID_VALUE = "DOSE_SUGGESTION_SOLID_VALUE";
    /**
     * Hygiene threshold in degrees: below it handleHygieneVisibility clears option bit 2, and
     * getLiquidDoseValue suggests liquid only up to and including it.
     */
    public static final int HYGIENE_MIN_TEMPERATURE = 60;
    /**
     * Request code for the program list; onActivityResult treats it the same as 107, the code
     * askForProgramType uses on phones.
     */
    public static final int PROGRAM_REQUEST_CODE = 101;
    /**
     * Request code whose OK result makes onActivityResult reload the clone from the washer's
     * editing command and redraw.
     */
    public static final int OPTIONS_REQUEST_CODE = 105;

    /**
     * Root of the inflated layout; every findViewById in this fragment goes through it, so it must
     * be set before any fill method runs.
     */
    protected View mView;
    /**
     * Read once in onCreateView; updateUI uses it only for the softener and detergent on/off
     * texts.
     */
    protected ConsumableLevel mConsumableLevel;
    private TextView mTemperature;
    private TextView mSpin;
    private TextView mSoil;
    private RatingBar mRatingBar;
    private View mDoseSuggestionView;
    private View mSolidDoseIcon;
    private View mLiquidDoseIcon;
    private TextView mSolidDoseText;
    private TextView mLiquidDoseText;
    private TextView detergentTitleText;
    private TextView softenerTitleText;
    private TextView mDry;
    private TextView mSteam;

    /**
     * Working copy edited on this screen. Every fill method reads it, and several write to it:
     * zoom, dry, spin, soil, temperature and option bits. It stays null until onViewCreated unless
     * setWashingCycleCommandClone ran first.
     */
    private Command mWashingCycleCommandClone;
    private RecyclerView mOptionsContainer;
    /**
     * Shared by the steam, options and extra-dose areas; callers clear it before refilling because
     * fillOptionsList and addExtraDose only append.
     */
    private AbBaloonOptionAdapter mOptionsAdapter;
    /**
     * Maps each soil label to its level in insertion order, so the settings dialog lists levels in
     * program order and the chosen label can be turned back into a number.
     */
    private Map<String, Integer> mSoilMap = new LinkedHashMap<>();
    /**
     * Maps each steam label to its steam level; rebuilt on every fillSteamList call and read by
     * the steam click callback.
     */
    private Map<String, Integer> mSteamMap = new LinkedHashMap<>();
    /**
     * Set by handleHygieneVisibility to whether the clone's temperature is at least
     * HYGIENE_MIN_TEMPERATURE.
     */
    private boolean mHygieneVisible = true;
    private Preferences mPreferences;

    private ProgramListener mProgramListener;
    private Washer mWasher;
    /**
     * Program type, -1 until set. 0 hides the dry area and makes fillDryList return early, values
     * above 0 show the dry area, 2 hides the autodose and dose suggestion bars, and only values
     * below 1 let the steam area show.
     */
    private int mProgramType = -1;

    /**
     * Sets the listener and type straight on the new instance instead of through an arguments
     * bundle.
     */
    public static AbProgramFragment newInstance(ProgramListener programListListener, int programType)
    {
        AbProgramFragment programFragment = new AbProgramFragment();
        programFragment.setProgramListener(programListListener);
        programFragment.setProgramType(programType);
        return programFragment;
    }

    public void setProgramListener(ProgramListener programListListener)
    {
        mProgramListener = programListListener;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Relies on mWasher, which onCreateView sets before the fragment resumes.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_edit_command", mWasher.serialNumber);
    }

    /**
     * Passes the clone to the washer as its washing-cycle command; called by the confirm button
     * and, on tablets, after an options result.
     */
    private void updateState()
    {
        mWasher.setWashingCycleCommand(mWashingCycleCommandClone);
    }

    /**
     * Clears only the first option mask and leaves optionsMask2 as it is; called after a program
     * type change so the previous program's options are not carried over.
     */
    private void resetOptionsList()
    {
        mWashingCycleCommandClone.optionMask = 0;
    }

    /**
     * Running: lists the washer's options whose bits are all set in the live mask, which is the
     * last bitmask or, in demo mode, the washer command's optionMask. Example: an option with
     * bitmask 4 against mask 6 gives 4 & 6 = 4, so it is shown selected. Not running: tests each
     * program option against optionMask | optionsMask2. An option with bitmask 0 passes that test
     * for any mask.
     */
    private void fillOptionsList(final Program program)
    {
        List<VisualProgramOption> options = new ArrayList<>();

        int cloneOptions = mWashingCycleCommandClone.optionMask | mWashingCycleCommandClone.optionsMask2;

        if (((AbActivity) getActivity()).isRunning()) {
            ArrayList<HashMap<String, Object>> optionsForProgram = ((AbActivity) getActivity()).getWasher().getOptions();

            int currentProgramOption = !it.pelralix.core.CandyApplication.isDemo(getActivity()) ? ((AbActivity) getActivity()).getWasher().getLastBitmask() : ((AbActivity) getActivity()).getWasher().getWashingCycleCommand().optionMask;

            for (HashMap<String, Object> hashMapElement : optionsForProgram) {
                String optionName = hashMapElement.get("name").toString();
                ProgramOption programOption = new ProgramOption(optionName, hashMapElement);
                int bitmaskValue = programOption.getBitmaskValue();

                if ((bitmaskValue & currentProgramOption) == bitmaskValue) {
                    VisualProgramOption visualProgramOption = new VisualProgramOption(new ProgramOption(optionName, hashMapElement));
                    visualProgramOption.setSelected(true);
                    options.add(visualProgramOption);
                }
            }
        } else {
            List<HashMap<String, Object>> optionsForProgram = mWasher.getOptionsForProgram(program);

            for (HashMap<String, Object> hashMapElement : optionsForProgram) {
                String optionName = hashMapElement.get("name").toString();
                ProgramOption programOption = new ProgramOption(optionName, hashMapElement);
                VisualProgramOption visualProgramOption = new VisualProgramOption(programOption);

                boolean visible = (visualProgramOption.getBitmaskValue() & cloneOptions) == visualProgramOption.getBitmaskValue();
                // When optionsMask2 is 1, type-4 options are listed and selected regardless of the
                // combined mask.
                boolean zelig = mWashingCycleCommandClone.optionsMask2 == 1 && visualProgramOption.getType() == 4;

                if ((visible
                        //quando option mask2 == 0, ottengo una stringa bitmask che indica quali opzioni sono attive, e facendo & con la bitmask visuale, ottengo le opzioni visibili
                        //devo renderlo tale da far vedere solo le options quando optionmask2 == 0
                        && mWashingCycleCommandClone.optionsMask2 == 0)
                        || zelig) {
                    if (zelig) {
                        visualProgramOption.setSelected(true);
                    } else {
                        visualProgramOption.setSelected(visible);
                    }

                    options.add(visualProgramOption);
                }
            }
        }

        //if optionMask is 0, no program options should be visible so we hide options container
        mOptionsContainer.setVisibility(mWashingCycleCommandClone.optionMask == 0 ? View.GONE : View.VISIBLE);
        // Appends to whatever the adapter already holds, so a caller that skips clearing it gets
        // duplicates.
        mOptionsAdapter.add(options);
    }

    /**
     * Running: reads the steam steps of the washer's own command program rather than the argument
     * and keeps only the step matching the live steam value. Not running: keeps the step whose
     * mapped value equals the clone's steam, and matching it clears zoom and dry on the clone.
     * Because updateUI calls this before fillDryList, the dry area then sees dry 0.
     */
    private void fillSteamList(final Program program)
    {
        List<VisualProgramOption> options = new ArrayList<>();
        List<Integer> programSteamSteps;

        if (((AbActivity) getActivity()).isRunning()) {
            programSteamSteps = mWasher.getWashingCycleCommand().getProgram().getSteamStepsStringIDs();
            for (Integer steam : programSteamSteps) {
                if (Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.containsKey(steam)) {
                    int value = Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.get(steam);
                    if (value > 0) {
                        boolean selected = value == ((AbActivity) getActivity()).getWasher().getSteam();

                        if (selected) {
                            ProgramItem item = new ProgramItem(getString(steam));
                            VisualProgramOption visualProgramOption = new VisualProgramOption(2, item);
                            visualProgramOption.setName(getString(steam));
                            visualProgramOption.setValue(Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.get(steam));
                            visualProgramOption.setSelected(selected);
                            options.add(visualProgramOption);
                        }
                    }
                }
            }
        } else {
            programSteamSteps = program.getSteamStepsStringIDs();
            for (Integer steam : programSteamSteps) {
                if (Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.containsKey(steam)) {
                    int value = Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.get(steam);
                    if (value > 0) {
                        boolean selected = value == mWashingCycleCommandClone.getSteam();

                        if (selected) {
                            ProgramItem item = new ProgramItem(getString(steam));
                            VisualProgramOption visualProgramOption = new VisualProgramOption(2, item);
                            visualProgramOption.setName(getString(steam));
                            visualProgramOption.setValue(Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.get(steam));
                            visualProgramOption.setSelected(selected);

                            //unset the zoom button if steam is selected
                            if (visualProgramOption.getValue() != 0) {
                                mWashingCycleCommandClone.setZoom(false);
                                //also unset dry level
                                mWashingCycleCommandClone.setDry(0);
                            }

                            options.add(visualProgramOption);
                        }
                    }
                }
            }
        }

        if (!options.isEmpty()) {
            mOptionsContainer.setVisibility(mOptionsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }

        //try to create a LinkedHashMap containing mapping between string labels and numbers
        mSteamMap = new LinkedHashMap<>();
        for (Integer i : programSteamSteps) {
            mSteamMap.put(getString(i), AbAssistedWashingResultFragment.getSteamLevel(i));
        }

        // A single label gets a "no steam" entry with level 0 added so steam can be switched off.
        // If that single label already is the "no steam" text, put only overwrites its level with
        // 0 and the map keeps one entry.
        if (mSteamMap.keySet().size() > 0) {
            if (mSteamMap.keySet().size() == 1) {
                //sometimes label "no steam" is absent, we might need to manually add this to
                //the map with value zero, since it must be possible to disable steam
                mSteamMap.put(getString(R.string.CNY_NO_STEAM), 0);
            }

            //if only one value is available, don't display the steam setting
            mView.findViewById(R.id.steam_area_new).setVisibility(mProgramType < 1 && mSteamMap.keySet().size() > 1 ? View.VISIBLE : View.GONE);
            //this generates a text setting for the settings dialog
            mView.findViewById(R.id.steam_area_new).setOnClickListener(v -> {
                // The chosen label is mapped back to its level through mSteamMap; the callback
                // itself only writes the clone.
                mProgramListener.settings(buildSteamSettingParameter(new ArrayList<>(mSteamMap.keySet())), res -> {
                    mWashingCycleCommandClone.setSteam(Integer.valueOf(mSteamMap.get(res)));
                });
            });
            mView.findViewById(R.id.steam_area_new).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.candy_color2));
            mView.findViewById(R.id.steam_area_new).setBackgroundResource(R.drawable.rounded_box);
            mView.findViewById(R.id.current_steam_icon).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the area's space in the layout, unlike GONE.
            mView.findViewById(R.id.steam_area_new).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Registers a copy of the clone as the washer's editing command and hands that same copy to
     * the listener on click, so edits made on the dry options screen land on the object the washer
     * holds. Running: shows only the live dry level if it is positive. Not running: lists every
     * dry step with a positive value and picks the one to display.
     */
    private void fillDryList(final Program program)
    {
        LinearLayout dryLayout = (LinearLayout) mView.findViewById(R.id.dry_area_new);
        mWasher.setEditingWashingCycleCommand(mWashingCycleCommandClone);
        Command mWashingCycleCommand = new Command(mWashingCycleCommandClone);
        mWasher.setEditingWashingCycleCommand(mWashingCycleCommand);
        dryLayout.setOnClickListener(view -> {
            mProgramListener.options(mProgramType, "D", mWashingCycleCommand);
        });

        // Type -1 hides the area but still goes on to build options; only type 0 returns here.
        if (mProgramType > 0) {
            dryLayout.setVisibility(View.VISIBLE);
        } else {
            dryLayout.setVisibility(View.GONE);
        }
        if (mProgramType == 0) {
            return;
        }
        List<VisualProgramOption> options = new ArrayList<>();

        if (((AbActivity) getActivity()).isRunning()) {
            int currentDry = ((AbActivity) getActivity()).getWasher().getDryT();
            if (currentDry > 0) {
                ProgramItem visualProgramOption = new ProgramItem(AbAssistedWashingResultFragment.getDryLevel(getActivity(), ((AbActivity) getActivity()).getWasher().getDryT()));
                VisualProgramOption option = new VisualProgramOption(1, visualProgramOption);
                option.setSelected(true);
                options.add(option);
            }
        } else {
            List<Integer> availableDries = program.getDryStepsStringIDs();

            int lastAvailableDry = 0;
            for (Integer dry : availableDries) {
                if (Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.containsKey(dry)) {
                    int value = Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.get(dry);
                    if (value > 0) {
                        boolean selected = value == mWashingCycleCommandClone.getDry();
                        if (lastAvailableDry == 0 || selected) {
                            //remember the first available value, or the currently active one
                            lastAvailableDry = dry;
                        }

                        ProgramItem visualProgramOption = new ProgramItem(getString(dry));
                        VisualProgramOption option = new VisualProgramOption(1, visualProgramOption);
                        option.setName(getString(dry));
                        mDry.setText(getString(dry));
                        option.setValue(Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.get(dry));
                        option.setSelected(selected);

                        //unset the zoom button if dry is selected
                        if (option.getValue() != 0) {
                            mWashingCycleCommandClone.setZoom(false);
                        }

                        options.add(option);
                    }
                }
            }

            //if we found an active level we select it, otherwise we select the remembered value
            if (lastAvailableDry > 0 && (mWashingCycleCommandClone.getDry() > 0 || mProgramType == 1 || mProgramType == 2)) {
                try {
                    mDry.setText(getString(lastAvailableDry));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ((AbActivity) getActivity()).getCommand().setDry(Program.BIANCA_DRY_LABEL_TO_VALUE_MAP.get(lastAvailableDry));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!options.isEmpty()) {
            // With a single level the area is not clickable, and that level is forced onto the
            // activity's command.
            if (options.size() == 1) {
                //with a single available value the dry setting can't be changed,
                //so the option button is disabled
                dryLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                mView.findViewById(R.id.current_dry_icon).setVisibility(View.INVISIBLE);
                dryLayout.setOnClickListener(null);

                //set the only available value for dry
                ((AbActivity) getActivity()).getCommand().setDry(((VisualProgramOption) options.get(0)).getValue());
            } else {
                // Re-registers the same handler set at the top, since the single-option path above
                // clears it.
                dryLayout.setOnClickListener(view -> {
                    mProgramListener.options(mProgramType, "D", mWashingCycleCommand);
                });
                dryLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.candy_color2));
                dryLayout.setBackgroundResource(R.drawable.rounded_box);
                mView.findViewById(R.id.current_dry_icon).setVisibility(View.VISIBLE);
            }
        } else {
            dryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the extra-dose step whose mapped value equals the clone's extra dose, as a type-3
     * option appended to the shared adapter. Steps without a positive value are skipped.
     */
    private void addExtraDose(final Program program)
    {
        List<Integer> programExtraDoseValues = program.getExtraDoseStepsStringIDs();
        List<VisualProgramOption> options = new ArrayList<>();

        for (Integer sequestering : programExtraDoseValues) {
            if (Program.BIANCA_EXTRADOSE_LABEL_TO_VALUE_MAP.containsKey(sequestering)) {
                int value = Program.BIANCA_EXTRADOSE_LABEL_TO_VALUE_MAP.get(sequestering);
                if (value > 0) {
                    boolean selected = value == mWashingCycleCommandClone.getExtraDose();

                    if (selected) {
                        ProgramItem programItem = new ProgramItem(getString(sequestering));
                        VisualProgramOption visualProgramOption = new VisualProgramOption(3, programItem);
                        visualProgramOption.setName(getString(sequestering));
                        visualProgramOption.setValue(Program.BIANCA_EXTRADOSE_LABEL_TO_VALUE_MAP.get(sequestering));
                        visualProgramOption.setSelected(selected);

                        options.add(visualProgramOption);
                    }
                }
            }
        }

        if (!options.isEmpty()) {
            mOptionsAdapter.add(options);
            mOptionsContainer.setVisibility(mOptionsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Custom-area programs offer all spin steps unless spin is hidden, while other programs offer
     * only the default speed. When running, only the live spin speed is kept, because the
     * condition reads as (running && matches) || !running. Integer.decode treats a leading 0 as
     * octal and a 0x prefix as hex.
     */
    private void fillSpinList(Program program)
    {
        List<String> programSpinSteps = new ArrayList<>();
        LinearLayout spinLayout = (LinearLayout) mView.findViewById(R.id.spin_area_new);

        if (program.shouldHideSpin()) {
            spinLayout.setVisibility(View.GONE);
        } else {
            spinLayout.setVisibility(View.VISIBLE);
        }
        if (program.isCustomArea(getActivity())) {
            if (!program.shouldHideSpin())
                programSpinSteps = new ArrayList<>(Arrays.asList(program.spinSteps()));
        } else {
            programSpinSteps.add(String.valueOf(program.defaultSpinSpeed));
        }

        List<ProgramItem> options = new ArrayList<>();
        for (String spin : programSpinSteps) {
            ProgramItem visualProgramOption = new ProgramItem(spin);
            boolean selected = Integer.decode(spin).intValue() == mWashingCycleCommandClone.spinSpeed;
            visualProgramOption.setSelected(selected);

            if (((AbActivity) getActivity()).isRunning() && visualProgramOption.getName().equals(String.valueOf(((AbActivity) getActivity()).getWasher().getSpinSpeed())) || !((AbActivity) getActivity()).isRunning()) {
                options.add(visualProgramOption);
            }

        }

        //a single available value is selected automatically
        if (options.size() == 1) {
            ProgramItem visualProgramOption = options.get(0);
            visualProgramOption.setSelected(true);
            mWashingCycleCommandClone.spinSpeed = Integer.parseInt(visualProgramOption.getName());
        }

        // Clickability depends on the program's full spin list, not on the filtered options, so a
        // non-custom program with several steps stays clickable.
        if (mWashingCycleCommandClone.getProgram().spinSteps().length > 1) {
            spinLayout.setOnClickListener(v -> {
                mProgramListener.settings(buildSpinSettingParameter(), res -> {
                    mWashingCycleCommandClone.spinSpeed = Integer.valueOf(res);
                });
            });
            spinLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.candy_color2));
            spinLayout.setBackgroundResource(R.drawable.rounded_box);
            mView.findViewById(R.id.current_spin_icon).setVisibility(View.VISIBLE);
        } else {
            spinLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            mView.findViewById(R.id.current_spin_icon).setVisibility(View.INVISIBLE);
            spinLayout.setOnClickListener(null);
        }
    }

    /**
     * Offers every program spin step with the clone's current speed preselected, in rpm. The
     * settings fragment is created only to name the logged screen.
     */
    private ProgramSettingParameter buildSpinSettingParameter()
    {
        ProgramSettingParameter settingParam = new ProgramSettingParameter(
                mWashingCycleCommandClone.getProgram().spinSteps(),
                String.valueOf(mWashingCycleCommandClone.spinSpeed));
        settingParam.setUnitMeasure(getString(R.string.WM_RAPIDO_RPM));

        settingParam.setLabel(getString(R.string.CNY_SELECTED_CONTROLLER_SPIN_TITLE_SCROLLER));

        FirebaseAnalyticsManager.INSTANCE.logPage(new AbProgramSettingsFragment(), "washer_edit_spin", mWasher.serialNumber);

        return settingParam;
    }

    /**
     * Levels 1 to 3 have labels; any other level, such as the 255 set in updateUI, yields an empty
     * string, which fillSoilLevel uses to hide the soil area.
     */
    private String getSoilLabel(int value)
    {
        switch (value) {
            case 1:
                return getString(R.string.WM_ALC_DIRTY_NOT_THAT_MUCH);
            case 2:
                return getString(R.string.WA_ALC_DIRTY_NORMAL);
            case 3:
                return getString(R.string.WA_ALC_DIRTY_VERY);
        }

        return "";
    }

    /**
     * Custom-area programs offer every level from minimum to maximum inclusive, so 1 and 3 give
     * [1, 2, 3]; other programs offer only the default. The area's visibility is set per item, so
     * the last level's label decides it. If the minimum exceeds the maximum the list is empty and
     * the area is neither changed nor clickable.
     */
    private void fillSoilLevel(Program program)
    {
        List<Integer> programSoilLevelSteps = new ArrayList<>();
        if (program.isCustomArea(getActivity())) {
            for (int i = program.minimumSoilLevel; i <= program.maximumSoilLevel; i++)
                programSoilLevelSteps.add(i);
        } else {
            programSoilLevelSteps.add(program.defaultSoilLevel);
        }

        List<ProgramItem> options = new ArrayList<>();

        for (Integer soilLevel : programSoilLevelSteps) {
            boolean selected = (soilLevel.intValue() == mWashingCycleCommandClone.soilLevel);
            String label = getSoilLabel(soilLevel);

            mView.findViewById(R.id.soil_area_new).setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
            ProgramItem visualProgramOption = new ProgramItem(label);
            visualProgramOption.setIndex(soilLevel);
            visualProgramOption.setSelected(selected);

            // Reads as (running && index equals the washer's soil level) || !running, so a running
            // washer shows only its live soil level.
            if (((AbActivity) getActivity()).isRunning() && visualProgramOption.getIndex() == ((Washer) (((AbActivity) getActivity()).getWasher())).soilLevel || !((AbActivity) getActivity()).isRunning()) {
                options.add(visualProgramOption);
            }
        }

        //a single available value is selected automatically
        if (options.size() == 1) {
            ProgramItem visualProgramOption = options.get(0);
            visualProgramOption.setSelected(true);
            mWashingCycleCommandClone.soilLevel = visualProgramOption.getIndex();
        }

        //try to create a LinkedHashMap containing mapping between string labels and numbers
        mSoilMap = new LinkedHashMap<>();
        // Levels without a label all share the empty key, and only the last one survives in the
        // map.
        for (ProgramItem programItem : options) {
            mSoilMap.put(programItem.getName(), programItem.getIndex());
        }

        // A single mapped label leaves the area inert with a transparent background.
        if (mSoilMap.keySet().size() > 1) {
            //the soil setting can be changed only if more than one value is available
            mView.findViewById(R.id.soil_area_new).setOnClickListener(v -> {
                mProgramListener.settings(buildSoilSettingParameter(new ArrayList<>(mSoilMap.keySet())), res -> {
                    mWashingCycleCommandClone.soilLevel = Integer.valueOf(mSoilMap.get(res));
                });
            });
            mView.findViewById(R.id.soil_area_new).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.candy_color2));
            mView.findViewById(R.id.soil_area_new).setBackgroundResource(R.drawable.rounded_box);
            mView.findViewById(R.id.current_soil_icon).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.soil_area_new).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            mView.findViewById(R.id.current_soil_icon).setVisibility(View.INVISIBLE);
            mView.findViewById(R.id.soil_area_new).setOnClickListener(null);
        }
    }

    /**
     * Lists the labels in map order with the label of the clone's current level preselected; an
     * unlabelled level preselects the empty string.
     */
    private ProgramSettingParameter buildSoilSettingParameter(List<String> frontendValues)
    {
        ProgramSettingParameter settingParam = new ProgramSettingParameter(
                frontendValues.toArray(new String[frontendValues.size()]),
                getSoilLabel(mWashingCycleCommandClone.soilLevel));

        settingParam.setLabel(getString(R.string.NFC_VOICE_CONTROL_SELECT_SOIL));

        FirebaseAnalyticsManager.INSTANCE.logPage(new AbProgramSettingsFragment(), "washer_edit_soil", mWasher.serialNumber);

        return settingParam;
    }

    /**
     * Preselects the steam label of the clone's current level, falling back to the "no steam"
     * text; setSmaller applies to this dialog only.
     */
    private ProgramSettingParameter buildSteamSettingParameter(List<String> frontendValues)
    {
        ProgramSettingParameter settingParam = new ProgramSettingParameter(
                frontendValues.toArray(new String[frontendValues.size()]),
                AbAssistedWashingResultFragment.getSteamLevel(getActivity(), mWashingCycleCommandClone.getSteam(), getString(R.string.CNY_NO_STEAM)));

        settingParam.setLabel(getString(R.string.WASHER_STEAM));
        settingParam.setSmaller(true);

        FirebaseAnalyticsManager.INSTANCE.logPage(new AbProgramSettingsFragment(), "washer_edit_steam", mWasher.serialNumber);

        return settingParam;
    }

    /**
     * Refreshes the star from stored favourites and re-registers the click handler; it is called
     * from both fillUI and updateUI, so each rebuild replaces the listener. In demo mode a click
     * only shows an alert. Otherwise the favourite lookup uses the clone's program name and the
     * washer uid.
     */
    private void initFavoriteButton()
    {
        toggleFavoriteButtonStatus(null);

        TextView favorite = (TextView) mView.findViewById(R.id.favorite);
        favorite.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mView.findViewById(R.id.favorite).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (CandyApplication.isDemo(getContext())) {
                    DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog,
                            getString(R.string.GEN_ALERT),
                            CandyStringUtility.internationalize(getActivity(), R.string.GEN_DEMO_MODE,
                                    new String[0]),
                            getString(R.string.GEN_OK), null, true);
                } else {
                    //update favorite command in remote
                    //add the program if it isn't a favorite yet, otherwise ask to update it
                    if (FavouriteAndMostUsedService.getFavourite(mWashingCycleCommandClone.getProgramName(), mWasher.uid, getContext()) == null) {
                        DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog,
                                getString(R.string.GEN_ALERT),
                                CandyStringUtility.internationalize(getActivity(), R.string.WM_RAPIDO_PROGRAM_ADDED, new String[0]),
                                getString(R.string.GEN_OK),
                                view1 -> updateFavourite(), true);
                    } else {
                        DialogHelper.showDoubleActionCustomDialog(getActivity(), getString(R.string.GEN_ALERT),
                                CandyStringUtility.internationalize(getActivity(), R.string.WM_RAPIDO_UPDATE_FAVORITES,
                                        new String[0]),
                                CandyStringUtility.internationalize(getActivity(), R.string.GEN_CANCEL, new String[0]),
                                CandyStringUtility.internationalize(getActivity(), R.string.GEN_OK, new String[0]),
                                null,
                                // on OK tap
                                view1 -> updateFavourite());
                    }
                }
            }
        });
    }

    /**
     * Saves the activity's command rather than the clone. The listener methods return Kotlin Unit,
     * for which null is returned, and only errors give visible feedback; the star is not refreshed
     * here.
     */
    public void updateFavourite()
    {
        FavouriteAndMostUsedService.createOrUpdate(((AbActivity) getActivity()).getCommand(), mWasher.uid, new FavouriteAndMostUsedService.Listener()
        {
            @Override
            public Unit success()
            {
                return null;
            }

            @Override
            public Unit error()
            {
                ((AbActivity) getActivity()).showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST);
                return null;
            }
        });
    }

    /**
     * A null argument means "work it out": the star is lit when any stored favourite has the
     * clone's program name, compared ignoring case, and the loop stops at the first match. A
     * non-null value is used as given.
     */
    public void toggleFavoriteButtonStatus(Boolean selected)
    {
        if (selected == null) {
            selected = false;
            List<CandyFavourite> favouritePrograms = DataPersistence.getFavouritePrograms(getActivity());

            for (CandyFavourite favourite : favouritePrograms) {
                if (favourite.getProgram().name.equalsIgnoreCase(mWashingCycleCommandClone.getProgram().name)) {
                    selected = true;
                    break;
                }
            }
        }

        ImageView favoriteButton = (ImageView) mView.findViewById(R.id.favorite_button);
        favoriteButton.setSelected(selected);
        favoriteButton.setImageResource(favoriteButton.isSelected() ?
                R.drawable.ic_star : R.drawable.ic_star_border);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 107 comes from askForProgramType on phones. The new type comes from the EXTRA_TYPE
        // extra, and the clone becomes a copy of the editing command the selection screen left on
        // the washer.
        if ((requestCode == 107 || requestCode == PROGRAM_REQUEST_CODE) && resultCode == Activity.RESULT_OK && data != null) {
            mProgramType = data.getExtras().getInt("EXTRA_TYPE");
            mWashingCycleCommandClone = new Command(mWasher.getEditingWashingCycleCommand());
            resetOptionsList();
            updateUI();
            toggleFavoriteButtonStatus(null);
        } else if (requestCode == OPTIONS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Takes the editing command object itself rather than a copy, so later clone edits
            // also change the washer's editing command.
            mWashingCycleCommandClone = mWasher.getEditingWashingCycleCommand();
            if (!Utility.isPhone(getActivity())) {
                updateState();
            }

            // Clears the adapter so the refills below do not append to old items; updateUI then
            // clears and refills them once more.
            mOptionsAdapter.setArrayList(new ArrayList<>());

            fillSteamList(mWashingCycleCommandClone.getProgram());
            fillOptionsList(mWashingCycleCommandClone.getProgram());
            fillDryList(mWashingCycleCommandClone.getProgram());
            addExtraDose(mWashingCycleCommandClone.getProgram());
            updateUI();
        }
    }

    /**
     * Only inflates and loads shared state. View binding waits for onViewCreated, where mView is
     * already set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.washing_programme_fragment, container, false);
        mPreferences = Preferences.getInstance(getActivity());

        mWasher = CandyDataManager.getInstance(getActivity()).getAxiBiancaWasher();
        mConsumableLevel = mWasher.getConsumableLevel();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // A clone injected through setWashingCycleCommandClone before this point is kept instead
        // of being copied from the washer.
        if (mWashingCycleCommandClone == null) {
            mWashingCycleCommandClone = new Command(mWasher.getWashingCycleCommand());
        }

        mTemperature = (TextView) mView.findViewById(R.id.current_temperature_new);
        mSpin = (TextView) mView.findViewById(R.id.current_spin_new);
        mSoil = (TextView) mView.findViewById(R.id.current_soil_new);
        mDry = (TextView) mView.findViewById(R.id.current_dry_new);
        mSteam = (TextView) mView.findViewById(R.id.current_steam_new);
        mLiquidDoseIcon = mView.findViewById(R.id.autodose_liquid_suggestion_img);
        mSolidDoseIcon = mView.findViewById(R.id.autodose_solid_suggestion_img);
        mLiquidDoseText = (TextView) mView.findViewById(R.id.autodose_liquid_suggestion_text);
        mSolidDoseText = (TextView) mView.findViewById(R.id.autodose_solid_suggestion_text);
        detergentTitleText = (TextView) mView.findViewById(R.id.detergent_title_textView);
        softenerTitleText = (TextView) mView.findViewById(R.id.softener_title_textView);
        mDoseSuggestionView = mView.findViewById(R.id.autodose_suggestion_bar);
        mRatingBar = (RatingBar) mView.findViewById(R.id.program_efficiency_ratingBar);
        View energyBar = mView.findViewById(R.id.energy_bar_container);

        mOptionsContainer = (RecyclerView) mView.findViewById(R.id.options_listview);
        // Option balloons are laid out in rows that wrap, aligned to the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mOptionsContainer.setLayoutManager(layoutManager);
        mOptionsAdapter = new AbBaloonOptionAdapter(getActivity(), new ArrayList<>());
        mOptionsContainer.setAdapter(mOptionsAdapter);

        // fillUI installs the listeners and the initial bar visibility first; updateUI then fills
        // every value and can override those visibilities.
        fillUI();
        updateUI();

        if (((AbActivity) getActivity()).isAxiAppliance()) {
            energyBar.setVisibility(View.VISIBLE);
        } else {
            energyBar.setVisibility(View.GONE);
        }
    }

    /**
     * A default temperature of -1 marks a program without temperature: the clone is set to -1, the
     * area is hidden and hygiene handling is skipped. Downloadable and fixed-temperature programs
     * offer only the default; others offer every step. A running washer keeps only its live
     * temperature.
     */
    private void fillTemperatureList(Program program)
    {
        List<String> programTemperatureSteps = new ArrayList<>();

        LinearLayout temperatureLayout = (LinearLayout) mView.findViewById(R.id.temperature_area_new);

        if (program.defaultTemperature == -1) {
            mWashingCycleCommandClone.temperature = -1;
            temperatureLayout.setVisibility(View.GONE);
            return;
        } else {
            temperatureLayout.setVisibility(View.VISIBLE);
        }

        if (!mWashingCycleCommandClone.isDownloadableProgram()) {
            if (program.isFixedTemperature()) {
                programTemperatureSteps.add(String.valueOf(program.defaultTemperature));
            } else {
                programTemperatureSteps = new ArrayList<>(Arrays.asList(program.temperatureSteps()));
            }
        } else {
            programTemperatureSteps.add(String.valueOf(program.defaultTemperature));
        }

        List<ProgramItem> options = new ArrayList<>();
        for (String temperature : programTemperatureSteps) {
            ProgramItem visualProgramOption = new ProgramItem(temperature);

            boolean isSelectCurrentTemp = ((AbActivity) getActivity()).isRunning() && visualProgramOption.getName().equals(String.valueOf(((Washer) (((AbActivity) getActivity()).getWasher())).temperature));
            boolean selected = Integer.decode(temperature).intValue() == mWashingCycleCommandClone.temperature || isSelectCurrentTemp;

            // Each selected item triggers handleHygieneVisibility, which rebuilds the steam,
            // options, dry and extra-dose lists; updateUI rebuilds them again afterwards.
            if (selected) {
                handleHygieneVisibility();
            }
            visualProgramOption.setSelected(selected);

            if (isSelectCurrentTemp || !((AbActivity) getActivity()).isRunning()) {
                options.add(visualProgramOption);
            }
        }

        // Like spin, clickability follows the program's full temperature list rather than the
        // filtered options.
        if (mWashingCycleCommandClone.getProgram().temperatureSteps().length > 1) {
            temperatureLayout.setOnClickListener(v -> {
                mProgramListener.settings(buildTemperatureSettingParameter(), res -> {
                    mWashingCycleCommandClone.temperature = Integer.valueOf(res);
                });
            });
            temperatureLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.candy_color2));
            temperatureLayout.setBackgroundResource(R.drawable.rounded_box);
            mView.findViewById(R.id.current_temperature_icon).setVisibility(View.VISIBLE);
        } else {
            temperatureLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            mView.findViewById(R.id.current_temperature_icon).setVisibility(View.INVISIBLE);
            temperatureLayout.setOnClickListener(null);
        }
    }

    /**
     * Offers every program temperature step with the clone's value preselected, in degrees
     * Celsius; the callback parses the chosen string with Integer.valueOf.
     */
    private ProgramSettingParameter buildTemperatureSettingParameter()
    {
        ProgramSettingParameter settingParam = new ProgramSettingParameter(
                mWashingCycleCommandClone.getProgram().temperatureSteps(),
                String.valueOf(mWashingCycleCommandClone.temperature));
        settingParam.setUnitMeasure("\u00b0C");

        settingParam.setLabel(getString(R.string.NFC_RF_FUNCTION_SET_TEMPERATURE_NAME));

        FirebaseAnalyticsManager.INSTANCE.logPage(new AbProgramSettingsFragment(), "washer_edit_temperature", mWasher.serialNumber);

        return settingParam;
    }

    /**
     * Passing null as convertView makes the adapter create a new view for each position, and
     * removeAllViews first keeps repeated calls from stacking rows.
     */
    private void fillHorizontalList(Adapter adapter, LinearLayout parent)
    {
        //clean old views before adding the new ones
        parent.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, parent);

            parent.addView(itemView);
        }
    }

    /**
     * Radio-style selection: only the item at position stays selected, and a position outside the
     * list deselects every item.
     */
    private void selectSingleItem(int position, List<ProgramItem> options)
    {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(position == i);
        }
    }

    /**
     * Starts from 0xff and ANDs in the rule of each selected option, looked up by option index. An
     * option stays selectable only if its bitmask shares a bit with the result. Example: one
     * selected option with rule 0x0F makes an option with bitmask 0x10 unselectable (0x10 & 0x0F =
     * 0) and one with 0x04 selectable.
     */
    private void selectMultipleItem(int position, boolean isSelected, List<ProgramOption> options)
    {
        options.get(position).setSelected(isSelected);

        int[] optionRules = ProgramOption.OPTION_RULES;
        int tickedRules = 0xff;

        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelected()) {
                tickedRules &= optionRules[options.get(i).getIndex()];
            }
        }

        for (int i = 0; i < options.size(); i++) {
            boolean selectable = (options.get(i).getBitmaskValue() & tickedRules) > 0;
            options.get(i).setSelectable(selectable);
        }
    }

    /**
     * Hides everything first so a previous program's suggestion cannot linger. Liquid and solid
     * suggestions, shown as "n/4", appear only when the type is not 2 and the washer has no
     * autodose. The autodose bar is the reverse case, and zelig support always hides the
     * suggestion bar.
     */
    private void updateDoseSuggestion()
    {
        mDoseSuggestionView.setVisibility(View.GONE);
        mSolidDoseIcon.setVisibility(View.GONE);
        mSolidDoseText.setVisibility(View.GONE);
        mLiquidDoseIcon.setVisibility(View.GONE);
        mLiquidDoseText.setVisibility(View.GONE);

        if (mProgramType != 2 && !mWasher.supportsAutodose()) {
            if (getLiquidDoseValue() > 0) {
                mLiquidDoseIcon.setVisibility(View.VISIBLE);
                mLiquidDoseText.setVisibility(View.VISIBLE);
                mLiquidDoseText.setText(getLiquidDoseValue() + "/4");
                mDoseSuggestionView.setVisibility(View.VISIBLE);
            }
            if (getSolidDoseValue() > 0) {
                mSolidDoseIcon.setVisibility(View.VISIBLE);
                mSolidDoseText.setVisibility(View.VISIBLE);
                mSolidDoseText.setText(getSolidDoseValue() + "/4");
                mDoseSuggestionView.setVisibility(View.VISIBLE);
            }
        }
        mView.findViewById(R.id.autodose_bar).setVisibility(mProgramType == 2 || !mWasher.supportsAutodose() ? View.GONE : View.VISIBLE);
        if (mWasher.supportsZelig()) {
            mDoseSuggestionView.setVisibility(View.GONE);
        }
    }

    /**
     * No liquid dose gives 0, and no powder dose (liquid equals liquid plus powder only when
     * powder is 0) gives the liquid dose. With both doses, liquid is suggested only up to 60
     * degrees. Example: liquid 2, powder 3 gives 2 at 40 degrees and 0 at 90.
     */
    public int getLiquidDoseValue()
    {
        int temp = mWashingCycleCommandClone.temperature;
        int liquidDoseValue = mWashingCycleCommandClone.getProgram().liquidDetergentDose;
        int powderDoseValue = mWashingCycleCommandClone.getProgram().powderDetergentDose;
        if (liquidDoseValue == 0) {
            return 0;
        } else if (liquidDoseValue == liquidDoseValue + powderDoseValue) //the program has no powder dose
        {
            return liquidDoseValue;
        } else if (temp <= HYGIENE_MIN_TEMPERATURE) {
            return liquidDoseValue;
        } else {
            return 0;
        }
    }

    /**
     * Mirror of getLiquidDoseValue with a 40-degree floor. Example: liquid 2, powder 3 gives 3 at
     * 40 and 90 degrees and 0 at 30, so at 40 both doses show, at 30 only liquid and at 90 only
     * powder.
     */
    public int getSolidDoseValue()
    {
        int temp = mWashingCycleCommandClone.temperature;
        int liquidDoseValue = mWashingCycleCommandClone.getProgram().liquidDetergentDose;
        int powderDoseValue = mWashingCycleCommandClone.getProgram().powderDetergentDose;
        if (powderDoseValue == 0) {
            return 0;
        } else if (powderDoseValue == liquidDoseValue + powderDoseValue) //the program has no liquid dose
        {
            return powderDoseValue;
        } else if (temp >= 40) {
            return powderDoseValue;
        } else {
            return 0;
        }
    }

    /**
     * Wires the back, program list, autodose, suggestion and confirm actions. Confirm hands the
     * clone to the washer through updateState before the listener closes with the current type.
     */
    private void fillUI()
    {
        mView.findViewById(R.id.back).setOnClickListener(v -> {
            mProgramListener.cancel();
        });

        mView.findViewById(R.id.program_list_button).setOnClickListener(v -> {
            askForProgramType();
        });

        mView.findViewById(R.id.autodose_bar).setOnClickListener(v -> {
            mProgramListener.autodose();
        });

        // Looks up the same view id already bound in onViewCreated, so the field points to the
        // same bar.
        mDoseSuggestionView = mView.findViewById(R.id.autodose_suggestion_bar);
        mDoseSuggestionView.setOnClickListener(v -> {
            //show solid and liquid suggestion
            mProgramListener.suggestion();
        });

        mView.findViewById(R.id.bianca_programme_select).setOnClickListener(v -> {
            updateState();
            //confirm selected program
            mProgramListener.close(mProgramType);
        });

        initOptionsButton();

        // Initial visibility only; updateDoseSuggestion recomputes both bars at the end of each
        // updateUI.
        mView.findViewById(R.id.autodose_bar).setVisibility(mProgramType == 2 || !mWasher.supportsAutodose()
                ? View.GONE : View.VISIBLE);
        mDoseSuggestionView.setVisibility(mProgramType == 2 || mWasher.supportsAutodose() ? View.GONE :
                View.VISIBLE);

        initFavoriteButton();
    }

    /**
     * On tablets the type picker is embedded in program_selection_container, and onFinish copies
     * the washer's editing command, resets option bits and redraws. On phones a washer with dry
     * opens the type selection screen, otherwise the program list, and the result comes back as
     * request 107.
     */
    private void askForProgramType()
    {
        if (!Utility.isPhone(getActivity())) {
            AbProgramTypeSelectionDialogFragment programTypeSelectionDialogFragment = AbProgramTypeSelectionDialogFragment.newInstance(new AbProgramTypeSelectionDialogFragment.ProgramListListener()
            {
                @Override
                public void onFinish(int programType)
                {
                    mWashingCycleCommandClone = new Command(mWasher.getEditingWashingCycleCommand());
                    mProgramType = programType;
                    resetOptionsList();
                    updateUI();
                    toggleFavoriteButtonStatus(null);
                }
            });
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.program_selection_container, programTypeSelectionDialogFragment);
            transaction.commit();
        } else {
            Intent programIntent = new Intent(getActivity(), AbProgramTabbedActivity.class);
            Intent intent = ((AbActivity) getActivity()).getWasher().supportsDry() ? new Intent(getActivity(), AbProgramTypeSelectionActivity.class) : programIntent;
            startActivityForResult(intent, 107);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Sends the current program name and the given type so the list can preselect them; the result
     * returns under PROGRAM_REQUEST_CODE.
     */
    private void showProgramsLists(int programType)
    {
        Intent programIntent = new Intent(getActivity(), AbProgramTabbedActivity.class);
        programIntent.putExtra("program", mWashingCycleCommandClone.getProgramName());
        programIntent.putExtra("EXTRA_TYPE", programType);
        startActivityForResult(programIntent, PROGRAM_REQUEST_CODE);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Each tap registers a fresh copy of the clone as the washer's editing command and opens the
     * options screen with tag "W"; the dry area uses "D".
     */
    private void initOptionsButton()
    {
        mView.findViewById(R.id.add_options_imageView).setOnClickListener(view -> {
            Command command = new Command(mWashingCycleCommandClone);
            mWasher.setEditingWashingCycleCommand(command);
            mProgramListener.options(mProgramType, "W", command);
        });
    }

    /**
     * Below 60 degrees bit value 2 is cleared from optionMask; for example 6 (binary 110) becomes
     * 4 (binary 100). The dependent lists are then rebuilt so the cleared option disappears from
     * the display.
     */
    private void handleHygieneVisibility()
    {
        if (mWashingCycleCommandClone.temperature >= HYGIENE_MIN_TEMPERATURE) {
            mHygieneVisible = true;
        } else {
            mHygieneVisible = false;
            mWashingCycleCommandClone.optionMask &= ~2;
        }

        mOptionsAdapter.setArrayList(new ArrayList<>());

        fillSteamList(mWashingCycleCommandClone.getProgram());
        fillOptionsList(mWashingCycleCommandClone.getProgram());
        fillDryList(mWashingCycleCommandClone.getProgram());
        addExtraDose(mWashingCycleCommandClone.getProgram());
        checkOptionVisibility();
    }

    /**
     * Adds up the bitmask values of selected options. This matches a bitwise OR only while the
     * selected options use distinct bits; overlapping bits would be counted twice.
     */
    public int getSelectedOptionsBitmask(List<ProgramOption> options)
    {
        int result = 0;

        for (ProgramOption option : options) {
            if (option.isSelected()) {
                result += option.getBitmaskValue();
            }
        }
        return result;
    }

    /**
     * hides the options container when there are no options to show
     */
    private void checkOptionVisibility()
    {
        // The null check covers calls made before onViewCreated creates the adapter.
        mOptionsContainer.setVisibility(mOptionsAdapter != null && mOptionsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters. Temperature comes first because it can clear hygiene bits, and steam runs
     * before dry because selecting steam zeroes dry. The dose suggestion runs last because it
     * reads the final temperature. The duration is computed from the washer's editing command
     * rather than from the clone.
     */
    public void updateUI()
    {
        TextView currentProgram = (TextView) mView.findViewById(R.id.current_program);
        TextView programNameLayout = (TextView) mView.findViewById(R.id.program_area);

        LinearLayout soilLayout = (LinearLayout) mView.findViewById(R.id.soil_area_new);

        currentProgram.setText(CandyStringUtility.localizedPrograName(mWashingCycleCommandClone.getProgramName(), getActivity()));

        fillTemperatureList(mWashingCycleCommandClone.getProgram());
        fillSpinList(mWashingCycleCommandClone.getProgram());
        fillSoilLevel(mWashingCycleCommandClone.getProgram());

        softenerTitleText.setText(getString(mConsumableLevel.isSoftenerOn() ? R.string.WM_RAPIDO_PROGRAM_SETTING_ON : R.string.WM_RAPIDO_PROGRAM_SETTING_OFF));
        detergentTitleText.setText(getString(mConsumableLevel.isDetergentOn() ? R.string.WM_RAPIDO_PROGRAM_SETTING_ON : R.string.WM_RAPIDO_PROGRAM_SETTING_OFF));

        mOptionsAdapter.setArrayList(new ArrayList<>());
        fillSteamList(mWashingCycleCommandClone.getProgram());
        fillOptionsList(mWashingCycleCommandClone.getProgram());
        fillDryList(mWashingCycleCommandClone.getProgram());
        addExtraDose(mWashingCycleCommandClone.getProgram());
        checkOptionVisibility();


        if (!mWashingCycleCommandClone.isDownloadableProgram()) {
            fillForecastViews(mWashingCycleCommandClone.getProgram());
        }

        updateDuration(mWasher.getFullRemainingTime(mWasher.getEditingWashingCycleCommand()));

        int optionVisibleCount = mWasher.getOptionsForProgram(mWashingCycleCommandClone.getProgram()).size();

        // The options header hides only when nothing is displayed and the program defines no
        // options at all.
        if (mOptionsAdapter.getItemCount() == 0 && optionVisibleCount == 0) {
            mView.findViewById(R.id.options).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.options).setVisibility(View.VISIBLE);
        }

        initFavoriteButton();

        // Shows the raw value, so a program without temperature displays "-1 °".
        mTemperature.setText(mWashingCycleCommandClone.temperature + " °");
        mSpin.setText(String.valueOf(mWashingCycleCommandClone.spinSpeed));
        mSoil.setText(getSoilLabel(mWashingCycleCommandClone.soilLevel));
        mSteam.setText(mWashingCycleCommandClone.getSteam() > 0 ? AbAssistedWashingResultFragment.getSteamLevel(getActivity(), mWashingCycleCommandClone.getSteam()) : getString(R.string.CNY_NO_STEAM));

        // For this ECO program on such interfaces, temperature 0 or 40 and above sets soil to 255,
        // which has no label, and hides the soil area.
        if (mWasher.interfaceType.toLowerCase().contains("nel")) {
            if (mWashingCycleCommandClone.getProgram() != null && mWashingCycleCommandClone.getProgram().name.equals("DUAL_WM_WD_PROGRAM_NAME_ECO_40_60_NEW_ENERGY_LABEL")) {
                if (mWashingCycleCommandClone.temperature == 0 || mWashingCycleCommandClone.temperature >= 40) {
                    mWashingCycleCommandClone.soilLevel = 255;
                    soilLayout.setVisibility(View.GONE);
                }
            }
        }

        updateDoseSuggestion();
    }

    /**
     * The input is in minutes; the utility formats it for display.
     */
    private void updateDuration(int durationMinutes)
    {
        ((TextView) mView.findViewById(R.id.duration)).setText(DateTimeUtility.formatProgramTimeFromMinutes(getActivity(), durationMinutes));
    }

    /**
     * Both branches store a copy, so the caller's object and the clone never alias. The UI is
     * redrawn only when a different command object arrives.
     */
    @Override
    public void onCommandUpdated(Command cmd)
    {
        if (cmd == mWashingCycleCommandClone) {
            //same command: keep a copy without refreshing the UI
            mWashingCycleCommandClone = new Command(cmd);
        } else {
            mWashingCycleCommandClone = new Command(cmd);
            updateUI();
        }
    }

    /**
     * Receives the string the user picked in a settings dialog; the callbacks here parse it as a
     * number or map it back through mSoilMap or mSteamMap.
     */
    public interface SettingListener
    {
        void doOperation(String value);
    }

    /**
     * Host-side actions this fragment triggers; options receives the type, a tag ("W" or "D") and
     * the command the options screen should edit.
     */
    public interface ProgramListener
    {
        void back();

        void cancel();

        void close(int type);

        void suggestion();

        void autodose();

        void options(int programType, String tag, Command command);

        void settings(ProgramSettingParameter settings, SettingListener settingListener);
    }

    public void setProgramType(int programType)
    {
        mProgramType = programType;
    }

    /**
     * Stores the given command as-is, without copying; it takes effect in onViewCreated only if
     * called before it.
     */
    public void setWashingCycleCommandClone(Command mWashingCycleCommandClone)
    {
        this.mWashingCycleCommandClone = mWashingCycleCommandClone;
    }

    /**
     * The rating is energy_default divided by 100; for example 300 gives three stars.
     */
    protected void fillForecastViews(Program program)
    {
        mRatingBar.setRating(program.energy_default / 100);
    }

    /**
     * Opens the autodose screen with the same slide animation as the other screens.
     */
    private void showSettings()
    {
        Intent intent = new Intent(getActivity(), AbAutodoseActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Passes the values computed from the clone's current temperature under the two suggestion
     * keys.
     */
    private void showSuggestion()
    {
        Bundle bundle = new Bundle();
        bundle.putInt(DOSE_SUGGESTION_LIQUID_VALUE, getLiquidDoseValue());
        bundle.putInt(DOSE_SUGGESTION_SOLID_VALUE, getSolidDoseValue());

        Intent intent = new Intent(getActivity(), AbAutodoseSuggestionActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
