/*
 * Program-store command with action byte 0x53 that keeps the program settings at fixed indexes 6
 * to 12 of the inherited actionRecordBuffer. Each setter writes one truncated byte and then calls
 * calcCRC, so the settings can be set in any order. The start flag, delay and rapido level live
 * only in fields. TD_05.fromStore reads values back out of this object.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

public class CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY extends CandyNFCCommandMessageBase{

    @Override
    public void init() {
        initWithAction((byte)0x53);
    }

    /**
     * These three fields are never written into actionRecordBuffer, so setting them calls no
     * calcCRC and leaves the buffer unchanged.
     */
    private boolean start;
    private byte    delay;
    private int     rapidoLevel;

    /**
     * The cast keeps only the low eight bits, so 300 is stored as 44; because setProgramTimeMax
     * writes index 12, the buffer must hold at least 13 bytes.
     */
    public void setFabricType(int type) {
        actionRecordBuffer[6] = (byte) type;
        calcCRC();
    }

    public void setProgramType(int type) {
        actionRecordBuffer[7] = (byte) type;
        calcCRC();
    }

    public int getProgramType(){
    	// The byte is sign-extended, so a stored 200 reads back as -56; casting it to byte again
    	// restores the same bits.
    	return actionRecordBuffer[7];
    }
    
    public void setProgramSelection(int selection) {
        actionRecordBuffer[8] = (byte) selection;
        calcCRC();
    }

    public void setProgramOptions(int options) {
        actionRecordBuffer[9] = (byte) options;
        calcCRC();
    }

    public int getProgramOptions() {
        return actionRecordBuffer[9];
    }

    public void setProgramDryingLevel(int level) {
        actionRecordBuffer[10] = (byte) level;
        calcCRC();
    }

    public int getProgramDryingLevel() {
        return actionRecordBuffer[10]; 
    }

    public void setProgramTimeDefault(int time) {
        actionRecordBuffer[11] = (byte) time;
        calcCRC();
    }

    public int getProgramTimeDefault() {
        return actionRecordBuffer[11]; 
    }

    public void setProgramTimeMax(int maxTime) {
        actionRecordBuffer[12] = (byte) maxTime;
        calcCRC();
    }

    public byte getWarning() {
        // Reads the last byte of the buffer, which is index 12 only if the buffer is exactly 13
        // bytes long.
        return actionRecordBuffer[actionRecordBuffer.length-1];
    }

    public void startNow(boolean start) {
        this.start = start;
    }

    public boolean isStartNow() {
        return this.start;
    }

    public byte startDelay() {
        return this.delay;
    }

    public void setDelay(byte delay) {
        this.delay = delay;
    }

    public void setRapidoLaunch(int level) {
        this.rapidoLevel = level;
    }

    public int getRapidoLaunch() {
        return this.rapidoLevel;
    }
    
    
    @Override
    protected int getPayloadLen() {
        return 12;
    }

}
