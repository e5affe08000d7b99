/*
 * Legend entry for a chart: a text key next to a coloured indicator, inflated from a layout into
 * this FrameLayout. All three constructors route to init, which reads the key and keyColor
 * attributes and applies them. setKey and setKeyIndicator let code change both later.
 */
package it.pelralix.core.dishwasher.nautilus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

    private Context mContext;
    private TextView mKey;
    private View mKeyIndicator;

    public AbChartKeyView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public AbChartKeyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public AbChartKeyView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attributes, final int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.chart_key, this);

        // Values are resolved from the XML attributes first, then from the defStyle theme
        // attribute. With null attributes and a zero style, only the defaults below apply.
        final TypedArray typedAttributes = getContext().obtainStyledAttributes(attributes, R.styleable.AbChartKeyView, defStyle, 0);
        int keyColor = typedAttributes.getColor(R.styleable.AbChartKeyView_keyColor, Color.WHITE);
        String key = typedAttributes.getString(R.styleable.AbChartKeyView_key);

        mKey = (TextView) findViewById(R.id.key);
        mKeyIndicator = findViewById(R.id.key_indicator);
        if (key != null) {
            setKey(key);
        }
        // White is also the default, so it acts as "not set". A keyColor of exactly white, whether
        // omitted or given, leaves the indicator's layout background as it is.
        if (keyColor != Color.WHITE) {
            setKeyIndicator(keyColor);
        }
    }

    public void setKey(String key) {
        // The views are looked up in init during construction, so this check only matters when the
        // layout lacks the id.
        if (mKey != null) {
            mKey.setText(key);
        }
    }

    public void setKeyIndicator(int color) {
        if (mKeyIndicator != null) {
            // mutate gives this view its own drawable state, so recolouring it does not change
            // other views that share the same background resource.
            Drawable drawable = mKeyIndicator.getBackground().mutate();
            // The colour is applied according to the drawable type. Any other drawable type keeps
            // its original colour.
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(color);
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(color);
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(color);
            }
        }
    }
}
