/*
 * Shows the last recipe used on an oven and the date it was used, for the appliance whose uid
 * comes in the arguments under "APPLIANCE_UID". It reuses the last-program layout with a different
 * title. onViewCreated binds the three labels before calling fillData, which writes into them. The
 * appliance comes from CandyDataManager and must be a CandyOven; otherwise nothing is filled.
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

import java.text.SimpleDateFormat
import java.util.Date

class OvenLastRecipeFragment : Fragment() {
    val TAG = javaClass.simpleName
    lateinit var mView: View
    lateinit var applianceUid : String
    lateinit var appliance : CandyOven

    lateinit var recipeLabel : TextView
    lateinit var dateLabel : TextView
    lateinit var titleLabel : TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_oven_program_used, container,false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleLabel = mView.findViewById(R.id.oven_cell_title) as TextView
        recipeLabel = mView.findViewById(R.id.oven_cell_name) as TextView
        dateLabel = mView.findViewById(R.id.oven_cell_date) as TextView
        titleLabel.text = getString(R.string.OV_STATISTICS_LAST_RECIPE)
        fillData()
    }

    @SuppressLint("SimpleDateFormat")
    fun fillData(){
        // The !! throws if the fragment was created without arguments; only a missing uid key
        // reaches the log below.
        val arguments: Bundle = arguments!!
        val id = arguments.getString("APPLIANCE_UID")
        id?.let {
            applianceUid = id
            val app = CandyDataManager.getInstance(FacebookSdk.getApplicationContext()).getApplianceByUid(applianceUid)
            app?.let {
                try {
                    // If the cast fails, the stack trace is printed and fillData returns with the
                    // labels still showing their layout text.
                    appliance = app as CandyOven
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                recipeLabel.text = appliance.lastRecipe
                // The stored millisecond time is formatted as a two-digit day, the full month name
                // in the default locale and a four-digit year.
                val date = Date(appliance.lastRecipeTimeMillis)
                val formatter = SimpleDateFormat("dd MMMM yyyy")
                val dateString = formatter.format(date)
                dateLabel.text=dateString
            }
            app ?: run {
                Log.e(TAG, "No Appliance found for id " + applianceUid)
            }
        } ?: run {
            Log.e(TAG, "No Appliance Uid")
        }
    }
}
