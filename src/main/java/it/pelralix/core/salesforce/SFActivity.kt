/*
 * Screen backed by the Salesforce SDK that shows the signed-in user's account data and offers
 * logout, profile and token-refresh buttons. onCreate sets the layout and orientation (portrait on
 * phones, landscape otherwise) and wires the buttons. The SDK then calls onResume(RestClient),
 * which stores the client, logs whether admin prefs and tokens are present, and writes the user's
 * JSON into the text area. Refresh runs refreshJWTFlow on the io scheduler, handles the result on
 * the main thread, and keeps the subscription in compositeDisposable.
 */
package it.pelralix.core.salesforce

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.auth.OAuth2
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.ui.SalesforceActivity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.salesforce.ui.SFProfileActivity

class SFActivity : SalesforceActivity() {

    private val TAG = "SFActivity"

    /**
     * Lazy, so the container is only created on the first refresh tap.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Replaced with the client the SDK hands over on every resume.
     */
    private var client: RestClient? = null
    private lateinit var textArea: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salesforce_login)

        if (Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        Log.d(TAG, "onCreate")

        textArea = findViewById(R.id.tv_sf_data)

        val btLogout = findViewById<Button>(R.id.bt_logout)

        // Logout is only attempted when the SDK manager has been initialized, because getInstance
        // is not called otherwise.
        btLogout?.setOnClickListener {
            if (SalesforceSDKManager.hasInstance()) {

                SalesforceSDKManager.getInstance().logout(this, true)
            }
        }

        val btProfile = findViewById<Button>(R.id.bt_profile)

        btProfile?.setOnClickListener {

            // go to the profile page
            goToMyProfilePage()
        }

        val btRefresh = findViewById<Button>(R.id.bt_refresh)

        btRefresh?.setOnClickListener {

            refreshJWT()
        }
    }

    /**
     * This is SalesforceActivity's callback that supplies a REST client, separate from the
     * no-argument Activity.onResume.
     */
    override fun onResume(client: RestClient) {
        this.client = client

        if (SalesforceSDKManager.hasInstance()) {
            val user = SalesforceSDKManager.getInstance().userAccountManager.currentUser

            // adminSettingsManager may be null, so the safe calls leave adminSettings and pref
            // null and the logs below print null or false.
            val adminSettings =  SalesforceSDKManager.getInstance().adminSettingsManager?.getPrefs(user)

            val pref =  SalesforceSDKManager.getInstance().adminSettingsManager?.getPref("jwt", user)

            Log.d(TAG, "prefs ${adminSettings?.keys}" )
            // Only whether a token exists is logged, not the token itself; the prefs are read once
            // under "jwt" and once under "JWT".
            Log.d(TAG, "jwt present: ${!pref.isNullOrEmpty()}" )

            Log.d(TAG, "JWT present: ${!adminSettings?.get("JWT").isNullOrEmpty()}" )
            Log.d(TAG, "PersonAccountID ${adminSettings?.get("PersonAccountId")}" )
            Log.d(TAG, "ExternalSource ${adminSettings?.get("ExternalSource")}" )


            val oauthKeys = SalesforceSDKManager.getInstance().additionalOauthKeys

            // toString(4) pretty-prints the user JSON with four-space indentation for display.
            val data = user.toJson().toString(4)


            Log.d(TAG, "oauthkeys $oauthKeys")


            Log.d(TAG, "user oauth keys ${user.additionalOauthValues}")

            Log.d(TAG, "user authToken present: ${!user.authToken.isNullOrEmpty()}")

            // textArea is assigned in onCreate, which runs before this callback, so the lateinit
            // is set.
            textArea.text = data

        }

    }

    private fun goToMyProfilePage() {

        val intent = Intent(applicationContext, SFProfileActivity::class.java)

        startActivity(intent)
    }


    /**
     * subscribeOn(io) runs the body of Single.create, and with it the token request, off the main
     * thread.
     */
    private fun refreshJWT() {

        // requests a new JWT using the refresh token
        compositeDisposable.add(refreshJWTFlow()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<String>() {
                // The new token is only logged as refreshed; it is neither stored nor shown here.
                override fun onSuccess(jwt: String) {

                    Log.d(TAG, "JWT refreshed")
                }

                override fun onError(e: Throwable) {

                    Log.e(TAG, "Error while refreshing jwt", e)
                }
            })
        )
    }

    private fun refreshJWTFlow(): Single<String> {

        // Any exception thrown inside this block is routed by Single.create to the observer's
        // onError.
        return Single.create<String> {

            val serverUrl : String= SalesforceSDKManager.getInstance().loginServerManager.selectedLoginServer.url

            val clientId : String = SalesforceSDKManager.getInstance().loginOptions.oauthClientId

            val refreshToken : String = SalesforceSDKManager.getInstance().userAccountManager.currentUser.refreshToken

            // getOpenIDToken blocks until the server replies, then its result is emitted as the
            // single value.
            it.onSuccess(OAuth2.getOpenIDToken(serverUrl, clientId, refreshToken))
        }
    }
}
