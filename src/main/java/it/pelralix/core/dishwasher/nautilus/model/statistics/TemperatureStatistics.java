/*
 * Keeps counters for three temperature bands and turns any one of them into a whole-number
 * percentage of their sum. Values come from the s22, s23 and s24 keys of a JSON object, or are set
 * by Param from the remote counters string. getParameter maps each Param to its field.
 */
package it.pelralix.core.dishwasher.nautilus.model.statistics;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureStatistics implements Serializable {
    private int mTemp0to30;
    private int mTemp40;
    private int mTemp60to90;

    public TemperatureStatistics() {
        // default constructor
    }

    /**
     * A missing key throws JSONException, which is caught here. Fields read before it keep their
     * values, and the rest stay zero.
     */
    public TemperatureStatistics(JSONObject statisticsObject) {
        try {
            this.mTemp0to30 = Integer.parseInt(statisticsObject.getString("s22"));
            this.mTemp40 = Integer.parseInt(statisticsObject.getString("s23"));
            this.mTemp60to90 = Integer.parseInt(statisticsObject.getString("s24"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is computed in int arithmetic before the cast, so the fraction is truncated: 3 out
     * of a sum of 8 gives 300 / 8 = 37, returned as "37%".
     */
    public String getPercentage(int value) {
        int valuesSumma = mTemp0to30 + mTemp40 + mTemp60to90;
        double percentage = value * 100 / valuesSumma;
        return (int) percentage + "%";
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
     * Each Param value has its own case, so the trailing -1 is reached only if a Param constant is
     * added without a case here.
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
                this.mTemp0to30 = value;
            case TEMPERATURE_40:
                this.mTemp40 = value;
            case TEMPERATURE_60_TO_90:
                this.mTemp60to90 = value;
        }
    }

    /**
     * True when at least one of the three counters is non-zero.
     */
    public boolean isDataAvailable() {
        return !(mTemp0to30 == 0 && mTemp40 == 0 && mTemp60to90 == 0);
    }

    /**
     * Needs a sum of at least 3: counts 1, 1, 0 give false, and 1, 1, 1 give true.
     */
    public boolean isDataEnough() {
        return mTemp0to30 + mTemp40 + mTemp60to90 > 2;
    }

    /**
     * Declaration order fixes position. Statistics maps remote counter index i to values()[i -
     * 21], and StatisticsRemoteWrapper appends the counters in this order.
     */
    public enum Param {
        TEMPERATURE_0_TO_30, TEMPERATURE_40, TEMPERATURE_60_TO_90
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
