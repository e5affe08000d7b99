package it.pelralix.core.newnfc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.newnfc.activities.NFCReadingWritingActivityInterface
import it.pelralix.core.newnfc.activities.NFCReadingWritingFragmentInterface

/**
 * Shown after the NFC commands went through; its button closes the reading/writing screen.
 */
class NFCSuccessFragment : Fragment(), NFCReadingWritingFragmentInterface {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.nfc_success_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.nfc_preperation_button).setOnClickListener {
            val host = activity
            if (host is NFCReadingWritingActivityInterface) {
                host.finishActivty()
            } else {
                host?.finish()
            }
        }
    }

    /**
     * The commands are done: back and close leave the screen instead of going back to scanning.
     */
    override fun canPopBack(): Boolean {
        return false
    }

    override fun canPopBacWithClose(): Boolean {
        return false
    }
}
