/*
 * Hosts the fridge statistics screen. It reads the appliance uid from its launch intent and
 * installs a StatisticsFragment for that uid as the root fragment, titled with the localized
 * statistics string in upper case. newIntent builds the launching intent with the uid stored under
 * "applianceUid".
 */
package it.pelralix.core.fridge.ui.statistics

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.shared.bot.BotSettingsFragment
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import java.util.Locale

class StatisticsActivity : FragmentNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices that are not phones are locked to landscape; phones keep the default
        // orientation.
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // A missing extra becomes an empty uid, which is passed to the fragment as is.
        val deviceId = intent.getStringExtra(BotSettingsFragment.APPLIANCE_UID) ?: ""

        val statisticsFragment = StatisticsFragment.newInstance(deviceId)
        setRootFragment(statisticsFragment, R.string.FR_STATS.localized().uppercase(Locale.getDefault()))
    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        fun newIntent(context: Context, uid: String): Intent {
            return Intent(context, StatisticsActivity::class.java).apply {
                putExtra(APPLIANCE_UID, uid)
            }
        }
    }
}
