/*
 * Shows the model, serial number and purchase date of one appliance, looked up by the uid carried
 * in the fragment arguments. onCreate resolves the appliance through CandyDataManager; when none
 * is found it logs this and finishes the host activity, leaving the appliance field unset.
 * onViewCreated and onResume therefore return early unless the field was set. Otherwise they fill
 * three text views through UIInfo and log an analytics page view keyed by serial number.
 */
package it.pelralix.core.shared.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.utils.CNYLog

class InfoFragment  : Fragment() {
    /**
     * Set only in onCreate after a successful lookup, so read it only after checking
     * isInitialized.
     */
    lateinit var appliance: CandyAppliance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uid = arguments?.getString(APPLIANCE_UID) ?: ""
        val appliance = CandyDataManager.getInstance().getApplianceByUid(uid)

        if (appliance != null) {
            this.appliance = appliance
        } else {
            CNYLog.d("InfoFragment", "Found null CandyAppliance")
            // finish does not stop this fragment's lifecycle at once, so its view can still be
            // created and resumed afterwards.
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shared_appliance_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // no appliance was found and the activity is already finishing
        if (!this::appliance.isInitialized) return

        val model = appliance.settingsInfo
        val uiInfo = UIInfo(model)
        view.findViewById<TextView>(R.id.tvModel)?.text = uiInfo.model
        view.findViewById<TextView>(R.id.tvSerial)?.text = uiInfo.serialNumber
        view.findViewById<TextView>(R.id.tvDate)?.text = uiInfo.purchaseDate
    }

    override fun onResume() {
        super.onResume()
        if (!this::appliance.isInitialized) return
        FirebaseAnalyticsManager.logPage(this, "info_appliance", appliance.serialNumber)
    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        /**
         * The uid goes into the arguments bundle, which the framework restores when the fragment
         * is recreated, so onCreate can read it again.
         */
        fun newInstance(uid: String): InfoFragment {
            val fragment = InfoFragment()
            val bundle = Bundle()
            bundle.putString(APPLIANCE_UID, uid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
