package it.pelralix.core.shared.cloudpreferences

/*
 * Matchers for the cache and queue clean-ups (removeAll): each one matches the entries that stand
 * for the same bookmark as the item it is built with (same type, key and owner; or same id).
 */

/** Pending creates made obsolete by a queued delete of item. */
internal class QueueDeleteCreateFilter(private val item: CloudBookmarkModel) : (CloudBookmarkRequest) -> Boolean {
    override fun invoke(other: CloudBookmarkRequest) = item.equal(other)
}

/** Pending deletes made obsolete by a queued update of item. */
internal class QueueUpdateDeleteFilter(private val item: CloudBookmarkRequest) : (CloudBookmarkModel) -> Boolean {
    override fun invoke(other: CloudBookmarkModel) = item.equal(other)
}

/** Pending creates replaced by a queued update of item. */
internal class QueueUpdateCreateFilter(private val item: CloudBookmarkRequest) : (CloudBookmarkRequest) -> Boolean {
    override fun invoke(other: CloudBookmarkRequest) = item.equal(other)
}

/** Pending deletes cancelled by a queued create of item. */
internal class QueueCreateDeleteFilter(private val item: CloudBookmarkRequest) : (CloudBookmarkModel) -> Boolean {
    override fun invoke(other: CloudBookmarkModel) = item.equal(other)
}

/** Pending deletes of the bookmark the server just created or updated. */
internal class DidCreateDeleteFilter(private val item: CloudBookmarkModel) : (CloudBookmarkModel) -> Boolean {
    override fun invoke(other: CloudBookmarkModel) = other.id == item.id
}

/** Pending creates of the bookmark the server just created or updated. */
internal class DidCreateCreateFilter(private val item: CloudBookmarkModel) : (CloudBookmarkRequest) -> Boolean {
    override fun invoke(other: CloudBookmarkRequest) = item.equal(other)
}

/** The cached copy of the bookmark the server just created or updated. */
internal class DidCreateBookmarkFilter(private val item: CloudBookmarkModel) : (CloudBookmarkModel) -> Boolean {
    override fun invoke(other: CloudBookmarkModel) = other.id == item.id
}

/** Pending deletes of the bookmark the server just deleted. */
internal class DidDeleteDeleteFilter(private val item: CloudBookmarkModel) : (CloudBookmarkModel) -> Boolean {
    override fun invoke(other: CloudBookmarkModel) = other.id == item.id
}

/** Pending creates of the bookmark the server just deleted. */
internal class DidDeleteCreateFilter(private val item: CloudBookmarkModel) : (CloudBookmarkRequest) -> Boolean {
    override fun invoke(other: CloudBookmarkRequest) = item.equal(other)
}

/** The cached copy of the bookmark the server just deleted. */
internal class DidDeleteBookmarkFilter(private val item: CloudBookmarkModel) : (CloudBookmarkModel) -> Boolean {
    override fun invoke(other: CloudBookmarkModel) = other.id == item.id
}
