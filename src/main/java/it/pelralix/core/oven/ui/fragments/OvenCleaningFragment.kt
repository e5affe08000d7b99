/*
 * Shows an oven's cleaning status: the date of its last cleaning request and a progress bar of the
 * days left in a 30-day period. onViewCreated looks up the oven in CandyDataManager by the
 * APPLIANCE_UID argument. It then wires the reset button and a switch bound to
 * cleaningClaimDisabled, and both of these change the oven. refreshUI runs at the end of setup, on
 * resume and after a confirmed reset. It does nothing until appliance has been set, so a failed
 * lookup leaves the screen unfilled.
 */
package it.pelralix.core.oven.ui.fragments

import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.facebook.FacebookSdk

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.databinding.FragmentOvenCleaningBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.shared.extentions.days
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar

import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class OvenCleaningFragment : Fragment() {

    lateinit var appliance: CandyOven
    lateinit var applianceUid: String
    val TAG = this.javaClass.simpleName
    lateinit var mView: View
    private lateinit var binding: FragmentOvenCleaningBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOvenCleaningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        // arguments!! throws when the fragment was created without arguments. A missing
        // APPLIANCE_UID instead leaves applianceUid unset, and the check just below catches that.
        arguments!!.getString("APPLIANCE_UID")?.let {
            applianceUid = it
        }
        if (::applianceUid.isInitialized.not()) {
            Log.e(TAG, "No Appliance Uid")
            return
        }
        val app: CandyAppliance? =
            CandyDataManager.getInstance(FacebookSdk.getApplicationContext()).getApplianceByUid(applianceUid);
        if (app == null) {
            Log.e(TAG, "No Appliance found for id $applianceUid")
            return
        }
        // An appliance that is not a CandyOven fails the cast here and returns before any listener
        // is set.
        try {
            appliance = app as CandyOven;
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        appliance = app as CandyOven;

        // Confirming the popup clears the stored cleaning request date and redraws; cancelling
        // does nothing.
        mView.findViewById<Button>(R.id.reset_Button).setOnClickListener {
            CandyUIUtility.showNaivePopup(
                R.string.OVEN_CLEANING_CLAIM.localized(),
                R.string.OVEN_CLEANING_CLAIM_CONFIRM_DISABLE.localized(),
                R.string.CNY_PROCEED.localized(),
                R.string.GEN_CANCEL.localized(),
                context,
                {
                    appliance.resetRequestCleaningDateMillis()
                    refreshUI()
                },
                {}
            )
        }

        view.findViewById<TextView>(R.id.oven_cell_name)?.let {
            // The "30" filled into the detail text matches the 30-day period that refreshUI counts
            // down.
            it.text = CandyStringUtility.internationalize(context, R.string.OVEN_CLEANING_DETAIL, *arrayOf("30"))
        }

        // The switch is on while cleaning claims are not disabled.
        binding.switch1.isChecked = appliance.cleaningClaimDisabled == false
        binding.switch1.setOnCheckedChangeListener(fun(_: CompoundButton?, b: Boolean) {
            // Turning the switch off asks first: Proceed sets cleaningClaimDisabled to true, while
            // Cancel only calls refreshUI and leaves the flag unchanged. Turning the switch on
            // sets the flag to false at once.
            if (!b) {
                CandyUIUtility.showNaivePopup(
                    R.string.OVEN_CLEANING_CLAIM.localized(),
                    R.string.OVEN_CLEANING_CLAIM_CONFIRM_DISABLE.localized(),
                    R.string.CNY_PROCEED.localized(),
                    R.string.GEN_CANCEL.localized(),
                    context,
                    {
                        appliance.cleaningClaimDisabled = !b
                    },
                    {
                        refreshUI()
                    })
            } else {
                appliance.cleaningClaimDisabled = !b
            }
        })
        refreshUI()
    }


    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    fun refreshUI() {
        // Nothing to show when no oven could be loaded
        if (!::appliance.isInitialized) {
            return
        }
        // In demo mode the last cleaning request is shown as seven hours ago
        val millis =
            if (!CandyApplication.isDemo(context)) appliance.requestCleaningDateMillis else Date().time - (60 * 60 * 7 * 1000);
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        (calendar).timeInMillis = millis
        val date = DateFormat.format("dd MMMM yyyy", calendar).toString()

        mView.findViewById<TextView>(R.id.oven_cell_date).text = date

        // The time elapsed since the stored request, passed through days(), is subtracted from 30.
        // This uses the stored date even in demo mode. For example, if days() gives 12, daysLeft
        // is 18 and completition is 18 * 100 / 30 = 60 with integer division.
        val daysLeft: Int = 30 - (System.currentTimeMillis() - appliance.requestCleaningDateMillis).days().toInt()
        val completition = (daysLeft * 100) / 30;
        mView.findViewById<AbProgressBar>(R.id.checkup_maintenance).progress = completition
    }
}
