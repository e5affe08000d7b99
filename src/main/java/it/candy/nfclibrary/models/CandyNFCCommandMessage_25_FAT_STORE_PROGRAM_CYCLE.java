/*
 * Holds a program-cycle command with action byte 0x25 and payload length 27, keeping one byte per
 * setting at actionRecordBuffer indices 6 to 28. Every setter writes its byte and then reruns
 * calcCRC. Int setters keep only the low 8 bits, while byte setters store the value unchanged.
 * Getters read the same index back as a sign-extended int. The start flag and the delay live in
 * plain fields outside the buffer. toStartCommand copies the stored settings into a new 0x26 start
 * command.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 27;
    }

    @Override
    public void init() {
        initWithAction((byte) 0x25);
    }

    /**
     * Every int setter here works the same way: the cast drops all but the low 8 bits, so 300 is
     * stored as 44 and 200 as -56, and calcCRC runs after the write.
     */
    public void setWaterFlow(int val) {
        actionRecordBuffer[6] = (byte) val;
        calcCRC();
    }

    /**
     * Because of sign extension, a value stored as 200 reads back as -56, not 200, and the same
     * holds for every getter.
     */
    public int getWaterFlow() {
        return actionRecordBuffer[6];
    }

    public void setSoakTime(int val) {
        actionRecordBuffer[7] = (byte) val;
        calcCRC();
    }

    public int getSoakTime() {
        return actionRecordBuffer[7];
    }


    public void setMainWashTime(int val) {
        actionRecordBuffer[8] = (byte) val;
        calcCRC();
    }

    /**
     * Pairs with setMainWashTime, and both use index 8.
     */
    public int getMainWashTimer() {
        return actionRecordBuffer[8];
    }


    public void setIntermediateIntermittentSpin(int val) {
        actionRecordBuffer[9] = (byte) val;
        calcCRC();
    }

    public int getIntermediateIntermittentSpin() {
        return actionRecordBuffer[9];
    }


    public void setIntermediateContinuousSpin(int val) {
        actionRecordBuffer[10] = (byte) val;
        calcCRC();
    }

    public int getIntermediateContinuousSpin() {
        return actionRecordBuffer[10];
    }


    public void setIntermediateInertiaSpin(int val) {
        actionRecordBuffer[11] = (byte) val;
        calcCRC();
    }

    public int getIntermediateInertiaSpin() {
        return actionRecordBuffer[11];
    }


    public void setIntermediateSpinPause(int val) {
        actionRecordBuffer[12] = (byte) val;
        calcCRC();
    }

    public int getIntermediateSpinPause() {
        return actionRecordBuffer[12];
    }


    public void setRinseTime(int val) {
        actionRecordBuffer[13] = (byte) val;
        calcCRC();
    }

    public int getRinseTime() {
        return actionRecordBuffer[13];
    }


    public void setRinseNumber(int val) {
        actionRecordBuffer[14] = (byte) val;
        calcCRC();
    }

    public int getRinseNumber() {
        return actionRecordBuffer[14];
    }


    public void setFinialIntermittentSpin(int val) {
        actionRecordBuffer[15] = (byte) val;
        calcCRC();
    }

    public int getFinialIntermittentSpin() {
        return actionRecordBuffer[15];
    }

    public void setFinialContinuousSpin(int val) {
        actionRecordBuffer[16] = (byte) val;
        calcCRC();
    }

    public int getFinialContinuousSpin() {
        return actionRecordBuffer[16];
    }

    public void setFinialInertiaSpin(int val) {
        actionRecordBuffer[17] = (byte) val;
        calcCRC();
    }

    /**
     * Reads index 17, the byte that setFinialInertiaSpin writes.
     */
    public int getFinialIneriaSpin() {
        return actionRecordBuffer[17];
    }

    public void setFinialSpinPause(int val) {
        actionRecordBuffer[18] = (byte) val;
        calcCRC();
    }

    /**
     * Reads index 18, the byte that setFinialSpinPause writes.
     */
    public int getFinialISpinPause() {
        return actionRecordBuffer[18];
    }


    /**
     * Byte setters such as this one skip the cast, so a caller's (byte) 0x80 lands in the buffer
     * as -128 unchanged.
     */
    public void setFloodingRinse(byte val) {
        actionRecordBuffer[19] = val;
        calcCRC();
    }

    public int getFloodingRinse() {
        return actionRecordBuffer[19];
    }

    public void setDelayBeforeIntSpint(int val) {
        actionRecordBuffer[20] = (byte) val;
        calcCRC();
    }

    public int getDelayBeforeIntSpint() {
        return actionRecordBuffer[20];
    }

    public void setWaterLevel(int val) {
        actionRecordBuffer[21] = (byte) val;
        calcCRC();
    }

    public int getWaterLevel() {
        return actionRecordBuffer[21];
    }


    public void setWaterLevelRange(byte val) {
        actionRecordBuffer[22] = val;
        calcCRC();
    }

    public int getWaterLevelRange() {
        return actionRecordBuffer[22];
    }


    public void setWaterLevelOffse(int val) {
        actionRecordBuffer[23] = (byte) val;
        calcCRC();
    }

    public int getWaterLevelOffset() {
        return actionRecordBuffer[23];
    }


    public void setAutoAdd(int val) {
        actionRecordBuffer[24] = (byte) val;
        calcCRC();
    }

    public int getAutoAdd() {
        return actionRecordBuffer[24];
    }


    public void setOzone(byte val) {
        actionRecordBuffer[25] = val;
        calcCRC();
    }

    public int getOzone() {
        return actionRecordBuffer[25];
    }


    public void setOption1(byte val) {
        actionRecordBuffer[26] = val;
        calcCRC();
    }

    public int getOption1() {
        return actionRecordBuffer[26];
    }


    public void setOption2(byte val) {
        actionRecordBuffer[27] = val;
        calcCRC();
    }

    public int getOption2() {
        return actionRecordBuffer[27];
    }


    public void setWashSpeed(byte val) {
        actionRecordBuffer[28] = val;
        calcCRC();
    }

    public int getWashSpeed() {
        return actionRecordBuffer[28];
    }


    /**
     * Never written to actionRecordBuffer, so it has no part in calcCRC or in toStartCommand.
     */
    private boolean start;

    public void startNow(boolean shouldStart) {
        start = shouldStart;
    }

    public boolean isStartNow() {
        return start;
    }

    /**
     * Like start, it is held outside the buffer and read back through startDelay.
     */
    private byte delay;

    public byte startDelay() {
        return delay;
    }

    public void setDelay(byte val) {
        delay = val;
    }

    /**
     * init runs first, ahead of every setter on the new command. Each pair then moves one field
     * through the getters, covering indices 6 to 27, so both classes must keep the same index for
     * each field. Casting an int getter back to byte for the byte setters restores the exact
     * stored byte: -56 becomes (byte) -56 again.
     */
    public CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE toStartCommand() {
        CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE res =
                new CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE();
        res.init();
        res.debugLog();
        res.setWaterFlow(this.getWaterFlow());
        res.setSoakTime(this.getSoakTime());
        res.setMainWashTime(this.getMainWashTimer());
        res.setIntermediateIntermittentSpin(this.getIntermediateIntermittentSpin());
        res.setIntermediateContinuousSpin(this.getIntermediateContinuousSpin());
        res.setIntermediateInertiaSpin(this.getIntermediateInertiaSpin());
        res.setIntermediateSpinPause(this.getIntermediateSpinPause());
        res.setRinseTime(this.getRinseTime());
        res.setRinseNumber(this.getRinseNumber());
        res.setFinialIntermittentSpin(this.getFinialIntermittentSpin());
        res.setFinialContinuousSpin(this.getFinialContinuousSpin());
        res.setFinialInertiaSpin(this.getFinialIneriaSpin());
        res.setFinialSpinPause(this.getFinialISpinPause());
        res.setFloodingRinse((byte) this.getFloodingRinse());
        res.setDelayBeforeIntSpint(this.getDelayBeforeIntSpint());
        res.setWaterLevel(this.getWaterLevel());
        res.setWaterLevelRange((byte) this.getWaterLevelRange());
        res.setWaterLevelOffse(this.getWaterLevelOffset());
        res.setAutoAdd(this.getAutoAdd());
        res.setOzone((byte) this.getOzone());
        res.setOption1((byte) this.getOption1());
        res.setOption2((byte) this.getOption2());

        res.debugLog();
        return res;

    }
}
