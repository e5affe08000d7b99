/*
 * Builds and parses the dishwasher's write payload. getParameterString picks one of four forms in
 * order: a reset when start is false, an open-door-only command, a fixed new-reset command, or a
 * full start command built from the selector, delay, option bitmask and soil level.
 * updateWithParameters reads Reset, Program, OpzProg and DelayStart back. The option mask can also
 * travel on its own as Base64-encoded JSON under the dish.opts key.
 */
package it.pelralix.core.models.commands;

import android.util.Base64;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyDishWasherCommand extends CandyCommand {

    public static final String PARAM_OPTS = "dish.opts";
    public boolean openDoor;
    public int optionMask;
    public String optionCode;
    public boolean isNewReset;
    public boolean isOpenDoorOnly;


    public String defaultSoilLevel;

    /**
     * Maps soil level "+" to "p" and "-" to "m"; any other value, or null, gives null, which
     * getParameterString sends as "0".
     */
    public String optionCode() {

        if ((defaultSoilLevel != null && defaultSoilLevel.equals("+"))) {
            return "p";
        }

        if ((defaultSoilLevel != null && defaultSoilLevel.equals("-"))) {
            return "m";
        }

        return null;
    }

    public CandyDishWasherCommand(CandyDishWasherProgram candyDishWasherProgram) {
        super(candyDishWasherProgram);
        this.defaultSoilLevel = candyDishWasherProgram.defaultSoilLevel;


    }

    public CandyDishWasherCommand() {
        super();
    }

    public static CandyDishWasherCommand stop() {

        CandyDishWasherCommand command = new CandyDishWasherCommand();
        command.stop = true;
        return command;
    }

    public int defaultDuration() {
        return 5 * 60;
    }

    public String getParameterString() {

        // Checked first, so a command that is not starting always yields Reset=1 even if
        // isOpenDoorOnly or isNewReset is set.
        if (!start) {
            return "Reset=1";
        }

        if (isOpenDoorOnly) {
            return "OpenDoorOpt=7";
        }

        if (isNewReset) {
            return "StartStop=0&Program=P2&DelayStart=0&TreinUno=0&Eco=0&MetaCarico=0&ExtraDry=0&OpenDoor=0&OpzProg=m&OpenDoorOpt=0";

        }

        // One option per bit: 0x08 TreinUno, 0x04 Eco, 0x02 MetaCarico, 0x01 ExtraDry. A mask of
        // 10 (0x0A) sends TreinUno=1, Eco=0, MetaCarico=1, ExtraDry=0.
        int trenuno = ((optionMask & 0x08) != 0 ? 1 : 0);
        int eco = ((optionMask & 0x04) != 0 ? 1 : 0);
        int metacarico = ((optionMask & 0x02) != 0 ? 1 : 0);
        int extradry = ((optionMask & 0x01) != 0 ? 1 : 0);

        String cmd = CandyStringUtility.iosString("StartStop=1&Program=P%@&DelayStart=%@&TreinUno=%@&Eco=%@&MetaCarico=%@&ExtraDry=%@", "" + selectorPosition, "" + delay, "" + trenuno, "" + eco, "" + metacarico, "" + extradry);

        cmd += "&OpzProg=" + (optionCode() != null ? optionCode() : "0");

        // OpenDoorOpt is added only for appliances reporting open-door support, and the appliance
        // must then be a CandyDishWasher for the cast to work.
        if (this.appliance != null && ((CandyDishWasher) this.appliance).isOpenDoorSupported()) {
            cmd += "&OpenDoorOpt=" + (openDoor ? "1" : "0");
        }

        return cmd;
    }

    @Override
    public String getParametersSerialized() {


        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(PARAM_OPTS, optionMask);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Returns null when the decoded text is not valid JSON, and an empty map when dish.opts is
     * missing or JSON null; the mask comes back as its decimal string.
     */
    public static HashMap<String, String> getParametersUnserialized(String params) {

        byte[] b64bytes = Base64.decode(params, Base64.DEFAULT);
        String jsonStr = new String(b64bytes);

        HashMap<String, String> parsedParams = new HashMap<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);


            if (!jsonObject.isNull(PARAM_OPTS)) {
                parsedParams.put(PARAM_OPTS, "" + jsonObject.getInt(PARAM_OPTS));
            }

            return parsedParams;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void updateWithParameters(HashMap<String, String> hmParams) {

        // A Reset of 1 marks the command as not started and skips all other keys; other Reset
        // values fall through.
        if (hmParams.get("Reset") != null) {
            if ((CandyStringUtility.intValue(hmParams.get("Reset"))) == 1) {
                this.start = false;
                return;
            }
        }
        if (hmParams.get("Program") != null) {
            // Strips every P, so "P5" becomes selector 5.
            this.selectorPosition = CandyStringUtility.intValue(hmParams.get("Program").replaceAll("P", ""));
        }
        if (hmParams.get("OpzProg") != null) {
            String optFromCode = hmParams.get("OpzProg");
            // Only "m" and "p" change the soil level; "0" or anything else leaves the previous
            // value.
            if (optFromCode.equals("m")) {
                defaultSoilLevel = "-";
            } else if (optFromCode.equals("p")) {
                defaultSoilLevel = "+";
            }
        }
        if (hmParams.get("DelayStart") != null) {
            this.delay = CandyStringUtility.intValue(hmParams.get("DelayStart"));
        }
    }
}
