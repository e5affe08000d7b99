/*
 * Output row in which temp, soil and centrifuga are each followed by a value cell. It keeps the
 * base download rule.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputOptionDW extends OutputOption {

    public String tempVal;
    public String soilVal;
    public String centrifugaVal;

    /**
     * Reads eight cells from index: cycle, temp, tempVal, soil, soilVal, centrifuga, centrifugaVal
     * and pos.
     */
    public OutputOptionDW(String[] line, int index, int size)
    {
        this.ciclo = line[index];
        this.temp = line[index + 1];
        this.tempVal = line[index + 2];
        this.soil = line[index + 3];
        this.soilVal = line[index + 4];
        this.centrifuga = line[index + 5];
        this.centrifugaVal = line[index + 6];
        this.pos = line[index + 7];
    }

}
