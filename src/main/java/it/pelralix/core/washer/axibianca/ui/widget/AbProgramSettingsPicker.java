/*
 * Stepper for a program setting that shows the current value between its lower and higher
 * neighbors, plus a unit label. Clicks on the two arrow images, and direct calls to the public
 * increase and decrease, go to the SelectionListener. The owner then supplies all four texts
 * through setTextValue, which also hides any side whose neighbor equals the current value.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;

public class AbProgramSettingsPicker extends FrameLayout {
    private Context mContext;
    private SelectionListener mListener;
    private TextView mNumberTextView;
    private TextView mNumberLessTextView;
    private TextView mNumberPlusTextView;

    public AbProgramSettingsPicker(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbProgramSettingsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbProgramSettingsPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.program_setting_picker, this);

        mNumberTextView = (TextView) findViewById(R.id.number);
        mNumberLessTextView = (TextView) findViewById(R.id.number_less);
        mNumberPlusTextView = (TextView) findViewById(R.id.number_plus);

        ImageView plusSelection = (ImageView) findViewById(R.id.increase);
        ImageView lessSelection = (ImageView) findViewById(R.id.decrease);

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

    /**
     * Public, so code can step the value as if the increase image were tapped; without a listener
     * nothing happens.
     */
    public void increase() {
        if (mListener != null) {
            mListener.increase();
        }
    }

    public void decrease() {
        if (mListener != null) {
            mListener.decrease();
        }
    }

    public void setListener(SelectionListener listener) {
        mListener = listener;
    }

    public interface SelectionListener {
        void increase();

        void decrease();
    }

    /**
     * lessText and plusText must be non-null because equalsIgnoreCase is called on them; a null
     * currentText simply counts as different. The unit view is looked up on each call rather than
     * kept in a field.
     */
    public void setTextValue(String currentText, String lessText, String plusText, String measureUnit) {
        TextView measureUnitTextView = (TextView) findViewById(R.id.measure_unit);
        measureUnitTextView.setText(measureUnit);

        mNumberTextView.setText(currentText);
        mNumberLessTextView.setText(lessText);
        mNumberPlusTextView.setText(plusText);

        // Equal texts mean the current value sits at that end of the range. For example, current
        // "40", less "40" and plus "60" hides the decrease arrow and the lower label but keeps the
        // increase side. INVISIBLE keeps their space, so the layout does not shift.
        if (lessText.equalsIgnoreCase(currentText)) {
            findViewById(R.id.decrease).setVisibility(View.INVISIBLE);
            mNumberLessTextView.setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.decrease).setVisibility(View.VISIBLE);
            mNumberLessTextView.setVisibility(View.VISIBLE);
        }
        if (plusText.equalsIgnoreCase(currentText)) {
            findViewById(R.id.increase).setVisibility(View.INVISIBLE);
            mNumberPlusTextView.setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.increase).setVisibility(View.VISIBLE);
            mNumberPlusTextView.setVisibility(View.VISIBLE);
        }
    }
}
