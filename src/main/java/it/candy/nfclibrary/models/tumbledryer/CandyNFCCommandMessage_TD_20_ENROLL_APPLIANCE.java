/*
 * Tumble-dryer name for the inherited enroll command from the dualtech package, adding no
 * behaviour.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.dualtech.CandyNFCCommandMessage_01_ENROLL_APPLIANCE;

public class CandyNFCCommandMessage_TD_20_ENROLL_APPLIANCE extends CandyNFCCommandMessage_01_ENROLL_APPLIANCE  {



}
