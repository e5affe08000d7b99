/*
 * Holds three temperature-band counters read from a statusCounters object and turns them into
 * percentage shares. Each share is the count times 100 divided by the sum of all three, using
 * integer division. Param lets other code read and write the counters by constant, as the remote
 * wrapper does when it flattens them.
 */
package it.pelralix.core.washer.axibianca.model.statistics;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureStatistics implements Serializable {

    private int mTemp0to30;
    private int mTemp40;
    private int mTemp60to90;

    /**
     * Leaves all three counters at 0.
     */
    public TemperatureStatistics() {

    }

    /**
     * Reads the keys in order. A missing key throws JSONException, which is logged, and that
     * counter and the later ones stay 0. A non-numeric value throws NumberFormatException, which
     * this catch does not handle.
     */
    public TemperatureStatistics(JSONObject statusCounters) {
        try {
            mTemp0to30 = Integer.parseInt(statusCounters.getString("Temp0to30"));
            mTemp40 = Integer.parseInt(statusCounters.getString("Temp40"));
            mTemp60to90 = Integer.parseInt(statusCounters.getString("Temp60to90"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates, so value 1 with counters 1, 1, 1 gives 100 / 3 = "33%".
     */
    public String getPercentage(int value) {
        return (value * 100) / (mTemp0to30 + mTemp40 + mTemp60to90) + "%";
    }

    public String calculateUpTo30Percentage() {
        return getPercentage(getParameter(Param.TEMPERATURE_0_TO_30));
    }

    public String calculateUpTo40Percentage() {
        return getPercentage(getParameter(Param.TEMPERATURE_40));
    }

    public String calculateUpTo90Percentage() {
        return getPercentage(getParameter(Param.TEMPERATURE_60_TO_90));
    }

    /**
     * The -1 after the switch is not reached for any current Param constant.
     */
    public int getParameter(Param param) {
        switch (param) {
            case TEMPERATURE_0_TO_30:
                return mTemp0to30;
            case TEMPERATURE_40:
                return mTemp40;
            case TEMPERATURE_60_TO_90:
                return mTemp60to90;
        }
        return -1;
    }

    public void setParameter(Param param, int value) {
        switch (param) {
            case TEMPERATURE_0_TO_30:
                mTemp0to30 = value;
                break;
            case TEMPERATURE_40:
                mTemp40 = value;
                break;
            case TEMPERATURE_60_TO_90:
                mTemp60to90 = value;
                break;
        }
    }

    /**
     * Counters 2, 1, 1 give div 4 and outer shares of 50 and 25, so toReturn is {50, 25, 25}.
     * Counters 1, 1, 1 give {33, 34, 33}.
     */
    public int[] getPercentValues() {
        int[] toReturn = new int[]{0, 0, 0};

        int temp0to30 = mTemp0to30;
        int temp40 = mTemp40;
        int temp60to90 = mTemp60to90;

        int div = temp0to30 + temp40 + temp60to90;

        int temp0to30V = temp0to30 * 100 / div;
        int temp40V = temp40 * 100 / div;
        int temp60to90V = temp60to90 * 100 / div;

        // middle share takes the rounding remainder so the values sum to 100
        toReturn[0] = temp0to30V;
        toReturn[1] = 100 - (temp0to30V + temp60to90V);
        toReturn[2] = temp60to90V;


        return toReturn;
    }

    public boolean isDataAvailable() {
        return mTemp0to30 != 0 || mTemp40 != 0 || mTemp60to90 != 0;
    }

    public boolean isDataEnough(){
        // True once the three counters total at least 3.
        return (mTemp0to30 + mTemp40 + mTemp60to90)>2;
    }

    public enum Param {
        TEMPERATURE_0_TO_30,
        TEMPERATURE_40,
        TEMPERATURE_60_TO_90;
    }

    @Override
    public String toString() {
        return "TemperatureStatistics{" +
                "mTemp0to30=" + mTemp0to30 +
                ", mTemp40=" + mTemp40 +
                ", mTemp60to90=" + mTemp60to90 +
                '}';
    }
}
