/*
 * Defines a command with action byte 0x27 and payload length 6, carrying a selector position at
 * index 6 and one more byte at index 7, with calcCRC run after each write.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_27_FAT_START_BEZEL_PROGRAM_CYCLE
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 6;
    }

    @Override
    public void init() {
        initWithAction((byte) 0x27);
    }

    public void setSelectorPosition(int val) {
        actionRecordBuffer[6] = (byte) val;
        calcCRC();
    }

    public void setDelat(byte val) {
        actionRecordBuffer[7] = val;
        calcCRC();
    }
}
