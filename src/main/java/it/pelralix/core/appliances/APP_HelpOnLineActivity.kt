/*
 * Shows a support screen for one appliance, identified by serial and type passed as intent extras,
 * with a phone number that starts a call, a support site link and the serial number. initUI fills
 * the views once, and getNumber and getSite decide which sections appear. When neither is
 * available, a no-contact view replaces the normal one. Calling goes through startCall, which asks
 * for CALL_PHONE through EasyPermissions and dials directly once it is granted; permission results
 * come back through onRequestPermissionsResult.
 */
package it.pelralix.core.appliances

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyActivity
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.NFCUIUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivityAppHelponlineBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.utilities.hide
import it.pelralix.core.utilities.show

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

open class APP_HelpOnLineActivity : CandyActivity() {

    companion object {
        private const val RC_CALL_PHONE_PERMISSIONS = 129
    }

    private lateinit var binding: ActivityAppHelponlineBinding

    lateinit var serial: String
    lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppHelponlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras become empty strings, so both fields are set before initUI reads them.
        this.serial = intent.getStringExtra("serial") ?: ""
        this.type = intent.getStringExtra("type") ?: ""

        this.initUI()
    }

    private fun initUI() {
        // top bar
        if (Utility.isPhone(this)) {
            // Phones get a single appliance header image, and other devices get the scrollable
            // appliance bar.
            val applianceImage = NFCUIUtility.getApplianceImage(this.type)
            UICommonControls.initTopAppliancePhone(
                R.id.activity_show_washer_alacarte_bg,
                R.id.header,
                applianceImage,
                this
            )
        } else {
            UICommonControls.initTopAppliancesBar(R.id.scroll_appliances, this.type, this)
        }

        // back button
        var obj = this.findViewById<View>(R.id.back_button_helper)
        UICommonControls.initBackButton(obj, { this.goBack() }, this)

        // text
        obj = this.findViewById<TextView>(R.id.help_online_number_text)
        CandyUIUtility.setFont(obj, applicationContext)
        // call section
        run {
            val section = this.findViewById<View>(R.id.call_section)

            // With no usable number, the whole call section is removed from the layout (GONE, not
            // just invisible).
            if (!this.hasNumber()) {
                section.visibility = View.GONE
            } else {
                // calling number
                obj = this.findViewById<TextView>(R.id.call_the_number)
                CandyUIUtility.setFont(obj, applicationContext)

                obj = this.findViewById<TextView>(R.id.help_online_number)
                CandyUIUtility.setFontBold(obj, applicationContext)
                obj.text = this.getNumber()
                // Tapping the number starts the permission-checked call flow.
                obj.setOnClickListener { this.startCall() }
            }
        }
        // text
        obj = this.findViewById<TextView>(R.id.help_online_site_text)
        CandyUIUtility.setFont(obj, applicationContext)
        // site button
        run {
            obj = this.findViewById<TextView>(R.id.activity_hol_site_button)
            CandyUIUtility.setFontBold(obj, applicationContext)
            val str = this.getSite()
            // Only a null site hides the button; an empty string leaves it visible with empty
            // text.
            if (str != null) {
                obj.text = str
            } else {
                obj.hide()
            }

            // The no-contact view is used when there is no number and the site is null or empty;
            // normalView and noContact may be absent from the inflated layout, so each is
            // null-checked.
            if (!this.hasNumber() && this.getSite().isNullOrEmpty()) {
                if (binding.normalView != null) binding.normalView!!.hide()
                if (binding.noContact != null) binding.noContact!!.show()
            } else {
                if (binding.normalView != null) binding.normalView!!.show()
                if (binding.noContact != null) binding.noContact!!.hide()
            }

            obj.setOnClickListener { this.onSiteTapped() }
            // hide site section for Jinling and for Candy in Chinese
            if (CandyApplication.isJinling() || (Utility.isChinese() && CandyApplication.isCandy())) {
                this.findViewById<View>(R.id.help_online_site_text).visibility = View.GONE
                obj.visibility = View.GONE
            }
        }
        // serial number
        obj = this.findViewById<TextView>(R.id.activity_hol_serial_card_text1)
        CandyUIUtility.setFont(obj, applicationContext)
        obj = this.findViewById<TextView>(R.id.activity_hol_serial_card_text2)
        CandyUIUtility.setFontBold(obj, applicationContext)
        obj.text = this.serial
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so returning to this screen records another page view with the
        // serial.
        FirebaseAnalyticsManager.logPage(this, "help_online", this.serial)
    }

    private fun getSite(): String? {
        // Called with false here and with true in onSiteTapped, so the shown text and the opened
        // target can differ.
        val result = Utility.supportHowToSite(CandyApplication.getBrand(this), false, this.type)
        return result
    }

    private fun getNumber(): String? {
        val user = CandyDataManager.loadUserData(this)
        user.country

        CandyApplication.getBrand(this)

        val result = ApplianceUrlManager.getPhoneNumber()
        return result
    }

    private fun hasNumber(): Boolean {
        val number = this.getNumber()

        // The literal NOT AVAILABLE is treated like a missing number.
        return number != null && number != "NOT AVAILABLE"
    }

    private fun onSiteTapped() {
        var site = Utility.supportHowToSite(CandyApplication.getBrand(this), true, this.type)
        // For Jinling, the site value is passed to Utility.call with request code 101 instead of
        // being opened in a browser.
        if (CandyApplication.isJinling()) {
            Utility.call(site, this, 101)
        } else {
            Utility.showOnBrowser(site, this)
        }
    }

    private fun goBack() {
        this.finish()
        // Zero animations make the activity close without a transition.
        this.overridePendingTransition(0, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards results to EasyPermissions, which routes them to the callbacks below and to the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
            object : EasyPermissions.PermissionCallbacks {

                override fun onRequestPermissionsResult(
                    requestCode: Int,
                    permissions: Array<out String>,
                    grantResults: IntArray
                ) {}

                override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
                    this@APP_HelpOnLineActivity.startCall()
                }

                override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

                    // The settings dialog appears only when the permission was permanently denied;
                    // an ordinary denial leaves the screen as it is.
                    if (EasyPermissions.somePermissionPermanentlyDenied(
                            this@APP_HelpOnLineActivity,
                            perms
                        )
                    ) {
                        AppSettingsDialog.Builder(this@APP_HelpOnLineActivity)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_SETTINGS_RATIONALE_MESSAGE)
                            .build().show()
                    }
                }

            }
        )
    }

    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private fun startCall() {
        val perms = arrayOf(Manifest.permission.CALL_PHONE)
        // Without CALL_PHONE, this asks for it with a rationale and returns; dialing happens on a
        // later call once it is granted.
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    RC_CALL_PHONE_PERMISSIONS,
                    *perms
                )
                    .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                    .build()
            )
        } else {
            // ACTION_CALL dials immediately rather than opening the dialer, which is why the
            // permission is required; for example, number 800123 becomes tel:800123.
            val number = "tel:" + this.getNumber()
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse(number)))
        }
    }
}
