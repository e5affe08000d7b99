/*
 * Builds the command that pauses or resumes a washer, both as a body string and as a parameter
 * map, and reports pause as the status that counts as success.
 */
package it.pelralix.core.washer.axi.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.HashMap;
import java.util.Map;

public class AxiPauseWasherCommand extends AxiWasherCommand {

    private boolean mPause;

    public AxiPauseWasherCommand(Context context, boolean pause, Washer washer) {
        super(context, washer);
        mPause = pause;

        isWashingCycle = false;
        start = false;
        stop = false;
    }

    @Override
    public String getParameterString() {
        // addFirstParam adds no leading separator, so ENCRYPTED set to 0 opens the body and PAUSE
        // follows; for pause true the body holds ENCRYPTED 0 and PAUSE 1.
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.ENCRYPTED, 0));
        parameters.append(addParam(Param.PAUSE, mPause ? 1 : 0));
        Log.d(TAG, "Body parameters: " + parameters.toString());
        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        // Only PAUSE goes in the map; the ENCRYPTED entry of the string form is left out.
        parameters.put(Param.PAUSE.getParamName(), Integer.toString(mPause ? 1 : 0));
        return parameters;
    }

    public boolean isPause() {
        return mPause;
    }

    @Override
    public CandyWasher.WasherStatusEnum getSuccessStatus() {
        return CandyWasher.WasherStatusEnum.pause;
    }
}
