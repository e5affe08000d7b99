package it.pelralix.core.activities.appliances.dualtech.washer.models;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.HashMap;

/**
 * Class that represents data regarding a
 * program created by the user.
 * These are programs created from the mobile app.
 */
public class CustomWasherDTProgram
{
	/**
	 * Database id of this program
	 */
	public int databaseId = -1;
	
	/**
	 * Name of the program.
	 */
	public String name;
	
	/**
	 * Position of the program.
	 * Used to display it on different positions on the list.
	 */
	public int position;
	
	/**
	 * Program selector of the parent program of the current one.
	 */
	public int programSelector;
	
	/**
	 * The custom temperature set by the user.
	 */
	public String temperature;
	
	/**
	 * The custom spin speed set by the user.
	 */
	public String spin;
	
	/**
	 * The soil level set by the user.
	 */
	public int soil;
	
	/**
	 * The options set by the user.
	 */
	public String options;

	public String steam;
	
	public String dry;
	
	/**
	 * If this is a downloaded program,
	 * this is its uid.
	 */
	public String recipeID;
	
	/**
	 * Returns a hash-map used to insert a custom program into the
	 * local database.
	 * 
	 * @param appType App Type this program belongs to
	 * @param appliance UID of the appliance this program belongs to. 
	 * @return Hash-map used to insert this program into the local database.
	 */
	public HashMap<String, String> getInsertionMap(String appType, String appliance)
	{
		HashMap<String, String> map;
		
		map = new HashMap<String, String>();
		
		// The default id -1, and 0, leave the id key out of the map, so only rows that already
		// have a positive id carry one.
		if (databaseId > 0)
		{
			map.put(":dt_custom_program_id:", "" + databaseId);
		}
		
		map.put(":dt_custom_program_name:", name);
		
		map.put(":dt_custom_program_selector:", "" + programSelector);
		
		map.put(":dt_custom_program_temperature:", CandyStringUtility.normalize(temperature));
		
		map.put(":dt_custom_program_spin:", CandyStringUtility.normalize(spin));
		
		map.put(":dt_custom_program_soil:", "" + soil);
		
		map.put(":dt_custom_program_options:", CandyStringUtility.normalize(options));
		
		map.put(":dt_custom_program_position:", "" + position);
		
		map.put(":dt_custom_appliance_type:", appType);

		map.put(":dt_custom_appliance_uid:", appliance);

		map.put(":dt_custom_program_recipeid:", recipeID);
		
		// A null steam is stored as "0", not normalized like temperature, spin and options.
		map.put(":dt_custom_program_steam:", steam == null ? "0" : steam);
		
		// A null dry is stored as "0", the same as steam.
		map.put(":dt_custom_program_dry:", dry == null ? "0" : dry);
		
		return map;
	}
	
	/**
	 * Creates a new custom program initializing it using data
	 * from the current cursor with a simple 'select * from...'.
	 * 
	 * @param cursor Cursor used to initialize the program's data.
	 * 
	 * @return The newly-created CustomWasherDTProgram object.
	 */
	public static CustomWasherDTProgram initWithCursor(Cursor cursor)
	{
		CustomWasherDTProgram program;
		
		program = new CustomWasherDTProgram();
		
		// Columns are read by fixed index and must match the table's column order under "select
		// *". Columns 1 and 2 are not read.
		program.databaseId = cursor.getInt(0);
		program.name = cursor.getString(3);
		program.programSelector = cursor.getInt(4);
		program.temperature = cursor.getString(5);
		program.spin = cursor.getString(6);
		program.soil = cursor.getInt(7);
		program.options = cursor.getString(8);
		program.position = cursor.getInt(9);
		program.recipeID = cursor.getString(10);
		program.steam = cursor.getString(11);
		program.dry = cursor.getString(12);
		
		return program;
	}
	
	/**
	 * String concatenation renders a null temperature as the text "null" before the degree sign.
	 */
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
				soil;
	}
	
	public String spin(Context context)
	{
		// The "__NL__" marker in the spin label becomes a space so the label fits on one line.
		return context.getString(R.string.WA_SPIN_SPEED).replace("__NL__", " ") + ": " + spin;
	}
	
	/**
	 * Builds the summary from the appliance program that has this selector, with sections
	 * separated by blank lines. If the appliance has no such program, the result is an empty
	 * string.
	 */
	public String description(CandyWasherDualTech appliance, Context context)
	{
		CandyWasherProgram program;
		StringBuilder descriptionBuilder;
		
		program = appliance.getProgramWithSelector(programSelector);
		descriptionBuilder = new StringBuilder("");
		
		if (program != null)
		{
			descriptionBuilder.append(CandyStringUtility.localizedPrograName(program.name, context));
			
			if (! program.shouldHideTempControl())
			{
				descriptionBuilder.append("\n\n");
				descriptionBuilder.append(temperature(context));
			}
			// Soil is shown only when the parent program allows a soil level and a positive level
			// was set.
			if (program.canSetSoilLevel(null, null))
			{
				if (soil > 0)
				{
					descriptionBuilder.append("\n\n");
					descriptionBuilder.append(soil(context));
				}
			}
			
			if (! program.shouldHideSpin())
			{
				descriptionBuilder.append("\n\n");
				descriptionBuilder.append(spin(context));
			}
			
			if (program.steamAvailable())
			{
				descriptionBuilder.append("\n\n");
				descriptionBuilder.append(steam(context));
			}
			
			// This tests the parent program's dry value, not this program's own dry field. Both 0
			// and 255 suppress the dry line.
			if (program.dry >0 && program.dry != 255)
			{
				descriptionBuilder.append("\n\n");
				descriptionBuilder.append(dry(context));
			}
			
			if (options != null)
			{
				try
				{
					// Parsing happens before the separator is appended, so non-numeric options add
					// nothing and leave no stray blank lines.
					String optionsString = appliance.getOptionsString(Integer.parseInt(options));
					descriptionBuilder.append("\n\n");
					descriptionBuilder.append(optionsString);
				}
				catch (Exception ex)
				{
				}
			}
		}
		
		return descriptionBuilder.toString();
	}

	public int optionsAsInt()
	{
		return Utility.parseInt(options);
	}
	
	public int steamAsInt()
	{
		return Utility.parseInt(steam);
	}
	
	public int dryAsInt()
	{
		return Utility.parseInt(dry);
	}

	public String steam(Context context)
	{
		if (!TextUtils.isEmpty(steam))
		{
			return "";
		}
		if (steamAsInt() > 0 && steamAsInt() != 255)
		{
			return "";
		}
		return context.getString(R.string.WASHER_STEAM);
	}
	
	/**
	 * A level inside the appliance's steam-level list is shown by its localized name. Negative or
	 * out-of-range values fall back to steam(context).
	 */
	public String steamVoice(Context context, int userCreatedSelectedSteam) {
		String[] steamLevels;
		steamLevels = CandyWasherDualTech.getSteamLevels(context);

		if (userCreatedSelectedSteam < steamLevels.length && userCreatedSelectedSteam >= 0) {
			return CandyStringUtility.localizedPrograName(steamLevels[userCreatedSelectedSteam], context);
		} else {
			return steam(context);
		}
	}
	
	public String dry(Context context)
	{
		return CandyWasherDryerDualTech.dryWithValue(dry, context);
	}
}
