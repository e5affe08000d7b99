/*
 * Builds the request that ends a checkup. It sends Write=1, StartStop=0 and Program=0x0B as a body
 * string or as a map, with no program name or options, and marks the command as no washing cycle.
 */
package it.pelralix.core.dishwasher.nautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class ResetCheckupCommand extends Command {

    private final String TAG = getClass().getSimpleName();

    public ResetCheckupCommand(Context context, DishWasher appliance) {
        super(context, appliance);
        isWashingCycle = false;
    }

    @Override
    public String getParameterString() {

        // build body parameters
        StringBuilder stringBuilder = new StringBuilder();
        // Has no leading ampersand because it opens the body, while each following addParam call
        // prepends one.
        stringBuilder.append("Write=1");

        stringBuilder.append(addParam(Param.STARTSTOP, 0));
        stringBuilder.append(addParam(Param.PROGRAM, 0x0B));

        Log.d(TAG, "Body parameters: " + stringBuilder.toString());

        return stringBuilder.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {

        // Uses a plain HashMap, so unlike the base class maps it does not keep entry order.
        Map<String, String> hmParameters = new HashMap<String, String>();
        hmParameters.put("Write", Integer.toString(1));
        hmParameters.put(Param.STARTSTOP.getParamName(), Integer.toString(0));
        hmParameters.put(Param.PROGRAM.getParamName(), Integer.toString(0x0B));

        return hmParameters;
    }
}
