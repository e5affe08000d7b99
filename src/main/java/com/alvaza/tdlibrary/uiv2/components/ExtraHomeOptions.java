/*
 * Four shortcut buttons, named by corner, whose labels and icons are fixed in code rather than in
 * XML. setup inflates the layout into this view, finds the four ExtraHomeOptionsButton children by
 * id, and fills in each one's label and image. Callers then attach click handlers through the four
 * setters, which depend on setup having run. Only the constructors that take attributes run setup.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.utils.StringUtils;

public class ExtraHomeOptions extends LinearLayout {
    // *********************************************************************************************
    // *************************************  ATTRIBUTES  ******************************************
    // *********************************************************************************************
    private ExtraHomeOptionsButton topLeftExtraHomeOptionsButton;
    /**
     * All four are assigned together in setup from the inflated layout and stay null otherwise.
     */
    private ExtraHomeOptionsButton topRightExtraHomeOptionsButton;
    private ExtraHomeOptionsButton bottomLeftExtraHomeOptionsButton;
    private ExtraHomeOptionsButton bottomRightExtraHomeOptionsButton;


    // *********************************************************************************************
    // **********************************  CONSTRUCTOR  ********************************************
    // *********************************************************************************************

    public ExtraHomeOptions(Context context) {
        // Building it in code skips setup: nothing is inflated and all four button fields stay
        // null, which the click setters tolerate.
        super(context);
    }


    public ExtraHomeOptions(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }


    public ExtraHomeOptions(final Context context, final AttributeSet attrs, final int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        setup(context, attrs);
    }


    public ExtraHomeOptions(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }


    // *********************************************************************************************
    // ************************************  METHODS  **********************************************
    // *********************************************************************************************

    private void setup(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout's views to this view, so the
        // findViewById calls below search them.
        inflater.inflate(R.layout.v3_component_extra_home_options, this);

        topLeftExtraHomeOptionsButton = findViewById(R.id.top_left_button);
        topRightExtraHomeOptionsButton = findViewById(R.id.top_right_button);
        bottomLeftExtraHomeOptionsButton = findViewById(R.id.bottom_left_button);
        bottomRightExtraHomeOptionsButton = findViewById(R.id.bottom_right_button);

        ((FontTextView) topLeftExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button)).setText( StringUtils.getResourceStringByName("HOME_HELP_ONLINE"));
        ((ImageView) topLeftExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button)).setImageDrawable(getResources().getDrawable(R.drawable.help_online_white));
        ((FontTextView) topRightExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button)).setText( StringUtils.getResourceStringByName("HOME_WIZARD_DRYER"));
        ((ImageView) topRightExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button)).setImageDrawable(getResources().getDrawable(R.drawable.bt_assistente_asciug));
        ((FontTextView) bottomLeftExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button)).setText( StringUtils.getResourceStringByName("HOME_MANUALS"));
        ((ImageView) bottomLeftExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button)).setImageDrawable(getResources().getDrawable(R.drawable.user_manual_white));
        ((FontTextView) bottomRightExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button)).setText( StringUtils.getResourceStringByName("HOME_TIPS"));
        ((ImageView) bottomRightExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button)).setImageDrawable(getResources().getDrawable(R.drawable.visual_tips_white));

    }

    public void setTopLeftOnClickListener(final OnClickListener listener) {
        // The null check makes this a no-op on an instance built with the one-argument
        // constructor, where the button was never found.
        if (topLeftExtraHomeOptionsButton != null) {
            topLeftExtraHomeOptionsButton.setOnClickListener(listener);
        }
    }


    public void setTopRightOnClickListener(final OnClickListener listener) {
        if (topRightExtraHomeOptionsButton != null) {
            topRightExtraHomeOptionsButton.setOnClickListener(listener);
        }
    }


    public void setBottomLeftOnClickListener(final OnClickListener listener) {
        if (bottomLeftExtraHomeOptionsButton != null) {
            bottomLeftExtraHomeOptionsButton.setOnClickListener(listener);
        }
    }


    public void setBottomRightOnClickListener(final OnClickListener listener) {
        if (bottomRightExtraHomeOptionsButton != null) {
            bottomRightExtraHomeOptionsButton.setOnClickListener(listener);
        }
    }

}
