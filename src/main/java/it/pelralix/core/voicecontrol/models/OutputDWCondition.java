/*
 * A standalone condition row of material, charge and dirt clusters. It does not extend
 * OutputCondition, so it cannot be used where that type is expected.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputDWCondition {

    // Cluster
    public String material;
    public String charge;
    public String dirt;

    /**
     * Cells 0 to 2 are material, charge and dirt.
     */
    public OutputDWCondition(String[] __source, int __index, int __size)
    {
        this.material = __source[0];
        this.charge = __source[1];
        this.dirt = __source[2];
    }

    public OutputDWCondition() {
    }

    /**
     * Each entry's current cluster must equal this row's value, ignoring case. Any mismatch or
     * null field gives false.
     */
    public boolean matchFor(MultiClusterableEntry entryMaterial, MultiClusterableEntry entryCharge, MultiClusterableEntry entryDirt){

        String material = entryMaterial.getCluster();
        String charge = entryCharge.getCluster();
        String dirt = entryDirt.getCluster();

        boolean okFabric = material.equalsIgnoreCase(this.material);
        boolean okCharge = charge.equalsIgnoreCase(this.charge);
        boolean okDirt = dirt.equalsIgnoreCase(this.dirt);

        return (okFabric && okCharge && okDirt);
    }

}
