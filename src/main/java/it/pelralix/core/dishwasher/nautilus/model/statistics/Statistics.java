/*
 * Holds usage counters for a dishwasher: per-program counts for 21 programs, their total, three
 * temperature counters and 24 numbered counters. It is built either from the comma-separated
 * counters string of a StatisticsRemoteWrapper, checked against the programs the DishWasher
 * defines, or from a JSON object with s1 to s24 keys. StatisticsRemoteWrapper.setCounters flattens
 * an instance back into a string in the same program-then-temperature order.
 */
package it.pelralix.core.dishwasher.nautilus.model.statistics;

import android.text.TextUtils;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Statistics implements Serializable {
    /**
     * Per-program counts in program order, with index 0 holding program 1. The list is empty when
     * no counters were accepted.
     */
    private ArrayList<Integer> mPrograms = new ArrayList<>();
    private int mProgramCountTotal = 0;

    private WasherDryerStatistics mWasherDryerStatistics = new WasherDryerStatistics();
    private TemperatureStatistics mTemperatureStatistics = new TemperatureStatistics();

    public Statistics() {}

    /**
     * Sets only the total, so the program list stays empty and both sub-statistics keep their zero
     * defaults.
     */
    public Statistics(int programCountTotalFromJSON) {
        mProgramCountTotal = programCountTotalFromJSON;
    }

    public Statistics(StatisticsRemoteWrapper statistics, DishWasher dishWasher) {

        // Entries that are empty or not all digits are dropped rather than kept as zero, so later
        // values shift left: "5,,x,3" yields [5, 3]. The size check below counts only the kept
        // values.
        String counters = statistics.getStatistics().getPayload().getCounters();
        String[] countersData = counters.split(",");
        // With fewer than 24 kept values nothing is copied, leaving an empty program list and a
        // zero total.
        ArrayList<Integer> remoteCounters = new ArrayList<>();
        for (int i = 0; i < countersData.length; i++) {
            if (!TextUtils.isEmpty(countersData[i]) && TextUtils.isDigitsOnly(countersData[i])) {
                remoteCounters.add(Integer.parseInt(countersData[i]));
            }
        }

        // we receive whole S1-S24 set
        if (remoteCounters.size() >= 21 + 3) {

            // first 21 values are programs
            for (int i = 0; i < 21; i++) {
                // All 21 counts are stored, but only programs that the DishWasher returns for the
                // 1-based number i + 1 add to the total. For example, with counts 4 and 6 for
                // programs 1 and 2 and only program 1 defined, the total is 4.
                int value = remoteCounters.get(i);
                mPrograms.add(value);
                if (dishWasher.getProgram(i + 1) != null) {
                    mProgramCountTotal += value;
                }
            }

            // 3 last values are for temperature statistics
            int washDryStatisticsLoop = 21 + 3;
            // Positions 21 to 23 go to the temperature Param values in declaration order via index
            // i - 21. Washer-dryer statistics are not filled on this path and keep their defaults.
            for (int i = 21; i < washDryStatisticsLoop; i++) {
                mTemperatureStatistics.setParameter(TemperatureStatistics.Param.values()[i - 21], remoteCounters.get(i));
            }

        }
    }

    @SuppressWarnings("unused")
    public Statistics(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                JSONObject statisticsObject = jsonObject.getJSONObject("statusCounters");
                if (statisticsObject != null) {
                    // Unlike the remote path, all 21 program counts add to the total, with no
                    // check against the programs a dishwasher defines.
                    for (int i = 1; i <= 21; i++) {
                        int value = Integer.parseInt(statisticsObject.getString("s" + i));
                        mProgramCountTotal = mProgramCountTotal + value;
                        mPrograms.add(value);
                    }
                    // Both sub-statistics read their own keys from the same statusCounters object.
                    // A JSONException anywhere leaves whatever was read before it in place.
                    mWasherDryerStatistics = new WasherDryerStatistics(statisticsObject);
                    mTemperatureStatistics = new TemperatureStatistics(statisticsObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this object.
     */
    public ArrayList<Integer> getPrograms() {
        return mPrograms;
    }

    @SuppressWarnings("unused")
    public void setPrograms(ArrayList<Integer> programs) {
        this.mPrograms = programs;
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

    @Override
    public String toString() {
        return "Statistics{" +
                "mPrograms=" + mPrograms +
                ", mProgramCountTotal=" + mProgramCountTotal +
                ", mWasherDryerStatistics=" + mWasherDryerStatistics.toString() +
                ", mTemperatureStatistics=" + mTemperatureStatistics.toString() +
                '}';
    }
}
