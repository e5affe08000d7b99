/*
 * Home screen fragment that shows the user's appliances in a two-column grid and a horizontal
 * promo carousel, both fed by a HomeViewModel shared with the host activity. onCreate requires a
 * HomeActivity host, builds the adapters and navigators, then subscribes to the view model's
 * LiveData and Rx streams. onViewCreated configures the RecyclerViews that those observers later
 * fill. The view model is the appliance adapter's click listener, and the fragment reacts to its
 * selectedApplianceObservable by navigating, logging analytics and possibly opening the DG screen.
 * A deep-link Uri passed to newInstance is held until an oven shows up in the appliance list, and
 * Rx subscriptions live in a CompositeDisposable released in onDestroy.
 */
package it.pelralix.core.home.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.databinding.FragmentHomeBinding
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.dg.service.DGService
import it.pelralix.core.dg.ui.DGActivity
import it.pelralix.core.home.models.UIAppliance
import it.pelralix.core.home.ui.navigator.EnrollmentNavigator
import it.pelralix.core.home.ui.navigator.HomeNavigator
import it.pelralix.core.home.ui.promo.IndicatorItemDecoration
import it.pelralix.core.home.ui.promo.OffsetItemDecoration
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.GridDecorator
import it.pelralix.core.shared.ui.dialogs.CandyDialog
import java.util.Timer
import java.util.TimerTask

class HomeFragment : Fragment(),
        OnClickPromoListener, OnClickNewApplianceListener {

    companion object {
        fun newInstance() = HomeFragment()
        /**
         * Stores a deep-link Uri that the appliance observer reads; with the no-argument version
         * data stays null and no deep link is handled.
         */
        fun newInstance(data: Uri?) = HomeFragment().apply {
            this.data = data
        }
    }

    /**
     * Obtained from the activity's ViewModelProviders scope, so this fragment and HomeActivity
     * share one instance.
     */
    private lateinit var viewModel: HomeViewModel

    private lateinit var adapterAppliances: AppliancesAdapter
    private lateinit var adapterPromo: PromoAdapter

    private lateinit var enrollmentNavigator: EnrollmentNavigator
    private lateinit var navigator: HomeNavigator

    private lateinit var binding: FragmentHomeBinding

    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var outdoorView: View

    /**
     * Makes the horizontal promo list settle with one item centred after a fling.
     */
    val promoSnapHelper = LinearSnapHelper()

    /**
     * Wait dialog tied to busyLiveData; it is dismissed and replaced on every non-null busy
     * change.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Pending deep link; it is cleared once handed to the navigator so later appliance list
     * updates do not replay it.
     */
    private var data: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rejects any host other than HomeActivity before the activity-scoped view model and
        // navigator are built from it.
        if (activity !is HomeActivity) throw RuntimeException("$context parent activity must be home.HomeActivity")

        // Inside run, this is the activity, so the fragment's own listener roles are passed as
        // this@HomeFragment.
        activity?.run {
            viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
            viewModel.init()
            adapterAppliances = AppliancesAdapter(
                    viewModel as OnClickApplianceListener,
                    this@HomeFragment as OnClickNewApplianceListener
            )
            adapterPromo = PromoAdapter(this@HomeFragment as OnClickPromoListener)

            val presenter = DemoChooserPresenter(this as DemoChooserPresenter.DemoChooserPresenterInterface)

            navigator = HomeNavigator(this, presenter)
        }


        // Takes the fragment itself; the results it produces are checked in onActivityResult
        // below.
        enrollmentNavigator = EnrollmentNavigator(this)

        compositeDisposable = CompositeDisposable()

        // Runs last because the observers use viewModel and both adapters. LiveData only delivers
        // once the fragment is started, which comes after onViewCreated, so those callbacks can
        // use binding and outdoorView. The Rx subscriptions are not gated this way.
        observeLiveData()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a field because the isOutdoorLiveData observer toggles its visibility.
        outdoorView = view.findViewById(R.id.iv_label_outdoor)
        outdoorView.setOnClickListener {
            context?.let { it1 ->
                CandyDialog.get(it1,
                        localized(R.string.GEN_ALERT),
                        localized(R.string.CNY_HOME_OUTDOOR_MESSAGE),
                        localized(R.string.GEN_OK), null, null, null).show()
            }

        }

        val ivLabelDemo = view.findViewById<ImageView>(R.id.iv_label_demo)
        ivLabelDemo?.run {
            // INVISIBLE rather than GONE keeps the label's space in the layout when the app is not
            // in demo mode.
            visibility = if (CandyApplication.isDemo(requireContext())) View.VISIBLE else View.INVISIBLE
        }

        // The safe call skips all grid setup if the inflated layout has no view with this id.
        view.findViewById<RecyclerView>(R.id.rv_appliances)?.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = adapterAppliances
            // Adds the two-column spacing decoration only when the list has no decoration yet.
            if (this.itemDecorationCount == 0) {
                val gridDecorator = GridDecorator(2)
                addItemDecoration(gridDecorator)
            }
            // Turning off change animations stops the cross-fade when an existing item is rebound
            // in place.
            if (this.itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator)
                        .supportsChangeAnimations = false
            }
        }

        // The promo section starts hidden; only the promo observer shows it, and only for a
        // non-empty list.
        binding.promoLabel.visibility = View.GONE
        binding.rvPromo.visibility = View.GONE

        view.findViewById<RecyclerView>(R.id.rv_promo)?.run {
            promoSnapHelper.attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(OffsetItemDecoration(context))
            // Converts 5 dp to pixels plus 0.5 and keeps the result as a float; at density 2.0
            // this gives 10.5f.
            val thickness = 5 * resources.displayMetrics.density + 0.5f
            val mActiveIndicatorColor = ContextCompat.getColor(context, R.color.candy_color10)
            // Same colour with alpha 127 of 255, roughly half opacity, for the inactive indicator
            // dots.
            val mInactiveIndicatorColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.candy_color10), 127)
            addItemDecoration(IndicatorItemDecoration(thickness, thickness, mActiveIndicatorColor, mInactiveIndicatorColor))
            adapter = adapterPromo
            if (this.itemDecorationCount == 0) {
                val gridDecorator = GridDecorator(2)
                addItemDecoration(gridDecorator)
            }
            if (this.itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator)
                        .supportsChangeAnimations = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards every return to the foreground to the view model.
        viewModel.onResume()
    }

    override fun onDestroy() {
        // Ends both Rx subscriptions; the LiveData observers are removed with the lifecycle on
        // their own.
        compositeDisposable.dispose()

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A true result means the enrollment navigator consumed this result, and the host activity
        // is then finished; any other result gets default handling.
        if (enrollmentNavigator.onActivityResult(requestCode, resultCode, data)) {
            requireActivity().finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun observeLiveData() {
        viewModel.appliancesLiveData.observe(this, Observer { appliances ->
            appliances?.let {
                this.data?.let { uri ->
                    // a deep link carrying a program opens the first oven directly
                    if (uri.getQueryParameter("program") != null) {
                        // find returns the first appliance of type oven. If there is none, data
                        // stays set and the check is retried on the next list emission.
                        val ovens = appliances
                                .find { it.view.type == "oven" }
                        if (ovens != null) {
                            navigator.onClickedAppliance(ovens.view.type, ovens.view.model, uri)
                            // Cleared only after navigating, so the deep link opens at most one
                            // oven.
                            this.data = null
                        }
                    }
                }
                // The grid is updated even when a deep link has just navigated away.
                adapterAppliances.setList(appliances)
            }
        })

        viewModel.promoLiveData.observe(this, Observer { promo ->
            binding.promoLabel.visibility = View.GONE
            binding.rvPromo.visibility = View.GONE
            promo?.let {
                adapterPromo.setList(promo)
                binding.promoLabel.visibility = if (promo.isEmpty()) View.GONE else View.VISIBLE
                binding.rvPromo.visibility = if (!promo.isEmpty()) View.VISIBLE else View.GONE
                binding.rvPromo.invalidate()
                adapterPromo.notifyDataSetChanged()
            }
        })

        viewModel.isOutdoorLiveData.observe(this, Observer {
            // it==true treats a null value as false; the icon also needs a user appliance with a
            // WiFi module.
            outdoorView.visibility =
                    if (it==true && viewModel.userHasApplianceWithWiFIModule) View.VISIBLE
                    else View.INVISIBLE
        })

        viewModel.busyLiveData.observe(this, Observer { value ->
            value?.let {
                // Any open dialog is closed before a new one is shown, so at most one exists; a
                // false value just closes it.
                progressDialog?.dismiss()
                progressDialog = null
                if (it) {
                    // LiveData calls observers on the main thread, where runOnUiThread runs the
                    // block at once.
                    activity?.runOnUiThread {
                        progressDialog = CandyUIUtility.showWaitProgress(requireActivity(), R.string.SYNCHAPP)
                        progressDialog?.show()
                    }
                }
            }
        })

        compositeDisposable.add(
                viewModel.selectedApplianceObservable
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<UIAppliance>() {

                            override fun onComplete() {
                                //NO IMPL
                            }

                            override fun onError(e: Throwable) {
                                // After onError the Rx contract delivers no further items, so
                                // later selections are not received on this subscription.
                                Log.e("AppliancesFragment", "an error occurred while observing selected appliance", e)
                            }

                            override fun onNext(appliance: UIAppliance) {
                                System.out.print("AppliancesFrament")
                                // Navigation happens first; the analytics logging and the DG check
                                // below follow the same selection.
                                navigator.onClickedAppliance(appliance.view.type, appliance.view.model)

                                if (appliance.view.type == "tumble_dryer") {
                                    FirebaseAnalyticsManager.logPage("MainActivityV2",
                                            "td_home_page", appliance.view.model.serialNumber)
                                }
                                if (appliance.view.type == "winecool") {
                                    FirebaseAnalyticsManager.logPage("MainActivityWC",
                                            "wc_home_page", appliance.view.model.serialNumber)
                                }
                                // DGService decides per serial number whether the DG screen is
                                // due. Tumble dryers and wine coolers get it one second later, and
                                // every other type opens it at once.
                                if (DGService.shouldDGActivityShow(appliance.view.model.serialNumber, false, requireContext())) {
                                    if (appliance.view.type == "tumble_dryer"
                                            || appliance.view.type == "winecool") {
                                        // these appliances show the DG screen after a one second delay
                                        val timer = Timer()
                                        // The task runs once, 1000 ms later, on the Timer's own
                                        // background thread rather than the main thread.
                                        timer.schedule(object : TimerTask() {
                                            override fun run() {
                                                DGActivity.show(
                                                        requireActivity() as Activity,
                                                        appliance.view.model.serialNumber
                                                )
                                            }
                                        }, 1000)
                                    } else DGActivity.show(
                                            requireActivity() as Activity,
                                            appliance.view.model.serialNumber
                                    )
                                }
                            }
                        })
        )

        compositeDisposable.add(
                viewModel.newProgramsObservable
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<String>() {

                            override fun onComplete() {
                                //NO IMPL
                            }

                            override fun onError(e: Throwable) {
                                Log.e("AppliancesFragment", "an error occurred while observing new programs", e)
                            }

                            override fun onNext(programs: String) {
                                // The programs string emitted by the view model is placed into the
                                // localized NEW_PROGRAMS_MESSAGE text.
                                CandyUIUtility.showNaivePopup(getString(R.string.app_name),
                                        localizeAndFromat(R.string.NEW_PROGRAMS_MESSAGE, programs),
                                        getString(R.string.GEN_OK),
                                        requireActivity()
                                )
                            }
                        })

        )
    }

    override fun onClickPromo(item: PromoItem) {
        // Only links that URLUtil accepts as a URL are opened with an ACTION_VIEW intent; anything
        // else produces the alert below.
        if (URLUtil.isValidUrl(item.actionLink)) {
            item.actionLink.apply {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.actionLink)))
            }
        } else {
            // failure message followed by the rejected promo link
            var message = localized(R.string.GEN_OPERATION_FAILURE)
            // For a link "promo/x", the dialog shows the failure text, a newline, then "promo/x".
            message += "\n" + item.actionLink
            CandyDialog.get(requireContext(),
                    localized(R.string.GEN_ALERT),
                    message,
                    localized(R.string.GEN_OK), null, null, null).show()
        }
    }

    override fun onClickNewAppliance() {
        // Begins the enrollment flow, whose result comes back through onActivityResult above.
        enrollmentNavigator.startEnrollment()
    }
}
