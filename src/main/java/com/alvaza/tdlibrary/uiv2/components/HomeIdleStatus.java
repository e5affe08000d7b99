/*
 * An idle-state panel with four text views: delayed-start and favourite texts that can react to
 * clicks, plus a duration label and value. setup inflates the layout, seeds each view from an
 * optional XML attribute and keeps the views in fields for the setters. Only the constructors that
 * take attributes run setup.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;

public class HomeIdleStatus extends RelativeLayout {
    // *********************************************************************************************
    // *************************************  ATTRIBUTES  ******************************************
    // *********************************************************************************************

    private TextView textViewDelayedStart;
    private TextView textViewFavouriteText;
    private TextView textViewDurationLabel;
    private TextView textViewDurationText;


    // *********************************************************************************************
    // **********************************  CONSTRUCTOR  ********************************************
    // *********************************************************************************************

    public HomeIdleStatus(Context context) {
        // Code-only construction leaves all four view fields null, so only the two click setters,
        // which check for null, may be called on such an instance.
        super(context);
    }


    public HomeIdleStatus(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }


    public HomeIdleStatus(final Context context, final AttributeSet attrs, final int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        setup(context, attrs);
    }


    public HomeIdleStatus(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }


    // *********************************************************************************************
    // ************************************  METHODS  **********************************************
    // *********************************************************************************************

    private void setup(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true places the layout's views inside this panel, so the findViewById calls
        // below resolve against them.
        inflater.inflate(R.layout.v3_component_home_idle_status, this, true);

        final TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.DryerHomeIdleStatusTd);

        final String delayedStartText = attributes.getString(R.styleable.DryerHomeIdleStatusTd_delayedStartText);
        final String favouriteText = attributes.getString(R.styleable.DryerHomeIdleStatusTd_favouriteText);
        final String durationLabelText = attributes.getString(R.styleable.DryerHomeIdleStatusTd_durationLabelText);
        final String durationText = attributes.getString(R.styleable.DryerHomeIdleStatusTd_durationText);

        // The four strings are copied out first because the TypedArray cannot be read after
        // recycle.
        attributes.recycle();

        textViewDelayedStart = findViewById(R.id.delayed_start_text);
        textViewFavouriteText = findViewById(R.id.favourite_text);
        textViewDurationLabel = findViewById(R.id.duration_label_text);
        textViewDurationText = findViewById(R.id.duration_text);

        // An absent attribute gives null, which shows as empty text.
        textViewDelayedStart.setText(delayedStartText);
        textViewFavouriteText.setText(favouriteText);
        textViewDurationLabel.setText(durationLabelText);
        textViewDurationText.setText(durationText);
    }

    /**
     * Replaces the label text seeded from the durationLabelText attribute.
     */
    public void setDurationLabelText(final String durationLabelLeft) {
        this.textViewDurationLabel.setText(durationLabelLeft);
    }

    public void setDurationText(final String durationTextRight) {
        this.textViewDurationText.setText(durationTextRight);
    }

    /**
     * Like the other text setters, this needs the view found in setup.
     */
    public void setDelayedStartText(final String delayedStartText) {
        this.textViewDelayedStart.setText(delayedStartText);
    }


    public void setFavouriteText(final String favouriteText) {
        this.textViewFavouriteText.setText(favouriteText);
    }


    public void setDelayedStartOnClickListener(final OnClickListener onClickListener) {
        // The guard makes this a no-op when setup never ran, instead of failing.
        if (textViewDelayedStart != null) {
            textViewDelayedStart.setOnClickListener(onClickListener);
        }
    }


    public void setFavouriteOnClickListener(final OnClickListener onClickListener) {
        if (textViewFavouriteText != null) {
            textViewFavouriteText.setOnClickListener(onClickListener);
        }
    }

}
