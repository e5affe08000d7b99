/*
 * Lets the user pick a program type, then opens the tabbed program list for it and relays the
 * chosen type back to its own caller. The selection fragment calls selectType. When the list
 * returns RESULT_OK, this activity copies EXTRA_TYPE into its own result and closes.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramTypeSelectionFragment;

public class AbProgramTypeSelectionActivity extends AbActivity {

	public static final int PROGRAM_REQUEST_CODE = 1101;

	public static final int TYPE_SELECTION_REQUEST_CODE = 107;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ab_program_type_selection);

		Fragment retina = new AbProgramTypeSelectionFragment();
        addFragment(retina, R.id.fragment_container);

		findViewById(R.id.close_button).setOnClickListener(v -> {
			finish();
			overridePendingTransition(0, R.anim.slide_to_down);
		});
	}

	public void selectType(int type) {
		Intent intent = new Intent(this, AbProgramTabbedActivity.class);
		// The current command's program name is passed along with the type.
		intent.putExtra("program", getWasher().getWashingCycleCommand().getProgramName());
		intent.putExtra("EXTRA_TYPE", type);
		startActivityForResult(intent, PROGRAM_REQUEST_CODE);
		overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any OK result is relayed, whatever its request code. The data must carry extras, and a
		// missing EXTRA_TYPE key reads as 0.
		if (resultCode == RESULT_OK) {
			Intent chisamme = new Intent();
			Bundle b = new Bundle();
			b.putInt("EXTRA_TYPE", data.getExtras().getInt("EXTRA_TYPE"));
			chisamme.putExtras(b);
			setResult(RESULT_OK, chisamme);
			finish();
			overridePendingTransition(0, R.anim.slide_to_down);
		}
	}
}
