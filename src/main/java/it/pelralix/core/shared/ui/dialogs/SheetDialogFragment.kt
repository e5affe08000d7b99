/*
 * Shows a full-width list dialog anchored to the bottom of the screen. Each SheetDialogObject
 * becomes one row, and warning rows are drawn in red. Tapping a row dismisses the dialog and
 * passes the row's index to the listener set through setListener. The lifecycle spreads the setup
 * across steps: onCreate removes the title, onCreateView inflates the layout and sets bottom
 * gravity, onStart stretches the window's width, and onViewCreated attaches the adapter and the
 * click handler.
 */
package it.pelralix.core.shared.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import it.pelralix.core.R
import it.pelralix.core.databinding.SharedSheetDialogBinding

class SheetDialogFragment(
    val items: Array<SheetDialogObject>
) : DialogFragment() {

    private lateinit var binding: SharedSheetDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme and only turns off the title.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is sized in onStart, which overrides the theme's default width. The
        // window fills the screen's width and is as tall as the list.
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    data class SheetDialogObject(val name: String, val isWarning: Boolean)
    interface OnButtonClickListener {
        fun onItemClicked(which: Int)
    }

    /**
     * When no listener is set, a tap only dismisses the dialog.
     */
    private var mListener: OnButtonClickListener? = null

    fun setListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SharedSheetDialogBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Anchor the sheet to the bottom of the screen
        val wmlp = WindowManager.LayoutParams()
        val window = dialog?.window
        // The current window attributes are copied first so that only the gravity changes.
        wmlp.copyFrom(window?.attributes)
        wmlp.gravity = Gravity.BOTTOM

        window?.attributes = wmlp
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.adapter = Adapter(requireContext(), items)
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            // The position is the index into items. For example, tapping the third row reports 2.
            mListener?.onItemClicked(position)
        }

    }

    inner class Adapter(
        context: Context,
        val objects: Array<SheetDialogObject>
    ) : ArrayAdapter<SheetDialogObject>(
        context, R.layout.shared_sheet_dialog_cell, objects
    ) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val vi: LayoutInflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            // Each call inflates a fresh row, so no text color is left over from an earlier item.
            convertView = vi.inflate(R.layout.shared_sheet_dialog_cell, null)

            (convertView.findViewById<View>(R.id.textView) as TextView).text = objects[position].name
            // Only warning rows get red text. Other rows keep the color from the cell layout
            // because every row is newly inflated.
            if (objects[position].isWarning) {

                (convertView.findViewById<View>(R.id.textView) as TextView).setTextColor(0xffff0000.toInt())
            }
            return convertView
        }
    }
}
