package it.candy.nfclibrary.models;

import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.Utility;

/**
 *
 * This class is used to create the Request Message to send over ReaderNFC for writing an "entire" EEPROM memory data
 * <p>
 *  it use a chunk based approach (each chunk is 100 bytes long), so it should be used like that:
 *</p>
 *  <pre>
 *      {@code
 *          CandyNFCCommandMessage_14_WRITE_EEPROM csm = new CandyNFCCommandMessage_14_WRITE_EEPROM();
 *          csm.initWithData(bytesEEPROMToPut);
 *
 *          //  use:
 *          // for(int i = 0; i < csm.getNumOfChunks... { }
 *
 *      }
 *  </pre>
 *
 *  then, for each chunk to send:
 *  <pre>
 *      {@code
 *          byte[] data = csm.getChunk(i)
 *          // send data...
 *      }
 *  </pre>
 *  when receive a response is possible to check the success with:
 *  <pre>
 *     {@code
 *         byte messageDat[] = ...
 *         boolean success = csm.correctResponse(messageData);
 *     }
 *  </pre>
 */
public class CandyNFCCommandMessage_14_WRITE_EEPROM extends CandyNFCCommandMessageBase {

    /**
     * Chunk size is also used by READ_EEPROM to split its reads.
     */
    public final static int CHUNK_MAX_SIZE = 100;
    private static final String TAG = "Candy14_WRITE_EEPROM";
    public int extraChunk;

    public class Chunk {
        private byte[] data;

        /**
         *
         * @param data is the source data (the piece must not exceed CHUNK_MAX_SIZE)
         * @param offset offset in
         * @param length lenght of data
         */
        public void create(byte[] data, int offset, int length) {
            // If any check fails nothing is copied, and getData returns null.
            if (data != null && length <= CHUNK_MAX_SIZE && offset + length <= data.length) {
                this.data = new byte[length];
                System.arraycopy(data, offset, this.data, 0 , length);
            }
        }

        /**
         * @return get the piece of data
         */
        public byte[] getData() {
            return data;
        }
    }

    private byte[] messageData;

    private Chunk[] payloadChunk;

    public CandyNFCCommandMessage_14_WRITE_EEPROM() { }


    /**
     *
     * @param data to trim in CHUNK SIZE and send
     */
    public void initWithData(byte[] data) {
        // Null input, or input over 0x800 bytes, leaves payloadChunk null, so getNumOfChunks and
        // getChunk then throw.
        if (data != null && data.length <= 0x800) { // 0x800 is EEPROM Dimension
            messageData = new byte[data.length];
            // Copied, so later changes to the caller's array do not alter the chunks.
            System.arraycopy(data, 0, messageData, 0, data.length);

            // Ceiling division: 2048 bytes give 20 full chunks plus one of 48, which is 21 chunks.
            int numOfChunks = messageData.length / CHUNK_MAX_SIZE;
            if (messageData.length % CHUNK_MAX_SIZE != 0) {
                numOfChunks++;
            }

            payloadChunk = new Chunk[numOfChunks];

            for (int i = 0, offset = 0; i < numOfChunks; i++) {
                payloadChunk[i] = new Chunk();
                // Every chunk except the last is exactly CHUNK_MAX_SIZE bytes long.
                if (messageData.length - offset > CHUNK_MAX_SIZE) {
                    payloadChunk[i].create(messageData, offset, CHUNK_MAX_SIZE);
                    offset += CHUNK_MAX_SIZE;
                } else {
                    payloadChunk[i].create(messageData, offset, messageData.length - offset);
                    offset += messageData.length - offset;
                }
            }
        }
    }

    public int getNumOfChunks() {
        return payloadChunk.length;
    }


    /**
     *
     * @param chunkIndex is the pice of data to be sent, accord with number of chunks calculated in : {@link #getNumOfChunks()}
     * @return a frame obtained by the chunk
     */
    public byte[] getChunk(int chunkIndex) {
        CandyNFCCommandMessage_14_WRITE_EEPROM.Chunk chunk = payloadChunk[chunkIndex];
        boolean isLast = chunkIndex == payloadChunk.length - 1;

        // Body holds 0x80, the action, the index byte, the data and the CRC. A 100-byte chunk
        // gives 105, which is written into header byte 2.
        int bodyLen = 1 + 1 + 1 + chunk.getData().length + CRC_DIMENSION;

        byte[] header = new byte[] {(byte) 0xd4, 0x1, (byte) bodyLen, 2};
        byte[] body = new byte[bodyLen];

//        1. Populate body
        body[0] = (byte) 0x80;
        body[1] = WRITE_EEPROM;
        body[2] = (byte) chunkIndex;

        if (isLast) {
            // The high bit marks the final chunk: index 20 of 21 is sent as 0x94. The 0x800 limit
            // keeps indices at 20 or below, clear of that bit.
            body[2] = (byte)((chunkIndex + 0x80));
        }

        System.arraycopy(chunk.getData(), 0, body, 3, chunk.getData().length);

//        2. WHITENING STEP
//        Whitening acts on the chunk index byte and on the chunk data (from position [2])
        byte[] whiteData = new byte[chunk.getData().length + 1];
        System.arraycopy(body, 2, whiteData, 0, whiteData.length);
        Log.e("WTN", "NO W " + Utility.debugArray(whiteData));
        NFCUtility.whitening(whiteData);
        Log.e("WTN", "Si W " + Utility.debugArray(whiteData));

//        copy the whitened bytes back into the body array
        System.arraycopy(whiteData, 0, body, 2, whiteData.length);

//        3. FIll with CRC
        byte[] forCalc = new byte[body.length - 2]; //removing the crc zone frojm calc
        System.arraycopy(body, 0, forCalc, 0, forCalc.length);
        byte[] crc = Utility.intToByteArray(NFCUtility.crc16(forCalc));
//        write the crc in the last two bytes of the body
        body[body.length - 2] = crc[0];
        body[body.length - 1] = crc[1];
        byte[] data = new byte[header.length + body.length];

// Copy all data into final frame
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(body,
                0,
                data, header.length,
                body.length);
        return data;
    }

//    CHECKS STATUS AND CRC OF THE RESPONSE
    @Override
    public boolean correctResponse(final byte[] messageData) {
        byte status = messageData[4];
        if (status == 0) {
            // Length - 6 skips the 4 header bytes and the 2 trailing CRC bytes, so the status byte
            // is included in the check.
            byte[] calc = new byte[messageData.length - 6];
            System.arraycopy(messageData, 4, calc, 0, calc.length);
            byte crc[] = Utility.intToByteArray(NFCUtility.crc16(calc));

            int len = messageData.length;
            byte last[] = new byte[] {messageData[len - 2], messageData[len - 1]};

            Log.e(TAG, "[" + Utility.debugArray(last) + "]");

            boolean okRaw =
                    (last[1] == crc[0]) && (last[0] == crc[1]);
            boolean okReverse =
                    (last[1] == crc[1]) && (last[0] == crc[0]);

            // The CRC is accepted in either byte order.
            if (okRaw || okReverse) {
                return true;
            }

        } else {
            Log.e(TAG, "ERROR NOT SERVED");
        }
        return false;
    }

    /**
     * Empty: frames come from initWithData and getChunk, so actionRecordBuffer stays null here.
     */
    @Override
    public void init() {
    }

    @Override
    protected int getPayloadLen() {
        return 6;
    }
}
