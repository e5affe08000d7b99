/*
 * Second step of the NFC flow after the preparation screen: its button checks that NFC hardware
 * exists and is switched on. If both hold, it passes the appliance UUID from its own arguments to
 * NFC02ApproachFragment, which replaces the content of read_write_frame_layout and is pushed on
 * the back stack. Otherwise it shows NFCDisabledDialog. newInstance writes the UUID into the
 * arguments Bundle that startNewFragment later reads.
 */
package it.pelralix.core.newnfc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.classes.nfc.NFCUtility
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog

class NFC01PreperationFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.nfc_preperation_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.nfc_preperation_button).setOnClickListener {
            startNewFragment()
        }
    }

    fun startNewFragment() {
        // The && stops after isNFCPresent when that check fails, so isNFCEnable is only asked on
        // devices that have NFC.
        if (NFCUtility.isNFCPresent(activity) && NFCUtility.isNFCEnable(activity)
        ) {
            var applianceUUID = ""
            val intent: Bundle? = arguments
            if (intent != null) {
                // A missing Bundle or key leaves the UUID as an empty String, so the next screen
                // never receives null.
                applianceUUID = intent.getString(uuidAppliance) ?: ""
            }
            val fragment = NFC02ApproachFragment.newInstance(applianceUUID)
            // activity!! throws if the fragment is detached. Because the transaction is on the
            // back stack, Back returns to this screen.
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.read_write_frame_layout, fragment, NFC_READ_WRITE_TAG)
                .addToBackStack(null).commit()
        } else {
            // Creae ed inserire un dialog per informare che l' NFC non è disponibile o attivo
            val nfcDisabilitato = NFCDisabledDialog()
            // fragmentManager!! has the same rule: it throws if the fragment is not attached.
            nfcDisabilitato.show(fragmentManager!!, "NFCDisabledDialog")
        }

    }

    companion object {
        private const val NFC_READ_WRITE_TAG = "nfc_frame_read_write"
        val uuidAppliance: String = ""

        /**
         * Callers should create the fragment here so that arguments carries the UUID that
         * startNewFragment reads.
         */
        fun newInstance(uuid: String): NFC01PreperationFragment {
            val fragment = NFC01PreperationFragment()
            val args = Bundle().apply {
                putString(uuidAppliance, uuid)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
