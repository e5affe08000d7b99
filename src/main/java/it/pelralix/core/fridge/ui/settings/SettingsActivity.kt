/*
 * Shows the fridge settings screen for one appliance. onCreate reads the appliance uid from the
 * launching intent, looks the appliance up in CandyDataManager and installs a SettingsFragment for
 * that uid as the root, titled with the upper-cased settings string. Each time the screen resumes
 * it logs a page view tagged with the appliance serial number.
 */
package it.pelralix.core.fridge.ui.settings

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
    var appliance: CandyAppliance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only non-phone devices are locked to landscape; phones keep their default orientation.
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val applianceUid = intent.getStringExtra(BotSettingsFragment.APPLIANCE_UID) ?: ""
        // An unknown or empty uid makes onCreate return early, so no root fragment is set and
        // appliance stays null.
        appliance = CandyDataManager.getInstance().getApplianceByUid(applianceUid) ?: return
        setRootFragment(SettingsFragment.newInstance(applianceUid), localized(R.string.GEN_SETTINGS).uppercase())
    }

    override fun onResume() {
        super.onResume()
        // With no appliance found, the page is logged with an empty serial number.
        FirebaseAnalyticsManager.logPage(this, "fridge_settings", appliance?.serialNumber ?: "")
    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        fun newIntent(context: Context, uid: String) =
                Intent(context, SettingsActivity::class.java).apply {
                    putExtra(APPLIANCE_UID, uid)
                }
    }
}
