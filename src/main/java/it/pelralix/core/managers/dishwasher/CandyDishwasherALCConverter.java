/*
 * Turns a dishwasher program and variation ID into a display name. The constructor reads a
 * semicolon-separated CSV through CSVUtils and fills newMap once, and programNameWIth afterwards
 * only reads that map.
 */
package it.pelralix.core.managers.dishwasher;

import android.content.Context;

import it.pelralix.core.voicecontrol.classes.CSVUtils;

import java.util.HashMap;
import java.util.List;

public class CandyDishwasherALCConverter {
    /**
     * Keyed by the trimmed first CSV column; a later row with the same key replaces an earlier
     * one.
     */
    HashMap<String, DWAlacarteCombination> newMap = new HashMap<String, DWAlacarteCombination>();

    private class DWAlacarteCombination {

        String key;
        String name;

        public void initWith(String[] args) {

            key = args[0].trim();
            name = args[1].trim();
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The key is the two arguments joined with no separator, so program "P1" with variation "05"
     * looks up "P105". Returns null when no row matches or no rows were loaded.
     */
    public String programNameWIth(String program, String variationID) {

        String key = program + variationID;

        DWAlacarteCombination combination = newMap.get(key);
        if (combination != null)
            return combination.getName();
        else
            return null;
    }

    public CandyDishwasherALCConverter(Context ctx) {
        initData(ctx);
    }

    private void initData(Context ctx) {
        List<String[]> csvData = CSVUtils.readCVSLinesWithSeparator("alacarte/dw/dw_new_alacarte_conversion.csv", ';', ctx);
        if (csvData != null) {
            for (String[] row : csvData) {
                DWAlacarteCombination combination = new DWAlacarteCombination();
                combination.initWith(row);
                newMap.put(combination.getKey(), combination);
            }
        }
    }
}
