/*
 * Reads one named column from the cursor's current row. Each exception is swallowed, so the
 * getters return -1, null or false when the read fails, e.g. when the column is missing.
 */
package it.pelralix.core.classes.utilities;

import android.database.Cursor;

public class DatabaseUtility {

	public static int getColumnIntValue(String columnName, Cursor cursor) {
		
		int toRet = -1;
		
		try{
			toRet = cursor.getInt(cursor.getColumnIndex(columnName));
		} catch (Exception e){
		}
		
		return toRet;
	}
	
	public static String getColumnStringValue(String columnName, Cursor cursor){
		
		String toRet = null;
		
		try {
			toRet = cursor.getString(cursor.getColumnIndex(columnName));
		}
		catch (Exception e){

		}

		return  toRet;
	}
	
	public static boolean getColumnBoolValue(String columnName, Cursor cursor) {
		
		boolean toRet = false;
		
		try{
			int value = cursor.getInt(cursor.getColumnIndex(columnName));
			// Any positive value is true; zero and negative values are false.
			toRet = value > 0 ? true : false;
		} catch (Exception e){
		}
		
		return toRet;
	}
}
