/*
 * Pairs an area label with the washer programs listed under it.
 */
package it.pelralix.core.newnfc.activities

import it.pelralix.core.newnfc.models.CNYNFCWasherProgram

internal data class NFCArea(val area: String, val programs: List<CNYNFCWasherProgram>)
