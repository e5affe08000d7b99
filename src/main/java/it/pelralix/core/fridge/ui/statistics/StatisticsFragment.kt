/*
 * Displays fridge usage statistics: door-count averages and a working-efficiency bar with a hint
 * text. onCreate resolves the uid argument to a CandyFridge. onViewCreated wraps that fridge in
 * UIFridge, whose support flags decide which cards are visible and whose efficiency data fills the
 * texts and the bar. onResume logs a page view to analytics with the fridge serial number.
 */
package it.pelralix.core.fridge.ui.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.utils.CNYLog
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar

class StatisticsFragment : Fragment() {

    lateinit var appliance: CandyFridge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applianceUid = arguments?.getString(APPLIANCE_UID) ?: ""
        // Only a CandyFridge is accepted. A missing appliance or any other type is logged, the
        // host activity is asked to finish, and appliance is left unassigned.
        when (val applianceTemp = CandyDataManager.getInstance().getApplianceByUid(applianceUid)) {
            is CandyFridge -> appliance = applianceTemp
            else -> {
                CNYLog.d("StatisticsFragment", "Unable to cast appliance to CandyFridge")
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fridge_statistics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiFridge = UIFridge(appliance)
        val efficiencyInfo = uiFridge.efficiency

        // Both door-count cards depend on the same flag, so they show or hide together.
        view.findViewById<CardView>(R.id.cardFridgeCount)?.visibility = if(uiFridge.isDoorCountSupported) View.VISIBLE else View.GONE
        view.findViewById<CardView>(R.id.cardFreezerCount)?.visibility = if(uiFridge.isDoorCountSupported) View.VISIBLE else View.GONE
        view.findViewById<CardView>(R.id.cardWorkingEfficiency)?.visibility = if(uiFridge.isWorkingEfficiencySupported) View.VISIBLE else View.GONE

        // The fridge and freezer descriptions are both formatted with the same doorCountAverage,
        // turned into a string.
        view.findViewById<TextView>(R.id.tvFridgeCount)?.text = R.string.FR_STATS_FRIDGE_SMART_COUNTER_DESCRIPTION.localizeAndFromat("${efficiencyInfo.doorCountAverage}")
        view.findViewById<TextView>(R.id.tvFreezerCount)?.text = R.string.FR_STATS_FREEZER_SMART_COUNTER_DESCRPITION.localizeAndFromat("${efficiencyInfo.doorCountAverage}")
        // The fraction is scaled to a percent and truncated by toInt: 0.736 becomes 73.6 and is
        // shown as 73.
        view.findViewById<AbProgressBar>(R.id.progressEfficiency)?.progress = (efficiencyInfo.efficiencyPercentage * 100).toInt()
        // hintResId is a string resource id, so setText looks the text up in the resources.
        view.findViewById<TextView>(R.id.tvWorkingEfficiencyDescription)?.setText(efficiencyInfo.hintResId)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen logs another page view.
        FirebaseAnalyticsManager.logPage(this, "fridge_statistics", appliance.serialNumber)
    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        fun newInstance(uid: String): StatisticsFragment {
            val fragment = StatisticsFragment()
            val args = Bundle().apply {
                putString(APPLIANCE_UID, uid)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
