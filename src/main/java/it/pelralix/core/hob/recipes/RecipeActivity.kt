/*
 * Hosts the recipe screens for one cooktop. It locks the orientation by device type and looks up
 * the appliance from the id in the intent. It then sets RecipesFragment as the root of the
 * fragment navigation stack, or stops early if the id does not resolve to a CandyCooktop.
 */
package it.pelralix.core.hob.recipes

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.Fragment

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.hob.program.JollyFunctionActivity
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.shared.utils.CNYLog

class RecipeActivity : FragmentNavigationActivity() {
    val TAG = this::class.java.simpleName
    lateinit var appliance: CandyCooktop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are held in landscape and phones in portrait.
        if (!CandyApplication.isPhone) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A missing extra or intent becomes an empty string rather than null before the lookup.
        val applianceId = intent?.extras?.getString(JollyFunctionActivity.APPLIANCE_ID) ?: ""
        val appliance = CandyDataManager.getInstance(this).getApplianceByUid(applianceId)
        if (appliance is CandyCooktop) {
            this.appliance = appliance
        } else {
            CNYLog.e("FunctionFragment", "No Appliance found for id $applianceId")
            // On this path appliance is never set and no root fragment is shown, so appliance must
            // not be read afterwards.
            return
        }
        // The fragment gets the id rather than the resolved appliance, and the localized recipes
        // title is uppercased as the root title.
        val firstFragment: Fragment = RecipesFragment.newInstance(applianceId)
        setRootFragment(firstFragment, R.string.GEN_RECIPES.localized().uppercase())
    }

    companion object {
        val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * Builds the launch intent, with the id stored under APPLIANCE_ID.
         */
        fun newInstance(context: Context, appliance_id: String): Intent {
            return Intent(context, RecipeActivity::class.java).apply {
                putExtra(APPLIANCE_ID, appliance_id)
            }
        }
    }

}
