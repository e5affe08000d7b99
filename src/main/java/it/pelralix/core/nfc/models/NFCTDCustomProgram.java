/*
 * Gives typed names to the tumble-dryer settings stored in the JSON data: selector position,
 * options, dry level, time level and rapido. Every getter returns 0 when its key is unset, which
 * `CandyTDCustomProgram` treats as "not selected".
 */
package it.pelralix.core.nfc.models;

import android.database.Cursor;

import it.pelralix.core.models.appliances.CandyAppliance;

public class NFCTDCustomProgram extends NFCCustomProgramExtended {
	
	public NFCTDCustomProgram(CandyAppliance appliance) {
		super(appliance);
	}
	public NFCTDCustomProgram(Cursor c){
		super(c);
	}
	
	public NFCTDCustomProgram() {
		super();
	}

	
	public void setSelectorPosition(int pos) {
        putIntParameter("selector_position", pos);
    }
	public int getSelectorPosition() {
        return getIntParam("selector_position");
    }
    
    public void setOptions(int options) {
    	putIntParameter("options", options);
    }
    public void setDryLevel(int dry_level) {
    	putIntParameter("dry_level", dry_level);
    }
    /**
     * The argument is stored under "time_level" despite its parameter name.
     */
    public void setTimeLevel(int dry_level) {
    	putIntParameter("time_level", dry_level);
    }
    public void setRapido(int rapido) {
    	putIntParameter("rapido", rapido);
    }
    
    public int getProgramOptions() {
    	return getIntParam("options");
    }
    public int getProgramDryingLevel() {
    	return getIntParam("dry_level");
    }
    public int getProgramTimeLevel() {
    	return getIntParam("time_level");
    }
    public int getRapido() {
    	return getIntParam("rapido");
    }

}
