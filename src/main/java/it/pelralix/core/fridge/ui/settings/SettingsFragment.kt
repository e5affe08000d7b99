/*
 * Builds the fridge settings screen: it looks up the appliance from the uid argument and fills
 * fixed containers in its layout with child panels. Once the appliance is found, the notification
 * and child-lock panels are always added. The chat bot panel is added only when the appliance is a
 * fridge that reports that feature. Use newInstance so the uid argument exists; every child panel
 * gets the same uid.
 */
package it.pelralix.core.fridge.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.bot.BotSettingsFragment

class SettingsFragment : Fragment() {

    var appliance: CandyAppliance? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fridge_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key read here is the string "applianceUid", the same value newInstance stores under
        // its own constant. A missing argument becomes an empty uid.
        val applianceUid = arguments?.getString(SettingsNotificationFragment.APPLIANCE_UID) ?: ""
        // If no appliance matches, the method returns before any child panel is added, so every
        // container stays empty.
        appliance = CandyDataManager.getInstance().getApplianceByUid(applianceUid) ?: return
        // This is null when the appliance is not a CandyFridge, and then the feature check below
        // is false.
        val fridge = appliance as? CandyFridge

        val smartNotification = SettingsNotificationFragment.newInstance(applianceUid)
        addFragment(R.id.container_notifications, smartNotification)

        val childLockFragment = SettingsChildLockFragment.newInstance(applianceUid)
        addFragment(R.id.container_child_lock, childLockFragment)

        // The chat bot settings are only shown for fridges that support the feature
        if (fridge?.supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureChatBot) == true) {
            val botSettingsFragment = BotSettingsFragment.newInstance(applianceUid)
            addFragment(R.id.container_bot, botSettingsFragment)
        }
    }

    /**
     * The child fragment manager ties the panels to this fragment's lifecycle. commit schedules
     * the add instead of running it at once.
     */
    private fun addFragment(containerId: Int, fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(containerId, fragment)
        transaction.commit()
    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        fun newInstance(uid: String): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putString(APPLIANCE_UID, uid)
            fragment.arguments = args

            return fragment
        }
    }
}
