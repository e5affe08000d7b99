/*
 * A single washer start command: it holds a program plus the chosen temperature, spin, soil level,
 * steam, dry, extra dose, delay and two option bitmasks, and turns them into the request the
 * appliance expects. Commands are built from a program through setProgram, which loads the
 * program's defaults, or they are rebuilt from JSON, from a favourite, or from a key/value map
 * read back from the appliance. Static factories build the chatbot, maintenance and tumbling
 * commands. getParameterString and getParametersMap both read mProgram directly, so a program must
 * be set before calling either of them.
 */
package it.pelralix.core.washer.axibianca.model.command;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.washer.axibianca.chatbot.AIDryerType;
import it.pelralix.core.washer.axibianca.chatbot.CNYBotStartCommandStruct;
import it.pelralix.core.washer.axibianca.helper.LanguageHelper;
import it.pelralix.core.washer.axibianca.helper.StringsHelper;
import it.pelralix.core.washer.axibianca.helper.ZoomHelper;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.WasherFavouriteProgram;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Candy Washing Machine Bianca Command. \n Is associated to a program but also holds settings like
 * temperature and other.
 */

public class Command extends CandyWasherCommand {

// --Instances----------------------------------------------------------------------------
	public final String TAG = getClass().getSimpleName();

// --Attributes---------------------------------------------------------------------------

	private Context mContext;
	/**
	 * Set through setProgram, or filled in lazily by getProgram; getParameterString,
	 * getParametersMap and getParameterJSONObject dereference it without a null check.
	 */
	private Program mProgram;
	public boolean isWashingCycle = false;
	/**
	 * Bit 0 is the zoom flag read by isZoom and toggled by setZoom; the whole value is sent as
	 * OptMsk2.
	 */
	public int optionsMask2 = 0;

	protected String mProgramName = null;
	private String mLocalizedProgramName = null;
	private boolean mDisplayTest = false;
	private int steam;
	private int dry;
	public boolean supportsDry;
	public boolean supportsAutoDose;
	private int mExtraDose;
	/**
	 * check is sent as StartCheckUp (1 or 0) through checkUpParam; serverCheckupStartCommand is
	 * only filled from the appliance's StartCheckUp value in updateWithParameters.
	 */
	public boolean check, serverCheckupStartCommand;
	private boolean resetCheck;
	private boolean mDelayFinish;
	private String mProgramType;

// --Constructor--------------------------------------------------------------------------

	/** Constructor override with a program. */
	public Command(Washer appliance, Program program, Context context) {
		// The order matters: mContext and the appliance must be set before setProgram, because
		// setProgram casts appliance to Washer and copies it into a program that has none.
		super();
		mContext = context;
		this.appliance = appliance;
		setProgram(program);

	}

	/** C O N S T R U C T O R. will set options */
	public Command(Washer appliance, Program p, Command previousCommand, Context context) {
		// setProgram does not touch either option mask, so copying them after this call carries
		// the earlier options over to the new program.
		this(appliance, p, context);
		if (previousCommand != null) {
			optionMask = previousCommand.optionMask;
			optionsMask2 = previousCommand.optionsMask2;
		}
	}

	/** Constructor override with a context. */
	public Command(final Context context, final Washer appliance) {
		super();
		mContext = context;
		this.appliance = appliance;
		// No program is set here; the first call to getProgram falls back to the appliance's first
		// program and resets the settings to that program's defaults.
		start = true;
	}

	public Command(Command command) {
		this.mContext = command.mContext;
		this.appliance = command.appliance;
		this.start = command.start;
		// getProgram() on the source can itself trigger the first-program fallback, so copying a
		// command that has no program also gives the source a program.
		this.mProgram = new Program(command.getProgram());
		this.isWashingCycle = command.isWashingCycle;
		this.recipeId = command.recipeId;
		this.selectorPosition = command.selectorPosition;
		this.position = command.position;
		this.supportsDry = command.supportsDry;
		this.supportsAutoDose = command.supportsAutoDose;
		this.temperature = command.temperature;
		this.spinSpeed = command.spinSpeed;
		this.soilLevel = command.soilLevel;
		this.steam = command.steam;
		this.setDry(command.dry);
		this.mExtraDose = command.getExtraDose();
		this.mProgramName = command.mProgramName;
		this.optionMask = command.optionMask;
		this.optionsMask2 = command.optionsMask2;
		this.mDisplayTest = command.mDisplayTest;
	}

	public Program getmProgram() {
		return mProgram;
	}

	public void setProgram(Program program) {
		mProgram = program;
		mProgramName = program.name;
		isWashingCycle = true;
		// Only downloadable programs get a recipe id, built from their position; for example
		// position 7 gives "D_7", and recipeIdParam sends "0" when it is null.
		recipeId = program.isDownloadableProgram() ? "D_" + program.position : null;
		selectorPosition = program.selectorPosition;
		position = program.position;
		// The program's own appliance takes priority; a program without one is attached to this
		// command's appliance instead, so afterwards both refer to the same washer.
		if (program.appliance != null) {
			appliance = program.appliance;
		}
		if ((appliance != null) && (program.appliance == null)) {
			program.appliance = appliance;
		}
		// Casting throws ClassCastException when appliance is not a Washer, and throws
		// NullPointerException when neither the command nor the program has one.
		supportsDry = ((Washer) appliance).supportsDry();
		supportsAutoDose = ((Washer) appliance).supportsAutodose();
		// Default settings
		if (program.defaultTemperature == 255)
			{
				// 255 in the program marks "no default temperature"; -1 is what getParameterString
				// and getParametersMap check before they leave TmpTgt out.
				temperature = -1;
			} else {
			temperature = program.defaultTemperature;
		}
		if (program.defaultSpinSpeed == 255) {
			spinSpeed = 0;
		} else {
			spinSpeed = program.defaultSpinSpeed;
		}
		// A default outside the program's range falls back to the minimum; for example min 1, max
		// 3 and default 255 give a soil level of 1.
		if (program.defaultSoilLevel >= program.minimumSoilLevel
				&& program.defaultSoilLevel <= program.maximumSoilLevel)
		{
			soilLevel = program.defaultSoilLevel;
		} else {
			soilLevel = program.minimumSoilLevel;
		}
		if (program.isDownloadableProgram()) {
			steam = program.steam;
		} else {
			steam = program.getDefaultSteamLevel();
		}
		setDry(0);

		CandyWasher machine = (CandyWasher) appliance;
		// Dry is switched on by default only for dry-only programs that allow setting it: the
		// program's fixed value if it has one, otherwise 1.
		if (program.supportsDry() && program.canSetDry() && program.isOnlyDry()) {
			if (program.fixedSetDry()) {
				setDry(program.dry);
			} else {
				setDry(1);
			}
		}
		mExtraDose = program.extraDose;
		start = true;
		mProgramType = program.programType;
	}

	/**
	 * Utility
	 */
	public void updateSettings(JSONObject json) {
		// Keys are read in order, and a missing or non-integer key throws at that point; earlier
		// fields are then already updated and later ones keep their values, since the exception is
		// only printed.
		try {
			soilLevel = json.getInt(Program.PARAM_PROG_DEFAULT_SOIL_LEVEL);
			spinSpeed = json.getInt(Program.PARAM_SPIN);
			position = json.getInt(Program.PARAM_PROG_POSITION);
			steam = json.getInt(Program.PARAM_PROG_STEAM);
			setDry(json.getInt(Program.PARAM_PROG_DRY));
			selectorPosition = json.getInt(Program.PARAM_PROG_SEL);
			temperature = json.getInt(Program.PARAM_TEMP);
			optionMask = json.getInt(Program.PARAM_OPTS);
			optionsMask2 = json.getInt(Program.PARAM_OPTS2);
			mExtraDose = json.getInt(Program.PARAM_PROG_EXTRA_DOSE);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a start command from the chatbot command struct.
	 * 
	 * @return the command, or null if the struct holds no program
	 */
	public static Command getCommandForBot(CNYBotStartCommandStruct struct, Context context) {
		Command command;
		if (struct.mTempProgram != null) {

			Program p = struct.mTempProgram;
			Washer washer = (Washer) p.appliance;
			command = new Command(washer, p, context);
			// Struct fields that are null keep the defaults that setProgram loaded from the
			// program.
			if (struct.spin != null) command.spinSpeed = struct.spin;
			if (struct.temperature != null) command.temperature = struct.temperature;
			if (struct.soil != null) command.soilLevel = struct.soil;
			if (struct.dryerType != null) command.setDry(struct.dryerType.getValue());
			// Zoom is applied before the steam/dry mapping below, which reads the dry value zoom
			// may have cleared and can set steam again.
			if (struct.zoom != null) {
				command.setZoom(struct.zoom);
			}
			if (washer.supportsDry()) {
				// A "steam" choice is carried in the dry field and turned into a steam level: 5
				// when the program has on/off steam, 0 when it supports neither fixed nor
				// adjustable steam, otherwise 1.
				if (command.getDry() == AIDryerType.steam.getValue()) {
					command.setDry(0);
					if (p.canSetOnOffSteam()) {

						command.setSteam(5);
					} else {
						if (!p.canSetFixedSteam()
								&&
								(!p.canSetSteamLevel())) {
							command.setSteam(0);
						} else {
							command.setSteam(1);
						}

					}
				} else if (command.getDry() == AIDryerType.none.getValue()) {
					command.setSteam(0);

					command.setDry(0);
				} else {
					// For a real dry choice, a fixed program dry value overrides the user's
					// choice; when the program neither fixes nor allows setting dry, the value
					// already copied from the struct is left as it is.
					command.setSteam(0);
					if (p.fixedSetDry()) {
						command.setDry(p.dry);
					} else if (p.canSetDry()) {
						command.setDry(struct.dryerType.getValue());
					}
				}
			}
			command.delay = struct.delay;
			command.start = true;
		} else {
			return null;
		}
		return command;

	}

	/**
	 * Retrieves the appropriate maintenance command for the given washing machine and configures it.
	 */
	public static Command getMaintenanceCommand(Context context, Washer wm) {
		// Returns null when wm is null or when it has no program matching the two names passed.
		Command cmd = null;
		if (wm != null) {
			CandyWasherProgram p =
					wm.getProgramWithName("DUAL_WM_WD_PROGRAM_NAME_AUTOCLEAN",
							"DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE");
			if (p != null) {
				// The appliance is attached to the raw program before it is wrapped, so setProgram
				// in the constructor sees it and does not need the command's appliance.
				p.appliance = wm;
				cmd =
						new AutocleanCommand(wm, new Program(p, context), context);
				cmd.appliance = wm;

			}
		}
		return cmd;
	}

	public static Command getTumblingCommand(Context context) {
		CandyDataManager dm = CandyDataManager.getInstance(context);

		Washer bianca = dm.getAxiBiancaWasher();
		// Uses the washer kept by the data manager singleton rather than a caller-supplied one;
		// returns null when it has no tumbling program.
		CandyWasherProgram p = bianca.getTumbling();
		Command cmd = null;
		if (p != null) {
			p.appliance = bianca;
			cmd = new Command(bianca, new Program(p, context), context);
			cmd.appliance = bianca;

		}
		return cmd;
	}

	/**
	 * Get <code>Command</code> from json
	 * 
	 * @param json
	 */
	public static Command getFromJsonString(String json) {

		// Gson fills fields by reflection without running any constructor, so values that only the
		// constructors or setProgram set stay at their defaults unless the JSON holds them.
		Gson gson = new Gson();
		Command obj = gson.fromJson(json, Command.class);
		return obj;
	}
	/**
	 * Utility
	 */

	public String getProgramArea() {
		if (mProgram != null) {
			return mProgram.getArea();
		}
		return "";
	}

	/**
	 * Utility
	 */

	public String getProgramName() {
		// Returns the name captured by setProgram, not the localized name that
		// updateWithParameters stores.
		return mProgramName == null ? "" : mProgramName;
	}

	public int getProgramCode() {
		if (mProgram != null) {
			return mProgram.programCode;
		}
		return 0;
	}

	public Program getProgram() {
		// falls back to the appliance's first program when none is set
		if (mProgram == null) {
			// Note that setProgram overwrites temperature, spin, soil, steam, dry and extra dose
			// with the defaults of this fallback program.
			if (appliance != null && appliance instanceof Washer) {
				Washer w = (Washer) appliance;
				if ((w.programs != null) && (w.programs.size() > 0)) {
					if (w.programs.get(0) instanceof CandyWasherProgram) {
						CandyWasherProgram cwp = (CandyWasherProgram) w.programs.get(0);
						setProgram(new Program(cwp, mContext));
					}
				}
			}
		}
		return mProgram;
	}

	public boolean isZoom() {
		// Tests bit 0 only; for example an optionsMask2 of 5 is zoomed and 4 is not.
		return (this.optionsMask2 & 0x01) == 1;
	}

	public void setZoom(boolean check) {
		if (check) {

			// Enabling zoom clears every option in optionMask, not just the conflicting ones;
			// turning zoom off clears only bit 0 (for example 3 becomes 2) and does not bring back
			// the earlier options.
			optionMask = 0;
			optionsMask2 = this.optionsMask2 | 1;
			// zoom clears steam and dry
			steam = 0;
			setDry(0);
		} else {
			optionsMask2 = this.optionsMask2 & ~1;
		}
	}

	private String localizeProgramName(String programName, Context context) {
		Locale locale;
		String language =
				LanguageHelper.intToLanguage(languageToUse(),
						appliance.interfaceType);
		try {
			// -1 means no string resource has that name; the raw name is then returned unchanged.
			int identifier = Utility.getResourceWithString(programName, context);
			if (identifier != -1) {
				// The configuration is copied so that switching the locale only affects the
				// temporary context built from it, not the caller's resources.
				Configuration conf =
						new Configuration(context.getResources().getConfiguration());
				locale = new Locale(language);
				conf.setLocale(locale);
				context = context.createConfigurationContext(conf);
				Resources resources = context.getResources();
				programName = resources.getString(identifier);
			} else {
				Log.e(TAG, "not found -" + programName + "-");
			}
			// programName has already been replaced by the resource text here, so this catches a
			// resource that resolves to an empty string.
			if (TextUtils.isEmpty(programName)) {
				Log.e(TAG, "not found -" + programName + "-");
			}
		} catch (Exception ex) {
			// On any failure the name as it stands is returned, so a caller always gets a name
			// back and never an exception.
			Log.e(TAG, "not found -" + programName + "-");
		}
		return programName;
	}

	@Override
	public String getParameterString() {
		// Requires mProgram; unlike getProgram this does not fall back to the appliance's first
		// program.
		String mUnicodeProgramName = mProgram.name;
		String localizedProgramName = localizeProgramName(mUnicodeProgramName, mContext);
		if (appliance instanceof CandyWasher) {
			CandyWasher washer = (CandyWasher) appliance;
			// The name is re-encoded only for washers without standard name encoding;
			// getParametersMap encodes it in every case.
			if (!washer.supportsStandardEncodeName()) {
				// per convertire il nome secondo le specifiche
				localizedProgramName =
						StringsHelper.encodeForAppliance(localizedProgramName,
								CandyNetworkUtility.isLocalNetwork(mContext));
			}
		}
		// Builds a query-style body such as "Write=1&StSt=1&DelVl=0&PrNm=...", and the parameters
		// always come in this fixed order.
		StringBuilder commandParametersBuffer = new StringBuilder();
		// Write command.
		commandParametersBuffer.append("Write" + "=" + String.valueOf(1));

		// Start command.
		commandParametersBuffer.append(addParam(
				Param.START, String.valueOf(1)));

		// Delay value.
		commandParametersBuffer.append(addParam(
				Param.DELAY, String.valueOf(delay)));

		// Program number.
		commandParametersBuffer.append(addParam(
				Param.PROGRAM_NUMBER,
				String.valueOf(selectorPosition)));

		// Program Code.
		commandParametersBuffer.append(addParam(
				Param.PROGRAM_CODE,
				String.valueOf(mProgram.programCode)));

		// Program Name
		commandParametersBuffer.append(addParam(
				Param.PROGRAM_NAME,
				String.valueOf(localizedProgramName)));

		// Temperature.
		if (temperature != -1)
			commandParametersBuffer.append(addParam(
					Param.TEMPERATURE,
					String.valueOf(temperature)));

		// Soil level.
		commandParametersBuffer.append(addParam(
				Param.SOIL_LEVEL,
				String.valueOf(soilParam())));

		// Spin level.
		if (speedParam() != 255)
			commandParametersBuffer.append(addParam(
					Param.SPIN_SPEED,
					String.valueOf(speedParam())));

		// Option mask.
		commandParametersBuffer.append(addParam(
				Param.OPTION_MASK_1,
				String.valueOf(optionMask)));

		// Option maks2
		commandParametersBuffer.append(addParam(
				Param.OPTION_MASK_2,
				String.valueOf(optionsMask2)));

		// Language.
		commandParametersBuffer.append(addParam(
				Param.LANG,
				String.valueOf(languageToUse())));

		// Steam.
		commandParametersBuffer.append(addParam(Param.STEAM,
				String.valueOf(steam)));

		// A washer without dry support always receives Dry=0, whatever dry holds.
		if (supportsDry) {
			commandParametersBuffer.append(addParam(Param.DRY,
					String.valueOf(dry)));
		} else {
			commandParametersBuffer.append(addParam(Param.DRY,
					String.valueOf(0)));
		}

		// Extra Dose
		commandParametersBuffer.append(addParam(
				Param.EXTRA_DOSE,
				String.valueOf(supportsAutoDose ? mExtraDose : 0)));

		// recipe id
		commandParametersBuffer.append(addParam(
				Param.RECIPE_ID,
				String.valueOf(recipeIdParam())));

		// start checkup
		commandParametersBuffer.append(addParam(
				Param.START_CHECKUP,
				String.valueOf(checkUpParam())));

		// display test
		commandParametersBuffer.append(addParam(
				Param.DISPLAY_TEST,
				String.valueOf(1)));

		Log.d(TAG, "Body parameters: " + commandParametersBuffer);

		return commandParametersBuffer.toString();
	}

	/**
	 * Adds the program type to the same JSON that getParametersSerialized() produces.
	 */
	public String getParametersSerialized(int type) {
		JSONObject json = getParameterJSONObject();
		try {
			json.put(Program.PARAM_PROG_TYPE, type);
		} catch (JSONException e) {
			e.printStackTrace();

		}

		return json.toString();

	}

	/**
	 * Mixes the command's current settings with the program's fixed limits and durations; the
	 * soil, spin, position, steam, dry, selector, temperature, both masks and extra dose keys are
	 * exactly the ones updateSettings reads back.
	 */
	private JSONObject getParameterJSONObject() {
		JSONObject json = new JSONObject();
		try {
			// Soil goes through soilParam, so 255 is stored as 0; spin is stored raw (for example
			// 1400) rather than divided like speedParam.
			json.put(Program.PARAM_PROG_DEFAULT_SOIL_LEVEL, soilParam());
			json.put(Program.PARAM_PROG_MIN_SOIL_LEVEL, mProgram.minimumSoilLevel);
			json.put(Program.PARAM_PROG_MAX_SOIL_LEVEL, mProgram.maximumSoilLevel);
			json.put(Program.PARAM_PROG_UID, mProgram.uid);
			json.put(Program.PARAM_PROG_NAME, mProgram.name);
			json.put(Program.PARAM_PROG_DESCRIPTION, mProgram.description);
			json.put(Program.PARAM_SPIN, spinSpeed);
			json.put(Program.PARAM_PROG_MAX_SPIN, mProgram.maximumSpinSpeed);
			json.put(Program.PARAM_PROG_POSITION, position);
			json.put(Program.PARAM_SOURCE, Program.TYPE_FLANGIA);
			json.put(Program.PARAM_PROG_STEAM, steam);
			json.put(Program.PARAM_PROG_DRY, dry);
			json.put(Program.PARAM_PROG_SEL, selectorPosition);
			json.put(Program.PARAM_TEMP, temperature);
			json.put(Program.PARAM_PROG_MAX_TEMP, mProgram.maximumTemperature);
			json.put(Program.PARAM_PROG_REMAINING_TIME_DEF, mProgram.remainingTimeDefault);
			json.put(Program.PARAM_PROG_DEF_DURATION, mProgram.defaultDuration);
			json.put(Program.PARAM_PROG_DEF_DURATION_MAX, mProgram.defaultDurationMax);
			json.put(Program.PARAM_PROG_DEF_DURATION_MED, mProgram.defaultDurationMed);
			json.put(Program.PARAM_PROG_DEF_DURATION_MIN, mProgram.defaultDurationMin);
			json.put(Program.PARAM_PROG_IS_FAV, mProgram.isFaved);
			json.put(Program.PARAM_PROG_UNCERTAIN, mProgram.uncertain);
			json.put(Program.PARAM_OPTS, optionMask);
			json.put(Program.PARAM_OPTS2, optionsMask2);
			json.put(Program.PARAM_PROG_CODE, mProgram.programCode);
			json.put(Program.PARAM_PROG_EXTRA_DOSE, getExtraDose());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return json;
	}

	@Override
	public String getParametersSerialized() {
		JSONObject json = getParameterJSONObject();

		return json.toString();
	}

	@Override
	public String toString() {
		return "CandyWasherBiancaCommand{" +
				", check=" + check +
				", steam=" + steam +
				", dry=" + dry +
				((mProgram == null) ? "" : ", programName='" + mProgram.name + '\'' +
						", programCode=" + mProgram.programCode) +
				", optionsMask=" + optionMask +
				", optionsMask2=" + optionsMask2 +
				", resetCheck=" + resetCheck +
				'}';
	}

	/**
	 * Override from parent
	 */

	@Override
	public void updateWithParameters(HashMap<String, String> parameters) {
		// The parent updates the shared fields first, including start, which then decides
		// isWashingCycle.
		super.updateWithParameters(parameters);
		try {
			if (start) {
				isWashingCycle = true;
			} else {
				isWashingCycle = false;
			}

			// Each key is applied only when present, so values the appliance omits keep their
			// current value; the dry setting is read from "Option" and extra dose from "rED".
			if (parameters.get("PrStr") != null) {
				mLocalizedProgramName = parameters.get("PrStr");
			}

			if (parameters.get("OptMsk1") != null)
				optionMask = Integer.parseInt(parameters.get("OptMsk1"));
			if (parameters.get("OptMsk2") != null)
				optionsMask2 = Integer.parseInt(parameters.get("OptMsk2"));
			if (parameters.get("RecipeId") != null)
				recipeId = parameters.get("RecipeId");
			if (parameters.get("Stm") != null)
				steam = Integer.parseInt(parameters.get("Stm"));
			if (parameters.get("Option") != null)
				setDry(Integer.parseInt(parameters.get("Option")));
			if (parameters.get("rED") != null)
				mExtraDose = Integer.parseInt(parameters.get("rED"));
			// Boolean.parseBoolean is true only for "true" in any case, so a value of "1" gives
			// false.
			if (parameters.get("StartCheckUp") != null)
				serverCheckupStartCommand = Boolean.parseBoolean(parameters.get("StartCheckUp"));

		} catch (Exception e) {
			// A non-numeric value stops processing at that key, and the keys after it are left
			// unapplied.
			e.printStackTrace();
		}
	}

	public void updateWithSerializedParameters(String s, CandyWasher appliance) {
		JSONObject json;
		try {
			isWashingCycle = true;
			json = new JSONObject(s);
			mLocalizedProgramName = json.getString(CandyWasherProgram.PARAM_PROG_NAME);
			optionMask = Integer.parseInt(json.getString(CandyWasherProgram.PARAM_OPTS));
			optionsMask2 = json.getInt(CandyWasherProgram.PARAM_OPTS2);
			steam = json.getInt(CandyWasherProgram.PARAM_PROG_STEAM);
			setDry(json.getInt(CandyWasherProgram.PARAM_PROG_DRY));
			position = json.getInt(CandyWasherProgram.PARAM_PROG_POSITION);
			selectorPosition = json.getInt(CandyWasherProgram.PARAM_PROG_SEL);
			this.appliance = appliance;
			// supportsDry comes from whether the stored dry value equals 1, not from the
			// appliance's capabilities.
			supportsDry = (json.getInt(CandyWasherProgram.PARAM_PROG_DRY) == 1);
			mExtraDose = json.getInt(CandyWasherProgram.PARAM_PROG_EXTRA_DOSE);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void updateWithSerializedParameters(WasherFavouriteProgram fav,
			CandyWasher appliance) {

		isWashingCycle = true;
		this.appliance = appliance;
		mLocalizedProgramName = fav.getName();
		// For downloadable favourites only the name and appliance are taken; the settings already
		// loaded are kept.
		if (!fav.getIs_download()) {
			optionMask = fav.getOption_mask();
			optionsMask2 = fav.getOption_mask2();
			steam = fav.getSteam();
			setDry(fav.getDry());
			temperature = fav.getTemperature();
			soilLevel = fav.getSoil();
			spinSpeed = fav.getSpins();
		}
	}

	/**
	 * Same values as getParameterString minus the leading Write=1; LinkedHashMap keeps them in
	 * insertion order.
	 */
	public Map<String, String> getParametersMap() {
		Map<String, String> parameters = new LinkedHashMap<String, String>();
		String mUnicodeProgramName = mProgram.name;

		String localizedProgramName = localizeProgramName(mUnicodeProgramName, mContext);

		// per convertire il nome secondo le specifiche
		localizedProgramName =
				StringsHelper.encodeForAppliance(localizedProgramName,
						CandyNetworkUtility.isLocalNetwork(mContext));

		// Start command.
		parameters.put(Param.START.getParamName(),
				String.valueOf(1));

		// Delay value.
		parameters.put(Param.DELAY.getParamName(),
				String.valueOf(delay));
		parameters.put(Param.PROGRAM_NUMBER.getParamName(),
				String.valueOf(selectorPosition));

		// Program Code.
		parameters.put(Param.PROGRAM_CODE.getParamName(),
				String.valueOf(mProgram.programCode));

		// Program Name
		parameters.put(Param.PROGRAM_NAME.getParamName(),
				String.valueOf(localizedProgramName));

		// Temperature.
		if (temperature != -1)
			parameters.put(Param.TEMPERATURE.getParamName(),
					String.valueOf(temperature));

		// Soil level.
		parameters.put(Param.SOIL_LEVEL.getParamName(),
				String.valueOf(soilParam()));

		// Spin level.
		if (speedParam() != 255)
			parameters.put(Param.SPIN_SPEED.getParamName(),
					String.valueOf(speedParam()));

		// Option mask.
		parameters.put(Param.OPTION_MASK_1.getParamName(),
				String.valueOf(optionMask));
		parameters.put(Param.OPTION_MASK_2.getParamName(),
				String.valueOf(optionsMask2));

		// Language.
		parameters.put(Param.LANG.getParamName(),
				String.valueOf(languageToUse()));

		// Steam.
		parameters.put(Param.STEAM.getParamName(),
				String.valueOf(steam));

		if (supportsDry) {
			parameters.put(Param.DRY.getParamName(),
					String.valueOf(dry));
		} else {
			parameters.put(Param.DRY.getParamName(),
					String.valueOf(0));
		}

		// Extra Dose
		parameters.put(Param.EXTRA_DOSE.getParamName(),
				String.valueOf(supportsAutoDose ? mExtraDose : 0));

		// recipe id
		parameters.put(Param.RECIPE_ID.getParamName(),
				String.valueOf(recipeIdParam()));

		// start checkup
		parameters.put(Param.START_CHECKUP.getParamName(),
				String.valueOf(checkUpParam()));

		// display test
		parameters.put(Param.DISPLAY_TEST.getParamName(),
				String.valueOf(1));

		return parameters;
	}

	/**
	 * Builds the serialized form of a command parameter with its value.
	 * 
	 * @param paramToBeAdded
	 *            The command parameter to serialize.
	 * @param paramValue
	 *            The value of the parameter that will be written as string.
	 * @return a string containing the serialized parameter.
	 */
	protected String addParam(CommandParam paramToBeAdded, Object paramValue) {
		// For example addParam(Param.DELAY, 30) gives "&DelVl=30".
		return "&" + paramToBeAdded.getParamName() + "=" + paramValue;
	}

	/**
	 * Converts the spin speed to the command speed parameter.
	 */
	public int speedParam() {
		// Converts to hundreds with integer division: 1400 gives 14 and 1450 also gives 14, while
		// 255 passes through unchanged and makes the callers leave SpdTgt out.
		return (spinSpeed != 255) ? spinSpeed / 100 : spinSpeed;
	}

	public int soilParam() {
		// 255 is sent as 0.
		return ((soilLevel != 255) ? soilLevel : 0);
	}

	/**
	 * Converts the check up flag to the command check up parameter.
	 */
	public int checkUpParam() {
		return check ? 1 : 0;
	}

	public String programNameParam() {
		String localizedProgramName  = localizeProgramName(mProgram.name, mContext);
		// Falls back to the literal "program" when localization yields an empty string.
		return (localizedProgramName.isEmpty() ? "program" : localizedProgramName);
	}

	public String recipeIdParam() {
		return (recipeId != null ? recipeId : "0");
	}

	public int languageToUse() {
		int lang;
		// Uses the washer's own language code when LanguageHelper supports it for the interface
		// type, otherwise the code for English; the else branch is taken when appliance is not a
		// CandyWasher.
		if (appliance != null && appliance instanceof CandyWasher) {
			CandyWasher w = (CandyWasher) appliance;
			lang =
					LanguageHelper.isLanguageSupported(w.lang,
							appliance.interfaceType) ?
							w.lang :
							LanguageHelper.languageToInt(Locale.ENGLISH.getLanguage() ,
									appliance.interfaceType);
		} else {
			lang =
					LanguageHelper.languageToInt(Locale.ENGLISH.getLanguage(),
							appliance.interfaceType);
		}
		return lang;
	}

	public int getProgramDuration() {
		if (mProgram != null) {
			return mProgram.defaultDuration;
		}
		// Without a program, the duration comes from the inherited defaultDuration().
		return defaultDuration();
	}

	public int getSteam() {
		return steam;
	}

	public void setSteam(int steam) {
		this.steam = steam;
	}

	public int getDry() {
		return dry;
	}

	public void setDry(int dry) {
		this.dry = dry;
	}

	public int getExtraDose() {
		return mExtraDose;
	}

	public void setExtraDose(int d) {
		mExtraDose = d;
	}

	public boolean isDownloadableProgram() {
		if (mProgram != null) {
			return mProgram.isDownloadableProgram();
		}
		return false;
	}

	public boolean isDelayFinish() {
		return mDelayFinish;
	}

	public void setDelayFinish(boolean delayFinish) {
		mDelayFinish = delayFinish;
	}

	public String getProgramType() {
		return this.mProgramType;
	}

	public String getJsonString() {
		Gson gson = new Gson();
		String jsonPhotoList = gson.toJson(this);
		return jsonPhotoList;
	}

	public CandyWasher.WasherStatusEnum getSuccessStatus() {
		// Any delay of zero or below counts as an immediate start.
		if (this.delay > 0) {
			return CandyWasher.WasherStatusEnum.delay;
		} else {
			return CandyWasher.WasherStatusEnum.running;
		}

	}

	/**
	 * Returns the duration, the zoomed one if zoom is set, otherwise the program's default.
	 */
	public int getZoomedDuration() {
		// Calls getProgram(), so when no program is set this can trigger the first-program
		// fallback and reset the settings.
		return isZoom() ? ZoomHelper.getZoomedTime(this.selectorPosition) : getProgram().defaultDuration;
	}

// --Inner Types---------------------------------------------------------------------------

	/**
	 * Possible commands parameters. The string value represents the param name in command.
	 */
	public enum Param implements CommandParam {
		/**
		 * Only some of these are written by this class; the others exist for commands built
		 * elsewhere.
		 */
		START("StSt"),
		DELAY("DelVl"),
		PROGRAM_NUMBER("PrNm"),
		PROGRAM_CODE("PrCode"),
		PROGRAM_NAME("PrStr"),
		TEMPERATURE("TmpTgt"),
		SOIL_LEVEL("SLevTgt"),
		SPIN_SPEED("SpdTgt"),
		OPTION_MASK_1("OptMsk1"),
		OPTION_MASK_2("OptMsk2"),
		LANG("Lang"),
		STEAM("Stm"),
		DRY("Dry"),
		RECIPE_ID("RecipeId"),
		START_CHECKUP("StartCheckUp"),
		DISPLAY_TEST("DispTestOn"),
		CHECKUP_STATE("CheckUpState"),
		EXTRA_DOSE("ED"),
		PAUSE("Pa"),
		/**
		 * GN and RESET_GN map to the same wire name, so either one produces identical output.
		 */
		GN("RestartGN"),
		DETERGENT_AUTODOSE("SetDet"),
		SOFTENER_AUTODOSE("SetSoft"),
		WATER_HARDNESS("SetHard"),
		PREDICTION("GetP"),
		COUNTERS("GetStat"),
		RESET_GN("RestartGN"),
		ENCRYPTED("encrypted");

		// Represents the name of the command parameter as expected by appliance.
		String paramName;

		/**
		 * Sets the corrent parameter name based on the string passed as input.
		 * 
		 * @param paramName
		 *            The name of the parameter as managed by appliance.
		 */
		Param(String paramName) {
			this.paramName = paramName;
		}

		/**
		 * It returns the name of the parameter as defined by appliance specs.
		 * 
		 * @return name of the parameter.
		 */
		@Override
		public String getParamName() {
			return paramName;
		}
	}

	/** Command Parameter interface. */
	public interface CommandParam {

		/**
		 * Gets the name of the command paramter.
		 * 
		 * @return The name of the command parameter as defined by appliance specs.
		 */
		public String getParamName();
	}
}
