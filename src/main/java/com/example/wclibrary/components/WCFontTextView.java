/*
 * An AppCompatTextView that applies a custom typeface chosen by the wcCustomFont attribute and
 * renders its XML text as HTML.
 */
package com.example.wclibrary.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.wclibrary.R;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.CustomFontType;

public class WCFontTextView extends AppCompatTextView {

    public WCFontTextView(Context context) {
        super(context);
    }

    public WCFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public WCFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * AppCompatTextView has no four-argument constructor, so defStyleRes is not passed on.
     */
    public WCFontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public void setup(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WCFontTextView, 0, 0);
        int customFontId = ta.getInt(R.styleable.WCFontTextView_wcCustomFont, CustomFontType.Regular.getValue());
        boolean haveCustomFont = ta.hasValue(R.styleable.WCFontTextView_wcCustomFont);
        // Recycled after the value is copied out, because a TypedArray must not be read after
        // recycle.
        ta.recycle();

        setTypeface(WineCoolerManager.getCustomTF(CustomFontType.fromValue(customFontId)));
        // Html.fromHtml with flag 0 (legacy mode) turns markup in the XML text into styled spans;
        // toString first discards any spans the text had.
        setText(Html.fromHtml((getText().toString()), 0));
    }
}
