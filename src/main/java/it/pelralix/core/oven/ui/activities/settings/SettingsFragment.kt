/*
 * Hosts the oven settings content inside a nested fragment. newInstance stores the appliance uid
 * in the arguments, and onViewCreated reads it back and resolves the appliance. If the appliance
 * is found, onViewCreated adds a BotSettingsFragment for the same uid to fragment_container
 * through the child fragment manager.
 */
package it.pelralix.core.oven.ui.activities.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.bot.BotSettingsFragment

class SettingsFragment : Fragment() {

    var appliance: CandyAppliance? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_oven_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val serialNumber = arguments?.getString(BotSettingsFragment.APPLIANCE_UID) ?: ""
        // A missing or unknown uid leaves the container empty and appliance null.
        val appliance = CandyDataManager.getInstance().getApplianceByUid(serialNumber) ?: return

        this.appliance = appliance

        addFragmentSettings(BotSettingsFragment.newInstance(serialNumber))
    }

    /**
     * Uses childFragmentManager, so the added fragment lives and dies with this one; add keeps any
     * earlier children in place, and commit is applied asynchronously.
     */
    fun addFragmentSettings(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .run {
                add(R.id.fragment_container, fragment)
                commit()
            }
    }

    companion object {

        val APPLIANCE_UID = "applianceUid"

        fun newInstance(uid: String) = SettingsFragment().apply {
            arguments = Bundle().apply {
                putString(APPLIANCE_UID, uid)
            }
        }
    }
}
