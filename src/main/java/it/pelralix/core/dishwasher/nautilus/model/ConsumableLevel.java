/*
 * Serializable pair of warning flags, one for salt and one for rinse aid, set and read
 * independently and false until set.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import java.io.Serializable;

public class ConsumableLevel implements Serializable {
    private boolean mSaltWarning;
    private boolean mRinseWarning;

    public boolean isSaltWarning() {
        return mSaltWarning;
    }

    public void setSaltWarning(boolean saltWarning) {
        mSaltWarning = saltWarning;
    }

    public boolean isRinseWarning() {
        return mRinseWarning;
    }

    public void setRinseWarning(boolean rinseWarning) {
        mRinseWarning = rinseWarning;
    }
}
