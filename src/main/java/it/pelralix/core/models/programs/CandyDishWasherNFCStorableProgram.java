/*
 * Builds a dishwasher program record from a downloaded JSON payload or from a database row, and
 * turns it back into a map of named placeholders for insertion. initWithRaw reads the nested
 * "dw_nfc_download_program" object and its "command_parameters", and parses each numeric setting
 * on its own, so one bad value only zeroes that setting. getInsertionMap writes the same settings
 * as strings. initWithCursor reads them back by fixed column index, so the column order of the
 * query that feeds it must match. The has* methods treat a flag as set only when it is exactly 1.
 */
package it.pelralix.core.models.programs;

import android.database.Cursor;

import it.pelralix.core.classes.utilities.Utility;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyDishWasherNFCStorableProgram implements Serializable{

    /**
     * Program identifier taken from the payload's "id"; stored under the uid placeholder and read
     * back from cursor column 1.
     */
    String id;
    /**
     * Database row serial, filled only by initWithCursor from column 0; getInsertionMap never
     * writes it.
     */
    public int dbSerial;
    public String name;
    public String description;
    public String area;
    public String iconName;
    public int cycleName;
    public int tab;
    public int eco;
    public int xd;
    public int hl;
    public int opendoor;
    public int duration;
    public int delta;
    public int temp;
    /**
     * Selection flag, read from cursor column 19 and true only when that column holds 1; it is not
     * part of the insertion map.
     */
    public boolean selected;

    public static CandyDishWasherNFCStorableProgram initWithRaw(JSONObject appJson){

        CandyDishWasherNFCStorableProgram p = new CandyDishWasherNFCStorableProgram();

        // If the outer object or any of id, name, description, area or command_parameters is
        // missing, the catch below logs it and the partly filled instance is still returned.
        // Fields assigned before the failure are kept and the rest stay at their defaults.
        try {
            JSONObject jsonObject = appJson.getJSONObject("dw_nfc_download_program");
            p.id = jsonObject.getString("id");
            p.name = jsonObject.getString("name");
            p.description = jsonObject.getString("description");
            p.iconName = "";
            p.area = jsonObject.getString("area");

            JSONObject paramObj = jsonObject.getJSONObject("command_parameters");

            int cycleName = 0;
            int tab = 0;
            int eco = 0;
            int hl = 0;
            int xd = 0;
            int opendoor = 0;
            int durationInt = 0;
            int deltaInt = 0;
            int tempInt = 0;

            // Each setting gets its own try, so a missing or unparsable value leaves only that
            // setting at 0 and does not affect the others.
            try {
                cycleName = Utility.parseInt(paramObj.getString("cycle_name"));
            } catch (Exception exp) {
            }

            p.cycleName = cycleName;

            try {
                tab = Utility.parseInt(paramObj.getString("tab"));
            } catch (Exception exp) {
            }

            p.tab = tab;

            try {
                eco = Utility.parseInt(paramObj.getString("eco_opt"));
            } catch (Exception exp) {
            }

            p.eco = eco;

            try {
                opendoor = Utility.parseInt(paramObj.getString("open_door"));
            } catch (Exception exp) {
            }

            p.opendoor = opendoor;

            try {
                xd = Utility.parseInt(paramObj.getString("extradry_opt"));
            } catch (Exception exp) {
            }

            p.xd = xd;

            try {
                hl = Utility.parseInt(paramObj.getString("halfload_opt"));
            } catch (Exception exp) {
            }

            p.hl = hl;

            try {

                String durationStr = paramObj.getString("duration_timing");

                // Apostrophes are stripped first. For a range only the last part is used: "30/90'"
                // becomes "30/90", splits into "30" and "90", and yields 90.
                durationStr = durationStr.replace("'", "");

                if (durationStr.contains("/")) {

                    String[] dr_parts = durationStr.split("/");

                    // split drops trailing empty strings, so an input of just "/" gives an empty
                    // array and falls back to parsing the whole string.
                    if (dr_parts != null && dr_parts.length > 0)
                        durationInt = Utility.parseInt(dr_parts[dr_parts.length - 1]);
                    else
                        durationInt = Utility.parseInt(durationStr);
                }
                else {
                    durationInt = Utility.parseInt(durationStr);
                }

            } catch (Exception exp) {
                durationInt = 0;
            }

            p.duration = durationInt;

            try {

                String deltaStr = paramObj.getString("load_delta_dw_vs_hand_wash");

                if (deltaStr != null) {

                    // The percent sign is removed before parsing, so "15%" gives 15.
                    deltaStr = deltaStr.replace("%", "");
                    deltaInt = Utility.parseInt(deltaStr);
                }
            } catch (Exception e) {
                deltaInt = 0;
            }

            p.delta = deltaInt;

            try {

                String tempStr = paramObj.getString("temp");

                // For a range only the upper end is kept, so "40-65" yields 65; a value without a
                // dash is parsed as it is.
                if (tempStr.contains("-")) {

                    String[] temp_parts = tempStr.split("-");

                    if (temp_parts != null && temp_parts.length > 0)
                        tempInt = Utility.parseInt(temp_parts[temp_parts.length - 1]);
                    else
                        tempInt = 0;
                }
                else
                    tempInt = Utility.parseInt(tempStr);

            } catch (Exception exp) {
                tempInt = 0;
            }

            p.temp = tempInt;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return p;
    }

    /**
     * Keys are named placeholders wrapped in colons. Numeric fields become strings through +"",
     * both timestamps are left empty, and dbSerial and selected are left out.
     */
    public Map<String, String> getInsertionMap (String app_id, String app_type){

        HashMap <String, String> m = new HashMap<>();

        m.put(":nfc_dw_storable_prog_appliance_id:", app_id);
        m.put(":nfc_dw_storable_prog_area:", this.area);
        m.put(":nfc_dw_storable_prog_name:", this.name);
        m.put(":nfc_dw_storable_prog_uid:", this.id);
        m.put(":nfc_dw_storable_prog_description:", this.description);
        m.put(":nfc_dw_storable_prog_icon:", this.iconName);
        m.put(":nfc_dw_storable_prog_created_at:", "");
        m.put(":nfc_dw_storable_prog_updated_at:", "");
        m.put(":nfc_dw_storable_prog_app_type:", app_type);
        m.put(":nfc_dw_storable_prog_cyclename:", cycleName+"");
        m.put(":nfc_dw_storable_prog_tab:", tab+"");
        m.put(":nfc_dw_storable_prog_eco:", eco+"");
        m.put(":nfc_dw_storable_prog_xd:", xd+"");
        m.put(":nfc_dw_storable_prog_hl:", hl+"");
        m.put(":nfc_dw_storable_prog_opendoor:", opendoor+"");
        m.put(":nfc_dw_storable_prog_duration:", duration+"");
        m.put(":nfc_dw_storable_prog_delta:", delta+"");
        m.put(":nfc_dw_storable_prog_temp:",  temp+"");

        return m;
    }

    /**
     * Expects the cursor to be on a row with the uid at column 1 through temp at column 14 and the
     * selected flag at column 19; columns 15 to 18 are not read.
     */
    public static CandyDishWasherNFCStorableProgram initWithCursor(Cursor cursor){

        CandyDishWasherNFCStorableProgram prog = new CandyDishWasherNFCStorableProgram();

        prog.dbSerial = cursor.getInt(0);
        prog.id = cursor.getString(1);
        prog.name = cursor.getString(2);
        prog.description = cursor.getString(3);
        prog.area = cursor.getString(4);
        prog.iconName = cursor.getString(5);
        prog.cycleName = cursor.getInt(6);
        prog.tab = cursor.getInt(7);
        prog.eco = cursor.getInt(8);
        prog.xd = cursor.getInt(9);
        prog.hl = cursor.getInt(10);
        prog.opendoor = cursor.getInt(11);
        prog.duration = cursor.getInt(12);
        prog.delta = cursor.getInt(13);
        prog.temp = cursor.getInt(14);

        prog.selected = cursor.getInt(19) == 1;

        return prog;
    }

    /**
     * Any value other than exactly 1, such as 0 or 2, counts as not set.
     */
    public boolean hasTab(){
        return this.tab == 1;
    }

    public boolean hasEco(){
        return this.eco == 1;
    }

    public boolean hasXDry(){
        return this.xd == 1;
    }

    public boolean hasHalfLoad(){
        return this.hl == 1;
    }

    public boolean hasOpenDoor(){
        return this.opendoor == 1;
    }
}
