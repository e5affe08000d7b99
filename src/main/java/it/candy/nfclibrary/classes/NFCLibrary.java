/*
 * Runs command exchanges with the NFC tag that STDriver currently holds. Each command is wrapped
 * as an NDEF transport message and written to slot 1 with retries, the GPO line is pulsed, and
 * slot 1 is then polled for a reply that the command object checks and extracts. Outcomes go to an
 * NFCSendCommandInterface callback. The retry loops share static STDriver state: the current tag,
 * the selected slot, and the wait-for-tag and interrupt flags. sendCommandOnTag and
 * sendCommandOnTagNoWait set up that state, and the blocking send methods then read it.
 */
package it.candy.nfclibrary.classes;

import android.app.Activity;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.util.Log;

import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_14_WRITE_EEPROM;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_18_READ_EEPROM;
import it.candy.nfclibrary.st.NDEF.NDEFCandyCtrlTranspMessage;
import it.candy.nfclibrary.st.NDEF.NDEFSimplifiedMessage;
import it.candy.nfclibrary.st.NDEF.NDEFSimplifiedMessageHandler;
import it.candy.nfclibrary.st.NDEF.stndefwritestatus;
import it.candy.nfclibrary.st.nfc4.NFCTag;
import it.candy.nfclibrary.st.nfc4.stnfchelper;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class NFCLibrary {

    private static final String TAG = "NFCLibrary";
    /**
     * Hex string; when it is non-null, initiatePasswordsWrite expands it into the 16-byte
     * _password128bitslong.
     */
    private static String _password;
    private static byte[] _password128bitslong;
    /**
     * Reassigned on every call to initiatePasswordsWrite, so any value stored beforehand is
     * replaced.
     */
    private static String _modificationpassword;
    private static byte[] _modificationpassword128bitslong;
    public static final byte[] DEFAULT_PASSWORD = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

    /**
     * Pings the tag on the calling thread. If it answers, onTagDetected runs right away and
     * sendCommand is scheduled on a Timer thread 500 ms later, so the send and all its callbacks
     * happen off the calling thread. The activity must implement NFCSendCommandInterface, or the
     * cast in the timer task throws ClassCastException. If there is no tag, only onTagMissing
     * runs.
     */
    public static void checkTag(final Runnable onTagDetected, CandyNFCCommandMessageBase command, final Runnable onTagMissing, final Activity activity){
        if(tagDetected() ){
            if (onTagDetected != null) {
                onTagDetected.run();
            }
            // wait a short time before sending the command
            Timer timer = new Timer();
            // An anonymous TimerTask can only capture a final local, hence this copy of the
            // parameter.
            final CandyNFCCommandMessageBase finalCommand = command;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendCommand(finalCommand, (NFCSendCommandInterface) activity);
                }
            }, 500);
        } else {
            if (onTagMissing != null) {
                onTagMissing.run();
            }
        }
    }

    /**
     * Blocks the calling thread through a write phase and then a read phase, each with a 60-second
     * deadline. Every outcome goes through cb, except an interrupt while waiting for a tag, which
     * returns with no callback at all.
     */
    public static void sendCommand(CandyNFCCommandMessageBase candyNFCCommandMessage, NFCSendCommandInterface cb) {
        try {
            byte[] message = candyNFCCommandMessage.getData();
            NDEFCandyCtrlTranspMessage bip = new NDEFCandyCtrlTranspMessage(message);
            byte[] m = message;

            Log.d(TAG,"will write actionMessage (" + m.length + " bytes)");
            Log.d(TAG,Utility.debugArray(m));
            Log.d(TAG,"--");

            // Deadline is now plus 60,000 ms.
            long _timeout_ = System.currentTimeMillis() + 1000 * 60;
            boolean correctWrite;
            while (true) {
                correctWrite = writeMessageToSlotWithPassword(bip, 1);
                // The deadline applies only while STDriver is not waiting for a tag. For example,
                // with waiting set, a write still failing after 90 s keeps the loop running, and
                // it leaves only on a successful write or an interrupt.
                if (correctWrite || (!STDriver.isWaitingForTag() && _timeout_ <= System.currentTimeMillis())) {
                    break;
                }
                if (STDriver.isWaitingForTag()) {
                    Log.e(TAG, "waiting for tag");
                    // Clearing the interrupt flag before returning means the next command's loop
                    // does not stop on the same interrupt.
                    if(STDriver.interrupt){
                        STDriver.setInterrupt(false);
                        return;
                    }
                } else {
                    Log.e(TAG, "error while writing. will retry.");
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // reset wait for tag
            STDriver.setWaitForTag(false);

            // notifying that we have confirmed the presence
            // of a tag
            if(cb !=null)
                cb.onNFCTagPresenceConfirmed(candyNFCCommandMessage);

            // Reached only when the 60 s deadline passed while STDriver was not waiting for a tag.
            if (correctWrite == false) {
                cb.onNFCCommandFailure(new Exception("MAX_WRITE_TRIES error"), candyNFCCommandMessage);
                return;
            } else {
                Log.d(TAG, "action message correctly written.");
            }


            // Fixed 500 ms pause between a successful write and the first attempt to read the
            // reply.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Log.d(TAG,"will try to read response");
            _timeout_ = System.currentTimeMillis() + 1000 * 60;
            byte[] response;
            while (true) {
                // readCommandResponseMessageFromSlot returns null on every kind of failure, so
                // this loop retries every 500 ms until it gets a reply or the 60 s deadline
                // passes.
                response = readCommandResponseMessageFromSlot(1, candyNFCCommandMessage);
                if (response != null || _timeout_ <= System.currentTimeMillis()) {
                    break;
                }
                Log.e(TAG, "error while reading response will retry");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (response == null) {
                cb.onNFCCommandFailure(new Exception("MAX_READ_TRIES  error"), candyNFCCommandMessage);
                return;
            } else {
                cb.onNFCCommandSuccess(response, candyNFCCommandMessage);
            }
        }catch(Exception e){
            e.printStackTrace();
            cb.onNFCCommandFailure(new Exception(""), candyNFCCommandMessage);
        }
    }

    /**
     * Wraps STDriver's current tag and pings it, selects the slot, decodes the tag, and takes the
     * NDEF message from the handler of the current valid TLV block. It then lets the command
     * object decide whether the bytes form its reply and extract it. Returns null if the ping
     * fails, any part of the handler chain is missing, the bytes are rejected, or an exception is
     * thrown.
     */
    public static byte[] readCommandResponseMessageFromSlot(int slot, CandyNFCCommandMessageBase message){
        Tag mTag = STDriver.getCurrentTag();
        NFCTag mat = new NFCTag(mTag);
        byte[] response = null;
        try {
            if (mat.pingTag()) {
                STDriver.useSlot(slot);
                mat.decodeTag();
                NDEFSimplifiedMessageHandler sh = mat.getNDEFSimplifiedHandler(mat.getCurrentValideTLVBlokID());
                if (sh != null &&
                        sh.getNDEFSimplifiedMessage() != null &&
                        sh.getNDEFSimplifiedMessage().getNDEFMessage() != null) {
                    byte[] readMessage = sh.getNDEFSimplifiedMessage().getNDEFMessage().toByteArray();
                    Log.d(TAG, "read " + readMessage.length + " bytes");
                    Log.d(TAG, "     " + Utility.debugArray(readMessage) + " bytes");
                    message.correctResponse(readMessage);
                    if (message.correctResponse(readMessage)) {
                        response = message.getResponse(readMessage);
                    }
                }
            } else {
                Log.d("--", "no ping");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Recomputes the password buffers, selects the slot before pinging, and writes the message as
     * a locked NDEF message. After 200 ms it checks the status; only WRITE_STATUS_OK returns true.
     * Every other status, a failed ping, or an exception returns false. A successful call takes at
     * least 1.4 s because of the sleeps.
     */
    public static boolean writeMessageToSlotWithPassword(NDEFSimplifiedMessage message, int slot) {
        initiatePasswordsWrite();
        try {
            Tag mTag = STDriver.getCurrentTag();
            NFCTag mat = new NFCTag(mTag);

            STDriver.useSlot(slot);
            if (mat.pingTag()) {
                stndefwritestatus writeResult = mat.writeLockedNDEFMessage(message);
                try {
                    Thread.sleep(200);
                } catch (Exception _ex) {
                    _ex.printStackTrace();
                }
                if (writeResult == stndefwritestatus.WRITE_STATUS_OK) {
                    // The GPO is driven low, held for 1200 ms, then driven high again; true is
                    // returned only after this whole pulse.
                    NFCUtility.updateGPO(false, mTag);
                    try {
                        Thread.sleep(1200);
                    } catch (Exception _ex) {
                        _ex.printStackTrace();
                    }
                    NFCUtility.updateGPO(true, mTag);
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;

    }

    /**
     * Turns each non-null hex password string into a zero-padded 16-byte buffer by copying
     * length/2 decoded bytes. For example, an 8-character string fills bytes 0 to 3 and leaves
     * bytes 4 to 15 at zero. A string of more than 32 characters makes arraycopy throw
     * ArrayIndexOutOfBoundsException, and with an odd length the last character is dropped from
     * the count.
     */
    protected static void initiatePasswordsWrite(){
        _modificationpassword = "AA";

        _password128bitslong = null;
        if (_password != null) {
            _password128bitslong = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            System.arraycopy(stnfchelper.hexStringToByteArray(_password), 0, _password128bitslong, 0, _password.length() / 2);
        }
        _modificationpassword128bitslong = null;
        if (_modificationpassword != null) {
            _modificationpassword128bitslong = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            System.arraycopy(stnfchelper.hexStringToByteArray(_modificationpassword), 0, _modificationpassword128bitslong, 0,
                    _modificationpassword.length() / 2);
        }
    }

    /**
     * Returns false when STDriver holds no tag; otherwise returns the ping result of a fresh
     * wrapper.
     */
    public static boolean tagDetected() {

        Tag mTag = STDriver.getCurrentTag();
        if (mTag == null) {
            return false;
        }

        NFCTag mat = new NFCTag(mTag);
        return mat.pingTag();

    }

    /**
     * Sends the EEPROM write as a series of chunks, each written, followed by a 500 ms pause, and
     * then answered before the next chunk starts. Any chunk that fails stops the whole job with a
     * single failure callback. onNFCTagPresenceConfirmed fires once, after the first chunk is
     * written. onUpdateJob fires after each reply, and onNFCCommandSuccess gets null once every
     * chunk is done.
     */
    public static void sendConfigMessage(CandyNFCCommandMessage_14_WRITE_EEPROM config, NFCSendCommandInterface cb)  {
        try {
            boolean tagFound = false;
            for(int chunkId=0; chunkId < config.getNumOfChunks(); chunkId++) {
                byte[] message = config.getChunk(chunkId);
                // validates the chunk as an NDEF message
                new NdefMessage(message);
                NDEFCandyCtrlTranspMessage bip = new NDEFCandyCtrlTranspMessage(message);
                Log.d(">>>",Utility.bytArrayToHex(bip.getNDEFMessage().toByteArray()));

                int _write_tries_ = 0;
                boolean correctWrite;
                while (true) {
                    correctWrite = writeMessageToSlotWithPassword(bip, 1);
                    // Failed attempts are counted only while STDriver is not waiting for a tag.
                    // Five such failures end the loop, and failures during waiting add nothing.
                    // For example, three failures while waiting and then five without waiting give
                    // up after eight attempts.
                    if (correctWrite || (!STDriver.isWaitingForTag() && _write_tries_ >= 5)) {
                        break;
                    }
                    if (STDriver.isWaitingForTag()) {
                        Log.e(TAG, "waiting for tag");
                        if(STDriver.interrupt){
                            STDriver.setInterrupt(false);
                            return;
                        }
                    } else {
                        Log.e(TAG, "error while writing. will retry.");
                        _write_tries_++;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (correctWrite == false) {
                    cb.onNFCCommandFailure(new Exception("MAX_WRITE_TRIES error"), config);
                    return;
                }
                // reset wait for tag
                STDriver.setWaitForTag(false);
                // notifying that we have confirmed the presence
                // of a tag
                if(cb !=null && tagFound == false){
                    tagFound = true;
                    cb.onNFCTagPresenceConfirmed(config);
                }

                Log.d(TAG, "chunk n. "+(1+chunkId)+" correctly written.");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.d(TAG,"will try to read response");
                // The same counter is reused for the read phase and starts again from zero.
                _write_tries_=0;
                byte[] response;
                while (true) {
                    response = readCommandResponseMessageFromSlot(1, config);
                    // At most about 51 reads spaced 100 ms apart, so a reply has roughly five
                    // seconds to show up.
                    if (response != null || _write_tries_ >= 50) {
                        break;
                    }
                    _write_tries_++;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (response == null) {
                    cb.onNFCCommandFailure(new Exception("MAX_READ_TRIES  error"), config);
                    return;
                } else {
                    Log.d(TAG, "move to next chunk");
                    cb.onUpdateJob(chunkId, config.getNumOfChunks(), config);
                }
            }

            cb.onNFCCommandSuccess(null, config);
        }catch (Exception e){
            cb.onNFCCommandFailure(e, config);
        }
    }

    /**
     * Same chunked write-then-read flow as sendConfigMessage, but the read phase allows only about
     * six tries spaced 500 ms apart, and each reply is kept in config. When all chunks are done,
     * config.fullResponse() is passed through Utility.supercomplement and handed to
     * onNFCCommandSuccess. The chunk count comes from getNumOfExpectedChunks.
     */
    public static void readEEPROM(CandyNFCCommandMessage_18_READ_EEPROM config, NFCSendCommandInterface cb)  {
        try {
            boolean tagFound = false;
            for(int chunkId=0; chunkId < config.getNumOfExpectedChunks(); chunkId++) {
                byte[] message = config.getChunk(chunkId);
                Log.d(TAG, "will write chunk n. "+(1+chunkId)+" ("+message.length+" bytes)");
                // validates the chunk as an NDEF message
                new NdefMessage(message);
                NDEFCandyCtrlTranspMessage bip = new NDEFCandyCtrlTranspMessage(message);

                int _write_tries_ = 0;
                boolean correctWrite;
                while (true) {
                    correctWrite = writeMessageToSlotWithPassword(bip, 1);
                    if (correctWrite || (!STDriver.isWaitingForTag() && _write_tries_ >= 5)) {
                        break;
                    }
                    if (STDriver.isWaitingForTag()) {
                        Log.e(TAG, "waiting for tag");
                        if(STDriver.interrupt){
                            STDriver.setInterrupt(false);
                            return;
                        }
                    } else {
                        Log.e(TAG, "error while writing. will retry.");
                        _write_tries_++;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (correctWrite == false) {
                    cb.onNFCCommandFailure(new Exception("MAX_WRITE_TRIES error"), config);
                    return;
                }
                // reset wait for tag
                STDriver.setWaitForTag(false);
                // notifying that we have confirmed the presence
                // of a tag
                if(cb !=null && tagFound == false){
                    tagFound = true;
                    cb.onNFCTagPresenceConfirmed(config);
                }

                Log.d(TAG, "chunk n. "+(1+chunkId)+" correctly written.");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.d(TAG,"will try to read response");
                _write_tries_=0;
                byte[] response;
                while (true) {
                    response = readCommandResponseMessageFromSlot(1, config);
                    if (response != null || _write_tries_ >= 5) {
                        break;
                    }
                    _write_tries_++;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (response == null) {
                    cb.onNFCCommandFailure(new Exception("MAX_READ_TRIES  error"), config);
                    return;
                } else {
                    Log.d(TAG, "move to next chunk");
                    cb.onUpdateJob(chunkId, config.getNumOfExpectedChunks(), config);
                    // The reply is stored after onUpdateJob, so a listener that reads config
                    // inside that callback does not yet see this chunk.
                    config.store(chunkId, response);
                }
            }

            cb.onNFCCommandSuccess(Utility.supercomplement(config.fullResponse()), config);
        }catch (Exception e){
            cb.onNFCCommandFailure(e, config);
        }
    }


    /**
     * Does not talk to the tag itself. It selects slot 1, resets the wait and interrupt state,
     * queues the command with STDriver, and sets the wait flag, then runs onTagRead synchronously.
     * With the flag set, the send loops above keep retrying until a tag responds or an interrupt
     * arrives.
     */
    public static void sendCommandOnTag(CandyNFCCommandMessageBase command, Runnable onTagRead){
        STDriver.useSlot(1);
        STDriver.resetWaitInterrupt();
        STDriver.pushCommand(command);
        STDriver.setWaitForTag(true);
        onTagRead.run();
    }

    /**
     * Like sendCommandOnTag but clears the wait flag, so the send loops are bounded by their
     * deadline or try count from the start.
     */
    public static void sendCommandOnTagNoWait(CandyNFCCommandMessageBase command, Runnable onTagRead){
        STDriver.useSlot(1);
        STDriver.resetWaitInterrupt();
        STDriver.pushCommand(command);
        STDriver.setWaitForTag(false);
        onTagRead.run();
    }


    /**
     * The command bytes are logged but not written. The loop only polls the current tag for NDEF
     * records through readKioskTag. After the loop, the presence and success callbacks are made
     * with a null response.
     */
    public static void sendCommandKiosk(CandyNFCCommandMessageBase candyNFCCommandMessage, String appScheme, NFCSendCommandInterface cb) {
        try {
            byte[] message = candyNFCCommandMessage.getData();
            new NDEFCandyCtrlTranspMessage(message);
            byte[] m = message;

            Log.d(TAG,"will write actionMessage (" + m.length + " bytes)");
            Log.d(TAG,Utility.debugArray(m));
            Log.d(TAG,"--");

            int _write_tries_ = 0;
            // readKioskTag runs first on each pass, so a tag with records ends the loop at once.
            // Otherwise the loop goes on while waiting for a tag, or until five polls have failed
            // without waiting.
            while (readKioskTag(appScheme) == false && (STDriver.isWaitingForTag()  || _write_tries_ < 5)) {
                if (STDriver.isWaitingForTag()) {
                    Log.e(TAG, "waiting for tag");
                    if(STDriver.interrupt){
                        STDriver.setInterrupt(false);
                        return;
                    }
                } else {
                    _write_tries_++;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // reset wait for tag
            STDriver.setWaitForTag(false);

            // notifying that we have confirmed the presence
            // of a tag
            if(cb !=null)
                cb.onNFCTagPresenceConfirmed(candyNFCCommandMessage);

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            cb.onNFCCommandSuccess(null, candyNFCCommandMessage);
        }catch(Exception e){
            e.printStackTrace();
            cb.onNFCCommandFailure(new Exception(""), candyNFCCommandMessage);
        }
    }

    /**
     * Connects the tag's Ndef technology if it is not already connected. Returns true when the
     * cached NDEF message has at least one record, then closes the connection. Ndef.get returns
     * null for a tag without NDEF support, and getCachedNdefMessage can return null. The resulting
     * exceptions are caught here and yield false, as does the absence of a current tag.
     */
    private static boolean readKioskTag(String appScheme){

        Tag mTag = STDriver.getCurrentTag();
        boolean AARpresent = false;
        if (mTag != null) {
            Ndef ndef = null;
            ndef = Ndef.get(mTag);

            try {
                if (!ndef.isConnected()) {
                    ndef.connect();
                }

                if (ndef.getCachedNdefMessage().getRecords().length > 0) {
                    AARpresent = true;
                }

                if (ndef.isConnected()) {
                    ndef.close();
                }
            } catch (Exception _ex) {
                _ex.printStackTrace();
            }
        }


        return AARpresent;
    }

    /**
     * An Android Application Record has the external type "android.com:pkg" and a package name as
     * payload. Returns true if any such record's payload equals appScheme's bytes in the platform
     * default charset. Every record is scanned with no early exit, and an empty array gives false.
     */
    private static boolean searchAAR(NdefRecord[] records, String appScheme) {
        boolean AARpresent = false;
        for (NdefRecord record : records) {
            if (Arrays.equals(record.getType(), "android.com:pkg".getBytes())) {
                if (Arrays.equals(appScheme.getBytes(), record.getPayload())) AARpresent = true;
            }
        }
        return AARpresent;
    }
}
