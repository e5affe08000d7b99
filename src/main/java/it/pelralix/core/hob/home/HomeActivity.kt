/*
 * Shows the home screen for one cooktop, looked up by a uid passed in the launch intent, with four
 * burner views, status, child-lock and timer labels, a navigation drawer and a toolbar menu.
 * onCreate resolves the appliance first, builds the view model and layout, and then wires the
 * listeners. Every change reported by the view model's applianceChangeStatus, and every resume,
 * calls updateUI and showErrorAndWarnings. The toolbar's info item opens a bottom sheet whose item
 * indices map to appliance info, power management, manual, online help, removal and, in Italian on
 * one app variant, a marketplace page.
 */
package it.pelralix.core.hob.home

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivityHobHomeBinding
import it.pelralix.core.databinding.HobBornerLayoutBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.hob.power.PowerManagementActivity
import it.pelralix.core.hob.program.JollyFunctionActivity
import it.pelralix.core.hob.recipes.RecipeActivity
import it.pelralix.core.hob.recipesteps.HobCookingStepsActivity
import it.pelralix.core.hob.widgets.HobBurnerView
import it.pelralix.core.home.models.NavigationRoute
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment
import it.pelralix.core.managers.remover.CandyApplianceBiancaRemover
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.models.appliances.HobJollyFunction
import it.pelralix.core.shared.bot.ChatBotFragment
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.activities.HelpOnlineActivity
import it.pelralix.core.shared.ui.dialogs.SheetDialogFragment
import it.pelralix.core.shared.ui.info.InfoActivity
import it.pelralix.core.shared.utils.CNYLog
import java.util.Locale

open class HomeActivity : CandyCompactActivity(), NavigationView.OnNavigationItemSelectedListener,
        DemoChooserPresenter.DemoChooserPresenterInterface {

    private lateinit var drawerLayout: DrawerLayout

    private var mToolbar: Toolbar? = null
    private var mToolbarMenu: Menu? = null

    private lateinit var binding : ActivityHobHomeBinding
    private lateinit var bindingLayout : HobBornerLayoutBinding

    /**
     * Holds exactly four views, filled in onCreate in zone order, so burnerViews[i] pairs with
     * appliance.zones[i].
     */
    val burnerViews = ArrayList<HobBurnerView>()

    lateinit var viewModel : HomeActivityViewModel

    var pd: ProgressDialog? = null

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    val TAG: String = this::class.java.simpleName

    /**
     * Assigned in onCreate only after the data manager returns a CandyCooktop for the uid, and
     * always before the view model is built.
     */
    lateinit var appliance: CandyCooktop
    lateinit var applianceUid : String

    companion object {
        private const val APPLIANCE_UID = "APPLIANCE_UID"
        @JvmStatic
        fun getIntent(ctx: Context, appliance: CandyCooktop): Intent {
            // Only the uid travels in the intent; onCreate looks up the appliance object again
            // from the data manager.
            val intent = Intent(ctx, Utility.detectPhone(HomeActivity::class.java, HomeActivity::class.java, ctx))
            intent.putExtra(APPLIANCE_UID, appliance.uid)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inputId = intent?.getStringExtra(APPLIANCE_UID)
        // A missing extra, or a uid that does not resolve to a cooktop, finishes the activity and
        // returns, so none of the view, view model or listener setup runs.
        if (inputId!=null){
            applianceUid = inputId
            val appliance = CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceUid)
            if (appliance is CandyCooktop){
                this.appliance = appliance
            } else {
                this.finish()
                CNYLog.e(TAG, "No Appliance found for id $applianceUid")
                return
            }
        } else {
            this.finish()
            CNYLog.e(TAG, "No Appliance Uid")
            return
        }

        // Built after the appliance is known, because the view model is constructed around that
        // cooktop and the activity's lifecycle.
        viewModel = HomeActivityViewModel(lifecycle, this.appliance)

        // The orientation is locked by device type: portrait on phones, landscape otherwise.
        val phone = Utility.isPhone(this)
        if (phone) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        binding = ActivityHobHomeBinding.inflate(layoutInflater)
        // The burner layout is inflated straight into containerHome, so its zones become part of
        // the content view set next.
        bindingLayout = HobBornerLayoutBinding.inflate(layoutInflater, binding.containerHome, true)

        setContentView(binding.root)

        // collect all the burner views
        burnerViews.add(bindingLayout.hobZone0)
        burnerViews.add(bindingLayout.hobZone1)
        burnerViews.add(bindingLayout.hobZone2)
        burnerViews.add(bindingLayout.hobZone3)

        // Each click reads the zone's current jollyFunction, not the value at setup time. For
        // example, tapping burner 2 while zones[2] runs a Recipe opens the cooking steps for zone
        // index 2, and any other function does nothing.
        burnerViews.forEachIndexed() { index, burnerView ->
            burnerView.setOnClickListener {
                if (appliance.zones[index].jollyFunction == HobJollyFunction.Recipe){
                    startActivity(HobCookingStepsActivity.newInstance(this, applianceUid, index))
                }
            }
        }

        drawerLayout = findViewById(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.navigation_fragment_container)
        // The lambda accepts every drawer item and takes no action, so the activity's own
        // onNavigationItemSelected is not the listener used here.
        navigationView?.setNavigationItemSelectedListener { menuItem ->
            true
        }

        mToolbar = findViewById(R.id.toolbar)

        setSupportActionBar(mToolbar)
        // The title is cleared and the up indicator is replaced with a menu icon, so the home
        // button opens the drawer (see onOptionsItemSelected) instead of going back.
        supportActionBar?.let {
            it.setTitle(null)
            it.setHomeAsUpIndicator(R.drawable.ic_menu_ss)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // The tag lookup stops a second navigation fragment from being added when the activity is
        // recreated and the fragment manager has restored the first one.
        if (supportFragmentManager.findFragmentByTag("TAG_NAV_FRAGMENT")==null) {
            val fragment = HomeNavigationFragment.newInstance(NavigationRoute.HOB)
            supportFragmentManager.beginTransaction()
                    .add(R.id.navigation_fragment_container, fragment, "TAG_NAV_FRAGMENT")
                    .commit()
        }

        viewModel.applianceChangeStatus.observe(this){
            updateUI()
            showErrorAndWarnings()
        }

        binding.programsButton.setOnClickListener{ programsTapped() }
        binding.recipesButton.setOnClickListener { recipeTapped() }

        // One app variant hides the recipes entry point entirely.
        if (CandyApplication.isCandy()){
            binding.recipesButton.visibility = View.GONE
        }

        updateUI()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsManager.logPage(this, "hob_home_page", appliance.serialNumber)
        showErrorAndWarnings()
        updateUI()
    }

    /**
     * Status text takes priority in this order: offline wins over read-only, and read-only wins
     * over online.
     */
    open fun updateUI(){
        if (appliance.offline){
            binding.currentStatusTextView.text = localized(R.string.GEN_OFFLINE)
        } else {
            binding.currentStatusTextView.text = localized(if (appliance.readonly) R.string.GEN_READ_ONLY else R.string.GEN_ONLINE)
        }

        updateBurners()
        updateCombi(appliance)
        updateChildLock()
        updateTimer()
    }

    fun updateBurners(){

        // The range is fixed at 0..3, so the appliance must expose at least four zones to match
        // the four burner views.
        for (i in 0..3){

            val view = burnerViews[i]
            val zone = appliance.zones[i]

            view.update(appliance, i)

        }

    }

    /**
     * Zone 0 combined merges burners 0 and 1, and zone 2 combined merges burners 2 and 3. For
     * example, zones[0].isCombined true and zones[2].isCombined false marks view 0 as combi, hides
     * view 1 and keeps view 3 visible. The flags are reset first so a view from an earlier
     * combined state does not stay marked.
     */
    fun updateCombi(hob: CandyCooktop){
        val combi_long = hob.zones[0].isCombined
        val combi_eco = hob.zones[2].isCombined
        burnerViews[0].isCombi = false
        burnerViews[2].isCombi = false
        if (combi_long){
            burnerViews[0].isCombi = true
            burnerViews[1].setVisibility(View.GONE)
        } else {
            burnerViews[0].isCombi = false
            burnerViews[1].setVisibility(View.VISIBLE)
        }
        if (combi_eco){
            burnerViews[2].isCombi = true
            burnerViews[3].setVisibility(View.GONE)
        } else {
            burnerViews[2].isCombi = false
            burnerViews[3].setVisibility(View.VISIBLE)
        }
    }

    fun updateChildLock(){
        binding.childLockLabel.text = viewModel.getChildLockLabelText()
        // INVISIBLE rather than GONE keeps the label's space in the layout when it is hidden.
        binding.childLockLabel.visibility = if (viewModel.getChildLockLabelVisible()) View.VISIBLE else View.INVISIBLE
    }


    fun updateTimer(){
        binding.timerHomeLabel.text = viewModel.getTimerLabelText()
        binding.timerHomeLabel.visibility = if (viewModel.getTimerLabelVisible()) View.VISIBLE else View.INVISIBLE
    }

    fun programsTapped() {
        startActivity(JollyFunctionActivity.newInstance(this, applianceUid))
    }

    fun recipeTapped() {
        startActivity(RecipeActivity.newInstance(this, applianceUid))
    }

    /////// Toolbar  //////

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mToolbarMenu = menu
        // The settings item is added in code under R.id.action_info, which onOptionsItemSelected
        // routes to showInfo.
        val infoMenuItem = menu.add(0, R.id.action_info, 0, R.string.GEN_SETTINGS)
        infoMenuItem.setIcon(R.drawable.ic_dots)
        infoMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            android.R.id.home -> {
                drawerLayout.openDrawer(GravityCompat.START)
                true
            }
            R.id.action_info -> {
                showInfo()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setToolbarTitle(title: String) {
        (mToolbar?.findViewById<TextView>(R.id.toolbar_title_textView))?.let {
            it.text = title
        }
    }

    private fun setToolbarBackButton(icon: Drawable?) {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(icon != null)
            mToolbar!!.navigationIcon = icon
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    //INFO
    fun showErrorAndWarnings() {
        // This runs on every resume and every status change, so it returns early when the
        // appliance has not been assigned.
        if (!this::appliance.isInitialized) return

        // only the first undismissed error is shown
        for (err in this.appliance.getUndismissedError()) {
            if (!err.dismissed) {

                // The error is marked dismissed before the popup appears, so a later resume or
                // status update does not show it again, whichever button the user picks. The break
                // after it limits each call to one popup.
                err.dismissed = true

                CandyUIUtility.showNaivePopup(getString(R.string.app_name),
                        CandyStringUtility.internationalize(this, err.codeAndClaim, ""),
                        localized(R.string.CNY_BOT_RESOLVE_ERRORE),
                        localized(R.string.GEN_CANCEL),
                        this, {
                    //si, apri fragment bot
                    ChatBotFragment.openTroubleShooting(this, err)
                }, {
                    //no, annulla
                })

                break
            }
        }
    }


    open fun showInfo() {
        // A level of exactly 0 switches to the shorter sheet. Any other value, negative included,
        // shows the power-management entry.
        if (appliance.powerManagementLevel == 0){
            showInfoWithutPowerManagement()
            return
        }

        val items = arrayListOf(
                SheetDialogFragment.SheetDialogObject(localized(R.string.GEN_APPLIANCE_INFO), false),
                SheetDialogFragment.SheetDialogObject(localized(R.string.GEN_POWER_MANAGEMENT), false),
                SheetDialogFragment.SheetDialogObject(localized(R.string.AS_USER_MANUAL), false),
                SheetDialogFragment.SheetDialogObject(localized(R.string.GEN_ONLINE_HELP), false),
                SheetDialogFragment.SheetDialogObject(localized(R.string.REMOVE_APPLIANCE), true)
                )

        // The marketplace entry is appended last, so it gets index 5 here. It appears only when
        // the current language resource is Italian and the hoover check is true.
        if (getString(R.string.CURRENT_LANGUAGE_ISO_CODE).equals(Locale.ITALIAN.language, true) && CandyApplication.isHoover()!!) {
            items.add(SheetDialogFragment.SheetDialogObject(localized(R.string.CNY_MARKET_PLACE), false))
        }

        SheetDialogFragment(items.toTypedArray()).apply {
            setListener(object : SheetDialogFragment.OnButtonClickListener {
                override fun onItemClicked(which: Int) {
                    // The indices follow the order of items above: 0 is info, 1 is power
                    // management, 2 is the manual, 3 is help, 4 is removal and 5 is the
                    // marketplace. Power management runs only for a positive level, so a negative
                    // level shows the entry but tapping it does nothing.
                    when (which) {
                        5 -> showMarketplace()
                        0 -> showApplianceInfo()
                        1 -> if (appliance.powerManagementLevel > 0){performPowerManagement()}
                        2 -> performManual()
                        3 -> performHelOnline()
                        4 -> removeAppliance()
                    }
                }
            })
            show(supportFragmentManager, "info")
        }
    }

    open fun showInfoWithutPowerManagement() {
        val items = arrayListOf(
            SheetDialogFragment.SheetDialogObject(localized(R.string.GEN_APPLIANCE_INFO), false),
            SheetDialogFragment.SheetDialogObject(localized(R.string.AS_USER_MANUAL), false),
            SheetDialogFragment.SheetDialogObject(localized(R.string.GEN_ONLINE_HELP), false),
            SheetDialogFragment.SheetDialogObject(localized(R.string.REMOVE_APPLIANCE), true)
        )

        if (getString(R.string.CURRENT_LANGUAGE_ISO_CODE).equals(Locale.ITALIAN.language, true) && CandyApplication.isHoover()!!) {
            items.add(SheetDialogFragment.SheetDialogObject(localized(R.string.CNY_MARKET_PLACE), false))
        }

        SheetDialogFragment(items.toTypedArray()).apply {
            setListener(object : SheetDialogFragment.OnButtonClickListener {
                override fun onItemClicked(which: Int) {
                    // With the power-management entry gone, every later option moves down by one:
                    // the manual is 1, help is 2, removal is 3 and the marketplace is 4.
                    when (which) {
                        4 -> showMarketplace()
                        0 -> showApplianceInfo()
                        1 -> performManual()
                        2 -> performHelOnline()
                        3 -> removeAppliance()
                    }
                }
            })
            show(supportFragmentManager, "info")
        }
    }

    private fun showMarketplace() {
        Utility.showOnBrowser("https://recipes-market.example/", this)
    }

    private fun showApplianceInfo() {
        startActivity(InfoActivity.newIntent(this@HomeActivity, appliance.uid))
    }

    fun removeAppliance() {

        val activity = this

        // In this popup the first callback goes with the first button label, which here is Cancel
        // and does nothing. The second callback, on the remove label, starts the removal.
        CandyUIUtility.showNaivePopup(localized(R.string.REMOVE_FROM_SERVER_TITLE),
                localized(R.string.REMOVE_FROM_SERVER_BODY),
                localized(R.string.GEN_CANCEL),
                localized(R.string.REMOVE_APPLIANCE),
                this, {
            //nothing
        }, {

            val bianca = CandyApplianceBiancaRemover()
            // The remover reports its outcome through these callbacks. Demo appliances, no
            // internet and server refusal each only show a popup and leave the activity open.
            bianca.init(activity.applicationContext, object : CandyApplianceRemover.CandyApplianceRemoverInterface {
                override fun onRemoveStarted() {}
                override fun onIsDemo() {
                    CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NOT_REMOVABLE_APPLIANCES_DEMO, R.string.GEN_OK, activity)
                }
                override fun onNoInternet() {
                    CandyUIUtility.showNaivePopup(R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, activity)
                }
                override fun onCantRemoveFromServer() {
                    CandyUIUtility.showNaivePopup(R.string.GEN_ERROR, R.string.bianca_impossible_remove_from_server, R.string.GEN_OK, activity)
                }
                override fun onRemoveCompleted() {
                    // If completion arrives off the main thread, it re-posts itself to the UI
                    // thread and returns, so the data update and finish always happen on the main
                    // thread.
                    if (!Utility.isMainThread()) {
                        activity.runOnUiThread { onRemoveCompleted() }
                        return
                    }
                    // The stored data is updated and the app moves to home before this activity
                    // finishes, so the removed appliance is not left on screen.
                    CandyApplianceRemover.updateDataAndGoHome(activity)
                    activity.finish()
                }
            })
            bianca.startRemove(activity.appliance.uid)

        })
    }



    fun performHelOnline() {
        val intent = Intent(this, HelpOnlineActivity::class.java)
        // The help screen gets the uid, not the appliance object, and resolves it there.
        intent.putExtra(HelpOnlineActivity.APPLIANCE_HELP_ONLINE, applianceUid)
        startActivity(intent)
    }

    fun performPowerManagement() {
        startActivity(PowerManagementActivity.newInstance(this, applianceUid))
    }



    fun performManual() {
        Utility.showOnBrowser(manual, this@HomeActivity)
    }

    /**
     * Recomputed on each read from the appliance's interface type, connectivity and product type.
     * The declared type lets it be null.
     */
    val manual: String?
        get() {
            return ApplianceUrlManager.getManualUrl(appliance.interfaceType,
                    appliance.connectivity,
                    appliance.productType)
        }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false means no item is handled through this interface method.
        return false
    }

}
