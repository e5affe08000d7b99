/*
 * Holds raw bytes for the transparent control message and turns them into an NdefMessage in one of
 * two ways. getNDEFMessage() wraps the bytes as the payload of one short external record.
 * getNDEFMessage(String) expects the bytes to already be a complete encoded NDEF message. A
 * constructor, parseAndSetNDEFMessage or setNDEFMessage fills the buffer, and each output path
 * reads a fresh copy from serializeNDEFMessage.
 */
package it.candy.nfclibrary.st.NDEF;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.util.Log;

public class NDEFCandyCtrlTranspMessage extends NDEFSimplifiedMessage {

	static final String TAG = "NDEFCandyCtrlMessage";

	int _mynbbytes = 1;
	byte[] _myarrayofBytes = null;

	/**
	 * A null message leaves the buffer null; otherwise the bytes are copied, so later changes by
	 * the caller do not reach it.
	 */
	public NDEFCandyCtrlTranspMessage(byte[] message) {
		super(NDEFSimplifiedMessageType.NDEF_SIMPLE_MSG_TYPE_EXT_TRANSP_CANDYCTRL);
		if (message != null) {
			_myarrayofBytes = new byte[message.length];
			System.arraycopy(message, 0, _myarrayofBytes, 0, message.length);
		}
	}


	/**
	 * Starts with a single zero byte, sized by _mynbbytes.
	 */
	public NDEFCandyCtrlTranspMessage() {
		super(NDEFSimplifiedMessageType.NDEF_SIMPLE_MSG_TYPE_EXT_TRANSP_CANDYCTRL);
		_myarrayofBytes = new byte[_mynbbytes];
	}

	/**
	 * @param tnf
	 * @param Type
	 * @return true if tnf and Type match with the simplified message
	 */
	static public boolean isSimplifiedMessage(tnf tnf, byte[] Type) {

		// Because any tnf and type are accepted, setNDEFMessage copies the first record's payload
		// whatever the record's type is.
		return true; /* always true*/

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
			_myarrayofBytes = new byte[Payload.length];
			System.arraycopy(Payload, 0, _myarrayofBytes, 0, Payload.length);
		}
	}

	@Override
	public void  setNDEFMessage(tnf tnf, byte[] Type, stnfcndefhandler ndefHandler) {
		if (isSimplifiedMessage (tnf, Type) == true){
			byte[]  Payload;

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

		ArrayOfBytes = new byte[_myarrayofBytes.length];
		/* Copy the payload in the answer */
		for (int i=0; i < _myarrayofBytes.length; i++) {
			ArrayOfBytes[i] = _myarrayofBytes[i];
		}


		return ArrayOfBytes;
	}

	@Override
	public NdefMessage getNDEFMessage() {
		byte[] payload = serializeNDEFMessage();

		if(payload == null) {
			Log.v(getClass().getName(), "Error in NDEF msg creation: No input M24Discovery Ctrl Message");
		} else {

			try {
				// Header byte 0xD4 sets Message Begin, Message End and Short Record with TNF
				// external, so the result is one record; e.g. a 3-byte payload gives 7 bytes: D4
				// 01 03 02 followed by the payload.
				byte [] payload_trans = new byte[4 + payload.length];
			
				/* short external record header: type length 1, payload length, type 0x02 */
				payload_trans[0] = (byte) (0xD4);
			    payload_trans[1] = (byte) 0x01;
			    payload_trans[2] = (byte) (payload.length);
			    payload_trans[3] = (byte) (0x02);

                System.arraycopy(payload, 0, payload_trans, 4, payload.length);
                // The byte-array constructor parses the buffer and throws FormatException if it is
                // not valid NDEF, which leads to the null return below.
                NdefMessage tempMessage = new NdefMessage(payload_trans);
                return tempMessage;
			} catch (FormatException e) {
                e.printStackTrace();
            }
		}
		return null;
	}

	public NdefMessage getNDEFMessage(String type) {
		byte[] payload = serializeNDEFMessage();
		if(payload == null) {
			Log.v(getClass().getName(), "Error in NDEF msg creation: No input Candy  Ctrl Message");
		} else {
			
			try {
				// The type argument is not used; the stored bytes must already form a whole NDEF
				// message.
				return new NdefMessage(payload);
			} catch (FormatException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void updateSTNDEFMessage(stnfcndefhandler ndefHandler) {
		ndefHandler.setNdefProprietaryCandyTransCtrlMsg(serializeNDEFMessage());
	}

}
