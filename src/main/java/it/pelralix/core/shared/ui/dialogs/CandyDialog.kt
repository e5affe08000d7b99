/*
 * Shows a non-cancelable dialog with a title, a message, up to two buttons and optional extra
 * views. Each button takes its label from okMessage or koMessage and is hidden when that label is
 * null. A click dismisses the dialog and then runs the matching ok or ko callback. onCreate reads
 * the labels, callbacks and accessoryViews only once, so set them before the dialog is first
 * shown; get does this in one call.
 */
package it.pelralix.core.shared.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import it.pelralix.core.databinding.DialogShared01Binding

class CandyDialog(ctx: Context, private val title: String, private val message: String) :
    Dialog(ctx) {

    private lateinit var binding: DialogShared01Binding
    var ok: Runnable? = null
    var ko: Runnable? = null
    var okMessage: String? = null
    var koMessage: String? = null

    /**
     * onCreate adds these views to the accessory container, so views added after the dialog is
     * first shown do not appear.
     */
    val accessoryViews = ArrayList<View>()

    companion object {
        @JvmStatic
        fun get(
            ctx: Context,
            title: String,
            message: String,
            okMessage: String?,
            koMessage: String?,
            ok: Runnable?,
            ko: Runnable?
        ): Dialog {
            val d = CandyDialog(ctx, title, message)
            d.okMessage = okMessage
            d.koMessage = koMessage
            d.ok = ok
            d.ko = ko
            return d
        }

    }

    init {
        // With cancel turned off, the back button and outside touches do not close the dialog, so
        // the two buttons are the only way to dismiss it.
        this.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView, or the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogShared01Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTextView.text = title
        binding.messageTextView.text = message
        binding.button1.text = koMessage
        // A null label hides the button. For example, if koMessage is null, only the ok button is
        // shown.
        if (koMessage == null) {
            binding.button1.visibility = View.GONE
        }
        binding.button2.text = okMessage
        if (okMessage == null) {
            binding.button2.visibility = View.GONE
        }
        binding.button1.setOnClickListener {
            // The dialog closes before the callback runs, so a callback that opens another dialog
            // shows it on top of a closed one.
            dismiss()
            ko?.run()
        }
        binding.button2.setOnClickListener {
            dismiss()
            ok?.run()
        }

        for (accessoryView in accessoryViews) {
            binding.accessoryContainer.addView(accessoryView)
        }
    }
}
