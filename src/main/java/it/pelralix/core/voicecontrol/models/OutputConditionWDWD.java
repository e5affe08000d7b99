/*
 * A condition row with fabric, color, soil and dry columns. The four-entry matchFor requires all
 * of them to match, with "fisso" in the dry column accepting any dry level.
 */
package it.pelralix.core.voicecontrol.models;

public class OutputConditionWDWD extends OutputCondition {

    private String tessuto;
    private String dry;

    /**
     * Cells 0 to 3 are fabric, color, soil and dry. Color and soil go into the inherited fields,
     * while fabric and dry go into the private ones here.
     */
    public OutputConditionWDWD(String[] __source, int __index, int __size)
    {
        super();
        this.tessuto = __source[0];
        this.color = __source[1];
        this.sporco = __source[2];
        this.dry = __source[3];
    }

    /**
     * Overloads the three-entry matchFor rather than overriding it, because it takes an extra
     * argument. For example, row ["cotone","bianco","poco","fisso"] matches any dry cluster when
     * the other three agree.
     */
    public boolean matchFor(MultiClusterableEntry entryFabricClothes, MultiClusterableEntry entryColor, MultiClusterableEntry entrySoil, MultiClusterableEntry entryDry){

        String tessuto = entryFabricClothes.getCluster();
        String color = entryColor.getCluster();
        String sporco = entrySoil.getCluster();
        String dry = entryDry.getCluster();

        boolean okFabric = tessuto.equalsIgnoreCase(this.tessuto);
        boolean okColor = color.equalsIgnoreCase(this.color);
        boolean okSoil = sporco.equalsIgnoreCase(this.sporco);
        boolean okDry = dry.equalsIgnoreCase(this.dry);
        boolean isFixed = "fisso".equalsIgnoreCase(this.dry);

        return (okFabric && okColor && okSoil && okDry) || (okFabric && okColor && okSoil && isFixed);
    }
}
