/*
 * Static lookup tables that translate between program type names and the DryerProgramUIType enum,
 * between numeric dry-level codes and level strings, and between duration strings and numeric
 * keys. All maps are filled once in the static initializer when the class loads. The reverse
 * duration tables are built from durationToKeyMapping, so an entry added there also appears in
 * both of them.
 */
package com.alvaza.tdlibrary.utils;

import com.alvaza.tdlibrary.models.DryerProgramUIType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConversionUtils {

    private static final String EXTRA = "EXTRA";
    private static final String TIMED = "TIMED";
    private static final String STANDARD = "STANDARD";

    private static Map<String, DryerProgramUIType> programTypeConversion = new HashMap<>();
    private static Map<String, String> dryLevelMappings = new HashMap<>();
    private static Map<String, String> nameDryLevelMappings = new HashMap<>();

    /**
     * These maps are public and mutable, so callers read them directly, and a put made at runtime
     * changes the lookups for every later caller.
     */
    public static Map<String, String> durationToKeyMapping = new HashMap<>();
    public static Map<String, String> keyToDurationMapping = new HashMap<>();

    public static Map<String, Integer> timeMappingInMinutes = new HashMap<>();

    static {
        programTypeConversion.put(EXTRA, DryerProgramUIType.EXTRA);
        programTypeConversion.put(TIMED, DryerProgramUIType.TIMED);
        programTypeConversion.put(STANDARD, DryerProgramUIType.STANDARD);

        // Code "0" maps to the empty string, which is also what getDryLevelForUI returns for an
        // unknown code.
        dryLevelMappings.put("0", "");
        dryLevelMappings.put("1", "PROGRAM_DRYER_LEVEL_IRON_DRY");
        dryLevelMappings.put("2", "PROGRAM_DRYER_LEVEL_HANG_DRY");
        dryLevelMappings.put("3", "PROGRAM_DRYER_LEVEL_STORE_DRY");
        dryLevelMappings.put("4", "PROGRAM_DRYER_LEVEL_BONE_DRY");
        // The keys here are short level names, not the strings produced by dryLevelMappings, so
        // the two maps are not inverses of each other.
        nameDryLevelMappings.put("", "0");
        nameDryLevelMappings.put("IRON", "1");
        nameDryLevelMappings.put("HANG", "2");
        nameDryLevelMappings.put("STORE", "3");
        nameDryLevelMappings.put("BONE", "4");

        durationToKeyMapping.put("30", "1");
        durationToKeyMapping.put("45", "2");
        durationToKeyMapping.put("59", "3");
        durationToKeyMapping.put("70", "5");
        durationToKeyMapping.put("80", "6");
        durationToKeyMapping.put("90", "7");
        durationToKeyMapping.put("100", "8");
        durationToKeyMapping.put("110", "9");
        durationToKeyMapping.put("120", "10");
        durationToKeyMapping.put("130", "11");
        durationToKeyMapping.put("140", "12");
        durationToKeyMapping.put("150", "13");
        durationToKeyMapping.put("160", "14");
        durationToKeyMapping.put("170", "15");
        durationToKeyMapping.put("180", "16");
        durationToKeyMapping.put("190", "17");
        durationToKeyMapping.put("200", "18");
        durationToKeyMapping.put("210", "19");
        durationToKeyMapping.put("220", "20");

        // Each entry is inverted: "30"->"1" yields keyToDurationMapping "1"->"30" and
        // timeMappingInMinutes "1"->30. The values are all distinct, so no entry in the reverse
        // maps is overwritten.
        Set<String> keys = durationToKeyMapping.keySet();
        for (String key : keys) {
            String value = durationToKeyMapping.get(key);
            keyToDurationMapping.put(value, key);
            timeMappingInMinutes.put(value, Integer.parseInt(key));
        }
    }

    public static String dryerProgramUITypeToString(DryerProgramUIType type) {
        String typeString = "";

        // Switching on a null type throws NullPointerException, and any constant not listed falls
        // through to the empty string.
        switch (type) {
            case EXTRA:
                typeString = EXTRA;
                break;

            case TIMED:
                typeString = TIMED;
                break;

            case STANDARD:
                typeString = STANDARD;
                break;

            default:
                break;
        }

        return typeString;
    }

    public static DryerProgramUIType stringToDryerProgramUIType(String str) {
        // Returns null for any string other than the three names, including lower-case variants,
        // because HashMap lookup is exact.
        return programTypeConversion.get(str);
    }

    public static String getDryLevelForUI(String value) {
        if (!dryLevelMappings.containsKey(value)) {
            return "";
        }

        return dryLevelMappings.get(value);
    }

    public static String getDryLevelForSettings(String value) {
        if (!nameDryLevelMappings.containsKey(value)) {
            return "";
        }

        return nameDryLevelMappings.get(value);
    }
}
