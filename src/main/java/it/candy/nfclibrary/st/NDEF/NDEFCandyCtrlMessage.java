package it.candy.nfclibrary.st.NDEF;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.util.Log;

import java.util.Arrays;

/**
 * Holds the payload of one external record typed "alvaza.com:ctrl". Until a payload is set, the
 * buffer is 10 zero bytes.
 */
public class NDEFCandyCtrlMessage extends NDEFSimplifiedMessage {

	static final String TAG = "NDEFCandyCtrlMessage";

	int _mynbbytes = 10;
	byte[] _myarrayofBytes = new byte[_mynbbytes];

	public NDEFCandyCtrlMessage() {
		super(NDEFSimplifiedMessageType.NDEF_SIMPLE_MSG_TYPE_EXT_CANDYCTRL);
	}

	/**
	 * @param tnf
	 * @param Type
	 * @return true if tnf and Type match with the simplified message
	 */
	static public boolean isSimplifiedMessage(tnf tnf, byte[] Type) {
		// The type must equal the bytes of "alvaza.com:ctrl" exactly, in the platform default
		// charset, so case and length must match.
		if ((tnf == tnf.external) && 
			((Arrays.equals(Type, "alvaza.com:ctrl".getBytes()))
			 )
			) 
			return true;
		return false;
	}


	public void parseAndSetNDEFMessage(byte[] Payload){

		if ( Payload == null ){
			Log.d(TAG,"Can't set NDEF message from payload");
			return;
		}

		/* copy the array of Bytes */
		if (Payload.length == _myarrayofBytes.length) {
			/* same size */
			System.arraycopy(Payload, 0, _myarrayofBytes, 0, Payload.length);
		} else { /* different size */
			// The buffer is reallocated so its length always equals the last payload's length,
			// with no stale trailing bytes.
			_myarrayofBytes = new byte[Payload.length];
			System.arraycopy(Payload, 0, _myarrayofBytes, 0, Payload.length);
		}
	}

	@Override
	public void  setNDEFMessage(tnf tnf, byte[] Type, stnfcndefhandler ndefHandler) {
		if (isSimplifiedMessage (tnf, Type) == true){
			byte[]  Payload;

			// Only the payload at index 0 is read.
			Payload = ndefHandler.getpayload(0);
			if (Payload.length == _myarrayofBytes.length) {
				/* same size */
				System.arraycopy(Payload, 0, _myarrayofBytes, 0, Payload.length);
			} else { /* different size */
				_myarrayofBytes = new byte[Payload.length];
				System.arraycopy(Payload, 0, _myarrayofBytes, 0, Payload.length);
			}
		}

		/* Print error message */
		else{
			Log.d(TAG,"Can't set NDEF message from ST ndefHandler object");
		}			
	}

	public byte[] serializeNDEFMessage() {
		byte[] ArrayOfBytes;

		// A fresh copy is returned, so callers cannot alter the stored buffer.
		ArrayOfBytes = new byte[_myarrayofBytes.length];
		/* Copy the payload in the answer */
		for (int i=0; i < _myarrayofBytes.length; i++) {
			ArrayOfBytes[i] = _myarrayofBytes[i];
		}


		return ArrayOfBytes;
	}

	@Override
	public NdefMessage getNDEFMessage() {
		NdefMessage msg = null;
		NdefRecord[] records;

		byte[] payload = serializeNDEFMessage();
		if(payload == null) {
			Log.v(getClass().getName(), "Error in NDEF msg creation: No input M24Discovery Ctrl Message");
		} else {
			
			records = new NdefRecord[1];
			// createExternal lowercases the domain and type, giving "alvaza.com:ctrl", the type
			// isSimplifiedMessage accepts.
			records[0] = NdefRecord.createExternal("alvaza.com","ctrl",payload);

			// returns NDEF Message
			msg = new NdefMessage(records);
		}
		return msg;
	}

	public NdefMessage getNDEFMessage(String type) {
		NdefMessage msg = null;
		NdefRecord[] records;

		byte[] payload = serializeNDEFMessage();
		if(payload == null) {
			Log.v(getClass().getName(), "Error in NDEF msg creation: No input Candy  Ctrl Message");
		} else {
			
			records = new NdefRecord[1];
			// A record built from this is recognised by isSimplifiedMessage only when the type is
			// "ctrl".
			records[0] = NdefRecord.createExternal("alvaza.com",type,payload);

			// returns NDEF Message
			msg = new NdefMessage(records);
		}
		return msg;
	}

	@Override
	public void updateSTNDEFMessage(stnfcndefhandler ndefHandler) {
		ndefHandler.setNdefProprietaryCandyCtrlMsg(serializeNDEFMessage());
	}

}
