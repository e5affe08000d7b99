/*
 * An inventory entry holding a label, a compartment index and an expiry date. The date is kept as
 * a string in the format produced by DateTimeUtility.getStingYYYYMMDD. Display and expiry checks
 * parse that string back to a Date. Section maps the compartment index to fridge, freezer or
 * storage.
 */
package it.pelralix.core.models;

import android.content.Context;
import android.database.Cursor;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.DateTimeUtility;

import java.util.Date;
import java.util.HashMap;

/**
 * @brief Represents an item of the inventory [ id, label = item, date = exp_date, compartment = container ]
 * 
 */
public class RFInventoryItem {

	public String label;
	public int compartment;
	public String date;

	public int id;

	/**
	 * Columns are found by name. A null cursor leaves label and date null, which makes the item
	 * count as expired.
	 */
	public RFInventoryItem(Cursor mCursor) {

		if(mCursor!=null){

			int tmpId= mCursor.getInt(mCursor.getColumnIndex("id"));
			String tmpName= mCursor.getString(mCursor.getColumnIndex("item"));
			String tmpDate = mCursor.getString(mCursor.getColumnIndex("exp_date"));
			int tmpC = mCursor.getInt(mCursor.getColumnIndex("container"));
			this.id = tmpId;
			this.label = tmpName;
			this.date = tmpDate;
			this.compartment = tmpC;
		}
	}

	/**
	 * Defaults to today's date, and because today is not after today, a new item starts out not
	 * expired.
	 */
	public RFInventoryItem() {
		super();
		this.label = "";
		this.compartment = 0;
		this.setExpiredDate(new Date());
	}

	public String getDate(Context ctx) {

		// An expired item shows the GEN_EXPIRED text instead of its date. Otherwise the stored
		// date is reformatted for display as day, month, year.
		if (this.expired(this.date)) {
			return ctx.getString(R.string.GEN_EXPIRED);
		} else {
			return DateTimeUtility.getStingDD_MM_YYYY(DateTimeUtility.getDateYYYYMMDD(this.date));
		}

	}

	public Date gatDateNative() {
		return DateTimeUtility.getDateYYYYMMDD(this.date);
	}

	public boolean isExpired() {

		return this.expired(this.date);

	}

	/**
	 * Today is passed through the same string format, which drops the time of day, so only a date
	 * strictly before today counts as expired. A missing or unparseable date also counts as
	 * expired.
	 */
	private boolean expired(String date) {

		Date qD = DateTimeUtility.getDateYYYYMMDD(date);

		if ( qD== null) return true; // no data means expired!

		Date cD = DateTimeUtility.getDateYYYYMMDD(DateTimeUtility.getStingYYYYMMDD(new Date()));

		if ( cD.after(qD) ) return true;
		return false;

	}

	public void setExpiredDate(Date exp) {
		this.date = DateTimeUtility.getStingYYYYMMDD(exp);
	}

	public String getName() {
		return this.label;
	}

	/**
	 * getSection indexes values() by compartment, so the constants must stay in the order of their
	 * values, 0 to 2.
	 */
	public enum Section {

		FRIDGE (0),
		FREEZER (1),
		STORAGE(2);

		private final int value;

		Section(int value){
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public String localizedName() {

			switch (this) {
				case FRIDGE:
					return CandyApplication.getAppContext().getString(R.string.FR_FRIDGE);
				case FREEZER:
					return CandyApplication.getAppContext().getString(R.string.FR_FREEZER);
				case STORAGE:
					return CandyApplication.getAppContext().getString(R.string.FR_INVENTORY_STORAGE);
				default:
					return "Missing";
			}
		}
	}

	public Section getSection() {

		Section[] sections = Section.values();

		// Compartment 3 or higher gives null, while a negative compartment throws
		// ArrayIndexOutOfBoundsException.
		if (this.compartment >= sections.length){
			return null;
		}

		return sections[this.compartment];
	}

	public void setSection(Section section) {
		// The ordinal is stored, which equals getValue() for every current constant.
		this.compartment = section.ordinal();
	}

	public HashMap<String, String> getInsertionMap() {

		// The id is not included. Only getRemoveMap uses it.
		HashMap<String, String> insertionMap = new HashMap<String, String>(5);
		insertionMap.put(":item:", this.label);
		insertionMap.put(":exp_date:", this.date);
		insertionMap.put(":container:", this.compartment + "");
		return insertionMap;

	}

	public HashMap<String, String> getRemoveMap() {

		HashMap<String, String> removeMap = new HashMap<String, String>(5);

		removeMap.put(":id:", String.valueOf(id));
		
		return removeMap;
	}


}
