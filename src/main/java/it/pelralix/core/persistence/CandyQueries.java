/*
 * Holds the SQL for a local SQLite database as string constants, grouped by table. The tables
 * cover configured appliances, small key/value stores, programs and their parameters, favourite
 * and most-used lists, NFC program copies, a shopping list, oven favourites with steps, error-code
 * help and a queue of statistics uploads. Callers run the CREATE statements first, then execute
 * the others with values bound to named placeholders, written both as :name and as :name:. Several
 * lookups read tables that no statement here creates: ovchoices, choices, tdcycles,
 * tumbledryerchoices and washer_td_sync.
 */
package it.pelralix.core.persistence;

/**
 * Has only public static final String constants, so the class keeps no state and needs no setup;
 * each constant is a whole statement that is handed to the database layer as it is.
 */
public class CandyQueries {
    /**
     * One row per appliance. The text id is the key that almost every statement below filters on,
     * and serial is only the rowid. No insert names ready, so it starts as '0' and the
     * ready-filtered reads skip the row until MARK_READY_APPLIANCE or UPDATE_ENROLLING_APPLIANCE
     * writes '1'. last_program and last_program_parameters are written only by
     * UPDATE_LAST_PROGRAM_FOR_APPLIANCE. The defaults on appliance_attributes and load_capacity
     * apply only to inserts that leave those columns out, and INSERT_CONFIGURED_APPLIANCE_QUERY
     * names both.
     */
    public static final String CREATE_CONFIGURED_APPLIANCE_QUERY = "CREATE TABLE configured_appliances (serial INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT 0," +
            "id Varchar(50) DEFAULT NULL," +
            "mac Varchar(50) DEFAULT NULL," +
            "type Varchar(20) DEFAULT NULL," +
            "sixteendigit_code Varchar(16)," +
            "purchase_date Varchar(10) DEFAULT NULL, " +
            "model Varchar(50) DEFAULT NULL, " +
            "ip Varchar(16) DEFAULT NULL, " +
            "ready Varchar(1) DEFAULT '0', " +
            "last_program integer, " +
            "last_program_parameters TEXT, " +
            "ssid varchar(255), " +
            "ssid_password varchar(255), " +
            "encryption_key char(16), " +
            "security integer , " +
            "interface_type varchar(10), " +
            "encripted_key varchar(255), " +
            "connectivity Varchar(50) DEFAULT NULL, " +
            "plus_one_promo Varchar(50) DEFAULT NULL, " +
            "lwa_access_token TEXT DEFAULT NULL, " +
            "appliance_attributes TEXT DEFAULT \"\", " +
            "load_capacity Varchar(50) DEFAULT \"8.0\"" +
            ");";

    /**
     * Holds time bands per day, each with an energy_level. start_time and end_time are text of at
     * most four characters, so they compare as strings, not as numbers.
     */
    public static final String CREATE_ENERGY_DEFINITION_QUERY = "CREATE TABLE energy_definition (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "day_number integer DEFAULT NULL," +
            "energy_level integer," +
            "start_time Varchar(04) DEFAULT NULL," +
            "end_time Varchar(04) DEFAULT NULL" +
            ");";

    /**
     * Lets SQLite assign serial. Nothing stops two bands for the same day from overlapping.
     */
    public static final String INSERT_ENERGY_DEFINITION_QUERY = "INSERT INTO energy_definition " +
            "(day_number, energy_level, start_time, end_time) VALUES " +
            "(:day_number, :energy_level, :start_time, :end_time);";

    /**
     * ORDER BY 2, 4 uses select-list positions, meaning day_number and then start_time. Rows (day
     * 2, "0800"), (day 1, "1200") and (day 1, "0600") come back as day 1 "0600", day 1 "1200", day
     * 2 "0800". Because start_time is text, values sort in time order only when they have the same
     * width: "900" sorts after "1000".
     */
    public static final String READ_ALL_ENERGY_DEFINITION_QUERY = "SELECT serial, day_number, energy_level, " +
            "start_time, end_time FROM energy_definition ORDER BY 2, 4;";

    /**
     * A plain key/value table with a 20-character key and a 100-character value. Nothing makes
     * the_key unique, so inserting an existing key adds a second row. READ then returns every
     * match, UPDATE rewrites all of them and REMOVE deletes all of them. To keep one value per
     * key, read first and then choose between INSERT and UPDATE.
     */
    public static final String CREATE_FLASH_TABLE_QUERY = "CREATE TABLE flash (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "the_key Varchar(20), " +
            "the_value Varchar(100))";

    public static final String INSERT_FLASH_QUERY = "INSERT INTO flash " +
            "(the_key, the_value) VALUES " +
            " ( :the_key , :the_value )";

    /**
     * Returns the_value of every row with that key, in no declared order. An unknown key gives no
     * rows.
     */
    public static final String READ_FLASH_QUERY = "SELECT " +
            " the_value FROM flash WHERE " +
            "the_key = :the_key ";

    public static final String REMOVE_FLASH_QUERY = "DELETE FROM " +
            " flash " +
            "WHERE (the_key = :the_key)";

    /**
     * Changes nothing when the key is absent, so it cannot stand in for an insert.
     */
    public static final String UPDATE_FLASH_QUERY = "UPDATE" +
            " flash set the_value = :the_value " +
            "where the_key = :the_key ";

    /**
     * Same shape and same rules as flash, in its own table, so TRUNCATE_TABLE_EXTRA empties it
     * without touching flash.
     */
    public static final String CREATE_EXTRA_TABLE_QUERY = "CREATE TABLE extra (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "the_key Varchar(20), " +
            "the_value Varchar(100))";

    public static final String INSERT_EXTRA_QUERY = "INSERT INTO extra " +
            "(the_key, the_value) VALUES " +
            " ( :the_key , :the_value )";

    public static final String READ_EXTRA_QUERY = "SELECT " +
            " the_value FROM extra WHERE " +
            "the_key = :the_key ";

    public static final String REMOVE_EXTRA_QUERY = "DELETE FROM " +
            " extra " +
            "WHERE (the_key = :the_key)";

    public static final String UPDATE_EXTRA_QUERY = "UPDATE" +
            " extra set the_value = :the_value " +
            "where the_key = :the_key ";

    /**
     * Key/value pairs scoped to one appliance: the pair (appliance_uid, key) names a setting, and
     * value is TEXT with no length limit. No uniqueness is declared on the pair, so the same
     * insert-or-update choice as for flash applies.
     */
    public static final String CREATE_PREFERENCES_TABLE_QUERY = "CREATE TABLE preferences (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "appliance_uid Varchar(255), " +
            "key Varchar(255), " +
            "value TEXT )";

    public static final String INSERT_PREFERENCES_QUERY = "INSERT INTO preferences " +
            "(appliance_uid, key, value) VALUES " +
            " ( :appliance_uid , :key , :value )";

    /**
     * Needs both key and appliance_uid bound; the same key under another appliance is not
     * returned.
     */
    public static final String READ_PREFERENCES_QUERY = "SELECT " +
            " value FROM preferences WHERE " +
            "key = :key AND appliance_uid = :appliance_uid ";

    /**
     * Deletes one key of one appliance.
     */
    public static final String REMOVE_PREFERENCES_QUERY = "DELETE FROM " +
            " preferences " +
            "WHERE (appliance_uid = :appliance_uid AND key = :key)";

    /**
     * Deletes every key of that appliance at once.
     */
    public static final String REMOVE_ALL_PREFERENCES_QUERY = "DELETE FROM " +
            " preferences " +
            "WHERE (appliance_uid = :appliance_uid)";

    /**
     * Updates only rows that already exist for that appliance and key. With no match, nothing is
     * written.
     */
    public static final String UPDATE_PREFERENCES_QUERY = "UPDATE preferences set value = :value " +
            "where appliance_uid = :appliance_uid AND key = :key ";

    /**
     * A one-column flag table; a row inserted without a value stores 1.
     */
    public static final String CREATE_DEMO_QUERY = "CREATE TABLE demo (is_demo INTEGER DEFAULT 1);";
    /**
     * Returns every row, so an empty table gives no result, and the caller decides what that
     * means.
     */
    public static final String READ_DEMO_QUERY = "SELECT is_demo FROM demo";

    /**
     * Adds an appliance without naming ready, last_program or last_program_parameters, so the row
     * starts not ready and has no last program. The :attributes placeholder fills the
     * appliance_attributes column; its name differs from the column's, so the caller binds
     * "attributes".
     */
    public static final String INSERT_CONFIGURED_APPLIANCE_QUERY = "INSERT INTO " +
            "configured_appliances (id, mac, type, sixteendigit_code, purchase_date, model, ip, " +
            "ssid, ssid_password, encryption_key, security, interface_type, encripted_key, " +
            "connectivity, plus_one_promo, lwa_access_token, load_capacity, appliance_attributes) " +
            " VALUES( :id, :mac, :type, " +
            ":sixteendigit_code, " +
            ":purchase_date, :model, " +
            ":ip, :ssid, :ssid_password, " +
            ":encryption_key, :security, :interface_type, :encripted_key, :connectivity, " +
            ":plus_one_promo, :lwa_access_token, :load_capacity, :attributes);";

    /**
     * Returns whole rows (SELECT *) for one id, but only once ready is '1', so an appliance that
     * has just been inserted is not found here. Column positions follow the CREATE statement, and
     * any reader that indexes by position depends on that order.
     */
    public static final String READ_CONFIGURED_APPLIANCE_QUERY = "SELECT *" +
            " FROM configured_appliances " +
            "WHERE id = :id AND ready = '1'";

    /**
     * Same ready filter, by appliance type. Every ready appliance of that type comes back, not
     * just one.
     */
    public static final String READ_CONFIGURED_APPLIANCE_WITH_TYPE_QUERY = "SELECT *" +
            " FROM configured_appliances " +
            "WHERE type = :type AND ready = '1'";

    /**
     * Drops the ready filter, so it also finds an appliance that is still being set up.
     */
    public static final String READ_CONFIGURED_APPLIANCE_READY_OR_NOT_QUERY = "SELECT *" +
            " FROM configured_appliances " +
            "WHERE id = :id";

    /**
     * Picks one ready appliance whose connectivity is set and is none of 'hold', 'nfc' or the
     * empty string. Rows with NULL connectivity fail both the IS NOT NULL test and the NOT IN
     * test, since a comparison with NULL is never true. There is no ORDER BY, so which qualifying
     * row LIMIT 1 returns is left to SQLite.
     */
    public static final String READ_SECURITY_INFO_FIRST_APPLIANCE_QUERY = "SELECT *" +
            " FROM configured_appliances " +
            "WHERE ready = '1' " +
            "AND (connectivity IS NOT NULL AND connectivity NOT IN ('hold', 'nfc', '')) LIMIT 1;";

    /**
     * Binds the colon-wrapped :uid: placeholder and compares it with id. It returns only
     * purchase_date, whether or not the appliance is ready.
     */
    public static final String READ_PURCHASE_DATE = "SELECT purchase_date FROM configured_appliances WHERE id = :uid:";

    /**
     * Every ready appliance, in whatever order SQLite yields, since no ORDER BY is given.
     */
    public static final String READ_ALL_CONFIGURED_APPLIANCE_QUERY = "SELECT * FROM configured_appliances WHERE ready = '1' ;";

    /**
     * Rewrites every descriptive column of the row with that id. It leaves ready, last_program and
     * last_program_parameters untouched, so an update neither un-readies an appliance nor clears
     * its last program. As in the insert, :attributes fills appliance_attributes. With no matching
     * id, nothing changes.
     */
    public static final String UPDATE_CONFIGURED_APPLIANCE_QUERY = "UPDATE configured_appliances " +
            "SET mac=:mac, " +
            "type=:type, " +
            "sixteendigit_code=:sixteendigit_code, " +
            "purchase_date=:purchase_date, " +
            "model=:model, " +
            "ip=:ip, " +
            "ssid=:ssid, " +
            "ssid_password=:ssid_password, " +
            "encryption_key=:encryption_key, " +
            "security=:security, " +
            "interface_type=:interface_type, " +
            "encripted_key=:encripted_key, " +
            "connectivity=:connectivity, " +
            "plus_one_promo=:plus_one_promo, " +
            "lwa_access_token=:lwa_access_token, " +
            "appliance_attributes=:attributes, " +
            "load_capacity=:load_capacity " +
            " WHERE id=:id;";

    /**
     * Removes only the appliance row. Its program links, preferences, favourites and NFC copies
     * sit in other tables with no foreign keys, so each needs its own delete statement.
     */
    public static final String DELETE_CONFIGURED_APPLIANCE_QUERY = "DELETE FROM configured_appliances WHERE (id = :id)";

    /**
     * SQLite has no TRUNCATE, so these three use an unfiltered DELETE. The AUTOINCREMENT counter
     * is not reset, so new serials continue above the old highest value.
     */
    public static final String TRUNCATE_TABLE_CONFIGURED_APPLIANCES = "DELETE FROM configured_appliances;";
    public static final String TRUNCATE_TABLE_EXTRA = "DELETE FROM extra;";
    public static final String TRUNCATE_TABLE_FLASH = "DELETE FROM flash;";

    /**
     * Links one program serial to one parameter serial. parameter_order is the value
     * READ_PARAMS_FOR_PROGRAM sorts on, so each parameter of a program gets its own order number.
     */
    public static final String INSERT_PARAMETER_FOR_PROGRAM = "INSERT INTO parameters_for_programs " +
            "(serial_program,serial_parameter, parameter_order ) VALUES(:serial_program, :serial_parameter, :parameter_order );";

    /**
     * Returns at most one value, the largest rowid, through ORDER BY ROWID DESC LIMIT 1. With
     * AUTOINCREMENT tables that is the row inserted last, and an empty table gives no row.
     */
    public static final String READ_LAST_SERIAL = "SELECT rowid from :tablename order by ROWID DESC limit 1";

    /**
     * Changes only purchase_date for one id, ready or not.
     */
    public static final String UPDATE_RECEIPT_DATE_FOR_APPLIANCE = "UPDATE configured_appliances " +
            "SET purchase_date = :purchase_date " +
            "WHERE id = :id;";

    /**
     * Stores the last program number and its parameters as text. The :parameters placeholder fills
     * last_program_parameters.
     */
    public static final String UPDATE_LAST_PROGRAM_FOR_APPLIANCE = "UPDATE configured_appliances " +
            "SET last_program = :last_program, " +
            "last_program_parameters = :parameters  " +
            "WHERE id = :id;";

    /**
     * Reads those two columns back for one id, regardless of ready. If nothing was ever stored,
     * both come back NULL.
     */
    public static final String GET_LAST_PROGRAM_FOR_APPLIANCE = "SELECT " +
            "last_program, " +
            "last_program_parameters FROM configured_appliances " +
            "WHERE id = :id;";

    /**
     * This is the step that makes an appliance visible to the ready-filtered reads. Running it
     * again just writes '1' again.
     */
    public static final String MARK_READY_APPLIANCE = "UPDATE configured_appliances SET ready = '1' WHERE id = :id;";

    /**
     * Blanks encryption_key for one id, using the :id: form. encripted_key is left as it is.
     */
    public static final String CLEAR_PLAIN_KEY_WITH_ID_QUERY = "UPDATE configured_appliances SET encryption_key = '' WHERE id = :id:;";

    /**
     * Updates a single column for one id; the rest of the row is unchanged.
     */
    public static final String UPDATE_PROMO_PLUS_ONE_FOR_APPLIANCE = "UPDATE configured_appliances " +
            "SET plus_one_promo = :plus_one_promo " +
            "WHERE id = :id;";

    /**
     * Same pattern for the access token column only.
     */
    public static final String UPDATE_APPLIANCE_lwa_access_token = "UPDATE configured_appliances SET lwa_access_token = :lwa_access_token WHERE id = :id;";

    /**
     * Matches on type, not id, so every appliance row of that type gets the same ip and mac and
     * becomes ready. Two unready rows of one type both turn ready in a single call.
     */
    public static final String UPDATE_ENROLLING_APPLIANCE = "UPDATE configured_appliances " +
            "SET ip = :ip , mac = :mac, ready = '1' " +
            "WHERE type = :type;";

    /**
     * Changes only ip, so a moved appliance keeps its ready state and the rest of its settings.
     */
    public static final String UPDATE_IP_FOR_APPLIANCE = "UPDATE configured_appliances " +
            "SET ip = :ip " +
            "WHERE id = :id;";

    /**
     * Program parameters: a name, a datatype and a validation string of up to 10 characters, keyed
     * by serial.
     */
    public static final String CREATE_PARAMETERS_TABLE_QUERY = "CREATE TABLE parameters (" +
            "serial INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "validation Varchar(10) DEFAULT NULL," +
            "name Varchar(30)  DEFAULT NULL," +
            "datatype Varchar(30) DEFAULT NULL" +
            ");";

    /**
     * Join table between programs and parameters. serial_program and serial_parameter hold the
     * serials of those tables, and parameter_order sets the order of the parameters. No foreign
     * keys are declared, so deleting a program or a parameter leaves these rows until
     * DELETE_FROM_PARAMS_FOR_PROGRAM removes them.
     */
    public static final String CREATE_PARAMETERS_FOR_PROGRAMS_QUERY = "CREATE TABLE parameters_for_programs " +
            "(serial INTEGER  PRIMARY KEY AUTOINCREMENT, serial_program integer DEFAULT NULL," +
            "serial_parameter integer DEFAULT NULL," +
            "parameter_order integer DEFAULT NULL" +
            ");";

    /**
     * The program catalogue. position orders programs within an appliance's list, and program_id
     * is text kept beside the local serial. lastStartedAt and lastStartedParams are filled later
     * by UPDATE_PROGRAM_FOR_IOS.
     */
    public static final String CREATE_PROGRAM_TABLE_QUERY = "CREATE TABLE programs (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "position integer," +
            "icon Varchar(255)," +
            "description TEXT," +
            "name Varchar(255) DEFAULT NULL, " +
            "lastStartedAt Varchar(50) DEFAULT NULL, " +
            "lastStartedParams Varchar(255) DEFAULT NULL, " +
            "created_at Varchar(255) DEFAULT NULL, " +
            "updated_at Varchar(255) DEFAULT NULL, " +
            " program_id Varchar(255) DEFAULT NULL);";

    /**
     * Links a program serial to the text id of an appliance, not to its serial. program_order is
     * stored, but READ_PROGRAMS_FOR_APPLIANCE_QUERTY sorts by programs.position instead.
     */
    public static final String CREATE_PROGRAM_FOR_APPLIANCE_QUERY = "CREATE TABLE programs_for_appliances " +
            "(serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "serial_program integer DEFAULT NULL," +
            "id_appliance Varchar(50)," +
            "program_order integer" +
            ");";

    /**
     * Custom NFC programs, each with its payload in data as text plus a position and the
     * appliance's id and type. Reads, updates and deletes below address these rows by
     * appliance_type, by serial, or by both.
     */
    public static final String CREATE_NFC_CUSTOM_EXTENDED_TABLE = "CREATE TABLE nfc_custom_program_extended (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "position INTEGER, " +
            "appliance_id text, " +
            "appliance_type text, " +
            "name text, " +
            "data text" +
            ");";

    /**
     * Stored program copies per appliance, with text data, a position and a selected integer.
     * Reads filter by appliance type, by appliance id, or by id together with position.
     */
    public static final String CREATE_NFC_DOWNPROG_EXTENDED_TABLE = "CREATE TABLE storable_programs_extended (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "position INTEGER, " +
            "id text, " +
            "created_at  text, " +
            "appliance_id text, " +
            "appliance_type text, " +
            "selected integer, " +
            "data text" +
            ");";

    /**
     * Favourite programs per appliance. addedat is text of up to 14 characters, so the
     * newest-first sort in READ_APPLIANCE_FAV_QUERY compares strings, which matches time order
     * only for values of the same width.
     */
    public static final String CREATE_APPLIANCE_FAV_TABLE_QUERY = "CREATE TABLE appliances_favs " +
            "(serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "program_serial integer," +
            "appliance_type integer," +
            "program_name integer," +
            "addedat Varchar(14) DEFAULT NULL, " +
            "program_parameters TEXT, " +
            "appliance_id  Varchar(50), " +
            "program_position integer);";

    /**
     * Same columns as appliances_favs plus count. count defaults to 0 when an insert leaves it out
     * and is raised one at a time by INCREMENT_APPLIANCE_MOST_USED_COUNT_QUERY.
     */
    public static final String CREATE_APPLIANCE_MOST_USED_TABLE_QUERY = "CREATE TABLE appliances_most_used " +
            "(serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "program_serial integer," +
            "appliance_type integer," +
            "program_name integer," +
            "addedat Varchar(14) DEFAULT NULL, " +
            "program_parameters TEXT, " +
            "appliance_id  Varchar(50), " +
            "program_position integer, " +
            "count integer DEFAULT 0);";

    /**
     * Clearing programs alone would leave rows in programs_for_appliances and
     * parameters_for_programs holding serials that no longer exist; the related deletes in this
     * group empty those tables as well.
     */
    public static final String TRUNCATE_TABLE_PARAMETERS = "DELETE FROM parameters;";
    public static final String TRUNCATE_TABLE_PRGS = "DELETE FROM programs;";
    public static final String TRUNCATE_TABLE_PRGS_APPLIANCE = "DELETE FROM programs_for_appliances;";
    public static final String TRUNCATE_TABLE_APPLIANCES_FAVS = "DELETE FROM appliances_favs;";
    public static final String TRUNCATE_TABLE_PARAMETERS_FOR_PRGS = "DELETE FROM parameters_for_programs;";

    /**
     * SQLite assigns the new serial, which READ_LAST_SERIAL can then read back.
     */
    public static final String INSERT_PARAMETER_QUERY = "INSERT INTO parameters " +
            "(validation,name,datatype) VALUES(:validation, :name, :datatype);";

    /**
     * Deletes one parameter. Rows in parameters_for_programs that point at it stay.
     */
    public static final String DELETE_PARAMETER_QUERY = "DELETE FROM " +
            " parameters " +
            "WHERE (serial = :serial)";

    /**
     * Inserts a program without lastStartedAt or lastStartedParams, so both stay NULL until
     * UPDATE_PROGRAM_FOR_IOS sets them.
     */
    public static final String INSERT_PROGRAM_QUERY = "INSERT INTO " +
            "programs (position, icon, description,  name, created_at, updated_at,  program_id) VALUES" +
            " (:position, :icon, :description, :name, :created_at, :updated_at,  :program_id);";

    /**
     * Adds one link row. Calling it twice for the same pair makes the program appear twice in the
     * appliance's list.
     */
    public static final String INSERT_PROGRAM_FOR_APPLIANCE_QUERY = "INSERT INTO " +
            "programs_for_appliances (serial_program, id_appliance, program_order) VALUES" +
            " (:serial_program, :id_appliance, :program_order);";

    /**
     * Uses the :name: placeholder form throughout; serial is assigned by SQLite.
     */
    public static final String INSERT_NFC_CUSTOM_EXTENDED_QUERY = "INSERT INTO nfc_custom_program_extended (position, appliance_id, appliance_type, name, data) "
            + "VALUES (:position:, :appliance_id:, :appliance_type:, :name:, :data:)";

    /**
     * Inserts a stored program copy without selected, so that column stays NULL.
     */
    public static final String INSERT_NFC_DOWNPROG_EXTENDED_QUERY = "INSERT INTO storable_programs_extended (position, id, created_at, appliance_id, appliance_type, data) "
            + "VALUES (:position:, :id:, :created_at:, :appliance_id:, :appliance_type:, :data:)";

    /**
     * Nothing prevents the same program from being added twice for one appliance.
     * GET_APPLIANCE_FAV_PROG_SERIAL_QUERY finds existing rows by appliance and program serial.
     */
    public static final String INSERT_APPLIANCE_FAV_QUERY = "INSERT INTO appliances_favs " +
            "(program_serial, appliance_type,  program_name, " +
            "addedat, program_parameters, appliance_id, " +
            "program_position) VALUES" +
            " (:program_serial, :appliance_type, :program_name, " +
            ":addedat, :program_parameters, :appliance_id, " +
            ":program_position);";

    /**
     * Takes count from the caller instead of relying on the column default.
     */
    public static final String INSERT_APPLIANCE_MOST_USED_QUERY = "INSERT INTO appliances_most_used " +
            "(program_serial, appliance_type,  program_name, " +
            "addedat, program_parameters, appliance_id, " +
            "program_position, count) VALUES" +
            " (:program_serial, :appliance_type, :program_name, " +
            ":addedat, :program_parameters, :appliance_id, " +
            ":program_position, :count);";

    /**
     * Returns favourites newest first, by comparing the addedat text.
     */
    public static final String READ_APPLIANCE_FAV_QUERY = "SELECT serial, program_serial, program_name, program_parameters, program_position " +
            "FROM appliances_favs " +
            "WHERE appliance_id = :appliance_id ORDER BY addedat DESC";

    /**
     * Most used first. With counts 5 and 2, one increment on the second gives 3, still listed
     * after 5; two more make a tie at 5, and the order within a tie is left to SQLite.
     */
    public static final String READ_APPLIANCE_MOST_USED_QUERY = "SELECT serial, program_serial, program_name, program_parameters, program_position " +
            "FROM appliances_most_used " +
            "WHERE appliance_id = :appliance_id ORDER BY count DESC";

    /**
     * Returns every favourite row for that appliance and program serial. An empty result means the
     * program is not a favourite.
     */
    public static final String GET_APPLIANCE_FAV_PROG_SERIAL_QUERY = "SELECT serial, program_serial, appliance_type, program_name, program_parameters, appliance_id " +
            " FROM appliances_favs " +
            "WHERE appliance_id = :appliance_id AND program_serial = :program_serial";

    /**
     * Filters only by appliance_id, so every favourite of that appliance gets the same
     * program_parameters and addedat.
     */
    public static final String UPDATE_APPLIANCE_FAV_QUERY = "UPDATE appliances_favs " +
            "SET program_parameters = :program_parameters, addedat = :addedat " +
            "WHERE appliance_id = :appliance_id";

    /**
     * Narrower than the statement above: it changes only the rows for one program serial within
     * one appliance and leaves addedat alone.
     */
    public static final String UPDATE_APPLIANCE_FAV_PARAMS_QUERY = "UPDATE appliances_favs " +
            "SET program_parameters = :program_parameters " +
            "WHERE program_serial = :program_serial AND appliance_id = :appliance_id";

    /**
     * Matches on program_name, not program_serial, so every row with that name for the appliance
     * is incremented. With no matching row nothing changes, so a program's first use needs
     * INSERT_APPLIANCE_MOST_USED_QUERY.
     */
    public static final String INCREMENT_APPLIANCE_MOST_USED_COUNT_QUERY = "UPDATE appliances_most_used " +
            "SET count = count + 1 " +
            "WHERE appliance_id = :appliance_id AND program_name = :program_name";

    /**
     * Removes all favourites of one appliance.
     */
    public static final String DELETE_APPLIANCE_FAVS_QUERY = "DELETE FROM appliances_favs " +
            "WHERE appliance_id = :appliance_id";

    /**
     * Removes one program's favourite rows, matched by program serial and appliance.
     */
    public static final String DELETE_APPLIANCE_FAV_QUERY = "DELETE FROM appliances_favs " +
            "WHERE program_serial = :program_serial AND appliance_id = :appliance_id";

    public static final String DELETE_APPLIANCE_MOST_USED_QUERY = "DELETE FROM appliances_most_used " +
            "WHERE program_serial = :program_serial AND appliance_id = :appliance_id";

    /**
     * The :fav_name placeholder is compared with program_name; every row with that name for the
     * appliance is removed.
     */
    public static final String DELETE_APPLIANCE_FAV_NAME_QUERY = "DELETE FROM appliances_favs " +
            "WHERE program_name = :fav_name AND appliance_id = :appliance_id";

    public static final String DELETE_APPLIANCE_MOST_USED_NAME_QUERY = "DELETE FROM appliances_most_used " +
            "WHERE program_name = :fav_name AND appliance_id = :appliance_id";

    /**
     * Returns the serials of the link rows for a program, not the serials of its parameters.
     */
    public static final String READ_PARAMETERS_SERIAL_FOR_PROGRAM = " select serial from parameters_for_programs where serial_program = :serial ";

    /**
     * Removes every parameter link of one program; the parameters themselves stay.
     */
    public static final String DELETE_FROM_PARAMS_FOR_PROGRAM = "DELETE FROM  parameters_for_programs WHERE serial_program = :serial_program";

    /**
     * Joins parameters with the link table for one program and returns them by ascending
     * parameter_order, with that order as the last column. A parameter without a link row does not
     * appear, and one linked twice appears twice.
     */
    public static final String READ_PARAMS_FOR_PROGRAM = "select param.serial, param.validation, " +
            "param.name, param.datatype, par_for_pro.parameter_order  " +
            "from parameters param, parameters_for_programs par_for_pro  " +
            "where par_for_pro.serial_program = :program_serial " +
            " and par_for_pro.serial_parameter = param.serial " +
            "order by par_for_pro.parameter_order asc;";

    /**
     * Three-way join. A program is listed only if the appliance row exists in
     * configured_appliances (ready or not) and the link's serial_program matches a programs row.
     * Results sort by programs.position ascending, and program_order is the sixth column returned.
     */
    public static final String READ_PROGRAMS_FOR_APPLIANCE_QUERTY = "select prog.serial, " +
            "prog.icon, " +
            "prog.description, " +
            "prog.name, " +
            "prog.position,  " +
            "prog_for_app.program_order, " +
            "prog.lastStartedAt, " +
            "prog.lastStartedParams, " +
            "prog.created_at, " +
            "prog.updated_at,  " +
            "prog.program_id   from configured_appliances conf_app, programs prog, programs_for_appliances prog_for_app  " +
            "where conf_app.id = :appliance_id " +
            "and prog_for_app.id_appliance = conf_app.id " +
            "and prog_for_app.serial_program = prog.serial  " +
            "order by prog.position asc;";


    /**
     * Returns only serial, position and the two last-start columns for one appliance, bound
     * through :id_appliance:, with no ORDER BY.
     */
    public static final String READ_PROGRAMS_FOR_APPLIANCE_QUERTY_FAVS = "select " +
            "prog.serial, " +
            "prog.position, " +
            "prog.lastStartedAt, " +
            "prog.lastStartedParams from configured_appliances conf_app, programs prog, programs_for_appliances prog_for_app " +
            "where conf_app.id = prog_for_app.id_appliance and prog_for_app.id_appliance = :id_appliance: and prog_for_app.serial_program = prog.serial";

    /**
     * Deletes the program row only; its links in both join tables stay.
     */
    public static final String DELETE_PPROGRAM_QUERY = "DELETE FROM  programs WHERE (serial = :serial)";

    /**
     * Removes every program link of an appliance; the programs rows themselves remain.
     */
    public static final String DELETE_PROGRAM_FOR_APPLIANCE_QUERY = "DELETE FROM programs_for_appliances where id_appliance = :id_appliance";

    /**
     * Lists link-row serials for an appliance, not program serials.
     */
    public static final String READ_SERIALS_FOR_APPLIANCE_QUERY = "select serial from programs_for_appliances where id_appliance = :id_appliance ";

    //NFC Readers and Writers
    public static final String CREATE_TABLE_FAKESTORABLE_QUERY = "CREATE TABLE nfc_fakeprograms (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "name Varchar(50), " +
            "cat  Varchar(100), " +
            "appType varchar(50));";
    /**
     * NFC programs with a selector integer and temperature, spin and soil kept as text.
     */
    public static final String CREATE_TABLE_MY_PROGRAMS_QUERY = "CREATE TABLE nfc_myprograms (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "name Varchar(50)," +
            "selector integer, " +
            "temperature Varchar(50)," +
            "spin Varchar(50)," +
            "soil Varchar(50));";

    /**
     * Dryer variant: a selector plus a dryoptions string of up to 100 characters.
     */
    public static final String CREATE_TABLE_MY_TDPROGRAMS_QUERY = "CREATE TABLE nfc_mytdprograms (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "name Varchar(50)," +
            "selector integer, " +
            "dryoptions varchar(100));";

    /**
     * Combined variant: the same fields as nfc_myprograms plus a dryselector integer.
     */
    public static final String CREATE_TABLE_MY_WDPROGRAMS_QUERY = "CREATE TABLE nfc_mywdprograms (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "name Varchar(50)," +
            "selector integer, " +
            "temperature Varchar(50)," +
            "spin Varchar(50)," +
            "soil Varchar(50), " +
            "dryselector integer);";

    /**
     * Stores durations for soak, wash, rinse and spin as integers, one row per named program.
     */
    public static final String CREATE_TABLE_MY_FAT_PROGRAMS_QUERY = "CREATE TABLE nfc_my_fat_programs (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "name Varchar(50)," +
            "timeOfSoak integer, " +
            "timeOfWash integer," +
            "timeOfRinse integer," +
            "timeOfSpin integer);";


    /**
     * Reads the whole table with no filter and no ORDER BY. Column positions in the select list
     * are what readers index on.
     */
    public static final String GET_ALL_MYPROGRAMS_QUERY = "SELECT serial, name,selector ," +
            "temperature, spin,soil FROM nfc_myprograms;";

    public static final String GET_ALL_MYTDPROGRAMS_QUERY = "SELECT serial, name,selector ,dryoptions FROM nfc_mytdprograms;";
    public static final String GET_ALL_MY_FAT_PROGRAMS_QUERY = "SELECT serial, name, timeOfSoak ,timeOfWash, timeOfRinse,timeOfSpin FROM nfc_my_fat_programs;";
    public static final String GET_ALL_MYWDPROGRAMS_QUERY = "SELECT serial, name,selector ,temperature, spin,soil, dryselector FROM nfc_mywdprograms;";

    /**
     * Every custom program of one appliance type, bound through :appliance_type:.
     */
    public static final String GET_ALL_NFC_CUSTOM_EXTENDED_WITH_TYPE_QUERY = "SELECT serial, position, appliance_id, appliance_type, name, data FROM nfc_custom_program_extended where appliance_type = :appliance_type:";

    /**
     * Adds the serial primary key to the filter, so at most one row comes back.
     */
    public static final String GET_ALL_NFC_CUSTOM_EXTENDED_WITH_TYPE_AND_SERIAL = "SELECT serial, position, appliance_id, appliance_type, name, data FROM nfc_custom_program_extended where appliance_type = :appliance_type: and serial = :serial:";

    /**
     * All stored copies for a type; selected is returned so a reader can tell which one is marked.
     */
    public static final String GET_ALL_NFC_DOWNPROG_EXTENDED_WITH_TYPE_QUERY = "SELECT serial, position, id, created_at, appliance_id, appliance_type, selected, data FROM storable_programs_extended where appliance_type = :appliance_type:";

    /**
     * Same columns filtered by appliance id instead of type.
     */
    public static final String GET_ALL_NFC_DOWNPROG_EXTENDED_WITH_ID_QUERY = "SELECT serial, position, id, created_at, appliance_id, appliance_type, selected, data FROM storable_programs_extended where appliance_id = :appliance_id:";

    /**
     * At most the rows of one appliance at one position. Nothing stops two rows sharing a
     * position.
     */
    public static final String GET_ALL_NFC_DOWNPROG_EXTENDED_WITH_ID_AND_POSITION_QUERY = "SELECT serial, position, id, created_at, appliance_id, appliance_type, selected, data FROM storable_programs_extended where appliance_id = :appliance_id: AND position = :position:";

    /**
     * Replaces only data for the row found by type and serial; position and name are unchanged.
     */
    public static final String UPDATE_NFC_CUSTOM_EXTENDED_QUERY = "UPDATE nfc_custom_program_extended set data = :data: where appliance_type = :appliance_type: AND serial = :serial:;";

    /**
     * Inserts with :name: placeholders. temperature, spin and soil are bound as text to match
     * their columns.
     */
    public static final String INSERT_MY_PROGRAMS_QUERY = "INSERT INTO nfc_myprograms " +
            "(name,selector ,temperature, spin,soil) VALUES" +
            " (:name:,:selector:,:temperature:, :spin:,:soil:)";
    public static final String INSERT_MY_TDPROGRAMS_QUERY = "INSERT INTO nfc_mytdprograms " +
            "(name, selector ,dryoptions) VALUES" +
            " (:name:,:selector:, :dryoptions:)";

    /**
     * Like INSERT_MY_PROGRAMS_QUERY with the extra dryselector value.
     */
    public static final String INSERT_MY_WDPROGRAMS_QUERY = "INSERT INTO nfc_mywdprograms " +
            "(name,selector ,temperature, spin,soil, dryselector) VALUES" +
            " (:name:,:selector:,:temperature:, :spin:,:soil:, :dryselector:)";

    /**
     * Stores the four durations of one program; serial is assigned by SQLite.
     */
    public static final String INSERT_MY_FAT_PROGRAMS_QUERY = "INSERT INTO nfc_my_fat_programs " +
            "(name,timeOfSoak ,timeOfWash, timeOfRinse,timeOfSpin) VALUES" +
            " (:name:,:timeOfSoak:,:timeOfWash:, :timeOfRinse:,:timeOfSpin:)";

    /**
     * Overwrites the name and every setting of the row chosen by serial.
     */
    public static final String UPDATE_MY_PROGRAMS_QUERY = " UPDATE nfc_myprograms " +
            "SET name = :name:, " +
            "selector = :selector:, " +
            "temperature = :temperature:, " +
            "spin = :spin:, " +
            "soil = :soil: " +
            "WHERE serial = :serial;";

    public static final String UPDATE_MY_TDPROGRAMS_QUERY = "UPDATE nfc_mytdprograms " +
            "SET name = :name:, " +
            "selector = :selector:,  " +
            "dryoptions = :dryoptions: " +
            "WHERE serial = :serial;";

    /**
     * Same full overwrite for the combined table, including dryselector.
     */
    public static final String UPDATE_MY_WDPROGRAMS_QUERY = "UPDATE nfc_mywdprograms " +
            "SET name = :name:, " +
            "selector = :selector:, " +
            "temperature = :temperature:, " +
            "spin = :spin:, " +
            "soil = :soil:, " +
            "dryselector = :dryselector: " +
            "WHERE serial = :serial;";

    /**
     * Overwrites the name and all four durations of one row.
     */
    public static final String UPDATE_MY_FAT_PROGRAMS_QUERY = " UPDATE nfc_my_fat_programs " +
            "SET name = :name:, " +
            "timeOfSoak = :timeOfSoak:, " +
            "timeOfWash = :timeOfWash:, " +
            "timeOfRinse = :timeOfRinse:, " +
            "timeOfSpin = :timeOfSpin: " +
            "WHERE serial = :serial;";

    /**
     * Each of these removes at most one row, because serial is the primary key.
     */
    public static final String DELETE_MY_PROGRAMS_QUERY = "DELETE FROM nfc_myprograms WHERE serial = :serial:";
    public static final String DELETE_MY_TDPROGRAMS_QUERY = "DELETE FROM nfc_mytdprograms WHERE serial = :serial:";
    public static final String DELETE_MY_WDPROGRAMS_QUERY = "DELETE FROM nfc_mywdprograms WHERE serial = :serial:";
    /**
     * Deletes one custom NFC program by serial, whatever its appliance type.
     */
    public static final String DELETE_NFC_CUSTOM_EXTENDED_WITH_PROG_SERIAL = "DELETE FROM  nfc_custom_program_extended where serial = :serial:";
    /**
     * Deletes every storable_programs_extended row of an appliance id; it has the same effect as
     * DELETE_NFC_DOWNPROG_EXTENDED_WITH_UID_QUERY.
     */
    public static final String DELETE_NFC_CUSTOM_EXTENDED_WITH_UID = "DELETE FROM  storable_programs_extended where appliance_id = :appliance_id:";
    /**
     * Clears every stored copy of one appliance type.
     */
    public static final String DELETE_NFC_DOWNPROG_EXTENDED_WITH_TYPE_QUERY = "DELETE FROM  storable_programs_extended where appliance_type = :appliance_type:";
    public static final String DELETE_NFC_DOWNPROG_EXTENDED_WITH_UID_QUERY = "DELETE FROM  storable_programs_extended where appliance_id = :appliance_id:";

    public static final String DELETE_MY_FAT_PROGRAMS_QUERY = "DELETE FROM nfc_my_fat_programs WHERE serial = :serial:";

    //Fridge Shopping list
    public static final String CREATE_SHOPPING_LIST_QUERY = "CREATE TABLE fridge_shopping_list (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "item TEXT, " +
            "done INTEGER DEFAULT 0);";

    /**
     * Inserts with done given explicitly, so the column default of 0 is not used here.
     */
    public static final String INSERT_SHOPPING_LIST_QUERY = "INSERT INTO fridge_shopping_list (item, done) VALUES (:item:, :done:)";
    /**
     * Rewrites both item and done for the row with that id.
     */
    public static final String UPDATE_SHOPPING_LIST_QUERY = "UPDATE fridge_shopping_list SET item = :item:, done = :done: WHERE id = :id:;";
    /**
     * Returns the whole list in no declared order.
     */
    public static final String READALL_SHOPPING_LIST_QUERY = "SELECT  id, item, done FROM fridge_shopping_list;";
    public static final String DELETE_SHOPPING_LIST_ITEM_QUERY = "DELETE FROM fridge_shopping_list where id = :id:;";

    // oven ALACARTE QUERIES
    public static final String GET_OVEN_ALACARTE_SUPPORTED_FOOD_QUERY = "SELECT DISTINCT in_foodtype FROM ovchoices";
    /**
     * Each lookup narrows ovchoices one step further: food type, then recipes, then quantities,
     * then the command. In SQLite == means the same as =.
     */
    public static final String GET_OVEN_ALACARTE_SUPPORTED_RECIPES_FOR_FOOD_QUERY = "SELECT DISTINCT in_recipe FROM ovchoices WHERE in_foodtype = :foodtype:";
    /**
     * DISTINCT applies to the pair, so one quantity listed with two units of measure yields two
     * rows.
     */
    public static final String GET_OVEN_ALACARTE_SUPPORTED_QUANTITY_FOR_FOOD_RECIPE_QUERY = "SELECT DISTINCT in_quantity, out_uom FROM ovchoices WHERE in_foodtype = :foodtype: AND in_recipe == :recipe:";
    /**
     * The :foodLocation: placeholder is compared with in_foodtype. The query returns program,
     * temperature and time for one food, recipe and quantity.
     */
    public static final String GET_OVEN_ALACARTE_COMMAND_QUERY = "SELECT DISTINCT out_program, out_temperature, out_time FROM ovchoices where in_foodtype = :foodLocation: AND in_recipe = :recipe: AND in_quantity = :quantity:";
    /**
     * Adds id and out_step and sorts by step. Since id is part of DISTINCT, rows collapse only
     * when the id also matches.
     */
    public static final String GET_OVEN_ALACARTE_SEQUENCE_COMMAND_QUERY = "SELECT DISTINCT  out_program, out_temperature, out_time, id, out_step FROM ovchoices where in_foodtype = :foodLocation: AND in_recipe = :recipe: AND in_quantity = :quantity: ORDER BY out_step";
    public static final String GET_OVEN_ALACARTE_SEQUENCE_COMMAND_WITH_ID_QUERY = "SELECT DISTINCT  out_program, out_temperature, out_time, id, out_step FROM ovchoices where in_foodtype = :foodLocation: AND in_recipe = :recipe: AND in_quantity = :quantity: ORDER BY out_step";

    /**
     * Oven favourite headers. Each step row in oven_favourites_steps holds the header's serial in
     * favourite_id.
     */
    public static final String CREATE_OVEN_FAV_TABLE_QUERY = "CREATE TABLE oven_favourites " +
            "(serial integer  Primary Key Autoincrement," +
            "name Varchar(255), " +
            "createdAt Varchar(14))";

    /**
     * Steps of a favourite, ordered by step_order, with the step's program kept as JSON text
     * alongside name, time and temperature.
     */
    public static final String CREATE_OVEN_FAV_STEPS_TABLE_QUERY = "CREATE TABLE oven_favourites_steps " +
            "(serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "favourite_id integer," +
            "program_name Varchar(255) DEFAULT NULL, " +
            "program_json TEXT , " +
            "time Varchar(255)  DEFAULT NULL, " +
            "temp Varchar(255)  DEFAULT NULL, " +
            "step_order integer  " +
            ")";

    /**
     * Steps need the header's serial in favourite_id, so the header row is inserted before its
     * steps.
     */
    public static final String INSERT_OVEN_FAV_QUERY = "INSERT INTO oven_favourites " +
            "(name, createdAt) VALUES (:name, :createdAt);";

    public static final String INSERT_OVEN_FAV_STEP_QUERY = "INSERT INTO oven_favourites_steps " +
            "(favourite_id, program_name, program_json, time, temp, step_order) VALUES (:favourite_id, :program_name, :program_json, :time, :temp, :step_order);";

    /**
     * Returns favourites oldest first, comparing createdAt as text.
     */
    public static final String READ_ALL_OVEN_FAV_QUERY = "SELECT serial, name FROM oven_favourites ORDER BY createdAt";

    /**
     * Returns the name for one serial. At most one row matches, so the ORDER BY has no effect on
     * the result.
     */
    public static final String READ_OVEN_FAV_ID_QUERY = "SELECT name FROM oven_favourites where serial = :serial: ORDER BY createdAt";

    /**
     * Deletes the header only. No cascade is declared, so the steps also need
     * DELETE_OVEN_FAV_STEP_QUERY with the same id.
     */
    public static final String DELETE_OVEN_FAV_QUERY = "DELETE FROM  oven_favourites WHERE (serial = :serial)";

    /**
     * Returns a favourite's steps in step_order, with program_json last.
     */
    public static final String READ_OVEN_FAV_STEP_QUERY = "SELECT program_name, time, temp, step_order, program_json FROM oven_favourites_steps WHERE favourite_id = :favourite_id ORDER BY step_order";

    public static final String DELETE_OVEN_FAV_STEP_QUERY = "DELETE FROM  oven_favourites_steps WHERE (favourite_id = :favourite_id)";

    /**
     * Empties the header table; the statements below and the two truncate constants have the same
     * effect on their tables.
     */
    public static final String DELETE_OVEN_ALL_FAVS_QUERY = "DELETE FROM oven_favourites";

    public static final String DELETE_OVEN_ALL_STEPS_QUERY = "DELETE FROM oven_favourites_steps";

    public static final String TRUNCATE_TABLE_OVEN_FAV = "DELETE FROM oven_favourites;";

    public static final String TRUNCATE_TABLE_OVEN_STEPS = "DELETE FROM oven_favourites_steps;";

    /**
     * Returns each distinct cycle for a fabric and dryness pair.
     */
    public static final String GET_CYCLE_OUT_WITH_FABRIC_AND_DRY_QUERY = "SELECT DISTINCT OUT_cycle FROM tumbledryerchoices WHERE fabric == :fabric: AND dry == :dry:";
    /**
     * Maps a washer cycle to its dryer cycle; more than one row can match.
     */
    public static final String GET_CYCLE_TD_OUT_FOR_SYNCH = "SELECT OUT_tumbledryer_cycle FROM washer_td_sync WHERE washer_cycle = :washer_cycle:";
    /**
     * Returns candidate names for a cycle, lowest OUT_priority first.
     */
    public static final String GET_CANDIDATES_WITH_CYCLE_NUMBER_QUERY = "SELECT OUT_name FROM tdcycles WHERE cycle == :cycle: ORDER BY OUT_priority";
    /**
     * Stored programs with a large set of integer wash settings per row, tied to an appliance by
     * appliance_id and marked with selected.
     */
    public static final String CREATE_STORABLE_NFC_FAT_PROGRAM =  "CREATE TABLE storable_fat_programs (" +
            "  serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "appliance_id Varchar(50) DEFAULT NULL, " +
            "area Varchar(100) DEFAULT NULL, " +
            "program_id integer, " +
            "name Varchar(100) DEFAULT NULL, " +
            "description Varchar(255) DEFAULT NULL, " +
            "icon Varchar(100) DEFAULT NULL, " +
            "option_flag_2 INTEGER, " +
            "option_flag_1 INTEGER, " +
            "ozone INTEGER, " +
            "auto_add INTEGER, " +
            "water_level_offset INTEGER, " +
            "water_level_range INTEGER, " +
            "water_level INTEGER, " +
            "delay_before_intermittent_spin INTEGER, " +
            "flooding_rinse INTEGER, " +
            "final_spin_pause INTEGER, " +
            "final_inertia_spin INTEGER, " +
            "final_continuous_spin INTEGER, " +
            "final_intermittent_spin INTEGER, " +
            "rinse_number INTEGER, " +
            "rinse_time INTEGER, " +
            "intermediate_spin_pause INTEGER, " +
            "intermediate_inertia_spin INTEGER, " +
            "intermediate_continuous_spin INTEGER, " +
            "intermediate_intermittent_spin INTEGER, " +
            "main_wash_time INTEGER, " +
            "soak_time INTEGER, " +
            "water_flow INTEGER, " +
            "created_at Varchar(50), " +
            "updated_at Varchar(50),  " +
            "selected integer);";
    /**
     * Stored programs of several kinds in one table. app_type tells them apart, and rows without
     * it are treated as washer rows by DELETE_STORABLE_NFC_PROGRAM_WASHER.
     */
    public static final String CREATE_STORABLE_NFC_PROGRAM = "CREATE TABLE storable_programs (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "appliance_id Varchar(50) DEFAULT NULL," +
            "area Varchar(100) DEFAULT NULL," +
            "program_id integer," +
            "name Varchar(100) DEFAULT NULL," +
            "description Varchar(255) DEFAULT NULL," +
            "icon Varchar(100) DEFAULT NULL," +
            "chartpage integer," +
            "subcycle integer," +
            "maxtemp integer," +
            "defaulttemp integer," +
            "defaultsoil integer," +
            "defaultspeed integer," +
            "maxspeed integer," +
            "avopt1 Varchar(10) DEFAULT NULL, " +
            "avopt2 Varchar(10) DEFAULT NULL, " +
            "avopt3 Varchar(10) DEFAULT NULL, " +
            "charge1 Varchar(10) DEFAULT NULL, " +
            "charge2 Varchar(10) DEFAULT NULL, " +
            "charge3 Varchar(10) DEFAULT NULL," +
            "created_at Varchar(50)," +
            "updated_at Varchar(50), " +
            "selected integer, " +
            "program_type Varchar (10), " +
            "app_type varchar(50));";

    /**
     * Leaves selected out, so new rows have selected NULL until something else writes it.
     */
    public static final String INSERT_STORABLE_NFC_PROGRAM = "INSERT INTO " +
            "storable_programs (appliance_id, area, program_id, name, description, icon, chartpage, " +
            "subcycle, maxtemp, defaulttemp, defaultsoil, defaultspeed, maxspeed, avopt1, avopt2, " +
            "avopt3, charge1, charge2, charge3, created_at, updated_at, program_type, app_type)  VALUES " +
            "(:appliance_id:, " +
            ":area:, " +
            ":program_id:, " +
            ":name:, " +
            ":description:, " +
            ":icon:, " +
            ":chartpage:, " +
            ":subcycle:, " +
            ":maxtemp:, " +
            ":defaulttemp:, " +
            ":defaultsoil:, " +
            ":defaultspeed:, " +
            ":maxspeed:, " +
            ":avopt1:, " +
            ":avopt2:, " +
            ":avopt3:, " +
            ":charge1:, " +
            ":charge2:, " +
            ":charge3:, " +
            ":created_at:, " +
            ":updated_at:, " +
            ":program_type:, " +
            ":app_type:);";

    /**
     * Unlike the storable_programs insert, this one binds selected.
     */
    public static final String INSERT_STORABLE_NFC_FAT_PROGRAM = "INSERT INTO " +
            "storable_fat_programs (  " +
            "appliance_id, " +
            "area, " +
            "program_id, " +
            "name, " +
            "description, " +
            "icon, " +
            "option_flag_2, " +
            "option_flag_1, " +
            "ozone, " +
            "auto_add, " +
            "water_level_offset, " +
            "water_level_range, " +
            "water_level, " +
            "delay_before_intermittent_spin, " +
            "flooding_rinse, " +
            "final_spin_pause, " +
            "final_inertia_spin, " +
            "final_continuous_spin, " +
            "final_intermittent_spin, " +
            "rinse_number, " +
            "rinse_time, " +
            "intermediate_spin_pause, " +
            "intermediate_inertia_spin, " +
            "intermediate_continuous_spin, " +
            "intermediate_intermittent_spin, " +
            "main_wash_time, " +
            "soak_time, " +
            "water_flow, " +
            "created_at, " +
            "updated_at, " +
            "selected)  VALUES " +
            "(:appliance_id:," +
            ":area:," +
            ":program_id:," +
            ":name:," +
            ":description:," +
            ":icon:," +
            ":option_flag_2:," +
            ":option_flag_1:," +
            ":ozone:," +
            ":auto_add:," +
            ":water_level_offset:," +
            ":water_level_range:," +
            ":water_level:," +
            ":delay_before_intermittent_spin:," +
            ":flooding_rinse:," +
            ":final_spin_pause:," +
            ":final_inertia_spin:," +
            ":final_continuous_spin:," +
            ":final_intermittent_spin:," +
            ":rinse_number:," +
            ":rinse_time:," +
            ":intermediate_spin_pause:," +
            ":intermediate_inertia_spin:," +
            ":intermediate_continuous_spin:," +
            ":intermediate_intermittent_spin:," +
            ":main_wash_time:," +
            ":soak_time:," +
            ":water_flow:," +
            ":created_at:," +
            ":updated_at:," +
            ":selected:);";

    /**
     * Filters on both appliance id and app_type, so one appliance can keep several kinds of
     * program apart.
     */
    public static final String READ_STORABLE_NFC_PROGRAM_WITH_TYPE = "SELECT " +
            "serial, " +
            "area, " +
            "program_id, " +
            "name, " +
            "description, " +
            "icon, " +
            "chartpage, " +
            "subcycle, " +
            "maxtemp, " +
            "defaulttemp, " +
            "defaultsoil, " +
            "defaultspeed, " +
            "maxspeed, " +
            "avopt1, " +
            "avopt2, " +
            "avopt3, " +
            "charge1, " +
            "charge2, " +
            "charge3, " +
            "created_at, " +
            "updated_at, " +
            "selected, " +
            "program_type, " +
            "app_type " +
            "FROM storable_programs  " +
            "WHERE appliance_id = :appliance_id: and app_type = :app_type:;";

    /**
     * Returns all settings of an appliance's stored programs, in no declared order.
     */
    public static final String READ_STORABLE_NFC_FAT_PROGRAM = "SELECT\t" +
            "serial,   " +
            "area,  " +
            "program_id,  " +
            "name,  " +
            "description,  " +
            "icon,  " +
            "option_flag_2,  " +
            "option_flag_1,  " +
            "ozone,  " +
            "auto_add,  " +
            "water_level_offset,  " +
            "water_level_range,  " +
            "water_level,  " +
            "delay_before_intermittent_spin,  " +
            "flooding_rinse,  " +
            "final_spin_pause,  " +
            "final_inertia_spin,  " +
            "final_continuous_spin,  " +
            "final_intermittent_spin,  " +
            "rinse_number,  " +
            "rinse_time,  " +
            "intermediate_spin_pause,  " +
            "intermediate_inertia_spin,  " +
            "intermediate_continuous_spin,  " +
            "intermediate_intermittent_spin,  " +
            "main_wash_time,  " +
            "soak_time,  " +
            "water_flow,  " +
            "created_at,  " +
            "updated_at,   " +
            "selected  " +
            "FROM storable_fat_programs  " +
            "WHERE appliance_id = :appliance_id:;";

    /**
     * Filters only by appliance id, so rows of every app_type for that appliance come back.
     */
    public static final String READ_STORABLE_NFC_PROGRAM_WASHER =  "SELECT " +
            "serial, " +
            "area, " +
            "program_id, " +
            "name, " +
            "description, " +
            "icon, " +
            "chartpage, " +
            "subcycle, " +
            "maxtemp, " +
            "defaulttemp, " +
            "defaultsoil, " +
            "defaultspeed, " +
            "maxspeed, " +
            "avopt1, " +
            "avopt2, " +
            "avopt3, " +
            "charge1, " +
            "charge2, " +
            "charge3, " +
            "created_at, " +
            "updated_at, " +
            "selected, " +
            "program_type, " +
            "app_type " +
            "FROM storable_programs  " +
            "WHERE appliance_id = :appliance_id:";


    /**
     * Same text and filter as READ_STORABLE_NFC_PROGRAM_WASHER, so it returns the same rows.
     */
    public static final String READ_STORABLE_NFC_PROGRAM_WASHER_WITH_APPLIANCE_ID = "SELECT " +
            "serial, " +
            "area, " +
            "program_id, " +
            "name, " +
            "description, " +
            "icon, " +
            "chartpage, " +
            "subcycle, " +
            "maxtemp, " +
            "defaulttemp, " +
            "defaultsoil, " +
            "defaultspeed, " +
            "maxspeed, " +
            "avopt1, " +
            "avopt2, " +
            "avopt3, " +
            "charge1, " +
            "charge2, " +
            "charge3, " +
            "created_at, " +
            "updated_at, " +
            "selected, " +
            "program_type, " +
            "app_type " +
            "FROM storable_programs  " +
            "WHERE appliance_id = :appliance_id:";


    /**
     * Clears every stored program of one app_type, across all appliances.
     */
    public static final String DELETE_STORABLE_NFC_PROGRAM_WITH_TYPE = "DELETE FROM storable_programs WHERE app_type = :app_type:;";
    /**
     * The IS NULL branch is needed because app_type = 'washer-nfc' is not true for NULL. Rows
     * stored without an app_type are deleted together with the 'washer-nfc' rows.
     */
    public static final String DELETE_STORABLE_NFC_PROGRAM_WASHER = "DELETE FROM storable_programs WHERE (app_type is NULL OR app_type = 'washer-nfc');";
    /**
     * Has no WHERE clause, so it empties storable_fat_programs for every appliance.
     */
    public static final String DELETE_STORABLE_NFC_FAT_PROGRAM = "DELETE FROM storable_fat_programs ";
    /**
     * Returns full candidate rows for a cycle, lowest OUT_priority first.
     */
    public static final String GET_CANDIDATES_FROMTD_WITH_CYCLE_NUMBER_QUERY = "SELECT cycle, OUT_priority, OUT_name, OUT_auto, OUT_dry, OUT_time, OUT_modifiable, OUT_kg FROM tdcycles WHERE cycle = :cycle: ORDER BY OUT_priority";
    /**
     * Key/value store with values of up to 255 characters. It follows the same no-uniqueness rules
     * as flash, so duplicate keys have to be avoided by reading first.
     */
    public static final String CREATE_EXTRA_NFC_TABLE_QUERY = "CREATE TABLE extra_nfc (serial INTEGER  PRIMARY KEY AUTOINCREMENT, the_key Varchar(20), the_value Varchar(255))";
    public static final String INSERT_EXTRA_NFC_QUERY = "INSERT INTO extra_nfc (the_key, the_value) VALUES  ( :the_key , :the_value )";
    public static final String READ_EXTRA_NFC_QUERY = "SELECT  the_value FROM extra_nfc WHERE the_key = :the_key ";
    public static final String UPDATE_EXTRA_NFC_QUERY = "UPDATE extra_nfc set the_value = :the_value where the_key = :the_key ";
    public static final String REMOVE_EXTRA_NFC_QUERY = "DELETE FROM  extra_nfc WHERE (the_key = :the_key)";


    /**
     * Join table linking an error_code serial to an error_suggestion serial; one code can have
     * many suggestions.
     */
    public static final String CREATE_TABLE_ERROR_CODE_SUGGESTION_QUERY = "CREATE TABLE error_code_suggestion (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "serial_code integer," +
            "serial_suggestion integer" +
            ");";
    /**
     * A suggestion has an image, a level that sets its display order, and text.
     */
    public static final String CREATE_TABLE_ERROR_SUGGESTION_QUERY = "CREATE TABLE error_suggestion (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "image Varchar(255)," +
            "suggestion_level integer," +
            "suggestion_text TEXT DEFAULT NULL" +
            ");";
    /**
     * One error code per language, appliance type and product range. language holds two
     * characters.
     */
    public static final String CREATE_TABLE_ERROR_CODE_QUERY = "CREATE TABLE error_code (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT," +
            "app Boolean DEFAULT NULL," +
            "solvable_by_user Varchar(10) DEFAULT NULL," +
            "error_code_ex Varchar(20) DEFAULT NULL," +
            "id_issue integer," +
            "error_code Varchar(10)," +
            "product_range Varchar(20)," +
            "technical_description TEXT," +
            "id Varchar(50) DEFAULT NULL," +
            "error_type Varchar(10)," +
            "appliance_type Varchar(20) DEFAULT NULL," +
            "recom_testing_to_cat TEXT DEFAULT NULL," +
            "created_at Date  DEFAULT NULL," +
            "language Varchar(2)," +
            "claim TEXT," +
            "possible_cause TEXT, " +
            "fullclaim TEXT" +
            ");";
    /**
     * Adds one link. Both serials come from rows that have already been inserted.
     */
    public static final String INSERT_ERROR_CODE_SUGGESTION_WITH_SERIALS = "INSERT INTO error_code_suggestion " +
            "(serial_code, serial_suggestion) VALUES (:serial_code, :serial_suggestion);";

    public static final String INSERT_ERROR_SUGGESTION_QUERY = "INSERT INTO error_suggestion " +
            "(image, suggestion_level, suggestion_text) VALUES ( :image, :suggestion_level, :suggestion_text);";
    /**
     * Uses the :name: form for every column. created_at is a Date column, but SQLite stores
     * whatever value is bound.
     */
    public static final String INSERT_ERROR_CODE_QUERY = "INSERT INTO error_code (" +
            "app, " +
            "solvable_by_user, " +
            "error_code_ex, " +
            "id_issue, " +
            "error_code, " +
            "product_range, " +
            "technical_description, " +
            "id, " +
            "error_type, " +
            "appliance_type, " +
            "recom_testing_to_cat, " +
            "created_at, " +
            "language, " +
            "claim, " +
            "possible_cause, " +
            "fullclaim" +
            ") VALUES (" +
            ":app:, " +
            ":solvable_by_user:, " +
            ":error_code_ex:, " +
            ":id_issue:, " +
            ":error_code:, " +
            ":product_range:, " +
            ":technical_description:, " +
            ":id:, " +
            ":error_type:, " +
            ":appliance_type:, " +
            ":recom_testing_to_cat:, " +
            ":created_at:, " +
            ":language:, " +
            ":claim:, " +
            ":possible_cause:, " +
            ":fullclaim:);";

    /**
     * Returns every error code, in no declared order.
     */
    public static final String GET_ALL_ERROR_CODE = "SELECT serial, " +
            "app, " +
            "solvable_by_user, " +
            "error_code_ex, " +
            "id_issue, " +
            "error_code, " +
            "product_range, " +
            "technical_description, " +
            "id, " +
            "error_type, " +
            "appliance_type, " +
            "recom_testing_to_cat, " +
            "created_at, " +
            "language, " +
            "claim, " +
            "possible_cause, " +
            "fullclaim " +
            "FROM error_code";

    /**
     * Restricts to one appliance type and one language.
     */
    public static final String GET_ALL_ERROR_CODE_WITH_APPLIANCE_AND_LANGUAGE = "SELECT serial, " +
            "app, " +
            "solvable_by_user, " +
            "error_code_ex, " +
            "id_issue, " +
            "error_code, " +
            "product_range, " +
            "technical_description, " +
            "id, " +
            "error_type, " +
            "appliance_type, " +
            "recom_testing_to_cat, " +
            "created_at, " +
            "language, " +
            "claim, " +
            "possible_cause, " +
            "fullclaim " +
            "FROM error_code where appliance_type = :appliance_type: AND language = :language:;";

    /**
     * The same error_code can exist for several languages, types and ranges, so all four values
     * are bound to find one entry.
     */
    public static final String GET_ERROR_CODE_WITH_CODE_QUERY = "SELECT serial, " +
            "app, " +
            "solvable_by_user, " +
            "error_code_ex, " +
            "id_issue, " +
            "error_code, " +
            "product_range, " +
            "technical_description, " +
            "id, " +
            "error_type, " +
            "appliance_type, " +
            "recom_testing_to_cat, " +
            "created_at, " +
            "language, " +
            "claim, " +
            "possible_cause, " +
            "fullclaim " +
            "FROM error_code " +
            "where error_code = :error_code: " +
            "AND appliance_type = :appliance_type: " +
            "and language = :language: and product_range = :product_range:;";

    /**
     * At most one suggestion, because serial is the primary key.
     */
    public static final String GET_ERROR_SUGGESTION_WITH_SERIAL_QUERTY = "SELECT " +
            "serial, " +
            "image, " +
            "suggestion_level, " +
            "suggestion_text " +
            "FROM error_suggestion " +
            "WHERE serial = :serial;";

    /**
     * Compares image with the four-letter string 'null'. Rows whose image is SQL NULL are dropped
     * too, because a comparison with NULL is never true.
     */
    public static final String GET_SUGGESTION_IMAGES = "select distinct image from error_suggestion where image <> 'null'";

    /**
     * Joins through the link table for one error-code serial and returns its suggestions by
     * ascending suggestion_level. A suggestion linked twice appears twice.
     */
    public static final String GET_ERROR_SUGGESTION_WITH_ERROR_CODE_QUERY = "select " +
            "error_suggestion.serial, " +
            "image, " +
            "suggestion_level, " +
            "suggestion_text " +
            "from error_suggestion, error_code_suggestion " +
            "where error_code_suggestion.serial_code = :serial_code: " +
            "AND error_code_suggestion.serial_suggestion = error_suggestion.serial " +
            "order by suggestion_level asc";

    /**
     * Returns only the suggestion serials linked to one error-code serial.
     */
    public static final String GET_ERROR_SUGGESTION_SERIAL_FOR_ERROR_CODE_SERIAL = "SELECT " +
            "serial_suggestion " +
            "FROM error_code_suggestion " +
            "where serial_code = :serial_code";

    /**
     * Looks up selector_position in choices by fabric and temperature. Several rows may match.
     */
    public static final String GET_PROGRAM_WITH_FABRIC_AND_TEMP_QUERY = "SELECT " +
            "selector_position " +
            "FROM choices " +
            "WHERE fabric = :fabric " +
            "AND temperature = :temperature";

    /**
     * Adds time to the match, narrowing the result further.
     */
    public static final String GET_PROGRAM_WITH_FABRIC_AND_TIME_AND_TEMP_QUERY = "SELECT " +
            "selector_position " +
            "FROM choices " +
            "WHERE fabric = :fabric " +
            "AND time = :time " +
            "AND temperature = :temperature";

    /**
     * Matches five item and soil values, returning selector_position with soil_level.
     */
    public static final String GET_PROGRAM_WITH_ITEMS_AND_SOIL_LEVEL_QUERY = "SELECT " +
            "selector_position, " +
            "soil_level " +
            "FROM choices " +
            "WHERE pots = :pots " +
            "AND dishes = :dishes " +
            "AND glasses = :glasses " +
            "AND baby = :baby " +
            "AND soil = :soil";

    /**
     * Records the last start time and parameters on one programs row.
     */
    public static final String UPDATE_PROGRAM_FOR_IOS = "UPDATE programs SET lastStartedAt = :lastStartedAt:, " +
            "  lastStartedParams = :lastStartedParams: WHERE serial = :serial:";

    /**
     * Each distinct temperature available for a fabric.
     */
    public static final String READ_ALL_TEMPS_FOR_FABRIC_QUERY = "SELECT DISTINCT temperature FROM choices WHERE fabric = :fabric";

    public static final String READ_ALL_TIME_FOR_FABRIC_QUERY = "SELECT DISTINCT time FROM choices WHERE fabric = :fabric";

    /**
     * Distinct temperatures for a fabric at one time value.
     */
    public static final String READ_ALL_TEMPS_FOR_FABRIC_AND_TIME_QUERY = "SELECT DISTINCT temperature FROM choices WHERE fabric = :fabric AND time = :time";


    /**
     * A queue of pending statistics uploads. The insert leaves started_at NULL, and
     * UPDATE_UPLOAD_JOB_STARTAT fills it in later.
     */
    public static final String CREATE_STATS_UPLOAD_JOBS_TABLE = "CREATE TABLE stats_upload_jobs (" +
            "serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            "uid text, " +
            "timestamp text, " +
            "counters text, " +
            "started_at timestamp" +
            ");";
    /**
     * Adds a job for an appliance uid with its counters as text.
     */
    public static final String INSERT_STATS_UPLOAD_JOBS = "INSERT INTO stats_upload_jobs (uid, timestamp, counters) VALUES (:uid:, :timestamp:, :counters:)";
    /**
     * Returns one job: the earliest timestamp text, with ties broken by started_at. SQLite sorts
     * NULL first, so of two jobs with the same timestamp, the one never started (started_at NULL)
     * comes back before the one already started.
     */
    public static final String GET_STATS_UPLOAD_JOB = "SELECT serial, uid, timestamp, counters, started_at FROM stats_upload_jobs ORDER BY timestamp, started_at LIMIT 1";
    /**
     * Removes a single job by its serial.
     */
    public static final String DELETE_STATS_UPLOAD_JOB = "DELETE FROM  stats_upload_jobs where serial = :serial:";
    /**
     * Removes every queued job of one appliance.
     */
    public static final String DELETE_STATS_UPLOAD_FOR_APPLIANCE = "DELETE FROM  stats_upload_jobs where uid = :uid:";
    /**
     * Marks one job as started, which moves it behind never-started jobs with the same timestamp.
     */
    public static final String UPDATE_UPLOAD_JOB_STARTAT = "UPDATE stats_upload_jobs SET started_at = :started_at: WHERE serial = :serial:";

}
