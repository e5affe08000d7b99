package it.pelralix.core.activities;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layout that intercepts every touch event, keeping it from its children.
 */
public class customViewGroup extends RelativeLayout {

	/**
	 * Instantiates a new Custom View group.
	 *
	 * @param context     the context
	 */
    public customViewGroup(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting from the first down event means children never receive any gesture.
        return true;
    }

}
