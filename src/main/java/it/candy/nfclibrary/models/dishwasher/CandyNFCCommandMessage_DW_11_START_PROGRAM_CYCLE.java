package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Starts a dishwasher cycle: cycle name at index 6, option bits at 7, delay in hours at 8 (0 after
 * init: start now). isDownload marks a start that follows a store.
 */
public class CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE extends CandyNFCCommandMessageBase {

    public boolean isDownload = false;
    private boolean start;

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.START_DW_PROGRAM_CYCLE);
    }

    /**
     * A start of the cycle just stored, with the same name, options and delay.
     */
    public static CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE fromStore(CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE store) {
        CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE start = new CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE();
        start.init();
        start.setCycleName(store.getCycleName());
        start.setOption(store.getOption());
        start.setDelay(store.getDelay());
        return start;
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

    public void setDelay(byte delay) {
        actionRecordBuffer[8] = delay;
        calcCRC();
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
