package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Stores a dishwasher cycle: cycle name (number) at index 6, option bits at 7, delay in hours at
 * 8. The start flag tells the caller to follow the store with a DW_11 start built by fromStore.
 */
public class CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE extends CandyNFCCommandMessageBase {

    private boolean start;

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.STORE_DW_PROGRAM_CYCLE);
    }

    public void setCycleName(int cycleName) {
        actionRecordBuffer[6] = (byte) cycleName;
        calcCRC();
    }

    public int getCycleName() {
        return actionRecordBuffer[6] & 0xff;
    }

    public void setOption(int option) {
        actionRecordBuffer[7] = (byte) option;
        calcCRC();
    }

    public int getOption() {
        return actionRecordBuffer[7] & 0xff;
    }

    public void setDelay(byte delay) {
        actionRecordBuffer[8] = delay;
        calcCRC();
    }

    public byte getDelay() {
        return actionRecordBuffer[8];
    }

    public void startNow(boolean shouldStart) {
        start = shouldStart;
    }

    public boolean isStartNow() {
        return start;
    }

    @Override
    protected int getPayloadLen() {
        return 7;
    }
}
