/*
 * Stores favorite recipes in a local SQLite table, one row per favorite with a recipe uuid and a
 * description. The constructor takes the database name and version from string resources and opens
 * a writable database into currentDatabase, and every read and write goes through that field.
 * fireFavorite toggles a uuid: it asks isFavorite, then either deletes all rows for the uuid or
 * inserts one with description "-". getFavorites reads every row back into a map from uuid to
 * description.
 */
package it.pelralix.core.microwave.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;

import java.util.HashMap;
import java.util.Map;

public class DataManager extends SQLiteOpenHelper {

    private Context context;

    /**
     * recipe_uuid has no unique constraint, so the same uuid can be inserted more than once; the
     * id column is only a row key.
     */
    private static final String CREATE_RECIPE_FAVORITE="CREATE TABLE IF NOT EXISTS recipe_favorite(id integer primary key autoincrement not null, recipe_uuid text, description text)";
    private SQLiteDatabase currentDatabase;
    public static final String TABLE_RECIPE_FAVORITE = "recipe_favorite";

    DataManager(Context context) {
        // The version is parsed with Integer.parseInt, so a non-numeric version string makes the
        // constructor throw NumberFormatException.
        super(CandyMemoryTool.getContext(context), context.getString(R.string.current_db_name), null, Integer.parseInt(context.getString(R.string.current_db_version)));
        this.context = CandyMemoryTool.getContext(context);
        // On first creation SQLiteOpenHelper runs onCreate inside this call, and onCreate sets
        // currentDatabase to the same database it is given.
        this.currentDatabase = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        try {

            sqLiteDatabase.execSQL(CREATE_RECIPE_FAVORITE);
            // Because the create uses IF NOT EXISTS, an existing table may already hold rows; this
            // delete empties it.
            sqLiteDatabase.delete(TABLE_RECIPE_FAVORITE, null, null);



            this.currentDatabase = sqLiteDatabase;
        } catch (Exception e) {
            // Errors are only logged, so the open call that triggered onCreate still completes.
            Log.e("ERROR", e.getLocalizedMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    /**
     * Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails; it
     * also returns -1 for a null or empty table name, empty values or no open database.
     */
    private long insert(String table, ContentValues contentValues) {
        if (table != null && table.length() > 0) {
            if (contentValues != null && contentValues.size() > 0) {
                if (this.currentDatabase != null) {
                    if (this.currentDatabase != null) {
                        return this.currentDatabase.insert(table, null, contentValues);
                    } else {
                        Log.e("ERROR", "Can't getInstance writable database");
                    }
                }

            }
        }
        return -1l;
    }

    /**
     * Returns an unpositioned cursor, or null when the SQL is empty or no database is open;
     * callers move it before reading.
     */
    private Cursor query(String sql, String[] whereArgs) {
        if (sql != null && sql.length() > 0) {
            if (this.currentDatabase != null) {
                return this.currentDatabase.rawQuery(sql, whereArgs);
            }
        }
        return null;
    }

    /**
     * Returns the new state: for a uuid that is absent it inserts and returns true, and a second
     * call deletes it and returns false.
     */
    boolean fireFavorite(String recipe_uuid){
        boolean isFav = isFavorite(recipe_uuid);

        if(isFav){
            deleteFavorite(recipe_uuid);
            return false;
        }else{
            insertFavorite(recipe_uuid,null);
            return true;
        }
    }

    boolean isFavorite(String uuid){
        String querySql = "SELECT * from " + TABLE_RECIPE_FAVORITE +" where recipe_uuid = ?";

        // String.valueOf turns a null uuid into the text "null", so only rows whose uuid is
        // literally "null" would match.
        Cursor cursor = query(querySql,new String[] {String.valueOf(uuid)});

        // moveToFirst is true when at least one row matches.
        if(cursor.moveToFirst()){
            return true;
        }else{
            return false;
        }
    }

    Map<String,String> getFavorites(){

        Map<String,String> favoritesUUID = new HashMap<>();
        String querySql = "SELECT * from " + TABLE_RECIPE_FAVORITE;

        Cursor cursor = query(querySql,null);

        if(cursor.moveToFirst()){

          do {

              String uuid = cursor.getString(cursor.getColumnIndex("recipe_uuid"));
              String description = cursor.getString(cursor.getColumnIndex("description"));

              // Blank or whitespace-only descriptions are shown as "-", the same value
              // insertFavorite stores for a null description.
              if(description == null || description.trim().length() <= 0){
                  description = "-";
              }

              // Rows sharing a uuid collapse into one map key, and the row read last sets the
              // value.
              favoritesUUID.put(uuid,description);
            } while (cursor.moveToNext());

        }
        return favoritesUUID;
    }

    /**
     * Returns the number of rows deleted, which covers every row holding this uuid, or -1 when no
     * database is open.
     */
    long deleteFavorite(String recipe_uuid) {
        if (this.currentDatabase != null) {
            if (this.currentDatabase != null) {
                return this.currentDatabase.delete(TABLE_RECIPE_FAVORITE, "recipe_uuid  = ?",new String[] {recipe_uuid});
            } else {
                Log.e("ERROR", "Can't getInstance writable database");
            }
        }
        return -1l;
    }

    /**
     * Returns the new row id, or -1 when the uuid is null or empty, no database is open, or the
     * insert fails.
     */
    long insertFavorite(String recipe_uuid, String description) {
        long nTassInserted = -1;

        if (recipe_uuid != null && recipe_uuid.length() > 0) {
            if (this.currentDatabase != null) {

                ContentValues result = new ContentValues();
                result.put("recipe_uuid", recipe_uuid);

                if (description != null) {
                    result.put("description", description);
                }else{
                    result.put("description", "-");
                }

                nTassInserted = insert(TABLE_RECIPE_FAVORITE, result);
            }
        }
        return nTassInserted;
    }

}
