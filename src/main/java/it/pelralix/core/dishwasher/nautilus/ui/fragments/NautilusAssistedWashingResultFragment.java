/*
 * Shows the dishwasher program recommended for the cluster, soil and load picked earlier in the
 * hosting NautilusAssistedWashingActivity, and lets the user send it as the next washing cycle.
 * onViewCreated reads those picks from the activity. loadDataFromJson then matches them against
 * the activity's output table and an asset list of programs, which fills mSelectedProgram and sets
 * the option's extra-dry and half-load flags. If the washer knows that program, as a built-in or a
 * downloadable one, its name, description and option are shown with a select button. selectProgram
 * resolves the same program, turns it into a Command for the washer and closes the activity.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amazonaws.util.IOUtils;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Option;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Program;
import it.pelralix.core.dishwasher.nautilus.model.assisted.Soil;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusAssistedWashingActivity;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NautilusAssistedWashingResultFragment extends Fragment {

    /**
     * Taken from the activity in onViewCreated; loadDataFromJson overwrites its extra-dry and
     * half-load flags from the matching output row.
     */
    private Option mSelectedOption;
    private String mSelectedCluster;
    /**
     * Stays null when no output row matches, in which case the program card and select button are
     * never made visible.
     */
    private Program mSelectedProgram;
    private Soil mSelectedSoil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_assisted_washing_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Temperature and spin rows are hidden on every path, before any matching is done.
        getView().findViewById(R.id.program_temperature).setVisibility(View.GONE);
        getView().findViewById(R.id.program_temperature_label).setVisibility(View.GONE);
        getView().findViewById(R.id.program_spin).setVisibility(View.GONE);
        getView().findViewById(R.id.program_spin_label).setVisibility(View.GONE);

        // All three picks must be read before loadDataFromJson, which compares each output row
        // against them.
        mSelectedCluster = ((NautilusAssistedWashingActivity) getActivity()).getSelectedCluster();
        mSelectedSoil = ((NautilusAssistedWashingActivity) getActivity()).getSelectedSoil();
        mSelectedOption = ((NautilusAssistedWashingActivity) getActivity()).getSelectedOption();

        loadDataFromJson();

        if (mSelectedProgram != null) {

            DishWasher washer = ((NautilusAssistedWashingActivity) getActivity()).getWasher();

            // Built-in programs are tried first; only an unknown name falls back to the
            // downloadable program wrapped in a model Program, and if that constructor throws,
            // candyProgram stays null and nothing is shown.
            CandyDishWasherProgram candyProgram = washer.getProgramWithName(mSelectedProgram.getProgramCode());
            if (candyProgram == null) {
                CandyDishWasherNFCStorableProgram nfcProgram = washer.getDownloadableProgramWithNames(mSelectedProgram.getProgramCode());
                try {
                    candyProgram = new it.pelralix.core.dishwasher.nautilus.model.Program(nfcProgram, getActivity());
                } catch (Exception e) {
                }
            }

            if (candyProgram != null) {
                String description = "";
                // The loop body runs once; description stays empty when the program has none, and
                // the description view then shows an empty string.
                while (description.isEmpty()) {
                    if (candyProgram.description != null && !candyProgram.description.isEmpty())
                        description = CandyStringUtility.localizedPrograName(candyProgram.description, getActivity());
                    break;
                }

                mSelectedProgram.getDryingLevel();

                ((TextView) getView().findViewById(R.id.program_name)).setText(CandyStringUtility.internationalize(getContext(), mSelectedProgram.getProgramCode()));
                ((TextView) getView().findViewById(R.id.program_description)).setText(description);

                // Half load wins over extra dry, so a row with both flags set to "1" shows only
                // the half-load label; with neither flag, the dry row and its label are hidden.
                if (mSelectedOption.isHalfLoad())
                    ((TextView) getView().findViewById(R.id.program_dry)).setText(getString(R.string.DW_OPTION_HALF_LOAD));

                else if (mSelectedOption.isExtraDry())
                    ((TextView) getView().findViewById(R.id.program_dry)).setText(getString(R.string.DW_OPTION_EXTRA_DRY));

                else {
                    getView().findViewById(R.id.program_dry).setVisibility(View.GONE);
                    getView().findViewById(R.id.program_dry_label).setVisibility(View.GONE);
                }

                // These two views become visible only when a program was both matched and resolved
                // on the washer, so selectProgram is only reachable in that state.
                getView().findViewById(R.id.program_container).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.select).setVisibility(View.VISIBLE);
            }
        }

        ((NautilusAssistedWashingActivity) getActivity()).enableNext(false);

        ((Button) view.findViewById(R.id.select)).setOnClickListener(view1 -> selectProgram());
        ((Button) view.findViewById(R.id.cancel)).setOnClickListener(view12 -> {
            // Cancel closes the activity without sending any command, using the same slide-down
            // exit as selectProgram.
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.slide_to_down);
        });
    }

    /**
     * Matches output rows on Stoviglia, Sporco and Carico, ignoring case, against the cluster,
     * soil name and option cluster name. Each matching row creates a fresh Program, so if several
     * rows match, the last one decides the program and the option flags. An IOException or
     * JSONException stops the scan and keeps whatever was set up to that point.
     */
    private void loadDataFromJson() {
        try {

            JSONArray allOutput = ((NautilusAssistedWashingActivity) getActivity()).getOutput();

            InputStream inputStream = getActivity().getResources().getAssets().open(getString(R.string.output_dishwasher_file_name));
            String json = IOUtils.toString(inputStream);
            JSONArray allPrograms = new JSONArray(json);

            for (int i = 0; i < allOutput.length(); i++) {
                JSONObject output = (JSONObject) allOutput.get(i);

                if (output.getString("Stoviglia").equalsIgnoreCase(mSelectedCluster.toUpperCase()) &&
                        output.getString("Sporco").equalsIgnoreCase(mSelectedSoil.getName()) &&
                        output.getString("Carico").equalsIgnoreCase(mSelectedOption.getClusterName())
                ) {

                    mSelectedProgram = new Program();

                    // The condition groups as (lower Priority and built-in) or downloadable, all
                    // inside the Output check. Example: built-in programs with priority 5 and then
                    // 3 leave the priority-3 name, and a later priority-7 one is skipped. A
                    // downloadable match also lowers or raises previousPriority to its own value.
                    int previousPriority = 10000;
                    for (int j = 0; j < allPrograms.length(); j++) {
                        JSONObject program = (JSONObject) allPrograms.get(j);

                        // a downloadable program matches regardless of priority
                        if (program.getInt("Output") == Integer.valueOf(output.getString("OutputCycle"))
                                && (
                                program.getInt("Priority") < previousPriority
                                        && ((NautilusActivity) getActivity()).getWasher().getProgramWithName(program.getString("Name")) != null
                                        || ((NautilusActivity) getActivity()).getWasher().getDownloadableProgramWithNames(program.getString("Name")) != null
                        )) {
                            mSelectedProgram.setProgramCode(program.getString("Name"));

                            previousPriority = program.getInt("Priority");
                        }
                    }

                    // A missing or non-numeric OutputSoilLevel leaves the soil level unset rather
                    // than aborting the match.
                    try {
                        mSelectedProgram.setSoilLevel(Integer.valueOf(output.getString("OutputSoilLevel")));
                    } catch (Exception e) {
                    }

                    // Only the exact string "1" sets a flag; any other value clears it.
                    mSelectedOption.setExtraDry(output.getString("ExtraDry").equals("1"));
                    mSelectedOption.setHalfLoad(output.getString("MetaCarico").equals("1"));
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the program exactly as onViewCreated does, then wraps even a built-in program in a
     * nautilus Program before building the Command.
     */
    private void selectProgram() {
        DishWasher washer = ((NautilusAssistedWashingActivity) getActivity()).getWasher();
        it.pelralix.core.dishwasher.nautilus.model.Program program;

        CandyDishWasherProgram candyProgram = washer.getProgramWithName(mSelectedProgram.getProgramCode());
        if (candyProgram == null) {
            CandyDishWasherNFCStorableProgram nfcProgram = washer.getDownloadableProgramWithNames(mSelectedProgram.getProgramCode());
            candyProgram = new it.pelralix.core.dishwasher.nautilus.model.Program(nfcProgram, getActivity());
        }

        program = new it.pelralix.core.dishwasher.nautilus.model.Program(candyProgram, getActivity());

        Command command = new Command(program, getActivity());

        command.appliance = washer;

        // option mask: 2 = half load, 1 = extra dry
        if (mSelectedOption.isHalfLoad())
            command.optionMask = 2;
        else if (mSelectedOption.isExtraDry())
            command.optionMask = 1;

        // The command is handed to the washer before the activity is finished, so the cycle
        // setting is stored even though the screen closes at once.
        washer.setWashingCycleCommand(command);
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.slide_to_down);
    }
}
