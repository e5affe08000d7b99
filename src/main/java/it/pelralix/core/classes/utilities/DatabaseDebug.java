/*
 * Dumps a whole database table to the error log for debugging. debugTable schedules printoutTable
 * on a Timer thread 100 ms later. printoutTable runs SELECT * through the inherited Persistence
 * database access, then logs the column count, a header of column names and each row with its
 * cells joined by " | ". The cursor is released on both the error path and the normal path.
 */
package it.pelralix.core.classes.utilities;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import it.pelralix.core.persistence.DatabaseAccess;
import it.pelralix.core.persistence.Persistence;

import java.util.Timer;
import java.util.TimerTask;

public class DatabaseDebug extends Persistence {

			
	public static void debugTable(final String tableName, final Context context) {
		
		// Each call creates its own Timer, so the dump runs on that timer's thread and not on the
		// caller's thread.
		new Timer().schedule(new TimerTask() {
			
			public void run() {
				printoutTable(tableName, context);
			}			
			
		}, 100);
			
	}

		
	private static void printoutTable(String tableName, Context context) {
	
		// tableName is placed into the SQL text as given, so it must be a plain table name.
		Cursor cursor = getDatabaseAccess(context).executeSelect("SELECT * FROM " + tableName, null);
	
		// A null cursor counts as zero columns and takes the error branch, which still passes it
		// to clearCursor.
		int colNum = cursor!=null ? cursor.getColumnCount() : 0;
		
		if(colNum <= 0) { 
			
			Log.e("DatabaseDebug", "EE | table " + tableName + " could not find cols num");
			DatabaseAccess.clearCursor(cursor);
			return;
		} else {
		
			Log.e("DatabaseDebug", "II | table " + tableName + " has " + colNum + " cols ");
			Log.e("DatabaseDebug", "\n----------------------------------------------------");
			Log.e("DatabaseDebug", getColNames(cursor, colNum));	// intestazioni
			Log.e("DatabaseDebug", "----------------------------------------------------\n");
				
			while(cursor.moveToNext()) {
				
				Log.e("DatabaseDebug", getRowContent(cursor, colNum));				
			}					
		}
		
		DatabaseAccess.clearCursor(cursor);
	}
	
	
	private static String getColNames(Cursor c, int colnum) {
		
		StringBuilder sb = new StringBuilder();
		
		for(int i=0; i<colnum; i++) {
			
			sb.append(c.getColumnName(i));
			
			if(i<colnum-1) {
			
				sb.append(" | ");
			}
		}
		
		return sb.toString();
	}
	
	private static String getRowContent(Cursor c, int colnum) {

		StringBuilder sb = new StringBuilder();
		
		for(int i=0; i<colnum; i++) {
			
			// Each cell is read as text; SQL NULL values appear as "null" in the log line.
			sb.append(c.getString(i));
			
			if(i<colnum-1) {
				
				sb.append(" | ");
			}
		}
		
		return sb.toString();
	}
}
