/*
 * Static lookup tables that translate between numeric selector values, dry levels, fiber types and
 * lists of program-name strings. Values of one table reappear as keys of the next. A fiber type
 * plus a dry level gives a cycle number, and a cycle number gives program names in priority order.
 * A DUAL_ name gives a conversion index, and most of those indexes are keys of the fallback table
 * of further names. Every table is a public static HashMap filled once in a static block when the
 * class loads; nothing here performs a search, it only supplies the data.
 */
package com.alvaza.tdlibrary.utils;

import com.alvaza.tdlibrary.models.FiberType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MappingPrograms {

    // Enum to save (from bottom of UI screen the user selection)
    public enum DryLevel {
       BONE,
       STORE,
       HANG,
       IRON,
       PROGRAM_DEFAULT,   //dry level does not exist for the selected program, so the program's default dry level is used
        ;


        /**
         * Converts the 1–4 number from the UI into a dry level: 1 gives IRON, 2 HANG, 3 STORE, 4
         * BONE. Any other number, including 0 or 5, falls out of the switch and reaches the null
         * return. PROGRAM_DEFAULT never comes from here, so callers must be ready for null.
         */
        public static DryLevel getDryLevelFromUISelectedDryLevel(int uiLevel) {

            switch (uiLevel) {
                case 1:
                    return DryLevel.IRON;
                case 2:
                    return DryLevel.HANG;
                case 3:
                    return DryLevel.STORE;
                case 4:
                    return DryLevel.BONE;
            }
            return null;
        }
    }

    /**
     * Keyed by selector number; keys 1, 3 and 4 have no entry, so get returns null for them. Keys
     * 5 to 21 are also keys of cycleToSearchProgramNameByPriorityMapping, and all of them except
     * 15 hold PROGRAM_DEFAULT.
     */
    public static Map<Integer, DryLevel> selectorToDryLevelMapping = new HashMap<>();

    static {
            selectorToDryLevelMapping.put(5, DryLevel.PROGRAM_DEFAULT);//wool
            selectorToDryLevelMapping.put(6, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(7, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(8, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(9, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(10, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(11, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(12, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(13, DryLevel.PROGRAM_DEFAULT);
            // Key 2 is inserted out of numeric order; a HashMap keeps no insertion order, so its
            // position here changes nothing.
            selectorToDryLevelMapping.put(2, DryLevel.HANG);
            selectorToDryLevelMapping.put(14, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(15, DryLevel.STORE); //jacket
            selectorToDryLevelMapping.put(16, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(17, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(18, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(19, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(20, DryLevel.PROGRAM_DEFAULT);
            selectorToDryLevelMapping.put(21, DryLevel.PROGRAM_DEFAULT);
    }


    /**
     * Nested lookup, fiber type first and then dry level, giving a cycle number from 1 to 4 that
     * is a key of cycleToSearchProgramNameByPriorityMapping. Example: COTTON then HANG gives 2,
     * whose list starts with the ECO name. PROGRAM_DEFAULT is in no inner map, and a FiberType
     * without an entry gives a null outer lookup.
     */
    public static Map<FiberType, Map<DryLevel, Integer>> selectorFromTissueAndDryLevel = new HashMap<>();

    static {
        // This block must stay below the field declaration, because Java runs static field
        // initializers and static blocks in textual order and the map has to exist before put is
        // called on it.
        selectorFromTissueAndDryLevel.put(FiberType.COTTON, makeCotonMap());
        selectorFromTissueAndDryLevel.put(FiberType.SYNTHETICS, makeSyntheticsMap());
        selectorFromTissueAndDryLevel.put(FiberType.MIXED, makeMixedMap());
        selectorFromTissueAndDryLevel.put(FiberType.DELICATES, makeDelicatesMap());
    }

    /**
     * Cotton gives cycle 1 for every dry level except HANG, which gives cycle 2.
     */
    private static Map<DryLevel, Integer> makeCotonMap() {
        Map<DryLevel, Integer> retMap = new HashMap<>();
        retMap.put(DryLevel.BONE, 1);
        retMap.put(DryLevel.STORE, 1);
        retMap.put(DryLevel.HANG, 2);
        retMap.put(DryLevel.IRON, 1);
        return retMap;
    }

    /**
     * Every dry level gives cycle 3. A new map is built on each call, so each fiber type owns its
     * own inner map even where the contents match.
     */
    private static Map<DryLevel, Integer> makeSyntheticsMap() {
        Map<DryLevel, Integer> retMap = new HashMap<>();
        retMap.put(DryLevel.BONE, 3);
        retMap.put(DryLevel.STORE, 3);
        retMap.put(DryLevel.HANG, 3);
        retMap.put(DryLevel.IRON, 3);
        return retMap;
    }
/**
 * Same contents as the synthetics map, with all levels giving 3. It is a separate instance, so
 * changing one fiber's entries leaves the other unchanged.
 */
private static Map<DryLevel, Integer> makeMixedMap() {
    Map<DryLevel, Integer> retMap = new HashMap<>();
    retMap.put(DryLevel.BONE, 3);
    retMap.put(DryLevel.STORE, 3);
    retMap.put(DryLevel.HANG, 3);
    retMap.put(DryLevel.IRON, 3);
    return retMap;
}
    /**
     * Every dry level gives cycle 4, so delicates ignore the chosen dry level when picking a
     * cycle.
     */
    private static Map<DryLevel, Integer> makeDelicatesMap() {
        Map<DryLevel, Integer> retMap = new HashMap<>();
        retMap.put(DryLevel.BONE, 4);
        retMap.put(DryLevel.STORE, 4);
        retMap.put(DryLevel.HANG, 4);
        retMap.put(DryLevel.IRON, 4);
        return retMap;
    }


    /**
     * Each list holds program-name strings ordered by priority, as the map's name says.
     * Arrays.asList returns fixed-size lists: set works, but add or remove throws
     * UnsupportedOperationException. Keys 1 to 4 are the values produced by the fiber table.
     */
    public static Map<Integer, List<String>> cycleToSearchProgramNameByPriorityMapping = new HashMap<>();
    static {
        cycleToSearchProgramNameByPriorityMapping.put(1, Arrays.asList("NFC_TD_PROGRAM_NAME_WHITES"));
        // Cycle 2 tries ECO, then ECO_COTTON, then WHITES, so WHITES is the last option here, as
        // it is in several fallback lists.
        cycleToSearchProgramNameByPriorityMapping.put(2, Arrays.asList("NFC_TD_PROGRAM_NAME_ECO", "NFC_TD_PROGRAM_NAME_ECO_COTTON",  "NFC_TD_PROGRAM_NAME_WHITES"));
        cycleToSearchProgramNameByPriorityMapping.put(3, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SHIRTS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI"));
        cycleToSearchProgramNameByPriorityMapping.put(4, Arrays.asList("NFC_TD_PROGRAM_NAME_DELICATES", "NFC_TD_PROGRAM_NAME_SUPER_FAST_DELICATES", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_DELICATES", "NFC_TD_PROGRAM_NAME_ECOSPEED_DELICATES", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI"));
        cycleToSearchProgramNameByPriorityMapping.put(5, Arrays.asList("NFC_TD_PROGRAM_NAME_WOOL", "NFC_TD_PROGRAM_NAME_WOOL_FINISH", "NFC_TD_PROGRAM_NAME_WOOLMARK"));
        cycleToSearchProgramNameByPriorityMapping.put(6, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BATHROBE"));
        cycleToSearchProgramNameByPriorityMapping.put(7, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BABY"));
        cycleToSearchProgramNameByPriorityMapping.put(8, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_SWIMSUITS_AND_BIKINIS"));
        cycleToSearchProgramNameByPriorityMapping.put(9, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_SHIRTS"));
        cycleToSearchProgramNameByPriorityMapping.put(10, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_REGENERATES_WATERPROOF"));
        cycleToSearchProgramNameByPriorityMapping.put(11, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_GYM_FIT"));
        cycleToSearchProgramNameByPriorityMapping.put(12, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DENIM_JEANS"));
        cycleToSearchProgramNameByPriorityMapping.put(13, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_LINGERIE"));
        cycleToSearchProgramNameByPriorityMapping.put(14, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_CUDDLY_TOYS"));
        // Like cycle 5 (wool), jacket uses an NFC_ name rather than a DUAL_ one. It is also the
        // only key from 5 to 21 whose selector entry is STORE rather than PROGRAM_DEFAULT.
        cycleToSearchProgramNameByPriorityMapping.put(15, Arrays.asList("NFC_TD_PROGRAM_NAME_JACKET"));//jacket
        cycleToSearchProgramNameByPriorityMapping.put(16, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_TECHNICAL_FABRICS"));
        cycleToSearchProgramNameByPriorityMapping.put(17, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BACKPACKS"));
        cycleToSearchProgramNameByPriorityMapping.put(18, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BED_LINEN"));
        cycleToSearchProgramNameByPriorityMapping.put(19, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DUVET"));
        cycleToSearchProgramNameByPriorityMapping.put(20, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_CURTAINS"));
        cycleToSearchProgramNameByPriorityMapping.put(21, Arrays.asList("DUAL_TD_PROGRAM_DOWNLOAD_DRY_TABLECLOTHS"));

    }

    /**
     * Turns a dry level into a position from 0 to 3. Example: UI level 3 gives STORE through
     * getDryLevelFromUISelectedDryLevel, and STORE gives 1 here, so this numbering and the UI
     * numbering differ for HANG and STORE. PROGRAM_DEFAULT has no entry and yields null.
     */
    public static Map<DryLevel, Integer> dryerIndexSearch = new HashMap<>();

    static {
        dryerIndexSearch.put(DryLevel.IRON, 0);
        dryerIndexSearch.put(DryLevel.STORE, 1);
        dryerIndexSearch.put(DryLevel.HANG, 2);
        dryerIndexSearch.put(DryLevel.BONE, 3);
    }

    /**
     * Maps DUAL_ program names to a number; in most entries that number is a key of
     * fallbackCycleToSearchProgramNameByPriorityMapping. Several names share a number: six map to
     * 24 and four map to 35. A name that is absent gives null.
     */
    public static Map<String, Integer> programNameToConversionIndexMapping = new HashMap<>();

    static {
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_TABLECLOTHS", 27);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DENIM_JEANS", 23);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_CUDDLY_TOYS", 25);
        // Worked chain: cycle 6 lists the BATHROBE name, which maps to 22 here. Fallback key 22
        // then tries XXL_LOAD, BED_AND_BATH and WHITES in that order.
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BATHROBE", 22);
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_ANTI_MITES", 29);

        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BABY", 30);
        // Bed linen shares 22 with bathrobe, so both reach the same fallback list.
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
    }


    /**
     * Keyed from 22 to 35; each list is again in priority order and fixed-size. Many lists end
     * with WHITES or with the same six synthetics-related names, so the earlier names are what set
     * one key apart from another.
     */
    public static Map<Integer, List<String>>fallbackCycleToSearchProgramNameByPriorityMapping = new HashMap<>();

    static {
        // Each list is searched front to back by priority. A program missing from the first names
        // can still match a later, more general name such as WHITES.
        fallbackCycleToSearchProgramNameByPriorityMapping.put(22, Arrays.asList("NFC_TD_PROGRAM_NAME_XXL_LOAD", "NFC_TD_PROGRAM_NAME_BED_AND_BATH",  "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(23, Arrays.asList("NFC_TD_PROGRAM_NAME_JEANS", "NFC_TD_PROGRAM_NAME_DUVET",  "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(24, Arrays.asList("NFC_TD_PROGRAM_NAME_SHIRTS", "NFC_TD_PROGRAM_NAME_SYNTHETICS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(25, Arrays.asList("NFC_TD_PROGRAM_NAME_WOOL", "NFC_TD_PROGRAM_NAME_WOOL_FINISH", "NFC_TD_PROGRAM_NAME_WOOLMARK"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(26, Arrays.asList("NFC_TD_PROGRAM_NAME_TRAINERS", "NFC_TD_PROGRAM_NAME_WHITES"));
        // Tablecloths (conversion index 27) has a single-name list, so WHITES is the only
        // candidate for it.
        fallbackCycleToSearchProgramNameByPriorityMapping.put(27, Arrays.asList("NFC_TD_PROGRAM_NAME_WHITES"));//tablecloths
        fallbackCycleToSearchProgramNameByPriorityMapping.put(28, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(29, Arrays.asList("NFC_TD_PROGRAM_NAME_ANTIALLERGY", "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(30, Arrays.asList("NFC_TD_PROGRAM_NAME_BABY", "NFC_TD_PROGRAM_NAME_SYNTHETICS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI","NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(31, Arrays.asList("NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_XXL", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_WHITES"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(32, Arrays.asList("NFC_TD_PROGRAM_NAME_WATERPROOF_REVITALIZE", "NFC_TD_PROGRAM_NAME_SYNTHETICS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED"));

        // Keys 33, 34 and 35 hold equal but separate lists. Key 33 is reached by the backpacks
        // name, and key 35 by four DUAL_ names in the conversion table.
        fallbackCycleToSearchProgramNameByPriorityMapping.put(33, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(34, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED"));
        fallbackCycleToSearchProgramNameByPriorityMapping.put(35, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS","NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SUPER_EASY_IRON_MISTI", "NFC_TD_PROGRAM_NAME_HYBRID_SYNTHETIC", "NFC_TD_PROGRAM_NAME_HYBRID_SPEED_MIXED", "NFC_TD_PROGRAM_NAME_ECOSPEED_MIXED"));

    }
}
