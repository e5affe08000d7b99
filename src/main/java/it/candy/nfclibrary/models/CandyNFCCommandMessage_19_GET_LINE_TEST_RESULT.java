/*
 * Builds the line-test-result request; the result is the first response byte widened as signed, so
 * 0xFF reads as -1.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_19_GET_LINE_TEST_RESULT extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_LINE_TEST_RESULT);
    }

    public static int parseResponse(byte[] resData)
    {
        return resData[0];
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
