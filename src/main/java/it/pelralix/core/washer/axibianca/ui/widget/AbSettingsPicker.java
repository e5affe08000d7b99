/*
 * A compound view that shows one setting as a wheel picker flanked by increase and decrease arrow
 * images. The picker value is an index into the setting's list of display strings. setDisplayData
 * loads those strings from a ProgramSettingParameter, so it has to run before setTextValue,
 * getValue or any scroll, since all of them read the displayed values. Tapping an arrow does not
 * move the wheel; the tap is only forwarded to the SelectionListener. Scrolling the wheel reports
 * the new index through set. Whether the value changes from a scroll or from setTextValue,
 * enableButton then refreshes which arrows are visible.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.ProgramSettingParameter;

public class AbSettingsPicker extends FrameLayout {
    private NumberPicker mNumberTextView;
    private SelectionListener mListener;

    public AbSettingsPicker(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbSettingsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbSettingsPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.setting_picker, this);
        mNumberTextView = findViewById(R.id.number);
        // A scroll updates arrow visibility first and then passes the new index to the listener.
        mNumberTextView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            enableButton(newVal);
            mListener.set(newVal);
        });
        ImageView increase = findViewById(R.id.increase);
        ImageView decrease = findViewById(R.id.decrease);
        increase.setOnClickListener(v -> increase());
        decrease.setOnClickListener(v -> decrease());
    }

    /**
     * At index 0 this hides decrease and shows increase; at the last index it shows decrease and
     * hides increase; at any other index it shows both. For example, with four values, index 3
     * hides increase. With a single value, index 0 matches the first branch, so increase stays
     * visible.
     */
    private void enableButton(int newVal) {
        if(newVal == 0) {
            findViewById(R.id.decrease).setVisibility(View.INVISIBLE);
            findViewById(R.id.increase).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.decrease).setVisibility(View.VISIBLE);
            // This reads the displayed values set by setDisplayData; the last valid index is their
            // length minus 1.
            if(mNumberTextView.getDisplayedValues().length - 1 == newVal) {
                findViewById(R.id.increase).setVisibility(View.INVISIBLE);
            }
            else {
                findViewById(R.id.increase).setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * This only notifies the listener and does nothing if none is set. Inside this class, the
     * wheel value changes only through setTextValue or a user scroll.
     */
    public void increase() {
        if(mListener != null)
            mListener.increase();
    }


    public void decrease() {
        if(mListener != null)
            mListener.decrease();
    }

    public void setListener(SelectionListener listener) {
        this.mListener = listener;
    }

    /**
     * Here value is an index into the displayed strings, not the number shown. Arrow visibility is
     * refreshed directly here rather than being left to the change listener.
     */
    public void setTextValue(int value, String measureUnit) {
        ((TextView) findViewById(R.id.measure_unit)).setText(measureUnit);
        mNumberTextView.setValue(value);
        enableButton(value);
    }

    /**
     * A range of 0 to length minus 1 maps each wheel index onto exactly one string; for example,
     * five strings give indexes 0 to 4. The wheel shows three rows and does not wrap, so it stops
     * at the same ends where enableButton hides an arrow. When isSmaller is true, the text sizes
     * are switched.
     */
    public void setDisplayData(ProgramSettingParameter setting) {
        mNumberTextView.setMinValue(0);
        mNumberTextView.setMaxValue(setting.getValues().length - 1);
        mNumberTextView.setDisplayedValues(setting.getValues());
        mNumberTextView.setWheelItemCount(3);
        mNumberTextView.setFadingEdgeEnabled(true);
        mNumberTextView.setWrapSelectorWheel(false);
        if(setting.isSmaller()) {
            mNumberTextView.setTextSize(R.dimen.text_dimension_normal_p2);
            mNumberTextView.setSelectedTextSize(R.dimen.text_dimension_normal_p3);
        }
    }

    /**
     * Returns the string shown at the current index, not the index itself.
     */
    public String getValue() {
        return mNumberTextView.getDisplayedValues()[mNumberTextView.getValue()];
    }

    /**
     * increase and decrease come from arrow taps; set receives the wheel index after a scroll.
     */
    public interface SelectionListener {
        void increase();
        void decrease();
        void set(int val);
    }
}
