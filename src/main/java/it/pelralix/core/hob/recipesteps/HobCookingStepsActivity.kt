/*
 * Hosts the hob cooking-steps screen for one appliance zone. newInstance builds the launching
 * Intent with the appliance id and the zone. onCreate fixes the orientation by device type and
 * checks that the id names a CandyCooktop. Only then does it set HobCookingStepsFragment as the
 * root fragment, titled with the uppercased preparation string.
 */
package it.pelralix.core.hob.recipesteps

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity

class HobCookingStepsActivity : FragmentNavigationActivity() {

    companion object {
        val APPLIANCE_ID = "APPLIANCE_ID"
        val HOB_ZONE = "HOB_ZONE"
        fun newInstance(context: Context, appliance_id: String, zone: Int) : Intent {
            return Intent(context, HobCookingStepsActivity::class.java).also {
                it.putExtra(HobCookingStepsActivity.APPLIANCE_ID, appliance_id)
                it.putExtra(HobCookingStepsActivity.HOB_ZONE, zone)
            }
        }
    }

    val TAG = javaClass.simpleName

    lateinit var appliance : CandyCooktop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are locked to landscape and phones to portrait.
        if (!CandyApplication.isPhone) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val appliance_id = intent.extras?.getString(HobCookingStepsActivity.APPLIANCE_ID)
        // getInt yields 0 for a missing zone key, so zone is null only when the intent has no
        // extras at all.
        val  zone = intent.extras?.getInt(HobCookingStepsActivity.HOB_ZONE)

        CandyDataManager.getInstance(this).getApplianceByUid(appliance_id)?.let {
            // For a missing or non-cooktop appliance the method only logs and returns, leaving the
            // activity open with no root fragment.
            if (it is CandyCooktop) appliance = it else  {
                Log.e("FunctionFragment", "No Appliance found for id $appliance_id")
                return
            }
        } ?: run {
            Log.e("FunctionFragment", "No Appliance found for id $appliance_id")
            return
        }

        if (appliance_id != null && zone != null) {
            val fragment = HobCookingStepsFragment.newInstance(appliance_id,zone)
            setRootFragment(fragment, R.string.HOB_PREPARATION.localized().uppercase())
        }

    }

}
