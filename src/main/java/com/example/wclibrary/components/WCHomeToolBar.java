/*
 * A toolbar layout that inflates its own content and sets the title and two icon images from XML
 * attributes. Click handlers for the left and right icons, and a new title, can be set later.
 * These setters check for null because the one-argument constructor skips setup and leaves the
 * views unset.
 */
package com.example.wclibrary.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.wclibrary.R;

public class WCHomeToolBar extends RelativeLayout {

    private WCFontTextView textToolbarTitle;
    private ImageView leftButton;
    private ImageView rightButtonRightSide;

    public void setOnLeftButtonClickListener(OnClickListener listener) {
        if(leftButton != null)
            leftButton.setOnClickListener(listener);
    }

    /**
     * Exposes the left icon so callers can change it directly; it is null when setup did not run.
     */
    public ImageView getLeftButton() {
        return leftButton;
    }

    public void setOnRightButtonRightSideClickListener(OnClickListener listener) {
        if(rightButtonRightSide != null)
            rightButtonRightSide.setOnClickListener(listener);
    }

    public WCHomeToolBar(Context context) {
        super(context);
    }

    public WCHomeToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public WCHomeToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public WCHomeToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.v2_component_home_tool_bar, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WCHomeToolBar);

        // getString gives null when the title attribute is missing, and that null is what setText
        // receives.
        String title = a.getString(R.styleable.WCHomeToolBar_wcToolBarTitle);
        // getResourceId returns -1 when the attribute is absent, and that value is passed to
        // setImageResource as it is.
        int leftIconResId = a.getResourceId(R.styleable.WCHomeToolBar_wcIconLeftButton, -1);
        int rightIconResId = a.getResourceId(R.styleable.WCHomeToolBar_wcIconRightButtonRightSide, -1);

        // Recycled after the three values are copied into locals, because the array must not be
        // read afterwards.
        a.recycle();

        textToolbarTitle = findViewById(R.id.tool_bar_title);
        leftButton = findViewById(R.id.left_button);
        rightButtonRightSide = findViewById(R.id.right_button_right_side);

        textToolbarTitle.setText(title);
        leftButton.setImageResource(leftIconResId);
        rightButtonRightSide.setImageResource(rightIconResId);
    }

    public void setTextToolBarTitle(String text) {
        if(textToolbarTitle != null)
            textToolbarTitle.setText(text);
    }
}
