/*
 * Opens the expiring-products calendar for one appliance. newIntent puts the appliance uid and an
 * optional date into the intent. onCreate looks the uid up through CandyDataManager, and only a
 * CandyFridge result leads on: the activity-scoped CalendarViewModel is created and
 * CalendarFragment becomes the root screen under a localized uppercase title. Any other outcome
 * ends the activity at once.
 */
package it.pelralix.core.fridge.ui.calendar

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProviders
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.shared.utils.CNYLog
import java.util.Date

/**
 * A activity to show calendar view with expiring products dot
 */
class CalendarActivity : FragmentNavigationActivity() {

    companion object {
        private const val TAG = "CalendarActivity"
        const val APPLIANCE_UID = "applianceUid"
        /**
         * Same key string as CalendarFragment.DATE_TO_SHOW, but this one is read from intent
         * extras and that one from fragment arguments.
         */
        const val DATE_TO_SHOW = "date_to_show"

        /**
         * Constructs an intent for this activity.
         *
         * @param uid The appliance unique identifier.
         * @param dateToShow Date showed in calendar.
         */
        @JvmStatic
        fun newIntent(context: Context, uid: String, dateToShow: Date? = null): Intent {
            return Intent(context, CalendarActivity::class.java).apply {
                putExtra(APPLIANCE_UID, uid)
                // A null dateToShow is still stored, and reading it back yields null, so the
                // calendar starts on today.
                putExtra(DATE_TO_SHOW, dateToShow)
            }
        }
    }

    private lateinit var viewModel: CalendarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-phone devices are locked to landscape, and phones keep the default orientation.
        if (!Utility.isPhone(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        when (val appliance = getAppliance()) {
            is CandyFridge -> {
                // The activity is the owner here, so CalendarFragment's
                // ViewModelProviders.of(activity) call gets this same instance.
                viewModel = ViewModelProviders.of(this).get(CalendarViewModel::class.java)

                val dateToShow = intent?.getSerializableExtra(DATE_TO_SHOW) as Date?
                val rootFragment = CalendarFragment.newInstance(appliance.uid, dateToShow)
                setRootFragment(rootFragment, R.string.FR_CALENDAR.localized().uppercase())
            }
            else -> {
                // Also reached when getAppliance returns null.
                CNYLog.d(TAG, "Unable to cast appliance to CandyFridge")
                finish()
            }
        }
    }

    /**
     * Returns null when the intent has no uid; otherwise it returns whatever the data manager
     * gives for that uid, which onCreate then type-checks.
     */
    private fun getAppliance(): CandyAppliance? {
        val applianceUid = intent?.getStringExtra(APPLIANCE_UID)
        if (applianceUid == null) {
            Log.e(TAG, "No Appliance UID")
            return null
        }
        return CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceUid)
    }
}
