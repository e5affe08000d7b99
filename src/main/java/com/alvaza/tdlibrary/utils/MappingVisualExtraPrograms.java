/*
 * Assigns each of 24 download dry program names to one of two menu keys,
 * DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE (9 names) or
 * DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE (15 names), through one map that the static
 * initializer fills on first use of the class. Its key set matches that of
 * MappingProgramsDownload.programNameToConversionIndexMapping, so a name added to only one of the
 * two makes get return null in the other.
 */
package com.alvaza.tdlibrary.utils;

import java.util.HashMap;
import java.util.Map;

public class MappingVisualExtraPrograms {
    /**
     * Shares its field name with the Integer-valued map in MappingProgramsDownload but holds
     * String values, so references must name the class. The map is public, static and mutable: a
     * put at runtime changes the menu for every reader, and an unlisted name returns null.
     */
    public static Map<String, String> programNameToConversionIndexMapping = new HashMap<>();

    // Initialize the mapping static
    static {
        // Menu choice does not follow the index from MappingProgramsDownload: SHIRTS and CURTAINS
        // both have index 24, yet SHIRTS goes to special care and CURTAINS to home care.
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_TABLECLOTHS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DENIM_JEANS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_CUDDLY_TOYS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BATHROBE", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_ANTI_MITES", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");

        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BABY", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BED_LINEN", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_COTTON", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_SHIRTS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_GYM_FIT", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_LINGERIE", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_CURTAINS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATES_ANTIALLERGY", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");

        // Blank lines only group the entries. HashMap iteration does not keep insertion order, so
        // a menu list built by iterating this map needs its own sort.
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_TECHNICAL_FABRICS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_SWIMSUITS_AND_BIKINIS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DELICATE_TABLECLOTHS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_PLAYSUITS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_EASY_IRON_SYNTHETICS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_BACKPACKS", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_AIR_REFRESH", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_WARM_EMBRACE", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DEHUMIDIFIER", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");

        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_REGENERATES_WATERPROOF", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_SPECIAL_CARE");
        programNameToConversionIndexMapping.put("DUAL_TD_PROGRAM_DOWNLOAD_DRY_DUVET", "DUAL_TD_PROGRAMS_DOWNLOAD_MENU_HOME_CARE");

     }
}
