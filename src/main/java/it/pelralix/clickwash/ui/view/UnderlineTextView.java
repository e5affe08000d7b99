/*
 * A text view that reads the same underline attribute as the button. Its String setText overload
 * wraps the text in one underline span whenever the flag is on. The constructor passes any XML
 * text back through that overload so that it shows underlined.
 */
package it.pelralix.clickwash.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.pelralix.core.R;

public class UnderlineTextView extends AppCompatTextView
{

    private boolean mIsUnderlined = false;

    public UnderlineTextView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.UnderlineView);
        try
        {
            // If the attribute is absent, this defaults to true.
            mIsUnderlined = styledAttributes.getBoolean(R.styleable.UnderlineView_is_underlined, true);
        }
        finally
        {
            if (mIsUnderlined && !TextUtils.isEmpty(getText()))
            {
                // Calling toString() picks the String overload at compile time, which adds the
                // span. Any styling that the XML text already had is dropped.
                setText(getText().toString());
            }
        }
    }

    /**
     * This overloads setText rather than overriding it. Only calls whose argument has the static
     * type String come here; CharSequence calls go straight to the inherited setText without
     * underlining.
     */
    public void setText(final String text)
    {
        if (mIsUnderlined)
        {
            SpannableString content = new SpannableString(text);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            super.setText(content);
        }
        else
        {
            super.setText(text);
        }
    }
}
