/*
 * Builds the command that sets a washer's water hardness level, as a body string with that one
 * parameter and as a map holding the same value.
 */
package it.pelralix.core.washer.axi.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.HashMap;
import java.util.Map;

public class AxiSetHardnessWasherCommand extends AxiWasherCommand {

    private Integer mHardness;

    public enum Hardness {
        ONE, TWO, THREE
    }


    public AxiSetHardnessWasherCommand(Context context, Hardness hardness, Washer washer) {
        super(context, washer);
        // The enum ordinal is sent, so ONE becomes 0, TWO 1 and THREE 2.
        mHardness = hardness.ordinal();

        isWashingCycle = false;
        start = false;
        stop = false;
    }

    public AxiSetHardnessWasherCommand(Context context, int hardness, Washer washer) {
        super(context, washer);
        // The int is sent unchanged, with no range check; the settings fragment passes its 0-based
        // selection plus 1, so its first option sends 1.
        mHardness = hardness;

        isWashingCycle = false;
        start = false;
        stop = false;
    }

    @Override
    public String getParameterString() {
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.WATER_HARDNESS, mHardness));
        Log.d(TAG, "Body parameters: " + parameters.toString());
        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(Param.WATER_HARDNESS.getParamName(), Integer.toString(mHardness));
        return parameters;
    }
}
