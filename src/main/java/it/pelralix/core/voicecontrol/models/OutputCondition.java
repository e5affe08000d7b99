/*
 * A table row of fabric, color and soil clusters, all of which a set of recognized entries must
 * match to select an output.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputCondition {

    public String tessuto;
    public String color;
    public String sporco;

    /**
     * Reads the first three cells in that order.
     */
    public OutputCondition(String[] __source, int __index, int __size)
    {
        this.tessuto = __source[0];
        this.color = __source[1];
        this.sporco = __source[2];
    }

    public OutputCondition() {
    }

    /**
     * Compares each entry's current cluster with this row's value, ignoring case, and all three
     * must agree. A null field here makes its part false, while a null entry cluster throws.
     */
    public boolean matchFor(MultiClusterableEntry entryFabricClothes, MultiClusterableEntry entryColor, MultiClusterableEntry entrySoil){

        String tessuto = entryFabricClothes.getCluster();
        String color = entryColor.getCluster();
        String sporco = entrySoil.getCluster();

        boolean okFabric = tessuto.equalsIgnoreCase(this.tessuto);
        boolean okColor = color.equalsIgnoreCase(this.color);
        boolean okSoil = sporco.equalsIgnoreCase(this.sporco);

        return (okFabric && okColor && okSoil);
    }
}
