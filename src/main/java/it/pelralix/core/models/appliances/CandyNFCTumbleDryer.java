/*
 * Models an NFC tumble dryer on top of the NFC washer model, with static tables that turn dryer
 * codes into text keys and numbers for display. Program lists drop selector positions 0 and 15,
 * and icon and name lookups go through that filtered list. Separate helpers build the option bit
 * mask, decode warning bits, and map a dry-usage index to a temperature class. Label and value
 * getters come in pairs that return aligned lists of equal length. The time lists are cut by the
 * program's maximum time level, and their table depends on whether interfaceType names a digit
 * display.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerNFCProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;

import java.util.ArrayList;

import org.json.JSONObject;

public class CandyNFCTumbleDryer extends CandyWasherNFC {

    protected void applyFirstStatus(JSONObject jsonObject){

    }

    @Override
    public int getEnergyLevel() {
        return 0;
    }

    /**
     * Dry-usage codes indexed by the dryUsage number. Each of the 16 entries appears in exactly
     * one of the three temperature lists below.
     */
    public static final String[] DRYES_TYPE = {"NFC_COTTON_BONE_DRY","NFC_COTTON_STORE_DRY","NFC_COTTON_HANG_DRY","NFC_COTTON_IRON_DRY","NFC_SYNTHETIC_BONE_DRY","NFC_SYNTHETIC_STORE_DRY","NFC_SYNTHETIC_HANG_DRY","NFC_SYNTHETIC_IRON_DRY","NFC_COTTON_TIME_0_60","NFC_COTTON_TIME_61_120","NFC_COTTON_TIME_121_180","NFC_COTTON_TIME_181_MAX","NFC_SYNTHETIC_TIME_0_60","NFC_SYNTHETIC_TIME_61_120","NFC_SYNTHETIC_TIME_121_180","NFC_SYNTHETIC_TIME_181_MAX"};

    public static final String[] low_temp_dry = {"NFC_SYNTHETIC_TIME_61_120","NFC_COTTON_TIME_61_120","NFC_COTTON_TIME_0_60","NFC_SYNTHETIC_TIME_0_60","NFC_SYNTHETIC_HANG_DRY","NFC_SYNTHETIC_IRON_DRY","NFC_COTTON_HANG_DRY","NFC_COTTON_IRON_DRY"};
    public static final String[] mid_temp_dry = {"NFC_SYNTHETIC_TIME_121_180","NFC_COTTON_TIME_121_180","NFC_SYNTHETIC_STORE_DRY","NFC_COTTON_STORE_DRY"};
    public static final String[] high_temp_dry = {"NFC_COTTON_BONE_DRY","NFC_SYNTHETIC_BONE_DRY","NFC_COTTON_TIME_181_MAX","NFC_SYNTHETIC_TIME_181_MAX"};

    /**
     * Temperature classes returned by getDryTempCounterWithDryUsage.
     */
    public final static int LOW_TEMP = 0, MID_TEMP = 1, HIGH_TEMP = 2;

    /**
     * Bit values for the option mask; calculateTDNFCOption combines only the anti-crease, best
     * iron and hybrid bits.
     */
    public static int
            TD_ANTICREASE_OPTION = 16,
            TD_RAPID_AVAILABLE_OPTION = 32,
            TD_TIME_AVAILABLE_OPTION = 64,
            TD_SENSOR_AVAILABLE_OPTION = 128,
            TD_BESTIRON_OPTION = 4,
            TD_HYBRID_OPTION =  2;




    public CandyNFCTumbleDryer(Context context) {
        super(context);
        this.productType = "tumble_dryer";



    }

    private boolean isDigit() {

        return (interfaceType != null && interfaceType.toLowerCase().contains("digit"));
    }


    public ArrayList<CandyProgram> getSortedPrograms() {

        ArrayList<CandyProgram> sortedPrograms= new ArrayList<>();
        // A null list gives an empty result rather than an exception.
        if (programs == null)
            return sortedPrograms;

        // Selector positions 0 and 15 are left out, and the remaining programs keep their list
        // order.
        for (CandyProgram prog : programs)
            if (prog.selectorPosition != 0 && prog.selectorPosition != 15)
                sortedPrograms.add(prog);


        return sortedPrograms;
    }


    public ArrayList<CandyWasherNFCStorableProgram> getStorablePrograms() {
        // Returns a new empty list on every call; no storable dryer programs are loaded.
        ArrayList<CandyWasherNFCStorableProgram> storableProgs= new ArrayList<>();

        return storableProgs;
    }

    public int iconWithSelector(int selectedPosition, Context context) {

        for (CandyProgram prog : getSortedPrograms()){
            // Only the first program at this selector position is used. A null name stops the
            // search and yields 0, as does no match, which includes positions 0 and 15 because
            // getSortedPrograms filters them out.
            if(prog.selectorPosition == selectedPosition){
                if(prog.name != null)
                    return CandyUIUtility.getResourceIdWithString(prog.name.toLowerCase(),context,"");
                break;
            }
        }
        return 0;
    }

    public static CandyProgram progWithName(String progName, Context ctx) {

        // Builds a throwaway dryer from ctx just to read its filtered program list. Names match
        // ignoring case, and a null progName matches nothing.
        for (CandyProgram prog: new CandyNFCTumbleDryer(ctx).getSortedPrograms())
            if (prog.name.equalsIgnoreCase(progName))
                return prog;

        return null;
    }

    /**
     * Example: all three options give 16 + 4 + 2 = 22, and none gives 0.
     */
    public static int calculateTDNFCOption (boolean hasAntiCrease, boolean hasBestIron, boolean hasHybrid){

        int option = 0;
        if (hasAntiCrease)
            option += TD_ANTICREASE_OPTION;

        if (hasBestIron)
            option += TD_BESTIRON_OPTION;

        if (hasHybrid)
            option += TD_HYBRID_OPTION;



        return option;
    }

    public static int getDryTempCounterWithDryUsage(int dryUsage) {

        int dryTemp = 0;

        // dryUsage must lie in 0..15 or the array access throws. Example: 2 reads
        // NFC_COTTON_HANG_DRY, which is in the low list, giving LOW_TEMP; 10 reads
        // NFC_COTTON_TIME_121_180, giving MID_TEMP.
        String drySelected = DRYES_TYPE[dryUsage];

        if (Utility.arrayContains(drySelected,low_temp_dry))
            dryTemp = LOW_TEMP;
        else if (Utility.arrayContains(drySelected,mid_temp_dry))
            dryTemp = MID_TEMP;
        else if (Utility.arrayContains(drySelected,high_temp_dry))
            dryTemp = HIGH_TEMP;

        return dryTemp;

    }

    public static ArrayList<Integer> getWarnings(int warningsByte) {
        ArrayList<Integer> warnings = new ArrayList<>();

        // Each flag is tested by its own bit, so several can be reported together. Example: 5
        // yields water tank full and then open door.
        if ((warningsByte & WARNING_TD_WATER_TANK_FULL) > 0)
            warnings.add(WARNING_TD_WATER_TANK_FULL);

        if ((warningsByte & WARNING_TD_OCCLUSED_FILTER) > 0)
            warnings.add(WARNING_TD_OCCLUSED_FILTER);

        if ((warningsByte & WARNING_TD_OPEN_DOOR) > 0)
            warnings.add(WARNING_TD_OPEN_DOOR);

        return warnings;
    }

    public final static int
        WARNING_TD_WATER_TANK_FULL = 1,
        WARNING_TD_OCCLUSED_FILTER = 2,
        WARNING_TD_OPEN_DOOR = 4;

    /**
     * The argument is unboxed for the switch, and any code other than the three warnings gives an
     * empty string.
     */
    public static String getWarningMessage(Integer integer) {

        switch (integer) {
            case WARNING_TD_WATER_TANK_FULL:
                return "WARNING_TD_WATER_TANK_FULL";
            case WARNING_TD_OCCLUSED_FILTER:
                return "WARNING_TD_OCCLUSED_FILTER";
            case WARNING_TD_OPEN_DOOR:
                return "WARNING_TD_OPEN_DOOR";
        }

        return "";
    }

    public static boolean isDoorOpen(ArrayList<Integer> warnings){
        boolean ret = false;
        for(Integer warning:warnings){
            // An Integer compared with an int constant is unboxed, so this is a numeric test, not
            // a reference test.
            if(warning == WARNING_TD_OPEN_DOOR)
                return true;
        }
        return ret;
    }
    /**
     * These labels line up by index with getRapidoValues, and the program argument changes neither
     * list.
     */
    public ArrayList<String> getRapidoLabels(CandyTumbleDryerNFCProgram tdBaseProgram) {

        ArrayList<String> labels = new ArrayList<>();

        labels.add("NFC_TD_MODE_RAPIDO_NO_RAPID");
        labels.add("NFC_TD_MODE_RAPIDO_30");
        labels.add("NFC_TD_MODE_RAPIDO_40");
        labels.add("NFC_TD_MODE_RAPIDO_59");

        return labels;
    }

    public ArrayList<Integer> getRapidoValues(CandyTumbleDryerNFCProgram tdBaseProgram) {
        ArrayList<Integer> values = new ArrayList<>();

        values.add(0);
        values.add(1);
        values.add(2);
        values.add(3);

        return values;
    }


    public ArrayList<String> getTimeLabels(CandyTumbleDryerNFCProgram tdBaseProgram) {

        // The label and value calls use the same table and limit, so the two lists stay aligned.
        int maxTimeLevel = tdBaseProgram.getMaxTimeLevel();

        return getTimeLevelsData(0, isDigit(), maxTimeLevel);

    }

    public ArrayList<Integer> getTimeValues(CandyTumbleDryerNFCProgram tdBaseProgram) {

        int maxTimeLevel = tdBaseProgram.getMaxTimeLevel();

        return getTimeLevelsData(1, isDigit(), maxTimeLevel);
    }


    /**
     * Each row holds a label key and a time level. LED levels run 0 to 4, while digit levels use 0
     * and 5 to 20, so the same maxTimeLevel cuts the two tables differently.
     */
    public final static Object[][] LED_TIME_DATA = {
             {"NFC_TD_MODE_TIME_LEVEL_NO_TIME",          0},
            {"NFC_TD_MODE_TIME_LEVEL_60_LED",           1},
            {"NFC_TD_MODE_TIME_LEVEL_90_LED",           2},
            {"NFC_TD_MODE_TIME_LEVEL_120_LED",          3},
            {"NFC_TD_MODE_TIME_LEVEL_220\u2019LED",     4}
    };

    public final static Object[][] DIGIT_TIME_DATA = {
            {"NFC_TD_MODE_TIME_LEVEL_NO_TIME",          0},
            {"NFC_TD_MODE_TIME_LEVEL_70_DIGIT",         5},
            {"NFC_TD_MODE_TIME_LEVEL_80_DIGIT",         6},
            {"NFC_TD_MODE_TIME_LEVEL_90_DIGIT",         7},
            {"NFC_TD_MODE_TIME_LEVEL_100_DIGIT",        8},
            {"NFC_TD_MODE_TIME_LEVEL_110_DIGIT",        9},
            {"NFC_TD_MODE_TIME_LEVEL_120_DIGIT",        10},
            {"NFC_TD_MODE_TIME_LEVEL_130_DIGIT",        11},
            {"NFC_TD_MODE_TIME_LEVEL_140_DIGIT",        12},
            {"NFC_TD_MODE_TIME_LEVEL_150_DIGIT",        13},
            {"NFC_TD_MODE_TIME_LEVEL_160_DIGIT",        14},
            {"NFC_TD_MODE_TIME_LEVEL_170_DIGIT",        15},
            {"NFC_TD_MODE_TIME_LEVEL_180_DIGIT",        16},
            {"NFC_TD_MODE_TIME_LEVEL_190_DIGIT",        17},
            {"NFC_TD_MODE_TIME_LEVEL_200_DIGIT",        18},
            {"NFC_TD_MODE_TIME_LEVEL_210_DIGIT",        19},
            {"NFC_TD_MODE_TIME_LEVEL_220_DIGIT",        20}
    };

    /**
     * dataIndex 0 picks the label column and 1 the level column. Example: a digit display with
     * maxTimeLevel 8 keeps levels 0, 5, 6, 7 and 8, five entries, and an LED display with that
     * limit keeps all five LED rows. With a digit limit of 4, only the no-time row is kept.
     */
    private ArrayList getTimeLevelsData(int dataIndex, boolean isDigit, int maxTimeLevel) {


        Object[][] timeData;

        if (isDigit)
            timeData = DIGIT_TIME_DATA;
        else
            timeData = LED_TIME_DATA;

        ArrayList<Object> times = new ArrayList<>();


        for (int i=0;i<timeData.length;i++) {

            // The cast unboxes the Object cell, which holds an Integer.
            int timeLevel = (int)timeData[i][1];
            if (timeLevel <= maxTimeLevel)
                times.add(timeData[i][dataIndex]);
        }

        return times;
    }


    /**
     * These labels line up by index with getDryValues, from 0 for no dry up to 4 for bone dry; the
     * program argument is not read.
     */
    public ArrayList<String> getDryLabels(CandyTumbleDryerNFCProgram tdBaseProgram) {
        ArrayList<String> labels = new ArrayList<>();

        labels.add("NFC_TD_MODE_LEVEL_NO_DRY");
        labels.add("NFC_TD_MODE_LEVEL_IRON_DRY");
        labels.add("NFC_TD_MODE_LEVEL_HANG_DRY");
        labels.add("NFC_TD_MODE_LEVEL_STORE_DRY");
        labels.add("NFC_TD_MODE_LEVEL_BONE_DRY");


        return labels;
    }

    public ArrayList<Integer> getDryValues(CandyTumbleDryerNFCProgram tdBaseProgram) {
        ArrayList<Integer> labels = new ArrayList<>();

        labels.add(0);
        labels.add(1);
        labels.add(2);
        labels.add(3);
        labels.add(4);

        return labels;
    }

    public static String getOptionsString(boolean hasAntiCrease, boolean hasBestIron, boolean hasHybrid, Context context) {


        StringBuilder sb = new StringBuilder();

        // Localized option names are joined with commas in a fixed order: anti-crease, best iron,
        // hybrid. A separator is added only when text already precedes.
        if (hasAntiCrease)
            sb.append(context.getString(R.string.NFC_TD_OPTION_ANTICREASE));

        if (hasBestIron){

            if (sb.length() > 0)
                sb.append(", ");
            sb.append(context.getString(R.string.NFC_TD_OPTION_BEST_IRON));
        }

        if (hasHybrid){

            if (sb.length() > 0)
                sb.append(", ");
            sb.append(context.getString(R.string.NFC_TD_OPTION_HYBRID));
        }

        // With no option selected, the short no-options text is returned instead of an empty
        // string.
        if (sb.length() == 0)
            sb.append(context.getString(R.string.NFC_TD_OPTION_NO_OPTIONS_SHORT));

        return sb.toString();
    }

    public static boolean isAutomaticProgram(CandyTumbleDryerNFCProgram starProgram) {

        // A null program counts as not automatic.
        if (starProgram != null)
            return isAutomaticProgram(starProgram.getProgramType());

        return false;
    }


    public static boolean isAutomaticProgram(int programType) {

        // Program types 0 and 3 are automatic, and any other value is not.
        return (programType == 0 ||
                programType == 3);
    }
}
