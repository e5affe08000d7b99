/*
 * A segmented progress bar made of AbStepProgressElement views placed in the step_bar_root row of
 * the inflated layout. Each setValue call appends maxVal new elements to that row and marks the
 * first val of them as enabled.
 */
package it.pelralix.core.washer.axibianca.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import it.pelralix.core.R;

public class AbStepProgressBar extends FrameLayout {

    private Context mContext;
    private int mValue;
    private LinearLayout mStepRoot;

    public AbStepProgressBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AbStepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AbStepProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        FrameLayout root = (FrameLayout) inflate(getContext(), R.layout.step_progress_bar, this);
        mStepRoot = root.findViewById(R.id.step_bar_root);
    }


    /**
     * Weight 1 lets the segments share the row width evenly, with 2 px margins on each side. An
     * element at position i is enabled when i is at most val minus 1. For example, maxVal 5 and
     * val 2 enable elements 0 and 1 and disable elements 2 to 4. A val of 0 or less enables none,
     * and a val at or above maxVal enables all of them.
     */
    public void setValue(int maxVal, int val) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.rightMargin = 2;
        params.leftMargin = 2;

        for (int i = 0; i < maxVal; i++) {
            AbStepProgressElement element = new AbStepProgressElement(mContext);
            element.setEnabled(val - 1 >= i);
            mStepRoot.addView(element, params);
        }
    }
}
