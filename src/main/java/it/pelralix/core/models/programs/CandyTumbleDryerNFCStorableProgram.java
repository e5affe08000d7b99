/*
 * Adapts a stored NFC tumble-dryer program to the washer storable model used elsewhere. with()
 * copies the identity and display fields once and keeps the source object. Every dryer-specific
 * getter then reads a named parameter from that source on each call and turns it into an int with
 * Utility.parseInt.
 */
package it.pelralix.core.models.programs;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;

import java.io.Serializable;

public class CandyTumbleDryerNFCStorableProgram extends CandyWasherNFCStorableProgram implements Serializable{

    /**
     * Set only by with(); an instance built any other way has null here, and every parameter
     * getter would fail on it.
     */
    private CandyNFCStorableProgram storableRepresentation;

    /**
     * dbSerial comes from the storable's database id, while id is its program id; the
     * washer-specific numeric fields are not copied.
     */
    public static CandyTumbleDryerNFCStorableProgram with(CandyNFCStorableProgram storable) {
        CandyTumbleDryerNFCStorableProgram transitory = new CandyTumbleDryerNFCStorableProgram();

        transitory.storableRepresentation = storable;

        transitory.dbSerial = storable.getDatabaseId();

        transitory.id = storable.getId();
        transitory.name = storable.getName();
        transitory.area = storable.getArea();
        transitory.description = storable.getDescription();

        transitory.iconName = storable.getIconName();

        transitory.selected = storable.isSelected();

        return transitory;
    }

    public CandyNFCStorableProgram getStorable() {
        return this.storableRepresentation;
    }

    public int getFabricType(){
        return Utility.parseInt(getStorable().getParam("fabric_type"));
    }

    public int getProgramType(){
        return Utility.parseInt(getStorable().getParam("program_type"));
    }

    public int getProgramSelection(){
        return Utility.parseInt(getStorable().getParam("program_selection"));
    }

    public int getProgramOptions(){
        return Utility.parseInt(getStorable().getParam("program_option"));
    }

    public int getProgramDryingLevel(){
        return Utility.parseInt(getStorable().getParam("program_drying_level"));
    }

    public int getProgramTimeDefault(){
        return Utility.parseInt(getStorable().getParam("program_time_default"));
    }

    public int getProgramTimeMax(){
        return Utility.parseInt(getStorable().getParam("program_time_max"));
    }

    public int getRapidoLevel(){
        return Utility.parseInt(getStorable().getParam("rapid_level"));
    }

    /**
     * Reads the same "fabric_type" parameter as getFabricType, so both getters return the same
     * value.
     */
    public int getSelectorPosition(){
        return Utility.parseInt(getStorable().getParam("fabric_type"));
    }

}
