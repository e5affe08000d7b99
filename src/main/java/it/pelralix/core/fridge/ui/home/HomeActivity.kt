/*
 * Runs the fridge home screen. It checks that the current appliance is a fridge, binds a
 * FridgeHomeViewModel to a progress dialog and an error popup, and places the navigation drawer
 * fragment, the home fragment and the chatbot either stacked or side by side depending on the
 * device. The chatbot is driven through the ChatBotFragment.OnChatbotListener callbacks and
 * through a ShortcutListener that is rebuilt on every resume, with its shortcut list taken from
 * the features the fridge reports. Shortcut taps and info dialog choices start other activities or
 * open a browser. Removal goes through a confirmation dialog and then a remover whose callbacks
 * show popups or close this screen.
 */
package it.pelralix.core.fridge.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.navigation.NavigationView
import it.candy.common.bot.Response
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantActivity
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorActivity
import it.pelralix.core.fridge.ui.onlinehelp.FridgeOnlineHelpActivity
import it.pelralix.core.fridge.ui.settings.SettingsActivity
import it.pelralix.core.fridge.ui.statistics.StatisticsActivity
import it.pelralix.core.fridge.ui.tips.TipsActivity
import it.pelralix.core.home.models.NavigationRoute
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment
import it.pelralix.core.managers.remover.CandyApplianceBiancaRemover
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.models.appliances.CandyWarning
import it.pelralix.core.oven.ui.activities.infoDialog.InfoDialogFragment
import it.pelralix.core.shared.analytics.CNYApplianceType
import it.pelralix.core.shared.bot.ChatBotFragment
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.activities.BaseFlatActivity
import it.pelralix.core.shared.ui.info.InfoActivity
import it.pelralix.core.shared.utils.CNYLog
import it.pelralix.core.washer.axibianca.helper.DialogHelper

/**
 * mAppliance, canContinueOnCreate, pd and chatBotFragment are not declared here and come from the
 * inherited types; every method below reads the appliance through mAppliance.
 */
class HomeActivity : BaseFlatActivity(), DemoChooserPresenter.DemoChooserPresenterInterface,
    ChatBotFragment.OnChatbotListener {

    private lateinit var drawerLayout: DrawerLayout
    /**
     * Request code passed by goToDrinkAssistant and matched again in onActivityResult.
     */
    private val REQ_SMART_DRINK = 1204

    private lateinit var viewModel: FridgeHomeViewModel

    /**
     * Pairs each shortcut with its icon and title resource; the order here is not the display
     * order, which ShortcutListener builds.
     */
    private enum class FridgeShortcut(val drawableId: Int, val titleId: Int) {
        DRINK_ASSISTANT(R.drawable.ic_fastlink_smartdrink, R.string.FR_FASTLINKS_SMART_DRINK_ASSISTANT),
        FOOD_LOCATOR(R.drawable.ic_fastlink_foodlocator, R.string.FR_FASTLINKS_OPTIMAL_FOOD_LOCATOR),
        TIPS(R.drawable.ic_fastlink_tips, R.string.FR_FASTLINKS_TIPS),
        MANUAL(R.drawable.ic_fastlink_usermanual, R.string.FR_FASTLINKS_USER_MANUAL),
        GUIDE(R.drawable.ic_fastlink_guides, R.string.FR_FASTLINKS_FAST_GUIDES),
        HELP(R.drawable.ic_fastlink_onlinehelp, R.string.FR_FASTLINKS_ONLINE_HELP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the base class reports that setup cannot continue, nothing below runs and no view
        // is touched.
        if (!canContinueOnCreate) {
            return
        }

        try {
            // Every later cast of mAppliance to CandyFridge in this class relies on this check, so
            // a non-fridge appliance ends the screen before any view or view model is set up.
            if (mAppliance !is CandyFridge) {
                CNYLog.d("FridgeHomeActivity", "Unable to cast mAppliance to CandyFridge")
                finish()
                return
            }

            viewModel = ViewModelProviders.of(this).get(FridgeHomeViewModel::class.java)
            viewModel.init(mAppliance as CandyFridge)

            // Phones stack the home content and the chatbot vertically; larger screens give the
            // chatbot container full-size params with weight 1 and lay both out horizontally, so
            // the chatbot shares the width.
            if (Utility.isPhone(this)) {
                findViewById<LinearLayout>(R.id.container_home).orientation = LinearLayout.VERTICAL
            } else {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.weight = 1.0f
                findViewById<FrameLayout>(R.id.chatbot_container).layoutParams = params
                findViewById<LinearLayout>(R.id.container_home).orientation = LinearLayout.HORIZONTAL
            }

            this.drawerLayout = findViewById(R.id.drawer_layout)
            // The listener returns true for every item, so a selection counts as handled without
            // any action in this class.
            findViewById<NavigationView>(R.id.navigation_fragment_container)?.setNavigationItemSelectedListener { true }

            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            // The title is cleared and the menu icon replaces the up arrow; tapping it arrives as
            // android.R.id.home in onOptionsItemSelected, which opens the drawer.
            supportActionBar?.let { actionBar ->
                actionBar.title = null

                actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_ss)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }

            // After a recreation the fragment manager restores the tagged navigation fragment, so
            // the lookup by tag prevents a second copy from being added.
            if (supportFragmentManager.findFragmentByTag("TAG_NAV_FRAGMENT") == null) {
                val fragment = HomeNavigationFragment.newInstance(NavigationRoute.FRIDGE)
                supportFragmentManager.beginTransaction()
                    .add(R.id.navigation_fragment_container, fragment, "TAG_NAV_FRAGMENT")
                    .commit()
            }

            // Any dialog already showing is dismissed first, so at most one progress dialog is
            // referenced by pd; true then shows a new one and false only drops the reference.
            viewModel.busyLiveData.observe(this, Observer {
                pd?.dismiss()

                if (it) {
                    pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
                    pd?.show()
                } else {
                    pd = null
                }
            })

            // Each error value is shown as a popup with a localized warning title and an OK
            // button.
            viewModel.errorLiveData.observe(this, Observer {
                CandyUIUtility.showNaivePopup(R.string.GEN_WARNING.localized(), it, R.string.GEN_OK.localized(), this)
            })

            // replace rather than add, so a restored home fragment in this container is swapped
            // for a fresh instance on each onCreate.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fridge_home_container, FridgeHomeFragment.newInstance())
                .commit()
        } catch (e: Exception) {
            // Any exception during setup is only printed, and the screen keeps whatever was set up
            // before the failure.
            e.printStackTrace()
        }
    }

    /**
     * For a fridge, the chatbot needs the FridgeFeatureChatBot feature and must not be disabled;
     * other appliances fall back to the generic isChatbotSupported check.
     */
    override fun chatbotIsEnabled(chatBotFragment: ChatBotFragment): Boolean {
        return if (mAppliance is CandyFridge) {
            with(mAppliance as CandyFridge) {
                supportsFeature(CandyFridge.FridgeFeature.FridgeFeatureChatBot) && !mAppliance.isChatbotDisabled()
            }
        } else {
            mAppliance.isChatbotSupported() && !mAppliance.isChatbotDisabled()
       }

    }

    override fun onResume() {
        super.onResume()

        // A new ShortcutListener is built on every resume from the appliance uid, so its shortcut
        // list reflects the feature support at that moment.
        val serialNumber: String = mAppliance.uid
        chatBotFragment.onShortcutListener = ShortcutListener(serialNumber)

        // Records the page view under the appliance serial number.
        FirebaseAnalyticsManager.logPage(this, "fridge_home_page", mAppliance.serialNumber)
    }

    override val activityView: Int
        get() = R.layout.activity_fridge_home

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a return from the drink assistant is handled; the chatbot is minimized whatever the
        // result code or data.
        if (requestCode == REQ_SMART_DRINK) {
            chatBotFragment.state = ChatBotFragment.State.MINIMIZED
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                Log.d("FridgeHomeActivity", "opening menu")
                drawerLayout.openDrawer(GravityCompat.START)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun showStatistics() {
        val intent: Intent = StatisticsActivity.newIntent(this, mAppliance.uid)
        startActivity(intent)
    }

    /**
     * The dialog reports the tapped row as an index; settings, info and remove map to their own
     * screens or flows, and any other index does nothing.
     */
    override fun showInfo() {
        val productCode: String = mAppliance.productCode()
        val infoDialogFragment = InfoDialogFragment(productCode, mAppliance.purchaseDate)
        infoDialogFragment.setListener(object: InfoDialogFragment.OnButtonClickListener {
            override fun onItemClicked(which: Int) {
                if (which == InfoDialogFragment.SETTINGS_POSITION) {
                    showSettings()
                } else if (which == InfoDialogFragment.INFO_POSITION) {
                    showFridgeInfo()
                } else if (which == InfoDialogFragment.REMOVE_POSITION) {
                    removeAppliance()
                }
            }
        })
        infoDialogFragment.show(supportFragmentManager, "info")
    }

    /**
     * Only the confirm button leads to removal; the cancel button gets a null listener.
     */
    fun removeAppliance() {
        DialogHelper.showDoubleActionCustomDialog(
            this,
            CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_TITLE, ""),
            CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_BODY, ""),
            CandyStringUtility.internationalize(this, R.string.REMOVE_APPLIANCE, ""),
            CandyStringUtility.internationalize(this, R.string.GEN_CANCEL, ""),
            View.OnClickListener {
                performRemoveBianca()
            },
            null
        )
    }

    /**
     * The remover reports through callbacks: missing internet, demo appliances and server failures
     * each show a popup, while success refreshes the data, goes home and closes this screen.
     */
    private fun performRemoveBianca() {
        val remover = CandyApplianceBiancaRemover().also {
            it.init(applicationContext, object : CandyApplianceRemover.CandyApplianceRemoverInterface {
                override fun onRemoveStarted() {}

                override fun onNoInternet() {
                    CandyUIUtility.showNaivePopup(
                        R.string.SERVER_NOT_REACHABLE_TITLE,
                        R.string.SERVER_NOT_REACHABLE_MESSAGE,
                        R.string.GEN_OK,
                        this@HomeActivity
                    )
                }

                override fun onIsDemo() {
                    CandyUIUtility.showNaivePopup(
                        R.string.app_name,
                        R.string.NOT_REMOVABLE_APPLIANCES_DEMO,
                        R.string.GEN_OK,
                        this@HomeActivity
                    )
                }

                override fun onCantRemoveFromServer() {
                    CandyUIUtility.showNaivePopup(
                        R.string.GEN_ERROR,
                        R.string.bianca_impossible_remove_from_server,
                        R.string.GEN_OK,
                        this@HomeActivity
                    )
                }

                override fun onRemoveCompleted() {
                    // The completion callback can arrive off the main thread; in that case it
                    // re-posts itself with runOnUiThread, so the navigation and finish below
                    // always run on the UI thread.
                    if (!Utility.isMainThread()) {
                        runOnUiThread {
                            onRemoveCompleted()
                        }
                    } else {
                        CandyApplianceRemover.updateDataAndGoHome(this@HomeActivity)
                        finish()
                    }
                }
            })
        }

        // Starts removal for the appliance uid; the outcome arrives only through the callbacks
        // above.
        remover.startRemove(mAppliance.uid)
    }

    private fun showSettings() {
        val intent: Intent = SettingsActivity.newIntent(this, mAppliance.uid)
        startActivity(intent)
    }

    private fun showFridgeInfo() {
        val intent: Intent = InfoActivity.newIntent(this, mAppliance.uid)
        startActivity(intent)
    }

    override fun chatbotJwtCredentialsAssetsFileName(chatBotFragment: ChatBotFragment): String {
        // The asset path is built from the brand prefix, for example a brand "x" gives
        // "x/fridge/credentials.json".
        return CandyApplication.jwtBrand() + "/fridge/credentials.json"
    }

    override fun chatbotAppTitle(chatBotFragment: ChatBotFragment): String {
        return R.string.GEN_FRIDGE.localized()
    }

    override fun chatbotImage(chatBotFragment: ChatBotFragment): Int {
        return R.drawable.oven_bot
    }

    override fun chatbotApplianceType(): CNYApplianceType {
        return CNYApplianceType.fridge;
    }

    override fun chatbotResponse(
        chatBotFragment: ChatBotFragment,
        response: Response,
        fromSpeech: Boolean
    ) {
        // When newIntent returns false, the response is handled by the inherited chatbotResponse
        // instead.
        if (!newIntent(chatBotFragment, response, fromSpeech)) {
            super.chatbotResponse(chatBotFragment, response, fromSpeech)
        }
    }

    /**
     * Forwards the warning to the chatbot fragment for display.
     */
    fun showErrorsAndWarnings(error: CandyWarning) {
        chatBotFragment.showErrorAndWarnings(error)
    }

    //region shortcuts

    inner class ShortcutListener(val id: String): ChatBotFragment.OnShortcutListener {
        /**
         * GUIDE, MANUAL and HELP are always present; optional features are added in front of them
         * in init.
         */
        private var shortcuts= listOf<FridgeShortcut>(
            FridgeShortcut.GUIDE,
            FridgeShortcut.MANUAL,
            FridgeShortcut.HELP
        )

        /**
         * Each supported feature is prepended in turn, so later checks end up first: with all
         * three supported the order is FOOD_LOCATOR, DRINK_ASSISTANT, TIPS, GUIDE, MANUAL, HELP,
         * and with only the drink assistant it is DRINK_ASSISTANT, GUIDE, MANUAL, HELP (4 items).
         */
        init {
            // Supported optional features are put in front of the default shortcuts
            UIFridge(mAppliance as CandyFridge).let {
                if (it.isSmartCareSupported()) {
                    shortcuts = listOf<FridgeShortcut>(
                        FridgeShortcut.TIPS
                    ) + shortcuts
                }

                if (it.isSmartDrinkAssistantSupported()) {
                    shortcuts = listOf<FridgeShortcut>(
                        FridgeShortcut.DRINK_ASSISTANT
                    ) + shortcuts
                }

                if (it.isFoodLocatorSupported()) {
                    shortcuts = listOf<FridgeShortcut>(
                        FridgeShortcut.FOOD_LOCATOR
                    ) + shortcuts
                }
            }
        }

        /**
         * The chatbot asks for the count first and then queries each position from 0 to size minus
         * 1 for its icon and title.
         */
        override fun shortCutsViewNumberOfItems(chatBotFragment: ChatBotFragment): Int {
            return shortcuts.size
        }

        override fun shortCutsViewImageId(chatBotFragment: ChatBotFragment, position: Int): Int {
            return shortcuts[position].drawableId
        }

        override fun shortCutsViewTitle(chatBotFragment: ChatBotFragment, position: Int): String {
            // The title resource is resolved with getString on the activity.
            return getString(shortcuts[position].titleId)
        }

        override fun shortCutsViewDidSelect(chatBotFragment: ChatBotFragment, position: Int) {
            // A position maps back to the same list used for the count, so index 0 in the
            // single-feature example above opens the drink assistant.
            val shortcut = shortcuts[position]

            when (shortcut) {
                FridgeShortcut.DRINK_ASSISTANT -> goToDrinkAssistant()
                FridgeShortcut.FOOD_LOCATOR -> goToFoodLocator()
                FridgeShortcut.TIPS -> goToTips()
                FridgeShortcut.MANUAL -> openManual()
                FridgeShortcut.GUIDE -> openGuide()
                FridgeShortcut.HELP -> openHelp()
            }
        }
    }

    private fun goToDrinkAssistant() {
        // Started for result with REQ_SMART_DRINK so that onActivityResult minimizes the chatbot
        // on return.
        startActivityForResult(SmartDrinkAssistantActivity.newIntent(applicationContext, mAppliance.uid), REQ_SMART_DRINK)
    }

    private fun goToFoodLocator() {
        // The food locator is opened for the appliance uid with a null third argument.
        val intent = FoodLocatorActivity.newIntent(applicationContext, mAppliance.uid, null)
        startActivity(intent)
    }

    private fun goToTips() {
        val intent = TipsActivity.newIntent(applicationContext, mAppliance.uid)
        startActivity(intent)
    }

    /**
     * Opens in a browser the URL that ApplianceUrlManager.getManualUrl returns for the appliance's
     * interface type, connectivity and product type.
     */
    private fun openManual() {
        Utility.showOnBrowser(
            ApplianceUrlManager.getManualUrl(
                mAppliance.interfaceType,
                mAppliance.connectivity,
                mAppliance.productType
            ), applicationContext
        )
    }

    private fun openGuide() {
        Utility.showOnBrowser(
            ApplianceUrlManager.getManualUrl(
                mAppliance.interfaceType,
                mAppliance.connectivity,
                mAppliance.productType
            ), applicationContext
        )
    }

    private fun openHelp() {
        val intent = FridgeOnlineHelpActivity.newIntent(applicationContext, mAppliance.uid)
        startActivity(intent)
    }

    //endregion

}
