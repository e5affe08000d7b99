/*
 * A Command that writes RESET_GN as 1 after the Write=1 marker, in both the string body and the
 * map form. Unlike the other commands here, it leaves isWashingCycle and the program name as
 * Command sets them.
 */
package it.pelralix.core.washer.axibianca.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.HashMap;
import java.util.Map;

public class ResetGoodNightCommand extends Command {

    public ResetGoodNightCommand(Context c, Washer m) {
        super(c, m);
    }

    @Override
    public String getParameterString() {
        StringBuilder parametersBuilder = new StringBuilder("Write=1");
        parametersBuilder.append(addParam(Param.RESET_GN, 1));
        // Logs the finished body under the inherited TAG before returning it.
        Log.d(TAG,"Body parameters: "+parametersBuilder.toString());

        return parametersBuilder.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parametersMap = new HashMap<>();
        parametersMap.put("Write", Integer.toString(1));
        parametersMap.put(Param.RESET_GN.getParamName(), Integer.toString(1));
        return parametersMap;
    }
}
