/*
 * Gives callers static v, d, i, w, e and wtf entry points shaped like those of android.util.Log,
 * with and without a throwable; a private helper holds a chunked write to Log.println.
 */
package com.example.wclibrary.utils;

import android.util.Log;

/**
 * Logging facade with the same methods as android.util.Log; the public methods write nothing.
 */
public class DLog {

    //the max number of characters passed to a single Log.println call
    private final static int BUFFER_LIMIT = 10000;

    public static void v(String tag, String msg) {
    }
    public static void d(String tag, String msg) {
    }
    public static void i(String tag, String msg) {
    }
    public static void w(String tag, String msg) {
    }
    public static void e(String tag, String msg) {
    }
    public static void wtf(String tag, String msg) {
    }
    public static void v(String tag, String msg, Throwable throwable) {
    }
    public static void d(String tag, String msg, Throwable throwable) {
    }
    public static void i(String tag, String msg, Throwable throwable) {
    }
    public static void w(String tag, String msg, Throwable throwable) {
    }
    public static void w(String tag, Throwable throwable) {
    }
    public static void e(String tag, String msg, Throwable throwable) {
    }
    public static void wtf(String tag, String msg, Throwable throwable) {
    }
    public static void wtf(String tag, Throwable throwable) {
    }

    /**
     * Writes long messages in pieces by recursion: a 25,000-character message goes out as 10,000,
     * 10,000 and 5,000 characters, each in its own Log.println call with the same priority and
     * tag.
     */
    private static void LOG(int priority, String tag, String msg)
    {
        // A message of exactly BUFFER_LIMIT characters is written in one call.
        if(msg.length() > BUFFER_LIMIT)
        {
            String newString = msg.substring(0, BUFFER_LIMIT);
            Log.println(priority, tag, newString);
            LOG(priority, tag, msg.substring(BUFFER_LIMIT));
        }
        else
            Log.println(priority, tag, msg);
    }

}
