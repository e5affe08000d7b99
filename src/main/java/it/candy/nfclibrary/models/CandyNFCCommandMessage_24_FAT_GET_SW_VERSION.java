/*
 * Defines a command with action byte 0x24 and a parser that builds a version string from five
 * response bytes.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_24_FAT_GET_SW_VERSION
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 9;
    }

    @Override
    public void init() {
        initWithAction((byte) 0x24);
    }

    public static String parseResponse(byte[] data) {

        // The first three bytes become signed decimal numbers and the last two become characters,
        // so bytes 1, 2, 3, 'A', 'b' give "123Ab".
        return data[0] + "" +
                data[1] + "" +
                data[2] + "" +
                ((char) data[3]) + "" +
                ((char) data[4]) + "";
    }


}
