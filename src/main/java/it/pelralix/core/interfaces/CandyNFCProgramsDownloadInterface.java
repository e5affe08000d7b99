package it.pelralix.core.interfaces;

import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;
import java.util.List;

/**
 * Result of the download of the NFC programs of an appliance model.
 */
public interface CandyNFCProgramsDownloadInterface {
    void onProgramsDownloaded(List<CandyWasherNFCStorableProgram> result);

    void onStorableProgramsDownloaded(List<CandyNFCStorableProgram> result);

    void onFatStorableProgramsDownloaded(List<CandyWasherNFCStorableProgram> result);

    void onProgramsDownloadFail(Throwable error);
}
