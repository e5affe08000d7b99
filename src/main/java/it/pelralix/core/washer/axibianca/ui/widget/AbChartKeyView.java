/*
 * Shows a text label beside a small indicator view, both taken from an inflated layout, as one
 * entry of a chart key. The text and the indicator color come either from XML attributes at
 * construction or from the two public setters later. init finds the child views before it applies
 * any attribute, so the setters only act once inflation has found those views.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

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

import it.pelralix.core.R;

public class AbChartKeyView extends FrameLayout {

    private TextView mKey;
    private Context mContext;
    private View mKeyIndicator;

    public AbChartKeyView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbChartKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbChartKeyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.chart_key, this);
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AbChartKeyView, defStyle, 0);

        // -1 is what getColor returns when the attribute is absent, and only a value other than -1
        // is passed on to setKeyIndicator below.
        int keyColor = a.getColor(
                R.styleable.AbChartKeyView_keyColor, -1);

        String key = a.getString(R.styleable.AbChartKeyView_key);

        mKey = (TextView) findViewById(R.id.key);
        mKeyIndicator = findViewById(R.id.key_indicator);

        if (key != null) {
            setKey(key);
        }

        if (keyColor != -1) {
            setKeyIndicator(keyColor);
        }

    }

    /**
     * Does nothing when the key text view was not found in the inflated layout.
     */
    public void setKey(final String key) {
        if (mKey != null) {
            mKey.setText(key);
        }
    }

    public void setKeyIndicator(final int keyColor) {
        if (mKeyIndicator != null) {
            // mutate gives this view its own drawable state, so changing the color does not
            // recolor other views whose background came from the same resource. Only shape,
            // gradient and plain color drawables are recolored; a background of any other type is
            // left as it is.
            Drawable d = mKeyIndicator.getBackground().mutate();
            if (d instanceof ShapeDrawable) {
                // cast to 'ShapeDrawable'
                ShapeDrawable shapeDrawable = (ShapeDrawable) d;
                shapeDrawable.getPaint().setColor(keyColor);
            } else if (d instanceof GradientDrawable) {
                // cast to 'GradientDrawable'
                GradientDrawable gradientDrawable = (GradientDrawable) d;
                gradientDrawable.setColor(keyColor);
            } else if (d instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) d;
                colorDrawable.setColor(keyColor);
            }
        }
    }
}
