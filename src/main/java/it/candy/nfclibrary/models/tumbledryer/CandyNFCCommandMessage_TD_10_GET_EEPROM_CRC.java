/*
 * Tumble-dryer name for the inherited EEPROM CRC command, adding no behaviour of its own.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessage_09_GET_EEPROM_CRC;

public class CandyNFCCommandMessage_TD_10_GET_EEPROM_CRC extends CandyNFCCommandMessage_09_GET_EEPROM_CRC {




}
