package it.candy.nfclibrary.classes;

import android.nfc.Tag;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Shared state of the NFC transport: the tag last seen by the foreground activity, the command
 * waiting for a tag, the slot (NDEF file) the next access uses, and the wait/interrupt flags the
 * send loops of NFCLibrary poll.
 */
public class STDriver {

    private static Tag currentTag;
    private static CandyNFCCommandMessageBase pendingCommand;
    private static int slot = 1;
    private static volatile boolean waitingForTag = false;
    /**
     * Set by interruptWait while a send loop waits for a tag; the loop clears it and returns.
     */
    public static volatile boolean interrupt = false;

    public static synchronized void setCurrentTag(Tag tag) {
        currentTag = tag;
    }

    public static synchronized Tag getCurrentTag() {
        return currentTag;
    }

    public static synchronized void pushCommand(CandyNFCCommandMessageBase command) {
        pendingCommand = command;
    }

    /**
     * Returns the pending command and removes it, so a second call gives null.
     */
    public static synchronized CandyNFCCommandMessageBase getCommand() {
        CandyNFCCommandMessageBase command = pendingCommand;
        pendingCommand = null;
        return command;
    }

    public static synchronized void useSlot(int slotNumber) {
        slot = slotNumber;
    }

    public static synchronized int getSlot() {
        return slot;
    }

    public static boolean isWaitingForTag() {
        return waitingForTag;
    }

    public static void setWaitForTag(boolean wait) {
        waitingForTag = wait;
    }

    public static void setInterrupt(boolean value) {
        interrupt = value;
    }

    public static void resetWaitInterrupt() {
        interrupt = false;
    }

    /**
     * Stops a loop that waits for a tag. With no wait pending there is nothing to stop and the
     * flag stays clear, so the next send does not end at once.
     */
    public static void interruptWait() {
        if (waitingForTag) {
            interrupt = true;
        }
    }
}
