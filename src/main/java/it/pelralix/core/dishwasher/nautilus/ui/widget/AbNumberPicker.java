/*
 * A NumberPicker subclass with no added behaviour. Each of its four constructors passes its
 * arguments straight to the matching parent constructor, so it acts exactly like NumberPicker.
 */
package it.pelralix.core.dishwasher.nautilus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class AbNumberPicker extends NumberPicker {

    public AbNumberPicker(Context context) {
        super(context);
    }

    public AbNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
