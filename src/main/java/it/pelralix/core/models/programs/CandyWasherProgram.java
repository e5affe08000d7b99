/*
 * Holds one washer program's settings and converts them between three forms: a list of named
 * parameters (applyParameters), a JSON object read by initWithSerializedParameters, and a JSON
 * object written by getJSONParameters, with the PARAM_ constants as JSON keys. Temperature and
 * spin choices come from the owning appliance's step lists, cut down by this program's maximums,
 * so those methods return empty arrays until the inherited appliance field is set. Steam and dry
 * choices are built from the steam and dry codes alone, where 0 means none and 255 means a full
 * range. A default temperature or spin of 255 tells callers to hide that control.
 */
package it.pelralix.core.models.programs;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.parameters.CandyParameter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable, so every field type held here must also be serializable for Java
 * serialization of an instance to succeed.
 */
public class CandyWasherProgram extends CandyProgram implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 7654231L;

	public int maxCycleCapacity;
	
	public int powderDetergentDose;

	public int liquidDetergentDose;
	
	/**
	 * 255 makes shouldHideTempControl return true; any other value is shown as is by
	 * temperature().
	 */
	public int defaultTemperature;
	
	/**
	 * Upper bound in temperatureSteps; appliance steps whose integer value exceeds it are dropped.
	 */
	public int maximumTemperature;
	
	public int programCode;
	
	/**
	 * Only "D", in any case, maps to Dry in programType_enum; null or any other value means Wash.
	 */
	public String programType;

	/**
	 * Mapped by programType2_enum from W, D, WD, S or WS, in any case; anything else, or null,
	 * falls back to Wash.
	 */
	public String programType2;
	
	/**
	 * Soil range; when minimumSoilLevel equals maximumSoilLevel, canSetSoilLevel returns false
	 * whatever the temperature.
	 */
	public int defaultSoilLevel;
	
	public int minimumSoilLevel;
	
	public int maximumSoilLevel;

	/**
	 * 255 makes shouldHideSpin return true.
	 */
	public int defaultSpinSpeed;
	
	/**
	 * Upper bound in both spinSteps methods.
	 */
	public int maximumSpinSpeed;

	/**
	 * Both type strings are copied verbatim by applyParameters and are not part of the JSON form.
	 */
	public String steamType;
	public String dryingType;
	
	public int remainingTimeDefault;
	
	public int defaultDuration;
	
	/**
	 * The Max, Med and Min durations are filled from the remaining_time_soil_max, _medium and _min
	 * parameters.
	 */
	public int defaultDurationMax;

	public int defaultDurationMed;

	public int defaultDurationMin;
	
	public int extraDose;

	/**
	 * Steam code: 0 means no steam, 255 offers steps "0" to "3", and any other value offers only
	 * "0" and that value.
	 */
	public int steam;
	
	public boolean isFaved;

	/**
	 * Set only by applyParameters; an unparsable value leaves the previous number in place, and
	 * none of the three goes into the JSON form.
	 */
	public int energy_default, energy_min, energy_max;
	
	public boolean uncertain;
	
	public int availableOptions;

	/**
	 * Bit 0 drives canSetZoom.
	 */
	public int availableOptions2;
	
	/**
	 * Dry code with the same 0 and 255 meanings as steam, read by getAvailableDry.
	 */
	public int dry;

	static public String TYPE_CUSTOM="C";
	static public String TYPE_DOWNLOAD="D";
	static public String TYPE_FLANGIA="F";
	
	/**
	 * These keys are shared by initWithSerializedParameters and getJSONParameters; renaming one
	 * makes previously stored JSON unreadable for that field.
	 */
	static public String PARAM_PROG_POSITION="wsh.position";
	static public String PARAM_SPIN="wsh.spin";
	static public String PARAM_TEMP="wsh.temp";
	static public String PARAM_SOIL="wsh.soil";
	static public String PARAM_SOURCE="wsh.source";
	static public String PARAM_PROG_CODE="wsh.prog.code";
	
	static public String PARAM_PROG_TYPE="wsh.prog.type";
	static public String PARAM_PROG_AREA="wsh.prog.area";
	static public String PARAM_PROG_ZOOM="wsh.prog.zoom";
	static public String PARAM_PROG_DEFAULT_SOIL_LEVEL="wsh.def.soil";
	static public String PARAM_PROG_MIN_SOIL_LEVEL="wsh.min.soil";
	static public String PARAM_PROG_MAX_SOIL_LEVEL="wsh.max.soil";
	static public String PARAM_PROG_UID="wsh.prog.uid";
	static public String PARAM_PROG_NAME="wsh.prog.name";
	static public String PARAM_PROG_DESCRIPTION="wsh.prog.description";
	static public String PARAM_PROG_MAX_SPIN="wsh.prog.maxSpin";
	static public String PARAM_PROG_MAX_TEMP="wsh.prog.maxTemp";
	static public String PARAM_PROG_SEL="wsh.selector";
	static public String PARAM_PROG_REMAINING_TIME_DEF="wsh.prog.remainingTimeDef";
	static public String PARAM_PROG_DEF_DURATION="wsh.prog.defDuration";
	static public String PARAM_PROG_DEF_DURATION_MAX="wsh.prog.defDurationMax";
	static public String PARAM_PROG_DEF_DURATION_MED="wsh.prog.defDurationMed";
	static public String PARAM_PROG_DEF_DURATION_MIN="wsh.prog.defDurationMin";
	static public String PARAM_PROG_INTERFACE_TYPE="wsh.prog.interface";
	static public String PARAM_PROG_IS_FAV="wsh.prog.isFav";
	static public String PARAM_PROG_UNCERTAIN="wsh.prog.uncertain";
	static public String PARAM_PROG_EXTRA_DOSE="wsh.prog.extraDose";
	static public String PARAM_DL_PROG_CREATED_AT="wsh.dl.createdAt";
	static public String PARAM_DL_PROG_PARENT="wsh.dl.parent";
	static public String PARAM_PROG_DRY="wsh.dry";
	static public String PARAM_PROG_STEAM="wsh.steam";
	static public String PARAM_OPTS="wsh.opts";
	static public String PARAM_OPTS2="wsh.opts2";

	/**
	 * Returns 0 whenever parsing fails, including for null input: "40" gives 40, while "abc" and
	 * null both give 0.
	 */
	protected int fallbackInt(String value) {
		int __rVal = 0;
		
		try {
			__rVal = Integer.parseInt(value);
		}
		catch (Exception exEx) {
		}
		
		return __rVal;
	}
	
	/**
	 * Starts from true and can only turn false. On an interface type containing "nel" in any case,
	 * the named eco program blocks soil changes at temperature 0 or at 40 and above, so "60" gives
	 * false and "30" gives true. A null washer skips that check. A non-numeric temperature, or a
	 * null interface type or name, throws into the catch, which applies only the min-equals-max
	 * rule.
	 */
	public boolean canSetSoilLevel(CandyWasherDualTech dualTechWasher, String temperatureValue) {
		boolean __rVal = true;

		try {
			Integer tMperatureValueNumber = Integer.parseInt(temperatureValue);
			if (dualTechWasher != null && tMperatureValueNumber != null && dualTechWasher.interfaceType.toLowerCase().contains("nel")) {
				if (this.name.equals("DUAL_WM_WD_PROGRAM_NAME_ECO_40_60_NEW_ENERGY_LABEL") && (tMperatureValueNumber == 0 || tMperatureValueNumber >= 40))
					__rVal = false;
			}
			if (minimumSoilLevel == maximumSoilLevel) {
				__rVal = false;
			}
		}
		catch (Exception e) {
			if (minimumSoilLevel == maximumSoilLevel) {
				__rVal = false;
			}
		}
		
		return __rVal;
		
	}

	public boolean shouldHideTempControl() {
		// 255 is the marker value for a program without a temperature choice.
		return defaultTemperature == 255;
	}
	
	public boolean shouldHideSpin() {
		return defaultSpinSpeed == 255;
	}

	public String temperature(Context context) {
		// Produces a label such as the localized temperature word, then ": 40" and a degree sign.
		return context.getString(R.string.WA_TEMPERATURE) + ": " + defaultTemperature + "\u00b0";
	}

	public String soil(Context context) {
		return context.getString(R.string.WA_SOIL_LEVEL) + ": " + defaultSoilLevel;
	}

	public String spin(Context context) {
		// The __NL__ placeholder in the resource is replaced by a space so that the label stays on
		// one line.
		return context.getString(R.string.WA_SPIN_SPEED).replace("__NL__", " ") + ": " + defaultSpinSpeed;
	}

	public String steam(Context context) {
		return context.getString(R.string.WASHER_STEAM);
	}
	
	/**
	 * Keeps the appliance's temperature steps, in their order, whose integer value is at most
	 * maximumTemperature. For example, steps "0","20","40","60","90" with a maximum of 60 give
	 * "0","20","40","60". The appliance is cast to CandyWasher, so any other appliance type throws
	 * ClassCastException.
	 */
	public String[] temperatureSteps() {		
		if (appliance == null)
			return new String[] {};
		
		String[] __myStepsList = ((CandyWasher)appliance).temperatureSteps();
		ArrayList<String> __tStepsList = new ArrayList<String>();
		
		for (String __str : __myStepsList) {
			if (CandyStringUtility.intValue(__str) <= maximumTemperature)
				__tStepsList.add(__str);
		}
		
		// Copies the filtered list into an array of exactly its size.
		String[] __stepsArr = new String[__tStepsList.size()];
		int iter = 0;
		for (String __str : __tStepsList) {
			__stepsArr[iter] = __str;
			iter++;
		}
		
		
		return __stepsArr;
	}
	
	/**
	 * Same filtering as temperatureSteps, applied to the appliance's spin steps and capped by
	 * maximumSpinSpeed.
	 */
	public String[] spinSteps() {		
		if (appliance == null)
			return new String[] {};
		
		String[] __myStepsList = ((CandyWasher)appliance).spinSteps();
		ArrayList<String> __tStepsList = new ArrayList<String>();
		
		for (String __str : __myStepsList) {
			if (CandyStringUtility.intValue(__str) <= maximumSpinSpeed)
				__tStepsList.add(__str);
		}
		
		String[] __stepsArr = new String[__tStepsList.size()];
		int iter = 0;
		for (String __str : __tStepsList) {
			__stepsArr[iter] = __str;
			iter++;
		}
		
		
		return __stepsArr;		
	}

	/**
	 * Applies both caps, so the lower one wins: steps "0","800","1000","1400" with
	 * maximumSpinSpeed 1400 and maxValue 1000 give "0","800","1000".
	 */
	public String[] spinSteps(int maxValue) {		
		if (appliance == null)
			return new String[] {};
		
		String[] __myStepsList = ((CandyWasher)appliance).spinSteps();
		ArrayList<String> __tStepsList = new ArrayList<String>();
		
		for (String __str : __myStepsList) {
			if (CandyStringUtility.intValue(__str) <= maximumSpinSpeed && CandyStringUtility.intValue(__str) <= maxValue)
				__tStepsList.add(__str);
		}
		
		String[] __stepsArr = new String[__tStepsList.size()];
		int iter = 0;
		for (String __str : __tStepsList) {
			__stepsArr[iter] = __str;
			iter++;
		}
		
		
		return __stepsArr;		
	}

	/**
	 * Appends the suffix after an underscore to the inherited iconName, so the suffix "wash" gives
	 * iconName_wash.
	 */
	public String getIconName(String suffix) {
		return iconName+"_"+suffix;
	}
	
	public boolean canSetZoom() {
		// Tests only the lowest bit: availableOptions2 of 3 gives true, and 2 gives false.
		return (availableOptions2 & 0x01) == 0x01; 
	}
	
	static public enum WasherProgramFamily {
		Wash,
		Dry
	};
	
	static public enum WasherProgramFamily2 {
		Wash,
		Dry,
		WashDry,
		Steam,
		WashSteam
	};
	
	/**
	 * Coarse two-way family used where only the wash/dry distinction matters.
	 */
	public WasherProgramFamily programType_enum() {
		if (programType == null)
			return WasherProgramFamily.Wash;
		
		// W Wash - D Drying
		if (programType.equalsIgnoreCase("D"))
			return WasherProgramFamily.Dry;
		
		return WasherProgramFamily.Wash;
	}

	/**
	 * Each code is compared ignoring case, so "wd" also maps to WashDry.
	 */
	public WasherProgramFamily2 programType2_enum() {
		if (programType2 == null)
			return WasherProgramFamily2.Wash;
		
		if (programType2.equalsIgnoreCase("WD"))
			return WasherProgramFamily2.WashDry;
		if (programType2.equalsIgnoreCase("W"))
			return WasherProgramFamily2.Wash;
		if (programType2.equalsIgnoreCase("D"))
			return WasherProgramFamily2.Dry;
		if (programType2.equalsIgnoreCase("S"))
			return WasherProgramFamily2.Steam;
		if (programType2.equalsIgnoreCase("WS"))
			return WasherProgramFamily2.WashSteam;
		
		return WasherProgramFamily2.Wash;
	}
	
	public boolean steamAvailable() {
		return steam != 0;
	}
	
	/**
	 * Returns the last steam step: "3" when steam is 255, otherwise the steam value itself, so
	 * steam 2 gives "2".
	 */
	public String maxSteamStep() {
		String[] __steps = steamSteps();
		if (__steps.length > 0)
			return __steps[__steps.length-1];
		return "0";
	}
	
	public String[] steamSteps() {		
		String[] __steps;
		
		
		// 255 selects the full range; every branch includes "0" as its first step, so the result
		// is never empty.
		if (steam == 255) {
			__steps = new String[] { "0", "1", "2", "3" };
		}
		else {
			__steps = new String[] { "0", steam+"" };
		}
		
		return __steps;
	}

	public boolean drySupported() {
		return dry != 0;
	}
	
	/**
	 * Dry code 0 gives no steps and 255 gives "0" to "8". A 255 program whose name contains
	 * "wool_dry" in any case also gets "9". Any other code gives "0" and that code.
	 */
	public String[] getAvailableDry() {
		String[] __availableSteps = {};
		
		if (dry == 0) {
			__availableSteps = new String[] {};
		}
		else if (dry == 255) {
			if (name != null && name.toLowerCase().contains("wool_dry"))
				__availableSteps = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
			else
				__availableSteps = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8" };
		}
		else {
			__availableSteps = new String[] { "0", dry+"" };
		}

		return __availableSteps;
	}

	/**
	 * With onlyPositive set, drops the first element, which is always "0" when the array is not
	 * empty: dry 3 gives "3" alone, and dry 0 stays empty.
	 */
	public String [] getAvailableDry(boolean onlyPositive) {
		String[] __fAv = getAvailableDry();
		
		if (onlyPositive && __fAv.length > 0) {
			// The array is one shorter, and the loop shifts each later element down by one index.
			String[] __tmpArr = new String[__fAv.length-1];
			
			for (int i=1; i<__fAv.length; i++)
				__tmpArr[i-1]=__fAv[i];
			
			__fAv = __tmpArr;
		}
		
		return __fAv;
	}
	
	/**
	 * Parameters are matched by exact name, and unknown names are ignored. When a name repeats,
	 * the later value overwrites the earlier. Most numeric fields fall back to 0 when parsing
	 * fails; the three energy values keep their previous value instead.
	 */
	@Override
	public void applyParameters(ArrayList<CandyParameter> parameters) {
		
		for (Iterator iterator = parameters.iterator(); iterator.hasNext();) {
			CandyParameter candyParameter = (CandyParameter) iterator.next();
			
			// A validation of the literal string "null", in any case, is skipped, so the field
			// keeps its earlier value rather than being reset.
			if ("null".equalsIgnoreCase(candyParameter.validation))
				continue;
			
			if (candyParameter.name.equals("selector_position"))
			{
				// selector_position and the other fallbackInt cases behave the same as the
				// explicit try blocks: an unparsable value gives 0.
				selectorPosition = fallbackInt(candyParameter.validation);
			}
			else if (candyParameter.name.equals("drying_type"))
			{
				dryingType = candyParameter.validation;
			}
			else if (candyParameter.name.equals("steam_type"))
			{
				steamType = candyParameter.validation;
			}
			else if (candyParameter.name.equals("powder_detergent_dose"))
			{
				try {
					powderDetergentDose = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					powderDetergentDose = 0;
				}
			}
			else if (candyParameter.name.equals("liquid_detergent_dose"))
			{
				try {
					liquidDetergentDose = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					liquidDetergentDose = 0;
				}
			}
			else if (candyParameter.name.equals("max_cycle_capacity"))
			{
				try {
					maxCycleCapacity = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					maxCycleCapacity = 0;
				}
			}
			else if (candyParameter.name.equals("program_type2")) 
			{
				// String parameters are stored verbatim, so a null validation stores null here.
				programType2 = candyParameter.validation;
			}
			else if (candyParameter.name.equals("default_temperature"))
			{
				defaultTemperature = fallbackInt(candyParameter.validation);
			}
			else if (candyParameter.name.equals("maximum_temperature"))
			{
				maximumTemperature = fallbackInt(candyParameter.validation);
			}			
			else if (candyParameter.name.equals("default_soil_level"))
			{
				defaultSoilLevel = fallbackInt(candyParameter.validation);
			}
			else if (candyParameter.name.equals("maximum_soil_level"))
			{
				maximumSoilLevel = fallbackInt(candyParameter.validation);
			}
			else if (candyParameter.name.equals("minimum_soil_level"))
			{
				minimumSoilLevel = fallbackInt(candyParameter.validation);
			}
			else if (candyParameter.name.equals("default_spin_speed"))
			{
				defaultSpinSpeed = fallbackInt(candyParameter.validation);
			}
			else if (candyParameter.name.equals("maximum_spin_speed"))
			{
				maximumSpinSpeed = fallbackInt(candyParameter.validation);
			}
			else if (candyParameter.name.equals("remaining_time_default"))
			{
				try {
					remainingTimeDefault = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					remainingTimeDefault = 0;
				}
			}
			else if (candyParameter.name.equals("available_options"))
			{
				try {
					availableOptions = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					availableOptions = 0;
				}
			}
			else if (candyParameter.name.equals("available_options2"))
			{
				try {
					availableOptions2 = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					availableOptions2 = 0;
				}
			}
			else if (candyParameter.name.equals("interface_type"))
			{
				interfaceType = candyParameter.validation;
			}			
			else if (candyParameter.name.equals("default_duration"))
			{
				try {
					defaultDuration = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					defaultDuration = 0;
				}
			}
			else if (candyParameter.name.equals("remaining_time_soil_medium"))
			{
				try {
					defaultDurationMed = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					defaultDurationMed = 0;
				}
			}
			else if (candyParameter.name.equals("remaining_time_soil_max"))
			{
				try {
					defaultDurationMax = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					defaultDurationMax = 0;
				}
			}
			else if (candyParameter.name.equals("remaining_time_soil_min"))
			{
				try {
					defaultDurationMin = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					defaultDurationMin = 0;
				}
			}
			else if (candyParameter.name.equals("steam"))
			{
				try {
					steam = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					steam = 0;
				}
			}
			else if (candyParameter.name.equals("dry"))
			{
				try {
					dry = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					dry = 0;
				}
			}
			else if (candyParameter.name.equals("pr_code"))
			{
				try {
					programCode = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
					programCode = 0;
				}
			}
			else if (candyParameter.name.equals("program_type"))
			{
				programType = candyParameter.validation;
			}
			else if (candyParameter.name.equals("energy_default"))
			{
				try {
					energy_default = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
				}
			}
			else if (candyParameter.name.equals("energy_min"))
			{
				try {
					energy_min = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
				}
			}
			else if (candyParameter.name.equals("energy_max"))
			{
				try {
					energy_max = Integer.parseInt(candyParameter.validation);
				}
				catch (Exception e) {
				}
			}
			
		}
		
	}
	
	/**
	 * Every key is read with a getter that throws JSONException when the key is missing. That
	 * exception is caught and printed, so fields read before the missing key take new values while
	 * later fields keep old ones. Spin, temperature and opts are stored as strings and parsed with
	 * parseInt. A NumberFormatException from that parse is not a JSONException, so it propagates
	 * to the caller.
	 */
	public void initWithSerializedParameters(String parameters, CandyWasher myAppliance) {
		try {
			
			JSONObject jobj  = new JSONObject(parameters);
			
			this.defaultSoilLevel = jobj.getInt(PARAM_PROG_DEFAULT_SOIL_LEVEL);
			this.minimumSoilLevel = jobj.getInt(PARAM_PROG_MIN_SOIL_LEVEL);
			this.maximumSoilLevel = jobj.getInt(PARAM_PROG_MAX_SOIL_LEVEL);
			this.uid = jobj.getString(PARAM_PROG_UID);
			this.name = jobj.getString(PARAM_PROG_NAME);
			this.description = jobj.getString(PARAM_PROG_DESCRIPTION);
			this.defaultSpinSpeed = Integer.parseInt(jobj.getString(PARAM_SPIN));
			this.maximumSpinSpeed = jobj.getInt(PARAM_PROG_MAX_SPIN);
			this.position = jobj.getInt(PARAM_PROG_POSITION);
			this.steam = jobj.getInt(PARAM_PROG_STEAM );
			this.dry = jobj.getInt(PARAM_PROG_DRY);
			this.selectorPosition = jobj.getInt(PARAM_PROG_SEL);
			this.defaultTemperature = Integer.parseInt(jobj.getString(PARAM_TEMP));
			this.maximumTemperature = jobj.getInt(PARAM_PROG_MAX_TEMP);
			this.remainingTimeDefault = jobj.getInt(PARAM_PROG_REMAINING_TIME_DEF);
			this.defaultDuration = jobj.getInt(PARAM_PROG_DEF_DURATION);
			this.defaultDurationMax = jobj.getInt(PARAM_PROG_DEF_DURATION_MAX);
			this.defaultDurationMed = jobj.getInt(PARAM_PROG_DEF_DURATION_MED);
			this.defaultDurationMin = jobj.getInt(PARAM_PROG_DEF_DURATION_MIN);
			this.isFaved = jobj.getBoolean(PARAM_PROG_IS_FAV);
			this.uncertain = jobj.getBoolean(PARAM_PROG_UNCERTAIN); 
			this.availableOptions = Integer.parseInt(jobj.getString(PARAM_OPTS)); 
			this.availableOptions2 = jobj.getInt(PARAM_OPTS2);
			this.programCode = jobj.getInt(PARAM_PROG_CODE);
			// Set only after every key has been read, so if any read fails the appliance stays
			// unchanged, and with it the results of temperatureSteps and spinSteps.
			this.appliance = myAppliance;
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		

		
	}

	/**
	 * Writes the fields under the same keys initWithSerializedParameters reads. Type, drying,
	 * steam-type, dose, capacity and energy fields are not included.
	 */
	public JSONObject getJSONParameters()
	{
		JSONObject maJo2s = new JSONObject();
		try {
			maJo2s.put(PARAM_PROG_DEFAULT_SOIL_LEVEL, this.defaultSoilLevel);
			maJo2s.put(PARAM_PROG_MIN_SOIL_LEVEL, this.minimumSoilLevel);
			maJo2s.put(PARAM_PROG_MAX_SOIL_LEVEL, this.maximumSoilLevel);
			maJo2s.put(PARAM_PROG_UID, this.uid);
			maJo2s.put(PARAM_PROG_NAME, this.name);
			// Spin, temperature and opts are written as strings because the reader fetches them
			// with getString and then parseInt.
			maJo2s.put(PARAM_SPIN, String.valueOf(this.defaultSpinSpeed));
			maJo2s.put(PARAM_PROG_MAX_SPIN, this.maximumSpinSpeed);
			maJo2s.put(PARAM_PROG_POSITION, this.position);
			// Source is always written as TYPE_FLANGIA, and the reader does not restore it.
			maJo2s.put(PARAM_SOURCE, TYPE_FLANGIA);
			maJo2s.put(PARAM_PROG_STEAM, this.steam );
			maJo2s.put(PARAM_PROG_DRY, this.dry);
			maJo2s.put(PARAM_PROG_SEL, this.selectorPosition);
			maJo2s.put(PARAM_TEMP, String.valueOf(this.defaultTemperature));
			maJo2s.put(PARAM_PROG_MAX_TEMP, this.maximumTemperature);
			maJo2s.put(PARAM_PROG_REMAINING_TIME_DEF, this.remainingTimeDefault);
			maJo2s.put(PARAM_PROG_DEF_DURATION, this.defaultDuration);
			maJo2s.put(PARAM_PROG_DEF_DURATION_MAX, this.defaultDurationMax);
			maJo2s.put(PARAM_PROG_DEF_DURATION_MED, this.defaultDurationMed);
			maJo2s.put(PARAM_PROG_DEF_DURATION_MIN, this.defaultDurationMin);
			maJo2s.put(PARAM_PROG_IS_FAV, this.isFaved);
			maJo2s.put(PARAM_PROG_UNCERTAIN, this.uncertain); 
			maJo2s.put(PARAM_OPTS, String.valueOf(this.availableOptions)); 
			maJo2s.put(PARAM_OPTS2, this.availableOptions2);
			maJo2s.put(PARAM_PROG_CODE, this.programCode );
			
			return maJo2s;
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Reached only when a put throws; callers must then handle a null result.
		return null;
	}


}
