/*
 * Translates washing program name keys into matching tumble-dryer program name keys. There are two
 * tables: one for built-in programs, with a separate column per brand, and one for downloaded
 * programs. Each search scans its table with case-insensitive matching on the first column and
 * returns the mapped key, or null when nothing matches. The InMap methods simply test that result
 * for null.
 */
package it.pelralix.core.nfc.classes;

public class WMTDSynchInfo {

    /**
     * Each row holds the washer program key, then the dryer key for the default brand, then the
     * dryer key for the brand string checked in searchFlangiaProgram.
     */
    public static String[][] flangiaMap = {{"NFC_PROGRAM_NAME_2D_RESISTANT_COTTONS", "NFC_TD_PROGRAM_NAME_WHITES", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},
            {"NFC_PROGRAM_NAME_2D_COTTONS_PREWASH", "NFC_TD_PROGRAM_NAME_WHITES", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},
            {"NFC_PROGRAM_NAME_2D_ECOMIX_20", "NFC_TD_PROGRAM_NAME_MIX_AND_DRY", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},

            {"NFC_PROGRAM_NAME_2D_COTTONS", "NFC_TD_PROGRAM_NAME_ECO", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},
            {"NFC_PROGRAM_NAME_2D_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_MIX_AND_DRY"},

            {"NFC_PROGRAM_NAME_2D_DAILY_59_MIN", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_WOOL"},

            {"NFC_PROGRAM_NAME_2D_RAPID_14_MIN", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_DELICATES"},
            {"NFC_PROGRAM_NAME_2D_RAPID_30_MIN", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_OUTDOOR"},
            {"NFC_PROGRAM_NAME_2D_RAPID_44_MIN", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_COLOURED"},
            {"NFC_PROGRAM_NAME_2D_RAPID_14_MIN", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},
            {"NFC_PROGRAM_NAME_2D_DRAIN_SPIN", "NFC_TD_PROGRAM_NAME_SYNTHETICS", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},

            {"NFC_PROGRAM_NAME_2D_DELICATES", "NFC_TD_PROGRAM_NAME_DELICATES", "NFC_TD_PROGRAM_NAME_BABY"},
            {"NFC_PROGRAM_NAME_2D_JEANS", "NFC_TD_PROGRAM_NAME_JEANS", "NFC_TD_PROGRAM_NAME_MIX_AND_DRY"},
            {"NFC_PROGRAM_NAME_2D_BABY_CARE", "NFC_TD_PROGRAM_NAME_BABY", "NFC_TD_PROGRAM_NAME_ECO"},

            {"NFC_PROGRAM_NAME_2D_WOOL", "NFC_TD_PROGRAM_NAME_WOOL", "NFC_TD_PROGRAM_NAME_WHITES"},
            {"NFC_PROGRAM_NAME_2D_HAND_WASH", "NFC_TD_PROGRAM_NAME_DELICATES", "NFC_TD_PROGRAM_NAME_WHITES"}};

    /**
     * Each row holds the downloaded washer program key, followed by its dryer program key.
     */
    public static String[][] downloadMap = {{"NFC_PROGRAM_RAPID_DELICATES_30_MIN", "NFC_TD_PROGRAM_NAME_DELICATES"},
            {"NFC_PROGRAM_NAME_TIME_SAVER_COTTON", "NFC_TD_PROGRAM_NAME_WHITES"},
            {"NFC_PROGRAM_NAME_CHOCOLATE_STAINS", "NFC_TD_PROGRAM_NAME_COLOURED"},
            {"NFC_PROGRAM_NAME_COLORED_ANTI_STAIN", "NFC_TD_PROGRAM_NAME_COLOURED"},
            {"NFC_PROGRAM_NAME_BLEACHING", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},
            {"NFC_PROGRAM_NAME_ANTI_ODOR", "NFC_TD_PROGRAM_NAME_BABY"},
            {"NFC_PROGRAM_NAME_NEW_CLOTHES", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},
            {"NFC_PROGRAM_NAME_LINGERIE", "NFC_TD_PROGRAM_NAME_DELICATES"},
            {"NFC_PROGRAM_NAME_DARK", "NFC_TD_PROGRAM_NAME_COLOURED"},
            {"NFC_PROGRAM_NAME_DUVET_N_QUILTS", "NFC_TD_PROGRAM_NAME_DUVET"},
            {"NFC_PROGRAM_NAME_GYM_FIT", "NFC_TD_PROGRAM_NAME_OUTDOOR"},
            {"NFC_PROGRAM_NAME_BATHROBE", "NFC_TD_PROGRAM_NAME_WHITES"},
            {"NFC_PROGRAM_NAME_DENIM_JEANS", "NFC_TD_PROGRAM_NAME_JEANS"},
            {"NFC_PROGRAM_NAME_CURTAINS", "NFC_TD_PROGRAM_NAME_DELICATES"},
            {"NFC_PROGRAM_NAME_TABLECLOTHS", "NFC_TD_PROGRAM_NAME_WHITES"},
            {"NFC_PROGRAM_NAME_BED_LINEN", "NFC_TD_PROGRAM_NAME_WHITES"},
            {"NFC_PROGRAM_NAME_SHIRTS", "NFC_TD_PROGRAM_NAME_SHIRTS"},
            {"NFC_PROGRAM_NAME_MEN_S_TROUSERS", "NFC_TD_PROGRAM_NAME_SYNTHETICS"},
            {"NFC_PROGRAM_NAME_BABY_SANITIZER", "NFC_TD_PROGRAM_NAME_BABY"},
            {"NFC_PROGRAM_NAME_CUDDLY_TOYS", "NFC_TD_PROGRAM_NAME_SYNTHETICS"}};

    /**
     * Every mapped value is a non-null literal, so this returns true exactly when a row's first
     * column matches pro.
     */
    public static boolean flangiaProgramInMap(final String pro, final String brand) {
        return searchFlangiaProgram(pro, brand) != null;
    }

    /**
     * A null pro returns null, but a null brand throws a NullPointerException at the brand
     * comparison.
     */
    public static String searchFlangiaProgram(final String pro, final String brand) {

        if (pro == null)
            return null;

        // Column 2 is used only when brand equals the compared literal, ignoring case, and every
        // other brand reads column 1. For example, "nfc_program_name_2d_cottons" gives
        // NFC_TD_PROGRAM_NAME_SYNTHETICS for that brand and NFC_TD_PROGRAM_NAME_ECO otherwise.
        int index = 1;
        if (brand.equalsIgnoreCase("hoover"))
            index = 2;

        // The first matching row wins, so for a key listed twice only the earlier row is ever
        // used.
        for (int i = 0; i < flangiaMap.length; i++) {
            final String[] section = flangiaMap[i];
            if (section[0].equalsIgnoreCase(pro)) {
                return section[index];
            }
        }

        return null;
    }

    public static boolean downloadProgramInMap(final String pro) {
        return searchDownloadProgram(pro) != null;
    }

    /**
     * Uses the same case-insensitive first-match scan. For example, "NFC_PROGRAM_NAME_DARK"
     * returns NFC_TD_PROGRAM_NAME_COLOURED.
     */
    public static String searchDownloadProgram(final String pro) {

        if (pro == null)
            return null;

        for (int i = 0; i < downloadMap.length; i++) {
            String[] section = downloadMap[i];
            if (section[0].equalsIgnoreCase(pro)) {
                return section[1];
            }
        }

        return null;
    }
}
