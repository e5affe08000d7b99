/*
 * A horizontal row of page dots, optionally joined by spacers or lines. setIndicatorPage builds
 * one ImageView per page with spacers between them. updateIndicators then marks the current page
 * by switching each dot's background between the selected and unselected resources.
 */
package it.pelralix.core.microwave.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.pelralix.core.R;

import java.util.ArrayList;
import java.util.List;

public class PagerIndicator extends LinearLayout {

    private boolean drawline = false;
    /**
     * Resource id from XML, 0 when unset.
     */
    private int indicatorSelected;
    private Drawable indicatorSelectedDrawable;
    private int indicatorUnselected;
    private Drawable indicatorUnselectedDrawable;
    /**
     * Color resource id, resolved with getColor only when line spacers are built.
     */
    private int lineColor;
    private float spaceSize = 0;
    private float indicatorSize = 0;
    private float lineSize = 0;
    /**
     * Null until setIndicatorPage runs, and replaced rather than extended on each call.
     */
    private List<ImageView> indicators;

    //Class Methods

    public PagerIndicator(Context context) {
        super(context);
        init();
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PagerIndicator, 0, 0);
        try {
            drawline = a.getBoolean(R.styleable.PagerIndicator_drawline, false);
            indicatorSelected = a.getResourceId(R.styleable.PagerIndicator_indicator_selected, 0);
            indicatorUnselected = a.getResourceId(R.styleable.PagerIndicator_indicator_unselected, 0);
            lineColor = a.getResourceId(R.styleable.PagerIndicator_line_color, 0);
            indicatorSize = a.getDimension(R.styleable.PagerIndicator_indicator_size, 0);
            spaceSize = a.getDimension(R.styleable.PagerIndicator_space_size, 0);
            lineSize = a.getDimension(R.styleable.PagerIndicator_line_size, 0);
            // indicator_selected must be set, since a resource id of 0 makes getDrawable throw.
            indicatorSelectedDrawable = context.getResources().getDrawable(indicatorSelected);
            indicatorUnselectedDrawable = context.getResources().getDrawable(indicatorSelected);

        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
    }

    public void updateIndicators(final int currentPage) {

        // Before setIndicatorPage this does nothing. A page outside the range leaves every dot
        // unselected.
        if (indicators != null) {

            for (int i = 0; i < indicators.size(); i++) {
                // Only the background changes. The image set in setIndicatorPage stays the
                // unselected drawable.
                indicators.get(i).setBackgroundResource( (i == currentPage) ? indicatorSelected : indicatorUnselected);
            }
        }
    }


    /**
     * Appends to existing children, so calling it twice shows both sets, while updateIndicators
     * drives only the newest.
     */
    public void setIndicatorPage(int pageCount) {

        indicators = new ArrayList<ImageView>(pageCount);
        for (int i = 0; i < pageCount; i++) {

            ImageView ivIndicator = new ImageView(this.getContext());
            LayoutParams layoutParams = new LayoutParams((int) indicatorSize, (int) indicatorSize);
            ivIndicator.setLayoutParams(layoutParams);
            ivIndicator.setImageDrawable(this.getContext().getResources().getDrawable(indicatorUnselected));
            indicators.add(ivIndicator);
            this.addView(ivIndicator);

            //Spacer
            if ((spaceSize != 0) || drawline) {
                // Spacers go only between dots: 3 pages give 3 dots and 2 spacers, 5 children in
                // all. Each spacer is spaceSize wide and lineSize tall, centered on the dots.
                if (i < pageCount - 1) {
                    View viewSpacer = new View(this.getContext());
                    LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams((int)spaceSize, (int)lineSize);
                    spaceParams.gravity = Gravity.CENTER_VERTICAL;
                    viewSpacer.setLayoutParams(spaceParams);
                    if (drawline) {
                        viewSpacer.setBackgroundColor(this.getContext().getResources().getColor(lineColor));
                    }
                    this.addView(viewSpacer);
                }
            }
        }
    }
}
