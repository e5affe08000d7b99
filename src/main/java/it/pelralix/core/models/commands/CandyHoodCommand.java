/*
 * Builds and parses the hood's write payload. getParameterString writes status, light, fan, timer,
 * both filter flags and warning in one string. updateWithParameters reads those keys back and then
 * derives whether the hood counts as started from the resulting state.
 */
package it.pelralix.core.models.commands;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.HashMap;

public class CandyHoodCommand extends CandyCommand {

    /**
     * Light levels as sent in the Light key; level 2 also counts as started in isStart.
     */
    public static final int LIGHT_OFF = 0;
    public static final int LIGHT_ON = 1;
    public static final int LIGHT_DISSUADE = 2;

    public String status;

    public String fan;
    public int light;

    public boolean timer;
    public boolean greaseFilter;
    public boolean carbonFilter;
    public String warning;


    public CandyHoodCommand() {
        super();
    }

    public CandyHoodCommand(CandyWasherProgram washerProgram) {
        super(washerProgram);
    }

    public String getParameterString() {

        if (fan != null && status != null) {

        }

        // A null status is sent as "N"; warning goes through string concatenation, so a null
        // warning appears as the text null.
        String cmd = CandyStringUtility.iosString("Status=%@&Light=%@&Fan=%@&Timer=%@&GreaseFilter=%@&CarbonFilter=%@&Warning=%@", status == null ? "N" : status, ("" + light), fan, timer ? "1" : "0", greaseFilter ? "1" : "0", (carbonFilter ? "1" : "0"), ("" + warning));

        return cmd;
    }

    public void updateWithParameters(HashMap<String, String> hmParams) {

        if (hmParams.get("Light") != null) {
            this.light = CandyStringUtility.intValue(hmParams.get("Light"));
        }
        if (hmParams.get("CarbonFilter") != null) {
            this.carbonFilter = CandyStringUtility.booleanValue(hmParams.get("CarbonFilter"));
        }
        if (hmParams.get("GreaseFilter") != null) {
            this.greaseFilter = CandyStringUtility.booleanValue(hmParams.get("GreaseFilter"));
        }
        if (hmParams.get("Status") != null) {
            this.status = hmParams.get("Status");
        }
        if (hmParams.get("Fan") != null) {
            this.fan = hmParams.get("Fan");
        }
        if (hmParams.get("Timer") != null) {
            this.timer = CandyStringUtility.booleanValue(hmParams.get("Timer"));
        }
        if (hmParams.get("Warning") != null) {
            this.warning = hmParams.get("Warning");
        }

        // Derived after all keys are read, so it reflects the merged state rather than only the
        // keys present in this update.
        this.start = isStart();
    }

    /**
     * True for status A or S, for status N with a fan other than "0", or for light level 2.
     * Status=N, Fan=0, Light=1 gives false.
     */
    private boolean isStart() {

        if (status != null && status.equals("N")) {
            if (fan != null && !fan.equals("0")) {
                return true;
            }
        }

        if (status != null && status.equals("A")) {
            return true;
        }

        if (status != null && status.equals("S")) {
            return true;
        }

        if (light == 2) {
            return true;
        }

        return false;
    }

}
