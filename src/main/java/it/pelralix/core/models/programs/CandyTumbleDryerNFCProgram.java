package it.pelralix.core.models.programs;

import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.parameters.CandyParameter;

import java.util.ArrayList;

public class CandyTumbleDryerNFCProgram extends CandyWasherProgram {

    /**
     * This int field hides the programType inherited from CandyWasherProgram, which
     * CandyWasherDryerProgram treats as a String. Code in this class sees the int.
     */
    private int programType;
    private int defaultDryingLevel;
    private int defaultTimeLevel;
    private int maxTimeLevel;
    private int setDryLevel;
    private int setTimeLevel;
    private int setRapido;
    /**
     * Bit field of option flags read by the has* methods; mask2 is stored but no shown check reads
     * it.
     */
    private int mask1;
    private int mask2;
    /**
     * Not filled by applyParameters; it only changes through setDuration.
     */
    private int duration;


    public CandyTumbleDryerNFCProgram() {

    }

    public int getProgramType() {
        return programType;
    }

    public void setProgramType(int programType) {
        this.programType = programType;
    }

    public int getDefaultDryingLevel() {
        return defaultDryingLevel;
    }

    public void setDefaultDryingLevel(int defaultDryingLevel) {
        this.defaultDryingLevel = defaultDryingLevel;
    }

    public int getDefaultTimeLevel() {
        return defaultTimeLevel;
    }

    public void setDefaultTimeLevel(int defaultTimeLevel) {
        this.defaultTimeLevel = defaultTimeLevel;
    }

    public int getMaxTimeLevel() {
        return maxTimeLevel;
    }

    public void setMaxTimeLevel(int maxTimeLevel) {
        this.maxTimeLevel = maxTimeLevel;
    }

    public int getSetDryLevel() {
        return setDryLevel;
    }

    public void setSetDryLevel(int setDryLevel) {
        this.setDryLevel = setDryLevel;
    }

    public int getSetTimeLevel() {
        return setTimeLevel;
    }

    public void setSetTimeLevel(int setTimeLevel) {
        this.setTimeLevel = setTimeLevel;
    }

    public int getSetRapido() {
        return setRapido;
    }

    public void setSetRapido(int setRapido) {
        this.setRapido = setRapido;
    }

    public int getMask1() {
        return mask1;
    }

    public void setMask1(int mask1) {
        this.mask1 = mask1;
    }

    public int getMask2() {
        return mask2;
    }

    public void setMask2(int mask2) {
        this.mask2 = mask2;
    }

    /**
     * Does not call super, so only the names listed here are read; unknown parameter names are
     * skipped and the matching fields keep 0.
     */
    @Override
    public void applyParameters(ArrayList<CandyParameter> parameters) {

        for (CandyParameter param : parameters) {
            if (param.name.equals("selector_position")) {
                selectorPosition = fallbackInt(param.validation);
            } else if (param.name.equals("program_type")) {
                programType = fallbackInt(param.validation);
            } else if (param.name.equals("default_drying_level")) {
                defaultDryingLevel = fallbackInt(param.validation);
            } else if (param.name.equals("default_time_level")) {
                defaultTimeLevel = fallbackInt(param.validation);
            } else if (param.name.equals("max_time_level")) {
                maxTimeLevel = fallbackInt(param.validation);
            } else if (param.name.equals("set_dry_level")) {
                setDryLevel = fallbackInt(param.validation);
            } else if (param.name.equals("set_time_level")) {
                setTimeLevel = fallbackInt(param.validation);
            } else if (param.name.equals("set_rapido")) {
                setRapido = fallbackInt(param.validation);
            } else if (param.name.equals("mask1")) {
                mask1 = fallbackInt(param.validation);
            } else if (param.name.equals("mask2")) {
                mask2 = fallbackInt(param.validation);
            }
        }
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean hasAnticrease() {
        // True when any bit of the option constant is also set in mask1.
        return (CandyNFCTumbleDryer.TD_ANTICREASE_OPTION & mask1) > 0;
    }

    public boolean hasBestIron() {
        return (CandyNFCTumbleDryer.TD_BESTIRON_OPTION & mask1) > 0;
    }

    public boolean hasHybrid() {
        return (CandyNFCTumbleDryer.TD_HYBRID_OPTION & mask1) > 0;
    }

    public boolean hasTimeAvailable(){
        return (CandyNFCTumbleDryer.TD_TIME_AVAILABLE_OPTION & mask1) > 0;
    }

    private boolean hasSensorAvailable(){
        return (CandyNFCTumbleDryer.TD_SENSOR_AVAILABLE_OPTION & mask1) > 0;
    }

    /**
     * True when at least one of hybrid, anticrease or best-iron is flagged in mask1; the time and
     * sensor flags do not count.
     */
    public boolean isOptionsAvailable(){
         return hasHybrid() || hasAnticrease() || hasBestIron();
    }

    public boolean isRapidoAvailable(){
        // Only the exact value 1 enables rapido; any other value, including a parsed 0 or 2, means
        // unavailable.
        return setRapido==1;
    }

    public boolean isTimeLevelAvailable(){
        // Needs both the time flag in mask1 and a positive maxTimeLevel, so a flagged program with
        // a maximum of 0 still reports no time level.
        return hasTimeAvailable() && maxTimeLevel>0;
    }

    public boolean isDryLevelAvailable(){
        return hasSensorAvailable();
    }


}
