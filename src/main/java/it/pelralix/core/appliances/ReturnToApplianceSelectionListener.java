/*
 * A dialog button listener that takes the given home activity back to appliance selection. It
 * picks the phone or tablet screen, finishes the activity, stops update watching and turns off the
 * transition animation.
 */
package it.pelralix.core.appliances;

import android.content.DialogInterface;
import android.content.Intent;

import it.pelralix.core.activities.enrollment.NRLM_01_01_SelectApplianceActivity;
import it.pelralix.core.activities.enrollment.NRLM_01_01_SelectAppliancePhoneActivityPart2;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyUpdateManager;

class ReturnToApplianceSelectionListener implements android.content.DialogInterface.OnClickListener {
    final APP_01_HomeActivity activity;

    ReturnToApplianceSelectionListener(final APP_01_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Utility.detectPhone(NRLM_01_01_SelectApplianceActivity.class, NRLM_01_01_SelectAppliancePhoneActivityPart2.class, activity));
        activity.startActivity(intent);
        activity.finish();
        // Update watching stops after finish is requested, as it does on the other paths that
        // leave the home screen.
        CandyUpdateManager.stopWatching();
        activity.overridePendingTransition(0, 0);
    }
}
