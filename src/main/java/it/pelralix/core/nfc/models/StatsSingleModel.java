package it.pelralix.core.nfc.models;

/**
 * Type code 0: one value with its title, one column wide.
 */
public class StatsSingleModel extends StatsAbstractModel {
    public String title;
    public String value;

    public StatsSingleModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public int getType() {
        return 0;
    }
}
