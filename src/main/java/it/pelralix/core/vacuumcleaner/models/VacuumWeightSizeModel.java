/*
 * Plain pair of an int weight value and an int label.
 */
package it.pelralix.core.vacuumcleaner.models;

public class VacuumWeightSizeModel {

    public int weightValue;
    public int label;
}
