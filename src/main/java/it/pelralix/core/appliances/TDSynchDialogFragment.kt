/*
 * A dialog fragment that inflates the synch layout, applies the app font to its explanation text
 * and confirm button, and keeps a reference to the switch. Taps on the confirm button go to
 * onConfirmTapped.
 */
package it.pelralix.core.appliances

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility

class TDSynchDialogFragment() : DialogFragment() {

    /**
     * Assigned in initUI during onCreateView; reading it before the view is created throws.
     */
    lateinit var switch: Switch

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.synch_dialog, container, false)

        this.initUI(view)

        return view
    }

    private fun initUI(v: View) {
        var obj: View = v.findViewById(R.id.explanation_text)
        CandyUIUtility.setFont(obj as TextView?, context)

        switch = v.findViewById<View>(R.id.synch_switch) as Switch

        obj = v.findViewById<View>(R.id.confirm_button) as Button
        obj.setOnClickListener { this.onConfirmTapped() }
        CandyUIUtility.setFont(obj as Button?, context)
    }

    private fun onConfirmTapped() {

    }
}
