/*
 * Looks up tumble dryer programs in a read-only SQLite file that is copied from the app's assets
 * into the app's database directory. Each static lookup builds an instance, calls open(), and runs
 * its queries through executeSelect; open() copies the asset when the file cannot be opened, then
 * stores a read-only handle in the shared database field. A fabric and dryness pair, or a washer
 * cycle name, is first mapped to a dryer cycle. That cycle's candidate names in tdcycles are then
 * tried in OUT_priority order against the given dryer, and the first name it knows is the one
 * used.
 */
package it.pelralix.core.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerProgram;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CandyTumbleDryerDTALaCarteAccess {

	public static String DATABASE_VERSION = "1";
	
	DbHelper mDbHelper;
	private static String DB_PATH = "";
	/**
	 * Built once when the class loads, so later changes to DATABASE_VERSION do not rename the
	 * file; the same name is used for the asset and for the file on the device.
	 */
	private static String DB_NAME = "tumbledryerchoices_" + DATABASE_VERSION + ".sqlite";

	Context ctx;

	SQLiteDatabase database;

	public CandyTumbleDryerDTALaCarteAccess(final Context ctx) {
		this.ctx = ctx;
		String brand = CandyApplication.getBrand(ctx);
		CandyApplication.isCandy(brand);

		// DB_PATH is static and shared by every instance, so the directory set by the latest
		// construction is the one the helper uses in open().
		DB_PATH = ctx.getDatabasePath(DB_NAME).getParent() + "/";
		mDbHelper = new DbHelper(ctx, DB_NAME, 1);
	}

	public void open() {
		mDbHelper.open();
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * Works only after open(), since database stays null until then; DatabaseAccess.prepareQuery
	 * fills the placeholders from values, and the text is run with no bound arguments.
	 */
	public Cursor executeSelect( String base_query, Map< String, String > values ) {

		String query = DatabaseAccess.prepareQuery( base_query, values );
		return database.rawQuery(query, null);		// esegue la query richiesta
	}

			
			
			
	/**
	 * Example: if the cycle lists names A (priority 1) and B (priority 2) and td knows only B, B
	 * is returned. The method returns null when no name matches. The finally block closes db on
	 * every path, including the return inside the loop.
	 */
	public static CandyTumbleDryerProgram getProgramForFabricAndDry( String fabricString, String drynessString, CandyTumbleDryerDualTech td , Context context ){

		CandyTumbleDryerDTALaCarteAccess db = null;
		db = new CandyTumbleDryerDTALaCarteAccess( context );
		db.open();

		try{
			HashMap< String, String > map;
			String query;
			Cursor r;

			map = new HashMap< String, String>();
			map.put( ":fabric:", fabricString );
			map.put(":dry:", drynessString);
			
			query = "SELECT DISTINCT OUT_cycle FROM tumbledryerchoices WHERE fabric == :fabric: AND dry == :dry:";
			r = db.executeSelect(query, map);
			
			String cycleStr = null;
			// Only the first matching row is used; with no row, cycleStr stays null and is still
			// put in the map for the next query.
			if (r.moveToNext()) 
				cycleStr = r.getString(0);
			clearCursor( r );
			
			map = new HashMap<String, String>();
			map.put(":cycle:", cycleStr);
			r = db.executeSelect("SELECT OUT_name FROM tdcycles WHERE cycle == :cycle: ORDER BY OUT_priority", map );
			
			ArrayList<String> orderedNames = new ArrayList<String>(10);
			while (r.moveToNext())
				orderedNames.add(r.getString(0));
			
			clearCursor(r);
			
			
			// Names arrive lowest OUT_priority first, so the first one td knows wins.
			for (String name : orderedNames){
				CandyTumbleDryerProgram p = ((CandyTumbleDryerProgram)td.getProgramWithName(name));
				if (p != null)
					return p;
			}
			
			
		} catch(Exception e){
			e.printStackTrace();
			
			// First fallback: pick first item, if any.
			ArrayList<CandyProgram> programs = td.getSortedProgram();
			// The fallback returns the first sorted program only when it is a dryer program;
			// otherwise the method returns null.
			if (programs != null && programs.size() > 0 && programs.get(0) instanceof CandyTumbleDryerProgram){
				CandyTumbleDryerProgram p = (CandyTumbleDryerProgram)programs.get(0); 
				if (p != null)
					return p;
			}
			
			// Second fallback: give up.
			return null;
		}
		finally{
			db.close();
		}
		
		return null;
	}

	
	/**
	 * Immutable result of a washer-to-dryer sync lookup; only one of dryLevel and timeLevel is
	 * read from the table and the other stays 0.
	 */
	public static class TDSyncProgram{
		
		public final CandyTumbleDryerProgram prog;
		public final boolean isAuto;
		public final int dryLevel, timeLevel;
				
		public TDSyncProgram(CandyTumbleDryerProgram prog,boolean isAuto,int dryLevel,int timeLevel){
			this.prog = prog;
			this.isAuto = isAuto;
			this.dryLevel = dryLevel;
			this.timeLevel = timeLevel;
		}
	}	
	
	
	
	/**
	 * Maps a washer cycle name through washer_td_sync to a dryer cycle, then picks a program the
	 * same way as getProgramForFabricAndDry; there is no catch here, so a failing query reaches
	 * the caller.
	 */
	public static TDSyncProgram getSynchProgramForName(String progString, CandyTumbleDryerDualTech td , Context context ){
				
		CandyTumbleDryerDTALaCarteAccess db = null;
		db = new CandyTumbleDryerDTALaCarteAccess( context );
		db.open();

			HashMap< String, String > map;
			String query;
			Cursor r;

			map = new HashMap< String, String>();
			map.put( ":washer_cycle:", progString );
			
			query = "SELECT OUT_tumbledryer_cycle FROM washer_td_sync WHERE washer_cycle = :washer_cycle:";
			r = db.executeSelect(query, map);
			
			String cycleStr = null;
			if ( r.moveToNext() ) 
				cycleStr = r.getString(0);
			clearCursor( r );
			
			map = new HashMap<String, String>();
			map.put(":cycle:", cycleStr);
			r = db.executeSelect("SELECT cycle, OUT_priority, OUT_name, OUT_auto, OUT_dry, OUT_time, OUT_modifiable, OUT_kg FROM tdcycles WHERE cycle = :cycle: ORDER BY OUT_priority", map );
			
			ArrayList<String[]> programs = new ArrayList<String[]>(10);
			// Columns are found by name, so their order in the SELECT does not matter; each array
			// holds name, auto, dry and time in the order the loop below indexes them.
			while ( r.moveToNext() )
				programs.add(new String[]{ r.getString( r.getColumnIndex("OUT_name") ), r.getString( r.getColumnIndex("OUT_auto") ), r.getString( r.getColumnIndex("OUT_dry") ), r.getString( r.getColumnIndex("OUT_time") ) });

			clearCursor(r);
			
			for ( String[] programArrayValues : programs ){

				CandyTumbleDryerProgram program = ((CandyTumbleDryerProgram)td.getProgramWithName( programArrayValues[0] ));

				if ( program != null ){
					boolean autoProgram = CandyStringUtility.booleanValue( programArrayValues[1] );
					int dryInt = 0;
					int minInt = 0;
					// Example: an auto row with OUT_dry "3" gives dryLevel parsed from "3" and
					// timeLevel 0; a non-auto row with OUT_time "60" gives dryLevel 0 and
					// timeLevel parsed from "60".
					if( autoProgram ){
						dryInt = Utility.parseInt( programArrayValues[2] );
					}
					else{
						minInt = Utility.parseInt( programArrayValues[3] );
					}
					return new TDSyncProgram( program, autoProgram, dryInt, minInt );
				}
				
			}

		return null;
	}

	/**
	 * Ignores null and already closed cursors, so a second call on the same cursor does nothing.
	 */
	public static void clearCursor( Cursor c ){
		if ( c != null && !c.isClosed() )
			c.close();
	}
	
	// Adapter
	private class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context, String dbName, int dbVersion) {
			super(context, dbName, null, dbVersion);
		}

		/**
		 * Only the first call copies and opens the file; later calls reuse the handle already in
		 * database.
		 */
		public SQLiteDatabase open() throws SQLException {
			String path = DB_PATH + DB_NAME;
			if ( database == null ) {
				createDataBase();
				database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
			}
			return database;
		}

		/**
		 * Closes the handle opened by open(), then the helper's own handle.
		 */
		@Override
		public synchronized void close() {
			if (database != null)
				database.close();

			super.close();
		}

		public void createDataBase() {
			// The asset is copied only when the existing file cannot be opened; an IOException is
			// rethrown as an Error, which catch (Exception) blocks do not catch.
			if (!checkDataBase()) {
				try {
					copyDataBase();
				} catch (IOException e) {
					Log.e(this.getClass().toString(), "Copying error");
					throw new Error("Error copying database!");
				}
			} else {
				Log.i(this.getClass().toString(), "Database already exists");
			}
		}
				
		
		private void copyDataBase() throws IOException {
			// Open your local db as the input stream
			InputStream myInput = ctx.getAssets().open( DB_NAME );
			// Path of the destination db
			String outFileName = DB_PATH + DB_NAME;

			// Deletes any existing file so the copy starts from nothing.
			File juuuuu = new File( outFileName );
			if( juuuuu.exists() ){
				juuuuu.delete();
			}

			// Open the destination db as the output stream
			OutputStream myOutput = new FileOutputStream( outFileName );
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, so the loop copies in chunks of up to 1024 bytes
			// until the asset is used up.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.close();
			myInput.close();
		}

		/**
		 * Returns true only when the file opens read-only; the test handle is closed at once.
		 */
		private boolean checkDataBase() {
			SQLiteDatabase checkDB = null;
			try {
				String myPath = DB_PATH + DB_NAME;
				checkDB = SQLiteDatabase.openDatabase( myPath, null, SQLiteDatabase.OPEN_READONLY );
			} catch (SQLException e) {
				Log.e(this.getClass().toString(), "Error while checking db");
			}
			// Android doesn't like resource leaks, everything should
			// be closed
			if (checkDB != null) {
				checkDB.close();
			}
			if ( checkDB == null )
				return false;
			else
				return true;

		}
		
		
		/**
		 * Left empty because the file comes from the asset and open() opens it directly.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// do nothin'
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// do nothin'
		}
	}
}
