/*
 * Static helpers that turn Android string resources into display text, and that parse, check and
 * store plain strings. The internationalize overloads fetch a resource by id, or by key through
 * Utility.getResourceWithString, optionally under another language. They then turn __NL__ into a
 * line break, turn __INT__ and __FLOAT__ into __STRING__ slots, and fill each slot in order from
 * the parameters. internationalizeStyled and the localizedPrograName overloads build on those
 * lookups. The remaining helpers convert strings to numbers or flags with zero or false fallbacks,
 * check form input from EditText fields, read and write app-private files, and return fixed lists
 * of language codes and hardness ranges.
 */
package it.pelralix.core.classes.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;

import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.shared.utils.CNYLog;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.regex.Pattern;

public class CandyStringUtility {

    final static private char[]     HEX             = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' }; 
    /**
     * Built from a bare language code because java.util.Locale has no Spanish or Russian
     * constants; getChatBotLanguagesValues reads "es" and "ru" from these.
     */
    private static final Locale mLocaleEs = new Locale("es", "");
    private static final Locale mLocaleRu = new Locale("ru", "");

	/**
	 * Passes a null language code to the four-argument overload, so the context's current locale
	 * is used.
	 */
	public static String internationalize(Context context, int string_id, String ...params) {
		
		return internationalize(null, context, string_id, params);
	}
	
	/**
	 * Fills the first __STRING__ slot with param and applies every span object over the inserted
	 * text only.
	 */
	public static SpannableStringBuilder internationalizeStyled(Context context, int string_id, String param, Object ...spanObj) {
		
		final String simple = internationalize(context, string_id);
		final String filled = internationalize(context, string_id, param);
		// The slot's position is taken from the text with no params, which still holds the marker;
		// e.g. "Hi __STRING__!" with param "Bob" gives start 3 and end 6. With no slot, start is
		// -1, so each setSpan fails, its trace is printed and the text stays unstyled.
		final Integer start = simple.indexOf("__STRING__");
		final Integer end   = start + (param != null ? param.length() : 0);
		
		SpannableStringBuilder span = new SpannableStringBuilder(filled);
		
		for (Object obj : spanObj) {
			
			try {
				span.setSpan(obj, start, end, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return span;
	}
	
	/**
	 * Looks up the resource by id, in lang_code's locale when one is given, and substitutes params
	 * into the __STRING__ slots from left to right. Any exception, such as an unknown id or a null
	 * context, yields an empty string.
	 */
	public static String internationalize(String lang_code, Context context, int string_id, String ...params) {
		
		try {
			
			String ret;
			
			// A null or empty lang_code falls through to the context's own locale.
			if(!TextUtils.isEmpty(lang_code)) {
				
				// resolve the string in the requested language
				Configuration conf = new Configuration(context.getResources().getConfiguration());
				// Only a copy of the configuration is changed, so the app's configuration is left
				// as it is; the derived context serves this single lookup.
				conf.setLocale(new Locale(lang_code));
				ret = context.createConfigurationContext(conf).getResources().getString(string_id);
			} else {
				
				ret = context.getString(string_id);
			}
			  
			ret = ret.replaceAll("__NL__", "\n"); 
			// __INT__ and __FLOAT__ become ordinary slots, so callers must pass numbers already
			// formatted as strings.
			ret = ret.replaceAll("__INT__", "__STRING__");
			ret = ret.replaceAll("__FLOAT__", "__STRING__");
			
			for(int i=0; i<params.length;i++) {
				
				// replaceFirst reads the param as a regex replacement, so a param with '$' or '\'
				// or a null param throws and the catch returns "". Extra params beyond the slots
				// change nothing, and slots without a param stay as __STRING__.
				ret = ret.replaceFirst("__STRING__", params[i]);
			}						

			return ret;
		} catch(Exception e){			
			return "";
		}		
		
	}
	
	/**
	 * Key-based lookup in the context's current locale; it delegates with a null language code.
	 */
	public static String internationalize(Context context, String string_key, String ...params) {
		
		return internationalize(null, context, string_key, params);
	}
	
	/**
	 * Unlike the id-based form, any exception here returns the key itself, so a failed lookup
	 * shows the key instead of blank text.
	 */
	public static String internationalize(String lang_code, Context context, String string_key, String ...params) {
		
		try {
			
			// Starts empty so that a -1 id from the lookup returns "" instead of the key.
			String ret="";
			
			int string_id = Utility.getResourceWithString(string_key, context);
			
			// An unknown key (id 0) makes getString throw, which gives the key itself back, as any
			// exception does.
			if(string_id!=-1) {
				
				if(!TextUtils.isEmpty(lang_code)) {
					
					// resolve the string in the requested language
					Configuration conf = new Configuration(context.getResources().getConfiguration());
					conf.setLocale(new Locale(lang_code));
					ret = context.createConfigurationContext(conf).getResources().getString(string_id);
				} else {
					
					ret = context.getString(string_id);
				}
				
				ret = ret.replaceAll("__NL__", "\n"); 
				ret = ret.replaceAll("__INT__", "__STRING__");
				ret = ret.replaceAll("__FLOAT__", "__STRING__");
				// Also turns printf-style %s into a slot, which the id-based overload does not do.
				ret = ret.replaceAll("%s", "__STRING__");
				
				for(int i=0; i<params.length;i++) {
					
					ret = ret.replaceFirst("__STRING__", params[i]);
				}
			}
			
			return ret;
		} catch(Exception e){			
			return string_key;
		}		
		
	}
	
	/**
	 * Fills iOS-style format strings: %@, %i, %f and %s all become one marker, and params fill the
	 * markers in order; e.g. "%i of %@" with "2" and "5" gives "2 of 5".
	 */
	public static String iosString(String format, String ...params) {
		
		String ret = format.replaceAll("%@","__XX__");
		ret = ret.replaceAll("%i", "__XX__");
		ret = ret.replaceAll("%f", "__XX__");
		ret = ret.replaceAll("%s", "__XX__");
		
		for(int i=0; i<params.length;i++) {
			
			ret = ret.replaceFirst("__XX__", params[i]);
		}													
		
		return ret;
	}
	
	/**
	 * Maps null, and the literal word "null" in any letter case, to an empty string.
	 */
	public static String normalize(String s) {
		
		if(s == null)
			return "";
		else if(s.equalsIgnoreCase("null"))
			return "";
		
		return s;
	}	
	
	/**
	 * Uppercases the first character and lowercases the rest, e.g. "oVEN" becomes "Oven", using
	 * the default locale's case rules.
	 */
	public static String firstLetterUppercase(String s) {
		
		if(s == null || s.equals(""))
			return "";
        else if(s.length() == 1)
            return s.toUpperCase();
        else
        	return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
	}	
	
	// utility
	public static String cleanSSID(String string, boolean cleanSpaces) {
		
		// Removes every double quote and, when cleanSpaces is set, swaps each space for '$'; e.g.
		// "\"My Net\"" becomes My$Net.
		if(string == null)
			return "";
		
		string = string.replace("\"", "");
		
		if(cleanSpaces) 
			string = string.replace(" ", "$");		
		
		return string;								
	}
	
	// utility
	public static String cleanPassword(String string, boolean cleanSpaces) {
		
		// Keeps double quotes, unlike cleanSSID; only spaces change, and only when cleanSpaces is
		// set.
		if(string == null)
			return "";		
		
		if(cleanSpaces) 
			string = string.replace(" ", "$");		
		
		return string;								
	}
	
	public static boolean booleanValue(String string) {
		 
		
		// Only exactly "1" or "true" count as true; "TRUE", "yes" and null are false.
		return string != null && (string.equals("1") || string.equals("true")) ?  true : false;			
	}

	public static String stringValue(String string) {
		 
		
		// Maps the same two true inputs to "1" and everything else, including null, to "0".
		return string != null && (string.equals("1") || string.equals("true")) ?  "1" : "0";			
	}
	
	public static boolean isInt(String string){

		try {
			
			// Accepts an optional sign followed by decimal digits within int range; null, blanks,
			// decimals and overflowing values are false.
			Integer.parseInt(string);
			return true;
			
		} catch(Exception e) {

			return false;
		}
	}
	
	public static int intValue(String string) {
		
		try {
			// Returns 0 for null, non-numeric or out-of-range text, so a result of 0 cannot be
			// told apart from a failure.
			return Integer.parseInt(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	public static int intValueFailToHex(String string) {
		
		try {
			return Integer.parseInt(string);
		} catch (Exception e) {
			try {
				// Decimal parsing is tried first, so "10" gives 10, not 16; only text that fails
				// as decimal, such as "1A", is read as hex and gives 26.
				return Integer.parseInt(string, 16);
			} catch (Exception inner) {
				inner.printStackTrace();
			}
		}
		
		return 0;
	}
	
	public static float floatValue(String string) {

		try {
			// Float.parseFloat trims whitespace and accepts forms such as "1e3"; any failure
			// prints a trace and returns 0.
			return Float.parseFloat(string);	
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		return 0.0f;
	}
	
	public static long longValue(String string) {
		try {
			return Long.parseLong(string);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}	
	
	/**
	 * Resolves a program-name key to its translated label, and returns the key itself when the
	 * resource is missing, the label is empty or an exception occurs.
	 */
	public static String localizedPrograName(String string_key, Context context) {
		
		try {
			
			String localizedProg = null;
			
			int string_id = Utility.getResourceWithString(string_key, context);
			
			if(string_id!=-1) {
				
				// The empty param removes the label's first __STRING__ slot, if it has one.
				localizedProg = CandyStringUtility.internationalize(context, string_id, "");
				 
			} else {
				
				Log.e("localizedPrograName", "not found -" + string_key + "-");
				localizedProg = string_key;
			}
			
			// The id-based lookup returns "" on failure, so an empty label keeps the original key.
			if(!TextUtils.isEmpty(localizedProg)) {
				
				string_key = localizedProg;
			} else {
				
				Log.e("localizedPrograName", "not found -" + string_key + "-");
			}
						
		} catch(Exception e) {
			
			Log.e("localizedPrograName", "not found -" + string_key + "-");
		}
		
		return string_key;
	}
	
	/**
	 * When interfaceType equals DishwasherInterfaceTypeFSTouch, ignoring case, the label is looked
	 * up under the key with "_FS" appended; a null appliance or interface type keeps the plain
	 * key.
	 */
	public static String localizedPrograName(String string_key, CandyDishWasher avenazione, Context context) {
		if(avenazione!= null) {
			if(avenazione.interfaceType != null && avenazione.interfaceType.equalsIgnoreCase("DishwasherInterfaceTypeFSTouch")) {

				string_key = string_key + "_FS";

			}
		}

		return CandyStringUtility.localizedPrograName(string_key, context);
	}

	/**
	 * Applies the same "_FS" rule to the program's name; p must not be null.
	 */
	public static String localizedPrograName(CandyDishWasherProgram p, CandyDishWasher avenazione,Context context) {
		if(avenazione != null && avenazione.interfaceType != null && avenazione.interfaceType.equalsIgnoreCase("DishwasherInterfaceTypeFSTouch")) {
			return CandyStringUtility.localizedPrograName(p.name + "_FS", context);
		}
		String string_key = p.name;
		if(p.selectorPosition == 2 && avenazione != null && avenazione.interfaceType != null
				&& avenazione.interfaceType.equalsIgnoreCase("DishwasherInterfaceTypeFSTouch")) {
			string_key = p.name + "_FS_AUTO";
		}
		return CandyStringUtility.localizedPrograName(string_key, context);
	}

	
	
	/**
	 * Maps an appliance type code to its localized generic name with case-sensitive matching;
	 * "washer_fat" shares the washer label, and a null or unknown type gives "".
	 */
	public static String localizeAppliance(String applianceType, Context context) {
		
		if(applianceType==null ) {
			
			return "";
		}
		
		if(applianceType.equals("oven")) {
			
			return context.getString(R.string.GEN_OVEN);
		} else if(applianceType.equals("washer")) {
			
			return context.getString(R.string.GEN_WASHER);			
		} else if(applianceType.equals("dishwasher")) {
			
			return context.getString(R.string.GEN_DISHWASHER);			
		} else if(applianceType.equals("hob")) {
			
			return context.getString(R.string.GEN_COOKTOP);			
		} else if(applianceType.equals("fridge")) {
			
			return context.getString(R.string.GEN_FRIDGE);			
		} else if(applianceType.equals("hood")) {
			
			return context.getString(R.string.GEN_HOOD);			
		} else if(applianceType.equals("microwave")) {
			
			return context.getString(R.string.GEN_MICROWAVE);			
		} else if(applianceType.equals("sous_vide")) {
			
			return context.getString(R.string.GEN_SOUS_VIDE);			
		} else if(applianceType.equals("smart_steam")) {
			
			return context.getString(R.string.GEN_SMART_STEAM);			
		} else if(applianceType.equals("chest_freezer")) {
			
			return context.getString(R.string.GEN_CHEST_FREEZER);			
		} else if(applianceType.equals("winecool")) {
			
			return context.getString(R.string.GEN_WINE_COOLER);			
		} if(applianceType.equals("washer_dryer")) {
			
			return context.getString(R.string.GEN_WASHER_DRYER);			
		} if(applianceType.equals("vacuum_cleaner")) {
			
			return context.getString(R.string.GEN_VACUUM_CLEANER);			
		} if(applianceType.equals("tumble_dryer")) {
			
			return context.getString(R.string.GEN_TUMBLE_DRYER);
		} if(applianceType.equals("washer_fat")) {
			
			return context.getString(R.string.GEN_WASHER);
		} else {
			
			return "";
		}
	}
	
	/**
	 * Splits a serial of at least 16 characters into groups of 8, 4 and the rest; e.g.
	 * "1234567890ABCDEFG" becomes "12345678-90AB-CDEFG". Null or shorter serials give "".
	 */
	public static String formatApplianceSerial(String serial) {
		
		if(serial == null)
			return "";
		
		if(serial.length()<16)
			return "";
		
		String appliance = serial.substring(0, 8);
		String quipe = serial.substring(8, 12);		
		String prog = serial.substring(12);
		
		return appliance + "-" + quipe + "-" + prog;
	}
	
	
	/**
	 * Android resource names cannot contain '+', so each '+' becomes '_', e.g. "PROG+" becomes
	 * "PROG_".
	 */
	public static String makeAndroidCompatibleResName(String resName) {
		
		if(resName==null) 
			return "";
		
		return resName.replace("+", "_");
	}

	
	
	/**
	 * Writes data to the app-private file enrollment.ts and replaces its contents; IOExceptions
	 * are dropped.
	 */
	public static void writeToFile(String data, String filename, Context context) {
	    try {
	        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("enrollment.ts", Context.MODE_PRIVATE));
	        outputStreamWriter.write(data);
	        
	        outputStreamWriter.close();
	    }
	    catch (IOException e) {

	    }
	}
	
	/**
	 * MODE_PRIVATE replaces any existing file of that name; IOExceptions are dropped without a
	 * trace.
	 */
	public static void writeToFileWithName(String data, String filename, Context context) {
		try {
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			
			outputStreamWriter.close();
		}
		catch (IOException e) {
			
		}
	}
	
	public static void deleteFile(String filename, Context context) {
		
		CNYLog.d("[utility]","will delete file enrollment.ts");
		// deleteFile returns false when enrollment.ts did not exist or could not be removed, and
		// the next line logs that result.
		boolean ret = context.deleteFile("enrollment.ts");
		CNYLog.d("[utility]","      success = " + (ret?"true":"false"));
	}
	
	public static void deleteFileWithName(String filename, Context context) {
		
		context.deleteFile(filename);
	}
	
	/**
	 * Joins all lines with their line breaks removed, so a file holding "a\nb" reads back as "ab".
	 * A null name or context, a missing file or any exception gives "".
	 */
	public static String readFromFile(String filename, Context context) {
		
		String ret = "";
		
		if(filename==null) {
			
			return "";
		}
		
		if(context==null) 
			return "";
		
	    try {
	        InputStream inputStream = context.openFileInput(filename);
	        
	        if ( inputStream != null ) {
	            
	        	InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
	            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	            String receiveString = "";
	            StringBuilder stringBuilder = new StringBuilder();
	            
	            while ( (receiveString = bufferedReader.readLine()) != null ) {
	                stringBuilder.append(receiveString);
	            }
	            
	            inputStream.close();
	            
	            ret = stringBuilder.toString();
	        }
	    }
	    catch (Exception e) {
	        
	    }

	    return ret;
	}
	
	/**
	 * Appends '\n' after every line, the last one included. A missing or unreadable file is logged
	 * and gives "".
	 */
	public static String readNewLineFromFile(String fileName, Context ctx) {

    	String data = "";
		

		try {
    	    InputStream inputstream = ctx.openFileInput(fileName);
    	    if( inputstream != null){
    	    	
    	    	InputStreamReader in = new InputStreamReader(inputstream);
    	    	BufferedReader reader = new BufferedReader(in);
    	    		    	    
    	    	StringBuilder rowBuffer = new StringBuilder();
    	    	
    	    	String row = "";
    	    	
    	    	while((row = reader.readLine()) != null) {
    	    		
    	    		rowBuffer.append(row);
    	    		rowBuffer.append('\n');	    		
    	    	}
    	    	
    	    	inputstream.close();
    	    	data = rowBuffer.toString();
    	    }
    	    
    	} catch (FileNotFoundException e) {
    		
    		Log.e("login activity", "File not found: " + e.toString());
    		
    	} catch (IOException e) {
    		
    		Log.e("login activity", "Can not read file: " + e.toString());
    	}

    	return data;
    }
	
	public static String readNewLineFromFileReverted(String fileName, Context ctx) {

    	String data = "";
		

		try {
    	    InputStream inputstream = ctx.openFileInput(fileName);
    	    if( inputstream != null){
    	    	
    	    	InputStreamReader in = new InputStreamReader(inputstream);
    	    	BufferedReader reader = new BufferedReader(in);
    	    		    	    
    	    	StringBuilder rowBuffer = new StringBuilder();
    	    	
    	    	String row = "";
    	    	
    	    	while((row = reader.readLine()) != null) {
    	    		
    	    		// Each line is inserted at the front, so the lines come back last-first; e.g.
    	    		// lines a, b, c give "c\nb\na\n".
    	    		rowBuffer.insert(0, row + "\n");
    	    	}
    	    	
    	    	inputstream.close();
    	    	data = rowBuffer.toString();
    	    }
    	    
    	} catch (FileNotFoundException e) {
    		
    		Log.e("login activity", "File not found: " + e.toString());
    		
    	} catch (IOException e) {
    		
    		Log.e("login activity", "Can not read file: " + e.toString());
    	}

    	return data;
    }
	
	/**
	 * Length is counted after trimming, so "  ab " has length 2; a null string passes.
	 */
	public static boolean checkStringMinLength(String s, int length) {

		if(s == null) 
			return true;
		
		return s.trim().length() >= length;	    
	}
	
	public static boolean checkStringMinLength(EditText editText, int length) {
		 
		return checkStringMinLength(editText.getText().toString(), length);      
	}
	
	/**
	 * Uses the same trimming as the minimum check; null passes here too.
	 */
	public static boolean checkStringMaxLength(String s, int length) {

		if(s == null) 
			return true;
		
		return s.trim().length() <= length;	    
	}
	
	public static boolean checkStringMaxLength(EditText editText, int length) {
		 
		return checkStringMaxLength(editText.getText().toString(), length);      
	}
	
	/**
	 * No trimming here, so a string of spaces counts as filled in.
	 */
	public static boolean checkStringMandatory(String s) {
		 
		return s != null && !s.isEmpty();
	}
	
	public static boolean checkStringMandatory(EditText editText) {
		return checkStringMandatory(editText.getText().toString());      
	}
	
	public static boolean checkStringCharsValid(String s) {
		
		if(s==null)
			return true;
		
		// Rejects any '$', '&' or '='; null passes.
		return s.indexOf("$") == -1 && s.indexOf("&") == -1 && s.indexOf("=") == -1;
	}
	
	public static boolean checkStringCharsValid(EditText editText) {
		return checkStringCharsValid(editText.getText().toString());      
	}
	
	/**
	 * Requires a full match of Android's Patterns.EMAIL_ADDRESS and also rejects a leading '.' or
	 * '%', which that pattern accepts; null is invalid.
	 */
	public static boolean checkMailValidity(String s) {
			
		if(s == null)
			return false;
		
		Pattern EMAIL_ADDRESS_PATTERN = Patterns.EMAIL_ADDRESS;
		Boolean bisEmail = EMAIL_ADDRESS_PATTERN.matcher(s).matches();
	 
		boolean b = !(s.startsWith(".") || s.startsWith("%"));
		
		return (bisEmail && b) ? true : false;
	}
	
	public static boolean checkMailValidity(EditText editText) {
		return checkMailValidity(editText.getText().toString());      
	}
	
	public static boolean checkStringAlphanumeric(EditText txtPassword) {
		 
		return checkStringAlphanumeric(txtPassword.getText().toString());      
	}
		
	public static boolean checkStringAlphanumeric(String password) {
		
		// ASCII letters and digits only; the '*' lets an empty string pass.
		if(password.matches("^[a-zA-Z0-9]*$")) {
		
			return true;
		} else {
			
			return false;
		}
		
	}
	
	public static boolean checkStringAlphanumericExtended(EditText txtPassword) {
		 
		return checkStringAlphanumericExtended(txtPassword.getText().toString());      
	}
	
	public static boolean checkStringAlphanumericExtended(String password) {
		
		if(password.matches("^[a-zA-Z0-9 -_]*$")) {
		
			return true;
		} else {
			
			return false;
		}
		
	}
	
	public static boolean checkFieldsEqual(EditText field1, EditText field2) {
		
		return checkFieldsEqual(field1.getText().toString(), field2.getText().toString());   
	}
	
	/**
	 * field1 must not be null; the comparison is exact and case-sensitive.
	 */
	private static boolean checkFieldsEqual(String field1, String field2) {
		
		return field1.equals(field2); 
	}	
	
	/**
	 * Reads the language code declared in the active resources and reduces it to a supported code.
	 */
	public static String getErrorLanguage(Context context) {
		
		String wantedLanguageCode = context.getString(R.string.CURRENT_LANGUAGE_ISO_CODE);
		
		return CandyStringUtility.firstLanguageAvailable(wantedLanguageCode, context);
	}
	
	/**
	 * Exact, case-sensitive match against the thirteen codes below; anything else, including null
	 * or a regional form such as "en-US", falls back to "en".
	 */
	public static String firstLanguageAvailable(String wantedLanguageCode, Context context) {

		final int LANGUAGES_COUNT = 13;
		String languageCodes[] = { "en", "it", "zh-Hans", "ru", "cz", "de", "es", "fr", "el", "nl", "pl", "pt", "tk" };
		
		for(int i=0; i<LANGUAGES_COUNT; i++) {
			if(languageCodes[i].equals(wantedLanguageCode)) {
				
				return wantedLanguageCode;
			}
		}
		
		return "en"; // english by default
	}
	
	public static String booleanToString(Boolean b) {
		
		// The Boolean is unboxed, so a null argument throws NullPointerException.
		return b ? "true" : "false";
	}
	
	public static String integerToString(Integer i) {
		
		// A null Integer maps to "0".
		return i==null ? "0" : (i + "");
	}
	
	public static String stripDoubleQuote(String stringDoubleQuoted) {

		if(stringDoubleQuoted==null) {
			
			return "";
		}
		
		// Removes every double quote in the string, not just those at the ends.
		stringDoubleQuoted = stringDoubleQuoted.replace("\"", "");
		
		return stringDoubleQuoted;
	}
	
	// articolo
	public static String applianceTypeWithA(String applianceType, Context context) {
		
		// Returns the resource with the _WITH_A suffix for each type; it covers fewer types than
		// localizeAppliance, e.g. "washer_dryer" gives "". A null type throws
		// NullPointerException.
		if(applianceType.equals("oven")) {
			
			return context.getString(R.string.GEN_OVEN_WITH_A);
		} else if(applianceType.equals("washer")) {
			
			return context.getString(R.string.GEN_WASHER_WITH_A);			
		} else if(applianceType.equals("dishwasher")) {
			
			return context.getString(R.string.GEN_DISHWASHER_WITH_A);			
		} else if(applianceType.equals("hob")) {
			
			return context.getString(R.string.GEN_COOKTOP_WITH_A);			
		} else if(applianceType.equals("fridge")) {
			
			return context.getString(R.string.GEN_FRIDGE_WITH_A);			
		} else if(applianceType.equals("hood")) {
			
			return context.getString(R.string.GEN_HOOD_WITH_A);			
		} else if(applianceType.equals("microwave")) {
			
			return context.getString(R.string.GEN_MICROWAVE_WITH_A);			
		} else if(applianceType.equals("sous_vide")) {
			
			return context.getString(R.string.GEN_SOUS_VIDE_WITH_A);			
		} else if(applianceType.equals("smart_steam")) {
			
			return context.getString(R.string.GEN_SMART_STEAM_WITH_A);			
		} else if(applianceType.equals("chest_freezer")) {
			
			return context.getString(R.string.GEN_CHEST_FREEZER_WITH_A);			
		} else if(applianceType.equals("winecool")) {
			
			return context.getString(R.string.GEN_WINE_COOLER_WITH_A);			
		} else if(applianceType.equals("tumble_dryer")) {
			
			return context.getString(R.string.GEN_TUMBLE_DRYER_WITH_A);			
		} else {
			
			return "";
		}		
	}
	
	/**
	 * Pads values below 10 with a leading zero, e.g. 7 gives "07" and 12 gives "12".
	 */
	public static String precededBy0(int a) {
		
		if(a<10) {
			
			return "0" + a;
		} else {
			
			return "" + a;
		}
	}
	
	/**
	 * Linear search ignoring case that stops at the first match; a null element throws, while a
	 * null s simply never matches.
	 */
	public static boolean search(String[] array, String s) {

		boolean success = false;

		for(int index=0;index<array.length;index++) {

			if(array[index].equalsIgnoreCase(s)) {
				success = true;
				break;
			}      
		}

		return success;
	}	
	
	// -------------------
	// BOT -----
	// -------------------
	public static String[] getChatBotLanguagesValues() {
		
		// Returns the two-letter codes it, en, es, fr, de and ru; Locale.GERMANY contributes its
		// language "de".
		return new String[]
		{
			Locale.ITALIAN.getLanguage(),
			Locale.ENGLISH.getLanguage(),
			mLocaleEs.getLanguage(),
			Locale.FRENCH.getLanguage(),
			Locale.GERMANY.getLanguage(),
			mLocaleRu.getLanguage()
		};
		
	}
	
	/**
	 * Three French-degree bands, matched by index to the three labels from
	 * getHardnessDegreesEvaluationForAutoDose.
	 */
	public static String[] getHardnessFrenchDegreesForAutoDose(Context context) {
		
		return new String[] { 
				"0-12",      // dolce
				"13-30",     // medio
				">30"        // duro
				};
	}
	
	/**
	 * German-degree version of the same three auto-dose bands, in the same order.
	 */
	public static String[] getHardnessDeutchDegreesForAutoDose(Context context) {
		
		return new String[] { 
				"0-7", 
				"8-17", 
				">17"};
	}

	public static String[] getHardnessDegreesEvaluationForAutoDose(Context context) {
		
		return new String[] {
				
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_SWEET),
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_MEDIUM_HARD),
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_HARD),
				};
	}
	
	/**
	 * Eight French-degree bands in ascending order for the general hardness setting.
	 */
	public static String[] getHardnessFrenchDegrees(Context context) {
		
		return new String[] { 
				"0-3", // molto dolce 
				"4-6", 
				"7-11", 
				"12-16",
				"17-22",
				"23-27",
				"28-33",
				"34-50" // molto duro 
				};
	}
	
	public static String[] getHardnessDeutchDegrees(Context context) {
		
		return new String[] { 
				"0-4", // molto dolce 
				"4-8", 
				"8-12", 
				"12-18",
				"18-30",
				">30" // molto duro
				};
	}
	
	/**
	 * Six labels, from the VERY_SWEET resource to the VERY_HARD one, read from resources at call
	 * time in the current locale.
	 */
	public static String[] getHardnessDegreesEvaluation(Context context) {
		
		return new String[] {
				
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_VERY_SWEET),
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_SWEET),
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_MEDIUM_HARD),
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_DISCREETLY_HARD),
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_HARD),
				context.getString(R.string.CNY_VALUTATIONS_DEGREES_VERY_HARD)
				};
	}

	
	
}
