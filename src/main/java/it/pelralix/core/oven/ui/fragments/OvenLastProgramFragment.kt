/*
 * Shows the name and start date of the most recently started oven program for the appliance whose
 * uid arrives in the fragment arguments under "APPLIANCE_UID". onCreateView inflates the layout
 * and keeps it in mView. onViewCreated then sets the title and calls fillData, which looks the
 * appliance up through CandyDataManager and chooses the upper or lower cavity. setUpperLastProgram
 * and setLowerLastProgram both write into the same date and name views of mView, so onCreateView
 * must have run before either is called.
 */
package it.pelralix.core.oven.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.facebook.FacebookSdk

import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.appliances.CandyOvenDoubleCavity
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.shared.extentions.localized

import java.text.SimpleDateFormat
import java.util.Date

class OvenLastProgramFragment : Fragment() {
    val TAG = javaClass.simpleName
    /**
     * Inflated root, kept so the fill methods can look up their child views; it is assigned in
     * onCreateView.
     */
    lateinit var mView: View
    lateinit var applianceUid : String
    /**
     * Assigned in fillData only after the cast succeeds; setUpperLastProgram reads it, so it must
     * not be called before that.
     */
    lateinit var appliance : CandyOven
    lateinit var program : CandyOvenProgram
    lateinit var titleLabel : TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_oven_program_used, container,false)
        return mView
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleLabel = mView.findViewById(R.id.oven_cell_title) as TextView
        titleLabel.text = getString(R.string.OV_STATISTICS_LAST_PROGRAM_USED)
        fillData()
    }

    @SuppressLint("SimpleDateFormat")
    fun fillData(){
        val arguments: Bundle? = arguments
        // A missing bundle or key yields null, which ends in the "No Appliance Uid" log and leaves
        // the views as inflated.
        val id = arguments?.getString("APPLIANCE_UID")
        id?.let {
            applianceUid = id
            val app = CandyDataManager.getInstance(FacebookSdk.getApplicationContext()).getApplianceByUid(applianceUid)
            app?.let {
                try {
                    // If the appliance is not a CandyOven the cast throws; the trace is printed,
                    // and because let is inline the return leaves fillData itself, so no view is
                    // filled.
                    appliance = app as CandyOven
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The appliance is treated as split only when it reports both two cavities and the
                // separator; otherwise the upper cavity's data stands for the whole oven.
                if(appliance.isDoubleCavityAppliance && appliance.isDoubleCavitySeparatorPresent) {
                    val appDoubleCavity = appliance as CandyOvenDoubleCavity
                    val lowerProgramTime = appDoubleCavity.lastLowProgramStartedDateMillis
                    val upperProgramTime = appliance.lastProgramStartedDateMillis
                    // Show the cavity whose program was started most recently
                    if (lowerProgramTime > upperProgramTime){
                        setLowerLastProgram(appDoubleCavity)
                    }
                    else{
                        setUpperLastProgram()
                    }
                }else{
                    setUpperLastProgram()
                }
            }
            // This runs only when the lookup returned null, because the let above already handled
            // the non-null case.
            app ?: run {
                Log.e(TAG, "No Appliance found for id " + applianceUid)
            }
        } ?: run {
            Log.e(TAG, "No Appliance Uid")
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun setUpperLastProgram() {
        val programDate = appliance.lastProgramStartedDateMillis
        // A value of 0 means no start time is stored. The date is hidden with INVISIBLE, which
        // keeps its space in the layout, and the name shows the unavailable text.
        if (programDate == 0L){
            mView.findViewById<TextView>(R.id.oven_cell_date).visibility = View.INVISIBLE
            val name = mView.findViewById<TextView>(R.id.oven_cell_name)
            name.text = R.string.OV_LAST_STARTED_CYCLE_UNAVAILABLE.localized()
        }
        else{
            val date = Date(programDate)
            // The pattern gives a two-digit day, the full month name in the default locale and a
            // four-digit year.
            val formatter = SimpleDateFormat("dd MMMM yyyy")
            val dateString = formatter.format(date)
            mView.findViewById<TextView>(R.id.oven_cell_date).text = dateString
            // When lastProgram is null the safe call yields null, and the name view shows no text.
            mView.findViewById<TextView>(R.id.oven_cell_name).text = appliance.lastProgram?.localized()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun setLowerLastProgram(appliance: CandyOvenDoubleCavity) {
        val lowerProgramTime = appliance.lastLowProgramStartedDateMillis
        if (lowerProgramTime == 0L){
            mView.findViewById<TextView>(R.id.oven_cell_date).visibility = View.INVISIBLE
            val name = mView.findViewById<TextView>(R.id.oven_cell_name)
            name.text = R.string.OV_LAST_STARTED_CYCLE_UNAVAILABLE.localized()
        }
        else{
            val date = Date(lowerProgramTime)
            val formatter = SimpleDateFormat("dd MMMM yyyy")
            val dateString = formatter.format(date)
            mView.findViewById<TextView>(R.id.oven_cell_date).text = dateString
            mView.findViewById<TextView>(R.id.oven_cell_name).text = appliance.lastLowProgram?.localized()
        }
    }
}
