/*
 * Stores and reads dual-tech appliance program data in local tables through DatabaseAccess:
 * user-made custom programs in dt_custom_program, downloaded standard programs in dt_down_prog,
 * the last run command in dt_last_run_program, and extended storable programs in
 * storable_programs_extended. Every method is static, gets its own DatabaseAccess from the
 * Context, and builds a map whose keys match the :name: tokens in its SQL text before running one
 * statement or one select. Loaders turn each cursor row into a model through that model's
 * initWithCursor and release the cursor with clearCursor before returning. The area loaders group
 * rows into an ordered area list plus an area-to-programs map.
 */
package it.pelralix.core.persistence;

import android.content.Context;
import android.database.Cursor;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.dualtech.washer.models.CustomWasherDTProgram;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyTumbleDryerCommand;
import it.pelralix.core.models.commands.CandyWasherDTCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static helpers; the DatabaseAccess comes from getDatabaseAccess inherited from Persistence.
 */
public class PersistenceDT extends Persistence {

    //
    // DT custom programs
    //

    public static CustomWasherDTProgram saveWMDTCustomPrograms(Context __context, CustomWasherDTProgram __newProgram, String __appliance_type, String __appliance_uid) {

        DatabaseAccess __db = getDatabaseAccess(__context);

        // The program builds its own column map, tagging the row with the given appliance type and
        // uid.
        HashMap<String, String> __map = __newProgram.getInsertionMap(__appliance_type, __appliance_uid);

        // A databaseId of -1 marks a program not yet stored; after its insert the new row id is
        // read back with lastSerialInserted into databaseId, so the returned object carries its
        // key and a later save of the same object no longer takes this branch.
        if (__newProgram.databaseId == -1) {
            __db.executeInsert("INSERT INTO dt_custom_program  (dt_custom_appliance_type, dt_custom_appliance_uid, dt_custom_program_name , dt_custom_program_selector , dt_custom_program_temperature , dt_custom_program_spin, dt_custom_program_soil , dt_custom_program_options, dt_custom_program_position, dt_custom_program_recipeid, dt_custom_program_steam, dt_custom_program_dry ) " +
                    "VALUES ( :dt_custom_appliance_type:, :dt_custom_appliance_uid:, :dt_custom_program_name:, :dt_custom_program_selector:, :dt_custom_program_temperature:, :dt_custom_program_spin:, :dt_custom_program_soil:, :dt_custom_program_options:, :dt_custom_program_position: , :dt_custom_program_recipeid:, :dt_custom_program_steam:, :dt_custom_program_dry: )", __map);

            __newProgram.databaseId = lastSerialInserted("dt_custom_program", __db);
        } else {
            __db.executeInsert("INSERT INTO dt_custom_program  (dt_custom_appliance_type, dt_custom_appliance_uid, dt_custom_program_name , dt_custom_program_selector , dt_custom_program_temperature , dt_custom_program_spin, dt_custom_program_soil , dt_custom_program_options, dt_custom_program_position, dt_custom_program_recipeid, dt_custom_program_steam, dt_custom_program_dry ) " +
                    "VALUES ( :dt_custom_appliance_type:, :dt_custom_appliance_uid:, :dt_custom_program_name:, :dt_custom_program_selector:, :dt_custom_program_temperature:, :dt_custom_program_spin:, :dt_custom_program_soil:, :dt_custom_program_options:, :dt_custom_program_position: , :dt_custom_program_recipeid:, :dt_custom_program_steam:, :dt_custom_program_dry: )", __map);
        }

        return __newProgram;
    }

    /**
     * Returns the custom programs stored for the appliance uid, sorted by saved position; an
     * unknown uid gives an empty list, never null.
     */
    public static List<CustomWasherDTProgram> loadWMDTCustomPrograms(String __appliance_uid, String __appliance_type, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        List<CustomWasherDTProgram> __programs = new ArrayList<>();

        HashMap<String, String> __map = new HashMap<>();

        __map.put(":dt_custom_appliance_uid:", __appliance_uid);

        Cursor __cursor = __db.executeSelect("SELECT dt_custom_program_id , dt_custom_appliance_type, dt_custom_appliance_uid, dt_custom_program_name , dt_custom_program_selector , dt_custom_program_temperature , dt_custom_program_spin, dt_custom_program_soil , dt_custom_program_options, dt_custom_program_position, dt_custom_program_recipeid, dt_custom_program_steam, dt_custom_program_dry  FROM dt_custom_program  WHERE dt_custom_appliance_uid = :dt_custom_appliance_uid:  ORDER BY dt_custom_program_position;", __map);

        while (__cursor.moveToNext()) {
            CustomWasherDTProgram __program = CustomWasherDTProgram.initWithCursor(__cursor);
            __programs.add(__program);
        }

        // The cursor is released only after the loop has copied every row into a model.
        DatabaseAccess.clearCursor(__cursor);

        return __programs;
    }

    /**
     * Deletes by id and uid together, so an id that belongs to another appliance removes nothing.
     */
    public static void deleteWMDTCustomPrograms(int __id, String __appliance_uid, String __appliance_type, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        HashMap<String, String> __map = new HashMap<>();

        // The int is turned into text because every map value is a String.
        __map.put(":dt_custom_program_id:", "" + __id);
        __map.put(":dt_custom_appliance_uid:", __appliance_uid);

        __db.executeUpdate("DELETE FROM dt_custom_program where dt_custom_program_id = :dt_custom_program_id: AND dt_custom_appliance_uid = :dt_custom_appliance_uid:;", __map);
    }


    //
    // DT Standard programs
    //

    public static void saveDTDownloadPrograms(Context __context, List<WasherDTDownloadableProgram> __list, String __applianceType) {

        // A null or empty list does nothing, not even opening the database.
        if (__list != null && __list.size() != 0) {

            DatabaseAccess __db = getDatabaseAccess(__context);

            // Sorts the caller's list in place by the programs' natural ordering, so the caller
            // sees the new order too.
            Collections.sort(__list);

            // Positions are the sorted indexes as text, set on each program before it is inserted:
            // three programs get "0", "1" and "2".
            for (int i = 0; i < __list.size(); i++) {
                __list.get(i).position = "" + i;
            }

            // Each program is saved inside its own try, so an exception on one is printed and the
            // rest are still written.
            for (WasherDTDownloadableProgram __program : __list) {
                try {
                    saveDTDownloadPrograms(__db, __program, __applianceType);
                } catch (Exception __exception) {
                    __exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes one downloaded program row from the program's insertion map for the given appliance
     * type.
     */
    public static void saveDTDownloadPrograms(DatabaseAccess __db, WasherDTDownloadableProgram __program, String __applianceType) {

        // Java binds && before ||, so the row is written whenever the type is not "washer", or
        // when the name is non-null and has no "_dry_" in lower case; for a washer,
        // "COTTON_DRY_60" is skipped, and so is a null name.
        if (__program.name != null && !__program.name.toLowerCase().contains("_dry_") || !__applianceType.equalsIgnoreCase("washer")) {
            __db.executeInsert(
                    "INSERT INTO dt_down_prog (dt_down_prog_uid , dt_down_prog_name , dt_down_prog_description ,dt_down_prog_area , dt_down_prog_position , dt_down_prog_parent , dt_down_prog_temperature , dt_down_prog_soil_level , dt_down_prog_spin_speed , dt_down_prog_steam , dt_down_prog_dry , dt_down_prog_options , dt_down_prog_interface_type , dt_down_prog_created_at, dt_down_prog_appl_type ) " +
                            "VALUES ( :dt_down_prog_uid:, :dt_down_prog_name:, :dt_down_prog_description:, :dt_down_prog_area:, :dt_down_prog_position:, :dt_down_prog_parent:, :dt_down_prog_temperature:, :dt_down_prog_soil_level:, :dt_down_prog_spin_speed:, :dt_down_prog_steam:, :dt_down_prog_dry:, :dt_down_prog_options:, :dt_down_prog_interface_type:, :dt_down_prog_created_at:, :dt_down_prog_appl_type: )", __program.getInsertionMap(__applianceType));
        }
    }

    /**
     * Returns a two-slot array: slot 0 is a List of areas in first-seen order, slot 1 a Map from
     * area to its programs; callers must cast both.
     */
    public static Object[] loadDTDownloadPrograms(String __appliance_type, Context __ctx) {

        // In demo mode the "_dual" part is removed, e.g. "washer_dual" becomes "washer", so the
        // query and the washer filter below use the base type.
        if (CandyApplication.isDemo(__ctx) && __appliance_type != null && __appliance_type.contains("_dual")) {
            __appliance_type = __appliance_type.replace("_dual", "");
        }

        // Same for "_bianca"; both checks run, so a type holding both markers loses both.
        if (CandyApplication.isDemo(__ctx) && __appliance_type != null && __appliance_type.contains("_bianca")) {
            __appliance_type = __appliance_type.replace("_bianca", "");
        }

        Object[] __objectsArray = new Object[2];

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        List<WasherDTDownloadableProgram> __programs = new ArrayList<>();

        HashMap<String, String> __map = new HashMap<>();

        __map.put(":dt_down_prog_appl_type:", __appliance_type);

        // There is no ORDER BY, so rows, and with them the area order, come in whatever order the
        // database returns.
        Cursor __cursor = __db.executeSelect("SELECT  dt_down_prog_id, dt_down_prog_uid , dt_down_prog_name , dt_down_prog_description ,dt_down_prog_area , dt_down_prog_position , dt_down_prog_parent , dt_down_prog_temperature , dt_down_prog_soil_level , dt_down_prog_spin_speed , dt_down_prog_steam , dt_down_prog_dry , dt_down_prog_options , dt_down_prog_interface_type , dt_down_prog_created_at  FROM dt_down_prog  WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type: ", __map);

        while (__cursor.moveToNext()) {
            WasherDTDownloadableProgram __program = WasherDTDownloadableProgram.initWithCursor(__cursor);
            // Same filter as on save, so dry programs for a washer stay hidden even if a row
            // exists.
            if (__program.name != null && !__program.name.toLowerCase().contains("_dry_") || !__appliance_type.equalsIgnoreCase("washer")) {
                __programs.add(__program);
            }
        }

        DatabaseAccess.clearCursor(__cursor);

        List<String> __areas = new ArrayList<>();

        Map<String, ArrayList<WasherDTDownloadableProgram>> __array = new HashMap<>();

        // Groups by area: programs with areas A, B, A give the list [A, B] and the map A to
        // [first, third], B to [second]; each area's list keeps row order.
        for (WasherDTDownloadableProgram __p : __programs) {

            String __area = __p.area;

            if (!__areas.contains(__area)) {
                __areas.add(__area);
            }

            ArrayList<WasherDTDownloadableProgram> __currentArrayList = __array.get(__area);

            if (__currentArrayList != null) {
                __currentArrayList.add(__p);

            } else {
                ArrayList<WasherDTDownloadableProgram> __newArrayList = new ArrayList<>();

                __newArrayList.add(__p);

                __array.put(__area, __newArrayList);
            }
        }

        __objectsArray[0] = __areas;
        __objectsArray[1] = __array;

        return __objectsArray;
    }

    /**
     * Same query and filter as loadDTDownloadPrograms, but returns a flat list and does no demo
     * type rewriting.
     */
    public static ArrayList<WasherDTDownloadableProgram> loadDownloadablePrograms(String __appliance_type, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        ArrayList<WasherDTDownloadableProgram> __programs = new ArrayList<>();

        HashMap<String, String> __map = new HashMap<>();

        __map.put(":dt_down_prog_appl_type:", __appliance_type);

        Cursor __cursor = __db.executeSelect("SELECT  dt_down_prog_id, dt_down_prog_uid , dt_down_prog_name , dt_down_prog_description ,dt_down_prog_area , dt_down_prog_position , dt_down_prog_parent , dt_down_prog_temperature , dt_down_prog_soil_level , dt_down_prog_spin_speed , dt_down_prog_steam , dt_down_prog_dry , dt_down_prog_options , dt_down_prog_interface_type , dt_down_prog_created_at  FROM dt_down_prog  WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type: ", __map);

        while (__cursor.moveToNext()) {
            WasherDTDownloadableProgram __program = WasherDTDownloadableProgram.initWithCursor(__cursor);
            if (__program.name != null && !__program.name.toLowerCase().contains("_dry_") || !__appliance_type.equalsIgnoreCase("washer")) {
                __programs.add(__program);
            }
        }

        DatabaseAccess.clearCursor(__cursor);

        return __programs;
    }

    /**
     * Removes every downloaded program row of this appliance type.
     */
    public static void clearDTDownloadablePrograms(String __appliance_type, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        HashMap<String, String> __map = new HashMap<>();

        __map.put(":dt_down_prog_appl_type:", "" + __appliance_type);

        __db.executeUpdate("DELETE FROM dt_down_prog WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type:;", __map);
    }


    /**
     * Finds a custom program by recipe id and appliance type; if several match, the one with the
     * lowest position is returned, and null if none match.
     */
    public static CustomWasherDTProgram getCustomRecipe(String __id, String __applianceUID, String __applianceType, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        HashMap<String, String> __map = new HashMap<>();

        __map.put(":dt_custom_appliance_type:", __applianceType);
        __map.put(":dt_custom_program_recipeid:", __id);

        Cursor __cursor = __db.executeSelect("SELECT  dt_custom_program_id , dt_custom_appliance_type, dt_custom_appliance_uid, dt_custom_program_name , dt_custom_program_selector , dt_custom_program_temperature , dt_custom_program_spin, dt_custom_program_soil , dt_custom_program_options, dt_custom_program_position, dt_custom_program_recipeid, dt_custom_program_steam, dt_custom_program_dry     " +
                "FROM dt_custom_program    " +
                "WHERE dt_custom_appliance_type = :dt_custom_appliance_type:    " +
                "AND dt_custom_program_recipeid = :dt_custom_program_recipeid:    " +
                "ORDER BY dt_custom_program_position;", __map);

        CustomWasherDTProgram __program = null;

        if (__cursor.moveToNext()) {
            __program = CustomWasherDTProgram.initWithCursor(__cursor);
        }

        DatabaseAccess.clearCursor(__cursor);

        return __program;
    }

    /**
     * Finds one downloaded program of the type by its stored position, or returns null.
     */
    public static WasherDTDownloadableProgram getDownloadRecipe(String __id, String __applianceUID, String __applianceType, Context __ctx) {

        if (CandyApplication.isDemo(__ctx) && __applianceType != null && __applianceType.contains("_dual")) {
            __applianceType = __applianceType.replace("_dual", "");
        }

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        // The first two characters of the id are dropped and the rest is used as the position,
        // e.g. "ab12" gives "12"; the id needs at least two characters or substring throws.
        String __position = __id.substring(2);

        HashMap<String, String> __map = new HashMap<>();

        __map.put(":dt_down_prog_appl_type:", __applianceType);
        __map.put(":dt_down_prog_position:", __position);

        Cursor __cursor = __db.executeSelect(" SELECT dt_down_prog_id, dt_down_prog_uid , dt_down_prog_name , dt_down_prog_description ,dt_down_prog_area , dt_down_prog_position , dt_down_prog_parent , dt_down_prog_temperature , dt_down_prog_soil_level , dt_down_prog_spin_speed , dt_down_prog_steam , dt_down_prog_dry , dt_down_prog_options , dt_down_prog_interface_type , dt_down_prog_created_at   FROM dt_down_prog  WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type:  AND dt_down_prog_position = :dt_down_prog_position:;", __map);

        WasherDTDownloadableProgram __program = null;

        if (__cursor.moveToNext()) {
            __program = WasherDTDownloadableProgram.initWithCursor(__cursor);
        }

        DatabaseAccess.clearCursor(__cursor);

        return __program;
    }

    //
    // Dual Tech  Last Programs
    //

    public static void updateLastProgramWasherDT(CandyWasherDTCommand __command, String __typeFlangia, String __applianceUID, String __applianceType, Context __ctx) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        // The command is stored as the text from getParametersSerialized, which
        // loadLastProgramWasherDt later passes back to a command constructor.
        String __parameters = __command.getParametersSerialized();

        HashMap<String, String> __map;

        __map = new HashMap<>();

        __map.put(":dt_last_run_program_appliance_uid:", __applianceUID);
        __map.put(":dt_last_run_program_appliance_type:", __applianceType);

        __db.executeUpdate("DELETE FROM dt_last_run_program WHERE " +
                "dt_last_run_program_appliance_uid = :dt_last_run_program_appliance_uid: " +
                "AND dt_last_run_program_appliance_type = :dt_last_run_program_appliance_type:", __map);

        // A fresh map is built for the insert, adding the serialized command to the two key
        // values.
        __map = new HashMap<>();

        __map.put(":dt_last_run_program_appliance_uid:", __applianceUID);
        __map.put(":dt_last_run_program_appliance_type:", __applianceType);
        __map.put(":dt_last_run_program_command:", __parameters);

        __db.executeInsert("INSERT INTO dt_last_run_program (dt_last_run_program_appliance_uid , dt_last_run_program_appliance_type, dt_last_run_program_command) VALUES (:dt_last_run_program_appliance_uid: , :dt_last_run_program_appliance_type:, :dt_last_run_program_command:) ", __map);
    }

    /**
     * Rebuilds the last stored command for this uid and type from its serialized text, or returns
     * null if none is stored.
     */
    public static CandyWasherDTCommand loadLastProgramWasherDt(String __applianceUID, String __applianceType, Context __ctx, CandyWasherDualTech __applianceDTRef) {

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        HashMap<String, String> __map = new HashMap<>();

        __map.put(":dt_last_run_program_appliance_uid:", __applianceUID);
        __map.put(":dt_last_run_program_appliance_type:", __applianceType);

        CandyWasherDTCommand __programCommand = null;

        Cursor __cursor = __db.executeSelect("SELECT dt_last_run_program_id, dt_last_run_program_command FROM dt_last_run_program WHERE dt_last_run_program_appliance_uid = :dt_last_run_program_appliance_uid: AND dt_last_run_program_appliance_type = :dt_last_run_program_appliance_type:",__map);

        while (__cursor.moveToNext()) {

            // Column 1 is dt_last_run_program_command, per the select list.
            String __parameters = __cursor.getString(1);

            // A "tumble_dryer" type, in any case, gets a CandyTumbleDryerCommand, returned through
            // the CandyWasherDTCommand type; other types get the base command.
            if (__applianceType.equalsIgnoreCase("tumble_dryer")) {
                __programCommand = new CandyTumbleDryerCommand(__parameters, __applianceDTRef);
            } else {
                __programCommand = new CandyWasherDTCommand(__parameters, __applianceDTRef);
            }

            // Only the first row is used; the loop acts as an if.
            break;
        }

        DatabaseAccess.clearCursor(__cursor);

        return __programCommand;
    }


    /**
     * Deletes every extended program row of this appliance type, across all appliance ids.
     */
    public static void clearExtendedDTDownloadablePrograms(String __applianceType, Context __applicationContext) {

        DatabaseAccess __db = PersistenceDT.getDatabaseAccess(__applicationContext);

        Map<String, String> __map = new HashMap<>();

        __map.put(":appliance_type:", __applianceType);

        __db.executeUpdate("DELETE FROM  storable_programs_extended where appliance_type = :appliance_type:", __map);
    }

    /**
     * Inserts each storable program with the map built for this appliance id; unlike
     * saveDTDownloadPrograms there is no sorting, no position setting and no per-row try, so an
     * exception stops the remaining inserts.
     */
    public static void saveExtendedDTDownloadPrograms(Context __context, List<CandyDTStorableProgram> __programs, String __applianceType, String __applianceID) {

        DatabaseAccess __db = PersistenceDT.getDatabaseAccess(__context);

        for (CandyDTStorableProgram p : __programs) {
            __db.executeInsert("INSERT INTO storable_programs_extended (position, id, created_at, appliance_id, appliance_type, data) VALUES (:position:, :id:, :created_at:, :appliance_id:, :appliance_type:, :data:)", p.getInsertionMap(__applianceID));
        }
    }

    /**
     * Loads extended programs for the appliance id and groups them by getArea into the same
     * two-slot array shape as loadDTDownloadPrograms.
     */
    public static Object[] loadDTExtendedDownloadPrograms(String __appliance_type, String __appliance_id, Context __ctx) {

        if (CandyApplication.isDemo(__ctx) && __appliance_type != null && __appliance_type.contains("_dual")) {
            __appliance_type = __appliance_type.replace("_dual", "");
        }

        Object[] __objectsArray = new Object[2];

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        // 40 and 100 are only initial capacities; more entries still fit.
        List<CandyDTStorableProgram> __programs = new ArrayList<>(40);

        HashMap<String, String> __map = new HashMap<>(100);

        __map.put(":appliance_id:", __appliance_id);

        // Rows are selected by appliance id alone, in database order.
        Cursor __cursor = __db.executeSelect("SELECT serial, position, id, created_at, appliance_id, appliance_type, selected, data FROM storable_programs_extended where appliance_id = :appliance_id:", __map);

        while (__cursor.moveToNext()) {
            CandyDTStorableProgram __program = CandyDTStorableProgram.initWithCursor(__cursor);
            __programs.add(__program);
        }

        DatabaseAccess.clearCursor(__cursor);

        List<String> __areas = new ArrayList<>();

        Map<String, ArrayList<CandyDTStorableProgram>> __result = new HashMap<>();

        // Same first-seen area grouping as in loadDTDownloadPrograms.
        for (CandyDTStorableProgram __p : __programs) {

            String __area = __p.getArea();

            if (!__areas.contains(__area)) {
                __areas.add(__area);
            }

            ArrayList<CandyDTStorableProgram> __currentArrayList = __result.get(__area);

            if (__currentArrayList != null) {
                __currentArrayList.add(__p);

            } else {
                ArrayList<CandyDTStorableProgram> __newArrayList = new ArrayList<>();

                __newArrayList.add(__p);

                __result.put(__area, __newArrayList);
            }
        }

        __objectsArray[0] = __areas;
        __objectsArray[1] = __result;

        return __objectsArray;
    }



    /**
     * Returns the first extended program with this appliance id and position, or null when no row
     * matches.
     */
    public static CandyDTStorableProgram loadDTExtendedDownloadProgramWithPosition (String __position, String __appliance_id, String __appliance_type, Context __ctx) {

        if (CandyApplication.isDemo(__ctx) && __appliance_type != null && __appliance_type.contains("_dual")) {
            __appliance_type = __appliance_type.replace("_dual", "");
        }

        DatabaseAccess __db = getDatabaseAccess(__ctx);

        HashMap<String, String> __map = new HashMap<>(100);

        __map.put(":appliance_id:", __appliance_id);
        __map.put(":position:", __position);

        Cursor __cursor = __db.executeSelect("SELECT serial, position, id, created_at, appliance_id, appliance_type, selected, data FROM storable_programs_extended where appliance_id = :appliance_id: AND position = :position:", __map);

        CandyDTStorableProgram __program = null;

        while (__cursor.moveToNext()) {
            __program = CandyDTStorableProgram.initWithCursor(__cursor);
            break;
        }

        DatabaseAccess.clearCursor(__cursor);

        return __program;
    }



}
