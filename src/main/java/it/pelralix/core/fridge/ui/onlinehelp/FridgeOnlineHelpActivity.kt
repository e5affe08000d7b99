/*
 * Shows the help screen for one fridge: its serial number, a brand support website and a phone
 * number that can be called. The appliance is looked up from the uid extra set by newIntent, and
 * the screen closes at once if the appliance is missing or is not a CandyFridge. Tapping the
 * number goes through startCall, which checks the CALL_PHONE permission and either dials or asks
 * for it. The permission result comes back through onRequestPermissionsResult, which calls
 * startCall again once the permission is granted. phoneNumber is filled in onCreate and read by
 * startCall.
 */
package it.pelralix.core.fridge.ui.onlinehelp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.utils.CNYLog
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class FridgeOnlineHelpActivity : CandyCompactActivity() {

    companion object {
        private const val TAG = "FridgeOnlineHelpActivit"

        private const val APPLIANCE_ID_KEY = "appliance_id"
        /**
         * Request code sent with the CALL_PHONE permission request; the annotation on startCall
         * uses the same value.
         */
        private const val RC_CALL_PHONE_PERMISSIONS = 129
        /**
         * Request code passed when starting the dialer activity.
         */
        private const val CALL_REQUEST_CODE = 101

        /**
         * Builds the launch intent; uid is the appliance uid that getAppliance later reads back.
         */
        fun newIntent(context: Context, uid: String): Intent {
            val intent = Intent(context, FridgeOnlineHelpActivity::class.java)
            intent.putExtra(APPLIANCE_ID_KEY, uid)
            return intent
        }
    }

    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_online_help)

        val appliance = getAppliance()
        // This check also fails for a null appliance, so a missing uid or an unknown appliance
        // ends the activity before any view is filled.
        if (appliance !is CandyFridge) {
            CNYLog.d(TAG, "Unable to cast appliance to CandyFridge")
            finish()
            return
        }

        val serialNumberTextView = findViewById<TextView>(R.id.serial_number)
        serialNumberTextView?.let { view ->
            view.text = appliance.serialNumber
        }

        val brand = CandyApplication.getBrand(this)
        val webSite = Utility.supportHowToSite(brand, true, appliance.productType)

        val businessSiteButton = findViewById<View>(R.id.online_help_website_button)
        businessSiteButton?.let { button ->
            button.setOnClickListener {
                Utility.showOnBrowser(webSite, this)
            }
        }
        val businessSiteTextView = findViewById<Button>(R.id.online_help_website_button)
        businessSiteTextView.text = webSite
        // With no website, both the button and its title are hidden; the click listener stays
        // attached but cannot be reached.
        if (webSite == null || webSite.isEmpty()) {
            findViewById<View>(R.id.online_help_website_button_title).visibility = View.GONE
            businessSiteTextView.visibility = View.GONE
        }

        val closeButton = findViewById<View>(R.id.close)
        closeButton.setOnClickListener {
            finish()
            // Called after finish so that the closing transition slides down instead of using the
            // default animation.
            overridePendingTransition(0, R.anim.slide_to_down)
        }

        phoneNumber = getPhoneNumber(brand)

        val phoneNumberTextView = findViewById<Button>(R.id.number_button)
        phoneNumberTextView?.let { textView ->
            textView.text = phoneNumber
            textView.setOnClickListener {
                startCall()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The appliance is looked up again on every resume, and an empty string is logged when it
        // cannot be found.
        FirebaseAnalyticsManager.logPage(this, "help_online", getAppliance()?.serialNumber ?: "")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Hands the result to EasyPermissions, which then calls the granted or the denied callback
        // below.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            object : EasyPermissions.PermissionCallbacks {
                override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
                    startCall()
                }

                override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
                    // Only a permission denied permanently leads to the settings dialog. An
                    // ordinary denial does nothing, so tapping the number again asks for the
                    // permission once more.
                    if (EasyPermissions.somePermissionPermanentlyDenied(
                            this@FridgeOnlineHelpActivity,
                            perms
                        )
                    ) {
                        AppSettingsDialog.Builder(this@FridgeOnlineHelpActivity)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_SETTINGS_RATIONALE_MESSAGE)
                            .build()
                            .show()
                    }
                }

                override fun onRequestPermissionsResult(
                    requestCode: Int,
                    permissions: Array<String>,
                    grantResults: IntArray
                ) {
                }

            }
        )
    }

    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private fun startCall() {
        // Without a number, nothing happens: there is no call and no permission request.
        if (phoneNumber == null) return

        val perms = arrayOf(Manifest.permission.CALL_PHONE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$phoneNumber")

            // ACTION_CALL places the call directly, which is why CALL_PHONE must already be held
            // at this point.
            startActivityForResult(callIntent, CALL_REQUEST_CODE)
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    RC_CALL_PHONE_PERMISSIONS,
                    *perms
                )
                    .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                    .build()
            )
        }
    }

    private fun getAppliance(): CandyAppliance? {
        // Returns null when the activity was started without the uid extra; otherwise the data
        // manager's lookup decides the result.
        val id = intent?.getStringExtra(APPLIANCE_ID_KEY)
        if (id == null) {
            Log.e(TAG, "No Appliance UID")
            return null
        }

        return CandyDataManager.getInstance(applicationContext).getApplianceByUid(id)
    }

    private fun getPhoneNumber(brand: String): String? {
        return ApplianceUrlManager.getPhoneNumber()
    }
}
