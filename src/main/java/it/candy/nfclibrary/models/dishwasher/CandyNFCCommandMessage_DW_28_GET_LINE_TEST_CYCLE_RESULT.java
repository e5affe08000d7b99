package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
/**
 * Asks the dishwasher for the result of its last check-up; the first response byte is the error code (0x00 or 0xFF: no error).
 */
public class CandyNFCCommandMessage_DW_28_GET_LINE_TEST_CYCLE_RESULT extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_LINE_TEST_RESULT);
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
