/*
 * Pairs a display label with an integer type code taken from the constants below, and maps that
 * code to a care icon drawable.
 */
package it.pelralix.core.nfc.classes;

import it.pelralix.core.R;

public class CareObject {

	String label;
	
	/**
	 * Holds one of the constants below, and getIcon switches on it.
	 */
	public int type;
	
	public static final int CHECK_UP = 0;
	public static final int AUTOCLEAN = 1;
	public static final int FILTERCLEAN = 2;
	public static final int USER_MANUAL = 3;
	public static final int HELP_ONLINE =4;
	public static final int TIPS_N_TRICKS = 5;
	
	public static final int CHECK_UP_SECOND_DIALOG = 6;
	
	public static final int SENSOR_CLEAN = 7;
	public static final int SETTINGS = 8;
	public static final int WATER_HARDNESS = 9;
	public static final int PROMOTION=10;
	
	public CareObject(String label, int type) {
		this.label = label;
		this.type = type;
	}
	
	public String getLabel() {
		return this.label;
	}
	
	/**
	 * Only types 0 to 5 have an icon. Types 6 to 10 and any other value reach the default and
	 * return -1, which is not a drawable id, so callers must check for it.
	 */
	public int getIcon() {
		int res =-1;
		
		switch (type) {
		case CHECK_UP:
			res = R.drawable.care_icon_check;
			break;
		
			
		case AUTOCLEAN:
			res = R.drawable.care_icon_autoclean;
			break;
			
		case FILTERCLEAN:
			res = R.drawable.care_icon_filter;
			break;
			
		case USER_MANUAL:
			res = R.drawable.care_icon_manual;
			break;
			
		case HELP_ONLINE:
			res = R.drawable.care_icon_help;
			break;
			
		case TIPS_N_TRICKS:
			res = R.drawable.care_icon_tips;
			break;

        default:
            res = -1;

		}
		
		return res;
	}
}
