package it.pelralix.core.nfc.models;

/**
 * One row of the most used programs table: how many cycles, the program name, the temperature
 * class (0 low, 1 mid, 2 high) and the default temperature shown.
 */
public class MostUsedInfo {
    public int cycles;
    public String name;
    public int rangeTemp;
    public String defTemp;

    public MostUsedInfo(int cycles, String name, int rangeTemp, String defTemp) {
        this.cycles = cycles;
        this.name = name;
        this.rangeTemp = rangeTemp;
        this.defTemp = defTemp;
    }

    public MostUsedInfo(int cycles, String name, int rangeTemp, int defTemp) {
        this(cycles, name, rangeTemp, String.valueOf(defTemp));
    }
}
