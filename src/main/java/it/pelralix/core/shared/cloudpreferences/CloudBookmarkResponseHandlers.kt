package it.pelralix.core.shared.cloudpreferences

import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The answer of GET /bookmarks: every bookmark of the user and of the user's appliances.
 */
@Serializable
data class CloudBookmarkListResponse(val bookmarks: ArrayList<CloudBookmarkModel>)

private val lenientJson = Json { ignoreUnknownKeys = true }

/**
 * Same handler as for an update: the server copy replaces the cached one.
 */
internal typealias UpdateResponseHandler = CloudBookmarkUpdateHandler

/**
 * A created bookmark: the server copy goes into the cache.
 */
internal class CreateResponseHandler(
    private val failure: ((Throwable?) -> Unit)?,
    private val preferences: CloudBookmarkPreferences,
    private val success: (() -> Unit)?,
) : TextHttpResponseHandler() {

    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) =
        failure?.invoke(throwable) ?: Unit

    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
        try {
            val bookmark = lenientJson.decodeFromString(CloudBookmarkResponse.serializer(), responseString ?: "").bookmark
            preferences.didCreate(bookmark)
            success?.invoke()
        } catch (exception: Exception) {
            failure?.invoke(exception)
        }
    }
}

/**
 * A deleted bookmark: it leaves the cache.
 */
internal class DeleteResponseHandler(
    private val failure: ((Throwable?) -> Unit)?,
    private val preferences: CloudBookmarkPreferences,
    private val request: CloudBookmarkModel,
    private val success: (() -> Unit)?,
) : TextHttpResponseHandler() {

    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) =
        failure?.invoke(throwable) ?: Unit

    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
        preferences.didDelete(request)
        success?.invoke()
    }
}

/**
 * The bookmarks kept by the cloud replace the cached ones; the queued offline changes stay and
 * are sent next.
 */
internal class ScheduledEventsResponseHandler(
    private val failure: ((Throwable?) -> Unit)?,
    private val preferences: CloudBookmarkPreferences,
    private val success: (() -> Unit)?,
) : TextHttpResponseHandler() {

    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) =
        failure?.invoke(throwable) ?: Unit

    override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseString: String?) {
        try {
            val list = lenientJson.decodeFromString(CloudBookmarkListResponse.serializer(), responseString ?: "").bookmarks
            preferences.cache.bookmark = list
            preferences.retryQueue()
            success?.invoke()
        } catch (exception: Exception) {
            failure?.invoke(exception)
        }
    }
}
