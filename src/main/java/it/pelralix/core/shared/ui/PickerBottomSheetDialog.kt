/*
 * Shows a bottom sheet with a title and a NumberPicker whose entries are the given strings, and
 * reports the chosen position through a callback. Confirming dismisses the sheet first and then
 * passes the picker's index to the registered callback. Cancelling only cancels the dialog and
 * notifies nothing.
 */
package it.pelralix.core.shared.ui

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

import it.pelralix.core.R

class PickerBottomSheetDialog(
    context: Context,
    val list: Array<String>
) : BottomSheetDialog(context) {
    private val titleLabel: TextView
    private val picker: NumberPicker
    private var callback: ConfirmDialogCallBack? = null

    init {

        val view = layoutInflater.inflate(R.layout.dialog_picker_bottom_sheet, null)
        setContentView(view)

        titleLabel = view.findViewById(R.id.titleLabel)
        picker = view.findViewById(R.id.picker)

        // Picker values are indices into list, so three strings give the range 0..2, and
        // picker.value maps straight back to a list position.
        picker.apply {
            minValue = 0
            maxValue = list.size - 1
            displayedValues = list
        }

        val dialog = this
        val button: View = view.findViewById(R.id.confirm_button)
        // The dialog closes before the callback runs. With no callback registered, confirming just
        // closes the sheet.
        button.setOnClickListener {
            dialog.dismiss()
            callback?.onConfirmPickerBottomSheetDialog(picker.value)
        }

        val cancelButton: View = view.findViewById(R.id.cancel_button)
        cancelButton.setOnClickListener {
            dialog.cancel()
        }

    }

    fun setTitlePicker(title: String?) {
        titleLabel.text = title
    }

    fun setOnConfirmCallBack(back: ConfirmDialogCallBack?) {
        this.callback = back
    }

    /**
     * The index uses the same 0-based positions in list that the confirm callback later reports.
     */
    fun setSelectedItem(index: Int) {
        picker.value = index
    }

    interface ConfirmDialogCallBack {
        fun onConfirmPickerBottomSheetDialog(result: Int)
    }

}
