/*
 * Builds raw NDEF byte blocks: a URI message and an application record message, each with its
 * first byte overwritten. It also builds a master record made of a fixed 4-byte header followed by
 * a 25-character ASCII ID, padded by 4 bytes and passed to NFCUtility.appendCRC. aarMas joins the
 * application record and the master record in that order. getSerial reads a serial back from the
 * second record of a message.
 */
package it.candy.nfclibrary.models;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.Utility;

public class CandyURI_plus_AAR_plus_NFCMasterRecord {


    public static final String CANDY = "candy";
    public static final String WIZARD = "wizard";

    public static final byte[] getUri(){
        NdefMessage msgDatiUri = new NdefMessage(
                NdefRecord.createUri("http://www.appliance.example"));
        byte[] payload = msgDatiUri.toByteArray();
        // overwrite the record header byte
        payload[0] = (byte)0x91;
        return payload;
    }
    /**
     * brand must be non-null; CANDY or any unknown value keeps the default package name, and only
     * WIZARD switches it.
     */
    public static final byte[] getAAR(String brand){
        // AAR - Android application record

        String packageName = "it.candy.simplyfi";
        if (!brand.equals(CANDY)) {
            if (brand.equals(WIZARD)) {
                packageName = "it.hoover.wizard";
            }
        }

        NdefMessage msgApp = new NdefMessage(
                NdefRecord.createApplicationRecord(packageName));
        byte[] payload = msgApp.toByteArray();
        Log.e(">>", Utility.debugArray(payload));
        payload[0] = (byte)0x94;

        return payload;
    }

    public static final byte[] getMasterRecord(){
        byte[][] list = new byte[2][];
        byte[] categoryHeader = new byte[4];
        categoryHeader[0] = (byte)0x54;
        categoryHeader[1] = (byte)0x01;
        categoryHeader[2] = (byte)0x1d;
        categoryHeader[3] = (byte)0x01;
        list[0] = categoryHeader;
        String masterCategoryIdStr ="4000000415151515112345678";
        // The ID is all digits, so it gives 25 bytes and a 29-byte payload.
        byte[] str = masterCategoryIdStr.getBytes();
        // 4 spare bytes at the end are left for the CRC
        byte[] cardResponsePayload = new byte[str.length + 4];
        System.arraycopy(str, 0, cardResponsePayload, 0, str.length);

        Log.e("-->", "master payload " + Utility.debugArray(cardResponsePayload));



        int len = cardResponsePayload.length;



        NFCUtility.appendCRC(cardResponsePayload, 0);
        Log.e("-->", "master payload with crc " + Utility.debugArray(cardResponsePayload));
        list[1] = cardResponsePayload;
        // Places the header first, then the payload with its CRC.
        byte[] payload = NFCUtility.appendArrays(list);
        return payload;
    }
    public static byte[] aarMas(String brand){
        return NFCUtility.appendArrays(getAAR(brand), getMasterRecord());
    }
    /**
     * Joins the first 16 payload bytes as signed decimals with no separator, so bytes 4, 0, 12
     * give "4012". A null message, a message with a single record, or a payload other than 27
     * bytes yields an empty string.
     */
    private String getSerial(NdefMessage msg){
        String result="";
        if(msg!=null){
            NdefRecord[] records = msg.getRecords();
            if(records.length>1){
                byte[] p = records[1].getPayload();
                if(p.length==27){
                    //EP_Serial ends at byte 15
                    for(int i=0; i<16; i++){
                        result += (int)p[i];
                    }
                }

            }
        }
        return result;
    }

}
