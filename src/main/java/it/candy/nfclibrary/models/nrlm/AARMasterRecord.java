/*
 * Builds the byte image written to an NFC tag: an Android Application Record message picked by
 * brand, followed by the master record from AbstractMasterRecord. getAAR serializes the record
 * with the platform NDEF classes and patches its first byte, and getBytes joins that array with
 * the getMasterRecordNoCRC output through NFCUtility.appendArrays.
 */
package it.candy.nfclibrary.models.nrlm;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;
import it.candy.nfclibrary.classes.Utility;

public class AARMasterRecord extends AbstractMasterRecord {

	

    /**
     * Starts from the first package name, so any brand other than the two brand constants also
     * gets it; a null brand throws NullPointerException at equals.
     */
    public static byte[] getAAR(String applianceBrand) {
        String applicationType = "it.candy.simplyfi";

        if (applianceBrand.equals(AbstractMasterRecord.CANDY)) {
            applicationType = "it.candy.simplyfi";
        } else if (applianceBrand.equals(AbstractMasterRecord.WIZARD)) {
            applicationType = "it.hoover.wizard";
        }


        NdefRecord ndefAAR     = NdefRecord.createApplicationRecord(applicationType);

        NdefMessage nfcMessage = new NdefMessage(ndefAAR);

        byte[] rawMessage = nfcMessage.toByteArray();

        Log.e(">>",Utility.debugArray(rawMessage));

        // Replaces the header byte of the single record that toByteArray produced with a fixed
        // value and leaves the rest of the message as built.
        rawMessage[0] = (byte) 0x94;

        return rawMessage;
    }

	
	public static byte[] getBytes(String applianceBrand, String applianceModel, String applianceSerialNumber,
			String htmlPage, String owner, String patch) {
        final byte[] aar = getAAR(applianceBrand); 
        final byte[] master = getMasterRecordNoCRC(applianceModel, applianceSerialNumber,
        		htmlPage, owner, patch);
        
        final byte[] tag = NFCUtility.appendArrays(aar, master);
        return tag;

    }
	
	
	
}
