package it.pelralix.core.washer.axi.model.command;

import android.content.Context;

import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;

/**
 * Base for this washer family's commands. It adds only the helper for the first body field.
 */
public class AxiWasherCommand extends Command {

    public AxiWasherCommand(Context context, Washer washer) {
        super(context, washer);
    }

    /**
     * Used for the first body parameter: builds "name=value" without a leading separator.
     */
    protected String addFirstParam(Param title, Object value) {
        return title.getParamName() + "=" + value;
    }
}
