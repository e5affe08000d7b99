/*
 * Static logging helpers. Each d or e call drops null input, writes to Android Log and then goes
 * through logMessage. logMessage logs again, records the text in Crashlytics and appends a
 * timestamped line to a per-day file in the app's private storage. Tags in the file are wrapped in
 * brackets and fitted to a width of 16 characters.
 */
package it.pelralix.core.shared.utils;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.DateTimeUtility;

import java.io.FileOutputStream;

/**
 * Wrapper of the Log class.
 * <br> All methods are <b>static</b>; every message is also sent to Crashlytics
 * <br>and appended to a daily log file.
 */
public class CNYLog {

    static final boolean onlyAllowed = true;

    static final String[] disallowed = {"[splash]","[info]","[cache]","[monitor]","[utility]","[appliance]","[connmng]","[user]"};
    static final String[] allowed = {"[command]","[appliance]","[app]","[enrollment]","[statistics]"};


    /** Send a DEBUG log message. */
    public static void d(String tag, String msg, Context app) {
        if (tag == null || msg == null) {
            return;
        }
        Log.d(tag,msg);
        // The file is written through the context from CandyApplication.getAppContext(), not
        // through the app argument.
        logMessage(tag,msg,CandyApplication.getAppContext());
    }

    public static void d(String tag, String msg) {
        if (tag == null || msg == null) {
            return;
        }
        Log.d(tag,msg);
        logMessage(tag,msg,CandyApplication.getAppContext());
    }
    public static void e(String tag, String msg, Context app) {
        if (tag == null || msg == null) {
            return;
        }
        Log.e(tag,msg);
        logMessage(tag,msg,CandyApplication.getAppContext());
    }

    public static void e(String tag, String msg) {
        if (tag == null || msg == null) {
            return;
        }
        Log.e(tag,msg);
        logMessage(tag,msg,CandyApplication.getAppContext());
    }

    /**
     * A null throwable makes the whole call a no-op. The throwable's message goes only to Logcat,
     * while Crashlytics and the file get just msg.
     */
    public static void e(String tag, String msg, Throwable e) {
        if (tag == null || msg == null || e == null) {
            return;
        }
        e.printStackTrace();
        Log.e(tag,msg + " " + e.getLocalizedMessage());
        logMessage(tag,msg,CandyApplication.getAppContext());

    }



    /**
     * Returns silently on any null argument, so callers can pass values that may be unset.
     */
    public static void logMessage(String tag, String msg, Context app) {
        if (tag == null) return;
        if (msg == null) return;
        if (app == null) return;
        Log.d(tag,msg);
        FirebaseCrashlytics.getInstance().log(tag+ " " +msg);

        // The name comes from today's date, so every call on the same day appends to the same
        // "<date>_candy_log.log".
        String fileName = logName(DateTimeUtility.getNowYYYYMMDD());
        String time = DateTimeUtility.getNowHHMMss();

        // The brackets are added before padding, so they count toward the width: "net" becomes
        // "[net]" (5 characters), then gets 11 leading spaces to reach 16.
        if (!tag.startsWith("[")) tag = "[" + tag;
        if (!tag.endsWith("]")) tag = tag + "]";
        // pad or truncate the tag to a fixed width of 16 characters
        if (tag.length() > 16) {
            // Longer tags keep their first 15 characters plus a closing bracket, e.g.
            // "[connectionmanager]" (19) becomes "[connectionmana]".
            tag = tag.substring(0,15) + "]";
        } else if (tag.length() < 16) {
            int diff = 16 - tag.length();
            for (int i = 0;i < diff;i++){
                tag = " " + tag;
            }
        }

        // Each entry is one line of the form time@tag:message.
        String toWrite = time + "@" + tag + ":" + msg + "\n";
        Log.d("messagelib",toWrite);

        try {
            // MODE_APPEND creates the file on first use and adds to it afterwards. Any exception
            // is printed and swallowed, so a failed write never reaches the caller.
            FileOutputStream fos = app.openFileOutput(fileName, app.MODE_APPEND);
            fos.write(toWrite.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callers that read or list the log files can use this to get the same name pattern that
     * logMessage writes.
     */
    public static String logName(String date){
        return date + "_candy_log.log";
    }

}
