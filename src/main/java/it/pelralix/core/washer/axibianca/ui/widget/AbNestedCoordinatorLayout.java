package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Root of the chat bot fragment (fragment_chatbot): a CoordinatorLayout that holds the message list
 * and the bottom sheet with the input controls.
 */
public class AbNestedCoordinatorLayout extends CoordinatorLayout {

    public AbNestedCoordinatorLayout(Context context) {
        super(context);
    }

    public AbNestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
