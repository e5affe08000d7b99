package it.pelralix.core.newnfc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import it.pelralix.core.R
import it.pelralix.core.newnfc.activities.NFCReadingWritingFragmentInterface

/**
 * Help on where to hold the phone on the appliance's NFC label; Back and close return to the step
 * that opened it.
 */
class NFC06HelpDetailFragment : Fragment(), NFCReadingWritingFragmentInterface {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.nfc_help_detail_fragment, container, false)
    }

    override fun canPopBack(): Boolean {
        return true
    }

    override fun canPopBacWithClose(): Boolean {
        return true
    }
}
