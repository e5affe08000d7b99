/*
 * Builds the request that turns detergent and softener autodosing on or off. It comes in two
 * forms: a body string that begins with Write=1, and a map holding the same two flags as 1 or 0.
 */
package it.pelralix.core.washer.axi.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.HashMap;
import java.util.Map;

public class AxiAutodoseWasherCommand extends AxiWasherCommand {

    private boolean mDetergentOn;
    private boolean mSoftenerOn;

    public AxiAutodoseWasherCommand(Context context, boolean detergentOn, boolean softenerOn, Washer washer) {
        super(context, washer);
        mDetergentOn = detergentOn;
        mSoftenerOn = softenerOn;

        // Clears the inherited flags so this command is not marked as a washing cycle, a start or
        // a stop.
        isWashingCycle = false;
        start = false;
        stop = false;
    }

    @Override
    public String getParameterString() {
        StringBuilder parameters = new StringBuilder("Write=1");
        parameters.append(addParam(Param.DETERGENT_AUTODOSE, mDetergentOn ? 1 : 0));
        parameters.append(addParam(Param.SOFTENER_AUTODOSE, mSoftenerOn ? 1 : 0));
        Log.d(TAG, "Body parameters: " + parameters.toString());
        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();

        // The map carries only the two flags and leaves out the Write entry of the string form.
        parameters.put(Param.DETERGENT_AUTODOSE.getParamName(), Integer.toString(mDetergentOn ? 1 : 0));
        parameters.put(Param.SOFTENER_AUTODOSE.getParamName(), Integer.toString(mSoftenerOn ? 1 : 0));

        return parameters;
    }
}
