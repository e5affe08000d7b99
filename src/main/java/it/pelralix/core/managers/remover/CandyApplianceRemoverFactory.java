/*
 * Builds a new remover for a type code: 1 gives the microwave remover and 2 the tumble dryer NFC
 * remover, so code 2 means a different remover than in CandyApplianceRemoverFabric.
 */
package it.pelralix.core.managers.remover;

import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover;

public class CandyApplianceRemoverFactory {
    public final static int MICROWAVE_REMOVER = 1;
    public final static int TUMBLE_DRYER_REMOVER= 2;

    static public CandyApplianceRemover removerWithType(int applianceType) {

        switch (applianceType) {
            case MICROWAVE_REMOVER:
                return new CandyApplianceMWRemover();
            case TUMBLE_DRYER_REMOVER:
                return new CandyApplianceTDNFCRemover();
            // Other codes throw a RuntimeException.
            default:
                throw new RuntimeException("CandyApplianceRemoverFabric -> unknown type");
        }

    }
}
