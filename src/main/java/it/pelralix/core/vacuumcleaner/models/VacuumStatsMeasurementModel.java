/*
 * Stats entry holding several alternative measurements of one quantity, where a selected flag on
 * each value marks the one on show. Callers change the selection by position, overwrite the
 * numbers in order, and read back the selected value formatted with its unit.
 */
package it.pelralix.core.vacuumcleaner.models;

import it.pelralix.core.classes.utilities.MathUtility;

import java.util.List;

public class VacuumStatsMeasurementModel extends VacuumStatsAbstractModel {

    public List<VacuumStatsMeasurementValue> values;

    public VacuumStatsMeasurementModel(String title, List<VacuumStatsMeasurementValue> values) {
        this.interactionType = STATS_SINGLE_WITH_MEASUREMENT;
        this.title = title;
        this.values = values;
    }

    public String getCurrentValue () {
        // The first selected value wins; if none is selected the result is an empty string.
        for (VacuumStatsMeasurementValue value : values) {
            if (value.selected)
                return MathUtility.getFloatString(value.value) + value.unityOfMeasurement;
        }
        return "";
    }

    public void updateCurrentValue (int position) {
        for (int index = 0; index < values.size(); index++) {
            // Exactly the value at position becomes selected; a position outside the list leaves
            // none selected.
            values.get(index).selected = index == position;
        }
    }

    /**
     * Arguments overwrite values by position. Fewer arguments leave the remaining values
     * unchanged, and more arguments than values throw IndexOutOfBoundsException from values.get.
     */
    public void updateValues (float... args){
        int index = 0;
        for (float newValue : args) {
            VacuumStatsMeasurementValue value = values.get(index);
            if (value != null)
                value.value = newValue;
            index++;
        }
    }

    /**
     * Returns the last selected index, and 0 when nothing is selected.
     */
    public int getCurrentValuePosition () {
        int chosenIndex = 0;
        for (int index = 0; index < values.size(); index++) {
            if (values.get(index).selected)
                chosenIndex = index;
        }
        return chosenIndex;
    }

    @Override
    public int getType() {
        return STATS_SINGLE_WITH_MEASUREMENT;
    }

    public static class VacuumStatsMeasurementValue {
        public boolean selected = false;
        public float value;
        public String label;
        public String unityOfMeasurement;

        /**
         * onProcess becomes the initial selected flag.
         */
        public VacuumStatsMeasurementValue(float value, String unityOfMeasurement, String label, boolean onProcess) {
            this.unityOfMeasurement = unityOfMeasurement;
            this.label = label;
            this.value = value;
            this.selected = onProcess;
        }

    }
}
