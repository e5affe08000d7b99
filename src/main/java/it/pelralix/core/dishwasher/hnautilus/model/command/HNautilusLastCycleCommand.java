/*
 * Builds a command carrying a single boolean, sent as parameter LC with 1 for true and 0 for
 * false. The same pair is given as a "name=value" string or as a one-entry map.
 */
package it.pelralix.core.dishwasher.hnautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class HNautilusLastCycleCommand extends NautilusWasherCommand {

    private boolean mLastCycleOn;

    /**
     * The flag is stored as given. Unlike the autodose, pause and hardness commands, this one
     * leaves isWashingCycle, start and stop as the base constructor sets them.
     */
    public HNautilusLastCycleCommand(Context context, boolean mlast, DishWasher dishWasher){
        super(context, dishWasher);
        mLastCycleOn = mlast;
    }


    @Override
    public String getParameterString() {
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.LC, mLastCycleOn ? 1 : 0));

        Log.d(TAG, "Body parameters: " + parameters.toString());

        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(Param.LC.getParamName(), Integer.toString(mLastCycleOn ? 1 : 0));
        return parameters;
    }
}
