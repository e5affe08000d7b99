/*
 * Condition row with fabric and dry columns. The two-entry matchFor requires a fabric match and
 * either an equal dry level or "fisso" in this row.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputTDCondition extends OutputCondition {

    /**
     * These fields hide the inherited fields of the same name.
     */
    private String tessuto;
    private String dry;

    public OutputTDCondition(String[] __source, int __index, int __size)
    {
        super();
        this.tessuto = __source[0];
        this.dry = __source[1];
    }

    /**
     * For example, row ["seta","bassa"] matches clusters "SETA" and "bassa", but not "seta" and
     * "alta".
     */
    public boolean matchFor(MultiClusterableEntry entryFabricClothes, MultiClusterableEntry dryLevel){

        String tessuto = entryFabricClothes.getCluster();
        String dry = dryLevel.getCluster();

        boolean okFabric = tessuto.equalsIgnoreCase(this.tessuto);
        boolean okDry = dry.equalsIgnoreCase(this.dry);
        boolean isFixed = "fisso".equalsIgnoreCase(this.dry);

        return (okFabric && okDry) || (okFabric && isFixed);
    }
}
