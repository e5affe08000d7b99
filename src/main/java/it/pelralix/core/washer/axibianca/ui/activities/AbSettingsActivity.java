/*
 * Shows the washer's settings fragment and rebuilds it whenever the data may have changed. That
 * happens on creation, on every resume and after a fresh copy of the appliance has been downloaded
 * and saved. When no washer is stored, the screen closes at once. A failed download is ignored and
 * the current fragment stays.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.connectionmanager.RemoteApplianceInterface;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.washer.axibianca.ui.fragments.AbSettingsFragment;

import org.json.JSONObject;

public class AbSettingsActivity extends AbActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bianca_settings);

		reload();

		findViewById(R.id.close).setOnClickListener(v -> {
			finish();
			overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
		});

		// This check runs after the first reload, so a fragment has already been added before a
		// missing washer closes the screen.
		CandyAppliance mWasher = CandyDataManager.getInstance().getAxiBiancaWasher();

		if (mWasher == null) {
			finish();
			return;
		}

		mWasher.downloadUpdateAndSaveAppliance(new RemoteApplianceInterface() {
			@Override
			public void onApplianceFound(JSONObject candyApplianceJson) {
				AbSettingsActivity.this.reload();
			}

			@Override
			public void onApplianceNotFound(Throwable error) {}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first start this runs right after onCreate, so the fragment is built twice.
		reload();
	}

	void reload() {
		// Removing every fragment first keeps repeated reloads from leaving earlier settings
		// fragments behind. Each removal is committed in its own transaction before the new
		// fragment is added.
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		}
		addFragment(new AbSettingsFragment(), R.id.settings_container);
	}
}
