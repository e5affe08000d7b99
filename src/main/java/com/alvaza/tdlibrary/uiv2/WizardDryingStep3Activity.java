/*
 * Shows the dryer program chosen in the earlier wizard steps and lets the user confirm it, cancel
 * back to step 2, or close the screen. The static startActivity packs the wizard values into
 * Intent extras. onCreate unpacks them into fields, looks the program up by id, and wires buttons
 * that act on those fields. Confirming stores the selection through UserSelectedProgram only when
 * ApplianceStatus reports the dryer can start; otherwise it opens StartingBlockedActivity. Going
 * back restarts step 2 with only the selectors, dryer flag and fiber type.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep3Binding;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.models.FiberType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.UserSelectedProgram;

import java.util.Arrays;
import java.util.Date;

public class WizardDryingStep3Activity extends BaseActivityV2{
    // *********************************************************************************************
    // *************************************  ATTRIBUTES  ******************************************
    // *********************************************************************************************

    public static final String EXTRA_PROGRAM_SELECTORS = "EXTRA_PROGRAM_SELECTORS";
    /**
     * Only the string values pair putExtra with getExtra, so this constant's name and its value
     * may differ as long as both sides use the constant.
     */
    public static final String EXTRA_IS_DRYER_ENABLED = "EXTRA_IS_DRYER_LEVEL_SELECTION_ENABLED";
    public static final String EXTRA_IS_MULTIPLE_SELECTION = "EXTRA_IS_MULTIPLE_SELECTION";
    public static final String EXTRA_FIBER_TYPE = "EXTRA_FIBER_TYPE";
    public static final String EXTRA_SUGGESTED_PROGRAM_ID = "EXTRA_SUGGESTED_PROGRAM_ID";
    public static final String EXTRA_IS_ANTI_CREASE_ENABLED = "EXTRA_IS_ANTI_CREASE_ENABLED";
    public static final String EXTRA_IS_BESTIRONING_ENABLED = "EXTRA_IS_BESTIRONING_ENABLED";
    public static final String EXTRA_SELECTED_DRY_LEVEL = "EXTRA_SELECTED_DRY_LEVEL";

    /**
     * Filled once in onCreate from the extras. The first three are kept so goBack can hand them to
     * step 2, and the rest feed the saved selection.
     */
    private int[] programSelectors;
    private boolean isDryerEnabled;
    private FiberType programType;
    private String dryerProgramId;
    private boolean isAntiCreaseEnabled;
    private boolean isBestironingCreaseEnabled;
    private int selectedDryLevel;


    // *********************************************************************************************
    // ***********************************  STATIC  METHODS  ***************************************
    // *********************************************************************************************

    public static void startActivity(Context caller, int[] programSelectors, boolean isDryerEnabled, FiberType programType, String dryerProgramId, boolean isAntiCreaseEnabled, boolean isBestironingCreaseEnabled, int selectedDryLevel) {
        // Each argument goes under its own EXTRA_ key, and onCreate reads each back with the same
        // key, so the two places must change together. FLAG_ACTIVITY_NEW_TASK lets the caller be
        // any Context, not only an Activity.
        Intent nextActivity = new Intent(caller, WizardDryingStep3Activity.class);
        nextActivity.putExtra(EXTRA_PROGRAM_SELECTORS, programSelectors);
        nextActivity.putExtra(EXTRA_IS_DRYER_ENABLED, isDryerEnabled);
        nextActivity.putExtra(EXTRA_FIBER_TYPE, programType);
        nextActivity.putExtra(EXTRA_SUGGESTED_PROGRAM_ID, dryerProgramId);
        nextActivity.putExtra(EXTRA_IS_ANTI_CREASE_ENABLED, isAntiCreaseEnabled);
        nextActivity.putExtra(EXTRA_IS_BESTIRONING_ENABLED, isBestironingCreaseEnabled);
        nextActivity.putExtra(EXTRA_SELECTED_DRY_LEVEL, selectedDryLevel);
        nextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        caller.startActivity(nextActivity);
    }


    // *********************************************************************************************
    // *********************************  LIFECYCLE  ***********************************************
    // *********************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        V2ActivityWizzardDryingStep3Binding binding = (V2ActivityWizzardDryingStep3Binding) DataBindingUtil.setContentView(this, R.layout.v2_activity_wizzard_drying_step3);
        // The navigation bar's right button only closes this screen; unlike cancel and back, it
        // does not reopen step 2.
        binding.navBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Missing booleans default to false and the dry level defaults to 0; a missing array,
        // fiber type or program id comes back null.
        programSelectors = intent.getIntArrayExtra(EXTRA_PROGRAM_SELECTORS);
        isDryerEnabled = intent.getBooleanExtra(EXTRA_IS_DRYER_ENABLED, false);
        programType = (FiberType) intent.getSerializableExtra(EXTRA_FIBER_TYPE);
        dryerProgramId = intent.getStringExtra(EXTRA_SUGGESTED_PROGRAM_ID);
        isAntiCreaseEnabled = intent.getBooleanExtra(EXTRA_IS_ANTI_CREASE_ENABLED, false);
        isBestironingCreaseEnabled = intent.getBooleanExtra(EXTRA_IS_BESTIRONING_ENABLED, false);
        selectedDryLevel = intent.getIntExtra(EXTRA_SELECTED_DRY_LEVEL, 0);

        Log.e("3>>>>>>", "programSelectors " + Arrays.toString(programSelectors));
        Log.e("3>>>>>>", "isDryerEnabled " + isDryerEnabled);
        Log.e("3>>>>>>", "programType " + programType);
        Log.e("3>>>>>>", "dryerProgramId " + dryerProgramId);
        Log.e("3>>>>>>", "isAntiCreaseEnabled " + isAntiCreaseEnabled);
        Log.e("3>>>>>>", "isBestironingCreaseEnabled " + isBestironingCreaseEnabled);
        Log.e("3>>>>>>", "selectedDryLevel " + selectedDryLevel);

        // Declared final so the next-button listener can capture it; the shown name and
        // description come from this same object.
        final DryerProgram dryerProgram = DryerProgram.getProgramFromId(dryerProgramId);
        binding.programName.setText(dryerProgram.getNameForUI());
        binding.programDescription.setText(dryerProgram.getDescriptionForUI());
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The program is saved only when the appliance allows a start; otherwise nothing
                // is stored and the blocked screen is shown instead.
                if (ApplianceStatus.canDryerStartProgram()) {
                    DryerProgramUIType type = null;
                    // Standard is tested first, so a program that passes both checks is treated as
                    // STANDARD.
                    if (dryerProgram.isStandardProgram()) {
                        type = DryerProgramUIType.STANDARD;
                    } else if (dryerProgram.isExtraProgram()) {
                        type = DryerProgramUIType.EXTRA;
                    }
                    // A program that is neither standard nor extra stops here with an exception,
                    // before anything is saved.
                    if (type == null) {
                        throw new RuntimeException("Dryer program type is not valid");
                    }
                    // The dry level is stored as its decimal text, so 2 becomes "2"; both dates
                    // are taken at this moment.
                    UserSelectedProgram.updateUserSelectedProgram(dryerProgram, type, isAntiCreaseEnabled, isBestironingCreaseEnabled, selectedDryLevel + "", 0, false, new Date(), new Date());
                    finish();
                } else {
                    startNewActivity(StartingBlockedActivity.class);
                }

            }
        });

    }


    // *********************************************************************************************
    // *********************************  OVERRIDEN/INTERFACES  ************************************
    // *********************************************************************************************

    @Override
    public void onBackPressed() {
        // Back behaves like the cancel button, so the system back action also returns to step 2
        // instead of only closing.
        goBack();
    }


    // *********************************************************************************************
    // ************************************  METHODS  **********************************************
    // *********************************************************************************************

    private void goBack() {
        // Finishing and then starting step 2 swaps this screen for step 2. Only the values step 2
        // accepts are forwarded, so the program id, options and dry level chosen here are dropped.
        finish();
        WizardDryingStep2Activity.startActivity(this, programSelectors, isDryerEnabled, programType);
    }

}
