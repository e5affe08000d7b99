/*
 * Wraps NdefRecord.createUri to turn a URI string into an NDEF record.
 */
package it.candy.nfclibrary.models;

import android.nfc.NdefRecord;

public class CandyNFCURIRecord {
    public static NdefRecord getData(String uri){
        return NdefRecord.createUri(uri);

    }
}
