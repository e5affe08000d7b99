/*
 * Serializable value object for one program's usage: name, run count, temperature, duration and
 * position. All of these are fixed at construction except the count.
 */
package it.pelralix.core.washer.axibianca.model.statistics;

import java.io.Serializable;

public class StatisticsProgram implements Serializable {

    private String mName;
    private int    mCount;
    private int    mTemperature;
    private int    mDuration;
    private int    mProgramPosition;

    public StatisticsProgram(String name, int count, int temperature, int duration, int programPosition) {
        this.mName = name;
        this.mCount = count;
        this.mTemperature = temperature;
        this.mDuration = duration;
        this.mProgramPosition = programPosition;
    }

    public String getName() {
        return mName;
    }

    public int getCount() {
        return mCount;
    }

    /**
     * The only setter, so a count can be updated without rebuilding the object.
     */
    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getProgramPosition() {
        return mProgramPosition;
    }

    public enum Temperature {
        LOW,
        MEDIUM,
        HIGH
    }
}
