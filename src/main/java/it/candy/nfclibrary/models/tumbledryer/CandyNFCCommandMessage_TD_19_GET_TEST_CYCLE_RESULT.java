/*
 * Tumble-dryer name for the inherited line test result command, adding no behaviour.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_19_GET_LINE_TEST_RESULT;

public class CandyNFCCommandMessage_TD_19_GET_TEST_CYCLE_RESULT extends CandyNFCCommandMessage_19_GET_LINE_TEST_RESULT {





}
