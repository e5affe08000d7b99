/*
 * A compound view that inflates a four-button home grid into itself and gives each button its
 * label text. Each button is a WCExtraHomeOptionsButton that has already inflated its own label
 * and image, so setup can look them up inside each button. Callers attach click handlers through
 * the four setters.
 */
package com.example.wclibrary.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.wclibrary.R;
import com.example.wclibrary.utils.StringUtils;

public class WCExtraHomeOptions extends LinearLayout{

    private WCExtraHomeOptionsButton topLeftWCExtraHomeOptionsButton;
    private WCExtraHomeOptionsButton topRightWCExtraHomeOptionsButton;
    private WCExtraHomeOptionsButton bottomLeftWCExtraHomeOptionsButton;
    private WCExtraHomeOptionsButton bottomRightWCExtraHomeOptionsButton;

    /**
     * This constructor skips setup, so the button fields stay null and the listener setters do
     * nothing.
     */
    public WCExtraHomeOptions(Context context) {
        super(context);
    }

    public WCExtraHomeOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public WCExtraHomeOptions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public WCExtraHomeOptions(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {

        // Inflates with this view as root, so the layout's children are added straight into this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.v2_component_extra_home_options, this);

        // These ids must be present in the inflated layout, because setup uses each result right
        // away.
        topLeftWCExtraHomeOptionsButton = findViewById(R.id.top_left_button);
        topRightWCExtraHomeOptionsButton = findViewById(R.id.top_right_button);
        bottomLeftWCExtraHomeOptionsButton = findViewById(R.id.bottom_left_button);
        bottomRightWCExtraHomeOptionsButton = findViewById(R.id.bottom_right_button);

        // The search runs within each button rather than from this view because all four buttons
        // share the same child ids; a search from the root would return the first button's label
        // every time.
        WCFontTextView topLeftLabel = topLeftWCExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button);
        // Each label text is looked up by the name string given here.
        topLeftLabel.setText(StringUtils.getResourceStringByName("home_inventory_title"));
        ImageView topLefteImage = topLeftWCExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button);

        WCFontTextView topRightLabel = topRightWCExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button);
        topRightLabel.setText(StringUtils.getResourceStringByName("home_tips_title"));
        ImageView topRightImage = topRightWCExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button);

        WCFontTextView bottomLeftLabel = bottomLeftWCExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button);
        bottomLeftLabel.setText(StringUtils.getResourceStringByName("home_manual_title"));
        ImageView bottomLeftImage = bottomLeftWCExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button);

        WCFontTextView bottomRightLabel = bottomRightWCExtraHomeOptionsButton.findViewById(R.id.label_extra_home_button);
        bottomRightLabel.setText(StringUtils.getResourceStringByName("home_help_online_title"));
        ImageView bottomRightImage = bottomRightWCExtraHomeOptionsButton.findViewById(R.id.img_extra_home_button);

    }

    /**
     * The null check covers a view built with the one-argument constructor, where setup does not
     * run; the same holds for the other three setters.
     */
    public void setTopLeftOnClickListener(OnClickListener listener) {
        if(topLeftWCExtraHomeOptionsButton != null)
            topLeftWCExtraHomeOptionsButton.setOnClickListener(listener);
    }

    public void setTopRightOnClickListener(OnClickListener listener) {
        if(topRightWCExtraHomeOptionsButton != null)
            topRightWCExtraHomeOptionsButton.setOnClickListener(listener);
    }

    public void setBottomLeftOnClickListener(OnClickListener listener) {
        if(bottomLeftWCExtraHomeOptionsButton != null)
            bottomLeftWCExtraHomeOptionsButton.setOnClickListener(listener);
    }

    public void setBottomRightOnClickListener(OnClickListener listener) {
        if(bottomRightWCExtraHomeOptionsButton != null)
            bottomRightWCExtraHomeOptionsButton.setOnClickListener(listener);
    }

}
