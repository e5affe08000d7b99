/*
 * Serves as the home screen for an NFC washer or washer-dryer, looked up by the UID passed in the
 * launching intent. onCreate resolves the appliance, builds the toolbar, drawer, navigation
 * fragment and a four-tab pager, then sends every card tap from NfcHomeAdapter to a show method.
 * Most show methods start another screen and forward the UID under APPLIANCE_UID or another key.
 * The onboarding flag NFC_WASHER_ONBOARDING_SHOWN in Preferences is read on startup, set to true
 * when onboarding opens, and reset to false after the appliance is removed. The toolbar info sheet
 * builds its items at run time and picks the action by position.
 */
package it.pelralix.core.newnfc.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.dg.service.DGService
import it.pelralix.core.dg.ui.DGActivity
import it.pelralix.core.home.models.NavigationRoute
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment
import it.pelralix.core.managers.remover.CandyApplianceBiancaRemover
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyWasherDryerNFC
import it.pelralix.core.newnfc.adapters.NfcHomeAdapter
import it.pelralix.core.newnfc.adapters.NfcHomeAdapter.ItemSelection
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.dialogs.SheetDialogFragment
import it.pelralix.core.shared.ui.dialogs.SheetDialogFragment.SheetDialogObject
import it.pelralix.core.washer.axibianca.manager.Preferences
import it.pelralix.core.washer.axibianca.model.statistics.Statistics
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity
import it.pelralix.core.washer.axibianca.ui.activities.VisualTipsActivity
import it.pelralix.core.washer.axibianca.ui.activities.WashingLabelsActivity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NFCHomeActivity :
    CandyCompactActivity(), DemoChooserPresenter.DemoChooserPresenterInterface {
    /**
     * APPLIANCE_UID is the extra key read from the incoming intent and reused on most outgoing
     * intents, so the screens started here read the UID under the same name.
     */
    companion object {
        const val APPLIANCE_UID = "APPLIANCE_UID"
        const val TOTAL_PROGRAMS_KEY = "TOTAL_PROGRAMS_KEY"


    }
    private var toolbar: Toolbar? = null
    private var mToolbarMenu: Menu? = null
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Created with the activity's fragment manager and lifecycle so the pager pages are fragments
     * bound to this activity; its click listener is set in onCreate.
     */
    private val adapter = NfcHomeAdapter(supportFragmentManager,lifecycle)
    val TAG = javaClass.simpleName


    private var pager: ViewPager2? = null
    private var tabLayout: TabLayout? = null

    /**
     * Set only when the intent carries a UID; the show methods read it, and they are reachable
     * only after onCreate has set it.
     */
    lateinit var applianceUid: String

    private var appliance: CandyAppliance? = null
    /**
     * Built from the appliance's stored statistics only when the appliance is found; reading it
     * after an early finish would throw, since it is lateinit.
     */
    lateinit var mStatistics: Statistics

    /**
     * Sets up the screen only if both the UID extra and a matching stored appliance exist;
     * otherwise it finishes at once without inflating the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent

        val applianceUid = bundle?.getStringExtra(APPLIANCE_UID)
        if (applianceUid != null) {
            this.applianceUid = applianceUid
            appliance =
                CandyDataManager.getInstance(this).getApplianceByUid(this.applianceUid)
            if (appliance != null) {


                setContentView(R.layout.nfc_home_activity)

                // Phones are locked to portrait and all other devices to landscape.
                if (Utility.isPhone(this))
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // On first launch the flag is absent or false, so onboarding opens above this
                // screen; showOnBoarding sets the flag, so it opens only once until the appliance
                // is removed.
                if (shouldShowOnboarding()) {
                    showOnBoarding()
                }
                mStatistics = Statistics(appliance?.storedStatistics, true)
                drawerLayout = findViewById(R.id.drawer_layout)
                pager = findViewById(R.id.pager)
                tabLayout = findViewById(R.id.tabLayout)
                toolbar = findViewById(R.id.toolbar)
                // washerTitle reads the appliance, so this must run after the appliance lookup
                // above.
                setToolbarTitle(washerTitle)
                setSupportActionBar(toolbar)
                val backIcon = ContextCompat.getDrawable(this, R.drawable.ic_menu_ss)
                setToolbarBackButton(backIcon)
                // Clears the activity title, leaving the toolbar's own title TextView as the
                // visible title.
                this.title = null

                // After recreation the fragment manager restores the navigation fragment under
                // this tag, so a new one is added only when none exists; without this check a
                // second copy would be stacked in the container.
                val fragment = supportFragmentManager.findFragmentByTag("TAG_NAV_FRAGMENT")
                if (fragment == null) {
                    val navigationFragment = HomeNavigationFragment.newInstance(NavigationRoute.OVEN)

                    supportFragmentManager.beginTransaction()
                        .add(
                            R.id.navigation_fragment_container,
                            navigationFragment,
                            "TAG_NAV_FRAGMENT"
                        )
                        .commit()
                }

                pager?.adapter = adapter
                // Each card in the pager reports an ItemSelection id; every id maps to one show
                // method or activity start. Stain tips and general tips open the same
                // VisualTipsActivity and differ only by the fragment index, 0 or 1.
                adapter.setOnClickListener {
                    when (it.id) {
                        ItemSelection.cycles -> showOldPrograms()
                        ItemSelection.guided_0 -> showWizard()
                        ItemSelection.stain_1 -> showVisualTips(0)
                        ItemSelection.label_2 -> startActivity(
                            Intent(
                                this,
                                WashingLabelsActivity::class.java
                            )
                        )

                        ItemSelection.tips_3 -> showVisualTips(1)
                        ItemSelection.filterCleaning_4 -> showCleanFilter()
                        ItemSelection.selfCleanng_5 -> showAutoClean()
                        ItemSelection.shopping_6 -> showPurchase()
                        ItemSelection.errors_7 -> showTroubleShooting()
                        ItemSelection.manuals_8 -> showManual()
                        ItemSelection.support_9 -> showAssistence()
                        ItemSelection.specialPorgrams_10 -> showPrograms()
                        ItemSelection.washingReminders_11 -> showReminder()


                    }

                }
                // Names the four pager tabs by position. Positions 0, 1 and 3 are upper-cased with
                // the default locale; position 2 keeps the string as written. Any other position
                // gets an empty label.
                TabLayoutMediator(tabLayout!!, pager!!) { tabLayout, position ->
                    var tabTxt = ""
                    when (position) {
                        0 -> tabTxt = getString(R.string.WA_PHASE_WASH).uppercase(Locale.getDefault())
                        1 -> tabTxt = getString(R.string.NEW_NFC_CARE_MAINTENANCE_TITLE).uppercase(Locale.getDefault())
                        2 -> tabTxt = getString(R.string.NEW_NFC_HELP)
                        3 -> tabTxt = getString(R.string.NEW_NFC_EXTRA_FUNCTIONS).uppercase(Locale.getDefault())

                    }

                    tabLayout.text = tabTxt

                }.attach()


            } else {
                this.finish()
                Log.e(TAG, "No Appliance found for id " + applianceUid)
            }
        } else {
            this.finish()
            Log.e(TAG, "No Appliance Uid")
        }

    }

    /**
     * Logs the page view on every resume, with an empty serial when the appliance is missing.
     */
    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsManager.logPage(
            this, "washer_nfc_home"
            , appliance?.serialNumber ?: "")
    }

    /**
     * Does nothing when the toolbar or its title view is missing, because both lookups are
     * null-safe.
     */
    protected fun setToolbarTitle(title: String) {
        toolbar?.findViewById<TextView>(R.id.toolbar_title_textView).let {
            it?.text = title
        }
    }
    /**
     * Skipped entirely when there is no support action bar. A null icon also turns off the
     * home-as-up button.
     */
    private fun setToolbarBackButton(icon: Drawable?) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(icon != null)
            toolbar?.navigationIcon = icon
        }
    }

    /**
     * Keeps a reference to the inflated menu before handing it to the superclass.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mToolbarMenu = menu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_shared_home_new, menu)
        return super.onCreateOptionsMenu(menu)

    }

    /**
     * The home button shows the menu icon set in onCreate, so pressing it opens the drawer from
     * the start edge rather than going back. Other unhandled ids are left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled: Boolean
        val id = item.itemId
        when {
            id == android.R.id.home -> {
                drawerLayout.openDrawer(GravityCompat.START)
                handled = true
            }

            id == R.id.action_stats -> {
                showStatistics()
                handled = true
            }

            id == R.id.action_info -> {
                showInfo()
                handled = true
            }
            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }


    /**
     * Each of these screen launchers forwards the appliance UID under APPLIANCE_UID.
     */
    fun showPrograms() {

        val intent = Intent(this, NFCProgramsActivity::class.java)
        intent.putExtra(APPLIANCE_UID, this.applianceUid)
        startActivity(intent)
    }

    fun showOldPrograms() {

        val intent = Intent(this, NFCProgramsOldActivitiy::class.java)
        intent.putExtra(APPLIANCE_UID, this.applianceUid)
        startActivity(intent)
    }

    fun showReminder() {

        val intent = Intent(this, NFCReminderActivity::class.java)
        intent.putExtra(APPLIANCE_UID, this.applianceUid)
        startActivity(intent)
    }


    /**
     * True until showOnBoarding stores true for the key, and again after removeAppliance stores
     * false.
     */
    fun shouldShowOnboarding(): Boolean {

        return !Preferences.getInstance(this)
            .getBoolean("NFC_WASHER_ONBOARDING_SHOWN")
    }

    /**
     * The statistics screen reads the UID under its own key, not APPLIANCE_UID.
     */
    fun showStatistics() {
        val intent = Intent(this, NFCStatisticsActivity::class.java)
        intent.putExtra("NFC_Statistic_UID", this.applianceUid)
        startActivity(intent)

    }


    /**
     * Shows model, serial number and purchase date in a cancelable dialog. Missing values become
     * empty strings.
     */
    fun showApplianceInfo() {
        val okString = getString(R.string.GEN_OK)
        var appModel = this.appliance?.model ?: ""
        var appSerialNumb = this.appliance?.serialNumber ?: ""
        var purchaseDate = this.appliance?.purchaseDate ?: ""
        var sdfInput = SimpleDateFormat("yyyyy-mm-dd")
        var sdfOutput = SimpleDateFormat("dd/mm/yyyy")
        // If parsing throws ParseException, purchaseDate keeps the raw stored text, or an empty
        // string when the appliance has none.
        try {
            purchaseDate = sdfOutput.format(sdfInput.parse(this.appliance?.purchaseDate ?: ""))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The three localized lines sit in a raw string; trimIndent strips the shared indent, so
        // the dialog shows one value per line.
        var message = """
            ${
            CandyStringUtility.internationalize(
                this,
                R.string.AS_MODEL,
                *arrayOf(appModel)
            )
        }
            ${
            CandyStringUtility.internationalize(
                this, R.string.AS_SERIAL_NUMBER,
                *arrayOf(appSerialNumb)
            )
        }
            ${
            CandyStringUtility.internationalize(
                this, R.string.AS_PURCHASE_DATE,
                *arrayOf(purchaseDate)
            )
        }
            """.trimIndent()

        var alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setCancelable(true)

        alertDialogBuilder.setPositiveButton(okString) { dialogInterface, _ ->
            dialogInterface.cancel()
        }

        FirebaseAnalyticsManager.logPage(
            this, "washer_nfc_onboarding"
            , appliance?.serialNumber ?: "")

        var alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }


    /**
     * Opens the promotion screen for this serial; returns without action when no appliance is
     * loaded.
     */
    fun showPromo() {
        if (appliance == null) return

        DGActivity.show(this, appliance?.serialNumber ?: "")
    }

    /**
     * Asks for confirmation first. The cancel lambda is empty, and the confirm lambda runs the
     * removal. The wait dialog is created up front so every remover callback can dismiss it.
     */
    fun removeAppliance() {
        val progressDialog = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT.localized())
        CandyUIUtility.showNaivePopup(
            R.string.REMOVE_FROM_SERVER_TITLE.localized(), R.string.REMOVE_FROM_SERVER_BODY.localized(),
            R.string.GEN_CANCEL.localized(), R.string.REMOVE_APPLIANCE.localized(), this,
            {

            }, {

                val applianceRemover = CandyApplianceBiancaRemover()
                // Every failure callback dismisses the wait dialog and shows a popup. Demo
                // appliances and missing connectivity are reported separately from a server-side
                // refusal.
                applianceRemover.init(applicationContext, object : CandyApplianceRemover.CandyApplianceRemoverInterface {
                    override fun onIsDemo() {
                        progressDialog.dismiss()
                        CandyUIUtility.showNaivePopup(
                            R.string.app_name,
                            R.string.NOT_REMOVABLE_APPLIANCES_DEMO,
                            R.string.GEN_OK,
                            this@NFCHomeActivity
                        )
                    }

                    override fun onNoInternet() {
                        progressDialog.dismiss()
                        CandyUIUtility.showNaivePopup(
                            R.string.SERVER_NOT_REACHABLE_TITLE,
                            R.string.SERVER_NOT_REACHABLE_MESSAGE,
                            R.string.GEN_OK,
                            this@NFCHomeActivity
                        )
                    }

                    override fun onRemoveStarted() {
                        progressDialog.show()
                    }

                    override fun onCantRemoveFromServer() {
                        progressDialog.dismiss()
                        CandyUIUtility.showNaivePopup(
                            R.string.GEN_ERROR,
                            R.string.bianca_impossible_remove_from_server,
                            R.string.GEN_OK,
                            this@NFCHomeActivity
                        )
                    }

                    // After data is updated and the user sent home, the onboarding flag is reset
                    // so onboarding shows again for the next appliance.
                    override fun onRemoveCompleted() {
                        progressDialog.dismiss()
                        // the remaining steps touch the UI, so re-run them on the main thread
                        if (!Utility.isMainThread()) {
                            runOnUiThread(this::onRemoveCompleted)
                            return
                        }
                        CandyApplianceRemover.updateDataAndGoHome(this@NFCHomeActivity)
                        Preferences.getInstance(this@NFCHomeActivity)
                            .set("NFC_WASHER_ONBOARDING_SHOWN", false)
                        this@NFCHomeActivity.finish()
                    }
                })
                // The remover receives the appliance's own uid, which is null when the appliance
                // is missing.
                applianceRemover.startRemove(appliance?.uid)
            })
    }
    fun showSettings() {
        val intent = Intent(this, NFCSettingsActivity::class.java)
        intent.putExtra(NFCHomeActivity.APPLIANCE_UID, this.applianceUid)
        startActivity(intent)

    }

    /**
     * The assisted washing screen reads the UID under AbWasherHomeActivity.UID and slides up from
     * the bottom while this screen holds still.
     */
    fun showWizard() {
        val intent = Intent(this, AbAssistedWashingActivity::class.java)
        intent.putExtra(AbWasherHomeActivity.UID, this.applianceUid)
        // request code of the assisted washing flow
        startActivityForResult(intent, 1234)
        overridePendingTransition(R.anim.slide_from_down, R.anim.hold)
    }
    /**
     * frgtoload picks the page VisualTipsActivity opens on: the cards pass 0 for stains and 1 for
     * tips.
     */
    fun showVisualTips(frgtoload : Int) {
        val intent = Intent(this, VisualTipsActivity::class.java)
        intent.putExtra("frgToLoad" , frgtoload)
        startActivity(intent)
    }
    fun showAutoClean() {
        val intent = Intent(this, NFCAutoCleanActivity::class.java)
        intent.putExtra(APPLIANCE_UID, this.applianceUid)
        startActivity(intent)

    }
    fun showPurchase(){

        val intent = Intent(this, NFCProductsMaintenanceActivity::class.java)
        intent.putExtra(NFCHomeActivity.APPLIANCE_UID, this.applianceUid)
        startActivity(intent)

    }
    /**
     * Builds the manual URL from the appliance's interface type, connectivity and product type and
     * opens it in a browser; each value may be null when the appliance is missing.
     */
    fun showManual() {

        Utility.showOnBrowser(Utility.getManualUrl(appliance?.interfaceType , appliance?.connectivity , appliance?.productType), this)



    }

    /**
     * In demo mode it shows a popup instead of the error screen.
     */
    fun showTroubleShooting(){

        if (CandyApplication.isDemo(this)) {
            CandyUIUtility.showNaivePopup(
                R.string.DEMO_MODE_EXIT_TITLE,
                R.string.GEN_DEMO_MODE,
                R.string.GEN_OK,
                this
            )

        }else{
            val intent = Intent(this, NFCErrorActivity::class.java)
            // The UID goes under the literal string key NFCErrorActivity.APPLIANCE_UID, so the
            // error screen must read that exact text.
            intent.putExtra("NFCErrorActivity.APPLIANCE_UID",appliance?.uid);
            this.startActivity(intent)



        }



    }

    /**
     * Starts the help screen from the application context and passes the serial number rather than
     * the UID.
     */
    fun showAssistence(){

        val intent = Intent(applicationContext, NFCHelpActivity::class.java)
        intent.putExtra(
            NFCHelpActivity.SERIAL_HELP_KEY,
            appliance?.serialNumber
        )
        startActivity(intent)

    }

    fun showCleanFilter(){


        val intent = Intent(this, NFCCleanFilterActivity::class.java)
        intent.putExtra(APPLIANCE_UID, this.applianceUid)
        startActivity(intent)


    }
    /**
     * Sets the flag before starting the onboarding screen, so later launches of this activity skip
     * it even if the user leaves onboarding early.
     */
    fun showOnBoarding() {
        Preferences.getInstance(this)
            .set("NFC_WASHER_ONBOARDING_SHOWN", true)
        var intent = Intent(this, NFCOnboarding::class.java)
        this.startActivity(intent)

        FirebaseAnalyticsManager.logPage(
            this, "washer_nfc_onboarding"
            , appliance?.serialNumber ?: "")
    }

    /**
     * Builds the info sheet. The promotions item is inserted only when a loaded appliance
     * qualifies in DGService, and mShowPromo records that so the click handler can map positions.
     */
    fun showInfo() {

        var mShowPromo = false
        val itemsList = mutableListOf<SheetDialogObject>(
            SheetDialogObject(R.string.GEN_APPLIANCE_INFO.localized(), false),
            SheetDialogObject(R.string.GEN_SETTINGS.localized(), false),
            SheetDialogObject(R.string.CNY_RAPIDO_ON_BOARDING.localized(), false),
            SheetDialogObject(R.string.REMOVE_APPLIANCE.localized(), true)
        )
        if (appliance != null) {
            if (DGService.shouldDGActivityShow(appliance?.serialNumber ?:"" , true, this)) {
                mShowPromo = true

                // Example with promotions: the items become appliance info, settings, onboarding,
                // promotions, remove, so index 3 opens promos and 4 removes. Without promotions
                // there are four items and index 3 removes.
                itemsList.add(3,
                    SheetDialogObject(R.string.CNY_CHECK_PROMOTIONS.localized(), false)
                )
            }
        }
        val sheetDialogFragment = SheetDialogFragment(itemsList.toTypedArray())

        sheetDialogFragment.setListener(object : SheetDialogFragment.OnButtonClickListener {
            override fun onItemClicked(index: Int) {
                // the promotions entry, when present, pushes "remove appliance" to index 4
                when (index) {
                    0 -> {
                        showApplianceInfo()
                    }
                    1 -> {
                        showSettings()
                    }
                    2 -> {
                        showOnBoarding()
                    }
                    3 -> {
                            if (mShowPromo)
                                showPromo()
                            else
                                removeAppliance()

                    }
                    // Index 4 exists only in the five-item list, yet the flag is still checked
                    // before removing.
                    4 -> {
                        if (mShowPromo) removeAppliance()

                    }
                }
            }

        })
        sheetDialogFragment.show(supportFragmentManager, "info")



    }

    /**
     * Computed on each read: a CandyWasherDryerNFC appliance gets the washer-dryer title, and
     * anything else, including no appliance, gets the washer title.
     */
    val washerTitle: String
        get() {
            return if (appliance is CandyWasherDryerNFC) {
                this.getString(R.string.NFC_WD_GEN_WASHDRY_NFC_TITLEHOME)
            } else {
                this.getString(R.string.NFC_GEN_WASHER)
            }
        }


}
