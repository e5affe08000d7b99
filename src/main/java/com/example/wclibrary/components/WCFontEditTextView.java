/*
 * An AppCompatEditText that applies a custom typeface chosen by the wcCustomFont attribute and
 * shows its XML text rendered as HTML.
 */
package com.example.wclibrary.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.wclibrary.R;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.CustomFontType;

public class WCFontEditTextView extends AppCompatEditText {

    public WCFontEditTextView(Context context) {
        super(context);
    }

    public WCFontEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public WCFontEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public WCFontEditTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public void setup(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WCFontTextView, 0, 0);
        // Reads the attribute from the WCFontTextView styleable, which the text view shares;
        // Regular's value is the fallback when the attribute is absent.
        int customFontId = ta.getInt(R.styleable.WCFontTextView_wcCustomFont, CustomFontType.Regular.getValue());
        boolean haveCustomFont = ta.hasValue(R.styleable.WCFontTextView_wcCustomFont);
        ta.recycle();

        setTypeface(WineCoolerManager.getCustomTF(CustomFontType.fromValue(customFontId)));
        // Re-parses the current text as HTML with flag 0, the legacy mode, so markup in the XML
        // text is shown styled; toString drops any spans the text already had.
        setText(Html.fromHtml((getText().toString()), 0));
    }
}
