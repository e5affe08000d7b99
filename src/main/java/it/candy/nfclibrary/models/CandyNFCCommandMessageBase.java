/*
 * Builds NFC request frames and slices their responses for the subclasses, each of which picks an
 * action code in init and a size in getPayloadLen. initWithAction lays out the frame in
 * actionRecordBuffer as a four-byte header followed by the payload from index 4, then calcCRC
 * passes the buffer to NFCUtility.appendCRC starting at that index. Subclasses that edit payload
 * bytes afterwards call calcCRC again, so the buffer must exist first. Replies are read back from
 * the same index 4 by getResponsePayload, which correctResponse and getResponse both use.
 */
package it.candy.nfclibrary.models;

import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.Utility;

import java.io.Serializable;

public abstract class CandyNFCCommandMessageBase implements Serializable {

    /**
     * Action codes, sent as the second payload byte; a few share a value, such as
     * START_LINE_TEST_CYCLE and START_DW_LINE_TEST_CYCLE at 0xC and both EEPROM code requests at
     * 13.
     */
    public static final byte GET_PROGRAM_CYCLES_COUNTERS          = 0x1;
    public static final byte GET_WASHING_TEMPERATURE_COUNTERS     = 0x2;
    public static final byte GET_SPIN_COUNTER                     = 0x3;
    public static final byte GET_MICROCONTROLLER_ERROR_COUNTERS   = 0x4;
    public static final byte GET_DSP_ERROR_COUNTERS               = 0x5;
    public static final byte GET_LAST_ERROR                       = 0x6;
    public static final byte GET_MAIN_SW_VERSION                  = 0x7;
    public static final byte GET_UI_SW_VERSION                    = 0x8;
    public static final byte GET_EEPROM_CRC                       = 0x9;

    public static final byte STORE_PROGRAM_CYCLE                  = 0xA;
    public static final byte START_PROGRAM_CYCLE                  = 0xB;
    /**
     * Whole request frame; null until initWithAction runs, and returned as is by getData.
     */
    protected byte[] actionRecordBuffer;
    /**
     * Added with CRC_DIMENSION to the payload length when sizing the frame; the two together equal
     * the four header bytes, so the payload copied at index 4 runs exactly to the end of the
     * buffer.
     */
    public static final int REQ_PARAM_SIZE = 2;
    public abstract void init();
    protected abstract int getPayloadLen();
    public static final byte START_LINE_TEST_CYCLE                = 0xC;
    public static final byte START_DW_LINE_TEST_CYCLE             = 0xC;
    public static final byte GET_DW_EEPROM_CODE         = 13;
    public static final byte WRITE_EEPROM         = 14;
    public static final byte GET_EEPROM_CODE         = 13;
    public static final byte UNLOCK         = 16;
    public static final byte LOCK         = 15;
    public static final byte GET_DRYING_CYCLE_COUNTERS         = 18;



//    Tumble drior
    public static final byte GET_TD_PROGRAM_CYCLES_COUNTERS_DRY         = 80;
    public static final byte GET_TD_USAGE_COUNTERS_DRY         = 81;
    public static final byte GET_TD_ERROR_COUNTERS_DRY         = 82;
    public static final byte STORE_TD_PROGRAM_CYCLE_DRY         = 83;
    public static final byte START_TD_PROGRAM_CYCLE_DRY         = 84;

    public static final byte GET_TD_WARNINGS         = 85;
    public static final byte START_START_TD_CHECKUP_CYCLE         = 86;



    public static final byte START_START_CHECKUP_CYCLE         = 19;
    public static final byte READ_EEPROM         = 20;


    public static final byte GET_LINE_TEST_RESULT = 21;

    public static final byte ENROLL_APPLIANCE = 22;
    public static final byte GET_MAC_ADDRESS = 23;
    public static final byte SET_DW_WATER_HARDNESS = 69;
    public static final byte GET_DW_WATER_HARDNESS = 70;
    public static final byte SET_DW_MEMORY = 71;
    public static final byte GET_DW_MEMORY = 72;
    public static final byte SET_DW_BUZZER_MUTING = 73;
    public static final byte GET_DW_BUZZER_MUTING = 74;
    public static final byte GET_DW_LAST_WASH_CYCLE_INDEX = 75;
    public static final byte GET_DW_PROGRAM_CYCLES_COUNTERS = 64;
    public static final byte GET_DW_WASHING_TYPE_COUNTERS = 65;
    public static final byte GET_DW_ERROR_COUNTERS = 66;
    public static final byte STORE_DW_PROGRAM_CYCLE = 67;
    public static final byte START_DW_PROGRAM_CYCLE = 68;

    public static final byte FAT_GET_WATER_LEVEL_COUNTERS = 0x20;

    public static final byte FAT_GET_MCU_ERROR_COUNTERS = 0x21;
    public static final byte FAT_GET_DD_DRIVER_ERROR_COUNTERS = 0x22;
    public static final byte FAT_GET_LAST_ERROR = 0x23;
    public static final byte FAT_GET_SW_VERSION= 0x24;
    public static final byte FAT_STORE_PROGRAM_CYCLE = 0x25;
    public static final byte FAT_START_PROGRAM_CYCLE = 0x26;
    public static final byte FAT_START_BEZEL_PROGRAM_CYCLE = 0x27;
    //    Line test
    public static final byte FAT_START_LINE_TEST_CYCLE = 0x28;
    public static final byte FAT_CHECKUP_CYCLE = 0x29;
    public static final byte FAT_TEST_CYCLE_RESULT = 0x2A;

    public static final byte FRIDGE_GET_ERROR_COUNTER = 0x30;

//    Frindge area

    public static final byte START_DOOR_OPEN_COUNTER = 0x31;
    public static final byte GET_DOOR_OPEN_COUNTER = 0x32;
    public static final byte GET_LOG_NTC = 0x33;
//      @brief Duty of the compressor
    public static final byte GET_COMPRESSOR_DUTY = 0x34;


//    SET TEMPERATURE
    public static final byte SET_FR_TEMPERATURE = 0x35;
    public static final byte SET_FZ_TEMPERATURE = 0x36;

    public static final byte SET_BOOST = 0x37;
    public static final byte SET_ECO = 0x38;
    public static final byte SET_SUPER_COOLING = 0x39;
    public static final byte SET_ANTIBATTERIAL = 0x3A;
    public static final byte SET_FINE_TUNING = 0x3B;
    public static final byte SET_ICED_DRINK = 0x3D;

    //    0x3C its free
    public static final byte SET_SUPER_FREEZING = 0x3E;


    public static final int CRC_DIMENSION = 2;

    // Generic byte payload populator
    protected byte[] getPayload(byte action) {
        byte[] payload = new byte[getPayloadLen()];
        payload[0] = (byte) 0x80;
        payload[1] = action;

        return payload;
    }

    protected void initWithAction(byte action) {
        int payloadLen = getPayloadLen();

        // For a payload length of 4 this allocates 8 bytes: header at 0-3, payload at 4-7.
        byte[] messageData = new byte[payloadLen + CRC_DIMENSION + REQ_PARAM_SIZE];
        actionRecordBuffer = messageData;

        messageData[0] = (byte) 0xd4;
        messageData[1] = (byte) 1;
        // The cast keeps only the low eight bits, so the payload length must fit in one byte.
        messageData[2] = (byte) payloadLen;
        messageData[3] = (byte) 2;

        byte[] payload = getPayload(action);
        System.arraycopy(payload, 0, messageData, 4, payloadLen);

        // Runs last, after the payload is in place, so appendCRC sees the final payload bytes.
        calcCRC();
    }

    /**
     * Every setter that changes a payload byte calls this again, so appendCRC always works on the
     * current bytes from index 4 onward.
     */
    public void calcCRC() {
        NFCUtility.appendCRC(actionRecordBuffer, 4);
    }

    /**
     * Returns the live buffer, not a copy, so later setter calls also change the array a caller
     * already holds.
     */
    public byte[] getData() {
        return actionRecordBuffer;
    }

    /**
     * Needs init to have run; before that actionRecordBuffer is null and reading its length
     * throws.
     */
    public void debugLog() {
        Log.d("NFCMESSAGE", "---");
        Log.d("NFCMESSAGE", "action:" + actionRecordBuffer.length + " bytes");
        Log.d(
                "NFCMESSAGE",
                "       " + Utility.bytArrayToHex(actionRecordBuffer).toLowerCase()
        );
        Log.d("NFCMESSAGE", "---");
    }

    //LIST OF AVAILABLE COMMANDS
    public static String [] availableCommandsStrings() {
        // Display names only; their order does not follow the action codes (GET_MAIN_SW_VERSION
        // comes late), so an index into this array is not a command byte.
        String ls[] = {
                "GET_PROGRAM_CYCLES_COUNTERS",
                "GET_WASHING_TEMPERATURE_COUNTERS",
                "GET_SPIN_COUNTER",
                "GET_MICROCONTROLLER_ERROR_COUNTERS",
                "GET_DSP_ERROR_COUNTERS",
                "GET_LAST_ERROR",
                "GET_UI_SW_VERSION",
                "GET_EEPROM_CRC",
                "STORE_PROGRAM_CYCLE",
                "START_PROGRAM_CYCLE",
                "START_LINE_TEST_CYCLE",
                "GET_EEPROM_CODE",
                "WRITE_EEPROM",
                "GET_MAIN_SW_VERSION",

                "UNLOCk",
                "LOCK",
                "GET_DRYING_CYCLE_COUNTERS"
        };
        return ls;
    }



    public static String [] availableCommandsStringsNoStartStore() {
        // Same names without STORE_PROGRAM_CYCLE and START_PROGRAM_CYCLE, with START_CHECK_UP_TEST
        // added at the end.
        String ls[] = {
                "GET_PROGRAM_CYCLES_COUNTERS",
                "GET_WASHING_TEMPERATURE_COUNTERS",
                "GET_SPIN_COUNTER",
                "GET_MICROCONTROLLER_ERROR_COUNTERS",
                "GET_DSP_ERROR_COUNTERS",
                "GET_LAST_ERROR",
                "GET_UI_SW_VERSION",
                "GET_EEPROM_CRC",
                "START_LINE_TEST_CYCLE",
                "GET_EEPROM_CODE",
                "WRITE_EEPROM",
                "GET_MAIN_SW_VERSION",
                "UNLOCk",
                "LOCK",
                "GET_DRYING_CYCLE_COUNTERS",
                "START_CHECK_UP_TEST"
        };
        return ls;
    }




    /**
     *
     * @param messageData : msg data received from eReader
     * @return true is answer is correct, false otherwise
     */
    public boolean correctResponse(final byte[] messageData) {
        byte[] payload = getResponsePayload(messageData);
        // The status byte sits at response index 4, the first payload byte; zero means the command
        // was served.
        return (payload[0] == 0);
    }

    public byte[] getResponsePayload(final byte[] messageData) {
        int payloadLen = getPayloadLen();
        byte[] payload = new byte[payloadLen];

        // The reply must hold at least 4 + getPayloadLen bytes, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(messageData, 4, payload, 0, payloadLen);

        return payload;
    }

    /**
     *
     * @param dataread
     * @return data from EReader read
     */
    public byte[] getResponse(final byte[] dataread) {
        byte[] payload = getResponsePayload(dataread);
        // Drops two leading and two trailing payload bytes; with a 32-byte payload the result is
        // 28 bytes copied from payload indices 2 to 29.
        int responseLen = payload.length - 4;

        byte[] response = new byte[responseLen];
        System.arraycopy(payload, 2, response, 0, responseLen);

        return response;
    }

    /**
     * Caller-defined object carried with the message; nothing here reads it.
     */
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
