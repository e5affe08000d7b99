/*
 * Runs the home screen: a drawer holding a navigation fragment, a detail fragment, a toolbar whose
 * home button opens the drawer, and a welcome line fed by HomeViewModel. onCreate builds the
 * layout, adds the fragments once, registers a local broadcast receiver and starts string, list
 * and notification loading. Process-level ON_START reloads configured appliances and checks for
 * updates. onResume asks once for location permission and re-links two bar views. A new-programs
 * broadcast ends in a dialog for qualifying washers, and a privacy result under request code 14
 * stores the user's choices before passing them to ConnectionManager.
 */
package it.pelralix.core.home.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.navigation.NavigationView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.activities.CandyPrivacyPolicy
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram
import it.pelralix.core.activities.enrollment.LocationPermissionActivity
import it.pelralix.core.appliances.APP_01_HomeActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.datamanager.CandyUpdateManager
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.dg.service.DGService
import it.pelralix.core.dg.service.DGStringService
import it.pelralix.core.home.models.UserData
import it.pelralix.core.home.ui.energyusage.EnergyUsageActivity
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment
import it.pelralix.core.interfaces.UserUpdateInterface
import it.pelralix.core.salesforce.ui.SFProfileActivity
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkPreferences
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.scheduler.PushScheduler
import it.pelralix.core.statssynch.managers.StatisticJobsManager
import it.pelralix.core.washer.axibianca.interfaces.NewProgramCallback
import java.util.Timer
import java.util.TimerTask

/**
 * Implements LifecycleObserver so that the annotated onAppForegrounded can be registered on the
 * process lifecycle in onCreate.
 */
class HomeActivity : CandyCompactActivity(),DemoChooserPresenter.DemoChooserPresenterInterface , LifecycleObserver{

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var tvWelcome: TextView
    /**
     * Assigned in onCreate and read in onStart, which Android calls after onCreate, so it is set
     * by then.
     */
    private lateinit var viewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait and every other device to landscape.
        requestedOrientation = if (Utility.isPhone(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Observes the whole process rather than this activity, so onAppForegrounded follows the
        // app coming to the foreground; an observer added while the process is already started
        // gets ON_START at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        setContentView(R.layout.activity_home)

        tvWelcome = findViewById(R.id.text_welcome)
        drawerLayout = findViewById(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.navigation_fragment_container)

        // Every item is reported as handled, with no action taken here.
        navigationView?.setNavigationItemSelectedListener { menuItem ->
            true
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            title = null
            setHomeAsUpIndicator(R.drawable.ic_menu_ss)
            setDisplayHomeAsUpEnabled(true)
        }

        viewModel = ViewModelProviders.of(this).get(
            HomeViewModel::class.java
        )
        // init runs before observeViewModel so the LiveData is prepared before it is observed.
        viewModel.init()
        observeViewModel()

        // After recreation the fragment manager restores fragments under their tags, so this check
        // stops a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(
                TAG_NAV_FRAGMENT
            ) == null) {
            val navFragment = HomeNavigationFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.navigation_fragment_container, navFragment, TAG_NAV_FRAGMENT)
                .commit()

        }

        if (supportFragmentManager.findFragmentByTag(
                TAG_DETAIL_FRAGMENT
            ) == null) {
            // Hands on the launching intent's data URI, which may be null.
            val detailFragment = HomeFragment.newInstance(intent.data)
            supportFragmentManager.beginTransaction()
                .add(R.id.detail_fragment_container, detailFragment, TAG_DETAIL_FRAGMENT)
                .commit()
        }

        PushScheduler.getInstance()
        CloudBookmarkPreferences.getInstance()


        // Registered for the activity's whole lifetime and paired with the unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter(NEW_PROGRAM_CALLBACK))

        DGService.downloadGDList()

        DGStringService.downloadGDStrings()

        CandyApplication.loadNotifications(this)

        // Sent here by a registration's "edit" of the personal data (NFCUIUtility.editPersonalData):
        // the profile opens, as the drawer's profile opens it.
        if (savedInstanceState == null && intent.hasExtra(APP_01_HomeActivity.EDIT_PERSONAL)) {
            // The savedInstanceState guard means a recreated activity does not open the profile a
            // second time.
            startActivity(Intent(this, SFProfileActivity::class.java))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded(){
        // When the activity was launched with a data URI, the appliance reload is skipped and only
        // the update check runs; the empty callbacks ignore its outcome.
        if(intent.data == null){
            CandyDataManager.getInstance(this).loadConfiguredAppliances(object : NewProgramCallback{
                override fun programsDiff(diffDGProgramModels: List<WasherDTDownloadableProgram>?, diffApplianceType: String?) {}
                override fun failed() {}
            })
        }
        CandyUpdateManager.getInstance().checkAppliances()
    }

    /**
     * Because super is not called, the back key has no effect on this screen.
     */
    override fun onBackPressed() {

    }


    /**
     * Receives NEW_PROGRAM_CALLBACK broadcasts carrying an appliance id and a count of differing
     * programs.
     */
    val broadCastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Posts the work to the main thread, since it may show a dialog.
            runOnUiThread {

                if (intent != null && intent.action == NEW_PROGRAM_CALLBACK) {

                    // A missing count reads as 0, so no dialog appears.
                    val diffCount =
                        intent.getIntExtra(NEW_PROGRAM_PROGRAMS_DIFF_COUNT, 0)
                    val applianceId =
                        intent.getStringExtra(NEW_PROGRAM_APPLIANCE_ID) ?: ""


                    if (diffCount > 0) {

                        val appliance =
                            CandyDataManager.getInstance(this@HomeActivity)
                                .getApplianceByUid(applianceId)
                        if (appliance != null)
                            // Example: diff count 3, product type "washer_dryer", connectivity
                            // "DUAL" shows the dialog; the same washer with connectivity "wifi"
                            // does not.
                            if (appliance.productType == "washer" || appliance.productType == "washer_dryer")
                                // Compared ignoring case, unlike the exact comparison in
                                // checkLocationPermission.
                                if (appliance.connectivity.equals("wifible", true)
                                    || appliance.connectivity.equals("dual", true)
                                ) {
                                    showNewPrograms(appliance.productType)
                                }

                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Demo mode skips both the statistics job and the privacy status check.
        if (!CandyApplication.isDemo(this)) {
            StatisticJobsManager.spawnJob(applicationContext)
            viewModel.checkPrivacyPolicyStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        checkLocationPermission()
        checkPrivacy()
        FirebaseAnalyticsManager.logPage(this, "appliance_home", "")
        CandyUpdateManager.startWatching()

        val constraintLayout = findViewById<ConstraintLayout>(R.id.container_constraint)
        // Each resume clones the current constraints, pins the second bar's top to the first bar's
        // top and its end to the appliance list's end, then applies them.
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.connect(R.id.home_iv_second_bar, ConstraintSet.TOP, R.id.home_iv_bar, ConstraintSet.TOP, 0)
        set.connect(R.id.home_iv_second_bar, ConstraintSet.END, R.id.rv_appliances, ConstraintSet.END, 0)
        set.applyTo(constraintLayout)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_home, menu)
        // The menu is inflated before super is called, and super's return value decides whether it
        // is shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.energy_usage -> {
                gotoEnergyUsage()
                true
            }
            // The home button shows the menu icon set in onCreate, so it opens the drawer instead
            // of navigating up.
            android.R.id.home -> {
                Log.d("HomeActivity", "opening menu")
                drawerLayout.openDrawer(GravityCompat.START)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeViewModel() {
        viewModel.userLiveData.observe(this, Observer { user: UserData? ->
            if (user != null) {
                // A null user leaves the previous text in place.
                tvWelcome.text = R.string.HOME_HELLO_USER.localizeAndFromat(user.name)
            }
        })
    }

    private fun gotoEnergyUsage() {
        val appliances = CandyDataManager.appliances
        // A null or empty appliance list gets a warning dialog instead of the energy screen.
        if (appliances == null || appliances.isEmpty()) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(R.string.GEN_WARNING)
            alertDialog.setMessage(R.string.CNY_HOME_ENERGY_NO_APPLIANCES)
            alertDialog.setPositiveButton(R.string.GEN_OK) { dialog, which -> }
            alertDialog.create().show()
        } else {
            startActivity(EnergyUsageActivity.newIntent(applicationContext))
        }
    }

    private fun showNewPrograms(appliance: String) {
        // The broadcast work may run after the activity has started finishing, and showing a
        // dialog for a finishing or destroyed activity can fail.
        if (!this.isDestroyed && !this.isFinishing) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(CandyStringUtility.internationalize(this, R.string.NEW_PROGRAMS_TITLE, CandyStringUtility.localizeAppliance(appliance, this)))
            alertDialog.setMessage(R.string.CNY_MASK_PROGRAMS_DISCOVER_DESCRIPTION)
            alertDialog.setPositiveButton(R.string.GEN_OK) { dialog, which -> }

            alertDialog.create().show()
        }
    }

    private fun checkLocationPermission() {
        if (CandyApplication.gpsDisclaimerShown)
            return

        // The flag is set before the loop, so this runs at most once while the flag stays true,
        // even when no appliance qualifies.
        CandyApplication.gpsDisclaimerShown = true

        for (appliance in CandyDataManager.appliances) {
            // Exact, case-sensitive comparison of the connectivity strings.
            if (appliance.connectivity == "wifi" || appliance.connectivity == "wifible" || appliance.connectivity == "dual") {
                if (!CandyApplication.isDemo(this)) {
                    if (!LocationPermissionActivity.requestLocationPermissions(this)) {
                        // Handler() binds to the calling thread's looper, here the main thread,
                        // and launches the permission screen after 3000 ms.
                        val handler = Handler()
                        handler.postDelayed(
                            {
                                startActivityForResult(
                                    LocationPermissionActivity.getIntent(this,false),
                                    LocationPermissionActivity.LOCATION_REQUEST_CODE
                                )
                        }, 3000)
                    }
                }
                // Stops at the first appliance with matching connectivity, whether or not a
                // request was made, including in demo mode.
                break
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LocationPermissionActivity.LOCATION_REQUEST_CODE)
            // Also set here, so returning from the permission screen leaves the flag true.
            CandyApplication.gpsDisclaimerShown = true

        // 14 is the request code PrivacyChangedListener uses to open the privacy policy screen.
        if (requestCode == 14) {
            // Null when no data comes back, which the next step treats as false.
            val newFlurry = data?.getBooleanExtra(CandyPrivacyPolicy.FLURRY_KEY, false)

            val userData = CandyDataManager.loadUserData(this)
            userData.acceptedFlurry = newFlurry ?: false
            userData.acceptedPrivacyVer = "9"

            // A new Timer thread saves the data after 1000 ms off the main thread, then posts the
            // update call back to the UI thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {

                    CandyDataManager.saveUserData(userData, applicationContext)
                    runOnUiThread {
                        ConnectionManager.updateUserData(userData,
                            null,
                            false,
                            applicationContext,
                            userUpdateInterface
                        )

                    }
                }
            }, 1000)


        }
    }

    /**
     * Both callbacks are empty, so the outcome of the user update is ignored.
     */
    var userUpdateInterface: UserUpdateInterface = object : UserUpdateInterface {
        override fun onUserUpdateSuccess() {
        }

        override fun onUserUpdateFail(problem: Throwable?) {
        }
    }


    private fun checkPrivacy() {
    }

    companion object {

        /**
         * Action and extra keys that senders of the broadcast must use so that the receiver
         * matches them.
         */
        @JvmStatic
        val NEW_PROGRAM_CALLBACK = "NEW_PROGRAM_CALLBACK"
        @JvmStatic
        val NEW_PROGRAM_APPLIANCE_ID = "NEW_PROGRAM_APPLIANCE_ID"
        @JvmStatic
        val NEW_PROGRAM_PROGRAMS_DIFF_COUNT = "DIFF_COUNT"
        fun getIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }
    }
}

private const val RC_LOCATION_PERMISSIONS = 126
private const val TAG_DETAIL_FRAGMENT = "TAG_DETAIL_FRAGMENT"
const val TAG_NAV_FRAGMENT = "TAG_NAV_FRAGMENT"
