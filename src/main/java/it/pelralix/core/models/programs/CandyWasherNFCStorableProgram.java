/*
 * Washer NFC program as kept in local storage. It can be built two ways: initWithRaw parses the
 * server's JSON, and initWithCursor reads a database row. getInsertionMap turns a program into
 * named placeholders for an insert. Numeric settings arrive as text and are parsed with getInt,
 * while the three option values stay strings. dbSerial and selected are set only from the cursor,
 * and appliancetype is kept from the cursor but never read by getInsertionMap.
 */
package it.pelralix.core.models.programs;

import android.database.Cursor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CandyWasherNFCStorableProgram implements Serializable {

    /**
     * Filled only by initWithCursor; getInsertionMap takes the type as a parameter and writes that
     * instead.
     */
    protected String appliancetype;
    public String name, area, description, id, iconName, programType, availableOptions0, availableOptions1, availableOptions2;
    public int dbSerial, chart_page, subcycle, maxTemperature, defaultTemperature, defaultSoil, defaultSpeed, maxSpeed, chargeLevel0, chargeLevel1, chargeLevel2;

    public boolean selected;

    /**
     * On a JSONException the partly filled object is returned, so fields after the failing key
     * keep null or 0.
     */
    public static CandyWasherNFCStorableProgram initWithRaw(JSONObject program) {

        CandyWasherNFCStorableProgram obj = new CandyWasherNFCStorableProgram();

        try {
            // Reassigns the parameter to the nested "nfc_program" object; every later read refers
            // to it.
            program = program.getJSONObject("nfc_program");
            obj.id = program.getString("id");
            obj.name = program.getString("name");
            obj.description = program.getString("description");
            obj.area = program.getString("area");
            obj.iconName = program.getString("icon");

            // Each entry holds a "command_parameter" object with a name and a text value. The name
            // chooses the field, and the value is parsed or kept as it is.
            JSONArray paramArr = program.getJSONArray("command_parameters");

            for (int i = 0; i < paramArr.length(); i++) {
                JSONObject paramObj = paramArr.getJSONObject(i);
                paramObj =(JSONObject) paramObj.get("command_parameter");
                String name = paramObj.getString("name");
                String validation = paramObj.getString("validation");

                if (name.equals("chart_page")) {
                    obj.chart_page = getInt(validation);
                }
                if (name.equals("subcycle")) {
                    obj.subcycle = getInt(validation);
                }
                if (name.equals("default_temperature")) {
                    obj.defaultTemperature = getInt(validation);
                }
                if (name.equals("maximum_temperature")) {
                    obj.maxTemperature = getInt(validation);
                }
                if (name.equals("default_soil")) {
                    obj.defaultSoil = getInt(validation);
                }
                if (name.equals("default_spin_speed")) {
                    obj.defaultSpeed = getInt(validation);
                }
                if (name.equals("maximum_spin_speed")) {
                    obj.maxSpeed = getInt(validation);
                }
                // The option values are kept as raw strings and never parsed into numbers.
                if (name.equals("available_option_0")) {
                    obj.availableOptions0 = validation;
                }
                if (name.equals("available_option_1")) {
                    obj.availableOptions1 = validation;
                }
                if (name.equals("available_option_2")) {
                    obj.availableOptions2 = validation;
                }
                if (name.equals("charge_level_0")) {
                    obj.chargeLevel0 = getInt(validation);
                }
                if (name.equals("charge_level_1")) {
                    obj.chargeLevel1 = getInt(validation);
                }
                if (name.equals("charge_level_2")) {
                    obj.chargeLevel2 = getInt(validation);
                }
                // Unlike the other names, this one matches in any case, and a null value is stored
                // as an empty string.
                if (name.equalsIgnoreCase("program_type")) {
                    if (validation == null)
                        validation = "";
                    obj.programType = validation;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Any value that is not a plain integer gives 0, so "40" yields 40 while "", null or "4.5" all
     * yield 0.
     */
    protected static int getInt(String val) {
        try {
            return Integer.parseInt(val);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Keys are placeholders wrapped in colons. The appliancetype parameter, not the field of the
     * same name, is written to ":app_type:".
     */
    public Map<String, String> getInsertionMap(String appliance_id, String appliancetype) {

        Map<String, String> map = new HashMap<>();

        map.put(":appliance_id:", appliance_id);
        map.put(":area:", area);
        map.put(":name:", name);
        map.put(":program_id:", id);
        map.put(":description:", description);
        map.put(":icon:", iconName);
        map.put(":chartpage:", "" + chart_page);
        map.put(":subcycle:", "" + subcycle);
        map.put(":maxtemp:", "" + maxTemperature);
        map.put(":defaultsoil:", "" + defaultSoil);
        map.put(":defaulttemp:", "" + defaultTemperature);
        map.put(":defaultspeed:", "" + defaultSpeed);
        map.put(":maxspeed:", "" + maxSpeed);
        // A null option is stored as "0" so the column always gets a value. Note that
        // available_option_0 goes to ":avopt1:", shifting each index by one.
        map.put(":avopt1:", availableOptions0 == null ? "0" : availableOptions0);
        map.put(":avopt2:", availableOptions1 == null ? "0" : availableOptions1);
        map.put(":avopt3:", availableOptions2 == null ? "0" : availableOptions2);
        map.put(":charge1:", "" + chargeLevel0);
        map.put(":charge2:", "" + chargeLevel1);
        map.put(":charge3:", "" + chargeLevel2);
        // The dates are always written empty, whatever the source held.
        map.put(":created_at:", "");
        map.put(":updated_at:", "");
        map.put(":program_type:", programType != null ? programType : "");
        map.put(":app_type:", appliancetype);

        return map;
    }

    /**
     * Reads by fixed column index, so the query's column order must match exactly. Columns 19 and
     * 20 are skipped, and 21 to 23 hold the selected flag, the program type and the appliance
     * type.
     */
    public static CandyWasherNFCStorableProgram initWithCursor(Cursor cursor) {
        CandyWasherNFCStorableProgram program = new CandyWasherNFCStorableProgram();

        program.dbSerial = cursor.getInt(0);
        program.area = cursor.getString(1);
        program.id = cursor.getString(2);
        program.name = cursor.getString(3);
        program.description = cursor.getString(4);
        program.iconName = cursor.getString(5);
        program.chart_page = cursor.getInt(6);
        program.subcycle = cursor.getInt(7);
        program.maxTemperature = cursor.getInt(8);
        program.defaultTemperature = cursor.getInt(9);
        program.defaultSoil = cursor.getInt(10);
        program.defaultSpeed = cursor.getInt(11);
        program.maxSpeed = cursor.getInt(12);
        program.availableOptions0 = cursor.getString(13);
        program.availableOptions1 = cursor.getString(14);
        program.availableOptions2 = cursor.getString(15);
        program.chargeLevel0 = cursor.getInt(16);
        program.chargeLevel1 = cursor.getInt(17);
        program.chargeLevel2 = cursor.getInt(18);
        program.programType = cursor.getString(22);
        program.appliancetype = cursor.getString(23);

        // Only a stored value of 1 marks the program as selected; any other integer reads as
        // false.
        program.selected = cursor.getInt(21) == 1;

        return program;
    }
}
