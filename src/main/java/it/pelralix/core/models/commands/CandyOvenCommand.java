/*
 * Builds and parses the oven's write payload. Static factories create stop, reset and statistics
 * commands, and getParameterString checks those flags in that order before building a normal
 * command. A normal command is built from selector, program, temperature, duration, delay and
 * recipe, with prefixes and time units adjusted to what the attached CandyOven reports it
 * supports. updateWithParameters reverses that encoding: it turns a zero selector into a reset and
 * a non-start into a stop, and converts minutes and tenths of a degree back to seconds and
 * degrees.
 */
package it.pelralix.core.models.commands;

import android.util.Log;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.Calendar;
import java.util.HashMap;

public class CandyOvenCommand extends CandyCommand {


    public String temperature;
    public String temperatureStep;
    public int progNumber;
    public int duration = 0;
    public int startHour, startMinutes;
    public boolean willSchedule;
    public boolean isPreheat;
    public String recipeId;
    public int recipeStep;


    public CandyOvenCommand() {
        super();
    }

    /**
     * Takes the default temperature and program number from a non-null program, on top of the
     * fields the base constructor copies.
     */
    public CandyOvenCommand(CandyOvenProgram ovenProgram) {
        super(ovenProgram);
        if (ovenProgram != null) {
            temperature = ovenProgram.defaultTemperature;
            progNumber = ovenProgram.programNumber;
        }
    }

    /**
     * Stop payloads are built from the attached oven, so this command needs an appliance set
     * before getParameterString is called.
     */
    public static CandyOvenCommand stop() {
        CandyOvenCommand command = new CandyOvenCommand();
        command.temperature = "0";
        command.recipeId = "NULL";
        command.stop = true;
        return command;
    }

    public static CandyOvenCommand reset() {
        CandyOvenCommand command = new CandyOvenCommand();
        command.temperature = "20";
        command.reset = true;
        return command;
    }

    public static CandyOvenCommand statistics() {
        CandyOvenCommand command = new CandyOvenCommand();
        command.statistics = true;
        return command;
    }

    /**
     * Selector S0 is what updateWithParameters reads back as a reset, so a reset command survives
     * the round trip.
     */
    private String resetAsGETString() {
        String cmd = "RecipeId=NULL&RecipeStep=0&Selettore=S0&Program=P1&TempSet=20&TimeProgr=60&StartStop=1";
        return cmd;
    }

    /**
     * Looks at the recipe the oven itself reports, not the command's own. When that recipe is
     * null, empty, "NULL" or "0", only StartStop=0 is sent; otherwise the recipe id and step are
     * cleared too.
     */
    private String stopAsGETString(CandyOven oven) {
        String cmd;
        if (oven.recipeId == null || oven.recipeId.isEmpty() || oven.recipeId.equalsIgnoreCase("NULL") || oven.recipeId.equalsIgnoreCase("0"))
            cmd = "StartStop=0";
        else
            cmd = "StartStop=0&RecipeId=NULL&RecipeStep=0";
        return cmd;
    }

    /**
     * Five hours in seconds, 18000, used when no duration is set.
     */
    public static int defaultDuration() {
        return 5 * 60 * 60;
    }

    public String getFormattedDelay(int sDelay) {
        //convert seconds to minute
        int delay = sDelay / 60;

        int hours = delay * 60;

        int minutes = (sDelay - (delay * 216000)) / 60;
        int seconds = sDelay % 60;

        String formattedDelay = hours > 0 ? hours + ":" + (minutes > 10 ? "" : "0") + minutes + ":" + ((seconds > 10) ? "" : "0") + seconds : minutes + ":" + ((seconds > 10) ? "" : "0") + seconds;

        return formattedDelay;
    }

    @Override
    public String getParameterString() {


        if (statistics) {
            return getStatisticsParams();
        }
        if (reset) {
            return resetAsGETString();
        }

        if (stop) {
            return stopAsGETString((CandyOven) this.appliance);
        }

        String cmd;

        // Temperature is sent in tenths of a degree, so "180" becomes 1800; a non-empty
        // temperatureStep is sent as-is instead.
        String temp = "" + CandyStringUtility.intValue(temperature) * 10;
        if (temperatureStep != null && !temperatureStep.equals("")) {
            temp = temperatureStep;
        }

        int durationValue = duration;
        if (durationValue == 0) {
            durationValue = defaultDuration();
        }

        cmd = "";

        // Whether the selector and program values get their S and P prefixes depends on the oven
        // model's reported capabilities.
        String selectorPrefix = "";
        if (((CandyOven) appliance).commandCanAddSelettorePrefix()) {
            selectorPrefix = "S";
        }
        String programPrefix = "";
        if (((CandyOven) appliance).commandCanAddProgramPrefix()) {
            programPrefix = "P";
        }

        cmd += CandyStringUtility.iosString("Selettore=%i", selectorPrefix + selectorPosition);
        cmd += CandyStringUtility.iosString("&Program=%i", programPrefix + progNumber);
        if (((CandyOven) appliance).canSetTemperature()) {
            cmd += CandyStringUtility.iosString("&TempSet=%i", "" + temp);

        }

        // Durations are held in seconds and divided for ovens that expect minutes, so the
        // 18000-second default becomes 300.
        if (((CandyOven) appliance).commandDurationInMinutes() && durationValue > 0) {
            durationValue = durationValue / 60;
        }

        cmd += CandyStringUtility.iosString("&TimeProgr=%i", "" + (durationValue == 0 ? defaultDuration() : durationValue));

        // A zero delay sends no delay keys at all. Otherwise the current time and DelayStart are
        // appended, with 5400 seconds sent as 90 on a minutes-based oven.
        if (delay != 0) {
            int delayValue = delay;
            if (((CandyOven) appliance).commandDelayInMinutes() && delayValue > 0) {
                delayValue = delayValue / 60;
            }
            cmd = cmd + setTimeParams() + "&DelayStart=" + delayValue;
        }

        String recipeToSend = recipeId;
        int stepToSend = recipeStep;
        // No recipe, "0", "NULL" or an empty id all become "NULL" with step 0, while a real recipe
        // with step 0 is sent as step 1.
        if (recipeToSend == null || recipeToSend.equalsIgnoreCase("0") || recipeToSend.equalsIgnoreCase("NULL") || recipeToSend.length() == 0) {
            recipeToSend = "NULL";
        }
        if (recipeToSend.equalsIgnoreCase("NULL")) {
            stepToSend = 0;
        } else {
            if (stepToSend == 0) {
                stepToSend++;
            }
        }
        cmd = cmd + "&RecipeId=" + recipeToSend;
        cmd = cmd + "&RecipeStep=" + stepToSend;


        int r = start ? 1 : 0;
        cmd += CandyStringUtility.iosString("&StartStop=%i", "" + r);

        Log.d("COMMAND", cmd);
        return cmd;
    }

    /**
     * Uses the device's current local hour and minute, with seconds always 0.
     */
    private String setTimeParams() {
        Calendar cal = Calendar.getInstance();

        return "&ora=" + cal.get(Calendar.HOUR_OF_DAY) + "&min=" + cal.get(Calendar.MINUTE) + "&sec=" + 0;

    }

    String getStatisticsParams() {
        return "GetStats=1";
    }

    public void updateWithParameters(HashMap<String, String> hmParams) {

        // selector 0 means reset
        if (hmParams.get("Selettore") != null && hmParams.get("Selettore").replace("S", "").equals("0")) {
            this.reset = true;
            return;
        }

        // Without a StartStop key, start keeps its current value. If it ends up false, the command
        // is marked stop and no other key is read.
        if (hmParams.get("StartStop") != null) {
            this.start = CandyStringUtility.intValue(hmParams.get("StartStop")) == 1;
        }

        if (!this.start) {
            this.stop = true;
            return;
        }


        if (hmParams.get("TempSet") != null) {
            String tmp = hmParams.get("TempSet");
            // A value containing L is a step code and is kept verbatim; otherwise the tenths are
            // divided back, so "1805" gives temperature "180".
            if (tmp.indexOf("L") != -1) {
                this.temperatureStep = tmp;
            } else {
                this.temperature = "" + CandyStringUtility.intValue(tmp) / 10;
            }

        }
        if (hmParams.get("Program") != null) {
            this.progNumber = CandyStringUtility.intValue(hmParams.get("Program").replace("P", ""));
        }

        if (hmParams.get("Selettore") != null) {
            this.selectorPosition = CandyStringUtility.intValue(hmParams.get("Selettore").replace("S", ""));
        }

        if (hmParams.get("TimeProgr") != null) {
            this.duration = CandyStringUtility.intValue(hmParams.get("TimeProgr"));
            // Only positive values are scaled from minutes to seconds, so 300 becomes 18000.
            if (((CandyOven) appliance).commandDurationInMinutes()) {
                if (this.duration > 0) {
                    this.duration = this.duration * 60;
                }
            }
        }

        if (hmParams.get("DelayStart") != null) {
            this.delay = CandyStringUtility.intValue(hmParams.get("DelayStart"));
            if (((CandyOven) appliance).commandDelayInMinutes()) {
                if (this.delay > 0) {
                    this.delay = this.delay * 60;
                }
            }
        }

        if (hmParams.get("RecipeId") != null) {

            String rId = hmParams.get("RecipeId");

            if (rId.equals("NULL")) {
                rId = "0";
            }

            this.recipeId = rId;
        }
        if (hmParams.get("RecipeStep") != null) {
            this.recipeStep = CandyStringUtility.intValue(hmParams.get("RecipeStep"));
        }

        // Whatever was stored above, recipeId ends as the raw RecipeId value, with a missing key
        // or NULL turned into "0".
        String recipeToSend = hmParams.get("RecipeId");
        if (recipeToSend == null || recipeToSend.equals("NULL")) {
            recipeToSend = "0";
        }
        this.recipeId = recipeToSend;

    }


    /**
     * Multi-line summary of the main fields for logging.
     */
    public String debugLog() {

        String log = "oven command +\n";

        log += "selector " + selectorPosition + "\n";
        log += "prog     " + progNumber + "\n";
        log += "temp     " + temperature + "\n";
        log += "duation  " + duration + "\n";
        log += "recipe " + recipeId + "\n";
        log += "step   " + recipeStep + "\n";

        return log;
    }

}
