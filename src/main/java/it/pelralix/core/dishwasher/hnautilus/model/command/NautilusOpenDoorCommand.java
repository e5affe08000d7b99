/*
 * Builds a command with no inputs that always sends the fixed value 7 for OPENDOOROPT, either as a
 * "name=value" string or as a one-entry map.
 */
package it.pelralix.core.dishwasher.hnautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class NautilusOpenDoorCommand extends NautilusWasherCommand {

    public NautilusOpenDoorCommand(Context context, DishWasher dishWasher){
        super(context, dishWasher);
    }

    @Override
    public String getParameterString() {
        // The string form and the map form each write the 7 on their own. Changing one without the
        // other would send different values depending on which form is used.
        StringBuilder parameters = new StringBuilder(addFirstParam(Param.OPENDOOROPT, 7 ));

        Log.d(TAG, "Body parameters: " + parameters.toString());

        return parameters.toString();
    }

    @Override
    public Map<String, String> getParametersMap() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(Param.OPENDOOROPT.getParamName(), Integer.toString(7));
        return parameters;
    }
}
