/*
 * Shows the support contacts for one appliance. onCreate reads the appliance uid from the intent
 * extra keyed by APPLIANCE_HELP_ONLINE and looks the appliance up through CandyDataManager; if
 * either step yields nothing, the screen closes. Otherwise it fills in the serial number, a
 * support website button and a phone number button, then shows either the normal content or a
 * no-support panel depending on whether any contact exists. onResume logs the page view with the
 * appliance serial, and call opens the dialer with the number filled in.
 */
package it.pelralix.core.shared.ui.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivitySharedOnlineHelpBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.utilities.hide
import it.pelralix.core.utilities.show
import me.grantland.widget.AutofitTextView

class HelpOnlineActivity : CandyCompactActivity() {
    lateinit var mAppliance: CandyAppliance
    lateinit var applianceID: String

    private lateinit var binding: ActivitySharedOnlineHelpBinding

    companion object {
        /**
         * Intent extra key under which callers pass the appliance uid; the activity finishes when
         * the extra is absent.
         */
        val APPLIANCE_HELP_ONLINE = "990011321"
        val CALL_REQUESTS_CODE = 3323
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySharedOnlineHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Force landscape on tablets
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        findViewById<ImageButton>(R.id.close).setOnClickListener { finish() }

        // The ?: run branch handles a missing extra, and return leaves onCreate before any later
        // code reads applianceID.
        intent?.getStringExtra(APPLIANCE_HELP_ONLINE)?.let {
            applianceID = it
        } ?: run {
            finish()
            Log.e("[threadctrl]", "No Appliance Uid")
            return
        }


        // Same pattern for an unknown uid: when getApplianceByUid gives null, the screen closes
        // and mAppliance stays unset.
        CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceID)?.let { app ->
            mAppliance = app
        } ?: run {
            finish()
            Log.e("[threadctrl]", "No Appliance found for id $applianceID")
            return
        }

        val applianceSN = mAppliance.serialNumber
        findViewById<AutofitTextView>(R.id.serial_number).text = applianceSN

        // A null result from supportHowToSite becomes an empty string, which the block below
        // treats as having no website, so the button and its title are set to GONE.
        val website = Utility.supportHowToSite(CandyApplication.getBrand(this), false, mAppliance.productType) ?: ""

        findViewById<Button>(R.id.online_help_website_button).apply {
            text = website
            if (website.isEmpty()) {
                this@HelpOnlineActivity.findViewById<AutofitTextView>(R.id.online_help_website_button_title).visibility = View.GONE
                this.visibility = View.GONE
            }

            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website))) }
        }

        CandyDataManager.loadUserData(this).country
        val phoneNumber = ApplianceUrlManager.getPhoneNumber()
        // When getPhoneNumber returns null, the number button keeps its layout text and gets no
        // click listener.
        phoneNumber?.let { number ->
            findViewById<Button>(R.id.number_button).let {
                it.text = number
                it.setOnClickListener { call(number) }
            }
        }


        // The no-support panel appears only when both contacts are missing: a null or empty number
        // and an empty website. For example, a number with no website still shows the normal
        // content.
        if (!(phoneNumber.isNullOrEmpty() && website.isEmpty())) {
            binding.normalContent.show()
            binding.noSupport.hide()
        } else {
            binding.normalContent.hide()
            binding.noSupport.show()
        }

    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(this, "help_online", mAppliance.serialNumber)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number pre-filled and does not place the call
     * itself.
     */
    private fun call(number: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$number") }
        startActivityForResult(intent, CALL_REQUESTS_CODE)
    }
}
