/*
 * Tumble-dryer name for the inherited dualtech MAC address command, adding no behaviour.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.dualtech.CandyNFCCommandMessage_02_GET_MAC_ADDRESS;

public class CandyNFCCommandMessage_TD_21_GET_MAC_ADDRESS extends CandyNFCCommandMessage_02_GET_MAC_ADDRESS  {



}
