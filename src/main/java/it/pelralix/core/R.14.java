package it.pelralix.core;

public final class R {

	public static final class string {
		
		public static int PROGRAM_LIST_STANDARD         = 2132021973;
		public static int PROGRAM_LIST_TIMED            = 2132021974;
		public static int PROGRAM_LIST_TITLE            = 2132021975;
		public static int PROGRAM_OPTIONS               = 2132021976;
		public static int PROGRAM_REMOVE_FROM_FAVORITE  = 2132021977;
		public static int PROGRAM_SAVE                  = 2132021978;
		public static int PROGRAM_START                 = 2132021979;
		public static int PROGRAM_WAIT_90_SEC           = 2132021980;
		public static int PRO_EDIT                      = 2132021981;
		public static int PRO_LOG_OUT                   = 2132021982;
		public static int PRO_LOG_OUT_ALERT_BODY        = 2132021983;
		public static int PRO_LOG_OUT_ALERT_TITLE       = 2132021984;
		public static int PUSH_NOT_ENABLED_MESSAGE      = 2132021985;
		public static int PUSH_NOT_ENABLED_TITLE        = 2132021986;
		public static int PROGRAM_LIST_EXTRA            = 2132021972;
		
		public static int QUICK_GUIDE_URL               = 2132021987;
		
		public static int RAPID                         = 2132021988;

		public static int RECIPE_CHOICE_IN_APP                 = 2132021989;
		public static int RECIPE_CHOICE_IN_APP_DESCRIPTION     = 2132021990;
		public static int RECIPE_CHOICE_IN_APP_TITLE           = 2132021991;
		public static int RECIPE_CHOICE_OREEGANO               = 2132021993;
		public static int RECIPE_CHOICE_OREEGANO_DESCRIPTION   = 2132021994;
		public static int RECIPE_CHOICE_OREEGANO_TITLE         = 2132021995;
		public static int RECIPE_CHOICE_MESSAGE                = 2132021992;
		public static int RECIPE_DOWNLOAD_OREEGANO             = 2132021996;
		
		// MY APPLIANCES
		public static int REMOVE_CANNOT_REMOVE_FROM_SERVER_ALERT_BODY  = 2132022003;
		public static int REMOVE_CANNOT_REMOVE_FROM_SERVER_ALERT_TITLE = 2132022004;
		public static int REMOVE_APPLIANCE                             = 2132021997;
		public static int REMOVE_APPLIANCE_BODY                        = 2132021998;
		public static int REMOVE_APPLIANCE_CANCEL                      = 2132021999;
		public static int REMOVE_APPLIANCE_CONFIRM                     = 2132022000;
		public static int REMOVE_APPLIANCE_TITLE                       = 2132022001;
		public static int REMOVE_APPLIANCE_ZELIG                       = 2132022002;
		
		public static int REMOVE_OVEN_FAVORITE_ALERT_BODY             = 2132022013;
		public static int REMOVE_OVEN_FAVORITE_ALERT_TEXT             = 2132022014;
		public static int REMOVE_OVEN_FAVORITE_ALERT_TITLE            = 2132022015;
		
		
		// REMOVE
		
		public static int REMOVE_FROM_SERVER_BODY                      = 2132022008;
		public static int REMOVE_FROM_SERVER_BUTTON                    = 2132022009;
		public static int REMOVE_FROM_SERVER_TEXTFIELD_CHECK_TEXT      = 2132022010;
		public static int REMOVE_FROM_SERVER_TEXTFIELD_PLACEHOLDER     = 2132022011;
		public static int REMOVE_FROM_SERVER_TITLE                     = 2132022012;
		
		public static int REMOVE_FROM_DEVICE_BODY                      = 2132022005;
		public static int REMOVE_FROM_DEVICE_BUTTON                    = 2132022006;
		public static int REMOVE_FROM_DEVICE_TITLE                     = 2132022007;
		
		
		/**
		 * RHAPSODY
		 */
		
		public static int RHAPSODY_DUST_BIN_ERROR_TITLE                    = 2132022126;
		public static int RHAPSODY_DUST_BIN_ERROR_BODY                     = 2132022124;
		public static int RHAPSODY_DUST_BIN_ERROR_MORE_1                   = 2132022125;
		
		public static int RHAPSODY_ACTIVE_ERRORS                           = 2132022097;
		
		public static int RHAPSODY_ACCESSORY_MAIN                          = 2132022091;
		public static int RHAPSODY_ACCESSORY_TITLE                         = 2132022094;
		
		public static int RHAPSODY_ACCESSORY_DUSTING                       = 2132022089;
		public static int RHAPSODY_ACCESSORY_USAGE                         = 2132022096;
		
		public static int RHAPSODY_ACCESSORY_RADIATOR                      = 2132022093;
		public static int RHAPSODY_ACCESSORY_LONG_CREVICE                  = 2132022090;
		public static int RHAPSODY_ACCESSORY_CREVICE                       = 2132022087;
		public static int RHAPSODY_ACCESSORY_DEEP_BRUSH                    = 2132022088;
		public static int RHAPSODY_ACCESSORY_PET_HAIR                      = 2132022092;
		public static int RHAPSODY_ACCESSORY_UP_TO_TOP                     = 2132022095;

		
		public static int RHAPSODY_AGITATOR_CLEANING_DETAIL                = 2132022098;
		public static int RHAPSODY_AGITATOR_ERROR_TITLE                    = 2132022104;
		public static int RHAPSODY_AGITATOR_ERROR_BODY                     = 2132022099;
		public static int RHAPSODY_AGITATOR_ERROR_MORE_1                   = 2132022100;
		public static int RHAPSODY_AGITATOR_ERROR_MORE_2                   = 2132022101;
		public static int RHAPSODY_AGITATOR_ERROR_MORE_3                   = 2132022102;
		public static int RHAPSODY_AGITATOR_ERROR_MORE_4                   = 2132022103;
		/**
		 * MANUTENZIONE
		 */
		public static int RHAPSODY_AGITATOR_MAINTENANCE                    = 2132022105;
		public static int RHAPSODY_AGITATOR_MAINTENANCE_MORE_1             = 2132022106;
		public static int RHAPSODY_AGITATOR_MAINTENANCE_MORE_2             = 2132022107;
		public static int RHAPSODY_AGITATOR_MAINTENANCE_MORE_3             = 2132022108;
		public static int RHAPSODY_AGITATOR_MAINTENANCE_MORE_4             = 2132022109;
		
		public static int RHAPSODY_BATTERY_STATUS_DETAIL                   = 2132022110;
		public static int RHAPSODY_BATTERY_STATUS_MAINTENANCE              = 2132022111;
		
		public static int RHAPSODY_BIN_CLEANING_DETAIL                     = 2132022112;
		public static int RHAPSODY_BIN_CLEANING_MAINTENANCE                = 2132022113;
		public static int RHAPSODY_BIN_CLEANING_MAINTENANCE_MORE_1         = 2132022114;
		public static int RHAPSODY_BIN_CLEANING_MAINTENANCE_MORE_2         = 2132022115;
		public static int RHAPSODY_BIN_CLEANING_MAINTENANCE_MORE_3         = 2132022116;
		public static int RHAPSODY_BIN_CLEANING_MAINTENANCE_MORE_4         = 2132022117;
		
		public static int RHAPSODY_CALORIES_BURNED_PRIVACY_CHECKBOX_TEXT   = 2132022118;
		public static int RHAPSODY_CALORIES_BURNED_PRIVACY_CHECKBOX_TEXT_1 = 2132022119;
		public static int RHAPSODY_CALORIES_BURNED_PRIVACY_CHECKBOX_TEXT_2 = 2132022120;
		public static int RHAPSODY_CALORIES_BURNED_PRIVACY_TEXT            = 2132022121;
		public static int RHAPSODY_CALORIES_BURNED_PRIVACY_TITLE           = 2132022122;
		public static int RHAPSODY_CALORIES_BURNED_PRIVACY_URL_LINK        = 2132022123;
		
		public static int RHAPSODY_EXHAUST_FILTER_DETAIL                   = 2132022127;
		
		public static int RHAPSODY_EXHAUST_FILTER_ERROR_TITLE              = 2132022134;
		public static int RHAPSODY_EXHAUST_FILTER_ERROR_BODY               = 2132022128;
		public static int RHAPSODY_EXHAUST_FILTER_ERROR_MORE_1             = 2132022129;
		public static int RHAPSODY_EXHAUST_FILTER_ERROR_MORE_2             = 2132022130;
		public static int RHAPSODY_EXHAUST_FILTER_ERROR_MORE_3             = 2132022131;
		public static int RHAPSODY_EXHAUST_FILTER_ERROR_MORE_4             = 2132022132;
		public static int RHAPSODY_EXHAUST_FILTER_ERROR_MORE_5             = 2132022133;
		
		public static int RHAPSODY_EXHAUST_FILTER_MAINTENANCE              = 2132022135;
		public static int RHAPSODY_EXHAUST_FILTER_MAINTENANCE_MORE_1       = 2132022136;
		public static int RHAPSODY_EXHAUST_FILTER_MAINTENANCE_MORE_2       = 2132022137;
		public static int RHAPSODY_EXHAUST_FILTER_MAINTENANCE_MORE_3       = 2132022138;
		public static int RHAPSODY_EXHAUST_FILTER_MAINTENANCE_MORE_4       = 2132022139;
		public static int RHAPSODY_EXHAUST_FILTER_MAINTENANCE_MORE_5       = 2132022140;
		
		/**
		 * H_SPIN CORE
		 */
		
		public static int RHAPSODY_H_SPIN_CORE_DETAIL                      = 2132022141;
		public static int RHAPSODY_H_SPIN_CORE_MAINTENANCE                 = 2132022150;
		public static int RHAPSODY_H_SPIN_CORE_MAINTENANCE_MORE_1          = 2132022151;
		public static int RHAPSODY_H_SPIN_CORE_MAINTENANCE_MORE_2          = 2132022152;
		public static int RHAPSODY_H_SPIN_CORE_MAINTENANCE_MORE_3          = 2132022153;
		public static int RHAPSODY_H_SPIN_CORE_MAINTENANCE_MORE_4          = 2132022154;
		public static int RHAPSODY_H_SPIN_CORE_MAINTENANCE_MORE_5          = 2132022155;
		public static int RHAPSODY_H_SPIN_CORE_MAINTENANCE_MORE_6          = 2132022156;
		
		
		public static int RHAPSODY_NO_WEIGHT                               = 2132022157;
		public static int RHAPSODY_SETTINGS_PARENTAL_CONTROL               = 2132022158;
		public static int RHAPSODY_SETTINGS_PARENTAL_CONTROL_DESCRIPTION   = 2132022159;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_MORE_1                = 2132022143;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_MORE_2                = 2132022144;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_MORE_3                = 2132022145;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_MORE_4                = 2132022146;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_MORE_5                = 2132022147;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_MORE_6                = 2132022148;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_TITLE                 = 2132022149;
		public static int RHAPSODY_H_SPIN_CORE_ERROR_BODY                  = 2132022142;
		
		public static int RHAPSODY_SETTINGS_PRODUCT_LOCK                   = 2132022160;
		public static int RHAPSODY_SETTINGS_PRODUCT_UNLOCK                 = 2132022161;
		
		/**
		 * RHAPSODY SUPPORT
		 */
		
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS                                      = 2132022162;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BATHROOM                             = 2132022163;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BATHROOM_1_DESCRIPTION               = 2132022164;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BATHROOM_1_TITLE                     = 2132022165;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BATHROOM_2_DESCRIPTION               = 2132022166;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BATHROOM_2_TITLE                     = 2132022167;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BATHROOM_3_DESCRIPTION               = 2132022168;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BATHROOM_3_TITLE                     = 2132022169;
		
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BEDROOM                              = 2132022170;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BEDROOM_1_DESCRIPTION                = 2132022171;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BEDROOM_1_TITLE                      = 2132022172;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BEDROOM_2_DESCRIPTION                = 2132022173;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BEDROOM_2_TITLE                      = 2132022174;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BEDROOM_3_DESCRIPTION                = 2132022175;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_BEDROOM_3_TITLE                      = 2132022176;
		
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_CAR                                  = 2132022177;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_CAR_1_DESCRIPTION                    = 2132022178;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_CAR_1_TITLE                          = 2132022179;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_CAR_2_DESCRIPTION                    = 2132022180;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_CAR_2_TITLE                          = 2132022181;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_CAR_3_DESCRIPTION                    = 2132022182;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_CAR_3_TITLE                          = 2132022183;
		
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_HALLWAY                              = 2132022184;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_HALLWAY_1_DESCRIPTION                = 2132022185;
		public static int RHAPSODY_SUPPORT_HINTS_AND_TIPS_HALLWAY_1_TITLE                      = 2132022186;



		/**
		 * RHAPSODY 500
		 */
		public static int RHAPSODY_500_AGITATOR_CLEANING_DETAIL                = 2132022016;
		public static int RHAPSODY_500_AGITATOR_MAINTENANCE                    = 2132022017;
		public static int RHAPSODY_500_AGITATOR_MAINTENANCE_MORE_1             = 2132022018;
		public static int RHAPSODY_500_AGITATOR_MAINTENANCE_MORE_2             = 2132022019;
		public static int RHAPSODY_500_AGITATOR_MAINTENANCE_MORE_3             = 2132022020;
		public static int RHAPSODY_500_AGITATOR_MAINTENANCE_MORE_4             = 2132022021;
		
		public static int RHAPSODY_500_BATTERY_STATUS_DETAIL                   = 2132022022;
		public static int RHAPSODY_500_BATTERY_STATUS_MAINTENANCE              = 2132022023;
		
		public static int RHAPSODY_500_BIN_CLEANING_DETAIL                     = 2132022024;
		public static int RHAPSODY_500_BIN_CLEANING_MAINTENANCE                = 2132022025;
		public static int RHAPSODY_500_BIN_CLEANING_MAINTENANCE_MORE_1         = 2132022026;
		public static int RHAPSODY_500_BIN_CLEANING_MAINTENANCE_MORE_2         = 2132022027;
		public static int RHAPSODY_500_BIN_CLEANING_MAINTENANCE_MORE_3         = 2132022028;
		public static int RHAPSODY_500_BIN_CLEANING_MAINTENANCE_MORE_4         = 2132022029;
		
		public static int RHAPSODY_500_EXHAUST_FILTER_DETAIL                   = 2132022030;
		public static int RHAPSODY_500_EXHAUST_FILTER_MAINTENANCE              = 2132022031;
		public static int RHAPSODY_500_EXHAUST_FILTER_MAINTENANCE_MORE_1       = 2132022032;
		public static int RHAPSODY_500_EXHAUST_FILTER_MAINTENANCE_MORE_2       = 2132022033;
		public static int RHAPSODY_500_EXHAUST_FILTER_MAINTENANCE_MORE_3       = 2132022034;
		public static int RHAPSODY_500_EXHAUST_FILTER_MAINTENANCE_MORE_4       = 2132022035;
		
		public static int RHAPSODY_500_NOZZLE_AGITATOR_CLEANING                = 2132022036;
		public static int RHAPSODY_500_NOZZLE_AGITATOR_ERROR_BODY              = 2132022037;
		public static int RHAPSODY_500_NOZZLE_AGITATOR_ERROR_TITLE             = 2132022038;
		public static int RHAPSODY_500_NOZZLE_AGITATOR_MORE_1                  = 2132022039;
		public static int RHAPSODY_500_NOZZLE_AGITATOR_MORE_2                  = 2132022040;
		public static int RHAPSODY_500_NOZZLE_AGITATOR_MORE_3                  = 2132022041;
		public static int RHAPSODY_500_NOZZLE_AGITATOR_MORE_4                  = 2132022042;
		
		public static int RHAPSODY_500_PRE_FILTER_CLEANING                     = 2132022043;
		public static int RHAPSODY_500_PRE_FILTER_ERROR_BODY                   = 2132022044;
		public static int RHAPSODY_500_PRE_FILTER_ERROR_MORE_1                 = 2132022045;
		public static int RHAPSODY_500_PRE_FILTER_ERROR_MORE_2                 = 2132022046;
		public static int RHAPSODY_500_PRE_FILTER_ERROR_MORE_3                 = 2132022047;
		public static int RHAPSODY_500_PRE_FILTER_ERROR_MORE_4                 = 2132022048;
		public static int RHAPSODY_500_PRE_FILTER_ERROR_TITLE                  = 2132022049;
		
		public static int RHAPSODY_500_TITLE                  				 = 2132022086;
		
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BATHROOM_1_DESCRIPTION               = 2132022050;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BATHROOM_1_TITLE                     = 2132022051;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BATHROOM_2_DESCRIPTION               = 2132022052;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BATHROOM_2_TITLE                     = 2132022053;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BATHROOM_3_DESCRIPTION               = 2132022054;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BATHROOM_3_TITLE                     = 2132022055;
		
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BEDROOM_1_DESCRIPTION                = 2132022056;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BEDROOM_1_TITLE                      = 2132022057;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BEDROOM_2_DESCRIPTION                = 2132022058;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BEDROOM_2_TITLE                      = 2132022059;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BEDROOM_3_DESCRIPTION                = 2132022060;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_BEDROOM_3_TITLE                      = 2132022061;
		
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_CAR_1_DESCRIPTION                    = 2132022062;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_CAR_1_TITLE                          = 2132022063;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_CAR_2_DESCRIPTION                    = 2132022064;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_CAR_2_TITLE                          = 2132022065;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_CAR_3_DESCRIPTION                    = 2132022066;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_CAR_3_TITLE                          = 2132022067;
		
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_HALLWAY_1_DESCRIPTION                = 2132022068;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_HALLWAY_1_TITLE                      = 2132022069;
		
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_HALLWAY_2_DESCRIPTION                = 2132022070;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_HALLWAY_2_TITLE                      = 2132022071;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_HALLWAY_3_DESCRIPTION                = 2132022072;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_HALLWAY_3_TITLE                      = 2132022073;
		
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_KITCH_AND_DINING_1_DESCRIPTION       = 2132022074;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_KITCH_AND_DINING_1_TITLE             = 2132022075;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_KITCH_AND_DINING_2_DESCRIPTION       = 2132022076;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_KITCH_AND_DINING_2_TITLE             = 2132022077;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_KITCH_AND_DINING_3_DESCRIPTION       = 2132022078;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_KITCH_AND_DINING_3_TITLE             = 2132022079;
		
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_LIVING_ROOM_1_TITLE                  = 2132022080;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_LIVING_ROOM_1_TITLE_DESCRIPTION      = 2132022081;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_LIVING_ROOM_2_TITLE                  = 2132022082;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_LIVING_ROOM_2_TITLE_DESCRIPTION      = 2132022083;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_LIVING_ROOM_3_TITLE                  = 2132022084;
		public static int RHAPSODY_500_SUPPORT_HINTS_AND_TIPS_LIVING_ROOM_3_TITLE_DESCRIPTION      = 2132022085;


	}
	
}
