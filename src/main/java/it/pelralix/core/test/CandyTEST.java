/*
 * Logs at error level the step images that CandyWasherInterfaceTypeManager returns for each given
 * interface, under two fixed series names with the "dual" argument. Each interface gets one
 * tab-separated line, and start and end banners frame the output.
 */
package it.pelralix.core.test;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.managers.CandyWasherInterfaceTypeManager;

public class CandyTEST {

    private static final String TAG = "CandyTEST";

    /**
     * The first argument is never used; both overloads log only the interface type and the result.
     */
    private static void printResult(String candiseseries, String interfaceType, String[] result) {
        Log.e(TAG, String.format("%s;\t%s", interfaceType, flat(result)));
    }

    private static void printResult(String candiseseries, String interfaceType, String result) {
        Log.e(TAG, String.format("%s;\t%s", interfaceType, result));
    }

    /**
     * Joins the elements inside brackets with " | ". For example, {"a","b"} gives "[a | b]" and an
     * empty array gives "[]".
     */
    private static String flat(String[] strings) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");

        for (int i=0;i<strings.length; i++) {
            builder.append(strings[i]);

            if (i<(strings.length-1)) {
                builder.append(" | ");
            }
        }

        builder.append("]");
        return builder.toString();
    }



    public static void testInterfaceManager(String[] intefaces, Context context) {

        Log.e(TAG, "\n\n\n====== START TEST ======\n");

        String[] series = new String[] {"candy_simplyfi", "hoover_wizard"};

        for (String candiseries : series) {
            Log.e(TAG, "" + candiseries);
            Log.e(TAG, "==========================================");
            for (String interfac : intefaces) {
                printResult("getStepsImages", interfac, CandyWasherInterfaceTypeManager.getStepsImages(candiseries, interfac, "dual", context));
            }
        }

        Log.e(TAG, "====== END TEST ======\n\n\n");

    }

}
