/*
 * Shows the outcome of the assisted-washing wizard and lets the user send it to the washer.
 * onViewCreated reads the selections held by AbAssistedWashingActivity. loadDataFromJson then
 * matches them against the activity's output entries and the bundled output-cycle asset to pick a
 * program code, and it keeps the matching entry in mClusterKey. The program's temperature, spin
 * and dry values are resolved through getIntegerValue and shown in the layout.
 * buildSelectedCommand turns them into a Command once while the view is built and again when
 * selectProgram runs on confirm.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amazonaws.util.IOUtils;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.assisted.Color;
import it.pelralix.core.washer.axibianca.model.assisted.Program;
import it.pelralix.core.washer.axibianca.model.assisted.Soil;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AssistedWashingType;

import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AbAssistedWashingResultFragment extends AbFragment {

    /**
     * Resolved in onViewCreated; null hides the temperature row and, in buildSelectedCommand,
     * leaves the program's own temperature in the command.
     */
    private Integer mTemperature;
    /**
     * Dry code in the numbering used by getDryLevel(Context, Integer); null or 0 hides the dry row
     * unless steam is selected.
     */
    private Integer mDryingLevel;
    /**
     * Null hides the spin row and leaves the program's own spin speed in the command.
     */
    private Integer mSpin;
    /**
     * Compared case-insensitively with each output entry's Cluster field; loadDataFromJson may
     * replace it with a non-numeric OutputCycle value to follow that entry to another cluster.
     */
    private String mSelectedCluster;
    /**
     * Null colour, soil or option lets every output entry pass that filter in loadDataFromJson.
     */
    private Color mSelectedColor;
    private Soil mSelectedSoil;
    private it.pelralix.core.washer.axibianca.model.assisted.Option mSelectedOption;
    /**
     * Filled by loadDataFromJson from the last output entry that passes the filters; stays null
     * when none matches, which shows the not-found view.
     */
    private it.pelralix.core.washer.axibianca.model.assisted.Program mSelectedProgram;

    private AssistedWashingType assistedWashingType;

    /**
     * Output entry whose cycle set the program code; getIntegerValue reads the Output* overrides
     * from it and falls back to defaults while it is null.
     */
    private JSONObject mClusterKey;
    Washer mWasher;

    /**
     * Maps a dry option name to its numeric code: EXTRA gives 1, STIRO 2, ARMADIO 3, and null or
     * any other name gives 0. Codes 1 to 3 match the labels in the Context overload below.
     */
    public static int getDryLevel(String dryLevel) {
        if(dryLevel==null) return 0;
        switch (dryLevel) {
            case "EXTRA":
                return 1;
            case "STIRO":
                return 2;
            case "ARMADIO":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Turns a dry code into its localized label; codes 4 and 0, null and anything outside 1-3 and
     * 5-9 give an empty string, which leaves the dry row blank.
     */
    public static String getDryLevel(Context context, Integer dryLevel) {
        if(dryLevel==null) return "";
        switch (dryLevel) {
            case 1:
                return context.getString(R.string.WASHER_DRYER_ALC_DRY_LEVEL_EXTRA);
            case 2:
                return context.getString(R.string.WASHER_DRYER_ALC_DRY_LEVEL_IRON);
            case 3:
                return context.getString(R.string.WASHER_DRYER_ALC_DRY_LEVEL_STORE);
            case 5:
                return context.getString(R.string.WASHER_DRY_TYPE_DRY_120);
            case 6:
                return context.getString(R.string.WASHER_DRY_TYPE_DRY_90);
            case 7:
                return context.getString(R.string.WASHER_DRY_TYPE_DRY_60);
            case 8:
                return context.getString(R.string.WASHER_DRY_TYPE_DRY_30);
            case 9:
                return context.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_WOOL_DRY);
            default:
                return "";
        }
    }

    /**
     * Turns a steam code into its label; null or an unmapped code such as 4 returns defaultValue
     * unchanged.
     */
    public static String getSteamLevel(Context context, Integer steamLevel, String defaultValue) {
        if(steamLevel==null) return defaultValue;
        switch (steamLevel) {
            case 1:
                return context.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON);
            case 2:
                return context.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED);
            case 3:
                return context.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH);
            case 5:
                return context.getString(R.string.CNY_ON_STEAM);
            default:
                return defaultValue;
        }
    }

    public static String getSteamLevel(Context context, Integer steamLevel) {
        return getSteamLevel(context, steamLevel, "");
    }

    /**
     * Reverse of the Context overload: takes a string resource id and returns the steam code whose
     * label uses it, or 0 for any other id.
     */
    public static int getSteamLevel(int steamLevel) {
        if(steamLevel==R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON) {
            return 1;
        }else if(steamLevel==R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED) {
            return 2;
        }else if(steamLevel==R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH) {
            return 3;
        }else if(steamLevel==R.string.CNY_ON_STEAM) {
            return 5;
        }else{
            return 0;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_assisted_washing_result, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an appliance nothing can be resolved, so the screen closes before any view is
        // filled.
        final CandyWasher appliance = ((AbAssistedWashingActivity) getActivity()).getWasher();
        if (appliance == null) {
            getActivity().finish();
            return;
        }

        if(appliance instanceof Washer) {
            mWasher = (Washer) appliance;

            mSelectedCluster = ((AbAssistedWashingActivity) getActivity()).getSelectedCluster();
            mSelectedColor = ((AbAssistedWashingActivity) getActivity()).getSelectedColor();
            mSelectedSoil = ((AbAssistedWashingActivity) getActivity()).getSelectedSoil();
            mSelectedOption = ((AbAssistedWashingActivity) getActivity()).getSelectedOption();
            assistedWashingType = ((AbAssistedWashingActivity) getActivity()).getType();

            // The second call's result is ignored, so a redirect to another cluster is followed at
            // most once.
            if(!loadDataFromJson())//se il ciclo di output rimanda a un altro cluster, riprovo con il nuovo cluster
                loadDataFromJson();

            if (mSelectedProgram != null) {
                // Installed programs are looked up first; the downloadable list is only a
                // fallback.
                CandyWasherProgram cycle = mWasher.getProgramWithName(mSelectedProgram.getProgramCode());

                // Built before mTemperature, mSpin and mDryingLevel are assigned, so this command
                // mostly carries the program's own settings; only its dry value is read below.
                Command command = buildSelectedCommand();

                if (cycle == null) {
                    // For a downloadable program, any spin, temperature or soil level the output
                    // entry did not give is taken from the program itself.
                    WasherDTDownloadableProgram cycleDT = mWasher.getDownloadableProgramWithName(mSelectedProgram.getProgramCode());
                    try {
                        cycle = new it.pelralix.core.washer.axibianca.model.Program(cycleDT, getActivity());

                        try {
                            //forzo le impostazioni
                            if(mSelectedProgram.getSpin()==null || mSelectedProgram.getSpin().isEmpty()) {
                                // A spin value of MAX is replaced by the last entry of the
                                // washer's spin steps.
                                if("MAX".equals(cycleDT.spin_speed)) {
                                    String[] steps = mWasher.spinSteps();
                                    mSelectedProgram.setSpin(steps[(steps.length - 1)]);
                                }else{
                                    mSelectedProgram.setSpin(cycleDT.spin_speed);
                                }
                            }
                            // Integer.valueOf throws on a non-numeric field; the empty catch then
                            // skips the remaining defaults.
                            if(mSelectedProgram.getTemperature()==null) {
                                mSelectedProgram.setTemperature(Integer.valueOf(cycleDT.temperature));
                            }
                            if(mSelectedProgram.getSoilLevel()==null) {
                                mSelectedProgram.setSoilLevel(Integer.valueOf(cycleDT.soil_level));
                            }
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                    }
                }

                if (cycle != null) {
                    final String cycleDescription;
                    if(cycle.description==null || cycle.description.isEmpty()) {
                        cycleDescription="";
                    }else {
                        cycleDescription = CandyStringUtility.localizedPrograName(cycle.description, getActivity());
                    }

                    // Example: an output entry with OutputTemperature "40" gives 40; without it
                    // the program's temperature is used, and null or 255 hides the row.
                    mTemperature = getIntegerValue("OutputTemperature", mSelectedProgram.getTemperature());

                    // The output entry's spin wins; otherwise the cycle's maximum spin speed. A
                    // result of null or -1 falls back to the default spin speed.
                    mSpin = getIntegerValue("OutputSpins", cycle.maximumSpinSpeed);
                    if(mSpin==null || mSpin==-1)
                        mSpin = cycle.defaultSpinSpeed;
                    // The selected program's drying level is 0, not null, when an option exists
                    // without a dry level, so it then hides the row without the command fallback
                    // below.
                    mDryingLevel = getIntegerValue("OutputDryingType", mSelectedProgram.getDryingLevel());

                    ((TextView) getView().findViewById(R.id.program_name)).setText(CandyStringUtility.internationalize(getContext(), mSelectedProgram.getProgramCode()));
                    ((TextView) getView().findViewById(R.id.program_description)).setText(cycleDescription);

                    if (mTemperature != null)
                        ((TextView) getView().findViewById(R.id.program_temperature)).setText(Integer.toString(mTemperature));
                    else {
                        getView().findViewById(R.id.program_temperature).setVisibility(View.GONE);
                        getView().findViewById(R.id.program_temperature_label).setVisibility(View.GONE);
                    }


                    if (mSpin != null)
                        ((TextView) getView().findViewById(R.id.program_spin)).setText(Integer.toString(mSpin));
                    else {
                        getView().findViewById(R.id.program_spin).setVisibility(View.GONE);
                        getView().findViewById(R.id.program_spin_label).setVisibility(View.GONE);
                    }

                    // Uses the program's own dry setting when nothing else gave one; 0xFF and 0
                    // are not treated as a dry level.
                    if (mDryingLevel == null && command.getDry() > 0 && command.getDry() != 0xFF) {
                        mDryingLevel = (int)command.getDry();
                    }

                    // A dry level takes the row first; with no dry level a selected steam option
                    // reuses the row for the steam label.
                    if (mDryingLevel != null && mDryingLevel != 0) {
                        ((TextView) getView().findViewById(R.id.program_dry_label)).setText(getString(R.string.WASHER_DRYER_DRY));
                        ((TextView) getView().findViewById(R.id.program_dry)).setText(getDryLevel(getActivity(), mDryingLevel));
                    } else if (mSelectedOption != null && mSelectedOption.isSteamSelected()) {
                        ((TextView) getView().findViewById(R.id.program_dry)).setText(getString(R.string.WM_WIZARD_STEAM));
                    } else {
                        getView().findViewById(R.id.program_dry).setVisibility(View.GONE);
                        getView().findViewById(R.id.program_dry_label).setVisibility(View.GONE);
                    }

                    getView().findViewById(R.id.program_container).setVisibility(View.VISIBLE);
                }
                // A cycle without a name is shown as not found, even after the details above were
                // filled.
                if (cycle.name == null) {
                    getView().findViewById(R.id.program_container).setVisibility(View.GONE);
                    getView().findViewById(R.id.not_found).setVisibility(View.VISIBLE);
                }

                // The select button stays enabled whenever a cycle object was built.
                getView().findViewById(R.id.select).setEnabled((cycle != null));
            } else {
                getView().findViewById(R.id.program_container).setVisibility(View.GONE);
                getView().findViewById(R.id.not_found).setVisibility(View.VISIBLE);
            }
        }else{
            getActivity().finish();
            return;
        }

        ((Button)view.findViewById(R.id.select)).setOnClickListener(v -> {
            // Builds the command again, now with the values resolved above.
            selectProgram();
        });

        ((Button)view.findViewById(R.id.cancel)).setOnClickListener(v -> {
            getActivity().finish();
            // Closing animation slides the screen down; the enter animation is disabled with 0.
            getActivity().overridePendingTransition(0, R.anim.slide_to_down);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        String serialNumber = "";
        // The local variable shadows the field and comes from the shared data manager. The serial
        // number stays empty when no washer is stored there.
        Washer mWasher = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        if (mWasher != null) {
            serialNumber = mWasher.serialNumber;
        }
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_guide_wash_step_results", serialNumber);
    }

    /**
     * Any failure, whether mClusterKey is null, the key is missing or the text is not a number,
     * falls back to defaultValue. Example: default 255 gives null, default 1200 gives 1200.
     */
    private Integer getIntegerValue(String key, Integer defaultValue) {
        try {
            return Integer.valueOf(mClusterKey.getString(key));
        } catch (Exception e) {

        }
        return (defaultValue==null || defaultValue==0xFF)?null:defaultValue;
    }

    /**
     * Reads the asset whose file name is held in a string resource and parses its whole text as
     * one JSON array.
     */
    public static JSONArray outputCycles(Context act) throws Exception {
        AssetManager am = act.getResources().getAssets();
        InputStream is = am.open(act.getString(R.string.output_washer_file_name));
        return new JSONArray(IOUtils.toString(is));
    }

    /**
     * Returns false only when an entry's OutputCycle names a different cluster, after storing it
     * in mSelectedCluster; every other path, including a caught exception, returns true.
     */
    private boolean loadDataFromJson() {
        try {
            JSONArray outputKeys = ((AbAssistedWashingActivity) getActivity()).getOutput();
            JSONArray cycles = outputCycles(getActivity());

            for (int i = 0; i < outputKeys.length(); i++) {
                JSONObject option = (JSONObject) outputKeys.get(i);

                // Option names used for matching; with no option, steam is NO_STEAM and dry is
                // empty.
                String dryOptionName = "";
                String steamOptionName = "NO_STEAM";
                if (mSelectedOption != null) {
                    if (mSelectedOption.isSteamSelected()) {
                        steamOptionName = "STEAM";
                    }

                    if (mSelectedOption.getDryingLevel() != null) {
                        dryOptionName = mSelectedOption.getDryingLevel();
                    }
                }

                if (option.getString("Cluster").equalsIgnoreCase(mSelectedCluster.toUpperCase())) {
                    // An entry whose Color or Soil is QUALSIASI matches any selected colour or
                    // soil.
                    if (mSelectedColor == null || option.getString("Color").equalsIgnoreCase("QUALSIASI") || option.getString("Color").equalsIgnoreCase(mSelectedColor.getName().toUpperCase())) {
                        if (mSelectedSoil == null || option.getString("Soil").equalsIgnoreCase("QUALSIASI") || option.getString("Soil").equalsIgnoreCase(mSelectedSoil.getName().toUpperCase())) {
                            // For the wash type, only steam must match, and an empty Steam field
                            // counts as NO_STEAM; for every other type, only the Dry field must
                            // equal the option's drying level.
                            if (mSelectedOption == null || ((StringUtils.defaultIfEmpty(option.getString("Steam"), "NO_STEAM").equalsIgnoreCase(StringUtils.defaultIfEmpty(steamOptionName, "NO_STEAM")) || assistedWashingType != AssistedWashingType.wash) && (option.getString("Dry").equalsIgnoreCase(dryOptionName) || assistedWashingType == AssistedWashingType.wash))) {
                                // Each matching entry replaces the program, so the last match
                                // decides the result, and the priority search restarts from 10000.
                                mSelectedProgram = new Program();
                                int vittoria = 10000;
                                for (int j = 0; j < cycles.length(); j++) {
                                    JSONObject cycle = (JSONObject) cycles.get(j);
                                    try {
                                        // A non-numeric OutputCycle makes Integer.valueOf throw
                                        // here for each cycle, which leads to the redirect
                                        // handling in the catch.
                                        if (cycle.getInt("Output") == Integer.valueOf(option.getString("OutputCycle"))) {
                                            // An installed program needs a lower Priority than the
                                            // best so far. A downloadable program with the same
                                            // name is taken whatever its priority, and it may
                                            // replace an earlier choice.
                                            if( (cycle.getInt("Priority") < vittoria && mWasher.getProgramWithName(cycle.getString("Name"))!=null) || mWasher.getDownloadableProgramWithName(cycle.getString("Name"))!=null) {
                                                mSelectedProgram.setProgramCode(cycle.getString("Name"));
                                                vittoria = cycle.getInt("Priority");
                                                mClusterKey = option;
                                            }
                                        }
                                    } catch (java.lang.NumberFormatException ex) {
                                        // An OutputCycle equal to the current cluster is ignored,
                                        // so the loop goes on without a redirect.
                                        if (mSelectedCluster.equalsIgnoreCase(option.getString("OutputCycle"))) {
                                        } else {
                                            mSelectedCluster = option.getString("OutputCycle");
                                            // Carries the entry's Dry value into a new option so
                                            // the retry can match on it.
                                            if(mSelectedOption == null) {
                                                mSelectedOption = new it.pelralix.core.washer.axibianca.model.assisted.Option();
                                                mSelectedOption.setDryingLevel(option.getString("Dry"));
                                            }
                                            return false;
                                        }
                                    }
                                }

                                // OutputTemperature and OutputSoilLevel are optional; a missing or
                                // non-numeric value leaves the field null.
                                try {
                                    mSelectedProgram.setTemperature(Integer.valueOf(option.getString("OutputTemperature")));
                                } catch (Exception e) {
                                }

                                try {
                                    mSelectedProgram.setSoilLevel(Integer.valueOf(option.getString("OutputSoilLevel")));
                                } catch (Exception e) {
                                }
                                // Stored as the raw string; onViewCreated replaces it with a
                                // default only when it is null or empty.
                                mSelectedProgram.setSpin(option.getString("OutputSpins"));

                                // Converts the option's dry name to its code via getDryLevel, for
                                // example STIRO to 2.
                                if (mSelectedOption != null) {
                                    mSelectedProgram.setDryingLevel(getDryLevel(mSelectedOption.getDryingLevel()));
                                    mSelectedProgram.setSteamSelected(mSelectedOption.isSteamSelected());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A parse or lookup error stops the scan, and the method still reports success.
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Uses the installed program when one has the selected code, else the downloadable one.
     * Resolved values are copied over the program's settings only where they are not null.
     */
    private Command buildSelectedCommand() {
        CandyWasherProgram cycle = mWasher.getProgramWithName(mSelectedProgram.getProgramCode());
        Command command=null;
        if (cycle==null) {
            final WasherDTDownloadableProgram cycleDT = mWasher.getDownloadableProgramWithName(mSelectedProgram.getProgramCode());
            command = new Command(mWasher, new it.pelralix.core.washer.axibianca.model.Program(cycleDT, getActivity()), getActivity());
        }else{
            command = new Command(mWasher, new it.pelralix.core.washer.axibianca.model.Program(cycle, getActivity()), getActivity());
        }


        command.appliance = mWasher;


        // Outside the dry flow, steam and dry exclude each other: steam sets steam code 5, the
        // code getSteamLevel labels with CNY_ON_STEAM, and dry 0. A dry level sets steam 0.
        if (!((AbAssistedWashingActivity) getActivity()).isDrySelected()) {
            if (mTemperature != null) {
                command.temperature = mTemperature;
            }
            if(mSelectedProgram.getSoilLevel()!=null)
                command.soilLevel = mSelectedProgram.getSoilLevel();
            if (mSpin != null) {
                command.spinSpeed = mSpin;
            }
            if (mSelectedProgram.isSteamSelected()) {
                command.setSteam(0x05);
                command.setDry(0x00);
            } else if (mDryingLevel != null) {
                command.setSteam(0x00);
                command.setDry(mDryingLevel);
            }
        } else {
            // In the dry flow the program's own dry value is kept only when it is nonzero and no
            // level was resolved; otherwise the resolved level or 0 is written.
            if (command.getDry() != 0x00 && mDryingLevel == null) {
                //keep the program's dry settings

            } else {
                //set dry (allow 0x00)
                command.setDry((mDryingLevel != null) ? mDryingLevel:0);

            }


        }
        return command;
    }

    /**
     * Stores the final command on the washer and then closes the screen, the same way the cancel
     * button does.
     */
    private void selectProgram() {
        mWasher.setWashingCycleCommand(buildSelectedCommand());
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.slide_to_down);
    }
}
