/*
 * Slides open or shut by animating its own layout height. expand measures the wanted height, shows
 * the view at 1 px and grows it to that height. collapse shrinks from the last measured height and
 * then hides the view. Both run at about 1 ms per dp of height.
 */
package it.pelralix.core.microwave.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import it.pelralix.core.R;

public class AnimationLinearLayout extends LinearLayout {

    /**
     * Read from layoutExpandable, default true. expand and collapse do not check it.
     */
    private boolean expandable = true;

    public AnimationLinearLayout(Context context) {
        super(context);
        init();
    }

    public AnimationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AnimationLinearLayout, 0, 0);
        try {
            expandable = a.getBoolean(R.styleable.AnimationLinearLayout_layoutExpandable, true);
        } finally {
            a.recycle();
        }
        init();
    }

    private void init() {
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void expand() {
        //set Visible
        this.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The height is in pixels and also sets the duration: 300 px at density 2.0 is 150 dp, so
        // 150 ms.
        final int targetHeight = this.getMeasuredHeight();

        // Starts nearly closed so the full height does not flash first. This also replaces the
        // small height that collapse leaves behind.
        this.getLayoutParams().height = 1;
        this.setVisibility(View.VISIBLE);

        final AnimationLinearLayout view = this;
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame returns to WRAP_CONTENT so later content changes still resize
                // the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / getContext().getResources().getDisplayMetrics().density));
        this.startAnimation(a);
    }

    public void collapse() {

        // Needs a prior measure pass. An unmeasured view gives 0 and a zero-length animation.
        final int initialHeight = this.getMeasuredHeight();
        final AnimationLinearLayout view = this;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // Hidden rather than sized to 0, so the height stays at its last shrunk value.
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / getContext().getResources().getDisplayMetrics().density));
        this.startAnimation(a);
    }
}
