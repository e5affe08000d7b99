/*
 * Builds tag bytes from a URI record, made with NdefRecord.createUri and serialized as a
 * one-record NDEF message, followed by the master record from getMasterRecordNoCRC. getUri patches
 * the first serialized byte, and getBytes then joins the two arrays.
 */
package it.candy.nfclibrary.models.nrlm;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import it.candy.nfclibrary.classes.NFCUtility;

public class UriMasterRecord extends AbstractMasterRecord {
	
	public final static byte[] getUri(String uri) {
        NdefRecord ndefURI     = NdefRecord.createUri(uri);
        NdefMessage nfcMessage = new NdefMessage(ndefURI);
        byte[] rawMessage = nfcMessage.toByteArray();
        // Overwrites the record header byte with a fixed value, as getAAR does with a different
        // one.
        rawMessage[0] = (byte) 0x91;
        return rawMessage;
    }


	
	public static byte[] getBytes(String applianceBrand, String uri, String applianceModel, String applianceSerialNumber,
			String htmlPage, String owner, String patch) {
		final byte[] aar = getUri(uri);
        final byte[] master = getMasterRecordNoCRC(applianceModel, applianceSerialNumber,
        		htmlPage, owner, patch);
        
        final byte[] tag = NFCUtility.appendArrays(aar, master);
        return tag;

	}

}
