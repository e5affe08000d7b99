/*
 * Inflates a layout holding a text label and an indicator view, then sets the label's text and the
 * indicator's colour. Each constructor calls init, which inflates the layout, finds both child
 * views and applies the optional key and keyColor XML attributes through the same public setters
 * that callers can use later.
 */
package com.alvaza.tdlibrary.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;

public class AbChartKeyFrame extends FrameLayout {
    private Context mContext;

    private TextView mKey;
    private View mKeyIndicator;

    public AbChartKeyFrame(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbChartKeyFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbChartKeyFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.mContext = context;
        inflate(getContext(), R.layout.single_frame_key, this);

        // defStyle is passed as the default style attribute. The colour falls back to -1 when
        // keyColor is missing, so -1 marks "not set", and an attribute whose int value is exactly
        // -1 is also skipped below.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AbChartKeyFrame, defStyle, 0);
        int keyIndicatorColour = a.getColor(R.styleable.AbChartKeyFrame_keyColor, -1);
        String key = a.getString(R.styleable.AbChartKeyFrame_key);

        // The views must be found before the setters run below; both setters check for null and
        // would otherwise do nothing.
        mKey = (TextView) findViewById(R.id.key);
        mKeyIndicator = findViewById(R.id.key_indicator);

        if (key != null) {
            setKey(key);
        }

        if (keyIndicatorColour != -1) {
            setKeyIndicator(keyIndicatorColour);
        }
    }

    public void setKey(String text) {
        if (null != mKey) {
            mKey.setText(text);
        }
    }

    /**
     * Recolours the indicator's existing background in place rather than replacing it.
     * ShapeDrawable, GradientDrawable and ColorDrawable each need their own call, and a null or
     * any other kind of background is left unchanged.
     */
    public void setKeyIndicator(int color) {
        if (null != mKeyIndicator) {
            Drawable indicator = mKeyIndicator.getBackground();
            if (indicator instanceof ShapeDrawable) {
                ShapeDrawable shape = (ShapeDrawable) indicator;
                shape.getPaint().setColor(color);
            } else if (indicator instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) indicator;
                gradientDrawable.setColor(color);
            } else if (indicator instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) indicator;
                colorDrawable.setColor(color);
            }
        }
    }
}
