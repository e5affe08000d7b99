/*
 * Looks up a zoomed time for a selector position in a fixed static table, falling back to the
 * value under key -1.
 */
package it.pelralix.core.dishwasher.nautilus.helper;

import java.util.HashMap;
import java.util.Map;

public class ZoomHelper {
    private static final Map<Integer, Integer> mZoomedTimesMap = new HashMap<>();

    static {
        mZoomedTimesMap.put(-1, 59);
        mZoomedTimesMap.put(4, 41);
        mZoomedTimesMap.put(5, 33);
    }

    public static int getZoomedTime(int selectorPosition) {
        int defaultValue = mZoomedTimesMap.get(-1);
        // Positions 4 and 5 give 41 and 33; any other position gives 59.
        return mZoomedTimesMap.containsKey(selectorPosition) ? mZoomedTimesMap.get(selectorPosition) : defaultValue;
    }
}
