package it.pelralix.core.shared.connection

import org.json.JSONObject
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocking HTTP calls (run them off the main thread). Post sends the payload as a JSON object.
 */
object Curl {

    /** Status code and body of an answer; a failed connection gives code -1 and the error text. */
    data class HttpResponse(val statusCode: Int, val body: String) {
        val isSuccess: Boolean get() = statusCode in 200..299
    }

    fun get(url: String): HttpResponse = request("GET", url, null, null)

    fun post(url: String, payload: Map<String, Serializable>?, additionalHeaders: Map<String, String>?): HttpResponse =
        request("POST", url, payload?.let { JSONObject(it as Map<*, *>).toString() }, additionalHeaders)

    private fun request(method: String, url: String, body: String?, headers: Map<String, String>?): HttpResponse {
        return try {
            val c = URL(url).openConnection() as HttpURLConnection
            c.requestMethod = method
            c.connectTimeout = 15000
            c.readTimeout = 15000
            headers?.forEach { (k, v) -> c.setRequestProperty(k, v) }
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = c.responseCode
            val stream = if (code >= 400) c.errorStream else c.inputStream
            val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
            c.disconnect()
            HttpResponse(code, text)
        } catch (e: Exception) {
            HttpResponse(-1, e.toString())
        }
    }
}
