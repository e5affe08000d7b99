package it.pelralix.core.models.programs;

import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.parameters.CandyParameter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Program of a dual-tech (Wi-Fi) tumble dryer. The cloud sends the same command parameters as the
 * NFC dryer programs: program_type (0 and 3 dry by level, 1 and 2 by time), the default dry/time
 * levels, the maximum time level, the set_* flags (1 = the user may change that level) and mask1,
 * whose bits say which options and level kinds the program has.
 */
public class CandyTumbleDryerProgram extends CandyWasherProgram implements Serializable {

    private static final long serialVersionUID = 7761L;

    private int tdProgramType;
    private int defaultDryingLevel;
    private int defaultTimeLevel;
    private int maxTimeLevel;
    private int setDryLevel;
    private int setTimeLevel;
    private int setRapido;
    private int mask1;

    @Override
    public void applyParameters(ArrayList<CandyParameter> parameters) {
        super.applyParameters(parameters);

        for (CandyParameter param : parameters) {
            if (param.name.equals("program_type")) {
                tdProgramType = fallbackInt(param.validation);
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
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getProgramType() {
        return tdProgramType;
    }

    public int getDefaultDryingLevel() {
        return defaultDryingLevel;
    }

    public String getDefaultDryingLevelAsString() {
        return "" + defaultDryingLevel;
    }

    public int getDefaultTimeLevel() {
        return defaultTimeLevel;
    }

    public String getDefaultTimeLevelAsString() {
        return "" + defaultTimeLevel;
    }

    public int getMaxTimeLevel() {
        return maxTimeLevel;
    }

    public int getMask1() {
        return mask1;
    }

    public void setSetDryLevel(int setDryLevel) {
        this.setDryLevel = setDryLevel;
    }

    public void setSetTimeLevel(int setTimeLevel) {
        this.setTimeLevel = setTimeLevel;
    }

    public void setSetRapido(int setRapido) {
        this.setRapido = setRapido;
    }

    /** The sensor bit of mask1: the program dries to a level. */
    public boolean isDryLevelAvailable() {
        return (CandyNFCTumbleDryer.TD_SENSOR_AVAILABLE_OPTION & mask1) > 0;
    }

    /** The time bit of mask1 and a positive maximum time level. */
    public boolean isTimeLevelAvailable() {
        return (CandyNFCTumbleDryer.TD_TIME_AVAILABLE_OPTION & mask1) > 0 && maxTimeLevel > 0;
    }

    /** The rapid bit of mask1. */
    public boolean isRapidoLevelAvailable() {
        return (CandyNFCTumbleDryer.TD_RAPID_AVAILABLE_OPTION & mask1) > 0;
    }

    /** Available and flagged as settable (exactly 1). */
    public boolean canSetDryLevel() {
        return isDryLevelAvailable() && setDryLevel == 1;
    }

    public boolean canSetTimeLevel() {
        return isTimeLevelAvailable() && setTimeLevel == 1;
    }

    public boolean canSetRapido() {
        return isRapidoLevelAvailable() && setRapido == 1;
    }

    /** No level can be set: the program starts as it is. */
    public boolean needsNoParameters() {
        return !canSetDryLevel() && !canSetTimeLevel() && !canSetRapido();
    }
}
