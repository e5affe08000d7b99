/*
 * Plus and minus control inflated from the settings number picker layout. It holds no number
 * itself: it forwards each button click to the SelectionListener and shows whatever value the
 * owner passes to setTextValue. Clicks made before setListener are dropped.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;

public class AbSettingsNumberPicker extends FrameLayout {
    private Context mContext;
    /**
     * Read on every click, so replacing it through setListener takes effect on the next tap, and
     * null turns both buttons off.
     */
    private SelectionListener mListener;
    private TextView mNumberTextView;

    public AbSettingsNumberPicker(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbSettingsNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbSettingsNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.settings_number_picker, this);

        mNumberTextView = (TextView) findViewById(R.id.number);

        ImageButton plusSelection = (ImageButton) findViewById(R.id.increase);
        ImageButton lessSelection = (ImageButton) findViewById(R.id.decrease);

        plusSelection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                increase();
            }
        });

        lessSelection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                decrease();
            }
        });
    }

    private void increase() {
        if (mListener != null) {
            mListener.increase();
        }

    }

    private void decrease() {
        if (mListener != null) {
            mListener.decrease();
        }
    }

    public void setListener(SelectionListener listener) {
        mListener = listener;
    }

    /**
     * The picker does not change its display on these calls; only setTextValue updates the number
     * shown.
     */
    public interface SelectionListener {
        void increase();

        void decrease();
    }

    /**
     * Zero-padded to two digits: 7 shows "07", 42 shows "42", and wider values such as 100 show in
     * full.
     */
    public void setTextValue(int value) {
        mNumberTextView.setText(String.format("%02d", value));
    }
}
