/*
 * A text view that takes its typeface from a customFont XML attribute and renders its XML text as
 * HTML. Both happen once, in setup, which each attribute-taking constructor calls.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.CustomFontType;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        // Without setup, this instance keeps the default typeface and plain text.
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public FontTextView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public void setup(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DryerFontTextViewTd, 0, 0);
        // Without the attribute, the Regular font's value is used; the number is mapped back
        // through CustomFontType.fromValue before the typeface lookup.
        Integer customFontValue = attributes.getInt(R.styleable.DryerFontTextViewTd_customFont, CustomFontType.Regular.getValue());
        if(attributes.hasValue(R.styleable.DryerFontTextViewTd_customFont)){
            Log.e("LOL", "IT HAS " + customFontValue);
        }
        attributes.recycle();
        this.setTypeface(TumbleDryerManager.getCustomTF(CustomFontType.fromValue(customFontValue)));
        // Only the text present at construction is parsed as HTML; later setText calls are not.
        this.setText(Html.fromHtml(this.getText().toString(), 0));
    }
}
