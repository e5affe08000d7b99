/*
 * An output option that reads only the cycle name, so temp, soil, centrifuga and pos stay null and
 * print as "null".
 */
package it.pelralix.core.voicecontrol.models;

public class OutputDWOption extends OutputOption {

    /**
     * Reads the single cell at index.
     */
    public OutputDWOption(String[] line, int index, int size)
    {
        this.ciclo = line[index];
    }

    public OutputDWOption() {
        super();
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
     * A null cycle is not a download here, unlike in OutputTDOption. Otherwise the result is true
     * only when the name contains "DOWNLOAD", case-sensitive.
     */
    @Override
    public boolean isDownload() {
        if(ciclo==null)
            return false;

        else
            return ciclo.contains("DOWNLOAD");
    }
}
