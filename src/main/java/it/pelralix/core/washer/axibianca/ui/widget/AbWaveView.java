package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waveform shown over the chat bot's input while the microphone listens (fragment_chatbot).
 */
public class AbWaveView extends View {

    public AbWaveView(Context context) {
        super(context);
    }

    public AbWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
