package it.pelralix.core.nfc.models;

import android.database.Cursor;

import java.util.Map;

/**
 * Washer-dryer custom program: a wash program plus the selector of the dry program that follows
 * it (0 means no drying). Kept in nfc_mywdprograms.
 */
public class NFCWDCustomProgram extends NFCCustomProgram {

    public int dry;

    /**
     * Reads a row of "serial, name, selector, temperature, spin, soil, dryselector".
     */
    public static NFCWDCustomProgram initWithCursor(Cursor cursor) {
        NFCWDCustomProgram program = new NFCWDCustomProgram();
        program.readCursor(cursor);
        program.dry = cursor.getInt(6);
        return program;
    }

    public boolean isWash() {
        return dry <= 0;
    }

    public boolean isWashDry() {
        return dry > 0;
    }

    @Override
    public Map<String, String> getInsertionMap() {
        Map<String, String> map = super.getInsertionMap();
        map.put(":dryselector:", "" + dry);
        return map;
    }
}
