package it.pelralix.core.washer.axibianca.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to calculate zoomed times
 */
public class ZoomHelper {

    /**
     * Key -1 holds the default. Only selector positions 4 and 5 have their own zoomed time.
     */
    private static final Map<Integer, Integer> mZoomedTimesMap = new HashMap<>();

    static {
        mZoomedTimesMap.put(-1, 59);
        mZoomedTimesMap.put(4, 41);
        mZoomedTimesMap.put(5, 33);
    }

    /**
     * @param selectorPosition Current program selector position
     * @return Zoomed time value
     */
    public static int getZoomedTime(int selectorPosition) {
        // Any other position, including -1 itself, returns 59.
        int zoomedTime = mZoomedTimesMap.get(-1);
        if (mZoomedTimesMap.containsKey(selectorPosition)) {
            zoomedTime = mZoomedTimesMap.get(selectorPosition);
        }

        return zoomedTime;
    }
}
