package it.candy.nfclibrary.interfaces;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Outcome of a command sent by NFCLibrary. Callbacks arrive on the sending (background) thread.
 */
public interface NFCSendCommandInterface {

    void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase commandMsg);

    void onNFCCommandFailure(Exception exception, CandyNFCCommandMessageBase commandMsg);

    void onNFCCommandSuccess(byte[] readResponse, CandyNFCCommandMessageBase commandMsg);

    void onUpdateJob(int currentChunk, int numOfChunks, CandyNFCCommandMessageBase commandMsg);
}
