/*
 * A home-list entry: a selection id plus string and image resource ids.
 */
package it.pelralix.core.nfc.models

import it.pelralix.core.newnfc.adapters.NfcHomeAdapter

data class NfcHomeItem(
    val id: NfcHomeAdapter.ItemSelection,
    val name: Int,
    val description: Int,
    val icon: Int
)
