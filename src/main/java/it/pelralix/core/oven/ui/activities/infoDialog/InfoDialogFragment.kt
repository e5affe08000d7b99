/*
 * Shows a full-width, bottom-anchored dialog with three tappable entries. onCreate sets the
 * no-title style, onCreateView inflates the layout and anchors the window to the bottom, onStart
 * stretches it to full width, and onViewCreated wires the taps. Each tap passes a fixed position
 * code to the optional listener and then closes the dialog.
 */
package it.pelralix.core.oven.ui.activities.infoDialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import it.pelralix.core.R

class InfoDialogFragment(val serial : String, val dateEnrollment : String) : DialogFragment() {
    /**
     * Stays null until setListener is called; taps then only dismiss the dialog.
     */
    private var mListener: OnButtonClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        // Set in onStart because the dialog window exists by then. Width fills the screen and
        // height wraps the content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.oven_info_dialog, container, false)
        val dialog = dialog
        val window = dialog!!.window
        // Requested here, before the dialog's content is attached, because window features must be
        // requested before content is added.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Copies the current window attributes so that only the gravity changes, anchoring the
        // dialog to the bottom edge.
        val params = WindowManager.LayoutParams()
        if (dialog != null) {
            params.copyFrom(window.attributes)
        }
        params.gravity = Gravity.BOTTOM

        if (dialog != null && window!= null) {
            window.attributes = params
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each handler reports its position code, if a listener is set, and dismisses either way.
        view.findViewById<TextView>(R.id.setting_view).setOnClickListener { v: View? ->
            if (mListener != null) {
                mListener!!.onItemClicked(SETTINGS_POSITION)
            }
            dismiss()
        }
        view.findViewById<TextView>(R.id.remove).setOnClickListener { v: View? ->
            if (mListener != null) {
                mListener!!.onItemClicked(REMOVE_POSITION)
            }
            dismiss()
        }
        view.findViewById<TextView>(R.id.info).setOnClickListener { v: View? ->
            if (mListener != null){
                mListener!!.onItemClicked(INFO_POSITION)
            }
            dismiss()
        }
    }

    interface OnButtonClickListener {
        fun onItemClicked(which: Int)
    }

    companion object {
        /**
         * Codes passed to onItemClicked. REMOVE_POSITION is 4, not 2, so listeners must compare
         * against these constants.
         */
        val INFO_POSITION: Int = 0
        val SETTINGS_POSITION: Int = 1
        val REMOVE_POSITION: Int = 4
    }
}
