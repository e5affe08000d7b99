/*
 * A toolbar view that inflates its own layout holding a title and three icon buttons, and fills
 * them from XML attributes when created with an AttributeSet. The constructors that receive
 * attributes call setup, which reads the styled attributes, finds the four child views and applies
 * the title text and icons. The public setters then pass a title or click listeners on to those
 * views. Each setter checks its view for null first, because the context-only constructor never
 * calls setup and so leaves every view field unset.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;

/**
 * Dryer home ToolBar.
 */
public class HomeToolBar extends RelativeLayout {
    private TextView textToolbarTitle;

    private ImageView leftButton;
    private ImageView rightButtonLeftSide;
    private ImageView rightButtonRightSide;

    public void setOnLeftButtonClickListener(View.OnClickListener onClickListener){
        if (leftButton!= null){
            leftButton.setOnClickListener(onClickListener);
        }
    }

    public void setOnRightButtonLeftSideClickListener(View.OnClickListener onClickListener){
        if (rightButtonLeftSide!= null){
            rightButtonLeftSide.setOnClickListener(onClickListener);
        }
    }

    public void setOnRightButtonRightSideClickListener(View.OnClickListener onClickListener){
        if (rightButtonRightSide!= null){
            rightButtonRightSide.setOnClickListener(onClickListener);
        }
    }

    /**
     * Skips setup, so no layout is inflated and every setter below has no effect.
     */
    public HomeToolBar(Context context) {
        super(context);
    }

    public HomeToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public HomeToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public HomeToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    /**
     * Inflating into this view makes the layout its children, which is why the findViewById calls
     * below can only succeed after this line.
     */
    private void setup(Context context, AttributeSet attrs) {
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.v3_component_home_tool_bar, this);

        // Obtain attrs
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DryerHomeToolBarTd);
        String textToolBarTitle = typedArray.getString(R.styleable.DryerHomeToolBarTd_textToolBarTitle);

        // When an icon attribute is absent the default -1 is kept and passed to setImageResource
        // as it is.
        int iconLeftButton = typedArray.getResourceId(R.styleable.DryerHomeToolBarTd_replay_td_iconLeftButton, -1);
        int iconRightButtonLeftSide = typedArray.getResourceId(R.styleable.DryerHomeToolBarTd_replay_td_iconRightButtonLeftSide, -1);
        int iconRightButtonRightSide = typedArray.getResourceId(R.styleable.DryerHomeToolBarTd_replay_td_iconRightButtonRightSide, -1);
        // Recycled only after all four values are read, since the TypedArray must not be used once
        // recycled.
        typedArray.recycle();

        // These ids must exist in the inflated layout, because the views are used just below
        // without a null check.
        textToolbarTitle = findViewById(R.id.tool_bar_title);
        leftButton = findViewById(R.id.left_button);
        rightButtonLeftSide = findViewById(R.id.right_button_left_side);
        rightButtonRightSide = findViewById(R.id.right_button_right_side);

        // Apply the attribute values to the views
        textToolbarTitle.setText(textToolBarTitle);
        leftButton.setImageResource(iconLeftButton);
        rightButtonLeftSide.setImageResource(iconRightButtonLeftSide);
        rightButtonRightSide.setImageResource(iconRightButtonRightSide);
    }

    public void setTextToolBarTitle(String textToolBarTitle) {
        if (textToolbarTitle != null) {
            textToolbarTitle.setText(textToolBarTitle);
        }
    }
}
