package it.pelralix.core.vacuumcleaner.models;

/**
 * A statistics card with one value. The value may hold HTML markup (for example a unit in
 * superscript), which the card renders.
 */
public class VacuumStatsSingleModel extends VacuumStatsAbstractModel {

    public String value;

    public VacuumStatsSingleModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public int getType() {
        return STATS_SINGLE;
    }
}
