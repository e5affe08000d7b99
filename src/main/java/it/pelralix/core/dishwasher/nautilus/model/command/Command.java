/*
 * Models a dishwasher command and turns it into request parameters, either as an ampersand-joined
 * body string or as ordered maps for start, stop and general use. A command can be built from a
 * chosen program, from a bot request, for an autoclean run, or by copying another command. The
 * option flags come from single bits of optionMask, and the program slot and cycle id come from
 * the held Program. The w2 program name is localized into the appliance language and encoded
 * according to whether the phone is on the local network. Incoming status maps and JSON overwrite
 * the same fields, and Gson round-trips the whole object.
 */
package it.pelralix.core.dishwasher.nautilus.model.command;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.chatbot.CNYBotStartCommandStruct;
import it.pelralix.core.dishwasher.nautilus.helper.LanguageHelper;
import it.pelralix.core.dishwasher.nautilus.helper.StringsHelper;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Command extends CandyDishWasherCommand {

    public final String TAG = getClass().getSimpleName();
    public boolean check;
    public boolean isWashingCycle = false;
    /**
     * Second option bitmask, in which bit 0x01 is the zoom flag. Status maps overwrite it from
     * OptMsk2.
     */
    public int optionsMask2 = 0;
    /**
     * Set from the StartCheckUp status value by Boolean.parseBoolean, so only the text "true" in
     * any case sets it, and "1" yields false.
     */
    public boolean serverCheckupStartCommand;
    public boolean supportsDry;
    public boolean supportsAutoDose;
    protected String mProgramName = null;
    protected int HL;
    private Context mContext;
    private int steam;
    private int dry;
    private int mExtraDose;
    /**
     * Filled from the PrStr status key or from the name in serialized JSON. It is kept apart from
     * mProgramName, which is what getProgramName returns.
     */
    private String mLocalizedProgramName = null;
    private Program mProgram;
    /**
     * Copied from the program at construction. getStartMap sends this field as Program, while
     * getParameterString and getParametersMap read mProgram.cycleId, so changing one does not
     * change the other.
     */
    private int cycleId;
    /**
     * Set only by getAutoCleanCommand. It switches getParameterString and getStartMap to send w3
     * and the autoclean label.
     */
    private boolean autoClean;
    private boolean mDelayFinish;
    private boolean resetCheck;

    /**
     * Takes the name, selector, position, appliance, options and cycle id from the program.
     * program.appliance must be a DishWasher or the cast throws ClassCastException, and the dry
     * and autodose support flags are fixed at this point.
     */
    public Command(Program program, Context context) {
        mContext = context;
        mProgram = program;
        mProgramName = program.name;
        isWashingCycle = true;
        selectorPosition = program.selectorPosition;
        position = program.position;
        appliance = program.appliance;
        supportsDry = ((DishWasher) appliance).supportsDry();
        supportsAutoDose = ((DishWasher) appliance).supportsAutodose();
        optionMask = program.availableOptions;
        start = true;
        cycleId = program.cycleId;
    }

    /**
     * Leaves mProgram and mProgramName null, so getProgramName returns "" and getProgramCode
     * returns 0. Builders that read mProgram, such as the base getParameterString, need a program,
     * and the checkup subclasses override them.
     */
    public Command(Context context, DishWasher dishWasher) {
        mContext = context;
        appliance = dishWasher;
        start = true;
    }

    /**
     * autoClean, check, mDelayFinish and the localized name are not copied. A copy of an autoclean
     * command therefore builds a normal program request with the program's own name.
     */
    public Command(Command anotherCommand) {
        mContext = anotherCommand.mContext;
        appliance = anotherCommand.appliance;
        start = anotherCommand.start;

        mProgram = new Program(anotherCommand.getProgram());

        isWashingCycle = anotherCommand.isWashingCycle;
        selectorPosition = anotherCommand.selectorPosition;
        position = anotherCommand.position;
        supportsDry = anotherCommand.supportsDry;
        supportsAutoDose = anotherCommand.supportsAutoDose;
        steam = anotherCommand.steam;
        dry = anotherCommand.dry;
        mExtraDose = anotherCommand.getExtraDose();
        mProgramName = anotherCommand.mProgramName;
        optionMask = anotherCommand.optionMask;
        optionsMask2 = anotherCommand.optionsMask2;
        cycleId = anotherCommand.cycleId;
    }


    /**
     * Returns null when the bot request carries no temporary program. Otherwise it builds a
     * command from that program, applies the dryer type only when one is given, and copies the bot
     * delay.
     */
    public static Command getCommandForBot(CNYBotStartCommandStruct botCommand, Context context) {

        if (botCommand.mTempProgram != null) {

            Program program = botCommand.mTempProgram;
            DishWasher appliance = (DishWasher) program.appliance;
            Command command = new Command(program, context);

            if (botCommand.dryerType != null)
                command.setDry(botCommand.dryerType.getValue());
            command.delay = botCommand.delay;
            command.start = true;

            return command;
        } else {
            return null;
        }
    }

    /**
     * Looks up a program by the given code list on the stored dishwasher and returns null when
     * none matches. The dishwasher is set on both the found program and the command, and the name
     * is replaced with the localized autoclean label.
     */
    public static Command getAutoCleanCommand(Context context, List<String> h2oCode) {

        DishWasher dishwasher = CandyDataManager.getInstance(context).getNautilusDishwasher();

        CandyDishWasherProgram candyProgram = dishwasher.getProgramWithName(h2oCode);
        if (candyProgram != null) {
            candyProgram.appliance = dishwasher;
            Program program = new Program(candyProgram, context);
            Command command = new Command(program, context);
            command.appliance = dishwasher;
            command.autoClean = true;
            command.mProgramName = context.getString(R.string.DW_PROGRAM_NAME_AUTOCLEAN);
            return command;
        }
        return null;
    }

    /**
     * Reads the form written by getJsonString. Gson returns null for null or empty input.
     */
    public static Command getFromJsonString(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, Command.class);
    }

    public String getProgramArea() {
        String area = "";
        if (mProgram != null)
            area = mProgram.getArea();
        return area;
    }

    public String getProgramName() {
        return (mProgramName != null) ? mProgramName : "";
    }

    public int getProgramCode() {
        int id = 0;
        if (mProgram != null)
            id = mProgram.programCode;
        return id;
    }

    public Program getProgram() {
        return mProgram;
    }

    /**
     * Tests bit 0 of optionsMask2, so optionsMask2 = 3 gives true and 2 gives false.
     */
    public boolean isZoom() {
        return (optionsMask2 & 0x01) == 0x01;
    }

    /**
     * Turning zoom off clears only its bit. The options, steam and dry cleared when it was turned
     * on are not restored.
     */
    public void setZoom(boolean isZoom) {
        // zoom clears the other options
        if (isZoom) {
            optionMask = 0;
            optionsMask2 |= 0x01;
            steam = 0;
            dry = 0;
        } else {
            optionsMask2 &= ~0x01;
        }
    }

    /**
     * Treats programName as a string resource key and reads that resource through a configuration
     * context set to the appliance language, which leaves the device locale unchanged. If the key
     * is unknown or the lookup throws, the input is returned unchanged.
     */
    private String localizeProgramName(String programName, Context context) {
        String mLanguage = LanguageHelper.intToLanguage(languageToUse());
        try {
            int resId = Utility.getResourceWithString(programName, context);
            if (resId != -1) {
                Configuration conf = new Configuration(context.getResources().getConfiguration());
                conf.setLocale(new Locale(mLanguage));
                context = context.createConfigurationContext(conf);
                programName = context.getResources().getString(resId);
            } else
                Log.e(TAG, "not found -" + programName + "-");

            if (TextUtils.isEmpty(programName))
                Log.e(TAG, "not found -" + programName + "-");
        } catch (Exception e) {
            Log.e(TAG, "not found -" + programName + "-");
        }

        return programName;
    }

    /**
     * The body is exactly the Reset parameter set to 1. It is built with addFirstParam, so it has
     * no leading ampersand.
     */
    public String getStopParameterString() {

        StringBuilder stringBuilder = new StringBuilder();

        // build body parameters
        stringBuilder.append(addFirstParam(Param.RESET, "1"));

        return stringBuilder.toString();
    }

    /**
     * Each flag is one bit of optionMask: 1 is ExtraDry, 2 MetaCarico, 4 Eco, 8 TreinUno and 0x10
     * OpenDoorOpt. For example, optionMask 13 (binary 1101) gives ExtraDry=1, Eco=1, TreinUno=1,
     * MetaCarico=0, OpenDoorOpt=0 and OpzProg=13. This method needs a non-null mProgram.
     */
    @Override
    public String getParameterString() {

        int treinUno = ((optionMask & 8) != 0) ? 1 : 0;
        int eco = ((optionMask & 4) != 0) ? 1 : 0;
        int metaCarico = ((optionMask & 2) != 0) ? 1 : 0;
        int extraDry = ((optionMask & 1) != 0) ? 1 : 0;
        int openDoor = ((optionMask & 0x10) != 0) ? 1 : 0;

        // build body parameters
        StringBuilder stringBuilder = new StringBuilder();
        // DelayStart goes first through addFirstParam, so the body starts without an ampersand,
        // and every later parameter adds its own.
        stringBuilder.append(addFirstParam(Param.DELAYSTART, Integer.toString(delay)));
        stringBuilder.append(addParam(Param.EXTRADRY, Integer.toString(extraDry)));
        stringBuilder.append(addParam(Param.OPENDOOROPT, Integer.valueOf(openDoor)));
        stringBuilder.append(addParam(Param.TREINUNO, Integer.toString(treinUno)));
        // Program is "P" followed by the cycle id, so cycle 7 gives "P7". In this body W1 is
        // mProgram.position, whereas the maps use selectorPosition.
        stringBuilder.append(addParam(Param.PROGRAM, "P" + mProgram.cycleId));
        stringBuilder.append(addParam(Param.METACARICO, Integer.toString(metaCarico)));
        stringBuilder.append(addParam(Param.OPZPROG, Integer.toString(optionMask)));
        stringBuilder.append(addParam(Param.W1, Integer.toString(mProgram.position)));
        stringBuilder.append(addParam(Param.STARTSTOP, Integer.toString(1)));
        stringBuilder.append(addParam(Param.ECO, Integer.toString(eco)));

        //if autoclean program
        if(autoClean)
        {
            // For autoclean, w3 is "H_" followed by the cycle id, and w2 carries the localized
            // autoclean label instead of the program name.
            stringBuilder.append(addParam(Param.W3.getParamName(),"H_"+mProgram.cycleId));
            String name = "DW_PROGRAM_NAME_AUTOCLEAN";
            stringBuilder.append(addParam(Param.W2.getParamName(), StringsHelper.encodeForAppliance(localizeProgramName(name, mContext),
                    CandyNetworkUtility.isLocalNetwork(mContext))));
        } else {
            stringBuilder.append(addParam(Param.W2.getParamName(), StringsHelper.encodeForAppliance(localizeProgramName(mProgram.name, mContext),
                    CandyNetworkUtility.isLocalNetwork(mContext))));
        }
        Log.d(TAG, "Body parameters: " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Writes program fields plus this command's position, selector, options and extra dose, with
     * the source fixed to Program.TYPE_FLANGIA. On JSONException it returns null, so callers must
     * handle null.
     */
    @Override
    public String getParametersSerialized() {

        JSONObject json = new JSONObject();

        try {
            json.put(Program.PARAM_PROG_UID, mProgram.uid);
            json.put(Program.PARAM_PROG_NAME, mProgram.name);
            json.put(Program.PARAM_PROG_DESCRIPTION, mProgram.description);
            json.put(Program.PARAM_PROG_POSITION, position);
            json.put(Program.PARAM_SOURCE, Program.TYPE_FLANGIA);
            json.put(Program.PARAM_PROG_SEL, selectorPosition);
            json.put(Program.PARAM_PROG_REMAINING_TIME_DEF, mProgram.remainingTimeDefault);
            json.put(Program.PARAM_PROG_DEF_DURATION, mProgram.defaultDuration);
            json.put(Program.PARAM_PROG_DEF_DURATION_MAX, mProgram.defaultDurationMax);
            json.put(Program.PARAM_PROG_DEF_DURATION_MED, mProgram.defaultDurationMed);
            json.put(Program.PARAM_PROG_DEF_DURATION_MIN, mProgram.defaultDurationMin);
            json.put(Program.PARAM_PROG_IS_FAV, mProgram.isFaved);
            json.put(Program.PARAM_OPTS, optionMask);
            json.put(Program.PARAM_PROG_CODE, mProgram.programCode);
            json.put(Program.PARAM_PROG_EXTRA_DOSE, getExtraDose());

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json.toString();
    }

    public int getSuccessStatus() {
        return 3;
    }

    /**
     * After the superclass update, isWashingCycle mirrors start. Each key that is present
     * overwrites its field and absent keys leave fields as they were, so {"OptMsk1":"5"} sets
     * optionMask to 5 and nothing else here. A non-numeric value throws NumberFormatException and
     * skips the keys after it.
     */
    @Override
    public void updateWithParameters(HashMap<String, String> hmParams) {
        super.updateWithParameters(hmParams);

        if (start) {
            isWashingCycle = true;
        } else {
            isWashingCycle = false;
        }

        if (hmParams.get("PrStr") != null) {
            mLocalizedProgramName = hmParams.get("PrStr");
        }

        if (hmParams.get("OptMsk1") != null)
            optionMask = Integer.parseInt(hmParams.get("OptMsk1"));
        if (hmParams.get("OptMsk2") != null)
            optionsMask2 = Integer.parseInt(hmParams.get("OptMsk2"));
        if (hmParams.get("Stm") != null)
            steam = Integer.parseInt(hmParams.get("Stm"));
        if (hmParams.get("Option") != null)
            dry = Integer.parseInt(hmParams.get("Option"));
        if (hmParams.get("rED") != null)
            mExtraDose = Integer.parseInt(hmParams.get("rED"));
        if (hmParams.get("StartCheckUp") != null)
            serverCheckupStartCommand = Boolean.parseBoolean(hmParams.get("StartCheckUp"));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CandyWasherBiancaCommand{");
        sb.append(", check=").append(check);
        sb.append(", steam=").append(steam);
        sb.append(", dry=").append(dry);
        sb.append((mProgram != null) ? ", programName='" + mProgram.name + "', programCode=" + mProgram.programCode : "");
        sb.append(", optionsMask=").append(optionMask);
        sb.append(", optionsMask2=").append(optionsMask2);
        sb.append(", resetCheck=").append(resetCheck);
        sb.append('}');
        return sb.toString();
    }

    public void updateWithSerializedParameters(String jsonString, CandyDishWasher candyDishWasher) {

        try {
            // Fields are assigned in order, and isWashingCycle is set first. A missing or
            // non-numeric key makes JSONException stop the update at that point, leaving earlier
            // fields updated and later ones unchanged.
            isWashingCycle = true;
            JSONObject json = new JSONObject(jsonString);
            mLocalizedProgramName = json.getString(CandyWasherProgram.PARAM_PROG_NAME);
            optionMask = Integer.parseInt(json.getString(CandyWasherProgram.PARAM_OPTS));
            optionsMask2 = json.getInt(CandyWasherProgram.PARAM_OPTS2);
            steam = json.getInt(CandyWasherProgram.PARAM_PROG_STEAM);
            dry = json.getInt(CandyWasherProgram.PARAM_PROG_DRY);
            position = json.getInt(CandyWasherProgram.PARAM_PROG_POSITION);
            selectorPosition = json.getInt(CandyWasherProgram.PARAM_PROG_SEL);
            appliance = candyDishWasher;
            // Only a dry value of exactly 1 sets supportsDry, so a value of 2 gives false.
            supportsDry = json.getInt(CandyWasherProgram.PARAM_PROG_DRY) == 1;
            mExtraDose = json.getInt(CandyWasherProgram.PARAM_PROG_EXTRA_DOSE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the same single Reset=1 entry as getStopParameterString, but as a map.
     */
    public Map<String, String> getStopMap() {
        Map<String, String> hmParameters = new LinkedHashMap<String, String>();

        hmParameters.put(Param.RESET.getParamName(), "1");
        return hmParameters;
    }


    /**
     * LinkedHashMap keeps insertion order, so iteration yields the parameters in the order they
     * are put. Unlike the body string, Program uses the cycleId field, OpzProg is the literal "p"
     * instead of the mask, and W1 is mProgram.selectorPosition.
     */
    public Map<String, String> getStartMap() {
        Map<String, String> hmParameters = new LinkedHashMap<String, String>();

        int treinUno = ((optionMask & 8) != 0) ? 1 : 0;
        int eco = ((optionMask & 4) != 0) ? 1 : 0;
        int metaCarico = ((optionMask & 2) != 0) ? 1 : 0;
        int extraDry = ((optionMask & 1) != 0) ? 1 : 0;
        int openDoor = ((optionMask & 0x10) != 0) ? 1 : 0;

        hmParameters.put(Param.DELAYSTART.getParamName(), Integer.toString(delay));
        hmParameters.put(Param.EXTRADRY.getParamName(), Integer.toString(extraDry));
        hmParameters.put(Param.OPENDOOROPT.getParamName(), Integer.toString(openDoor));
        hmParameters.put(Param.TREINUNO.getParamName(), Integer.toString(treinUno));
        hmParameters.put(Param.PROGRAM.getParamName(), "P" + Integer.toString(cycleId));
        hmParameters.put(Param.METACARICO.getParamName(), Integer.toString(metaCarico));
        hmParameters.put(Param.OPZPROG.getParamName(), "p");
        hmParameters.put(Param.W1.getParamName(), Integer.toString(mProgram.selectorPosition));
        hmParameters.put(Param.STARTSTOP.getParamName(), Integer.toString(1));
        hmParameters.put(Param.ECO.getParamName(), Integer.toString(eco));
        if(autoClean)
        {
            hmParameters.put(Param.W3.getParamName(),"H_"+mProgram.cycleId);
            String name = "DW_PROGRAM_NAME_AUTOCLEAN";
            hmParameters.put(Param.W2.getParamName(), StringsHelper.encodeForAppliance(localizeProgramName(name, mContext),
                    CandyNetworkUtility.isLocalNetwork(mContext)));
        } else {
            hmParameters.put(Param.W2.getParamName(), StringsHelper.encodeForAppliance(localizeProgramName(mProgram.name, mContext),
                    CandyNetworkUtility.isLocalNetwork(mContext)));
        }
        return hmParameters;
    }

    /**
     * Like getStartMap, except that OpenDoorOpt is always 0, Program is read from
     * mProgram.cycleId, and w2 always carries the program's own name with no autoclean branch. Eco
     * comes after w2.
     */
    public Map<String, String> getParametersMap() {
        Map<String, String> hmParameters = new LinkedHashMap<String, String>();

        int treinUno = ((optionMask & 8) != 0) ? 1 : 0;
        int eco = ((optionMask & 4) != 0) ? 1 : 0;
        int metaCarico = ((optionMask & 2) != 0) ? 1 : 0;
        int extraDry = ((optionMask & 1) != 0) ? 1 : 0;
        // openDoor is disabled

        hmParameters.put(Param.DELAYSTART.getParamName(), Integer.toString(delay));
        hmParameters.put(Param.EXTRADRY.getParamName(), Integer.toString(extraDry));
        hmParameters.put(Param.OPENDOOROPT.getParamName(), Integer.toString(0));
        hmParameters.put(Param.TREINUNO.getParamName(), Integer.toString(treinUno));
        hmParameters.put(Param.PROGRAM.getParamName(), "P" + Integer.toString(mProgram.cycleId));
        hmParameters.put(Param.METACARICO.getParamName(), Integer.toString(metaCarico));
        hmParameters.put(Param.OPZPROG.getParamName(), "p");
        hmParameters.put(Param.W1.getParamName(), Integer.toString(mProgram.selectorPosition));
        hmParameters.put(Param.STARTSTOP.getParamName(), Integer.toString(1));
        hmParameters.put(Param.W2.getParamName(), StringsHelper.encodeForAppliance(localizeProgramName(mProgram.name, mContext),
                CandyNetworkUtility.isLocalNetwork(mContext)));
        hmParameters.put(Param.ECO.getParamName(), Integer.toString(eco));

        return hmParameters;
    }

    /**
     * Returns "&name=value" using the value's toString, with no URL encoding. Callers append it
     * after a first parameter.
     */
    protected String addParam(String name, Object value) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("&").append(name);
        stringBuilder.append("=").append(value);

        return stringBuilder.toString();
    }

    protected String addParam(CommandParam paramEnum, Object value) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("&").append(paramEnum.getParamName());
        stringBuilder.append("=").append(value);

        return stringBuilder.toString();
    }

    /**
     * Same as addParam but without the ampersand, for the first parameter of a body.
     */
    protected String addFirstParam(CommandParam paramEnum, Object value) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(paramEnum.getParamName());
        stringBuilder.append("=").append(value);

        return stringBuilder.toString();
    }

    public int checkUpParam() {
        return (check) ? 1 : 0;
    }

    /**
     * Falls back to "program" when the localized name is empty, and needs a non-null mProgram.
     */
    public String programNameParam() {
        String name = localizeProgramName(mProgram.name, mContext);
        if (name.isEmpty())
            name = "program";
        return name;
    }

    /**
     * Uses the appliance language only when the appliance is a CandyDishWasher whose lang is
     * supported, and otherwise uses the code for English.
     */
    public int languageToUse() {

        if (appliance != null && appliance instanceof CandyDishWasher) {
            return (LanguageHelper
                    .isLanguageSupported(((CandyDishWasher) appliance).lang)) ? ((CandyDishWasher) appliance).lang
                    : LanguageHelper.languageToInt(Locale.ENGLISH.getLanguage());
        } else {
            return LanguageHelper.languageToInt(Locale.ENGLISH.getLanguage());
        }
    }

    /**
     * Uses the program's default duration and falls back to the superclass defaultDuration() when
     * there is no program.
     */
    public int getProgramDuration() {
        if (mProgram != null)
            return mProgram.defaultDuration;
        else
            return defaultDuration();
    }

    public int getSteam() {
        return steam;
    }

    public void setSteam(int steam) {
        this.steam = steam;
    }

    public int getDry() {
        return dry;
    }

    public void setDry(int dry) {
        this.dry = dry;
    }

    public int getExtraDose() {
        return mExtraDose;
    }

    public void setExtraDose(int extraDose) {
        mExtraDose = extraDose;
    }

    public boolean isDownloadableProgram() {
        if (mProgram != null)
            return mProgram.isDownloadableProgram();
        else
            return false;
    }

    public boolean isDelayFinish() {
        return mDelayFinish;
    }

    public void setDelayFinish(boolean delayFinish) {
        mDelayFinish = delayFinish;
    }

    /**
     * Serializes this object's fields with Gson, and getFromJsonString reads the result back.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public boolean isAutoClean() {
        return autoClean;
    }

    /**
     * Maps each parameter to the wire name used as the key in body strings and maps, for example
     * DELAYSTART to "DelayStart".
     */
    public enum Param implements CommandParam {
        PROGRAM_NAME("ProgramName"),

        PAUSE("Pa"),
        DETERGENT_AUTODOSE("SetDet"),
        SOFTENER_AUTODOSE("SetSoft"),

        STARTSTOP("StartStop"),
        PROGRAM("Program"),
        OPZPROG("OpzProg"),
        DELAYSTART("DelayStart"),
        ECO("Eco"),
        METACARICO("MetaCarico"),
        EXTRADRY("ExtraDry"),
        TREINUNO("TreinUno"),
        OPENDOOROPT("OpenDoorOpt"),
        RESET("Reset"),
        STARTCHECKUP("StartCheckUp"),

        W1("w1"),
        W2("w2"),
        W3("w3"),

        BM("BM"),
        HL("HL"),
        LC("LC"),

        AVAILABLE_TABS("available_tabs"),
        TABS_BOX_SIZE("tabs_box_size");

        String paramName;

        Param(String param) {

            this.paramName = param;
        }

        @Override
        public String getParamName() {
            return paramName;
        }
    }

    /**
     * Lets addParam and addFirstParam accept any enum that supplies a wire name.
     */
    public interface CommandParam {
        String getParamName();
    }
}
