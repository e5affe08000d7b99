/*
 * Shows the DRS settings web page for one appliance inside a WebView. After the view is created,
 * it reads the appliance uid argument and sets the activity title. It then requests a refresh
 * token through DRSServerRouter using the stored app token. Once the token arrives, the settings
 * page is loaded with the token as its access_token query parameter. A wait dialog covers the
 * request, and a failure or a missing uid finishes the activity.
 */
package it.pelralix.core.activities.enrollment.drs

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSServerRouter
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.shared.extentions.localized

/**
 * A simple [Fragment] subclass.
 * Use the [DRSSettingsFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class DRSSettingsFragment : Fragment(), LifecycleOwner {


    /**
     * Holds the shown wait dialog. Assigning a new one first dismisses the previous dialog.
     */
    var pd: ProgressDialog? = null
        set(value) {
            if (field != null)
                CandyUIUtility.hideWaitProgress(this.context, field as ProgressDialog?)
            field = value
        }

    /**
     * True replaces any dialog with a new GEN_WAIT dialog. False only dismisses the current one.
     */
    var isLoading = false
        set(value) {
            if (value) {
                CandyUIUtility.hideWaitProgress(this.context, this.pd)
                this.pd = CandyUIUtility.showWaitProgress(this.context, R.string.GEN_WAIT);
                this.pd?.show()
            } else {
                CandyUIUtility.hideWaitProgress(this.context, this.pd)
            }
            field = value
        }

    /**
     * The title is set here and again in onViewCreated. onViewCreated also runs when the view is
     * recreated, for example on returning from the back stack, while onCreate does not.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.activity as? DRSActivity)?.let {
            it.setTitleForFragment(this, localized(R.string.DRS_SETTINGS_PAGE_TITLE))
        }


    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_drs_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing uid ends the activity before any title, WebView setup or network request
        // happens.
        val appliance_uid = this.arguments?.getString(APPL)
        if (appliance_uid == null) {
            this.activity?.finish()
            return
        }

        (this.activity as? DRSActivity)?.let {
            it.setTitleForFragment(this, localized(R.string.DRS_SETTINGS_PAGE_TITLE))
        }

        // JavaScript is enabled for the settings page. A plain WebViewClient makes links load
        // inside this WebView instead of being handed to an external browser.
        val webView = view.findViewById<WebView>(R.id.webview)
        webView.settings.apply {

            javaScriptEnabled = true
        }

        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true

        // The refresh token is requested as soon as the view exists, so every view recreation
        // triggers a new request.
        val token = CandyDataManager.loadToken(CandyApplication.getAppContext())
        val router = DRSServerRouter(token)
        isLoading = true
        router.getRefreshToken(appliance_uid, { refresh_token ->
            this@DRSSettingsFragment.isLoading = false

            // The base URL comes from a system property, with a built-in default when it is unset.
            // The token is URL-encoded as UTF-8 so it cannot break the query string; for example,
            // a+b becomes a%2Bb.
            val urlString = System.getProperty("amazon.drs.web.base.url", "https://drs-web.amazon.com/") + "settings?access_token=" + java.net.URLEncoder.encode(refresh_token, "utf-8")
            webView.loadUrl(urlString)

        }, { e ->
            this@DRSSettingsFragment.isLoading = false
            // Any failure clears loading and closes the activity, so the user never sees an empty
            // WebView.
            this@DRSSettingsFragment.activity?.finish()
        })


    }


    companion object {

        /**
         * This is the argument key; despite its text, it carries the appliance uid.
         */
        private val APPL = "TOKEN"

        /**
         * This factory stores the uid under APPL, which is the key onViewCreated reads back.
         */
        fun newInstance(appliance_uid: String) =
                DRSSettingsFragment().apply {
                    arguments = Bundle().apply {
                        putString(APPL, appliance_uid)
                    }
                }
    }
}
