/*
 * Deletes an appliance's locally stored record, programs, configured entry, extended custom
 * programs and downloaded programs, then signals completion through the inherited notifier.
 */
package it.pelralix.core.managers.remover;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover;
import it.pelralix.core.persistence.Persistence;

import java.util.Timer;
import java.util.TimerTask;

public class CandyApplianceBiancaRemover extends CandyApplianceRemover {

    @Override
    public void removeLocal(final String applianceId) {
        // On the main thread, a Timer thread retries the call after 100 ms and this call returns
        // at once, so the deletions below never run on the main thread.
        if (Utility.isMainThread()) {
            Timer t = (new Timer());
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    removeLocal(applianceId);
                }
            }, 100);
            return;
        }

        Persistence.removeAppliancesWithID(applianceId, ctx);
        Persistence.removeProgramsForAppliance(applianceId, ctx);
        CandyDataManager.getInstance(ctx).removeConfiguredAppliance(applianceId);
        Persistence.removeCustomProgramExtended(applianceId, ctx);
        Persistence.removeDownloadPrograms(applianceId, ctx);
        // Reached only after every deletion above has returned.
        nofityLocalRemovalCompleted();
    }

}
