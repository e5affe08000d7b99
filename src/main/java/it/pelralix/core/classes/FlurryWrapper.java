/*
 * Holds analytics event names as string constants and forwards logging to the
 * CandyAnalyticsManager singleton. Callers pass one of these constants to trackEvent, or to
 * trackEventWithParams when key-value data goes with the event. The class keeps no state of its
 * own.
 */
package it.pelralix.core.classes;

import java.util.HashMap;

public class FlurryWrapper {
	public static final String FLURRY_APP_KEY = "YOUR_FLURRY_APP_KEY";

	/**
	 * The event name is passed on unchanged, so a constant's value is exactly the name that gets
	 * logged.
	 */
	public static void trackEvent(String __event) {
		CandyAnalyticsManager.getInstance().logEvent(__event);
	}
	/**
	 * The params map is handed over as is, as string keys mapped to string values.
	 */
	public static void trackEventWithParams(String __event,HashMap<String,String> params) {
		CandyAnalyticsManager.getInstance().logEvent(__event,params);
	}
	/**
	 * Up to the washer group, values mostly repeat the constant name without the FLURRY_ prefix.
	 * The value, not the constant name, is what gets logged, so editing a value renames the event.
	 */
	public static final String FLURRY_SIGN_UP_VIEW = "SIGN_UP_VIEW";
	public static final String FLURRY_LOGIN_TAPPED = "LOGIN_TAPPED";

	public static final String FLURRY_WELCOME_LATER_TAPPED = "WELCOME_LATER_TAPPED";
	public static final String FLURRY_WELCOME_ENROLL_TAPPED = "WELCOME_ENROLL_TAPPED";

	
	/**
	 * Local command and status request events come in triples, one each for sent, error and
	 * success.
	 */
	public static final String FLURRY_COMMAND_LOCAL_SENT = "COMMAND_LOCAL_SENT";
	public static final String FLURRY_COMMAND_LOCAL_ERROR = "COMMAND_LOCAL_ERROR";
	public static final String FLURRY_COMMAND_LOCAL_SUCCESS = "COMMAND_LOCAL_SUCCESS";
	public static final String FLURRY_STATUS_REQUEST_LOCAL_SENT = "STATUS_REQUEST_LOCAL_SENT";
	public static final String FLURRY_STATUS_REQUEST_LOCAL_ERROR = "STATUS_REQUEST_LOCAL_ERROR";
	public static final String FLURRY_STATUS_REQUEST_LOCAL_SUCCESS = "STATUS_REQUEST_LOCAL_SUCCESS";
	
	
	
	//Oven
	public static final String FLURRY_OVEN_QS_VIEW = "OVEN_QS_VIEW";
	/**
	 * Oven events, with the fridge temperature and edit-profile views grouped here as well.
	 */
	public static final String FLURRY_OVEN_MF_ADD_TAPPED = "OVEN_MF_ADD_TAPPED";
	public static final String FLURRY_OVEN_MF_FINISHED_TAPPED = "OVEN_MF_FINISHED_TAPPED ";
	public static final String FLURRY_OVEN_MY_VIEW = "OVEN_MY_VIEW";
	public static final String FLURRY_FRIDGE_TEMPERATURE_VIEW = "FRIDGE_TEMPERATURE_VIEW";
	public static final String FLURRY_HOME_EDIT_PROFILE_VIEW = "HOME_EDIT_PROFILE_VIEW";
	
	//Enrollment
	public static final String FLURRY_ENR_DID_COMPLETE = "ENR_DID_COMPLETE";
	/**
	 * Enrollment events: mostly VIEW names, plus completion and MAC-address-taken events.
	 */
	public static final String FLURRY_ENR_SERIAL_VIEW = "ENR_SERIAL_VIEW";
	public static final String FLURRY_ENR_SWITCH_NETWORK_VIEW = "ENR_SWITCH_NETWORK_VIEW";
	public static final String FLURRY_ENR_SCAN_NETWORK_VIEW = "ENR_SCAN_NETWORK_VIEW";
	public static final String FLURRY_ENR_BACK_TO_HOME_NETWORK_VIEW = "ENR_BACK_TO_HOME_NETWORK_VIEW";
	public static final String FLURRY_ENR_CONFIGURE_WIFI_VIEW = "ENR_CONFIGURE_WIFI_VIEW";
	public static final String FLURRY_ENR_CHECK_WIFI_VIEW = "ENR_CHECK_WIFI_VIEW";
	public static final String FLURRY_ENR_CONFIRM_VIEW = "ENR_CONFIRM_VIEW";
	public static final String FLURRY_ENR_COMPLETED_VIEW = "ENR_COMPLETED_VIEW";
	public static final String FLURRY_ENR_MAC_ADDRESS_TAKEN = "ENR_MAC_ADDRESS_TAKEN";
	
	/**
	 * DW and WASHER events share the same ALC, QS, MF and DELAY suffixes.
	 */
	public static final String FLURRY_DW_ALC_VIEW = "DW_ALC_VIEW";
	public static final String FLURRY_DW_QS_VIEW = "DW_QS_VIEW";
	public static final String FLURRY_DW_MF_VIEW = "DW_MF_VIEW";
	public static final String FLURRY_DW_DELAY_VIEW = "DW_DELAY_VIEW";
	public static final String FLURRY_WASHER_QS_VIEW = "WASHER_QS_VIEW";
	public static final String FLURRY_WASHER_MF_VIEW = "WASHER_MF_VIEW";
	public static final String FLURRY_WASHER_DELAY_VIEW = "WASHER_DELAY_VIEW";
	public static final String FLURRY_WASHER_ALC_VIEW = "WASHER_ALC_VIEW";
	
	/**
	 * Recipe events use dotted names that do not follow the constant names, so they must be looked
	 * up here rather than derived.
	 */
	public static final String FLURRY_OVEN_RECIPES_OPENED = "Oven.Recipes.Opened";
	public static final String FLURRY_RECIPE_DETAIL = "Oven.Recipe.Detail.Opened";
	public static final String FLURRY_RECIPE_PREFERENCE = "Oven.Recipes.Preference";
	public static final String FLURRY_RECIPE_STARTED = "Oven.Recipe.Starded";
	
	/**
	 * Zelig values are fixed codes that do not follow the constant names. What is logged is the
	 * code, so in this class the constant is the only place that links a step name to its code.
	 */
	public static final String FLURRY_ZELIG_ONBOARDING = "Zelig_V01_01";
	public static final String FLURRY_ZELIG_TANK_SETUP_FIRST_STEP = "Zelig_01_03_Conf_I_03";
	public static final String FLURRY_ZELIG_TANK_SETUP_SECOND_STEP = "Zelig_01_03_Conf_I_04";
	public static final String FLURRY_ZELIG_TANK_SETUP_USED = "Zelig_01_03_Conf_I_05";
	public static final String FLURRY_ZELIG_TANK_SETUP_FIRST_TIME = "Zelig_01_03_Conf_I_06";
	public static final String FLURRY_ZELIG_TANK_SETUP_INSERT_TANK = "Zelig_01_03_Conf_I_08";
	public static final String FLURRY_ZELIG_TANK_SETUP_LOADING_FIRST = "Zelig_Check";
	public static final String FLURRY_ZELIG_TANK_SETUP_LOADING_SECOND = "Zelig_Redeem_Appliance";
	public static final String FLURRY_ZELIG_TANK_SETUP_DONE = "Zelig_01_03_Conf_I_19";
	public static final String FLURRY_ZELIG_TANK_SETUP_INSTRUCTIONS = "Zelig_01_03_Conf_I_12";
	public static final String FLURRY_ZELIG_TANK_SETUP_INTRO = "Zelig_01_03_Conf_I_02";
	public static final String FLURRY_ZELIG_CHOOSE_TANK = "Zelig_03_05_Sost_EME_05";
	public static final String FLURRY_ZELIG_INFO = "Zelig_V02_01_Info_03";
	public static final String FLURRY_ZELIG_HELP = "Zelig_03_07_Sez_HELP_03";
	public static final String FLURRY_ZELIG_REMOVE = "Zelig_03_08_Rim_Elet";
	public static final String FLURRY_ZELIG_REDEEM = "Zelig_Redeem";
	public static final String FLURRY_ZELIG_QR = "Zelig_01_03_Conf_I_07";
}
