/*
 * Serializable snapshot of the two consumables, detergent and softener, plus one water-hardness
 * level shared by both. Each consumable has an on flag, a warning, a pre-warning and a count.
 * Values only pass through setters and getters, and no method derives one field from another. A
 * caller that sets a warning must also set the related count and on flag itself.
 */
package it.pelralix.core.washer.axibianca.model;

import java.io.Serializable;

public class ConsumableLevel implements Serializable {

    private boolean mDetergentOn = false;
    private boolean mSoftenerOn = false;

    /**
     * Warning and pre-warning are separate flags, and both can be true at once because nothing
     * here clears one when the other is set.
     */
    private boolean mDetergentWarning = false;
    private boolean mSoftenerWarning = false;
    private boolean mDetergentPreWarning = false;
    private boolean mSoftenerPreWarning = false;

    private int mDetergentCount = 0;
    private int mSoftenerCount = 0;
    /**
     * Hardness is the only field that starts at 1 rather than 0 or false, so an object never
     * written to reports level 1.
     */
    private int mWaterHardness = 1;


    public boolean isDetergentOn() {
        return mDetergentOn;
    }

    public void setDetergentOn(boolean detergentOn) {
        this.mDetergentOn = detergentOn;
    }

    public boolean isSoftenerOn() {
        return mSoftenerOn;
    }

    public void setSoftenerOn(boolean softenerOn) {
        this.mSoftenerOn = softenerOn;
    }

    public boolean isDetergentWarning() {
        return mDetergentWarning;
    }

    public void setDetergentWarning(boolean detergentWarning) {
        this.mDetergentWarning = detergentWarning;
    }

    public boolean isSoftenerWarning() {
        return mSoftenerWarning;
    }

    public void setSoftenerWarning(boolean softenerWarning) {
        this.mSoftenerWarning = softenerWarning;
    }

    public boolean isDetergentPreWarning() {
        return mDetergentPreWarning;
    }

    public void setDetergentPreWarning(boolean detergentPreWarning) {
        this.mDetergentPreWarning = detergentPreWarning;
    }

    public boolean isSoftenerPreWarning() {
        return mSoftenerPreWarning;
    }

    public void setSoftenerPreWarning(boolean softenerPreWarning) {
        this.mSoftenerPreWarning = softenerPreWarning;
    }

    public int getDetergentCount() {
        return mDetergentCount;
    }

    public void setDetergentCount(int mDetergentCount) {
        this.mDetergentCount = mDetergentCount;
    }

    public int getSoftenerCount() {
        return mSoftenerCount;
    }

    public void setSoftenerCount(int mSoftenerCount) {
        this.mSoftenerCount = mSoftenerCount;
    }

    public int getWaterHardness() {
        return mWaterHardness;
    }

    public void setWaterHardness(int mWaterHardness) {
        this.mWaterHardness = mWaterHardness;
    }
}
