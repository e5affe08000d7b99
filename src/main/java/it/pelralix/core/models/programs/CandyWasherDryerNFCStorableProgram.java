/*
 * Washer-dryer NFC program read from a database row: the washer parent parses the cursor, and each
 * of its fields is copied into a new washer-dryer instance. isWash and isDry then classify it by
 * its programType letter, and a dry program can also be recognised by its name.
 */
package it.pelralix.core.models.programs;

import android.database.Cursor;

import java.io.Serializable;

/**
 * Stored NFC program of a washer-dryer: the washer record plus whether it washes, dries or both,
 * told by its program type ("w"/"d") like CandyWasherDryerProgram.
 */
public class CandyWasherDryerNFCStorableProgram extends CandyWasherNFCStorableProgram implements Serializable {

    /**
     * Same columns as CandyWasherNFCStorableProgram.initWithCursor.
     */
    public static CandyWasherDryerNFCStorableProgram initWithCursor(Cursor cursor) {
        // The parent's factory returns a parent instance, so the row is parsed there and its
        // values are copied over below.
        CandyWasherNFCStorableProgram base = CandyWasherNFCStorableProgram.initWithCursor(cursor);
        CandyWasherDryerNFCStorableProgram program = new CandyWasherDryerNFCStorableProgram();

        // Each field is copied one by one; a field added to the parent but not listed here stays
        // at its default in the washer-dryer program.
        program.dbSerial = base.dbSerial;
        program.area = base.area;
        program.id = base.id;
        program.name = base.name;
        program.description = base.description;
        program.iconName = base.iconName;
        program.chart_page = base.chart_page;
        program.subcycle = base.subcycle;
        program.maxTemperature = base.maxTemperature;
        program.defaultTemperature = base.defaultTemperature;
        program.defaultSoil = base.defaultSoil;
        program.defaultSpeed = base.defaultSpeed;
        program.maxSpeed = base.maxSpeed;
        program.availableOptions0 = base.availableOptions0;
        program.availableOptions1 = base.availableOptions1;
        program.availableOptions2 = base.availableOptions2;
        program.chargeLevel0 = base.chargeLevel0;
        program.chargeLevel1 = base.chargeLevel1;
        program.chargeLevel2 = base.chargeLevel2;
        program.programType = base.programType;
        program.appliancetype = base.appliancetype;
        program.selected = base.selected;

        return program;
    }

    public boolean isWash() {
        // The match ignores case, and a null programType gives false.
        return programType != null && programType.equalsIgnoreCase("w");
    }

    /**
     * A name containing "_dry_" (any case) also counts as dry.
     */
    public boolean isDry() {
        boolean byProgramType = programType != null && programType.equalsIgnoreCase("d");
        boolean byName = name != null && name.toLowerCase().contains("_dry_");
        // The two checks are not exclusive: type "w" with the name "cotton_dry_eco" makes both
        // isWash and isDry true.
        return byProgramType || byName;
    }
}
