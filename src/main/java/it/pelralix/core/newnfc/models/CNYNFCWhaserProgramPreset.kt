/*
 * Holds one NFC program preset as plain strings. CNYNFCWasherProgram matches it to a cluster
 * through OutputCluster and reads its settings.
 */
package it.pelralix.core.newnfc.models

import java.io.Serializable

data class CNYNFCWhaserProgramPreset(
    val Position: String,
    val Name: String,
    val ProgramNameEN: String,
    val ProgramNameIT: String,
    val ProgramCluster: String,
    val OutputCluster: String,
    val Temperature: String,
    val SpinSpeed: String,
    val SoilLevel: String,
    val MaxLoadSuggested: String,
    val DetergentSuggestion: String
) : Serializable {

}
