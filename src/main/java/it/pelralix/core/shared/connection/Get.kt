/*
 * Exposes a static-style GET helper that forwards the URL to Curl.get and returns its response.
 */
package it.pelralix.core.shared.connection

class Get {
    companion object {
        fun call(url: String): Curl.HttpResponse = Curl.get(url)
    }
}
