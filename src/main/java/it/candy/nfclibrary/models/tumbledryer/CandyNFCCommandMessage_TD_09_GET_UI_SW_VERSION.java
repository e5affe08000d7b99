/*
 * Tumble-dryer name for the inherited UI software version command, adding no behaviour.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_08_GET_UI_SW_VERSION;

public class CandyNFCCommandMessage_TD_09_GET_UI_SW_VERSION extends CandyNFCCommandMessage_08_GET_UI_SW_VERSION {




}
