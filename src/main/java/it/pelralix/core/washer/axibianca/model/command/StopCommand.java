/*
 * A Command that stops the washer. It always writes START as 0, repeats the washer's program
 * number when one is known, and also sets DELAY to 0 when the command is built for a delayed
 * start. The constructor captures the program number and the delay flag once, so later changes to
 * the washer do not alter the request. getSuccessStatus reports stop as the expected outcome.
 */
package it.pelralix.core.washer.axibianca.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.HashMap;
import java.util.Map;

public class StopCommand extends Command {

    Integer mProgramNumber;
    boolean mIsDelayed;

    public StopCommand(Context c, boolean isDelayed, Washer m) {
        super(c, m);

        this.mIsDelayed = isDelayed;
        isWashingCycle = false;

        mProgramNumber = m.program;

        // Sets the inherited start and stop flags so the command counts as a stop request rather
        // than a start.
        start = false;
        stop = true;
    }
    @Override
    public String getParameterString() {
        StringBuilder parametersBuilder = new StringBuilder("Write=1");

        parametersBuilder.append(addParam(Param.START, 0));

        // When the washer had no program number, that pair is left out entirely, so only Write=1
        // and the START pair remain.
        if (mProgramNumber != null) parametersBuilder.append(addParam(Param.PROGRAM_NUMBER, mProgramNumber));

        // DELAY is written only for a delayed command, and both forms apply the same two
        // conditions.
        if (mIsDelayed) parametersBuilder.append(addParam(Param.DELAY, 0));

        Log.d(TAG,"Body parameters: "+parametersBuilder.toString());

        return parametersBuilder.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parametersMap = new HashMap<>();
        parametersMap.put("Write", Integer.toString(1));
        parametersMap.put(Param.START.getParamName(), Integer.toString(0));
        if (mProgramNumber != null) parametersMap.put(Param.PROGRAM_NUMBER.getParamName(), Integer.toString(mProgramNumber));
        if (mIsDelayed) parametersMap.put(Param.DELAY.getParamName(), Integer.toString(0));

        return parametersMap;
    }

    @Override
    public CandyWasher.WasherStatusEnum getSuccessStatus() {
        return CandyWasher.WasherStatusEnum.stop;
    }
}
