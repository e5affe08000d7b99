/*
 * Hosts the energy usage screen. On creation it fixes non-phone devices to landscape and installs
 * EnergyUsageFragment as the root fragment under the localized, upper-cased title. It logs an
 * analytics page view each time it resumes. Callers start it through the Intent that newIntent
 * builds.
 */
package it.pelralix.core.home.ui.energyusage

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity

class EnergyUsageActivity : FragmentNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones keep their default orientation, and every other device is locked to landscape.
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        pushFirstFragment()
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsManager.logPage(this, "energy_usage", "")
    }

    private fun pushFirstFragment() {
        val fragment = EnergyUsageFragment.newInstance()
        val title = R.string.AS_ENERGY_USAGE.localized().uppercase()
        setRootFragment(fragment, title)
    }

    companion object {
        private const val TAG = "EnergyUsageActivity"

        fun newIntent(context: Context): Intent {
            return Intent(context, EnergyUsageActivity::class.java)
        }
    }
}
