package it.pelralix.core.washer.axibianca.chatbot

import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram
import it.pelralix.core.models.programs.CandyWasherProgram

/**
 * Lets one result carry either a washer program or a downloadable program, both nullable.
 */
data class WasherCompatibleProgram(
    val program: CandyWasherProgram?,
    val downloadProgram: WasherDTDownloadableProgram?
)
