/*
 * Base for the DRS view models: it holds the appliance and exposes the session token.
 */
package it.pelralix.core.activities.enrollment.drs.model

import it.pelralix.core.CandyApplication
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance

open class DRSViewModel(val appliance: CandyAppliance) {
    /**
     * Reloads the token from CandyDataManager on every read, so no copy is kept here.
     */
    public val access_token: String get() {
        val context = CandyApplication.getAppContext();
        var access_token = CandyDataManager.loadToken(context);
        return access_token;
    }
}
