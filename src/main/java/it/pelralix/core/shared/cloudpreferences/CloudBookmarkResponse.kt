/*
 * Serializable wrapper holding a single CloudBookmarkModel under the bookmark field.
 */
package it.pelralix.core.shared.cloudpreferences

import kotlinx.serialization.Serializable

@Serializable
data class CloudBookmarkResponse(
    val bookmark:CloudBookmarkModel
)
