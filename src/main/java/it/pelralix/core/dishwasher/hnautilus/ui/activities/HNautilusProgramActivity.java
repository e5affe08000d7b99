/*
 * Hosts the washing-programme screen. It fixes the orientation by device type, inflates the
 * programme layout and puts an HNautilusProgramFragment into its container. It also hands the
 * washer's washing-cycle command to the base activity.
 */
package it.pelralix.core.dishwasher.hnautilus.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.hnautilus.ui.fragments.HNautilusProgramFragment;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;

public class HNautilusProgramActivity extends NautilusActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait and all other devices to landscape, and this is requested
        // before the content view is set.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_washing_programme);

        addFragment(new HNautilusProgramFragment(), R.id.container);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the slide-from-left / slide-to-right animation replaces the
        // default transition on back navigation.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public Command getCommand() {
        // The log prints the editing command, while the value returned is the washer's stored
        // washing-cycle command.
        Log.d("COMMAND -> ", mWasher.getEditingWashingCycleCommand().toString());
        return mWasher.getWashingCycleCommand();
    }

}
