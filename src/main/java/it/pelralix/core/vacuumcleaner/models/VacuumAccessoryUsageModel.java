/*
 * Holds one accessory row: a display name, a field key, an image resource, and usage text that
 * shows "-" until it is set and again after reset.
 */
package it.pelralix.core.vacuumcleaner.models;

public class VacuumAccessoryUsageModel {

    public String usage = "-";
    public int imageRes;

    public String name;

    public String fieldKey;

    public VacuumAccessoryUsageModel(String name, String fieldKey, int imageRes) {
        this.name = name;
        this.fieldKey = fieldKey;
        this.imageRes = imageRes;
    }

    public void reset () {
        this.usage = "-";
    }
}
