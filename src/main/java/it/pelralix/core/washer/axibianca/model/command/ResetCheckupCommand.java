/*
 * A Command that writes START as 0 together with program number 11, after the Write=1 marker. It
 * is marked as not a washing cycle and gets no program name here. The string body and the map
 * carry the same three entries, so a change to one form must be made to the other.
 */
package it.pelralix.core.washer.axibianca.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.HashMap;
import java.util.Map;

public class ResetCheckupCommand extends Command {
    private final String TAG = this.getClass().getSimpleName();

    public ResetCheckupCommand(Context c, Washer m) {
        super(c, m);

        isWashingCycle = false;
    }

    @Override
    public String getParameterString() {
        // The body begins with Write=1, and Command's addParam appends each following pair in
        // order.
        StringBuilder parametersBuilder = new StringBuilder("Write=1");

        parametersBuilder.append(addParam(Param.START, 0));
        // Program number 11 is fixed here rather than read from the washer.
        parametersBuilder.append(addParam(Param.PROGRAM_NUMBER, 11));

        Log.d(TAG,"Body parameters: "+parametersBuilder.toString());

        return parametersBuilder.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parametersMap = new HashMap<>();
        parametersMap.put("Write", Integer.toString(1));
        parametersMap.put(Param.START.getParamName(), Integer.toString(0));
        parametersMap.put(Param.PROGRAM_NUMBER.getParamName(), Integer.toString(11));
        return parametersMap;
    }
}
