/*
 * Splits a message of up to 2048 bytes into chunks of at most 100 bytes and frames each chunk as a
 * separate NFC command. initWithData must run first, because it copies the input and fills
 * payloadChunk, which getNumOfChunks and getChunk both read. getChunk wraps one chunk in a 4-byte
 * header and a payload of 0x80, 0x0E, a sequence byte, the data and a CRC-16 from NFCUtility.
 * correctResponse checks that a reply's first payload byte is zero and that its trailing CRC
 * matches.
 */
package it.candy.nfclibrary.models;

import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.Utility;

public class CandyNFCConfigMessage {

    /**
     * Caps the data bytes in each chunk. With the 5 framing bytes a payload is at most 105 bytes,
     * so its length fits in the single byte at headerBuffer[2].
     */
    public static final int CHUNK_MAX_SIZE = 100;
    private static final String TAG = "NFCConfigMessage";
    private byte[] messageData = null;
    private byte[] headerBuffer;
    private byte[] payloadBuffer;

    /**
     * Owns a private copy of one slice of the message.
     */
    public class Chunk {
        private byte[] data;

        /**
         * Copies only when data is non-null, len is at most CHUNK_MAX_SIZE and the slice fits
         * inside data; in any other case this.data stays null.
         */
        public void create(byte[] data, int offset, int len) {
            if (data != null && len <= CHUNK_MAX_SIZE) {
                if ((offset + len) <= data.length) {
                    this.data = new byte[len];
                    System.arraycopy(data, offset, this.data, 0, len);
                }
            }
        }

        public byte[] getData() {
            return this.data;
        }


    }

    private Chunk[] payloadChunk;

    /**
     * Null input, or input longer than 2048 bytes, sets nothing and leaves payloadChunk null;
     * empty input gives zero chunks.
     */
    public void initWithData(byte[] data) {

        int offset = 0;

        if (data != null) {
            if (data.length <= 2048) {

                this.messageData = new byte[data.length];
                System.arraycopy(data, 0, this.messageData, 0, data.length);


                // Ceiling division: 250 bytes gives 2, plus 1 for the remainder, so 3 chunks,
                // while 200 bytes gives exactly 2.
                int numOfChunks = messageData.length / CHUNK_MAX_SIZE;
                if (this.messageData.length % CHUNK_MAX_SIZE != 0) {

                    numOfChunks++;

                }

                payloadChunk = new Chunk[numOfChunks];

                for (int i = 0; i < numOfChunks; i++) {
                    payloadChunk[i] = new Chunk();

                    // Takes full chunks while more than 100 bytes remain, and the last chunk takes
                    // the rest, so 250 splits into 100, 100 and 50, and 200 into 100 and 100.
                    if ((messageData.length - offset) > CHUNK_MAX_SIZE) {

                        payloadChunk[i].create(messageData, offset, CHUNK_MAX_SIZE);
                        offset += CHUNK_MAX_SIZE;

                    } else {
                        payloadChunk[i].create(messageData, offset, (messageData.length - offset));
                        offset += (messageData.length - offset);
                    }
                }
            }
        }


    }

    public int getNumOfChunks() {
        return this.payloadChunk.length;
    }


    /**
     * num must lie between 0 and getNumOfChunks() - 1. The result is a new array of 4 + 5 +
     * data-length bytes, and headerBuffer and payloadBuffer are replaced on every call.
     */
    public byte[] getChunk(int num) {
        boolean isTheLast = false;
        Chunk c = payloadChunk[num];

        if (num == payloadChunk.length - 1) {
            isTheLast = true;
        }

        int actionByteLen = ((Chunk) c).getData().length;
        // Adds five framing bytes, three before the data and two CRC bytes after it, so a 50-byte
        // chunk gives 55.
        int headerLen = 5 + actionByteLen;

        // NFC transparent mode build
        headerBuffer = new byte[4];
        headerBuffer[0] = (byte) 0xD4;
        headerBuffer[1] = (byte) 0x01;
        headerBuffer[2] = (byte) headerLen;
        headerBuffer[3] = (byte) 0x02;


        payloadBuffer = new byte[headerLen];
        payloadBuffer[0] = (byte) 0x80;
        payloadBuffer[1] = (byte) 0x0E;
        payloadBuffer[2] = (byte) num;
        // the last chunk is flagged with the high bit of the sequence number
        if (isTheLast) {
            // With 3 chunks, the last one sends 2 + 128 = 130, which is 0x82.
            payloadBuffer[2] = (byte) (num + 128);
        }
        System.arraycopy(((Chunk) c).getData(), 0, this.payloadBuffer, 3, ((Chunk) c).getData().length);

        // The CRC covers everything except its own two slots: 0x80, 0x0E, the sequence byte and
        // the data.
        byte[] crcbuffer = new byte[payloadBuffer.length - 2];

        System.arraycopy(payloadBuffer, 0, crcbuffer, 0, crcbuffer.length);
        Log.e(TAG, "crcbuffer>" + Utility.debugArray(crcbuffer) + "<");
        int crcCalc = NFCUtility.crc16(crcbuffer);
        byte[] crcArray = Utility.intToByteArray(crcCalc);
        Log.e(TAG, "CRC>" + crcCalc + "<");
        Log.e(TAG, "CRC>" + Utility.debugArray(crcArray) + "<");
        payloadBuffer[payloadBuffer.length - 2] = (byte) crcArray[0];
        payloadBuffer[payloadBuffer.length - 1] = (byte) crcArray[1];

        byte[] command = new byte[headerBuffer.length + payloadBuffer.length];

        System.arraycopy(headerBuffer, 0, command, 0, headerBuffer.length);
        System.arraycopy(payloadBuffer, 0, command, headerBuffer.length, payloadBuffer.length);

        return command;
    }


    /**
     * Reads response[4] and response.length - 2 without checking the length first, so input
     * shorter than 6 bytes throws.
     */
    public boolean correctResponse(byte[] response) {
        boolean res = true;
        Log.e(TAG, "[" + Utility.debugArray(response) + "]");
        boolean isOk1 = false;
        boolean isOk2 = false;
        boolean isOk3 = false;

        // 4-byte NFC header, then the payload, then 2 CRC bytes
        if (response[4] == 0) {
            isOk1 = true;
        }

        // The payload runs from response[4] up to the CRC, so a 10-byte response has a 4-byte
        // payload, and the status byte is included in the CRC.
        int payloadLen = response.length - 4 - 2;

        byte[] payload = new byte[payloadLen];


        System.arraycopy(response, 4, payload, 0, payload.length);
        Log.e(TAG, "received    [" + Utility.debugArray(response) + "]");
        Log.e(TAG, "only payload[" + Utility.debugArray(payload) + "]");
        int crcCalc = NFCUtility.crc16(payload);
        byte[] crc = Utility.intToByteArray(crcCalc);
        Log.e(TAG, "[" + crcCalc + "]");
        Log.e(TAG, "[" + Utility.debugArray(crc) + "]");

        byte[] receivedCrc = new byte[2];
        receivedCrc[0] = response[response.length - 2];
        receivedCrc[1] = response[response.length - 1];
        Log.e(TAG, "[" + Utility.debugArray(receivedCrc) + "]");
        // The byte order is crossed: the last received byte is matched with crc[0] and the one
        // before it with crc[1], the opposite of the order in which getChunk writes crcArray[0]
        // and crcArray[1].
        if (receivedCrc[1] == crc[0]) {
            isOk2 = true;

        }
        if (receivedCrc[0] == crc[1]) {
            isOk3 = true;

        }
        if (!isOk2 || !isOk3) {
            Log.e(TAG, "ERROR CRC");
        }
        // The result is true only when the status byte is zero and both CRC bytes match.
        if (!isOk1 || !isOk2 || !isOk3) {
            res = false;
        }
        return res;
    }

}
