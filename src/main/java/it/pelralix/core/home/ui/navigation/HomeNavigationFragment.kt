/*
 * Shows a navigation panel with the signed-in user's name and email, a list of appliances, and
 * entries for home, info, profile, logout and adding an appliance. onCreate builds the
 * HomeViewModel, the navigators and the adapter, and starts observing, while onCreateView inflates
 * and binds the views. A tap on an appliance reaches the fragment through the view model's
 * selected-appliance stream, which hands it to HomeNavigator and may open DGActivity. Each
 * onResume asks for the privacy policy status, and a No or Error answer while online forces a
 * logout. Both Rx subscriptions go into one CompositeDisposable, which is disposed in onDestroy.
 */
package it.pelralix.core.home.ui.navigation

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivityPhone
import it.pelralix.core.classes.utilities.CandySecurityUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.connectionmanager.CandyUserData
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.dg.service.DGService
import it.pelralix.core.dg.ui.DGActivity
import it.pelralix.core.home.models.NavigationRoute
import it.pelralix.core.home.models.UIAppliance
import it.pelralix.core.home.models.UserData
import it.pelralix.core.home.ui.HomeViewModel
import it.pelralix.core.home.ui.info.InfoActivity
import it.pelralix.core.home.ui.navigator.EnrollmentNavigator
import it.pelralix.core.home.ui.navigator.HomeNavigator
import it.pelralix.core.models.appliances.CandyVacuumCleaner
import it.pelralix.core.salesforce.SalesforceHelper
import it.pelralix.core.salesforce.ui.SFProfileActivity
import it.pelralix.core.shared.ui.listitem.OneLineListItem
import it.pelralix.core.shared.utils.CNYLog

import java.util.Timer
import java.util.TimerTask

/**
 * The host activity must implement DemoChooserPresenter.DemoChooserPresenterInterface, or onCreate
 * throws; arguments must come from newInstance so that navigationRoute can be read.
 */
class HomeNavigationFragment : Fragment() {

    private lateinit var viewModel: HomeViewModel
    private lateinit var adapterAppliances: AppliancesNavigationAdapter

    private lateinit var tvUserName: TextView
    private lateinit var tvUserEmail: TextView
    private lateinit var itemProfile: View
    private lateinit var itemLogout: View

    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var navigator: HomeNavigator
    private lateinit var enrollmentNavigator: EnrollmentNavigator
    /**
     * Progress dialog handed to CandyUIUtility.hideWaitProgress during logout; onDestroy cancels
     * it if it is still showing.
     */
    private var pd: ProgressDialog? = null


    /**
     * Read once, on first access; a missing argument bundle or route fails on the !! operators
     * with a NullPointerException.
     */
    private val navigationRoute: NavigationRoute by lazy {
        arguments!!.getSerializable(KEY_NAVIGATION_ROUTE)!! as NavigationRoute
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // The view model is scoped to this fragment, so the same instance is returned across
        // configuration changes while the fragment lives.
        viewModel.init()

        // The host is checked before HomeNavigator is built, because the demo chooser presenter is
        // created around that activity.
        if (activity !is DemoChooserPresenter.DemoChooserPresenterInterface) {
            throw RuntimeException("$context parent activity must be " +
                    "DemoChooserPresenter.DemoChooserPresenterInterface")
        } else {
            val parentActivity: DemoChooserPresenter.DemoChooserPresenterInterface =
                activity as DemoChooserPresenter.DemoChooserPresenterInterface
            val demoChooserPresenter: DemoChooserPresenter = DemoChooserPresenter(parentActivity)
            activity?.let {
                navigator = HomeNavigator(it, demoChooserPresenter)
            }
        }

        compositeDisposable = CompositeDisposable()
        // Collects the disposables from observeViewModel and onResume so that onDestroy can
        // release them together.
        enrollmentNavigator = EnrollmentNavigator(this)


        // The adapter is given the view model as well as the route, so appliance rows can report
        // selections back to the view model, which then emits on selectedApplianceObservable.
        adapterAppliances = AppliancesNavigationAdapter(viewModel, navigationRoute)

        // Called before any view exists; this works because LiveData sends values to a lifecycle
        // observer only once the fragment is started, which is after onCreateView has set the text
        // views.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_navigation, container, false)
        initializeViews(view)
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // enrollmentNavigator returns true when it handled the result, and then the whole host
        // activity is closed; any other result goes to the default handling.
        if (enrollmentNavigator.onActivityResult(requestCode, resultCode, data)) {
            requireActivity().finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Disposing first stops appliance and privacy callbacks from touching the fragment while
        // it is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
        pd?.let {
            if(it.isShowing) {
                it.cancel()
                pd = null
            }
        }
    }

    private fun initializeViews(parent: View) {
        tvUserName = parent.findViewById(R.id.username)
        tvUserEmail = parent.findViewById(R.id.email)
        parent.findViewById<CheckBox>(R.id.checkbox_header)?.run {
            // The listener is registered before itemProfile and itemLogout are assigned further
            // down, but it only fires on later taps, when both are set. Checking the box shows the
            // two items and unchecking it hides them.
            setOnCheckedChangeListener { _, expanded ->
                val visibility = if (expanded) View.VISIBLE else View.GONE
                itemProfile.visibility = visibility
                itemLogout.visibility = visibility
            }
        }
        parent.findViewById<RecyclerView>(R.id.recyclerview_appliances)?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterAppliances
        }

        parent.findViewById<View>(R.id.item_profile)?.let {
            itemProfile = it
            it.setOnClickListener{ goToProfile() }
        }

        parent.findViewById<View>(R.id.item_logout)?.let {
            itemLogout = it
            it.setOnClickListener { onClickLogout() }
        }

        parent.findViewById<OneLineListItem>(R.id.item_home)?.setOnClickListener { goToHome() }
        parent.findViewById<OneLineListItem>(R.id.item_info)?.setOnClickListener { goToInfo() }
        parent.findViewById<OneLineListItem>(R.id.item_add_appliance)?.run {
            setOnClickListener { onClickAddNewAppliance() }
            // Adding an appliance is hidden in demo mode, so enrollment can only start from this
            // panel outside demo mode.
            visibility = if (CandyApplication.isDemo(requireActivity() as Context)) View.GONE else View.VISIBLE
        }
    }

    private fun observeViewModel() {
        viewModel.userLiveData.observe(this, Observer { userData: UserData? ->
            userData?.let {
                // The name and surname are joined with one space, for example "Ann" and "Lee"
                // become "Ann Lee".
                tvUserName.text = "${it.name} ${it.surname}"
                tvUserEmail.text = it.email
            }
        })
        viewModel.appliancesLiveData.observe( this, Observer { uiAppliances: List<UIAppliance>? ->
            uiAppliances?.let {
            adapterAppliances.setList(it)
            }
        })
        // subscribeOn only sets the thread the subscription is made on. With no observeOn, onNext
        // runs on the thread where the view model emits.
        compositeDisposable.add(viewModel.selectedApplianceObservable
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<UIAppliance>() {
                override fun onNext(t: UIAppliance) {
                    // The navigator is told about every selection, whatever DGService decides
                    // below.
                    navigator.onClickedAppliance(t.view.type, t.view.model)

                    // dgActivity check
                    val serialNumber: String = t.view.model.serialNumber
                    // For tumble_dryer and winecool, DGActivity opens after 1000 ms, run on the
                    // Timer's own thread. Every other type opens it at once.
                    if (DGService.shouldDGActivityShow(serialNumber, false, requireContext())) {
                        if (t.view.type == "tumble_dryer" || t.view.type == "winecool") {
                            val timer: Timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    DGActivity.show(requireActivity() as Activity, t.view.model.serialNumber)
                                }
                            }, 1000)
                        } else {
                            DGActivity.show(requireActivity() as Activity, t.view.model.serialNumber)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("HomeNavFragment", "an error occurred while observing selected appliance", e)
                }

                override fun onComplete() {}
            })
        )

    }
    override fun onResume() {
        super.onResume()
        // The subscription is added on every resume and stays in the CompositeDisposable until
        // onDestroy.
        compositeDisposable.add(
            viewModel.privacyPolicyUpdatedObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<HomeViewModel.PrivacyStatus>() {
                    override fun onNext(priv: HomeViewModel.PrivacyStatus) {
                        // A logout happens only when a connection is available and the status is
                        // No or Error. Offline, or with any other status, nothing happens.
                        if (CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable()
                            && priv == HomeViewModel.PrivacyStatus.No) {
                            logoutStart()
                        } else if (CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable()
                            && priv == HomeViewModel.PrivacyStatus.Error) {
                            logoutStart()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("HomeNavFragment", "Error while observing privacyPolicyUpdatedObservable", e)
                    }

                    override fun onComplete() {
                    }
                })
        )


        // The check is started after the observer is attached, so the status it reports reaches
        // the subscription above.
        viewModel.checkPrivacyPolicyStatus()
    }



    private fun goToHome() {
        // On the HOME route nothing happens. On any other route the host activity is finished,
        // which reveals the activity below it in the back stack.
        if (navigationRoute != NavigationRoute.HOME) requireActivity().finish()
    }

    private fun goToProfile() {
        // In demo mode a popup is shown and the profile screen is not opened.
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            CandyUIUtility.showNaivePopup(
                R.string.DEMO_MODE_EXIT_TITLE,
                R.string.GEN_DEMO_MODE,
                R.string.GEN_OK,
                requireActivity() as Context
            )
            return
        }
        val mClass: Class<*> =
            Utility.detectPhone(SFProfileActivity::class.java, SFProfileActivity::class.java, requireActivity() as Context)
        startActivity(Intent(requireContext(), mClass))
        // Passing zero for both animations removes the transition animation, here and in the
        // logout paths.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun onClickLogout() {
        // The dialog cannot be dismissed by tapping outside it or by pressing back. Only the
        // positive button starts logoutStart, and Cancel just closes the dialog.
        AlertDialog.Builder(requireContext()).setTitle(R.string.PRO_LOG_OUT_ALERT_TITLE)
            .setMessage(R.string.PRO_LOG_OUT_ALERT_BODY)
            .setPositiveButton(R.string.GEN_YES) { dialog, which ->
                logoutStart()
            }.setNegativeButton(R.string.GEN_CANCEL, DialogInterface.OnClickListener { dialog, which ->
                // close the dialog
            }).setCancelable(false).create().show()
    }

    private fun goToInfo() {
        startActivity(InfoActivity.newIntent(requireContext()))
    }

    private fun onClickAddNewAppliance() {
        // The result of this enrollment comes back through onActivityResult.
        enrollmentNavigator.startEnrollment()
        CNYLog.d("[enrollment]", "Starting Enrollment")
    }

    // Logs the user out right away and returns to the landing screen
    private fun logoutStart() {
        // The steps are posted to the main looper so they run on the UI thread even when called
        // from an observer callback. When the post runs, the fragment may already be detached,
        // hence the isAdded check. Any exception is only printed, and the remaining steps are
        // skipped.
        Handler(Looper.getMainLooper()).post {
            try {

                if(!isAdded) return@post

                // OnWillLogout is broadcast before demo data, vacuum cleaner data and credentials
                // are cleared, so receivers get it while that data still exists.
                val intent: Intent = Intent(CandyUserData.NotificationType.OnWillLogout.toString())
                LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).sendBroadcast(intent)


                if (CandyApplication.isDemo(requireActivity() as Context)) CandyApplication.quitDemoData(context)
                CandyVacuumCleaner.removePersistentData()
                CandySecurityUtility.theLogout(requireContext())

                val activity: FragmentActivity = requireActivity()
                if(isAdded) {
                    SalesforceHelper.logout(activity as Activity)
                }
                CandyUIUtility.hideWaitProgress(requireActivity() as Context, pd)
                val mClass: Class<*> = Utility.detectPhone(
                    OOTB_LandingActivity::class.java,
                    OOTB_LandingActivityPhone::class.java, requireActivity() as Context
                )
                val intent1: Intent = Intent(requireContext(), mClass)
                // The landing activity is started with FLAG_ACTIVITY_CLEAR_TASK before the host
                // activity is finished.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent1)
                requireActivity().finish() //close dashboard
                requireActivity().overridePendingTransition(0, 0)
                // OnLogut is posted again to the main looper, so it is broadcast after the current
                // message, with all of the steps above done.
                Handler(Looper.getMainLooper()).post {
                    try {
                        val intent: Intent = Intent(CandyUserData.NotificationType.OnLogut.toString())
                        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).sendBroadcast(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun logoutFinish() {
        // Runs the last half of the logout on the UI thread: it hides the progress dialog, opens
        // the landing activity, closes the host and posts the OnLogut broadcast, as logoutStart
        // does.
        requireActivity().runOnUiThread(Runnable {

            CandyUIUtility.hideWaitProgress(requireActivity() as Context, pd)
            val mClass: Class<*> = Utility.detectPhone(
                OOTB_LandingActivity::class.java,
                OOTB_LandingActivityPhone::class.java,
                requireActivity() as Context
            )
            val intent: Intent = Intent(requireContext(), mClass)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            requireActivity().finish()
            requireActivity().overridePendingTransition(0, 0)
            Handler(Looper.getMainLooper()).post {
                try {
                    val intent: Intent = Intent(CandyUserData.NotificationType.OnLogut.toString())
                    LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).sendBroadcast(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    companion object {

        private const val KEY_NAVIGATION_ROUTE = "navigation_route"

        /**
         * The route is stored in the argument bundle, so it is restored along with the fragment.
         * Called without a value, the route is HOME.
         */
        @JvmStatic
        fun newInstance(navigationRoute: NavigationRoute = NavigationRoute.HOME) =
            HomeNavigationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_NAVIGATION_ROUTE, navigationRoute)
                }
            }
    }
}
