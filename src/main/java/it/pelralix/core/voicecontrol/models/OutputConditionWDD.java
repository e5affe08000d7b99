/*
 * A condition row with fabric and dry columns, matched through matchForD, where a dry value of
 * "fisso" accepts any dry level.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputConditionWDD extends OutputCondition{

    /**
     * These private fields hide the inherited ones of the same name, so the constructor and
     * matchForD read and write these copies.
     */
    private String tessuto;
    private String dry;

    /**
     * Cell 0 is the fabric and cell 1 is the dry value.
     */
    public OutputConditionWDD(String[] __source, int __index, int __size)
    {
        super();
        this.tessuto = __source[0];
        this.dry = __source[1];
    }

    @Override
    public boolean matchFor(MultiClusterableEntry entryFabricClothes, MultiClusterableEntry entryColor, MultiClusterableEntry entrySoil){

        String tessuto = entryFabricClothes.getCluster();
        String color = entryColor.getCluster();
        String sporco = entrySoil.getCluster();

        boolean okFabric = tessuto.equalsIgnoreCase(this.tessuto);
        boolean okColor = color.equalsIgnoreCase(this.color);
        boolean okSoil = sporco.equalsIgnoreCase(this.sporco);

        return (okFabric && okColor && okSoil);
    }

    /**
     * The fabric must match ignoring case, and the dry value matches if it is equal or if this
     * row's dry is "fisso". For example, row ["lana","fisso"] with clusters "LANA" and "alto"
     * gives true.
     */
    public boolean matchForD(MultiClusterableEntry entryFabricClothes, MultiClusterableEntry entryDry){

        String tessuto = entryFabricClothes.getCluster();
        String dry = entryDry.getCluster();

        boolean okFabric = tessuto.equalsIgnoreCase(this.tessuto);
        boolean okDry = dry.equalsIgnoreCase(this.dry);
        boolean isFixed = "fisso".equalsIgnoreCase(this.dry);

        return (okFabric && okDry) || (okFabric && isFixed);
    }
}
