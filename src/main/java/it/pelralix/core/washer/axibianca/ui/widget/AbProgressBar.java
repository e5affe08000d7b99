/*
 * Wraps a ProgressBar with an optional title and a row of start, middle and end labels, all
 * configured from XML attributes at construction and adjustable later. Besides plain progress it
 * has a countdown mode: setEffectiveProgress shows max minus the given value and counts its calls.
 * setMaxOnce uses that count, so the maximum is applied at one point in the sequence only. reset
 * starts the count over.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import it.pelralix.core.R;

public class AbProgressBar extends FrameLayout {

    private ProgressBar mProgressBar;
    private TextView mInitialLabel;
    private TextView mFinalLabel;
    private TextView mMiddleLabel;
    private LinearLayout mLabelsContainer;
    private TextView mTitle;
    private Context mContext;
    /**
     * Number of setEffectiveProgress calls since construction or the last reset; only setMaxOnce
     * reads it.
     */
    private int countUpdate;

    public AbProgressBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Clears both the counter used by setMaxOnce and the displayed progress; the max is left
     * unchanged.
     */
    public void reset() {
        countUpdate = 0;
        mProgressBar.setProgress(0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        inflate(getContext(), R.layout.statistics_progressbar, this);
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AbProgressBar, defStyle, 0);

        // Progress defaults to 0 and is applied last, after any custom progress drawable has
        // replaced the default one.
        int progress = a.getInteger(R.styleable.AbProgressBar_progress, 0);
        String title = a.getString(R.styleable.AbProgressBar_progressTitle);
        String initialLabel = a.getString(R.styleable.AbProgressBar_initialLabel);
        String middleLabel = a.getString(R.styleable.AbProgressBar_middlelLabel);
        String finalLabel = a.getString(R.styleable.AbProgressBar_finalLabel);
        boolean hideLabels = a.getBoolean(R.styleable.AbProgressBar_hideLabels, false);
        Drawable customProgressDrawable = a.getDrawable(R.styleable.AbProgressBar_progressDrawable);

        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mTitle = (TextView) findViewById(R.id.title);
        mInitialLabel = (TextView) findViewById(R.id.initial_label);
        mFinalLabel = (TextView) findViewById(R.id.final_label);
        mMiddleLabel = (TextView) findViewById(R.id.mid_label);
        mLabelsContainer = (LinearLayout) findViewById(R.id.labels_container);

        // Each text view is made visible only when its attribute is present; otherwise it keeps
        // whatever visibility the layout gives it.
        if (title != null) {
            mTitle.setText(title);
            mTitle.setVisibility(VISIBLE);
        }

        if (initialLabel != null) {
            mInitialLabel.setText(initialLabel);
            mInitialLabel.setVisibility(VISIBLE);
        }

        if (middleLabel != null) {
            mMiddleLabel.setText(middleLabel);
            mMiddleLabel.setVisibility(VISIBLE);
        }

        if (finalLabel != null) {
            mFinalLabel.setText(finalLabel);
            mFinalLabel.setVisibility(VISIBLE);
        }

        if (hideLabels) {
            mLabelsContainer.setVisibility(GONE);
        }

        if (customProgressDrawable != null) {
            mProgressBar.setProgressDrawable(customProgressDrawable);
        }

        mProgressBar.setProgress(progress);
    }

    public void setProgress(final int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    public int getProgress() {
        return mProgressBar != null ? mProgressBar.getProgress() : 0;
    }

    public void hideLabels(final boolean hide) {
        if (mLabelsContainer != null) {
            mLabelsContainer.setVisibility(hide ? GONE : VISIBLE);
        }
    }

    /**
     * Unlike init, the text setters only change text and never visibility, so a view that init did
     * not make visible keeps its layout visibility.
     */
    public void setTitle(final String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setInitialLabel(final String initialLabel) {
        if (mInitialLabel != null) {
            mInitialLabel.setText(initialLabel);
        }
    }

    public void setProgressDrawableBackground(final Drawable drawable) {
        if (mProgressBar != null) {
            mProgressBar.setProgressDrawable(drawable);
        }
    }

    public void setFinalLabel(final String finalLabel) {
        if (mFinalLabel != null) {
            mFinalLabel.setText(finalLabel);
        }
    }

    public void setLabels(final String initialLabel, final String finalLabel) {
        setInitialLabel(initialLabel);
        setFinalLabel(finalLabel);
    }

    public void setMax(final int max) {
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
        }
    }

    public int getMax() {
        return mProgressBar != null ? mProgressBar.getMax() : 0;
    }

    /**
     * Sets max only when exactly two setEffectiveProgress calls have happened since construction
     * or reset; before the second call or after the third it does nothing. Example: after reset
     * and two effective updates, setMaxOnce(600) applies 600, while after a third update it has no
     * effect.
     */
    public void setMaxOnce(final int max) {
        if (mProgressBar != null && countUpdate == 2) {
            mProgressBar.setMax(max);
        }
    }

    /**
     * Shows the complement of the given value, so with max 100 an input of 30 gives progress 70.
     * The counter only grows when the bar exists, and max is read on each call, so a setMaxOnce
     * after the second call changes how the third is shown.
     */
    public void setEffectiveProgress(final int effectiveProgress) {
        if (mProgressBar != null) {
            countUpdate++;
            mProgressBar.setProgress(mProgressBar.getMax() - effectiveProgress);
        }
    }
}
