/*
 * Builds tumble-dryer programs either from a downloaded server JSON payload or from a local
 * database row, then reads single parameters back through the inherited getParam. Command
 * parameters and descriptive metadata are packed into one JSON object and stored as the
 * serializableData string. Each getter below reads one of the keys defined here.
 */
package it.pelralix.core.dualtech.programs;

import android.database.Cursor;

import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyDTStorableProgram extends CandyNFCStorableProgram {

    /**
     * These keys name the fields in the server's command_parameters and also the entries in the
     * packed data object the getters query.
     */
    public static final String FABRIC_TYPE = "fabric_type";
    public static final String RAPID_LEVEL = "rapid_level";
    public static final String PROGRAM_TYPE = "program_type";
    public static final String DURATION_TIME = "duration_time";
    public static final String PROGRAM_OPTION = "program_option";
    public static final String PROGRAM_SELECTION = "program_selection";
    public static final String PROGRAM_TIME_LEVEL = "program_time_level";
    public static final String PROGRAM_DRYING_LEVEL = "program_drying_level";

    /**
     * Any JSONException is caught and the program is still returned, possibly part-filled. Because
     * getString throws on a missing key, a payload without "brand" has only id set:
     * serializableData and createdAt are never assigned.
     */
    public static CandyDTStorableProgram initWithJson(JSONObject object) {
        CandyDTStorableProgram program = new CandyDTStorableProgram();

        try {
            JSONObject e = object.getJSONObject("td_wifi_download_program");
            String name = null;
            String description = null;
            String area = null;
            String interfaceType = null;
            String brand = null;
            String createAd = null;
            program.id = e.getString("id");
            description = e.getString("description");
            name = e.getString("name");
            area = e.getString("area");
            interfaceType = e.getString("interface_type");
            brand = e.getString("brand");
            createAd = e.getString("created_at");
            // getJSONObject throws when the key is absent, so execution jumps to the catch and the
            // data object is never stored.
            JSONObject commandParameters = e.getJSONObject("command_parameters");
            JSONObject data = new JSONObject();
            if (commandParameters != null) {
                // Every parameter is read through the JSON helper and then normalized before it is
                // copied into the data object.
                String fabricType = CandyJSONUtility.getStringFromJson(FABRIC_TYPE, commandParameters);
                fabricType = CandyStringUtility.normalize(fabricType);
                String rapidLevel = CandyJSONUtility.getStringFromJson(RAPID_LEVEL, commandParameters);
                rapidLevel = CandyStringUtility.normalize(rapidLevel);
                String programType = CandyJSONUtility.getStringFromJson(PROGRAM_TYPE, commandParameters);
                programType = CandyStringUtility.normalize(programType);
                String duration_time = CandyJSONUtility.getStringFromJson(DURATION_TIME, commandParameters);
                duration_time = CandyStringUtility.normalize(duration_time);
                String programOption = CandyJSONUtility.getStringFromJson(PROGRAM_OPTION, commandParameters);
                programOption = CandyStringUtility.normalize(programOption);
                String programSelection = CandyJSONUtility.getStringFromJson(PROGRAM_SELECTION, commandParameters);
                programSelection = CandyStringUtility.normalize(programSelection);
                String programTimeLevel = CandyJSONUtility.getStringFromJson(PROGRAM_TIME_LEVEL, commandParameters);
                programTimeLevel = CandyStringUtility.normalize(programTimeLevel);
                String programDryingLevel = CandyJSONUtility.getStringFromJson(PROGRAM_DRYING_LEVEL, commandParameters);
                programDryingLevel = CandyStringUtility.normalize(programDryingLevel);

                data.put(FABRIC_TYPE, fabricType);
                data.put(RAPID_LEVEL, rapidLevel);
                data.put(PROGRAM_TYPE, programType);
                data.put(DURATION_TIME, duration_time);
                data.put(PROGRAM_OPTION, programOption);
                data.put(PROGRAM_SELECTION, programSelection);
                data.put(PROGRAM_TIME_LEVEL, programTimeLevel);
                data.put(PROGRAM_DRYING_LEVEL, programDryingLevel);
            }

            // The appliance type is fixed, whatever the payload holds.
            program.appliance_type = "tumble_dryer";
            data.put("area", area);
            data.put("name", name);
            data.put("description", description);
            // The server's interface_type is stored under the camel-case key interfaceType.
            data.put("interfaceType", interfaceType);
            data.put("brand", brand);
            program.serializableData = data.toString();

            // Server timestamps use the Heroku format, while database rows use the YYYYMMDDHHMM
            // format in initWithCursor.
            program.createdAt = DateTimeUtility.fromHerokuStringDate(createAd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return program;
    }

    /**
     * The row must have these columns in this order: database id, position, id, creation time,
     * appliance id, appliance type, selected flag, packed data.
     */
    public static CandyDTStorableProgram initWithCursor(Cursor cursor) {
        CandyDTStorableProgram program = new CandyDTStorableProgram();
        program.databaseId = cursor.getInt(0);
        program.position = cursor.getInt(1);
        program.id = cursor.getString(2);
        program.createdAt = DateTimeUtility.fromYYYYMMDDHHMM(cursor.getString(3));
        program.applianceId = cursor.getString(4);
        program.appliance_type = cursor.getString(5);
        // Only a stored value of exactly 1 counts as selected; 0, 2 or any other value reads as
        // false.
        program.selected = (cursor.getInt(6) == 1);
        program.serializableData = cursor.getString(7);
        return program;
    }

    public int getSelectorPosition() {
        return Utility.parseInt(this.getParam(PROGRAM_SELECTION));
    }

    public String getTimeLevel() {
        return this.getParam(PROGRAM_TIME_LEVEL);
    }

    public String getDryingLevel() {
        return this.getParam(PROGRAM_DRYING_LEVEL);
    }

    public String getRapidoLevel() {
        return this.getParam(RAPID_LEVEL);
    }

    /**
     * The program_option parameter holds the options as an integer bit mask.
     */
    public int getOptionMask() {
        return Utility.parseInt(this.getParam(PROGRAM_OPTION));
    }

    /**
     * Built from the list position, so position 3 gives "D_3".
     */
    public String getRecipeId() {
        return String.format("D_%d", this.position);
    }
}
