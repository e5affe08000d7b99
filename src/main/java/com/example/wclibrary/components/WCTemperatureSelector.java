/*
 * A compound view that inflates a temperature selector layout and fills its heading and
 * temperature texts from XML attributes. It also exposes the whole button surface as one click
 * target. The constructors that take an AttributeSet run setup. The one-argument constructor does
 * not, so the child fields stay null; only setEntireButtonSurfaceOnClickListener guards against
 * that.
 */
package com.example.wclibrary.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wclibrary.R;

public class WCTemperatureSelector extends LinearLayout {
    private RelativeLayout entireButtonSurface;
    private TextView headingText;
    private TextView mTemperature;

    public void setHeadingTemp(String heading) {
        headingText.setText(heading);
    }

    public void setTemperature(String temperature) {
        mTemperature.setText(temperature);
    }

    /**
     * Returns the text currently shown, which is either the wcDefTemp attribute value or the last
     * argument given to setTemperature.
     */
    public String getTemperature() {
        return mTemperature.getText().toString();
    }

    public void setEntireButtonSurfaceOnClickListener(View.OnClickListener onClickListener) {
        if (entireButtonSurface != null) {
            entireButtonSurface.setOnClickListener(onClickListener);
        }
    }

    public WCTemperatureSelector(Context context) {
        super(context);
    }

    public WCTemperatureSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setup(context, attrs);
    }

    public WCTemperatureSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setup(context, attrs);
    }

    public WCTemperatureSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setup(context, attrs);
    }
    /**
     * getString returns null for an absent attribute, and that null goes straight to setText,
     * which a TextView shows as empty text. The layout must be inflated before findViewById so
     * that the three children exist.
     */
    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v2_component_temperature_selector_layout, this);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WCTemperatureSelector);
        String heading = array.getString(R.styleable.WCTemperatureSelector_wcHeadingTemp);
        String temperature = array.getString(R.styleable.WCTemperatureSelector_wcDefTemp);
        array.recycle();
        entireButtonSurface = findViewById(R.id.entire_button_surface);
        headingText = findViewById(R.id.heading);
        mTemperature = findViewById(R.id.defTemp);
        setHeadingTemp(heading);
        setTemperature(temperature);

    }


}
