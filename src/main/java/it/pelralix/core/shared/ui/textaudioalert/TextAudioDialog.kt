/*
 * Shows a dialog where the user types or dictates a short text and hands it back to the fragment
 * that opened it. newInstance packs an id, a starting text, a line limit and an optional character
 * limit into the arguments. onCreateView reads them back, applies them to the edit field and wires
 * up the buttons. Each text change runs refreshUI, which shows the microphone button for an empty
 * field and the send button otherwise. Dictation fills the field from the first recognition
 * result, and send or cancel dismiss the dialog and report to the target fragment's
 * onActivityResult with the target request code.
 */
package it.pelralix.core.shared.ui.textaudioalert

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyUIUtility
import java.util.Locale

class TextAudioDialog : DialogFragment() {
    
    companion object {
        
        val IDSTRING = "IDSTRING"
        val VALUE = "VALUE"
        val MAX_LINES = "MAX_LINES"
        val MAX_CHARS = "MAX_CHARS"
        val RESULT_TEXT = "RESULT_TEXT"
        val RESULT_ID = "RESULT_ID"
        
        /**
         * A null id, value or character limit leaves its key unset, so onCreateView reads it back
         * as null or 0. maxLines is always stored.
         */
        fun newInstance(idString: String?, value: String?, maxLines: Int, maxCharacters: Int?): TextAudioDialog {
            val frag = TextAudioDialog()
            val args = Bundle()
            idString?.let {
                args.putString(IDSTRING, it)
            }
            value?.let {
                args.putString(VALUE, it)
            }
            args.putInt(MAX_LINES, maxLines)
            maxCharacters?.let {
                args.putInt(MAX_CHARS, it)
            }
            frag.arguments = args
            return frag
        }
    }
    /**
     * Request code that onActivityResult checks to recognise the speech recognition result.
     */
    val VOICE_RECOGNITION_ACTIVITY = 12
    var microphoneButton: View? = null
    var sendButton: View? = null
    var cancelButton: View? = null
    lateinit var textView: EditText
    var idString: String? = null
    var value: String? = null
    var maxLines = 0
    var maxCharacters = 0
    
    /**
     * Asks for the soft keyboard to be visible when the dialog window appears, together with
     * requestFocus on the edit field in onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog: Dialog? = dialog
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_text_audio, container, false)
        idString = arguments?.getString(IDSTRING)
        value = arguments?.getString(VALUE)
        // A missing MAX_CHARS key yields 0, and 0 means no length filter is added below.
        maxCharacters = arguments?.getInt(MAX_CHARS, 0)?: 0
        maxLines = arguments?.getInt(MAX_LINES, 0)?: 0
        
        textView = view.findViewById(R.id.editText)
        microphoneButton = view.findViewById(R.id.microphone_button)
        sendButton = view.findViewById(R.id.send_button)
        cancelButton = view.findViewById(R.id.cancel_button)
        microphoneButton?.setOnClickListener(View.OnClickListener { doRecord() })
        sendButton?.setOnClickListener(View.OnClickListener { doSend() })
        cancelButton?.setOnClickListener(View.OnClickListener { doCancel() })
        textView.setText(value)
        // Moves the cursor after the prefilled value, for example to position 5 for "hello".
        textView.setSelection(textView.length())
        textView.setMaxLines(maxLines)
        if (maxCharacters > 0) {
            // The length filter is appended to the existing filters rather than replacing them, so
            // filters already set on the field stay active.
            var filters = textView.getFilters()
            filters = filters.plus(
                InputFilter.LengthFilter(
                    maxCharacters
                )
            )
            textView.setFilters(filters)
        }
        textView.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                refreshUI()
            }
        })
        textView.requestFocus()
        // Called directly because the setText above ran before the watcher was attached.
        refreshUI()
        return view
    }
    
    /**
     * Returns s unchanged when it is empty or shorter than maxLength, and otherwise its first
     * maxLength characters. For example, "abcdef" with 4 gives "abcd", and a string exactly
     * maxLength long passes through substring and comes back whole.
     */
    fun getSafeSubstring(s: String, maxLength: Int): String {
        return if (TextUtils.isEmpty(s) || s.length < maxLength) {
            s
        } else s.substring(0, maxLength)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognition leaves the current text as it was.
        if (resultCode == Activity.RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (data == null) {
            return
        }
        if (requestCode == VOICE_RECOGNITION_ACTIVITY && resultCode == Activity.RESULT_OK) {
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first match is used, which the recognizer ranks as most likely. A missing
            // result list gives "", which clears the field.
            val spokenText = matches?.get(0) ?: ""
            recorded(spokenText)
        }
    }
    fun refreshUI() {
        val text = textView.getText()
        // Whitespace-only text counts as empty, so "  " still shows the microphone and hides send.
        if (text.trim().isEmpty()) {
            microphoneButton?.visibility = View.VISIBLE
            sendButton?.visibility = View.GONE
        } else {
            microphoneButton?.visibility = View.GONE
            sendButton?.visibility = View.VISIBLE
        }
    }
    fun doSend() {
        dismiss()
        val intent = Intent()
        // RESULT_ID echoes the id given to newInstance, which lets the receiver match the text to
        // the id it passed in.
        intent.putExtra(RESULT_TEXT, textView.getText().toString())
        intent.putExtra(RESULT_ID, idString)
        val targetFragment = targetFragment
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }
    fun doCancel() {
        dismiss()
        val intent = Intent()
        val targetFragment = targetFragment
        // Cancel still calls back, with RESULT_CANCELED and an intent without extras. Without a
        // target fragment, nothing is reported.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)
    }
    fun doRecord() {
        try {
            // Start the Voice recognition Activity.
            val intent = Intent(
                "android.speech.action.RECOGNIZE_SPEECH"
            )
            intent.putExtra(
                "android.speech.extra.LANGUAGE_MODEL",
                "free_form"
            ) // LANGUAGE_MODEL_FREE_FORM as String
            // Passes the device's default locale as the preferred recognition language.
            intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", Locale.getDefault())
            startActivityForResult(intent, VOICE_RECOGNITION_ACTIVITY)
        } catch (e: ActivityNotFoundException) {
            // A missing recognizer activity and any other failure to start recognition both lead
            // to the same install prompt.
            onTellToActivate()
        } catch (e: Exception) {
            onTellToActivate()
        }
    }
    fun recorded(spokenText: String) {
        textView.setText(spokenText.trim())
        refreshUI()
    }
    /**
     * Shows a popup offering to install a speech recognition app. Its ok action opens the app's
     * store listing through the market scheme and falls back to the web store page when no app
     * handles that scheme. Its cancel action does nothing.
     */
    fun onTellToActivate() {
        val name = getString(R.string.app_name)
        val message = getString(R.string.NO_VOICE_APP)
        val ok_button = getString(R.string.GEN_OK)
        val cancel_button = getString(R.string.GEN_CANCEL)
        val ok = Runnable {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.googlequicksearchbox")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"
                        )
                    )
                )
            }
        }
        val cancel = Runnable {}
        CandyUIUtility.showNaivePopup(
            name, message, ok_button, cancel_button, context, ok, cancel
        )
    }
}
