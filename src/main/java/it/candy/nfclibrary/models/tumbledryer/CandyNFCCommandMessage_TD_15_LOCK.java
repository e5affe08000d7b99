/*
 * Tumble-dryer name for the inherited lock command, adding no behaviour of its own.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_15_LOCK;

public class CandyNFCCommandMessage_TD_15_LOCK extends CandyNFCCommandMessage_15_LOCK {



}
