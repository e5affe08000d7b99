/*
 * Exposes a static-style POST helper that forwards the URL, an optional serializable payload and
 * optional extra headers to Curl.post; both maps default to null.
 */
package it.pelralix.core.shared.connection

import java.io.Serializable

class Post {
    companion object {
        fun call(
            url: String,
            payload: Map<String, Serializable>? = null,
            additionalHeaders: Map<String, String>? = null
        ): Curl.HttpResponse = Curl.post(url, payload, additionalHeaders)
    }
}
