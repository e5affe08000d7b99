/*
 * Opens the oven settings screen for one appliance. onCreate reads the uid from the intent and
 * resolves the appliance through CandyDataManager. When it is found, onCreate installs a
 * SettingsFragment for that uid as the root fragment, with an uppercased localized title. onResume
 * then logs a page view tagged with the appliance serial number.
 */
package it.pelralix.core.oven.ui.activities.settings

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.bot.BotSettingsFragment
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity

class SettingsActivity : FragmentNavigationActivity() {

    companion object {

        val APPLIANCE_UID = "applianceUid"

        /**
         * Builds the launch intent, storing the uid as a string extra under APPLIANCE_UID.
         */
        fun newIntent(context: Context, uid: String) =
            Intent(context, SettingsActivity::class.java).apply {
                putExtra(APPLIANCE_UID, uid)
            }
    }

    var appliance: CandyAppliance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When Utility.isPhone is false the screen is locked to landscape; otherwise the default
        // orientation is kept.
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val serialNumber = intent.getStringExtra(BotSettingsFragment.APPLIANCE_UID) ?: ""
        // An unknown uid ends setup here, so no root fragment is set and appliance stays null.
        val appliance = CandyDataManager.getInstance().getApplianceByUid(serialNumber) ?: return

        this.appliance = appliance

        setRootFragment(SettingsFragment.newInstance(serialNumber), localized(R.string.GEN_SETTINGS).uppercase())
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first; an empty serial is logged when no appliance
        // was resolved.
        FirebaseAnalyticsManager.logPage(this,"oven_settings", appliance?.serialNumber ?: "")
    }
}
