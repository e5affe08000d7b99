/*
 * Hosts the tips screen for one fridge appliance, identified by a UID in the launching intent.
 * onCreate looks up the appliance through CandyDataManager. Only when it is a CandyFridge does it
 * create the activity-scoped TipsViewModel, initialize it with the fridge, observe its errors and
 * push TipsFragment as the first screen; otherwise the activity finishes. TipsFragment reads the
 * same view model from this activity's scope, so both share its state.
 */
package it.pelralix.core.fridge.ui.tips

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.shared.utils.CNYLog

class TipsActivity : FragmentNavigationActivity() {
    private lateinit var viewModel: TipsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices that are not phones are locked to landscape.
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val appliance = getAppliance()

        // A null result, from a missing UID or a failed lookup, also fails this check and closes
        // the activity.
        if (appliance is CandyFridge) {
            viewModel = ViewModelProviders.of(this).get(TipsViewModel::class.java)
            viewModel.init(appliance)
            observeViewModel()
            val fragment = TipsFragment.newInstance()
            pushFragment(fragment, R.string.MW_NAVIGATION_TIPS.localized().uppercase())
        } else {
            CNYLog.d(TAG, "Unable to cast appliance to CandyFridge")
            finish()
        }
    }

    private fun getAppliance(): CandyAppliance? {
        val applianceUid = intent?.getStringExtra(APPLIANCE_UID)

        return if (applianceUid != null) {
            CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceUid)
        } else {
            CNYLog.e(TAG, "No Appliance UID")
            null
        }
    }

    private fun observeViewModel() {

        // Each error value is localized and shown as a warning popup with an OK button.
        viewModel.errorLiveData.observe(this) { error ->
            CandyUIUtility.showNaivePopup(
                R.string.GEN_WARNING.localized(),
                error.localized(),
                R.string.GEN_OK.localized(),
                this@TipsActivity
            )
        }
    }

    companion object {
        val TAG = "TipsActivity"
        /**
         * Intent extra key read by getAppliance; newIntent sets it.
         */
        val APPLIANCE_UID = "applianceUid"

        fun newIntent(context: Context, uid: String): Intent {
            return Intent(context, TipsActivity::class.java).apply {
                putExtra(APPLIANCE_UID, uid)
            }
        }
    }

}
