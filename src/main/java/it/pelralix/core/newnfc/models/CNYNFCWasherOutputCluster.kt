/*
 * Serializable record that pairs an output cluster with an app string name and two program names.
 */
package it.pelralix.core.newnfc.models

import java.io.Serializable

data class CNYNFCWasherOutputCluster (
    val OutputCluster: String,
    val AppStringName: String,
    val ProgramNameEN: String,
    val ProgramNameIT: String
    )
:Serializable
