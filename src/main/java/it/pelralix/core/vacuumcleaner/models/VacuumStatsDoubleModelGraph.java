/*
 * Stats entry of graph kind that holds a list of percent values, each with its own label.
 */
package it.pelralix.core.vacuumcleaner.models;

import java.util.List;

public class VacuumStatsDoubleModelGraph extends VacuumStatsAbstractModel {

    public List<VacuumStatsGraphValue> values;

    public boolean showDetail = false;


    public VacuumStatsDoubleModelGraph(List<VacuumStatsGraphValue> values) {
        this.values = values;
    }

    @Override
    public int getType() {
        return STATS_DOUBLE_GRAPH;
    }

    /**
     * One graph point: a percentage value and its label.
     */
    public static class VacuumStatsGraphValue {
        public float percentValue;
        public String label;

        public VacuumStatsGraphValue(float percentValue, String label) {
            this.percentValue = percentValue;
            this.label = label;
        }
    }
}
