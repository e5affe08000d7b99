/*
 * A selector view that inflates a layout containing a clickable surface, an icon and two texts,
 * and fills the heading, program name and icon from XML attributes. Callers can later replace the
 * texts or the icon and attach one click listener to the whole surface. As with the other
 * components, only the AttributeSet constructors inflate the layout and look up the children.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;

public class ProgramSelector extends LinearLayout {

    private ImageView selectorButton;
    private TextView headingText;
    private TextView programNameText;
    private RelativeLayout entireButtonSurface;

    /**
     * There is no null check. headingText is assigned only in setup, so this method needs a view
     * built from XML.
     */
    public void setSelectorDryerHeading(String message) {
        headingText.setText(message);
    }

    public void setSelectorProgramName(String message) {
        programNameText.setText(message);
    }

    /**
     * The listener goes on the surrounding layout rather than the icon, so a tap anywhere on that
     * surface triggers it.
     */
    public void setEntireButtonSurfaceOnClickListener(View.OnClickListener eventListener) {
        if (entireButtonSurface != null) {
            entireButtonSurface.setOnClickListener(eventListener);
        }

    }


    /**
     * Skips setup, so the fields stay null and the two text setters cannot be used.
     */
    public ProgramSelector(Context context) {
        super(context);
    }

    public ProgramSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);

    }

    public ProgramSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);

    }

    public ProgramSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);

    }

    private void setup(Context context, AttributeSet attrs) {
        // Passing true as the third argument attaches the inflated views to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.v3_component_program_selector_layout, this, true);

        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.DryerProgramSelectorTd);
        String programName = styledAttr.getString(R.styleable.DryerProgramSelectorTd_selectorProgramName);
        // -1 is the value returned when no icon attribute is given. It is checked below so the
        // layout's own image is kept in that case.
        int dryerIconDrawableID = styledAttr.getResourceId(R.styleable.DryerProgramSelectorTd_selectorDryerIcon, -1);
        String dryerHeading = styledAttr.getString(R.styleable.DryerProgramSelectorTd_selectorDryerHeading);
        styledAttr.recycle();

        entireButtonSurface = (RelativeLayout) this.findViewById(R.id.entire_button_surface);
        selectorButton = (ImageView) this.findViewById(R.id.selector_button);
        if (dryerIconDrawableID != -1)

            selectorButton.setImageResource(dryerIconDrawableID);

        headingText = (TextView) this.findViewById(R.id.heading);
        programNameText = (TextView) this.findViewById(R.id.program_name);

        // The texts are set through the public setters only after both TextViews are found. A
        // missing attribute gives null, which shows as empty text.
        this.setSelectorDryerHeading(dryerHeading);
        this.setSelectorProgramName(programName);
    }

    public void setSelectorDryerIcon(int resource) {
        // Ignores -1 like setup does, so passing the absent-attribute sentinel keeps the current
        // icon.
        if (selectorButton != null && resource != -1) {
            selectorButton.setImageResource(resource);
        }
    }

}
