/*
 * Output row with drying fields in place of temp, soil and centrifuga, which stay null.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputOptionWDD extends OutputOption {

    // Option
    public String asciugatura;
    public String dryingType;

    /**
     * Reads four cells from index: cycle, asciugatura, dryingType and pos.
     */
    public OutputOptionWDD(String[] line, int index, int size)
    {
        this.ciclo = line[index];
        this.asciugatura = line[index + 1];
        this.dryingType = line[index + 2];
        this.pos = line[index + 3];
    }

    public OutputOptionWDD() {
        super();
    }

    /**
     * Applies the same "1D"/"2D" rule as the base class.
     */
    @Override
    public boolean isDownload() {
        return (ciclo == null || (ciclo.contains("1D") == false && ciclo.contains("2D") == false));
    }
}
