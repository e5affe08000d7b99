/*
 * Program-start command with action byte 0x54 whose settings sit at indexes 6 to 12 of
 * actionRecordBuffer, with each setter calling calcCRC after its write. fromStore builds one from
 * a TD_04 store command, copying its options, drying level, default time and rapido level.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

public class CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction((byte) 0x54);
    }

    public void setSelectorPosition(int position) {
        actionRecordBuffer[6] = (byte) position;
        calcCRC();
    }

    public void setSelectedOptions(int options) {
        actionRecordBuffer[7] = (byte) options;
        calcCRC();
    }

    public void setDryingLevel(int level) {
        actionRecordBuffer[8] = (byte) level;
        calcCRC();
    }

    public void setTimeLevel(int level) {
        actionRecordBuffer[9] = (byte) level;
        calcCRC();
    }

    public void setRapido(int level) {
        actionRecordBuffer[10] = (byte) level;
        calcCRC();
    }

    public void setDelay(int delay) {
        actionRecordBuffer[11] = (byte) delay;
        calcCRC();
    }

    public byte getWarning() {
        // Index 12 is both read here and written by setWarning.
        return actionRecordBuffer[12];
    }

    public void setWarning(int warning) {
        actionRecordBuffer[12] = (byte) warning;
        calcCRC();
    }

    @Override
    protected int getPayloadLen() {
        return 11;
    }
    
    /**
     * Calls init before the setters. Delay and warning are not set, so indexes 11 and 12 keep
     * whatever init left, and the store's start flag and delay are not carried over.
     */
    public static CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY fromStore(CandyNFCCommandMessage_TD_04_STORE_PROGRAM_CYCLE_DRY store, boolean dryingLevelSelected) {
        CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY start = new CandyNFCCommandMessage_TD_05_START_PROGRAM_CYCLE_DRY();
        start.init();

        // The getters return sign-extended ints, but each setter casts back to byte, so the stored
        // bits pass through unchanged.
        int options = store.getProgramOptions();
        int rapido  = store.getRapidoLaunch();
        int dryingLevel = store.getProgramDryingLevel();
        int time   = store.getProgramTimeDefault();
        
        // Only one of drying level and time is kept: with level 3 and time 60, true gives level 3
        // and time 0, while false gives level 0 and time 60.
        if (dryingLevelSelected){
        	time = 0;
        }
        else{
        	dryingLevel = 0;
        }
        // The selector position is always the fixed value 15, whatever program the store held.
        start.setSelectorPosition(15);
        start.setSelectedOptions(options);
        start.setDryingLevel(dryingLevel);
        start.setTimeLevel(time);
        start.setRapido(rapido);
        return start;
    }

}
