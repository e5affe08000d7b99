/*
 * Shows a child lock switch for one fridge and forwards its changes to a
 * SettingsChildLockViewModel. onCreate resolves the fridge from the uid argument, initialises the
 * view model and starts observing it; onCreateView then inflates the layout and wires the switch.
 * Fridge updates from the view model show, hide or set the switch, and error ids arrive as string
 * resources shown in a warning popup.
 */
package it.pelralix.core.fridge.ui.settings

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.databinding.FragmentFridgeSettingsChildLockBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog

class SettingsChildLockFragment : Fragment() {
    /**
     * Set in onCreateView; updateUI reads it, so it must not run before the view exists.
     */
    private lateinit var binding: FragmentFridgeSettingsChildLockBinding
    /**
     * Holds at most one wait dialog at a time; null when none is showing.
     */
    private var progressDialog: ProgressDialog? = null

    private lateinit var childLockSwitch: Switch
    private lateinit var viewModel: SettingsChildLockViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty uid, which then fails the CandyFridge check below.
        val applianceUid = arguments?.getString(APPLIANCE_UID) ?: ""
        val fridge = CandyDataManager.getInstance().getApplianceByUid(applianceUid)
        // Anything that is not a CandyFridge, including null, closes the hosting activity;
        // viewModel then stays uninitialised.
        if (fridge !is CandyFridge) {
            CNYLog.d(TAG, "Unable to cast appliance to CandyFridge")
            activity?.finish()
            return
        }
        viewModel = ViewModelProviders.of(this)[SettingsChildLockViewModel::class.java]
        viewModel.init(fridge)
        // LiveData only delivers once the fragment is started, which comes after onCreateView, so
        // binding and childLockSwitch are set before updateUI runs.
        observeLiveData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFridgeSettingsChildLockBinding.inflate(inflater, container, false)
        initializeViews(binding.root)
        return binding.root
    }

    private fun observeLiveData() {
        viewModel.fridgeLiveData.observe(this, Observer {
            updateUI(it)
        })
        viewModel.errorLiveData.observe(this, Observer {
            // The error value is a string resource id, localized before being shown.
            CandyUIUtility.showNaivePopup(localized(R.string.GEN_WARNING), localized(it),
                    localized(R.string.GEN_OK), context)
        })
    }

    private fun initializeViews(parent: View) {
        childLockSwitch = parent.findViewById(R.id.switchChildLock)
        // Each change of the checked state, whatever its cause, sends a child lock command through
        // the view model.
        childLockSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleChildLock(isChecked)
        }
    }

    private fun updateUI(fridge: UIFridge) {
        // Fridges without child lock support hide the whole container instead of showing a
        // disabled switch.
        if (fridge.isChildLockSupported) {
            binding.childLockContainer.visibility = View.VISIBLE
            childLockSwitch.isChecked = fridge.isChildLockActive
        } else {
            binding.childLockContainer.visibility = View.GONE
        }
    }

    /**
     * Any current dialog is dismissed first, so passing true twice still leaves just one dialog
     * showing.
     */
    private fun toggleProgressDialog(displayDialog: Boolean) {
        progressDialog?.dismiss()
        if (displayDialog) {
            progressDialog = CandyUIUtility.showWaitProgress(context, R.string.GEN_WAIT)
            progressDialog?.show()
        } else {
            progressDialog = null
        }
    }

    companion object {
        const val APPLIANCE_UID = "applianceUid"
        const val TAG = "SettingsChildLockFragment"

        fun newInstance(uid: String) =
                SettingsChildLockFragment().apply {
                    arguments = Bundle().apply {
                        putString(APPLIANCE_UID, uid)
                    }
                }
    }
}
