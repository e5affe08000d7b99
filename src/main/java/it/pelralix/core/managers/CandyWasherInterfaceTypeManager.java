package it.pelralix.core.managers;

import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;

/**
 * The Class CandyWasherInterfaceTypeManager.
 */
public class CandyWasherInterfaceTypeManager {

	//Constants
	/** The type 3d. */
	public static final int WasherInterfaceType3D = 1;
	
	/** The type 4d. */
	public static final int WasherInterfaceType4D = 2;
	
	/** The type3 d dual. */
	public static final int WasherInterfaceType3DDual = 10;
	
	/** The type4 d dual. */
	public static final int WasherInterfaceType4DDual = 11;
	
	/** The type3 d dual k pad. */
	public static final int WasherInterfaceType3DDualKPad = 12;
	
	/** The type4 d dual k pad. */
	public static final int WasherInterfaceType4DDualKPad = 13;
	
	/** The type3 d dual bi. */
	public static final int WasherInterfaceType3DDualBi = 14;
	
	/** The type3 d dual top. */
	public static final int WasherInterfaceType3DDualTop = 15;
	
	/** The type3 d dual k pad top. */
	public static final int WasherInterfaceType3DDualKPadTop = 16;


	/**
	 * Gets the steps text.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param interfaceType the interface type
	 * @param enrollmentType the enrollment type
	 * @param context the context
	 * @return the steps text
	 */
	public static String[] getStepsText(String applianceBrand, String interfaceType, 
			String enrollmentType, Context context){
		// enrollmentType must not be null. Only "nfc", in any case, picks the NFC steps; any other
		// value gets the dual steps.
		if (enrollmentType.equalsIgnoreCase("nfc")){
			return getStepsTextNFC(applianceBrand, getInterfaceTypeConstant(interfaceType), context);

		}else{
			return getStepsTextDual(applianceBrand, getInterfaceTypeConstant(interfaceType), context);

		}
	}

	/**
	 * Gets the steps images.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param interfaceType the interface type
	 * @param enrollmentType the enrollment type
	 * @param context the context
	 * @return the steps images
	 */
	public static String[] getStepsImages(String applianceBrand, String interfaceType, 
			String enrollmentType,Context context){
		if (enrollmentType.equalsIgnoreCase("nfc")){
			return getStepsImagesNFC(applianceBrand, getInterfaceTypeConstant(interfaceType), context);

		}else{
			// Names built by getStringImage carry uppercase parts, for example
			// "enrollment_washer_3D_DUAL_KPAD_1", and are lowercased here before returning. NFC
			// images need no lowering because that list is always empty.
			String[] imgs =  getStepsImagesDual(applianceBrand, getInterfaceTypeConstant(interfaceType), context);
			for (int i = 0; i < imgs.length; i++) {
				imgs[i] = imgs[i].toLowerCase();
			}
			return imgs;
		}
	}

	/**
	 * Gets the steps text dual.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param int_type the int_type
	 * @param context the context
	 * @return the steps text dual
	 */
	private static String[] getStepsTextDual(String applianceBrand,int int_type, Context context){
		// Rosieres ignores the interface type and always gets the 3D dual text.
		if ( CandyApplication.isRosieres(applianceBrand)){
			return getStepsTextDualRosieres(applianceBrand, int_type, context);
		}else{

			 // All 3D dual variants share the 3D dual text. The 4D dual variants get the 4D text,
			 // and the plain 3D and 4D types fall back to the 3D dual text.
			 if (int_type == WasherInterfaceType3DDual
						|| int_type == WasherInterfaceType3DDualKPad
						|| int_type == WasherInterfaceType3DDualKPadTop
						|| int_type == WasherInterfaceType3DDualTop
						|| int_type == WasherInterfaceType3DDualBi){
				 return new String[] {CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, new String[] {""}), 
						 CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_2, new String[] {""})};
			}else if (int_type == WasherInterfaceType4DDual || int_type == WasherInterfaceType4DDualKPad){
				return new String[] {CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_4D_DUAL_STEP_1, new String[] {""}), 
						CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_4D_DUAL_STEP_2, new String[] {""})};
			}else{
				return new String[] {CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, new String[] {""}), 
						CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_2, new String[] {""})};
			}

		}
	}

	/**
	 * Gets the steps images dual rosieres.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param int_type the int_type
	 * @param context the context
	 * @return the steps images dual rosieres
	 */
	private static String[] getStepsImagesDualRosieres(String applianceBrand,int int_type, Context context){

		// These names are lowercased by getStepsImages, not here.
		return new String[] {"enrollment_washer_3D_DUAL_1", "enrollment_washer_3D_DUAL_2"};
	}

	/**
	 * Gets the steps text dual rosieres.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param int_type the int_type
	 * @param context the context
	 * @return the steps text dual rosieres
	 */
	private static String[] getStepsTextDualRosieres(String applianceBrand,int int_type, Context context){

		return new String[] {CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, new String[] {""}), 
				CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_2, new String[] {""})};
	}

	/**
	 * Gets the steps text nfc.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param int_type the int_type
	 * @param context the context
	 * @return the steps text nfc
	 */
	private static String[] getStepsTextNFC(String applianceBrand,int int_type, Context context){

		// NFC uses the same two 3D dual steps for every brand and type.
		return new String[] {CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_1, new String[] {""}), 
				CandyStringUtility.internationalize(context, R.string.ESY_ENR_WASHER_3D_DUAL_STEP_2, new String[] {""})};
	}

	/**
	 * Gets the steps images dual.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param int_type the int_type
	 * @param context the context
	 * @return the steps images dual
	 */
	private static String[] getStepsImagesDual(String applianceBrand,int int_type, Context context){

		if ( CandyApplication.isRosieres(applianceBrand)){
			return getStepsImagesDualRosieres(applianceBrand, int_type, context);
		}else{

			// A Candy type not matched here falls through to the Hoover check and then to the
			// generic pair. A brand that is neither also ends at the generic pair.
			if (CandyApplication.isCandy(applianceBrand)){

				if (int_type == WasherInterfaceType3DDualBi){
					return new String[] {"enrollment_washer_3D_DUAL_1", getStringImage(int_type, 2)};
				}else if (int_type == WasherInterfaceType3DDualTop){
					return new String[] {"enrollment_washer_3D_DUAL_1", "enrollment_washer_3D_DUAL_2"};
				}

			}

			if (CandyApplication.isHoover(applianceBrand)){

				if (int_type == WasherInterfaceType4DDualKPad){
					return new String[] {"enrollment_washer_3D_DUAL_KPAD_1", "enrollment_washer_4D_DUAL_2"};
				}else if (int_type == WasherInterfaceType3DDualTop){
					return new String[] {"enrollment_washer_3D_DUAL_1", "enrollment_washer_3D_DUAL_2"};
				}else if (int_type == WasherInterfaceType4DDual || int_type == WasherInterfaceType3DDualBi){ 
					return new String[] {"enrollment_washer_3D_DUAL_1", getStringImage(int_type, 2)};
				}else if (int_type == WasherInterfaceType3DDualKPad){
					return new String[] {getStringImage(int_type, 1), "enrollment_washer_3D_DUAL_2"};
				}else if (int_type == WasherInterfaceType3DDualKPadTop){
					return new String[] {getStringImage(int_type, 1), "enrollment_washer_3D_DUAL_2"};
				}else if (int_type ==  WasherInterfaceType3DDual){

					// The plain 3D dual type borrows the second image of the 3D dual bi set.
					return new String[] {getStringImage(int_type, 1), "enrollment_washer_3D_DUAL_BI_2"};
				}
			}

			// Builds both names from the type. For example, 4D gives "enrollment_washer_4D_1" and
			// "enrollment_washer_4D_2".
			return new String[] {getStringImage(int_type, 1), getStringImage(int_type, 2)};
		}
	}

	/**
	 * Gets the readonly image.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param applianceFamily the appliance family
	 * @param interfaceType the interface type
	 * @param enrollmentType the enrollment type
	 * @param context the context
	 * @return the readonly image
	 */
	public static String getReadonlyImage(String applianceBrand,String applianceFamily,String interfaceType,
			String enrollmentType, Context context){

		int int_type = getInterfaceTypeConstant(interfaceType);

		// The tumble dryer family is checked before any washer type, so interfaceType is ignored
		// for dryers. Hoover dryers get an enrollment image and other dryers get the generic
		// read-only one.
		if ( applianceFamily != null && "tumble_dryer".equals(applianceFamily) && CandyApplication.isHoover(applianceBrand)){

			return "enrollment_tumbledryer_one_1";
		}else if (applianceFamily != null && "tumble_dryer".equals(applianceFamily)){

			return "readonly_tumbledryer";

		}else if (CandyApplication.isCandy(applianceBrand)  && int_type == WasherInterfaceType3DDualTop){

			return "readonly_washer_3D";
		}else if (CandyApplication.isHoover(applianceBrand)){

			if (int_type == WasherInterfaceType3DDualKPad 
					|| int_type ==  WasherInterfaceType3DDualKPadTop
					|| int_type == WasherInterfaceType3DDualTop ){

				// These names are returned as written, without the lowercasing applied to the
				// fallback below.
				return "readonly_washer_3D_DUAL";
			}else if (int_type == WasherInterfaceType4DDualKPad ){

				return "readonly_washer_4D_DUAL";
			}
		}

		// Fallback example: type 3D_DUAL_BI gives "readonly_washer_3d_dual_bi".
		return String.format("readonly_washer_%s",getPath(int_type)).toLowerCase();
	}

	/**
	 * Gets the steps images nfc.
	 * 
	 * @param applianceBrand the appliance brand
	 * @param int_type the int_type
	 * @param context the context
	 * @return the steps images nfc
	 */
	private static String[] getStepsImagesNFC(String applianceBrand,int int_type, Context context){
		// NFC enrollment has no step images, so callers get an empty array, never null.
		return new String[]{};
	}

	/**
	 * Gets the string image.
	 * 
	 * @param int_type the int_type
	 * @param index the index
	 * @return the string image
	 */
	private static String getStringImage(int int_type, int index) {

		// For example, type 4D_DUAL with index 2 gives "enrollment_washer_4D_DUAL_2".
		String step = index+"";
		String path = "enrollment_washer_"+getPath(int_type)+"_"+step;
		return path;
	}

	/**
	 * Gets the path.
	 * 
	 * @param int_type the int_type
	 * @return the path
	 */
	private static String getPath(int int_type) {
		String path;
		// Each path matches the text that getInterfaceTypeConstant accepts for the same type. The
		// empty default is never reached from values that method returns.
		switch (int_type) {
		case WasherInterfaceType3D:
			path = "3D";
			break;
		case WasherInterfaceType4D:
			path = "4D";
			break;
		case WasherInterfaceType3DDual:
			path = "3D_DUAL";
			break;
		case WasherInterfaceType3DDualTop:
			path = "3D_DUAL_TOP";
			break;
		case WasherInterfaceType3DDualBi:
			path = "3D_DUAL_BI";
			break;
		case WasherInterfaceType4DDual:
			path = "4D_DUAL";
			break;
		case WasherInterfaceType3DDualKPad:
			path = "3D_DUAL_KPAD";
			break;
		case WasherInterfaceType4DDualKPad:
			path = "4D_DUAL_KPAD";
			break;
		case WasherInterfaceType3DDualKPadTop:
			path = "3D_DUAL_KPAD_TOP";
			break;

		default:
			path = "";
			break;
		}
		return path;
	}

	/**
	 * Gets the interface type constant.
	 * 
	 * @param interfaceType the interface type
	 * @return the interface type constant
	 */
	private static int getInterfaceTypeConstant(String interfaceType) {

		// Null, empty and unrecognised strings all map to 3D, and the string "3D" itself reaches
		// the final return. Matching ignores case and compares whole strings, so "3D_DUAL" never
		// matches "3D_DUAL_BI".
		if (TextUtils.isEmpty(interfaceType))
		{
			return WasherInterfaceType3D;	

		}else if (interfaceType.equalsIgnoreCase("4D")) {
			return WasherInterfaceType4D;	

		} else if (interfaceType.equalsIgnoreCase("3D_DUAL")) {
			return WasherInterfaceType3DDual;	

		} else if (interfaceType.equalsIgnoreCase("3D_DUAL_BI")) {
			return WasherInterfaceType3DDualBi;

		}if (interfaceType.equalsIgnoreCase("3D_DUAL_TOP")) {
			return WasherInterfaceType3DDualTop;

		} else if (interfaceType.equalsIgnoreCase("3D_DUAL_KPAD")) {
			return WasherInterfaceType3DDualKPad;

		} 
		if (interfaceType.equalsIgnoreCase("3D_DUAL_KPAD_TOP")) {
			return WasherInterfaceType3DDualKPadTop;

		} else if (interfaceType.equalsIgnoreCase("4D_DUAL")) {
			return WasherInterfaceType4DDual;

		} else if (interfaceType.equalsIgnoreCase("4D_DUAL_KPAD")) {
			return WasherInterfaceType4DDualKPad;
		} 

		return WasherInterfaceType3D;
	}

	
}
