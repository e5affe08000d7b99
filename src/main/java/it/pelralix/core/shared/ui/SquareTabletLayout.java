package it.pelralix.core.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import it.pelralix.core.R;

/**
 * Vertical layout that, on a tablet, takes a square of the smaller of its two measured sides
 * (so a phone-shaped screen shows in the middle of a large display). On a phone it measures like
 * a plain LinearLayout.
 */
public class SquareTabletLayout extends LinearLayout {

    public SquareTabletLayout(Context context) {
        super(context);
    }

    public SquareTabletLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTabletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getResources().getBoolean(R.bool.isTablet)) {
            int side = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
