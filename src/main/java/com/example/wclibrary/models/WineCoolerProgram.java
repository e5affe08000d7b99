/*
 * Describes the cooler programs offered to the user. Each factory method builds one program with
 * its localized texts plus a fixed index and default temperature. getAllPrograms lists them in
 * red, white, champagne order. Texts are fetched by resource key when each object is created, so
 * they reflect the strings available at that moment.
 */
package com.example.wclibrary.models;

import com.example.wclibrary.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class WineCoolerProgram {

    private String name;
    private String recommendedTemperature;
    private String description;
    private int index;
    private int defTemp;

    /**
     * Private, so full programs come only from the factory methods, which fix the index and
     * default temperature together.
     */
    private WineCoolerProgram(String name, String recommendedTemperature, String description, int index, int defTemp) {
        this.name = name;
        this.recommendedTemperature = recommendedTemperature;
        this.description = description;
        this.index = index;
        this.defTemp = defTemp;
    }

    /**
     * Leaves every field unset: null texts, and 0 for both index and default temperature.
     */
    public WineCoolerProgram() {

    }

    /**
     * Builds a fresh list on each call. The indexes are 1-based, so a program's position in the
     * list is its index minus one; for example, champagne, index 3, sits at position 2.
     */
    public static List<WineCoolerProgram> getAllPrograms() {
        List<WineCoolerProgram> programs = new LinkedList<>();
        programs.add(getRedWineProgram());
        programs.add(getWhiteWineProgram());
        programs.add(getChampagneProgram());
        return programs;
    }

    public static WineCoolerProgram getRedWineProgram() {
        return new WineCoolerProgram(
                StringUtils.getResourceStringByName("program_red_wine_name"),
                StringUtils.getResourceStringByName("program_red_wine_recommended_temperature"),
                StringUtils.getResourceStringByName("program_red_wine_description"),
                1, 16);
    }

    public static WineCoolerProgram getWhiteWineProgram() {
        return new WineCoolerProgram(
                StringUtils.getResourceStringByName("program_white_wine_name"),
                StringUtils.getResourceStringByName("program_white_wine_recommended_temperature"),
                StringUtils.getResourceStringByName("program_white_wine_description"),
                2, 12);
    }

    public static WineCoolerProgram getChampagneProgram() {
        return new WineCoolerProgram(
                StringUtils.getResourceStringByName("program_champagne_name"),
                StringUtils.getResourceStringByName("program_champagne_recommended_temperature"),
                StringUtils.getResourceStringByName("program_champagne_description"),
                3, 8);
    }

    public String getName() {
        return name;
    }

    /**
     * Only the name can change after creation; the other values stay as the factory set them.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getRecommendedTemperature() {
        return recommendedTemperature;
    }

    public String getDescription() {
        return description;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Held as an int, whereas the recommended temperature is resource text.
     */
    public int getDefTemp() { return defTemp; }
}
