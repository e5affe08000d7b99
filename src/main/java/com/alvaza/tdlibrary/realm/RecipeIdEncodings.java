package com.alvaza.tdlibrary.realm;

import android.util.Log;

import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A recipe id is a 10 digit decimal number written in base 62.
 * The first digit is the value of the DryerProgramUIType.
 * The next two digits are the selector_position in case of Standard/Timed or the ID in case of Extra,
 * and the last 7 digits are the time in minutes counted from the reference date.
 */

public class RecipeIdEncodings {
    private static final String TAG = "com.alvaza.tdlibrary.realm.RecipeIdEncodings";

    // Digits of the base 62 encoding
    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final int BASE_LENGTH = ALPHABET.length();
    // Number of decimal digits of an encoded recipe id
    private static final int NUMBER_OF_DIGITS = 10;

    // Offset in minutes since the epoch which is subtracted from the stored dates
    private static final long REFERENCE_DATE = 25612719L;

    /**
     * This is minute 0 of the encoding, so ids encoded with it carry 0000000 as their time part.
     */
    public static Date referenceDate = getDateFromHoursShiftedDate(0);

    /**
     *  The digitToDec is a mapping from the chars (digits) to numbers example:
     *  0 -> 0
     *  1 -> 1
     *  ...
     *  a -> 10
     *  ...
     *  z -> 35
     *  ...
     *  Z -> 61
     *
     *  The powersTable maps an exponent to the matching power of the base.
     */
    private static Map <Character, Integer> digitToDec = new HashMap<>();
    private static Map <Integer, Integer> powersTable = new HashMap<>();

    static {
        for (int i = 0; i < BASE_LENGTH; i++) {
            digitToDec.put(ALPHABET.charAt(i), i);
        }

        // Only exponents 0 to 9 are tabled, so base64ToDec ignores any digit further left than the
        // tenth from the right.
        for (int i = 0; i < NUMBER_OF_DIGITS; i++) {
            powersTable.put(i, (int)Math.pow(BASE_LENGTH, i));
        }
    }

    /**
     * Converts a non-negative decimal number to its base 62 representation.
     * @param dec
     * @return
     */
    private static String decToBase64(long dec) {
        if(dec == 0) {
            return "0";
        }

        List<Integer> listOfDigits = new LinkedList<>();

        // Digits come out least significant first and are reversed at the end. For example 3843 =
        // 61·62 + 61 gives "ZZ", and 62 gives "10".
        while(dec > 0) {
            long t = dec / BASE_LENGTH;
            listOfDigits.add((int) (dec % BASE_LENGTH));
            dec = t;
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < listOfDigits.size(); i++) {
            Integer num = listOfDigits.get(i);
            sb.append(ALPHABET.charAt(num));
        }

        return sb.reverse().toString();
    }

    /**
     * Converts a base 62 representation back to a decimal number.
     * Unknown characters are skipped.
     *
     * @param base64
     * @return
     */
    private static long base64ToDec(final String base64) {
        long dec = 0;

        if(base64 == null || base64.equals("")) {
            return dec;
        }

        final int base64Length = base64.length();

        for (int i = 0 ; i < base64Length ; i++) {
            Character ch = base64.charAt(i);

            // The rightmost character has exponent 0. An unknown character adds nothing but still
            // takes up a position.
            Integer divider = powersTable.get(base64Length-i-1);
            Integer elementValue = digitToDec.get(ch);

            if(divider != null && elementValue != null) {
                dec += (long) divider * elementValue;
            }
        }

        return dec;
    }

    // A blind Test
    private static void testConversion(final long num) {
        String base64 = decToBase64(num);
        long dec = base64ToDec(base64);

        String output = "T: ";
        output += num;
        output += " ";
        output += base64;
        output += " ";
        output += dec;
        output += " ";
        output += String.valueOf(num == dec);

        Log.d(TAG, output);
    }

    // Minutes since the reference date
    private static long getHoursShiftedDate(Date date) {
        // Integer division drops the seconds, so the round trip keeps only minute precision. Dates
        // before REFERENCE_DATE give negative values.
        return date.getTime() / 1000 / 60 - REFERENCE_DATE;
    }

    /**
     * The argument is a minute count relative to REFERENCE_DATE.
     */
    private static Date getDateFromHoursShiftedDate(long dateInMillis) {
        return new Date((dateInMillis + REFERENCE_DATE)* 60 * 1000);
    }


    // The Encoder which encodes the recipeId
    public static String encodeRecipeId(final DryerProgram program, final DryerProgramUIType programUIType, final Date date) {
        // The decimal form is the type digit, then the program number padded to two digits, then
        // the minutes padded to seven. For example, type 1, program 7 and minute 0 give
        // 1070000000, which is written as 1apBSw. A program number above 99 or minutes above
        // 9999999 make the result longer than ten digits, and the decoders then fall back.
        final String standardPorgramId;
        switch (programUIType) {
            case STANDARD:
                standardPorgramId = program.getSelector_position();
                break;
            case TIMED:
                standardPorgramId = program.getSelector_position();
                break;
            case EXTRA:
                standardPorgramId = program.getId();
                break;
            default:
                standardPorgramId = "";
                break;
        }

        // Type digit, two digit program number and seven digit minutes
        return decToBase64(Utilities.safeParseLong(
                String.format("%s%s%s",
                        programUIType.getValue(),
                        String.format("%02d", Utilities.safeParseInt(standardPorgramId, 0)),
                        String.format("%07d", getHoursShiftedDate(date))
                        ), 0L));
    }

    private static Map <String, DryerProgramUIType> dryerProgramUITypeConversionFromString = new HashMap<>();

    static {
        dryerProgramUITypeConversionFromString.put("1", DryerProgramUIType.STANDARD);
        dryerProgramUITypeConversionFromString.put("2", DryerProgramUIType.TIMED);
        dryerProgramUITypeConversionFromString.put("3", DryerProgramUIType.EXTRA);
    }

    // The Decoder
    public static DryerProgram dryerProgramFromRecipeId(final String recipeId) {
        // Only a value of exactly ten decimal digits is decoded. Anything else, including null or
        // empty ids, which decode to 0, yields the default program.
        String programToConvert = base64ToDec(recipeId) + "";

        if (programToConvert.length() != NUMBER_OF_DIGITS) {
            return DryerProgram.getDefaultProgramByBrandOrFirstValidStandardProgram();
        }

        final String recipeType = "" + programToConvert.charAt(0);
        // parseInt drops the padding, so "07" becomes "7" and matches unpadded selector positions
        // and ids.
        final String number = "" + Integer.parseInt(programToConvert.substring(1,3));

        final DryerProgramUIType uiType = dryerProgramUITypeConversionFromString.get(recipeType);

        switch (uiType) {
            case STANDARD:
                return DryerProgram.getProgramFromSelector(number);
            case TIMED:
                return DryerProgram.getProgramFromSelector(number);
            case EXTRA:
                return DryerProgram.getProgramFromId(number);
        }

        Log.e(TAG, "Could not decode a DryerProgram from RecipeId " + recipeId);
        return DryerProgram.getDefaultProgramByBrandOrFirstValidStandardProgram();
    }

    public static DryerProgramUIType programTypeFromRecipeId(final String recipeId) {
        String programToConvert = base64ToDec(recipeId) + "";

        // Ids of the wrong length are treated as STANDARD.
        if (programToConvert.length() != NUMBER_OF_DIGITS) {
            return DryerProgramUIType.STANDARD;
        }

        final String recipeType = "" + programToConvert.charAt(0);

        return dryerProgramUITypeConversionFromString.get(recipeType);
    }

    public static Date getDateFromRecipeId(final String recipeId) {
        String dateToConvert = base64ToDec(recipeId) + "";

        // Ids of the wrong length give the current time.
        if(dateToConvert.length() != NUMBER_OF_DIGITS) {
            return new Date();
        }

        // The last seven digits are the minutes relative to REFERENCE_DATE.
        final String timeInMins = dateToConvert.substring(3,10);

        return getDateFromHoursShiftedDate(Long.parseLong(timeInMins));
    }

    /**
     * Only logs round-trip results through testConversion. It asserts nothing and never fails on a
     * mismatch.
     */
    public static void runTestCases() {
        final int maxValue = (int) (Math.pow(BASE_LENGTH, NUMBER_OF_DIGITS) - 1);

        // Debuging power values
        Log.d(TAG, "" + powersTable.toString());
        Log.d(TAG, "" + BASE_LENGTH);
        Log.d(TAG, "" + maxValue);
        Log.d(TAG, "" + digitToDec.toString());
        Log.d(TAG, "TEST CASESE");

        // Simple test cases
        testConversion(12313);
        testConversion(maxValue);
        testConversion(0);
        testConversion(9);
        testConversion(10);
        testConversion(3060001289L);
        testConversion(25612719L);

        final Date date = referenceDate;
        final long hoursSh = getHoursShiftedDate(date);
        final Date re_done_date = getDateFromHoursShiftedDate(hoursSh);

        Log.e(TAG, "date: " + date);
        Log.e(TAG, "hoursShiftedDate: " + hoursSh);
        Log.e(TAG, "re_done_date: " + re_done_date);

    }
}
