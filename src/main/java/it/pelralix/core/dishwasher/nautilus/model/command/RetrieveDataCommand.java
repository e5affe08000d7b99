/*
 * Defines a command that carries no parameters: its body string is empty, its parameter map is a
 * new empty HashMap, and it is built from a context and a DishWasher.
 */
package it.pelralix.core.dishwasher.nautilus.model.command;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.util.HashMap;
import java.util.Map;

public class RetrieveDataCommand extends Command {

    public RetrieveDataCommand(Context context, DishWasher nautilus) {
        super(context, nautilus);
    }

    @Override
    public String getParameterString() {
        // The body is always the empty string, and it is logged under TAG in the same way as the
        // other commands' bodies.
        String params = "";
        Log.d(TAG, "Body parameters: " + params);
        return params;
    }

    @Override
    public Map<String, String> getParametersMap() {
        return new HashMap<>();
    }
}
