/*
 * Drives a Login with Amazon authorization-code flow with PKCE for one appliance, then calls Dash
 * Replenishment endpoints with the resulting bearer token. login builds a dash:replenish scope
 * from the serial number and device model, and the SDK answers through the AuthorizeListener
 * overrides, whose success path exchanges the code in requestTokens. One code verifier, made at
 * construction, is sent as its SHA-256 challenge by login and sent raw by every token request, so
 * one instance must carry a login through to its token exchange. Login results go to the three
 * nullable callback properties, while the later calls report through their own lambdas or an
 * OnLogin object.
 */
package it.pelralix.core.activities.enrollment.drs.connection.amazon

import android.content.Context
import android.os.Looper
import android.util.Base64
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.authorization.AuthCancellation
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import com.amazon.identity.auth.device.api.authorization.Scope
import com.amazon.identity.auth.device.api.authorization.ScopeFactory
import com.amazon.identity.auth.device.api.workflow.RequestContext
import it.pelralix.core.activities.enrollment.drs.connection.DRSAZAuthData
import it.pelralix.core.activities.enrollment.drs.connection.DRSAZSubscriptionInfo
import it.pelralix.core.connectionmanager.Connection
import org.json.JSONObject
import java.security.MessageDigest
import java.security.SecureRandom

class DRSAmazonConnector(val applianceSerialNumber: String, val drsDeviceModel: String, ctx: Context): AuthorizeListener() {

    /**
     * Used only by refreshTokens; login reports through the callback properties instead.
     */
    interface OnLogin {
        fun onSuccess(response: DRSAZAuthData)
        fun onFailure()
        fun onCancel()
    }

    var requestContext: RequestContext = RequestContext.create(ctx)

    /**
     * Made once per instance: 32 random bytes in unpadded URL-safe Base64 give 43 characters. It
     * must stay declared above codeChallenge, since property initializers run in order.
     */
    val codeVerifier: String = createCodeVerifier()
    val codeChallenge: String = createCodeChallenge(codeVerifier)
    /**
     * A system property can replace the base, which must end with a slash because the token path
     * is appended directly.
     */
    val amazonAuthUrl = System.getProperty("amazon.api.base.url", "https://api.amazon.com/") + "auth/O2/token"

    val drsBaseUrl = System.getProperty("amazon.drs.base.url", "https://dash-replenishment-service-na.amazon.com/")
    /**
     * All three endpoints share one base, so a single property switches them together.
     */
    val subscriptionInfoEndpoint = drsBaseUrl + "subscriptionInfo"
    val deleteTestOrdersEndpoint = drsBaseUrl + "testOrders"
    val deregisterEndpoint = drsBaseUrl + "registration"

    /**
     * Removing before adding keeps repeated resumes from stacking registrations of this listener.
     */
    fun onResume() {
        requestContext.unregisterListener(this)
        requestContext.registerListener(this)

        requestContext.onResume()
    }

    /**
     * Detaches the listener so authorization results no longer reach this object until onResume or
     * login registers it again.
     */
    fun onStop() {
        requestContext.unregisterListener(this)
    }

    fun login() {
        // Register the previously constructed AuthorizeListener with the RequestContext.

        requestContext.unregisterListener(this)

        requestContext.registerListener(this)

        // A null scope means the JSON could not be built; then no authorize request is made.
        val scopes: Scope? = getScope()
        scopes?.let {
            AuthorizationManager.authorize(
                AuthorizeRequest.Builder(requestContext)

                    .addScopes(scopes)

                    .forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)

                    .withProofKeyParameters(codeChallenge, "S256")

                    .build()

            )
        }?: also {
            // Reached only when getScope returned null. Here also runs with the connector itself
            // as receiver.
            failureCallBack?.invoke()
        }

    }

    /**
     * Each outcome first unregisters the listener, so the next login or onResume must register it
     * again.
     */
    override fun onSuccess(authorizeResult: AuthorizeResult) {
        requestContext.unregisterListener(this)

        // run is Kotlin's scope function with the main Looper as receiver, so the block runs at
        // once on whichever thread delivered the result.
        Looper.getMainLooper().run {
            println("👍 did login")
            val redirectURI = authorizeResult.redirectURI
            val authorizationCode = authorizeResult.authorizationCode
            val clientId = authorizeResult.clientId

                // The token exchange reports through successCallBack or failureCallBack, not
                // through this listener.
                requestTokens(
                    authCode = authorizationCode,
                    clientID = clientId,
                    redirectUri = redirectURI
                )

        }
    }

    override fun onCancel(authCancellation: AuthCancellation) {
        requestContext.unregisterListener(this)

        Looper.getMainLooper().run {
            println("Authorization cancelled.")

            // A null cancelCallBack drops the cancellation silently.
            cancelCallBack?.invoke()
        }
    }

    override fun onError(authError: AuthError) {
        requestContext.unregisterListener(this)

        Looper.getMainLooper().run {
            println("❌ Error during authorization. Please try again.")
            failureCallBack?.invoke()
        }
    }

    private fun createCodeVerifier(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    private fun createCodeChallenge(verifier: String): String {
        // The challenge is the SHA-256 of the verifier's ASCII text, encoded the same way; its
        // 32-byte digest also yields 43 characters. The authorize request declares this as S256,
        // and token requests send the unhashed verifier.
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    private fun getScope(): Scope? {
        try {
            // On a fresh object accumulate sets each key once, so this yields four plain fields.
            // Any exception becomes a null scope, which login reports as failure.
            val productDsn = JSONObject()
                .accumulate("serial", applianceSerialNumber)
                .accumulate("device_model", drsDeviceModel)
                .accumulate("should_include_non_live", true)
                .accumulate("is_test_device", false)
            return ScopeFactory.scopeNamed("dash:replenish", productDsn);
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Assign these before login; a null callback silently drops that outcome.
     */
    var successCallBack: ((DRSAZAuthData) -> Unit)? = null
    var failureCallBack: (() -> Unit)? = null
    var cancelCallBack: (() -> Unit)? = null

    /**
     * Posts the authorization code with the instance's verifier to the token endpoint. A response
     * that cannot be parsed counts as failure, like a transport error.
     */
    fun requestTokens(authCode: String, clientID: String, redirectUri: String) {
        val body = HashMap<String, String>()
        body["code"] = authCode
        body["client_id"] = clientID
        body["redirect_uri"] = redirectUri
        body["code_verifier"] = codeVerifier
        body["grant_type"] = "authorization_code"
        Connection.post(amazonAuthUrl)
            .setBody(body)
            .setSuccess {
                val loginResponse = DRSAZAuthData.fromJsonString(it) ?: run {
                    failureCallBack?.invoke()
                    return@setSuccess
                }
                // The three request values are copied onto the response because refreshTokens
                // later reads them back from the saved data.
                loginResponse.authCode = authCode
                loginResponse.clientID = clientID
                loginResponse.redirectUri = redirectUri

                successCallBack?.invoke(loginResponse)
            }
            .setFailure {
                failureCallBack?.invoke()
            }
            .start()
    }

    fun refreshTokens(authData: DRSAZAuthData, callback: OnLogin) {
        val body = HashMap<String, String>()
        // Missing saved values are sent as empty strings instead of stopping the request.
        body["code"] = authData.authCode ?: ""
        body["client_id"] = authData.clientID ?: ""
        body["redirect_uri"] = authData.redirectUri ?: ""
        body["code_verifier"] = codeVerifier
        body["grant_type"] = authData.refresh_token

        Connection.post(amazonAuthUrl)
            .setBody(body)
            .setSuccess {
                val loginResponse = DRSAZAuthData.fromJsonString(it) ?: run {
                    callback.onFailure()
                    return@setSuccess
                }
                // Carrying these fields forward lets the returned data be refreshed again.
                loginResponse.authCode = authData.authCode
                loginResponse.clientID = authData.clientID
                loginResponse.redirectUri = authData.redirectUri

                callback.onSuccess(loginResponse)
            }
            .setFailure {
                callback.onFailure()
            }
            .start()
    }

    fun getSubscriptionInfo(bearer: String,
                            success: (DRSAZSubscriptionInfo) -> Unit,
                            failure: () -> Unit) {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $bearer"
        headers["x-amzn-accept-type"] = "com.amazon.dash.replenishment.DrsSubscriptionInfoResult@2.0"
        headers["x-amzn-type-version"] = "com.amazon.dash.replenishment.DrsSubscriptionInfoInput@1.0"

        // The two x-amzn headers name the versioned result and input types. A body that does not
        // parse is reported through failure, the same as a transport error.
        Connection.get(subscriptionInfoEndpoint)
            .setAdditionalHeaders(headers)
            .setSuccess {
                val response = DRSAZSubscriptionInfo.fromJsonString(it) ?: run {
                    failure.invoke()
                    return@setSuccess
                }

                success.invoke(response)
            }
            .setFailure {
                failure.invoke()
            }
            .start()
    }

    fun deleteTestOrder(bearer: String,
                            success: () -> Unit,
                            failure: (Error) -> Unit) {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $bearer"
        headers["x-amzn-accept-type"] = "com.amazon.dash.replenishment.DrsCancelTestOrdersResult@1.0"
        headers["x-amzn-type-version"] = "com.amazon.dash.replenishment.DrsCancelTestOrdersInput@1.0"

        // Only the headers are prepared; no request is sent and no callback is called.
    }

    fun deregister(bearer: String,
                   success: () -> Unit,
                   failure: (Error) -> Unit) {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $bearer"
        headers["x-amzn-accept-type"] = "com.amazon.dash.replenishment.DrsDeregisterResult@1.0"
        headers["x-amzn-type-version"] = "com.amazon.dash.replenishment.DrsDeregisterInput@2.0"

        // Sends a DELETE to the registration endpoint. On success the raw response is printed and
        // success gets nothing from it. On failure the stack trace is printed and the error is
        // handed to failure.
        Connection.delete(deregisterEndpoint)
            .setAdditionalHeaders(headers)
            .setSuccess {
                print("🗑  Removed appliance registration!")
                print(it)
                success.invoke()
            }
            .setFailure {
                it.printStackTrace()
                failure.invoke(it)
            }.start()
    }
}
