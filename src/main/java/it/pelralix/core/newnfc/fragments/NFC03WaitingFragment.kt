/*
 * Waiting screen with a single button that goes on to NFC04ScanningFragment with the appliance
 * UUID from its arguments. Its navigation, back-stack handling and its fixed interface answers
 * (canPopBacWithClose false, canPopBack true) match the approach screen, but it has no help
 * button. newInstance stores the UUID that startNewFragment reads back.
 */
package it.pelralix.core.newnfc.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.newnfc.activities.NFCReadingWritingFragmentInterface

class NFC03WaitingFragment : Fragment(), NFCReadingWritingFragmentInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.nfc_waiting_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button id is looked up in the view inflated from nfc_waiting_fragment, so that
        // layout must declare nfc_approach_button or this call throws.
        view.findViewById<Button>(R.id.nfc_approach_button).setOnClickListener {
            startNewFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    fun startNewFragment() {
        // An empty String is the fallback when there are no arguments or no stored value.
        var applianceUUID = ""
        val intent: Bundle? = arguments
        if (intent != null) {
            // The arguments are keyed with NFC01PreperationFragment's key
            applianceUUID = intent.getString(NFC01PreperationFragment.uuidAppliance) ?: ""
        }
        val fragment = NFC04ScanningFragment.newInstance(applianceUUID)

        // activity!! requires the fragment to be attached. The replaced screen stays on the back
        // stack, so Back returns here.
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.read_write_frame_layout, fragment, NFC_READ_WRITE_TAG)
            .addToBackStack(null).commit()
    }

    override fun canPopBacWithClose(): Boolean {
        return false
    }

    override fun canPopBack(): Boolean {
        return true
    }


    companion object {
        private const val NFC_READ_WRITE_TAG = "nfc_frame_read_write"
        val uuidAppliance: String = ""

        /**
         * Writes with this class's uuidAppliance field, while startNewFragment reads with
         * NFC01PreperationFragment's field.
         */
        fun newInstance(uuid: String): NFC03WaitingFragment {
            val fragment = NFC03WaitingFragment()
            val args = Bundle().apply {
                putString(uuidAppliance, uuid)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
