package it.candy.nfclibrary.models;


/**
 * Asks for the EEPROM code (16 bytes of start code, board type and version).
 */
public class CandyNFCCommandMessage_13_GET_EEPROM_CODE extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_EEPROM_CODE);
    }

    @Override
    protected int getPayloadLen() {
        return 22;
    }
}
