/*
 * Wraps the appliance token block and builds an instance from a JSON string, giving a nullable
 * result.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import it.pelralix.core.shared.extentions.Codable

class DRSServerToken : Codable {

    var appliance = DRSServerTokenAppliance()

    companion object { fun fromJsonString(json: String): DRSServerToken? {
        return Codable.fromJsonString(json, DRSServerToken::class.java)
    } }
}
