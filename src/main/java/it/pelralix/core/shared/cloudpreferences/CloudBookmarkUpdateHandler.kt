/*
 * Handles the reply to a bookmark update request: a successful body is decoded from JSON, its
 * bookmark passed to the preferences' didUpdate, then the optional success callback runs, while
 * transport failures and decoding or update errors reach the optional failure callback.
 */
package it.pelralix.core.shared.cloudpreferences

import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import kotlinx.serialization.json.Json

internal class CloudBookmarkUpdateHandler(
    private val failure: ((Throwable?) -> Unit)?,
    private val preferences: CloudBookmarkPreferences,
    private val success: (() -> Unit)?,
) : TextHttpResponseHandler() {

    override fun onFailure(
        statusCode: Int,
        headers: Array<out Header>?,
        responseString: String?,
        throwable: Throwable?
    ) = failure?.invoke(throwable) ?: Unit

    override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseString: String) {
        // An exception from decoding or didUpdate skips the success callback and goes to failure
        // instead.
        try {
            val bookmark = Json.decodeFromString(CloudBookmarkResponse.serializer(), responseString).bookmark
            preferences.didUpdate(bookmark)
            success?.invoke()
        } catch (exception: Exception) {
            failure?.invoke(exception)
        }
    }

}
