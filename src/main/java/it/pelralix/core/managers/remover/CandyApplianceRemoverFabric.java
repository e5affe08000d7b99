/*
 * Builds a new remover for a type code: 1 gives the microwave remover and 2 the fridge NFC
 * remover.
 */
package it.pelralix.core.managers.remover;

import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover;

public class CandyApplianceRemoverFabric {

    public final static int MICROWAVE_REMOVER = 1;
    public final static int FRIDGE_NFC = 2;

    static public CandyApplianceRemover removerWithType(int applianceType) {

        switch (applianceType) {
            case MICROWAVE_REMOVER:
                return new CandyApplianceMWRemover();
            case FRIDGE_NFC:
                return new CandyApplianceFridgeNFCRemover();
            // Any other code throws a RuntimeException rather than returning null.
            default:
                throw new RuntimeException("CandyApplianceRemoverFabric -> unknown type");
        }

    }
}
