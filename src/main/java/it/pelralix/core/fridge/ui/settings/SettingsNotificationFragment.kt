/*
 * Shows a single switch that turns inventory notifications for one appliance on or off. The state
 * is kept in Persistence under the appliance uid and the key "fridge_inventory_notification",
 * stored as "1" or "0". Each toggle first writes the new value. It then walks every item returned
 * by Persistence.getAllInventory and either schedules or deletes that item's notification for this
 * appliance uid.
 */
package it.pelralix.core.fridge.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.fridge.ui.inventory.extension.deleteSchedule
import it.pelralix.core.fridge.ui.inventory.extension.scheduleNotification
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.persistence.Persistence

class SettingsNotificationFragment : Fragment() {

    var appliance: CandyAppliance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fridge_settings_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val applianceUid = arguments?.getString(APPLIANCE_UID) ?: ""
        // With no matching appliance, the method returns before the switch is read or wired. The
        // switch then keeps its layout default and toggling it does nothing.
        appliance = CandyDataManager.getInstance().getApplianceByUid(applianceUid) ?: return

        val switch = view.findViewById<Switch>(R.id.switch1)
        val value = Persistence.getPreferanceInfo(applianceUid, "fridge_inventory_notification", context)
        // Notifications are on unless explicitly stored as "0"
        switch.isChecked = value == null || !value.equals("0", ignoreCase = true)
        // The listener is attached after the initial isChecked is set, so restoring the saved
        // state does not itself schedule or delete anything.
        switch.setOnCheckedChangeListener { compoundButton, isChecked ->
            val items = Persistence.getAllInventory(CandyApplication.getAppContext())
            if (isChecked) {
                // The preference is written before the loop, so the choice is already saved even
                // if handling an item throws partway through.
                Persistence.setPreferanceInfo(applianceUid, "fridge_inventory_notification", "1", CandyApplication.getAppContext())
                for (item in items) {
                    //Aggiungi la notifica
                    item.scheduleNotification(applianceUid)
                }
            } else {
                Persistence.setPreferanceInfo(applianceUid, "fridge_inventory_notification", "0", CandyApplication.getAppContext())
                for (item in items) {
                    item.deleteSchedule(applianceUid)
                }
            }
        }

    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        fun newInstance(uid: String): SettingsNotificationFragment {
            val fragment = SettingsNotificationFragment()
            val args = Bundle()
            args.putString(APPLIANCE_UID, uid)
            fragment.arguments = args

            return fragment
        }
    }
}
