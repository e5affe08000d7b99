/*
 * A ViewFlipper whose first displayed child can be chosen in XML through the showChildAtPosition
 * attribute, or later in code. setup reads the attribute and applies it from a one-shot global
 * layout listener, so the choice takes effect once the children exist.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ViewFlipper;

import com.alvaza.tdlibrary.R;

public class ExtendedViewFlipper extends ViewFlipper {

    // *********************************************************************************************
    // *************************************  ATTRIBUTES  ******************************************
    // *********************************************************************************************

    private int childPosition;


    // *********************************************************************************************
    // **********************************  CONSTRUCTOR  ********************************************
    // *********************************************************************************************

    public ExtendedViewFlipper(Context context) {
        // Creating it in code skips setup, so no listener is registered and the displayed child
        // changes only through setShowChildAtPosition.
        super(context);
    }


    public ExtendedViewFlipper(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }


    // *********************************************************************************************
    // ************************************  METHODS  **********************************************
    // *********************************************************************************************

    private void setup(Context context, AttributeSet attrs){
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DryerExtendedViewFlipperTd);
        childPosition = attributes.getInteger(R.styleable.DryerExtendedViewFlipperTd_showChildAtPosition, 0);
        attributes.recycle();
        // Apply the configured child once, after the first layout pass
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so later layout passes do not reset the flipper to
                // the configured child.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setDisplayedChild(childPosition);
            }
        });
    }

    public void setShowChildAtPosition(int position){
        // The position is also stored, so if the first layout has not happened yet, the pending
        // listener applies this newer value.
        childPosition = position;
        setDisplayedChild(childPosition);
    }

}
