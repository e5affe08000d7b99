/*
 * Hosts the info screen. onCreate locks non-phone devices to landscape and installs InfoFragment
 * as the root with a localized, upper-cased title. onResume logs an analytics page event every
 * time the screen comes back to the foreground. Other screens start it through newIntent.
 */
package it.pelralix.core.home.ui.info

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import java.util.Locale

class InfoActivity : FragmentNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        pushFirstFragment()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(this, "info_app", "")
    }

    //////PRIVATES///////
    private fun pushFirstFragment() {
        val mainFragment = InfoFragment.newInstance()
        // Upper-casing uses the device default locale, so the title's casing follows the device
        // setting rather than the language of the localized string.
        setRootFragment(mainFragment, R.string.GEN_INFO.localized().uppercase(Locale.getDefault()))
    }

    companion object {
        private const val TAG = "InfoActivity"

        fun newIntent(context: Context): Intent {
            return Intent(context, InfoActivity::class.java)
        }
    }
}
