/*
 * A LinearLayout that only inflates its own content layout into itself and has no state of its
 * own. ExtraHomeOptions finds each instance by id, then looks inside it for the label and image
 * views it fills in.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvaza.tdlibrary.R;

public class ExtraHomeOptionsButton extends LinearLayout {
    // *********************************************************************************************
    // **********************************  CONSTRUCTOR  ********************************************
    // *********************************************************************************************

    public ExtraHomeOptionsButton(Context context) {
        // The code-only constructor inflates nothing, so such an instance has no children to look
        // up.
        super(context);
    }


    public ExtraHomeOptionsButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }


    public ExtraHomeOptionsButton(final Context context, final AttributeSet attrs, final int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        setup(context, attrs);
    }


    public ExtraHomeOptionsButton(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }


    // *********************************************************************************************
    // ************************************  METHODS  **********************************************
    // *********************************************************************************************

    private void setup(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because the root is non-null, this form of inflate attaches the inflated views to this
        // layout.
        inflater.inflate(R.layout.v3_component_extra_home_options_button, this);
    }

}
