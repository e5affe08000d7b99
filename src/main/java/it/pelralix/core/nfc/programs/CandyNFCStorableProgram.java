/*
 * Holds one NFC appliance program in a serializable form, moving it between a server JSON object,
 * a database insert and a database row. initWith flattens the program's name, description, area,
 * icon and command parameters into one JSON string in serializableData. getInsertionMap turns the
 * fields into placeholder values for an insert, and initWithCursor reads them back by fixed column
 * positions. The display getters parse serializableData again on every call through getParam.
 */
package it.pelralix.core.nfc.programs;

import android.database.Cursor;

import it.pelralix.core.classes.utilities.DateTimeUtility;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CandyNFCStorableProgram implements Serializable
{
    /**
     * databaseId is set only from a cursor row. It is not written by getInsertionMap.
     */
    protected int databaseId,position;
    protected String id;
    protected Date createdAt;
    protected boolean selected;
    protected String applianceId,appliance_type;
    protected String serializableData;

    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public Date getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
    public String getAppliance_type() {
        return appliance_type;
    }
    public void setAppliance_type(String appliance_type) {
        this.appliance_type = appliance_type;
    }

    public String getSerializableData() {
        return serializableData;
    }
    public void setSerializableData(String serializableData) {
        this.serializableData = serializableData;
    }

    public String getApplianceId() {
        return applianceId;
    }
    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public int getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(int databaseId) {
        this.databaseId = databaseId;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public static CandyNFCStorableProgram initWith(JSONObject program) {
        CandyNFCStorableProgram pg = new CandyNFCStorableProgram();
        try {

            JSONObject obj = program.getJSONObject("nfc_program");
            pg.id = obj.getString("id");
            String description = obj.getString("description");
            String name = obj.getString("name");
            String area = obj.getString("area");
            String icon = obj.getString("icon");
            String created_at = obj.getString("created_at");
            String appliance_type = obj.getString("appliance_type");

            JSONArray parameters = obj.getJSONArray("command_parameters");
            JSONObject data = new JSONObject();
            for (int i = 0; i<parameters.length();i++){
                // Each command parameter adds one entry that maps its name to its validation
                // string.
                JSONObject param = (JSONObject) parameters.getJSONObject(i).get("command_parameter");
                data.put(param.getString("name"),param.getString("validation"));
            }
            pg.appliance_type = appliance_type;
            // These four keys are written after the parameters, so they overwrite any parameter
            // that has the same name.
            data.put("area",area);
            data.put("name",name);
            data.put("description",description);
            data.put("icon",icon);
            pg.serializableData = data.toString();
            pg.createdAt = DateTimeUtility.fromHerokuStringDate(created_at);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pg;
    }

    public Map<String,String> getInsertionMap(String uid){

        Map<String,String> m = new HashMap<>();
        // The empty-string concatenation turns a null field into the text "null". The uid on the
        // next line is stored as passed, with no such conversion.
        m.put(":position:",""+position);
        m.put(":id:",""+id);
        m.put(":appliance_id:",uid);
        m.put(":created_at:",""+ DateTimeUtility.getYYYYMMDDHHMM(createdAt));
        m.put(":appliance_type:",""+appliance_type);
        m.put(":data:",""+serializableData);

        return m;
    }


    public static CandyNFCStorableProgram initWithCursor(android.database.Cursor cursor) {
        CandyNFCStorableProgram p = new CandyNFCStorableProgram();
        // Columns are read by position, so the table's column order must match indices 0 to 7
        // exactly.
        p.databaseId = cursor.getInt(0);
        p.position = cursor.getInt(1);
        p.id = cursor.getString(2);
        p.createdAt = DateTimeUtility.fromYYYYMMDDHHMM(cursor.getString(3));
        p.applianceId = cursor.getString(4);
        p.appliance_type = cursor.getString(5);
        // Only the value 1 marks the program as selected. Any other stored number reads as false.
        p.selected = cursor.getInt(6)==1;
        p.serializableData = cursor.getString(7);
        return p;
    }

    public String getArea() {
        return getParam("area");
    }

    public String getDescription() {
        return getParam("description");
    }

    public String getName() {
        return getParam("name");

    }


    public String getIconName(){
        return getParam("icon");
    }

    /**
     * Returns null when there is no data, when the key is missing or holds JSON null, or when the
     * stored text fails to parse. The text is parsed afresh on every call.
     */
    public String getParam(String __param){
        if (serializableData!=null) {
            try {
                JSONObject dt = new JSONObject(serializableData);
                if (!dt.isNull(__param))
                    return dt.getString(__param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
