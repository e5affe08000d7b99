/*
 * Serializable bookmark record with string identifiers, key, value, owner details and string
 * timestamps.
 */
package it.pelralix.core.shared.cloudpreferences

import kotlinx.serialization.Serializable

@Serializable
data class CloudBookmarkModel(
    val id: String,
    val key: String,
    val value: String,
    val version: Int,
    val bookmark_type: String,
    val owner_id: String? = null,
    val owner_type: String,
    val created_at: String,
    val updated_at: String,
)
