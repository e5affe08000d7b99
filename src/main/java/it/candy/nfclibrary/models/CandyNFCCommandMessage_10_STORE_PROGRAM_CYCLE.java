package it.candy.nfclibrary.models;

/**
 * Stores a downloadable program in the washer. Program bytes sit at buffer indices 6 to 18, after
 * 0x80 at 4 and the action at 5; call init first, each setter then refreshes the CRC. The start
 * flag and the delay are held only in this object: they tell the caller whether to follow the
 * store with a START_PROGRAM_CYCLE.
 */
public class CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE extends CandyNFCCommandMessageBase {

    private boolean start;
    private byte delay;

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.STORE_PROGRAM_CYCLE);
    }

    private void set(int index, int value) {
        actionRecordBuffer[index] = (byte) value;
        calcCRC();
    }

    public void setChartPage(int value) {
        set(6, value);
    }

    public void setSubCycle(int value) {
        set(7, value);
    }

    public void setDefTemp(int value) {
        set(8, value);
    }

    public void setMaxTemp(int value) {
        set(9, value);
    }

    public void setDefSoil(int value) {
        set(10, value);
    }

    public void setDefSpin(int value) {
        set(11, value);
    }

    public void setMaxSpin(int value) {
        set(12, value);
    }

    public void setOpt1(byte value) {
        set(13, value);
    }

    public void setOpt2(byte value) {
        set(14, value);
    }

    public void setOpt3(byte value) {
        set(15, value);
    }

    public void setCharge1(int value) {
        set(16, value);
    }

    public void setCharge2(int value) {
        set(17, value);
    }

    public void setCharge3(int value) {
        set(18, value);
    }

    public int getDefaultTemp() {
        return actionRecordBuffer[8] & 0xff;
    }

    public int getDefaultSoil() {
        return actionRecordBuffer[10] & 0xff;
    }

    public int getDefaultSpin() {
        return actionRecordBuffer[11] & 0xff;
    }

    public void startNow(boolean shouldStart) {
        start = shouldStart;
    }

    public boolean isStartNow() {
        return start;
    }

    public byte startDelay() {
        return delay;
    }

    public void setDelay(byte val) {
        delay = val;
    }

    @Override
    protected int getPayloadLen() {
        // 0x80, action, 13 program bytes, 2 CRC bytes
        return 17;
    }
}
