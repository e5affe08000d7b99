/*
 * Opens the information screen for one appliance. newIntent puts the appliance uid into the
 * launching intent. onCreate reads that uid, builds an InfoFragment for it and sets the fragment
 * as the root under an upper-cased localized title. On devices that Utility.isPhone does not
 * report as phones, the screen is locked to landscape.
 */
package it.pelralix.core.shared.ui.info

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.shared.bot.BotSettingsFragment
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity

class InfoActivity : FragmentNavigationActivity() {
    companion object {
        val APPLIANCE_UID = "applianceUid"

        fun newIntent(context: Context, uid: String): Intent {
            val intent = Intent(context, InfoActivity::class.java)
            intent.putExtra(APPLIANCE_UID, uid)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!Utility.isPhone(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // The extra is read under BotSettingsFragment's key; when it is absent the uid becomes an
        // empty string and is passed on as is.
        val uid = intent.getStringExtra(BotSettingsFragment.APPLIANCE_UID) ?: ""
        val fragment: Fragment = InfoFragment.newInstance(uid)
        val title = R.string.GEN_APPLIANCE_INFO.localized().uppercase()
        setRootFragment(fragment, title)
    }
}
