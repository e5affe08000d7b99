/*
 * Extends CandyWasherStatus with nothing but public string constants, one per dishwasher status
 * field name, and adds no fields or methods. Any parsing or storage of these fields is left to the
 * parent class or to callers. Every value is a distinct literal.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import it.pelralix.core.models.appliances.CandyWasherStatus;

public class DishwasherStatus extends CandyWasherStatus {
    /**
     * These are compile-time constants, so Java copies the literal into each class that uses it;
     * after changing a value, every user must be recompiled or it keeps the old text.
     */
    public static final String APS_FREQUENCY = "APSfreq";
    public static final String APS_OFFSET = "APSoff";
    public static final String AUTO_DOSE_SOFTENER = "Soft";
    public static final String AUTO_DOSE_DETERGENT = "Det";
    public static final String CHART_LINE = "chartL";
    public static final String CHECKUP_STATE = "CheckUp";
    public static final String DISPLAY_TEST_ON = "DisTestOn";
    public static final String DISPLAY_TEST_RESULT = "DisTestRes";
    public static final String DRY_TYPE = "DryT";
    public static final String ECO = "Eco";
    public static final String EXTRA_DRY = "ExtraDry";
    public static final String FILLING_RATIO = "FillR";
    public static final String LANGUAGE = "Lang";
    public static final String MISS_RINSE = "MissRinse";
    public static final String MISS_SALT = "MissSalt";
    /**
     * Constant names do not always match their values (NTW_DRY_VALUE holds "NtcD", R15 holds
     * "r15"), and values are case-sensitive, so search by the literal when tracing where a field
     * is used.
     */
    public static final String NTW_DRY_VALUE = "NtcD";
    public static final String NTW_WASH_VALUE = "NtcW";
    public static final String OPEN_DOOR = "OpenDoorOpt";
    public static final String RECIPE_ID = "RecipeId";
    public static final String PROGRAM_NUMBER = "PrNm";
    public static final String PROGRAM_CODE = "PrCode";
    public static final String R15 = "r15";
    public static final String STEAM = "Steam";
    public static final String T0R = "T0R";
    public static final String T0W = "T0W";
    public static final String TIW = "TIW";
    public static final String MOTOR_SPEED_VALUE = "motS";
    public static final String TRE_IN_UNO = "TreinUno";
    public static final String EXTRA_DOSE_TYPE = "rED";
    public static final String META_CARICO = "MetaCarico";
    public static final String WATER_HARDNESS = "WaterHard";
    public static final String WATER_FILLING_NUMBER = "numF";
    public static final String UNBALANCE_COMPENSATED = "unbC";
    public static final String UNBALANCE_FACTOR = "unbF";
}
