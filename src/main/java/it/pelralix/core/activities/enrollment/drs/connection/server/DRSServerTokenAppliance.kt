/*
 * Holds three token strings, each empty until filled in.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import it.pelralix.core.shared.extentions.Codable

class DRSServerTokenAppliance : Codable {
    var lwa_access_token = ""
    var lwa_refresh_token = ""
    var lwa_token_expire_date = ""
}
