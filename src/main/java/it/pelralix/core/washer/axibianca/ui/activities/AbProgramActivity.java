/*
 * Hosts the program dialog fragment for the washer, optionally preloaded with a command to clone.
 * The intent carries the program type and the name of the command to clone; in demo mode it also
 * carries the command's parameters as JSON. The command is looked up by name on the washer. In
 * demo mode it is filled from those parameters before being handed to the fragment.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import com.google.gson.Gson;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.WasherFavouriteProgram;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramDialogFragment;

public class AbProgramActivity
        extends AbActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washing_programme);

		// A missing type arrives as -1.
		AbProgramDialogFragment retina = AbProgramDialogFragment.newInstance(getIntent().getIntExtra("EXTRA_TYPE", -1));
		String commandClone = getIntent().getStringExtra("COMMAND_CLONE");
		if (CandyApplication.isDemo(this) && commandClone != null) {
			// In demo mode the command is rebuilt from its serialized parameters
			String json = getIntent().getStringExtra("COMMAND_PARAMETERS");
			getIntent().getIntExtra("EXTRA_TYPE", -1);
			// The JSON is parsed into the favourite-program model, whose values then overwrite the
			// looked-up command's parameters.
			WasherFavouriteProgram serialized = new Gson().fromJson(json, WasherFavouriteProgram.class);
			Command command = getWasher().getCommandByName(commandClone, this);
			command.updateWithSerializedParameters(serialized, getWasher());
			retina.setWashingCycleCommandClone(command);
			addFragment(retina, R.id.container);
		} else {
			// Without a clone name, the fragment is added with no preset command.
			if (commandClone != null) {
				Command toClone = mWasher.getCommandByName(commandClone, this);
				retina.setWashingCycleCommandClone(toClone);
			}
			addFragment(retina, R.id.container);
		}
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses left-to-right slides, the reverse of a forward transition.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
