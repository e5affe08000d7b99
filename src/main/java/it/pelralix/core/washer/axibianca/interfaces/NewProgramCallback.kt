/*
 * Interface for reporting either a list of downloadable programs with an appliance type, or
 * failure.
 */
package it.pelralix.core.washer.axibianca.interfaces

import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram

interface NewProgramCallback {
    fun programsDiff(programs: List<WasherDTDownloadableProgram>?, applianceType: String?)
    fun failed()
}
