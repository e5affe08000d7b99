/*
 * Second step of the drying wizard: it picks a dry level and resolves the dryer program for it.
 * startActivity packs the program selectors, the level-selection flag and the fiber type into the
 * intent; onCreate reads them, shows four single-selection dry-level tiles, and preselects a level
 * from the selector mapping or from the program's stored default. On Next, openStep3 resolves the
 * program again through getProgramFromSelectors, which searches Realm by priority names and then
 * by fallbacks, and starts step 3 with the program id, both switch states and the 1-based level.
 * Cancel and back close this step and reopen step 1.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep2Binding;
import com.alvaza.tdlibrary.models.FiberType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.uiv2.components.MultipleIconSelector;
import com.alvaza.tdlibrary.uiv2.components.SelectableTileAdapter;
import com.alvaza.tdlibrary.utils.MappingPrograms;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This views purpose is to let the user select the dryer level
 */
public class WizardDryingStep2Activity extends BaseActivityV2 {
    /**
     * Intent keys shared by startActivity and onCreate; both sides must use these same constants.
     */
    public static final String EXTRA_PROGRAM_SELECTORS = "EXTRA_PROGRAM_SELECTORS";
    public static final String EXTRA_IS_DRYER_LEVEL_SELECTION_ENABLED = "EXTRA_IS_DRYER_LEVEL_SELECTION_ENABLED";
    public static final String EXTRA_FIBER_TYPE = "EXTRA_FIBER_TYPE";
    private static final String TAG = WizardDryingStep2Activity.class.getName();
    private V2ActivityWizzardDryingStep2Binding binding;

    /**
     * Read from the intent in onCreate; the dry-level code indexes element 0, so at least one
     * selector is assumed.
     */
    private int[] programSelectors;
    private FiberType fiberType;
    private boolean isDryLevelSelectionEnabled;
    /**
     * Resolved once in onCreate for the preselection, then resolved again in openStep3 from the
     * final choice.
     */
    private DryerProgram selectedDryerProgram = null;
    private MappingPrograms.DryLevel dryLevel = null;

    public static void startActivity(Context from, int[] programSelectors, boolean isDryerLevelSelectionEnabled, FiberType fiberType) {
        Intent intent = new Intent(from, WizardDryingStep2Activity.class);
        intent.putExtra(EXTRA_PROGRAM_SELECTORS, programSelectors);
        intent.putExtra(EXTRA_IS_DRYER_LEVEL_SELECTION_ENABLED, isDryerLevelSelectionEnabled);
        intent.putExtra(EXTRA_FIBER_TYPE, fiberType);
        // NEW_TASK lets this call succeed when the given Context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_wizzard_drying_step2);
        // The right nav button only closes this step; unlike cancel and back, it does not reopen
        // step 1.
        binding.navBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next proceeds when a level is selected, or when level selection is disabled and
                // the tiles cannot be used at all.
                if (binding.dryerLevelSelector.countSelectedItems() > 0 || !isDryLevelSelectionEnabled) {
                    openStep3();
                }
            }
        });
        // Starting Data
        Intent intent = getIntent();
        programSelectors = intent.getIntArrayExtra(EXTRA_PROGRAM_SELECTORS);
        isDryLevelSelectionEnabled = intent.getBooleanExtra(EXTRA_IS_DRYER_LEVEL_SELECTION_ENABLED, false);
        // The fiber type travels as a Serializable extra and is only forwarded to step 3.
        fiberType = (FiberType) intent.getSerializableExtra(EXTRA_FIBER_TYPE);

        Log.e("2>>>>>>", "programSelectors " + Arrays.toString(programSelectors));
        Log.e("2>>>>>>", "isDryLevelSelectionEnabled " + isDryLevelSelectionEnabled);
        Log.e("2>>>>>>", "fiberType " + fiberType );

        // Tile order fixes the positions: 0 iron dry, 1 hang dry, 2 store dry, 3 bone dry;
        // openStep3 turns the position into a 1-based level.
        List<SelectableTileAdapter.TileData> dataList = Arrays.asList(
            new SelectableTileAdapter.TileData("COTTON",  StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_IRON_DRY"), new int[]{} , R.drawable.bt_liv_asc_pronto, false, false),
            new SelectableTileAdapter.TileData("SYNTHETICS", StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_HANG_DRY"), new int[]{} , R.drawable.bt_liv_asc_ascno, false, false),
            new SelectableTileAdapter.TileData("WOOL", StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_STORE_DRY"), new int[]{} , R.drawable.bt_liv_asc_ascarm, false, false),
            new SelectableTileAdapter.TileData("MIXED", StringUtils.getResourceStringByName("PROGRAM_DRYER_LEVEL_BONE_DRY"), new int[]{} , R.drawable.bt_liv_asc_extra_c, false, false)

        );
        binding.dryerLevelSelector.initialize(dataList, MultipleIconSelector.SelectionPolicy.SINGLE_SELECTION);
        // With selection enabled, Next starts disabled until a tile is picked; with selection
        // disabled, the tiles are locked and Next works at once.
        setNextButtonDisabled(isDryLevelSelectionEnabled);
        binding.dryerLevelSelector.setDisabled(!isDryLevelSelectionEnabled);

        binding.dryerLevelSelector.setOnUserInteractionListener(new MultipleIconSelector.OnUserInteractionListener() {
            @Override
            public void userInteracted() {
                // This only ever enables the button; nothing in this listener disables it again.
                if (binding.dryerLevelSelector.countSelectedItems() > 0) {
                    setNextButtonDisabled(false);
                }
            }
        });

        if (isDryLevelSelectionEnabled) {
            // We must have one selector for the dryLevel
            if (programSelectors.length != 1) {
                // A count other than one is only logged; the first selector is used either way.
                Log.d("RuntimeException", "These should be only one programSelector at this point, found " + Arrays.toString(programSelectors));
            }

            int programSelector = programSelectors[0];
            // The selector's mapped level may be a concrete level, PROGRAM_DEFAULT, or absent.
            MappingPrograms.DryLevel dryLevelDefault = MappingPrograms.selectorToDryLevelMapping.get(programSelector);
            selectedDryerProgram = getProgramFromSelectors(programSelectors);

            // A program selector might not has a default dryer level, so we get it from the DryerProgram Data
            // The getDryLevelFromProgram can return null, in that case nothing is preselected
            if (dryLevelDefault == MappingPrograms.DryLevel.PROGRAM_DEFAULT) {
                dryLevelDefault = getDryLevelFromProgram(selectedDryerProgram);
            }

            if (dryLevelDefault != null) {
                // dryerIndexSearch turns the level into the tile position to highlight.
                binding.dryerLevelSelector.selectItemAtPosition(MappingPrograms.dryerIndexSearch.get(dryLevelDefault));
            }
        } else {
            // Without level selection the tiles stay disabled and show a preselection only for
            // some selectors.
            MappingPrograms.DryLevel dryLevelDefault = MappingPrograms.selectorToDryLevelMapping.get(programSelectors[0]);
            selectedDryerProgram = getProgramFromSelectors(programSelectors);
            int selectorId = programSelectors[0];

            // Only selectors 2 and 19 get a preselected dry level
            switch(selectorId){
                case 2:
                case 19:
                    if (dryLevelDefault == MappingPrograms.DryLevel.PROGRAM_DEFAULT) {
                        dryLevelDefault = getDryLevelFromProgram(selectedDryerProgram);
                    }
                    // Selector 2 always highlights position 1, the hang dry tile, whatever its
                    // mapped level; selector 19 uses its mapped level or the program's default.
                    if (programSelectors[0] == 2) {
                        binding.dryerLevelSelector.selectItemAtPosition(1);
                    } else {
                        binding.dryerLevelSelector.selectItemAtPosition(MappingPrograms.dryerIndexSearch.get(dryLevelDefault));
                    }
                break;
            }
        }
    }

    private void setNextButtonDisabled(boolean disabled) {
        // Background and enabled state change together, so the button looks the way it behaves.
        int resourceId = (disabled) ? R.drawable.button_full_background_disabled : R.drawable.button_full_background;
        binding.nextButton.setBackground(getResources().getDrawable(resourceId));
        binding.nextButton.setEnabled(!disabled);
    }

    private void openStep3() {
        // Tile positions 0..3 become levels 1..4; for example, the store tile at position 2 sends
        // 3 to step 3.
        int dryerLevelSelected  = binding.dryerLevelSelector.getFirstSelectedItemIndex() + 1;
        boolean antecrease = binding.antecreaseEnabledSwitch.isChecked();
        boolean bestironing = binding.bestironingEnabledSwitch.isChecked();

        if (isDryLevelSelectionEnabled) {
            MappingPrograms.DryLevel dryLevel = MappingPrograms.DryLevel.getDryLevelFromUISelectedDryLevel(dryerLevelSelected);

            // For cotton selectors (all 1 or 2) the chosen level decides the program: HANG uses
            // selector 2's programs and any other level uses selector 1's.
            if (isCotton(programSelectors)) {
                selectedDryerProgram = getProgramFromSelectors(
                    new int[]{
                        dryLevel == MappingPrograms.DryLevel.HANG ? 2 : 1
                    });
            } else {
                selectedDryerProgram = getProgramFromSelectors(programSelectors);
            }
        } else {
            selectedDryerProgram = getProgramFromSelectors(programSelectors);
        }

        // Something has gone really wrong here, crash the app
        if (selectedDryerProgram == null) {
            throw new RuntimeException("Something went wrong with the program selection, please check!");
        }

        // This step finishes before step 3 starts, so going back from step 3 does not land here.
        finish();
        // Step 3 receives the original selectors; only the program id reflects the cotton
        // adjustment.
        WizardDryingStep3Activity.startActivity(
            this,
            programSelectors,
            isDryLevelSelectionEnabled,
            fiberType,
            selectedDryerProgram.getId(),
            antecrease,
            bestironing,
            dryerLevelSelected
        );
    }

    /**
     * A linear scan; a null array counts as not containing the key.
     */
    public boolean contains(int[] array, int key) {
        if (array == null) {
            return false;
        }
        for (int value : array) {
            if (value == key) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back is routed to goBack, so it reopens step 1 just as the cancel button does.
        goBack();
    }

    private void goBack() {
        // Step 1 is opened with a new intent after this step has been closed.
        finish();
        Intent intent = new Intent(getBaseContext(), WizardDryingStep1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Get the default dry level from the program or null if its not defined in the program
     */
    private static MappingPrograms.DryLevel getDryLevelFromProgram(DryerProgram program) {
        if (program == null) {
            return null;
        }

        // The stored code is first mapped to an index: "1".."4" become 0..3, and "0" becomes 4,
        // which has no level.
        int dryingLevel = -1;
        switch(program.getDefault_drying_level()) {
            case "0":
                dryingLevel = 4;
                break;
            case "1":
                dryingLevel = 0;
                break;
            case "2":
                dryingLevel = 1;
                break;
            case "3":
                dryingLevel = 2;
                break;
            case "4":
                dryingLevel = 3;
                break;
        }

        // Indexes 0..3 map to IRON, HANG, STORE and BONE; 4 (from "0") and -1 (from any other
        // code) return null, so nothing is preselected.
        switch (dryingLevel) {
            case 0: // IRON
                return MappingPrograms.DryLevel.IRON;
            case 1: // HANG
                return MappingPrograms.DryLevel.HANG;
            case 2: // STORE
                return MappingPrograms.DryLevel.STORE;
            case 3: // BONE
                return MappingPrograms.DryLevel.BONE;
            default:
                return null;
        }
    }

    private boolean isCotton(int[] programSelectors) {
        // Any selector above 2 marks the set as not cotton; an empty array counts as cotton.
        for (int programSelector : programSelectors) {
            if (programSelector > 2) return false;
        }
        return true;
    }

    /**
     * This functions returns the program specified by programSelectors. In case it was null
     * in the Realm Database it follows the fallbacks specified in fallbackCycleToSearchProgramNameByPriorityMapping
     *
     * @param programSelectors usually just one selector, but possibly more for Mixed for example
     * @return the instance of the program from realm or null if something went really wrong(error is logged)
     */
    private DryerProgram getProgramFromSelectors(int[] programSelectors) {
        // Programs stored in Realm, keyed by name; only names present here can be returned by the
        // first two stages.
        Map<String, DryerProgram> allRealmPrograms = DryerProgram.getAllProgramsMapping();
        // Records every primary name tried, so the fallback stage and the final log can use them.
        List<String> searchedPrograms = new LinkedList<>();

        // Trying to return the first program in the correct ordering
        for (int programSelector : programSelectors) {
            for (String programName : MappingPrograms.cycleToSearchProgramNameByPriorityMapping.get(programSelector)) {
                searchedPrograms.add(programName);
                if (allRealmPrograms.containsKey(programName)) {
                    return allRealmPrograms.get(programName);
                }
            }
        }

        // There is nothing with that programSelector name, searching in the fallback programs
        List<String> fallbackProgramNamesToSearch = new LinkedList<>();
        for (String programName : searchedPrograms) {
            // Each searched name maps to a conversion index, which selects that name's fallback
            // list.
            Integer programConversionIndex = MappingPrograms.programNameToConversionIndexMapping.get(programName);

            // Search in the fallbacks for programName by getting the fallbacks from fallbackCycleToSearchProgramNameByPriorityMapping
            List<String> fallbackProgramNames = MappingPrograms.fallbackCycleToSearchProgramNameByPriorityMapping.get(programConversionIndex);

            // Equivalent to fallbackProgramNames != null.
            if (!Objects.equals(fallbackProgramNames, null)) {
                for (String fallBackProgramName : fallbackProgramNames) {
                    fallbackProgramNamesToSearch.add(fallBackProgramName);

                    if (allRealmPrograms.containsKey(fallBackProgramName)) {
                        return allRealmPrograms.get(fallBackProgramName);
                    }
                }
            } else {
                // A searched name with no fallback list ends the search at once with the brand
                // default or the first valid standard program, even if later names still have
                // fallbacks; for example, with names [A, B] both missing from Realm and A lacking
                // fallbacks, the default is returned without looking at B.
                return DryerProgram.getDefaultProgramByBrandOrFirstValidStandardProgram();
            }
        }

        // If we have gone trough all the fallback programs and we have found nothing, log the search and return null
        List<String> allWizardProgramNames = new LinkedList<>();
        // Reached only when no names were searched, or when every fallback list existed and none
        // matched; all wizard names are collected for the error log.
        for (List<String> programNames : MappingPrograms.cycleToSearchProgramNameByPriorityMapping.values()) {
            for (String programName : programNames) {
                allWizardProgramNames.add(programName);
            }
        }

        Log.e(TAG, "All needed wizard programs: " + Arrays.toString(allWizardProgramNames.toArray()));
        Log.e(TAG, "Searched for programs: " + Arrays.toString(searchedPrograms.toArray()));
        Log.e(TAG, "Searched for fallback programs: " + Arrays.toString(fallbackProgramNamesToSearch.toArray()));
        Log.e(TAG, "No occurrence in: " + allRealmPrograms.keySet());

        // openStep3 throws on this null; in onCreate it reaches getDryLevelFromProgram, which
        // returns null for it, so nothing is preselected.
        return null;
    }
}
