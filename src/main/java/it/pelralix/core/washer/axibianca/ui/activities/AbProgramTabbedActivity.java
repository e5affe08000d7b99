/*
 * Hosts the tabbed program list for one program type, taken from the intent with 0 as the default.
 * The type is passed to the fragment as its EXTRA_TYPE argument. The back button is made visible
 * here and closes the screen with a slide back.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramTabbedFragment;

public class AbProgramTabbedActivity extends AbActivity {

	public AbProgramTabbedActivity() {
		super();
		FLURRY_PAGE_NAME = "V02_01_Program";
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int type = getIntent().getIntExtra("EXTRA_TYPE", 0);
		setContentView(R.layout.activity_bianca_programme_list);

		// The type travels as a fragment argument, so the fragment can read it again after being
		// recreated.
		Bundle b = new Bundle();
		b.putInt("EXTRA_TYPE", type);
        Fragment fragmentTabbed = new AbProgramTabbedFragment();
        fragmentTabbed.setArguments(b);
		addFragment(fragmentTabbed, R.id.container);

		View closeButton = findViewById(R.id.back_button);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(v -> {
			finish();
			overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
		});
	}
}
