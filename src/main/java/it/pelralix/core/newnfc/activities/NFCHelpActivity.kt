/*
 * Help screen for one appliance, offering a support website and a phone number. onCreate first
 * resolves the appliance from the SERIAL_HELP_KEY extra, because the help URL is derived from its
 * product type. It then shows or hides the website and call controls, falling back to a no-support
 * message when neither exists. Calling goes through startCall, which either dials at once or asks
 * for CALL_PHONE; the result returns through onRequestPermissionsResult, which retries startCall
 * on grant. The number to dial is kept in CallingNumber between the click and the retry.
 */
package it.pelralix.core.newnfc.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.models.appliances.CandyAppliance
import me.grantland.widget.AutofitTextView
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class NFCHelpActivity : CandyCompactActivity() {

    /*
    overrides
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_help)
        setAppliance()
        // Shows the uid passed in the extra, or empty text if none was given.
        findViewById<AutofitTextView>(R.id.serial_number).text = applianceUid

        CandyApplication.getBrand(this)

        val websiteButton = findViewById<View>(R.id.online_help_website_button) as Button
        // helpOnlineUrl is a getter, so the URL is looked up again at click time rather than
        // captured here.
        findViewById<View>(R.id.online_help_website_button).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(helpOnlineUrl)
                )
            )
        }
        websiteButton.text = helpOnlineUrl ?: ""
        // Only an empty, non-null URL hides the button and its title. Since null?.length is null,
        // a null URL leaves both visible with empty text.
        if (helpOnlineUrl?.length == 0) {
            findViewById<View>(R.id.online_help_website_button_title).visibility = View.GONE
            websiteButton.visibility = View.GONE
        }

        findViewById<View>(R.id.close).setOnClickListener {
            finish()
            // Called after finish, so this screen slides down and the one beneath gets no entry
            // animation.
            overridePendingTransition(0, R.anim.slide_to_down)
        }

        CandyDataManager.loadUserData(this).country

        val numberButton = findViewById<Button>(R.id.number_button)

        val number = ApplianceUrlManager.getPhoneNumber()
        // The number button gets text and a click action only for a real number; "NOT AVAILABLE",
        // in any letter case, leaves it untouched.
        if (number != null && !number.equals("NOT AVAILABLE", true)) {
            numberButton.text = number
            numberButton.setOnClickListener { CallingNumber = number; startCall() }
        }

        // Se nessun unmero funziona mostro la pagina no Support
        val normalContent = findViewById<LinearLayout>(R.id.normalContent)
        val noSupport = findViewById<TextView>(R.id.noSupport)
        // The no-support view appears only when both the number and the URL are null or empty. A
        // "NOT AVAILABLE" number counts as present here, so normal content stays.
        if ((number == null || number.count() == 0) && (helpOnlineUrl ?: "").count() == 0) {
            normalContent.visibility = View.GONE
            noSupport.visibility = View.VISIBLE
            // disabilito i contennuti normali e mostro il No Supportplete
        } else {
            normalContent.visibility = View.VISIBLE
            noSupport.visibility = View.GONE
            // mostro il contenuto normale
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(
            this,
            "help_online",
            appliance?.serialNumber ?: ""
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which routes it to the callbacks below; on grant,
        // startCall runs again and now finds the permission.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults,
            object : EasyPermissions.PermissionCallbacks {
                override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
                    startCall()
                }

                // A plain denial does nothing and no call is made; only a permanent denial offers
                // the settings dialog.
                override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
                    // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
                    // This will display a dialog directing them to enable the permission in app settings.
                    if (EasyPermissions.somePermissionPermanentlyDenied(
                            this@NFCHelpActivity,
                            perms
                        )
                    ) {
                        AppSettingsDialog.Builder(this@NFCHelpActivity)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_SETTINGS_RATIONALE_MESSAGE)
                            .build().show()
                    }
                }

                // Required by the callbacks interface; the outer override already handles this
                // result.
                override fun onRequestPermissionsResult(
                    requestCode: Int,
                    permissions: Array<out String>,
                    grantResults: IntArray
                ) {

                }
            }
        )
    }

    /*
    variabili di appoggio
     */
    private var CallingNumber: String? = null
    private var appliance: CandyAppliance? = null
    var progressBar: ProgressBar? = null
    var applianceUid: String? = null
    /**
     * Recomputed on every read from the current appliance. Before setAppliance, or with no
     * appliance, the product type passed is null.
     */
    val helpOnlineUrl: String?
        get() = ApplianceUrlManager.getAppHelpUrl(appliance?.productType)

    fun setAppliance() {
        // This local shadows the field, hence the this. assignments.
        val applianceUid = intent.getStringExtra(SERIAL_HELP_KEY)
        // A missing extra or an unknown uid only logs; the screen still builds with null fields.
        if (applianceUid == null) {
            Log.e("TAG", "No Appliance Uid")
        } else {
            this.applianceUid = applianceUid
            val appliance = CandyDataManager.getInstance(this).getApplianceByUid(applianceUid)
            if (appliance == null) {
                Log.e("TAG", "No Appliance found for id $applianceUid")
            } else {
                this.appliance = appliance
            }
        }
    }

    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private fun startCall() {
        val perms = arrayOf(Manifest.permission.CALL_PHONE)
        // With permission, ACTION_CALL places the call to CallingNumber directly, without the
        // dialer's confirmation. Without it, the request goes out under code 129 and its result
        // arrives in onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$CallingNumber")
            startActivityForResult(callIntent, CALL_REQUEST_CODE)
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, RC_CALL_PHONE_PERMISSIONS, *perms)
                    .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                    .build()
            )
        }

    }

    companion object {
        private val CALL_REQUEST_CODE: Int = 101
        /**
         * Extra key that callers set with the appliance uid; setAppliance reads it.
         */
        public val SERIAL_HELP_KEY = "SERIAL_HELP_KEY"
        /**
         * Declared const because the AfterPermissionGranted annotation argument must be a
         * compile-time constant.
         */
        const val RC_CALL_PHONE_PERMISSIONS = 129
    }
}
