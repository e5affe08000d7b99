package it.pelralix.core.models.programs;

import it.pelralix.core.models.parameters.CandyParameter;

import java.util.ArrayList;

/**
 * Cook programs keep only the base CandyProgram fields; applyParameters leaves every field
 * untouched.
 */
public class CandyCookProgram extends CandyProgram {

    /**
     * Cook programs ignore the given parameters.
     *
     * @param paramArray An ArrayList with the parameters.
     */
    @Override
    public void applyParameters(ArrayList<CandyParameter> paramArray) {

    }
}
