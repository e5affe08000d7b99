/*
 * A compound view that inflates a layout with a round action button, a light switch and its label,
 * a text label and a toolbar shadow, then styles them from XML attributes. The constructors that
 * take an AttributeSet run setup. Setup inflates the layout, reads three optional resource
 * attributes and looks up the children. It applies the icon, the switch background and the label
 * colour only when the matching attribute was given. Afterwards, callers use the setters and
 * getters to change the label, icon and switch state, or to attach a click listener to the round
 * button.
 */
package com.example.wclibrary.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wclibrary.R;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.utils.StringUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rm.rmswitch.RMSwitch;

public class WCStartArea extends RelativeLayout  {

    FloatingActionButton floatingActionButton;
    RMSwitch lightButton;
    private TextView viewLabelText,lightLabelText;
    View toolBarShadow;

    /**
     * Only the round button receives the listener, not the whole area. The call does nothing when
     * the children were never looked up.
     */
    public void setOnButtonClickListener(OnClickListener onButtonClickListener) {
        if (floatingActionButton != null) {
            floatingActionButton.setOnClickListener(onButtonClickListener);
        }
    }

    public boolean isChecked() {
        return lightButton.isChecked();
    }

    public RMSwitch getLightButton() {
        return lightButton;
    }

    public View getToolBarShadow() {
        return toolBarShadow;
    }

    public FloatingActionButton getFloatingActionButton() {
        return floatingActionButton;
    }

    public TextView getViewLabelText() {
        return viewLabelText;
    }

    /**
     * This constructor does not call setup, so no layout is inflated and every child field stays
     * null. The null-guarded setters then do nothing.
     */
    public WCStartArea(Context context) {
        super(context);
    }

    public WCStartArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setup(context, attrs);
    }

    public WCStartArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setup(context, attrs);
    }

    public WCStartArea(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setup(context, attrs);
    }
    /**
     * The layout must be inflated into this view first, because the children only exist after that
     * call. -1 marks an absent attribute, since getResourceId returns the given default in that
     * case. The TypedArray is recycled right after the three reads, before any value is used.
     */
    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v2_component_home_start_area, this);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WCStartArea);
        int iconResourceId = array.getResourceId(R.styleable.WCStartArea_wcRoundButtonIcon, -1);
        int labelColor = array.getResourceId(R.styleable.WCStartArea_wcLabelTextColor, -1);
        int switchButton = array.getResourceId(R.styleable.WCStartArea_wcSwitchButton, -1);
        array.recycle();

        floatingActionButton = findViewById(R.id.floating_action_button);
        viewLabelText = findViewById(R.id.label_text);
        lightLabelText = findViewById(R.id.light_label_text);
        lightButton = findViewById(R.id.light_btn);
        toolBarShadow = findViewById(R.id.toolbar_shadow);
        // The switch is reset to unchecked with design 0 on every inflation. The lightbulb
        // drawable is set for both toggle states only when
        // WineCoolerManager.getInstance().isCandy() is false; otherwise the switch keeps what
        // setSwitchDesign(0) gave it.
        lightButton.setChecked(false);
        lightButton.setSwitchDesign(0);
        if(!WineCoolerManager.getInstance().isCandy()) {
            lightButton.setSwitchToggleCheckedDrawable(getResources().getDrawable(R.mipmap.lightbulb));
            lightButton.setSwitchToggleNotCheckedDrawable(getResources().getDrawable(R.mipmap.lightbulb));
        }

        if (iconResourceId != -1) {
            floatingActionButton.setImageResource(iconResourceId);
        }

        if (switchButton != -1) {
            lightButton.setBackgroundResource(switchButton);
        }

        if (labelColor != -1) {
            // labelColor holds a colour resource id, not a colour value, so it is resolved through
            // getResources before being applied.
            viewLabelText.setTextColor(getResources().getColor(labelColor));
        }

        //Label for switch button
        lightLabelText.setText(StringUtils.getResourceStringByName("home_light"));



    }

    /**
     * Sets the label text and applies the bold Roboto font.
     *
     * @param labelText The text to show in the label.
     */
    public void setLabelText(String labelText) {
        if (viewLabelText != null) {
            viewLabelText.setText(labelText);
            // Each call loads a new Typeface from the asset file.
            viewLabelText.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Roboto-Bold.ttf"));

        }
    }

    public void setRoundButtonIcon(int icon) {
        if (floatingActionButton != null) {
            // -1 is ignored here, matching the sentinel used for an absent icon attribute in
            // setup.
            if (icon != -1) {
                floatingActionButton.setImageResource(icon);
            }
        }
    }

    public void setSwitchButton(boolean enabled) {
        if (lightButton != null) {
            lightButton.setChecked(enabled);
        }
    }



}
