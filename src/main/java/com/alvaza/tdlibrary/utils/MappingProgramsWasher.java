/*
 * Translates a washer program name into a ranked list of tumble dryer program names, in two lookup
 * steps. A static initializer fills both public static maps once, when the class is first loaded;
 * the class has no methods. The first map sends each washer program name string to a small integer
 * conversion index between 0 and 15. The second map sends an index to its candidate dryer program
 * names. A name becomes a candidate list by looking it up in the first map and then looking up the
 * resulting index in the second. A name that is not a key of the first map gets null from the
 * first step.
 */
package com.alvaza.tdlibrary.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Help to convert washer program to tumble dryer program.
 */
public class MappingProgramsWasher {

  /**
   * Public, static and mutable, so every caller reads and writes this one HashMap instance, and
   * changes made at runtime are seen everywhere. Keys must match exactly, including case and
   * prefix; no normalisation is applied before the lookup. Many names share one index, so the
   * mapping is many-to-one. Both the resistant cottons and the cottons prewash entries resolve to
   * index 1, which leads only to the whites dryer program.
   */
  public static Map<String, Integer> programNameToConversionIndexMapping = new HashMap<>();
  /**
   * For each conversion index, the tumble dryer NFC program names to search, in order of priority.
   */
  public static Map<Integer, List<String>> cycleToSearchProgramNameByPriorityMapping = new HashMap<>();

  static {
    // Program conversion initializing
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_RESISTANT_COTTONS", 1);
    // HashMap.put replaces any earlier value for the same key, so repeating a name further down
    // would silently override its index here. Each key in this block appears once.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_COTTONS_PREWASH", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ECOMIX_20", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ACTIVEECO_20", 2);
    // Index 4 has a single candidate, so a synthetics wash resolves directly to the synthetics
    // dryer program, with no alternative.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_SYNTHETICS", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_DAILY_59_MIN", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_RAPID_14_MIN", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_RAPID_44_MIN", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_RINSE", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_DRAIN_SPIN", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_DELICATES", 6);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_JEANS", 5);
    // A worked trace: baby care gives index 8, whose list tries the anti-allergy program, then
    // baby, then whites. The hygiene, anti-allergy and steam baby entries below share this same
    // index.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_BABY_CARE", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_BABY_60", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_WOOL", 7);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_HAND_WASH", 6);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_DARK_COLOURS", 10);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_SPORT", 11);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_SILK", 7);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_HANDWASH_WOOL", 7);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_HANDWASH_SILK", 7);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ALL_IN_ONE_20", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ALL_BABY_60", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ALL_IN_ONE_49_MIN", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ALL_IN_ONE_59_MIN", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_SHIRTS", 9);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_PERFECT_20", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_INTENSIVE_40", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_HYGIENE_60", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_PERFECT_RAPID_59", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_PERFECT_MIX", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ANTIALLERGY", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_WOOL_AND_SILK", 7);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_MIXED_ALL_IN_ONE", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ALL_HYGIENE", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_MIXED", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_MIXED_AND_COLOURED", 2);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_COLOURED_40", 10);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_COLOURED", 10);
    // All easy-iron and active-steam variants collapse to index 12. That index is the only one
    // whose candidate list includes neither whites nor synthetics as a last choice.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_EASY_IRON", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_EASY_IRON_COTTON", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_EASY_IRON_MIXED", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_EASY_IRON_REFRESH", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED", 12);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_BABY_CARE_STEAM", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_SHIRTS_STEAM", 9);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_HYGIENE_STEAM", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_BABY_HYGIENE_60_STEAM", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ALL_HYGIENE_STEAM", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_ALL_DELICATES", 6);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_MIXED_PLUS_EASY_IRON", 2);
    // Index 0 has no entry in the second map, so get(0) on it returns null. Tumbling and
    // maintenance, like the other index-0 names here, therefore end with no dryer program names.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_TUMBLING", 0);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE", 0);
    // Used for downloadable programs
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_REFRESH_14_MIN", 4);
    // Downloadable programs use a different key prefix from the built-in ones, so they need their
    // own entries. The lookup never strips or rewrites a prefix to find a built-in equivalent.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_RAPID_DELICATES_30_MIN", 6);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_TIME_SAVER_COTTON", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_TIME_SAVER_MIXED", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_CHOCOLATE_STAINS", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_WINE_STAINS", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_FRUIT_STAINS", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_BLOODSTAINS", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_PERFECT_WHITE", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_STAINS_REMOVER", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_COLORED_ANTI_STAIN", 10);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_BLEACHING", 0);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_PETS", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DELICATE_ANTIALLERGY", 6);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_ANTI_MITES", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_ANTI_ODOR", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_NEW_CLOTHES", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_CASHMERE", 7);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_LINGERIE", 6);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DELICATE_COLORED", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_SILK", 7);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DARK", 10);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_COLORED", 10);
    // Down jackets share index 15 with the duvet entries. It resolves first to the duvet program,
    // then bed quilt, then whites.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DOWN_JACKETS", 15);
    // Trainers are the only key with index 13. That index tries the shoes program before falling
    // back to whites.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_TRAINERS", 13);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_SKI_SUIT", 0);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_GYM_FIT", 11);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_TECHNICAL_FABRICS", 11);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_TECHNICAL_JACKETS", 11);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_BACKPACKS", 0);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DIVING_SUITS", 0);
    // Bathrobe and bed linen are the only keys with index 14. That index tries the XXL load
    // program, then whites.
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_BATHROBE", 14);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_SWIMSUITS_AND_BIKINIS", 0);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DENIM_JEANS", 5);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_CURTAINS", 0);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DUVET_N_QUILTS", 15);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DELICATE_TABLECLOTHS", 6);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_TABLECLOTHS", 1);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_MATS", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_BED_LINEN", 14);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_SHIRTS", 9);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_MEN_S_TROUSERS", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_PLAYSUITS", 4);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_BABY_SANITIZER", 8);
    programNameToConversionIndexMapping.put("DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_CUDDLY_TOYS", 4);

    // WA_PROG program names
    programNameToConversionIndexMapping.put("WA_PROG_PERFECT_20_MIX_WASH", 2);
    // A third naming family with its own prefix. Some of its names mirror entries above, and each
    // spelling must be listed separately to be found.
    programNameToConversionIndexMapping.put("WA_PROG_INTENSIVE_40", 4);
    programNameToConversionIndexMapping.put("WA_PROG_HYGIENE_60", 8);
    programNameToConversionIndexMapping.put("WA_PROG_PERFECT_RAPID_59_MIN", 2);
    programNameToConversionIndexMapping.put("WA_PROG_RAPID_30_MIN", 4);
    programNameToConversionIndexMapping.put("WA_PROG_RAPID_14_MIN", 4);
    programNameToConversionIndexMapping.put("WA_PROG_BABY", 8);
    programNameToConversionIndexMapping.put("WA_PROG_RINSE", 2);
    programNameToConversionIndexMapping.put("WA_PROG_DRAIN_SPIN", 2);
    programNameToConversionIndexMapping.put("WA_PROG_HAND_SILK", 7);
    programNameToConversionIndexMapping.put("WA_PROG_WOOL", 7);
    programNameToConversionIndexMapping.put("WA_PROG_DELICATES", 6);
    programNameToConversionIndexMapping.put("WA_PROG_MIXED", 4);
    // The only key mapped to index 3. The eco dryer program is tried first, with whites as the
    // fallback.
    programNameToConversionIndexMapping.put("WA_PROG_COTTON", 3);
    programNameToConversionIndexMapping.put("WA_PROG_RESISTANT_COTTON", 1);
    programNameToConversionIndexMapping.put("WA_PROG_TUMBLING", 0);
    programNameToConversionIndexMapping.put("WA_PROG_MAINTENANCE", 0);
    programNameToConversionIndexMapping.put("WA_PROG_ALL_IN_ONE_20", 2);
    programNameToConversionIndexMapping.put("WA_PROG_BABY_60", 8);
    programNameToConversionIndexMapping.put("WA_PROG_ALL_IN_ONE_59_MIN", 2);
    // Shares index 15 with the downloadable duvet and down-jacket entries above.
    programNameToConversionIndexMapping.put("WA_PROG_DUVET", 15);
    programNameToConversionIndexMapping.put("WA_PROG_RAPID_44_MIN", 4);
    programNameToConversionIndexMapping.put("WA_PROG_MIX_E_WASH", 2);
    programNameToConversionIndexMapping.put("WA_PROG_HAND", 7);
    programNameToConversionIndexMapping.put("WA_PROG_SILK", 7);
    programNameToConversionIndexMapping.put("WA_PROG_ECOMIX_20", 2);
    programNameToConversionIndexMapping.put("WA_PROG_DAILY_59", 2);
    programNameToConversionIndexMapping.put("WA_PROG_DARK_COLOURS", 10);
    programNameToConversionIndexMapping.put("WA_PROG_LINGERIE", 6);
    // Ends the washer-name entries. Every index written above is either 0 or a key of the second
    // map filled below.
    programNameToConversionIndexMapping.put("WA_PROG_SHIRTS", 4);

    // add for NFC

    cycleToSearchProgramNameByPriorityMapping.put(1, Arrays.asList("NFC_TD_PROGRAM_NAME_WHITES"));
    // Lists are built with Arrays.asList, which keeps the written order and is fixed in size: set
    // works on them, but add or remove throws UnsupportedOperationException. Index 2 tries
    // all-in-one first, then mix-and-dry, then synthetics.
    cycleToSearchProgramNameByPriorityMapping.put(2, Arrays.asList("NFC_TD_PROGRAM_NAME_ALL_IN_ONE",
      "NFC_TD_PROGRAM_NAME_MIX_AND_DRY", "NFC_TD_PROGRAM_NAME_SYNTHETICS"));
    // Trace for WA_PROG_COTTON: the first map gives 3, and this list yields ECO, then WHITES.
    cycleToSearchProgramNameByPriorityMapping.put(3, Arrays.asList("NFC_TD_PROGRAM_NAME_ECO",
      "NFC_TD_PROGRAM_NAME_WHITES"));
    cycleToSearchProgramNameByPriorityMapping.put(4, Arrays.asList("NFC_TD_PROGRAM_NAME_SYNTHETICS"));
    cycleToSearchProgramNameByPriorityMapping.put(5, Arrays.asList("NFC_TD_PROGRAM_NAME_JEANS",
      "NFC_TD_PROGRAM_NAME_WHITES"));
    cycleToSearchProgramNameByPriorityMapping.put(6, Arrays.asList("NFC_TD_PROGRAM_NAME_DELICATES",
      "NFC_TD_PROGRAM_NAME_SYNTHETICS"));
    // A single candidate with no broader fallback. If the wool name is not what the caller needs,
    // this index offers nothing else.
    cycleToSearchProgramNameByPriorityMapping.put(7, Arrays.asList("NFC_TD_PROGRAM_NAME_WOOL"));
    // Three candidates, ending in whites. Whites also closes the lists for indexes 1, 3, 5, 13, 14
    // and 15.
    cycleToSearchProgramNameByPriorityMapping.put(8, Arrays.asList("NFC_TD_PROGRAM_NAME_ANTIALLERGY",
      "NFC_TD_PROGRAM_NAME_BABY", "NFC_TD_PROGRAM_NAME_WHITES"));
    cycleToSearchProgramNameByPriorityMapping.put(9, Arrays.asList("NFC_TD_PROGRAM_NAME_SHIRTS",
      "NFC_TD_PROGRAM_NAME_SYNTHETICS"));
    // Synthetics closes this list, as it does for indexes 2, 6, 9 and 11. It is also the only
    // candidate for index 4.
    cycleToSearchProgramNameByPriorityMapping.put(10, Arrays.asList("NFC_TD_PROGRAM_NAME_COLOURED",
      "NFC_TD_PROGRAM_NAME_DARKS_AND_COLOURED", "NFC_TD_PROGRAM_NAME_SYNTHETICS"));
    cycleToSearchProgramNameByPriorityMapping.put(11, Arrays.asList("NFC_TD_PROGRAM_NAME_SPORT",
      "NFC_TD_PROGRAM_NAME_OUTDOOR", "NFC_TD_PROGRAM_NAME_SYNTHETICS"));
    // The longest list, with five refresh-style candidates in descending priority. None of them is
    // a whites or synthetics fallback.
    cycleToSearchProgramNameByPriorityMapping.put(12, Arrays.asList("NFC_TD_PROGRAM_NAME_REFRESH",
      "NFC_TD_PROGRAM_NAME_FRESH_12_MIN", "NFC_TD_PROGRAM_NAME_ANTI_ODOURS",
      "NFC_TD_PROGRAM_NAME_PRE_IRON", "NFC_TD_PROGRAM_NAME_RELAX_CREASES"));
    cycleToSearchProgramNameByPriorityMapping.put(13, Arrays.asList("NFC_TD_PROGRAM_NAME_SHOES",
      "NFC_TD_PROGRAM_NAME_WHITES"));
    cycleToSearchProgramNameByPriorityMapping.put(14, Arrays.asList("NFC_TD_PROGRAM_NAME_XXL_LOAD",
      "NFC_TD_PROGRAM_NAME_WHITES"));
    // The last entry; keys run from 1 to 15. Index 0 is never added, so every washer name mapped
    // to 0 above finds no list here.
    cycleToSearchProgramNameByPriorityMapping.put(15, Arrays.asList("NFC_TD_PROGRAM_NAME_DUVET",
      "NFC_TD_PROGRAM_NAME_BED_QUILT", "NFC_TD_PROGRAM_NAME_WHITES"));

  }
}
