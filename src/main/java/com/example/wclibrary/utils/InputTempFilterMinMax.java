/*
 * Restricts a text field to numbers within a range by rebuilding the text an edit would produce
 * and accepting the edit only if that text parses into the range.
 */
package com.example.wclibrary.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputTempFilterMinMax implements InputFilter {

    private float min, max;

    public InputTempFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public InputTempFilterMinMax(String min, String max) {
        this.min = Float.parseFloat(min);
        this.max = Float.parseFloat(max);
    }

    /**
     * Returns null to accept an edit and an empty string to drop it. The candidate is dest with
     * dstart to dend replaced by the whole source; with bounds 0 and 20, typing 9 after 2 gives
     * 29, which is dropped, and unparseable text is dropped too.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            if (dest.length() > 3)
                return "";
            int firstIndex= Integer.valueOf(dstart);
            int lastIndex= Integer.valueOf(dend);

            String firstInvisibleCut = dest.toString().substring(0, firstIndex);
            String lastInvisibleCut = dest.toString().substring(lastIndex, dest.toString().length());
            String destWithoutWhiteSpaces = firstInvisibleCut + lastInvisibleCut;

            String partOne = destWithoutWhiteSpaces.substring(0, dstart);
            String partTwo = destWithoutWhiteSpaces.substring(dstart, destWithoutWhiteSpaces.length());
            String newInput = partOne + source.toString() + partTwo;

            float input = Float.parseFloat(newInput);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) { }
        return "";
    }

    /**
     * Bounds may come in either order, so 5 to 20 and 20 to 5 accept the same values, ends
     * included.
     */
    private boolean isInRange(float a, float b, float c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
