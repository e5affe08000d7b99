/*
 * Walks the user through the troubleshooting suggestions for one appliance error. onCreate
 * requires a CandyWarning in the intent extras under CANDY_WARNING_EXTRA_KEY and finishes
 * otherwise; initUI then shows the error code and wires the buttons. Each doNext call, from initUI
 * and from the No button, advances index through the suggestion list and shows that suggestion's
 * text and, when one is available, its image. When the list runs out, showNotResolved offers to
 * call support. startCall places the call directly and first requests CALL_PHONE if it has not
 * been granted.
 */
package it.pelralix.core.shared.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.CandyMemoryTool
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.datamanager.CandyErrorDataManager
import it.pelralix.core.models.CandyErrorSuggestion
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.models.appliances.CandyWarning
import it.pelralix.core.shared.extentions.localized
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class TroubleShootingActivity : CandyCompactActivity() {
    /**
     * Set only from the intent extra; onCreate finishes before building any UI when this is left
     * unset.
     */
    private lateinit var mErrorWarning: CandyWarning
    private lateinit var mInstructionTextView: TextView
    private lateinit var mInstructionImageView: ImageView
    /**
     * Position of the suggestion on screen; it starts at -1 so the first doNext moves it to 0.
     */
    var index = -1
    /**
     * Filled in by showNotResolved and read by startCall, which may run a second time after the
     * permission result arrives.
     */
    private var mCallingNumber: String? = null

    companion object {
        const val CANDY_WARNING_EXTRA_KEY = "CandyWarningExtra"
        private const val CALL_REQUEST_CODE = 101
        private const val RC_CALL_PHONE_PERMISSIONS = 129
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        if (null == extras) {
            finish()
            return
        }

        // The extra must exist and be a CandyWarning. An extra of another type finishes the screen
        // at once, while a missing key falls through to the isInitialized check below.
        if (extras.containsKey(CANDY_WARNING_EXTRA_KEY)) {
            val obj = extras[CANDY_WARNING_EXTRA_KEY]
            if (obj is CandyWarning) mErrorWarning = obj else {
                finish()
                return
            }
        }

        if (!::mErrorWarning.isInitialized) {
            finish()
            return
        }

        setContentView(R.layout.activity_troubleshooting)
        initUI()
    }

    private fun initUI() {
        // The error code gets an E prefix, so an entry code of 12 is shown as "title: E12";
        // errorCodeEntry is asserted non-null.
        findViewById<TextView>(R.id.error_code).text =
            "${R.string.CNY_STATISTICS_ERROR_CELL_TITLE.localized()}: E${mErrorWarning.errorCodeEntry!!.code}"
        mInstructionTextView = findViewById(R.id.error_instruction_1)
        mInstructionImageView = findViewById(R.id.suggestionImageView)
        findViewById<View>(R.id.close).setOnClickListener { finish() }
        // Yes asks for confirmation: OK closes the screen and Cancel does nothing.
        findViewById<View>(R.id.yes).setOnClickListener {
            CandyUIUtility.showNaivePopup(
                getString(R.string.CNY_CONFIRM_RESOLUTION),
                getString(R.string.CNY_RESOLUTION_ACTION),
                getString(R.string.GEN_OK),
                getString(R.string.GEN_CANCEL),
                this,
                { finish() },
                {})
        }
        findViewById<View>(R.id.no).setOnClickListener { doNext() }
        // Runs once here so the suggestion at index 0 appears as soon as the screen opens.
        doNext()
    }

    fun doNext() {
        index += 1
        // Example with two suggestions: index 0 and 1 show them, and the third call makes index 2,
        // equal to size, which shows the not-resolved popup. Each further No press raises index
        // again and shows that popup again.
        if (index >= mErrorWarning.errorCodeEntry!!.suggestions!!.size) {
            showNotResolved()
        } else {
            showSuggestion(mErrorWarning.errorCodeEntry!!.suggestions!![index])
        }
    }

    private fun showSuggestion(errorSuggestion: CandyErrorSuggestion?) {
        if (null == errorSuggestion) {
            showNotResolved()
            return
        }

        mInstructionTextView =
            findViewById<View>(R.id.error_instruction_1) as TextView
        mInstructionTextView.text = Utility.adjustSuggestion(errorSuggestion.text, this)
        // This runs before the URL check, so it happens for every suggestion, whether or not the
        // suggestion has an image.
        CandyMemoryTool.recycleImage(mInstructionImageView)

        // load suggestion image
        val imageUrl = errorSuggestion.imageUrl
        // The literal text "null" counts as a missing URL, as does an empty string. Any other
        // value is mapped to a local file path by CandyErrorDataManager and loaded into the image
        // view.
        if (null != imageUrl && imageUrl != "null" && imageUrl.isNotEmpty()) {
            val imagePath = CandyErrorDataManager.getImagePathFromUrl(imageUrl, this)
            CandyMemoryTool.postLoadImageFromFile(mInstructionImageView, imagePath, "", this, false)
        }
    }

    fun showNotResolved() {
        CandyDataManager.loadUserData(this).country
        CandyApplication.getBrand(this)
        // The number is stored in a field because startCall takes no arguments and can be
        // re-entered from the permission callback.
        var number = ApplianceUrlManager.getPhoneNumber()
        mCallingNumber = number
        CandyUIUtility.showNaivePopup(
            getString(R.string.app_name),
            R.string.CNY_TROUBLESHOOTING_TAP_TO_CALL_INSTRUCTIONS.localized(),
            getString(R.string.GEN_OK),
            getString(R.string.GEN_CANCEL),
            this,
            { startCall() },
            {}
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result for CALL_REQUEST_CODE closes the screen; this method ignores every other
        // request code.
        if (requestCode == CALL_REQUEST_CODE)
            finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the permission result to EasyPermissions. A grant calls startCall again. A
        // denial marked as permanent shows a dialog that leads to the app settings, while an
        // ordinary denial leaves the screen unchanged.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, object : EasyPermissions.PermissionCallbacks {
            override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
                startCall()
            }

            override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
                if (EasyPermissions.somePermissionPermanentlyDenied(this@TroubleShootingActivity, perms)) {
                    AppSettingsDialog.Builder(this@TroubleShootingActivity as Activity)
                        .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                        .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                        .setRationale(R.string.PERMISSIONS_HELP_ONLINE_SETTINGS_RATIONALE_MESSAGE).build().show()
                }
            }

            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ) {
            }
        })
    }

    /**
     * The annotation links startCall to RC_CALL_PHONE_PERMISSIONS, the same code used for the
     * permission request below.
     */
    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private fun startCall() {
        val perms =
            arrayOf<String>(Manifest.permission.CALL_PHONE)
        // ACTION_CALL dials mCallingNumber straight away, and the activity then finishes. Without
        // the permission, a request with the rationale text is made, and its outcome arrives in
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, *perms)) { // Have permission, do the call
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$mCallingNumber")))
            finish()
        }
        else {
            // Ask for one permission
            EasyPermissions
                .requestPermissions(
                    PermissionRequest.Builder(this, RC_CALL_PHONE_PERMISSIONS, *perms)
                        .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                        .build()
                )
        }
    }
}
