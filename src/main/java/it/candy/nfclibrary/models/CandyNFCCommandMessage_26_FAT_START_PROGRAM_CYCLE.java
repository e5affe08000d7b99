/*
 * Builds a start command with action byte 0x26 and payload length 28. Its setters write the same
 * byte positions as the store command, indices 6 to 28, and add a delay byte at index 29. Each
 * setter either truncates an int to its low 8 bits or stores a byte as it is, then reruns calcCRC.
 * The class has no getters; CandyNFCCommandMessage_25_FAT_STORE_PROGRAM_CYCLE.toStartCommand fills
 * one from a stored program.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_26_FAT_START_PROGRAM_CYCLE
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 28;
    }

    @Override
    public void init() {
        initWithAction((byte) 0x26);
    }

    /**
     * This index layout must match the store command, because toStartCommand copies field to field
     * by name; moving an index here would put that field in the wrong byte.
     */
    public void setWaterFlow(int val) {
        actionRecordBuffer[6] = (byte) val;
        calcCRC();
    }

    public void setSoakTime(int val) {
        actionRecordBuffer[7] = (byte) val;
        calcCRC();
    }

    public void setMainWashTime(int val) {
        actionRecordBuffer[8] = (byte) val;
        calcCRC();
    }

    public void setIntermediateIntermittentSpin(int val) {
        actionRecordBuffer[9] = (byte) val;
        calcCRC();
    }

    public void setIntermediateContinuousSpin(int val) {
        actionRecordBuffer[10] = (byte) val;
        calcCRC();
    }

    public void setIntermediateInertiaSpin(int val) {
        actionRecordBuffer[11] = (byte) val;
        calcCRC();
    }

    public void setIntermediateSpinPause(int val) {
        actionRecordBuffer[12] = (byte) val;
        calcCRC();
    }

    public void setRinseTime(int val) {
        actionRecordBuffer[13] = (byte) val;
        calcCRC();
    }

    public void setRinseNumber(int val) {
        actionRecordBuffer[14] = (byte) val;
        calcCRC();
    }

    public void setFinialIntermittentSpin(int val) {
        actionRecordBuffer[15] = (byte) val;
        calcCRC();
    }

    public void setFinialContinuousSpin(int val) {
        actionRecordBuffer[16] = (byte) val;
        calcCRC();
    }

    public void setFinialInertiaSpin(int val) {
        actionRecordBuffer[17] = (byte) val;
        calcCRC();
    }

    public void setFinialSpinPause(int val) {
        actionRecordBuffer[18] = (byte) val;
        calcCRC();
    }

    /**
     * The byte-typed setters (flooding rinse, level range, ozone, both options, wash speed and
     * delay) store the caller's byte unchanged.
     */
    public void setFloodingRinse(byte val) {
        actionRecordBuffer[19] = val;
        calcCRC();
    }

    public void setDelayBeforeIntSpint(int val) {
        actionRecordBuffer[20] = (byte) val;
        calcCRC();
    }

    public void setWaterLevel(int val) {
        actionRecordBuffer[21] = (byte) val;
        calcCRC();
    }

    public void setWaterLevelRange(byte val) {
        actionRecordBuffer[22] = val;
        calcCRC();
    }

    public void setWaterLevelOffse(int val) {
        actionRecordBuffer[23] = (byte) val;
        calcCRC();
    }

    public void setAutoAdd(int val) {
        actionRecordBuffer[24] = (byte) val;
        calcCRC();
    }

    public void setOzone(byte val) {
        actionRecordBuffer[25] = val;
        calcCRC();
    }

    public void setOption1(byte val) {
        actionRecordBuffer[26] = val;
        calcCRC();
    }

    public void setOption2(byte val) {
        actionRecordBuffer[27] = val;
        calcCRC();
    }

    public void setWashSpeed(byte val) {
        actionRecordBuffer[28] = val;
        calcCRC();
    }

    /**
     * Index 29 has no matching getter or field in the store command's buffer.
     */
    public void setDelay(byte val) {
        actionRecordBuffer[29] = val;
        calcCRC();
    }
}
