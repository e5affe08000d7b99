/*
 * Removes a microwave's local record and configured entry, then stored microwave data, and signals
 * completion once all three are done.
 */
package it.pelralix.core.managers.remover;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover;
import it.pelralix.core.persistence.Persistence;

import java.util.Timer;
import java.util.TimerTask;

class CandyApplianceMWRemover extends CandyApplianceRemover {

    @Override
    public void removeLocal(final String applianceId) {

        // On the main thread, the call is re-run from a Timer thread after 100 ms and returns,
        // keeping the deletions off the main thread.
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
        CandyDataManager.getInstance(ctx).removeConfiguredAppliance(applianceId);
        // Takes only the context, so the microwave data is cleared regardless of applianceId.
        Persistence.removeMWData(ctx);
        nofityLocalRemovalCompleted();
    }
}
