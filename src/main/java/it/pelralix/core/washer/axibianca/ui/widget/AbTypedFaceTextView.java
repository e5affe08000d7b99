/*
 * An AppCompat text view whose typeface is chosen in XML. Each constructor reads the fontName
 * attribute of the AbTypedFaceTextView styleable and applies the typeface that FontCache returns
 * for that name.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.FontCache;

public class AbTypedFaceTextView extends AppCompatTextView {

    public AbTypedFaceTextView(Context context) {
        super(context);
        applyCustomFont(context, null, 0);
    }

    public AbTypedFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    public AbTypedFaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs, defStyle);
    }


    /**
     * defStyle is passed as the default style attribute. If fontName is not set, the name is null,
     * and it goes to FontCache unchanged.
     */
    private void applyCustomFont(Context context, AttributeSet attrs, int defStyle) {
        TypedArray customFont = getContext().obtainStyledAttributes(attrs, R.styleable.AbTypedFaceTextView, defStyle, 0);
        String fontName = customFont.getString(R.styleable.AbTypedFaceTextView_fontName);
        setTypeface(FontCache.getTypeface(fontName, context));
    }
}
