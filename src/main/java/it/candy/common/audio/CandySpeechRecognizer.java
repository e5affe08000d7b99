package it.candy.common.audio;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Voice input for the chatbots: listens once in the given language through the platform speech
 * recognizer and reports the start, the audio level, the hypotheses with their confidence, the end
 * and errors to its listener. Nothing touches the context before startListening, so it can be
 * built before an activity is attached.
 */
public class CandySpeechRecognizer {

    public interface Listener {
        void onListeningStarted();

        void onListeningCanceled();

        void onListeningFinished();

        void onError(String message);

        void onResult(ArrayList<String> data, float[] scores);

        void onAudioLevel(float rms);
    }

    private final Context context;
    private final String language;
    private Listener listener;
    private SpeechRecognizer recognizer;

    public CandySpeechRecognizer(Context context, String language, Listener listener) {
        this.context = context;
        this.language = language;
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void startListening() {
        if (recognizer != null) {
            recognizer.destroy();
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                if (listener != null) listener.onListeningStarted();
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                if (listener != null) listener.onAudioLevel(rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                if (listener != null) listener.onListeningFinished();
            }

            @Override
            public void onError(int error) {
                if (listener != null) listener.onError("Speech recognition error " + error);
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                float[] scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);
                if (listener != null) listener.onResult(data == null ? new ArrayList<>() : data, scores);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        recognizer.startListening(intent);
    }

    /**
     * Stops a running session; the listener hears that it was canceled.
     */
    public void stopListening() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            recognizer = null;
            if (listener != null) listener.onListeningCanceled();
        }
    }
}
