/*
 * Builds a command carrying one flag as PAUSE, with 1 for true and 0 for false. It marks itself as
 * neither a washing cycle, a start nor a stop.
 */
package it.pelralix.core.dishwasher.hnautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class NautilusPauseWasherCommand extends NautilusWasherCommand {

    private boolean mPause;

    public NautilusPauseWasherCommand(Context context, boolean pause, DishWasher dishWasher){
        super(context, dishWasher);
        mPause = pause;
        // Clearing these flags keeps the command out of the washing-cycle cache kept by senders
        // such as AxiDishwasher.sendCommand.
        isWashingCycle = false;
        start = false;
        stop = false;
    }


    @Override
    public String getParameterString() {
        // With pause false this yields the PAUSE name followed by "=0", and the map below holds
        // the same pair.
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.PAUSE, mPause ? 1 : 0));

        Log.d(TAG, "Body parameters: " + parameters.toString());

        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(Param.PAUSE.getParamName(), Integer.toString(mPause ? 1 : 0));
        return parameters;
    }
}
