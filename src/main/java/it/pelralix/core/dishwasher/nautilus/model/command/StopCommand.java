/*
 * Builds a stop command for a DishWasher. The constructor copies the appliance's program and sets
 * inherited flags that mark it as a stop rather than a start or a washing cycle, and the request
 * carries a single Reset value of 1.
 */
package it.pelralix.core.dishwasher.nautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class StopCommand extends Command {

    /**
     * Both values are kept exactly as passed to the constructor.
     */
    boolean mIsDelayed;
    String mProgramNumber;

    public StopCommand(Context context, boolean isDelayed, DishWasher bianca) {
        super(context, bianca);
        mIsDelayed = isDelayed;
        isWashingCycle = false;
        mProgramNumber = bianca.program;
        start = false;
        this.stop = true;
    }

    /**
     * Overrides the base success status with 2 for this command.
     */
    @Override
    public int getSuccessStatus() {
        return 2;
    }

    @Override
    public String getParameterString() {
        // The body starts with the literal text Reset=1 and then appends whatever addParam returns
        // for RESET with the value 1.
        StringBuilder sb  = new StringBuilder();
        sb.append("Reset=1");
        sb.append(addParam(Param.RESET, Integer.valueOf(1)));
        Log.d(TAG, "Body parameters: " + sb.toString());
        return sb.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        // The map form holds one entry, Reset mapped to "1".
        Map<String, String> params = new HashMap<>();
        params.put("Reset", Integer.toString(1));
        return params;
    }
}
