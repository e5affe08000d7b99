// Stand-in for MPAndroidChart (v2 API) com.github.mikephil.charting.data.Entry, not the real library:
// one value of a chart with the index of its x label.
package com.github.mikephil.charting.data;

public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
