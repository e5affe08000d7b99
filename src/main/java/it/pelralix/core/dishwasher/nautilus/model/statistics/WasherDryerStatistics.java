/*
 * Holds 24 numbered counters, s1 to s24, read from the same-named keys of a JSON object or set
 * through the Param enum. getParameter maps each Param to its field. StatisticsRemoteWrapper walks
 * Param.values() in order to append these counters after the program and temperature values when
 * it builds the counters string. On the remote-string path of Statistics, this object is not
 * filled and keeps its zero defaults.
 */
package it.pelralix.core.dishwasher.nautilus.model.statistics;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WasherDryerStatistics implements Serializable {
    /**
     * One int per Param constant, zero until set. s22 to s24 use the same JSON keys that
     * TemperatureStatistics reads for its three counters.
     */
    private int s1;
    private int s2;
    private int s3;
    private int s4;
    private int s5;
    private int s6;
    private int s7;
    private int s8;
    private int s9;
    private int s10;
    private int s11;
    private int s12;
    private int s13;
    private int s14;
    private int s15;
    private int s16;
    private int s17;
    private int s18;
    private int s19;
    private int s20;
    private int s21;
    private int s22;
    private int s23;
    private int s24;

    public WasherDryerStatistics() {
        // default
    }

    /**
     * Each key is read as a string and parsed. A missing key throws JSONException, which is caught
     * below, so fields read before it keep their values and the rest stay zero. A value that is
     * not an integer is not caught here and leaves the constructor as a NumberFormatException.
     */
    public WasherDryerStatistics(JSONObject statisticsObject) {
        try {
            this.s1 = Integer.parseInt(statisticsObject.getString("s1"));
            this.s2 = Integer.parseInt(statisticsObject.getString("s2"));
            this.s3 = Integer.parseInt(statisticsObject.getString("s3"));
            this.s4 = Integer.parseInt(statisticsObject.getString("s4"));
            this.s5 = Integer.parseInt(statisticsObject.getString("s5"));
            this.s6 = Integer.parseInt(statisticsObject.getString("s6"));
            this.s7 = Integer.parseInt(statisticsObject.getString("s7"));
            this.s8 = Integer.parseInt(statisticsObject.getString("s8"));
            this.s9 = Integer.parseInt(statisticsObject.getString("s9"));
            this.s10 = Integer.parseInt(statisticsObject.getString("s10"));

            this.s11 = Integer.parseInt(statisticsObject.getString("s11"));
            this.s12 = Integer.parseInt(statisticsObject.getString("s12"));
            this.s13 = Integer.parseInt(statisticsObject.getString("s13"));
            this.s14 = Integer.parseInt(statisticsObject.getString("s14"));

            this.s11 = Integer.parseInt(statisticsObject.getString("s11"));
            this.s12 = Integer.parseInt(statisticsObject.getString("s12"));
            this.s13 = Integer.parseInt(statisticsObject.getString("s13"));
            this.s14 = Integer.parseInt(statisticsObject.getString("s14"));
            this.s15 = Integer.parseInt(statisticsObject.getString("s15"));
            this.s16 = Integer.parseInt(statisticsObject.getString("s16"));
            this.s17 = Integer.parseInt(statisticsObject.getString("s17"));
            this.s18 = Integer.parseInt(statisticsObject.getString("s18"));
            this.s19 = Integer.parseInt(statisticsObject.getString("s19"));
            this.s20 = Integer.parseInt(statisticsObject.getString("s20"));
            this.s21 = Integer.parseInt(statisticsObject.getString("s21"));
            this.s22 = Integer.parseInt(statisticsObject.getString("s22"));
            this.s23 = Integer.parseInt(statisticsObject.getString("s23"));
            this.s24 = Integer.parseInt(statisticsObject.getString("s24"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the field matching param, boxed as an Integer. Every constant has a case, so -1
     * comes back only for a constant added later without one.
     */
    public Integer getParameter(Param param) {
        switch (param) {
            case S1:
                return s1;
            case S2:
                return s2;
            case S3:
                return s3;
            case S4:
                return s4;
            case S5:
                return s5;
            case S6:
                return s6;
            case S7:
                return s7;
            case S8:
                return s8;
            case S9:
                return s9;
            case S10:
                return s10;
            case S11:
                return s11;
            case S12:
                return s12;
            case S13:
                return s13;
            case S14:
                return s14;
            case S15:
                return s15;
            case S16:
                return s16;
            case S17:
                return s17;
            case S18:
                return s18;
            case S19:
                return s19;
            case S20:
                return s20;
            case S21:
                return s21;
            case S22:
                return s22;
            case S23:
                return s23;
            case S24:
                return s24;
        }
        return -1;
    }

    public void setParameter(Param param, int value) {
        switch (param) {
            case S1:
                this.s1 = value;
            case S2:
                this.s2 = value;
            case S3:
                this.s3 = value;
            case S4:
                this.s4 = value;
            case S5:
                this.s5 = value;
            case S6:
                this.s6 = value;
            case S7:
                this.s7 = value;
            case S8:
                this.s8 = value;
            case S9:
                this.s9 = value;
            case S10:
                this.s10 = value;
            case S11:
                this.s11 = value;
            case S12:
                this.s12 = value;
            case S13:
                this.s13 = value;
            case S14:
                this.s14 = value;
            case S15:
                this.s15 = value;
            case S16:
                this.s16 = value;
            case S17:
                this.s17 = value;
            case S18:
                this.s18 = value;
            case S19:
                this.s19 = value;
            case S20:
                this.s20 = value;
            case S21:
                this.s21 = value;
            case S22:
                this.s22 = value;
            case S23:
                this.s23 = value;
            case S24:
                this.s24 = value;
        }
    }

    /**
     * Declaration order matters. StatisticsRemoteWrapper iterates values() in this order, so S1 is
     * the first of these 24 values in the counters string and S24 the last. Reordering or
     * inserting constants shifts what each uploaded position means.
     */
    public enum Param {
        S1,
        S2,
        S3,
        S4,
        S5,
        S6,
        S7,
        S8,
        S9,
        S10,
        S11,
        S12,
        S13,
        S14,
        S15,
        S16,
        S17,
        S18,
        S19,
        S20,
        S21,
        S22,
        S23,
        S24
    }

    /**
     * Lists all 24 fields by name, and Statistics.toString embeds this text in its own output.
     */
    @Override
    public String toString() {
        return "WasherDryerStatistics{" +
                "s1=" + s1 +
                ", s2=" + s2 +
                ", s3=" + s3 +
                ", s4=" + s4 +
                ", s5=" + s5 +
                ", s6=" + s6 +
                ", s7=" + s7 +
                ", s8=" + s8 +
                ", s9=" + s9 +
                ", s10=" + s10 +
                ", s11=" + s11 +
                ", s12=" + s12 +
                ", s13=" + s13 +
                ", s14=" + s14 +
                ", s15=" + s15 +
                ", s16=" + s16 +
                ", s17=" + s17 +
                ", s18=" + s18 +
                ", s19=" + s19 +
                ", s20=" + s20 +
                ", s21=" + s21 +
                ", s22=" + s22 +
                ", s23=" + s23 +
                ", s24=" + s24 +
                '}';
    }
}
