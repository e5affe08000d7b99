/*
 * Plain holder for one schedule block: a serial, a zero-based day number, an energy level, and
 * start and end times kept as unparsed strings.
 */
package it.pelralix.core.models.common;

public class CandyEnergyBlock {
	int serial;
	int dayNumber;
	int energyLevel;
	String startTime,endTime;
	
	public static final int CONSUMPTION_LOW = 0;
	public static final int CONSUMPTION_MED = 1;
	public static final int CONSUMPTION_HIGH = 2;
	
	/**
	 * Days run from 0 for Monday to 6 for Sunday. The constructor checks neither the day nor the
	 * energy against these constants.
	 */
	public static final int MONDAY = 0;
	public static final int TUESDAY = 1;
	public static final int WEDNESDAY = 2;
	public static final int THURSDAY = 3;
	public static final int FRIDAY = 4;
	public static final int SATURDAY = 5;
	public static final int SUNDAY = 6;
	
	public CandyEnergyBlock(int serial, int dayNr, int energy, String start, String end) {
		this.serial = serial;
		this.dayNumber = dayNr;
		this.energyLevel = energy;
		this.startTime = start;
		this.endTime = end;
	}
	
	public static CandyEnergyBlock instance(int serial, int dayNr, int energy, String start, String end) {
		return new CandyEnergyBlock(serial,dayNr,energy,start,end);
	}

}
