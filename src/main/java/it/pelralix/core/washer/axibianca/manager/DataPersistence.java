/*
 * Reads and writes washer data kept in the local database: favourite programs, most-used programs
 * with a usage count, and downloadable programs keyed by appliance type. The favourite and
 * most-used methods work on the washer that the shared data manager returns, and they return null
 * or do nothing when no washer is set. Each query binds named placeholders from a string map
 * through DatabaseAccess, walks the returned Cursor and hands it back through clearCursor once the
 * rows are read. Stored program parameters are JSON text. They are turned back into a Program
 * either from a downloadable or built-in program, or by taking the washer's program of the same
 * name and applying the parameters to it.
 */
package it.pelralix.core.washer.axibianca.manager;

import ai.api.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.DatabaseAccess;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataPersistence extends Persistence {
    
    
    /**
     * Rebuilds only the most recently added favourite, the first row under addedat DESC, as a
     * Program. It returns null when no washer is set, no favourite exists, the stored parameters
     * are empty, their source is neither downloadable nor built-in, or the JSON cannot be read.
     */
    public static Program getFavouriteProgram(final Activity context) {
        Washer washer = Utility.getSharedDataManager(context).getAxiBiancaWasher();
        if (washer == null)
            return null;
        

        
        DatabaseAccess db = getDatabaseAccess(context);
        ArrayList<Program> lst = new ArrayList<Program>();
        Cursor cur;
        Map<String,String> params = new HashMap<String,String>();
        params.put(":appliance_type", washer.productType);
        params.put(":appliance_id", washer.uid);
        
        cur = db.executeSelect(
        "SELECT serial, program_serial, " +
                        "program_name, program_parameters, program_position FROM appliances_favs " +
                        "WHERE appliance_id = :appliance_id " +
                        "ORDER BY addedat DESC", params);
        // When the query returns no rows, getCount is zero and the parameters stay null, so no
        // column is read from an empty cursor.
        cur.moveToFirst();
        String strParameters="";
        if (cur.getCount() > 0) {
            strParameters = cur.getString(3);
        } else {
            strParameters = null;
        }
        // The cursor goes back through clearCursor before parsing, so none of the return paths
        // below have to do it.
        db.clearCursor(cur);
        if (!StringUtils.isEmpty(strParameters)) {
            //generate the program;
            
            try {
                
                JSONObject params2 = new JSONObject(strParameters);
                // The PARAM_SOURCE entry picks the kind of program; getString throws JSONException
                // when that key is missing, which ends in the log line below and a null result.
                String source = params2.getString(CandyWasherProgram.PARAM_SOURCE);
                // Downloadable programs are rebuilt from the parameters alone, while built-in
                // programs also need the washer to initialise.
                if (source.equals(CandyWasherProgram.TYPE_DOWNLOAD)) {
                    WasherDTDownloadableProgram down = new WasherDTDownloadableProgram();
                    down.initWithSerializedParameters(strParameters);
                    return new Program(down, context);
                } else if (source.equals(CandyWasherProgram.TYPE_FLANGIA)) {
                    CandyWasherProgram prog = new CandyWasherProgram();
                    prog.initWithSerializedParameters(strParameters, washer);
                    return new Program(prog, context);
                }
            } catch (JSONException e) {
                // Parse failures are only logged, and the method falls through to return null.
                Log.e("Persistence", e.getLocalizedMessage());
            }

        }
        
        
        return null;
        
    }
    
    /**
     * Turns every favourite row of the current washer into a CandyFavourite, newest first; it
     * returns an empty list when there are none and null when no washer is set.
     */
    public static List<CandyFavourite> getFavouritePrograms(final Activity context) {
        Washer washer = Utility.getSharedDataManager(context).getAxiBiancaWasher();
        if (washer == null)
            return null;
        DatabaseAccess db = getDatabaseAccess(context);
        List<CandyFavourite> lst = new ArrayList<CandyFavourite>();
        Cursor cur;
        Map<String,String> params = new HashMap<String,String>();
        params.put(":appliance_type", washer.productType);
        params.put(":appliance_id", washer.uid);
        
        cur = db.executeSelect(
                "SELECT serial, program_serial, " +
                        "program_name, program_parameters, program_position FROM appliances_favs " +
                        "WHERE appliance_id = :appliance_id " +
                        "ORDER BY addedat DESC", params);
        while (cur.moveToNext()) {
            CandyFavourite fav = new CandyFavourite();
            fav.setSerial(cur.getInt(0));
            fav.setProgramSelector(cur.getInt(1));
            fav.setName(cur.getString(2));
            fav.setStrParameters(cur.getString(3));
            fav.setPosition(cur.getInt(4));
            // Appliance id and type are taken from the washer rather than from the row.
            fav.setApplianceId(washer.uid);
            fav.type=washer.productType;
            // The Program starts from the washer's program with the stored name, and then the
            // stored JSON parameters are applied on top, so each favourite keeps its own settings.
            Program prog = new Program(washer.getProgramWithName(cur.getString(2)), context);
            prog.initWithSerializedParameters(cur.getString(3), washer);
            fav.setProgram(prog);

            lst.add(fav);
        }
        db.clearCursor(cur);
        return lst;
    }
    
    /**
     * Adds a new most-used row for the given program, with its count set to 1 and the current time
     * as addedat.
     */
    public static void setMostUsed(Program fav, final Activity context) {
        Washer washer = Utility.getSharedDataManager(context).getAxiBiancaWasher();
        if (washer == null)
            return;
        try {
            // Before storing, options are set to 0 and steam and dry are set to the program's
            // defaults, so the saved parameters carry no options and the default steam and dry
            // levels.
            JSONObject jo=fav.getJSONParameters();
            jo.put("wsh.opts",0);
            jo.put("wsh.steam",fav.getDefaultSteamLevel());
            jo.put("wsh.dry",fav.getDefaultDryLevel());



            DatabaseAccess db = getDatabaseAccess(context);
            db.executeInsert("INSERT INTO appliances_most_used (program_serial, appliance_type, " +
                            " program_name, addedat, program_parameters, appliance_id, program_position, count) VALUES " +
                            "(:program_serial, :appliance_type, " +
                            ":program_name, :addedat, :program_parameters, :appliance_id, :program_position, :count);",
                    new HashMap<String, String>() {{
                        // Program serial and position are left as empty strings for most-used
                        // rows.
                        put(":program_serial", "");
                        put(":appliance_type", washer.productType);
                        put(":program_name", fav.name);
                        put(":addedat", DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
                        put(":program_parameters", jo.toString());
                        put(":appliance_id", washer.uid);
                        put(":program_position", "");
                        put(":count", "1");

                    }});
        }catch (JSONException e)
        {
            // A JSONException from the puts above stops the method before the insert, so nothing
            // is stored.
            e.printStackTrace();
        }
    }
    
    /**
     * Adds one to the count of every most-used row with this program's name for the current
     * washer; when no row matches, nothing changes and no row is created.
     */
    public static void incrementMostUsedCount(Program fav, final Activity context) {
        Washer washer = Utility.getSharedDataManager(context).getAxiBiancaWasher();
        if (washer == null)
            return;
        DatabaseAccess db = getDatabaseAccess(context);
        db.executeUpdate("UPDATE appliances_most_used SET count = count + 1 " +
                        "WHERE appliance_id = :appliance_id AND program_name = :program_name",
                new HashMap<String,String>(){{
                    put(":appliance_id", washer.uid);
                    put(":program_name", fav.name);
                }});

    }

    /**
     * Returns the current washer's most-used entries with the highest count first, each rebuilt
     * into a Program the same way as favourites; unlike getFavouritePrograms, it does not fill in
     * the appliance id or type of each entry.
     */
    public static List<CandyFavourite> getMostUsedPrograms(final Activity context) {
        Washer washer = Utility.getSharedDataManager(context).getAxiBiancaWasher();
        if (washer == null)
            return null;
        DatabaseAccess db = getDatabaseAccess(context);
        List<CandyFavourite> lst = new ArrayList<CandyFavourite>();
        Cursor cur;
        Map<String,String> params = new HashMap<String,String>();
        params.put(":appliance_type", washer.productType);
        params.put(":appliance_id", washer.uid);

        cur = db.executeSelect(
                "SELECT serial, program_serial, " +
                        "program_name, program_parameters, program_position FROM appliances_most_used " +
                        "WHERE appliance_id = :appliance_id " +
                        "ORDER BY count DESC", params);
        while (cur.moveToNext()) {
            CandyFavourite fav = new CandyFavourite();
            fav.setSerial(cur.getInt(0));
            fav.setProgramSelector(cur.getInt(1));
            fav.setName(cur.getString(2));
            fav.setStrParameters(cur.getString(3));
            fav.setPosition(cur.getInt(4));
            Program prog = new Program(washer.getProgramWithName(cur.getString(2)), context);
            prog.initWithSerializedParameters(cur.getString(3), washer);
            fav.setProgram(prog);
            lst.add(fav);
        }
        db.clearCursor(cur);
        return lst;
    }
    
    /**
     * Inserts one downloadable program for the given appliance type; a program without a name or
     * position is skipped without notice.
     */
    public static void saveDownloadablePrograms(Context ctx, WasherDTDownloadableProgram programToinsert, final String applianceType)
    {
        DatabaseAccess dba = getDatabaseAccess(ctx);

        if ( programToinsert.name != null && programToinsert.position != null )
        {
            // insert
            dba.executeInsert("INSERT INTO dt_down_prog (dt_down_prog_uid , dt_down_prog_name , dt_down_prog_description ,"+
                                "dt_down_prog_area , dt_down_prog_position , dt_down_prog_parent , dt_down_prog_temperature , dt_down_prog_soil_level ,"+
                                    " dt_down_prog_spin_speed , dt_down_prog_steam , dt_down_prog_dry , dt_down_prog_options , dt_down_prog_interface_type ,"+
                                    " dt_down_prog_created_at, dt_down_prog_appl_type "+
                                    ") VALUES ( "+
                                    ":dt_down_prog_uid:, :dt_down_prog_name:, :dt_down_prog_description:, "+
                                    ":dt_down_prog_area:, :dt_down_prog_position:, :dt_down_prog_parent:, :dt_down_prog_temperature:, :dt_down_prog_soil_level:, "+
                                    ":dt_down_prog_spin_speed:, :dt_down_prog_steam:, :dt_down_prog_dry:, :dt_down_prog_options:, :dt_down_prog_interface_type:, "+
                                    ":dt_down_prog_created_at:, :dt_down_prog_appl_type: "+
                                    ")", programToinsert.getInsertionMap(applianceType));
        }


    }
    
    /**
     * Deletes every downloadable program stored for the appliance type, through executeUpdate.
     */
    public static void clearDownloadablePrograms(final String applianceType, Context ctx)
    {
        final DatabaseAccess dba = getDatabaseAccess(ctx);
        HashMap<String,String> pam = new HashMap<String,String>()
        {{
            // String concatenation turns a null type into the text "null", so a null argument
            // matches only rows stored under that literal.
            put(":dt_down_prog_appl_type:", "" + applianceType);
        }};
        dba.executeUpdate("DELETE FROM dt_down_prog WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type:;", pam);

    }
    
    /**
     * Loads the downloadable programs of an appliance type and groups them by area. It returns an
     * array of three: the list of areas in first-seen order, a map from each area to its programs,
     * and the flat list in cursor order; callers must cast each slot.
     */
    public static Object[] loadDownloadablePrograms(String appType, Context ctx)
    {
        // In demo mode every "_bianca" in the type is removed, so for example "washer_bianca"
        // reads the rows stored under "washer".
        if (CandyApplication.isDemo(ctx) && appType != null && appType.contains("_bianca"))
        {
            appType = appType.replace("_bianca", "");
        }
        Object[] arr = new Object[3];
        DatabaseAccess dba = getDatabaseAccess(ctx);

        Cursor c;
        List<WasherDTDownloadableProgram> programs = new ArrayList<WasherDTDownloadableProgram>();

        HashMap<String,String> pam = new HashMap<String,String>();
        pam.put(":dt_down_prog_appl_type:", appType);



        // select all programs and put them into layers by sectors:

        c = dba.executeSelect("SELECT  dt_down_prog_id, dt_down_prog_uid , dt_down_prog_name , dt_down_prog_description ," +
                "dt_down_prog_area , dt_down_prog_position , dt_down_prog_parent , dt_down_prog_temperature , dt_down_prog_soil_level ," +
                " dt_down_prog_spin_speed , dt_down_prog_steam , dt_down_prog_dry , dt_down_prog_options , dt_down_prog_interface_type ," +
                " dt_down_prog_created_at  FROM dt_down_prog  WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type: ", pam);

        while(c.moveToNext())
        {
            WasherDTDownloadableProgram p = WasherDTDownloadableProgram.initWithCursor(c);
            // A "D_" prefix is dropped from the position, so "D_12" becomes "12".
            if (p.position.startsWith("D_"))
            {
                p.position = p.position.substring(2);
            }
            programs.add(p);
        }

        dba.clearCursor(c);

        ArrayList<String> sectors = new ArrayList<String>();
        HashMap<String, ArrayList<WasherDTDownloadableProgram>> programsBySectors = new HashMap<String, ArrayList<WasherDTDownloadableProgram>>();

        for (WasherDTDownloadableProgram prog:programs)
        {
            String ar = prog.area;
            // The sectors list keeps each area once, in the order it first appears among the
            // programs.
            if (! sectors.contains(ar))
            {
                sectors.add(ar);
            }
            // Each program is appended to its area's list, which is created with the first program
            // of that area, so every list keeps cursor order.
            ArrayList<WasherDTDownloadableProgram> arr1 = programsBySectors.get(ar);
            if (arr1 != null)
            {
                arr1.add(prog);
            }
            else
            {
                arr1 = new ArrayList<WasherDTDownloadableProgram>();
                arr1.add(prog);
                programsBySectors.put(ar, arr1);
            }

        }

        arr[0] = sectors;
        arr[1] = programsBySectors;
        arr[2] = programs;

        return arr;
    }

    
}
