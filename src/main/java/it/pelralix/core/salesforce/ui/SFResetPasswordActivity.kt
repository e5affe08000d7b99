/*
 * Opens a web page whose URL comes from the launching Intent's URL_BUNDLE extra, inside a WebView
 * with the same layout and settings as the profile screen. onCreate builds the toolbar, close
 * button and WebView and shows a wait dialog. It then loads the extra only if it parses as an http
 * or https URI, and otherwise finishes the activity at once. Finished pages and onDestroy both go
 * through dismissProgressDialog. The class is open, so a subclass reuses the whole flow.
 */
package it.pelralix.core.salesforce.ui

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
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

import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility

import java.net.URI

open class SFResetPasswordActivity : CandyCompactActivity() {
    private var pd: ProgressDialog? = null
    private lateinit var webView: WebView
    private val TAG = "SFResetPasswordActivity"

    companion object{
        /**
         * Intent extra key whose string value is the page to open. If it is absent, the screen
         * closes immediately.
         */
        val URL_BUNDLE = "URL_BUNDLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salesforce_profile)

        if (Utility.isPhone(this)) this.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            // Hides the support action bar title so only the toolbar content shows.
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // This reads the framework ActionBar rather than supportActionBar, and the ?. calls skip
        // both lines when it is null.
        val localActionBar: android.app.ActionBar? = actionBar
        localActionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle("")

        findViewById<ImageButton>(R.id.close_button).setOnClickListener{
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
                // Runs for every finished page, so the first completed load hides the wait dialog.
                dismissProgressDialog()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }
        webView.webChromeClient = WebChromeClient()

        // Page downloads go to launchPDFIntent, which ignores URLs without .pdf.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            launchPDFIntent(url)
        }
        // The dialog is shown before the URL check below, so it is already up when an invalid URL
        // finishes the activity.
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        pd?.show()


        // A missing extra gives null and reaches finish(). loadUrl returns Unit, not null, so the
        // elvis fires only when an earlier step yields null. A malformed string makes URI throw
        // URISyntaxException, which is not caught here.
        intent.getStringExtra(URL_BUNDLE)?.let {
            URI(it)
        }?.takeIf {
            it.scheme.equals("https", true) || it.scheme.equals("http", true)
        }?.let { url ->
            webView.loadUrl(url.toString())
        }?: finish()
    }

    private fun dismissProgressDialog() {
        // The checks skip a dialog that is already hidden and an activity already marked
        // destroyed. Clearing pd makes any later call do nothing.
        if (pd != null && pd?.isShowing() == true && !isDestroyed) {
            pd?.dismiss()
            pd = null
        }
    }

    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only the up arrow, finishes the screen before the default handling
        // runs.
        finish()
        return super.onOptionsItemSelected(item)
    }

    private fun launchPDFIntent(url: String) {
        // The check ignores case, so file.Pdf opens while other downloads are only logged.
        if (!url.contains(".pdf", true)) {
            Log.e(TAG, "url does not contain .pdf :: $url")
            return
        }
        val i = Intent(Intent.ACTION_VIEW)
        i.setDataAndTypeAndNormalize(Uri.parse(url), "application/pdf")
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // A missing PDF viewer or any other launch error is only logged, and the page stays open.
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "unable to open PDF", e)
        } catch (e: Exception) {
            Log.e(TAG, "unable to open PDF", e)
        }
    }
}
