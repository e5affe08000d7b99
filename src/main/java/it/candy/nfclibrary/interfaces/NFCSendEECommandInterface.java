package it.candy.nfclibrary.interfaces;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Outcome of a command sent by NFCLibraryEE. The failure carries the caller's command type (its
 * retry counter); a tag that stops answering pings gives onNFCCommandFailureForNoAccess.
 */
public interface NFCSendEECommandInterface {

    void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase commandMsg);

    void onNFCCommandFailure(Exception exception, CandyNFCCommandMessageBase commandMsg, int commandType);

    void onNFCCommandFailureForNoAccess(CandyNFCCommandMessageBase commandMsg);

    void onNFCCommandSuccess(byte[] readResponse, CandyNFCCommandMessageBase commandMsg);

    void onUpdateJob(int currentChunk, int numOfChunks, CandyNFCCommandMessageBase commandMsg);
}
