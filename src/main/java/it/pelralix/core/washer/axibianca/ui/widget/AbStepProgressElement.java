/*
 * A single step of the segmented bar. It inflates step_progress_element and uses setEnabled only
 * to pick one of two background drawables.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import it.pelralix.core.R;

public class AbStepProgressElement extends FrameLayout {

    public AbStepProgressElement(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbStepProgressElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbStepProgressElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.step_progress_element, this);
    }

    /**
     * Because super is not called, the view's own enabled state never changes; the flag only
     * decides which drawable is drawn.
     */
    @Override
    public void setEnabled(boolean enabled) {
        setBackgroundResource(enabled ? R.drawable.progress_element_enable : R.drawable.progress_element_disable);
    }
}
