/*
 * Tumble-dryer name for the inherited EEPROM code command, adding no behaviour of its own.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_13_GET_EEPROM_CODE;

public class CandyNFCCommandMessage_TD_13_GET_EEPROM_CODE extends CandyNFCCommandMessage_13_GET_EEPROM_CODE {




}
