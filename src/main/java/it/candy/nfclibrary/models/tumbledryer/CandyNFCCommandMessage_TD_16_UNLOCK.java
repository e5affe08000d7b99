/*
 * Tumble-dryer name for the inherited unlock command, adding no behaviour of its own.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_16_UNLOCK;

public class CandyNFCCommandMessage_TD_16_UNLOCK extends CandyNFCCommandMessage_16_UNLOCK {



}
