package it.pelralix.core.persistence;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.CandyFavouritesManager;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.room.AppDatabase;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.CandyErrorSuggestion;
import it.pelralix.core.models.FridgeShoppingListItem;
import it.pelralix.core.models.RFInventoryItem;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.common.CandyEnergyBlock;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.common.CandyOvenFavourite;
import it.pelralix.core.models.common.CandyOvenStep;
import it.pelralix.core.models.mw.CMWAccessory;
import it.pelralix.core.models.mw.CMWCooking;
import it.pelralix.core.models.mw.CMWOOB;
import it.pelralix.core.models.mw.CMWRecipe;
import it.pelralix.core.models.mw.CMWRecipeStep;
import it.pelralix.core.models.mw.CMWTip;
import it.pelralix.core.models.parameters.CandyParameter;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyProgramFactory;
import it.pelralix.core.models.programs.CandyWasherDryerNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.customviews.CandyWasherFatNFCStorableProgram;
import it.pelralix.core.nfc.models.DWStatisticsResponse;
import it.pelralix.core.nfc.models.JLStatisticsResponse;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.nfc.models.NFCJLCustomProgram;
import it.pelralix.core.nfc.models.NFCTDCustomProgram;
import it.pelralix.core.nfc.models.NFCWDCustomProgram;
import it.pelralix.core.nfc.models.StatisticsRFResponse;
import it.pelralix.core.nfc.models.StatisticsResponse;
import it.pelralix.core.nfc.models.TDStatisticsResponse;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;
import it.pelralix.core.washer.axibianca.manager.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistence - Classe che definisce i metodi per la gestione del DB a supporto dell'applicazione.<br><br>
 * 
 * <u>Note</u>:<br>
 * - La classe utilizza il Singleton {@link DatabaseAccess} per la gestione delle istanza del DB necessaria per le interrogazioni al
 * db SQLite.
 */
public class Persistence {
	// database
	public static DatabaseAccess dbInstance = null;
	
	/**
	 * getDatabaseAccess - Metodo per la gestione del Singleton {@link DatabaseAccess} per la  gestione delle istanza del DB.
	 * @param __ctx - Context
	 * @return synchronised DatabaseAccess instance.
	 */
	protected synchronized static DatabaseAccess getDatabaseAccess(Context __ctx) {
		// check if the database is already open or not.
		if (dbInstance == null ) {
			// Created and opened once and then shared by every method. resetDatabase sets it back
			// to null, so the next call opens a fresh instance. The method is synchronized so two
			// threads cannot both create it.
			dbInstance = new DatabaseAccess(__ctx);
			dbInstance.open();
		}
		// the database is open.
		return dbInstance;
	}

	public static void setExtraInfo(String __key, String __value, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Check and write run as separate statements with no transaction in this method. The same
		// map serves the select, which uses only :the_key, and the update or insert, which also
		// need :the_value.
		boolean exists = false;
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		args.put(":the_value", __value);
		
		Cursor cursor = db.executeSelect("SELECT  the_value FROM extra WHERE the_key = :the_key ", args);
		
		// if result greater than zero it means that the key already exists in local DB.
		if (cursor != null && cursor.moveToFirst()) { exists = true; }
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		// if the key exists update the value, otherwise insert it.
		if (exists) {
			db.executeUpdate("UPDATE extra set the_value = :the_value where the_key = :the_key ", args);
		} else {
			db.executeInsert(
					"INSERT INTO extra (the_key, the_value) VALUES " +
							" ( " +
							":the_key ," +
							" :the_value " +
							")",
					args);
		}
	}

	public static String getExtraInfo(String __key, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		
		Cursor cursor = db.executeSelect("SELECT  the_value FROM extra WHERE the_key = :the_key ", args);
		
		// if result is not empty.
		String _extra = null;
		// Null means the key is absent, or that it is stored with a NULL value.
		if (cursor != null && cursor.moveToFirst()) {
			_extra = cursor.getString(0);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return _extra;
	}

	public static Boolean isDemo(Context __ctx)  {
		Cursor cursor = null;
		Integer demo = null;
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		try {
			// compose the select statement.
			cursor = db.executeSelect("SELECT is_demo FROM demo", null);
			
			// if result is not empty.
			if (cursor != null && cursor.moveToFirst()) {
				// Only the first row of demo is read.
				demo = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// clear the resources.
			DatabaseAccess.clearCursor(cursor);
		}
		
		
		// Demo mode needs is_demo to be exactly 1. A missing row, any other value or any exception
		// gives false, so this never returns null.
		return (demo != null && demo == 1) ;
	}

	public static void copyDemoDB(Context context) {
		DatabaseAccess db = getDatabaseAccess(context);
		db.copyDemo();
		
		
	}
	public static void deleteDemoDB() {
		// This leaves dbInstance as it is. resetDatabase also closes and clears the singleton
		// before deleting.
		DatabaseAccess.deleteDatabaseOnDemand();
		
		
	}

	public static void removeExtraInfo(String __key, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		
		db.executeUpdate("DELETE FROM  extra WHERE (the_key = :the_key)", args);
	}




	public static void setPreferanceInfo(String __appliance_uid, String __key, String __value, Context __ctx)  {

		// check the value, if null remove it.

		if (__value == null) {
			removePreferanceInfo(__appliance_uid, __key, __ctx);
			return;
		}

		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);

		// Upsert keyed on the pair appliance_uid and key, so the same key can hold a different
		// value for each appliance.
		boolean exists = false;
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_uid", __appliance_uid);
		args.put(":key", __key);
		args.put(":value", __value);
		
		Cursor cursor = db.executeSelect("SELECT  value FROM preferences WHERE key = :key AND appliance_uid = :appliance_uid ", args);
		
		// if result greater than zero it means that the preference already exists in local DB.
		if (cursor != null && cursor.moveToFirst()) { exists = true; }
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		if (exists) {
			db.executeUpdate("UPDATE preferences set value = :value where appliance_uid = :appliance_uid AND key = :key ", args);
		} else {
			db.executeInsert(
				"INSERT INTO preferences (appliance_uid, key, value) VALUES " +
					" ( " +
					":appliance_uid , " +
					":key , " +
					":value " +
					")",
				args);
		}
	}
	
	public static String getPreferanceInfo(String __appliance_uid, String __key, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_uid", __appliance_uid);
		args.put(":key", __key);
		
		Cursor cursor = db.executeSelect("SELECT  value FROM preferences WHERE key = :key AND appliance_uid = :appliance_uid ", args);
		
		// if result is not empty.
		String _value = null;
		if (cursor != null && cursor.moveToFirst()) {
			_value = cursor.getString(0);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return _value;
	}

	/**
	 * Brief : retrieve the preference info from the db with key __key and appliance id __appliance_uid.
	 */
	public static int getPreferanceInfoInt(String __appliance_uid, String __key, int def_value, Context __ctx) {
		String result = getPreferanceInfo(__appliance_uid, __key, __ctx);
		// A missing preference is not an error; it yields def_value.
		if (result == null) {
			return def_value;
		}
		try {
			// Any value that Integer.parseInt rejects falls back to def_value. "12" gives 12,
			// while " 12" or "12a" give def_value because parseInt does not trim.
			return Integer.parseInt(result);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return def_value;
	}

	private static void removePreferanceInfo(String __appliance_uid, String __key, Context __ctx) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_uid", __appliance_uid);
		args.put(":key", __key);
		
		db.executeUpdate("DELETE FROM  preferences WHERE (appliance_uid = :appliance_uid AND key = :key)", args);
	}

	public static void removeAllPreferanceInfo(String __appliance_uid, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_uid", __appliance_uid);
		
		// Clears every preference of one appliance; removeAppliancesWithID calls this after
		// deleting the appliance row.
		db.executeUpdate("DELETE FROM  preferences WHERE (appliance_uid = :appliance_uid)", args);
	}

	
	/**
	 * Brief : save an appliance to the local db.
	 */
	public static void insertConfiguredAppliance(CandyAppliance __appliance, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		// This insert does not write ready. The loaders that filter on ready = '1' see the
		// appliance only after markApplianceReady or updateEnrollingAppliance sets it.
		args.put(":id", __appliance.uid);
		
		// SELECT the appliance from the local database.
		Cursor cursor = db.executeSelect("SELECT * FROM configured_appliances WHERE id = :id", args);
		boolean exists = false;
		// if result is not empty it means that Appliance already exists in local DB.
		if ((cursor != null) && (cursor.moveToFirst())) { exists = true; }
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		// Programs are only written when the appliance is first inserted. Saving an appliance that
		// already exists updates its columns but leaves its stored programs untouched, so a
		// refresh of programs needs removeProgramsForAppliance followed by
		// __insertConfiguredAppliancePrograms.
		if (!exists) {
			// The device is not saved locally, save it now.
			db.executeInsert(
				"INSERT INTO configured_appliances (id, mac, type, sixteendigit_code, purchase_date, model, ip, ssid, ssid_password, "
					+ "encryption_key, security, interface_type, encripted_key, connectivity, plus_one_promo, lwa_access_token, load_capacity, appliance_attributes) "
					+ " VALUES"
					+ "( :id, :mac, :type, :sixteendigit_code, :purchase_date, :model, :ip, :ssid, :ssid_password, "
					+ ":encryption_key, :security, :interface_type, :encripted_key, :connectivity, :plus_one_promo, :lwa_access_token, :load_capacity, :attributes);",
				__appliance.getInsertMap());
			// also insert the programs.
			insertConfiguredAppliancePrograms(__appliance.programs, __appliance.uid, db, __ctx);
		} else {
			db.executeInsert("UPDATE configured_appliances SET mac=:mac, type=:type, sixteendigit_code=:sixteendigit_code, "
				+ "purchase_date=:purchase_date, model=:model, ip=:ip, ssid=:ssid, ssid_password=:ssid_password, encryption_key=:encryption_key, security=:security, "
				+ "interface_type=:interface_type, encripted_key=:encripted_key, connectivity=:connectivity, plus_one_promo=:plus_one_promo, lwa_access_token=:lwa_access_token, appliance_attributes=:attributes, load_capacity=:load_capacity "
				+ " WHERE id=:id;",
				__appliance.getInsertMap());
		}
	}
	
	
	
	public static void removeAppliancesWithID(String mApplianceId, Context ctx) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// delete the appliance
		Map<String, String> args = new HashMap<String, String>();
		// "" + null gives the text "null", so a null id deletes any row whose id is literally
		// "null" rather than binding NULL.
		args.put(":id",mApplianceId+"");
		db.executeUpdate("DELETE FROM configured_appliances WHERE (id = :id)", args);
		// Only the appliance row and its preferences go. Programs, favourites and NFC data for
		// this id have their own removal methods.
		Log.e("DB","Appliance removed");
		// Remove also the appliance preference.
		removeAllPreferanceInfo(mApplianceId, ctx);
		return;
	}

	/**
	 * Brief : insert all the programs to the local db for a configured appliance.
	 */
	private static void insertConfiguredAppliancePrograms(ArrayList<CandyProgram> __programs, String __appliance_uid, DatabaseAccess db, Context __ctx) {
		// Check if the list is null.
		if (__programs == null) { return; }
		// Order starts at 1 and follows the list order; program_order and parameter_order use the
		// same 1-based counting.
		int pos = 1; // initialize the position counter.
		for (CandyProgram p : __programs) {
			// Execute the insert query to add the program to the local db.
			db.executeInsert("INSERT INTO programs (position, icon, description,  name, created_at, updated_at,  program_id) "
				+ "VALUES (:position, :icon, :description, :name, :created_at, :updated_at,  :program_id);",
				p.getInsertMap());
			// Get the serial of the last row inserted.
			int last_serial = lastSerialInserted("programs", db);
			
			// Map that contains all the link for creating the relations.
			Map<String, String> link_args = new HashMap<String, String>();
			link_args.put(":serial_program", "" + last_serial);
			link_args.put(":id_appliance", __appliance_uid);
			link_args.put(":program_order", "" + pos);
			
			// Save the row for the (Appliance-> Program relation) table.
			db.executeInsert("INSERT INTO programs_for_appliances "
							+ "(serial_program, id_appliance, program_order) VALUES "
							+ "(:serial_program, :id_appliance, :program_order);", link_args);
			// Insert the parameters for this program.
			insertConfiguredParametersForProgram(p.parameters, last_serial, db, __ctx);
			pos++; // up the order.
		}
	}

	/**
	 * Same sequence as the private variant, but a null list throws NullPointerException here
	 * instead of returning.
	 */
	public static void __insertConfiguredAppliancePrograms(
			ArrayList<CandyProgram> __programs, String __appliance_uid, Context __ctx) {
		DatabaseAccess db = getDatabaseAccess(__ctx);
		int pos = 1; // initialize the position counter.
		for (CandyProgram p : __programs) {
			// Execute the insert query to add the program to the local db.
			db.executeInsert("INSERT INTO programs (position, icon, description,  name, created_at, updated_at,  program_id) "
				+ "VALUES (:position, :icon, :description, :name, :created_at, :updated_at,  :program_id);",
				p.getInsertMap());
			// Get the serial of the last row inserted.
			int last_serial = lastSerialInserted("programs", db);
				
			// Map that contains all the link for creating the relations.
			Map<String, String> link_args = new HashMap<String, String>();
			link_args.put(":serial_program", "" + last_serial);
			link_args.put(":id_appliance", __appliance_uid);
			link_args.put(":program_order", "" + pos);

			// Save the row for the (Appliance-> Program relation) table.
			db.executeInsert("INSERT INTO programs_for_appliances "
							+ "(serial_program, id_appliance, program_order) VALUES "
							+ "(:serial_program, :id_appliance, :program_order);", link_args);
			// Insert the parameters for this program.
			insertConfiguredParametersForProgram(p.parameters, last_serial, db, __ctx);
			pos++; // up the order.
		}
	}
	
	protected static int lastSerialInserted(String tablename, DatabaseAccess db) {
		// Get the serial of the inserted row.
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":tablename", tablename);
		
		// This takes the largest rowid in the table, not the last insert of this connection. It
		// matches the row just inserted only while no other insert lands between the two calls. It
		// returns -1 when the cursor is null or the table is empty.
		Cursor cursor = db.executeSelect("SELECT rowid from :tablename order by ROWID DESC limit 1", args);
		
		// If no error occurred and the result is not empty, return the first element.
		int last_serial = -1;
		if ((cursor != null) && (cursor.moveToFirst())) { last_serial = cursor.getInt(0); }
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		return last_serial;
	}
	public static void removeProgramsForAppliance(String mApplianceUID, Context ctx) {
		// A null uid returns without touching the database.
		if (mApplianceUID == null) { return; }
		
		ArrayList<String> progSerials = new ArrayList<String>();
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":id_appliance", mApplianceUID);
		Cursor cursor = db.executeSelect("select serial from programs_for_appliances where id_appliance = :id_appliance ",
				args);
		
		
		// Program serials are collected first, while the appliance cursor stays open until the end
		// of the method. Parameter serials come next, then parameters, parameter links, programs,
		// and finally the appliance links, so each delete still finds the keys it needs.
		while (cursor != null && cursor.moveToNext()) {
			progSerials.add(cursor.getString(0));
		}
		
		
		ArrayList<String> paramSerials = new ArrayList<String>();
		
		for (String progSerial :  progSerials) {
			// Compose the select statement.
			Map<String, String> argsParam = new HashMap<String, String>();
			argsParam.put(":serial", progSerial);
			Cursor cursorParam = db.executeSelect(" select serial from parameters_for_programs where serial_program = :serial ",
					argsParam);
			
			
			while (cursorParam.moveToNext()) {
				paramSerials.add(cursorParam.getString(0));
			}
			
			// clear the resources.
			DatabaseAccess.clearCursor(cursorParam);
		}
		
		// delete the params
		for (String paramSerial:  paramSerials) {
			Map<String, String> args2 = new HashMap<String, String>();
			args2.put(":serial", paramSerial + "");
			db.executeUpdate("DELETE FROM  parameters WHERE (serial = :serial)", args2);
		}
		
		//delete references between program and parameters
		for (String prorgSerial: progSerials) {

			Map<String, String> args4 = new HashMap<String, String>();
			args4.put(":serial_program", prorgSerial+"");
			db.executeUpdate("DELETE FROM  parameters_for_programs WHERE serial_program = :serial_program", args4);
			
			
			// delete the programs
			Map<String, String> args3 = new HashMap<String, String>();
			args3.put(":serial", prorgSerial+"");
			db.executeUpdate("DELETE FROM  programs WHERE (serial = :serial)", args3);
			
		}
		
		// delete the programs for this appliance.
		Map<String, String> args5 = new HashMap<String, String>();
		args5.put(":id_appliance", mApplianceUID+"");
		
		db.executeUpdate("DELETE FROM programs_for_appliances where id_appliance = :id_appliance", args5);
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
	}
	
	/**
	 * Brief : insert all the parameters to the local db for a program.
	 */
	private static void insertConfiguredParametersForProgram(ArrayList<CandyParameter> __parameters, int __program_serial, DatabaseAccess db, Context __ctx) {
		// Check if the list is null.
		if (__parameters == null) { return; }
		
		// initialize
		int pos = 1;
		for (CandyParameter p : __parameters) {
			// Execute the insert query to add the parameter to the local db.
			db.executeInsert("INSERT INTO parameters (validation,name,datatype) VALUES"
				+ "(:validation, :name, :datatype);", p.getInsertMap());
			
			// Get the serial of the last row inserted.
			int last_serial = lastSerialInserted("parameters", db);
			
			// Map that contains all the link for creating the relations.
			Map<String, String> link_args = new HashMap<String, String>();
			link_args.put(":serial_program", "" + __program_serial);
			link_args.put(":serial_parameter", "" +last_serial);
			link_args.put(":parameter_order", "" + pos);
			
			// Save the row for the (Program -> Parameters relation) table.
			db.executeInsert("INSERT INTO parameters_for_programs "
			        + "(serial_program,serial_parameter, parameter_order ) VALUES"
					+ "(:serial_program, :serial_parameter, :parameter_order );", link_args);
			pos++;
		}
	}
	//
	// DATE METHODS
	//
	
	public static String dateToSQLString(Date expiration) {
		// Format is month, day, four-digit year, hours (0-23), minutes, seconds, fourteen digits
		// with no separators, in the default locale and time zone. Because month comes first,
		// these strings do not sort chronologically as text.
		SimpleDateFormat dateformat = new SimpleDateFormat("MMddyyyyHHmmss");
		return dateformat.format(expiration);
	}
	
	public static Date sqlStringToDate(String strDate) {
		SimpleDateFormat dateformat = new SimpleDateFormat("MMddyyyyHHmmss");
		// A malformed or null string is caught and gives null, so callers must check the result.
		Date newDate = null;
		try {
			newDate = dateformat.parse(strDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newDate;
	}
	
	//
	// RETRIEVE APPLIANCES
	//
	/**
	 * Brief : Load all the configured appliances.
	 */
	public static ArrayList<CandyAppliance> loadConfiguredAppliances(Context __ctx) {
		// build the result.
		ArrayList<CandyAppliance> results = new ArrayList<CandyAppliance>();
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// SELECT all the ready appliances from the local db.
		Cursor cursor = db.executeSelect("SELECT * FROM configured_appliances WHERE ready = '1' ;", null);
		while (cursor != null && cursor.moveToNext()) {
			// A row that fails to build is logged and skipped, so one bad appliance does not hide
			// the others.
			try{
				CandyAppliance app = CandyAppliance.dbAppliance(__ctx, cursor);
				
				// if the appliance is not null add it to the result.
				if (app!=null) {
					results.add(app);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		return results;
	}

	/*
	 * Versione che recupera per id
	 */
	public static CandyAppliance loadConfiguredAppliancesWithUID(String __uid, Context __ctx) { // __uid è l'ID dell'elettrodomestico
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the query.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":id", __uid);
		
		Cursor cursor = db.executeSelect("SELECT * FROM configured_appliances WHERE id = :id AND ready = '1'", args);
		
		// if result is not empty.
		CandyAppliance app = null;
		// Only the first matching row is used, and only a ready appliance is returned. Unlike
		// loadConfiguredAppliances, an exception from dbAppliance propagates to the caller.
		if (cursor != null && cursor.moveToNext()) {
			app = CandyAppliance.dbAppliance(__ctx, cursor);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return app;
	}
	
	public static CandyAppliance loadConfiguredAppliancesWithUIDReadyOrNot(String __uid, Context __ctx) {
		// Load a configured appliance using the UID.
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the query.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":id", __uid);
		
		Cursor c = db.executeSelect("SELECT * FROM configured_appliances WHERE id = :id", args);
		
		// if result is not empty.
		CandyAppliance app = null;
		// Same lookup as loadConfiguredAppliancesWithUID without the ready filter, so appliances
		// still being enrolled are found too.
		if (c != null && c.moveToNext()) {
			app = CandyAppliance.dbAppliance(__ctx, c);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(c);
		
		return app;
	}
	
	/** 
	 * Brief : Load the information of security for the first appliance in the local DB.
	 * @return String[] 
	 */
	public static String[] loadSecurityInfoFirstAppliance(Context __ctx) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// The result is null when no row matches. Otherwise it holds ssid, ssid_password,
		// encryption_key, security and a fifth slot that is always null.
		String[] sec_info = null;
		
		Cursor cursor = db.executeSelect("SELECT * FROM configured_appliances WHERE ready = '1' AND (connectivity NOT IN ('hold', 'nfc', '', NULL)) LIMIT 1;", null);
		
		if (cursor != null && cursor.moveToNext()) {
			// Save the information in the array.
			String ssid = cursor.getString(cursor.getColumnIndex("ssid"));
			String ssid_password = cursor.getString(cursor.getColumnIndex("ssid_password"));
			String encryption_key = cursor.getString(cursor.getColumnIndex("encryption_key"));
			String security = cursor.getInt(3)==0 ? "0" : (cursor.getInt(3) + "");
			sec_info = new String[] {ssid, ssid_password, encryption_key, security, null};
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return sec_info;
	}
	
	/**
	 * Brief : load all the programs for an appliance.
	 */
	private static void loadProgramsForAppliance(CandyAppliance __appliance, DatabaseAccess db) {
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id", __appliance.uid);
		
		
		ArrayList<CandyProgram> results = new ArrayList<CandyProgram>();
		
		Cursor cursor = null;
		// SELECT all the programs for the appliance from the local db using a JOIN.
		cursor = db.executeSelect("select prog.serial, prog.icon, prog.description, prog.name, prog.position, "
			+ " prog_for_app.program_order, prog.lastStartedAt, prog.lastStartedParams, "
			+ "prog.created_at, prog.updated_at, "
			+ " prog.program_id  "
			+ " from configured_appliances conf_app, programs prog, programs_for_appliances prog_for_app "
			+ " where conf_app.id = :appliance_id and prog_for_app.id_appliance = conf_app.id "
			+ "and prog_for_app.serial_program = prog.serial "
			+ " order by prog.position asc;", args);
		// Extract the information from the cursor.
		while (cursor.moveToNext()) {
			CandyProgram prog = CandyProgramFactory.programWithType(__appliance.productType, __appliance.connectivity, __appliance.interfaceType);
			int serial = cursor.getInt(0);
			String icon = cursor.getString(1);
			String description = cursor.getString(2);
			String name = cursor.getString(3);
			
			// Only NFC appliances whose interface is not "fat" replace the stored description. It
			// is derived from a name that carries the "_NAME_" marker, so "WASH_NAME_1" gets the
			// description "WASH_NAME_1_DESCRIPTION". Fat-interface and non-NFC programs keep the
			// stored description.
			if (__appliance.connectivity != null
				&& __appliance.connectivity.equals("nfc")
				&& __appliance.interfaceType != null
				&& !__appliance.interfaceType.equalsIgnoreCase("fat")
				&& name != null
				&& name.contains("_NAME_")) {
				description = name + "_DESCRIPTION";
			}
			
			String position = cursor.getString(4);
			// Columns are read by position, so the select list order above must not change without
			// changing these indices.
			String lastStartedAt = cursor.getString(6);
			String lastStartedParams = cursor.getString(7);
			
			String created_at = cursor.getString(8);
			String updated_at = cursor.getString(9);
			String program_id = cursor.getString(10);
			
			// set the attributes.
			prog.dbSerial = serial;
			prog.iconName = icon;
			// Position is stored as text and parsed here. A null or non-numeric position throws
			// NumberFormatException and aborts the whole load.
			prog.position = Integer.parseInt(position);
			prog.name = name;
			prog.description = description;
			prog.lastStartedAt = lastStartedAt;
			prog.lastStartedParams = lastStartedParams;
			// Empty or null timestamps leave createdAt and updatedAt as the factory set them.
			if (created_at != null && !created_at.isEmpty()) {
				prog.createdAt = DateTimeUtility.getDateFromYYYYMMddHHMMSS(created_at);
			}
			
			if (updated_at != null && !updated_at.isEmpty()) {
				prog.updatedAt = DateTimeUtility.getDateFromYYYYMMddHHMMSS(updated_at);
			}
			
			prog.uid = program_id;
			// load the parameters for this program.
			loadParametersForProgram(prog, serial, __appliance.productType, db);
			// Skip the dual washer/dryer off program.
			if (!prog.name.equalsIgnoreCase("DUAL_WM_WD_OFF")) {
				results.add(prog);
			}
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		// set the programs to the appliance.
		__appliance.programs = results;
	}
	public static void loadProgramsForAppliance(CandyAppliance __appliance, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		loadProgramsForAppliance(__appliance, db);
	}
	
	/**
	 * Brief : load all the parameters for a program.
	 */
	private static void loadParametersForProgram(CandyProgram __program, int __program_serial, String productType, DatabaseAccess db) {
		// build the parameters.
		
		Map<String, String> args = new HashMap<String, String>();
		// This overload builds parameters from (validation, name, datatype) and hands them to
		// applyParameters. The three-argument overload below builds them from (serial, validation,
		// name) and assigns program.parameters directly.
		args.put(":program_serial", __program_serial+"");
		ArrayList<CandyParameter> parameters = new ArrayList<CandyParameter>();
		
		// SELECT all the parameters for the program from the local db using a JOIN.
		Cursor cursor = db.executeSelect("select param.serial, param.validation, param.name, param.datatype, par_for_pro.parameter_order "
			+ " from parameters param, parameters_for_programs par_for_pro "
			+ " where par_for_pro.serial_program = :program_serial "
			+ " and par_for_pro.serial_parameter = param.serial order by par_for_pro.parameter_order asc;", args);
		
		// Extract the information from the cursor.
		while (cursor != null && cursor.moveToNext()) {
			String validation = cursor.getString(1);
			String name = cursor.getString(2);
			String datatype = cursor.getString(3);
			
			// create the parameter.
			CandyParameter parameter = new CandyParameter(validation, name, datatype);
			parameters.add(parameter);
		}
		__program.applyParameters(parameters);
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
	}
	
	private static void loadParametersForProgram(CandyProgram program, int _serial, DatabaseAccess db) {
		// build the parameters.
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":program_serial", _serial+"");
		
		ArrayList<CandyParameter> parameters = new ArrayList<CandyParameter>();
		
		// SELECT all the parameters for the program from the local db using a JOIN.
		Cursor c = db.executeSelect("select param.serial, param.validation, param.name, "
			+ "param.datatype, par_for_pro.parameter_order "
			+ " from parameters param, parameters_for_programs par_for_pro "
			+ " where par_for_pro.serial_program = :program_serial "
			+ " and par_for_pro.serial_parameter = param.serial order by par_for_pro.parameter_order asc;", args);
		
		// Extract the information from the cursor.
		while (c != null && c.moveToNext()) {
			// Here the first constructor argument is the serial, not the validation, unlike the
			// overload above.
			String serial = c.getString(0);
			String validation = c.getString(1);
			String name = c.getString(2);
			
			// create the parameter.
			CandyParameter parameter =
				new CandyParameter(serial, validation, name);
			parameters.add(parameter);
		}
		
		// Set the parameters
		program.parameters = parameters;
		// clear the resources.
		DatabaseAccess.clearCursor(c);
	}
	//
	// CANDYAPPLIANCE
	//
	/**
	 * Brief : update the value ready to true for the appliance.
	 */
	public static void updateEnrollingAppliance(String appliance, String ip_address, String mac_address, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		if (ip_address != null) {
			args.put(":ip", ip_address);
		}
		args.put(":mac", mac_address);
		args.put(":type", appliance);
		// Rows are matched by type, not by id, so every configured appliance of that type gets
		// this ip and mac and is marked ready. When ip_address is null the :ip key is left out of
		// the map.
		db.executeUpdate("UPDATE configured_appliances SET ip = :ip , mac = :mac, ready = '1' WHERE type = :type;", args);
	}
	
	public static void eraseAppliances(Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Clears appliances and their programs and parameters only. Favourites, extra, flash and
		// preferences are kept; clearForLogout clears more.
		db.executeUpdate("DELETE FROM configured_appliances;", null);
		db.executeUpdate("DELETE FROM parameters;", null);
		db.executeUpdate("DELETE FROM parameters_for_programs;", null);
		db.executeUpdate("DELETE FROM programs;", null);
		db.executeUpdate("DELETE FROM programs_for_appliances;", null);
	}
	
	public static void clearForLogout(Context ctx) {
		//if user is a demo don't remove stored data
		if (CandyApplication.isDemo(ctx)) {
			return;
		}
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		
		// The recipe app preference is reset before the tables are cleared. The preferences,
		// extra_nfc, NFC program and MW tables are not in this list and survive logout.
		Preferences.getInstance(ctx).setRecipeAppPreference(0);
		
		db.executeUpdate("DELETE FROM configured_appliances;", null);
		db.executeUpdate("DELETE FROM parameters;", null);
		db.executeUpdate("DELETE FROM parameters_for_programs;", null);
		db.executeUpdate("DELETE FROM programs;", null);
		db.executeUpdate("DELETE FROM programs_for_appliances;", null);
		
		db.executeUpdate("DELETE FROM appliances_favs;", null);
		db.executeUpdate("DELETE FROM extra;", null);
		db.executeUpdate("DELETE FROM flash;", null);
		db.executeUpdate("DELETE FROM oven_favourites;", null);
		db.executeUpdate("DELETE FROM oven_favourites_steps;", null);
	}
	
	public static ArrayList<CandyEnergyBlock> loadEnergyDefintions(Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		ArrayList<CandyEnergyBlock> energyBlocks = new ArrayList<CandyEnergyBlock>();
		
		// SELECT all the energy blocks.
		Cursor cursor = db.executeSelect("SELECT serial, day_number, energy_level, start_time, end_time " +
			"FROM energy_definition ORDER BY 2, 4;", null);
		
		// ORDER BY 2, 4 sorts by day_number and then start_time, the second and fourth columns of
		// the select list.
		while (cursor != null && cursor.moveToNext() ) {
			energyBlocks.add( CandyEnergyBlock.instance(
				cursor.getInt(0),
				cursor.getInt(1),
				cursor.getInt(2),
				cursor.getString(1),
				cursor.getString(2) )
				);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return energyBlocks;
	}

	/**
	 * brief : update the ip address of the appliance.
	 */
	public static void updateIpForAppliance(String __ip, CandyAppliance __appliance, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":ip", __ip);
		
		args.put(":id", __appliance.uid);
		db.executeUpdate("UPDATE configured_appliances SET ip = :ip WHERE id = :id;", args);
	}

	/**
	 * brief : update the last program used for the appliance.
	 */
	public static void updateLastProgramForAppliance(int last_program, CandyAppliance __appliance, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":last_program", "" + last_program);
		
		args.put(":id", __appliance.uid);
		db.executeUpdate("UPDATE configured_appliances SET last_program = :last_program, last_program_parameters = :parameters  WHERE id = :id;", args);
	}

	/**
	 * brief : update the last program used for the appliance.
	 */
	public static void updateLastProgramForAppliance(int last_program, String last_program_parameters, CandyAppliance __appliance, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		// last_program is stored as its decimal text. The parameters string is stored as given,
		// including null.
		args.put(":last_program", "" + last_program);
		
		args.put(":id", __appliance.uid);
		args.put(":parameters", last_program_parameters);
		db.executeUpdate("UPDATE configured_appliances SET last_program = :last_program, last_program_parameters = :parameters  WHERE id = :id;", args);
	}


	//
	// PROGRAM METHODS
	//
	/**
	 * Brief : update the last time a program is started.
	 */
	public static void updateProgramLastStart(CandyProgram __program, String __parameters, CandyAppliance __appliance, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		
		// The start time is "now" as text from serverTimestampFromDate.
		String sql_timestamp = DateTimeUtility.serverTimestampFromDate(Calendar.getInstance().getTime());
		args.put(":lastStartedParams:", __parameters);
		args.put(":serial:", __program.position+"");
		args.put(":lastStartedAt:", sql_timestamp);
		
		db.executeUpdate("UPDATE programs "
			+ "SET lastStartedAt = :lastStartedAt:, "
			+ "  lastStartedParams = :lastStartedParams: WHERE serial = :serial:", args);
	}
	
	//
	// MARK READY THE APPLIANCE
	//
	
	public static void markApplianceReady(CandyAppliance mNewAppliance, Context __ctx) {

		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":id", mNewAppliance.uid);
		
		// Only ready = '1' appliances are returned by loadConfiguredAppliances and
		// loadConfiguredAppliancesWithUID.
		db.executeUpdate("UPDATE configured_appliances SET ready = '1' WHERE id = :id;", args);
	}
	
	//
	// OVEN FAVOURITES
	//
	
	public static ArrayList<CandyOvenFavourite> getOvenFavourites(Context ctx) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		ArrayList<CandyOvenFavourite> _favs = new ArrayList<CandyOvenFavourite>();
		
		// One step query runs per favourite, so the cost grows with the number of favourites.
		Cursor cursor = db.executeSelect("SELECT serial, name FROM oven_favourites ORDER BY createdAt", null);
		
		while (cursor != null && cursor.moveToNext() ) {
			int serial = cursor.getInt(0);
			String name = cursor.getString(1);
			CandyOvenFavourite candyOvenFavourity = new CandyOvenFavourite();
			candyOvenFavourity.setName(name);
			candyOvenFavourity.setSerial(serial);
			candyOvenFavourity.addAll(loadOvenSteps(serial, db, ctx));
			_favs.add(candyOvenFavourity);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return _favs;
	}
	
	private static ArrayList<CandyOvenStep> loadOvenSteps(int _serial, DatabaseAccess db, Context ctx) {
		ArrayList<CandyOvenStep> ovenSteps = new ArrayList<CandyOvenStep>();

		Map<String, String> args = new HashMap<String, String>();
		args.put(":favourite_id", _serial+"");
		
		// SELECT the steps of the favourite.
		Cursor c = db.executeSelect("SELECT program_name, time, temp, step_order, program_json "
			+ "FROM oven_favourites_steps "
			+ "WHERE favourite_id = :favourite_id "
			+ "ORDER BY step_order", args);
		
		while (c != null && c.moveToNext()) {
			String program_name = c.getString(0);
			String time = c.getString(1);
			String temp = c.getString(2);
			int order = c.getInt(3);
			String _program_json = c.getString(4);
			CandyOvenProgram ovenProgram = new CandyOvenProgram();
			// Each step's program is rebuilt from the JSON stored by addOvenFavourite.
			ovenProgram.fromJsonString(_program_json);
			CandyOvenStep tempStep = new CandyOvenStep(program_name, ovenProgram, time, temp, order);
			ovenSteps.add(tempStep);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(c);
		
		return ovenSteps;
	}
	
	public static void removeOvenFavourite(int serial, Context ctx) {
		
		DatabaseAccess db = getDatabaseAccess(ctx);
		// delete the favourite
		Map<String, String> args = new HashMap<String, String>();
		args.put(":serial", serial+"");
		// The favourite row and its steps are deleted in two statements without a transaction
		// here.
		db.executeUpdate("DELETE FROM  oven_favourites WHERE (serial = :serial)", args);
		
		// Remove also the steps of the favourite.
		Map<String, String> args2 = new HashMap<String, String>();
		args2.put(":favourite_id", serial+"");
		db.executeUpdate("DELETE FROM  oven_favourites_steps WHERE (favourite_id = :favourite_id)", args2);
		return;
	}
	
	public static void removeOvenFavouriteWithSerial(int serial, Context ctx) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// delete the favourite
		Map<String, String> args = new HashMap<String, String>();
		args.put(":serial", serial+"");
		
		db.executeUpdate("DELETE FROM  oven_favourites WHERE (serial = :serial)", args);
		
		// Remove also the steps of the favourite.
		Map<String, String> args2 = new HashMap<String, String>();
		args2.put(":favourite_id", serial+"");
		
		db.executeUpdate("DELETE FROM  oven_favourites_steps WHERE (favourite_id = :favourite_id)", args2);
		return;
	}
	
	public static int addOvenFavourite(CandyOvenFavourite _favourite, Context __ctx) {
		// Inserire il preferito nel database.
		int lastInserted = -1;
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the insertion statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":name", _favourite.getName());
		
		// createdAt doubles as the sort key of getOvenFavourites, which orders by this column as
		// stored text.
		String createdAt = DateTimeUtility.getYYYYMMDDHHMMSS(new Date());
		args.put(":createdAt", createdAt);
		
		// add the favourite.
		db.executeInsert("INSERT INTO oven_favourites (name, createdAt) VALUES (:name, :createdAt);", args);
		
		// retrieve the serial of the favourite to save the steps.
		lastInserted = lastSerialInserted("oven_favourites", db);
		
		// Every step is linked to the serial just read back. If that read returned -1, the steps
		// are stored under favourite_id -1. Values are concatenated with "", so a null time or
		// temp is stored as the text "null".
		for (CandyOvenStep s : _favourite) {
			// The program of the step is stored as a raw json string.
			Map<String, String> stepsArgs = new HashMap<String, String>();
			String stepSerialized = s.getProgram().toJsonString();
			stepsArgs.put(":favourite_id", "" + lastInserted);
			stepsArgs.put(":program_json", "" + stepSerialized);
			stepsArgs.put(":program_name", "" + s.getProgramName());
			stepsArgs.put(":time", "" + s.getTime());
			stepsArgs.put(":temp", "" + s.getTemp());
			stepsArgs.put(":step_order", "" + s.getOrder());
			
			db.executeInsert("INSERT INTO oven_favourites_steps "
				+ "(favourite_id, program_name, program_json, time, temp, step_order) VALUES "
				+ "(:favourite_id, :program_name, :program_json, :time, :temp, :step_order);", stepsArgs);
		}
		// The caller's favourite gets the new serial, the same value that is returned.
		_favourite.setSerial(lastInserted);
		
		return lastInserted;
	}
	
	//
	//
	// FAVOURITES
	//
	//
	/**
	 * brief : retrieve all the favourite for the current user.
	 */
	public static ArrayList<CandyFavourite> getFavourites(Context __ctx, String app_type, String app_id, ArrayList<CandyProgram> programs) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		ArrayList<CandyFavourite> result = new ArrayList<CandyFavourite>();
		
		// SELECT the favourites of the appliance.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_type", app_type);
		args.put(":appliance_id", app_id);
		
		// Rows are chosen by appliance_id only, newest first by addedat. app_type is not part of
		// the WHERE and is simply copied onto each result.
		Cursor c = db.executeSelect("SELECT serial, program_serial, program_name, program_parameters, program_position "
			+ "FROM appliances_favs "
			+ "WHERE appliance_id = :appliance_id ORDER BY addedat DESC", args);
		
		while (c != null && c.moveToNext()) {
			
			int serial = c.getInt(0);
			int prog_serial = c.getInt(1);
			String program_name = c.getString(2);
			String program_parameters = c.getString(3);
			
			CandyFavourite cwf = new CandyFavourite();
			cwf.type = app_type;
			cwf.setName(program_name);
			cwf.setSerial(serial);
			
			cwf.setProgramSelector(prog_serial);
			cwf.setApplianceId(app_id);
			cwf.setStrParameters(program_parameters);
			cwf.setPosition(c.getInt(4));
			
			// Favourites with position 0 or below are dropped even though they are stored. A null
			// programs list means no filter; otherwise CandyFavouritesManager.isFavInFilter
			// decides which ones stay.
			if (cwf.getPosition() > 0
				&& (programs == null || CandyFavouritesManager.isFavInFilter(cwf, programs))) {
				result.add(cwf);
			}
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(c);
		
		return result;
	}
	
	/*
	 * Brief : Add the favourite program to the database  of favourites programs
	 */
	public static void addFavourite(CandyFavourite __favourite, Context __ctx) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the insertion statement.
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":program_serial", __favourite.getProgSelector()+"");
		args.put(":appliance_type", __favourite.type);
		// getProgram() must be non-null; the program name is copied into the row. A position of 0
		// or below is stored but later skipped by getFavourites.
		args.put(":program_name", __favourite.getProgram().name);
		String timestamp = DateTimeUtility.getYYYYMMDDHHMMSS(new Date());
		args.put(":addedat", timestamp);
		args.put(":program_parameters", __favourite.getStrParameters());
		args.put(":appliance_id", __favourite.getApplianceId());
		args.put(":program_position", "" +__favourite.getPosition());
		
		db.executeInsert("INSERT INTO appliances_favs "
			+ "(program_serial, appliance_type, "
			+ " program_name, addedat, "
			+ "program_parameters, appliance_id, program_position) VALUES "
			+ "(:program_serial, :appliance_type, "
			+ ":program_name, :addedat, "
			+ ":program_parameters, :appliance_id, :program_position);", args);
		
	}
	/*
	 * Brief : Add the favourite program to the database  of favourites programs
	 */
	public static int addFavourite2(CandyFavourite __favourite, Context __ctx) {
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the insertion statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":program_serial", __favourite.getProgSelector()+"");
		args.put(":appliance_type", __favourite.type);
		args.put(":program_name", __favourite.getProgram().name);
		String timestamp = DateTimeUtility.getYYYYMMDDHHMMSS(new Date());
		args.put(":addedat", timestamp);
		args.put(":program_parameters", __favourite.getStrParameters());
		args.put(":appliance_id", __favourite.getApplianceId());

		db.executeInsert("INSERT INTO appliances_favs "
			+ "(program_serial, appliance_type, "
			+ " program_name, addedat, "
			+ "program_parameters, appliance_id, program_position) VALUES "
			+ "(:program_serial, :appliance_type, "
			+ ":program_name, :addedat, "
			+ ":program_parameters, :appliance_id, :program_position);", args);
		// Returns the largest rowid of appliances_favs, taken as the serial of the favourite just
		// added.
		return lastSerialInserted("appliances_favs", db);
	}
	
	/**
	 * rimuove il favourite
	 */
	public static void removeFavourite(CandyFavourite mSelectedFav, Context __ctx) {
		
		int serial = mSelectedFav.getProgSelector();
		String applianceId = mSelectedFav.applianceId;
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the delete statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":program_serial", "" + serial);
		args.put(":appliance_id", applianceId);
		
		// Every favourite with this program serial on this appliance is removed, not only the
		// selected row.
		db.executeUpdate(
			"DELETE FROM appliances_favs "
				+ "WHERE program_serial = :program_serial AND appliance_id = :appliance_id", args);
		return;
	}
	public static void removeFavouriteByName(CandyFavourite mSelectedFav, Context __ctx) {

		String name = mSelectedFav.getName();
		String applianceId = mSelectedFav.applianceId;
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);

		// Compose the delete statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":fav_name", name);
		args.put(":appliance_id", applianceId);

		// Any exception from the delete is swallowed, and every favourite with this name on the
		// appliance goes.
		try {
			db.executeUpdate(
					"DELETE FROM appliances_favs "
							+ "WHERE program_name = :fav_name AND appliance_id = :appliance_id", args);
		} catch (Exception ex) {

		}
		return;
	}
	
	
	/*
	 * Brief : esegue l'update della stringa dei parametri del preferito, con ultimi utilizzati.
	 */
	public static void updateFavoriteParams(CandyFavourite mSelectedFav, Context __ctx) {
		
		int serial = mSelectedFav.getProgSelector();
		String applianceId = mSelectedFav.applianceId;
		String parameters = mSelectedFav.getStrParameters();
		
		// get a references for the database access singleton.
		DatabaseAccess databaseAccess = getDatabaseAccess(__ctx);
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":program_serial", "" + serial);
		args.put(":program_parameters", parameters);
		args.put(":appliance_id", applianceId);
		
		// All favourites sharing this program serial on the appliance receive the same parameter
		// string.
		databaseAccess.executeUpdate(
			"UPDATE appliances_favs " +
				"SET program_parameters = :program_parameters " +
				"WHERE program_serial = :program_serial " +
				"AND appliance_id = :appliance_id",
				args);
	}
	

	public static void insertErrorCode(CandyErrorCodeEntry data, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);
		// Placeholders here carry a trailing colon, while the suggestion insert below uses the
		// plain ":name" form. Each getInsertMap must use exactly the same spelling.
		db.executeInsert(
				"INSERT INTO error_code (" +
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
						") " +
						"VALUES (" +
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
									":fullclaim:);", data.getInsertMap());
		// retrieve the error_serial
		int error_serial = lastSerialInserted("error_code", db);
		// Insert the suggestions
		for (CandyErrorSuggestion suggestion : data.suggestions) {
			db.executeInsert(
					"INSERT INTO error_suggestion (" +
							"image, " +
							"suggestion_level, " +
							"suggestion_text) " +
							"VALUES (" +
							" :image," +
							" :suggestion_level," +
							" :suggestion_text);", suggestion.getInsertMap());
			
			// retrieve the suggestion_serial
			int suggestion_serial = lastSerialInserted("error_suggestion", db);
			
			Map<String, String> suggestionMap = new HashMap<String, String>();
			suggestionMap.put(":serial_code", "" + error_serial);
			suggestionMap.put(":serial_suggestion", "" + suggestion_serial);
			
			// Save the row for the (Error -> Suggestion relation) table.
			db.executeInsert("INSERT INTO error_code_suggestion "
					+ "(serial_code, serial_suggestion) VALUES "
					+ "(:serial_code, :serial_suggestion);", suggestionMap);
		}
	}
	
	public static void setFlashInfo(String __key, String __value, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		boolean exists = false;
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		args.put(":the_value", __value);
		
		Cursor cursor = db.executeSelect("SELECT  the_value FROM flash WHERE the_key = :the_key ", args);
		
		// if result greater than zero it means that the key already exists in local DB.
		if (cursor != null && cursor.moveToFirst()) { exists = true; }
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		// if the key exists update the value, otherwise insert it.
		if (exists) {
			db.executeUpdate("UPDATE flash set the_value = :the_value where the_key = :the_key ", args);
		} else {
			db.executeInsert(
					"INSERT INTO flash (the_key, the_value) VALUES " +
							" ( " +
							":the_key ," +
							" :the_value " +
							")",
					args);
		}
	}
	
	public static String getFlashInfo(String __key, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		
		Cursor cursor = db.executeSelect("SELECT  the_value FROM flash WHERE the_key = :the_key ", args);
		
		// if result is not empty.
		String _flash = null;
		if (cursor != null && cursor.moveToFirst()) {
			_flash = cursor.getString(0);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return _flash;
	}
	
	public static void removeFlashInfo(String __key, Context __ctx)  {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		
		db.executeUpdate("DELETE FROM  flash WHERE (the_key = :the_key)", args);
	}
	
	public static String getDatabaseVersion(Context ctx) {
		String version = Persistence.getExtraInfo("database.version", ctx);
		
		// Both a missing key and an empty value read as "<not set>".
		return ((version == null) || (version.isEmpty())) ? "<not set>" : version;
	}
	
	public static ArrayList<String> getErrorSuggestionsImagesUrl(Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		ArrayList<String> links = new ArrayList<String>();
		// SELECT the distinct images of the suggestions.
		Cursor cursor = db.executeSelect("select distinct image from error_suggestion where image <> 'null'", null);
		
		while (cursor != null && cursor.moveToNext()) {
			links.add(cursor.getString(0));
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return links;
	}
	
	/**
	 * Brief : load the error entry for the error code, with its suggestions, from the local database.
	 */
	public static CandyErrorCodeEntry getErrorByCode(String __error_code, String __appliance_type, String __language, Context ctx, String productRange) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":error_code:", __error_code);
		args.put(":appliance_type:", __appliance_type);
		args.put(":language:", __language);
		args.put(":product_range:", productRange);
		// SELECT all the entries associated with the error code.
		Cursor cursor = db.executeSelect(
				"SELECT " +
						"serial, " +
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
						" FROM error_code " +
						"where error_code = :error_code: " +
						"AND appliance_type = :appliance_type: " +
						"and language = :language: " +
						"and product_range = :product_range:;", args);
		
		CandyErrorCodeEntry tmp = null;
		
		// Only the first matching entry is used. When none matches the miss is logged and null is
		// returned before the suggestion query runs.
		if (cursor != null && cursor.moveToNext()) {
			tmp = CandyErrorCodeEntry.initWithCursor(cursor);
		}
		if (tmp == null) {
			Utility.logMessage("[errormng]", "no error found for errorcode = " + __error_code + " applianceType = " + __appliance_type + " lang = " + __language, ctx);
			return null;
		}
		
		int serial_code = tmp.getSerial();
		
		// Compose the select statement.
		Map<String, String> id_args = new HashMap<String, String>();
		id_args.put(":serial_code:", "" + serial_code);
		
		ArrayList<CandyErrorSuggestion> id_suggestions = new ArrayList<CandyErrorSuggestion>();
		// SELECT all the suggestions for the error using a JOIN.
		Cursor cursor2 = db.executeSelect(
				"select error_suggestion.serial, image, suggestion_level, suggestion_text from error_suggestion, error_code_suggestion where error_code_suggestion.serial_code = :serial_code: AND error_code_suggestion.serial_suggestion = error_suggestion.serial order by suggestion_level asc",
				id_args);
		
		// Extract the information from the cursor.
		while (cursor2.moveToNext()) {
			CandyErrorSuggestion id_tmp = CandyErrorSuggestion.initWithCursor(cursor2);
			id_suggestions.add(id_tmp);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		DatabaseAccess.clearCursor(cursor2);
		
		// Add to the entry all the suggestions related.
		tmp.suggestions = id_suggestions;
		// return the entry.
		return tmp;
	}
	
	public static ArrayList<CandyErrorCodeEntry> getAllErrors(String applianceType, String language, Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_type:", applianceType);
		args.put(":language:", language);
		
		// SELECT all the entries for the appliance type and language.
		Cursor cursor = db.executeSelect(
			"SELECT " +
				"serial, " +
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
				" FROM error_code " +
				"where appliance_type = :appliance_type: AND language = :language:;", args 
		);
		
		// The result.
		ArrayList<CandyErrorCodeEntry> result = new ArrayList<CandyErrorCodeEntry>();
		
		// Extract the information from the cursor.
		while (cursor != null && cursor.moveToNext()) {
			// One suggestion query runs per error entry.
			CandyErrorCodeEntry tmp = CandyErrorCodeEntry.initWithCursor(cursor);
			
			// Retrieve the id for later
			int serial_code = tmp.getSerial();
			
			// Compose the select statement.
			Map<String, String> id_args = new HashMap<String, String>();
			id_args.put(":serial_code:", ""+serial_code);
			
			ArrayList<CandyErrorSuggestion> id_suggestions = new ArrayList<CandyErrorSuggestion>();
			// SELECT all the suggestions for the error using a JOIN.
			Cursor cursor2 = db.executeSelect(
					"select error_suggestion.serial, image, suggestion_level, suggestion_text from error_suggestion, error_code_suggestion where error_code_suggestion.serial_code = :serial_code: AND error_code_suggestion.serial_suggestion = error_suggestion.serial order by suggestion_level asc", id_args);
			
			// Extract the information from the cursor.
			while (cursor2.moveToNext()) {
				// Add the suggestion to the suggestion array.
				CandyErrorSuggestion id_tmp = CandyErrorSuggestion.initWithCursor(cursor2);
				id_suggestions.add(id_tmp);
			}
			
			// clear the resources.
			DatabaseAccess.clearCursor(cursor2);
			
			// Add to the entry all the suggestions related.
			tmp.suggestions = id_suggestions;
			
			result.add(tmp);
		}
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		// return the result.
		return result;
	}
	
	/**
	 * Brief : return the favourite with program serial <code>__prog</code> and appliance id <code>__app_id</code>.
	 */
	public static CandyFavourite getFav(int __prog, String __app_id, Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Query
		// Compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":program_serial", "" + __prog);
		args.put(":appliance_id", __app_id);
		
		Cursor cursor = db.executeSelect(
			"SELECT "
				+ "serial, program_serial, appliance_type, "
				+ "program_name, program_parameters, "
				+ "appliance_id  FROM appliances_favs "
				+ "WHERE appliance_id = :appliance_id "
				+ "AND program_serial = :program_serial", args);
		
		// Process the result.
		CandyFavourite tmp = null;
		
		// Extract the information from the cursor.
		if (cursor != null && cursor.moveToNext()) {
			// Only the first favourite matching program and appliance is returned. The appliance
			// id comes from the argument rather than the row.
			int serial = cursor.getInt(0);
			int prog_serial = cursor.getInt(1);
			
			String app_type = cursor.getString(2);
			String program_name = cursor.getString(3);
			String program_parameters = cursor.getString(4);
			cursor.getString(5);
			
			tmp = new CandyFavourite();
			tmp.type = app_type;
			tmp.setName(program_name);
			tmp.setSerial(serial);
			
			tmp.setProgramSelector(prog_serial);
			tmp.setApplianceId(__app_id);
			
			tmp.setStrParameters(program_parameters);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		// return the result.
		return tmp;
	}
	
	// RECEIPT MANAGER
	
	/**
	 * Brief : update the date of receipt for the appliance in the local data base.
	 */
	public static void updateConfiguredApplianceReceiptDate(CandyAppliance __appliance, String __data, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		
		// The date string is stored as given. updatePurchaseDate instead formats a Date as
		// yyyy-MM-dd.
		args.put(":purchase_date", __data);
		args.put(":id", __appliance.uid);
		db.executeUpdate("UPDATE configured_appliances SET purchase_date = :purchase_date WHERE id = :id;", args);
	}
	
	public static void updateConfiguredAppliancePromo(String __appliance_id, boolean __promo, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		
		args.put(":id", __appliance_id);
		// The flag is stored as the text "true" or "false", not as 0 or 1.
		args.put(":plus_one_promo", __promo ? "true" : "false");
		db.executeUpdate("UPDATE configured_appliances SET plus_one_promo = :plus_one_promo WHERE id = :id;", args);
	}
	
	public static void updateConfiguredAppliancelwa_access_token(String __appliance_id, String __token, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Compose the update statement.
		Map<String, String> args = new HashMap<String, String>();
		
		args.put(":id", __appliance_id);
		args.put(":lwa_access_token", __token);
		db.executeUpdate("UPDATE configured_appliances SET lwa_access_token = :lwa_access_token WHERE id = :id;", args);
	}
	
	/**
	 * A lighter load than loadProgramsForAppliance: no parameters, no NFC description rewrite, no
	 * DUAL_WM_WD_OFF filtering, and createdAt, updatedAt and uid stay unset. The result is
	 * returned, not assigned to the appliance.
	 */
	public static ArrayList<CandyProgram> fastLoadProgramsForAppliance(CandyAppliance _app, Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id", _app.uid);
		
		ArrayList<CandyProgram> programs = new ArrayList<CandyProgram>();
		
		Cursor cursor = db.executeSelect("select prog.serial, prog.icon, prog.description, prog.name, prog.position, "
			+ " prog_for_app.program_order, prog.lastStartedAt, prog.lastStartedParams, "
			+ "prog.created_at, prog.updated_at, "
			+ " prog.program_id  "
			+ " from configured_appliances conf_app, programs prog, programs_for_appliances prog_for_app "
			+ " where conf_app.id = :appliance_id and prog_for_app.id_appliance = conf_app.id "
			+ "and prog_for_app.serial_program = prog.serial "
			+ " order by prog.position asc;", args);
		
		// Extract the information from the cursor.
		while (cursor != null && cursor.moveToNext()) {
			// create the prog istance
			CandyProgram prog = CandyProgramFactory.programWithType(_app.productType, _app.connectivity, _app.interfaceType);
			int serial = cursor.getInt(0);
			String icon = cursor.getString(1);
			String description = cursor.getString(2);
			String name = cursor.getString(3);
			String position = cursor.getString(4);
			String lastStartedAt = cursor.getString(6);
			String lastStartedParams = cursor.getString(7);
			
			// set the attributes.
			prog.dbSerial = serial;
			prog.iconName = icon;
			prog.position = Integer.parseInt(position);
			prog.name = name;
			prog.description = description;
			prog.lastStartedAt = lastStartedAt;
			prog.lastStartedParams = lastStartedParams;
			
			programs.add(prog);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		return programs;
	}
	
	public static void removeFavourites( String mApplianceUID, Context ctx) {

		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);


		// Remove all the favourites of the appliance.
		Map<String, String> args = new HashMap<String, String>();

		args.put(":appliance_id", mApplianceUID);
		db.executeUpdate("DELETE FROM appliances_favs WHERE appliance_id = :appliance_id", args);

	}
	
	
	/**
	 * resetDatabase - Metodo che si occupa di gestire il reset del database.
	 * @param ctx - Context .
	 */
	public static void resetDatabase(Context ctx) {

		// reset the database only if the singleton is initialized.
		if (dbInstance != null) {
			// close the database.
			dbInstance.close();
			// Cleared before deleting, so the next getDatabaseAccess opens a new database. The
			// file is deleted only if the singleton had been created; the Room database is reset
			// in every case.
			dbInstance = null;
			// delete the database.
			DatabaseAccess.deleteDatabaseOnDemand();
		}

		// reset the room database.
		AppDatabase.reset();

	}
	
	
	public static void removeAllOvenFav(Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Steps go before their favourites, so no step row is ever left pointing at a deleted
		// favourite between the two statements.
		db.executeUpdate("DELETE FROM oven_favourites_steps", null);
		db.executeUpdate("DELETE FROM oven_favourites", null);
	}
	

	public static void clearPlainKey(String id, DatabaseAccess db) {
		// Perform the query.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":id:", id);
		// Sets the key to an empty string rather than NULL. This works on the DatabaseAccess
		// passed in, not on the singleton lookup.
		db.executeUpdate("UPDATE configured_appliances SET encryption_key = '' WHERE id = :id:;", args);
		
		return;
	}


	public static void insertNFCStorablePrograms(List<CandyWasherNFCStorableProgram> programs, Context ctx, String uid, String type) {
		
		DatabaseAccess db = getDatabaseAccess(ctx);

		// For "washer-nfc" the delete also clears rows whose app_type is NULL. Every other type
		// only clears rows of exactly that type. The delete ignores uid, so the new list replaces
		// the programs of that type for all appliances. A null type throws at equalsIgnoreCase.
		if (type.equalsIgnoreCase("washer-nfc")) {
			db.executeUpdate("DELETE FROM storable_programs WHERE (app_type is NULL OR app_type = 'washer-nfc');", null);
		} else {
			Map<String, String> delete_args = new HashMap<String, String>();
			delete_args.put(":app_type:", type);
			db.executeUpdate("DELETE FROM storable_programs WHERE app_type = :app_type:;", delete_args);
		}
		
		for (CandyWasherNFCStorableProgram program : programs) {
			db.executeInsert("INSERT INTO storable_programs (" +
					"appliance_id, " +
					"area, program_id, name, description, icon, chartpage, " +
					"subcycle, maxtemp, defaulttemp, defaultsoil, defaultspeed, " +
					"maxspeed, avopt1, avopt2, avopt3, charge1, charge2, charge3, created_at, updated_at, " +
					"program_type, app_type) " +
					" VALUES (" +
					":appliance_id:, " +
					":area:, :program_id:, :name:, :description:, :icon:, :chartpage:, " +
					":subcycle:, :maxtemp:, :defaulttemp:, :defaultsoil:, :defaultspeed:, " +
					":maxspeed:, :avopt1:, :avopt2:, :avopt3:, :charge1:, :charge2:, :charge3:, :created_at:, :updated_at:, " +
					":program_type:, :app_type:);", program.getInsertionMap(uid, type));
		}
	}

	public static void insertNFCFATStorablePrograms(List<CandyWasherNFCStorableProgram> programs, Context ctx, String uid) {

		DatabaseAccess db = getDatabaseAccess(ctx);
		// The whole fat table is cleared, whatever uid is passed, before the new list is inserted.
		db.executeUpdate("DELETE FROM storable_fat_programs ", null);

		for (CandyWasherNFCStorableProgram program : programs) {
			// Every element must be a CandyWasherFatNFCStorableProgram. Any other subclass throws
			// ClassCastException partway through, after the table has already been emptied.
			db.executeInsert("INSERT INTO storable_fat_programs (" +
					"  appliance_id, area, program_id, name, description, icon, " +
					"option_flag_2, option_flag_1, ozone, auto_add, water_level_offset, " +
					"water_level_range, water_level, delay_before_intermittent_spin, flooding_rinse, final_spin_pause, " +
					"final_inertia_spin, final_continuous_spin, final_intermittent_spin, rinse_number, rinse_time, " +
					"intermediate_spin_pause, intermediate_inertia_spin, intermediate_continuous_spin, intermediate_intermittent_spin, " +
					"main_wash_time, soak_time, water_flow, created_at, updated_at, selected) " +
					" VALUES (:appliance_id:," +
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
					":selected:);", ((CandyWasherFatNFCStorableProgram)program).getInsertionMap(uid));
		}
	}
	
	public static void insertNFCStorableExtendedPrograms(List<CandyNFCStorableProgram> programs, Context ctx, String appType, String appId) {

		DatabaseAccess db = getDatabaseAccess(ctx);

		Map<String, String> delete_args = new HashMap<String, String>();
		delete_args.put(":appliance_type:", appType);
		// Replaces the extended programs of one appliance type, whatever appliance id they belong
		// to.
		db.executeUpdate("DELETE FROM  storable_programs_extended where appliance_type = :appliance_type:", delete_args);


		for (CandyNFCStorableProgram program : programs) {
			db.executeInsert("INSERT INTO storable_programs_extended (" +
					"position, id, created_at, appliance_id, " +
					"appliance_type, data) VALUES (:position:, " +
					":id:, :created_at:, :appliance_id:, " +
					":appliance_type:, :data:)", program.getInsertionMap(appId));
		}
	}

	
	public static List<CandyNFCStorableProgram> loadNFCStorableExtendedPrograms(String appUID, String type, Context __ctx) {
		
		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		// Rows are selected by appliance_type alone.
		args.put(":appliance_type:", type);
		
		List<CandyNFCStorableProgram> programs = new ArrayList<CandyNFCStorableProgram>();
		
		Cursor cursor = db.executeSelect(
				"SELECT " +
						"serial, " +
						"position, " +
						"id, " +
						"created_at, " +
						"appliance_id, " +
						"appliance_type, " +
						"selected, " +
						"data " +
						"FROM storable_programs_extended where appliance_type = :appliance_type:", args);
		
		while (cursor != null && cursor.moveToNext()) {
			programs.add(CandyNFCStorableProgram.initWithCursor(cursor));
		}
		
		DatabaseAccess.clearCursor(cursor);
		return programs;
		
	}
	
	public static List<CandyWasherNFCStorableProgram> loadNFCStorablePrograms(String appUID, Context __ctx) {
		
		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id:", appUID);
		
		List<CandyWasherNFCStorableProgram> programs = new ArrayList<CandyWasherNFCStorableProgram>();
		
		Cursor cursor = db.executeSelect(
				"SELECT " +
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
						"FROM storable_programs  WHERE appliance_id = :appliance_id:", args);
		
		// All app types stored for this appliance id are returned.
		while (cursor != null && cursor.moveToNext()) {
			programs.add(CandyWasherNFCStorableProgram.initWithCursor(cursor));
		}
		
		DatabaseAccess.clearCursor(cursor);
		return programs;
	}

	public static List<CandyWasherNFCStorableProgram> loadNFCFATStorablePrograms(String appUID, Context __ctx) {

		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);

		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id:", appUID);

		List<CandyWasherNFCStorableProgram> programs = new ArrayList<CandyWasherNFCStorableProgram>();

		Cursor cursor = db.executeSelect(
				"SELECT" +
						"\tserial," +
						"   area," +
						"  program_id," +
						"  name," +
						"  description," +
						"  icon," +
						"  option_flag_2," +
						"  option_flag_1," +
						"  ozone," +
						"  auto_add," +
						"  water_level_offset," +
						"  water_level_range," +
						"  water_level," +
						"  delay_before_intermittent_spin," +
						"  flooding_rinse," +
						"  final_spin_pause," +
						"  final_inertia_spin," +
						"  final_continuous_spin," +
						"  final_intermittent_spin," +
						"  rinse_number," +
						"  rinse_time," +
						"  intermediate_spin_pause," +
						"  intermediate_inertia_spin," +
						"  intermediate_continuous_spin," +
						"  intermediate_intermittent_spin," +
						"  main_wash_time," +
						"  soak_time," +
						"  water_flow," +
						"  created_at," +
						"  updated_at, " +
						"  selected" +
						"  FROM storable_fat_programs  WHERE appliance_id = :appliance_id:;", args);

		while (cursor != null && cursor.moveToNext()) {
			programs.add(CandyWasherFatNFCStorableProgram.initWithCursor(cursor));
		}

		DatabaseAccess.clearCursor(cursor);
		return programs;
	}
	
	public static List<CandyWasherNFCStorableProgram> loadNFCWDStorablePrograms(String appUID, Context __ctx) {
		
		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id:", appUID);
		// Fixed type "washer_dryer", which is a different spelling from the "washer-nfc" handled
		// in insertNFCStorablePrograms.
		args.put(":app_type:", "washer_dryer");
		
		List<CandyWasherNFCStorableProgram> programs = new ArrayList<CandyWasherNFCStorableProgram>();
		
		Cursor cursor = db.executeSelect(
				"SELECT " +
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
						"FROM storable_programs  WHERE appliance_id = :appliance_id: and app_type = :app_type:;", args);
		
		while (cursor != null && cursor.moveToNext()) {
			programs.add(CandyWasherDryerNFCStorableProgram.initWithCursor(cursor));
		}
		
		DatabaseAccess.clearCursor(cursor);
		return programs;
	}
	
	
	public static List<CandyWasherNFCStorableProgram> loadNFCStorableProgramsWithType(String appUID, String type, Context __ctx) {
		
		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id:", appUID);
		args.put(":app_type:", type);
		
		List<CandyWasherNFCStorableProgram> programs = new ArrayList<CandyWasherNFCStorableProgram>();
		
		Cursor cursor = db.executeSelect(
				"SELECT " +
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
						"FROM storable_programs  WHERE appliance_id = :appliance_id: and app_type = :app_type:;", args);
		
		while (cursor != null && cursor.moveToNext()) {
			programs.add(CandyWasherDryerNFCStorableProgram.initWithCursor(cursor));
		}
		
		DatabaseAccess.clearCursor(cursor);
		return programs;
	}
	
	public static void setNFCProgSelected(String cat, String name, boolean flag, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		String stmt;
		Map<String, String> args = new HashMap<String, String>();
		
		// Selection is matched by area and name across all appliances; 1 marks selected, 0 clears
		// it.
		if (flag)
			stmt = "UPDATE storable_programs SET selected = 1 WHERE area = :area: AND name = :name:;";
		else
			stmt = "UPDATE storable_programs SET selected = 0 WHERE area = :area: AND name = :name:;";
		
		args.put(":area:", cat);
		args.put(":name:", name);
		db.executeUpdate(stmt, args);
		
		return;
	}
	
	public static void setNFCFATProgSelected(String cat, String name, boolean flag, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);

		String stmt;
		Map<String, String> args = new HashMap<String, String>();

		if (flag)
			stmt = "UPDATE storable_fat_programs SET selected = 1 WHERE area = :area: AND name = :name:;";
		else
			stmt = "UPDATE storable_fat_programs SET selected = 0 WHERE area = :area: AND name = :name:;";

		args.put(":area:", cat);
		args.put(":name:", name);
		db.executeUpdate(stmt, args);

		return;
	}
	
	
	public static NFCCustomProgram saveMyNFCProgram(NFCCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_myprograms WHERE serial = :serial:", args);
		}
		
		db.executeInsert(
				"INSERT INTO nfc_myprograms (name,selector ,temperature, spin,soil) VALUES (:name:,:selector:,:temperature:, :spin:,:soil:)",
				
				program.getInsertionMap());
		// The new serial is written back into the same object. Callers holding the old serial must
		// use the returned program afterwards.
		program.dbSerial = lastSerialInserted("nfc_myprograms", db);
		
		return program;
	}
	public static NFCCustomProgram saveMyNFCWDProgram(NFCCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_mywdprograms WHERE serial = :serial:", args);
		}
		
		db.executeInsert(
				"INSERT INTO nfc_mywdprograms (name,selector ,temperature, spin,soil, dryselector) VALUES (:name:,:selector:,:temperature:, :spin:,:soil:, :dryselector:)",

				program.getInsertionMap());
		program.dbSerial = lastSerialInserted("nfc_mywdprograms", db);
		
		return program;
	}
	public static NFCCustomProgram saveMyNFCTDProgram(NFCCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);

		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_mytdprograms WHERE serial = :serial:", args);
		}

		db.executeInsert(
			"INSERT INTO nfc_mytdprograms (name, selector ,dryoptions) VALUES (:name:,:selector:, :dryoptions:)",

			program.getInsertionMap());
		program.dbSerial = lastSerialInserted("nfc_mytdprograms", db);
			
			return program;
		}

	/**
	 * The update map comes from getInsertionMapForUpdate, which differs from the insertion map
	 * used by saveMyNFCProgram.
	 */
	public static NFCCustomProgram updateMyNFCProgram(NFCCustomProgram customProgram, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		db.executeUpdate(
				" UPDATE nfc_myprograms " +
						"SET name = :name:, " +
						"selector = :selector:, " +
						"temperature = :temperature:, " +
						"spin = :spin:, " +
						"soil = :soil: " +
						"WHERE serial = :serial;",
				customProgram.getInsertionMapForUpdate());
		return customProgram;
	}

	public static NFCCustomProgram updateMyWDNFCProgram(NFCCustomProgram customProgram, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);

		db.executeUpdate(
				"UPDATE nfc_mywdprograms " +
						"SET name = :name:, " +
						"selector = :selector:, " +
						"temperature = :temperature:, " +
						"spin = :spin:, " +
						"soil = :soil:, " +
						"dryselector = :dryselector: " +
						"WHERE serial = :serial;",
				customProgram.getInsertionMapForUpdate());
		return customProgram;
	}
	public static NFCCustomProgram updateMyTDNFCProgram(NFCCustomProgram customProgram, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);

		db.executeUpdate(
			"UPDATE nfc_mytdprograms " +
				"SET name = :name:, " +
				"selector = :selector:,  " +
				"dryoptions = :dryoptions: " +
				"WHERE serial = :serial;",

			customProgram.getInsertionMapForUpdate());
		return customProgram;
	}

	public static void deleteMyNFCProgram(NFCCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_myprograms WHERE serial = :serial:", args);
		}
		
		return;
		
	}

	public static void deleteMyNFCWDProgram(NFCCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);

		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_mywdprograms WHERE serial = :serial:", args);
		}

		return;

	}

	public static void deleteMyNFCTDProgram(NFCCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);

		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_mytdprograms WHERE serial = :serial:", args);
		}

		return;

	}

	public static List<NFCCustomProgram> loadMyPrograms(Context __ctx) {
		DatabaseAccess database = getDatabaseAccess(__ctx);
		List<NFCCustomProgram> my_programs = new ArrayList<NFCCustomProgram>();
		
		Cursor cursor = database.executeSelect(
			"SELECT serial, name,selector ,temperature, spin,soil FROM nfc_myprograms;",
			null);
		while (cursor != null && cursor.moveToNext()) {
			my_programs.add(NFCCustomProgram.initWithCursor(cursor));
		}
		DatabaseAccess.clearCursor(cursor);
		return my_programs;
	}

	public static List<NFCCustomProgram> loadMyWDPrograms(Context __ctx) {
		DatabaseAccess database = getDatabaseAccess(__ctx);
		List<NFCCustomProgram> my_programs = new ArrayList<NFCCustomProgram>();

		Cursor cursor = database.executeSelect(
			"SELECT serial, name,selector ,temperature, spin,soil, dryselector FROM nfc_mywdprograms;",
			null);
		while (cursor != null && cursor.moveToNext()) {
			my_programs.add(NFCWDCustomProgram.initWithCursor(cursor));
		}
		DatabaseAccess.clearCursor(cursor);
		return my_programs;
	}

	public static List<NFCCustomProgram> loadMyTDPrograms(Context __ctx) {
		DatabaseAccess database = getDatabaseAccess(__ctx);
		List<NFCCustomProgram> my_programs = new ArrayList<>();
			Cursor cursor = database.executeSelect(
				"SELECT serial, name,selector ,dryoptions FROM nfc_mytdprograms;",
				null);
			while (cursor != null && cursor.moveToNext()) {
			}
			DatabaseAccess.clearCursor(cursor);
		return my_programs;
	}


	//
	// NFC EXTRA
	//
	public static void setNFCExtraInfo(String __key, String __value, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		boolean exists = false;
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		args.put(":the_value", __value);
		
		Cursor cursor = db.executeSelect("SELECT  the_value FROM extra_nfc WHERE the_key = :the_key ", args);
		
		// if result greater than zero it means that the key already exists in local DB.
		if (cursor.moveToFirst()) {
			exists = true;
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		if (exists) {
			db.executeUpdate("UPDATE extra_nfc set the_value = :the_value where the_key = :the_key ", args);
		} else {
			db.executeInsert("INSERT INTO extra_nfc (the_key, the_value) VALUES " +
					" ( " +
					":the_key ," +
					" :the_value " +
					")", args);
		}
	}
	
	public static String getNFCExtraInfo(String __key, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		
		Cursor cursor = db.executeSelect("SELECT  the_value FROM extra_nfc WHERE the_key = :the_key ", args);
		
		// if result is not empty.
		String _extra = null;
		if (cursor.moveToFirst()) {
			_extra = cursor.getString(0);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(cursor);
		
		return _extra;
	}


	
	public static void removeNFCExtraInfo(String __key, Context __ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// compose the select statement.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":the_key", __key);
		
		db.executeUpdate("DELETE FROM  extra_nfc WHERE (the_key = :the_key)", args);
	}
	
	public static void saveStatisticResponse(StatisticsResponse resp, Context ctx) {
		// store ;last_synch;
		String last_synch_key = "nfc.last.synch";
		
		String program_cycles_key = "nfc.cycles.counters";
		
		String temp_cycles_key = "nfc.temp.counters";
		
		String last_synch = resp.lastSynch;
		String program_cycles = resp.programCountersToString();
		String temp_cycles = resp.tempCounterToString();
		
		// first save the last synch.
		Persistence.setNFCExtraInfo(last_synch_key, last_synch, ctx);
		Persistence.setNFCExtraInfo(program_cycles_key, program_cycles, ctx);
		Persistence.setNFCExtraInfo(temp_cycles_key, temp_cycles, ctx);
		
		return;
	}

	public static void saveFATStatisticResponse(JLStatisticsResponse resp, Context ctx) {
		// store ;last_synch;
		String last_synch_key = "fat.last.synch";

		String program_cycles_key = "fat.cycles.counters";

		String water_cycles_key = "fat.water.counters";

		String last_synch = resp.lastSynch;
		String program_cycles = resp.programCountersToString();
		String water_cycles = resp.waterCountersToString();

		// first save the last synch.
		Persistence.setNFCExtraInfo(last_synch_key, last_synch, ctx);
		Persistence.setNFCExtraInfo(program_cycles_key, program_cycles, ctx);
		Persistence.setNFCExtraInfo(water_cycles_key, water_cycles, ctx);

		return;
	}
	
	public static void saveStatisticDWResponse(DWStatisticsResponse resp, Context ctx) {
		// store ;last_synch;
		String last_synch_key = DWStatisticsResponse.LAST_SYNCH;
		String program_cycles_key = DWStatisticsResponse.CYCLES_COUNTERS;
		String cycle_types_key = DWStatisticsResponse.CYCLE_TYPES_COUNTERS;
		
		String last_synch = resp.lastSynch;
		String program_cycles = resp.programCountersToString();
		String cycle_types = resp.washTypeCountersToString();
		
		// first save the last synch.
		Persistence.setNFCExtraInfo(last_synch_key, last_synch, ctx);
		Persistence.setNFCExtraInfo(program_cycles_key, program_cycles, ctx);
		Persistence.setNFCExtraInfo(cycle_types_key, cycle_types, ctx);
		
		return;
	}

	public static void saveTDStatisticResponse(TDStatisticsResponse resp, Context ctx) {
		// store ;last_synch;
		String last_synch_key = "nfc.td.last.synch";

		String program_cycles_key = "nfc.td.cycles.counters";

		String temp_cycles_key = "nfc.td.temp.counters";

		String last_synch = resp.lastSynch;
		String program_cycles = resp.programCountersToString();
		String temp_cycles = resp.tempCounterToString();

		// first save the last synch.
		Persistence.setNFCExtraInfo(last_synch_key, last_synch, ctx);
		Persistence.setNFCExtraInfo(program_cycles_key, program_cycles, ctx);
		Persistence.setNFCExtraInfo(temp_cycles_key, temp_cycles, ctx);

		return;
	}
	
	public static void removeDWStatisticResponse(Context ctx) {
		String last_synch_key = DWStatisticsResponse.LAST_SYNCH;
		String program_cycles_key = DWStatisticsResponse.CYCLES_COUNTERS;
		String temp_cycles_key = "nfc.temp.counters";
		// remove the stored statistics.
		Persistence.removeNFCExtraInfo(last_synch_key, ctx);
		Persistence.removeNFCExtraInfo(program_cycles_key, ctx);
		Persistence.removeNFCExtraInfo(temp_cycles_key, ctx);
		
		return;
	}
	
	public static void removeStatisticResponse(Context ctx) {
		String last_synch_key = "nfc.last.synch";
		String program_cycles_key = "nfc.cycles.counters";
		String temp_cycles_key = "nfc.temp.counters";
		// remove the stored statistics.
		
		Persistence.removeNFCExtraInfo(last_synch_key, ctx);
		Persistence.removeNFCExtraInfo(program_cycles_key, ctx);
		Persistence.removeNFCExtraInfo(temp_cycles_key, ctx);
		
		return;
	}
	
	//
	// Recipes
	//
	public static void insertRecipes(List<CMWRecipe> recipes, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		// Both tables are emptied before the null check, so passing null clears all recipes and
		// steps. The list replaces everything, not only recipes of one locale.
		db.executeUpdate("DELETE FROM mw_recipe", null);
		db.executeUpdate("DELETE FROM mw_recipe_step", null);
		
		// insert nothing if the _recipes is null.
		if (recipes == null) {
			return;
		}
		
		for (CMWRecipe recipe : recipes) {
			db.executeInsert("INSERT INTO mw_recipe ( " +
					"recipe_id ," +
					" recipe_id_string ," +
					" recipe_title ," +
					" recipe_category ," +
					" recipe_tags ," +
					" recipe_quantity ," +
					" recipe_minutes ," +
					" recipe_cooking ," +
					" recipe_ingredients ," +
					" recipe_position, " +
					"recipe_locale " +
					" ) VALUES  ( " +
					" :recipe_id: ," +
					" :recipe_id_string: ," +
					" :recipe_title: ," +
					" :recipe_category: ," +
					" :recipe_tags: ," +
					" :recipe_quantity: ," +
					" :recipe_minutes: ," +
					" :recipe_cooking: ," +
					" :recipe_ingredients: ," +
					" :recipe_position:, " +
					":recipe_locale: " +
					" )", recipe.getInsertionMap());
			// recipe.steps must not be null; the loop in insertRecipesSteps throws on a null list
			// after the recipe row is already written.
			insertRecipesSteps(recipe.id, recipe.steps, db);
		}
	}
	
	private static void insertRecipesSteps(String recipeId, List<CMWRecipeStep> recipeSteps, DatabaseAccess db) {
		
		for (CMWRecipeStep recipeStep : recipeSteps) {
			db.executeInsert("INSERT INTO mw_recipe_step (" +
					"    step_recipe_id, " +
					"step_id, " +
					"step_description, " +
					"step_position, " +
					"step_watt, " +
					"step_minutes" +
					") VALUES (" +
					":step_recipe_id:, " +
					":step_id:, :step_description:, " +
					":step_position:, " +
					":step_watt:, " +
					":step_minutes: " +
					");", recipeStep.getInsertionMap(recipeId));
		}
	}
	
	public static List<CMWRecipe> loadRecipes(Context ctx, String _locale, String _category, String _tags) {
		// query template query.
		String baseQuery = "SELECT recipe_id , recipe_id_string , recipe_title , recipe_category , recipe_tags , recipe_quantity , recipe_minutes , recipe_cooking , recipe_ingredients , recipe_position, recipe_locale FROM mw_recipe";
		
		// compose the query base.
		String firstPartQuery = baseQuery + " WHERE recipe_locale = :recipe_locale: ";
		StringBuilder queryBuilder = new StringBuilder();
		
		// Map of arguments for the dictionary for query.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":recipe_locale:", _locale);
		
		
		// add parts to the query. ( if needed! )
		if (_category != null) {
			// Category is optional. When it is null the clause and its argument are both left out,
			// so recipes of every category for the locale are returned.
			firstPartQuery += " AND recipe_category = :recipe_category: ";
			args.put(":recipe_category:", _category);
		}
		queryBuilder.append(firstPartQuery);
		
		// Tags are matched as a substring through LIKE, so "veg" also matches a stored
		// "vegan,fast". SQLite's LIKE ignores ASCII case by default, and any % or _ inside _tags
		// acts as a wildcard.
		if (_tags != null) {
			// the tag is passed as an argument, not written into the query.
			String tagsQueryPart = " AND recipe_tags like '%' || :recipe_tags: || '%' ";
			args.put(":recipe_tags:", _tags);
			queryBuilder.append(tagsQueryPart);
		}
		queryBuilder.append(" ORDER BY recipe_position; ");
		
		String query = queryBuilder.toString();
		
		// Execute the query and process the data.
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// process the result.
		List<CMWRecipe> recipes = new ArrayList<CMWRecipe>();
		Cursor cursor = null;
		// Any exception during the select or step loading ends the loop. The recipes gathered so
		// far are returned instead of an error, and the cursor is closed in finally.
		try {
			// SELECT the recipes.
			cursor = db.executeSelect(query, args);
			
			// iterate over the cursor.
			while (cursor != null && cursor.moveToNext()) {
				// build the recipe.
				CMWRecipe recipe = CMWRecipe.withCursor(cursor);
				
				recipe.steps = loadRecipeSteps(ctx, recipe.id, db);
				
				recipes.add(recipe);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// clear the resources.
			DatabaseAccess.clearCursor(cursor);
		}
		// finally return the result.
		return recipes;
	}
	
	public static List<CMWRecipeStep> loadRecipeSteps(Context ctx, String _recipeId, DatabaseAccess db) {
		List<CMWRecipeStep> steps = new ArrayList<CMWRecipeStep>();
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":step_recipe_id:", _recipeId);
		
		Cursor c = db.executeSelect("SELECT step_recipe_id, step_id, step_description, step_position, step_watt, "
			+ "step_minutes FROM mw_recipe_step WHERE step_recipe_id = :step_recipe_id: "
			+ "ORDER BY step_position", args);
		
		while (c != null && c.moveToNext()) {
			// iterate over the cursor to create and add the steps.
			CMWRecipeStep step = CMWRecipeStep.withCursor(c);
			steps.add(step);
		}
		
		// clear the resources.
		DatabaseAccess.clearCursor(c);
		return steps;
	}
	
	/**
	 * Load the recipe with the string keys as an argument
	 * example:
	 *        String _recipeKeys = "ita_recipe_1, ita_recipe_2, ita_recipe_3"
	 *
	 * @param _locale     - the locale
	 * @param _recipeKeys - the recipe keys following the above example
	 * @return return the list of recipes.
	 */
	public static List<CMWRecipe> loadRecipesWithKeys(Context ctx, String _locale, String _recipeKeys) {
		List<CMWRecipe> recipes = new ArrayList<CMWRecipe>();
		
		// A null or empty key string returns an empty list without touching the database, which
		// also avoids building an empty IN () clause.
		if (TextUtils.isEmpty(_recipeKeys)) {
			return recipes;
		}
		
		// The query.
		StringBuilder queryBuidler = new StringBuilder();
		// the query body
		
		// Arguments for the query.
		Map<String, String> args = new HashMap<String, String>();
		args.put(":recipe_locale:", _locale);	// set the locale.
		
		StringBuilder in = new StringBuilder();
		String[] _splittedKeyString = _recipeKeys.split(",");
		
		// Each key gets its own numbered placeholder, so key text never becomes part of the SQL.
		// "a, b ,c" gives ":recipe_key_0:, :recipe_key_1:, :recipe_key_2:" bound to "a", "b", "c".
		// String.split drops trailing empty pieces, so "a," yields only "a". ",a" yields an empty
		// first key, which then matches recipe_id_string ''.
		for (int i = 0; i < _splittedKeyString.length; i++) {
			String key = _splittedKeyString[i].trim();
			// each key is passed as an argument, not written into the query.
			String keyPlaceholder = ":recipe_key_" + i + ":";
			in.append(keyPlaceholder);
			args.put(keyPlaceholder, key);
			// if it is not the last attach ",".
			if (i < (_splittedKeyString.length - 1)) {
				in.append(", ");
			}
		}
		
		String baseQuery = "SELECT recipe_id , recipe_id_string , recipe_title " +
				", recipe_category , recipe_tags , recipe_quantity , recipe_minutes , recipe_cooking , " +
				"recipe_ingredients , recipe_position, recipe_locale FROM mw_recipe";
		queryBuidler.append(baseQuery);
		queryBuidler.append(" WHERE recipe_locale = :recipe_locale: ");
		queryBuidler.append("AND recipe_id_string in (" + in.toString() + ") ORDER BY recipe_position;");
		
		String query = queryBuidler.toString();
		
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// execute the select
		Cursor cursor = db.executeSelect(query, args);
		
		// process all the cursor.
		while (cursor != null && cursor.moveToNext()) {
			CMWRecipe recipe = CMWRecipe.withCursor(cursor);	// build the recipe.
			
			recipe.steps = loadRecipeSteps(ctx, recipe.id, db);		// load all the steps for the recipe.
			
			recipes.add(recipe);	// add the recipe to the list.
		}
		// clear the cursor.
		DatabaseAccess.clearCursor(cursor);
		return recipes;
	}
	
	// Tips
	
	public static void insertTips(List<CMWTip> tips, Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		// The table is cleared before the null check, so null tips empties it.
		db.executeUpdate("DELETE FROM mw_tip", null);
		
		// return with nothing.
		if (tips == null) {
			return;
		}
		
		for (CMWTip tip : tips) {
			db.executeInsert("INSERT INTO mw_tip (tip_id_string , tip_id , tip_title, tip_description , tip_locale, tip_position) " +
					"VALUES (:tip_id_string: , :tip_id: , :tip_title:, :tip_description: , :tip_locale:, :tip_position:);", tip.getInsertionMap());
		}
	}
	
	public static List<CMWTip> loadTips(Context ctx, String _locale) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// result.
		List<CMWTip> tips = new ArrayList<CMWTip>();
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":tip_locale:", _locale);
		
		// SELECT the tips.
		Cursor cursor = db.executeSelect("SELECT tip_id_string , tip_id , tip_title, tip_description , tip_locale, tip_position FROM mw_tip WHERE tip_locale = :tip_locale: " +
			"ORDER BY tip_position", args);
		
		// scroll the cursor and build the information.
		while (cursor != null && cursor.moveToNext()) {
			tips.add(CMWTip.withCursor(cursor));
		}
		// clear the resources alloce with the cursor.
		DatabaseAccess.clearCursor(cursor);
		
		// return the result.
		return tips;
	}
	
	// Cooking
	
	public static void insertCookings(List<CMWCooking> cookings, Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		// Cleared before the null check, so null cookings empties the table.
		db.executeUpdate("DELETE FROM mw_cooking", null);
		
		// return with nothing.
		if (cookings == null) {
			return;
		}
		
		for (CMWCooking cooking : cookings) {
			
			db.executeInsert("INSERT INTO mw_cooking ("
				+ "cooking_id_string, cooking_id, "
				+ "cooking_title, cooking_description, "
				+ "cooking_watt, cooking_minutes, cooking_extra_info, cooking_locale, cooking_position, recipe_keys) "
				+ "VALUES (:cooking_id_string:, :cooking_id:, :cooking_title:, :cooking_description:, :cooking_watt:, :cooking_minutes:, :cooking_extra_info:, :cooking_locale:, :cooking_position:, :recipe_keys:);", cooking.getInsertionMap());
		}
		
	}
	
	public static List<CMWCooking> loadCookings(Context ctx, String _locale) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// result.
		List<CMWCooking> cookings = new ArrayList<CMWCooking>();
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":cooking_locale:", _locale);
		
		// SELECT the cookings.
		Cursor cursor = db.executeSelect("SELECT cooking_id_string, cooking_id, cooking_title, cooking_description, cooking_watt, cooking_minutes, cooking_extra_info, cooking_locale, cooking_position, recipe_keys FROM mw_cooking WHERE cooking_locale = :cooking_locale: ORDER BY cooking_position", args);

		// scroll the cursor and build the information.
		while (cursor != null && cursor.moveToNext()) {
			// add the cooking to the list that will be returned.
			cookings.add(CMWCooking.withCursor(cursor));
		}
		
		// clear the resources alloce with the cursor.
		DatabaseAccess.clearCursor(cursor);
		
		// return the result.
		return cookings;
	}
	
	// OOBS
	
	public static void insertOOBS(List<CMWOOB> oobs, Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		// Cleared before the null check, so null oobs empties the table.
		db.executeUpdate("DELETE FROM mw_oob", null);
		
		// return with nothing.
		if (oobs == null) {
			return;
		}
		// insert
		for (CMWOOB oob : oobs) {
			
			db.executeInsert("INSERT INTO mw_oob (" +
					"oob_id_string ,   " +
					"oob_id ,   " +
					"oob_title ,  " +
					"oob_description ,  " +
					"oob_locale,  " +
					"oob_position) " +
					"VALUES ( " +
					":oob_id_string:,   " +
					":oob_id: ,   " +
					":oob_title: ,  " +
					":oob_description: ,  " +
					":oob_locale:,  " +
					":oob_position:);", oob.getInsertionMap());
		}
	}
	//
	// Accessories
	//
	public static void insertAccessories(List<CMWAccessory> accessories, Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// return with nothing.
		if (accessories == null) {
			return;
		}
		
		// Unlike tips, cookings and oobs, accessories are appended without clearing the table
		// first. Calling this twice stores every accessory twice. removeMWData is what empties
		// mw_accessories.
		for (CMWAccessory accessory : accessories) {
			db.executeInsert("INSERT INTO mw_accessories (acc_id_string , acc_id , acc_title, acc_description , acc_locale, acc_position, acc_brand) " +
					"VALUES (:acc_id_string: , :acc_id: , :acc_title:, :acc_description: , :acc_locale:, :acc_position:, :acc_brand);", accessory.getInsertionMap());
		}
	}

	/**
	 * Same delete-then-insert pattern as saveMyNFCProgram, so dbSerial changes after every save of
	 * an existing fat program.
	 */
	public static NFCJLCustomProgram saveMyNFCFatProgram(NFCJLCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);

		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_my_fat_programs WHERE serial = :serial:", args);
		}
		db.executeInsert("INSERT INTO nfc_my_fat_programs (name,timeOfSoak ,timeOfWash, timeOfRinse,timeOfSpin) VALUES (:name:,:timeOfSoak:,:timeOfWash:, :timeOfRinse:,:timeOfSpin:)",

				program.getInsertionMap());
		program.dbSerial = lastSerialInserted("nfc_my_fat_programs", db);

		return program;
	}

	public static NFCJLCustomProgram updateMyNFCFatProgram(NFCJLCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);

		db.executeUpdate(
				" UPDATE nfc_my_fat_programs " +
						"SET name = :name:, " +
						"timeOfSoak = :timeOfSoak:, " +
						"timeOfWash = :timeOfWash:, " +
						"timeOfRinse = :timeOfRinse:, " +
						"timeOfSpin = :timeOfSpin: " +
						"WHERE serial = :serial;",
				program.getInsertionMapForUpdate());
		return program;
	}

	public static void deleteMyNFCFatProgram(NFCJLCustomProgram program, Context ctx) {
		// Get the database instance.
		DatabaseAccess db = getDatabaseAccess(ctx);

		// If the dbSerial is set, remove the old data.
		if (program.dbSerial != -1) {
			// insert a param into the query arguments.
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", "" + program.dbSerial);
			db.executeUpdate("DELETE FROM nfc_my_fat_programs WHERE serial = :serial:", args);
		}

		return;

	}

	public static List<NFCCustomProgram> loadMyFatPrograms(Context __ctx) {
		DatabaseAccess database = getDatabaseAccess(__ctx);
		List<NFCCustomProgram> my_programs = new ArrayList<NFCCustomProgram>();

		Cursor cursor = database.executeSelect(
				"SELECT serial, name, timeOfSoak ,timeOfWash, timeOfRinse,timeOfSpin FROM nfc_my_fat_programs;",
				null);
		// Rows are built as NFCJLCustomProgram but returned as NFCCustomProgram, so callers cast
		// them back when needed.
		while (cursor != null && cursor.moveToNext()) {
			my_programs.add(NFCJLCustomProgram.initWithCursor(cursor));
		}
		DatabaseAccess.clearCursor(cursor);
		return my_programs;
	}

	public static List<CMWAccessory> loadAccessories(Context ctx, String _locale) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// result.
		List<CMWAccessory> accessories = new ArrayList<CMWAccessory>();
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":acc_locale:", _locale);
		
		// SELECT the accessories.
		Cursor cursor = db.executeSelect("SELECT acc_id_string , acc_id , acc_title, acc_description , acc_locale, acc_position FROM mw_accessories WHERE acc_locale = :acc_locale: ORDER BY acc_position", args);
		
		// scroll the cursor and build the information.
		while (cursor != null && cursor.moveToNext()) {
			// add the accessory to the list that will be returned.
			accessories.add(CMWAccessory.withCursor(cursor));
		}
		
		// clear the resources alloce with the cursor.
		DatabaseAccess.clearCursor(cursor);
		
		// return the result.
		return accessories;
	}
	
	public static List<CMWOOB> loadOOBS(Context ctx, String _locale) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// result.
		List<CMWOOB> oobs = new ArrayList<CMWOOB>();
		
		Map<String, String> args = new HashMap<String, String>();
		args.put(":oob_locale:", _locale);
		
		// SELECT the oobs.
		Cursor cursor = db.executeSelect("SELECT oob_id_string, oob_id,  oob_title, oob_description, oob_locale, oob_position FROM mw_oob WHERE oob_locale = :oob_locale: ORDER BY oob_position", args);
		
		// scroll the cursor and build the information.
		while (cursor != null && cursor.moveToNext()) {
			// add the oob to the list that will be returned.
			CMWOOB tmpOOB = CMWOOB.withCursor(cursor);
			oobs.add(tmpOOB);
		}
		
		// clear the resources alloce with the cursor.
		DatabaseAccess.clearCursor(cursor);
		
		// return the result.
		return oobs;
	}
	
	public static void removeMWData(Context ctx) {
		// get a references for the database access singleton.
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// remove all the content from the database.
		db.executeUpdate("DELETE FROM mw_oob", null);
		db.executeUpdate("DELETE FROM mw_recipe", null);
		db.executeUpdate("DELETE FROM mw_recipe_step", null);
		db.executeUpdate("DELETE FROM mw_tip", null);
		db.executeUpdate("DELETE FROM mw_cooking", null);
		db.executeUpdate("DELETE FROM mw_accessories", null);
	}
	
	public static void insertNFCDWStorablePrograms(List<CandyDishWasherNFCStorableProgram> programs, Context ctx, String uid, String type) {

		DatabaseAccess db = getDatabaseAccess(ctx);
		// The whole dishwasher table is emptied regardless of uid and type. Those two values only
		// feed the insertion map of each row.
		db.executeUpdate("DELETE FROM  nfc_dw_storable_prog ", null);

		for (CandyDishWasherNFCStorableProgram program : programs) {
			db.executeInsert("INSERT into nfc_dw_storable_prog (" +
					"   nfc_dw_storable_prog_uid , " +
					" nfc_dw_storable_prog_name , " +
					" nfc_dw_storable_prog_description , " +
					" nfc_dw_storable_prog_area , " +
					" nfc_dw_storable_prog_icon , " +
					" nfc_dw_storable_prog_cyclename , " +
					" nfc_dw_storable_prog_tab , " +
					" nfc_dw_storable_prog_eco , " +
					" nfc_dw_storable_prog_xd , " +
					" nfc_dw_storable_prog_hl , " +
					" nfc_dw_storable_prog_opendoor , " +
					" nfc_dw_storable_prog_duration , " +
					" nfc_dw_storable_prog_delta , " +
					" nfc_dw_storable_prog_temp , " +
					" nfc_dw_storable_prog_appliance_id , " +
					" nfc_dw_storable_prog_app_type , " +
					" nfc_dw_storable_prog_created_at , " +
					" nfc_dw_storable_prog_updated_at " +
					") VALUES ( " +
					":nfc_dw_storable_prog_uid:, " +
					":nfc_dw_storable_prog_name:, " +
					":nfc_dw_storable_prog_description:, " +
					":nfc_dw_storable_prog_area:, " +
					":nfc_dw_storable_prog_icon:, " +
					":nfc_dw_storable_prog_cyclename:, " +
					":nfc_dw_storable_prog_tab:, " +
					":nfc_dw_storable_prog_eco:, " +
					":nfc_dw_storable_prog_xd:, " +
					":nfc_dw_storable_prog_hl:, " +
					":nfc_dw_storable_prog_opendoor:, " +
					":nfc_dw_storable_prog_duration:, " +
					":nfc_dw_storable_prog_delta:, " +
					":nfc_dw_storable_prog_temp:, " +
					":nfc_dw_storable_prog_appliance_id:, " +
					":nfc_dw_storable_prog_app_type:, " +
					":nfc_dw_storable_prog_created_at:, " +
					":nfc_dw_storable_prog_updated_at:); ", program.getInsertionMap(uid, type));
		}
	}

	
	
	
	public static List<CandyDishWasherNFCStorableProgram> loadNFCDWtorablePrograms(String appUID, Context __ctx) {
		
		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id:", appUID);
		
		List<CandyDishWasherNFCStorableProgram> programs = new ArrayList<CandyDishWasherNFCStorableProgram>();
		
		// This statement has no WHERE clause, so every stored dishwasher program is returned
		// whatever appUID is.
		Cursor cursor = db.executeSelect(
				"SELECT " +
						"nfc_dw_storable_prog_id, " +
						"nfc_dw_storable_prog_uid, " +
						"  nfc_dw_storable_prog_name, " +
						"  nfc_dw_storable_prog_description, " +
						"  nfc_dw_storable_prog_area, " +
						"  nfc_dw_storable_prog_icon, " +
						"  nfc_dw_storable_prog_cyclename, " +
						"  nfc_dw_storable_prog_tab, " +
						"  nfc_dw_storable_prog_eco, " +
						"  nfc_dw_storable_prog_xd, " +
						"  nfc_dw_storable_prog_hl, " +
						"  nfc_dw_storable_prog_opendoor, " +
						"  nfc_dw_storable_prog_duration, " +
						"  nfc_dw_storable_prog_delta, " +
						"  nfc_dw_storable_prog_temp, " +
						"  nfc_dw_storable_prog_appliance_id, " +
						"  nfc_dw_storable_prog_app_type, " +
						"  nfc_dw_storable_prog_created_at, " +
						"  nfc_dw_storable_prog_updated_at, " +
						"selected " +
						"  FROM nfc_dw_storable_prog;", args);
		
		
		while (cursor != null && cursor.moveToNext()) {
			programs.add(CandyDishWasherNFCStorableProgram.initWithCursor(cursor));
		}
		DatabaseAccess.clearCursor(cursor);
		return programs;
	}
	
	public static void setNFCDWProgSelected(String cat, String name, boolean flag, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);

		String stmt;
		Map<String, String> args = new HashMap<String, String>();

		if (flag)
			stmt = "UPDATE " +
					"nfc_dw_storable_prog " +
					"SET selected = 1 " +
					"WHERE nfc_dw_storable_prog_area = :area: " +
					"AND nfc_dw_storable_prog_name = :name:;";
		else
			stmt =  "UPDATE " +
					"nfc_dw_storable_prog " +
					"SET selected = 0 " +
					"WHERE nfc_dw_storable_prog_area = :area: " +
					"AND nfc_dw_storable_prog_name = :name:;";


		args.put(":area:", cat);
		args.put(":name:", name);
		db.executeUpdate(stmt, args);

		return;
	}
	
	

	public static String getOvenFavouriteWithID(String fav_id_s, Context __ctx) {
		
		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);
		
		
		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":serial:", fav_id_s);
		
	
		List<CandyOvenFavourite> favourites = new ArrayList<CandyOvenFavourite>();
		
		Cursor cursor = db.executeSelect("SELECT name FROM oven_favourites where serial = :serial: ORDER BY createdAt" ,
				args);
		
		String favName = null;
		try {
			// Returns the favourite's name, or null when no row matches or reading fails.
			if (cursor != null && cursor.moveToNext()) {
				
				
					favName = cursor.getString(0);
				
			}
		} catch (Exception ex) {
			
		}
		
		 DatabaseAccess.clearCursor(cursor);
		return favName;

	}



	public static RFInventoryItem getInventoryItem(int item_id, Context __ctx) {
		DatabaseAccess db = getDatabaseAccess(__ctx);

		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":id:", item_id+"");

		List<CandyOvenFavourite> favourites = new ArrayList<CandyOvenFavourite>();

		Cursor cursor = db.executeSelect("SELECT  id, item, exp_date, container FROM rf_inventory WHERE id = :id:" ,
				args);

		RFInventoryItem inventory_item = null;
		try {
			// Null when no item has this id; reading errors are swallowed and also give null.
			if (cursor != null && cursor.moveToNext()) {
					inventory_item = new RFInventoryItem(cursor);
			}
		} catch (Exception ex) {
		}

		DatabaseAccess.clearCursor(cursor);
		return inventory_item;
	}


	public static ArrayList<RFInventoryItem> getInventory(int container, Context __ctx) {

		// database instance
		DatabaseAccess db = getDatabaseAccess(__ctx);

		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":container:", container+"");

		ArrayList<RFInventoryItem> inventoryItems = new ArrayList<RFInventoryItem>();

		// ORDER BY 1 sorts by id, the first selected column.
		Cursor cursor = db.executeSelect(
			"SELECT  id, item, exp_date, container FROM rf_inventory WHERE container = :container: ORDER BY 1 ASC;",
			args);

		while (cursor != null && cursor.moveToNext()) {
			inventoryItems.add(new RFInventoryItem(cursor));
		}

		DatabaseAccess.clearCursor(cursor);
		return inventoryItems;

	}


	public static ArrayList<RFInventoryItem> getAllInventory(final Context ctx) {
		// database instance
		final DatabaseAccess db = getDatabaseAccess(ctx);

		final ArrayList<RFInventoryItem> inventoryItems = new ArrayList<>();

		final Cursor cursor = db.executeSelect("SELECT  id, item, exp_date, container FROM rf_inventory",
				null);


		while (cursor != null && cursor.moveToNext()) {
			inventoryItems.add(new RFInventoryItem(cursor));
		}

		DatabaseAccess.clearCursor(cursor);
		return inventoryItems;
	}


	public static void saveRFInventory(RFInventoryItem mItem, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);

		// An id of 0 or below marks a new item. The insert is followed by reading the newest rowid
		// back into mItem.id, and a failure there is ignored, leaving the id unchanged.
		if (mItem.id <= 0) {
			db.executeInsert("INSERT INTO rf_inventory  (item, exp_date, container) VALUES (:item:, :exp_date:, :container:)", mItem.getInsertionMap());

			try {
				mItem.id = lastSerialInserted("rf_inventory", db);
			}
			catch (Exception e) {}
		}
		else {
			// Existing items reuse the insertion map with :id: added, so getInsertionMap must
			// return a mutable map.
			Map map = mItem.getInsertionMap();
			map.put(":id:", mItem.id+"");
			db.executeInsert("UPDATE rf_inventory SET  item = :item:, exp_date = :exp_date: , container = :container: WHERE id = :id:", map);
		}
		
		return;
	}

	
	public static void removeRFAllInventory(Context ctx)
	{
		DatabaseAccess db = getDatabaseAccess(ctx);

		db.executeInsert("DELETE FROM rf_inventory;", null);

		return;
	}
	
	public static void removeInventoryItem(RFInventoryItem item, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		db.executeInsert("DELETE FROM rf_inventory where id = :id:;", item.getRemoveMap());

		return;
	}

	
	public static ArrayList<FridgeShoppingListItem> getGroceryList(final Context ctx) {
		// database instance
		final DatabaseAccess db = getDatabaseAccess(ctx);

		final ArrayList<FridgeShoppingListItem> inventoryItems = new ArrayList<>();

		final Cursor cursor = db.executeSelect("SELECT  id, item, done FROM fridge_shopping_list;", null);


		while (cursor != null && cursor.moveToNext()) {
			inventoryItems.add(new FridgeShoppingListItem(cursor));
		}

		DatabaseAccess.clearCursor(cursor);
		return inventoryItems;

	}

	public static void insertOrUpdateGroceryList(FridgeShoppingListItem mNewlyItem, Context ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Only id 0 means a new item. The new row's id is not read back into the item, so it stays
		// 0 until the list is reloaded from the database.
		if (mNewlyItem.getId() == 0) {
			db.executeInsert("INSERT INTO fridge_shopping_list (item, done) VALUES (:item:, :done:)", mNewlyItem.getInsertionMap());
		}
		else {
			// For the update branch getInsertionMap must also carry :id:, since no id is added
			// here.
			db.executeInsert("UPDATE fridge_shopping_list SET item = :item:, done = :done: WHERE id = :id:;", mNewlyItem.getInsertionMap());
		}
	}

	public static void removeGroceryListItem(FridgeShoppingListItem mRemoveItem, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		db.executeInsert("DELETE FROM fridge_shopping_list where id = :id:;", mRemoveItem.getRemoveMap());

		return;
	}

	public static void removeAllGroceryList(Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		db.executeInsert("DELETE FROM fridge_shopping_list;", null);
		
		return;
	}

	public static String getPurchaseDateFor(String mApplianceUID, Context ctx) {

		// A null uid returns null without querying.
		if (mApplianceUID == null) return null;

		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);
		
		// Map for the WHERE
		Map<String, String> args = new HashMap<String, String>();
		args.put(":uid:", mApplianceUID);
		
		final ArrayList<FridgeShoppingListItem> inventoryItems = new ArrayList<>();
		
		final Cursor cursor = db.executeSelect("SELECT purchase_date FROM configured_appliances WHERE id = :uid:",
				args);
		
		
		String val = null;
		
		if (cursor != null && cursor.moveToNext()) {
			val = cursor.getString(0);
		}
		
		DatabaseAccess.clearCursor(cursor);

		return val;
	}

	public static void saveStatisticRFResponse(StatisticsRFResponse mResponse, Context _ctx) {
		// RF Statistics
		// nfc.last.rf.nfc.synch
		// nfc.last.rf.nfc.doorcount
		// nfc.last.rf.nfc.duty
		// nfc.last.rf.nfc.average

		String LAST_SYNCH_KEY = "nfc.last.rf.nfc.synch";
		String DOOR_COUNT_KEY = "nfc.last.rf.nfc.doorcount";
		String DUTY_POWER_KEY = "nfc.last.rf.nfc.duty";
		String AVERAGE_COUNTER_KEY = "nfc.last.rf.nfc.average";

		String LAST_SYNCH_VALUE = mResponse.lastSynch;
		String DOOR_COUNT_VALUE = "" + mResponse.doorCount;
		String DUTY_POWER_VALUE = "" + mResponse.dutyLevel;
		String AVERAGE_COUNTER_VALUE = "" + mResponse.averageCount;

		// Numeric fields are stored as decimal text under the "nfc.last.rf.nfc." keys;
		// removeRFStatistics deletes the same four.
		Persistence.setNFCExtraInfo(LAST_SYNCH_KEY, LAST_SYNCH_VALUE, _ctx);
		Persistence.setNFCExtraInfo(DOOR_COUNT_KEY, DOOR_COUNT_VALUE, _ctx);
		Persistence.setNFCExtraInfo(DUTY_POWER_KEY, DUTY_POWER_VALUE, _ctx);
		Persistence.setNFCExtraInfo(AVERAGE_COUNTER_KEY, AVERAGE_COUNTER_VALUE, _ctx);

		return;
	}

	public static void removeRFStatistics(Context _ctx) {
		// RF Statistics
		// nfc.last.rf.nfc.synch
		// nfc.last.rf.nfc.doorcount
		// nfc.last.rf.nfc.duty
		// nfc.last.rf.nfc.average

		String LAST_SYNCH_KEY = "nfc.last.rf.nfc.synch";
		String DOOR_COUNT_KEY = "nfc.last.rf.nfc.doorcount";
		String DUTY_POWER_KEY = "nfc.last.rf.nfc.duty";
		String AVERAGE_COUNTER_KEY = "nfc.last.rf.nfc.average";

		Persistence.removeNFCExtraInfo(LAST_SYNCH_KEY, _ctx);
		Persistence.removeNFCExtraInfo(DOOR_COUNT_KEY, _ctx);
		Persistence.removeNFCExtraInfo(DUTY_POWER_KEY, _ctx);
		Persistence.removeNFCExtraInfo(AVERAGE_COUNTER_KEY, _ctx);
		return;
	}

	public static void updatePurchaseDate(String mApplianceUID, Date parse, Context _ctx) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(_ctx);

		// Stored as yyyy-MM-dd. A null date throws inside format and is caught, so nothing is
		// written.
		SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");

		try {
			String date0 = dFormat.format(parse);
			// Map for the WHERE
			Map<String, String> args = new HashMap<String, String>();
			args.put(":id", mApplianceUID);
			args.put(":purchase_date", date0);

			db.executeUpdate("UPDATE configured_appliances SET purchase_date = :purchase_date WHERE id = :id;", args);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return;
	}

	public static void updateCustomProgramExtended(NFCCustomProgramExtended program, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		// The row is matched by both appliance_type and serial from getUpdateMap.
		db.executeUpdate("UPDATE nfc_custom_program_extended set data = :data: where appliance_type = :appliance_type: AND serial = :serial:;", program.getUpdateMap());
	}

	public static void deleteNFCCustomExtendedProgram(NFCCustomProgramExtended program, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		Map<String, String> args = new HashMap<String, String>();
		args.put(":serial:", program.getDbSerial()+"");
		db.executeUpdate("DELETE FROM  nfc_custom_program_extended where serial = :serial:", args);
	}

	public static void removeCustomProgramExtended(String mApplianceUID, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id:", mApplianceUID);
		// Deletes from storable_programs_extended by appliance id, the same statement as
		// removeDownloadPrograms.
		db.executeUpdate("DELETE FROM  storable_programs_extended where appliance_id = :appliance_id:", args);
	}

	public static void removeDownloadPrograms(String mApplianceUID, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_id:", mApplianceUID);
		db.executeUpdate("DELETE FROM  storable_programs_extended where appliance_id = :appliance_id:", args);
	}

	public static void setExtendedStorableProgramSelected(CandyNFCStorableProgram selectedProgram, boolean selected, Context ctx) {
		String id = selectedProgram.getId();
		DatabaseAccess db = getDatabaseAccess(ctx);

		String query_stmt;
		if  (selected == true) {
			 query_stmt =  "UPDATE storable_programs_extended SET selected = 1 WHERE id = :id:;";
		}
		else {
			 query_stmt = "UPDATE storable_programs_extended SET selected = 0 WHERE id = :id:;";
		}

		Map<String, String> args = new HashMap<String, String>();
		args.put(":id:", id);
		db.executeUpdate(query_stmt, args);
	}

	public static NFCCustomProgramExtended saveCustomNFCExtendedProgram(NFCCustomProgramExtended program, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);

		// Delete-then-insert again: the row gets a new serial and setDbSerial stores it. -1 means
		// the program has never been saved.
		if (program.getDbSerial() != -1) {
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", program.getDbSerial()+"");
			db.executeUpdate("DELETE FROM  nfc_custom_program_extended where serial = :serial:", args);
		}

		db.executeInsert("INSERT INTO nfc_custom_program_extended" +
				" (position, appliance_id, appliance_type, name, data) " +
				"VALUES (:position:, :appliance_id:, :appliance_type:, :name:, :data:)",
				program.getInsertionMap());

		program.setDbSerial(lastSerialInserted("nfc_custom_program_extended", db));

		return program;

	}

	public static List<NFCCustomProgramExtended> loadCustomProgramExtended(CandyAppliance appliance, Context _ctx) {

		// database instance
		DatabaseAccess db = getDatabaseAccess(_ctx);
		List<NFCCustomProgramExtended> result = new ArrayList<NFCCustomProgramExtended>();

		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_type:", appliance.productType);
		
		Cursor c = db.executeSelect("SELECT serial, position, appliance_id, appliance_type, name, data FROM nfc_custom_program_extended where appliance_type = :appliance_type:", args);

		// Only tumble dryers are supported. The first row for any other product type throws
		// RuntimeException. With no rows the loop never runs and an empty list comes back without
		// an exception.
		while (c != null && c.moveToNext()) {
			// iterate over the cursor to create and add the programs.

			if (appliance.productType.equalsIgnoreCase("tumble_dryer")) {
				NFCTDCustomProgram nfcTDCustomProgram = new NFCTDCustomProgram(c);
				result.add(nfcTDCustomProgram);
			}
			else {
				throw new RuntimeException("loadCustomProgramExtended unknown appliance type " + appliance.productType);
			}
		}

		// clear the resources allocated with the cursor.
		DatabaseAccess.clearCursor(c);
		return result;
	}

	public static NFCCustomProgramExtended loadCustomProgramExtended(CandyAppliance appliance, String serial, Context _ctx) {

		// database instance
		DatabaseAccess db = getDatabaseAccess(_ctx);
		NFCCustomProgramExtended result = null;

		// query on the DB
		Map<String, String> args = new HashMap<String, String>();
		args.put(":appliance_type:", appliance.productType);
		args.put(":serial:", serial);


		// query the DB
		Cursor c = db.executeSelect("SELECT serial, position, appliance_id, appliance_type, name, data FROM nfc_custom_program_extended where appliance_type = :appliance_type: and serial = :serial:", args);

		// fetch the result
		if (c != null && c.moveToNext()) {

			// Same rule as the list loader: a matching row for any type other than tumble_dryer
			// throws, and no match returns null.
			if (appliance.productType.equalsIgnoreCase("tumble_dryer")) {
				NFCTDCustomProgram nfcTDCustomProgram = new NFCTDCustomProgram(c);
				result= nfcTDCustomProgram;
			}
			else {
				throw new RuntimeException("loadCustomProgramExtended unknown appliance type " + appliance.productType);
			}
		}

		// clear the resources allocated with the cursor.
		DatabaseAccess.clearCursor(c);

		// return the result
		return result;
	}

	public static void saveBiancaDownloadablePrograms(Context ctx, WasherDTDownloadableProgram program, String appTypeInput) {
		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);


		// Programs without a name or position are skipped silently.
		if (program.name != null && program.position != null) {
			db.executeInsert("INSERT INTO dt_down_prog (" +
					"dt_down_prog_uid , " +
					"dt_down_prog_name , " +
					"dt_down_prog_description ," +
					"dt_down_prog_area , " +
					"dt_down_prog_position , " +
					"dt_down_prog_parent , " +
					"dt_down_prog_temperature , " +
					"dt_down_prog_soil_level , " +
					"dt_down_prog_spin_speed , " +
					"dt_down_prog_steam , " +
					"dt_down_prog_dry , " +
					"dt_down_prog_options , " +
					"dt_down_prog_interface_type , " +
					"dt_down_prog_created_at, " +
					"dt_down_prog_appl_type ) VALUES ( :dt_down_prog_uid:, " +
					":dt_down_prog_name:, " +
					":dt_down_prog_description:, " +
					":dt_down_prog_area:, " +
					":dt_down_prog_position:, " +
					":dt_down_prog_parent:, " +
					":dt_down_prog_temperature:, " +
					":dt_down_prog_soil_level:, " +
					":dt_down_prog_spin_speed:, " +
					":dt_down_prog_steam:, " +
					":dt_down_prog_dry:, " +
					":dt_down_prog_options:, " +
					":dt_down_prog_interface_type:, " +
					":dt_down_prog_created_at:, " +
					":dt_down_prog_appl_type: )", program.getInsertionMap(appTypeInput));
		}
	}

	public static void clearBiancaDownloadablePrograms(String appTypeInput, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);
		Map<String, String> args1 = new HashMap<String, String>();
		// "" + null gives "null", so a null type deletes rows whose type is the text "null".
		args1.put(":dt_down_prog_appl_type:", appTypeInput+"");
		db.executeUpdate("DELETE FROM dt_down_prog WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type:;", args1);
	}

	public static Object[] loadBiancaDownloadablePrograms(String typeInput, Context ctx) {

		//check demo mode
		String new_type = typeInput;
		// Only in demo mode, every "_bianca" in the type is removed before the lookup, so
		// "washer_bianca" reads the rows saved under "washer". Outside demo mode the type is used
		// exactly as passed.
		if (CandyApplication.isDemo(ctx) && new_type != null && new_type.contains("_bianca")) {
			// remove _bianca for downloadable programs
			new_type = new_type.replace("_bianca", "");
		}

		// the result
		Object[] result = new Object[3];

		// database instance
		DatabaseAccess db = getDatabaseAccess(ctx);

		List<WasherDTDownloadableProgram> programs = new ArrayList<>();
		Map<String, String> args = new HashMap<String, String>();
		args.put(":dt_down_prog_appl_type:", new_type);

		Cursor cursor = db.executeSelect(
				"SELECT  " +
						"dt_down_prog_id, " +
						"dt_down_prog_uid , " +
						"dt_down_prog_name , " +
						"dt_down_prog_description ," +
						"dt_down_prog_area , " +
						"dt_down_prog_position , " +
						"dt_down_prog_parent , " +
						"dt_down_prog_temperature , " +
						"dt_down_prog_soil_level , " +
						"dt_down_prog_spin_speed , " +
						"dt_down_prog_steam , " +
						"dt_down_prog_dry , " +
						"dt_down_prog_options , " +
						"dt_down_prog_interface_type , " +
						"dt_down_prog_created_at  " +
						"FROM dt_down_prog  " +
						"WHERE dt_down_prog_appl_type = :dt_down_prog_appl_type: ", args);



		while (cursor != null && cursor.moveToNext()) {
			WasherDTDownloadableProgram mProgram = WasherDTDownloadableProgram.initWithCursor(cursor);
			// remove the first "D_" part from the position code.
			if (mProgram.position.startsWith("D_")) {
				mProgram.position = mProgram.position.substring(2);
			}
			programs.add(mProgram);
		}
		DatabaseAccess.clearCursor(cursor);

		// Set up the mapping and the array of the keys as a return value
		ArrayList<String> keys = new ArrayList<String>();
		Map<String, ArrayList<WasherDTDownloadableProgram>> keyProgramsMap = new HashMap<String, ArrayList<WasherDTDownloadableProgram>>();

		// Programs are grouped by area, and the keys keep first-seen order. For areas A, B, A the
		// keys are [A, B] and the map holds two programs under A and one under B. result[2] keeps
		// every program in cursor order.
		for (WasherDTDownloadableProgram dtProgram : programs) {
			String key = dtProgram.area;

			if (!keys.contains(key)) {
				keys.add(key);
			}

			ArrayList<WasherDTDownloadableProgram> list = keyProgramsMap.get(key);
			if (list != null) {
				list.add(dtProgram);
			}
			else {
				list = new ArrayList<>();
				list.add(dtProgram);
				keyProgramsMap.put(key, list);
			}
		}

		// Add the elements to the result array
		result[0] = keys;
		result[1] = keyProgramsMap;
		result[2] = programs;

		return result;
	}

	public static NFCCustomProgramExtended saveCustomExtendedProgram(NFCCustomProgramExtended program, Context ctx) {
		DatabaseAccess db = getDatabaseAccess(ctx);

		// Same sequence as saveCustomNFCExtendedProgram. After this call the old serial no longer
		// refers to any row.
		if (program.getDbSerial() != -1) {
			Map<String, String> args = new HashMap<String, String>();
			args.put(":serial:", program.getDbSerial()+"");
			db.executeUpdate("DELETE FROM  nfc_custom_program_extended where serial = :serial:", args);
		}

		db.executeInsert("INSERT INTO nfc_custom_program_extended" +
				" (position, appliance_id, appliance_type, name, data) " +
				"VALUES (:position:, :appliance_id:, :appliance_type:, :name:, :data:)",
				program.getInsertionMap());

		program.setDbSerial(lastSerialInserted("nfc_custom_program_extended", db));

		return program;

	}
}
