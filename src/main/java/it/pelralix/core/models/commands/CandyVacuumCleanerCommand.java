/*
 * Encodes vacuum cleaner commands: each static factory fixes one CommandType, and
 * getParameterString maps it to a single query parameter. A plain or DEFAULT command yields an
 * empty string. updateWithParameters ignores its input, so nothing is parsed back.
 */
package it.pelralix.core.models.commands;

import it.pelralix.core.classes.utilities.DateTimeUtility;

import java.util.Date;
import java.util.HashMap;

public class CandyVacuumCleanerCommand extends CandyCommand {

    public enum CommandType {
        SYNC_COMMAND,
        LOCK,
        UNLOCK,
        DEFAULT,
    }

    /**
     * Starts as DEFAULT, which sends nothing until a factory sets another type.
     */
    private CommandType type = CommandType.DEFAULT;

    public static CandyVacuumCleanerCommand sync() {
        CandyVacuumCleanerCommand cmd = new CandyVacuumCleanerCommand();
        cmd.type = CommandType.SYNC_COMMAND;
        return cmd;
    }


    public static CandyVacuumCleanerCommand lock() {
        CandyVacuumCleanerCommand cmd = new CandyVacuumCleanerCommand();
        cmd.type = CommandType.LOCK;
        return cmd;
    }

    public static CandyVacuumCleanerCommand unlock() {
        CandyVacuumCleanerCommand cmd = new CandyVacuumCleanerCommand();
        cmd.type = CommandType.UNLOCK;
        return cmd;
    }

    public CommandType getType() {
        return type;
    }

    @Override
    public String getParameterString() {

        if (type != null) {
            switch (type) {
                case SYNC_COMMAND:
                    // Sync sends the current time converted to GMT, formatted as yyyy/MM/dd_HH:mm,
                    // so seconds are not included.
                    String dataF = DateTimeUtility.getDateStringWithFormat(DateTimeUtility.toGMTDate(new Date()), "yyyy/MM/dd_HH:mm");
                    return "TimeSync=" + dataF;

                case LOCK:
                    return "LockSt=1";

                case UNLOCK:
                    return "LockSt=0";

                default:
                    break;
            }
        }

        return "";
    }

    @Override
    public void updateWithParameters(HashMap<String, String> hmParams) {

    }
}
