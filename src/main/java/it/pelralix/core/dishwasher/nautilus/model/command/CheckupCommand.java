/*
 * Builds the appliance request that starts a checkup instead of a wash. It reuses the base
 * constructor that takes a context and an appliance, marks the command as no washing cycle, and
 * sends a single StartCheckUp parameter with the given value, either as a body string or as a map.
 */
package it.pelralix.core.dishwasher.nautilus.model.command;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class CheckupCommand extends Command {
	
	public static final int PROGRAM_DURATION_SECS = 479;
	public static final int DEMO_PROGRAM_DURATION_SECS = 15;
	int value;
	
	public CheckupCommand(Context context, DishWasher appliance, int value) {
		super(context, appliance);
		// The label comes from string resources, so getProgramName returns it localized to the
		// device.
		mProgramName = context.getString(R.string.CNY_CHECK_UP);
		isWashingCycle = false;
		this.value = value;
	}


	@Override
	public String getParameterString() {
		return "StartCheckUp=" + value;
	}

	@Override
	public Map<String, String> getParametersMap() {
		Map<String, String> hmParameters = new HashMap<String, String>();
		hmParameters.put(Param.STARTCHECKUP.getParamName(), Integer.toString(value));

		return hmParameters;
	}

}
