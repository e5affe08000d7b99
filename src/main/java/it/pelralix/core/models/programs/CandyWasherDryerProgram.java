/*
 * Washer-dryer program that adds the "av" values and a drying selector position to what the washer
 * program parses. isWash and isDry classify the program from the inherited programType, and isDry
 * also looks at the name.
 */
package it.pelralix.core.models.programs;

import android.text.TextUtils;

import it.pelralix.core.models.parameters.CandyParameter;

import java.io.Serializable;
import java.util.ArrayList;

public class CandyWasherDryerProgram extends CandyWasherProgram implements Serializable {

    public String selectorPositionDry;
    public int av0, av1, av2;

    private static final long serialVersionUID = 3452L;


    /**
     * Calls the washer parsing first, then makes a second pass over the same list for the names
     * this class adds.
     */
    @Override
    public void applyParameters(ArrayList<CandyParameter> parameters) {

        super.applyParameters(parameters);

        for (CandyParameter param : parameters) {


            if (param.name.equals("av2")) {
                av2 = fallbackInt(param.validation);
            }

            else if (param.name.equals("av1")) {
                av1 = fallbackInt(param.validation);
            }

            else if (param.name.equals("av0")) {
                av0 = fallbackInt(param.validation);
            }

            else if (param.name.equals("selector_position_dry")) {
                String validationSelector = param.validation;
                // An empty value or the literal text "null" (any case) is stored as "0", so
                // selectorPositionDry is never empty once this parameter is present.
                validationSelector = TextUtils.isEmpty(validationSelector) || validationSelector.equalsIgnoreCase("null") ? "0" : validationSelector;
                selectorPositionDry = validationSelector;
            }

        }
    }

    public boolean isWash() {

        boolean byProgramType = programType != null && programType.equalsIgnoreCase("w");

        return byProgramType;
    }

    public boolean isDry() {

        boolean byProgramType = programType != null && programType.equalsIgnoreCase("d");
        // Also counts a program as drying when its name holds "_dry_" in any case, so a name like
        // "PRG_DRY_1" is a dry program even with no programType.
        boolean byName = name != null && name.toLowerCase().contains("_dry_");

        return byProgramType || byName;
    }

}
