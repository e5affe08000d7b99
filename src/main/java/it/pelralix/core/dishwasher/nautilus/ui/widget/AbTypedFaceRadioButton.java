/*
 * Radio button whose typeface comes from a font-name attribute. Every constructor runs the parent
 * setup first and then applyCustomFont, so the typeface set here replaces any typeface the parent
 * applied.
 */
package it.pelralix.core.dishwasher.nautilus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.FontCache;

/**
 * RadioButton that uses the font named in its radioFontName attribute
 */
public class AbTypedFaceRadioButton extends RadioButton {

    public AbTypedFaceRadioButton(final Context context) {
        super(context);

        applyCustomFont(context, null, 0);
    }

    public AbTypedFaceRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(context, attrs, 0);
    }

    public AbTypedFaceRadioButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        applyCustomFont(context, attrs, defStyle);
    }

    /**
     * Reads radioFontName from this class's own styleable, falling back to defStyle when the XML
     * gives no value. The name is null if the attribute is absent. It is passed to FontCache
     * unchanged, together with the constructor's context.
     */
    private void applyCustomFont(final Context context, final AttributeSet attributes, final int defStyle) {
        final TypedArray typedAttributes = getContext().obtainStyledAttributes(attributes, R.styleable.AbTypedFaceRadioButton, defStyle, 0);
        String mFontName = typedAttributes.getString(R.styleable.AbTypedFaceRadioButton_radioFontName);

        Typeface tf = FontCache.getTypeface(mFontName, context);
        setTypeface(tf);
    }
}
