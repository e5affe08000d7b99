/*
 * Builds a command carrying a single boolean, sent as parameter BM with 1 for true and 0 for
 * false. The same pair is offered both as a "name=value" string and as a one-entry map.
 */
package it.pelralix.core.dishwasher.hnautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class HNautilusBuzzerCommand extends NautilusWasherCommand {

    private boolean mBuzzerOn;

    /**
     * Only the flag is stored, so isWashingCycle, start and stop stay as the base constructor sets
     * them.
     */
    public HNautilusBuzzerCommand(Context context, boolean buzzerOn, DishWasher dishWasher){
        super(context, dishWasher);
        mBuzzerOn = buzzerOn;
    }


    @Override
    public String getParameterString() {
        // With buzzerOn true this yields the BM name followed by "=1".
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.BM, mBuzzerOn ? 1 : 0));

        Log.d(TAG, "Body parameters: " + parameters.toString());

        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(Param.BM.getParamName(), Integer.toString(mBuzzerOn ? 1 : 0));
        return parameters;
    }
}
