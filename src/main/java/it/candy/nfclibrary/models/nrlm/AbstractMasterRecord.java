/*
 * Encodes appliance details as bytes. The five strings are concatenated and encoded, then copied
 * into a buffer two bytes longer. That buffer is passed to NFCUtility.appendCRC and placed after a
 * fixed four-byte prefix. Both methods follow the same steps, and getMasterRecord also logs the
 * buffer before and after appendCRC.
 */
package it.candy.nfclibrary.models.nrlm;

import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.Utility;

public class AbstractMasterRecord {
	public final static String CANDY  = "candy" ;
	public final static String WIZARD = "wizard";
	
	public final static byte[] getMasterRecord(String applianceModel, String applianceSerialNumber,
			String htmlPage, String owner, String patch) {

		
        byte[] URI = new byte[] {
                (byte) 0x54,
                (byte) 0x01,
                (byte) 0x1b,
                (byte) 0x01
        };

        // No separators are added, so the fields cannot be split apart again without knowing their
        // lengths; a null argument becomes the text null.
        String cmd = applianceModel + applianceSerialNumber + htmlPage + owner + patch;

        // Uses the platform default charset, so a non-ASCII character may take more than one byte.
        byte[] payload = cmd.getBytes();

        // The two spare bytes start as zero; for example a 10-byte payload gives a 12-byte buffer
        // with indexes 10 and 11 unused by the copy.
        byte[] encodedMasterRecord = new byte[payload.length+2];

        System.arraycopy(payload, 0, encodedMasterRecord, 0, payload.length);

        Log.e("-->", "master payload " + Utility.debugArray(encodedMasterRecord));
        
        NFCUtility.appendCRC(encodedMasterRecord, 0);

        Log.e("-->", "master payload with crc " + Utility.debugArray(encodedMasterRecord));
        URI = NFCUtility.appendArrays(URI, encodedMasterRecord);
        return URI;
	}
	
	public final static byte[] getMasterRecordNoCRC(String applianceModel, String applianceSerialNumber,
			String htmlPage, String owner, String patch) {

		
        byte[] URI = new byte[] {
                (byte) 0x54,
                (byte) 0x01,
                (byte) 0x1b,
                (byte) 0x01
        };

        String cmd = applianceModel + applianceSerialNumber + htmlPage + owner + patch;

        byte[] payload = cmd.getBytes();

        byte[] encodedMasterRecord = new byte[payload.length+2];

        System.arraycopy(payload, 0, encodedMasterRecord, 0, payload.length);

        NFCUtility.appendCRC(encodedMasterRecord, 0);
        URI = NFCUtility.appendArrays(URI, encodedMasterRecord);
        return URI;
	}
	
	

}
