/*
 * A Serializable bean holding one program's settings: program code, temperature, soil level, spin,
 * drying level and steam flag, each read and written through a plain getter and setter with no
 * validation.
 */
package it.pelralix.core.washer.axibianca.model.assisted;

import java.io.Serializable;

public class Program implements Serializable {
    private String mProgramCode;
    /**
     * Temperature, soil level and drying level are boxed Integers, so they start null and any
     * caller that unboxes them must handle that case; spin is kept as text, and the steam flag is
     * a primitive that starts false.
     */
    private Integer mTemperature;
    private Integer mSoilLevel;
    private String mSpin;
    private Integer mDryingLevel;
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

    public String getSpin() {
        return mSpin;
    }

    public void setSpin(String spin) {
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
        this.mSteamSelected = steamSelected;
    }
}
