/*
 * Output row that combines the wash value columns with the drying columns and uses the base
 * download rule.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputOptionWDWD extends OutputOption {

    public String tempVal;
    public String soilVal;
    public String centrifugaVal;
    public String asciugatura;
    public String dryingType;

    /**
     * Reads ten cells, index to index+9, in field order ending with pos, so the line needs at
     * least index+10 cells.
     */
    public OutputOptionWDWD(String[] line, int index, int size)
    {
        this.ciclo = line[index];
        this.temp = line[index + 1];
        this.tempVal = line[index + 2];
        this.soil = line[index + 3];
        this.soilVal = line[index + 4];
        this.centrifuga = line[index + 5];
        this.centrifugaVal = line[index + 6];
        this.asciugatura = line[index + 7];
        this.dryingType = line[index + 8];
        this.pos = line[index + 9];
    }
}
