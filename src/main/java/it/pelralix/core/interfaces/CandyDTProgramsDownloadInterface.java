/*
 * Callback contract for program downloads of dual-tech appliances: two success variants for two
 * program models and one failure variant, each given the appliance, a key and a runnable to run
 * once handling ends.
 */
package it.pelralix.core.interfaces;

import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.models.appliances.CandyAppliance;

import java.util.List;

public interface CandyDTProgramsDownloadInterface {

    void onProgramsDownloaded(CandyAppliance candyAppliance,
                              List<WasherDTDownloadableProgram> progs,
                              String key,
                              Runnable doAfterCompleted);

    void onProgramsDownloadedDT(CandyAppliance candyAppliance, List<CandyDTStorableProgram> progs, String key, String uid, Runnable doAfterCompleted);

    void onProgramsDownloadFail(CandyAppliance candyAppliance, Throwable t, String key, Runnable doAfterCompleted);

}
