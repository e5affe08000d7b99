package it.pelralix.core.models.programs;

import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.models.parameters.CandyParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Oven {@link CandyProgram} subclass.
 * An oven program has can assume one of the following cavityType value : {@link CandyProgramCavityType}
 * @see CandyProgramCavityType
 */
public class CandyOvenProgram extends CandyProgram implements Cloneable {


    /**
     * The cavity type of this program. Can be on of the values specified in {@link CandyProgramCavityType}
     * <p/> {@link CandyProgramCavityType#CNYCavitySingle} is the default if no cavity parameter is given.
     */
    public CandyProgramCavityType cavityType;

    /**
     * Kept as text; getMinTemp and getMaxTemp fall back to it when no valid range is set.
     */
    public String defaultTemperature;

    public int programNumber;

    /**
     * Expected as "min-max" with exactly one dash, for example "25-65".
     */
    public String rangeTemperature;

    /**
     * Each map normally holds one temperature-to-label pair, as built by fromJsonString.
     */
    public ArrayList<HashMap<String, String>> temperatureSteps;

    public int power;


    /**
     * Fills this instance with parameters content
     *
     * @param paramArray Array with the parameters.
     */
    @Override
    public void applyParameters(ArrayList<CandyParameter> paramArray) {

        // Records whether a cavity parameter appeared, so the single default applies only when
        // none did. An unknown cavity value still maps to single through get, while a null one
        // throws in toLowerCase and leaves cavityType unchanged.
        boolean hasPrgTypeParam = false;

        for (CandyParameter param : paramArray){

            // Parse failures here are only logged and keep the previous value, so a reused
            // instance can keep old numbers rather than 0.
            if (param.name.equals("program_number")) {
                try {
                    programNumber = Integer.parseInt(param.validation);
                } catch( Exception e) {
                    e.printStackTrace();
                }

            } else if (param.name.equals("selector_position")) {
                try {
                    selectorPosition = Integer.parseInt(param.validation);
                } catch( Exception e) {
                    e.printStackTrace();
                }
            } else if(param.name.equals("default_temperature")){
                try{
                    defaultTemperature=param.validation;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(param.name.equals("temperature_range")){
                try{
                    rangeTemperature=param.validation;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(param.name.equals("power")) {
                try {
                    power = Integer.parseInt(param.validation);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if (param.name.equals("interface_type")) {

                try {
                    this.interfaceType = param.validation;
                } catch( Exception e) {
                    e.printStackTrace();
                }

            } else if(param.name.equals("area")){
                try{
                    area=param.validation;
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if (param.name.equals("cavity")) {
                try {
                    hasPrgTypeParam = true;
                    this.cavityType = CandyProgramCavityType.get(param.validation.toLowerCase());
                } catch( Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!hasPrgTypeParam){
            //assign the default one to the cavity
            this.cavityType = CandyProgramCavityType.CNYCavitySingle;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Checks if the program supports or not the variable temperature.
     * <p>
     *     Returns <code>false</code> when the {@link #temperatureSteps} array has more than one element,
     *     otherwise whether {@link #getMaxTemp()} != {@link #getMinTemp()}.
     * </p>
     * @return <code>true</code> if the varibale temperature is supported or not
     */
    public boolean hasVariableTemperature(){

        // A list of more than one step overrides the range: such programs always report false.
        if(temperatureSteps != null &&  temperatureSteps.size() > 1){
            return false;
        }else{
            // Without a range both bounds equal the default, so this is false; "25-65" gives 25
            // and 65, so true.
            if (getMaxTemp() != getMinTemp()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     *
     * @return The lower bound of the temperature range, or the default temperature
     * (0 if not a number) when no valid range is set.
     */
    public int getMinTemp() {
        String[] myTempRange = rangeStrings();
        if (myTempRange == null){
            try{
                return Integer.parseInt(defaultTemperature);
            }catch(Exception e){
                return 0;
            }
        }
        // Range bounds must be numeric; only the default-temperature path catches parse errors.
        return Integer.parseInt(myTempRange[0]);
    }

    /**
     *
     * @return The upper bound of the temperature range, or the default temperature
     * (0 if not a number) when no valid range is set.
     */
    public int getMaxTemp() {
        String[] myTempRange = rangeStrings();
        if (myTempRange == null){
            try{
                return Integer.parseInt(defaultTemperature);
            }catch(Exception e){
                return 0;
            }
        }
        return Integer.parseInt(myTempRange[1]);
    }

    private String[] rangeStrings(){
        // The text "null" counts as no range, just like null or empty.
        if (rangeTemperature==null || rangeTemperature.equals("null") ||rangeTemperature.equals("")){
            return null;
        }
        String[] myTempRange = rangeTemperature.split("-");
        // "25-65" passes, while "65" (one part) and "-5-65" (three parts) both return null.
        if (myTempRange.length != 2){
            return null;
        }
        return myTempRange;
    }

    /**
     * converts the program into a json string
     *
     * @return a json string representation of the program
     */
    public String toJsonString(){
        // cavityType must be non-null here: its key is read directly, and a NullPointerException
        // would not be caught by the JSONException handler. temperatureSteps is written only when
        // set.
        JSONObject programObj = new JSONObject();
        try {
            programObj.put("programNumber", this.programNumber);
            programObj.put("defaultTemperature", this.defaultTemperature);
            programObj.put("rangeTemperature", this.rangeTemperature);
            programObj.put("power",power);
            programObj.put("uid", this.uid);
            programObj.put("name", this.name);
            programObj.put("position", this.position);
            programObj.put("selectorPosition", this.selectorPosition);
            programObj.put("iconName", this.iconName);
            programObj.put("description", this.description);
            programObj.put("interfaceType", this.interfaceType);
            programObj.put("cavityType", this.cavityType.key);

            //covert the temperatureSteps to a JSON array
            if(temperatureSteps != null) {
                programObj.put("temperatureSteps", CandyJSONUtility.convertHashmapTOJSONArray(temperatureSteps));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return programObj.toString();
    }

    /**
     * Initializes this program using the information included in the  jsonProgram json string.
     * <p/>
     *This json string must have following structure:
     * <pre>
     *     {
     * 		"programNumber": "15",
     * 		"defaultTemperature": "45",
     * 		"rangeTemperature": "25-65",
     * 		"uid": "LDY_LDY_OVEN_54-PAR_SYSTEM_SINGLE-D15",
     * 		"name": "OV_PROG_FROST_WARNING",
     * 		"position": "231",
     * 		"selectorPosition": "42002",
     * 		"iconName": "OV_PROG_FROST_WARNING",
     * 		"description": "OV_PROG_FROST_WARNING_DESC"
     * 		"interfaceType": "icon",
     *       "cavityType": "single"
     * 		"temperatureSteps": [
     * 			{"25" : "OV_FOOD_PINNAPLE_PASTE_TEMP_25"},
     * 			{"35" : "OV_FOOD_UPPER_PASTE_TEMP_35"},
     * 			{"45" : "OV_FOOD_LOWER_PASTE_TEMP_45"},
     * 			{"50" : "OV_FOOD_PASTA_TEMP_50"},
     * 			{"65" : "OV_FOOD_LOWER_TEMP_65"}
     *          ]
     *    }
     * </pre>
     * </p>
     * @param jsonProgram a program converted to json string
     */
    public void fromJsonString(String jsonProgram){
        try {
            // Invalid JSON throws here, before any field changes.
            JSONObject programObj=new JSONObject(jsonProgram);
            this.programNumber = CandyJSONUtility.getIntFromJson("programNumber", programObj);
            this.defaultTemperature = CandyJSONUtility.getStringFromJson("defaultTemperature", programObj);
            this.rangeTemperature = CandyJSONUtility.getStringFromJson("rangeTemperature", programObj);
            this.power = CandyJSONUtility.getIntFromJson("power", programObj);
            this.uid = CandyJSONUtility.getStringFromJson("uid", programObj);
            this.name = CandyJSONUtility.getStringFromJson("name", programObj);
            this.position = CandyJSONUtility.getIntFromJson("position", programObj);
            this.selectorPosition = CandyJSONUtility.getIntFromJson("selectorPosition", programObj);
            this.description = CandyJSONUtility.getStringFromJson("description", programObj);
            this.interfaceType = CandyJSONUtility.getStringFromJson("interfaceType", programObj);
            // A missing or unknown cavityType becomes CNYCavitySingle through get.
            this.cavityType=CandyProgramCavityType.get(CandyJSONUtility.getStringFromJson("cavityType",programObj));

            //get the json array with the temperatureSteps and convert it to ArrayList<HashMap<String, String>>
            if(!programObj.isNull("temperatureSteps")){
                JSONArray tempStepsArray = programObj.getJSONArray("temperatureSteps");
                this.temperatureSteps = this.convertToTemperatureSteps(tempStepsArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
}

    // ------ Helpers ------
    private ArrayList<HashMap<String, String>> convertToTemperatureSteps(JSONArray jArray){
        // A row that is not an object is logged and skipped, so the result can be shorter than the
        // array. An object with several keys keeps all of them in one map.
        ArrayList<HashMap<String, String>> tempSteps = new ArrayList<HashMap<String, String>>();

        for (int i=0; i<jArray.length(); i ++) {
            try {
                JSONObject rowJSON = jArray.getJSONObject(i);

                // Parse the JSON object
                // The JSON Object should have just a single key/value pair
                Iterator<String> keysIterator = rowJSON.keys();
                HashMap<String, String> tempStep = new HashMap<String, String>();

                while (keysIterator.hasNext()) {
                    String temp = keysIterator.next();
                    tempStep.put(temp, rowJSON.getString(temp));
                }

                tempSteps.add(tempStep);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return tempSteps;
    }


    /**
     To detect a pyrolitic program
     */
    public boolean isPyro(){
        // Case-insensitive substring match on the program name.
        return name != null && name.toUpperCase().contains("OV_PROG_PYRO");
    }

    /**
     * To detect a grill/grill_fan program
     */
    public boolean isGrill() {
        // Any name containing GRILL matches, in any case, which already covers GRILL_FAN.
        return name != null && (name.toUpperCase().contains("GRILL") || name.toUpperCase().contains("GRILL_FAN"));
    }



    /**
     * Get the program description
     *
     * @return	Proper Description to User
     */
    public String desc(){

        if (description != null && description.length() != 0) {
            return description;
        }
        else {
            // Builds the fallback key from the name: "OV_PROG_BAKE_1" gives "OV_PROG_BAKE_DESC".
            // Every "_1" is removed, so "OV_PROG_X_12" gives "OV_PROG_X2_DESC".
            String desc = name == null?"":name;
            desc = desc.replaceAll("_1","");
            desc = desc + "_DESC";
            return desc;
        }

    }

    /**
     *
     * @return  true  if hidden or double warm
     */
    public boolean isReadOnly(){
        // Double-warm cavity programs are read-only whether or not they are hidden.
        return this.hidden || this.cavityType == CandyProgramCavityType.CNYCavityDoubleWarm;
    }



    /**
     * The possible program types available in a {{@link CandyOvenProgram}} object
     *
     * <li>{@link #CNYCavitySingle} "single"</li>
     * <li>{@link #CNYCavityDoubleUpper} "double_upper"</li>
     * <li>{@link #CNYCavityDoubleLower} "double_lower"</li>
     * <li>{@link #CNYCavityDoubleWarm} "double_warm"</li>
     * <li>{@link #CNYCavitySingleSteam} "single_steam"</li>
     */
    public enum CandyProgramCavityType {
        CNYCavitySingle("single"),
        CNYCavityDoubleUpper("double_upper"),
        CNYCavityDoubleLower("double_lower"),
        CNYCavityDoubleWarm("double_warm"),
        CNYCavitySingleSteam("single_steam");
        public String key;

        /**
         * Filled once in the static block from every constant's key, so a new constant is
         * registered automatically. The lookup is case-sensitive; applyParameters lowercases its
         * value first.
         */
        private static final Map<String, CandyProgramCavityType> lookup = new HashMap<String, CandyProgramCavityType>();

        static {
            for (CandyProgramCavityType prgType : CandyProgramCavityType.values()) {
                lookup.put(prgType.key, prgType);
            }
        }

        CandyProgramCavityType(String key) {

            this.key = key;
        }

        /**
         * Get the proper enum value
         * @param prgType String as defined in {@link CandyProgramCavityType}
         * @return {@link CandyProgramCavityType#CNYCavitySingle} if prgType is null or prgType can't be mapped with a {@link CandyProgramCavityType} contained in this enum
         */
        public static CandyProgramCavityType get(String prgType) {
            // Never returns null: a null or unknown key gives CNYCavitySingle.
            if(prgType == null)
                return CNYCavitySingle;
            CandyProgramCavityType candyProgramType = lookup.get(prgType);
            if (candyProgramType != null) {
                return candyProgramType;
            }
            else {
                return CNYCavitySingle;
            }
        }
    }
}
