/*
 * Turns a user's a la carte answers into a concrete washer program by chaining three CSV tables.
 * The wash table maps fabric, colour and soil to a program id plus temperature, soil and spin
 * outputs. The conversion table maps that id to candidate program names ranked by priority, and
 * the dry table maps fabric and dry level directly to a program name and drying type. initWith
 * creates the single shared instance, whose timer thread loads all three tables and then calls the
 * delegate; the static lookups read that instance, so they are meant to run after
 * onDataInitCompleted. The remaining static methods build the step lists the wizard shows, keyed
 * by the same constants the tables are matched against.
 */
package it.pelralix.core.datamanager;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDTPresenter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDTPresenter.ALaCarteStepItem;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.voicecontrol.classes.CSVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Maps "a la carte" selections (fabric, colour, soil, dry level) to appliance programs,
 * using lookup tables read from CSV files.
 */
public class CandyAlacarteManager {
	private static final String TAG = "ALC_WASH";
	
	/**
	 * Fabric keys, matched case-insensitively against the first column of the wash and dry tables
	 * and used as the keys of the fabric step items.
	 */
	public final static String COTONE = "COTONE";
	public final static String SINTETICI = "SINTETICI";
	public final static String DELICATI = "DELICATI";
	public final static String LANA = "LANA";
	
	/**
	 * Colour keys, matched against the second column of the wash table.
	 */
	public final static String BIANCHI = "BIANCHI";
	public final static String COLORATI = "COLORATI";
	public final static String SCURI = "SCURI";
	
	/**
	 * Soil keys, matched against the third column of the wash table.
	 */
	public final static String MOLTO = "MOLTO";
	public final static String NORMALE = "NORMALE";
	public final static String POCO = "POCO";

	/**
	 * Keys of the three choices built by getWashDryTypeData.
	 */
	public final static String WASH = "WASH";
	public final static String DRY = "DRY";
	public final static String WASH_N_DRY = "WASH_N_DRY";
	
	/**
	 * Created once by the first initWith call; every static lookup dereferences it, so initWith
	 * must have run first.
	 */
	private static CandyAlacarteManager instance = null;

	/**
	 * Called once the tables are loaded, or straight away when initWith is called again on an
	 * existing instance.
	 */
	public static interface CandyAlacarteManagerDelegate {
		public void onDataInitCompleted();
	}
	
	/**
	 * Rows of alc_washer_wm_wd.csv in file order; ioCombinationWith returns the first matching
	 * row, so earlier rows win over later duplicates.
	 */
	private ArrayList<AlacarteInputOutputCombination> wmwdInOutCombinations;
	/**
	 * Rows of alc_dry.csv in file order, read by both ioDryCombination and availableDryKey.
	 */
	private ArrayList<AlacarteInputOutputDryCombination> dryInputOutputCombinations;
	/**
	 * Rows of alc_conversion_table.csv, filtered and sorted per query by getProgramNames.
	 */
	private ArrayList<AlacarteConversionEntry> conversionEntries;
	
	/**
	 * A second call does not reload the tables; it only calls the new delegate, so callers can
	 * wait on onDataInitCompleted either way.
	 */
	public static void initWith(final Context applicationContext, final CandyAlacarteManagerDelegate initDelegate) {
		if (instance == null) {
			instance = new CandyAlacarteManager(applicationContext, initDelegate);
		} else {
			instance.notifyDelegateInited(initDelegate);
		}
	}
	
	/**
	 * Loading runs on a Timer thread 100 ms after construction, so the constructor returns before
	 * any table is filled and the delegate is called on that background thread rather than the
	 * caller's.
	 */
	public CandyAlacarteManager(final Context applicationContext, final CandyAlacarteManagerDelegate initDelegate) {		
		Timer t = new Timer();
		t.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// The tables load one after another and the delegate is told only after the last,
				// so a listener can use any lookup once it is called.
				loadWmWdData(applicationContext, initDelegate);
				loadTDData(applicationContext, initDelegate);
				
				loadConversionData(applicationContext, initDelegate);
				notifyDelegateInited(initDelegate);
			}
		}, 100);
	}
	
	private void notifyDelegateInited(CandyAlacarteManagerDelegate initDelegate) {
		if (initDelegate != null) {
			initDelegate.onDataInitCompleted();
		}
	}
	
	/**
	 * Row 0 is dropped as a header; each later row becomes a combination, and rows without exactly
	 * seven columns leave inputFabric null and are discarded by isValid.
	 */
	private void loadWmWdData(Context applicationContext,
			CandyAlacarteManagerDelegate initDelegate) {
		wmwdInOutCombinations = new ArrayList<AlacarteInputOutputCombination>();
		List<String[]> csvLines = CSVUtils.readCVSLines("alacarte/alc_washer_wm_wd.csv", applicationContext);
		int counter = 0;
		for (String[] line : csvLines) {
			if (counter == 0) { // ignore first line
				counter++;
				continue;
			}
			AlacarteInputOutputCombination combination = new AlacarteInputOutputCombination(line);
			if (combination.isValid()) {
				wmwdInOutCombinations.add(combination);
			}
		}
	}
	
	/**
	 * Same header-skipping pass for the dry table; each row supplies fabric, dry key, program name
	 * and drying type in its first four columns.
	 */
	private void loadTDData(Context applicationContext,
			CandyAlacarteManagerDelegate initDelegate) {
		dryInputOutputCombinations = new ArrayList<AlacarteInputOutputDryCombination>();
		List<String[]> csvLines = 
				CSVUtils.readCVSLines("alacarte/alc_dry.csv", applicationContext);
		int counter = 0;
		for (String[] line : csvLines) {
			if (counter == 0) { // ignore first line
				counter++;
				continue;
			}
			AlacarteInputOutputDryCombination combination = new AlacarteInputOutputDryCombination(line);
			if (combination.isValid()) {
				dryInputOutputCombinations.add(combination);
			}
		}
	}
	
	/**
	 * Same pass for the conversion table, where only rows of exactly three columns survive
	 * isValid.
	 */
	private void loadConversionData(Context applicationContext,
			CandyAlacarteManagerDelegate initDelegate) {
		conversionEntries = new ArrayList<AlacarteConversionEntry>();
		List<String[]> csvLines = CSVUtils.readCVSLines("alacarte/alc_conversion_table.csv", applicationContext);
		int counter = 0;
		for (String[] line : csvLines) {
			if (counter == 0) { // ignore first line
				counter++;
				continue;
			}
			AlacarteConversionEntry entry = new AlacarteConversionEntry(line);
			if (entry.isValid()) {
				conversionEntries.add(entry);
			}
		}
	}
	
	/**
	 * Resolves the answers for a dual-technology appliance: the matching wash row gives a program
	 * id, conversion entries whose names start with "DUAL_" are tried in priority order, and the
	 * first name the washer knows is returned as {program, combination}. If the washer lacks the
	 * rank-1 name, the rank-2 program is returned; with no row or no known name the result is
	 * null.
	 */
	public static Object[] getWMWDCycleWith(final String selectedInputFabric, final String selectedInputcolor
			, final String selectedInputSoil, CandyWasher washer) {
		Log.v(TAG, String.format("getWMWDCycleWith fabric = %s ; colour = %s ; soil = %s"
				, selectedInputFabric
				, selectedInputcolor
				, selectedInputSoil));
		AlacarteInputOutputCombination ioCombination = instance.ioCombinationWith(selectedInputFabric, selectedInputcolor, selectedInputSoil);
		if (ioCombination == null) {
			return null;
		}
		String programId = ioCombination.outputCycle;
		Log.v(TAG, String.format("found programId = %s ", programId));
		// convert id to list of names

		ArrayList<AlacarteConversionEntry> entries = instance.getProgramNames(programId, true);
		// The list arrives sorted, so the lowest priority number is tried first.
		for (AlacarteConversionEntry alacarteConversionEntry : entries) {
			String programName = alacarteConversionEntry.outputCycleName;
			// fetch object from appliance using program name
			Log.v(TAG, String.format("checking for programName = %s ", programName));
			CandyWasherProgram program = washer.getProgramWithName(programName);
			if (program != null) { // pick the first found
				Log.v(TAG, String.format("found program = %s ", program.name));
				return new Object[]{program, ioCombination};
			}
		}
		Log.v(TAG, String.format("no  program found"));

		return null;
	}
	
	
	/**
	 * Returns the wash row for the three answers without consulting the appliance; it is null only
	 * when neither the triple nor the default row exists in the table.
	 */
	public static AlacarteInputOutputCombination getCombination(
			final String fabric,
			final String colour,
			final String soil) {
		
		Log.v(TAG, String.format("getCombination fabric = %s ; colour = %s ; soil = %s"
				, fabric, colour, soil));
		AlacarteInputOutputCombination combination = 
				instance.ioCombinationWith(fabric, colour, soil);
		if (combination == null) { // revert to default conf
			combination = 
					instance.ioCombinationWith(CandyAlacarteManager.COTONE, CandyAlacarteManager.BIANCHI, CandyAlacarteManager.MOLTO);
		}
		return combination;
	}
	
	/**
	 * Same lookup as getWMWDCycleWith, except the conversion step keeps only names that do not
	 * start with "DUAL_".
	 */
	public static Object[] getWMCycleWith(final String selectedInputFabric, final String selectedInputcolor
			, final String selectedInputSoil, CandyWasher washer) {
		Log.v(TAG, String.format("getWMWDCycleWith fabric = %s ; colour = %s ; soil = %s"
				, selectedInputFabric
				, selectedInputcolor
				, selectedInputSoil));
		AlacarteInputOutputCombination ioCombination = instance.ioCombinationWith(selectedInputFabric, selectedInputcolor, selectedInputSoil);
		if (ioCombination == null) {
			return null;
		}
		String programId = ioCombination.outputCycle;
		Log.v(TAG, String.format("found programId = %s ", programId));
		// convert id to list of names
		ArrayList<AlacarteConversionEntry> entries = instance.getProgramNames(programId, false);
		for (AlacarteConversionEntry alacarteConversionEntry : entries) {
			String programName = alacarteConversionEntry.outputCycleName;
			// fetch object from appliance using program name
			Log.v(TAG, String.format("checking for programName = %s ", programName));
			CandyWasherProgram program = washer.getProgramWithName(programName);
			if (program != null) { // pick the first found
				Log.v(TAG, String.format("found program = %s ", program.name));
				return new Object[]{program, ioCombination};
			}
		}
		Log.v(TAG, String.format("no  program found"));
		
		return null;
	}

	/**
	 * Keeps every entry for the id whose DUAL_ prefix agrees with dual, then sorts ascending by
	 * numeric priority through compareTo; an id with no entries gives an empty list, so callers
	 * return null.
	 */
	private ArrayList<AlacarteConversionEntry> getProgramNames(String programId , boolean dual) {
		ArrayList<AlacarteConversionEntry> retList = new ArrayList<AlacarteConversionEntry>();
		for (AlacarteConversionEntry entry : conversionEntries) {
			if (entry.match(programId, dual)) {
				retList.add(entry);
			}
		}
		Collections.sort(retList); // order by priority
		return retList;
	}
	
	/**
	 * Linear scan in file order; a null argument never matches, because equalsIgnoreCase returns
	 * false for null.
	 */
	public AlacarteInputOutputCombination ioCombinationWith(
			final String selectedInputFabric,
			final String selectedInputcolor,
			final String selectedInputSoil) {
		
		for (AlacarteInputOutputCombination ioCombination : wmwdInOutCombinations) {
			if (ioCombination.matches(selectedInputFabric, selectedInputcolor, selectedInputSoil)) {
				return ioCombination;
			}
		}
		return null;
	}
	
	/**
	 * First-match scan over the dry table on fabric and dry key; both must be non-null, since
	 * matches calls equalsIgnoreCase on them.
	 */
	private AlacarteInputOutputDryCombination ioDryCombination(
			final String selectedInputFabric,
			final String selectedInputDry) {
		for (AlacarteInputOutputDryCombination ioCombination : dryInputOutputCombinations) {
			if (ioCombination.matches(selectedInputFabric, selectedInputDry)) {
				return ioCombination;
			}
		}
		return null;
	}

	//-- step data generator
	public static ArrayList<ALaCarteStepItem> getFabricInputData() {
		ArrayList<ALaCarteStepItem> dataArray = new ArrayList<ALaCarteWasherDTPresenter.ALaCarteStepItem>();
		ALaCarteStepItem cotton = new ALaCarteStepItem(CandyAlacarteManager.COTONE
				, R.drawable.washer_icon_cotton, R.string.WA_ALC_COTTON);
		ALaCarteStepItem syntetic = new ALaCarteStepItem(CandyAlacarteManager.SINTETICI
				, R.drawable.washer_icon_synthetic, R.string.WA_ALC_SYNTHETIC);
		ALaCarteStepItem wool = new ALaCarteStepItem(CandyAlacarteManager.LANA
				, R.drawable.washer_icon_wool, R.string.WA_ALC_WOOL);
		ALaCarteStepItem delicate = new ALaCarteStepItem(CandyAlacarteManager.DELICATI
				, R.drawable.washer_icon_delicates, R.string.WA_ALC_DELICATE);
		dataArray.add(cotton);
		dataArray.add(syntetic);
		dataArray.add(wool);
		dataArray.add(delicate);
		return dataArray;
	} 

	/**
	 * From the four fabrics, removing index 3 drops DELICATI; with supportWool false, removing
	 * index 2 then drops LANA, leaving COTONE and SINTETICI.
	 */
	public static ArrayList<ALaCarteStepItem> getFabricInputDataForDry(boolean supportWool) {
		ArrayList<ALaCarteStepItem> dataArray = getFabricInputData();
		dataArray.remove(3); // remove delicate
		if (!supportWool) {
			if (dataArray.size()>2) {
				dataArray.remove(2);
			}
		}
		return dataArray;
	} 

	/**
	 * Each item is keyed by a colour constant, so a chosen key can go straight into the wash-table
	 * lookup.
	 */
	public static ArrayList<ALaCarteStepItem> getColourInputData() {
		ArrayList<ALaCarteStepItem> dataArray = new ArrayList<ALaCarteWasherDTPresenter.ALaCarteStepItem>();
		ALaCarteStepItem win = new ALaCarteStepItem(CandyAlacarteManager.BIANCHI
				, R.drawable.wash_alc_whites, R.string.WD_ALC_WHITE);
		ALaCarteStepItem coloured = new ALaCarteStepItem(CandyAlacarteManager.COLORATI
				, R.drawable.wash_alc_colored, R.string.WD_ALC_COLORED);
		ALaCarteStepItem dark = new ALaCarteStepItem(CandyAlacarteManager.SCURI
				, R.drawable.wash_alc_darks, R.string.WD_ALC_DARK);
		dataArray.add(win);
		dataArray.add(coloured);
		dataArray.add(dark);
		return dataArray;
	} 

	public static ArrayList<ALaCarteStepItem> getSoilInputData() {
		ArrayList<ALaCarteStepItem> dataArray = new ArrayList<ALaCarteWasherDTPresenter.ALaCarteStepItem>();
		ALaCarteStepItem lowDirty = new ALaCarteStepItem(CandyAlacarteManager.POCO
				, R.drawable.wash_alc_little, R.string.WA_ALC_DIRTY_NOT_THAT_MUCH);
		ALaCarteStepItem normalDirty = new ALaCarteStepItem(CandyAlacarteManager.NORMALE
				, R.drawable.wash_alc_normal, R.string.WA_ALC_DIRTY_NORMAL);
		ALaCarteStepItem highDirty = new ALaCarteStepItem(CandyAlacarteManager.MOLTO
				, R.drawable.wash_alc_dirty, R.string.WA_ALC_DIRTY_VERY);
		dataArray.add(lowDirty);
		dataArray.add(normalDirty);
		dataArray.add(highDirty);
		return dataArray;
	} 
	
	public static ArrayList<ALaCarteStepItem> getWashDryTypeData() {
		ArrayList<ALaCarteStepItem> dataArray = new ArrayList<ALaCarteStepItem>();
		ALaCarteStepItem wash = new ALaCarteStepItem(CandyAlacarteManager.WASH,
				R.drawable.washd_alc_wash, R.string.WASHER_DRYER_WASH);
		ALaCarteStepItem wash_dry = new ALaCarteStepItem(CandyAlacarteManager.WASH_N_DRY,
				R.drawable.washd_alc_wash_and_dry, R.string.WASHER_DRYER_WASH_DRY);
		ALaCarteStepItem dry = new ALaCarteStepItem(CandyAlacarteManager.DRY,
				R.drawable.washd_alc_dry, R.string.WASHER_DRYER_DRY);
		dataArray.add(wash);
		dataArray.add(wash_dry);
		dataArray.add(dry);
		return dataArray;
	} 

	/**
	 * Builds one item per dry key in the given order, with icon id -1 and the label resource
	 * CandyWasherDryerDualTech gives for that key.
	 */
	public static ArrayList<ALaCarteStepItem> getAvailableDryTypeData(String[] dryKeys) {
		ArrayList<ALaCarteStepItem> dataArray = new ArrayList<ALaCarteStepItem>();
		for (int i = 0; i < dryKeys.length; i++) {
			String key = dryKeys[i];
			int value = CandyWasherDryerDualTech.dryLabelResourceWithValue(key);
			ALaCarteStepItem dry = new ALaCarteStepItem(key, -1, value);
			dataArray.add(dry);
		}
		return dataArray;
	} 

	/**
	 * Collects the distinct dry keys the dry table lists for the fabric and turns them into values
	 * with CandyWasherDryerDualTech.dryValuesWithKey.
	 */
	public static String[] getAvailableDry(String selectedInputFabric) {
		String[] values = CandyWasherDryerDualTech.dryValuesWithKey(instance.availableDryKey(selectedInputFabric));
		return values;
	} 
	
	/**
	 * Keeps first-seen file order and drops repeats, so a key listed twice for a fabric appears
	 * once; a null fabric matches nothing and gives an empty list.
	 */
	private ArrayList<String> availableDryKey(String selectedInputFabric) {
		ArrayList<String> retList = new ArrayList<String>();
		for (AlacarteInputOutputDryCombination combination : dryInputOutputCombinations) {
			if (combination.match(selectedInputFabric)) {
				String inDry = combination.inputDry;
				if (!retList.contains(inDry)) {
					retList.add(inDry);
				}
			}
		}
		return retList;
	}

	/**
	 * The selected dry value is turned back into its table key before matching. The row's output
	 * column is used directly as the program name, with no conversion-table step. The found
	 * program's dry field is set from the row's drying type before {program, combination} is
	 * returned.
	 */
	public static Object[] getDryCycle(String selectedInputFabric, String selectedDry, CandyWasherDualTech washer) {
		String key = CandyWasherDryerDualTech.dryKeyValuesWithValue(selectedDry);
		Log.v(TAG, String.format("getDryCycle fabric = %s ; dry = %s"
				, selectedInputFabric, key));

		AlacarteInputOutputDryCombination ioCombination = instance.ioDryCombination(selectedInputFabric, key);
		if (ioCombination == null) {
			return null;
		}
		String programId = ioCombination.outputCycle;
		Log.v(TAG, String.format("found programId = %s ", programId));
		// fetch object from appliance using program name
		CandyWasherProgram program = washer.getProgramWithName(programId);
		// update drying settings
		if (program != null) {
			program.dry = Utility.parseInt(ioCombination.outputDryingType);
			Log.v(TAG, String.format("found program = %s ", program.name));
			return new Object[]{program, ioCombination};
		}
		
		return null;
	}

	/**
	 * Empty common base of the wash and dry row types.
	 */
	public abstract class AlacarteCombination {
		
	}
	
	/**
	 * One wash-table row: columns 0-2 are the fabric, colour and soil inputs, column 3 is the
	 * program id fed to the conversion table, and columns 4-6 are the temperature, soil and spin
	 * outputs.
	 */
	public class AlacarteInputOutputCombination extends AlacarteCombination {
		/**
		 * Stays null when the row is not seven columns long, which is how isValid rejects it.
		 */
		String inputFabric = null;
		String inputColor = "";
		String inputSoil = "";
		
		String outputCycle;
		String outputTemp;
		String outSoil;
		String outSpin;

		public AlacarteInputOutputCombination(final String[] line) {
			if (line != null && line.length == 7) {
				inputFabric = line[0];
				inputColor = line[1];
				inputSoil = line[2];

				outputCycle = line[3];
				outputTemp = line[4];
				
				outSoil = line[5];
				outSpin = line[6];
			}
		}

		public boolean isValid() {
			return inputFabric != null;
		}
		
		/**
		 * All three comparisons ignore case, and a null argument fails to match.
		 */
		public boolean matches(final String selectedInputFabric
				, final String selectedInputcolor
				, final String selectedInputSoil) {
			return inputFabric.equalsIgnoreCase(selectedInputFabric) && 
					inputColor.equalsIgnoreCase(selectedInputcolor) && 
					inputSoil.equalsIgnoreCase(selectedInputSoil);
		}

		public String spinSpeed() {
			return this.outSpin;
		}

		/**
		 * The literal "max", in any case, stands for the washer's own maximum spin speed; any
		 * other value goes through Utility.parseInt.
		 */
		public int spinSpeedAsInt(CandyWasher washer) {
			String string = spinSpeed();
			if (string.equalsIgnoreCase("max")) {
				return washer.maxSpinSpeed();
			}
			return Utility.parseInt(string);
		}

		public String soil() {
			return this.outSoil;
		}
		
		public int temperatureAsInt() {
			return Utility.parseInt(this.outputTemp);
		}

		public int soilAsInt() {
			return Utility.parseInt(this.outSoil);
		}
	}
	
	
	/**
	 * One dry-table row: fabric and dry-key inputs, then the program name and the drying type that
	 * getDryCycle writes into program.dry.
	 */
	public class AlacarteInputOutputDryCombination extends AlacarteCombination {
		String inputFabric;
		String inputDry;
		String outputCycle;
		String outputDryingType;
		
		public AlacarteInputOutputDryCombination(final String[] line) {
			inputFabric = line[0];
			inputDry = line[1];
			
			outputCycle = line[2];
			outputDryingType = line[3];
		}

		public boolean isValid() {
			return inputFabric != null;
		}
		
		/**
		 * Fabric-only test used by availableDryKey; a null argument returns false.
		 */
		public boolean match(String selectedInputFabric) {
			return selectedInputFabric != null && selectedInputFabric.equalsIgnoreCase(inputFabric);
		} 

		/**
		 * Fabric-and-key test used by ioDryCombination.
		 */
		public boolean matches(String fabric, String key) {
			return fabric.equalsIgnoreCase(inputFabric) && key.equalsIgnoreCase(inputDry);
		}
	}
	
	/**
	 * One conversion-table row linking a program id to a candidate program name and its priority.
	 */
	public class AlacarteConversionEntry implements Comparable<AlacarteConversionEntry> {
		String inputId = null;
		String outPutPriority = "";
		String outputCycleName = "";
		
		public AlacarteConversionEntry(final String[] line) {
			if (line != null && line.length == 3) {
				inputId = line[0];
				outPutPriority = line[1];
				outputCycleName = line[2];
			}
		}
		
		public boolean isValid() {
			return inputId != null;
		}
		
		/**
		 * The "DUAL_" name prefix separates entries for getWMWDCycleWith from those for
		 * getWMCycleWith.
		 */
		public boolean isDual() {
			return this.outputCycleName != null && outputCycleName.startsWith("DUAL_");
		}
		public boolean isWifi() {
			return !isDual();
		}
		
		/**
		 * Matches when the id agrees ignoring case and the entry's DUAL_ prefix agrees with the
		 * flag; a null id matches nothing.
		 */
		public boolean match(final String programId, final boolean dual) {
			return programId != null && programId.equalsIgnoreCase(this.inputId) && (dual == isDual());
		}

		/**
		 * Orders by numeric priority, ascending: priorities 2 and 1 give 2 - 1 = 1 > 0, so
		 * Collections.sort puts the priority-1 name first.
		 */
		@Override
		public int compareTo(AlacarteConversionEntry another) {
			int retValue = Utility.parseInt(this.outPutPriority) - Utility.parseInt(another.outPutPriority);
			return retValue;
		}
	}
	
	
	
}
