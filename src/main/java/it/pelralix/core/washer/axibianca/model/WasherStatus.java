/*
 * Adds string keys for washer status fields on top of the parent status class; it holds constants
 * only and adds no behavior or state.
 */
package it.pelralix.core.washer.axibianca.model;

import it.pelralix.core.models.appliances.CandyWasherStatus;

public class WasherStatus extends CandyWasherStatus {
    public static final String DRY_TYPE = "DryT";
    public static final String APS_FREQUENCY = "APSfreq";
    public static final String APS_OFFSET = "APSoff";
    /**
     * These nine keys match ConsumableLevel's fields by name: on flags, warnings, pre-warnings,
     * counts and water hardness. Nothing here copies values between the two.
     */
    public static final String AUTO_DOSE_DETERGENT = "Det";
    public static final String AUTO_DOSE_SOFTENER = "Soft";
    public static final String DETERGENT_WARNING = "DetWarn";
    public static final String SOFTENER_WARNING = "SoftWarn";
    public static final String DETERGENT_PRE_WARNING = "DetPreW";
    public static final String SOFTENER_PRE_WARNING = "SoftPreW";
    public static final String DETERGENT_PROGRAM_COUNT = "DPrgCnt";
    public static final String SOFTENER_PROGRAM_COUNT = "SPrgCnt";
    public static final String WATER_HARDNESS = "WaterHard";
    /**
     * The keys are case-sensitive strings, so changing one changes which entry any lookup by that
     * constant finds.
     */
    public static final String UNBALANCE_FACTOR = "unbF";
    public static final String UNBALANCE_COMPENSATED = "unbC";
    public static final String FILLING_RATIO = "FillR";
    public static final String WATER_FILLING_NUMBER = "numF";
    public static final String DISPLAY_TEST_ON = "DisTestOn";
    public static final String DISPLAY_TEST_RESULT = "DisTestRes";
    public static final String LANGUAGE = "Lang";
    public static final String RECIPE_ID = "RecipeId";
    /**
     * Program code and program number have separate keys, so they are distinct entries.
     */
    public static final String PROGRAM_CODE = "PrCode";
    public static final String PROGRAM_NUMBER = "PrNm";
    public static final String STEAM = "Steam";
    public static final String CHECKUP_STATE = "CheckUpState";
    public static final String CHART_LINE = "chartL";
    public static final String NTW_WASH_VALUE = "NtcW";
    public static final String NTW_DRY_VALUE = "NtcD";
    public static final String EXTRA_DOSE_TYPE = "rED";
    public static final String TIW = "TIW";
    public static final String T0W = "T0W";
    public static final String T0R = "T0R";
    public static final String MOTOR_SPEED_VALUE = "motS";
}
