package it.pelralix.core.models.common;

import it.pelralix.core.models.programs.CandyProgram;

/**
 * A favourite program of an appliance, as stored in the appliances_favs table: the program
 * selector, name and position, the serialized parameters, the appliance id and type ("1" washer,
 * "2" dishwasher).
 */
public class CandyFavourite {
	public String type;
	public String name;
	public String applianceId;

	private int serial;
	private int progSelector;
	private int position;
	private String strParameters;
	private String addedAt;
	private CandyProgram program;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSerial() {
		return serial;
	}

	public void setSerial(int serial) {
		this.serial = serial;
	}

	public int getProgSelector() {
		return progSelector;
	}

	public void setProgramSelector(int progSelector) {
		this.progSelector = progSelector;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getStrParameters() {
		return strParameters;
	}

	public void setStrParameters(String strParameters) {
		this.strParameters = strParameters;
	}

	public String getApplianceId() {
		return applianceId;
	}

	public void setApplianceId(String applianceId) {
		this.applianceId = applianceId;
	}

	public void setAddedAt(String addedAt) {
		this.addedAt = addedAt;
	}

	public CandyProgram getProgram() {
		return program;
	}

	/**
	 * The favourite takes the program's position when it has none yet, so that a favourite made
	 * from a program is listed (rows with position 0 are skipped when read back).
	 */
	public void setProgram(CandyProgram program) {
		this.program = program;
		if (program != null && position <= 0) position = program.position;
	}

	/**
	 * Same appliance, program selector and parameters.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CandyFavourite)) return false;
		CandyFavourite other = (CandyFavourite) o;
		return progSelector == other.progSelector
				&& (applianceId == null ? other.applianceId == null : applianceId.equals(other.applianceId))
				&& (strParameters == null ? other.strParameters == null : strParameters.equals(other.strParameters));
	}

	@Override
	public int hashCode() {
		return progSelector;
	}
}
