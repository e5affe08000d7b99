/*
 * Sets up the app's default Realm database once and builds and parses string keys that join a
 * recipe id, program id and appliance id with "|". The getters split the key with
 * splitOrThrowError and throw a RuntimeException unless it has exactly three parts.
 */
package com.alvaza.tdlibrary.realm;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.regex.Pattern;

public class RealmHelpers {

    private static final String TAG = "com.alvaza.tdlibrary.realm.RealmHelpers";

    private static final String COMPOSED_PRIMARY_KEY_DELIMITER = "|";

    private static boolean isInitialized = false;

    /**
     * Synchronized with the static flag, so concurrent or repeated calls configure Realm only once
     * per process.
     */
    public static synchronized void initializeRealm(Context context) {
        if (!isInitialized) {
            isInitialized = true;
            Realm.init(context);
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .schemaVersion(1)
                    .name("db_td_library.realm")
                    .build();
            Realm.setDefaultConfiguration(config);
            try {
                // Opening an instance here checks the stored schema against version 1 now rather
                // than on first use elsewhere.
                Realm.getInstance(config);
            } catch (RealmMigrationNeededException exception) {
                // Schema changed: drop the stored data and start over
                Realm.deleteRealm(config);
                Realm.getInstance(config);
            }
        }
    }

    /**
     * For example, "r1", "5", "a9" gives "r1|5|a9"; a part that itself contains "|" makes later
     * parsing fail the three-part check.
     */
    public static String makeComposePrimaryKey(final String recipeId, final String programId, final String applianceId) {
        return String.format("%s%s%s%s%s", recipeId, COMPOSED_PRIMARY_KEY_DELIMITER, programId, COMPOSED_PRIMARY_KEY_DELIMITER, applianceId);
    }

    public static String getRecipeIdFromComposedPrimaryKey(String composedPrimaryKey) {
        return splitOrThrowError(composedPrimaryKey, COMPOSED_PRIMARY_KEY_DELIMITER, 3)[0];
    }

    public static DryerProgram getDryerProgramFromComposedPrimaryKey(String composedPrimaryKey) {
        final String idOfProgram = splitOrThrowError(composedPrimaryKey, COMPOSED_PRIMARY_KEY_DELIMITER, 3)[1];

        // An id with no matching program ends in a logged RuntimeException rather than a null
        // result.
        DryerProgram program = DryerProgram.getProgramFromId(idOfProgram);

        if (program == null) {
            String errorMessage = "Could not find a valid DryerProgram for composedPrimaryKey: " + composedPrimaryKey;
            Log.e(TAG, errorMessage);
            throw new RuntimeException(errorMessage);
        }

        return program;
    }

    public static String getApplianceIdFromComposedPrimaryKey(String composedPrimaryKey) {
        return splitOrThrowError(composedPrimaryKey, COMPOSED_PRIMARY_KEY_DELIMITER, 3)[2];
    }

    /**
     * String.split drops trailing empty parts, so "r1|5|" yields two strings and throws, while
     * "r1||a9" yields three with an empty middle.
     */
    private static String[] splitOrThrowError(String stringToSplit, String delimiter, final int shouldBeLength) {
        // The delimiter is taken literally, not as a regular expression
        final String[] strings = stringToSplit.split(Pattern.quote(delimiter));

        if (strings.length != shouldBeLength) {
            String errorMessage = "Please check the following split string: " + stringToSplit;
            Log.e(TAG, errorMessage);
            throw new RuntimeException("There was a problem wih the parameters, please check");
        }

        return strings;
    }
}
