/*
 * Builds a command with two independent flags, sent as DETERGENT_AUTODOSE and SOFTENER_AUTODOSE
 * with 1 for true and 0 for false, in both string and map form.
 */
package it.pelralix.core.dishwasher.hnautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class NautilusAutodoseWasherCommand extends NautilusWasherCommand {

    private boolean mDetergentOn;
    private boolean mSoftenerOn;

    public NautilusAutodoseWasherCommand(Context context, boolean detergentOn, boolean softenerOn, DishWasher dishWasher){
        super(context, dishWasher);
        mDetergentOn = detergentOn;
        mSoftenerOn = softenerOn;
        // All three flags are cleared, so a sender that checks isWashingCycle, as
        // AxiDishwasher.sendCommand does, will not keep this as the washing-cycle command.
        isWashingCycle = false;
        start = false;
        stop = false;

    }


    @Override
    public String getParameterString() {
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.DETERGENT_AUTODOSE, mDetergentOn ? 1 : 0));
        // The detergent pair comes first with no leading separator, and the softener pair is
        // appended through addParam. For example, detergent on and softener off gives the
        // detergent name with "=1" followed by the softener pair with 0.
        parameters.append(addParam(Param.SOFTENER_AUTODOSE, mSoftenerOn ? 1 : 0));

        Log.d(TAG, "Body parameters: " + parameters.toString());

        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        // A HashMap keeps no order, so unlike the string form the two entries may be read back in
        // either order.
        parameters.put(Param.DETERGENT_AUTODOSE.getParamName(), Integer.toString(mDetergentOn ? 1 : 0));
        parameters.put(Param.SOFTENER_AUTODOSE.getParamName(), Integer.toString(mSoftenerOn ? 1 : 0));
        return parameters;
    }
}
