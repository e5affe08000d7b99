/*
 * Extends the washer command for dual-tech appliances with steam, dry, a recipe id and a program
 * source type. Each constructor fills the fields from one source: a custom program, a downloadable
 * recipe, a built-in program, or JSON produced earlier by getParametersSerialized. The JSON path
 * picks its init routine from the stored source type and then looks up the appliance program by
 * selector. getParameterString reuses the parent string and appends steam, dry, recipe id and
 * check-up state, but switches to short check-up strings when check or resetCheck is set. When
 * string building rewrites the option mask, pinkRuleApplied records it so that revertPinkRule can
 * undo the change.
 */
package it.pelralix.core.models.commands;

import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.CustomWasherDTProgram;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyWasherProgram;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyWasherDTCommand extends CandyWasherCommand {

    /**
     * JSON key for the recipe id, written by getParametersSerialized and read back by the custom
     * and download init routines.
     */
    public static String PARAM_RECIPEID = "wsh.recipeid";
    public String programType = "";
    public int steam;
    public int dry;
    /**
     * When set, getParameterString returns only the check-up string and skips every washing
     * setting.
     */
    public boolean check;
    protected boolean resetCheck;
    public boolean pinkRuleApplied;

    public CandyWasherDTCommand() {
    }

    public CandyWasherDTCommand(CustomWasherDTProgram program, CandyWasherDualTech app) {
        // Temperature and spin come from the appliance program's defaults, while soil, options,
        // steam, dry and recipe id come from the custom program.
        CandyWasherProgram washerDTProgram = app.getProgramWithSelector(program.programSelector);
        this.program = washerDTProgram;
        this.selectorPosition = program.programSelector;
        this.soilLevel = program.soil;
        this.temperature = washerDTProgram.defaultTemperature;
        this.spinSpeed = washerDTProgram.defaultSpinSpeed;
        optionMask = program.optionsAsInt();
        this.steam = program.steamAsInt();
        this.dry = program.dryAsInt();
        this.recipeId = program.recipeID;

        programType = CandyWasherProgram.TYPE_CUSTOM;

    }

    public CandyWasherDTCommand(WasherDTDownloadableProgram program, CandyWasherDualTech app) {
        // The parent resolves the base program, temperature and the "D_" recipe id; soil, spin and
        // options are then overwritten, so spin follows spinAsInt instead of the parent's
        // max-or-default rule.
        super(program, app);
        soilLevel = Utility.parseInt(program.soil_level);
        spinSpeed = program.spinAsInt(app);
         dry = program.dryAsInt();
        this.steam = program.steamAsInt();
        programType = CandyWasherProgram.TYPE_DOWNLOAD;

        optionMask = program.optionsAsInt();
    }


    public CandyWasherDTCommand(CandyWasherProgram program) {
        super(program);
        //soil level 9 is replaced by the program's minimum soil level
        if (program.defaultSoilLevel == 9)  soilLevel = program.minimumSoilLevel;
        steam =  program.steam;
        dry =   program.dry;
        programType = CandyWasherProgram.TYPE_FLANGIA;
    }
//Deserializing
    public CandyWasherDTCommand(String jsonStr, CandyWasherDualTech app) {
        // A null string, a parse failure or an unknown source type leaves the command unfilled
        // with an empty programType; exceptions are swallowed.
        if (jsonStr == null) return;
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
            // getString throws when the key is missing, which the catch below absorbs.
            String programType = json.getString(CandyWasherProgram.PARAM_SOURCE);
            if (programType == null) return;
            if (programType.equals(CandyWasherProgram.TYPE_FLANGIA)) initWithFlangia(json, app);
            else if (programType.equals(CandyWasherProgram.TYPE_DOWNLOAD))
                initWithDownload(json, app);
            else if(programType.equals(CandyWasherProgram.TYPE_CUSTOM))
                initWithCustom(json,app);
        } catch (Exception e) {
        }
    }

    protected void initWithCustom(JSONObject json, CandyWasherDualTech app) {
        initBaseValue(json);
        // Selectors shared by several programs are told apart by soil level, so initBaseValue must
        // have read soilLevel first.
        if(app.selectorPositionWithMultipleProgs().contains(""+selectorPosition))
            program = app.getProgramWithSelectorAndSoil(selectorPosition, soilLevel);
        else
            program = app.getProgramWithSelector(selectorPosition);


        recipeId = CandyJSONUtility.getStringFromJson(PARAM_RECIPEID, json);
    }

    private void initWithDownload(JSONObject json, CandyWasherDualTech app) {
        initBaseValue(json);
        recipeId = CandyJSONUtility.getStringFromJson(PARAM_RECIPEID, json);
        if(app.selectorPositionWithMultipleProgs().contains(""+selectorPosition))
            program = app.getProgramWithSelectorAndSoil(selectorPosition, soilLevel);
        else
            program = app.getProgramWithSelector(selectorPosition);
    }

    private void initWithFlangia(JSONObject json, CandyWasherDualTech app) {
        initBaseValue(json);
        program = app.getProgramWithSelector(selectorPosition);
    }

    /**
     * Dry is overwritten only when its key is present and non-null, otherwise it keeps its current
     * value; start is set so a restored command is ready to send.
     */
    protected void initBaseValue(JSONObject json) {
        programType = CandyJSONUtility.getStringFromJson(CandyWasherProgram.PARAM_SOURCE, json);
        selectorPosition = CandyJSONUtility.getIntFromJson(CandyWasherProgram.PARAM_PROG_SEL, json);
        soilLevel = CandyJSONUtility.getIntFromJson(CandyWasherProgram.PARAM_SOIL, json);
        temperature = CandyJSONUtility.getIntFromJson(CandyWasherProgram.PARAM_TEMP, json);
        spinSpeed = CandyJSONUtility.getIntFromJson(CandyWasherProgram.PARAM_SPIN, json);
        optionMask = CandyJSONUtility.getIntFromJson(CandyWasherProgram.PARAM_OPTS, json);

        this.steam = CandyJSONUtility.getIntegerFromJson(CandyWasherProgram.PARAM_PROG_STEAM, json);
        if(!json.isNull(CandyWasherProgram.PARAM_PROG_DRY) ) this.dry =  CandyJSONUtility.getIntegerFromJson(CandyWasherProgram.PARAM_PROG_DRY, json);

         start=true;
    }

    @Override
    public String getParameterString() {
        if (check) return getParameterStringForCheck();
        else if (resetCheck) return getParameterStringForCheckReset();

        pinkRuleApplied=false;
        // For a "3d_dual" interface of brand 1, a mask of 16 is sent as 128. Because the field
        // itself changes, a second call sees 128, leaves pinkRuleApplied false and makes
        // revertPinkRule do nothing.
        if(appliance!=null &&
                appliance.interfaceType !=null &&
                appliance.interfaceType.equalsIgnoreCase("3d_dual") &&
                appliance.brand == 1 &&
                optionMask==16) {
            optionMask = 128;
            pinkRuleApplied=true;
        }

        // The parent may already have returned a reset or stop string, and steam, recipe and
        // check-up parameters are appended to that string as well.
        String s = super.getParameterString() + "&Stm=" + steam;
        // The Option parameter carries the dry value, and only for washer-dryer appliances.
        if (appliance != null && appliance instanceof CandyWasherDryerDualTech) {
            s += "&Option=" + dry;
        }
        s += "&RecipeId=" + recipeId;
        // check is always false at this point because a set check returns early above, so this
        // appends CheckUpState=0.
        s+= "&CheckUpState="+(check?"1":"0");
        Log.e("CWDT", ">" + s);
        return s;
    }

    protected String getParameterStringForCheck() {
        String check = "Write=1&CheckUpState=" + (this.check ? "1" : "0");
        return check;
    }

    protected String getParameterStringForCheckReset() {
        return "Write=1&StSt=0&PrNm=2";
    }


    /**
     * Flags the command so that getParameterString returns the fixed check-up reset string.
     */
    public static CandyWasherDTCommand resetCheckup() {
        CandyWasherDTCommand command = new CandyTumbleDryerCommand();
        command.resetCheck = true;
        command.check = false;
        return command;
    }

    /**
     * The 255 values and selector 2 never reach the appliance string, because the set check flag
     * sends only CheckUpState=1; they appear only when the command is serialized.
     */
    public static CandyWasherDTCommand checkup() {
        CandyWasherDTCommand command = new CandyWasherDTCommand();
        command.start = true;
        command.soilLevel = 255;
        command.temperature = 255;
        command.spinSpeed = 255;
        command.selectorPosition = 2;
        command.optionMask = 0;
        command.check = true;
        command.recipeId = "0";
        return command;
    }

    //Serializing
    @Override
    public String getParametersSerialized() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(CandyWasherProgram.PARAM_PROG_SEL, this.selectorPosition);
            obj.put(CandyWasherProgram.PARAM_TEMP, this.temperature);
            obj.put(CandyWasherProgram.PARAM_SPIN, this.spinSpeed);
            obj.put(CandyWasherProgram.PARAM_SOIL, this.soilLevel);
            obj.put(CandyWasherProgram.PARAM_OPTS, this.optionMask);
            obj.put(CandyWasherProgram.PARAM_SOURCE, this.programType);
            obj.put(PARAM_RECIPEID, this.recipeId);
            obj.put(CandyWasherProgram.PARAM_PROG_STEAM, this.steam);
            obj.put(CandyWasherProgram.PARAM_PROG_DRY, this.dry);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return obj.toString();
    }


    /**
     * The display labels come from app resources, for example the temperature label followed by ":
     * 40°".
     */
    public String temperature() {
        return CandyApplication.getAppContext().getString(R.string.WA_TEMPERATURE)+": "+ temperature+"°";
    }

    public String soil() {
        String sb = CandyApplication.getAppContext().getString(R.string.WA_SOIL_LEVEL)+": "+ soilLevel;
        return sb;
    }

    public String spin() {
        // The "__NL__" placeholder in the resource is replaced by a space.
        String sb = CandyApplication.getAppContext().getString(R.string.WA_SPIN_SPEED).replace("__NL__", " ")+": "+spinSpeed;
        return sb;
    }

    public String dry() {
        String s ="";
        s = CandyWasherDryerDualTech.dryWithValue(""+dry, CandyApplication.getAppContext());
        return s;
    }

    public String steam() {
        return  steam>0? CandyApplication.getAppContext().getString(R.string.WASHER_STEAM):"";
    }

    /**
     * Restores 16 only when the most recent getParameterString applied the rewrite.
     */
    public void revertPinkRule() {
        if(pinkRuleApplied)  optionMask = 16;
    }

    @Override
    protected String appendOptionMask(int optionMask) {
        if(optionMask > 0) {
            return CandyStringUtility.iosString("&OptMsk=%@", "" + optionMask);
        }
        return "";
    }
}
