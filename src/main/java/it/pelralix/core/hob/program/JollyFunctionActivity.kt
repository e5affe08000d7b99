/*
 * Walks the user through picking a hob function and then a cooking zone for the cooktop whose id
 * comes in the launching intent, then applies that choice. The function list is the root fragment.
 * Its callback stores the function and pushes the zone fragment. The zone callback sets zone, and
 * that setter calls sendCommand. sendCommand acts only once both function and zone are set: in
 * demo mode it writes the function straight onto the local zone model, otherwise it sends a
 * command and finishes when the appliance reports the function on that zone.
 */
package it.pelralix.core.hob.program

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.hob.models.CandyHobCommand
import it.pelralix.core.hob.models.HobFunction
import it.pelralix.core.hob.sendcommand.SendCommand
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.models.appliances.HobJollyFunction
import it.pelralix.core.shared.ui.FragmentNavigationActivity
import it.pelralix.core.shared.ui.dialogs.CandyDialog
import it.pelralix.core.shared.utils.CNYLog

public class JollyFunctionActivity : FragmentNavigationActivity(), SelectJollyFunctionFragment.OnSelectJollyFunctionFragmentListener, SelectZoneFragment.OnSelectZoneFragmentListener {

    companion object {
        val APPLIANCE_ID = "APPLIANCE_ID"

        /**
         * Builds the launch intent, and onCreate reads the id back under the same APPLIANCE_ID
         * key.
         */
        public fun newInstance(context: Context, appliance_id: String): Intent {
            val intent = Intent(context, JollyFunctionActivity::class.java)
            intent.putExtra(APPLIANCE_ID, appliance_id)
            return intent
        }
    }

    var dialog: CandyDialog? = null

    lateinit var appliance: CandyCooktop
    /**
     * Set by the function-list callback before the zone screen opens, and sendCommand returns
     * without acting while it is null.
     */
    var function: HobFunction? = null
    // Choosing a zone completes the selection and sends the command
    var zone: Int? = null
        set(value) {
            field = value

            if (value != null) {
                sendCommand()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait and all other devices to landscape.
        if (CandyApplication.isPhone) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val appliance_id = intent.extras?.getString(APPLIANCE_ID) ?: ""

        val app = CandyDataManager.getInstance(this).getApplianceByUid(appliance_id)

        // Only a cooktop result sets appliance and shows the list; any other result is just logged
        // and no fragment is shown.
        if (app is CandyCooktop) {
            appliance = app
            showPrograms()
        } else {
            CNYLog.e("FunctionFragment", "No Appliance found for id $appliance_id")
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(this, "hob_programs", appliance.serialNumber)
    }

    override fun onSelectJollyFunctionFragmentListener(fragment: SelectJollyFunctionFragment, function: HobFunction) {
        this.function = function
        // The zone screen is pushed on top of the list, so the function stays stored while the
        // zone is chosen.
        showZone()
    }

    override fun onSelectZoneFragmentListener(fragment: SelectZoneFragment, index: Int) {
        this.zone = index
    }

    fun showPrograms() {
        val fragment = SelectJollyFunctionFragment.newInstance(appliance.uid)
        setRootFragment(fragment, getString(R.string.HOB_AUTOMATIC_PROGRAMS))
    }

    fun showZone() {
        pushFragment(SelectZoneFragment.newInstance(appliance.uid), getString(R.string.HOB_SELECT_ZONE))
    }

    fun sendCommand() {
        // Both values must be present, so a zone that arrives before any function is picked sends
        // nothing.
        val function = this.function ?: return
        val zone = this.zone ?: return

        if (CandyApplication.isDemo(this)) {
            // Zones are numbered from 1, so zone 2 maps to list index 1.
            appliance.zones[zone - 1].jollyFunction = HobJollyFunction.from(function.value)
            this.finish()
        } else {
            // The command carries the zone number as chosen, not the list index.
            val command = CandyHobCommand(appliance, zone, function)
            // Success once the selected zone reports the chosen function
            SendCommand(
                    this,
                    appliance,
                    command,
                    { it.zones[zone - 1].jollyFunction.value == function.value },
                    { this.finish() })
        }
    }
}
