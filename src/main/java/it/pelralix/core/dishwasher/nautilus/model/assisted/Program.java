/*
 * Holds the settings of one chosen program: a code string, four optional numeric settings and a
 * steam flag, all set only through setters.
 */
package it.pelralix.core.dishwasher.nautilus.model.assisted;

import java.io.Serializable;

public class Program implements Serializable {

    private String  mProgramCode;
    /**
     * These are boxed Integers, so null means the setting was never given, which is distinct from
     * an explicit 0. Callers that unbox them must check for null first.
     */
    private Integer mTemperature;
    private Integer mSoilLevel;
    private Integer mSpin;
    private Integer mDryingLevel;

    /**
     * Steam is a primitive boolean and starts false.
     */
    private boolean mSteamSelected;

    public String getProgramCode() {
        return mProgramCode;
    }

    public void setProgramCode(String programCode) {
        this.mProgramCode = programCode;
    }

    public Integer getTemperature() {
        return mTemperature;
    }

    public void setTemperature(Integer temperature) {
        this.mTemperature = temperature;
    }

    public Integer getSoilLevel() {
        return mSoilLevel;
    }

    public void setSoilLevel(Integer soilLevel) {
        this.mSoilLevel = soilLevel;
    }

    public Integer getSpin() {
        return mSpin;
    }

    public void setSpin(Integer spin) {
        this.mSpin = spin;
    }

    public Integer getDryingLevel() {
        return mDryingLevel;
    }

    public void setDryingLevel(Integer dryingLevel) {
        this.mDryingLevel = dryingLevel;
    }

    public boolean isSteamSelected() {
        return mSteamSelected;
    }

    public void setSteamSelected(boolean steamSelected) {
        mSteamSelected = steamSelected;
    }
}
