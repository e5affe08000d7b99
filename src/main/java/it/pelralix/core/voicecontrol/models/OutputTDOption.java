/*
 * Output row of cycle, asciugatura and pos; the constructor leaves dryingType null.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputTDOption extends OutputOption {

    // Option
    public String asciugatura;
    public String dryingType;

    public OutputTDOption(String[] line, int index, int size)
    {
        this.ciclo = line[index];
        this.asciugatura = line[index + 1];
        this.pos = line[index + 2];
    }

    public OutputTDOption() {
        super();
    }

    /**
     * A null cycle counts as a download here. Otherwise the name must contain "DOWNLOAD",
     * case-sensitive.
     */
    @Override
    public boolean isDownload() {
        if(ciclo==null)
            return true;
        else
            return ciclo.contains("DOWNLOAD");
    }
}
