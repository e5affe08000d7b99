package it.pelralix.core.microwave.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import it.pelralix.core.R;

/**
 * TextView that shows its text cut to trimLength characters (followed by "...") and switches
 * between the cut and the full text on invertText(). With autoAction a click on the view switches
 * it too. A text not longer than trimLength, or expandable="false", is always shown in full.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_TRIM_LENGTH = 200;
    private static final String ELLIPSIS = "...";

    private CharSequence originalText;
    private int trimLength = DEFAULT_TRIM_LENGTH;
    private boolean expandable = true;
    private boolean trim = true;


    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0);
        boolean autoAction;
        try {
            trimLength = a.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH);
            expandable = a.getBoolean(R.styleable.ExpandableTextView_expandable, true);
            autoAction = a.getBoolean(R.styleable.ExpandableTextView_autoAction, false);
        } finally {
            a.recycle();
        }
        if (autoAction) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    invertText();
                }
            });
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        trim = true;
        super.setText(getDisplayableText(), type);
    }

    public boolean isExpandable() {
        return expandable;
    }

    /**
     * True when the text is longer than trimLength, so the cut form differs from the full one.
     */
    public boolean isTrimmable() {
        return originalText != null && originalText.length() > trimLength;
    }

    /**
     * Switches between the cut and the full text.
     */
    public void invertText() {
        trim = !trim;
        super.setText(getDisplayableText(), BufferType.NORMAL);
    }

    private CharSequence getDisplayableText() {
        // The TextView constructor sets the text before the fields above are initialised.
        if (trimLength > 0 && expandable && trim && isTrimmable()) {
            return originalText.subSequence(0, trimLength) + ELLIPSIS;
        }
        return originalText;
    }
}
