/*
 * Builds a command carrying one hardness number as HL. Its two constructors take either an enum
 * level or a raw int, and both clear the washing-cycle, start and stop flags. As a result,
 * AxiDishwasher.sendCommand does not keep it as the washing-cycle command unless that flag is set
 * afterwards.
 */
package it.pelralix.core.dishwasher.hnautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class NautilusSetHardnessWasherCommand extends NautilusWasherCommand {

    private Integer mHardness;

    public NautilusSetHardnessWasherCommand(Context context, Hardness hardness, DishWasher dishWasher){
        super(context, dishWasher);
        // The enum's ordinal is what gets sent, so ONE becomes 0, TWO 1 and THREE 2.
        mHardness = hardness.ordinal();
        isWashingCycle = false;
        start = false;
        stop = false;
    }

    public NautilusSetHardnessWasherCommand(Context context, int hardness, DishWasher dishWasher){
        super(context, dishWasher);
        // The int is sent unchanged with no range check. Passing 2 therefore sends 2, which is the
        // value THREE produces, not TWO.
        mHardness = hardness;
        isWashingCycle = false;
        start = false;
        stop = false;
    }

    @Override
    public String getParameterString() {
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.HL, mHardness));

        Log.d(TAG, "Body parameters: " + parameters.toString());

        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        // mHardness is assigned from an int or an ordinal in every constructor, so the unboxing
        // here does not meet null.
        parameters.put(Param.HL.getParamName(), Integer.toString(mHardness));
        return parameters;
    }

    public enum Hardness {
        ONE, TWO, THREE;
    }
}
