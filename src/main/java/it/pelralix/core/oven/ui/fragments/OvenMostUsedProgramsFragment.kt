/*
 * Lists up to five of an oven's programs with the highest usage counts, for the appliance whose
 * uid is passed in the arguments under "APPLIANCE_UID". Unlike the other statistics fragments, it
 * fills its views from onCreateView, right after inflating, and reads them through mView before
 * the view is returned. Usage counts come from the appliance's statisitics object and are ordered
 * highest first. Each of the first five entries is written into its own fixed title and usage pair
 * in the layout.
 */
package it.pelralix.core.oven.ui.fragments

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
import it.pelralix.core.shared.extentions.localized

import java.util.Collections

class OvenMostUsedProgramsFragment : Fragment() {
    lateinit var mView: View
    lateinit var applianceUid : String
    lateinit var appliance : CandyOven
    lateinit var titleLabel : TextView
    val TAG = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fillData finds every view through mView, so the assignment must come before the call.
        mView = inflater.inflate(R.layout.fragment_oven_most_used_program_fragment, container,false)
        fillData()
        return mView
    }

    fun fillData(){
        // The !! throws when no arguments were set; only a missing uid key is logged.
        val arguments: Bundle = arguments!!
        val id = arguments.getString("APPLIANCE_UID")
        id?.let {
            applianceUid = id
            val app = CandyDataManager.getInstance(FacebookSdk.getApplicationContext()).getApplianceByUid(applianceUid)
            app?.let {
                try {
                    appliance = app as CandyOven
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // The returned list is sorted and reversed in place below, so it has to be a
                // mutable list.
                val mostUsedPrograms = appliance.statisitics.getMustUsed(appliance)
                // Sort by usage count, highest first
                Collections.sort(mostUsedPrograms) { p1, p2 -> Integer.compare(p1.count, p2.count) }
                // An ascending sort followed by a reverse gives descending order: counts 3, 7, 5
                // become 3, 5, 7 and then 7, 5, 3. Programs with equal counts end up in the
                // reverse of their original relative order.
                Collections.reverse(mostUsedPrograms)

                // A slot is filled only if the list reaches it. With two programs, slots three to
                // five keep the text defined in the layout, and entries past the fifth are never
                // shown.
                if (mostUsedPrograms.size>0){
                    // The title is the program name run through localized, and the usage is the
                    // count as a plain number.
                    mView.findViewById<TextView>(R.id.title_program1).text = mostUsedPrograms[0].program.name.localized()
                    mView.findViewById<TextView>(R.id.usage_program1).text = mostUsedPrograms[0].count.toString()
                }
                if (mostUsedPrograms.size>1){
                    mView.findViewById<TextView>(R.id.title_program2).text = mostUsedPrograms[1].program.name.localized()
                    mView.findViewById<TextView>(R.id.usage_program2).text = mostUsedPrograms[1].count.toString()
                }
                if (mostUsedPrograms.size>2) {
                    mView.findViewById<TextView>(R.id.title_program3).text = mostUsedPrograms[2].program.name.localized()
                    mView.findViewById<TextView>(R.id.usage_program3).text = mostUsedPrograms[2].count.toString()
                }
                if (mostUsedPrograms.size>3) {
                    mView.findViewById<TextView>(R.id.title_program4).text = mostUsedPrograms[3].program.name.localized()
                    mView.findViewById<TextView>(R.id.usage_program4).text = mostUsedPrograms[3].count.toString()
                }
                if (mostUsedPrograms.size>4) {
                    mView.findViewById<TextView>(R.id.title_program5).text = mostUsedPrograms[4].program.name.localized()
                    mView.findViewById<TextView>(R.id.usage_program5).text = mostUsedPrograms[4].count.toString()
                }
            }
            // This is logged only when a uid was present but the lookup returned null.
            app ?: run {
                Log.e(TAG, "No Appliance found for id " + applianceUid)
            }
        } ?: run {
            Log.e(TAG, "No Appliance Uid")
        }
    }
}
