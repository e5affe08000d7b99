package it.pelralix.core.interfaces;

import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import java.util.List;

/**
 * Result of the download of the dishwasher NFC programs.
 */
public interface CandyNFCDWProgramsDownloadInterface {
    void onProgramsDWDownloaded(List<CandyDishWasherNFCStorableProgram> result, Runnable finish);

    void onProgramsDWDownloadFail(Throwable error, Runnable finish);
}
