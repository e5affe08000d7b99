/*
 * Holds one program's statistics entry: a name, a use count, a duration and a position. All are
 * fixed at construction except the count, which setCount can replace.
 */
package it.pelralix.core.dishwasher.nautilus.model.statistics;

import java.io.Serializable;

public class StatisticsProgram implements Serializable {
    private String mName;
    private int mCount;
    private int mDuration;
    private int mProgramPosition;

    public StatisticsProgram(String name, int count, int duration, int programPosition) {
        this.mName = name;
        this.mCount = count;
        this.mDuration = duration;
        this.mProgramPosition = programPosition;
    }

    public String getName() {
        return mName;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getProgramPosition() {
        return mProgramPosition;
    }

    /**
     * Three temperature levels declared alongside the entry; nothing in this class reads them.
     */
    public enum Temperature {
        LOW, MEDIUM, HIGH
    }
}
