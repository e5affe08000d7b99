/*
 * Supplies eco index energy values for display, picking them by the washer's status. getEcoIndex
 * either estimates an index from the running wash command or reads the stored preference.
 * getOthersEcoIndex either returns the current program's default energy or looks up a saved
 * program position from preferences.
 */
package it.pelralix.core.washer.axibianca.helper;

import android.content.Context;

import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;

public class EcoIndexHelper {

    /**
     * @param context: application context
     * @return eco index energy of a running program
     */
    public static int getEcoIndex(Context context) {
        Washer washer = CandyDataManager.getInstance(context).getAxiBiancaWasher();
        // Only statuses 2, 3 and 5 compute a live estimate; any other status uses the stored
        // preference value.
        if (washer.getStatus() == 2 || washer.getStatus() == 5 || washer.getStatus() == 3)
            return calculateRunningEcoIndex(washer.getWashingCycleCommand());
        else
            return Preferences.getInstance(context).getEcoIndex();
    }

    /**
     * @param context: application context
     * @return default eco index energy of the current or saved program
     */
    public static int getOthersEcoIndex(Context context) {
        Washer washer = CandyDataManager.getInstance(context).getAxiBiancaWasher();
        // Status 0 also reads the current command's program; otherwise an unknown saved position
        // yields 0.
        if (washer.getStatus() == 2 || washer.getStatus() == 0 || washer.getStatus() == 5 || washer.getStatus() == 3)
            return washer.getWashingCycleCommand().getProgram().energy_default;
        else {
            CandyWasherProgram savedProgram = washer.getProgramWithPosition(Preferences.getInstance(context).getEcoIndexProgram());
            return savedProgram != null ? savedProgram.energy_default : 0;
        }
    }

    private static int calculateRunningEcoIndex(Command command) {
        int index;
        float maxEnergy = command.getProgram().energy_max;
        float minEnergy = command.getProgram().energy_min;

        float debug = 500;
        float debug2 = ((float) command.getProgram().defaultDuration) * 1.6f;
        float debug3 = ((float) command.getProgram().maximumTemperature) - command.temperature;
        float debug4 = debug3 * 5f;
        // The estimate is 500 minus 1.6 per minute of default duration plus 5 per degree below the
        // program's maximum temperature. For example, a duration of 100, a maximum of 90 and a
        // temperature of 40 give 500 - 160 + 250 = 590, which rounds to 600, then is clamped to
        // the range energy_min to energy_max.
        float energy = debug - debug2 + debug4;

        energy = energy / 100f;
        energy = Math.round(energy) * 100;

        if (energy > maxEnergy) {
            index = (int) maxEnergy;
        } else {
            if (energy < (minEnergy)) {
                index = (int) minEnergy;
            } else {
                index = (int) energy;
            }
        }
        return index;
    }
}
