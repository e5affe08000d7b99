/*
 * Starts the Login with Amazon step of DRS setup for one appliance and moves on once linking is
 * reported. onCreate finds the appliance by the uid argument and builds DRSTeaserPageViewModel. It
 * then observes the model's hasLWA, isLoading, error and cancel LiveData, using the fragment as
 * lifecycle owner. hasLWA true replaces the activity's root with the congratulation fragment, and
 * isLoading swaps the progress bar against the buttons. Error and cancel finish the activity only
 * when the page is not in teaser mode. Without the teaser flag, the page hides itself and starts
 * login as soon as its view exists, and resume and stop events are forwarded to the model's
 * connector.
 */
package it.pelralix.core.activities.enrollment.drs

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.drs.model.DRSTeaserPageViewModel
import it.pelralix.core.classes.CandyAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.extentions.localized

class DRSTeaserPageFragment : Fragment(), LifecycleOwner {
    /**
     * Created in onCreate. Its observers use the fragment, not the view, as owner, so they outlive
     * view recreation.
     */
    private lateinit var viewModel: DRSTeaserPageViewModel

    // local
    private lateinit var appliance: CandyAppliance

    private var didStart = false
    /**
     * These views are nullable because observers registered in onCreate can fire before
     * onViewCreated assigns them. In that case the ?. updates do nothing.
     */
    private var progress: ProgressBar? = null

    private var imageViewDrsTeaser: ImageView? = null

    private var skipButton: Button? = null
    private var startButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applianceUID = this.arguments?.getString(DRSTeaserPageFragment.APPLIANCE_UID)
        // If no appliance is found, the activity is finished. The return then leaves onCreate
        // before the view model and observers are set up.
        CandyDataManager.getInstance().getApplianceByUid(applianceUID)?.let {
            this.appliance = it
        } ?: kotlin.run {
            this.activity?.finish()
            return
        }

        this.viewModel = DRSTeaserPageViewModel(appliance)
        // Only an explicit true advances the flow; null and false are ignored.
        this.viewModel.hasLWA.observe(this, androidx.lifecycle.Observer { has_lwa ->
            if (has_lwa == null) return@Observer
            if (has_lwa == false) return@Observer
            this.pushNext()
        })


        // For example, isLoading true makes the progress bar visible and hides both buttons, and
        // false reverses this.
        viewModel.isLoading.observe(this, androidx.lifecycle.Observer { isLoading ->
            if (isLoading == null) return@Observer
            progress?.visibility = if (isLoading) View.VISIBLE else View.GONE
            skipButton?.visibility = if (isLoading) View.GONE else View.VISIBLE
            startButton?.visibility = if (isLoading) View.GONE else View.VISIBLE
        })

        // Read once here and captured by both observers below. In teaser mode, errors and cancels
        // leave the user on the page to retry or skip.
        val isTeaser = this.arguments?.getBoolean(DRSTeaserPageFragment.TEASER) ?: false

        viewModel.error.observe(this, androidx.lifecycle.Observer { error  ->
            if (error != null &&  error == true && isTeaser == false ) {
                this.activity?.finish()
            }
        })

        // The lambda parameter is named error, but it receives the cancel value. The rule is the
        // same as for error.
        viewModel.cancel.observe(this, androidx.lifecycle.Observer { error ->
            if (error != null &&  error == true && isTeaser == false ) {
                this.activity?.finish()
            }
        })

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_drs_teaser_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CandyAnalyticsManager.getInstance().logPage("drs_teaser");

        (this.activity as? DRSActivity)?.let {
            it.setTitleForFragment(this, localized(R.string.DRS_TEASER_PAGE_TITLE))
        }

        // Adding the underline flag to the existing paint flags keeps the button's other text
        // styling.
        skipButton = (view.findViewById<View>(R.id.amazon_container_button_skip) as Button).apply {
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        progress = view.findViewById(R.id.progress)

        startButton = (view.findViewById<View>(R.id.amazon_container_button) as Button).apply {
            this.setOnClickListener {
                this@DRSTeaserPageFragment.startAmazonDrsPermisions()
            }
        }

        // Skipping closes the whole activity rather than moving to another fragment.
        view.findViewById<View>(R.id.amazon_container_button_skip)?.let {
            it.setOnClickListener {
                this.activity?.finish()
            }
        }

        imageViewDrsTeaser = view.findViewById<ImageView>(R.id.imageViewDrsTeaser)
        imageViewDrsTeaser?.let {
            // The view model supplies the drawable name for this appliance, which is resolved into
            // an image.
            it.setImageDrawable(CandyUIUtility.getDrawableWithString(viewModel.teaserImageView(), this.context, ""))
        }

        // without the teaser flag the permission flow starts right away
        if (this.arguments?.getBoolean(DRSTeaserPageFragment.TEASER) != true) {
            // The page stays invisible while login runs. With no teaser, an error or cancel
            // finishes the activity instead of revealing it.
            view.visibility = View.INVISIBLE
            startAmazonDrsPermisions()
        }

    }

    /**
     * setRootFragment is used rather than pushFragment, so the congratulation page replaces this
     * one as root.
     */
    fun pushNext() {
        val next = DRSCongratulationFragment.newInstance(appliance.uid)
        (this.activity as? DRSActivity)?.let {
            it.setRootFragment(next, "")
        }
    }

    override fun onResume() {
        super.onResume()
        // The connector receives resume here. It receives onStop from both onDestroy and onDetach,
        // and both of these run when the fragment is removed.
        this.viewModel.drsAmazonConnector.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.viewModel.drsAmazonConnector.onStop()
    }

    override fun onDetach() {
        super.onDetach()
        this.viewModel.drsAmazonConnector.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both the start button and the automatic non-teaser start go through here. didStart is set
     * before login begins.
     */
    fun startAmazonDrsPermisions() {
        didStart = true
        viewModel.loginWithAmazon()
    }

    companion object {
        /**
         * These are the argument keys read in onCreate and onViewCreated.
         */
        val APPLIANCE_UID = "APPLIANCE_UID"
        val TEASER = "TEASER"

        /**
         * A showTeaser value of false makes the page start login immediately without being shown.
         */
        fun newInstance(appliance_uid: String, showTeaser: Boolean) =
                DRSTeaserPageFragment().apply {
                    arguments = Bundle().apply {
                        putString(APPLIANCE_UID, appliance_uid)
                        putBoolean(TEASER, showTeaser)
                    }
                }
    }
}
