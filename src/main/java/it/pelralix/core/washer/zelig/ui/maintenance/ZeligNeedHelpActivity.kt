/*
 * Shows a help menu for the Zelig feature and logs an analytics event through FlurryWrapper when
 * it opens. The manual and tutorial buttons open ZeligHelper URLs in whatever app handles a view
 * intent, and close finishes the activity. The help button is wired only when the launching intent
 * carries the appliance uid under APPLIANCE_HELP_ONLINE, as ZeligMaintenanceFragment.goToHelp
 * supplies it. That uid is passed on unchanged to HelpOnlineActivity.
 */
package it.pelralix.core.washer.zelig.ui.maintenance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import it.pelralix.core.classes.FlurryWrapper
import it.pelralix.core.databinding.ActivityZeligNeedHelpBinding
import it.pelralix.core.shared.ui.activities.HelpOnlineActivity
import it.pelralix.core.washer.zelig.helpers.ZeligHelper

class ZeligNeedHelpActivity : AppCompatActivity() {

    lateinit var binding: ActivityZeligNeedHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FlurryWrapper.trackEvent("Zelig_03_07_Sez_HELP_03")
        binding = ActivityZeligNeedHelpBinding.inflate(LayoutInflater.from(this), null, false)
        setContentView(binding.root)

        binding.manual.setOnClickListener {
            openManual()
        }

        binding.tutorial.setOnClickListener {
            openTutorial()
        }

        binding.closeButton.setOnClickListener {
            finish()
        }

        val uid = intent.getStringExtra(HelpOnlineActivity.APPLIANCE_HELP_ONLINE)
        // Without the extra the help button gets no listener, and taps on it do nothing.
        uid?.let { appliance ->
            binding.help.setOnClickListener {
                goToHelp(appliance)
            }
        }
    }

    private fun openManual() {
        openBrowser(ZeligHelper.USER_MANUAL_URL)
    }

    private fun openTutorial() {
        openBrowser(ZeligHelper.VIDEO_TUTORIAL_URL)
    }

    private fun openBrowser(url: String) {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun goToHelp(uid: String) {
        val intent = Intent(this, HelpOnlineActivity::class.java)
        intent.putExtra(HelpOnlineActivity.APPLIANCE_HELP_ONLINE, uid)
        startActivity(intent)
    }
}
