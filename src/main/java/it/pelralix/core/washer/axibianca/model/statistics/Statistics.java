/*
 * Parses stored washer statistics JSON into per-program counts, a CounterMV value, a formatted
 * last-update date and two sub-statistics objects (washer-dryer and temperature), all read from
 * the same statusCounters object. Two static builders work the other way: they merge counters read
 * from the device into a server JSON document, falling back to the EMPTYSTATS template when the
 * remote document can't be parsed. The constructor reads everything in one pass, and the getters
 * expose what it read.
 */
package it.pelralix.core.washer.axibianca.model.statistics;

import it.candy.nfclibrary.models.CandyCounter;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.dishwasher.nautilus.model.statistics.WasherDryerStatistics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Statistics {
    /**
     * Template with every counter set to "0". The builders start from it when the remote JSON
     * can't be parsed, and return it unchanged when writing counters fails.
     */
    static final String EMPTYSTATS = "{\"lastUpdate\":\"2021/05/11 17:40\",\"statusCounters\":{\"DryCotton30\":\"0\",\"DryCotton60\":\"0\",\"DryCotton90\":\"0\",\"DryCotton120\":\"0\",\"DryCottonExtra\":\"0\",\"DryCottonPA\":\"0\",\"DryCottonPS\":\"0\",\"DrySynt30\":\"0\",\"DrySynt60\":\"0\",\"DrySynt90\":\"0\",\"DrySynt120\":\"0\",\"DrySyntPA\":\"0\",\"DrySyntPS\":\"0\",\"DrySyntxtra\":\"0\",\"Program1\":\"0\",\"Program2\":\"0\",\"Program3\":\"0\",\"Program4\":\"0\",\"Program5\":\"0\",\"Program6\":\"0\",\"Program7\":\"0\",\"Program8\":\"0\",\"Program9\":\"0\",\"Program10\":\"0\",\"Program11\":\"0\",\"Program12\":\"0\",\"Program13\":\"0\",\"Program14\":\"0\",\"Program15\":\"0\",\"Program16\":\"0\",\"Program17\":\"0\",\"Program18\":\"0\",\"Program19\":\"0\",\"Program20\":\"0\",\"Program21\":\"0\",\"Temp0to30\":\"0\",\"Temp40\":\"0\",\"Temp60to90\":\"0\"}}";
    /**
     * Per-program counts in program order, so index 0 holds Program1 (or s1). Only the constructor
     * fills it, unless setPrograms replaces it.
     */
    private ArrayList<Integer> mPrograms;
    /**
     * Sum of the counts read by the constructor.
     */
    private int mProgramCountTotal;
    private WasherDryerStatistics mWasherDryerStatistics;
    private TemperatureStatistics mTemperatureStatistics;
    /**
     * Last update formatted as dd-MM-yyyy HH:mm in the device's default time zone. Stays null when
     * parsing stops before this step.
     */
    private String dateLastUpdate;
    /**
     * Stays 0 for NFC data, or when parsing stops before it is read.
     */
    private int mCounterMV;

    /**
     * Starts from empty defaults, so the two sub-statistics objects are never null. Any parse
     * failure is caught and logged, and whatever was filled in before it stays, for example a
     * programs list that stops part way.
     */
    public Statistics(String stats, Boolean fromNFC) {
        mPrograms = new ArrayList<>();
        mProgramCountTotal = 0;
        mWasherDryerStatistics = new WasherDryerStatistics();
        mTemperatureStatistics = new TemperatureStatistics();

        if (stats != null) {
            try {
                JSONObject obj = new JSONObject(stats);
                JSONObject statusCounters = obj.getJSONObject("statusCounters");
                if (statusCounters != null) {
                    int i;
                    // Reads 21 program counters, trying keys s1..s21 first and Program1..Program21
                    // as the fallback. A missing or non-numeric value makes parseInt throw, which
                    // ends parsing.
                    for (i = 1; i < 22; i++) {
                        int programCount;
                        programCount = Integer.parseInt(check(statusCounters, "s" + i, "Program" + i));
                        mProgramCountTotal += programCount;
                        mPrograms.add(programCount);
                    }
                    // Only non-NFC data (fromNFC false or null) sets CounterMV.
                    if (fromNFC == null || !fromNFC)
                        mCounterMV = Integer.parseInt(check(statusCounters,"CounterMV","CounterMV"));
                    String lastUpdate = obj.getString("lastUpdate");
                    Date date = null;
                    if (lastUpdate != null)
                        date = DateTimeUtility.fromHerokuStringDate(lastUpdate);
                    else
                        date = Calendar.getInstance().getTime();

                    // Falls back to the current time when the date utility returns null for the
                    // stored string.
                    if (date == null)
                        date = Calendar.getInstance().getTime();
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    TimeZone tz = TimeZone.getDefault();
                    formatter.setTimeZone(tz);
                    String localeDate = formatter.format(date);
                    dateLastUpdate = localeDate;
                    // These replace the empty defaults only after the date step has succeeded.
                    // Each reads its own keys from the same statusCounters object.
                    mWasherDryerStatistics = new WasherDryerStatistics(statusCounters);
                    mTemperatureStatistics = new TemperatureStatistics(statusCounters);
                }
            } catch (Exception e) {
                e.printStackTrace();


            }
        }
    }

    /**
     * Parses remoteStat, or uses EMPTYSTATS when it is null or unparsable, then stamps lastUpdate
     * with the current time. Entry i of programs is written as Program(i+1), so a list of 3 sets
     * Program1..Program3 and leaves the other keys as they were. Returns null for a null list.
     */
    public static String getServerJsonWithProgramCounters(String remoteStat, List<CandyCounter> programs) {
        if (programs == null)
            return null;

        JSONObject obj = null;
        try {
            obj = new JSONObject(remoteStat);
        } catch (Exception e) {
        }
        if (obj == null) {
            try {
                obj = new JSONObject(EMPTYSTATS);
            } catch (Exception e1) {
                return null;
            }
        }
        try {
            // A failure to stamp the time is only logged, and the counters are still written.
            obj.put("lastUpdate", DateTimeUtility.serverDatetimeString(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject statusCounters = obj.getJSONObject("statusCounters");
            for (int i = 0; i < programs.size(); i++) {
                // Values are stored as strings, like the rest of statusCounters. A list longer
                // than 21 adds keys after Program21.
                statusCounters.put("Program" + (i + 1), "" + programs.get(i).getInt());
            }
            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();

            // Returns the template as is, without the new timestamp or counters.
            return EMPTYSTATS;
        }
    }

    /**
     * Same flow as the program builder, but only the first three entries are written, to
     * Temp0to30, Temp40 and Temp60to90 in that order. Further entries are ignored, and a shorter
     * list leaves the remaining keys as they were.
     */
    public static String getServerJsonWithTemperatures(String remoteStat, List<CandyCounter> temperatures) {
        if (temperatures == null)
            return null;

        JSONObject obj = null;
        try {
            obj = new JSONObject(remoteStat);
        } catch (Exception e) {
        }
        if (obj == null) {
            try {
                obj = new JSONObject(EMPTYSTATS);
            } catch (Exception e1) {
                return null;
            }
        }
        try {
            obj.put("lastUpdate", DateTimeUtility.serverDatetimeString(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject statusCounters = obj.getJSONObject("statusCounters");
            for (int i = 0; i < temperatures.size(); i++) {
                if (i == 0) {
                    statusCounters.put("Temp0to30", "" + temperatures.get(i).getInt());
                }
                if (i == 1) {
                    statusCounters.put("Temp40", "" + temperatures.get(i).getInt());
                }
                if (i == 2) {
                    statusCounters.put("Temp60to90", "" + temperatures.get(i).getInt());
                }
            }
            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();

            return EMPTYSTATS;
        }
    }

    /**
     * True only when json holds a statusCounters object. getJSONObject throws when the key is
     * missing or isn't an object, and that yields false.
     */
    public static boolean isValid(JSONObject json) {
        if (json != null) {
            try {
                JSONObject statusCounters = json.getJSONObject("statusCounters");
                if (statusCounters != null) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    // Reads key1, falling back to key2; null if neither is present
    private String check(JSONObject statusCounters, String key1, String key2) {
        try {
            return statusCounters.getString(key1);
        } catch (JSONException e) {
            try {
                return statusCounters.getString(key2);
            } catch (Exception e1) {
                return null;
            }
        }
    }

    public String getDateLastUpdate() {
        return dateLastUpdate;
    }

    public ArrayList<Integer> getPrograms() {
        // Returns the internal list itself, so changes made by the caller show up here.
        return mPrograms;
    }

    /**
     * Replaces the list without recomputing mProgramCountTotal, so the total keeps the value
     * computed during parsing.
     */
    public void setPrograms(ArrayList<Integer> programs) {
        mPrograms = programs;
    }

    public Integer getProgramCountTotal() {
        return mProgramCountTotal;
    }

    public WasherDryerStatistics getWasherDryerStatistics() {
        return mWasherDryerStatistics;
    }

    public TemperatureStatistics getTemperatureStatistics() {
        return mTemperatureStatistics;
    }

    public Integer getCounterMV() {
        return mCounterMV;
    }

    @Override
    public String toString() {
        return "Statistics{" +
                "mPrograms=" + mPrograms +
                ", mProgramCountTotal=" + mProgramCountTotal +
                ", mCounterMV=" + mCounterMV +
                ", mWasherDryerStatistics=" + mWasherDryerStatistics.toString() +
                ", mTemperatureStatistics=" + mTemperatureStatistics.toString() +
                '}';
    }
}
