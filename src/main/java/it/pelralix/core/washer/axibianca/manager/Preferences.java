/*
 * Stores the washer app's settings, counters and flags in a private SharedPreferences file,
 * reached through a single shared instance from getInstance. Most setters open an editor, write
 * one key, log it through log and then apply, so the write finishes in the background. Getters
 * read one key and fall back to a fixed default when it is absent. The countdown methods decrement
 * and store on every call, so each call changes the stored state. The generic set overloads commit
 * synchronously, while putObject, getObject and clearObject use the context's default shared
 * preferences, a different store from the one every other method reads.
 */
package it.pelralix.core.washer.axibianca.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Preferences {

    //region consts
    private static final String PREFS_NAME = "PREFS_NAME";

    /**
     * Public so callers can pass it to the generic set and get methods, since no dedicated
     * accessor for it is shown.
     */
    public static final String ONBOARDING_VERSION = "onboarding.washer.version";

    public static final String NFC_WASHER_ONBOARDING_SHOWN = "NFC_WASHER_ONBOARDING_SHOWN";

    private static final String RESISTANCE_CLEANING = "RESISTANCE_CLEANING";
    private static final String FILTER_CLEANING = "FILTER_CLEANING";
    private static final String COMPLETE_CHECKUP = "COMPLETE_CHECKUP";
    private static final String CHATBOT_ENABLED = "CHATBOT_ENABLED";
    private static final String AUTOMATIC_CHECKUP = "AUTOMATIC_CHECKUP";
    private static final String HAS_VIEWED_TUTORIAL = "HAS_VIEWED_TUTORIAL";

    private static final String RUNNING_PROGRAM_MAX_DURATION = "RUNNING_PROGRAM_MAX_DURATION";

    private static final String STATISTICS = "STATISTICS";

    private static final String SHOW_ZOOM_AGAIN = "SHOW_ZOOM_AGAIN";
    private static final String RESET_CHATBOT = "RESET_CHATBOT";

    private static final String AUTODOSE_DETERGENT = "AUTODOSE_DETERGENT";
    private static final String AUTODOSE_SOFTENER = "AUTODOSE_SOFTENER";

    private static final String HARDNESS = "HARDNESS";

    private static final String ECO_INDEX = "ECO_INDEX";
    private static final String DG_HON_VERSION = "DG_HON_VERSION_";
    private static final String DG_HON_DATE = "DG_HON_DATE";
    private static final String DG_KEY = "_DG_KEY";

    private static final String ECO_INDEX_PROGRAM = "ECO_INDEX_PROGRAM";



    private static final String CHATBOT_LANGUAGE = "CHATBOT_LANGUAGE";
    /**
     * Public key meant for the generic set(String, String) and getString methods.
     */
    public static final String LAST_RUNNED_PROGRAM_NAME = "AXIBIANCA_LAST_RUNNED_PROGRAM_NAME";

    private static final String END_CYCLE_WARNING = "END_CYCLE_WARNING";

    private static final String CAN_NOTIFY_CHECKUP = "CAN_NOTIFY_CHECKUP";
    private static final String CAN_NOTIFY_LIMESTONE = "CAN_NOTIFY_LIMESTONE";
    private static final String CAN_NOTIFY_FILTER_CLEANING = "CAN_NOTIFY_CHECKUP";

    private static final String LAST_FILTER_CYCLE = "LAST_FILTER_CYCLE";
    private static final String LAST_LIMESTONE_CYCLE = "LAST_LIMESTONE_CYCLE";
    private static final String LAST_CHECKUP_CYCLE = "LAST_CHECKUP_CYCLE";


    private static final String LAST_SELF_CHECKUP = "LAST_SELF_CHECKUP";

    private static final String AUTOMATIC_CYCLE_MODE = "AUTOMATIC_CYCLE_MODE";


    private static final String CHECKUP_END_TIME = "CHECKUP_END_TIME";

    public static final String WEATHER_FORECAST_LAST_CALL_DATE = "WEATHER_FORECAST_LAST_CALL_DATE";

    /**
     * Default for the onboarding countdown when nothing is stored, so the first
     * getOnboardingByOpening call returns 2.
     */
    private static final int ONBOARDING_OPENING_COUNDOWN_INIT = 3;
    public static final String ONBOARDING_OPENING_COUNDOWN = "AXIBIANCA_ONBOARDING_OPENING_COUNDOWN";

    /**
     * The INIT values are the defaults the rating countdowns read when nothing is stored. The
     * LATER and NO values are written back by initRateForLater and initRateForNo to restart both
     * countdowns.
     */
    private static final int TUTORIAL_OPENING_COUNTDOWN_INIT = 5;
    private static final int TUTORIAL_OPENING_COUNTDOWN_LATER = 3;
    private static final int TUTORIAL_OPENING_COUNTDOWN_NO = 10;
    private static final int TUTORIAL_STARTING_COUNTDOWN_INIT = 2;
    private static final int TUTORIAL_STARTING_COUNTDOWN_LATER = 1;
    private static final int TUTORIAL_STARTING_COUNTDOWN_NO = 3;
    public static final String RATING_OPENING_COUNDOWN = "AXIBIANCA_RATING_OPENING_COUNDOWN";
    public static final String RATING_START_COUNDOWN = "AXIBIANCA_RATING_START_COUNDOWN";
    public static final String RATING_OFF = "AXIBIANCA_RATING_OFF";

    private static final String RECIPE_APP_PREFERENCE = "RECIPE_APP_PREFERENCE";
    public static final String NO_MORE_WEATHER_ADVICE = "NO_MORE_WEATHER_ADVICE";

    public static final String TUTORIAL = "AXIBIANCA_TUTORIAL";

    //endregion consts


    public static final String WASHER_REMINDER_ENABLE = "WASHER_REMINDER_ENABLE";
    public static final String WASHER_REMINDER_HOUR = "WASHER_REMINDER_HOUR";
    public static final String WASHER_REMINDER_MINUTE = "WASHER_REMINDER_MINUTE";
    public static final String WASHER_REMINDER_PREFIX = "WASHER_REMINDER_";
    /**
     * Each weekday key joins the prefix to the Calendar day number; Calendar.MONDAY is 2, so this
     * key is "WASHER_REMINDER_2".
     */
    public static final String WASHER_REMINDER_MONDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.MONDAY);
    public static final String WASHER_REMINDER_TUESDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.TUESDAY);
    public static final String WASHER_REMINDER_WEDNESDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.WEDNESDAY);
    public static final String WASHER_REMINDER_THURSDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.THURSDAY);
    public static final String WASHER_REMINDER_FRIDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.FRIDAY);
    public static final String WASHER_REMINDER_SATURDAY = WASHER_REMINDER_PREFIX + String.valueOf(Calendar.SATURDAY);
    public static final String WASHER_REMINDER_SUNDAY = String.valueOf(Calendar.SUNDAY);

    //region fields
    private SharedPreferences prefs;
    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static Preferences instance = null;
    //endregion fields

    //region initializations

    /**
     * Singleton
     */
    public static Preferences getInstance(Context context) {
        // The application context is kept so the instance does not hold on to an Activity. Once
        // the instance exists, later calls ignore their context argument.
        if (instance == null)
            instance = new Preferences(context.getApplicationContext());

        return instance;
    }

    /**
     * Private constructor
     */
    @SuppressLint("CommitPrefEdits")
    private Preferences(Context context) {
        // Every accessor except the object helpers reads and writes this one file, which only this
        // app can open.
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
    //endregion initializations

    //region specific preferences get/set



    public int getOnboardingByOpening(){
        // Reads the stored count, or 3 if there is none, subtracts one, then stores and returns
        // the result. Successive calls from a fresh install return 2, 1, 0, -1 and so on, with no
        // lower bound.
        SharedPreferences.Editor e = prefs.edit();
        int val = prefs.getInt(ONBOARDING_OPENING_COUNDOWN, ONBOARDING_OPENING_COUNDOWN_INIT) - 1;
        e.putInt(ONBOARDING_OPENING_COUNDOWN, val);
        log(ONBOARDING_OPENING_COUNDOWN, String.valueOf(val));
        e.apply();
        return val;
    }

    /**
     * Same decrement as the onboarding countdown, but the default is
     * TUTORIAL_OPENING_COUNTDOWN_INIT (5), so the first call returns 4.
     */
    public int updateRatingByOpening(){
        SharedPreferences.Editor e = prefs.edit();
        int val = prefs.getInt(RATING_OPENING_COUNDOWN, TUTORIAL_OPENING_COUNTDOWN_INIT) - 1;
        e.putInt(RATING_OPENING_COUNDOWN, val);
        log(RATING_OPENING_COUNDOWN, String.valueOf(val));
        e.apply();
        return val;
    }

    /**
     * Default is 2, so from a fresh state the calls return 1 and then 0, the value
     * getRatingByStart looks for.
     */
    public int updateRatingByStart(){
        SharedPreferences.Editor e = prefs.edit();
        int val = prefs.getInt(RATING_START_COUNDOWN, TUTORIAL_STARTING_COUNTDOWN_INIT) - 1;
        e.putInt(RATING_START_COUNDOWN, val);
        log(RATING_START_COUNDOWN, String.valueOf(val));
        e.apply();
        return val;
    }

    /**
     * True only when the start countdown is exactly 0. An absent key reads as 2 and gives false,
     * and a countdown driven below zero also gives false.
     */
    public boolean getRatingByStart(){
        int val = prefs.getInt(RATING_START_COUNDOWN, TUTORIAL_STARTING_COUNTDOWN_INIT);
        return val == 0;
    }


    /**
     * Defaults to true, so the tutorial counts as wanted until setTutorial(false) is stored.
     */
    public boolean getTutorial(){
        return prefs.getBoolean(TUTORIAL, true);
    }

    public void setTutorial(Boolean show){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(TUTORIAL, show);
        log(TUTORIAL, String.valueOf(show));
        e.apply();
    }


    /**
     * The Integer is unboxed for putInt, so passing null throws a NullPointerException before
     * anything is written.
     */
    public void setRecipeAppPreference(Integer i){
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(RECIPE_APP_PREFERENCE, i);
        log(RECIPE_APP_PREFERENCE, String.valueOf(i));
        e.apply();
    }

    /**
     * Returns true once setRatingOff has run; false until then.
     */
    public boolean getRatingState(){
        return prefs.getBoolean(RATING_OFF, false);
    }

    public void setRatingOff(){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(RATING_OFF, true);
        log(RESET_CHATBOT, String.valueOf(true));
        e.apply();
    }

    /**
     * Both countdowns go into one editor and a single apply, so they are stored together.
     */
    private void initRate(int rate_opening, int rate_statring){
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(RATING_OPENING_COUNDOWN, rate_opening);
        log(RATING_OPENING_COUNDOWN, String.valueOf(true));
        e.putInt(RATING_START_COUNDOWN, rate_statring);
        log(RATING_START_COUNDOWN, String.valueOf(true));
        e.apply();
    }

    /**
     * Restarts the rating countdowns at 3 openings and 1 start.
     */
    public void initRateForLater(){
        initRate(TUTORIAL_OPENING_COUNTDOWN_LATER, TUTORIAL_STARTING_COUNTDOWN_LATER);
    }

    /**
     * Restarts the rating countdowns at 10 openings and 3 starts, a longer wait than
     * initRateForLater.
     */
    public void initRateForNo(){
        initRate(TUTORIAL_OPENING_COUNTDOWN_NO, TUTORIAL_STARTING_COUNTDOWN_NO);
    }

    public boolean isAutomaticCheckupEnabled() {
        return prefs.getBoolean(AUTOMATIC_CHECKUP, true);
    }

    public void enableAutomaticCheckup(boolean enabled) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(AUTOMATIC_CHECKUP, enabled);
        log(AUTOMATIC_CHECKUP, String.valueOf(enabled));
        e.apply();
    }

    /**
     * Returns 2 when no hardness has been stored.
     */
    public int getHardness() {
        return prefs.getInt(HARDNESS, 2);
    }

    public void setHardness(int hardness) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(HARDNESS, hardness);
        log(HARDNESS, String.valueOf(hardness));
        e.apply();
    }

    public boolean isAutodoseDetergent() {
        return prefs.getBoolean(AUTODOSE_DETERGENT, false);
    }

    public void setAutodoseDetergent(boolean autodose) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(AUTODOSE_DETERGENT, autodose);
        log(AUTODOSE_DETERGENT, String.valueOf(autodose));
        e.apply();
    }

    public boolean isAutodoseSoftener() {
        return prefs.getBoolean(AUTODOSE_SOFTENER, false);
    }

    public void setAutodoseSoftener(boolean autodose) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(AUTODOSE_SOFTENER, autodose);
        log(AUTODOSE_SOFTENER, String.valueOf(autodose));
        e.apply();
    }

    public void setLastFilterCycles(int lastFilterCycle){
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(LAST_FILTER_CYCLE,lastFilterCycle);
        log(LAST_FILTER_CYCLE, String.valueOf(lastFilterCycle));
        e.apply();
    }

    /**
     * The caller supplies the fallback value, which is returned only when the key has never been
     * written.
     */
    public int getLastFilterCycles(int cycles){
        return prefs.getInt(LAST_FILTER_CYCLE, cycles);
    }

    public int getLastLimestoneCycles(int cycles){
        return prefs.getInt(LAST_LIMESTONE_CYCLE, cycles);
    }

    public void setLastLimestoneCycles(int lastLimestoneCycle){
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(LAST_LIMESTONE_CYCLE,lastLimestoneCycle);
        log(LAST_LIMESTONE_CYCLE, String.valueOf(lastLimestoneCycle));
        e.apply();
    }

    public int getLastCheckupCycles(int cycles){
        return prefs.getInt(LAST_CHECKUP_CYCLE, cycles);
    }

    public void setLastCheckupCycles(int lastCheckupCycles){
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(LAST_CHECKUP_CYCLE, lastCheckupCycles);
        log(LAST_CHECKUP_CYCLE, String.valueOf(lastCheckupCycles));
        e.apply();
    }

    /**
     * The flag is stored as the int 1 or 0 rather than as a boolean. The matching getter tests for
     * == 1, so any other stored int reads as false.
     */
    public void setCanNotifyFullCheckup(boolean canNotify) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(CAN_NOTIFY_CHECKUP, canNotify ? 1 : 0);
        log(CAN_NOTIFY_CHECKUP, String.valueOf(canNotify));
        e.apply();
    }

    /**
     * The boolean argument is the default: it becomes 1 or 0 when the key is absent and is then
     * compared with 1.
     */
    public boolean getCanNotifyFullCheckup(boolean cycles){
        return prefs.getInt(CAN_NOTIFY_CHECKUP, (cycles ? 1 : 0)) == 1;
    }

    public void setCanNotifyLimestone(boolean canNotify) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(CAN_NOTIFY_LIMESTONE, canNotify ? 1 : 0);
        log(CAN_NOTIFY_LIMESTONE, String.valueOf(canNotify));
        e.apply();
    }

    public boolean getCanNotifyLimestone(boolean cycles){
        return prefs.getInt(CAN_NOTIFY_LIMESTONE, (cycles ? 1 : 0)) == 1;
    }

    public void setCanNotifyFilterCleaning(boolean canNotify) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(CAN_NOTIFY_CHECKUP, canNotify ? 1 : 0);
        log(CAN_NOTIFY_CHECKUP, String.valueOf(canNotify));
        e.apply();
    }

    public boolean getCanNotifyFilterCleaning(boolean cycles){
        return prefs.getInt(CAN_NOTIFY_CHECKUP, (cycles ? 1 : 0)) == 1;
    }

    public boolean isCompleteCheckupEnabled() {
        return prefs.getBoolean(COMPLETE_CHECKUP, true);
    }

    public void enableCompleteCheckup(boolean enabled){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(COMPLETE_CHECKUP, enabled);
        log(COMPLETE_CHECKUP, String.valueOf(enabled));
        e.apply();
    }

    public boolean isFilterCleaningEnabled() {
        return prefs.getBoolean(FILTER_CLEANING, true);
    }

    public void enableFilterCleaning(boolean enabled){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(FILTER_CLEANING, enabled);
        log(FILTER_CLEANING, String.valueOf(enabled));
        e.apply();
    }

    public boolean isResistanceCleaningEnabled() {
        return prefs.getBoolean(RESISTANCE_CLEANING, true);
    }

    public void enableResistanceCleaning(boolean enabled){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(RESISTANCE_CLEANING, enabled);
        log(RESISTANCE_CLEANING, String.valueOf(enabled));
        e.apply();
    }

    public boolean isEndCycleWarningEnabled(){
        return prefs.getBoolean(END_CYCLE_WARNING, true);
    }

    public void enableEndCycleWarning(boolean enabled){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(END_CYCLE_WARNING, enabled);
        log(END_CYCLE_WARNING, String.valueOf(enabled));
        e.apply();
    }

    /**
     * Returns 0 when no mode has been stored.
     */
    public int getAutomaticCycleMode(){

        return prefs.getInt(AUTOMATIC_CYCLE_MODE, 0);

    }

    public void setAutomaticCycleMode(int mode){

        SharedPreferences.Editor e = prefs.edit();
        e.putInt(AUTOMATIC_CYCLE_MODE, mode);
        log(AUTOMATIC_CYCLE_MODE, String.valueOf(mode));
        e.apply();

    }

    /**
     * When the key is absent or holds 0, the current time in milliseconds from Date.getTime is
     * stored and returned. Later calls therefore return the time of that first read until
     * setLastSelfCheckUp replaces it.
     */
    public long getLastSelfCheckUp(){
        long res = prefs.getLong(LAST_SELF_CHECKUP, 0);
        if (res==0){
            res = new Date().getTime();
            setLastSelfCheckUp(res);
        }
        return  res;
    }

    /**
     * Values passed in by getLastSelfCheckUp are epoch milliseconds, whatever the parameter name
     * says.
     */
    public void setLastSelfCheckUp(long date_in_sec){
        SharedPreferences.Editor e = prefs.edit();
        e.putLong(LAST_SELF_CHECKUP, date_in_sec);
        log(LAST_SELF_CHECKUP, String.valueOf(date_in_sec));
        e.apply();
    }

    /**
     * -1 marks that no eco index has been stored yet.
     */
    public int getEcoIndex() {
        return prefs.getInt(ECO_INDEX, -1);
    }

    public void setEcoIndex(int ecoIndex) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(ECO_INDEX, ecoIndex);
        log(ECO_INDEX, String.valueOf(ecoIndex));
        e.apply();
    }

    /**
     * The caller supplies the key, and the result is an empty string when it is missing.
     */
    public String getDGStringVersion(String dg_key) {
        return prefs.getString(dg_key, "");
    }

    /**
     * Takes the value first and the key second, the reverse of set(String, String).
     */
    public void setDGStringVersion(String dgList, String dg_key) {
        SharedPreferences.Editor e = prefs.edit();
        e.putString(dg_key, dgList);
        log(dg_key, String.valueOf(dgList));
        e.apply();
    }

    public String getDGDateString() {
        return prefs.getString(DG_HON_DATE, "");
    }

    public void setDGDateString(String dateString) {
        SharedPreferences.Editor e = prefs.edit();
        e.putString(DG_HON_DATE, dateString);
        log(DG_HON_DATE, String.valueOf(dateString));
        e.apply();
    }

    /**
     * -1 marks that no eco index program has been stored.
     */
    public int getEcoIndexProgram(){
        return prefs.getInt(ECO_INDEX_PROGRAM, -1);
    }

    public void setEcoIndexProgram(int ecoIndex){
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(ECO_INDEX_PROGRAM, ecoIndex);
        log(ECO_INDEX_PROGRAM, String.valueOf(ecoIndex));
        e.apply();
    }

    public boolean hasViewedTutorial(){
        return prefs.getBoolean(HAS_VIEWED_TUTORIAL, false);
    }

    public void setHasViewedTutorial(boolean hasViewedTutorial){
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(HAS_VIEWED_TUTORIAL, hasViewedTutorial);
        log(HAS_VIEWED_TUTORIAL, String.valueOf(hasViewedTutorial));
        e.apply();
    }
    //endregion specific preferences get/set

    //region common methods

    /**
     * For serializable objects
     */
    public <T extends Serializable> void putObject(Context context, String key, T object) {
        // Writes the object as a Gson JSON string into the context's default shared preferences,
        // not into the prefs field. Only getObject, which reads that same store, can get it back.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, new Gson().toJson(object)).apply();
    }

    public void clearObject(Context context, String key) {
        // Under the SharedPreferences.Editor contract, putting null removes the key, so a later
        // getObject returns null.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, null).apply();
    }

    /**
     * For serializable objects
     */
    public <T extends Serializable> T getObject(Context context, String key, Class<T> clazz) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key gives a null json string, and Gson's fromJson returns null for it.
        String json = prefs.getString(key, null);
        T value = null;

        try {
            // Malformed JSON is caught and leaves value null, so callers get null for both a
            // missing key and an unreadable value.
            value = new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
        }

        return value;
    }

    public <T> void setList(String key, List<T> list) {
        // Stores the list as JSON text through the synchronous string setter in the private file.
        // No reader here parses it back, so callers fetch it with getString and deserialize it
        // themselves.
        this.set(key, new Gson().toJson(list));
    }

    /**
     * For strings
     */
    public void set(String key, String value) {
        // commit writes synchronously and blocks the calling thread, unlike the apply calls
        // elsewhere. Its success result is ignored.
        SharedPreferences.Editor e = this.prefs.edit();
        e.putString(key, value);
        e.commit();
    }

    /**
     * For booleans
     */
    public void set(String key, boolean value) {
        SharedPreferences.Editor e = this.prefs.edit();
        e.putBoolean(key, value);
        e.commit();
    }

    /**
     * For ints
     */
    public void set(String key, int value) {
        SharedPreferences.Editor e = this.prefs.edit();
        e.putInt(key, value);
        e.commit();
    }

    /**
     * Returns 0 when the key is missing, so a missing key cannot be told apart from a stored 0.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * Returns false when the key is missing.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Returns an empty string when the key is missing; the overload below lets the caller pick
     * another fallback.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defaultValue){
        return prefs.getString(key, defaultValue);
    }
    //endregion common methods

    //region logger
    /**
     * Logs a variable setting
     */
    private void log(String key, String value) {
        // Debug-level output under the tag "Action", in the form "<key> changed: <value>".
        Log.d("Action", key + " changed: " + value);
    }
    //endregion logger
}
