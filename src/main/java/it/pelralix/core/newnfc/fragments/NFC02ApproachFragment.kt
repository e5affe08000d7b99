/*
 * Approach screen shown after the preparation step. One button moves to NFC04ScanningFragment with
 * the appliance UUID, and a help button opens NFC06HelpDetailFragment. Both navigations replace
 * read_write_frame_layout under the same tag and push onto the back stack, so Back returns here.
 * As a NFCReadingWritingFragmentInterface it answers fixed values: canPopBacWithClose is false and
 * canPopBack is true.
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

class NFC02ApproachFragment : Fragment(), NFCReadingWritingFragmentInterface {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.nfc_approach_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain both button ids. A missing view would make the
        // setOnClickListener calls throw.
        view.findViewById<Button>(R.id.nfc_approach_button).setOnClickListener {
            startNewFragment()
        }

        view.findViewById<Button>(R.id.help_button).setOnClickListener {
            doHelpFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The help screen gets no arguments, so the UUID is not passed to it. Returning with Back
     * brings back this fragment with its arguments.
     */
    fun doHelpFragment() {
        val fragment = NFC06HelpDetailFragment()
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.read_write_frame_layout, fragment, NFC_READ_WRITE_TAG)
            .addToBackStack(null).commit()
    }

    fun startNewFragment() {
        // If arguments is null or has no value for the key, the scanning screen receives an empty
        // String.
        var applianceUUID = ""
        val intent: Bundle? = arguments
        if (intent != null) {
            // The arguments are keyed with NFC01PreperationFragment's key
            applianceUUID = intent.getString(NFC01PreperationFragment.uuidAppliance) ?: ""
        }
        val fragment = NFC04ScanningFragment.newInstance(applianceUUID)

        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.read_write_frame_layout, fragment, NFC_READ_WRITE_TAG)
            .addToBackStack(null).commit()
    }

    /**
     * These answers depend on no state, so they are the same at every point in this screen's life.
     */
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
         * Unlike startNewFragment, this writes with this class's own uuidAppliance field.
         */
        fun newInstance(uuid: String): NFC02ApproachFragment {
            val fragment = NFC02ApproachFragment()
            val args = Bundle().apply {
                putString(uuidAppliance, uuid)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
