/*
 * Lets the user edit the options of the washer's command that is currently being edited, shown
 * inside a fragment. A help entry opens either a full info screen or a dialog. Reads of the
 * program and command go straight to the washer's editing command, so every caller of these
 * accessors shares that one object. Closing returns RESULT_OK; the edits travel through the
 * washer, not through the result intent.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.ui.dialog.AbOptionsInfoDialogFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramOptionsFragment;

public class AbProgramOptionsActivity extends AbActivity {


	public static final String COMMAND_EXTRA = "command_extra";

	/**
	 * Stays -1 when the intent has no EXTRA_TYPE.
	 */
	private int mProgramType = -1;

	public AbProgramOptionsActivity() {
		super();
		FLURRY_PAGE_NAME = "V02_05_Washing_Options_A";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This dereferences the editing command, so one must already be set on the washer when
		// this activity starts.
		Log.d("AbProgramOptionsAct ", "" + mWasher.getEditingWashingCycleCommand().optionMask);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("EXTRA_TYPE"))
				mProgramType = extras.getInt("EXTRA_TYPE");
		}

		setContentView(R.layout.activity_ab_program_options);

		addFragment(AbProgramOptionsFragment.newInstance(mProgramType), R.id.container);

		findViewById(R.id.close_button).setOnClickListener(v -> onBackPressed());

		findViewById(R.id.help_needed_container_linearLayout).setOnClickListener((View v) -> showInfos());
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The result has to be set before super finishes the activity, or the caller would not
		// receive it.
		setResult(RESULT_OK, intent);

		super.onBackPressed();
		overridePendingTransition(0, R.anim.slide_to_down);
	}

	@Override
	public Program getProgram() {
		return mWasher.getEditingWashingCycleCommand().getProgram();
	}

	@Override
	public Command getCommand() {
		Log.d("COMMAND -> ", mWasher.getEditingWashingCycleCommand().toString());
		return mWasher.getEditingWashingCycleCommand();
	}

	/**
	 * Replaces the washer's editing command, which later getProgram and getCommand calls then
	 * return.
	 */
	public void setCommand(Command command) {
		mWasher.setEditingWashingCycleCommand(command);
	}

	private void showInfos() {
		// Phones get a separate activity with a slide; other devices get the dialog over this
		// screen.
		if (Utility.isPhone(this)) {
			Intent intent = new Intent(this,
					AbProgramOptionsInfoActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
		} else {
			showInfosDialog();
		}
	}

	private void showInfosDialog() {
		AbOptionsInfoDialogFragment dialog = new AbOptionsInfoDialogFragment();
		dialog.show(getSupportFragmentManager(), "options_info");
	}
}
