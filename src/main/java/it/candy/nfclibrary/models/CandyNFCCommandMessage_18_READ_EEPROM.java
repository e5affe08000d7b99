package it.candy.nfclibrary.models;

import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.Utility;

/**
 *
 * This class is used to create the Request Message to READ the "entire" EEPROM memory data
 * <p>
 *  it use a chunk based approach (each chunk is 100 bytes long), so it should be used like that:
 *</p>
 *  <pre>
 *      {@code
 *          CandyNFCCommandMessage_18_READ_EEPROM csm = new CandyNFCCommandMessage_18_READ_EEPROM();
 *          csm.initWithExpectedData(EEPROM_SIZE);
 *
 *          //  use:
 *          // for(int i = 0; i < csm.getNumOfExpectedChunks... { }
 *
 *      }
 *  </pre>
 *
 *  then, for each chunk to send:
 *  <pre>
 *      {@code
 *          byte[] data = csm.getChunk(i)
 *          // send data and read response
 *          csm.store(i, responseData)
 *      }
 *  </pre>
 *  Finally it's possible retrieve data with:
 *
 *  <pre>
 *      {@code
 *          byte [] whleMessageData = csm.fullResponse();
 *      }
 *  </pre>
 */
public class CandyNFCCommandMessage_18_READ_EEPROM extends CandyNFCCommandMessageBase {

    private static final String TAG = "READEEPROM";
    private int eepromSize;
    private byte[][] readChunks;

    @Override
    public void init() {
        initWithAction(READ_EEPROM);
    }


    /**
     * @param expectedEEPROMSize : the size of data managed by this message
     */
    public void initWithExpectedData(int expectedEEPROMSize) {
        this.eepromSize = expectedEEPROMSize;
        // One slot per chunk. fullResponse needs every slot stored, or arraycopy fails on a null
        // entry.
        readChunks = new byte[getNumOfExpectedChunks()][];
    }

    public int getNumOfExpectedChunks() {
        int chunkMaxSize = CandyNFCCommandMessage_14_WRITE_EEPROM.CHUNK_MAX_SIZE;
        // Ceiling division: 2048 bytes need 21 reads, with the last one of 48.
        int numOfChunks = eepromSize / chunkMaxSize;
        if (eepromSize % chunkMaxSize != 0) {
            numOfChunks++;
        }
        return numOfChunks;
    }


    /**
     * Create the array of bytes to send to Reader for the correctChunk
     *
     * @param chunkIndex : the corresponding chunk mi the whole message
     * @return
     */
    public byte[] getChunk(int chunkIndex) {
        int offset = chunkIndex * CandyNFCCommandMessage_14_WRITE_EEPROM.CHUNK_MAX_SIZE;
        // Only the last chunk asks for the remainder. For size 2048, index 20 requests 48; for
        // size 2000, index 19 still requests the full 100.
        int requestedLen =
                (chunkIndex + 1) * CandyNFCCommandMessage_14_WRITE_EEPROM.CHUNK_MAX_SIZE < eepromSize ?
                CandyNFCCommandMessage_14_WRITE_EEPROM.CHUNK_MAX_SIZE :
                        eepromSize - (chunkIndex * CandyNFCCommandMessage_14_WRITE_EEPROM.CHUNK_MAX_SIZE);

        // Body holds 0x80, the action, the length, a 2-byte offset, space the size of the
        // requested data, and the CRC. A 100-byte request makes 107, which must fit in header byte
        // 2.
        int bodyLen = 1 + 1 + 1 + 2 + requestedLen + CRC_DIMENSION;

        byte[] offsetArr = intToByteArray(offset);

        byte[] header =
                new byte[] {(byte) 0xd4, 0x1, (byte) bodyLen, 2};

        byte[] body = new byte[bodyLen];

//        Populate body
            body[0] = (byte) 0x80;
            body[1] = READ_EEPROM;
            body[2] = (byte) requestedLen;
            // Offset goes low byte first: 2000 (0x07D0) is sent as 0xD0, 0x07.
            body[3] = offsetArr[1];
            body[4] = offsetArr[0];

        Utility.debugArray(body);
        Log.e(">>>", Utility.debugArray(offsetArr));


//        populate with CRC
        byte[] forCalc = new byte[body.length - 2]; //removing the crc zone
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


    /**
     * Big-endian two bytes; bits above 16 are dropped, so 65536 becomes 0x00, 0x00.
     */
    public static final byte[] intToByteArray(int value) {
        return new byte[] {
                (byte)(value >>> 8),
                (byte)value};
    }




    public void store(int chunkIndex, byte[] messageData)
    {
//        1) first remove useless preamble
        int chunkLen = messageData.length - /*preamble*/4 - 1/*payload len*/ - 2/*response */ - 2/*offset*/ - 2/*crc*/;

//        2) create body
        byte[] content = new byte[chunkLen];
        // The data starts at index 9, right after the header, status, the 2 response bytes and the
        // offset.
        System.arraycopy(messageData, 4 + 1 + 2 + 2, content, 0, chunkLen);

        Log.e("CNK", Utility.debugArray(content));
        readChunks[chunkIndex] = content;
    }

    @Override
    public boolean correctResponse(final byte[] messageData) {
        Log.e(TAG, ">>" + Utility.debugArray(messageData));

        byte status = messageData[4];
        boolean statusOk = status == 0;

        byte[] calc = new byte[messageData.length - 6];
        System.arraycopy(messageData, 4, calc, 0, calc.length);
        byte crc[] = Utility.intToByteArray(NFCUtility.crc16(calc));

        int len = messageData.length;
        byte last[] = new byte[] {messageData[len - 2], messageData[len - 1]};

        // Unlike WRITE_EEPROM, only one byte order of the CRC is accepted.
        boolean crcFirstOk = last[1] == crc[0];
        boolean crcSecondOk = last[0] == crc[1];

        if (!crcFirstOk || !crcSecondOk) {
            Log.e(TAG, "ERROR CRC");
        }

        return statusOk && crcFirstOk && crcSecondOk;
    }

    public byte[] fullResponse()
    {
        int fullLen = eepromSize;
        // Chunks are joined in index order into a buffer of eepromSize, so their total length must
        // not exceed it.
        byte[] fullData = new byte[fullLen];
        int offset = 0;

        for(int i=0; i < readChunks.length; i++) {
            byte[] chunk = readChunks[i];
            System.arraycopy(chunk, 0, fullData, offset, chunk.length);
            offset += chunk.length;

        }
        return fullData;
    }

    // override just to log
    @Override
    public byte[] getResponse(byte[] dataread) {
        // Returns the input unchanged rather than the trimmed payload of the base class.
        Utility.debugArray(dataread);
        return dataread;
    }

    @Override
    protected int getPayloadLen() {
        // Used by init and the base payload helpers; getChunk works out its own lengths.
        return 16;
    }
}
