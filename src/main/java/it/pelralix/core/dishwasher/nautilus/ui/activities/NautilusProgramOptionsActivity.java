/*
 * Edits the options of the washer's editing washing-cycle command. The hosted fragment goes
 * through getProgram, getCommand and setCommand, which all read or replace mWasher's editing
 * command. Leaving by the close button or system back always sets RESULT_OK. The help area opens
 * the option info as its own activity on phones and as a dialog elsewhere.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusOptionsInfoDialogFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusProgramOptionsFragment;

public class NautilusProgramOptionsActivity extends NautilusActivity {

    public static final String COMMAND_EXTRA = "command_extra";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mWasher and its editing command must already be set when this runs, since the option
        // mask is read here.
        Log.d("AbProgramOptionsAct ",""+mWasher.getEditingWashingCycleCommand().optionMask);
        setContentView(R.layout.activity_ab_program_options);

        addFragment(new NautilusProgramOptionsFragment(), R.id.container);
        findViewById(R.id.close_button).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.help_needed_container_linearLayout).setOnClickListener(view -> showInfos());
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller; no other result code is set here.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public Program getProgram() {
        return mWasher.getEditingWashingCycleCommand().getProgram();
    }


    @Override
    public Command getCommand() {
        // Logs the command text on every read, not only the first.
        Log.d("COMMAND -> ",mWasher.getEditingWashingCycleCommand().toString());
        return mWasher.getEditingWashingCycleCommand();
    }

    @Override
    public void setCommand(Command command) {
        mWasher.setEditingWashingCycleCommand(command);
    }


    private void showInfos() {
        if (Utility.isPhone(this)) {
            startActivity(new Intent(this, NautilusProgramOptionsInfoActivity.class));
        } else {
            showInfosDialog();
        }
    }

    private void showInfosDialog() {
        NautilusOptionsInfoDialogFragment dialogFragment = new NautilusOptionsInfoDialogFragment();
        // The dialog is added under the tag options_info.
        dialogFragment.show(getSupportFragmentManager(), "options_info");
    }
}
