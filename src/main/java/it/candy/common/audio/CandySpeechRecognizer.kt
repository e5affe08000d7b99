/*
 * Wraps one platform SpeechRecognizer session and maps its callbacks onto Listener. startListening
 * creates a new recognizer each time, keeps it in recognizer and starts it with a free-form
 * intent. stopListening stops and destroys that instance and clears the field. checkPermissions
 * only checks whether the permission is granted and never asks for it.
 */
package it.candy.common.audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.core.content.ContextCompat

/**
 * Listens to the user once in the given language through the platform speech recognizer and
 * reports to listener: start, audio level, the recognised sentences with their confidence, end
 * or error. Needs the RECORD_AUDIO permission (checkPermissions).
 */
class CandySpeechRecognizer(private val context: Context, private val language: String, var listener: Listener?) {

    interface Listener {
        fun onListeningCanceled()
        fun onListeningStarted()
        fun onListeningFinished()
        fun onError(error: String?)
        fun onResult(messages: ArrayList<String>?, confidencelevel: FloatArray?)
        fun onAudioLevel(audiolevel: Float)
    }

    private var recognizer: SpeechRecognizer? = null

    fun checkPermissions(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun startListening() {
        // When recognition is unavailable no recognizer is created, so a later stopListening does
        // nothing.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            listener?.onError("speech recognition not available")
            return
        }
        val r = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = r
        r.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                // Started is reported when the recognizer is ready, not when speech begins. The
                // beginning of speech, buffers, partial results and events are ignored.
                listener?.onListeningStarted()
            }

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(rmsdB: Float) {
                listener?.onAudioLevel(rmsdB)
            }

            override fun onBufferReceived(buffer: ByteArray?) {}

            override fun onEndOfSpeech() {
                listener?.onListeningFinished()
            }

            override fun onError(error: Int) {
                // ERROR_CLIENT goes to onListeningCanceled. Any other code reaches onError as text
                // ending in that code's number.
                if (error == SpeechRecognizer.ERROR_CLIENT) listener?.onListeningCanceled()
                else listener?.onError("speech recognizer error $error")
            }

            override fun onResults(results: Bundle?) {
                // Either value is null when the Bundle or its key is missing.
                listener?.onResult(
                    results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION),
                    results?.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)
                )
            }

            override fun onPartialResults(partialResults: Bundle?) {}

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            // Asks for at most five alternatives, so onResult gets up to five sentences.
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
        }
        r.startListening(intent)
    }

    fun stopListening() {
        recognizer?.let {
            it.stopListening()
            it.destroy()
        }
        // Cleared so that a second stopListening call does nothing.
        recognizer = null
    }
}
