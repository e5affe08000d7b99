/*
 * Builds an HTTP request with OkHttp from settings gathered through chained setters, sends it
 * asynchronously, and hands the result back on a looper thread. The setters only store state.
 * start() reads that state, turns params into a query string, attaches the body according to the
 * method, adds the headers, and enqueues the call on a new client. Results are posted to the
 * looper of the thread that called start(), or to the main looper if that thread has none. cUrl()
 * rebuilds the same URL and headers to log a curl-style command.
 */
package it.pelralix.core.connectionmanager

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class Connection(url:String, private var method: Method)
{
  enum class Method {POST, GET, PUT, DELETE, PATCH}

  private var urlString:String = url
  private var params:Map<String,String>? = null
  private var httpBody:String? = null
  private var additionalHeaders:MutableMap<String,String> = mutableMapOf()
  private var mediaType:MediaType? = null
  /**
   * The callbacks below are read by start() and run on the captured looper's thread.
   */
  internal var responseCallback: Callback? = null
  internal var success:((String)-> Unit)? = null
  internal var successBytes:((ByteArray)-> Unit)? = null
  internal var failure:((Error)-> Unit)? = null

  fun setParams(pr: Map<String,String>?) : Connection {
    this.params = pr
    return this
  }
  fun setHttpBody(pr: String?) : Connection {
    this.httpBody = pr
    return this
  }

  /**
   * Converts the map to JSON text through JSONObject; if that throws, the stack trace is printed
   * and the previous body stays.
   */
  fun setBody(pr: Map<String,Any?>) : Connection {
    try {
      this.httpBody = JSONObject(pr).toString()
    } catch (e:Exception) {
      e.printStackTrace()
    }
    return this
  }

  /**
   * Stores the given map itself, so later setValue calls change the caller's map too.
   */
  fun setAdditionalHeaders(pr: MutableMap<String,String>) : Connection {
    this.additionalHeaders = pr
    return this
  }

  fun setMediaType(pr: MediaType?) : Connection {
    this.mediaType = pr
    return this
  }

  fun setResponseCallback(pr: Callback?) : Connection {
    this.responseCallback = pr
    return this
  }

  fun setSuccess(success: ((String)-> Unit)?) : Connection {
    this.success = success
    return this
  }

  fun setSuccessBytes(successBytes: ((ByteArray)-> Unit)?) : Connection {
    this.successBytes = successBytes
    return this
  }

  fun setFailure(pr: ((Error)-> Unit)?) : Connection {
    this.failure = pr
    return this
  }

  /**
   * A null value removes the header; otherwise the header is added or overwritten.
   */
  fun setValue(forHTTPHeaderField:String,value:String?) : Connection {
    if(value == null) {
      this.additionalHeaders.remove(forHTTPHeaderField)
    } else {
      this.additionalHeaders[forHTTPHeaderField] = value
    }
    return this
  }



  fun start() {
    // Captured here so the posted callbacks run on this thread when it has a looper.
    val looper = Looper.myLooper() ?: Looper.getMainLooper()
    var additionalHeaders: MutableMap<String,String>? = this.additionalHeaders
    val mediaType = this.mediaType ?: "application/json".toMediaTypeOrNull()
    val builder = Request.Builder()
    var urlString = this.urlString
    if(this.params != null && this.params!!.isNotEmpty()) {
      val url = this.urlString.toHttpUrlOrNull()!!
      var httpBuilder = url.newBuilder()
      for(k in 0 ..< this.params!!.size) {
        val paramKey = this.params!!.keys.elementAt(k)
        httpBuilder = httpBuilder.addQueryParameter(paramKey, this.params!![paramKey])
      }
      urlString = httpBuilder.build().toString()
    }

    var reqBuilder = builder.url(urlString)
    var httpBody: RequestBody? = null
    try {
      // An unset body is sent as an empty body with the chosen media type.
      httpBody = (this.httpBody ?: "").toRequestBody(mediaType)
    } catch (e:Exception) {
      e.printStackTrace()
    }
    if (httpBody != null) {
      // GET ignores the body; the other methods send it.
      when (this.method) {
        Method.POST -> reqBuilder.post(httpBody)
        Method.GET -> reqBuilder.get()
        Method.PUT -> reqBuilder.put(httpBody)
        Method.DELETE -> reqBuilder.delete(httpBody)
        Method.PATCH -> reqBuilder.patch(httpBody)
      }
    }

    if (additionalHeaders == null) {
      additionalHeaders = mutableMapOf()
    }

    // addHeader appends rather than replaces, so names stay as given in the map.
    additionalHeaders.keys.forEach { key ->
      additionalHeaders[key]?.let {
        reqBuilder = reqBuilder.addHeader(key, it)
      }
    }

    val okRequest = reqBuilder.build()


    // Each start() creates its own client with 30-second connect, write and read timeouts.
    val okBuilder = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    if (this.responseCallback != null) {
      okBuilder.newCall(okRequest).enqueue(this.responseCallback!!)
    }


    okBuilder.newCall(okRequest).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        val uiHandler = Handler(looper)
        uiHandler.post {
          printCUrl()
          this@Connection.failure?.invoke(Error(e))
          responseCallback?.onFailure(
              call,
              e
          )
        }
      }

      override fun onResponse(call: Call, response: Response) {
        // peekBody copies the body without consuming it, so the Response passed on to
        // responseCallback can still be read. Both copies are taken on the OkHttp thread before
        // posting.
        val stringResponse = response.peekBody(Long.MAX_VALUE).string()
        val bytesResponse = response.peekBody(Long.MAX_VALUE).bytes()
        val uiHandler = Handler(looper ?: Looper.getMainLooper())
        uiHandler.post {
          // Only 2xx codes count as success; any other status goes to failure with the body text
          // as the message.
          if (response.isSuccessful) {
            printCUrl()
            // The bytes callback runs before the string callback.
            this@Connection.successBytes?.invoke(bytesResponse)
            this@Connection.success?.invoke(stringResponse)
            responseCallback?.onResponse(call, response)
          } else {
            printCUrl()
            failure?.invoke(Error(stringResponse))
            responseCallback?.onFailure(call, IOException(stringResponse))
          }
        }
      }
    })


  }

  fun printCUrl() : Connection {
    Log.d("Connection", "curl\n${cUrl()}")
    return this
  }

  /**
   * Returns a multi-line command in which each line ends with a backslash continuation. The query
   * string is built exactly as in start().
   */
  fun cUrl() : String {
    val sb = StringBuilder()
    when (this.method) {
      Method.POST -> {
        sb.append("curl -X POST \\")
      }
      Method.GET -> {
        sb.append("curl -X GET \\")
      }
      Method.PUT -> {
        sb.append("curl -X PUT \\")
      }
      Method.DELETE -> {
        sb.append("curl -X DELETE \\")
      }
      Method.PATCH -> {
        sb.append("curl -X PATCH \\")
      }
    }
    sb.appendLine()
    var urlString = this.urlString
    if(this.params != null && this.params!!.isNotEmpty()) {
      val url = this.urlString.toHttpUrlOrNull()!!
      var httpBuilder = url.newBuilder()
      for(k in 0 ..< this.params!!.size) {
        val paramKey = this.params!!.keys.elementAt(k)
        httpBuilder = httpBuilder.addQueryParameter(paramKey, this.params!![paramKey])
      }
      urlString = httpBuilder.build().toString()
    }
    sb.append("'$urlString' \\")
    for((key, value) in this.additionalHeaders.entries) {
      sb.appendLine()
      sb.append("-H '${key}: ${value}' \\")
    }
    // The body is parsed as a JSON object, and each top-level key becomes an -F line. A body that
    // is not a JSON object makes JSONObject throw.
    if(this.httpBody != null) {
      val jbody = JSONObject(this.httpBody.toString())
      for(key in jbody.keys()) {
        sb.appendLine()
        sb.append("-F '${key}: ${jbody.get(key)}' \\")
      }
    }
    return sb.toString()
  }

  companion object {

    /**
     * The factories only fix the method; further settings are chained onto the returned
     * Connection.
     */
    @JvmStatic
    fun get(url:String) : Connection {
      return Connection(url, Method.GET)
    }

    @JvmStatic
    fun post(url:String) : Connection {
      return Connection(url, Method.POST)
    }

    @JvmStatic
    fun put(url:String) : Connection {
      return Connection(url, Method.PUT)
    }

    @JvmStatic
    fun delete(url:String) : Connection {
      return Connection(url, Method.DELETE)
    }

    @JvmStatic
    fun patch(url:String) : Connection {
      return Connection(url, Method.PATCH)
    }

  }

}
