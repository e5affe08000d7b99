/*
 * Wraps the Salesforce Mobile SDK for the app. It sets the SDK up with the app's splash and login
 * activities and builds brand-specific registration, password, profile and front-door URLs. It
 * also keeps per-user values (privacy flag, country, external source, JWT) in the SDK
 * admin-settings prefs of the current user. After login, completeSalesforceLogin first records the
 * external source on the Account if it is missing, then fetches an OpenID token with the refresh
 * token, parses it and stores its fields; refreshJWT and getPrivacyPolicyStatus repeat only the
 * token part. Readers reload the prefs map and writers save it back with setPrefs, so these stored
 * values are the state the methods share. Most members reach the SDK through
 * SalesforceSDKManager.getInstance() without checking it, so they rely on initSDK having run; only
 * isJWTExpired and sfUserEmail check for the instance.
 */
package it.pelralix.core.salesforce

import android.app.Activity
import android.util.Log

import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.analytics.SalesforceAnalyticsManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.auth.OAuth2
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import com.salesforce.androidsdk.util.SalesforceSDKLogger

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.PreSplash
import it.pelralix.core.connectionmanager.CandyUserData
import it.pelralix.core.connectionmanager.Constants
import it.pelralix.core.receivers.HmsNotificationService
import it.pelralix.core.receivers.PushNotificationService
import it.pelralix.core.salesforce.models.JWTUserAccount
import it.pelralix.core.salesforce.ui.SFLoginActivity
import it.pelralix.core.shared.extentions.localized

import java.util.Date

object SalesforceHelper {
    /**
     * Tag passed to registerUsedAppFeature in initSDK.
     */
    private const val FEATURE_APP_USES_KOTLIN = "KT"

    private const val TAG = "SalesforceHelper"

    /**
     * Keys into the per-user admin-settings prefs map; "PersonAccountId" is read below as a
     * literal and is not written anywhere in this object.
     */
    private const val PREFS_UPDATED_PRIVACY_KEY = "PrivacyUpdated"
    private const val PREFS_COUNTRY_KEY = "Country"
    private const val PREFS_EXTERNAL_SOURCE_KEY = "ExternalSource"
    private const val PREFS_EXTERNAL_SUB_SOURCE_KEY = "ExternalSubSource"
    private const val PREFS_JWT_KEY = "JWT"

    const val HEADER_NAME = "Salesforce-Auth"
    const val HEADER_VALUE = "1"

    @JvmStatic
    fun initSDK() {
        // Creates the SDK instance with the app context, PreSplash as the main activity class and
        // SFLoginActivity as the login screen.
        SalesforceSDKManager.initNative(
            CandyApplication.getAppContext(),
            PreSplash::class.java,
            SFLoginActivity::class.java
        )
        SalesforceSDKManager.getInstance().registerUsedAppFeature(FEATURE_APP_USES_KOTLIN)
        // The login screen gets the brand path from expidString, e.g. "/expid_mobileCandy" for the
        // default brand.
        SalesforceSDKManager.getInstance().loginBrand = expidString()
        // Turns off the web-server OAuth flow for login.
        SalesforceSDKManager.getInstance().useWebServerAuthentication = false
    }


    @JvmStatic
    fun registerURL(): String {
        val url: StringBuilder = StringBuilder()
        // Produces e.g. ".../CandyRegistrationPage?expid=mobileCandy&locale=" followed by the
        // current language ISO code.
        // The brand's account site is the setting "account.base.url" (default: the cloud's).
        if (CandyApplication.isHoover()) url.append(accountBaseUrl() + "HooverApp/HooverRegistrationPage?expid=mobileHoover&locale=")
        else if (CandyApplication.isRosieres()) url.append(accountBaseUrl() + "RosieresApp/RosieresRegistrationPage?expid=mobileRosieres&locale=")
        else url.append(accountBaseUrl() + "CandyApp/CandyRegistrationPage?expid=mobileCandy&locale=")
        // Must be appended last, because every prefix above ends in "locale=".
        url.append(localized(R.string.CURRENT_LANGUAGE_ISO_CODE))
        return url.toString()
    }

    /** The brand's account site: the setting "account.base.url" (default: the cloud's). */
    private fun accountBaseUrl(): String =
        Constants.withSlash(System.getProperty("account.base.url", Constants.CANDY_SERVER_BASE_URL))

    /**
     * Path form ("/expid_…") used as the SDK login brand, unlike the query form from expidHeader.
     */
    @JvmStatic
    fun expidString(): String {
        return if (CandyApplication.isHoover()) "/expid_mobileHoover"
        else if (CandyApplication.isRosieres()) "/expid_mobileRosieres" else "/expid_mobileCandy"
    }

    /**
     * Query form ("expid=…") appended after "?" in getAuthenticatedProfileURL.
     */
    @JvmStatic
    fun expidHeader(): String {
        return if (CandyApplication.isHoover()) "/expid=mobileHoover"
        else if (CandyApplication.isRosieres()) "expid=mobileRosieres" else "/expid=mobileCandy"
    }

    @JvmStatic
    fun completeSalesforceLogin(restClient: RestClient): Completable {

        // observeOn moves everything after the update onto the IO scheduler, including the
        // synchronous getOpenIDToken call in the JWT flow; this also holds when the update is just
        // Completable.complete().
        val updateFlow = getExternalSourceUpdateFlow(restClient).observeOn(Schedulers.io())

        // Single.create is lazy, so no token is requested until the returned Completable is
        // subscribed and the update has finished.
        val salesForceJWT = getSalesForceJWT()


        val jwtFlow = salesForceJWT.flatMapCompletable {
            updateUserAccount(it)
        }

        // andThen starts the JWT step only after the update completes; an update error skips the
        // token fetch and fails the whole login Completable.
        return updateFlow.andThen(jwtFlow)
    }

    @JvmStatic
    fun getPrivacyPolicyStatus(): Single<Boolean> {
        // Demo mode reports the policy as accepted without contacting the server or touching
        // prefs.
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) return Single.create { emitter ->
            emitter.onSuccess(
                true
            )
        }

        val salesForceJWT = getSalesForceJWT()

        val jwtFlow = salesForceJWT.flatMapCompletable {
            updateUserAccount(it)
        }

        // Runs only after updateUserAccount has saved the prefs, so it reads the flag just stored
        // from the token. It yields true only for the string "true"; missing prefs or a missing
        // key give false.
        val singleFlow = jwtFlow.toSingle<Boolean> {

            val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
            val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
            val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)
            prefs?.get(PREFS_UPDATED_PRIVACY_KEY) == true.toString()
        }

        return singleFlow
    }


    /**
     * Same token fetch and store as in completeSalesforceLogin, without the external-source step.
     */
    @JvmStatic
    fun refreshJWT(): Completable {
        val salesForceJWT = getSalesForceJWT()

        return salesForceJWT.flatMapCompletable {
            updateUserAccount(it)
        }
    }

    /**
     * Returns "" both when the key is absent and when any SDK call throws, so callers cannot tell
     * the two cases apart.
     */
    @JvmStatic
    fun pesonAccountId(): String {
        try {
            val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
            val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
            val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)
            return prefs?.get("PersonAccountId") ?: ""
        } catch (ex: Exception) {
            return ""
        }
    }

    private fun getExternalSourceUpdateFlow(restClient: RestClient): Completable {
        val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
        val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
        val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)
        // Null or blank counts as not yet recorded; after a successful update, the value saved
        // below makes later logins skip the request.
        val externalSource = prefs?.get(PREFS_EXTERNAL_SOURCE_KEY)

        val personAccountId = prefs?.get("PersonAccountId")

        // Without a stored person account id there is no record to update, so the login goes on
        // with an empty Completable.
        if (externalSource.isNullOrBlank() && personAccountId != null) {

            return updateExternalSource(restClient, personAccountId)
        }

        return Completable.complete()
    }

    private fun updateExternalSource(
        restClient: RestClient,
        personAccountId: String
    ): Completable {

        return Completable.create { emitter ->
            // Registration sub-channel depends on the brand
            val target = if (CandyApplication.isHoover()) "Wizard"
            else if (CandyApplication.isRosieres()) "E-picurien"
            else "Simplyfi"

            // Builds an update request for the Account record with the given id, using the API
            // version read from the app context.
            val restRequest = RestRequest.getRequestForUpdate(
                ApiVersionStrings.getVersionNumber(CandyApplication.getAppContext()),
                "Account",
                personAccountId,
                mapOf(
                    "External_Source__c" to "IoT Mobile App",
                    "Registration_Sub_Channel__c" to target
                )
            )

            restClient.sendAsync(restRequest, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    // The body is released unread; only the status is checked.
                    response.consumeQuietly()
                    SalesforceSDKLogger.d("SalesforceHelper", "response $response")
                    // A transport success can still be an HTTP error, so isSuccess decides between
                    // saving and failing.
                    if (response.isSuccess) {
                        val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
                        val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
                        val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)
                        // This literal equals PREFS_EXTERNAL_SOURCE_KEY, which
                        // getExternalSourceUpdateFlow reads.
                        prefs?.put("ExternalSource", "IoT Mobile App")
                        prefs?.put(PREFS_EXTERNAL_SUB_SOURCE_KEY, target)
                        SalesforceSDKManager.getInstance().adminSettingsManager?.setPrefs(
                            prefs,
                            account
                        )
                        emitter.onComplete()
                    } else emitter.onError(IllegalStateException())
                }

                override fun onError(exception: Exception) {
                    emitter.onError(exception)
                }
            })

        }
    }

    /**
     * Requests an OpenID token from the selected login server with the app's OAuth client id and
     * the current user's refresh token; the call runs on whichever thread subscribes.
     */
    private fun getSalesForceJWT(): Single<String> {

        return Single.create { emitter ->

            val jwt = OAuth2.getOpenIDToken(
                SalesforceSDKManager.getInstance().loginServerManager.selectedLoginServer.url,
                SalesforceSDKManager.getInstance().getLoginOptions().oauthClientId,
                SalesforceSDKManager.getInstance().userAccountManager.currentUser.refreshToken
            )
            if (jwt == null) {
                // tryOnError sends the error only if the subscriber is still there, so a disposed
                // subscription does not raise an undeliverable error.
                emitter.tryOnError(Exception("null jwt is null"))
                return@create
            }
            emitter.onSuccess(jwt)
        }
    }

    /**
     * Parses the token and copies its privacy flag, country and raw text into the prefs, then
     * saves them. If parsing returns null, nothing is saved and the Completable fails with a
     * NullPointerException. If there is no admin settings manager, every put and the save are
     * skipped, yet it still completes.
     */
    fun updateUserAccount(jwt: String): Completable {
        return Completable.create { emitter ->
            UserAccountManager.getInstance().cachedCurrentUser?.let {
                // Analytics logging is turned off for the cached user before the prefs are
                // touched.
                SalesforceAnalyticsManager.getInstance(it)?.enableLogging(false)
            }
            val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
            val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
            val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)
            JWTUserAccount.parse(jwt)?.let { jwtUserAccount ->

                if (true) {
                    SalesforceSDKLogger.d(
                        TAG,
                        PREFS_UPDATED_PRIVACY_KEY + " :: " + prefs?.get(PREFS_UPDATED_PRIVACY_KEY)
                    )
                    // Stored as "true" or "false", the form that getPrivacyPolicyStatus compares
                    // against.
                    prefs?.put(
                        PREFS_UPDATED_PRIVACY_KEY,
                        jwtUserAccount.customAttributes.isPrivacyUpdated.toString()
                    )
                    SalesforceSDKLogger.d(
                        TAG,
                        PREFS_UPDATED_PRIVACY_KEY + " :: " + prefs?.get(PREFS_UPDATED_PRIVACY_KEY)
                    )
                }

                SalesforceSDKLogger.d(TAG, "${PREFS_COUNTRY_KEY} :: " + prefs?.get("Country"))
                // A token without a country leaves any previously stored country in place.
                jwtUserAccount.customAttributes.country?.let { prefs?.put(PREFS_COUNTRY_KEY, it) }
                SalesforceSDKLogger.d(TAG, "${PREFS_COUNTRY_KEY} :: " + prefs?.get("Country"))

                // The token itself is not logged, only whether it is present
                SalesforceSDKLogger.d(TAG, "${PREFS_JWT_KEY} :: " + (if (prefs?.get(PREFS_JWT_KEY) != null) "[set]" else null))
                prefs?.put(PREFS_JWT_KEY, jwt)
                SalesforceSDKLogger.d(TAG, "${PREFS_JWT_KEY} :: " + (if (prefs?.get(PREFS_JWT_KEY) != null) "[set]" else null))


                // The changes live only in the local map until setPrefs saves them for the
                // account.
                SalesforceSDKManager.getInstance().adminSettingsManager?.setPrefs(prefs, account)


                emitter.onComplete()
                return@create
            }
            emitter.onError(NullPointerException("null JWTUserAccount in updateUserAccount"))
        }
    }

    /**
     * A stored literal "null" string counts as no token, the same rule isJWTExpired applies.
     */
    @JvmStatic
    fun getJWT(): String? {
        val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
        val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
        val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)


        return if (prefs?.get("JWT") == "null") null else prefs?.get("JWT")
    }

    @JvmStatic
    fun sfUserEmail(): String? {
        // Checks the SDK instance and its account manager first, so it returns null instead of
        // failing before initSDK.
        return if (SalesforceSDKManager.getInstance() != null && SalesforceSDKManager.getInstance().userAccountManager != null) {
            SalesforceSDKManager.getInstance().userAccountManager.currentUser?.email
        } else {
            null
        }
    }

    /**
     * Returns false when the SDK has no instance. It returns true for a missing, blank, "null" or
     * unparseable token. Otherwise it compares the current time in milliseconds with the token's
     * expiry in seconds times 1000. For example, expirationTime 1700000000 becomes 1700000000000
     * ms, and any later clock reading counts as expired.
     */
    @JvmStatic
    fun isJWTExpired(): Boolean {
        if (SalesforceSDKManager.hasInstance()) {
            val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
            val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
            val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)
            val value = prefs?.get("JWT")
            // Each path that ends in a return leaves the whole function; falling through this
            // chain reaches the final return true.
            value?.takeIf { it.isNotBlank() }?.let {
                if (it == "null") return true
                else {
                    JWTUserAccount.parse(it)?.let { account ->
                        return Date().time > (account.expirationTime * 1000)
                    }
                }
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun getAuthenticatedProfileURL(): String {
        // Fails if there is no current user, since account is dereferenced without a check.
        val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser

        // Get the current account's community base URL.
        val communityUrl = account.communityUrl

        // Create the front door login URL that redirects to the profile page.
        return communityUrl + "/secur/frontdoor.jsp?" + "sid=" + account.authToken +   // Use the OAuth session id.
                "&retURL=/" + getBrandSegment() + "/s/profile/" +
                account.userId + "?" + expidHeader() + "&System=App"
        // The return URL is where to send the user to after a successful login.
    }

    /**
     * Same front-door form as getAuthenticatedProfileURL, with the session token as sid, but the
     * return path is the brand's subscription page for the given value and no expid or System
     * parameter is added.
     */
    @JvmStatic
    fun getAuthenticatedZeligProfileURL(subscription: String): String {
        val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser

        // Get the current account's community base URL.
        val communityUrl = account.communityUrl

        // Create the front door login URL that redirects to the subscription page.
        return communityUrl + "/secur/frontdoor.jsp?" + "sid=" + account.authToken + "&retURL=/" + getBrandSegment() + "/s/subscription/" + subscription
    }

    @JvmStatic
    fun getForgotPasswordURL(): String {
        // Appends the localized "ciam_forgot_password" value, given the current language code, to
        // the account base URL.
        return accountBaseUrl() + localized("ciam_forgot_password", localized(R.string.CURRENT_LANGUAGE_ISO_CODE))
    }

    /**
     * Unlike the front-door URLs, this one carries no session token, only the community profile
     * path for the user id.
     */
    @JvmStatic
    fun getProfileURL(): String {
        // Get the current account's community base URL
        val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
        val communityUrl = account.communityUrl
        val url = "$communityUrl/s/profile/${account.userId}"
        return url
    }

    @JvmStatic
    fun fillCandyUserData(userData: CandyUserData): CandyUserData {
        val account = SalesforceSDKManager.getInstance().userAccountManager.currentUser
        val adminSettingsManager = SalesforceSDKManager.getInstance().adminSettingsManager
        val prefs: MutableMap<String, String>? = adminSettingsManager?.getPrefs(account)

        // Each field is replaced only when the account has a non-null value, so existing data in
        // userData survives a missing account or attribute.
        userData.email = account?.email ?: userData.email
        userData.firstName = account?.firstName ?: userData.firstName
        userData.lastName = account?.lastName ?: userData.lastName
        userData.avatar = account?.photoUrl ?: userData.avatar
        // Country comes from the prefs saved by updateUserAccount, not from the account itself.
        userData.country = prefs?.get(PREFS_COUNTRY_KEY) ?: userData.country

        return userData
    }

    @JvmStatic
    fun logout(frontActivity: Activity) {
        // The GPS disclaimer flag is reset first, so it shows again for the next user.
        CandyApplication.gpsDisclaimerShown = false
        startServiceNotification(frontActivity);
    }

    private fun startServiceNotification(frontActivity: Activity) {
        // A null Play Services state returns early, so neither token unregistration nor SDK logout
        // happens.
        if (CandyApplication.isPlayServicesInstalled() == null) {
            return
        }
        // Devices with Play Services use PushNotificationService; the others use
        // HmsNotificationService.
        if (CandyApplication.isPlayServicesInstalled()!!) {
            PushNotificationService().getTokenAndRegisterOrUnregister(
                true,
                object : PushNotificationService.PushNotificationInterface {
                    override fun onSuccess() {
                        Log.d("CandyApplication", "register token successful")
                        // Logout runs in both callbacks, so the user is signed out whether or not
                        // the token request succeeds.
                        SalesforceSDKManager.getInstance().logout(frontActivity, true)
                    }

                    override fun onFailure(error: String) {
                        Log.d("CandyApplication", "register token successful")
                        SalesforceSDKManager.getInstance().logout(frontActivity, true)
                    }

                })
        } else {
            HmsNotificationService().getTokenAndRegisterOrUnregister(
                true,
                object : PushNotificationService.PushNotificationInterface {
                    override fun onSuccess() {
                        Log.d("CandyApplication", "register token successful")
                        SalesforceSDKManager.getInstance().logout(frontActivity, true)
                    }

                    override fun onFailure(error: String) {
                        Log.d("CandyApplication", "register token successful")
                        SalesforceSDKManager.getInstance().logout(frontActivity, true)
                    }

                })

        }
    }

    /**
     * Same brand path prefixes as in registerURL; used as the first segment of the front-door
     * retURL.
     */
    private fun getBrandSegment(): String = if (CandyApplication.isHoover()) "HooverApp"
    else if (CandyApplication.isRosieres()) "RosieresApp" else "CandyApp"


}
