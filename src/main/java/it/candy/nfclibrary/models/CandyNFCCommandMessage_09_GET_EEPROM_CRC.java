package it.candy.nfclibrary.models;


/**
 * Asks for the CRC of the appliance EEPROM.
 */
public class CandyNFCCommandMessage_09_GET_EEPROM_CRC extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_EEPROM_CRC);
    }

    @Override
    protected int getPayloadLen() {
        return 6;
    }
}
