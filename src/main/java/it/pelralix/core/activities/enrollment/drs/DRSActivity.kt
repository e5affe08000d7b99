package it.pelralix.core.activities.enrollment.drs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterActivity
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterPhoneActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity

class DRSActivity : FragmentNavigationActivity() {

    private lateinit var appliance: CandyAppliance
    lateinit var actionType: DRSActionType

    enum class DRSActionType {
        entrolment, login, settings, advanced
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get appliance
        val uid = intent.getStringExtra(APPLIANCE_UID)
        CandyDataManager.getInstance().getApplianceByUid(uid)?.let {
            appliance = it
        } ?: run {
            // Returning here leaves actionType unset, which finish() checks before reading it.
            finish()
            return
        }

        // Read action type
        val typeName = intent.getStringExtra(ACTION_TYPE) ?: ""
        // A missing ACTION_TYPE extra becomes "", which valueOf rejects with
        // IllegalArgumentException, so callers must pass a DRSActionType name, as show() does.
        actionType = DRSActionType.valueOf(typeName)

        // Advanced settings need DRS already enabled; otherwise the user is sent to the login
        // teaser instead.
        if (actionType == DRSActionType.advanced) {
            if (!appliance.hasEnabledAmazonDRS()) {
                actionType = DRSActionType.login
            }
        }

        // Set root fragment based on action type
        when (actionType) {
            DRSActionType.entrolment -> {
                setRootFragment(DRSTeaserPageFragment.newInstance(appliance.uid, true), "")
            }

            // The teaser flag is true only when DRS is not yet enabled on the appliance.
            DRSActionType.login -> {
                setRootFragment(
                    DRSTeaserPageFragment.newInstance(
                        appliance.uid,
                        !appliance.hasEnabledAmazonDRS()
                    ),
                    ""
                )
            }

            DRSActionType.settings -> {
                setRootFragment(DRSSettingsFragment.newInstance(appliance.uid), "")
            }

            DRSActionType.advanced -> {
                setRootFragment(
                    DRSAdvancedSettingsFragment.newInstance(appliance.uid),
                    R.string.DRS_ADVANCED_SETTINGS_TITLE.localized()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        val APPLIANCE_UID = "APPLIANCE_UID"
        val ACTION_TYPE = "ACTION_TYPE"

        // Preference key for the onboarding version already shown
        val ONBOARDING_KEY = "ONBOARDING_VERSION_SHOWN"

        @JvmStatic
        fun show(
            activity: Activity,
            applianceUid: String,
            finish: Boolean,
            actionType: DRSActionType
        ) {
            val context = activity
            val versionKey = getVersionKey(context)
            // The teaser that ends an enrolment shows once per app version (never in demo mode);
            // the settings rows open their screens each time.
            if (actionType != DRSActionType.entrolment || shouldShow(context, applianceUid, versionKey)) {
                // Show the activity
                val intent = Intent(context, DRSActivity::class.java)
                intent.putExtra(APPLIANCE_UID, applianceUid)
                intent.putExtra(ACTION_TYPE, actionType.name)
                activity.startActivity(intent)
                //Finish the current activity
                if (finish) {
                    activity.finish()
                    // Called after finish() so the closing screen leaves without a transition
                    // animation.
                    activity.overridePendingTransition(0, 0)
                }
                // Mark as shown if key is available
                versionKey?.let {
                    // Written only after the activity is started, so a skipped show never marks
                    // the version as seen.
                    Persistence.setPreferanceInfo(applianceUid, ONBOARDING_KEY, it, context)
                }
            }
        }

        /**
         * Determines whether the Activity should be shown.
         * Returns false in demo mode; otherwise returns true if
         * there is no version key or the stored version differs from it.
         */
        private fun shouldShow(context: Context, applianceUid: String, version: String?): Boolean {
            if(CandyApplication.isDemo(context)){
                return false
            }
            // The stored version is kept per appliance uid, so each appliance sees this screen
            // once per app version.
            version?.let {
                val shownVersion = Persistence.getPreferanceInfo(applianceUid, ONBOARDING_KEY, context)
                return shownVersion != it
            }
            // Without a version key nothing can be stored, so the screen is shown every time.
            return true
        }

        /**
         * Builds a key based on the app version name and version code.
         * Example: "1.2.0-42"
         */
        private fun getVersionKey(context: Context): String? {
            return try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                "${packageInfo.versionName}-${packageInfo.versionCode}"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun finish() {
        // actionType is not set yet when the appliance lookup fails in onCreate
        if (::actionType.isInitialized && actionType == DRSActionType.entrolment) {
            // Any way this screen closes during entrolment, including back, continues to the
            // register screen.
            CandyApplication.completedEnrollment = true
            val nfcRegister = Intent(
                applicationContext,
                Utility.detectPhone(
                    NRLM_NFC_04_AskForRegisterActivity::class.java,
                    NRLM_NFC_04_AskForRegisterPhoneActivity::class.java, this
                )
            )
            startActivity(nfcRegister)
        }
        super.finish()
        // Called after super.finish() so this screen closes without a transition animation.
        overridePendingTransition(0, 0)
    }
}
