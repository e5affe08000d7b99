/*
 * Shows the warranty-promo screen for one appliance, whose serial arrives as an intent extra set
 * by show. onCreate asks the view model to load cached data and both string sets, and then setUI
 * fills every label once. Each text uses the language set when it is non-empty, otherwise the
 * fallback set, otherwise an empty string. The three buttons each report a state for the serial
 * through DGService.setStateToServer; two of them first open the dialer or a browser.
 */
package it.pelralix.core.dg.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.databinding.ActivityDgBinding
import it.pelralix.core.dg.service.DGService
import it.pelralix.core.dg.service.DGState
import it.pelralix.core.dg.viewModel.DGViewModel
import java.util.Locale

class DGActivity : CandyCompactActivity() {

    companion object {

        val DG_ACTIVITY_APPLIANCE_UID = "DG_ACTIVITY_APPLIANCE_UID"

        /**
         * Static entry point for Java callers; the serial passed here is the only source of the
         * serial field and of the analytics page id.
         */
        @JvmStatic
        fun show(activity: Activity, serial: String) {
            val intent = Intent(activity, DGActivity::class.java)
            intent.putExtra(DG_ACTIVITY_APPLIANCE_UID, serial)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityDgBinding
    var serial: String = ""

    val viewModel = DGViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDgBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // These view-model calls run before setUI, which reads number, site, warranty and
        // warrantyFallback only once, so later changes to them do not reach the views.
        viewModel.getCachedArray(this)
        serial = intent.getStringExtra(DG_ACTIVITY_APPLIANCE_UID).orEmpty()

        viewModel.parseStrings(this)
        viewModel.parseStringsFallback(this)

        setUI()
    }

    override fun onResume() {
        super.onResume()
        // Reads the serial from the intent again on each resume instead of using the serial field;
        // both come from the same extra.
        FirebaseAnalyticsManager.logPage(this, "washer_dg_promo", intent.getStringExtra(DG_ACTIVITY_APPLIANCE_UID).orEmpty())
    }

    fun setUI() {
        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.alreadyDoneButton.setOnClickListener {
            alreadyDone()
        }

        // The call container and the website button are shown only when the view model has a
        // non-null number or site.
        binding.buttonContainerIcon.isVisible = viewModel.number != null
        binding.visitWebsiteButton.isVisible = viewModel.site != null

        binding.callFreeButton.setOnClickListener {
            callNumber()
        }

        binding.visitWebsiteButton.setOnClickListener {
            openDGSite()
        }

        val payload = viewModel.warranty?.payload
        val payloadFallback = viewModel.warrantyFallback?.payload

        binding.titleTextView.text = setString(payload?.headerTitle, payloadFallback?.headerTitle)

        binding.title.text = setString(payload?.title, payloadFallback?.title)
        binding.description.text = setString(payload?.subtitle, payloadFallback?.subtitle)

        binding.callFreeButton.text = setString(payload?.buttonCard, payloadFallback?.buttonCard)
        binding.visitWebsiteButton.text = setString(payload?.buttonPage, payloadFallback?.buttonPage)
        binding.alreadyDoneButton.text = setString(payload?.buttonUnderlinedPage, payloadFallback?.buttonUnderlinedPage)
        binding.providedBy.text = setString(payload?.bottomText, payloadFallback?.bottomText)

        binding.titleCard.text = setString(payload?.titleCard, payloadFallback?.titleCard)
        // The placeholder is replaced case-insensitively and then uppercased in the default
        // locale, e.g. "%{value} years" becomes "10 YEARS".
        binding.warrantyYear.text = setString(
            payload?.warrantyYear?.replace("%{value}", "10", true)?.uppercase(Locale.getDefault()),
            payloadFallback?.warrantyYear?.replace("%{value}", "10", true)?.uppercase(Locale.getDefault())
        )

        binding.alreadyDoneButton.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Picks the first non-empty value: setString("", "Hello") gives "Hello", and setString(null,
     * null) gives "" so a label is never set to null.
     */
    fun setString(string: String?, backupString: String?) : String {
        return if (!string.isNullOrEmpty()) {
            string
        } else if (!backupString.isNullOrEmpty()) {
            backupString
        } else {
            ""
        }
    }

    fun callNumber() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${viewModel.number}")
        }
        startActivity(intent)
        DGService.setStateToServer(serial, this, DGState.PHONEPRESSED)
    }

    fun openDGSite() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.site))
        startActivity(intent)
        DGService.setStateToServer(serial, this, DGState.WEBSITEPRESSED)
    }

    /**
     * The state is reported before finish(), so the request is started while the activity is still
     * alive.
     */
    fun alreadyDone() {
        DGService.setStateToServer(serial, this, DGState.ALREADYDONE)
        finish()
    }
}
