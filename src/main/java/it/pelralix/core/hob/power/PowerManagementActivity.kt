/*
 * Hosts the hob power-management screen for one cooktop. The intent built by newInstance carries
 * the appliance uid. onCreate looks that uid up in CandyDataManager and only installs
 * PowerManagementFragment as the root when the uid resolves to a CandyCooktop, titled with the
 * uppercased localized label. onResume logs the page view to analytics each time the screen
 * returns to the foreground.
 */
package it.pelralix.core.hob.power

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.shared.utils.CNYLog

class PowerManagementActivity : FragmentNavigationActivity() {
    val TAG = javaClass.simpleName
    lateinit var appliance: CandyCooktop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Tablets are locked to landscape and phones to portrait.
        if (!CandyApplication.isPhone) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val appliance_id = this.intent.extras?.getString(APPLIANCE_ID) ?: ""
        val app = CandyDataManager.getInstance(this).getApplianceByUid(appliance_id)

        if (app is CandyCooktop) {
            appliance = app
        } else {
            CNYLog.e("FunctionFragment", "No Appliance found for id ${appliance_id}")
            // Returning here leaves the activity with no root fragment and appliance
            // uninitialized.
            return
        }

        val firstFragment = PowerManagementFragment.newInstance(appliance_id)
        setRootFragment(firstFragment, localized(R.string.GEN_POWER_MANAGEMENT).uppercase())
    }

    override fun onResume() {
        super.onResume()
        CandyAnalyticsManager.getInstance().logPage("HOB V03 02 Settings")
    }

    companion object {
        val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * Builds the intent that opens this activity for the given appliance.
         */
        fun newInstance(context: Context, appliance_id: String): Intent {

            // The uid travels as a string extra under APPLIANCE_ID, the same key string the
            // fragment reads back.
            return Intent(context, PowerManagementActivity::class.java).apply {
                putExtra(APPLIANCE_ID, appliance_id)
            }
        }
    }
}
