package it.pelralix.core.nfc.models;

import android.database.Cursor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A program the user built on top of a washer program: its selector and the chosen temperature,
 * spin and soil codes (stored as decimal strings). Kept in nfc_myprograms; dbSerial is -1 until
 * it is saved.
 */
public class NFCCustomProgram implements Serializable {

    public int dbSerial = -1;
    public String name;
    public int selector;
    public String temp;
    public String spin;
    public String soil;

    public int getDbSerial() {
        return dbSerial;
    }

    public void setDbSerial(int dbSerial) {
        this.dbSerial = dbSerial;
    }

    /**
     * Reads a row of "serial, name, selector, temperature, spin, soil".
     */
    public static NFCCustomProgram initWithCursor(Cursor cursor) {
        NFCCustomProgram program = new NFCCustomProgram();
        program.readCursor(cursor);
        return program;
    }

    protected void readCursor(Cursor cursor) {
        dbSerial = cursor.getInt(0);
        name = cursor.getString(1);
        selector = cursor.getInt(2);
        temp = cursor.getString(3);
        spin = cursor.getString(4);
        soil = cursor.getString(5);
    }

    public Map<String, String> getInsertionMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(":name:", name);
        map.put(":selector:", "" + selector);
        map.put(":temperature:", temp);
        map.put(":spin:", spin);
        map.put(":soil:", soil);
        return map;
    }

    /**
     * The update queries end with "WHERE serial = :serial;", so the serial key has no closing
     * colon.
     */
    public Map<String, String> getInsertionMapForUpdate() {
        Map<String, String> map = getInsertionMap();
        map.put(":serial", "" + dbSerial);
        return map;
    }
}
