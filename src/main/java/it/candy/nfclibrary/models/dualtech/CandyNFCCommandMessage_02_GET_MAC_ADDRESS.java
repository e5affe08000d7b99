package it.candy.nfclibrary.models.dualtech;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Reads the MAC address of the appliance's Wi-Fi module (6 bytes).
 */
public class CandyNFCCommandMessage_02_GET_MAC_ADDRESS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_MAC_ADDRESS);
    }

    /**
     * response is the output of getResponse. Gives "AA:BB:CC:DD:EE:FF".
     */
    public String parseResponse(byte[] response) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6 && i < response.length; i++) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(String.format("%02X", response[i] & 0xff));
        }
        return mac.toString();
    }

    @Override
    protected int getPayloadLen() {
        return 10;
    }
}
