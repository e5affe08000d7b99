/*
 * Tracks the lower cavity of a two-cavity oven next to the upper-cavity and shared state held by
 * CandyOven. A lower-cavity start or stop updates the Low fields in updateWithCommand as soon as
 * it is issued, and enqueueCommand queues it, first adding a stop if the cavity has just finished.
 * Each status poll first runs the parent's parsing and then the lower-cavity keys, so the shared
 * fields (active, lightbulb, isSeparatorPresent) are set in that order. statusLow and
 * currentLowProgram read the fields those two paths leave behind, and the last started program and
 * recipe are kept in per-appliance preferences with a timestamp.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.commands.CandyOvenDoubleCavityCommand;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.oven.Constants;
import it.pelralix.core.persistence.Persistence;

import org.json.JSONException;

public class CandyOvenDoubleCavity extends CandyOven
{

	/**
	 * Temperatures and the step are kept as strings because status values arrive as strings, and a
	 * step may replace a numeric temperature.
	 */
	public String currentLowTemperature = "40";
	public String targetLowTemperature = "40";
	/**
	 * Holds the step form of the target temperature when the selector uses steps; a stop command
	 * sets it to null.
	 */
	public String targetLowStep = "0";

	public boolean activeLow;
	/**
	 * Set on each status parse when the cavity is inactive and no time remains, so it is also true
	 * for an idle cavity with zero remaining time.
	 */
	public boolean justFinishedCookingLow;
	public boolean cookingLow;
	public int currentProgramIndexLow;
	public int currentSelectorPositionLow;
	public int timeProgrLow;
	public int remainingTimeLow;
	public int delayLow;
	/**
	 * Set from a start command, but overwritten by every call to currentLowProgram().
	 */
	public CandyOvenProgram currentLowProgram;
	public boolean pauseLow;
	public boolean cavityTemperatureReachedLow;

	public CandyOvenDoubleCavity(Context context)
	{
		super(context);
	}

	/**
	 * Both helpers pass the lower selector position to the parent's step logic, so the same raw
	 * value may be read as a step or as a temperature depending on the selector.
	 */
	private boolean hasLowSteps(String value) {

		return hasSteps(value, currentSelectorPositionLow);
	}


	private String getLowStep(String value) {

		return getStep(value, currentSelectorPositionLow);
	}


	/**
	 * Handles only double-cavity commands here; any other command goes to the parent, which leaves
	 * the lower cavity untouched. A start copies the command's settings into the Low fields at
	 * once, without waiting for a status poll.
	 */
	@Override
	public void updateWithCommand(CandyCommand command)
	{
		if(command instanceof CandyOvenDoubleCavityCommand)
		{
			CandyOvenDoubleCavityCommand ovenDoubleCavityCommand = (CandyOvenDoubleCavityCommand)command;

			if(command.start)
			{
				activeLow = true;
				cookingLow = true;
				currentLowProgram = (CandyOvenProgram)command.program;
				currentSelectorPositionLow = command.selectorPosition;
				currentProgramIndexLow = ovenDoubleCavityCommand.progNumber;
				timeProgrLow = ovenDoubleCavityCommand.duration;
				// The countdown starts at the full programmed duration until a status poll reports
				// the real remaining time.
				remainingTimeLow = timeProgrLow;
				targetLowTemperature = ovenDoubleCavityCommand.temperature;
				if(ovenDoubleCavityCommand.temperatureStep != null)
				{
					targetLowStep = ovenDoubleCavityCommand.temperatureStep;
				}
				else
				{
					// With no step given, the temperature is normalised through intValue, for
					// example "180" stays "180".
					targetLowTemperature = "" + CandyStringUtility.intValue(targetLowTemperature);
				}
				// A recipe id sent as the literal text "null" is treated like a missing one and
				// stored as "0".
				if(((CandyOvenCommand) command).recipeId != null && !((CandyOvenCommand) command).recipeId.equalsIgnoreCase("null")) {
					recipeId = ((CandyOvenCommand) command).recipeId;
				} else {
					recipeId = "0";
				}
				recipeStep = ((CandyOvenCommand) command).recipeStep;
				if(ovenDoubleCavityCommand.delay>0)
				{
					// Integer division truncates: a delay of 150 gives 2.
					delayLow = command.delay / 60 ;
				}
				else
				{
					delayLow = 0;
				}
			}
			else
			{
				activeLow = false;
				cookingLow = false;
				targetLowStep = null;
				delayLow = 0;
				remainingTimeLow = 0;
			}
			// The shared flag stays true while either cavity is active.
			active = activeUp || activeLow;
		}
		else
		{
			super.updateWithCommand(command);
		}
	}

	/**
	 * The parent parses first, so the lower-cavity keys below can override shared fields such as
	 * lightbulb and active.
	 */
	@Override
	protected void updateWithStatus(CandyApplianceStatus status)
	{
		super.updateWithStatus(status);
		CandyOvenStatus candyOvenStatus = (CandyOvenStatus)status;

		// A missing separator key means no separator, so a stale true never survives a status that
		// omits it.
		if (candyOvenStatus.isNotNull(CandyOvenStatus.SEPARATOR))
		{
			isSeparatorPresent = (CandyStringUtility.intValue(candyOvenStatus.get(CandyOvenStatus.SEPARATOR)) == 1);
		}
		else
		{
			isSeparatorPresent = false;
		}

		if(candyOvenStatus.isNotNull(CandyOvenStatus.TEMP_READ_LOW))
		{
			currentLowTemperature = candyOvenStatus.get(CandyOvenStatus.TEMP_READ_LOW);
		}
		if(candyOvenStatus.isNotNull(CandyOvenStatus.TEMP_SET_LOW))
		{
			try
			{
				// The raw value is read to tell a string from an integer. Only a string can carry
				// a step; an integer sets the temperature and leaves the step as it was.
				Object object = candyOvenStatus.statusData.get(CandyOvenStatus.TEMP_SET_LOW);
				if (object instanceof String)
				{
					String temperature = candyOvenStatus.get(CandyOvenStatus.TEMP_SET_LOW);
					// When the selector uses steps, only the step is updated and the previous
					// numeric target is kept.
					if (hasLowSteps(temperature)) {
						targetLowStep = getLowStep(temperature);
					} else {
						targetLowTemperature = temperature;
						targetLowStep = null;
					}
				} else if (object instanceof Integer)
				{
					Integer temperature = (Integer) object;
					targetLowTemperature = "" + temperature;
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		if(candyOvenStatus.isNotNull(CandyOvenStatus.REMAINING_TIME_LOW))
		{
			remainingTimeLow = CandyStringUtility.intValue(candyOvenStatus.get(CandyOvenStatus.REMAINING_TIME_LOW));
			// Converts minutes to seconds when the status reports minutes, for example 25 becomes
			// 1500.
			if(statusDurationInMinutes())
			{
				remainingTimeLow *= 60;
			}
		}

		if(candyOvenStatus.isNotNull(CandyOvenStatus.TIME_PROGR_LOW))
		{
			timeProgrLow = CandyStringUtility.intValue(candyOvenStatus.get(CandyOvenStatus.TIME_PROGR_LOW));
			if(statusProgrammedDurationInMinutes())
			{
				timeProgrLow *= 60;
			}
		}

		if(candyOvenStatus.isNotNull(CandyOvenStatus.START_STOP_LOW))
		{
			activeLow = cookingLow = CandyStringUtility.booleanValue(candyOvenStatus.get(CandyOvenStatus.START_STOP_LOW));
		}

		if(candyOvenStatus.isNotNull(CandyOvenStatus.PAUSA_LOW))
		{
			pauseLow = CandyStringUtility.booleanValue(candyOvenStatus.get(CandyOvenStatus.PAUSA_LOW));
			// A paused cavity counts as active even when the start/stop flag reads false.
			if(pauseLow)
			{
				activeLow = pauseLow;
			}
		}

		// This reads currentProgramIndexLow before PROGRAM_LOW is parsed below, so it sees the
		// index left by the previous status or command. Index 2 turns on the shared lightbulb
		// flag, and a lit bulb always clears activeLow.
		lightbulb = lightbulb || (currentProgramIndexLow == 2);

		if(lightbulb)
		{
			activeLow = false;
		}

		if(candyOvenStatus.isNotNull(CandyOvenStatus.SELETTORE_LOW))
		{
			String selectorString = candyOvenStatus.get(CandyOvenStatus.SELETTORE_LOW);
			if(selectorString != null)
			{
				// Strips the prefix so that, for example, "S3" parses to 3; "P12" below parses to
				// 12 in the same way.
				selectorString = selectorString.replace("S", "");
			}
			currentSelectorPositionLow = CandyStringUtility.intValue(selectorString);
		}
		if(candyOvenStatus.isNotNull(CandyOvenStatus.PROGRAM_LOW))
		{
			String programString = candyOvenStatus.get(CandyOvenStatus.PROGRAM_LOW);
			if(programString != null) {
				programString = programString.replace("P", "");
			}
			currentProgramIndexLow = CandyStringUtility.intValue(programString);
		}

		if(candyOvenStatus.isNotNull(CandyOvenStatus.DELAY_START_LOW))
		{
			delayLow = CandyStringUtility.intValue(candyOvenStatus.get(CandyOvenStatus.DELAY_START_LOW));
		}

		justFinishedCookingLow = false;
		if((!activeLow) && (remainingTimeLow==0))
		{
			justFinishedCookingLow = true;
		}

		if(candyOvenStatus.isNotNull(CandyOvenStatus.TEMPSETRAGGIUNTA_LOW))
		{
			boolean old = cavityTemperatureReachedLow;
			cavityTemperatureReachedLow = CandyStringUtility.booleanValue(candyOvenStatus.get(CandyOvenStatus.TEMPSETRAGGIUNTA_LOW));
			// The message is added only when the flag changes from false to true; every other
			// reading takes the else branch and removes it.
			if(old != cavityTemperatureReachedLow && cavityTemperatureReachedLow)
			{
				addMessageIfNew(getSequenceTemperatureReached());
			}
			else
			{
				removeMessageIfExists(getSequenceTemperatureReached());
			}
		}

		// Recomputed after all lower-cavity changes, so a pause, lightbulb or start/stop value
		// read above is reflected here.
		active = activeUp || activeLow;
	}

	/**
	 * Builds a new message object each time, so addMessageIfNew and removeMessageIfExists must
	 * match on its contents, not on identity.
	 */
	protected CandyMessage getSequenceTemperatureReached()
	{
		CandyMessage message = new CandyMessage();
		message.code = "409";
		message.text = ctx.getString(R.string.OV_TEMP_REACHED);

		message.displayHeatReached = true;

		return message;
	}

	/**
	 * Sets the command's back-reference to this appliance before queuing it. A start issued while
	 * justFinishedCookingLow is true pushes the start and then a stop, and sets the wake-up and
	 * skip-on-failure flags.
	 */
	@Override
	public void enqueueCommand(CandyCommand command)
	{
		if(command instanceof CandyOvenDoubleCavityCommand)
		{
			command.appliance = this;

			// Cleared on every lower-cavity command, so it is true only right after a start that
			// had to be paired with a stop.
			skipNextCommandIfFails = false;

			if(command.start)
			{
				// Stores the programmed duration when the command is queued, before any status
				// confirms it.
				timeProgrLow = ((CandyOvenDoubleCavityCommand)command).duration;
				if(justFinishedCookingLow)
				{
					skipNextCommandIfFails = true;
					needToWakeup = true;
					CandyOvenDoubleCavityCommand stop = CandyOvenDoubleCavityCommand.stop();
					stop.appliance = this;
					pendingCommands.push(command);
					pendingCommands.push(stop);
				}
				else
				{
					pendingCommands.push(command);
				}
			}
			else
			{
				pendingCommands.push(command);
			}

			elaborateCommandsInQueue();
		}
		else
		{
			super.enqueueCommand(command);
		}
	}

	/**
	 * Stores the program under this appliance's uid and resets the start timestamp, so the program
	 * and its date stay paired.
	 */
	public void setLastLowProgram(String program)
	{
		Persistence.setPreferanceInfo(uid, "LAST_STARTED_LOW_PROGRAM", program, ctx);

		resetLastLowProgramStartedDateMillis();
	}


	public String getLastLowProgram()
	{
		return Persistence.getPreferanceInfo(uid, "LAST_STARTED_LOW_PROGRAM", ctx);
	}

	private void resetLastLowProgramStartedDateMillis()
	{
		String now = String.valueOf(System.currentTimeMillis());
		Persistence.setPreferanceInfo(uid, "LAST_STARTED_LOW_PROGRAM_DATE", now, ctx);
	}

	/**
	 * A missing preference gives 0. A value that cannot be parsed, or is zero or below, gives the
	 * current time, so callers get either 0 or a positive time.
	 */
	public Long getLastLowProgramStartedDateMillis()
	{
		String startedDate = Persistence.getPreferanceInfo(uid, "LAST_STARTED_LOW_PROGRAM_DATE", CandyApplication.getAppContext());
		if(startedDate == null)
		{
			return 0L;
		}
		else
		{
			long startedDateMillis = 0L;
			try
			{
				startedDateMillis = Long.parseLong(startedDate);
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}

			if(startedDateMillis <= 0)
			{
				return System.currentTimeMillis();
			}
			else
			{
				return startedDateMillis;
			}
		}
	}

	public String getLastLowRecipe()
	{
		return Persistence.getPreferanceInfo(uid, "LastLowRecipe", ctx);
	}

	public void setLastLowRecipe(String recipe)
	{
		Persistence.setPreferanceInfo(uid, "LastLowRecipe", recipe, ctx);

		resetLastLowRecipeTimeMillis();
	}

	private void resetLastLowRecipeTimeMillis()
	{
		Persistence.setPreferanceInfo(uid, "LastLowRecipeTimeMillis", String.valueOf(System.currentTimeMillis()), ctx);
	}

	/**
	 * Unlike the program date, a missing value is treated as "0" and so also yields the current
	 * time; this method never returns 0.
	 */
	public long getLastLowRecipeTimeMillis()
	{
		String startedDate = Persistence.getPreferanceInfo(uid, "LastLowRecipeTimeMillis", CandyApplication.getAppContext());
		if(startedDate == null)
		{
			startedDate = "0";
		}
		long startedDateMillis = 0;
		try
		{
			startedDateMillis = Long.parseLong(startedDate);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		if(startedDateMillis <= 0)
		{
			return System.currentTimeMillis();
		}
		else
		{
			return startedDateMillis;
		}
	}

	/**
	 * Checks run in a fixed order: delay, pause, finished, cooking, then idle. A cavity with a
	 * pending delay that is also paused reports delay.
	 */
	public OvenStatus statusLow() {
		if(delayLow > 0)
		{
			return OvenStatus.delay;
		}
		else if(pauseLow)
		{
			return OvenStatus.paused;
		}
		else if(justFinishedCookingLow)
		{
			return OvenStatus.finished;
		}
		else if(cookingLow)
		{
			return OvenStatus.cooking;
		}

		return OvenStatus.idle;
	}

	public CandyOvenProgram currentLowProgram() {
		// Recomputed from the current index and target temperature on every call, and cached into
		// the field as a side effect.
		currentLowProgram = currentProgram(currentProgramIndexLow, targetLowTemperature, true, Constants.CavityType.LOWER);
		return currentLowProgram;
	}

	public CandyOvenProgram firstStaticProgram(Constants.CavityType cavity) {
		CandyOvenProgram staticProgram = null;
		switch (cavity) {
			case UPPER: staticProgram = programWithName("OV_PROG_UPPER_RING_FAN"); break;
			case LOWER: staticProgram = programWithName("OV_PROG_LOWER_BOTTOM"); break;
			default: staticProgram = staticOvenProgram();
		}
		return staticProgram;
	}

	/**
	 * Each cavity type picks a fixed program by name. Any other type falls back to the parent's
	 * single-cavity choice.
	 */
	public CandyOvenProgram firstFanProgram(Constants.CavityType cavity) {
		CandyOvenProgram fanProgram = null;
		switch (cavity) {
			case UPPER: fanProgram = programWithName("OV_PROG_UPPER_RING_FAN"); break;
			case LOWER: fanProgram = programWithName("OV_PROG_LOWER_BOTTOM_FAN"); break;
			default: fanProgram = fanOvenProgram();
		}
		return fanProgram;
	}

	public CandyOvenProgram firstGrillProgram(Constants.CavityType cavity) {
		CandyOvenProgram grillProgram = null;
		switch (cavity) {
			case UPPER: grillProgram = programWithName("OV_PROG_UPPER_GRILL"); break;
			// The lower cavity has no grill program, so callers must handle a null result.
			case LOWER: grillProgram = null; break;
			default: grillProgram = firstGrillProgram();
		}
		return grillProgram;
	}

}
