/*
 * Two constructors' worth of behaviour: the view reads an underline flag from its XML attributes
 * and, when it is set, re-applies any XML text as underlined. The setUnderlinedText overloads wrap
 * a whole string, or a string resource, in a single underline span.
 */
package it.pelralix.clickwash.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import it.pelralix.core.R;

public class UnderlineButtonView extends AppCompatButton
{

    private boolean mIsUnderlined = false;

    public UnderlineButtonView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.UnderlineView);
        try
        {
            // The attribute defaults to true, so a button declared without it is still underlined.
            mIsUnderlined = styledAttributes.getBoolean(R.styleable.UnderlineView_is_underlined, true);
        }
        finally
        {
            if (mIsUnderlined && !TextUtils.isEmpty(getText()))
            {
                if (mIsUnderlined)
                    setUnderlinedText(getText().toString());
                else
                    setText(getText().toString());
            }
        }
    }

    public void setUnderlinedText(final String text)
    {
        SpannableString content = new SpannableString(text);
        // One span covers the whole string, from 0 to its length. An empty string gets a
        // zero-length span and shows nothing underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        super.setText(content);
    }

    public void setUnderlinedText(final int resId)
    {
        Context context = getContext();
        // With no context, the call does nothing and the current text stays.
        if (context != null)
            setUnderlinedText(context.getString(resId));

    }
}
