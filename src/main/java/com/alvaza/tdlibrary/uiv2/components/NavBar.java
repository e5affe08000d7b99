/*
 * A navigation bar view that inflates a fixed layout into itself and fills a centre title, side
 * titles and optional left and right button icons from XML attributes. It keeps references to the
 * inflated views, and callers later change texts, icons, visibility and click listeners through
 * setters that act on those references. Only the constructors that take an AttributeSet run setup.
 * With the Context-only constructor the view fields stay null, so the null-checked setters do
 * nothing and the two visibility setters, which have no check, cannot be used.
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

public class NavBar extends RelativeLayout {

    /**
     * These stay null until setup looks them up, and the null checks in the setters depend on
     * that.
     */
    private ImageView rightButton = null;
    private ImageView leftButton = null;
    private TextView leftTitleText = null;
    private TextView rightTitleText = null;
    private TextView barTextView;


    /**
     * Skips setup, so no child views are inflated and every view field stays null.
     */
    public NavBar(Context context) {
        super(context);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context, attrs);
    }

    public NavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(context, attrs);
    }

    public NavBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setup(context, attrs);
    }

    /**
     * The handler goes straight onto the right image view and replaces any listener set there
     * before.
     */
    public void setOnRightButtonClickListener(View.OnClickListener eventListener) {
        if (rightButton != null) {
            rightButton.setOnClickListener(eventListener);
        }
    }

    public void setOnLeftButtonClickListener(View.OnClickListener eventListener) {
        if (leftButton != null) {
            leftButton.setOnClickListener(eventListener);
        }
    }


    private void setup(Context context, AttributeSet attrs) {
        // Inflating with this as the root adds the layout's views as children of the bar, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.v3_component_navbar_layout, this);

        // All attribute values are read before the TypedArray is recycled, since it must not be
        // used after recycle. A missing icon attribute yields -1, which the icon setters treat as
        // absent, and a missing string yields null.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DryerNavBarTd);
        int leftButtonDrawableID = styledAttributes.getResourceId(R.styleable.DryerNavBarTd_replay_td_leftButtonIcon, -1);
        int rightButtonDrawableID = styledAttributes.getResourceId(R.styleable.DryerNavBarTd_replay_td_rightButtonIcon, -1);
        String title = styledAttributes.getString(R.styleable.DryerNavBarTd_barTitle);
        String rightTitle = styledAttributes.getString(R.styleable.DryerNavBarTd_replay_td_barRightTitle);
        styledAttributes.recycle();


        barTextView = (TextView) this.findViewById(R.id.title);
        // A null title from a missing attribute is shown by the TextView as empty text.
        barTextView.setText(title);


        //right side titles
        rightTitleText = (TextView) this.findViewById(R.id.right_title);
        rightTitleText.setText(rightTitle);

        //left side titles
        leftTitleText = (TextView) this.findViewById(R.id.left_title);
        leftTitleText.setText(rightTitle);


        leftButton = (ImageView) this.findViewById(R.id.left_button);
        rightButton = (ImageView) this.findViewById(R.id.right_button);

        // Icons are applied only after both buttons have been found, because the setters ignore a
        // null button. A -1 id leaves whatever image the layout already gives the button.
        this.setRightButtonIcon(rightButtonDrawableID);
        this.setLeftButtonIcon(leftButtonDrawableID);


    }

    /**
     * -1 is the sentinel that setup uses for an absent attribute, so it keeps the current image.
     * Any other id is passed to setImageResource.
     */
    public void setRightButtonIcon(int resource) {
        if (rightButton != null && resource != -1) {
            rightButton.setImageResource(resource);
        }
    }

    public void setLeftButtonIcon(int resource) {
        if (leftButton != null && resource != -1) {
            leftButton.setImageResource(resource);
        }
    }

    public void setRightTitle(String rightTitle) {
        if(rightTitleText != null) {
            rightTitleText.setText(rightTitle);
        }
    }


    public void setLeftTitle(String leftTitle) {
        if(leftTitleText != null) {
            leftTitleText.setText(leftTitle);
        }
    }

    public void setBarTitle(String title) {
        if(barTextView != null) {
            barTextView.setText(title);
        }
    }

    /**
     * true shows the left button. false uses GONE rather than INVISIBLE, so the button also stops
     * taking space in the layout. There is no null check, so the bar must have been built through
     * setup.
     */
    public void setLeftButtonVisibility(boolean bool){
        if(bool){
            leftButton.setVisibility(View.VISIBLE);
        }else {
            leftButton.setVisibility(View.GONE);
        }
    }

    public void setRightButtonVisibility(boolean bool){
        if(bool){
            rightButton.setVisibility(View.VISIBLE);
        }else {
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only the left title text gets a click listener. No equivalent setter exists for the right
     * title.
     */
    public void setOnLeftTextClickListener(View.OnClickListener eventListener) {
        if (leftTitleText != null) {
            leftTitleText.setOnClickListener(eventListener);
        }
    }

}
