package it.pelralix.core.activities.appliances.dualtech.washer.models;

import android.content.Context;
import android.database.Cursor;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used to represent cycles which can be downloaded.
 * In particular this class stores all the information about the program.
 */
public class WasherDTDownloadableProgram implements Comparable<WasherDTDownloadableProgram>
{
	/**
	 * Database id.
	 */
	public int databaseId = -1;
	
	/**
	 * Database uid.
	 */
	public String uid;
	
	/**
	 * Name of the program.
	 */
	public String name;
	
	/**
	 * Description of the program.
	 */
	public String description;
	
	/**
	 * Area of the program.
	 */
	public String area;
	
	/**
	 * Position of the program.
	 */
	public String position;
	
	/**
	 * Parent program of this one (normal candy program).
	 */
	public String parent;
	
	/**
	 * Temperature set for the CandyProgram regarding this program.
	 */
	public String temperature;
	
	/**
	 * Soil level set for the CandyProgram regarding this program.
	 */
	public String soil_level;
	
	/**
	 * Spin speed set for the CandyProgram regarding this program.
	 */
	public String spin_speed;
	
	/**
	 * Steam bit
	 */
	public String steam;
	
	/**
	 * Dry mode selected
	 */
	public String dry;
	
	/**
	 * Options.
	 */
	public String options;
	
	/**
	 * Interface type used by the download.
	 */
	public String interface_type;
	
	/**
	 * Creation date of the program.
	 */
	public String created_at;
	
	/**
	 * Creates a hash-map with all the data used to store the downloaded program
	 * in the local database.
	 * 
	 * @param appType App Type of the program.
	 * @return Hash-map with all the data used to store the downloaded program in the local database.
	 */
	public HashMap<String, String> getInsertionMap(String appType)
	{
		HashMap<String, String> map;
		
		map = new HashMap<String, String>();
		
		// Every value, including appType, is normalized. No database id goes into this map.
		map.put(":dt_down_prog_uid:", CandyStringUtility.normalize(uid));
		map.put(":dt_down_prog_name:", CandyStringUtility.normalize(name));
		map.put(":dt_down_prog_description:", CandyStringUtility.normalize(description));
		map.put(":dt_down_prog_area:", CandyStringUtility.normalize(area));
		map.put(":dt_down_prog_position:", CandyStringUtility.normalize(position));
		map.put(":dt_down_prog_parent:", CandyStringUtility.normalize(parent));
		map.put(":dt_down_prog_temperature:", CandyStringUtility.normalize(temperature));
		map.put(":dt_down_prog_soil_level:", CandyStringUtility.normalize(soil_level));
		map.put(":dt_down_prog_spin_speed:", CandyStringUtility.normalize(spin_speed));
		map.put(":dt_down_prog_steam:", CandyStringUtility.normalize(steam));
		map.put(":dt_down_prog_dry:", CandyStringUtility.normalize(dry));
		map.put(":dt_down_prog_options:", CandyStringUtility.normalize(options));
		map.put(":dt_down_prog_interface_type:", CandyStringUtility.normalize(interface_type));
		map.put(":dt_down_prog_created_at:", CandyStringUtility.normalize(created_at));
		map.put(":dt_down_prog_appl_type:", CandyStringUtility.normalize(appType));
		
		return map;
	}
	
	/**
	 * Returns a JSONObject representing all the information that the cycle needs when "running".
	 * 
	 * Note that the keys set in this method are the same of the CandyWasherProgram.
	 * 
	 * Unlike other methods in this class, this one also uses some parameters passed in,
	 * which are added to the JSON at runtime.
	 * 
	 * @param steamSupported Selected steam value.
	 * @param dryMode Selected dry mode. 
	 * @return JSONObject representation of the program, or null on error.
	 */
	public JSONObject getJSONParameters(Integer steamSupported, Integer dryMode)
	{
		// steamSupported and dryMode must be non-null because toString() is called on both. Their
		// values are supplied by the caller and are not taken from this program's steam and dry
		// fields.
		JSONObject json;
		
		json = new JSONObject();
		
		try
		{
			json.put(CandyWasherProgram.PARAM_DL_PROG_PARENT, parent);
			json.put(CandyWasherProgram.PARAM_SOIL, soil_level);
			json.put(CandyWasherProgram.PARAM_TEMP, temperature);
			json.put(CandyWasherProgram.PARAM_SPIN, spin_speed);
			json.put(CandyWasherProgram.PARAM_OPTS, options);
			json.put(CandyWasherProgram.PARAM_SOURCE, CandyWasherProgram.TYPE_DOWNLOAD);
			json.put(CandyWasherProgram.PARAM_PROG_STEAM, steamSupported.toString());
			json.put(CandyWasherProgram.PARAM_PROG_DRY, dryMode.toString());
			json.put(CandyWasherProgram.PARAM_PROG_POSITION, position);
			
			json.put(CandyWasherProgram.PARAM_PROG_UID, uid);
			json.put(CandyWasherProgram.PARAM_PROG_NAME, name);
			json.put(CandyWasherProgram.PARAM_PROG_DESCRIPTION, description);
			json.put(CandyWasherProgram.PARAM_PROG_AREA, area);
			
			json.put(CandyWasherProgram.PARAM_PROG_INTERFACE_TYPE, interface_type);
			json.put(CandyWasherProgram.PARAM_DL_PROG_CREATED_AT, created_at);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			// A failure here returns null, not a partial JSON object.
			return null;
		}
		
		return json;
	}
	
	/**
	 * Initializes this program using data serialized into a JSON format (i.e. using function getJSONParameters in this class).
	 * 
	 * @param parameters JSON with the data
	 */
	public void initWithSerializedParameters(String parameters)
	{
		JSONObject json;
		
		try
		{
			json = new JSONObject(parameters);
			
			// Keys must match those written by getJSONParameters. getString throws on the first
			// missing key; the exception is caught and leaves the fields read before it set and
			// the rest unchanged.
			parent = json.getString(CandyWasherProgram.PARAM_DL_PROG_PARENT);
			soil_level = json.getString(CandyWasherProgram.PARAM_SOIL);
			temperature = json.getString(CandyWasherProgram.PARAM_TEMP);
			spin_speed = json.getString(CandyWasherProgram.PARAM_SPIN);
			// getInt throws unless options is numeric, which stops every field after this one from
			// being read. The string value read later replaces this one.
			options = "" + json.getInt(CandyWasherProgram.PARAM_OPTS);
			steam = json.getString(CandyWasherProgram.PARAM_PROG_STEAM);
			dry = json.getString(CandyWasherProgram.PARAM_PROG_DRY);
			position = json.getString(CandyWasherProgram.PARAM_PROG_POSITION);
			
			uid = json.getString(CandyWasherProgram.PARAM_PROG_UID);
			name = json.getString(CandyWasherProgram.PARAM_PROG_NAME);
			description = json.getString(CandyWasherProgram.PARAM_PROG_DESCRIPTION);
			area = json.getString(CandyWasherProgram.PARAM_PROG_AREA);
			
			options = json.getString(CandyWasherProgram.PARAM_OPTS);
			
			interface_type = json.getString(CandyWasherProgram.PARAM_PROG_INTERFACE_TYPE);
			created_at = json.getString(CandyWasherProgram.PARAM_DL_PROG_CREATED_AT);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Initializes and returns a new WasherDTDownloadableProgram
	 * with a cursor which represents a row in the local database.
	 * 
	 * @param cursor Cursor created out of a "select * from ..." query.
	 * 
	 * @return The initialized WasherDTDownloadableProgram.
	 */
	public static WasherDTDownloadableProgram initWithCursor(Cursor cursor)
	{
		WasherDTDownloadableProgram program;
		
		program = new WasherDTDownloadableProgram();
		
		// Indices 0 to 14 must follow the table's column order under "select *".
		program.databaseId = cursor.getInt(0);
		program.uid = cursor.getString(1);
		program.name = cursor.getString(2);
		program.description = cursor.getString(3);
		program.area = cursor.getString(4);
		program.position = cursor.getString(5);
		program.parent = cursor.getString(6);
		program.temperature = cursor.getString(7);
		program.soil_level = cursor.getString(8);
		program.spin_speed = cursor.getString(9);
		program.steam = cursor.getString(10);
		program.dry = cursor.getString(11);
		program.options = cursor.getString(12);
		program.interface_type = cursor.getString(13);
		program.created_at = cursor.getString(14);
		
		return program;
	}
	
	/**
	 * Initializes and returns a new WasherDTDownloadableProgram
	 * by using data contained in a JSONObject that represents 
	 * a complete program sent by our server.
	 * 
	 * @param json JSON with the data.
	 * 
	 * @return The initialized WasherDTDownloadableProgram.
	 */
	public static WasherDTDownloadableProgram initWithJson(JSONObject json)
	{
		WasherDTDownloadableProgram program;
		
		program = new WasherDTDownloadableProgram();
		
		try
		{
			// The server wraps the program in "wm_wd_program". If that object is missing, nothing
			// below is read and the program comes back with every field null and databaseId -1.
			json = json.getJSONObject("wm_wd_program");
			
	        // The server's "id" becomes the local uid.
	        program.uid = CandyJSONUtility.getStringFromJson("id", json);
	        program.name = CandyJSONUtility.getStringFromJson("name", json);
	        program.description = CandyJSONUtility.getStringFromJson("description", json);
	        program.area = CandyJSONUtility.getStringFromJson("area", json);
	        program.position = CandyJSONUtility.getStringFromJson("position", json);
	        program.parent = CandyJSONUtility.getStringFromJson("parent", json);
	        program.temperature = CandyJSONUtility.getStringFromJson("temperature", json);
	        program.soil_level = CandyJSONUtility.getStringFromJson("soil_level", json);
	        program.spin_speed = CandyJSONUtility.getStringFromJson("spin_speed", json);
	        program.steam = CandyJSONUtility.getStringFromJson("steam", json);
	        program.dry = CandyJSONUtility.getStringFromJson("dry", json);
	        program.options = CandyJSONUtility.getStringFromJson("options", json);
	        program.interface_type = CandyJSONUtility.getStringFromJson("interface_type", json);
	        program.created_at = CandyJSONUtility.getStringFromJson("created_at", json);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return program;
	}

	/**
	 * Orders by name with case-sensitive String ordering. Both names must be non-null.
	 */
	@Override
	public int compareTo(WasherDTDownloadableProgram another)
	{
		String anotherName;
		
		anotherName = another.name;
		
		return name.compareTo(anotherName);
	}
	
	public String temperature(Context context)
	{
		return context.getString(R.string.WA_TEMPERATURE) + 
				": " + 
				temperature + 
				"°";
	}
	
	public String soil(Context context)
	{
		return context.getString(R.string.WA_SOIL_LEVEL) + 
				": " + 
				soil_level;
	}
	
	public String spin(Context context)
	{
		return context.getString(R.string.WA_SPIN_SPEED).replace("__NL__", " ") + ": " + spin_speed;
	}

	public boolean shouldHideTempControl(CandyWasherDualTech appliance)
	{
		CandyWasherProgram closestMatch;
		
		// When the appliance has no program for this parent, this returns false, so the
		// temperature is shown.
		closestMatch = appliance.getProgramWithParentId(parent);
		
		return (closestMatch != null && closestMatch.shouldHideTempControl());
	}
	
	public boolean canSetSoilLevel(CandyWasherDualTech appliance)
	{
		CandyWasherProgram closestMatch;
		
		// With no matching parent program, the soil level is treated as not settable.
		closestMatch = appliance.getProgramWithParentId(parent);
		
		return (closestMatch != null && closestMatch.canSetSoilLevel(null, null));
	}
	
	public boolean shouldHideSpin(CandyWasherDualTech appliance)
	{
		CandyWasherProgram closestMatch;
		
		// With no matching parent program, the spin is shown.
		closestMatch = appliance.getProgramWithParentId(parent);
		
		return (closestMatch != null && closestMatch.shouldHideSpin());
	}

	public int dryAsInt()
	{
		try 
		{
			// A null or non-numeric dry value gives 0.
			return Integer.parseInt(dry);
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	
	public int steamAsInt()
	{
		try 
		{
			// A null or non-numeric steam value gives 0.
			return Integer.parseInt(steam);
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	
	public int optionsAsInt()
	{
		try 
		{
			// A null or non-numeric options value gives 0.
			return Integer.parseInt(options);
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	
	public int spinAsInt(CandyWasher washer)
	{
		// "max", in any case, maps to the washer's highest spin only when a washer is given.
		// Otherwise it goes through Utility.parseInt like a number.
		if (spin_speed != null && washer != null && spin_speed.equalsIgnoreCase("max"))
		{
			return washer.maxSpinSpeed();
		}
		
		return Utility.parseInt(spin_speed);
	}
	
	public String steam(Context context)
	{
		// Only a positive steam value gets a label; anything else gives an empty string.
		if (Utility.parseInt(steam) > 0)
		{
			return context.getString(R.string.WASHER_STEAM);
		}
		return "";
	}
	
	public String dry(Context context)
	{
		// Only a positive dry mode is described; anything else gives an empty string.
		if (Utility.parseInt(dry) > 0)
		{
			return CandyWasherDryerDualTech.dryWithValue(dry, context);
		}
		return "";
	}

	public boolean isDry()
	{
		// && binds tighter than ||, so this is true when the lowercased name contains "_dry" or
		// dry is positive. For example, name "COTTON_DRY" with dry "0" gives true.
		return (name != null && name.toLowerCase().contains("_dry") || Utility.parseInt(dry) > 0);
	}
}
