/*
 * Shows and changes a cooktop's power-management limit. onCreate resolves the appliance from the
 * host activity's intent and finishes the activity if the uid is absent, unknown or not a
 * CandyCooktop. onViewCreated maps the appliance's stored level (1..5) onto powerLevels for the
 * label. The button opens a bottom sheet with the same five values, and the chosen row becomes
 * selectedPowerLevel. In demo mode that level is shown directly; otherwise it is sent through
 * SendCommand as a CandyHobCommand power-level command, and its callback updates the label.
 */
package it.pelralix.core.hob.power

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.databinding.HobFragmentPowermanagementBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.hob.models.CandyHobCommand
import it.pelralix.core.hob.sendcommand.SendCommand
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.ui.dialogs.SheetDialogFragment
import it.pelralix.core.shared.utils.CNYLog

class PowerManagementFragment : Fragment() {
    lateinit var appliance: CandyCooktop
    lateinit var applianceUid: String
    private lateinit var binding: HobFragmentPowermanagementBinding
    /**
     * Kilowatt value currently shown; 1000.0 is a marker displayed as the localized MAX text
     * rather than as a number.
     */
    var power: Double = 2.5

    /**
     * Index i holds power level i+1, so level 1 is 2.5 kW and level 5 is MAX.
     */
    val powerLevels: Array<Double> =arrayOf(2.5,3.5,4.5,5.5, 1000.0) // 1000 is MAX
    var selectedPowerLevel = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the uid from the host activity's intent, which PowerManagementActivity fills under
        // the same key string.
        val appliance_id = activity?.intent?.getStringExtra(APPLIANCE_ID)

        if (appliance_id != null) {
            applianceUid = appliance_id
            val app = CandyDataManager.getInstance(activity?.applicationContext).getApplianceByUid(applianceUid)

            if (app != null) {
                try {
                    appliance = app as CandyCooktop
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.finish()
                }

            } else {
                activity?.finish()
                CNYLog.e("", "No Appliance found for id ${applianceUid}")
            }
        } else {
            activity?.finish()
            CNYLog.e("", "No Appliance Uid")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = HobFragmentPowermanagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // powerManagementLevel is 1-based; e.g. level 3 reads powerLevels[2] = 4.5.
        power = powerLevels [appliance.powerManagementLevel-1]
        binding.button.setOnClickListener { view -> selectPowerLevels() }
        updateUI()
    }

    fun updateUI() {
        if (power == 1000.0) {
            binding.kwTextView.text = localized(R.string.GEN_MAX)
        } else {
            binding.kwTextView.text = localizeAndFromat(R.string.GEN_POWER_N_KW, power.toString())
        }
    }

    fun selectPowerLevels() {
        // One sheet row per entry of powerLevels, in the same order, so a row index maps straight
        // back to a level.
        val aryOption = this.powerLevels.map {
            if (it == 1000.0) {
                SheetDialogFragment.SheetDialogObject(localized(R.string.GEN_MAX), false)
            } else {
                SheetDialogFragment.SheetDialogObject(localizeAndFromat(R.string.GEN_POWER_N_KW, it.toString()), false)
            }
        }
        val dialog = SheetDialogFragment(aryOption.toTypedArray())
        dialog.setListener(object : SheetDialogFragment.OnButtonClickListener {
            override fun onItemClicked(which: Int) {
                // which is the 0-based row, so row 4 (MAX) becomes level 5.
                selectedPowerLevel = which + 1 // Valori sono 1..5
                displayPowerSetupModal(which)
            }
        })

        // Skips showing the sheet when the fragment has no fragment manager.
        if (this.fragmentManager != null) {
            dialog.show(requireFragmentManager(), "choose");
        }
    }

    /// Mostra la modal ed invia il comando di impostazione del power level
    private fun displayPowerSetupModal(level: Int) {
        val command = CandyHobCommand(appliance, selectedPowerLevel)
        val context: Context = context ?: return
        // Demo mode updates the label locally and sends nothing to the appliance.
        if (CandyApplication.isDemo(context)) {
            power = powerLevels [selectedPowerLevel - 1]
            updateUI()
            return
        }
        // The first lambda checks that the appliance reports the chosen level. The second sets
        // power from that level and refreshes the label.
        SendCommand(context = context, appliance = appliance, command = command, { app -> appliance.powerManagementLevel == selectedPowerLevel }, {
            power =  powerLevels [selectedPowerLevel - 1]
            updateUI()
        } ) ;
    }

    companion object {
        val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * Creates a new instance of this fragment for the given appliance.
         */
        fun newInstance(appliance_id: String): PowerManagementFragment {
            return PowerManagementFragment().apply {
                arguments = Bundle().apply {
                    putString(APPLIANCE_ID, appliance_id)
                }
            }
        }
    }
}
