/*
 * Tumble-dryer name for the inherited last-error command, adding no behaviour of its own.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_06_GET_LAST_ERROR;

public class CandyNFCCommandMessage_TD_07_GET_LAST_ERROR extends CandyNFCCommandMessage_06_GET_LAST_ERROR {






}
