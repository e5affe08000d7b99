/*
 * Base for these command types. It only forwards its three constructors to Command and adds
 * addFirstParam, which subclasses use to start their parameter string.
 */
package it.pelralix.core.dishwasher.hnautilus.model.command;

import android.content.Context;

import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.Program;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;

public class NautilusWasherCommand extends Command {

    public NautilusWasherCommand(Context context, DishWasher dishWasher){
        super(context, dishWasher);
    }

    public NautilusWasherCommand(Command command) {
        super(command);
    }

    public NautilusWasherCommand(Program program, Context context){
        super(program, context);
    }

    protected String addFirstParam(Param param, Object value){
        StringBuilder builder = new StringBuilder();
        // No separator is placed before the pair, so this must be the first piece, and later pairs
        // come from addParam. The value goes through StringBuilder.append(Object), so an Integer 3
        // gives "=3" and null gives "=null".
        builder.append(param.getParamName()).append("=").append(value);
        return builder.toString();
    }
}
