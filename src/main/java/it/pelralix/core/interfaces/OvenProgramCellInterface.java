package it.pelralix.core.interfaces;

import it.pelralix.core.models.programs.CandyOvenProgram;

/**
 * Host of the oven program cells.
 */
public interface OvenProgramCellInterface {
    void setSelected(CandyOvenProgram program);

    void setTemperature(int temperature);
}
