// Stand-in for MPAndroidChart (v2 API) com.github.mikephil.charting.utils.ViewPortHandler, not the real library:
// the area of the view that the chart draws in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public void setChartDimens(float width, float height) {
        mContentRect.set(0f, 0f, width, height);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
