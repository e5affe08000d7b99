/*
 * Base output row of a cycle followed by temp, soil, centrifuga and pos, read from consecutive
 * cells. Subclasses read other layouts into the same fields.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputOption {

    // Option
    public String ciclo;
    public String temp;
    public String soil;
    public String centrifuga;
    public String pos;

    /**
     * Reads cells index to index+4, so the line needs at least index+5 cells. With index 3, it
     * reads cells 3 to 7.
     */
    public OutputOption(String[] line, int index, int size)
    {
        this.ciclo = line[index];
        this.temp = line[index + 1];
        this.soil = line[index + 2];
        this.centrifuga = line[index + 3];
        this.pos = line[index + 4];
    }

    public OutputOption() {
    }

    @Override
    public String toString() {
        String res = "ciclo=" + ciclo;
        res += "\ntemp=" + temp;
        res += "\nsoil=" + soil;
        res += "\ncentrifuga=" + centrifuga;
        res += "\npos=" + pos;

        return res;
    }

    /**
     * Returns true when the cycle is null or contains neither "1D" nor "2D", case-sensitive. For
     * example, "COTONE 2D" gives false.
     */
    public boolean isDownload() {
        return (ciclo == null || (ciclo.contains("1D") == false && ciclo.contains("2D") == false));
    }
}
