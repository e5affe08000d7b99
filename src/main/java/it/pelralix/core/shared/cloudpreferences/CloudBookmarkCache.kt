/*
 * Holds a serializable snapshot of cloud bookmarks together with queues of pending create, update
 * and delete changes.
 */
package it.pelralix.core.shared.cloudpreferences

import kotlinx.serialization.Serializable

@Serializable
data class CloudBookmarkCache(
    var bookmark: ArrayList<CloudBookmarkModel>,
    var createQueue: ArrayList<CloudBookmarkRequest>,
    var updateQueue: HashMap<String, CloudBookmarkRequest>,
    var deleteQueue: ArrayList<CloudBookmarkModel>
)
