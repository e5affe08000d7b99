/*
 * Holds three lookup tables and a value class, all filled once by the static initializer when the
 * class is first used. The first table turns a download program name into an integer index. Each
 * index it produces (22, 23, 24, 25, 27, 29, 30, 31, 32, 33, 35, 36) is also a key of the fallback
 * lists and, written as a decimal string, a key of the parameter table. For example,
 * DUAL_TD_PROGRAM_DOWNLOAD_DRY_SHIRTS gives 24; list 24 starts with NFC_TD_PROGRAM_NAME_SHIRTS,
 * and entry "24" is "Hang" with dry level 2. The maps are public, static and mutable, so a change
 * made at runtime is seen by every reader.
 */
package com.alvaza.tdlibrary.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MappingProgramsDownload {
    /**
     * Several names share one index: SHIRTS, LINGERIE, CURTAINS, PLAYSUITS and both delicate
     * entries all give 24, so the map cannot be reversed to a single name. An unlisted name makes
     * get return null, which throws a NullPointerException if it is unboxed into an int.
     */
    public static Map<String, Integer> programNameToConversionIndexMapping = new HashMap<>();
    /**
     * Keys run from 22 to 36 with none missing, so some keys (26, 28, 34) are never produced by
     * the first table. The lists come from Arrays.asList and are fixed size: set works, but add or
     * remove throws UnsupportedOperationException. Each list keeps its written order, first name
     * first.
     */
    public static Map<Integer, List<String>> fallbackCycleToSearchProgramNameByPriorityMapping = new HashMap<>();
    /**
     * Keyed by String rather than Integer, so an index from the first table must be converted (24
     * becomes "24") before lookup. The suffixed keys "22a" and "35a" never result from such a
     * conversion and are reached only by those literal keys.
     */
    public static Map<String, ParametersProgram> parametersProgram = new HashMap<>();
    static {
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_TABLECLOTHS", 27);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DENIM_JEANS", 23);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_CUDDLY_TOYS", 25);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BATHROBE", 22);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_ANTI_MITES", 29);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BABY", 30);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BED_LINEN", 22);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_COTTON", 31);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_SHIRTS", 24);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_GYM_FIT", 32);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_LINGERIE", 24);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_CURTAINS", 24);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATES_ANTIALLERGY", 24);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_TECHNICAL_FABRICS", 32);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_SWIMSUITS_AND_BIKINIS", 32);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATE_TABLECLOTHS", 24);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_PLAYSUITS", 24);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_SYNTHETICS", 36);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BACKPACKS", 33);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_AIR_REFRESH", 35);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_WARM_EMBRACE", 35);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DEHUMIDIFIER", 35);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_REGENERATES_WATERPROOF", 35);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DUVET", 23);

        // Lists 22, 23, 26, 27, 29 and 31 end with NFC_TD_PROGRAM_NAME_WHITES, and list 27 holds
        // nothing else. The same seven-name run from SYNTHETICS to ECOSPEED_SYNTHETICS is repeated
        // in 24, 28, 30, 32 and 33, so changing that run means editing each copy.
        fallbackCycleToSearchProgramNameByPriorityMapping.put(22, Arrays.asList("NFC_TD_PROGRAM_NAME_XXL_LOAD", "NFC_TD_PROGRAM_NAME_BED_AND_BATH", "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(23, Arrays.asList("NFC_TD_PROGRAM_NAME_JEANS", "NFC_TD_PROGRAM_NAME_DUVET", "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(24, Arrays.asList("NFC_TD_PROGRAM_NAME_SHIRTS", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_SYNTHETICS"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(25, Arrays.asList("NFC_TD_PROGRAM_NAME_WOOL", "NFC_TD_PROGRAM_NAME_WOOL_FINISH", "NFC_TD_PROGRAM_NAME_WOOLMARK"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(26, Arrays.asList("NFC_TD_PROGRAM_NAME_TRAINERS", "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(27, Arrays.asList("NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(28, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_SYNTHETICS"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(29, Arrays.asList("NFC_TD_PROGRAM_NAME_ANTIALLERGY", "NFC_TD_PROGRAM_NAME_EXTRA_HYGIENE", "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(30, Arrays.asList("NFC_TD_PROGRAM_NAME_BABY", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_SYNTHETICS"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(31, Arrays.asList("NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_XXL", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(32, Arrays.asList("NFC_TD_PROGRAM_NAME_WATERPROOF_REVITALIZE", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_SYNTHETICS"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(33, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_SYNTHETICS"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(34, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_RAPID_30_45_59", "NFC_TD_PROGRAM_NAME_ZOOM_59"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(35, Arrays.asList("NFC_TD_PROGRAM_NAME_SAVING_30_MIN", "NFC_TD_PROGRAM_NAME_RAPID_30_45_59", "NFC_TD_PROGRAM_NAME_RAPID_30", "NFC_TD_PROGRAM_NAME_ANTI_ODOURS"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(36, Arrays.asList("NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_SHIRTS", "NFC_TD_PROGRAM_NAME_SYNTHETICS"));


        // Each entry sets at most one of dryLevel, time and rapid. Labels pair with dry levels the
        // same way every time: Iron 1, Hang 2, Store 3, Bone 4. The "min" labels carry either time
        // (70 min 5, 90 min 7) or rapid (59 min 3, 30 min 1). "Fisso" entries leave all three
        // null, so readers must null-check before unboxing.
        parametersProgram.put("22", new ParametersProgram("Store", 3, null, null));
        parametersProgram.put("22a", new ParametersProgram("Bone", 4, null, null));
        parametersProgram.put("23", new ParametersProgram("Bone", 4, null, null));
        parametersProgram.put("24", new ParametersProgram("Hang", 2, null, null));
        parametersProgram.put("25", new ParametersProgram("Fisso", null, null, null));
        parametersProgram.put("26", new ParametersProgram("70 min", null, 5, null));
        parametersProgram.put("27", new ParametersProgram("Store", 3, null, null));
        parametersProgram.put("28", new ParametersProgram("Store", 3, null, null));
        parametersProgram.put("29", new ParametersProgram("Bone", 4, null, null));
        parametersProgram.put("30", new ParametersProgram("Store", 3, null, null));
        parametersProgram.put("31", new ParametersProgram("Iron", 1, null, null));
        parametersProgram.put("32", new ParametersProgram("Hang", 2, null, null));
        parametersProgram.put("33", new ParametersProgram("90 min", null, 7, null));
        parametersProgram.put("34", new ParametersProgram("59 min", null, null, 3));
        parametersProgram.put("35", new ParametersProgram("30 min", null, null, 1));
        parametersProgram.put("35a", new ParametersProgram("Fisso", null, null, null));
        parametersProgram.put("36", new ParametersProgram("Iron", 1, null, null));

    }
    /**
     * Plain holder with public, mutable, nullable fields. The instances in parametersProgram are
     * shared, so changing a field alters that entry for every later lookup.
     */
    public static class ParametersProgram {
        public String levelTime; public Integer dryLevel; public Integer time; public Integer rapid;
        /**
         * The three Integer parameters share a type, so swapping their positions still compiles
         * but silently moves a value into another field; the order is levelTime, dryLevel, time,
         * rapid.
         */
        public   ParametersProgram(String levelTime, Integer dryLevel, Integer time, Integer rapid) {
            this.levelTime = levelTime; this.dryLevel = dryLevel; this.time = time; this.rapid = rapid;
        }
    }
}
