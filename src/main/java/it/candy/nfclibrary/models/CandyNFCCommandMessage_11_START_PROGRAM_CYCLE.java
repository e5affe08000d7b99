/*
 * Builds the START_PROGRAM_CYCLE request with a 14-byte payload and lets the caller fill its
 * parameter bytes one setter at a time; init must run before any setter, and each setter rewrites
 * the CRC.
 */
package it.candy.nfclibrary.models;

import android.util.Log;

public class CandyNFCCommandMessage_11_START_PROGRAM_CYCLE extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.START_PROGRAM_CYCLE);
    }

    public void setSelector(int selector) {
        // Index 6 is the first payload byte after the 0x80 marker and action at 4 and 5; the int
        // cast keeps the low eight bits, so 300 is stored as 44.
        actionRecordBuffer[6] = (byte) selector;
        calcCRC();
    }

    public void setTemperature(int temperature) {
        actionRecordBuffer[7] = (byte) temperature;
        calcCRC();
    }

    public void setSpin(int spin) {
        actionRecordBuffer[8] = (byte) spin;
        calcCRC();
    }

    public void setSoil(int soil) {
        actionRecordBuffer[9] = (byte) soil;
        calcCRC();
    }

    public void setOpt1(byte opt) {
        actionRecordBuffer[10] = (byte) opt;
        calcCRC();
    }

    public void setOpt2(byte opt) {
        actionRecordBuffer[11] = (byte) opt;
        calcCRC();
    }

    public void setOpt3(byte opt) {
        actionRecordBuffer[12] = (byte) opt;
        calcCRC();
    }

    public void setXR(byte value) {
        actionRecordBuffer[13] = (byte) value;
        calcCRC();
    }

    public void setDelay(int delayTime) {
        actionRecordBuffer[14] = (byte) delayTime;
        calcCRC();
    }

    public void setDry(int dryLevel) {
        actionRecordBuffer[15] = (byte) dryLevel;
        calcCRC();
    }

    @Override
    public void debugLog() {
        super.debugLog();
        Log.e("*", "---");
        Log.e("*", "   delay " + actionRecordBuffer[14]);
        Log.e("*", "---");
    }

    @Override
    protected int getPayloadLen() {
        // Gives an 18-byte frame; the setters fill indices 6 to 15, leaving 16 and 17 untouched.
        return 14;
    }

}
