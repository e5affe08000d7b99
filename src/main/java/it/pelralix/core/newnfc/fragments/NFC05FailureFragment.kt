/*
 * Shows the screen reached when an NFC command fails and lets the user retry or open help.
 * Retrying starts the flow again at the preparation fragment, using the UUID read from this
 * fragment's arguments. Both buttons replace the shared `read_write_frame_layout` container under
 * the same tag and add the change to the back stack, so pressing back returns here.
 */
package it.pelralix.core.newnfc.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import it.pelralix.clickwash.ui.view.UnderlineButtonView
import it.pelralix.core.R

class NFC05FailureFragment : Fragment() {


    companion object {
        /**
         * Stores the UUID under the same key that startNewFragment reads.
         */
        fun newInstance(uuid: String): NFC05FailureFragment {
            var fragment = NFC05FailureFragment()
            var bundle = Bundle()
            bundle.putString(getUuidAppliance(), uuid)
            fragment.setArguments(bundle)
            return fragment
        }

        fun getUuidAppliance(): String {
            return uuidAppliance
        }

        private val uuidAppliance = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        return inflater.inflate(R.layout.nfc_failure_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<Button>(R.id.nfc_tryagain_button).setOnClickListener(View.OnClickListener {
            startNewFragment()
        })

        val helpButton :UnderlineButtonView = view.findViewById(R.id.nfc_failure_help)
        helpButton.setOnClickListener  {
            doHelpFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    fun startNewFragment() {
        val f01Fragment: Fragment =
            NFC01PreperationFragment.newInstance(arguments?.getString(getUuidAppliance()) ?: "")
        // Uses `!!`, so it throws if the fragment is detached when the button is clicked.
        activity!!.supportFragmentManager.beginTransaction().replace(R.id.read_write_frame_layout, f01Fragment, "nfc_frame_read_write").addToBackStack(null).commit()
    }

    fun doHelpFragment() {
        // Opens the help detail on top of this screen; back returns here.
        val f06HelpFragment = NFC06HelpDetailFragment()
        activity!!.supportFragmentManager.beginTransaction().replace(R.id.read_write_frame_layout, f06HelpFragment, "nfc_frame_read_write").addToBackStack(null).commit()
    }

    fun doFinish(){
        activity?.finish()
    }

}
