/*
 * Shows the screen that follows a completed DRS enrollment. When the user taps its button, it asks
 * the DRS server router for a refresh token for the appliance and pushes the quick settings
 * fragment into the hosting DRSActivity. The appliance uid comes from the fragment arguments; if
 * it is missing, the activity is finished. While the request runs, isLoading shows a wait dialog.
 * If the request fails, the activity is finished. The activity's close control is hidden on resume
 * and shown again only after the token arrives.
 */
package it.pelralix.core.activities.enrollment.drs

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSServerRouter
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDataManager

class DRSCongratulationFragment : Fragment(), LifecycleOwner {

    /**
     * Holds the wait dialog currently shown. Assigning a new value first dismisses the previous
     * dialog, so replacing it never leaves an old dialog on screen.
     */
    var pd: ProgressDialog? = null
        set(value) {
            if (field != null)
                CandyUIUtility.hideWaitProgress(this.context, field as ProgressDialog?)
            field = value
        }

    /**
     * Setting true dismisses any current dialog and shows a fresh GEN_WAIT dialog. Setting false
     * only dismisses it, and pd keeps pointing at the dismissed dialog.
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
     * Runs on the button tap and re-reads the uid argument, since onViewCreated only checked that
     * it exists.
     */
    fun load() {
        val appliance_uid = this.arguments?.getString(DRSCongratulationFragment.APPL)
        if (appliance_uid == null) {
            this.activity?.finish()
            return
        }

        // The stored app token authorizes the router, and the appliance uid selects which refresh
        // token is requested.
        val token = CandyDataManager.loadToken(CandyApplication.getAppContext())
        val router = DRSServerRouter(token)
        isLoading = true
        // On success, the close control is revealed, loading is cleared, and quick settings
        // receives both the refresh token and the uid. The push happens only when the host is a
        // DRSActivity.
        router.getRefreshToken(appliance_uid, { refresh_token ->

            this@DRSCongratulationFragment.activity?.findViewById<View>(R.id.close)?.let {
                it.visibility = View.VISIBLE
            }
            this@DRSCongratulationFragment.isLoading = false
            DRSQuickSettingsFragment.newInstance(refresh_token, appliance_uid).let { fragment ->
                (this@DRSCongratulationFragment.activity as? DRSActivity)?.let {
                    it.pushFragment(fragment, "")
                }
            }

        }, { e ->
            this@DRSCongratulationFragment.isLoading = false
            // The error value is not inspected. Any failure clears loading and closes the whole
            // enrollment activity.
            this@DRSCongratulationFragment.activity?.finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_drs_congratulation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.let {
            CandyAnalyticsManager.getInstance().logPage("drs_congratulation");
            // This is only a presence check. A missing uid finishes the activity before the button
            // gets its listener.
            val token = this.arguments?.getString(APPL)
            if (token == null) {
                this.activity?.finish()
                return
            }

            it.findViewById<View>(R.id.button).setOnClickListener {
                load()
            }

        }
    }

    /**
     * The close control stays invisible on every resume until load succeeds.
     */
    override fun onResume() {
        super.onResume()
        (this.activity?.findViewById<View>(R.id.close))?.let {
            it.visibility = View.INVISIBLE
        }
    }

    companion object {

        /**
         * This is the argument key; despite its text, it carries the appliance uid.
         */
        private val APPL = "TOKEN"

        /**
         * Creating the fragment through this factory puts the uid argument in place; without it,
         * the fragment finishes the activity.
         */
        fun newInstance(appliance_uid: String) =
                DRSCongratulationFragment().apply {
                    arguments = Bundle().apply {
                        putString(APPL, appliance_uid)
                    }
                }
    }
}
