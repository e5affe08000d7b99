package it.pelralix.core.fridge.services

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Base of the fridge services: the appliance address and the key of its encrypted traffic, and
 * the HTTP client the services build their Retrofit clients on.
 */
open class BaseService(
        protected val address: String,
        protected val mEncryptionKey: String
) {

    /**
     * A client with 30-second limits, or 120-second ones with [longTimeouts] (static content and
     * archives are larger than appliance answers).
     */
    protected fun getOkHttpClient(longTimeouts: Boolean): OkHttpClient {
        val seconds = if (longTimeouts) 120L else 30L
        return OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build()
    }
}
