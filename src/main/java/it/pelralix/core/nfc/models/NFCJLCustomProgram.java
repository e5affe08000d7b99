package it.pelralix.core.nfc.models;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom program of a FAT washer: the chosen soak, wash, rinse and spin time indexes. Kept in
 * nfc_my_fat_programs.
 */
public class NFCJLCustomProgram extends NFCCustomProgram {

    public int timeOfSoak;
    public int timeOfWash;
    public int timeOfRinse;
    public int timeOfSpin;

    /**
     * Reads a row of "serial, name, timeOfSoak, timeOfWash, timeOfRinse, timeOfSpin".
     */
    public static NFCJLCustomProgram initWithCursor(Cursor cursor) {
        NFCJLCustomProgram program = new NFCJLCustomProgram();
        program.dbSerial = cursor.getInt(0);
        program.name = cursor.getString(1);
        program.timeOfSoak = cursor.getInt(2);
        program.timeOfWash = cursor.getInt(3);
        program.timeOfRinse = cursor.getInt(4);
        program.timeOfSpin = cursor.getInt(5);
        return program;
    }

    @Override
    public Map<String, String> getInsertionMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(":name:", name);
        map.put(":timeOfSoak:", "" + timeOfSoak);
        map.put(":timeOfWash:", "" + timeOfWash);
        map.put(":timeOfRinse:", "" + timeOfRinse);
        map.put(":timeOfSpin:", "" + timeOfSpin);
        return map;
    }
}
