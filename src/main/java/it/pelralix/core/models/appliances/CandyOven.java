/*
 * Models one network-connected oven: it turns status JSON from the appliance into public state
 * fields, sends commands and mirrors them back into that state, and looks up program definitions
 * from the inherited programs list. Status arrives through onStatusRequestSuccess or
 * applyFirstStatus. Both parse it with CandyOvenStatus.statusWithResponse, apply it in
 * updateWithStatus and then notify the registered listeners. Time units and command prefixes
 * depend on the interfaceType prefix and on fwVer compared against "004A". justFinishedCooking
 * comes from comparing active before and after each update, and enqueueCommand uses it to put a
 * stop command ahead of a start. Statistics, the last program, the last recipe and
 * cleaning-reminder timestamps are stored per uid through Persistence preferences.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.PositionComparator;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.common.CandyOvenFavourite;
import it.pelralix.core.models.common.CandyOvenFavouritesManager;
import it.pelralix.core.models.common.CandyOvenStep;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.oven.Constants;
import it.pelralix.core.oven.model.Statistics;
import it.pelralix.core.persistence.CandyOvenALaCarteAccess;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class CandyOven extends CandyAppliance implements CandyApplianceConnectionInterface{

	/**
	 * Temperatures are kept as the strings the appliance reports. targetTemperature is later
	 * compared with "0" and parsed as an int, and updateWithCommand stores it multiplied by 10
	 * when the command has no temperature step.
	 */
	public String currentTemperature = "40";
	public String targetTemperature = "40";
	/**
	 * Holds the stored step temperature that getStep matched for a stepped program. It is set to
	 * null when the set temperature is not a step, and again on a stop command.
	 */
	public String targetStep = "0";
	public boolean cooking;
	public boolean pause;
	/**
	 * Recomputed on every status as currentProgramIndex == 2. When true it forces activeUp to
	 * false.
	 */
	public boolean lightbulb;
	public boolean doorlocked;
	/**
	 * Activity worked out during one status or command update and copied into the inherited active
	 * field at the end. Cooking, pause or a positive delay set it true; the lightbulb program sets
	 * it false.
	 */
	public boolean activeUp;
	/**
	 * updateWithStatus stores remainingTime, delay and timeProg in seconds, multiplying by 60 when
	 * the matching ...InMinutes check says the appliance reports minutes. updateWithCommand copies
	 * the command's values unchanged.
	 */
	public int remainingTime;
	public int delay;
	public int timeProg;
	public int currentSelectorPosition;
	public int currentProgramIndex;
	public CandyOvenProgram currentProgram;
	/**
	 * True only for the status update in which active drops from true to false. Each later update
	 * clears it again.
	 */
	public boolean justFinishedCooking;
	/**
	 * Compared case-insensitively and lexically against "004A". The "0000" default sorts below
	 * that, so an el0 oven counts as older firmware until a status reports FWver.
	 */
	public String fwVer = "0000";
	public int recipeStep;
	public boolean meatProbe;
	public int meatProbeTempSet;
	public int meatProbeTempRead;
	public boolean isRotisseriePresent;
	public String recipeId;
    /**
     * These codes are written as strings into CandyMessage.code by getTemperatureReached and
     * getSequenceTemperatureReached.
     */
    public static final int OvenMessageTemperatureReached = 2;
    public static final int OvenMessageSequenceTemperatureReached_LOW = 409;
    public static final int OvenMessageSequenceTemperatureReached = 4;
    /**
     * Keeps the previous TempSetRaggiunta value so that updateWithStatus can spot a change between
     * two statuses.
     */
    private boolean cavityTemperatureReached;
    /**
     * Set when the reached flag changes while a sequence is enqueued; cancelSequence clears it.
     */
    private boolean shouldCheckForEnqueuedSequence;
    /**
     * Filled by startSequence or rebuilt from an "ALC_" recipe id in updateWithStatus. Cleared
     * when a status has no RecipeId. While it is non-null the plain temperature-reached message is
     * withheld.
     */
    public CandyOvenFavourite enqueuedSequence = null;
    public boolean isSeparatorPresent = false;
    /**
     * Set only when updateWithStatus remaps a booster selector/program pair. getWatt then puts it
     * in the 2163 band.
     */
    private boolean booster;
	protected String TAG_COMMAND_QUEUE = "oven-command-queue";
    /**
     * Set true when the status reports RecipeId "NULL", and false once an ALC sequence has been
     * built from the status.
     */
    private boolean loadSequenceFromStatus = true;

	/**
	 * status() picks one of these values by priority rather than mapping a single flag.
	 */
	public enum OvenStatus {
		idle,
		finished,
		cooking,
		paused,
		delay
	}

	/**
	 * settableType chooses one of these from the interfaceType prefix, and the canSet... checks
	 * derive from it.
	 */
	public enum OvenSettableType {
		OvenSettableTypeDuration,
		OvenSettableTypeDurationTemperature,
		OvenSettableTypeDurationTemperatureProgram
	}

	/**
	 * Sets productType to "oven"; the rest of construction happens in CandyAppliance.
	 */
	public CandyOven(Context context) {
		super(context);
        productType = "oven";
	}

	/**
	 * Flags are checked in priority order. A paused oven that also has a positive delay reports
	 * delay, and a finished transition outranks cooking.
	 */
	public OvenStatus status() {
		if (this.delay > 0) {
			return OvenStatus.delay;
		}
		if (this.pause) {
			return OvenStatus.paused;
		}
		if (this.justFinishedCooking) {
			return OvenStatus.finished;
		}
		if (this.cooking) {
			return OvenStatus.cooking;
		}
		return OvenStatus.idle;
	}

	@Override
	public String getType() {
		return "oven";
	}

	///////////////////////////////////////////////////////////////////////////
	// Handlers
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void onStatusRequestSuccess(JSONObject response) {
		
		// The Runnable gives the superclass handler a null response. It is handed to runIfDemo,
		// and when that returns true none of the parsing below happens.
		final Runnable r = new Runnable() {
	        public void run() {
	        	superProxy();
	        }
	    };
	    
	    if(CandyApplication.runIfDemo(r, ctx))
	    {
	    	return;
	    }
	    
		// Fields are updated and listeners notified before the superclass handler runs, so
		// listeners already see the new state by then.
		CandyApplianceStatus status = CandyOvenStatus.statusWithResponse(response);
		status.doLogStatus();
		updateWithStatus(status);
		this.notifyStatusListeners();
		super.onStatusRequestSuccess(response);
	}

    @Override
    protected void applyFirstStatus(JSONObject responseJson) {
		// Same parse-apply-notify path as onStatusRequestSuccess, but without the demo check and
		// without calling the superclass handler.
		CandyApplianceStatus status = CandyOvenStatus.statusWithResponse(responseJson);
		status.doLogStatus();
		updateWithStatus(status);
		notifyStatusListeners();
    }

    @Override
    public void notifyStatusListeners() {
        // Notifies each registered delegate with no arguments. Delegates read the public fields
        // themselves.
        for(CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates) {
            casui.onStatusUpdated();
        }
    }

    @Override
    protected String getReadStatusUrl() {
        // Only the encrypted query flag differs between the two URLs, and it follows the global
        // CandyApplication.USE_ENCRYPTION setting.
        if(CandyApplication.USE_ENCRYPTION) {
            return "http://" + this.getIpAddress() + "/http-read.json?encrypted=1";
        } else {
            return "http://" + this.getIpAddress() + "/http-read.json?encrypted=0";
        }
    }

    @Override
	protected void updateWithStatus(CandyApplianceStatus __status) {
		// Captured before anything changes, so the end of the method can detect a transition from
		// active to inactive.
		boolean wasActive = this.active;
		super.updateWithStatus(__status);

		CandyOvenStatus status = (CandyOvenStatus)__status;

		// A false StatoWiFi value makes the appliance readonly. If the key is absent, readonly
		// keeps its previous value.
		if (status.isNotNull("StatoWiFi")) {
			this.readonly = !CandyStringUtility.booleanValue(status.get("StatoWiFi"));
		}
		if (status.isNotNull("TempRead")) {
			this.currentTemperature = status.get("TempRead");
		}
		// Both spellings of the key are accepted. If both are present, RemainingTimeProg is parsed
		// second and wins. Example: 45 reported in minutes becomes 2700.
		if (status.isNotNull("RemainingTimeProgr")) {
			this.remainingTime = CandyStringUtility.intValue(status.get("RemainingTimeProgr"));
			if(this.statusDurationInMinutes()) {
                this.remainingTime = this.remainingTime*60;
			}
		}
		if (status.isNotNull("RemainingTimeProg")) {
			this.remainingTime = CandyStringUtility.intValue(status.get("RemainingTimeProg"));
			if(this.statusDurationInMinutes()) {
                this.remainingTime = this.remainingTime*60;
			}
		}
		// Example: TimeProgr 30 on an oven whose programmed duration is in minutes becomes 1800.
		if (status.isNotNull("TimeProgr")) {
			this.timeProg = CandyStringUtility.intValue(status.get("TimeProgr"));
			if(this.statusProgrammedDurationInMinutes()) {
                this.timeProg = this.timeProg*60;
			}
		}
		// StartStop sets cooking and the base value of activeUp. Later steps only force activeUp
		// true (pause, delay) or false (lightbulb).
		if (status.isNotNull("StartStop")) {
			this.cooking = CandyStringUtility.booleanValue(status.get("StartStop"));
			this.activeUp = this.cooking;
		}
		if (status.isNotNull("Pausa")) {
			this.pause = CandyStringUtility.booleanValue(status.get("Pausa"));
			if (this.pause) {
				this.activeUp = this.pause;
			}
		}
		if (status.isNotNull("FWver")) {
			this.fwVer = status.get("FWver");
		}

		// The "S" prefix is stripped before parsing, so "S4" gives selector 4. Program values are
		// handled the same way with "P", so "P19" gives 19.
		if (status.isNotNull("Selettore")) {
			String selettore = status.get("Selettore");
			if(selettore != null) {
				selettore = selettore.replace("S", "");
			}
			this.currentSelectorPosition = CandyStringUtility.intValue(selettore);
		}

		if (status.isNotNull("Program")) {
			String program = status.get("Program");
			if(program != null) {
				program = program.replace("P", "");
			}
			this.currentProgramIndex = CandyStringUtility.intValue(program);
		}

		// Booster modes are reported as program 24 on their own selector positions
		if(this.currentSelectorPosition == 14 && this.currentProgramIndex == 24) {
			// Example: selector 14 with program 24 is stored as selector 4 and program 19 with
			// booster set, and 15/24 becomes 6/22.
			this.currentSelectorPosition = 4;
			this.currentProgramIndex = 19;
			this.booster = true;
		} else {
			if(this.currentSelectorPosition == 15 && this.currentProgramIndex == 24) {
				this.currentSelectorPosition = 6;
				this.currentProgramIndex = 22;
				this.booster = true;
			} else {
				this.booster = false;
			}
		}
		// Selector 6 with program 68 is folded into the same 6/22 pair, but without the booster
		// flag.
		if(this.currentSelectorPosition == 6 && this.currentProgramIndex == 68) {
			this.currentSelectorPosition = 6;
			this.currentProgramIndex = 22;
			this.booster = false;
		}

		// The raw value can be a String or an Integer. A string is first matched against stepped
		// programs at the current selector, which is why this runs after the selector remapping. A
		// match sets only targetStep; otherwise targetTemperature takes the value and targetStep
		// is cleared. An Integer sets targetTemperature and leaves targetStep untouched. Any
		// exception is printed and ignored.
		if (status.isNotNull("TempSet")) {
			try{
				Object x = status.statusData.get("TempSet");

				if (x instanceof String) {
					String temperature = status.get("TempSet");
					if (this.hasSteps(temperature)) {
						this.targetStep = this.getStep(temperature);
					} else {
						this.targetTemperature = temperature;
						this.targetStep = null;
					}
				} else if(x instanceof Integer) {
					this.targetTemperature = "" + (Integer)x;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		this.lightbulb = this.currentProgramIndex == 2;
		if (this.lightbulb) {
			this.activeUp = false;
		}

		// When DelayStart is absent, delay keeps its previous value. Any positive delay marks the
		// oven active even when it is not cooking.
		if (status.isNotNull("DelayStart")) {
			this.delay = CandyStringUtility.intValue(status.get("DelayStart"));
			if(this.statusDelayInMinutes()) {
                this.delay = this.delay*60;
			}
		}
		if (this.delay > 0) {
			this.activeUp = true;
		}



		// Only a value of 1 means the probe is present, and a missing key resets it to false. The
		// probe set and read temperatures keep their old values when absent.
		if (status.isNotNull("MeatProbe")) {
			this.meatProbe = (CandyStringUtility.intValue(status.get("MeatProbe")) == 1);
		} else {
			this.meatProbe = false;
		}

		if (status.isNotNull("MeatProbeTempSet")) {
			this.meatProbeTempSet = CandyStringUtility.intValue(status.get("MeatProbeTempSet"));
		}
		if (status.isNotNull("MeatProbeTempRead")) {
			this.meatProbeTempRead = CandyStringUtility.intValue(status.get("MeatProbeTempRead"));
		}

		// "NULL" becomes "0" and allows loading from status again, but keeps any enqueued
		// sequence. A missing key also sets "0" and drops the enqueued sequence.
		if (status.isNotNull("RecipeId")) {
			String recipeId = status.get("RecipeId");
			if(recipeId.equals("NULL")) {
				this.recipeId = "0";
                this.loadSequenceFromStatus = true;
			} else {
				this.recipeId = recipeId;
			}
		} else {
            this.recipeId = "0";
            this.enqueuedSequence = null;
        }


        // Runs for a non-zero recipe id that differs from the enqueued sequence's first step. For
        // an "ALC_" id the steps are loaded using the text after the prefix, e.g. "ALC_12" loads
        // "12". sameALCRecipe stops this from rebuilding the sequence on every poll.
        if(this.recipeId != null && !this.recipeId.equalsIgnoreCase("0") && !sameALCRecipe(this.recipeId)) {

            if(this.recipeId.startsWith("ALC_")) {
                ArrayList<String[]> recipeArrayList = CandyOvenALaCarteAccess.getALCSequenceWithId(this.recipeId.substring(4), ctx);

                this.enqueuedSequence = this.getSequence(recipeArrayList, "");
                this.loadSequenceFromStatus = false;
            }
        }

		// A missing RecipeStep resets the step to 0 rather than keeping the old one.
		if (status.isNotNull("RecipeStep")) {
			this.recipeStep = CandyStringUtility.intValue(status.get("RecipeStep"));
		} else {
			this.recipeStep = 0;
		}

		if (status.isNotNull("TempSetRaggiunta")) {
			String reached = status.get("TempSetRaggiunta");
			boolean wasTemperatureReached = this.cavityTemperatureReached;
			this.cavityTemperatureReached = CandyStringUtility.booleanValue(reached);

			// The sequence message is added when the reached flag flips in either direction while
			// a sequence is enqueued. Otherwise it is removed.
			if (wasTemperatureReached != this.cavityTemperatureReached && this.enqueuedSequence != null) {
				this.shouldCheckForEnqueuedSequence  = true;
                this.addMessageIfNew(this.getSequenceTemperatureReached());
			} else {
				this.removeMessageIfExists(getSequenceTemperatureReached());
			}

			// Example: probe present with set 70 and read 72 counts as reached even when the
			// cavity flag is false.
			boolean meatProbeTempReached = this.meatProbe && this.meatProbeTempRead >= this.meatProbeTempSet;

			// The plain message needs the cavity reached with a target other than "0", or the
			// probe reached, and no enqueued sequence. Otherwise it is removed.
			if (((this.cavityTemperatureReached && !this.targetTemperature.equals("0")) || meatProbeTempReached) && this.enqueuedSequence == null) {
                this.addMessageIfNew(getTemperatureReached());
			} else {
				this.removeMessageIfExists(getTemperatureReached());
			}
		}

		// A numeric code like "12" is used as is. Otherwise the first character is dropped, so
		// "E12" gives 12. Code 0 clears all error warnings, and a value still non-numeric after
		// the drop is ignored.
		if (status.isNotNull("CodiceErrore")) {

			String str = status.get("CodiceErrore");
			int errorCode = 0;

			if(CandyStringUtility.isInt(str)) {
				errorCode = CandyStringUtility.intValue(str);
				CandyWarning warning = this.getWarningForErrorCode(errorCode, this.getType(),"ALL");
				if (errorCode > 0) {
					this.setError(warning);
				} else {
					this.removeAllErrorWarnings();
				}
			} else {
				String str2 = str.substring(1);
				if(CandyStringUtility.isInt(str2)) {
					errorCode = CandyStringUtility.intValue(str2);
					CandyWarning warning = this.getWarningForErrorCode(errorCode, this.getType(),"ALL");
					if (errorCode > 0) {
						this.setError(warning);
					} else {
						this.removeAllErrorWarnings();
					}
				}
			}
	    }
		// Only a value of 1 means locked, and a missing key counts as unlocked.
		if (status.isNotNull("DoorLock")) {
			this.doorlocked = CandyStringUtility.intValue(status.get("DoorLock")) == 1;
		} else {
			this.doorlocked = false;
		}

		// Recomputed on every update. It becomes true when activeUp is now false but active was
		// true before this status, and activeUp then replaces active.
		this.justFinishedCooking = false;
		if (!this.activeUp && wasActive) {
			this.justFinishedCooking = true; //was activeUp, now brought to sleep => finished
		}
		this.active = this.activeUp;
	}

    /**
     * Built fresh on each call with code "4". It uses the same text resource as the plain message
     * but also sets displayHeatReached.
     */
    private CandyMessage getSequenceTemperatureReached() {
        CandyMessage m = new CandyMessage();
        m.code = OvenMessageSequenceTemperatureReached + "";
        m.text = ctx.getString(R.string.OV_TEMP_REACHED);
        m.displayHeatReached = true;
        return m;
    }

    /**
     * Compares the recipe id without its first four characters, case-insensitively, to the first
     * step's alcSequenceId. It returns false when no sequence is enqueued or the sequence has no
     * steps.
     */
    private boolean sameALCRecipe(String recipeId) {
        if(enqueuedSequence == null) { return false; }
        if(this.enqueuedSequence.size() == 0) { return false; }

        CandyOvenStep firstStep = this.enqueuedSequence.get(0);
        String id = recipeId.substring(4);
        if(firstStep != null && id.equalsIgnoreCase(firstStep.alcSequenceId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scans the sorted representative programs, where getSortedProgram has attached
     * temperatureSteps to positions with more than one program. It looks for a step with this
     * selector and temperature. For a "bitron" interface, "0" is appended to the stored
     * temperature before comparing, so stored "18" matches "180". A failure while sorting returns
     * false.
     */
    protected boolean hasSteps(String temp, int selector){
		ArrayList<CandyOvenProgram> p = null;
		try {
			p = this.getSortedProgram();
		} catch (Exception e)  {
			e.printStackTrace();
			return false;
		}

		for (CandyOvenProgram cop : p) {
			if (cop.temperatureSteps != null && cop.temperatureSteps.size() > 0) {
				for (HashMap<String, String> hashMap : cop.temperatureSteps) {
					String sel = hashMap.get("selectorPosition");
					String temperature = hashMap.get("temperature");

                    if(this.interfaceType != null && this.interfaceType.equalsIgnoreCase("bitron")) {
                        temperature = temperature + "0";
                    }

					if (sel != null && sel.equals("" + selector)) {
						if (temperature != null && temperature.equals(temp)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	protected boolean hasSteps(String temp){
		return this.hasSteps(temp, this.currentSelectorPosition);
	}

	/**
	 * Same scan as hasSteps, but returns the stored temperature without the "bitron" suffix:
	 * status "180" returns "18". Returns "" when nothing matches. Unlike hasSteps, it does not
	 * catch exceptions from getSortedProgram.
	 */
	protected String getStep(String temp, int selector){
		ArrayList<CandyOvenProgram> p = this.getSortedProgram();
		for (CandyOvenProgram cop : p) {
			if (cop.temperatureSteps != null && cop.temperatureSteps.size() > 0) {
				for (HashMap<String, String> hashMap : cop.temperatureSteps) {
					String sel = hashMap.get("selectorPosition");
					String temperature = hashMap.get("temperature");

                    if(this.interfaceType != null && this.interfaceType.equalsIgnoreCase("bitron")) {
                        temperature = temperature + "0";
                    }

					if (sel != null && sel.equals("" + selector)) {
						if (temperature != null && temperature.equals(temp)) {
							temperature = hashMap.get("temperature");
							if (temperature == null) {
								temperature = "";
							}
							return temperature;
						}
					}
				}
			}
		}

		return "";
	}

	protected String getStep(String temp){
		return this.getStep(temp, this.currentSelectorPosition);
	}

	private CandyMessage getTemperatureReached() {
		CandyMessage m = new CandyMessage();
		m.code = OvenMessageTemperatureReached+"";
		m.text = ctx.getString(R.string.OV_TEMP_REACHED);
		return m;
	}

	///////////////////////////////////////////////////////////////////////////
	// Commands
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void enqueueCommand(CandyCommand comm) {
		// Binds the command to this appliance and clears skipNextCommandIfFails before deciding
		// how to queue it. A start records its duration as timeProg. If the oven just finished
		// cooking, the start is pushed, then a stop, with needToWakeup and skipNextCommandIfFails
		// set. The queue is then processed immediately.
		comm.appliance = this;
		this.skipNextCommandIfFails = false;

		if (comm.start) {
			this.timeProg = ((CandyOvenCommand)comm).duration;

			if (this.justFinishedCooking) {//remember this is faked *activeUp* var
				this.skipNextCommandIfFails = true;
				this.needToWakeup = true;
				CandyOvenCommand off = CandyOvenCommand.stop();
				off.appliance = this;
				this.pendingCommands.push(comm);
				this.pendingCommands.push(off);
			} else {
				this.pendingCommands.push(comm);
			}
		} else {
			this.pendingCommands.push(comm);
		}

		this.elaborateCommandsInQueue();
	}

	public CandyOvenProgram currentProgram() {

		// A separator present means only upper-cavity programs count as fallbacks. Passing
		// getFirstIfNull true, the result is also cached in the currentProgram field.
		Constants.CavityType cavityType = this.isSeparatorPresent ? Constants.CavityType.UPPER : Constants.CavityType.TOTAL;

		this.currentProgram = this.currentProgram(this.currentProgramIndex,this.targetTemperature, true, cavityType);
		return this.currentProgram;
	}

	protected CandyOvenProgram currentProgram(int programIndex, Constants.CavityType cavityType) {
		return currentProgram(programIndex, this.targetTemperature, cavityType);
	}

	protected CandyOvenProgram currentProgram(int programIndex, String temperatute, Constants.CavityType cavityType) {
		return currentProgram(programIndex, temperatute, false, cavityType);
	}

	/**
	 * Program 24 is resolved by temperature: the first fixed-temperature candidate whose
	 * defaultTemperature times 10 equals the target wins, e.g. default "200" matches target
	 * "2000". Otherwise it takes the first program with that number in list order. Failing that,
	 * the first program compatible with the cavity, and last firstProgram().
	 */
	protected CandyOvenProgram currentProgram(int programIndex, String temperatute, boolean getFirstIfNull, Constants.CavityType cavityType) {
		CandyOvenProgram currentProgram = null;

		HashMap<String, ArrayList<CandyOvenProgram>> dico = this.programsIndexedByNumber();

		if (programIndex == 24) {
			ArrayList<CandyOvenProgram> p = dico.get("" + 24);


			for(CandyOvenProgram cop : p) {
				if (!cop.hasVariableTemperature()) {
					int defaultTemperature = CandyStringUtility.intValue(cop.defaultTemperature)*10;
					int targetTemperature = CandyStringUtility.intValue(temperatute);
					if (targetTemperature == defaultTemperature) {
						return cop;
					}
				}
			}
		}

		ArrayList<CandyOvenProgram> p = dico.get("" + programIndex);
		if (p != null) {
			currentProgram = p.get(0);
		}
		else {
			if ((getFirstIfNull == true) && (this.programs != null && this.programs.size() > 0)) {
				currentProgram = getFirstProgramForCavity(cavityType);
			}
		}

		if (currentProgram == null) {
			currentProgram = getFirstProgramForCavity(cavityType);
		}

		if (currentProgram == null) {
			currentProgram = this.firstProgram();
		}

		return currentProgram;
	}

	/**
	 * Walks programs in raw list order, not sorted order, and returns the first one
	 * isCompatibleProgram accepts, or null when none qualify.
	 */
	protected CandyOvenProgram getFirstProgramForCavity(Constants.CavityType cavityType) {
        if (this.programs != null && this.programs.size() > 0) {
            for (CandyProgram p : this.programs) {
                CandyOvenProgram cop = (CandyOvenProgram)p;

                if(isCompatibleProgram(cop, cavityType) == false) {
                    continue;
                } else {
                    return (CandyOvenProgram)p;
                }
            }
        }

		return null;
	}

	public CandyOvenProgram currentProgramWithSelectorAndProg(int selector, int programNumber) {
		CandyOvenProgram currentProgram = null;

		this.programsIndexedByNumber();

		return currentProgram;
	}

	///////////////////////////////////////////////////////////////////////////
	// OvenProgram
	///////////////////////////////////////////////////////////////////////////

	public CandyOvenProgram programWithSelectorPosition(int position) {
		// First match in list order on selectorPosition. The two lookups after it match on
		// position and programNumber instead.
		for (CandyProgram p : this.programs) {
			if (p.selectorPosition == position) {
				return (CandyOvenProgram)p;
			}
		}
		return null;
	}

	public CandyOvenProgram programWithPosition(int position) {
		for (CandyProgram p : this.programs) {
			if (p.position == position) {
				return (CandyOvenProgram)p;
			}
		}
		return null;
	}

	public CandyOvenProgram programWithProgramNumber(int programNumber) {
		for (CandyProgram p : this.programs) {
			if(p instanceof CandyProgram) {
				CandyOvenProgram caop = (CandyOvenProgram)p;
				if(caop.programNumber == programNumber) {
					return caop;
				}
			}			
		}
		return null;
	}

	public Boolean isEl0() {
		return (this.interfaceType.toLowerCase().startsWith("el0")) ? true : false;
	}

	/**
	 * By default it matches programNumber. el0 ovens with firmware "004A" or later, and tad, preco
	 * and tft ovens, match selectorPosition instead. With no match, get() throws and the catch
	 * turns that into null.
	 */
	public CandyOvenProgram statisticsProgram(int position){
		Predicate<? super CandyOvenProgram> predicate = (Predicate<CandyOvenProgram>) prg -> (prg.programNumber == position);

		if(interfaceType.toLowerCase().startsWith("el0")){
			if (fwVer != null && fwVer.compareToIgnoreCase("004A") >= 0 ) {
				predicate = (Predicate<CandyOvenProgram>) prg -> (prg.selectorPosition == position);
			}
		}
		
		if(interfaceType.toLowerCase().startsWith("tad")){
			 predicate = (Predicate<CandyOvenProgram>) prg -> (prg.selectorPosition == position);
		}
		
		if(interfaceType.toLowerCase().startsWith("preco")){
			 predicate = (Predicate<CandyOvenProgram>) prg -> (prg.selectorPosition == position);
		}
		
		if(interfaceType.toLowerCase().startsWith("tft")){
			 predicate = (Predicate<CandyOvenProgram>) prg -> (prg.selectorPosition == position);
		}

		try {
			CandyOvenProgram a[] = new CandyOvenProgram[programs.size()];
			programs.toArray(a);

			return (CandyOvenProgram) Arrays.asList(a).stream()
					.filter(predicate)
					.findFirst()
					.get();
		} catch (Exception e) { }

		return null;
	}

	/**
	 * Case-insensitive substring match, so "OV_PROG_FISH" also finds any longer name that contains
	 * it. A null name returns null.
	 */
	public CandyOvenProgram programContainsName(String name) {
		if (name == null) {
			return null;
		}

		for (CandyProgram p : this.programs) {
			if (p.name != null && p.name.toLowerCase().contains(name.toLowerCase())) {
				return (CandyOvenProgram)p;
			}
		}
		return null;
	}	
	

	/**
	 * Case-insensitive whole-name match against every program, including ones getSortedProgram
	 * would fold into a representative.
	 */
	public CandyOvenProgram programWithName(String name) {
		for (CandyProgram p : this.programs) {
			if (p.name.equalsIgnoreCase(name)) {
				return (CandyOvenProgram)p;
			}
		}
		return null;
	}

	/**
	 * Groups by programNumber as a string key, keeping list order inside each group. That is why
	 * currentProgram takes element 0 as the first such program.
	 */
	public HashMap<String, ArrayList<CandyOvenProgram>> programsIndexedByNumber()
	{
		HashMap<String, ArrayList<CandyOvenProgram>> dico = new HashMap<String, ArrayList<CandyOvenProgram>>();
		String temp="";

		for (CandyProgram p : this.programs) {
			CandyOvenProgram prg = (CandyOvenProgram) p;
			temp = ""+prg.programNumber;

			if (dico.containsKey(temp))
			{
				dico.get(temp).add(prg);
			}
			else
			{
				ArrayList<CandyOvenProgram> l = new ArrayList<CandyOvenProgram>();
				l.add(prg);
				dico.put(temp, l);
			}
		}
		return dico;
	}

	/**
	 * Groups programs by position and sorts each group by defaultTemperature as strings, so "180"
	 * sorts before "90". The first program of a group stands for it. If the group has several
	 * members, the representative gets temperatureSteps listing each member's selector and default
	 * temperature, written into the shared program object. The representatives are then ordered by
	 * PositionComparator, and null programs yield an empty list.
	 */
	public ArrayList<CandyOvenProgram> getSortedProgram() {
		ArrayList<CandyOvenProgram> returnValue = new ArrayList<CandyOvenProgram>();

		HashMap<String, ArrayList<CandyOvenProgram>> dico = new HashMap<String, ArrayList<CandyOvenProgram>>();

		if (this.programs != null) {
			for (CandyProgram p : this.programs) {
				String position = "" + p.position;
				if (dico.containsKey(position)) {
					dico.get(position).add((CandyOvenProgram)p);
				} else {
					ArrayList<CandyOvenProgram> l = new ArrayList<CandyOvenProgram>();
					l.add((CandyOvenProgram)p);
					dico.put(position, l);
				}
			}
		}

		for (String key : dico.keySet()) {
			ArrayList<CandyOvenProgram> programs = dico.get(key);
			Collections.sort(programs, new DefaultTemperatureComparator());

			CandyOvenProgram finalProgram = null;
			finalProgram = programs.get(0);

			if (programs.size() > 1) {
				ArrayList<HashMap<String, String>> steps = new ArrayList<HashMap<String, String>>();
				for (CandyProgram p : programs) {
					CandyOvenProgram cop = (CandyOvenProgram)p;
					HashMap<String, String> map = new HashMap<String, String>(2);
					map.put("selectorPosition", "" + cop.selectorPosition);
					map.put("temperature", cop.defaultTemperature);
					steps.add(map);
				}
				finalProgram.temperatureSteps = steps;
			}
			returnValue.add(finalProgram);
		}

		Collections.sort(returnValue, new PositionComparator());

		return returnValue;
	}

    /**
     * Keeps only the representatives that isCompatibleProgram accepts for the given cavity, in
     * sorted order.
     */
    public ArrayList<CandyOvenProgram> getSortedProgram(Constants.CavityType cavityType) {

        ArrayList<CandyOvenProgram> originalProgramsList = getSortedProgram();
        ArrayList<CandyOvenProgram> returnProgramsList = new ArrayList<CandyOvenProgram>();

        if(originalProgramsList == null || originalProgramsList.isEmpty())
            return returnProgramsList;

        for (CandyOvenProgram currentCandyOvenProgram : originalProgramsList) {
            if(isCompatibleProgram(currentCandyOvenProgram,cavityType))
                returnProgramsList.add(currentCandyOvenProgram);
        }

        return  returnProgramsList;

    }

	/**
	 * Same grouping and step building as getSortedProgram, but the step values are new String
	 * copies and programs is not checked for null.
	 */
	public ArrayList<CandyOvenProgram> getSortedProgram2() {
		ArrayList<CandyOvenProgram> returnValue = new ArrayList<CandyOvenProgram>();

		HashMap<String, ArrayList<CandyOvenProgram>> dico = new HashMap<String, ArrayList<CandyOvenProgram>>();

		for (CandyProgram p : this.programs) {
			String position = "" + p.position;
			if (dico.containsKey(position)) {
				dico.get(position).add((CandyOvenProgram)p);
			} else {
				ArrayList<CandyOvenProgram> l = new ArrayList<CandyOvenProgram>();
				l.add((CandyOvenProgram)p);
				dico.put(position, l);
			}
		}

		for (String key : dico.keySet()) {
			ArrayList<CandyOvenProgram> programs = dico.get(key);
			Collections.sort(programs, new DefaultTemperatureComparator());

			CandyOvenProgram finalProgram = null;
			finalProgram = programs.get(0);

            if (programs.size() > 1) {
				ArrayList<HashMap<String, String>> steps = new ArrayList<HashMap<String, String>>();
				for (CandyProgram p : programs) {
					CandyOvenProgram cop = (CandyOvenProgram)p;
					HashMap<String, String> map = new HashMap<String, String>(2);
					map.put("selectorPosition", new String("" + cop.selectorPosition));
					map.put("temperature", new String(cop.defaultTemperature));
                    steps.add(map);
				}

				finalProgram.temperatureSteps = steps;
			}

			returnValue.add(finalProgram);
		}

		Collections.sort(returnValue, new PositionComparator());

		return returnValue;
	}

	static final public String getCamImageName(String mac) {
		// Colons are removed and letters uppercased, so "aa:bb:cc" gives "jff-AABBCC.jpg".
		String name = String.format("jff-%s.jpg", mac.replaceAll(":", "").toUpperCase());
		return name;
	}

	public boolean isJFF() {
		return (interfaceType != null && interfaceType.contains("jff"));
	}

	/**
	 * Returns "0" when no program has this name.
	 */
	public String getSelectorForProgram(String programKey) {
		CandyOvenProgram p = programWithName(programKey);
		
		if (p != null) {
			return "" + p.selectorPosition;
		}
		
		return "0";		
	}
	
	/**
	 * Case-sensitive name match, and it searches only the per-position representatives from
	 * getSortedProgram.
	 */
	public CandyOvenProgram programWithKey(String key) {
		ArrayList<CandyOvenProgram> sortedPrograms = this.getSortedProgram();
		for (int i=0;i<sortedPrograms.size();i++) {
			CandyOvenProgram cop = sortedPrograms.get(i);
			if (cop.name.equals(key)) { //should be similiar to name
				return cop;
			}
		}
		return null;
	}

    /**
     * Each row holds the program key, time, temperature and ALC id at indexes 0 to 3. The
     * sequence's recipeId is "ALC_" plus the first row's id. OV_PROG_GRILL_FAN falls back to
     * OV_PROG_COOK_LIGHT when missing. A step keeps its key even when no program is found, and
     * carries its row index.
     */
    public CandyOvenFavourite getSequence(ArrayList<String[]> steps, String name) {
        CandyOvenFavourite sequence = new CandyOvenFavourite();
        sequence.setName(name);

        if(steps != null && steps.size() > 0) {
            sequence.recipeId = "ALC_" + steps.get(0)[3];
        }

        for (int i = 0; i < steps.size(); i++) {
			String[] stringArray = steps.get(i);

			String keyprog = stringArray[0];
			CandyOvenProgram prog = this.programWithKey(keyprog);
			if (prog == null) {
				if (keyprog.equals("OV_PROG_GRILL_FAN")) { //special only for sequences
					prog = this.programWithKey("OV_PROG_COOK_LIGHT");
				}
			}
			String temperature = stringArray[2];
			String time = stringArray[1];
			CandyOvenStep step = new CandyOvenStep(keyprog, prog, temperature, time, i);
			step.alcSequenceId = stringArray[3];
			sequence.add(step);
		}

		return sequence;
    }

	/**
	 * A missing or unmatched program returns null, except that OV_PROG_PIZZA falls back to
	 * OV_PROG_CONVECTION_FAN.
	 */
	public CandyOvenProgram getProgramWithNameOrEquivalent(CandyOvenProgram p) {
		String name = "";
		CandyOvenProgram program = null;

		if (p != null) {
			name = p.name;
			program = this.programWithName(name);
		}

		if (program == null && name.equalsIgnoreCase("OV_PROG_PIZZA")) {
			program = this.programWithName("OV_PROG_CONVECTION_FAN");
		}

		return program;
	}
	
	static final public String pseudoNetworkLegacy() {
		return "CANDYOVEN-****";
	}
	
	static final public String pseudoNetwork() {
		return "WIFIOVEN-****";
	}

	static final public String rootNetworkLegacy() {
		return "CANDYOVEN";
	}

	static final public String rootNetwork() {
		return "WIFIOVEN";
	}

	///////////////////////////////////////////////////////////////////////////
	// Command
	///////////////////////////////////////////////////////////////////////////

	public void updateWithCommand(CandyCommand command) {
		// A statistics command leaves the state alone. A start copies program, selector, program
		// number and duration. A temperature step sets targetStep and keeps the temperature as
		// given; otherwise the temperature is multiplied by 10, so "18" becomes "180". A
		// temperature that is null or fails to parse becomes "160".
		CandyOvenCommand castedCmd = (CandyOvenCommand)command;
		if (castedCmd.statistics) {
			return; //we are not executing a real command
		}

		if (command.start) {
			this.activeUp = true;
			this.cooking = true;

			this.currentProgram = (CandyOvenProgram)command.program;

			this.currentSelectorPosition = command.selectorPosition;
			this.currentProgramIndex = castedCmd.progNumber;
			this.remainingTime = castedCmd.duration;
			this.timeProg = this.remainingTime;

			this.targetTemperature = castedCmd.temperature;
			if(castedCmd.temperatureStep != null) {
				this.targetStep = castedCmd.temperatureStep;
			} else {
				this.targetTemperature = "" + (CandyStringUtility.intValue(this.targetTemperature)*10);
			}

            try {
                if (this.targetTemperature != null) {
                    this.targetTemperature = "" + Integer.parseInt(this.targetTemperature);
                } else {
                    this.targetTemperature = "160";
                }
            } catch (Exception e) {
                this.targetTemperature = "160";
            }

			// Both a null recipeId and the literal text "null" store "0".
			if(castedCmd.recipeId != null && !castedCmd.recipeId.equalsIgnoreCase("null")) {
				this.recipeId = castedCmd.recipeId;
			} else {
				this.recipeId = "0";
			}
			this.recipeStep = castedCmd.recipeStep;

			if (castedCmd.delay > 0) {
				this.delay = command.delay;
			} else {
				this.delay = 0;
			}
		} else {
			this.activeUp = false;
            this.cooking = false;

            this.targetStep = null;
			this.delay = 0;
			this.remainingTime = 0;
		}

		this.active = this.activeUp;
	}

	/**
	 * Converts seconds back to minutes when status durations are in minutes, then checks for
	 * 65535. For example, 65535 * 60 seconds gives true.
	 */
	public boolean durationNotSet() {
		int dur = this.remainingTime;
		if (this.statusDurationInMinutes() && dur > 0) {
			dur = dur/60;
		}

		return dur == 65535;
	}

	///////////////////////////////////////////////////////////////////////////
	// StatusParsing
	///////////////////////////////////////////////////////////////////////////
	@Override
	public CandyApplianceStatus applianceStatusWithJSON(JSONObject json) {
		return CandyOvenStatus.statusWithResponse(json);
	}

	@Override
	protected String getStatusKey() {
		return CandyOvenStatus.getStatusKey();
	}

	/**
	 * Plain String order on defaultTemperature, so two-digit values sort after three-digit values
	 * starting with a lower digit.
	 */
	public class DefaultTemperatureComparator implements Comparator<CandyOvenProgram> {

		@Override
		public int compare(CandyOvenProgram a, CandyOvenProgram b) {
			return a.defaultTemperature.compareTo(b.defaultTemperature);
		}
	}

	/**
	 * Renders delay seconds as m:ss with the seconds padded and the minutes not: 125 gives "2:05"
	 * and 3725 gives "62:05".
	 */
	public String formattedDelay() {
		int delayTmp = this.delay;

		int minutes = delayTmp/60;
		int seconds = delayTmp - minutes*60;

		String secString = "" + seconds%60;
		if (seconds < 10) secString = "0" + secString;


		String t = "" + delayTmp/60;
		String f = "" + delayTmp%60;
		if ((delayTmp%60) < 10) f = "0" + f;

		return minutes + ":" + secString;
	}

	///////////////////////////////////////////////////////////////////////////
	// Dev
	///////////////////////////////////////////////////////////////////////////

	private void superProxy() {
		super.onStatusRequestSuccess(null);
	}

	@Override
	public void onCommandSendFailure(Throwable error,JSONObject responseJson, CandyCommand command) {
		// If the response contains the expired-recipe text and the oven is not a new model,
		// updates are resumed after a delay instead of taking the superclass failure path.
		if (responseJson != null && isExpiredRecipe(responseJson) && !isNewOven(this.interfaceType)) {
			reactivateUpdatesAfterDelay();
		} else {
			super.onCommandSendFailure(error, responseJson, command);
		}
	}
	@Override
	public void onCommandSendSuccessful(JSONObject responseJson,CandyCommand command) {
		// The superclass handler runs first. Non-statistics commands are always mirrored into
		// state. A statistics command is passed on only when the response has a non-null value
		// under its statisticsResponseKey.
		super.onCommandSendSuccessful(responseJson,command);

		if (command == null) {
			return;
		}

		if (
				(command.statistics && responseJson != null && command.statisticsResponseKey() != null && !responseJson.isNull(command.statisticsResponseKey())) ||
						(!command.statistics)
		) {
			this.updateWithCommand(command);
		}
	}

	private boolean isExpiredRecipe(JSONObject responseJson) {
		// Searches the whole serialized JSON text, so the marker counts wherever it appears.
		return (responseJson.toString().indexOf("EXPIRED RECIPE") > -1);
	}

	@Override
	public int getEnergyLevel() {
		// Returns 0 unless the last status was "appliance.status.found" and the oven is active.
		// Watts then map to 25 up to 1050, 50 from 2020 to 2163, and 75 from 2200; anything else
		// gets 25. For example, position 4 gives 2200, which maps to 75.
		if(previousApplianceStatus.equals("appliance.status.found") == false) { return 0; }
		if(this.active == false) { return 0; }

		int watt = this.getWatt();

		if(watt <= 1050){
			return 25;
		}
		if(watt >= 2020 &&  watt <= 2163){
			return 50;
		}
		if(watt >= 2200){
			return 75;
		}

		return 25;
	}

	private int getWatt() {
		// Uses the inherited getCurrentPosition for the selector. The booster flag is only reached
		// when that position is not -1, 5 or 6.
		int pos = this.getCurrentPosition(currentSelectorPosition);

		if (pos == -1)
		{
			return 1050;
		} else if (pos == 5 || pos == 6) {
			return 2020;
		} else if (pos == 2 || pos == 3 || pos == 7 || pos == 8 || this.booster) {
			return 2163;
		} else if(pos == 1) {
			return 1050;
		} else if(pos == 4) {
			return 2200;
		} else if(pos == 9) {
			return 2163;
		}

		return 1050;
	}

	/**
	 * Returns null only when recipeId is null. An "ALC_" id is localized through the recipe found
	 * by the text after the prefix; any other id, "0" included, is looked up as a favourite name.
	 */
	public String currentSequenceLocalizationKey() {
		if(this.recipeId != null) {
			
			String outherId = null;
			if(this.isCurrentSequenceIsALC()) {
                outherId = CandyOvenALaCarteAccess.localizeRecipe(CandyOvenALaCarteAccess.getRecipeWithId(this.recipeId.substring(4),ctx), ctx);
            } else {
                outherId = CandyOvenFavouritesManager.favName(this.recipeId,ctx);
            }
			return outherId;
		} else {
            return null;
        }
	}

    private boolean isCurrentSequenceIsALC() {
        return (this.recipeId != null && this.recipeId.startsWith("ALC_"));
    }

    public void startSequence(CandyOvenFavourite sequence) {
		// Only stores the sequence. updateWithStatus later uses it for messages and may replace or
		// clear it.
		this.enqueuedSequence = sequence;
	}

	public void cancelSequence() {
        shouldCheckForEnqueuedSequence = false;
        enqueuedSequence = null;
    }

	/**
	 * True when a recipe id is set (including "0"), the recipe is on step 1 and timeProg equals
	 * the default command duration.
	 */
	public boolean isExecutingPreHeat() {
		if (!TextUtils.isEmpty(this.recipeId) &&
				this.recipeStep == 1 && this.timeProg == CandyOvenCommand.defaultDuration()) {
			return true;
		}

		return false;
	}

	/************************************************************************/
    /* add statistics
    /************************************************************************/
    @Override
    public void updateStatistics(JSONObject responseJson,boolean real) {
        super.updateStatistics(responseJson, real);
        try {
            // Only real responses are handled. The raw JSON is saved, reloaded through
            // getStatisitics and uploaded with the current epoch time in seconds. Failures are
            // printed and swallowed.
            if (real) {
                String responseString = responseJson.toString();
                
                if (responseString == null || responseString.length() == 0) {
            		return;
            	}
            	
            	saveStatistics(responseString);
               		
            	String millis = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            	ConnectionManager.uploadStatistics(getStatisitics().getServerString(), this.uid, millis, CandyApplication.getAppContext(), null, null);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    @Override
    public void remoteStatistics(String encodedStats) {
        super.remoteStatistics(encodedStats);
        
        if (encodedStats == null || encodedStats.length() == 0) {
    		return;
    	}
   	
        // Comma-separated values become keys sp1, sp2 and so on in order, so "5,7" saves
        // {"sp1":"5","sp2":"7"}.
        String[] array = encodedStats.split(",");

        HashMap<String, String> hmap = new HashMap<String, String>();

        for(int i=0;i<array.length;i++) {
        	hmap.put("sp"+(i+1), ""+array[i]);
        }

        JSONObject newStats = new JSONObject(hmap);
        saveStatistics(newStats.toString());
    }

    public Statistics getStatisitics() {
        Statistics statistics = new Statistics();

    	// Demo mode builds sp1 to sp32 with each value equal to its index. Otherwise the stored
    	// JSON is used, or "{}" when nothing is stored.
    	if (CandyApplication.isDemo(CandyApplication.getAppContext())) { 
    		HashMap<String, String> hmap = new HashMap<String, String>();
    		
    		for(int i=1;i<=32;i++) {
            	hmap.put("sp"+i, ""+i);
            }
    		
    		JSONObject newStats = new JSONObject(hmap);
    		
    		statistics.load(newStats.toString());
    		
    		return statistics;
    	}
    		
        String prefs = Persistence.getPreferanceInfo(this.uid, "Statistics", ctx);
        if (prefs == null) {
            // default
            prefs = "{}";
        }

        statistics.load(prefs);
        return statistics;
    }

    void saveStatistics(String statistics) {
    	Persistence.setPreferanceInfo(this.uid, "Statistics", statistics, ctx);
    }

	private void resetLastProgramStartedDateMillis() {
        Persistence.setPreferanceInfo(this.uid, "LAST_STARTED_PROGRAM_DATE", String.valueOf(System.currentTimeMillis()), ctx);
	}

    /**
     * Returns 0 when nothing is stored, and the current time when the stored value cannot be
     * parsed or is not positive.
     */
    public Long getLastProgramStartedDateMillis() {
		Context ctx = CandyApplication.getAppContext();

    	String programDate = Persistence.getPreferanceInfo(this.uid, "LAST_STARTED_PROGRAM_DATE", ctx);
        if(programDate == null) {return (long) 0;}

        Long litProgramDate = (long) 0;
        try {
            litProgramDate = Long.parseLong(programDate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if(litProgramDate <= 0) {
            return System.currentTimeMillis();
        } else {
            return litProgramDate;
        }
	}

	public String getLastProgram() {
    	return Persistence.getPreferanceInfo(this.uid, "LAST_STARTED_PROGRAM", ctx);
	}

	public void setLastProgram(String id) {
        Persistence.setPreferanceInfo(this.uid, "LAST_STARTED_PROGRAM", id, ctx);
        resetLastProgramStartedDateMillis();
	}

    public void resetRequestCleaningDateMillis() {
        Context ctx = CandyApplication.getAppContext();
        Persistence.setPreferanceInfo(this.uid, "REQUEST_START_CLEANING", String.valueOf(System.currentTimeMillis()), ctx);
    }

    /**
     * A missing, unparsable or non-positive value is replaced by now and written back. The first
     * call therefore starts the cleaning reminder clock.
     */
    public long getRequestCleaningDateMillis() {
        Context ctx = CandyApplication.getAppContext();
        String cleaningDate = Persistence.getPreferanceInfo(this.uid, "REQUEST_START_CLEANING", ctx);
        if(cleaningDate == null) {cleaningDate = "0";}

        long litCleaningDate = 0;
        try {
            litCleaningDate = Long.parseLong(cleaningDate);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if(litCleaningDate <= 0) {
            litCleaningDate = System.currentTimeMillis();
            this.resetRequestCleaningDateMillis();
        }

        return litCleaningDate;
    }

    public boolean popMessageCleaning() {
        long lastDate = this.getRequestCleaningDateMillis();
        // 30 * 24 * 60 * 60 is 2,592,000 and times 1000 is 2,592,000,000. That exceeds the int
        // range, so the L suffix makes the product a long.
        long monthMillis = 30 * 24 * 60 * 60  * 1000L;

        if(System.currentTimeMillis() - lastDate > monthMillis) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Stored as "1" or "0". getCleaningClaimDisabled treats a missing value as false.
     */
    public void setCleaningClaimDisabled(boolean disabled) {
        String disabledString = "0";
        if(disabled) { disabledString = "1"; }

        Persistence.setPreferanceInfo(this.uid, "CleaningClaimDisabled", disabledString, ctx);
    }

    public boolean getCleaningClaimDisabled() {
        String cleaningDisabled = Persistence.getPreferanceInfo(this.uid, "CleaningClaimDisabled", ctx);
        if(cleaningDisabled == null) {return false;}

        return cleaningDisabled.equalsIgnoreCase("1");
    }

	public String getLastRecipe() {
		return Persistence.getPreferanceInfo(this.uid, "LastRecipe", ctx);
	}

	public void setLastRecipe(String recipeName) {
        Persistence.setPreferanceInfo(this.uid, "LastRecipe", recipeName, ctx);
        resetLastRecipeTimeMillis();
	}

	/**
	 * Falls back to the current time when nothing valid is stored, but unlike the cleaning date it
	 * does not write that value back.
	 */
	public long getLastRecipeTimeMillis() {
        Context ctx = CandyApplication.getAppContext();
        String cleaningDate = Persistence.getPreferanceInfo(this.uid, "LastRecipeTimeMillis", ctx);
        if(cleaningDate == null) {cleaningDate = "0";}

        long litCleaningDate = 0;
        try {
            litCleaningDate = Long.parseLong(cleaningDate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if(litCleaningDate <= 0) {
            litCleaningDate = System.currentTimeMillis();
        }

        return litCleaningDate;
	}

    private void resetLastRecipeTimeMillis() {
        Persistence.setPreferanceInfo(this.uid, "LastRecipeTimeMillis", String.valueOf(System.currentTimeMillis()), ctx);
    }

    /**
     * A case-insensitive prefix of el0, tad, preco or tft counts as new; null and anything else do
     * not.
     */
    public static boolean isNewOven(String interfaceType) {
        if (interfaceType == null) {
            return false;
        }

        if (interfaceType.toLowerCase().startsWith("el0")) {
            return true;
        }

        if (interfaceType.toLowerCase().startsWith("tad")) {
            return true;
        }

        if (interfaceType.toLowerCase().startsWith("preco")) {
            return true;
        }

        if (interfaceType.toLowerCase().startsWith("tft")) {
            return true;
        }

        return false;
    }

	/**
	 * These static checks look for "double" or "warm" anywhere in the type, while the instance
	 * checks further down require a leading underscore.
	 */
	public static boolean isDoubleCavity(String interfaceType) {
		if (interfaceType == null) { return false; }

		if (interfaceType.toLowerCase().contains("double")) {
			return true;
		}

		return false;
	}

	/**
	 * Decided by the runtime class, not by the interfaceType string that isDoubleCavity inspects.
	 */
	public boolean isDoubleCavityAppliance() {

		return (this instanceof CandyOvenDoubleCavity);
	}

	public static boolean hasKeepHeat(String interfaceType) {
		if (interfaceType == null) { return false; }

		if (interfaceType.toLowerCase().contains("warm")) {
			return true;
		}

		return false;
	}

    public boolean isNewOven() {
        return CandyOven.isNewOven(this.interfaceType);
    }

	/**
	 * el0 can set duration only, preco duration and temperature, and every other type, tad and tft
	 * included, all three. So canSetTemperature is false only for el0, canSetProgram is false only
	 * for preco, and only preco can set pre-heating.
	 */
	public OvenSettableType settableType() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {
			return OvenSettableType.OvenSettableTypeDuration;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return OvenSettableType.OvenSettableTypeDurationTemperature;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return OvenSettableType.OvenSettableTypeDurationTemperatureProgram;
		}

        if (this.interfaceType.toLowerCase().startsWith("tft")) {
            return OvenSettableType.OvenSettableTypeDurationTemperatureProgram;
        }

		return OvenSettableType.OvenSettableTypeDurationTemperatureProgram;
	}

	public boolean canSetTemperature() {
		return this.settableType() != OvenSettableType.OvenSettableTypeDuration;
	}

	public boolean canSetProgram() {
		return this.settableType() != OvenSettableType.OvenSettableTypeDurationTemperature;
	}

	public boolean canSetPreHeating() {
		return this.settableType() == OvenSettableType.OvenSettableTypeDurationTemperature;
	}
	
	/**
	 * Returns the first sorted representative compatible with the active cavity. Failing that, it
	 * returns the first raw program, or null when the list is empty.
	 */
	public CandyOvenProgram firstProgram() {
        ArrayList<CandyOvenProgram> realPrograms = this.getSortedProgram((this.isSeparatorPresent ? Constants.CavityType.UPPER : Constants.CavityType.TOTAL));

        if(realPrograms == null || realPrograms.size() == 0) {
            if (this.programs != null && this.programs.size() > 0) {
                return (CandyOvenProgram)this.programs.get(0);
            }

            return null;

        } else {
            return realPrograms.get(0);
        }
	}

    /**
     * The sorted list only serves as an emptiness check. The result is looked up by name and is
     * null when that name is missing.
     */
    public CandyOvenProgram staticOvenProgram() {
        ArrayList<CandyOvenProgram> realPrograms = this.getSortedProgram((this.isSeparatorPresent ? Constants.CavityType.UPPER : Constants.CavityType.TOTAL));

        if(realPrograms == null || realPrograms.size() == 0) {
            return null;

        } else {
            if (this.isSeparatorPresent) {
                return this.programWithName("OV_PROG_LOWER_BOTTOM");
            } else {
                return this.programWithName("OV_PROG_NATURAL_CONVECTION");
            }
        }
    }

    /**
     * With a separator it looks only for the upper ring fan. Otherwise it tries convection fan and
     * then fan oven, returning null if neither exists.
     */
    public CandyOvenProgram fanOvenProgram() {
		ArrayList<CandyOvenProgram> realPrograms = this.getSortedProgram();

		if (realPrograms == null || realPrograms.size() == 0) {
			return null;
		}

        if (this.isSeparatorPresent) {
            return this.programWithName("OV_PROG_UPPER_RING_FAN");
        } else {
            CandyOvenProgram program = this.programWithName("OV_PROG_CONVECTION_FAN");
            if (program != null) {
                return program;
            }

            program = this.programWithName("OV_PROG_FAN_OVEN");
            if (program != null) {
                return program;
            }
        }

		return null;
	}

    /**
     * Without a separator it looks for a program whose whole name equals "GRILL", ignoring case.
     */
    public CandyOvenProgram firstGrillProgram() {
        ArrayList<CandyOvenProgram> realPrograms = this.getSortedProgram();

        if (realPrograms == null || realPrograms.size() == 0) {
            return null;
        }

        if (this.isSeparatorPresent) {
            return this.programWithName("OV_PROG_UPPER_GRILL");
        } else {
            return this.programWithName("GRILL");
        }
    }

    /**
     * Distinct non-empty areas in first-seen list order.
     */
    public List<String> programsCategories() {

        List<String> categories = new ArrayList<String>();
        if (this.programs != null) {
            for (CandyProgram p : this.programs) {
                if(TextUtils.isEmpty(p.area) == false && categories.contains(p.area) == false) {
                    categories.add(p.area);
                }
            }
        }

        return categories;
    }

    /**
     * Hidden and read-only programs are always skipped. A null category keeps only programs with
     * no area; otherwise the area must equal the category, ignoring case. Survivors must also be
     * compatible with the cavity.
     */
    public ArrayList<CandyOvenProgram> filterPrograms(String byCategory, Constants.CavityType cavityType) {
        ArrayList<CandyOvenProgram> filteredPrograms = new ArrayList<CandyOvenProgram>();
        ArrayList<CandyOvenProgram> realPrograms = this.getSortedProgram();

        if(realPrograms == null) {
            return filteredPrograms; //empty array
        } else {
            CandyOvenProgram tmpProgram;
            Iterator iterator = realPrograms.iterator();

            while (iterator.hasNext()) {

                tmpProgram = (CandyOvenProgram) iterator.next();


                if (tmpProgram.hidden == true) {
                    continue;
                }

                if (byCategory == null) {

                    if (TextUtils.isEmpty(tmpProgram.area) && !tmpProgram.isReadOnly()) {

                        if(isCompatibleProgram(tmpProgram, cavityType)) {
                            filteredPrograms.add(tmpProgram);
                        }
                    }

                } else {

                    if (tmpProgram.area != null && tmpProgram.area.equalsIgnoreCase(byCategory) && !tmpProgram.isReadOnly()) {

                        if(isCompatibleProgram(tmpProgram, cavityType)) {
                            filteredPrograms.add(tmpProgram);
                        }
                    }
                }
            }
        }

        return filteredPrograms;
    }

    /**
     * Hidden programs never qualify. TOTAL accepts single-cavity programs, steam programs only
     * when hasSteam holds, and double-warm programs only when hasKeepHeat holds. UPPER and LOWER
     * accept only their matching double-cavity type.
     */
    public boolean isCompatibleProgram(CandyOvenProgram program,Constants.CavityType selectedCavityType) {
        if(program.hidden == true) {
            return false;
        }

        switch (selectedCavityType) {
            case TOTAL:
                switch (program.cavityType) {
                    case CNYCavitySingle:
                        return true;

                    case CNYCavitySingleSteam:
                        return hasSteam();

                    case CNYCavityDoubleWarm:
                        return hasKeepHeat();

                    default:
                        return false;
                }

            case UPPER:
                if(program.cavityType == CandyOvenProgram.CandyProgramCavityType.CNYCavityDoubleUpper) {
                    return true;
                } else {
                    return false;
                }

            case LOWER:
                if(program.cavityType == CandyOvenProgram.CandyProgramCavityType.CNYCavityDoubleLower) {
                    return true;
                } else {
                    return false;
                }

            default:
                return false;
        }
    }

    /**
     * Returns the first name found, in the order vegetables, fish, meat, pasta and bakery, using
     * substring matching. It returns null when none match or there are no programs.
     */
    public CandyOvenProgram firstSteamProgram() {
        ArrayList<CandyOvenProgram> realPrograms = this.getSortedProgram();

        if(realPrograms == null || realPrograms.size() == 0) {
            return null;

        } else {
            CandyOvenProgram retVal = this.programContainsName("OV_PROG_VEGETABLES");
            if(retVal != null) {return retVal;}

            retVal = this.programContainsName("OV_PROG_FISH");
            if(retVal != null) {return retVal;}

            retVal = this.programContainsName("OV_PROG_MEAT");
            if(retVal != null) {return retVal;}

            retVal = this.programContainsName("OV_PROG_PASTA_AND_BAKERY");
            if(retVal != null) {return retVal;}

        }

        return null;
    }

    /**
     * el0 ovens get the prefix only with missing firmware or firmware below "004A". tad, preco and
     * tft never do, and any other type always does. commandCanAddProgramPrefix follows the same
     * table.
     */
    public boolean commandCanAddSelettorePrefix() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {

			if (this.fwVer == null) {
				return true;
			}

			if (this.fwVer.compareToIgnoreCase("004A") < 0) {
				return true;
			}
			return false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return false;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tft")) {
			return false;
		}

		return true;
	}

	public boolean commandCanAddProgramPrefix() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {

			if (this.fwVer == null) {
				return true;
			}

			if (this.fwVer.compareToIgnoreCase("004A") < 0) {
				return true;
			}
			return false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return false;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tft")) {
			return false;
		}

		return true;
	}

	/**
	 * el0 ovens use minutes only with firmware "004A" or later, and null firmware means seconds.
	 * tad, preco and tft always use minutes, and other types use seconds. The same table applies
	 * to each of the following duration and delay checks.
	 */
	public boolean commandDelayInMinutes() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {


			if (this.fwVer == null) {
				return false;
			}

			return (this.fwVer.compareToIgnoreCase("004A") >= 0) ? true : false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("tft")) {
			return true;
		}

		return false;
	}

	public boolean commandDurationInMinutes() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {

			if (this.fwVer == null) {
				return false;
			}

			return (this.fwVer.compareToIgnoreCase("004A") >= 0) ? true : false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("tft")) {
			return true;
		}

		return false;
	}

	public boolean statusDelayInMinutes() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {

			if (this.fwVer == null) {
				return false;
			}

			return (this.fwVer.compareToIgnoreCase("004A") >= 0) ? true : false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("tft")) {
			return true;
		}

		return false;
	}

	public boolean statusDurationInMinutes() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {

			if (this.fwVer == null) {
				return false;
			}

			return (this.fwVer.compareToIgnoreCase("004A") >= 0) ? true : false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("tft")) {
			return true;
		}

		return false;
	}

	public boolean statusProgrammedDurationInMinutes() {
		if (this.interfaceType.toLowerCase().startsWith("el0")) {

			if (this.fwVer == null) {
				return false;
			}

			return (this.fwVer.compareToIgnoreCase("004A") >= 0) ? true : false;
		}

		if (this.interfaceType.toLowerCase().startsWith("tad")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("preco")) {
			return true;
		}

		if (this.interfaceType.toLowerCase().startsWith("tft")) {
			return true;
		}

		return false;
	}

	public boolean hasKeepHeat() {
		return this.interfaceType.toLowerCase().contains("_warm");
	}

	public boolean hasSteam() {
		return this.interfaceType.toLowerCase().contains("_steam");
	}

	public boolean isEasyStm() { return this.interfaceType.toLowerCase().contains("_easystm"); }

	public boolean isDouble() {
		return this.interfaceType.toLowerCase().contains("_double");
	}

	/**
	 * Only the double-cavity subclass can report a separator; any other instance returns false.
	 */
	public boolean isDoubleCavitySeparatorPresent() {
		boolean isDoubleCavitySeparatorPresent = false;

		if (this instanceof CandyOvenDoubleCavity) {
			isDoubleCavitySeparatorPresent = ((CandyOvenDoubleCavity) this).isSeparatorPresent;
		}

		return isDoubleCavitySeparatorPresent;
	}
}
