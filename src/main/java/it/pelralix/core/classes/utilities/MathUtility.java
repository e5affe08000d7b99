package it.pelralix.core.classes.utilities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Rounding and number formatting for the statistics screens.
 */
public class MathUtility {

    /** value rounded half-up to the given number of decimals. */
    public static float round(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return value;
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }

    /** value with at most one decimal, the decimal dropped when zero ("1", "2.5"). */
    public static String getFloatString(float value) {
        DecimalFormat df = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.getDefault()));
        return df.format(round(value, 1));
    }
}
