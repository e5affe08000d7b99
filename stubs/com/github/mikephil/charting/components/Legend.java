// Stand-in for MPAndroidChart (v2 API) com.github.mikephil.charting.components.Legend, not the real library.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
