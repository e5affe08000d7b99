/*
 * Shows the signed-in user's Salesforce profile page inside a WebView. onCreate sets orientation,
 * toolbar, close button and WebView settings, then shows a wait dialog. The onResume(RestClient)
 * callback from SalesforceActivity stores the client and loads the authenticated profile URL. When
 * a page finishes, the WebView client closes the screen if that page is on one of the app's own
 * URL schemes, and it dismisses the wait dialog. Downloads go to an external PDF viewer.
 */
package it.pelralix.core.salesforce.ui

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar

import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.ui.SalesforceActivity

import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.salesforce.SalesforceHelper

import java.net.URI

class SFProfileActivity : SalesforceActivity() {
    private var client: RestClient? = null
    /**
     * Wait dialog created in onCreate and dismissed by onPageFinished.
     */
    private var pd: ProgressDialog? = null
    /**
     * Assigned in onCreate, which runs before onResume loads a page into it.
     */
    private lateinit var webView: WebView
    private val TAG = "SFProfileActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salesforce_profile)

        if (Utility.isPhone(this)) this.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = ""
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // Non-null lookup, so the layout must contain close_button or onCreate throws.
        findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            finish()
        }
        webView = findViewById(R.id.wv_sf_profile)
        val webSettings = webView.settings
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // A finished page on the rosieres, candy or hoover scheme closes the screen. The
                // dialog is still dismissed below.
                if (url != null && (url.startsWith("rosieres://") || url.startsWith("candy://") || url.startsWith("hoover://"))) {
                    finish()
                }
                if (SalesforceHelper.getProfileURL() == url) {
                }
                // Runs for every finished page, including redirects, so the first completed load
                // hides the dialog.
                pd?.dismiss()
                super.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = WebChromeClient()

        // Every download the page starts is passed to launchPDFIntent, which acts only on URLs
        // containing .pdf.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            launchPDFIntent(url)
        }

        // Shown before any URL is loaded, and stays up until the first onPageFinished.
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        pd?.show()
    }

    override fun onResume(client: RestClient) {
        // Keeping reference to rest client
        this.client = client

        val urlProfile = SalesforceHelper.getAuthenticatedProfileURL()
        // Parsing through java.net.URI makes a malformed profile URL throw URISyntaxException here
        // rather than reach the WebView.
        val url = URI(urlProfile)
        webView.loadUrl(url.toString())
        FirebaseAnalyticsManager.logPage(this, "profile", "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun launchPDFIntent(url: String) {
        // The check ignores case, so report.PDF passes while report.docx is only logged.
        if (!url.contains(".pdf", true)) {
            Log.e(TAG, "url does not contain .pdf :: $url")
            return
        }
        val i = Intent(Intent.ACTION_VIEW)
        // setDataAndTypeAndNormalize lowercases the URI scheme and the MIME type before the viewer
        // receives them.
        i.setDataAndTypeAndNormalize(Uri.parse(url), "application/pdf")
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // With no installed PDF viewer, startActivity throws ActivityNotFoundException. That and
        // any other error is only logged, and the profile stays open.
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "unable to open PDF", e)
        } catch (e: Exception) {
            Log.e(TAG, "unable to open PDF", e)
        }
    }
}
