/*
 * Static helpers used across the library. Color getters pick a color resource id from the brand
 * held by the TumbleDryerManager singleton, which sleepIfDemo also consults. The Android launchers
 * add FLAG_ACTIVITY_NEW_TASK to their intents so they can start from any context. The remaining
 * methods cover reflective field setting, recursive view enabling, date arithmetic, number parsing
 * and formatting, and sorting a map by value. The methods keep no state of their own.
 */
package com.alvaza.tdlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.Brand;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Utilities {

    /**
     * Returns a color resource id chosen by the manager's current brand; any other brand gets
     * Color.WHITE.
     */
    public static int getCardColor() {
        final Brand brand = TumbleDryerManager.getInstance().getBrand();
        switch (brand) {
            case CANDY:
                return R.color.replay_td_candy_primary;
            case HOOVER:
                return R.color.replay_td_candy_black_40;
            default:
                return Color.WHITE;
        }
    }

    public static int getDividerColor() {
        final Brand brand = TumbleDryerManager.getInstance().getBrand();
        // Brands other than CANDY and HOOVER keep this HOOVER red default.
        int dividerColor = R.color.replay_td_hoover_red;
        switch (brand) {
            case CANDY:
                dividerColor = R.color.replay_td_candy_black_40;
                break;
            case HOOVER:
                dividerColor = R.color.replay_td_hoover_red;
                break;
        }
        return dividerColor;
    }

    public static int getIndicatorColor() {
        final Brand brand = TumbleDryerManager.getInstance().getBrand();
        switch (brand) {
            case CANDY:
                return R.color.replay_td_candy_primary;
            case HOOVER:
                return R.color.replay_td_candy_black;
            default:
                return Color.WHITE;
        }
    }

    public static int getBackground() {
        final Brand brand = TumbleDryerManager.getInstance().getBrand();
        switch (brand) {
            case CANDY:
                return R.color.replay_td_candy_primary;
            case HOOVER:
                return R.color.replay_td_hoover_secondary;
            default:
                return Color.WHITE;
        }
    }

    public static int getTextColor() {
        final Brand brand = TumbleDryerManager.getInstance().getBrand();
        switch (brand) {
            case CANDY:
                return R.color.replay_td_candy_secondary;
            case HOOVER:
                return R.color.replay_td_hoover_secondary;
            default:
                return Color.WHITE;
        }
    }

    /**
     * Searches the object's class, then each superclass, for a declared field of that name and
     * makes it accessible even if private. The nearest match wins. Returns false if no class
     * declares the field. Any other failure, such as a value of the wrong type, is rethrown as
     * IllegalStateException.
     */
    public static boolean setAttributeByName(Object object, String attributeName, Object value) {
        Class<?> klass = object.getClass();
        while (klass != null) {
            try {
                Field field = klass.getDeclaredField(attributeName);
                field.setAccessible(true);
                field.set(object, value);
                return true;
            } catch (NoSuchFieldException e) {
                klass = klass.getSuperclass();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /**
     * Applies the flag to the view and then, depth first, to every descendant.
     */
    public static void setViewsEnabled(View view, boolean b) {
        view.setEnabled(b);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                setViewsEnabled(group.getChildAt(idx), b);
            }
        }
    }

    /**
     * Blocks the calling thread, but only in demo mode. An interrupt is logged and ends the sleep
     * early.
     */
    public static void sleepIfDemo(int secs) {
        if (TumbleDryerManager.getInstance().isDemo()) {
            try {
                Thread.sleep(secs * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only null or "" yield the default; other non-numeric text still throws
     * NumberFormatException.
     */
    public static int safeParseInt(String value, int defaultValue) {
        return value != null && !Objects.equals(value, "") ? Integer.parseInt(value) : defaultValue;
    }

    public static long safeParseLong(String value, long defaultValue) {
        return value != null && !Objects.equals(value, "") ? Long.parseLong(value) : defaultValue;
    }

    /**
     * Does nothing when the context, url or parsed Uri is null.
     */
    public static void openWebsite(Context context, String url) {

        if (context == null)
            return;

        if (url == null)
            return;

        Uri uri = Uri.parse(url);

        if (uri == null)
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Integer division truncates toward zero, so dates 150 minutes apart give 2. The result is
     * negative when dateTwo is earlier.
     */
    public static int hoursDifferenceBetweenTwoDates(Date dateOne, Date dateTwo) {

        long diff = dateTwo.getTime() - dateOne.getTime();

        return (int) (diff / (1000 * 60 * 60));
    }

    public static int minutesDifferenceBetweenTwoDates(Date dateOne, Date dateTwo) {

        long diff = dateTwo.getTime() - dateOne.getTime();

        return (int) (diff / (1000 * 60));
    }

    /**
     * Computed from epoch milliseconds, so this minute and the hour below are in UTC, not the
     * device time zone.
     */
    public static int getMinutesFromDate(Date date) {

        long diff = date.getTime();

        return (int) (diff / (1000 * 60) % 60);
    }

    public static int getHoursFromDate(Date date) {

        long diff = date.getTime();

        return (int) (diff / (1000 * 60 * 60) % 24);
    }

    public static Date shiftedDateByHours(Date date, int hours) {

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, hours);

        return calendar.getTime();
    }

    public static Date shiftDateByMinutes(Date date, int minutes) {

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);

        return calendar.getTime();
    }

    /**
     * Clears today's time fields and then adds one day. The result is 00:00 of tomorrow in the
     * default time zone.
     */
    public static Date getMidnightOfToday() {

        Calendar today = new GregorianCalendar();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        today.add(Calendar.DATE, 1);

        return today.getTime();
    }

    public static void dialPhoneNumber(Context context, String phoneNumber) {

        // Dots are removed before dialing, so "0800.123.456" dials "0800123456".
        final String trimmedNumber = phoneNumber.replace(".", "");

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", trimmedNumber, null));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void safeStartNewActivity(Context context, Class aClass) {
        Intent intent = new Intent(context, aClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void safeStartNewActivityWithBundle(Context context, Class aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Example: 135 gives "02h:15min". Hours are not capped at 24.
     */
    public static String totalMinutesToHH_MMWithText(int totalMinutes) {

        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;

        return String.format("%02dh:%02dmin", hours, minutes);
    }

    /**
     * Keeps digits only, so "+44 (20)" gives "4420".
     */
    public static String stripAlphabetChars(String input) {
        return input.replaceAll("[^\\d]", "");
    }

    public static boolean getRandomBoolean() {
        return Math.random() < 0.5;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Values must be Comparable, or the sort throws ClassCastException. The sort is stable, and
     * the returned LinkedHashMap keeps the sorted order; the input map is left unchanged.
     */
    public static <K, V> Map<K, V> sortByValue(Map<K, V> map, boolean desc) {
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, (o1, o2) -> {
            if (desc)
                return ((Comparable<V>) o2.getValue()).compareTo(o1.getValue());
            else
                return ((Comparable<V>) o1.getValue()).compareTo(o2.getValue());
        });

        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
