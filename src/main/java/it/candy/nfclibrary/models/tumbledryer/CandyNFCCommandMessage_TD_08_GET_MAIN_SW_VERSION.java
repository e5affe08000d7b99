/*
 * Tumble-dryer name for the inherited main software version command, adding no behaviour.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_07_GET_MAIN_SW_VERSION;

public class CandyNFCCommandMessage_TD_08_GET_MAIN_SW_VERSION extends CandyNFCCommandMessage_07_GET_MAIN_SW_VERSION {



}
