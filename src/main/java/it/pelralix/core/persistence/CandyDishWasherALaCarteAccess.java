/*
 * Picks a dishwasher program from a prebuilt SQLite file shipped in the app assets. The
 * constructor chooses the file name by brand. open() copies the asset into the app's database
 * directory once and then opens it read-only. executeSelect runs queries against that open
 * database. getProgramForItemsAndSoil chains these steps: it counts item kinds, runs one query,
 * reads the first row and closes. DB_NAME, DB_PATH and DATABASE_VERSION are static, so the most
 * recently constructed instance sets the file that every instance uses.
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

public class CandyDishWasherALaCarteAccess {

	public static String DATABASE_VERSION = "2";
	private static String DB_NAME = "dishwasherchoices_"+DATABASE_VERSION+".sqlite";
	private static String DB_PATH;
	Context ctx;
	DbHelper mDbHelper;
	SQLiteDatabase database;

	public CandyDishWasherALaCarteAccess(Context ctx) {
		this.ctx = ctx;
		// Candy gives dishwasherchoices_2.sqlite and any other brand gives
		// dishwasherchoices_3.sqlite; the same name is read from the assets and written to disk.
		if(CandyApplication.isCandy(CandyApplication.getBrand(ctx))) {   //Candy
			DATABASE_VERSION = "2";
			DB_NAME = "dishwasherchoices_"+DATABASE_VERSION+".sqlite";
		}
		else {
			DATABASE_VERSION = "3";
			DB_NAME = "dishwasherchoices_"+DATABASE_VERSION+".sqlite";
		}
		// The databases directory with a trailing slash, so DB_PATH + DB_NAME is the full file
		// path.
		DB_PATH = ctx.getDatabasePath(DB_NAME).getParent() + "/";
		// Version 1 is fixed and onCreate/onUpgrade do nothing, so the schema comes entirely from
		// the copied asset.
		mDbHelper = new DbHelper(ctx, DB_NAME, 1);
	}

	public void open() {
		mDbHelper.open();
	}

	public void close() {
		mDbHelper.close();
	}

	private class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context, String name, int version) {
			super(context, name, null, version);
		}

		public SQLiteDatabase open() throws SQLException {

			String myPath = DB_PATH + DB_NAME;

			// Copying and opening happen once; later calls return the database that is already
			// open.
			if (database == null) {
				createDataBase();
				database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
			}

			return database;
		}

		@Override
		public synchronized void close() {

			if (database != null) {
				database.close();
			}

			super.close();
		}

		public void createDataBase() {
			boolean dbExist = checkDataBase();
			if (!dbExist) {
				// Has SQLiteOpenHelper create a file at the target path, and with it the databases
				// directory, before the asset is streamed over it.
				this.getReadableDatabase();

				try {
					copyDataBase();
				}
				catch (IOException e) {
					Log.e(this.getClass().toString(), "Copying error");
					// A failed copy throws an Error rather than going on to open a missing or
					// partial file.
					throw new Error("Error copying database!");
				}
			}
			else {
				Log.i(this.getClass().toString(), "Database already exists");
			}
		}

		private void copyDataBase() throws IOException {
			InputStream mInput = ctx.getAssets().open(DB_NAME);
			String outFileName = DB_PATH + DB_NAME;
			OutputStream mOutput = new FileOutputStream(outFileName);
			byte[] mBuffer = new byte[1024];
			int mLength;
			// Copies in 1024-byte chunks until read returns 0 or -1.
			while ((mLength = mInput.read(mBuffer)) > 0) {
				mOutput.write(mBuffer, 0, mLength);
			}

			mOutput.close();
			mInput.close();
		}

		private boolean checkDataBase() {
			SQLiteDatabase checkDB = null;
			try {
				String myPath = DB_PATH + DB_NAME;
				// The file counts as present only if it opens; a failure is logged and leads to a
				// copy.
				checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
			}
			catch (SQLException e) {
				Log.e(this.getClass().toString(), "Error while checking db");
			}

			if (checkDB != null) {
				checkDB.close();
			}

			return checkDB == null ? false : true;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public Cursor executeSelect(String sql, Map<String, String> colValuesMap) {
		try {
			// DatabaseAccess.prepareQuery fills the placeholders from colValuesMap. Any failure is
			// printed and yields null, including a call before open(), when database is still
			// null.
			return this.database.rawQuery(DatabaseAccess.prepareQuery(sql, colValuesMap), null);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String[] getProgramForItemsAndSoil(ArrayList<String> inThisDishwash, int soil, Context ctx) {
		
		// Each kind counts 0 or 1, except dishes, which sums two slots to 0..2. For example,
		// [CandyDroppablePot, CandyDroppableDishes1, CandyDroppableDishes2] gives pots=1,
		// dishes=2, glasses=0, baby=0.
		int potsIn = (inThisDishwash.contains("CandyDroppablePot")) ? 1 : 0;
		int dishesIn = (inThisDishwash.contains("CandyDroppableDishes1")) ? 1 : 0;
		if(inThisDishwash.contains("CandyDroppableDishes2")) dishesIn++;
		int glassesIn = (inThisDishwash.contains("CandyDroppableGlasses")) ? 1 : 0;
		int babyBottleIn = (inThisDishwash.contains("CandyDroppablebabyBottle")) ? 1 : 0;
		
		CandyDishWasherALaCarteAccess access = new CandyDishWasherALaCarteAccess(ctx);
		access.open();
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(":pots", ""+potsIn);
		map.put(":dishes", ""+dishesIn);
		map.put(":glasses", ""+glassesIn);
		map.put(":baby", ""+babyBottleIn);
		map.put(":soil", ""+soil);
		Cursor cursor = access.executeSelect("SELECT selector_position, soil_level FROM choices WHERE pots = :pots AND dishes = :dishes AND glasses = :glasses AND baby = :baby AND soil = :soil", map);
		
		// An empty array means no row matched; otherwise only the first row is read, as
		// {selector_position, soil_level}.
		String[] ret = new String[0];
		if (cursor != null && cursor.moveToNext()) {
			ret = new String[2];
			ret[0] = cursor.getString(0);
			ret[1] = cursor.getString(1);
		}
		
		access.close();
		return ret;
	}
}
