/*
 * A command built from a Program and a context, adding nothing to what the base Command
 * constructor does with them.
 */
package it.pelralix.core.dishwasher.nautilus.model.command;

import android.content.Context;

import it.pelralix.core.dishwasher.nautilus.model.Program;

public class StartCommand extends Command {

    public StartCommand(Program program, Context context) {
        super(program, context);
    }

}
