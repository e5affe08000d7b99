/*
 * Hosts the smart drink assistant for one fridge as a stack of fragments. onCreate resolves the
 * appliance from the UID extra that newIntent sets. If that appliance is not a CandyFridge, the
 * screen closes; otherwise onCreate pushes the first fragment, because pushFirstFragment and
 * onResume both read the lateinit fridge. The first fragment is the saved-preference detail when
 * the repository returns one, and otherwise the drink type list. reset clears the whole back stack
 * and makes that choice again, while the KEY_ constants name the argument keys the step fragments
 * use to pass the chosen type, container and temperature.
 */
package it.pelralix.core.fridge.ui.drinkassistant

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.fridge.repository.SmartDrinkRepository
import it.pelralix.core.fridge.ui.drinkassistant.detail.SmartDrinkAssistantFragment
import it.pelralix.core.fridge.ui.drinkassistant.type.DrinkTypesFragment
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.shared.utils.CNYLog

class SmartDrinkAssistantActivity : FragmentNavigationActivity() {
    lateinit var fridge: CandyFridge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are locked to landscape, while phones keep the default orientation.
        if (!Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val candyAppliance = getAppliance()
        if (candyAppliance is CandyFridge) {
            fridge = candyAppliance
        } else {
            CNYLog.d(TAG, "Unable to cast appliance to CandyFridge")
            // Returning right after finish keeps pushFirstFragment from reading a fridge that was
            // never assigned.
            finish()
            return
        }

        pushFirstFragment()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(this, "fridge_assistant", fridge.serialNumber)
    }

    // -------------------------------------------
    // PUBLIC
    // -------------------------------------------

    fun reset() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so the first
        // fragment is pushed again onto an empty stack.
        supportFragmentManager?.popBackStack(
            null, FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        pushFirstFragment()
    }

    // ------------------------------------------- //
    // PRIVATE
    // -------------------------------------------

    private fun getAppliance(): CandyAppliance? {
        // A missing extra, meaning the activity was not started through newIntent, yields null,
        // and onCreate then finishes.
        val applianceUid = intent?.getStringExtra(APPLIANCE_UID)
        if (applianceUid == null) {
            Log.e(TAG, "No Appliance UID")
            return null
        }

        val candyDataManager = CandyDataManager.getInstance(applicationContext)

        return candyDataManager.getApplianceByUid(applianceUid)
    }

    private fun pushFirstFragment() {
        // A non-null result means a preference is stored for this fridge UID, so the user goes
        // straight to its detail screen instead of choosing a drink type.
        val drinkRecipies = SmartDrinkRepository().getSmartDrinkPreference(fridge.uid, applicationContext)
        val fragment: Fragment = drinkRecipies?.let {
            SmartDrinkAssistantFragment.newInstance(it)
        } ?: DrinkTypesFragment.newInstance()

        setRootFragment(
            fragment,
            title = R.string.FR_FASTLINKS_SMART_DRINK_ASSISTANT.localized().uppercase()
        )
    }

    companion object {
        private const val TAG = "SmartDrinkAssistantActi"

        private const val APPLIANCE_UID = "applianceUid"

        const val KEY_DRINK_TYPE = "drink_type"

        const val KEY_DRINK_CONTAINER = "drink_container"

        const val KEY_DRINK_TEMPERATURE = "drink_temperature"

        /**
         * Builds the only intent shape getAppliance understands: the appliance UID stored under
         * APPLIANCE_UID.
         */
        fun newIntent(
            context: Context,
            uid: String
        ): Intent {
            return Intent(context, SmartDrinkAssistantActivity::class.java).apply {
                putExtra(APPLIANCE_UID, uid)
            }
        }
    }
}
