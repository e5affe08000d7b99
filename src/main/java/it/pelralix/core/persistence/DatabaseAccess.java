/*
 * Manages the app's single SQLite database file, building or migrating its schema and running
 * queries written as SQL text with named placeholders. A caller builds a DatabaseAccess, calls
 * open() (or copyDemo() in demo mode), runs executeSelect/executeUpdate/executeInsert, and then
 * calls close(). The inner DbHelper builds the full schema on a fresh install in onCreate and
 * applies numbered steps in onUpgrade when the stored version is older than DB_VERSION. In demo
 * mode the database file is overwritten with a copy from the assets and opened directly, and the
 * demo credentials are cleared. The outer class and its helper share the mDb field, so whichever
 * of them opens or closes it changes the handle the query methods use.
 */
package it.pelralix.core.persistence;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Every query method acts on the one handle in mDb, so a new instance can do nothing until open()
 * or copyDemo() has run.
 */
public class DatabaseAccess {

	/**
	 * Used both as the database file name on the device and as the name of the asset that demo
	 * mode copies over it.
	 */
	public final static String DB_NAME = "candy_database.sql";

	/**
	 * Returns the folder that holds the database file, with a trailing slash.
	 * deleteDatabaseOnDemand lists this folder to find the database and its side files.
	 */
	public static String DB_PATH()
	{
		return CandyApplication.getAppContext().getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Returns the full path of the database file. The demo copy writes to this path and opens it
	 * directly.
	 */
	public static String DB_PATHANDName()
	{
		return CandyApplication.getAppContext().getDatabasePath(DB_NAME).getPath();
	}

	/**
	 * Each step in DbHelper.onUpgrade runs when the installed version is below its number, and the
	 * last step checks for 23. A schema change therefore needs this value raised, a new step in
	 * onUpgrade and the same change in onCreate, because a fresh install runs only onCreate.
	 */
	public final static int DB_VERSION = 23;

	/**
	 * The open handle. It stays null until open() or copyDemo() runs, and the query methods
	 * silently skip their work while it is null.
	 */
	SQLiteDatabase mDb;
	DbHelper mDbHelper;
	/**
	 * Always the application context, never an Activity, because the constructor converts it.
	 * DbHelper.onCreate and copyDataBase read it for the app version and the assets.
	 */
	Context mContext;

	/**
	 * An Activity context is swapped for the application context, so the helper and mContext do
	 * not keep an Activity alive after it is destroyed.
	 */
	public DatabaseAccess(Context ctx)
	{
		if (ctx instanceof Activity) {
			ctx = ctx.getApplicationContext();
		}
		mContext = ctx;
		// Creating the helper does not touch the disk. Creation or migration happens only when the
		// database is first opened for writing.
		mDbHelper = new DbHelper(ctx, DB_NAME, DB_VERSION);
	}

	/**
	 * Deletes the database file and its side files without going through SQLite. Any handle that
	 * is still open keeps pointing at deleted files, so close the database before calling this.
	 */
	public static void deleteDatabaseOnDemand()
	{
		// Despite its name, dbname holds the folder path from DB_PATH(), not a file name.
		String dbname = DB_PATH();
		File file = new File(dbname);
		try {

			// listFiles returns null when the folder does not exist or cannot be read. In that
			// case nothing is deleted and the method returns quietly.
			File[] files = file.listFiles();
			if (files == null)
				return;

			for (File f : files)
			{
				// The prefix test matches candy_database.sql itself and any file whose name starts
				// with it, such as candy_database.sql-journal. Leftover journal files would
				// otherwise be applied to a database copied in later.
				if (f.getName().startsWith(DB_NAME)) {
					// also removes the journal and other side files of the database
					f.delete();
				}
			}

		} catch (SecurityException e) {
			// Files that cannot be deleted are skipped, and a SecurityException ends the loop. In
			// both cases the caller is not told.
			e.printStackTrace();
		}
	}


	/**
	 * Fills placeholders by plain text replacement. Each key in params, such as ":name", is
	 * replaced everywhere it appears in q by its value in single quotes, with any single quote
	 * inside the value doubled. With q "SELECT * FROM extra WHERE the_key = :name" and ":name"
	 * mapped to O'Hara, the result ends in = 'O''Hara'. The keys are handled in the map's
	 * iteration order. So if one key is a prefix of another, such as ":id" and ":id2", or if a
	 * value contains another key's text, the result depends on that order.
	 */
	static String prepareQuery(String q, Map<String, String> params)
	{
		// A null map means the query has no placeholders and is returned unchanged.
		if (params == null)  return q;
		for( String key : params.keySet() )
		{
			try
			{
				// A null value throws here, and the catch skips it, so that key's placeholder
				// stays in the SQL text as written.
				q = q.replace( key, "'" + params.get(key).replace("'","''") + "'");
			} catch ( Exception x ) {}
		}
		return q;
	}

	/**
	 * Closes a cursor that the caller owns. A null cursor, one that is already closed, or an error
	 * while closing is ignored, so the call can be repeated from cleanup code.
	 */
	public static void clearCursor( Cursor r)
	{
		try
		{
			if (r == null)   return;
			if (r.isClosed()) return;
			r.close();
		} catch (Exception x) {}
	}


	/**
	 * Leaves mDb set to the helper's writable database. Getting that database is what makes
	 * DbHelper run onCreate on a fresh install or onUpgrade when the stored version is below
	 * DB_VERSION.
	 */
	public void open()
	{
		String path = DB_PATHANDName();

		// The direct open fails while the file does not exist yet, for example on first launch.
		// The exception is printed and ignored, and the helper call below still creates the file.
		if (mDb == null)
		{
			try {
				mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// If the helper cannot open or migrate the database, the exception from this call reaches
		// the caller, and mDb may be left holding the directly opened handle.
		mDb = mDbHelper.getWritableDatabase();
	}

	/**
	 * Replaces the database with the asset copy through openForDemo and uses that handle, which
	 * skips the helper's version check and migration. When the app is in demo mode, it also clears
	 * the stored username, password and token, so no real account data is used with the demo data.
	 */
	public void copyDemo() {
		mDb = mDbHelper.openForDemo();
		if( CandyApplication.isDemo(CandyApplication.getAppContext())) {
			try {
				CandyDataManager.setUsername("", CandyApplication.getAppContext());
				CandyDataManager.setUserpassword("", CandyApplication.getAppContext());
				// The token is stored as empty strings with the current time as its date.
				CandyDataManager.storeTokenData("", "", new Date() , CandyApplication.getAppContext());
			}
			catch ( Exception x ) {
				x.printStackTrace();
			}
		}
	}

	/**
	 * In demo mode, runIfDemo is given a closure that closes the handle through the helper, and a
	 * true result skips the normal close below. Both paths close the same mDb field but do not set
	 * it to null, so later query calls on this instance use a closed handle instead of skipping.
	 */
	public void close()
	{
		if( CandyApplication.runIfDemo(
				new Runnable() {
					@Override
					public void run() {
						mDbHelper.closeForDemo();
					}
				}, mContext))
			return;

		if (mDb != null) mDb.close();

	}



	/**
	 * Runs one SQL statement with execSQL, after filling placeholders with prepareQuery, and
	 * returns nothing. Row counts and generated keys are not available to the caller. It silently
	 * does nothing when the database has not been opened.
	 */
	public void executeUpdate(String query2, Map<String, String> params )
	{
		if (mDb == null) return;
		String query = prepareQuery(query2, params);
		mDb.execSQL(query);

	}

	/**
	 * Same steps as executeUpdate. The inserted row's id is not returned, so a caller that needs
	 * it must query it afterwards.
	 */
	public void executeInsert(String query2, Map<String, String> params )
	{
		if (mDb == null) return;
		String query = prepareQuery(query2, params);
		mDb.execSQL(query);
	}



	/**
	 * Returns null when the database has not been opened, so callers must handle null as well as
	 * an empty cursor. The caller owns the returned cursor and should release it, for example with
	 * clearCursor.
	 */
	public Cursor executeSelect( String query2, Map<String, String> params )
	{
		if (mDb==null) return null;
		String query = prepareQuery(query2, params);
		// Placeholders were already filled in as text, so no selection arguments are passed.
		Cursor res = mDb.rawQuery( query, null );
		return res;
	}




	/**
	 * Opens, creates and migrates the database file named by DB_NAME at DB_VERSION. Because it is
	 * an inner class, it reads and writes the outer instance's mContext and mDb directly.
	 */
	public class DbHelper extends SQLiteOpenHelper
	{

		public DbHelper(Context context, String name, int version) {
			// The null factory makes SQLite return its default cursor type.
			super(context, name, null, version);

		}

		/**
		 * Runs any SQL text and always returns a list of two cursors. Index 0 holds the result
		 * cursor, already moved to its first row, only when the query returned at least one row,
		 * and null otherwise. Index 1 holds a one-column status cursor whose single row is
		 * "Success" or the exception message. For example, a SELECT from a missing table gives
		 * [null, cursor with the error text], and a SELECT with no matching rows gives [null,
		 * cursor with "Success"].
		 */
		public ArrayList<Cursor> getData(String Query){
			//get writable database
			SQLiteDatabase sqlDB = this.getWritableDatabase();
			// The status cursor's single column is named exactly "mesage", and readers of index 1
			// must use that spelling.
			String[] columns = new String[] { "mesage" };
			//an array list of cursor to save two cursors one has results from the query
			//other cursor stores error message if any errors are triggered
			ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
			MatrixCursor Cursor2= new MatrixCursor(columns);
			// Both slots are filled with null first so that set(0, ...) and set(1, ...) work on
			// the two-element list in any order.
			alc.add(null);
			alc.add(null);


			try{
				String maxQuery = Query ;
				//execute the query results will be save in Cursor c
				Cursor c = sqlDB.rawQuery(maxQuery, null);


				//add value to cursor2
				Cursor2.addRow(new Object[] { "Success" });

				alc.set(1,Cursor2);
				// getCount() is what makes the query actually run, so an error in the SQL can
				// surface here as well as in rawQuery. Either way it lands in the catch blocks
				// below.
				if (null != c && c.getCount() > 0) {

					alc.set(0,c);
					c.moveToFirst();

					return alc ;
				}
				return alc;
			}
			catch(SQLException sqlEx){
				Object[] objects = new Object[1];
				// Log.d rejects a null message, so an SQLException without a message would throw
				// from here instead of returning the list.
				Log.d("printing exception", sqlEx.getMessage());
				// Prefixing with "" turns a null message into the text "null", because addRow
				// still needs an object for the one column.
				objects[0] = ""+sqlEx.getMessage();
				Cursor2.addRow(objects);
				alc.set(1,Cursor2);
				return alc;
			}
			catch(Exception ex){

				Object[] objects = new Object[1];
				// The same null-message rule as in the SQLException branch applies here.
				Log.d("printing exception", ex.getMessage());
				objects[0] = ""+ex.getMessage();
				Cursor2.addRow(objects);
				alc.set(1,Cursor2);
				return alc;
			}





		}

		/**
		 * Runs only on a fresh install and builds the whole schema at the current version
		 * directly. The migration steps in onUpgrade are not run for a new file. Every table here
		 * must match the result of running all onUpgrade steps on an old file, otherwise upgraded
		 * and fresh installs will have different schemas.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			// extra holds key/value pairs. The row for 'database.version' is written at the end of
			// this method.
			String table_extra = "CREATE TABLE extra (serial INTEGER  PRIMARY KEY AUTOINCREMENT, the_key Varchar(20), the_value Varchar(100))";
			db.execSQL( table_extra );

			String table_flash = "CREATE TABLE flash (serial INTEGER  PRIMARY KEY AUTOINCREMENT, the_key Varchar(20), the_value Varchar(100))";
			db.execSQL( table_flash );

			// configured_appliances includes every column added later by onUpgrade (encripted_key,
			// connectivity, plus_one_promo, load_capacity, lwa_access_token,
			// appliance_attributes), so a fresh install needs none of those steps.
			String table_info = "CREATE TABLE configured_appliances (serial INTEGER  PRIMARY KEY AUTOINCREMENT DEFAULT 0,"
					+ "id Varchar(50) DEFAULT NULL,"
					+ "mac Varchar(50) DEFAULT NULL,"
					+ "type Varchar(20) DEFAULT NULL,"
					+ "sixteendigit_code Varchar(16),"
					+ "purchase_date Varchar(10) DEFAULT NULL, "
					+ "model Varchar(50) DEFAULT NULL, "
					+ "ip Varchar(16) DEFAULT NULL, "
					+ "ready Varchar(1) DEFAULT '0', "
					+ "last_program integer, "
					+ "last_program_parameters TEXT, "
					+ "ssid varchar(255), "
					+ "ssid_password varchar(255), "
					+ "encryption_key char(16), "
					+ "security integer , "
					+ "interface_type varchar(10), "
					+ "encripted_key varchar(255), "
					+ "connectivity Varchar(50) DEFAULT NULL, "
					+ "plus_one_promo Varchar(50) DEFAULT NULL, "
					+ "lwa_access_token TEXT DEFAULT NULL, "
					+ "appliance_attributes TEXT DEFAULT \"\", "
					+ "load_capacity Varchar(50) DEFAULT \"8.0\""
					+ ");";
					db.execSQL( table_info );


					String table_programs= "CREATE TABLE programs (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "position integer,"
							+ "icon Varchar(255),"
							+ "description TEXT,"
							+ "name Varchar(255) DEFAULT NULL, "
							+ "lastStartedAt Varchar(50) DEFAULT NULL, "
							+ "lastStartedParams Varchar(255) DEFAULT NULL, "
							+ "created_at Varchar(255) DEFAULT NULL, "
							+ "updated_at Varchar(255) DEFAULT NULL, "
							+ " program_id Varchar(255) DEFAULT NULL);";

					db.execSQL( table_programs );


					String table_parameters = "CREATE TABLE parameters (serial INTEGER PRIMARY KEY AUTOINCREMENT, "
							+ "validation Varchar(10) DEFAULT NULL,"
							+ "name Varchar(30)  DEFAULT NULL,"
							+ "datatype Varchar(30) DEFAULT NULL"
							+ ");";
					db.execSQL( table_parameters );

					// Tables that link records, such as this one and parameters_for_programs, hold
					// plain integer or text columns for the serials they refer to. No foreign keys
					// are declared, so the schema itself does not enforce the links.
					String table_prog_applicances = "CREATE TABLE programs_for_appliances (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "serial_program integer DEFAULT NULL,"
							+ "id_appliance Varchar(50),"
							+ "program_order integer);";

					db.execSQL(table_prog_applicances);

					String table_parameters_programs = "CREATE TABLE parameters_for_programs (serial INTEGER  PRIMARY KEY AUTOINCREMENT, "
							+ "serial_program integer DEFAULT NULL,"
							+ "serial_parameter integer DEFAULT NULL,"
							+ "parameter_order integer DEFAULT NULL"
							+ ");";

					db.execSQL(table_parameters_programs);

					String table_oven_favourites = "CREATE TABLE oven_favourites (serial integer  Primary Key Autoincrement,name Varchar(255), createdAt Varchar(14))";
					db.execSQL(table_oven_favourites);

					String table_oven_favourites_steps = "CREATE TABLE oven_favourites_steps (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "favourite_id integer,"
							+ "program_name Varchar(255) DEFAULT NULL, "
							+ "program_json TEXT , "
							+ "time Varchar(255)  DEFAULT NULL, "
							+ "temp Varchar(255)  DEFAULT NULL, "
							+ "step_order integer  "
							+ ")";

					db.execSQL(table_oven_favourites_steps);


					String table_favourites = "CREATE TABLE appliances_favs (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "program_serial integer,"
							+ "appliance_type integer,"
							+ "program_name integer,"
							+ "addedat Varchar(14) DEFAULT NULL, "
							+ "program_parameters TEXT, "
							+ "appliance_id  Varchar(50), "
							+ "program_position integer);";

					db.execSQL(table_favourites);

					String table_error_codes="CREATE TABLE error_code ("
							+ "serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "app Boolean DEFAULT NULL,"
							+ "solvable_by_user Varchar(10) DEFAULT NULL,"
							+ "error_code_ex Varchar(20) DEFAULT NULL,"
							+ "id_issue integer,"
							+ "error_code Varchar(10),"
							+ "product_range Varchar(20),"
							+ "technical_description TEXT,"
							+ "id Varchar(50) DEFAULT NULL,"
							+ "error_type Varchar(10),"
							+ "appliance_type Varchar(20) DEFAULT NULL,"
							+ "recom_testing_to_cat TEXT DEFAULT NULL,"
							+ "created_at Date  DEFAULT NULL,"
							+ "language Varchar(2),"
							+ "claim TEXT,"
							+ "possible_cause TEXT, "
							+ "fullclaim TEXT);";

					db.execSQL(table_error_codes);

					String table_error_suggestion = "CREATE TABLE error_suggestion ("
							+ "serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "image Varchar(255),"
							+ "suggestion_level integer,"
							+ "suggestion_text TEXT DEFAULT NULL"
							+ ");" ;

					db.execSQL(table_error_suggestion);

					String table_error_suggestion_error = "CREATE TABLE error_code_suggestion ("
							+ "serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "serial_code integer,"
							+ "serial_suggestion integer"
							+ ");";

					db.execSQL(table_error_suggestion_error);

					String table_storable_programs = "CREATE TABLE storable_programs ("
							+ "serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "appliance_id Varchar(50) DEFAULT NULL,"
							+ "area Varchar(100) DEFAULT NULL,"
							+ "program_id integer,"
							+ "name Varchar(100) DEFAULT NULL,"
							+ "description Varchar(255) DEFAULT NULL,"
							+ "icon Varchar(100) DEFAULT NULL,"
							+ "chartpage integer,"
							+ "subcycle integer,"
							+ "maxtemp integer,"
							+ "defaulttemp integer,"
							+ "defaultsoil integer,"
							+ "defaultspeed integer,"
							+ "maxspeed integer,"
							+ "avopt1 Varchar(10) DEFAULT NULL, "
							+ "avopt2 Varchar(10) DEFAULT NULL, "
							+ "avopt3 Varchar(10) DEFAULT NULL, "
							+ "charge1 Varchar(10) DEFAULT NULL, "
							+ "charge2 Varchar(10) DEFAULT NULL, "
							+ "charge3 Varchar(10) DEFAULT NULL,"
							+ "created_at Varchar(50),"
							+ "updated_at Varchar(50),"
							+ " selected integer, "
							+ " program_type Varchar (10), "
							+ " app_type varchar(50)"
							+ ");";
					db.execSQL(table_storable_programs);

					String table_nfc_modes = "CREATE TABLE nfc_my_fat_programs (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "name Varchar(50),"
							+ "timeOfSoak integer, "
							+ "timeOfWash integer,"
							+ "timeOfRinse integer,"
							+ "timeOfSpin integer);";

					db.execSQL(table_nfc_modes);

				String table_fat_fridge_storable_programs = "CREATE TABLE storable_fat_programs ("
						+ "  serial INTEGER  PRIMARY KEY AUTOINCREMENT, "
						+ "appliance_id Varchar(50) DEFAULT NULL, "
						+ "area Varchar(100) DEFAULT NULL, "
						+ "program_id integer, "
						+ "name Varchar(100) DEFAULT NULL, "
						+ "description Varchar(255) DEFAULT NULL, "
						+ "icon Varchar(100) DEFAULT NULL, "
						+ "option_flag_2 INTEGER, "
						+ "option_flag_1 INTEGER, "
						+ "ozone INTEGER, "
						+ "auto_add INTEGER, "
						+ "water_level_offset INTEGER, "
						+ "water_level_range INTEGER, "
						+ "water_level INTEGER, "
						+ "delay_before_intermittent_spin INTEGER, "
						+ "flooding_rinse INTEGER, "
						+ "final_spin_pause INTEGER, "
						+ "final_inertia_spin INTEGER, "
						+ "final_continuous_spin INTEGER, "
						+ "final_intermittent_spin INTEGER, "
						+ "rinse_number INTEGER, "
						+ "rinse_time INTEGER, "
						+ "intermediate_spin_pause INTEGER, "
						+ "intermediate_inertia_spin INTEGER, "
						+ "intermediate_continuous_spin INTEGER, "
						+ "intermediate_intermittent_spin INTEGER, "
						+ "main_wash_time INTEGER, "
						+ "soak_time INTEGER, "
						+ "water_flow INTEGER, "
						+ "created_at Varchar(50), "
						+ "updated_at Varchar(50),  "
						+ "selected integer);";
				db.execSQL(table_fat_fridge_storable_programs);

					String table_nfc_myprograms = "CREATE TABLE nfc_myprograms (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "name Varchar(50),"
							+ "selector integer, "
							+ "temperature Varchar(50),"
							+ "spin Varchar(50),"
							+ "soil Varchar(50));";

					db.execSQL(table_nfc_myprograms);

					String table_extra_nfc= "CREATE TABLE extra_nfc (serial INTEGER  PRIMARY KEY AUTOINCREMENT, the_key Varchar(20), the_value Varchar(255))";
					db.execSQL( table_extra_nfc );


					// The mw_* tables declare no primary key, so rows are told apart only by their
					// own id columns or by SQLite's hidden rowid.
					String table_mw_recipe= "CREATE TABLE mw_recipe ( "
							+ "recipe_id Varchar(50), "
							+ "recipe_id_string Varchar(100), "
							+ "recipe_title Varchar(255), "
							+ "recipe_category Varchar(255), "
							+ "recipe_tags TEXT, "
							+ "recipe_quantity Varchar(50), "
							+ "recipe_minutes Varchar(50), "
							+ "recipe_cooking Varchar(50), "
							+ "recipe_ingredients TEXT, "
							+ "recipe_position INTEGER, "
							+ "recipe_locale Varchar(10) );";
					db.execSQL( table_mw_recipe );

					String table_mw_recipe_step= "CREATE TABLE mw_recipe_step ( "
							+ "step_recipe_id Varchar(50), "
							+ "step_id Varchar(50), "
							+ "step_description TEXT, "
							+ "step_position INTEGER, "
							+ "step_watt Varchar(50), "
							+ "step_minutes Varchar(50) );";
					db.execSQL(table_mw_recipe_step);

					String table_mw_cooking = "CREATE TABLE mw_cooking ("
							+ "cooking_id_string Varchar(50), "
							+ "cooking_id Varchar(50), "
							+ "cooking_title  Varchar(255), "
							+ "cooking_description TEXT, "
							+ "cooking_watt  Varchar(50), "
							+ "cooking_minutes  Varchar(50), "
							+ "cooking_extra_info  TEXT, "
							+ "cooking_locale  Varchar(10), "
							+ "cooking_position INTEGER, "
							+ "recipe_keys TEXT);";
					db.execSQL( table_mw_cooking );

					String table_mw_oob= "CREATE TABLE mw_oob ( "
							+ "oob_id_string Varchar(50), "
							+ " oob_id Varchar(50), "
							+ " oob_title Varchar(255), "
							+ " oob_description TEXT, "
							+ " oob_locale Varchar(10), "
							+ " oob_position Integer);";
					db.execSQL(table_mw_oob);

					String table_mw_tip= "CREATE TABLE mw_tip ( "
							+ "tip_id_string Varchar (50), "
							+ "tip_id Varchar (50), "
							+ "tip_title Varchar (255), "
							+ "tip_description TEXT, "
							+ "tip_locale Varchar (10), "
							+ "tip_position INTEGER );";
					db.execSQL(table_mw_tip);

					String table_nfc_mywdprograms = "CREATE TABLE nfc_mywdprograms (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "name Varchar(50),"
							+ "selector integer, "
							+ "temperature Varchar(50),"
							+ "spin Varchar(50),"
							+ "soil Varchar(50), "
							+ "dryselector integer);";

					db.execSQL(table_nfc_mywdprograms);


					String table_nfc_mytdprograms = "CREATE TABLE nfc_mytdprograms (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "name Varchar(50),"
							+ "selector integer, "
							+ "dryoptions varchar(100));";

					db.execSQL(table_nfc_mytdprograms);

					String table_nfc_fake_programs = "CREATE TABLE nfc_fakeprograms (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "name Varchar(50), "
							+ "cat  Varchar(100), "
							+ "appType varchar(50));";

					db.execSQL(table_nfc_fake_programs);

					// The statement is built by appending pieces, so each piece must keep its
					// trailing comma and the last one must close the parenthesis. A missing comma
					// makes execSQL throw and stops onCreate.
					String table_dt_custom_programs = "CREATE TABLE dt_custom_program ";
					table_dt_custom_programs += "(dt_custom_program_id INTEGER  PRIMARY KEY AUTOINCREMENT, ";
					table_dt_custom_programs += " dt_custom_appliance_type Varchar(255), ";
					table_dt_custom_programs += " dt_custom_appliance_uid Varchar(255), ";
					table_dt_custom_programs += " dt_custom_program_name  Varchar(255), ";
					table_dt_custom_programs += " dt_custom_program_selector INTEGER, ";
					table_dt_custom_programs += " dt_custom_program_temperature  Varchar(255), ";
					table_dt_custom_programs += " dt_custom_program_spin Varchar(255), ";
					table_dt_custom_programs += " dt_custom_program_soil INTEGER, ";
					table_dt_custom_programs += " dt_custom_program_options Varchar(255),";
					table_dt_custom_programs += " dt_custom_program_position INTEGER,";
					table_dt_custom_programs += " dt_custom_program_recipeid VARCHAR(255),";

					table_dt_custom_programs += " dt_custom_program_steam INTEGER,";
					table_dt_custom_programs += " dt_custom_program_dry INTEGER);";

					db.execSQL(table_dt_custom_programs);


					String table_dt_downloaded_programs = "CREATE TABLE dt_down_prog (";
					table_dt_downloaded_programs += "dt_down_prog_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
					table_dt_downloaded_programs += "dt_down_prog_uid Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_name Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_description Varchar(255),  ";
					table_dt_downloaded_programs += "dt_down_prog_area Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_position Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_parent Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_temperature Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_soil_level Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_spin_speed Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_steam Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_dry Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_options Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_interface_type Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_created_at Varchar(255), ";
					table_dt_downloaded_programs += "dt_down_prog_appl_type Varchar(255) ";
					table_dt_downloaded_programs += ")  ";
					db.execSQL(table_dt_downloaded_programs);



					String table_dt_last_run_program = "CREATE TABLE dt_last_run_program (";
					table_dt_last_run_program += "dt_last_run_program_id INTEGER  PRIMARY KEY AUTOINCREMENT, ";
					table_dt_last_run_program += " dt_last_run_program_appliance_uid Varchar(255), ";
					table_dt_last_run_program += " dt_last_run_program_appliance_type Varchar(255), ";
					table_dt_last_run_program += " dt_last_run_program_command  Varchar(255) ";
					table_dt_last_run_program += ");";
					db.execSQL(table_dt_last_run_program);


					String table_nfc_dw_storable_prog = "CREATE TABLE nfc_dw_storable_prog (";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_id INTEGER PRIMARY KEY AUTOINCREMENT,";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_uid Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_name Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_description Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_area Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_icon Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_cyclename Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_tab Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_eco Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_xd Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_hl Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_opendoor Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_duration Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_delta Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_temp Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_appliance_id Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_app_type Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_created_at Varchar(255),";
					table_nfc_dw_storable_prog += " nfc_dw_storable_prog_updated_at Varchar(255),";
					table_nfc_dw_storable_prog += " selected integer);";

					db.execSQL(table_nfc_dw_storable_prog);


					String table_mw_accessory= "CREATE TABLE mw_accessories ( "
							+ "acc_id_string Varchar (50), "
							+ "acc_id Varchar (50), "
							+ "acc_title Varchar (255), "
							+ "acc_description TEXT, "
							+ "acc_locale Varchar (10), "
							+ "acc_position INTEGER, "
							+ "acc_brand INTEGER );";
					db.execSQL(table_mw_accessory);

					String table_rf_inventory = "CREATE TABLE rf_inventory (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT, exp_date TEXT, container INTEGER);";
					db.execSQL(table_rf_inventory);

					String table_storable_programs_extended = "CREATE TABLE storable_programs_extended (" +
							"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
							"position INTEGER, " +
							"id text, " +
							"created_at  text, " +
							"appliance_id text, " +
							"appliance_type text, " +
							"selected integer, " +
							"data text);";
					db.execSQL(table_storable_programs_extended);

					String table_nfc_custom_programs_extended = "CREATE TABLE nfc_custom_program_extended (" +
							"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
							"position INTEGER, " +
							"appliance_id text, " +
							"appliance_type text, " +
							"name text, " +
							"data text);";
					db.execSQL(table_nfc_custom_programs_extended);

					String stats_upload_jobs = "CREATE TABLE stats_upload_jobs (" +
							"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
							"uid text, " +
							"timestamp text, " +
							"counters text, " +
							"started_at timestamp" +
							");";
					db.execSQL(stats_upload_jobs);

					String table_favourites2 = "CREATE TABLE appliances_most_used (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "program_serial integer,"
							+ "appliance_type integer,"
							+ "program_name integer,"
							+ "addedat Varchar(14) DEFAULT NULL, "
							+ "program_parameters TEXT, "
							+ "appliance_id  Varchar(50), "
							+ "program_position integer, "
							+ "count integer DEFAULT 0);";
					db.execSQL(table_favourites2);
					String table_preferences = "CREATE TABLE preferences (" +
							"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
							"appliance_uid Varchar(255), " +
							"key Varchar(255), " +
							"value TEXT )";
					db.execSQL( table_preferences );

					// Same table that onUpgrade step 19 creates, so upgraded and fresh databases
					// have the same shopping list table.
					db.execSQL("CREATE TABLE fridge_shopping_list (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT, done INTEGER DEFAULT 0);");

					// set initial version
					db.execSQL("INSERT INTO extra (the_key, the_value) VALUES  ( 'database.version' ,  '"+ Utility.getVersion(mContext) +"' )" );
					//table demo
					db.execSQL("CREATE TABLE demo (is_demo INTEGER DEFAULT 1);");


		}


		/**
		 * Every step applies when oldVersion is below its number, so the steps add up in order.
		 * For example, a file at version 19 runs steps 20 to 23: it adds load_capacity and
		 * lwa_access_token, creates demo and adds appliance_attributes, while a file at version 5
		 * runs every step from 6 to 23. Steps wrapped in try/catch or run through executeQuery
		 * carry on past an error, for example when the table or column already exists. A step that
		 * calls db.execSQL directly throws on error, and the upgrade stops there.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			if (oldVersion < 2) {
				db.execSQL("ALTER TABLE programs ADD COLUMN lastStartedAt Varchar(50) DEFAULT NULL;");
				db.execSQL("ALTER TABLE programs ADD COLUMN lastStartedParams Varchar(255) DEFAULT NULL;");

			}
			// On a version 1 file this step and step 2 both run, because each condition is checked
			// on its own rather than as else-if.
			if (oldVersion < 3) {

				db.execSQL("ALTER TABLE configured_appliances ADD COLUMN encripted_key Varchar(255) DEFAULT NULL;");

			}


			if (oldVersion < 4) {
				db.execSQL("ALTER TABLE programs ADD COLUMN created_at Varchar(255) DEFAULT NULL;");
				db.execSQL("ALTER TABLE programs ADD COLUMN updated_at Varchar(255) DEFAULT NULL;");
				db.execSQL("ALTER TABLE programs ADD COLUMN program_id Varchar(255) DEFAULT NULL;");
			}

			if (oldVersion < 5) {
				db.execSQL("ALTER TABLE appliances_favs ADD COLUMN program_position integer;");

			}

			// The storable_programs table created here already has program_type and app_type. As a
			// result, the ALTER statements in steps 9 and 10 fail on files upgraded through this
			// step, and their catch blocks absorb the failure.
			if (oldVersion < 6) {

				db.execSQL("ALTER TABLE configured_appliances ADD COLUMN connectivity Varchar(50) DEFAULT NULL;");

				String table_storable_programs = "CREATE TABLE storable_programs ("
						+ "serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
						+ "appliance_id Varchar(50) DEFAULT NULL,"
						+ "area Varchar(100) DEFAULT NULL,"
						+ "program_id integer,"
						+ "name Varchar(100) DEFAULT NULL,"
						+ "description Varchar(255) DEFAULT NULL,"
						+ "icon Varchar(100) DEFAULT NULL,"
						+ "chartpage integer,"
						+ "subcycle integer,"
						+ "maxtemp integer,"
						+ "defaulttemp integer,"
						+ "defaultsoil integer,"
						+ "defaultspeed integer,"
						+ "maxspeed integer,"
						+ "avopt1 Varchar(10) DEFAULT NULL, "
						+ "avopt2 Varchar(10) DEFAULT NULL, "
						+ "avopt3 Varchar(10) DEFAULT NULL, "
						+ "charge1 Varchar(10) DEFAULT NULL, "
						+ "charge2 Varchar(10) DEFAULT NULL, "
						+ "charge3 Varchar(10) DEFAULT NULL,"
						+ "created_at Varchar(50),"
						+ "updated_at Varchar(50),"
						+ " selected integer, "
						+ " program_type Varchar (10), "
						+ " app_type varchar(50)"
						+ ");";
				db.execSQL(table_storable_programs);

				String table_nfc_myprograms = "CREATE TABLE nfc_myprograms (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
						+ "name Varchar(50),"
						+ "selector integer, "
						+ "temperature Varchar(50),"
						+ "spin Varchar(50),"
						+ "soil Varchar(50));";

				db.execSQL(table_nfc_myprograms);

				String table_extra_nfc= "CREATE TABLE extra_nfc (serial INTEGER  PRIMARY KEY AUTOINCREMENT, the_key Varchar(20), the_value Varchar(255))";
				db.execSQL( table_extra_nfc );
			}

			// The catch lets this step pass on a file whose appliance table already has the
			// column.
			if (oldVersion < 7) {
				try {
					db.execSQL("ALTER TABLE configured_appliances ADD COLUMN plus_one_promo Varchar(50) DEFAULT NULL;");
				} catch(Exception x) { }
			}

			if (oldVersion < 8) {
				String table_mw_recipe= "CREATE TABLE mw_recipe ( "
						+ "recipe_id Varchar(50), "
						+ "recipe_id_string Varchar(100), "
						+ "recipe_title Varchar(255), "
						+ "recipe_category Varchar(255), "
						+ "recipe_tags TEXT, "
						+ "recipe_quantity Varchar(50), "
						+ "recipe_minutes Varchar(50), "
						+ "recipe_cooking Varchar(50), "
						+ "recipe_ingredients TEXT, "
						+ "recipe_position INTEGER, "
						+ "recipe_locale Varchar(10) );";
				db.execSQL( table_mw_recipe );

				String table_mw_recipe_step= "CREATE TABLE mw_recipe_step ( "
						+ "step_recipe_id Varchar(50), "
						+ "step_id Varchar(50), "
						+ "step_description TEXT, "
						+ "step_position INTEGER, "
						+ "step_watt Varchar(50), "
						+ "step_minutes Varchar(50) );";
				db.execSQL(table_mw_recipe_step);

				String table_mw_cooking = "CREATE TABLE mw_cooking ("
						+ "cooking_id_string Varchar(50), "
						+ "cooking_id Varchar(50), "
						+ "cooking_title  Varchar(255), "
						+ "cooking_description TEXT, "
						+ "cooking_watt  Varchar(50), "
						+ "cooking_minutes  Varchar(50), "
						+ "cooking_extra_info  TEXT, "
						+ "cooking_locale  Varchar(10), "
						+ "cooking_position INTEGER, "
						+ "recipe_keys TEXT);";
				db.execSQL( table_mw_cooking );

				String table_mw_oob= "CREATE TABLE mw_oob ( "
						+ "oob_id_string Varchar(50), "
						+ " oob_id Varchar(50), "
						+ " oob_title Varchar(255), "
						+ " oob_description TEXT, "
						+ " oob_locale Varchar(10), "
						+ " oob_position Integer);";
				db.execSQL(table_mw_oob);

				String table_mw_tip= "CREATE TABLE mw_tip ( "
						+ "tip_id_string Varchar (50), "
						+ "tip_id Varchar (50), "
						+ "tip_title Varchar (255), "
						+ "tip_description TEXT, "
						+ "tip_locale Varchar (10), "
						+ "tip_position INTEGER );";
				db.execSQL(table_mw_tip);

				String table_nfc_modes = "CREATE TABLE nfc_my_fat_programs (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
						+ "name Varchar(50),"
						+ "timeOfSoak integer, "
						+ "timeOfWash integer,"
						+ "timeOfRinse integer,"
						+ "timeOfSpin integer);";

				// executeQuery ignores errors, so if nfc_my_fat_programs already exists the step
				// still completes. The CREATE statements above in this step run through db.execSQL
				// and would throw instead.
				executeQuery(db, table_nfc_modes);
			}

			if (oldVersion < 9) {
				String table_nfc_myprograms = "CREATE TABLE nfc_mywdprograms (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
						+ "name Varchar(50),"
						+ "selector integer, "
						+ "temperature Varchar(50),"
						+ "spin Varchar(50),"
						+ "soil Varchar(50), "
						+ "dryselector integer);";

				db.execSQL(table_nfc_myprograms);

				try {
					// Fails harmlessly when step 6 created storable_programs with this column
					// already.
					db.execSQL("ALTER TABLE storable_programs ADD COLUMN program_type Varchar (10) DEFAULT NULL;");
				} catch(Exception x) { }


				// fat fridge storable programs table
				String new_table_fat_fridge_storable_programs = "CREATE TABLE storable_fat_programs (" +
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

				// Same column list as storable_fat_programs in onCreate. A change to one of them
				// must be copied to the other.
				executeQuery(db, new_table_fat_fridge_storable_programs);
			}

			if (oldVersion < 10) {

				try {
					String table_dishwasher = "CREATE TABLE nfc_mytdprograms (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
							+ "name Varchar(50),"
							+ "selector integer, "
							+ "dryoptions varchar(100));";

					db.execSQL(table_dishwasher);
				} catch(Exception x) { }

				try {
					// Fails harmlessly when step 6 created storable_programs with this column
					// already.
					db.execSQL("ALTER TABLE storable_programs ADD COLUMN app_type Varchar (50) DEFAULT NULL;");
				} catch(Exception x) { }
			}

			if (oldVersion < 11) {
				String table_nfc_dw_storable_prog = "CREATE TABLE nfc_dw_storable_prog (";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_id INTEGER PRIMARY KEY AUTOINCREMENT,";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_uid Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_name Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_description Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_area Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_icon Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_cyclename Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_tab Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_eco Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_xd Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_hl Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_opendoor Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_duration Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_delta Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_temp Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_appliance_id Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_app_type Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_created_at Varchar(255),";
				table_nfc_dw_storable_prog += " nfc_dw_storable_prog_updated_at Varchar(255),";
				table_nfc_dw_storable_prog += " selected integer);";
				executeQuery(db, table_nfc_dw_storable_prog);

				// store custom dishwasher programs
				String table_dt_custom_programs = "CREATE TABLE dt_custom_program ";
				table_dt_custom_programs += "(dt_custom_program_id INTEGER  PRIMARY KEY AUTOINCREMENT, ";
				table_dt_custom_programs += " dt_custom_appliance_type Varchar(255), ";
				table_dt_custom_programs += " dt_custom_appliance_uid Varchar(255), ";
				table_dt_custom_programs += " dt_custom_program_name  Varchar(255), ";
				table_dt_custom_programs += " dt_custom_program_selector INTEGER, ";
				table_dt_custom_programs += " dt_custom_program_temperature  Varchar(255), ";
				table_dt_custom_programs += " dt_custom_program_spin Varchar(255), ";
				table_dt_custom_programs += " dt_custom_program_soil INTEGER, ";
				table_dt_custom_programs += " dt_custom_program_options Varchar(255),";
				table_dt_custom_programs += " dt_custom_program_position INTEGER,";
				table_dt_custom_programs += " dt_custom_program_recipeid VARCHAR(255),";

				table_dt_custom_programs += " dt_custom_program_steam INTEGER,";
				table_dt_custom_programs += " dt_custom_program_dry INTEGER);";

				executeQuery(db, table_dt_custom_programs);

				// store downloaded dishwasher programs
				String table_dt_downloaded_programs = "CREATE TABLE dt_down_prog (";
				table_dt_downloaded_programs += "dt_down_prog_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
				table_dt_downloaded_programs += "dt_down_prog_uid Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_name Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_description Varchar(255),  ";
				table_dt_downloaded_programs += "dt_down_prog_area Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_position Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_parent Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_temperature Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_soil_level Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_spin_speed Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_steam Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_dry Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_options Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_interface_type Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_created_at Varchar(255), ";
				table_dt_downloaded_programs += "dt_down_prog_appl_type Varchar(255) ";
				table_dt_downloaded_programs += ")  ";
				executeQuery(db, table_dt_downloaded_programs);

				String table_dt_last_run_program = "CREATE TABLE dt_last_run_program (";
				table_dt_last_run_program += "dt_last_run_program_id INTEGER  PRIMARY KEY AUTOINCREMENT, ";
				table_dt_last_run_program += " dt_last_run_program_appliance_uid Varchar(255), ";
				table_dt_last_run_program += " dt_last_run_program_appliance_type Varchar(255), ";
				table_dt_last_run_program += " dt_last_run_program_command  Varchar(255) ";
				table_dt_last_run_program += ");";
				executeQuery(db, table_dt_last_run_program);

			}

			if (oldVersion < 12) {
				String table_mw_accessory= "CREATE TABLE mw_accessories ( "
						+ "acc_id_string Varchar (50), "
						+ "acc_id Varchar (50), "
						+ "acc_title Varchar (255), "
						+ "acc_description TEXT, "
						+ "acc_locale Varchar (10), "
						+ "acc_position INTEGER, "
						+ "acc_brand INTEGER );";

				executeQuery(db, table_mw_accessory);
			}

			if (oldVersion < 13) {
				try {
					String table_rf_inventory = "CREATE TABLE rf_inventory (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT, exp_date TEXT, container INTEGER);";
					db.execSQL(table_rf_inventory);
				} catch (Exception x) {

				}
			}

			if (oldVersion < 14) {
				String table_storable_programs_extended = "CREATE TABLE storable_programs_extended (" +
						"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
						"position INTEGER, " +
						"id text, " +
						"created_at  text, " +
						"appliance_id text, " +
						"appliance_type text, " +
						"selected integer, " +
						"data text);";
				executeQuery(db, table_storable_programs_extended);

				String table_nfc_custom_programs_extended = "CREATE TABLE nfc_custom_program_extended (" +
						"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
						"position INTEGER, " +
						"appliance_id text, " +
						"appliance_type text, " +
						"name text, " +
						"data text);";
				executeQuery(db, table_nfc_custom_programs_extended);
			}
			if (oldVersion < 15) {
				String stats_upload_jobs = "CREATE TABLE stats_upload_jobs (" +
						"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
						"uid text, " +
						"timestamp text, " +
						"counters text, " +
						"started_at timestamp" +
						");";
				executeQuery(db, stats_upload_jobs);
			}
			if (oldVersion < 16 ) {
				String table_favourites2 = "CREATE TABLE appliances_most_used (serial INTEGER  PRIMARY KEY AUTOINCREMENT,"
						+ "program_serial integer,"
						+ "appliance_type integer,"
						+ "program_name integer,"
						+ "addedat Varchar(14) DEFAULT NULL, "
						+ "program_parameters TEXT, "
						+ "appliance_id  Varchar(50), "
						+ "program_position integer, "
						+ "count integer DEFAULT 0);";
				executeQuery(db, table_favourites2);
			}
			if (oldVersion < 17) {
				String table_preferences = "CREATE TABLE preferences (" +
						"serial INTEGER  PRIMARY KEY AUTOINCREMENT, " +
						"appliance_uid Varchar(255), " +
						"key Varchar(255), " +
						"value TEXT )";
				executeQuery(db, table_preferences);
			}
			// Drops mw_map only if it is present, so the step works whether or not the file ever
			// had that table.
			if ( oldVersion < 18 ) {
				executeQuery(db, "DROP TABLE IF EXISTS mw_map;");
			}
			if (oldVersion < 19)
			{
				try {
					db.execSQL("CREATE TABLE fridge_shopping_list (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT, done INTEGER DEFAULT 0);");
				} catch(Exception x) {
					x.printStackTrace();
				}
			}
			if (oldVersion < 20 ){
				try {
					// Existing rows take the default "8.0" in the new column, the same default
					// that onCreate declares.
					db.execSQL("ALTER TABLE configured_appliances ADD COLUMN load_capacity Varchar(50) DEFAULT \"8.0\";");
				} catch(Exception x) {
					x.printStackTrace();
				}
			}
			if (oldVersion < 21 ){
				try {
					db.execSQL("ALTER TABLE configured_appliances ADD COLUMN lwa_access_token TEXT DEFAULT NULL;");
				} catch(Exception x) {
					x.printStackTrace();
				}
			}
			if ( oldVersion < 22 ) {
				try {
					db.execSQL("CREATE TABLE demo (is_demo INTEGER DEFAULT 1);");
				} catch(Exception x) {
					x.printStackTrace();
				}
			}
			if ( oldVersion < 23 ) {
				try {
					db.execSQL("ALTER TABLE configured_appliances ADD COLUMN appliance_attributes TEXT DEFAULT \"\";");
				} catch(Exception x) {
					x.printStackTrace();
				}
			}
		}

		/**
		 * Runs one statement and discards any exception, so a failed migration step leaves no
		 * trace and the upgrade continues.
		 */
		private void executeQuery(SQLiteDatabase db,String query)
		{
			try {
				db.execSQL(query);
			} catch(Exception x) {
			}
		}





		/**
		 * Overwrites the database file with the asset copy and opens it read-write directly, so
		 * onCreate and onUpgrade never run on the demo data. The new handle is stored in the outer
		 * mDb, replacing any earlier handle there.
		 */
		protected SQLiteDatabase openForDemo()
		{
			String path = DB_PATHANDName();

			// A copy failure becomes a java.lang.Error from createDataBase. That is not an
			// Exception, so catch (Exception) blocks in callers do not stop it.
			createDataBase();

			mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

			return mDb;
		}

		/**
		 * Closes the handle in the outer mDb. This is the demo branch of DatabaseAccess.close().
		 */
		private void closeForDemo()
		{
			if (mDb != null)
				mDb.close();

		}


		/**
		 * Replaces the database on the device with the copy shipped in the assets.
		 */
		public void createDataBase() {
			// An IOException while copying, for example when the asset is missing, is logged and
			// turned into an Error.
			try
			{
				copyDataBase();
			} catch (IOException e) {
				Log.e(this.getClass().toString(), "Copying error");
				throw new Error("Error copying database!");
			}
		}


		/**
		 * Deletes the current database files and copies the database from the assets folder
		 * into the system folder, from where it can be accessed and handled.
		 * This is done by transferring byte stream.
		 */
		private void copyDataBase() throws IOException {

			// The old file and its side files are deleted first, so no leftover journal is applied
			// to the freshly copied file.
			deleteDatabaseOnDemand();


			// The asset must have exactly the name DB_NAME. Otherwise open() throws an IOException
			// and createDataBase turns it into an Error.
			InputStream mInput = mContext.getAssets().open(DB_NAME);

			String outFileName = DB_PATHANDName();

			OutputStream mOutput = new FileOutputStream(outFileName);
			// Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends the
			// loop because the test is > 0.
			byte[] mBuffer = new byte[1024];
			int mLength;
			while ((mLength = mInput.read(mBuffer)) > 0) {
				mOutput.write(mBuffer, 0, mLength);
			}
			// The output is closed before the file is opened by openForDemo, so all bytes have
			// been written out to the file by then.
			mOutput.close();
			mInput.close();

		}

		private boolean checkDataBase() {

			boolean exists = new File(DB_PATHANDName()).exists();

			if (!exists) return false;

			SQLiteDatabase tryDB = null;
			try {
				tryDB = SQLiteDatabase.openDatabase(DB_PATHANDName(),null, SQLiteDatabase.OPEN_READONLY );
			} catch (Exception e) { }


			if (tryDB!=null) tryDB.close();

			return tryDB!=null;
		}


	}

}
