/*
 * Graph model that passes the temps array unchanged to its parent constructor and reports type
 * code 4.
 */
package it.pelralix.core.nfc.models;

import it.pelralix.core.models.programs.CandyDishwasherNFCProgram;

public class StatsDoubleModelGraphDW extends StatsDoubleModelGraph {
    CandyDishwasherNFCProgram program;

    public StatsDoubleModelGraphDW(int[] temps) {
        super(temps);
    }

    @Override
    public int getType() {
        return 4;
    }




}
