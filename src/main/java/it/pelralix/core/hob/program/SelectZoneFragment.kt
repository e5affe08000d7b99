/*
 * Shows a four-zone hob layout and passes the tapped zone number to the hosting activity. onCreate
 * looks up the cooktop from the UID stored in the arguments by newInstance, and finishes the
 * activity when no UID is present. onCreateView inflates the zone layout into the fragment's
 * container. onViewCreated reads the combined flags of zones[0] and zones[2] to show zones 2 and 4
 * as busy and to ignore taps on them. Zone numbers handed to setBusy and to the listener run from
 * 1 to 4, while the zones array is indexed from 0.
 */
package it.pelralix.core.hob.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.databinding.HobBornerLayoutBinding
import it.pelralix.core.databinding.HobSelectZoneFragmentBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.utils.CNYLog

class SelectZoneFragment : Fragment() {

    /**
     * Assigned in onCreate only when the lookup returns a CandyCooktop, and read in onViewCreated.
     */
    lateinit var appliance: CandyCooktop
    private lateinit var binding : HobSelectZoneFragmentBinding
    private lateinit var bindingLayout: HobBornerLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same key that newInstance writes, so the fragment should be created through
        // newInstance.
        val uidAppliance = arguments?.getString(getAPPLIANCE_ID())

        uidAppliance?.let {
            val candyAppliance =
                CandyDataManager.getInstance(context).getApplianceByUid(it)

            if (candyAppliance is CandyCooktop) {
                appliance = candyAppliance
            }
            else {
                CNYLog.e("FunctionFragment", "No Appliance found for id $uidAppliance")
            }


        } ?:run  {
            // Reached only when the arguments hold no UID, so the host activity is closed instead
            // of showing an empty layout.
            activity?.let {
                it.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = HobSelectZoneFragmentBinding.inflate(inflater, container,false)
        // Attaching to containerHome places the zone layout inside the fragment view, and
        // bindingLayout gives access to the four zone views.
        bindingLayout = HobBornerLayoutBinding.inflate(inflater, binding.containerHome, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click listeners below capture these flags, so they keep the values read when the
        // view was created.
        var leftCombined = false
        var rightCombined = false
        with(appliance) {
            // Zones 0 and 1 form the left pair and zones 2 and 3 the right pair, so this needs at
            // least three zones.
            leftCombined = zones[0].isCombined
            rightCombined = zones[2].isCombined
        }

        // When a pair is combined, only its second zone is marked busy, and the second argument is
        // the same 1-based number sent to the listener.
        if (leftCombined) {
            bindingLayout.hobZone0.setBusy(false, 1)
            bindingLayout.hobZone1.setBusy(true, 2)
        } else {
            bindingLayout.hobZone0.setBusy(false, 1)
            bindingLayout.hobZone1.setBusy(false, 2)
        }
        if (rightCombined) {
            bindingLayout.hobZone2.setBusy(false, 3)
            bindingLayout.hobZone3.setBusy(true, 4)
        } else {
            bindingLayout.hobZone2.setBusy(false, 3)
            bindingLayout.hobZone3.setBusy(false, 4)
        }

        // Taps are forwarded only when the hosting activity implements
        // OnSelectZoneFragmentListener, and are dropped otherwise.
        bindingLayout.hobZone0.setOnClickListener {
            val theActivity = activity

            if (theActivity is OnSelectZoneFragmentListener) {
                theActivity.onSelectZoneFragmentListener(this, 1)
            }
        }

        bindingLayout.hobZone1.setOnClickListener {
            // The tap does nothing while the left pair is combined, matching the busy state set
            // above.
            if (leftCombined) {
                return@setOnClickListener
            }
            val theActivity = activity

            if (theActivity is OnSelectZoneFragmentListener) {
                theActivity.onSelectZoneFragmentListener(this, 2)
            }
        }

        bindingLayout.hobZone2.setOnClickListener {

            val theActivity = activity

            if (theActivity is OnSelectZoneFragmentListener) {
                theActivity.onSelectZoneFragmentListener(this, 3)
            }
        }

        bindingLayout.hobZone3.setOnClickListener {
            if (rightCombined) {
                return@setOnClickListener
            }

            val theActivity = activity

            if (theActivity is OnSelectZoneFragmentListener) {
                theActivity.onSelectZoneFragmentListener(this, 4)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs this page name on every resume, including when the fragment returns from the back
        // stack.
        CandyAnalyticsManager.getInstance()
            .logPage("HOB V01 01 Program Step1")
    }


    /**
     * Implemented by the host activity, which receives a zone index from 1 to 4.
     */
    interface OnSelectZoneFragmentListener {
        fun onSelectZoneFragmentListener(fragment: SelectZoneFragment, index: Int)
    }

    companion object {

        fun getAPPLIANCE_ID(): String {
            return APPLIANCE_ID
        }

        private const val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * Stores the UID under the key that onCreate reads back.
         */
        fun newInstance(appliance_id: String) = SelectZoneFragment().apply {
            arguments = Bundle().apply {
                putString(getAPPLIANCE_ID(), appliance_id)
            }
        }
    }
}
