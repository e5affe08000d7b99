/*
 * Washer program for the "fat" interface. It fills a cluster number and a set of phase times from
 * named parameters, on top of the inherited selector position and average duration.
 */
package it.pelralix.core.models.programs;

import it.pelralix.core.models.parameters.CandyParameter;

import java.util.ArrayList;

public class CandyWasherFATProgram extends CandyWasherProgram {

    public int cluster;
    public int time;
    public int timeOfSpin;
    public int timeOfRinse;
    public int timeOfSoak;
    public int timeOfWash;

    /**
     * Does not call super. The ifs are separate, not else-if chained, but each name matches at
     * most one branch, so each parameter still sets one field.
     */
    @Override
    public void applyParameters(ArrayList<CandyParameter> parameters) {

        for (CandyParameter param : parameters) {
            if (param.name.equals("selector_position")) {

                selectorPosition = fallbackInt(param.validation);

            } if (param.name.equals("avg_len")) {

                // The "avg_len" parameter is stored in the inherited defaultDurationMed field.
                defaultDurationMed = fallbackInt(param.validation);

            } if (param.name.equals("cluster")) {

                cluster = fallbackInt(param.validation);

            } if (param.name.equals("time")) {

                time = fallbackInt(param.validation);

            } if (param.name.equals("time_of_spin")) {

                timeOfSpin = fallbackInt(param.validation);

            } if (param.name.equals("time_of_rinse")) {

                timeOfRinse = fallbackInt(param.validation);

            } if (param.name.equals("time_of_soak")) {

                timeOfSoak = fallbackInt(param.validation);

            } if (param.name.equals("time_of_wash")) {

                timeOfWash = fallbackInt(param.validation);

            }
        }
    }
}
