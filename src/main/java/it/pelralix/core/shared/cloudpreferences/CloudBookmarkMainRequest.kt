/*
 * Nests one CloudBookmarkRequest under a bookmark field for kotlinx serialization.
 */
package it.pelralix.core.shared.cloudpreferences

import kotlinx.serialization.Serializable

@Serializable
data class CloudBookmarkMainRequest (
    var bookmark : CloudBookmarkRequest
)
