/*
 * A progress panel with a title, a determinate and an indeterminate progress bar, four labels
 * below them and a clock icon. setup inflates the layout, copies the XML attributes into those
 * views and keeps the views in fields. The public setters then update the views one by one at
 * runtime. The setters need setup to have run, which the one-argument constructor skips, leaving
 * every field null.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;

public class HomeActiveProgram extends LinearLayout {
    // *********************************************************************************************
    // *************************************  ATTRIBUTES  ******************************************
    // *********************************************************************************************
    private TextView textAbveProgres;
    private ProgressBar progressBar;
    /**
     * Its visibility is set separately from progressBar's, through its own attribute and setter.
     */
    private ProgressBar progressBarIndeterminate;
    private TextView textViewSmallLeft;
    private TextView textViewSmallRight;
    private TextView textViewBigBoldLeft;
    private TextView textViewBigBoldRight;
    private ImageView littleClockImegeView;


    // *********************************************************************************************
    // **********************************  CONSTRUCTOR  ********************************************
    // *********************************************************************************************

    public HomeActiveProgram(Context context) {
        super(context);
    }


    public HomeActiveProgram(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }


    public HomeActiveProgram(final Context context, final AttributeSet attrs, final int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        setup(context, attrs);
    }


    public HomeActiveProgram(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }


    // *********************************************************************************************
    // ************************************  METHODS  **********************************************
    // *********************************************************************************************

    private void setup(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true puts the layout's views inside this view, so the lookups below find
        // them.
        inflater.inflate(R.layout.v3_component_home_active_program, this, true);

        final TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.DryerHomeActiveProgramTd);

        final String textAboveProgress = attributes.getString(R.styleable.DryerHomeActiveProgramTd_textAboveProgress);
        // Missing progress defaults to 0, an empty bar.
        final int progressBarPosition = attributes.getInt(R.styleable.DryerHomeActiveProgramTd_progressBarPosition, 0);
        final String textSmallLeft = attributes.getString(R.styleable.DryerHomeActiveProgramTd_textSmallLeft);
        final String textSmallRight = attributes.getString(R.styleable.DryerHomeActiveProgramTd_textSmallRight);
        final String textBigBoldLeft = attributes.getString(R.styleable.DryerHomeActiveProgramTd_textBigBoldLeft);
        final String textBigBoldRight = attributes.getString(R.styleable.DryerHomeActiveProgramTd_textBigBoldRight);
        // The default 8 is View.GONE, so both bars are hidden unless the XML sets a visibility.
        // The raw int goes straight to setVisibility, so only 0 (VISIBLE), 4 (INVISIBLE) and 8 are
        // meaningful.
        final int progressBarIndeterminateVisibility = attributes.getInt(R.styleable.DryerHomeActiveProgramTd_progressBarIndeterminateVisibility, 8);
        final int progressBarVisibility = attributes.getInt(R.styleable.DryerHomeActiveProgramTd_progressBarVisibility, 8);
        // Every value is read before recycle, because the TypedArray must not be used afterwards.
        attributes.recycle();

        textAbveProgres = findViewById(R.id.title_over_progress_bar);
        progressBar = findViewById(R.id.progress_bar);
        progressBarIndeterminate = findViewById(R.id.progress_bar_indeterminate);
        textViewSmallLeft = findViewById(R.id.below_progress_small_left);
        textViewSmallRight = findViewById(R.id.below_progress_small_right);
        textViewBigBoldLeft = findViewById(R.id.below_progress_big_bold_left);
        textViewBigBoldRight = findViewById(R.id.below_progress_big_bold_right);
        littleClockImegeView = findViewById(R.id.little_clock_image);

        // A missing text attribute yields null, which leaves that label empty.
        textAbveProgres.setText(textAboveProgress);
        progressBar.setProgress(progressBarPosition);
        textViewSmallLeft.setText(textSmallLeft);
        textViewSmallRight.setText(textSmallRight);
        textViewBigBoldLeft.setText(textBigBoldLeft);
        textViewBigBoldRight.setText(textBigBoldRight);
        progressBarIndeterminate.setVisibility(progressBarIndeterminateVisibility);
        progressBar.setVisibility(progressBarVisibility);
        // The clock icon is fixed here and has no attribute or setter.
        littleClockImegeView.setImageResource(R.drawable.ico_little_clock);
    }


    public void setTextAboveProgress(final String textAboveProgress) {
        // The text setters replace whatever the XML supplied and need the views found in setup.
        this.textAbveProgres.setText(textAboveProgress);
    }


    public void setTextSmallLeft(final String textSmallLeft) {
        this.textViewSmallLeft.setText(textSmallLeft);
    }


    public void setTextBigBoldLeft(final String textBigBoldLeft) {
        this.textViewBigBoldLeft.setText(textBigBoldLeft);
    }


    public void setTextSmallRight(final String textSmallRight) {
        this.textViewSmallRight.setText(textSmallRight);
    }


    public void setTextBigBoldRight(final String textBigBoldRight) {
        this.textViewBigBoldRight.setText(textBigBoldRight);
    }


    public void setProgressBarPosition(final int progressBarPosition) {
        // The value goes straight to ProgressBar, which clamps it to its range; for example, 150
        // with a max of 100 shows a full bar.
        this.progressBar.setProgress(progressBarPosition);
    }


    public void setProgressBarIndeterminateDrawable(final Drawable indeterminateDrawable) {
        this.progressBar.setIndeterminateDrawable(indeterminateDrawable);
    }


    public void setProgressBarIndeterminateVisibility(final int progressBarIndeterminateVisibility) {
        // Takes the same View visibility constants as the XML attribute.
        this.progressBarIndeterminate.setVisibility(progressBarIndeterminateVisibility);
    }


    public void setProgressBarVisibility(final int progressBarVisibility) {
        this.progressBar.setVisibility(progressBarVisibility);
    }

}
