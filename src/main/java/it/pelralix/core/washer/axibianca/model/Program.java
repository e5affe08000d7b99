/*
 * Models one washer program, built from a downloadable program description, from another
 * CandyWasherProgram, or as a copy, and turns sentinel values such as 255 into this class's own
 * conventions on the way in. Static maps pair string resource IDs with numeric steam, dry and
 * extra-dose codes, and pair those codes with drawables. A static block derives the reverse
 * code-to-label maps, which the step-list methods use to turn stored codes into lists of label
 * IDs. The isDownloadableProgram flag set by the constructors picks the branch that those list
 * methods and several capability checks take. State is saved to and restored from JSON, and a
 * group of predicates classify the program as wash, dry or both from its type strings.
 */
package it.pelralix.core.washer.axibianca.model;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Program extends CandyWasherProgram {

    /**
     * 0xFF is 255, the code that marks a spin as not applicable; the constructors also test
     * incoming temperatures against it and replace a match with -1.
     */
    public  static final  int BIANCA_PROGRAM_SPIN_NOT_APPLICABLE = 0xFF;
    public  static final  int BIANCA_PROGRAM_TEMPERATURE_NOT_APPLICABLE = -1;
    public  static final  int BIANCA_PROGRAM_EXTRADOSE_NOT_APPLICABLE = -1;

    /**
     * Steam codes are 0 to 3 and 5. Code 4 has no label here; the step list expands it into codes
     * 1 to 3, and code 5 is the single on/off steam choice.
     */
    public final static Map<Integer,Integer> BIANCA_STEAM_LABEL_TO_VALUE_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>(){{
        put(R.string.CNY_NO_STEAM,                                        0);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON,         1);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED,          2);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH,        3);
        put(R.string.CNY_ON_STEAM,                                        5);
    }});

    /**
     * Only non-zero steam codes have an image, so a lookup for 0 (no steam) returns null.
     */
    public final static Map<Integer,Integer> BIANCA_STEAM_VALUE_TO_IMAGERESID_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>(){{
        put(1,                        R.drawable.wm_steam_cotton);
        put(2,                        R.drawable.wm_steam_mixed);
        put(3,                        R.drawable.wm_steam_refresh);
        put(5,                        R.drawable.wm_wizard_steam);
    }});

    /**
     * Dry codes run from 0 to 9 with no entry for 4; getNoDryValue returns the 0 that pairs with
     * the "none" label.
     */
    public final static Map<Integer,Integer> BIANCA_DRY_LABEL_TO_VALUE_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>(){{
        put(R.string.WASHER_DRY_TYPE_NONE,                                             0);
        put(R.string.WASHER_DRY_TYPE_EXTRA_DRY,                                        1);
        put(R.string.WASHER_DRY_TYPE_PRONTO_STIRO,                                     2);
        put(R.string.WASHER_DRY_TYPE_PRONTO_ARMADIO,                                   3);
        put(R.string.WASHER_DRY_TYPE_DRY_120,                                        5);
        put(R.string.WASHER_DRY_TYPE_DRY_90,                                         6);
        put(R.string.WASHER_DRY_TYPE_DRY_60,                                         7);
        put(R.string.WASHER_DRY_TYPE_DRY_30,                                         8);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_WOOL_DRY,                                  9);
    }});

    public final static Map<Integer,Integer> BIANCA_DRY_VALUE_TO_IMAGERESID_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>(){{
        put(1,                                                R.drawable.wm_wizard_extra);
        put(2,                                                 R.drawable.wm_wizard_stiro);
        put(3,                                               R.drawable.wm_wizard_armadio);
        put(5,                                                  R.drawable.wm_dry_dry_120);
        put(6,                                                   R.drawable.wm_dry_dry_90);
        put(7,                                                   R.drawable.wm_dry_dry_60);
        put(8,                                                   R.drawable.wm_dry_dry_30);
        put(9,                                               R.drawable.wm_dry_wool);
    }});

    public final static Map<Integer,Integer> BIANCA_EXTRADOSE_LABEL_TO_VALUE_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>(){{
        put(BIANCA_PROGRAM_EXTRADOSE_NOT_APPLICABLE,                                       0);
        put(1,                                                                             R.string.WM_OPTION_EXTRADOSE);
    }});

    public final static Map<Integer,Integer> BIANCA_EXTRADOSE_VALUE_TO_IMAGERESID_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>(){{
        put(1,                                                  R.drawable.wm_option_extra_dose);
    }});

    /**
     * These three maps are filled in the static block below, from the label-to-value maps above.
     */
    public final static Map<Integer,Integer> BIANCA_STEAM_VALUE_TO_LABEL_MAP;
    public final static Map<Integer,Integer> BIANCA_DRY_VALUE_TO_LABEL_MAP;
    public final static Map<Integer,Integer> BIANCA_EXTRADOSE_VALUE_TO_LABEL_MAP;

    // reverse lookups of the label-to-value maps
    static {
        // Each pass swaps key and value into a fresh HashMap. If two labels shared one value, only
        // the pair read last would survive, so the values in each source map must be distinct for
        // the reverse lookup to be complete.
        Map aMap =  new HashMap<Integer, Integer>();
        for (Map.Entry<Integer,Integer> aEntry : BIANCA_STEAM_LABEL_TO_VALUE_MAP.entrySet()) {
            aMap.put(aEntry.getValue(), aEntry.getKey());
        }
        BIANCA_STEAM_VALUE_TO_LABEL_MAP = Collections.unmodifiableMap(aMap);

        aMap = new HashMap<Integer, Integer>();
        for (Map.Entry<Integer,Integer> aEntry : BIANCA_DRY_LABEL_TO_VALUE_MAP.entrySet()) {
            aMap.put(aEntry.getValue(), aEntry.getKey());
        }
        BIANCA_DRY_VALUE_TO_LABEL_MAP = Collections.unmodifiableMap(aMap);

        aMap = new HashMap<Integer, Integer>();
        for (Map.Entry<Integer,Integer> aEntry : BIANCA_EXTRADOSE_LABEL_TO_VALUE_MAP.entrySet()) {
            aMap.put(aEntry.getValue(), aEntry.getKey());
        }
        BIANCA_EXTRADOSE_VALUE_TO_LABEL_MAP = Collections.unmodifiableMap(aMap);

    }

    public static int getNoDryValue() { return 0; }
    public static int getNoSteamValue() { return 0; }
    public static int getNoExtraDoseValue() { return 0; }

    /**
     * Set when the program offers no temperature choice: always for downloadable programs, and in
     * the CandyWasherProgram constructor when the default or maximum temperature arrives as 255.
     */
    private boolean isFixedTemperature;
    /**
     * Drives the branch taken by the step-list methods, canSetZoom, canSetOnOffSteam and
     * canSetDry.
     */
    private boolean isDownloadableProgram = false;
    /**
     * Group name for the program. It is the flange-programs string for programs built from a
     * CandyWasherProgram, the description's area or "downloadable" for downloaded ones, and the
     * source's value in a copy.
     */
    private String mArea = "";
    /**
     * Filled only by initWithSerializedParameters, from the options string stored under
     * PARAM_OPTS.
     */
    private int mSelectedOptions = 0;

    public Program(){
        super();
    }

    /**
     * Copies field by field, so reference fields such as name and appliance are shared with the
     * source. A null source leaves every field at its default.
     */
    public Program(Program pCopy){
        super();

        if(pCopy == null)
            return;
        isFixedTemperature = pCopy.isFixedTemperature;
        isDownloadableProgram = pCopy.isDownloadableProgram;

        appliance = pCopy.appliance;
        defaultSoilLevel = pCopy.defaultSoilLevel;
        minimumSoilLevel = pCopy.minimumSoilLevel;
        maximumSoilLevel = pCopy.maximumSoilLevel;
        availableOptions = pCopy.availableOptions;
        availableOptions2 = pCopy.availableOptions2;
        defaultTemperature = pCopy.defaultTemperature;
        maximumTemperature = pCopy.maximumTemperature;

        defaultSpinSpeed = pCopy.defaultSpinSpeed;
        maximumSpinSpeed = pCopy.maximumSpinSpeed;
        steam = pCopy.steam;
        dry = pCopy.dry;
        extraDose = pCopy.extraDose;
        name = pCopy.name;
        description = pCopy.description;
        uid = pCopy.uid;
        position = pCopy.position;
        programCode = pCopy.programCode;
        programType = pCopy.programType;
        programType2 = pCopy.programType2;
        defaultDuration = pCopy.defaultDuration;
        selectorPosition = pCopy.selectorPosition;

        mArea = pCopy.mArea;
        interfaceType = pCopy.interfaceType;
        energy_default = pCopy.energy_default;
        energy_min = pCopy.energy_min;
        energy_max = pCopy.energy_max;
        dryingType = pCopy.dryingType;
        steamType = pCopy.steamType;
        maxCycleCapacity = pCopy.maxCycleCapacity;
        liquidDetergentDose = pCopy.liquidDetergentDose;
        powderDetergentDose = pCopy.powderDetergentDose;

        defaultDurationMin = pCopy.defaultDurationMin;
        defaultDurationMed = pCopy.defaultDurationMed;
        defaultDurationMax = pCopy.defaultDurationMax;


    }

    /**
     * Builds a program from a downloaded description. The appliance is set before the null check,
     * so even a null description yields a program bound to the washer and already flagged as
     * fixed-temperature and downloadable.
     */
    public Program(WasherDTDownloadableProgram pProgram, Context pContext){
        super();
        isFixedTemperature = true;
        isDownloadableProgram = true;

        Washer aWasher = CandyDataManager.getInstance(pContext).getAxiBiancaWasher();
        appliance = aWasher;
        if(pProgram == null)
            return;
        // The parent is the washer's built-in program named by pProgram.parent. It supplies the
        // code, types, selector position, durations and drying type below; if it is not found,
        // those fields stay at their defaults.
        CandyWasherProgram aParent = aWasher.getProgramWithParentId(pProgram.parent);
        if(aParent == null){
            Log.d("ProgramNotFound", pProgram.name + " : " + pProgram.parent);
        }
        // Min and max soil are set equal to the default, so the soil level cannot be changed.
        defaultSoilLevel = (pProgram.soil_level == null)?0:getIntValue(pProgram.soil_level);
        minimumSoilLevel = defaultSoilLevel;
        maximumSoilLevel = defaultSoilLevel;
        availableOptions = pProgram.optionsAsInt();
        availableOptions2 = 0;

        // A missing temperature gives -1, a non-numeric one gives 0 through getIntValue, and a
        // value of 255 is turned into -1 on the next line. For example, "255" becomes 255 and then
        // -1, while "40" stays 40.
        defaultTemperature = (pProgram.temperature == null)?BIANCA_PROGRAM_TEMPERATURE_NOT_APPLICABLE:getIntValue(pProgram.temperature);
        defaultTemperature =  (defaultTemperature == BIANCA_PROGRAM_SPIN_NOT_APPLICABLE)?BIANCA_PROGRAM_TEMPERATURE_NOT_APPLICABLE:defaultTemperature;
        maximumTemperature = BIANCA_PROGRAM_TEMPERATURE_NOT_APPLICABLE;

        defaultSpinSpeed = pProgram.spinAsInt(aWasher);
        maximumSpinSpeed = -1;
        steam = pProgram.steamAsInt();
        dry = pProgram.dryAsInt();
        name = pProgram.name;
        description = pProgram.description;
        uid = pProgram.uid;
        // An empty, null or non-numeric position falls back to 99.
        try{
            if(pProgram.position == null || pProgram.position.equals("")){
                position = 99;
            }else{
                position = Integer.parseInt(pProgram.position);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            position = 99;
        }

        if(aParent != null){
            programCode = aParent.programCode;
            programType = aParent.programType;
            programType2 = aParent.programType2;

            selectorPosition = aParent.selectorPosition;
            defaultDuration = aParent.defaultDuration;
            defaultDurationMin = aParent.defaultDurationMin;
            defaultDurationMed = aParent.defaultDurationMed;
            defaultDurationMax = aParent.defaultDurationMax;
            dryingType = aParent.dryingType;
        }
        interfaceType = pProgram.interface_type;

        mArea = (pProgram.area == null)?"downloadable":pProgram.area;

    }

    /**
     * Wraps a CandyWasherProgram. A null source or a source without an appliance is bound to the
     * washer from the data manager, and the area is always set to the flange-programs string,
     * which isCustomArea tests for.
     */
    public Program(CandyWasherProgram pProgram, Context pContext){
        super();
        mArea = pContext.getString(R.string.CNY_FLANGE_PROGRAMS);
        isDownloadableProgram = false;
        CandyAppliance candyAppliance = CandyDataManager.getInstance(pContext).getAxiBiancaWasher();
        appliance = (pProgram == null || pProgram.appliance == null)?candyAppliance:pProgram.appliance;
        if(pProgram == null)
            return;
        defaultSoilLevel = pProgram.defaultSoilLevel;
        minimumSoilLevel = pProgram.minimumSoilLevel;
        maximumSoilLevel = pProgram.maximumSoilLevel;
        availableOptions = pProgram.availableOptions;
        availableOptions2 = pProgram.availableOptions2; // bit 1 = supports zoom

        isFixedTemperature = false;
        // A default temperature of 255 becomes -1 and fixes the temperature. A maximum of 255 also
        // fixes it but keeps the given default; for example, default 40 with maximum 255 gives 40
        // and isFixedTemperature true.
        if(pProgram.defaultTemperature == BIANCA_PROGRAM_SPIN_NOT_APPLICABLE){
            defaultTemperature = BIANCA_PROGRAM_TEMPERATURE_NOT_APPLICABLE;
            isFixedTemperature = true;
        }
        else{
            if(pProgram.maximumTemperature == BIANCA_PROGRAM_SPIN_NOT_APPLICABLE){
                isFixedTemperature = true;
            }
            defaultTemperature =  pProgram.defaultTemperature;
        }

        maximumTemperature = pProgram.maximumTemperature;

        defaultSpinSpeed = pProgram.defaultSpinSpeed;
        maximumSpinSpeed = pProgram.maximumSpinSpeed;
        steam = pProgram.steam;
        // A "D" program with dry 255 is stored as 1. getDryStepsStringIDs treats 1 on a "D"
        // program the same as 255 and offers the full dry list.
        if("D".equalsIgnoreCase(pProgram.programType) && pProgram.dry == 255) {
            dry = 1;
        }else{
            dry = pProgram.dry;
        }

        extraDose = pProgram.extraDose;
        name = pProgram.name;
        description = pProgram.description;
        uid = pProgram.uid;

        selectorPosition = pProgram.selectorPosition;
        defaultDuration = pProgram.defaultDuration;
        programCode = pProgram.programCode;
        programType = pProgram.programType;
        programType2 = pProgram.programType2;
        interfaceType = pProgram.interfaceType;
        energy_default = pProgram.energy_default;
        energy_min = pProgram.energy_min;
        energy_max = pProgram.energy_max;
        dryingType = pProgram.dryingType;
        steamType = pProgram.steamType;
        maxCycleCapacity = pProgram.maxCycleCapacity;
        liquidDetergentDose = pProgram.liquidDetergentDose;
        powderDetergentDose = pProgram.powderDetergentDose;
        defaultDuration = pProgram.defaultDuration;
        defaultDurationMin = pProgram.defaultDurationMin;
        defaultDurationMed = pProgram.defaultDurationMed;
        defaultDurationMax = pProgram.defaultDurationMax;
    }

    /**
     * Compares against the same string resource the CandyWasherProgram constructor stores, so it
     * is true for those programs unless setArea changed the area.
     */
    public boolean isCustomArea(Context pContext){
        return mArea.equals(pContext.getString(R.string.CNY_FLANGE_PROGRAMS));
    }

    /**
     * Integer.valueOf throws NumberFormatException for null too, so both null and non-numeric text
     * give 0.
     */
    private int getIntValue(String pStringValue){
        try {
            return Integer.valueOf(pStringValue);
        }catch (NumberFormatException ex){
            return 0;
        }
    }

    public String getArea(){
        return mArea;
    }

    public void setArea(String pValue){
        mArea = pValue;
    }

    /**
     * For downloadable programs the one entry is the reverse-map label for the stored code, or
     * null if the code has no label, for example 4. Otherwise code 5 gives the on label, code 4
     * gives the three active-steam choices, and any other code gives "no steam".
     */
    public ArrayList<Integer> getSteamStepsStringIDs(){
        ArrayList<Integer> aList = new ArrayList<Integer>();

        if(isDownloadableProgram){
            aList.add(Program.BIANCA_STEAM_VALUE_TO_LABEL_MAP.get(steam));
        }else{
            if(steam == 5){
                aList.add(R.string.CNY_ON_STEAM);
            }else if(steam == 4){
                aList.add(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON);
                aList.add(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED);
                aList.add(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH);
            }else{
                aList.add(R.string.CNY_NO_STEAM);
            }

        }
        return aList;
    }

    /**
     * Downloadable programs look up their extraDose code in the reverse map, and other programs
     * always offer the single extra-dose option.
     */
    public ArrayList<Integer> getExtraDoseStepsStringIDs(){
        ArrayList<Integer> aList = new ArrayList<Integer>();
        if(isDownloadableProgram){
            aList.add(Program.BIANCA_EXTRADOSE_VALUE_TO_LABEL_MAP.get(extraDose));
        }else{
            aList.add(R.string.WM_OPTION_EXTRADOSE);
        }
        return aList;
    }

    public ArrayList<Integer> getDryStepsStringIDs(){
        ArrayList<Integer> aList = new ArrayList<Integer>();

        // For downloadable programs only codes 1 to 9 are looked up; anything else, including 0
        // and 255, gives the "none" label.
        if(isDownloadableProgram){
            if(dry > 0 && dry < 10){
                aList.add(Program.BIANCA_DRY_VALUE_TO_LABEL_MAP.get(dry));
            }else{
                aList.add(R.string.WASHER_DRY_TYPE_NONE);
            }

        }else{
            // dry 255, or 1 on a "D" program, offers every dry level
            if(dry == 255 || (dry == 1 && "D".equalsIgnoreCase(programType))){

                // The full list includes a cooldown label that has no code in
                // BIANCA_DRY_LABEL_TO_VALUE_MAP, so it cannot be converted back to a dry value
                // through that map.
                aList.add(R.string.WASHER_DRY_TYPE_EXTRA_DRY);
                aList.add(R.string.WASHER_DRY_TYPE_PRONTO_STIRO);
                aList.add(R.string.WASHER_DRY_TYPE_PRONTO_ARMADIO);
                aList.add(R.string.WASHER_DRY_TYPE_COOLDOWN);

                aList.add(R.string.WASHER_DRY_TYPE_DRY_120);
                aList.add(R.string.WASHER_DRY_TYPE_DRY_90);
                aList.add(R.string.WASHER_DRY_TYPE_DRY_60);
                aList.add(R.string.WASHER_DRY_TYPE_DRY_30);
            }
            else if( dry > 1)
            {
                aList.add(Program.BIANCA_DRY_VALUE_TO_LABEL_MAP.get(dry));
            }

            // Non-"D" programs get "none" as their first choice, so a wash program with dry 3
            // yields none then pronto armadio, while a "D" program with dry 3 yields only pronto
            // armadio. A null programType adds nothing here.
            if(programType !=null && !programType.equalsIgnoreCase("D")){
                aList.add(0,R.string.WASHER_DRY_TYPE_NONE);    //this is a valid value
            }
        }

        // Keeps the result from ever being empty, for example for a "D" program whose dry code is
        // 0.
        if(aList.size() == 0)
            aList.add(R.string.WASHER_DRY_TYPE_NONE);

        return aList;
    }

    public Integer getDefaultDryLevel(){
        return 0;
    }

    /**
     * Takes the first steam label and maps it back to its code. Code 5 (the on/off choice) is
     * reported as 0. For example, steam 4 yields the cotton label first and so returns 1, while
     * steam 5 yields the on label, code 5, and so returns 0.
     */
    public Integer getDefaultSteamLevel(){
        ArrayList<Integer> aList = getSteamStepsStringIDs();
        Integer aDefaultSteamStringID = 0;
        if(aList.size() > 0) {
            aDefaultSteamStringID = aList.get(0);
            aDefaultSteamStringID = Program.BIANCA_STEAM_LABEL_TO_VALUE_MAP.get(aDefaultSteamStringID);
        }
        return (aDefaultSteamStringID == 5)?0:aDefaultSteamStringID;
    }

    public boolean isFixedTemperature(){
        return isFixedTemperature;
    }

    public boolean isDownloadableProgram(){
        return isDownloadableProgram;
    }

    /**
     * Restores state written by getJSONParameters. Spin and temperature are stored as strings and
     * parsed, and a non-numeric one throws NumberFormatException, which this catch does not
     * handle. A missing key throws JSONException partway through, leaving the fields read so far
     * updated and the rest unchanged.
     */
    @Override
    public void initWithSerializedParameters(String pSerializedParams,CandyWasher pAppliance){

        try {
            JSONObject aJsonObject = new JSONObject(pSerializedParams);
            defaultSoilLevel = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_DEFAULT_SOIL_LEVEL);
            minimumSoilLevel = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_MIN_SOIL_LEVEL);
            maximumSoilLevel = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_MAX_SOIL_LEVEL);
            uid = aJsonObject.getString(CandyWasherProgram.PARAM_PROG_UID);
            name = aJsonObject.getString(CandyWasherProgram.PARAM_PROG_NAME);
            description = aJsonObject.getString(PARAM_PROG_DESCRIPTION);

            defaultSpinSpeed = Integer.parseInt(aJsonObject.getString(CandyWasherProgram.PARAM_SPIN));
            maximumSpinSpeed = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_MAX_SPIN);

            position = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_POSITION);
            steam = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_STEAM);
            selectorPosition = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_SEL);
            defaultTemperature = Integer.parseInt(aJsonObject.getString(CandyWasherProgram.PARAM_TEMP));
            maximumTemperature = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_MAX_TEMP);
            remainingTimeDefault = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_REMAINING_TIME_DEF);
            defaultDuration = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_DEF_DURATION);
            defaultDurationMax = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_DEF_DURATION_MAX);
            defaultDurationMed = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_DEF_DURATION_MED);
            defaultDurationMin = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_DEF_DURATION_MIN);
            isFaved = aJsonObject.getBoolean(CandyWasherProgram.PARAM_PROG_IS_FAV);
            uncertain = aJsonObject.getBoolean(CandyWasherProgram.PARAM_PROG_UNCERTAIN);

            availableOptions2 = aJsonObject.getInt(CandyWasherProgram.PARAM_OPTS2);
            programCode = aJsonObject.getInt(CandyWasherProgram.PARAM_PROG_CODE);

            appliance = pAppliance;
            // The stored options go to mSelectedOptions, while availableOptions is taken fresh
            // from the appliance's program at the same selector position. If no such program
            // exists, availableOptions keeps its earlier value.
            mSelectedOptions = Integer.parseInt(aJsonObject.getString(CandyWasherProgram.PARAM_OPTS));

            CandyWasherProgram aProgram = pAppliance.getProgramWithPosition(selectorPosition);
            if(aProgram != null)
                availableOptions = aProgram.availableOptions;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public JSONObject getJSONParameters() {
        JSONObject aJsonObject = new JSONObject();
        try {
            aJsonObject.put(PARAM_PROG_DEFAULT_SOIL_LEVEL, defaultSoilLevel);
            aJsonObject.put(PARAM_PROG_MIN_SOIL_LEVEL, minimumSoilLevel);
            aJsonObject.put(PARAM_PROG_MAX_SOIL_LEVEL, maximumSoilLevel);
            aJsonObject.put(PARAM_PROG_UID, uid);
            aJsonObject.put(PARAM_PROG_NAME, name);
            aJsonObject.put(PARAM_PROG_DESCRIPTION, description);

            aJsonObject.put(PARAM_SPIN, String.valueOf(defaultSpinSpeed));
            aJsonObject.put(PARAM_PROG_MAX_SPIN, maximumSpinSpeed);
            aJsonObject.put(PARAM_PROG_POSITION, position);
            aJsonObject.put(PARAM_SOURCE, TYPE_FLANGIA);
            aJsonObject.put(PARAM_PROG_STEAM, steam);
            aJsonObject.put(PARAM_PROG_DRY, dry);

            aJsonObject.put(PARAM_PROG_SEL, selectorPosition);
            aJsonObject.put(PARAM_TEMP, String.valueOf(defaultTemperature));
            aJsonObject.put(PARAM_PROG_MAX_TEMP, maximumTemperature);
            aJsonObject.put(PARAM_PROG_REMAINING_TIME_DEF, remainingTimeDefault);
            aJsonObject.put(PARAM_PROG_DEF_DURATION, defaultDuration);
            aJsonObject.put(PARAM_PROG_DEF_DURATION_MAX, defaultDurationMax);
            aJsonObject.put(PARAM_PROG_DEF_DURATION_MED, defaultDurationMed);
            aJsonObject.put(PARAM_PROG_DEF_DURATION_MIN, defaultDurationMin);
            aJsonObject.put(PARAM_PROG_IS_FAV, isFaved);
            aJsonObject.put(PARAM_PROG_UNCERTAIN, uncertain);
            aJsonObject.put(PARAM_OPTS, String.valueOf(availableOptions));
            aJsonObject.put(PARAM_OPTS2, availableOptions2);
            aJsonObject.put(PARAM_PROG_CODE, programCode);
            aJsonObject.put(PARAM_PROG_EXTRA_DOSE, extraDose);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return aJsonObject;
    }

    @Override
    public boolean canSetZoom() {
        // Tests the lowest bit of availableOptions2; for example, 3 allows zoom and 2 does not.
        // Downloadable programs never allow it.
        return (isDownloadableProgram)?false:(availableOptions2 & 1) == 1;
    }

    public Boolean canSetOnOffSteam(){
        return (steam == 5 && !isDownloadableProgram);
    }

    /**
     * True for any positive code other than 5, including 4 and 255.
     */
    public Boolean canSetFixedSteam(){
        return (steam != 5 && steam > 0);
    }


    public Boolean isSteamOnlyProgram(){
        return (steam == 255);
    }

    /**
     * Code 4 is the one that getSteamStepsStringIDs expands into three selectable levels.
     */
    public Boolean canSetSteamLevel(){
        return steam == 4;
    }

    /**
     * True for dry codes 1 to 254 and false for 0, negatives and 255.
     */
    public Boolean fixedSetDry(){
        return (dry > 0 && dry != 255);
    }

    public Boolean canSetDry(){
        return (dry > 0 && !isDownloadableProgram);
    }


    /**
     * When programType2 is null, the decision rests on programType "w" with a positive dry code.
     * When it is set, "wd" always counts, and "w" counts only with a non-empty drying type. Since
     * && binds tighter than ||, a set programType2 makes the first test irrelevant.
     */
    public boolean supportsDry(){
        boolean aSupportsDry = (programType != null && programType.equalsIgnoreCase("w") && dry > 0);
        boolean aSupportsDry2 = (programType2 != null && programType2.equalsIgnoreCase("w") && !StringUtils.isEmpty(dryingType)) ||
                programType2 != null && programType2.equalsIgnoreCase("wd");
        return  programType2 == null && aSupportsDry || (aSupportsDry2);
    }

    public boolean isOnlyWash(){
        boolean aOnlyWash = (programType != null && programType.equalsIgnoreCase("w")   && (dry == 0 || dry == 255));
        // Any programType2 containing "w" or "s", so "wd" too, counts as wash-only when the drying
        // type is empty.
        boolean aOnlyWash2 = (programType2 != null && (programType2.toLowerCase().contains("w") || programType2.toLowerCase().contains("s")) && (StringUtils.isEmpty(dryingType)));
        return  programType2 == null && aOnlyWash || (aOnlyWash2);
    }

    /**
     * Either the second type maps to the Dry family through programType2_enum, or the first type
     * is "d" in any case.
     */
    public boolean isOnlyDry(){
        return (programType2 != null && programType2.length() > 0 && programType2_enum() == WasherProgramFamily2.Dry) ||
                (programType != null && programType.equalsIgnoreCase("d"));
    }

    // rounded to the nearest half unit
    public double getCapacity(String pContainer){
        if(pContainer == null||pContainer.isEmpty()){
            return 0;
        }
        long aValue = 0;
        switch (maxCycleCapacity){
            case 1:
                aValue = Math.round(Double.valueOf(pContainer) * 1.0 / 6.0 * 2.0);
                break;
            case 2:
                aValue = Math.round(Double.valueOf(pContainer) * 1.0 / 4.0 * 2.0);
                break;
            case 3:
                aValue = Math.round(Double.valueOf(pContainer) * 1.0 / 3.0 * 2.0);
                break;
            case 4:
                aValue = Math.round(Double.valueOf(pContainer) * 1.0 / 2.0 * 2.0);
                break;
            case 5:
                aValue = Math.round(Double.valueOf(pContainer) * 2.0 / 3.0 * 2.0);
                break;
            case 6:
                aValue = Math.round(Double.valueOf(pContainer) * 3.0 / 4.0 * 2.0);
                break;
            case 7:
                // Capacity 7 uses the whole value, so "9" becomes 18, then 9.0.
                aValue = Math.round(Double.valueOf(pContainer) * 4.0 / 4.0 * 2.0);
                break;
            default:
                return 0;
        }
        return (double) aValue/2.0;
    }

}
