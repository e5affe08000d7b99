// Stand-in for MPAndroidChart (v2 API) com.github.mikephil.charting.data.PieDataSet, not the real library:
// the slices of a pie with their colours; the colour list is used cyclically, as the library does.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> mYVals;
    private final String mLabel;
    private int[] mColors = new int[]{Color.rgb(140, 234, 255)};

    public PieDataSet(List<Entry> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<Entry>() : yVals;
        mLabel = label;
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public Entry getEntryForIndex(int index) {
        return mYVals.get(index);
    }

    public float getYValueSum() {
        float sum = 0f;
        for (Entry e : mYVals) {
            sum += Math.abs(e.getVal());
        }
        return sum;
    }

    public String getLabel() {
        return mLabel;
    }
}
