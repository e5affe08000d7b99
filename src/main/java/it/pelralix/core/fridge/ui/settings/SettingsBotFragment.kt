/*
 * Shows a fixed bot settings layout; the uid that newInstance puts in the arguments is never read
 * by the view code.
 */
package it.pelralix.core.fridge.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import it.pelralix.core.R

class SettingsBotFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fridge_settings_bot, container, false)
    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        /**
         * The uid is stored under "applianceUid" in a fresh arguments bundle, so it survives
         * fragment re-creation.
         */
        fun newInstance(uid: String) =
                SettingsBotFragment().apply {
                    arguments = Bundle().apply {
                        putString(APPLIANCE_UID, uid)
                    }
                }
    }
}
