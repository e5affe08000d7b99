/*
 * Subclass of the platform NumberPicker that adds no behavior of its own: each of its four
 * constructors passes its arguments unchanged to the matching superclass constructor.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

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
