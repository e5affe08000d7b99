/*
 * Parses one program from the server's JSON into a typed model and renders it as a map of named
 * placeholders for storage. instaceWith asks CandyProgramFactory for the subclass that fits the
 * appliance type, connection and interface, then fills the common fields and builds the parameter
 * list. Only after the list is built does it call applyParameters, so each subclass override can
 * copy what it needs from that list into its own fields. getInsertMap and newerThan work on the
 * fields already filled.
 */
package it.pelralix.core.models.programs;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.parameters.CandyParameter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CandyProgram implements Serializable {

    private static final long serialVersionUID = 5674839L;


    public int position, selectorPosition, dbSerial;
    public String name, area, description, iconName, lastStartedAt;
    public String uid;
    public boolean hidden;
    public String lastStartedParams;
    public String interfaceType;

    public ArrayList<CandyParameter> parameters;

    public CandyAppliance appliance;

    public Date createdAt;
    public Date updatedAt;


    /**
     * On a JSONException the parsing stops and the program is returned with only the fields set so
     * far, not null, so callers must expect partly filled objects.
     */
    public static CandyProgram instaceWith(JSONObject __programContainer, String productType, String __conn, String __interface) {

        CandyProgram program = CandyProgramFactory.programWithType(productType, __conn, __interface);

        try {
            JSONObject programObject = __programContainer.getJSONObject("program");

            // A missing or non-numeric position falls back to 0 instead of aborting the whole
            // parse.
            try {
                program.position = programObject.getInt("position");
            } catch (Exception e) {
                program.position=0;
            }

            program.iconName = programObject.getString("icon");

            String pname=programObject.getString("name");

            if(pname!=null)
                program.name = pname.replace("\r\n","");
            else program.name="";

            // For NFC appliances whose interface is not "fat" and whose name holds "_NAME_", the
            // description becomes a key derived from the name. For example, "PRG_NAME_COTTON"
            // gives "PRG_NAME_COTTON_DESCRIPTION", and the JSON "description" field is ignored.
            if(__conn!=null && __conn.equals("nfc") && __interface!=null && !__interface.equalsIgnoreCase("fat") && pname.contains("_NAME_")){
                program.description= pname+ "_DESCRIPTION"; // description key derived from the name key
            }
            else {
                try {
                    program.description = programObject.getString("description").replace("\r\n","");
                } catch (Exception e) {
                    program.description="";
                }
            }

            program.createdAt = DateTimeUtility.getDateFromServerDateSring(programObject.getString("created_at"));
            program.updatedAt = DateTimeUtility.getDateFromServerDateSring(programObject.getString("updated_at"));

            program.uid = programObject.getString("id");


            JSONArray paramsObject = programObject.getJSONArray("command_parameters");

            int occur = paramsObject.length();

            // The list is sized from the array length, and each entry's parameter lies under a
            // nested "command_parameter" object.
            program.parameters = new ArrayList<>(occur);
            for (int i = 0; i < paramsObject.length(); i++) {
                CandyParameter temp = CandyParameter.instanceWith(paramsObject.getJSONObject(i).getJSONObject("command_parameter"));
                program.parameters.add(temp);
            }

            program.hidden = programObject.optBoolean("hidden", false);

            // Must stay after the parameter list is built, because subclass overrides iterate over
            // it.
            program.applyParameters(program.parameters);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return program;
    }

    /**
     * Keys are named SQL-style placeholders, and a null createdAt or updatedAt is written as an
     * empty string rather than formatted.
     */
    public Map<String, String> getInsertMap() {

        Map<String, String> map = new HashMap<>();

        map.put(":position", position + "");
        map.put(":icon", CandyStringUtility.normalize(iconName));
        map.put(":description", CandyStringUtility.normalize(description));
        map.put(":name", CandyStringUtility.normalize(name));
        map.put(":created_at", createdAt == null ? "" : DateTimeUtility.getYYYYMMDDHHMMSS(createdAt));
        map.put(":updated_at", updatedAt == null ? "" : DateTimeUtility.getYYYYMMDDHHMMSS(updatedAt));
        map.put(":program_id", CandyStringUtility.normalize(uid));

        return map;
    }

    /**
     * Both conditions must hold: updatedAt must be later, and its formatted string must differ.
     * Two dates that differ only below what getYYYYMMDDHHMMSS prints therefore do not count as
     * newer.
     */
    public boolean newerThan(CandyProgram oldProgram) {
        String updatedAtString = DateTimeUtility.getYYYYMMDDHHMMSS(updatedAt);
        String oldProgramUpdatedAtString = DateTimeUtility.getYYYYMMDDHHMMSS(oldProgram.updatedAt);

        return updatedAt != null && (updatedAt.after(oldProgram.updatedAt) && !updatedAtString.equals(oldProgramUpdatedAtString));
    }

    /**
     * Empty hook that instaceWith calls after the parameters are parsed; subclasses override it to
     * fill their own fields.
     */
    public void applyParameters(ArrayList<CandyParameter> parameters) {

    }
}
