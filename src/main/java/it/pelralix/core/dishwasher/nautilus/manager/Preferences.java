/*
 * Wraps one private SharedPreferences file as an app-wide singleton with typed getters and setters
 * for dishwasher settings: maintenance toggles, water hardness, cycle counters, notification
 * permission flags, timestamps and a filling-ratio list. Most typed setters write through an
 * Editor, log the change under the "Action" tag and apply asynchronously, while the generic set
 * overloads commit synchronously. Serializable objects such as Statistics go as Gson JSON into the
 * default shared preferences, a separate store from the private file. getInstance needs a Context
 * on its first call; later calls do not use it.
 */
package it.pelralix.core.dishwasher.nautilus.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Preferences {

    /**
     * Key prefix joined to Calendar day constants below to build one reminder key per weekday.
     */
    public static final String WASHER_REMINDER_PREFIX = "WASHER_REMINDER_";
    public static final String WASHER_REMINDER_HOUR = "WASHER_REMINDER_HOUR";
    public static final String WASHER_REMINDER_MINUTE = "WASHER_REMINDER_MINUTE";
    public static final String WASHER_REMINDER_ENABLE = "WASHER_REMINDER_ENABLE";
    public static final String NAUTILUS_TOTAL_CYCLE_LIMESTONE = "NAUTILUS_TOTAL_CYCLE_";
    public static final String NAUTILUS_TOTAL_CYCLE_FILTER = "NAUTILUS_TOTAL_CYCLE_FILTER";
    public static final String LAST_RUNNED_PROGRAM_NAME = "NAUTILUS_LAST_RUNNED_PROGRAM_NAME";
    public static final String WEATHER_FORECAST_LAST_CALL_DATE = "WEATHER_FORECAST_LAST_CALL_DATE";
    public static final String NO_MORE_WEATHER_ADVICE = "NO_MORE_WEATHER_ADVICE";
    public static final String WASHER_LONGITUDE = "WASHER_LONGITUDE";
    public static final String WASHER_LATITUDE = "WASHER_LATITUDE";
    public static final String MAX_TABS_SIZE = "MAX_TABS_SIZE";
    public static final String AVAILABLE_TABS = "AVAILABLE_TABS";

    public static final String EFFECTIVE_DURATION_TIME = "EFFECTIVE_DURATION_TIME_";

    /**
     * The Monday key is the prefix plus the int value of Calendar.MONDAY; the following lines use
     * the same form.
     */
    public final static String WASHER_REMINDER_MONDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.MONDAY);
    public final static String WASHER_REMINDER_TUESDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.TUESDAY);
    public final static String WASHER_REMINDER_WEDNESDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.WEDNESDAY);
    public final static String WASHER_REMINDER_THURSDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.THURSDAY);
    public final static String WASHER_REMINDER_FRIDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.FRIDAY);
    public final static String WASHER_REMINDER_SATURDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.SATURDAY);
    public final static String WASHER_REMINDER_SUNDAY = String.valueOf(Calendar.SUNDAY);


    /**
     * Name of the private file behind prefs; the object helpers further down do not use this file.
     */
    private static final String PREFS_NAME = "PREFS_NAME";
    private static final String AUTOMATIC_CHECKUP = "AUTOMATIC_CHECKUP";
    private static final String CHATBOT_ENABLED = "CHATBOT_ENABLED";
    private static final String CHATBOT_LANGUAGE = "CHATBOT_LANGUAGE";
    private static final String RESET_CHATBOT = "RESET_CHATBOT";
    private static final String FILLING_RATIO = "FILLING_RATIO";
    private static final String LAST_CHECKUP_CYCLE = "LAST_CHECKUP_CYCLE";
    private static final String CAN_NOTIFY_CHECKUP = "CAN_NOTIFY_CHECKUP";
    private static final String CAN_NOTIFY_FILTER_CLEANING = "CAN_NOTIFY_CHECKUP";
    private static final String CAN_NOTIFY_LIMESTONE = "CAN_NOTIFY_LIMESTONE";
    private static final String LAST_LIMESTONE_CYCLE = "LAST_LIMESTONE_CYCLE";
    private static final String COMPLETE_CHECKUP = "COMPLETE_CHECKUP";
    private static final String FILTER_CLEANING = "FILTER_CLEANING";
    private static final String RESISTANCE_CLEANING = "RESISTANCE_CLEANING";
    private static final String END_CYCLE_WARNING = "END_CYCLE_WARNING";
    private static final String SHOW_ZOOM_AGAIN = "SHOW_ZOOM_AGAIN";
    private static final String HARDNESS = "NAUTILUS_HARDNESS";
    private static final String LAST_SELF_CHECKUP = "LAST_SELF_CHECKUP";
    private static final String AUTOMATIC_CYCLE_MODE = "AUTOMATIC_CYCLE_MODE";
    private static final String CHECKUP_END_TIME = "NAUTILIS_CHECKUP_END_TIME";
    private static final String STATISTICS = "NAUTILUS_STATISTICS";

    //Singleton
    private static Preferences instance = null;
    /**
     * Opened once in the constructor; every typed accessor and the generic set/get methods read
     * and write this file.
     */
    private SharedPreferences prefs;

    public static Preferences getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton does not hold on to an
            // Activity passed in by the caller.
            instance = new Preferences(context.getApplicationContext());
        }
        return instance;
    }

    private Preferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /*************************************************************************************************/
    /*                                          AUTOMATIC CHECKUP                                    */
    /*************************************************************************************************/

    public boolean isAutomaticCheckupEnabled() {
        // Defaults to true, so automatic checkup counts as enabled until it is turned off.
        return prefs.getBoolean(AUTOMATIC_CHECKUP, true);
    }

    public void enableAutomaticCheckup(boolean enable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(AUTOMATIC_CHECKUP, enable);
        log(AUTOMATIC_CHECKUP, String.valueOf(enable));
        editor.apply();
    }

    public void setChatbotResettable(boolean resettable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(RESET_CHATBOT, resettable);
        log(RESET_CHATBOT, String.valueOf(resettable));
        editor.apply();
    }

    public int[] getFillingRatio() {
        // An unset value is read as the empty string, which resolveFillingRatio turns into an
        // empty array.
        return resolveFillingRatio(prefs.getString(FILLING_RATIO, ""));
    }

    public int[] resolveFillingRatio(String stringValue) {
        // Splits on commas, drops empty or non-digit pieces and parses the rest in order; for
        // example "30,,x,70" gives {30, 70}. Removal runs backward so the indices of entries not
        // yet visited stay valid.
        List<String> myList = new ArrayList<String>(Arrays.asList(stringValue.split(",")));
        for (int i = myList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(myList.get(i)) || !TextUtils.isDigitsOnly(myList.get(i))) {
                myList.remove(i);
            }
        }
        int ratios[] = new int[myList.size()];
        for (int i = 0; i < myList.size(); i++) {
            // A digit run beyond int range makes parseInt throw NumberFormatException, which is
            // not caught here.
            ratios[i] = Integer.parseInt(myList.get(i));
        }

        return ratios;
    }

    public void setFillingRatio(Context context, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FILLING_RATIO, value);
        log(FILLING_RATIO, value);
        // The raw string is stored as given, while the parsed array is handed to updateStatistics
        // before the edit is applied.
        int[] valueInt = resolveFillingRatio(value);
        updateStatistics(context, valueInt);
        editor.apply();

    }

    public int getHardness() {
        // Hardness is 2 when nothing has been stored.
        return prefs.getInt(HARDNESS, 2);
    }

    public void setHardness(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(HARDNESS, value);
        log(HARDNESS, String.valueOf(value));
        editor.apply();
    }

    public int getLastLimestoneCycles(int defaultValue) {
        return prefs.getInt(LAST_LIMESTONE_CYCLE, defaultValue);
    }

    public void setLastLimestoneCycles(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LAST_LIMESTONE_CYCLE, value);
        log(LAST_LIMESTONE_CYCLE, String.valueOf(value));
        editor.apply();
    }

    public int getLastCheckupCycles(int defaultValue) {
        return prefs.getInt(LAST_CHECKUP_CYCLE, defaultValue);
    }

    public void setLastCheckupCycles(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LAST_CHECKUP_CYCLE, value);
        log(LAST_CHECKUP_CYCLE, String.valueOf(value));
        editor.apply();
    }

    public void setCanNotifyFullCheckup(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Permission flags are stored as int 1 or 0, not as booleans, so they must be read with
        // getInt; the getters treat any value other than 1 as false.
        editor.putInt(CAN_NOTIFY_CHECKUP, value ? 1 : 0);
        log(CAN_NOTIFY_CHECKUP, String.valueOf(value));
        editor.apply();
    }

    public boolean getCanNotifyFullCheckup(boolean defaultValue) {
        // The boolean default is turned into 1 or 0 so that an unset key yields defaultValue.
        return prefs.getInt(CAN_NOTIFY_CHECKUP, defaultValue ? 1 : 0) == 1;
    }

    public void setCanNotifyLimestone(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(CAN_NOTIFY_LIMESTONE, value ? 1 : 0);
        log(CAN_NOTIFY_LIMESTONE, String.valueOf(value));
        editor.apply();
    }

    public boolean getCanNotifyLimestone(boolean defaultValue) {
        return prefs.getInt(CAN_NOTIFY_LIMESTONE, defaultValue ? 1 : 0) == 1;
    }

    public void setCanNotifyFilterCleaning(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(CAN_NOTIFY_CHECKUP, value ? 1 : 0);
        log(CAN_NOTIFY_CHECKUP, String.valueOf(value));
        editor.apply();
    }

    public boolean getCanNotifyFilterCleaning(boolean defaultValue) {
        return prefs.getInt(CAN_NOTIFY_CHECKUP, defaultValue ? 1 : 0) == 1;
    }

    public boolean isCompleteCheckupEnabled() {
        return prefs.getBoolean(COMPLETE_CHECKUP, true);
    }

    public void enableCompleteCheckup(boolean enable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(COMPLETE_CHECKUP, enable);
        log(COMPLETE_CHECKUP, String.valueOf(enable));
        editor.apply();
    }

    public boolean isFilterCleaningEnabled() {
        return prefs.getBoolean(FILTER_CLEANING, true);
    }

    public void enableFilterCleaning(boolean enable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(FILTER_CLEANING, enable);
        log(FILTER_CLEANING, String.valueOf(enable));
        editor.apply();
    }

    public boolean isResistanceCleaningEnabled() {
        return prefs.getBoolean(RESISTANCE_CLEANING, true);
    }

    public void enableResistanceCleaning(boolean enable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(RESISTANCE_CLEANING, enable);
        log(RESISTANCE_CLEANING, String.valueOf(enable));
        editor.apply();
    }

    public boolean isEndCycleWarningEnabled() {
        return prefs.getBoolean(END_CYCLE_WARNING, true);
    }

    public void enableEndCycleWarning(boolean enable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(END_CYCLE_WARNING, enable);
        log(END_CYCLE_WARNING, String.valueOf(enable));
        editor.apply();
    }

    public boolean isZoomInfoShowable() {
        return prefs.getBoolean(SHOW_ZOOM_AGAIN, true);
    }

    public void setZoomInfoShowable(boolean enable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHOW_ZOOM_AGAIN, enable);
        log(SHOW_ZOOM_AGAIN, String.valueOf(enable));
        editor.apply();
    }

    public int getAutomaticCycleMode() {
        return prefs.getInt(AUTOMATIC_CYCLE_MODE, 0);
    }

    public void setAutomaticCycleMode(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(AUTOMATIC_CYCLE_MODE, value);
        log(AUTOMATIC_CYCLE_MODE, String.valueOf(value));
        editor.apply();
    }

    public long getLastSelfCheckUp() {
        long timer = prefs.getLong(LAST_SELF_CHECKUP, 0);
        // A stored 0 means the value was never set: the current time is written and returned, so
        // the first read starts the timer.
        if (timer == 0) {
            timer = (new Date()).getTime();
            setLastSelfCheckUp(timer);
        }
        return timer;
    }

    public void setLastSelfCheckUp(long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(LAST_SELF_CHECKUP, value);
        log(LAST_SELF_CHECKUP, String.valueOf(value));
        editor.apply();
    }

    public long getCheckupEndTime() {
        // An unset end time returns the current time without storing it, so each call gives a new
        // value until setCheckupEndTime runs.
        return prefs.getLong(CHECKUP_END_TIME, Calendar.getInstance().getTimeInMillis());
    }

    public void setCheckupEndTime(long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(CHECKUP_END_TIME, value);
        log(CHECKUP_END_TIME, String.valueOf(value));
        editor.apply();
    }

    public void saveStatistics(Statistics statistics, Context context) {
        this.putObject(context, Preferences.STATISTICS, statistics);
    }

    public Statistics getStatistics(Context context) {
        return this.getObject(context, Preferences.STATISTICS, Statistics.class);
    }

    public void updateStatistics(Context context, int[] fillingRatio) {
        // Loads the stored Statistics and writes it back only when one exists; a missing or
        // malformed record stays absent.
        Statistics statistics = getStatistics(context);
        if (statistics != null) {
            saveStatistics(statistics, context);
        }
    }

    public void setLastRunnedProgramPosition(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(LAST_RUNNED_PROGRAM_NAME, name);
        log(LAST_RUNNED_PROGRAM_NAME, name);
        editor.apply();
    }

    public <T extends Serializable> void putObject(Context ctx, String key, T object) {
        // Serialises with a new Gson into the default shared preferences, not into prefs, so the
        // typed getters of this class never see these entries.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(key, new Gson().toJson(object)).apply();
    }

    public void clearObject(Context ctx, String key) {
        // Storing a null string removes the key in SharedPreferences, so getObject then returns
        // null.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(key, null).apply();
    }

    public <T extends Serializable> T getObject(Context ctx, String key, Class<T> clazz) {
        // A missing key gives a null string, for which Gson returns null, so callers must handle a
        // null result.
        String rawJson = PreferenceManager.getDefaultSharedPreferences(ctx).getString(key, null);
        T object = null;
        try {
            object = new Gson().fromJson(rawJson, clazz);
        } catch (JsonSyntaxException e) {
            // malformed JSON is treated as a missing object
        }
        return object;
    }

    public <T> void setList(String key, List<T> list) {
        Gson gson = new Gson();
        // The list is stored as one JSON string in prefs; reading it back needs the element type,
        // since the JSON alone does not record T.
        String json = gson.toJson(list);

        set(key, json);
    }

    public void set(String key, String value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the calling thread, unlike the apply calls in the
        // typed setters.
        editor.commit();
    }

    public void set(String key, boolean value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void set(String key, int value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String value) {
        // Returns 0 for a missing key; a key that holds a non-int value makes getInt throw
        // ClassCastException.
        return prefs.getInt(value, 0);
    }

    public int getInt(String value, int defaultValue) {
        int result;

        // If the key holds a String, getInt throws and the value is parsed from that string
        // instead; for example a stored "5" returns 5. A non-numeric string then throws
        // NumberFormatException out of this method.
        try {
            result = prefs.getInt(value, defaultValue);

        } catch (Exception e) {
            String resultString = prefs.getString(value, String.valueOf(defaultValue));
            result = Integer.valueOf(resultString);
        }
        return result;
    }

    public boolean getBoolean(String value) {
        return prefs.getBoolean(value, false);
    }

    public String getString(String value) {
        return prefs.getString(value, "");
    }

    public String getString(String value, String defaultValue) {
        return prefs.getString(value, defaultValue);
    }

    private void log(String param, String value) {
        // Every typed setter calls this before applying its edit, writing "KEY changed: value" at
        // debug level.
        Log.d("Action", param + " changed: " + value);
    }

    public String getLastRunProgramName() {
        // Returns the value written by setLastRunnedProgramPosition, or "" when none was saved.
        return prefs.getString(LAST_RUNNED_PROGRAM_NAME, "");
    }

}
