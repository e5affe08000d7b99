/*
 * Serializable payload holding a keyed string value with a version, bookmark type, owner type and
 * optional owner id.
 */
package it.pelralix.core.shared.cloudpreferences

import kotlinx.serialization.Serializable

@Serializable
data class CloudBookmarkRequest (
    var key:String,
    var value:String,
    var version:Int,
    var bookmark_type: CloudBookmarkType,
    var owner_type: CloudBookmarkOwnerType,
    var owner_id:String? = null)
