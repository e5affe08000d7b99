/*
 * Dishwasher program model built on CandyDishWasherProgram and filled by a constructor chosen by
 * the program's source: a downloadable web program, a stored NFC tag program, an existing flange
 * program, or another Program to copy. The first three take the appliance from CandyDataManager's
 * Nautilus dishwasher. The area string and the downloadable flag then drive isCustomArea and
 * canSetZoom. getJSONParameters writes the fields out under the wsh.* keys. Static maps link steam
 * and dry string resources to numeric values and dry values to drawables.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Program extends CandyDishWasherProgram {

    /**
     * Starts empty. Constructors set it to the source's area, to "downloadable" when that area is
     * null, or to the localized flange-programs label that isCustomArea compares against.
     */
    private String mArea = "";
    private boolean isDownloadableProgram = false;
    /**
     * True for web and tag programs and false for flange programs; the copy constructor carries it
     * over.
     */
    private boolean isFixedTemperature;

    /**
     * Wrapped unmodifiable, so put on any of these maps throws UnsupportedOperationException.
     * Steam value 4 has no label here.
     */
    public static final Map<Integer, Integer> BIANCA_STEAM_LABEL_TO_VALUE_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>() {{
        put(R.string.CNY_NO_STEAM, 0);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_COTTON, 1);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_MIXED, 2);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_ACTIVE_STEAM_REFRESH, 3);
        put(R.string.CNY_ON_STEAM, 5);
    }});

    /**
     * Dry values 0 and 4 have no entry, so get returns null for them, and assigning that to an int
     * throws NullPointerException.
     */
    public static final Map<Integer, Integer> BIANCA_DRY_VALUE_TO_IMAGERESID_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>() {{
        put(1, R.drawable.dry_extra);
        put(2, R.drawable.dry_iron);
        put(3, R.drawable.dry_wardrobe);
        put(5, R.drawable.dry_dry_120);
        put(6, R.drawable.dry_dry_90);
        put(7, R.drawable.dry_dry_60);
        put(8, R.drawable.dry_dry_30);
        put(9, R.drawable.dry_wool);
    }});

    public static final Map<Integer, Integer> BIANCA_DRY_LABEL_TO_VALUE_MAP = Collections.unmodifiableMap(new HashMap<Integer, Integer>() {{
        put(R.string.WASHER_DRY_TYPE_NONE, 0);
        put(R.string.WASHER_DRY_TYPE_EXTRA_DRY, 1);
        put(R.string.WASHER_DRY_TYPE_PRONTO_STIRO, 2);
        put(R.string.WASHER_DRY_TYPE_PRONTO_ARMADIO, 3);
        put(R.string.WASHER_DRY_TYPE_DRY_120, 5);
        put(R.string.WASHER_DRY_TYPE_DRY_90, 6);
        put(R.string.WASHER_DRY_TYPE_DRY_60, 7);
        put(R.string.WASHER_DRY_TYPE_DRY_30, 8);
        put(R.string.DUAL_WM_WD_PROGRAM_NAME_WOOL_DRY, 9);
    }});

    public static final Map<Integer, Integer> BIANCA_DRY_VALUE_TO_LABEL_MAP;
    static {
        Map<Integer, Integer> mapTemp = new HashMap();
        for (Map.Entry<Integer, Integer> entry : BIANCA_DRY_LABEL_TO_VALUE_MAP.entrySet()) {
            mapTemp.put(entry.getValue(), entry.getKey());
        }
        BIANCA_DRY_VALUE_TO_LABEL_MAP = Collections.unmodifiableMap(mapTemp);
    }

    public Program(WasherDTDownloadableProgram webProgram, Context context) {
        super();

        this.isFixedTemperature = true;
        this.isDownloadableProgram = true;
        this.appliance = CandyDataManager.getInstance(context).getNautilusDishwasher();

        if (webProgram != null) {
            // The cast throws ClassCastException if the data manager's appliance is not a
            // DishWasher. The flange program is looked up by the web program's parent; when none
            // matches, selectorPosition and defaultDuration keep their defaults.
            CandyDishWasherProgram flangeProgram = ((DishWasher) appliance).getProgramWithParentId(webProgram.parent);
            // A null soil level becomes 0 here, and getIntValue turns non-numeric text into 0.
            defaultSoilLevel(webProgram.soil_level == null? 0 : getIntValue(webProgram.soil_level));
            availableOptions = webProgram.optionsAsInt();
            // With the second option set cleared, bit 0 is off; canSetZoom already returns false
            // for downloadable programs anyway.
            availableOptions2 = 0;
            name = CandyStringUtility.localizedPrograName(webProgram.name, context);
            description = webProgram.description;
            uid = webProgram.uid;
            // Only an exactly empty position is skipped. Null or non-numeric text reaches
            // Integer.parseInt and throws NumberFormatException, unlike the soil level.
            if (!Objects.equals(webProgram.position, "")) {
                position = Integer.parseInt(webProgram.position);
            }
            if (flangeProgram != null) {
                selectorPosition = flangeProgram.selectorPosition;
                defaultDuration = flangeProgram.defaultDuration;
            }
            interfaceType = webProgram.interface_type;
            mArea = (webProgram.area == null? "downloadable" : webProgram.area);
        }
    }

    public Program(CandyDishWasherNFCStorableProgram tagProgram, Context context) {
        super();

        this.isFixedTemperature = true;
        this.isDownloadableProgram = true;
        this.appliance = CandyDataManager.getInstance(context).getNautilusDishwasher();

        if (tagProgram != null) {
            name = CandyStringUtility.localizedPrograName(tagProgram.name, context);
            description = tagProgram.description;
            defaultDuration = tagProgram.duration;
            mArea = (tagProgram.area == null? "downloadable" : tagProgram.area);

            // This local shadows the field, hence this.availableOptions below. At most one bit is
            // set, in priority order xd, then eco, then hl: xd=1 with eco=1 gives 1, eco alone
            // gives 4, hl alone gives 2, and none gives 0.
            int availableOptions = 0;
            if (tagProgram.xd == 1) {
                availableOptions = availableOptions | 1;
            } else if (tagProgram.eco == 1) {
                availableOptions = availableOptions | 4;
            } else if (tagProgram.hl == 1) {
                availableOptions = availableOptions | 2;
            }

            cycleId = tagProgram.cycleName;
            this.availableOptions = availableOptions;
        }
    }

    /**
     * Leaves the area empty and both flags false; the caller must set any other fields.
     */
    public Program() {
        super();
    }

    public Program(CandyDishWasherProgram program, Context context) {
        super();

        this.isDownloadableProgram = false;

        // This is the same string that isCustomArea compares with, so for these programs it
        // returns true while the locale is unchanged.
        mArea = context.getString(R.string.CNY_FLANGE_PROGRAMS);

        this.appliance = CandyDataManager.getInstance(context).getNautilusDishwasher();
        if (program != null) {
            // availableOptions2 is not copied and stays 0, so canSetZoom returns false for these
            // programs.
            this.defaultSoilLevel = program.defaultSoilLevel;
            this.availableOptions = program.availableOptions;
            isFixedTemperature = false;
            name = program.name;
            description = program.description;
            uid = program.uid;
            selectorPosition = program.selectorPosition;
            position = program.position;
            dbSerial = program.dbSerial;
            iconName = program.iconName;
            createdAt = program.createdAt;
            uid = program.uid;
            isFaved = program.isFaved;
            interfaceType = program.interfaceType;
            cycleId = program.cycleId;
            delta = program.delta;
            defaultDuration = program.defaultDuration;
            Log.e("DEBUG", "Debugging");
        }
    }

    /**
     * The appliance is shared by reference, not copied. With a null argument every field keeps its
     * default, including an empty area.
     */
    public Program(Program baseObject) {
        super();

        if (baseObject != null) {
            this.isFixedTemperature = baseObject.isFixedTemperature;
            this.isDownloadableProgram = baseObject.isDownloadableProgram;
            this.appliance = baseObject.appliance;
            this.defaultSoilLevel = baseObject.defaultSoilLevel;
            this.availableOptions = baseObject.availableOptions;
            this.availableOptions2 = baseObject.availableOptions2;
            extraDose = baseObject.extraDose;
            name = baseObject.name;
            description = baseObject.description;
            uid = baseObject.uid;
            position = baseObject.position;
            programCode = baseObject.programCode;
            programType = baseObject.programType;
            defaultDuration = baseObject.defaultDuration;
            selectorPosition = baseObject.selectorPosition;
            mArea = baseObject.mArea;
            interfaceType = baseObject.interfaceType;
            defaultDuration = baseObject.defaultDuration;
        }
    }

    private void defaultSoilLevel(int defaultSoilLevel) {

    }

    /**
     * Compares against the label resolved at call time, so an area stored under another locale
     * does not match. After setArea(null), this throws NullPointerException.
     */
    public boolean isCustomArea(Context context) {
        return mArea.equals(context.getString(R.string.CNY_FLANGE_PROGRAMS));
    }

    /**
     * Parses with Integer.valueOf and falls back to 0 on NumberFormatException, which also covers
     * null: "3" gives 3, while "abc" or null gives 0.
     */
    private int getIntValue(String intValue) {
        int result = 0;
        try {
            result = Integer.valueOf(intValue);
        } catch (NumberFormatException e) {}
        return result;
    }

    /**
     * Downloadable programs never allow it. Others test bit 0 of availableOptions2, so 3 gives
     * true and 2 gives false.
     */
    public boolean canSetZoom() {
        if (isDownloadableProgram) {
            return false;
        }
        return ((availableOptions2 & 1) == 1);
    }

    /**
     * Matches the 0 that BIANCA_STEAM_LABEL_TO_VALUE_MAP gives CNY_NO_STEAM.
     */
    public static int getNoSteamValue() {
        return 0;
    }

    /**
     * Matches the 0 given to WASHER_DRY_TYPE_NONE in the dry label map.
     */
    public static int getNoDryValue() {
        return 0;
    }

    public static int getNoExtraDoseValue() { return 0; }

    public String getArea() {
        return mArea;
    }

    public void setArea(String area) {
        mArea = area;
    }

    public int defaultSoilLevel() {
        return 0;
    }

    /**
     * Keys of the JSON built by getJSONParameters; renaming one changes the output that readers of
     * that JSON must match.
     */
    public static String PARAM_OPTS = "wsh.opts";
    public static String PARAM_OPTS2 = "wsh.opts2";
    public static String PARAM_SOURCE = "wsh.source";
    public static String PARAM_PROG_SEL = "wsh.selector";
    public static String PARAM_PROG_POSITION = "wsh.position";
    public static String PARAM_PROG_UID = "wsh.prog.uid";
    public static String PARAM_PROG_REMAINING_TIME_DEF = "wsh.prog.remainingTimeDef";
    public static String PARAM_PROG_DEF_DURATION = "wsh.prog.defDuration";
    public static String PARAM_PROG_DEF_DURATION_MAX = "wsh.prog.defDurationMax";
    public static String PARAM_PROG_DEF_DURATION_MED = "wsh.prog.defDurationMed";
    public static String PARAM_PROG_DEF_DURATION_MIN = "wsh.prog.defDurationMin";
    public static String PARAM_PROG_IS_FAV = "wsh.prog.isFav";
    public static String PARAM_PROG_NAME = "wsh.prog.name";
    public static String PARAM_PROG_DESCRIPTION = "wsh.prog.description";
    public static String PARAM_PROG_CODE = "wsh.prog.code";
    public static String PARAM_PROG_EXTRA_DOSE = "wsh.prog.extraDose";

    /**
     * getJSONParameters writes this as the source for every program, downloadable ones included.
     */
    public static String TYPE_FLANGIA = "F";

    public String programType;
    public int extraDose;

    /**
     * Always uses the "3D" interface, whatever interfaceType holds.
     */
    public String[] temperatureSteps() {
        return CandyWasher.temperatureStepsForInterface("3D");
    }

    public int programCode;
    public int availableOptions2;
    /**
     * No constructor here sets these four, so they serialize as 0 unless assigned elsewhere.
     */
    public int remainingTimeDefault;
    public int defaultDurationMax;
    public int defaultDurationMin;
    public int defaultDurationMed;

    /**
     * Returns null if any put throws JSONException, so callers must check the result.
     * availableOptions is written as a string but availableOptions2 as a number. A null value
     * among name, description or uid leaves that key out, because JSONObject.put with null removes
     * the key.
     */
    public JSONObject getJSONParameters() {
        JSONObject jObject = new JSONObject();

        try {
            jObject.put(PARAM_PROG_UID, uid);
            jObject.put(PARAM_PROG_NAME, name);
            jObject.put(PARAM_PROG_DESCRIPTION, description);
            jObject.put(PARAM_PROG_POSITION, position);
            jObject.put(PARAM_SOURCE, TYPE_FLANGIA);
            jObject.put(PARAM_PROG_SEL, selectorPosition);
            jObject.put(PARAM_PROG_REMAINING_TIME_DEF, remainingTimeDefault);
            jObject.put(PARAM_PROG_DEF_DURATION, defaultDuration);
            jObject.put(PARAM_PROG_DEF_DURATION_MAX, defaultDurationMax);
            jObject.put(PARAM_PROG_DEF_DURATION_MED, defaultDurationMed);
            jObject.put(PARAM_PROG_DEF_DURATION_MIN, defaultDurationMin);
            jObject.put(PARAM_PROG_IS_FAV, isFaved);
            jObject.put(PARAM_OPTS, String.valueOf(availableOptions));
            jObject.put(PARAM_OPTS2, availableOptions2);
            jObject.put(PARAM_PROG_CODE, programCode);
            jObject.put(PARAM_PROG_EXTRA_DOSE, extraDose);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jObject;
    }

    public void initWithSerializedParameters(String serializedString, CandyDishWasher appliance) {

    }

    public boolean isDownloadableProgram() {
        return isDownloadableProgram;
    }
}
