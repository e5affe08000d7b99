/*
 * Sends commands to an NFC tag by writing them as NDEF messages into slot 1 and then polling the
 * same slot for the reply. Every outcome is reported through NFCSendEECommandInterface callbacks,
 * not through a return value. sendCommand handles one message. sendConfigMessage walks a chunked
 * message, writing each chunk and waiting for its reply in turn, and records the failing chunk
 * index so the transfer can be resumed. Both retry loops share static state in STDriver: while it
 * reports waiting for a tag, attempts are not counted, and its interrupt flag makes the loop
 * return without a callback. The calling thread is blocked by repeated sleeps, so one call can
 * take many seconds.
 */
package it.candy.nfclibrary.classes;

import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.util.Log;

import it.candy.nfclibrary.interfaces.NFCSendEECommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_14_WRITE_EEPROM;
import it.candy.nfclibrary.st.NDEF.NDEFCandyCtrlTranspMessage;
import it.candy.nfclibrary.st.NDEF.NDEFSimplifiedMessage;
import it.candy.nfclibrary.st.NDEF.NDEFSimplifiedMessageHandler;
import it.candy.nfclibrary.st.NDEF.stndefwritestatus;
import it.candy.nfclibrary.st.nfc4.NFCTag;

public class NFCLibraryEE extends NFCLibrary{

    /**
     * Result codes of writeMessageToSlotWithPasswordNFCAccess; any value other than
     * NFC_ACCESS_SUCCESS is treated as a failed write.
     */
    public static final int      NFC_ACCESS_SUCCESS   = 1;
    public static final int      NFC_ACCESS_FAIL      = 2;

    private static String TAG = "NFCLibraryEE.sendComm";
    /**
     * Limit on counted no-ping reads in sendCommand. The read loop runs while the counter is at
     * most this value, so the counter can reach three, and the final check reports no access once
     * it reaches two.
     */
    private static int MAX_NO_PING = 2;
	/**
	 * Writes one command and delivers its reply through the callbacks. The delay arguments are
	 * sleep times in milliseconds, and commandType is only passed back in failure callbacks.
	 */
	public static void sendCommand(
			CandyNFCCommandMessageBase candyNFCCommandMessageBase,
			int delayForTag, int delayRetry, int delayForResponse,
			int MAX_WRITE_TRIES, int MAX_READ_TRIES,
			NFCSendEECommandInterface nfcSendEECommandInterface,
			int commandType) {
		try {
			CandyNFCCommandMessageBase actionMessage = candyNFCCommandMessageBase;
			byte[] bytes = actionMessage.getData();
			
			NDEFCandyCtrlTranspMessage ndefActionMessage = new NDEFCandyCtrlTranspMessage(bytes);
			Log.d(TAG, "will write actionMessage ("+bytes.length+" bytes)");
			Log.d(TAG, Utility.debugArray(bytes));
			Log.d(TAG, "--");
			int stateWriteActionMessage = 0;

			stateWriteActionMessage = NFCLibraryEE
					.writeMessageToSlotWithPasswordNFCAccess(ndefActionMessage,
							1);

			int numOfTries = 0;
			// Attempts made while STDriver reports waiting for a tag do not increment numOfTries.
			// With no tag present, the loop keeps retrying every delayForTag ms until the
			// interrupt flag is set, and it then returns with no callback.
			while (stateWriteActionMessage!=NFCLibraryEE.NFC_ACCESS_SUCCESS)
			{
				if (STDriver.isWaitingForTag()||numOfTries<MAX_WRITE_TRIES)
				{
					if (STDriver.isWaitingForTag())
					{
						Log.e(TAG, "waiting for tag");
						if (STDriver.interrupt) {
							STDriver.setInterrupt(false);
							return;
						}
					}else{
						numOfTries++;
						Log.e(TAG, "error while writing. will retry.");
					}
	
					try {
						Thread.sleep(delayForTag);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					stateWriteActionMessage = NFCLibraryEE
							.writeMessageToSlotWithPasswordNFCAccess(
									ndefActionMessage,
									1);
				}else{
					break;
				}
			}
			// Cleared after the write loop whatever its result, so the next command does not start
			// in the waiting state.
			STDriver.setWaitForTag(false);
			
			// Tag presence is reported before the write result is checked, so this callback also
			// runs when the writes ran out of tries.
			if (nfcSendEECommandInterface!=null)
				nfcSendEECommandInterface
					.onNFCTagPresenceConfirmed(actionMessage);

			if (stateWriteActionMessage!=NFCLibraryEE.NFC_ACCESS_SUCCESS)
				nfcSendEECommandInterface.onNFCCommandFailure(new Exception(
						"MAX_WRITE_TRIES error"), actionMessage, commandType);
			else {

				Log.e(TAG, "action message correctly written.");

				try {
					// Gives the device time to place its reply in the slot before the first read.
					Thread.sleep(delayForResponse);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Log.e(TAG, "will try to read response");
				byte[] actionResult = NFCLibraryEE
						.readCommandResponseMessageFromSlotNFCAccess(
								1,
								actionMessage);

				int i = 0;

				int errForNorResponse = 0;
				// Retries while there is no reply or the reply starts with -1, bounded by
				// MAX_READ_TRIES and by the no-ping counter. Example with MAX_READ_TRIES 10 and a
				// tag that never answers the ping: the counter goes 1, 2, 3 over three retries,
				// and the loop stops holding {-1}.
				while ((actionResult == null || actionResult[0] == -1)
						&& (i < MAX_READ_TRIES) && errForNorResponse <= MAX_NO_PING) {
					Log.e(TAG, "error while reading response will retry");
					i++;

					try {
						Thread.sleep(delayRetry);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// count the failed read (tag not reachable) before retrying
					if (actionResult == null || (actionResult.length == 1 && actionResult[0] == -1)) {
						errForNorResponse ++;
					}
					actionResult = NFCLibraryEE
							.readCommandResponseMessageFromSlotNFCAccess(
									1,
									actionMessage);
				}

				// A null here means the last read got a ping but no accepted response, or that the
				// read threw.
				if (actionResult == null)
					nfcSendEECommandInterface
							.onNFCCommandFailure(new Exception(
									"MAX_READ_TRIES  error"), actionMessage,
									commandType);
				else {
					// The choice depends on the counter, not on the last read. Two counted
					// failures lead to onNFCCommandFailureForNoAccess even if the final read
					// returned data.
					if (errForNorResponse>=MAX_NO_PING) 
						nfcSendEECommandInterface
						.onNFCCommandFailureForNoAccess(actionMessage);
					else
						nfcSendEECommandInterface.onNFCCommandSuccess(
							actionResult, actionMessage);
				}
			}
		} catch (Exception e) {
			// Any exception while building, writing or reading ends in a failure callback carrying
			// the message originally passed in.
			e.printStackTrace();
			nfcSendEECommandInterface.onNFCCommandFailure(e, 
							candyNFCCommandMessageBase, commandType);
		}

	}
    /**
     * Returns NFC_ACCESS_SUCCESS only when the ping succeeds and the locked write reports
     * WRITE_STATUS_OK. In that case the GPO is first driven false for 1200 ms and then true, so a
     * successful call blocks about 1.4 s. A failed ping, any other status or any exception yields
     * NFC_ACCESS_FAIL.
     */
    public static int writeMessageToSlotWithPasswordNFCAccess(NDEFSimplifiedMessage ndefMessage, int slotNum)
    {

        // Called before every attempt, including each retry from the loops above.
        initiatePasswordsWrite();

        try {
            Tag currentTag = STDriver.getCurrentTag();
            NFCTag nfcTag = new NFCTag(currentTag);

            STDriver.useSlot(slotNum);
            if (nfcTag.pingTag()==true)
            {
                stndefwritestatus wrstatus = nfcTag.writeLockedNDEFMessage(ndefMessage);
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (wrstatus == stndefwritestatus.WRITE_STATUS_OK)
                {
                    NFCUtility.updateGPO(false, currentTag);

                    try {
                        Thread.sleep(1200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    NFCUtility.updateGPO(true, currentTag);

                    return NFC_ACCESS_SUCCESS;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return NFC_ACCESS_FAIL;
    }


    /**
     * Sends a chunked message starting at startChunk. On a write or read failure, and on an
     * exception, it stores the current chunk index in extraChunk before calling
     * onNFCCommandFailure, so a caller can pass that value back as startChunk to resume. If
     * startChunk is already at or past getNumOfChunks, no chunk is sent and onNFCCommandSuccess is
     * called at once with null data.
     */
    public static void sendConfigMessage(
            CandyNFCCommandMessage_14_WRITE_EEPROM candyNFCCommandMessage,
            int startChunk, int delayForTag, int delayRetry,
            int delayForResponse, int MAX_WRITE_TRIES, int MAX_READ_TRIES,
            NFCSendEECommandInterface nfcSendEECommandInterface,
            int commandType) {

        int errCode = 0;
        boolean alreadyDiscovered = false;
        int i = startChunk;
        try {

            for (; i < candyNFCCommandMessage.getNumOfChunks(); ) {
                byte[] chunk = candyNFCCommandMessage.getChunk(i);

                NdefMessage msg = new NdefMessage(chunk);

                NDEFCandyCtrlTranspMessage ndefActionMessage = new NDEFCandyCtrlTranspMessage(chunk);

                Log.e(">>>", Utility.bytArrayToHex(ndefActionMessage.getNDEFMessage().toByteArray()));

                // Uses the boolean write method inherited from NFCLibrary rather than the one
                // returning NFC_ACCESS codes.
                boolean stateWriteActionMessage = NFCLibraryEE.writeMessageToSlotWithPassword(ndefActionMessage, 1);

                int numOfTries = 0;

                // Same retry rules as in sendCommand. Waiting-for-tag attempts are not counted,
                // and an interrupt returns with no callback, leaving extraChunk unchanged.
                while (stateWriteActionMessage == false) {
                    if (STDriver.isWaitingForTag()||numOfTries<MAX_WRITE_TRIES)
                    {
                        //non trovato il tag
                        if (STDriver.isWaitingForTag())
                        {
                            Log.e(TAG, "waiting for tag");
                            if (STDriver.interrupt) {
                                STDriver.setInterrupt(false);
                                return;
                            }
                        }else{
                            numOfTries++;
                            Log.e(TAG, "error while writing. will retry.");
                        }

                        try {
                            Thread.sleep(delayForTag);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        stateWriteActionMessage = NFCLibraryEE.writeMessageToSlotWithPassword(ndefActionMessage, 1);

                    }else{
                        //finito i tentativi
                        break;
                    }
                }

                if (stateWriteActionMessage == false) {
                    candyNFCCommandMessage.extraChunk = i;
                    nfcSendEECommandInterface.onNFCCommandFailure(new Exception("MAX_WRITE_TRIES error"), candyNFCCommandMessage, commandType);
                    return;
                }
                else {
                    STDriver.setWaitForTag(false);

                    // alreadyDiscovered limits the presence callback to the first chunk written in
                    // this call.
                    if (nfcSendEECommandInterface != null&&alreadyDiscovered==false)

                    {
                        nfcSendEECommandInterface.onNFCTagPresenceConfirmed(candyNFCCommandMessage);
                        alreadyDiscovered = true;
                    }

                    Log.e(TAG, "chunk n. " + (i + 1) + " correctly written.");

                    try {
                        Thread.sleep(delayForResponse);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    Log.e(TAG, "will try to read response");
                    byte[] actionResult = NFCLibraryEE.readCommandResponseMessageFromSlot(1, candyNFCCommandMessage);

                    int n = 0;
                    // Unlike sendCommand, only a null reply triggers a retry, and the reply
                    // content is not passed on.
                    while ((actionResult == null) && (n < MAX_READ_TRIES)) {
                        n++;

                        try {
                            Thread.sleep(delayRetry);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        actionResult = NFCLibraryEE.readCommandResponseMessageFromSlot(1, candyNFCCommandMessage);
                    }

                    if (actionResult == null) {
                        candyNFCCommandMessage.extraChunk = i;
                        nfcSendEECommandInterface.onNFCCommandFailure(new Exception("MAX_READ_TRIES  error"), candyNFCCommandMessage, commandType);
                        return;
                    }

                    try {
                        Log.e(TAG,"move to next chunk");
                        // Progress is reported with the zero-based index of the chunk just
                        // completed, before i advances. For example, with 5 chunks the calls pass
                        // 0 to 4, each together with 5.
                        nfcSendEECommandInterface.onUpdateJob(i, candyNFCCommandMessage.getNumOfChunks(),candyNFCCommandMessage);
                        i++;
                        // chunks after the first are reported with command type 0
                        commandType = 0;
                    } catch (Exception e) {
                        candyNFCCommandMessage.extraChunk = i;
                        // An exception from onUpdateJob is reported with errCode, which is 0. i
                        // still points at the chunk already written, so resuming from extraChunk
                        // sends that chunk again.
                        nfcSendEECommandInterface.onNFCCommandFailure(e, candyNFCCommandMessage, errCode);
                        return;
                    }
                }
            }

            // Reached only after every chunk's reply was read; no response bytes are delivered.
            nfcSendEECommandInterface.onNFCCommandSuccess(null, candyNFCCommandMessage);
        } catch (Exception e) {
            // Catches exceptions from building a chunk or from the read calls; i is the chunk
            // being processed.
            candyNFCCommandMessage.extraChunk = i;
            nfcSendEECommandInterface.onNFCCommandFailure(e, candyNFCCommandMessage, commandType);
        }
    }

	/**
	 * Returns the reply parsed by getResponse. It returns the one-byte array {-1} when the tag
	 * does not answer the ping. It returns null when the slot holds no NDEF message, when
	 * correctResponse rejects the data, or when an exception occurs; sendCommand tells these cases
	 * apart.
	 */
	public static byte[] readCommandResponseMessageFromSlotNFCAccess(int slotNum, CandyNFCCommandMessageBase actionMessage){

		Tag currentTag = STDriver.getCurrentTag();
		NFCTag nfcTag = new NFCTag(currentTag);

		byte[] actionResult = null;
		try {
			if (nfcTag.pingTag()==false)
			{
				Log.d("--", "no ping");
				return new byte[]{-1};
			}
			// The slot is selected only after a successful ping, before the tag is decoded.
			STDriver.useSlot(slotNum);

			nfcTag.decodeTag();
			
			int tlvID = nfcTag.getCurrentValideTLVBlokID();

			NDEFSimplifiedMessageHandler msgHandler = nfcTag.getNDEFSimplifiedHandler(tlvID);
			if (msgHandler != null)
			{
				NDEFSimplifiedMessage ndefSimplifiedMessage = msgHandler.getNDEFSimplifiedMessage();
				if (ndefSimplifiedMessage != null)

					if (ndefSimplifiedMessage.getNDEFMessage()!=null){

						byte[] readData = msgHandler.getNDEFSimplifiedMessage().getNDEFMessage().toByteArray();
						Log.d(TAG, "read "+readData.length+" bytes");
						Log.d(TAG, "     "+Utility.debugArray(readData)+" bytes");
						actionMessage.correctResponse(readData);
						if (actionMessage.correctResponse(readData))
							actionResult = actionMessage.getResponse(readData);
					}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return actionResult;
	}

}
