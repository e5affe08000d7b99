/*
 * A Command for the maintenance cycle. The context-based constructor takes its program name from
 * the maintenance string resource and marks the command as not a washing cycle. The program-based
 * constructor only hands its arguments to Command.
 */
package it.pelralix.core.washer.axibianca.model.command;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;

public class AutocleanCommand extends Command {

    public static final int PROGRAM_DURATION_SECS = 479;

    public static final int DEMO_PROGRAM_DURATION_SECS = 15;

    public AutocleanCommand(Context c, Washer m) {
        super(c, m);

        mProgramName = c.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE);
        isWashingCycle = false;
    }

    public AutocleanCommand(Washer w, Program program, Context applicationContext) {
        super(w, program, applicationContext);
    }
}
