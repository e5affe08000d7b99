/*
 * A LinearLayout that inflates the single home-option button layout into itself, which gives
 * WCExtraHomeOptions a label and an image to find by id.
 */
package com.example.wclibrary.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.example.wclibrary.R;

public class WCExtraHomeOptionsButton  extends LinearLayout{

    /**
     * No layout is inflated on this path, so a button made in code has no label or image children.
     */
    public WCExtraHomeOptionsButton(Context context) {
        super(context);
    }

    public WCExtraHomeOptionsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public WCExtraHomeOptionsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public WCExtraHomeOptionsButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        // Attached to this view as root, so the label and image become this button's content.
        LayoutInflater.from(context).inflate(R.layout.v2_component_extra_home_options_button, this);
    }
}
