/*
 * Adds typed accessors and identity checks to cloud bookmark models and requests. A model's raw
 * bookmark and owner type fields are turned into their typed forms through each type's with
 * function. The equal functions use those forms to compare a model with a request, or two
 * requests, by bookmark type, key, owner id and owner type only.
 */
package it.pelralix.core.shared.cloudpreferences

import it.pelralix.core.shared.extentions.getServerDate

import java.util.Date

val CloudBookmarkModel.bookmarkType: CloudBookmarkType
    get() = CloudBookmarkType.with(this.bookmark_type)

val CloudBookmarkModel.ownerType: CloudBookmarkOwnerType
    get() = CloudBookmarkOwnerType.with(this.owner_type)

// Falls back to the epoch when the server date cannot be parsed
val CloudBookmarkModel.updatedAt: Date
    get() = this.updated_at.getServerDate() ?: Date(0)

/**
 * The model's raw type fields are converted before being compared with the request's typed fields.
 */
fun CloudBookmarkModel.equal(rhs: CloudBookmarkRequest): Boolean {
    return (bookmarkType == rhs.bookmark_type &&
            this.key == rhs.key &&
            this.owner_id == rhs.owner_id &&
            ownerType == rhs.owner_type)
}

fun CloudBookmarkRequest.equal(rhs: CloudBookmarkModel): Boolean {
    return (this.bookmark_type == rhs.bookmarkType &&
            this.key == rhs.key &&
            this.owner_id == rhs.owner_id &&
            this.owner_type == rhs.ownerType)
}

/**
 * Both sides already hold typed fields, so no conversion is needed.
 */
fun CloudBookmarkRequest.equal(rhs: CloudBookmarkRequest): Boolean {
    return (this.bookmark_type == rhs.bookmark_type &&
            this.key == rhs.key &&
            this.owner_id == rhs.owner_id &&
            this.owner_type == rhs.owner_type)
}
