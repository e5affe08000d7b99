/*
 * Wraps a ProgressBar with an optional title and start, middle and end labels, all configurable
 * from XML attributes or later through setters. init inflates the layout, reads the attributes,
 * shows only the labels that were given and applies the starting progress. The setters then change
 * text, max and progress on the same child views. setEffectiveProgress fills the bar with the
 * remaining part of max instead of the value passed.
 */
package it.pelralix.core.dishwasher.nautilus.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import it.pelralix.core.R;

public class NautilusProgressBar extends FrameLayout {

    private ProgressBar mProgressBar;
    private TextView mTitle;
    private TextView mInitialLabel;
    private TextView mFinalLabel;
    private TextView mMiddleLabel;
    private LinearLayout mLabelsContainer;

    public NautilusProgressBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NautilusProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NautilusProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Only the progress goes back to 0; max, texts and drawable stay as they are.
     */
    public void reset() {
        mProgressBar.setProgress(0);
    }

    /**
     * The layout must be inflated before the lookups. Each text attribute that is present both
     * sets and shows its view, and absent ones keep whatever visibility the layout gives them.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.statistics_progressbar, this);
        //detect which parameters are set on XML
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AbProgressBar, defStyle, 0);
        // Progress defaults to 0 and hideLabels to false. Missing strings and drawable come back
        // null and are skipped below.
        int progress = a.getInteger(R.styleable.AbProgressBar_progress, 0);
        String title = a.getString(R.styleable.AbProgressBar_progressTitle);
        String initialLabel = a.getString(R.styleable.AbProgressBar_initialLabel);
        String finalLabel = a.getString(R.styleable.AbProgressBar_finalLabel);
        String midLabel = a.getString(R.styleable.AbProgressBar_middlelLabel);
        boolean hideLabels = a.getBoolean(R.styleable.AbProgressBar_hideLabels, false);
        Drawable progressDrawable = a.getDrawable(R.styleable.AbProgressBar_progressDrawable);

        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mTitle = (TextView) findViewById(R.id.title);
        mInitialLabel = (TextView) findViewById(R.id.initial_label);
        mFinalLabel = (TextView) findViewById(R.id.final_label);
        mMiddleLabel = (TextView) findViewById(R.id.mid_label);
        mLabelsContainer = (LinearLayout) findViewById(R.id.labels_container);

        if (title != null) {
            mTitle.setText(title);
            mTitle.setVisibility(VISIBLE);
        }

        if (initialLabel != null) {
            mInitialLabel.setText(initialLabel);
            mInitialLabel.setVisibility(VISIBLE);
        }

        if (midLabel != null) {
            mMiddleLabel.setText(midLabel);
            mMiddleLabel.setVisibility(VISIBLE);
        }

        if (finalLabel != null) {
            mFinalLabel.setText(finalLabel);
            mFinalLabel.setVisibility(VISIBLE);
        }
        // Hides the whole label row, which overrides the per-label visibility set above.
        if (hideLabels) {
            mLabelsContainer.setVisibility(GONE);
        }

        if (progressDrawable != null) {
            mProgressBar.setProgressDrawable(progressDrawable);
        }

        mProgressBar.setProgress(progress);
    }

    /**
     * The setters' null checks cover a layout lacking the expected id; getProgress and getMax have
     * no such check.
     */
    public void setProgress(int progress) {
        if (mProgressBar!= null) {
            mProgressBar.setProgress(progress);
        }
    }

    public void hideLabels(boolean hide) {
        if (mLabelsContainer != null) {
            mLabelsContainer.setVisibility(hide ? GONE : VISIBLE);
        }
    }

    /**
     * Changes only the text. A title not given in XML keeps the layout's visibility, so it may
     * stay unseen.
     */
    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setInitialLabel(String label) {
        if (mInitialLabel != null) {
            mInitialLabel.setText(label);
        }
    }

    public void setFinalLabel(String label) {
        if (mFinalLabel != null) {
            mFinalLabel.setText(label);
        }
    }

    public void setLabels(String initialLabel, String finalLabel) {
        setInitialLabel(initialLabel);
        setFinalLabel(finalLabel);
    }

    /**
     * Set the max before setEffectiveProgress, which reads it to compute the shown value.
     */
    public void setMax(int max) {
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
        }
    }

    /**
     * Treats the argument as the remaining amount: with max 100 and progress 30, the bar is set to
     * 70.
     */
    public void setEffectiveProgress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(mProgressBar.getMax() - progress);
        }
    }

    public int getProgress() {
        return mProgressBar.getProgress();
    }

    public int getMax() {
        return mProgressBar.getMax();
    }

}
