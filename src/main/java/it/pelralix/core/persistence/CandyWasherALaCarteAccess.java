/*
 * Answers the washer's guided-choice lookups from the choices table of a read-only SQLite file
 * bundled as an asset. They give the temperatures or times offered for a fabric, and the selector
 * positions for a fabric and temperature, with or without a time. Each static query builds an
 * instance whose constructor picks the file by brand, then calls open(), which copies the asset
 * into the app's database directory when the file cannot be opened. It then collects the first
 * column of every row into a list and closes the instance. When no row matches, the list is empty.
 */
package it.pelralix.core.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import it.pelralix.core.CandyApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CandyWasherALaCarteAccess {

	/**
	 * Only a starting value; the constructor overwrites it on every construction.
	 */
	public static String DATABASE_VERSION = "2";
	DbHelper mDbHelper;
	private static String DB_PATH = "";
	private static String DB_NAME = "washerchoices_" + DATABASE_VERSION + ".sqlite";

	Context ctx;

	SQLiteDatabase database;

	public CandyWasherALaCarteAccess(final Context ctx) {
		this.ctx = ctx;
		String brand = CandyApplication.getBrand(ctx);
		// The brand picks the file: Candy gets washerchoices_2.sqlite and other brands get
		// washerchoices_4.sqlite. Because DATABASE_VERSION, DB_NAME and DB_PATH are static, the
		// latest construction sets them for every instance.
		if ( CandyApplication.isCandy(brand) ){
			// Candy
			DATABASE_VERSION = "2";
		}
		else{
			DATABASE_VERSION = "4";
		}
		
		DB_NAME = "washerchoices_" + DATABASE_VERSION + ".sqlite";
		// The path is built from the package name, not from getDatabasePath.
		DB_PATH = "/data/data/" + ctx.getPackageName() + "/databases/";
		mDbHelper = new DbHelper( ctx, DB_NAME, 1 );
	}

	public void open() {
		mDbHelper.open();
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * DISTINCT returns each temperature once, in the order SQLite gives the rows.
	 */
	public static ArrayList<String> getTemperatureForFabric( String fabric, Context ctx )
	{
		CandyWasherALaCarteAccess db = null;
		db = new CandyWasherALaCarteAccess( ctx );
		db.open();

		ArrayList< String > fabricTemperatureValueList = new ArrayList<String>();

		HashMap< String, String > fabricTemperatureMap = new HashMap< String, String >();
		fabricTemperatureMap.put( ":fabric", fabric );

		Cursor fabricTemperatureCursor = db.executeSelect( "SELECT DISTINCT temperature FROM choices WHERE fabric = :fabric", fabricTemperatureMap );

		while( fabricTemperatureCursor.moveToNext() ){
			fabricTemperatureValueList.add( fabricTemperatureCursor.getString( 0 ) );
		}

		db.close();

		return fabricTemperatureValueList;

	}

	/**
	 * Same as getTemperatureForFabric, narrowed further by the time column.
	 */
	public static ArrayList<String> getTemperaureForFabricAndTime( String fabric, String extraParam, Context ctx )
	{
		CandyWasherALaCarteAccess db = null;
		db = new CandyWasherALaCarteAccess( ctx );
		db.open();

		ArrayList< String > fabricTimeTemperatureValueList = new ArrayList<String>();

		HashMap< String, String > fabricTimeTemperatureMap = new HashMap< String, String >();
		fabricTimeTemperatureMap.put( ":fabric", fabric );
		fabricTimeTemperatureMap.put( ":time", extraParam );

		Cursor fabrictime = db.executeSelect( "SELECT DISTINCT temperature FROM choices WHERE fabric = :fabric AND time = :time", fabricTimeTemperatureMap );
		while( fabrictime.moveToNext() ){
			fabricTimeTemperatureValueList.add( fabrictime.getString( 0 ) );
		}

		db.close();

		return fabricTimeTemperatureValueList;
	}

	/**
	 * Usable only after open(), since database is null until then; placeholders are filled by
	 * DatabaseAccess.prepareQuery and the text runs with no bound arguments.
	 */
	public Cursor executeSelect( String base_query, Map< String, String > values ) {

		String query = DatabaseAccess.prepareQuery( base_query, values );
		return database.rawQuery(query, null);		// esegue la query richiesta
	}

	/**
	 * Returns the distinct time values offered for the fabric.
	 */
	public static ArrayList<String> getTimesForFabric( String strFabric, Context ctx )
	{
		CandyWasherALaCarteAccess db = null;
		db = new CandyWasherALaCarteAccess( ctx );
		db.open();

		ArrayList<String> fabricValueList = new ArrayList<String>();

		HashMap<String, String> fabrics = new HashMap<String, String>();
		fabrics.put( ":fabric", strFabric );

		Cursor fabric = db.executeSelect( "SELECT DISTINCT time FROM choices WHERE fabric = :fabric", fabrics );
		while (fabric.moveToNext()) {
			fabricValueList.add( fabric.getString( 0 ) );
		}

		db.close();

		return fabricValueList;

	}

	/**
	 * There is no DISTINCT here, so a selector position appears once for each matching row,
	 * duplicates included.
	 */
	public static ArrayList<String> getAssistedProgramWithFabricAndTemp( String strFabric, String strTemperature, Context ctx ){

		CandyWasherALaCarteAccess db = null;
		db = new CandyWasherALaCarteAccess( ctx );
		db.open();

		HashMap<String, String> fabrics = new HashMap<String, String>();
		fabrics.put( ":fabric", strFabric );
		fabrics.put( ":temperature", strTemperature );
		Cursor fabric = db.executeSelect( "SELECT selector_position FROM choices WHERE fabric = :fabric AND temperature = :temperature", fabrics );
		
		ArrayList< String > programNameList = new ArrayList<String>();
		while ( fabric.moveToNext() )
			programNameList.add( fabric.getString( 0 ) );
		
		db.close();

		return programNameList;
	}

	/**
	 * Same as getAssistedProgramWithFabricAndTemp with an extra match on time.
	 */
	public static ArrayList<String> getAssistedProgramWithFabricAndTimeAndTemp( String strFabric, String strTime, String strTemperature, Context ctx ){

		CandyWasherALaCarteAccess db = null;
		db = new CandyWasherALaCarteAccess( ctx );
		db.open();

		HashMap<String, String> fabrics = new HashMap<String, String>();
		fabrics.put( ":fabric", strFabric );
		fabrics.put( ":time", strTime );
		fabrics.put( ":temperature", strTemperature );
		Cursor fabric = db.executeSelect( "SELECT selector_position FROM choices WHERE fabric = :fabric AND time = :time AND temperature = :temperature", fabrics );

		ArrayList< String > programNameList = new ArrayList<String>();
		while ( fabric.moveToNext() )
			programNameList.add( fabric.getString( 0 ) );
		
		db.close();

		return programNameList;


	}

	// Adapter
	private class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context, String dbName, int dbVersion) {
			super(context, dbName, null, dbVersion);
		}

		/**
		 * Only the first call copies and opens the file; later calls return the stored handle.
		 */
		public SQLiteDatabase open() throws SQLException {
			String path = DB_PATH + DB_NAME;
			if ( database == null ) {
				createDataBase();
				// NO_LOCALIZED_COLLATORS opens the file without setting up the LOCALIZED collator,
				// so the bundled file does not need the android_metadata table.
				database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}
			return database;
		}

		@Override
		public synchronized void close() {
			if (database != null)
				database.close();

			super.close();
		}

		public void createDataBase(){
			if (!checkDataBase()) {
				// Makes the helper create its database file and directory, running the empty
				// onCreate, before the copy opens its output stream.
				this.getReadableDatabase();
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
				
		
		/**
		 * FileOutputStream truncates any existing file, so the asset fully replaces it.
		 */
		private void copyDataBase() throws IOException{
			// Open your local db as the input stream
			InputStream myInput = ctx.getAssets().open( DB_NAME );
			// Path to the just created empty db
			String outFileName = DB_PATH + DB_NAME;
			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream( outFileName );
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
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
		 * Left empty because the content comes from the copied asset rather than from SQL run
		 * here.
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
