/*
 * Tumble-dryer name for the inherited line test cycle start command, adding no behaviour.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_12_START_LINE_TEST_CYCLE;

public class CandyNFCCommandMessage_TD_11_START_LINE_TEST_CYCLE extends CandyNFCCommandMessage_12_START_LINE_TEST_CYCLE {




}
