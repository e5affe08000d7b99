/*
 * Text view that sets a custom typeface when it is created: each constructor calls applyCustomFont
 * with its attributes and default style, which reads the fontName styleable attribute and applies
 * the typeface FontCache returns for that name.
 */
package it.pelralix.core.oven.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.FontCache;

public class AbTypedFaceTextView extends AppCompatTextView {

    /**
     * Used for views built in code, so null attributes are passed and no XML-declared font name
     * can be read.
     */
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

    private void applyCustomFont(Context context, AttributeSet attrs, int defStyle) {
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.AbTypedFaceTextView, defStyle, 0);
        String fontName = styledAttrs.getString(R.styleable.AbTypedFaceTextView_fontName);
        // fontName is null when the attribute is not set; it is passed to FontCache unchanged.
        Typeface customFont = FontCache.getTypeface(fontName, context);

        setTypeface(customFont);
    }
}
