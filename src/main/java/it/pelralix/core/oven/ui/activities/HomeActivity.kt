/*
 * Drives the home screen for an oven appliance. In onCreate it casts the base activity's appliance
 * to CandyOven, wraps it in a HomeActivityViewModel, and sets up a single-cavity or double-cavity
 * layout; onResume sets that layout up again. While the screen is resumed, subscriptions to the
 * view model's change, busy and error streams redraw it, toggle a wait indicator and show
 * warnings. Taps either open child activities whose results return through onActivityResult and
 * are written into the view model, or open confirmation dialogs whose buttons start or stop
 * programs through startProgramAndShowPopupifSteam. The chatbot fragment gets appliance context, a
 * shortcut list and a title, and the alertDialog field tracks the one dialog currently open.
 */
package it.pelralix.core.oven.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView

import it.candy.common.bot.Response
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.demo.DemoChooserPresenter
import it.pelralix.core.home.models.NavigationRoute
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment
import it.pelralix.core.managers.remover.CandyApplianceBiancaRemover
import it.pelralix.core.managers.remover.abstractClass.CandyApplianceRemover
import it.pelralix.core.models.appliances.ApplianceUrlManager
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.appliances.CandyOvenDoubleCavity
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.models.programs.CandyOvenProgram.CandyProgramCavityType
import it.pelralix.core.models.programs.CandyOvenProgram.CandyProgramCavityType.CNYCavitySingleSteam
import it.pelralix.core.oregano.Oregano
import it.pelralix.core.oven.Constants
import it.pelralix.core.oven.helper.TimeHelper
import it.pelralix.core.oven.helper.UnitHelper
import it.pelralix.core.oven.ui.activities.infoDialog.InfoDialogFragment
import it.pelralix.core.oven.ui.activities.recipes.RecipeActivity
import it.pelralix.core.oven.ui.activities.recipes.api.Recipe
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient
import it.pelralix.core.oven.ui.activities.recipes.api.RecipePortion
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeResponse
import it.pelralix.core.oven.ui.activities.settings.SettingsActivity
import it.pelralix.core.oven.ui.activities.tips.TipsActivity
import it.pelralix.core.shared.analytics.CNYApplianceType
import it.pelralix.core.shared.bot.ChatBotFragment
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.activities.BaseFlatActivity
import it.pelralix.core.shared.ui.activities.HelpOnlineActivity
import it.pelralix.core.washer.axibianca.helper.DialogHelper
import it.pelralix.core.washer.axibianca.manager.Preferences

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat

import org.json.JSONArray
import org.json.JSONException

/**
 * The lint suppression covers calls whose returned value is dropped, such as the recipe lookup
 * subscription in the recap dialog, whose result is never stored or disposed here.
 */
@SuppressLint("CheckResult")
class HomeActivity : BaseFlatActivity(), DemoChooserPresenter.DemoChooserPresenterInterface {
    /**
     * Layout weight for each cavity panel when the separator splits the oven. The dashed separator
     * gets what is left of 1, so 1 - 0.49 * 2 = 0.02. Without a separator the upper panel takes
     * weight 1 instead.
     */
    val CAVITY_PERCENTAGE = 0.49f

    private val ONBOARDING_RESULT = 100
    /**
     * Dialog currently opened by this screen. resetAlertDialog dismisses it before any new dialog
     * is assigned here, so at most one of these tracked dialogs stays open at a time.
     */
    var alertDialog: AlertDialog? = null
    lateinit var appliance: CandyOven
    /**
     * Set in onCreate from the appliance's interface type. Every layout, redraw and dialog branch
     * below reads it.
     */
    var isDoubleCavity = false
    lateinit var viewModel: HomeActivityViewModel
    private lateinit var drawerLayout: DrawerLayout
    /**
     * True only for a double-cavity oven whose separator is in. updateDoubleCavityUI recomputes it
     * on every redraw and compares it with the previous value to spot the separator being removed.
     */
    var isSeparatorPresent: Boolean = false
    var savedBotJson: String? = null
    /**
     * Recomputed in updateDoubleCavityUI. It picks the chatbot title, adds the product info
     * shortcut, and is forwarded to the recipe and command screens.
     */
    var hasKeepHeat: Boolean = false
    var isEasyStm: Boolean = false

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult. The delay
     * picker and the program list use the literal codes 1133 and 25560 instead of constants here.
     */
    companion object {
        val REQUEST_TEMPERATURE = 1
        val REQUEST_DURATION    = 2
        val REQUEST_COMMAND     = 3
        const val REQUEST_RECIPE      = 4
        const val REQUEST_LOW_CAVITY_COMMAND = 5
        val BOT_TAG_FIELD = "tags"
    }

    /**
     * Lets Oregano read the launching intent. On success it captures the current program type
     * first, then clears intent.data so the program query parameter is no longer on the intent,
     * and shows the recipe confirmation with the program, temperature, duration and recipe id it
     * received. The failure callback does nothing.
     */
    private fun startRecipe() {
        Oregano.handleData(intent, { result ->
            val programTypePrev = viewModel.programType()
            //reset intent
            intent.data = null

            showConfirmRecipeAlert(
                type = programTypePrev,
                programName = result.program,
                temperature = result.temperature,
                duration = result.duration,
                recipeId = result.recipeId
            )
        }, {
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base activity's appliance must be a CandyOven. If the cast throws, the activity
        // finishes and returns, so nothing below runs and the lateinit appliance and viewModel are
        // never read while unset.
        try {
            appliance = mAppliance as CandyOven
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }
        // The view model gets the activity lifecycle and the oven. Every program value and
        // visibility rule the screen reads later comes from it.
        viewModel = HomeActivityViewModel(lifecycle, appliance)

        // These flags must be set before any view setup, because the setup methods and
        // chatbotAppTitle read them.
        isDoubleCavity = CandyOven.isDoubleCavity(appliance!!.interfaceType)
        // The cast to CandyOvenDoubleCavity only runs when isDoubleCavity is true, because &&
        // stops at a false left side.
        isSeparatorPresent = isDoubleCavity && (appliance as CandyOvenDoubleCavity).isSeparatorPresent
        hasKeepHeat = CandyOven.hasKeepHeat(appliance!!.interfaceType)
        isEasyStm = appliance!!.isEasyStm

        // chatbotAppTitle picks keep heat before double cavity. For example, a double-cavity oven
        // with keep heat is titled OV_KEEP_HEAT, and a plain single oven is titled GEN_OVEN.
        setToolbarTitle(chatbotAppTitle(chatBotFragment))

        // onResume repeats this setup. Both setup methods look for the embedded settings view
        // before inflating it, so the second call does not add a second copy.
        if (isDoubleCavity) {
            setupDoubleCavityView()
        } else {
            setupSingleCavityView()
        }

        // A launch URI with a program query parameter is treated as a recipe push and passed to
        // startRecipe. Only the presence of the parameter is checked here; its value is read by
        // Oregano.
        val data: Uri? = intent.data
        val parameter = data?.getQueryParameter("program")
        if(parameter != null){
            startRecipe()
        }
        // Stored for onOptionsItemSelected, which opens this drawer when the toolbar's home button
        // is tapped.
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val navigationView = findViewById<NavigationView>(R.id.navigation_fragment_container)
        navigationView?.setNavigationItemSelectedListener { menuItem: MenuItem ->
           true
          }

        // The toolbar becomes the support action bar. Its title is cleared and its up indicator is
        // replaced with the menu icon, so the home button works as the drawer toggle.
        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        // configure the support action bar with the drawer menu indicator
        val ab = supportActionBar
        if (ab != null) {
            ab.setTitle(null)
            ab.setHomeAsUpIndicator(R.drawable.ic_menu_ss)
            ab.setDisplayHomeAsUpEnabled(true)
        }
        // The navigation fragment is added only when none with this tag exists. A recreated
        // activity whose fragment manager has already restored the fragment therefore does not get
        // a second copy.
        supportFragmentManager.let { fm ->
            if (fm.findFragmentByTag("TAG_NAV_FRAGMENT") == null) {fm.beginTransaction().add(
                R.id.navigation_fragment_container,
                HomeNavigationFragment.newInstance(NavigationRoute.OVEN),
                "TAG_NAV_FRAGMENT"
            ).commit()}
        }

        // When the view model reports that the temperature was reached, the chatbot posts a
        // localized message. Null and false values post nothing.
        viewModel.reachedTemperature.observe(this, { reached ->
            reached?.let {
                if (reached) {chatBotFragment.addBotMessage(R.string.OVEN_TEMPERATURE_REACHED.localized(), false, true)}
            }
        })


        // Four boolean facts go to the chatbot under the ovenparams context: steam, whether the
        // oven is settable by duration and temperature (stored as PrecoAppliance), keep heat, and
        // easy steam.
        chatBotFragment.addContext("ovenparams", "SteamAppliance", appliance.hasSteam() as Serializable)
        chatBotFragment.addContext("ovenparams", "PrecoAppliance", (appliance.settableType() == CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature) as Serializable)
        chatBotFragment.addContext("ovenparams", "KeepHeatAppliance", appliance.hasKeepHeat() as Serializable)
        chatBotFragment.addContext("ovenparams", "EasyStmAppliance", appliance.isEasyStm as Serializable)


}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view with the serial number every time the screen comes to the front, not
        // only on first creation.
        FirebaseAnalyticsManager.logPage(this, "oven_home_page", appliance.serialNumber)
        // The setup is repeated so the click listeners are attached again. The embedded settings
        // view is inflated only the first time.
        if (isDoubleCavity) {
            setupDoubleCavityView()
        } else {
            setupSingleCavityView()
        }
        // Each redraw request from the view model calls updateUI. These subscriptions are
        // collected in resumePauseDisposable.
        resumePauseDisposable.add(
            viewModel.changeObservable.subscribe { updateUI() }
        )
        // When busy is true, the current value of pd is dismissed before a new one from
        // CandyUIUtility.showWaitProgress is stored and shown, so two busy signals in a row never
        // leave two open. When busy is false, pd is dismissed and set to null.
        resumePauseDisposable.add(
            viewModel.busyObservable.subscribe {
                if (it) {
                    pd?.dismiss()
                    pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
                    pd?.show()
                } else {
                    pd?.dismiss()
                    pd = null
                }
            }
        )
        // Each error message emitted by the view model becomes a warning popup with a single OK
        // button.
        resumePauseDisposable.add(
            viewModel.errorObservable.subscribe {
                CandyUIUtility.showNaivePopup(
                    R.string.GEN_WARNING.localized(),
                    it,
                    R.string.GEN_OK.localized(),
                    this
                )
            }
        )
        // A new ShortcutListener is attached on every resume. It is bound to the appliance uid,
        // which the tips and help shortcuts pass on.
        chatBotFragment.onShortcutListener = ShortcutListener(appliance.uid)
        // An immediate redraw, so the screen shows the current state before the first change event
        // arrives.
        updateUI()

        // The cleaning popup appears only when popMessageCleaning returns true and cleaning claims
        // are not disabled. The request date is reset before the popup is shown.
        if (appliance!!.popMessageCleaning() && !appliance!!.cleaningClaimDisabled) {
            appliance!!.resetRequestCleaningDateMillis()
            CandyUIUtility.showNaivePopup(
                R.string.OVEN_CLEANING_CLAIM.localized(),
                R.string.OV_DID_SET_CLEANING_CLAIM.localized(),
                R.string.GEN_OK.localized(),
                this
            )
        }

    }

    override fun updateUI() {
        // Dispatches to the double-cavity or single-cavity redraw, using the flag set in onCreate.
        if (isDoubleCavity) {
            updateDoubleCavityUI();
        } else {
            updateSingleCavityUI()
        }
    }

    override val activityView: Int
        get() = R.layout.activity_oven_home

    /**
     * Shortcut entries for the chatbot panel. Each one pairs a drawable with a string resource id,
     * and ShortcutListener.items picks the subset that is shown.
     */
    enum class MenuItems(val image: Int, val title: Int) {
        PRODUCT_INFO(R.drawable.product_info, R.string.CNY_PRODUCT_INFO),
        MARKETPLACE(R.drawable.carrello, R.string.CNY_MARKET_PLACE),
        TIPS(R.drawable.visual_tips_no_alpha, R.string.WM_WASHING_TIPS),
        MANUAL(R.drawable.user_manual, R.string.AS_USER_MANUAL),
        GUIDE(R.drawable.quick1, R.string.DW_SHORTCUT_QUICK_GUIDES),
        HELP(R.drawable.shortcut_help_online1, R.string.CNY_HELP_ONLINE);
    }

    /**
     * Adapter for the chatbot shortcut bar. Each callback rebuilds items, so every call sees the
     * current manual URL, flags and language.
     */
    inner class ShortcutListener(val id: String) :
        ChatBotFragment.OnShortcutListener {
        /**
         * TIPS and HELP are always added. PRODUCT_INFO needs keep heat. MANUAL and GUIDE both need
         * a non-empty manual URL. MARKETPLACE is added after HELP when the language code is it and
         * the application brand check passes. For keep-heat ovens it is also added after
         * PRODUCT_INFO when hasMarketPlace, the same test, is true. Example: a plain oven without
         * a manual gives TIPS, HELP.
         */
        val items: List<MenuItems>
            get() {
                val list: MutableList<MenuItems> = ArrayList()
                val manual = getManual()
                if (hasKeepHeat) {
                    list.add(MenuItems.PRODUCT_INFO)
                    if (hasMarketPlace()) {
                        list.add(MenuItems.MARKETPLACE)
                    }
                }
                list.add(MenuItems.TIPS)
                if (!manual.isNullOrEmpty()) {list.add(MenuItems.MANUAL)}
                if (!manual.isNullOrEmpty()) {list.add(MenuItems.GUIDE)}
                list.add(MenuItems.HELP)
                if (getString(R.string.CURRENT_LANGUAGE_ISO_CODE).equals("it", ignoreCase = true)
                    && CandyApplication.isHoover()
                ) {
                    list.add(MenuItems.MARKETPLACE)
                }
                return list
            }

        /**
         * Size of a freshly built list. The position arguments of the other callbacks index into
         * the list built during their own call.
         */
        override fun shortCutsViewNumberOfItems(chatBotFragment: ChatBotFragment): Int {
            return items.size
        }

        override fun shortCutsViewImageId(chatBotFragment: ChatBotFragment, position: Int): Int {
            return items[position].image
        }

        override fun shortCutsViewTitle(chatBotFragment: ChatBotFragment, position: Int): String {
            return getString(items[position].title)
        }

        /**
         * Opens the target for the tapped entry: product info for keep heat, the marketplace page
         * in the browser, tips or online help with the appliance id, or the manual URL. MANUAL and
         * GUIDE both open the manual URL.
         */
        override fun shortCutsViewDidSelect(chatBotFragment: ChatBotFragment, position: Int) {
            if (items[position] == MenuItems.PRODUCT_INFO) {
                val intent = ProductInfoActivity.getIntent(
                    this@HomeActivity,
                    "PRODUCT_KEEPHEAT_NAME",
                    "PRODUCT_KEEPHEAT_DESCRIPTION",
                    R.drawable.keepheat_product_info
                )
                this@HomeActivity.startActivity(intent)
            } else if (items[position] == MenuItems.MARKETPLACE) {
                Utility.showOnBrowser("https://recipes-marketplace.example/", this@HomeActivity)
            } else if (items[position] == MenuItems.TIPS) {
                val tipsIntent = Intent(this@HomeActivity, TipsActivity::class.java)
                tipsIntent.putExtra("ApplianceID", id)
                this@HomeActivity.startActivity(tipsIntent)
            } else if (items[position] == MenuItems.HELP) {
                val intent = Intent(this@HomeActivity, HelpOnlineActivity::class.java)
                intent.putExtra(HelpOnlineActivity.APPLIANCE_HELP_ONLINE, id)
                this@HomeActivity.startActivity(intent)
            } else if (items[position] == MenuItems.GUIDE) {
                Utility.showOnBrowser(getManual(), this@HomeActivity)
            } else if (items[position] == MenuItems.MANUAL) {
                Utility.showOnBrowser(getManual(), this@HomeActivity)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen changes nothing. Results that come back with null data are also
        // ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (data != null) {
            // DURATION and TEMPERATURE default to 0 when the extra is missing, and that 0 is
            // passed to the view model.
            if (requestCode == REQUEST_DURATION) {
                val delay = data.getIntExtra("DURATION", 0)
                viewModel.setDurationProgram(delay)
            } else if (requestCode == REQUEST_TEMPERATURE) {
                val temperature = data.getIntExtra("TEMPERATURE", 0)
                viewModel.setTemperature(temperature)
            } else if (requestCode == 1133) {
                val delay = data.getIntExtra("DELAY", 0)
                showRunningProgramAlertDialog(delay, false, null, null)
            } else if (requestCode == 25560) { // list programs
                val code = data.getStringExtra("DURATION")
                code?.let {
                    viewModel.setProgram(code)
                }
            } else if (requestCode == REQUEST_RECIPE) {
                // Both the portion and the recipe must deserialize to their expected types.
                // Otherwise the whole result is dropped.
                val portion = data.getSerializableExtra("RESULT_PORTION_RECIPE")
                if (portion !is RecipePortion) { return }
                val recipe = data.getSerializableExtra("RESULT_RECIPE") as? Recipe
                if (recipe == null) { return }

                val portionIndex = data.getIntExtra("RESULT_PORTION_INDEX", 0)
                val typeCavity: Serializable? = data.getSerializableExtra("CAVITY")
                val preHeat = data.getBooleanExtra("PRE_HEAT", false)
                // With the separator in, the CAVITY extra chooses the half. LOWER starts on the
                // lower cavity, and any other value, including null, starts on the upper one. In
                // both cases the program starts after the steam check, without the summary dialog.
                // Without a separator, the summary dialog is shown for the whole oven.
                if (isDoubleCavity && viewModel.isSeparatorPresent) {
                    if (typeCavity == Constants.CavityType.LOWER) {
                        viewModel.preHeatLow = preHeat
                        startProgramAndShowPopupifSteam(viewModel.programLowWith(portion)) {
                            viewModel.startLowWith(portion, recipe)
                        }

                    } else {
                        viewModel.preHeat = preHeat
                        startProgramAndShowPopupifSteam(viewModel.programWith(portion)) {
                            viewModel.startWith(portion, recipe)
                        }
                    }
                } else {
                    viewModel.preHeat = preHeat
                    showRunningProgramAlertDialog(0, false, recipe, portion)
                }
            } else if (requestCode == REQUEST_COMMAND) {
                // Missing extras default to 40 for temperature, 60 for duration and an empty
                // program code. The values are written into the view model first, because
                // getProgramToStart reads them back. For a single-cavity oven the values are only
                // stored and no start path is taken.
                viewModel.setTemperature(data.getIntExtra("TEMPERATURE", 40))
                viewModel.setDurationProgram(data.getIntExtra("DURATION", 60))
                viewModel.setProgram(data.getStringExtra("PROGRAM") ?: "")
                viewModel.preHeat = data.getBooleanExtra("PRE_HEAT", false)
                val delay = data.getIntExtra("DELAY", 0)
                if (isDoubleCavity) {
                    if (viewModel.isSeparatorPresent) {
                        startProgramAndShowPopupifSteam(viewModel.getProgramToStart()) {
                            viewModel.startProgram(delay)
                        }
                    } else {
                        showRunningProgramAlertDialog(delay, false, null, null)
                    }
                }
            } else if (requestCode == REQUEST_LOW_CAVITY_COMMAND) {
                // Same flow as the upper command, but written to the lower cavity's fields. It
                // starts through startLowProgram after the steam check, without a summary dialog.
                viewModel.setLowTemperature(data.getIntExtra("TEMPERATURE", 40))
                viewModel.setLowDurationProgram(data.getIntExtra("DURATION", 60))
                viewModel.setLowProgram(data.getStringExtra("PROGRAM") ?: "")
                viewModel.preHeatLow = data.getBooleanExtra("PRE_HEAT", false)
                val delay = data.getIntExtra("DELAY", 0)
                startProgramAndShowPopupifSteam(viewModel.getLowProgram()) {
                    viewModel.startLowProgram(delay)
                }

            }
        }
    }

    /**
     * Runs the start action only when a program is known. A null program shows a not-found warning
     * and the action never runs. A single-steam program first asks for confirmation with a steam
     * warning: OK runs the action and Cancel drops it. Any other cavity type runs the action at
     * once.
     */
    fun startProgramAndShowPopupifSteam(program: CandyOvenProgram?, runnable: Runnable) {
        if (program == null) {
            CandyUIUtility.showNaivePopup(R.string.GEN_WARNING.localized(), R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM.localized(), R.string.GEN_OK.localized(), this)
            return
        }
        if (program.cavityType == CandyProgramCavityType.CNYCavitySingleSteam) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.GEN_INFO))
            builder.setMessage(getString(R.string.CNY_TAD_STEAM_PRE_PROGRAM_WARNING))
            builder.setPositiveButton(R.string.GEN_OK){ _, _ ->
                runnable.run()
            }
            builder.setNegativeButton(getString(R.string.GEN_CANCEL)){ _, _ ->
            }
            builder.show()
        } else {
            runnable.run()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the action bar home button is handled here. It opens the navigation drawer from the
        // start edge; every other item goes to the base class.
        return if (item.itemId == android.R.id.home) {
            Log.d("OvenActivity", "opening menu")
            drawerLayout.openDrawer(Gravity.START)
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Sends the recipe browser the appliance uid, optional chatbot JSON, the double-cavity and
     * keep-heat flags, and whether each cavity is busy. The answer returns under REQUEST_RECIPE.
     * Passing 0, 0 to overridePendingTransition turns off the window animation.
     */
    fun openRecipeActivity(botJson: String? = null) {
        val upperCavità = upperCavityCooking()
        val lowerCavità = lowerCavityCooking()

        startActivityForResult(RecipeActivity.getIntent(this, appliance.uid, botJson, isDoubleCavity, hasKeepHeat, upperCavità, lowerCavità), REQUEST_RECIPE)
        overridePendingTransition(0, 0)
    }

    @Throws(JSONException::class)
    private fun jsonArrayToList(array: JSONArray): List<String> {
        val list = ArrayList<String>()
        val len = array.length()
        for (i in 0 until len) {
            val value = array.getString(i)
            list.add(value)
        }
        return list
    }

    // open recipe activity for a given recipe
    fun openRecipeActivity(recipe: Recipe) {
        // Same as the other overload, but the given recipe is preselected. The busy flags are
        // recomputed at call time.
        val upperCavità = upperCavityCooking()
        val lowerCavità = lowerCavityCooking()
        startActivityForResult(RecipeActivity.getIntent(this, appliance.uid, null, recipe,  isDoubleCavity, hasKeepHeat, upperCavità, lowerCavità), REQUEST_RECIPE)
        overridePendingTransition(0, 0)
    }

    fun stopProgram() {
        viewModel.stopProgram()
    }

    /**
     * May return null or an empty string. ShortcutListener treats both as having no manual.
     */
    fun getManual(): String? {
        return ApplianceUrlManager.getManualUrl(
            appliance!!.interfaceType,
            appliance!!.connectivity,
            appliance!!.productType
        )
    }

    fun hasMarketPlace(): Boolean {
        // True only when the current language resource equals it, ignoring case, and the
        // application brand check passes.
        return getString(R.string.CURRENT_LANGUAGE_ISO_CODE).equals(
            "it",
            ignoreCase = true
        ) && CandyApplication.isHoover()
    }

    override fun showStatistics() {
        val statisticsIntent =
            Intent(applicationContext, OvenStatisticsActivity::class.java)
        statisticsIntent.putExtra("APPLIANCE_UID", appliance!!.uid)
        startActivity(statisticsIntent)
    }

    override fun showInfo() {
        // The info dialog is built from the product code and purchase date. Its button positions
        // lead to settings, the model and serial info alert, or removal.
        val code = mAppliance!!.productCode()
        val date = mAppliance!!.purchaseDate
        val dialog = InfoDialogFragment(code, date)
        dialog.setListener(object : InfoDialogFragment.OnButtonClickListener {
            override fun onItemClicked(which: Int) {
                if (which == InfoDialogFragment.SETTINGS_POSITION) {
                    showSettings()
                } else if (which == InfoDialogFragment.INFO_POSITION) {
                    infoOven()
                } else if (which == InfoDialogFragment.REMOVE_POSITION) {
                    removeAppliance()
                }
            }
        })
        dialog.show(supportFragmentManager, "info")
    }

    fun showSettings() {
        startActivity(SettingsActivity.newIntent(this, appliance!!.uid))
    }

    fun removeAppliance() {
        // Asks for confirmation first. Only the remove button runs performRemoveBianca; cancel has
        // no action.
        DialogHelper.showDoubleActionCustomDialog(this,
            CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_TITLE, ""),
            CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_BODY, ""),
            CandyStringUtility.internationalize(this, R.string.REMOVE_APPLIANCE, ""),
            CandyStringUtility.internationalize(this, R.string.GEN_CANCEL, ""),
            { performRemoveBianca() }, null)
    }

    /**
     * Setup single cavity view and buttons.
     */
    private fun setupSingleCavityView() {
        // The home button row belongs to the single-cavity layout and is shown here; the
        // double-cavity setup hides it.
        findViewById<View>(R.id.home_buttons_container).visibility = View.VISIBLE
        // The settings layout is inflated only once. The id given to the embedded view is what
        // this check finds, so repeated setups from onResume keep a single copy.
        if (findViewById<View>(R.id.cycle_settings_container_embedded_view) == null) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.oven_cycle_settings, null)
            view.id = R.id.cycle_settings_container_embedded_view
            val container = findViewById<FrameLayout>(R.id.cycle_settings_container)
            container.addView(view)
        }
        // While a program is cooking, paused or delayed, a tap shows the read-only recap of what
        // is running. When idle or finished, it opens the program list. Other statuses ignore the
        // tap.
        findViewById<View>(R.id.standard_program_name).setOnClickListener {
            when (appliance!!.status()) {
                CandyOven.OvenStatus.cooking,
                CandyOven.OvenStatus.paused,
                CandyOven.OvenStatus.delay -> showRunningProgramAlertDialog(0, true, null, null)
                CandyOven.OvenStatus.idle,
                CandyOven.OvenStatus.finished -> selectProgram()
                else -> {}
            }
        }
        // Start shows the confirmation for the current settings with no delay and no recipe.
        findViewById<View>(R.id.start_button).setOnClickListener { showRunningProgramAlertDialog(0, false, null, null) }
        findViewById<View>(R.id.stop_button).setOnClickListener { stopProgram() }
        findViewById<View>(R.id.recipe_button).setOnClickListener { openRecipeActivity() }
        findViewById<View>(R.id.standard_duration_container)
            .setOnClickListener {
                when (appliance!!.status()) {
                    CandyOven.OvenStatus.cooking,
                    CandyOven.OvenStatus.paused,
                    CandyOven.OvenStatus.delay -> showRunningProgramAlertDialog(0, true, null, null)
                    CandyOven.OvenStatus.idle,
                    CandyOven.OvenStatus.finished -> showSetDuration()
                    else -> {}
                }
            }
        findViewById<View>(R.id.tad_container)
            .setOnClickListener {
                when (appliance!!.status()) {
                    CandyOven.OvenStatus.cooking,
                    CandyOven.OvenStatus.paused,
                    CandyOven.OvenStatus.delay -> showRunningProgramAlertDialog(0, true, null, null)
                    CandyOven.OvenStatus.idle,
                    CandyOven.OvenStatus.finished -> showCommandDetail()
                    else -> {}
                }
            }
        // The current duration is passed to the delay picker. Its answer comes back as request
        // 1133 and leads to the start confirmation.
        findViewById<View>(R.id.delay_button).setOnClickListener {
            val intent = Intent(this, OvenDelayActivity::class.java)
            intent.putExtra("APPLIANCE_UID", appliance!!.uid)
            intent.putExtra("REQUEST_CURRENT_DURATION", viewModel.getDuration())
            startActivityForResult(intent, 1133)
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Setup double cavity view and buttons
     */
    private fun setupDoubleCavityView() {
        // Double-cavity screens hide the single-cavity button row and wire only the recipe button
        // here. Cavity taps are wired again on every redraw in updateDoubleCavityUI.
        findViewById<View>(R.id.home_buttons_container).visibility = View.GONE
        if (findViewById<View>(R.id.cycle_settings_container_embedded_view) == null) {
            val view = LayoutInflater.from(this)
                    .inflate(R.layout.oven_cycle_double_cavity_settings, null)
            view.id = R.id.cycle_settings_container_embedded_view
            val container = findViewById<FrameLayout>(R.id.cycle_settings_container)
            container.addView(view)
        }
        findViewById<View>(R.id.recipe_button).setOnClickListener{openRecipeActivity()}

    }

    private fun updateDoubleCavityUI() {
        // The old value is kept to detect the separator being removed. If it was present, is gone
        // now, and either cavity was delayed, the delayed-program-cancelled notice is shown.
        val isSeparatorPresentOld = isSeparatorPresent
        isSeparatorPresent = isDoubleCavity && (viewModel.appliance as CandyOvenDoubleCavity).isSeparatorPresent
        hasKeepHeat = CandyOven.hasKeepHeat(appliance!!.interfaceType)

        val oven = viewModel.appliance as CandyOvenDoubleCavity
        if(isSeparatorPresentOld && !isSeparatorPresent && (oven.status() == CandyOven.OvenStatus.delay || oven.statusLow() == CandyOven.OvenStatus.delay)) {
            showDelayedCanceled()
        }

        val container = findViewById<LinearLayout>(R.id.cavity_container)
        container?.let {
            // With the separator in, each panel gets weight 0.49 and the separator the rest.
            // Without it, the upper panel takes weight 1 and the lower panel is hidden.
            val percentageWithoutDelayPage = if(isSeparatorPresent) CAVITY_PERCENTAGE else 1f
            // setupCavityView creates or updates the upper panel and returns it. Its click
            // listener is replaced on every redraw.
            setupCavityView(
                    R.id.upper_cavity_container,
                container,
                percentageWithoutDelayPage,
                oven.status(),
                isSeparatorPresent,
                false,
                viewModel.programName(),
                viewModel.programTemperatureText(),
                viewModel.programDurationText(),
                viewModel.establishedProgramEndText()
            ).setOnClickListener {
                // status() is read when the tap happens, not at redraw time, so the routing
                // follows the latest upper cavity state.
                onCavityClick(oven.status(), Constants.CavityType.UPPER)
            }
            setupCavityViewSeperator(container, isSeparatorPresent)
            if(isSeparatorPresent) {
                // The lower panel shows the low program values. lowProgramName is asserted
                // non-null here.
                setupCavityView(
                    R.id.lower_cavity_container,
                    container,
                        percentageWithoutDelayPage,
                    oven.statusLow(),
                    isSeparatorPresent,
                    true,
                        viewModel.lowProgramName()!!,
                        viewModel.lowProgramTemperatureText(),
                        viewModel.lowProgramDurationText(),
                    viewModel.establishedLowProgramEndText()
                ).setOnClickListener{
                    onCavityClick(oven.statusLow(), Constants.CavityType.LOWER)
                }
            } else {
                hideCavityView(R.id.lower_cavity_container)
            }
        }
        // Recipe button visibility comes from the view model for double-cavity ovens too.
        findViewById<View>(R.id.recipe_button)?.visibility = if (viewModel.recipeButtonVisible()) View.VISIBLE else View.GONE
    }

    private fun updateSingleCavityUI() {

        // Compensate width for hidden button (delay start)
        if (viewModel.interfaceTyoe() != CandyOven.OvenSettableType.OvenSettableTypeDuration) {
            // When the settable type is not duration-only, the delay and recipe buttons get weight
            // 1. Assigning layoutParams back to itself makes the view apply the changed weight.
            findViewById<View>(R.id.delay_button).run {
                (layoutParams as LinearLayout.LayoutParams).weight = 1f
                layoutParams = layoutParams
            }
            findViewById<View>(R.id.recipe_button).run {
                (layoutParams as LinearLayout.LayoutParams).weight = 1f
                layoutParams = layoutParams
            }
        }

        // Standard container
        findViewById<View>(R.id.standard_container)?.run {
            // The standard panel is shown only for duration-only ovens, and the TAD panel below
            // only for the two duration-temperature types. So at most one of the two is visible.
            visibility =
                    when (viewModel.interfaceTyoe()) {
                        CandyOven.OvenSettableType.OvenSettableTypeDuration -> View.VISIBLE
                        else -> View.GONE
                    }
        }

        // TAD container
        findViewById<View>(R.id.tad_container)?.run {
            visibility = when (viewModel.interfaceTyoe()) {
                CandyOven.OvenSettableType.OvenSettableTypeDurationTemperatureProgram,
                CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature -> View.VISIBLE
                else -> View.GONE
            }
        }

        // Program name (always)
        findViewById<TextView?>(R.id.standard_program_name)?.run {
            text = viewModel.programName()
        }

        // Duration (always)
        findViewById<TextView?>(R.id.standard_duration)?.run {
            // The standard duration shows only the number, while the TAD duration below adds the
            // short minutes label after it.
            text = viewModel.getAbsoluteProgDuration().toString()
        }

        // TAD Program name
        findViewById<TextView?>(R.id.tad_program_name)?.run {
            text = viewModel.programName()
        }

        // TAD Duration (always)
        findViewById<TextView?>(R.id.tad_duration)?.run {
            text = viewModel.getAbsoluteProgDuration().toString() +
                    R.string.GEN_SHORT_MINUTES.localized()
        }

        // TAD Temperature (always)
        findViewById<TextView?>(R.id.tad_temperature )?.run {
            text = viewModel.programTemperatureText()
        }

        // Recipe
        findViewById<View>(R.id.recipe_button)?.visibility = if (viewModel.recipeButtonVisible()) View.VISIBLE else View.GONE

        // Delay
        findViewById<View>(R.id.delay_button)?.visibility = if (viewModel.delayButtonVisible()) View.VISIBLE else View.GONE

        // Progress bar
        findViewById<View>(R.id.progress_bar_container)?.visibility = if (viewModel.progressBarVisible()) View.VISIBLE else View.GONE

        // Start button
        findViewById<View>(R.id.start_button_container)?.visibility = if (viewModel.startButtonVisible()) View.VISIBLE else View.GONE

        // Stop button
        findViewById<View>(R.id.stop_button_container)?.visibility = if (viewModel.stopButtonVisible()) View.VISIBLE else View.GONE

        // Offline
        findViewById<View>(R.id.offline_container)?.visibility = if (viewModel.offlineVisible()) View.VISIBLE else View.GONE

        // Home buttons (hide if chatbot is expanded or oven has two cavities)
        findViewById<View>(R.id.home_buttons_container)?.visibility = if (chatBotFragment.isExpanded || isDoubleCavity) View.GONE else View.VISIBLE

        // Estimated end container
        findViewById<View>(R.id.estimated_duration_container)?.visibility = if (viewModel.estimatedEndViewVisible()) View.VISIBLE else View.GONE

        // Estimate end
        findViewById<TextView?>(R.id.program_count_down_title)?.text = viewModel.countDownProgramTitleText()
        // The countdown title and value share one visibility rule, estimatedEndLabelVisible, which
        // is separate from the rule for the container above.
        findViewById<TextView?>(R.id.program_count_down)?.text = viewModel.countDownProgramText()
        findViewById<TextView?>(R.id.program_count_down_title)?.visibility = if (viewModel.estimatedEndLabelVisible()) View.VISIBLE else View.GONE
        findViewById<TextView?>(R.id.program_count_down)?.visibility = if (viewModel.estimatedEndLabelVisible()) View.VISIBLE else View.GONE

        // End/start label title
        findViewById<TextView?>(R.id.established_time_title_textView)?.text = viewModel.endStartProgramTitleLabelText()
        // Established end
        findViewById<TextView?>(R.id.established_time_textView)?.text = viewModel.establishedProgramEndText()

        // Offline title
        findViewById<TextView?>(R.id.offline_title)?.text = viewModel.offlineTitle()

        // Progress title
        findViewById<TextView?>(R.id.title_progress_bar)?.text = viewModel.progressLabelText()


        // Progress bar
        findViewById<ProgressBar?>(R.id.progress)?.run {
            // Indeterminate mode and progress are both set before invalidate, so the bar redraws
            // with both values.
            isIndeterminate = viewModel.progressBarIndeterminate()
        }
        findViewById<ProgressBar?>(R.id.progress)?.run {
            progress = viewModel.progressBarProgress()
        }
        findViewById<ProgressBar?>(R.id.progress)?.run {
            invalidate()
        }

    }

    private fun changeTadTemperatureContainerConstraint(
        container: LinearLayout,
        hasOnlyOneContainer: Boolean,
        isLowcavity: Boolean
    ) {
        // updateDoubleCavityUI passes isSeparatorPresent as hasOnlyOneContainer. When it is true,
        // only one margin is zeroed: the top one for the lower cavity and the bottom one for the
        // upper, and the other margin keeps its value. When it is false, both margins become 10 dp
        // converted to pixels.
        if (hasOnlyOneContainer) {
            if (isLowcavity) {
                (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            } else {
                (container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            }
        } else {
            (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin = UnitHelper.dp2px(10f)
            (container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = UnitHelper.dp2px(10f)
        }
    }

    private fun updateCavityView(
        view: View,
        cooking: Boolean,
        delay: Boolean,
        hasOnlyOneContainer: Boolean,
        isLowcavity: Boolean,
        programName: String,
        temperatureText: String,
        duration: String,
        establishedEndText: String

    ) {
        // All view changes run on the UI thread. Delay is checked before cooking: a delayed cavity
        // shows the start time, a cooking one shows minutes left, and otherwise only minutes are
        // shown. Example: duration 45 while cooking gives 45, the short minutes label, a space,
        // then the time-left label.
        runOnUiThread {
            val container = view.findViewById<LinearLayout>(R.id.tad_temperature_container)
            // The panel background marks a cooking cavity with candy_color1 and any other state
            // with candy_color3.
            container.setBackgroundResource(if (cooking) R.color.candy_color1 else R.color.candy_color3)

            view.findViewById<TextView>(R.id.tad_program_name).text = programName
            view.findViewById<TextView>(R.id.tad_temperature).text = temperatureText

            if (delay) {
                view.findViewById<TextView>(R.id.status_text_view).text = R.string.OV_PROGRAM_SET.localized()
                view.findViewById<TextView>(R.id.tad_duration).text = R.string.OV_DELAY_START_AT.localized() + " " + establishedEndText

            } else if (cooking) {
                view.findViewById<TextView>(R.id.status_text_view).text = R.string.OV_COOKING_IN_PROGRESS.localized()
                view.findViewById<TextView>(R.id.tad_duration).text = duration + R.string.GEN_SHORT_MINUTES.localized() + " " + R.string.OV_TIME_LEFT.localized()
            }
            else {
                view.findViewById<TextView>(R.id.status_text_view).text = R.string.WM_SELECT_PROGRAM_SUB_TITLE.localized()
                view.findViewById<TextView>(R.id.tad_duration).text = duration + R.string.GEN_SHORT_MINUTES.localized()
            }
            changeTadTemperatureContainerConstraint(container, hasOnlyOneContainer, isLowcavity)

        }
    }

    private fun setupCavityView(viewId: Int, container: LinearLayout, weight: Float, ovenStatus: CandyOven.OvenStatus, hasOnlyOneContainer: Boolean, isLowcavity:Boolean, programName: String, temperatureText: String, durationText: String, establishedEndText: String): View {
        // Finds the panel by id, or inflates one and adds it with height 0 and the given weight,
        // so the LinearLayout splits height by weight. An existing panel only gets the new weight.
        // Cooking covers both cooking and paused, so the two flags passed on are never both true.
        // The panel is returned so the caller can attach its click listener.
        val layoutParams: LinearLayout.LayoutParams
        var cavityView = findViewById<View>(viewId)
        if (cavityView == null) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.oven_cavity_cycle_resume, null)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
            view.id = viewId
            layoutParams.weight = weight
            container.addView(view, layoutParams)
            cavityView = view
        } else {
            layoutParams = cavityView.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = weight
        }
        val cooking = ovenStatus == CandyOven.OvenStatus.cooking || ovenStatus == CandyOven.OvenStatus.paused
        val delay = ovenStatus == CandyOven.OvenStatus.delay
        updateCavityView(cavityView, cooking, delay, hasOnlyOneContainer , isLowcavity, programName, temperatureText, durationText, establishedEndText)
        return cavityView
    }

    private fun hideCavityView(viewId: Int) {
        val view = findViewById<View>(viewId)
        view?.visibility = View.GONE
    }

    private fun setupCavityViewSeperator(container: LinearLayout, show: Boolean) {
        // The separator is inflated only when it is first needed as shown, with weight 1 - 2 ×
        // 0.49 = 0.02. Later calls only toggle its visibility and reset that weight.
        val layoutParams: LinearLayout.LayoutParams
        val viewId = R.id.cavity_separator
        var cavityViewSeperator = findViewById<View>(viewId)
        if (cavityViewSeperator == null) {
            if (show) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.view_dashed_sepator, null)
                view.id = viewId
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                layoutParams.weight = (1f - CAVITY_PERCENTAGE * 2)
                container.addView(view, layoutParams)
            }
        } else if (show) {
            cavityViewSeperator.visibility = View.VISIBLE
            layoutParams = cavityViewSeperator.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = (1f - CAVITY_PERCENTAGE * 2)
        } else {
            cavityViewSeperator.visibility = View.GONE
        }
    }

    private fun onCavityClick(status: CandyOven.OvenStatus, cavity: Constants.CavityType) {
        // The delay is read from the lower or upper field before branching, though only the delay
        // case uses it. Cooking and paused offer to stop the matching cavity, delay shows the
        // reset dialog, and idle or finished open the command detail for that cavity.
        val timeToDelay: Int = if (cavity == Constants.CavityType.LOWER)
            ((appliance as CandyOvenDoubleCavity).delayLow)
        else
            (appliance.delay)
        when (status) {
            CandyOven.OvenStatus.cooking -> if (cavity == Constants.CavityType.LOWER) {
                showStopLowProgramAlertDialog()
            } else {
                showStopProgramAlertDialog()
            }
            CandyOven.OvenStatus.paused -> if (cavity == Constants.CavityType.LOWER) {
                showStopLowProgramAlertDialog()
            } else {
                showStopProgramAlertDialog()
            }
            CandyOven.OvenStatus.delay -> showDelayedProgramAlertDialog(timeToDelay, cavity)
            CandyOven.OvenStatus.idle -> if (cavity == Constants.CavityType.LOWER) {
                showLowerCommandDetail()
            } else {
                showCommandDetail()
            }
            CandyOven.OvenStatus.finished -> if (cavity == Constants.CavityType.LOWER) {
                showLowerCommandDetail()
            } else {
                showCommandDetail()
            }
            else -> {}
        }
    }

    private fun showStopProgramAlertDialog(isLowCavity: Boolean, programName: String, temperature: Int, duration: Int) {
        // Fills the program dialog with name, temperature and duration. The duration is divided by
        // 60 with integer division, so 3630 shows 60. The pre-heat and recipe rows are hidden, and
        // the action button becomes Stop for the chosen cavity.
        resetAlertDialog()
        val dialog = DialogHelper.showSingleActionCustomDialog(this, R.layout.oven_program_alert_dialog, R.string.GEN_WARNING.localized(), CandyStringUtility.internationalize(this, null, ""), R.string.GEN_OK.localized(), null, true)
        alertDialog = dialog
        (dialog.findViewById<View>(R.id.program) as TextView?)?.text = programName
        val temperatureText = "" + temperature + "°"
        (dialog.findViewById<View>(R.id.temperature) as TextView?)?.text = temperatureText

        if( (viewModel.appliance as CandyOven).settableType() == CandyOven.OvenSettableType.OvenSettableTypeDuration) {
            dialog.findViewById<View>(R.id.temperature_container)
        }

        val durationText = "" + duration / 60 + " " + R.string.GEN_SHORT_MINUTES.localized()
        (dialog.findViewById<View>(R.id.duration) as TextView?)?.text = durationText

        val container: LinearLayout? = dialog.findViewById(R.id.pre_heat_container)
        container?.visibility = View.GONE

        dialog.findViewById<TextView>(R.id.cancel_button)?.setOnClickListener { dialog.dismiss() }

        val action = dialog.findViewById<TextView>(R.id.action)
        action?.text = getString(R.string.GEN_STOP)
        action?.setOnClickListener {
            if( isLowCavity) {
                viewModel.stopLowProgram()
            } else {
                viewModel.stopProgram()
            }
            dialog.dismiss()
        }

        val recipeTitle = dialog.findViewById<TextView>(R.id.recipe_title)
        val recipe = dialog.findViewById<TextView>(R.id.recipe)
        recipeTitle?.visibility = View.GONE
        recipe?.visibility = View.GONE
    }

    private fun showDelayedCanceled() {
        // The callback given to the helper stops any cavity still in delay, but only for a
        // double-cavity oven with the separator in. The action view's own listener, set
        // afterwards, only dismisses the dialog.
        resetAlertDialog()
        val title = R.string.OV_DELAYED_PROGRAM_CANCELED.localized()
        val dialog = DialogHelper.showSingleActionCustomDialog(this, R.layout.oven_simple_alert_dialog, R.string.GEN_WARNING.localized(), CandyStringUtility.internationalize(this, title, ""), R.string.GEN_OK.localized(), {
            if(isDoubleCavity) {
                if(isSeparatorPresent) {
                    if( (appliance as CandyOvenDoubleCavity).status() == CandyOven.OvenStatus.delay) {
                        viewModel.stopProgram()
                    }
                    if( (appliance as CandyOvenDoubleCavity).statusLow() == CandyOven.OvenStatus.delay) {
                        viewModel.stopLowProgram()
                    }
                }
            }
        }, true)
        alertDialog = dialog

        val container: LinearLayout? = dialog.findViewById(R.id.cancel_button_container)
        container?.visibility = View.GONE

        val action = dialog.findViewById<TextView>(R.id.action)
        action?.text = getString(R.string.GEN_OK)
        action?.setOnClickListener {
            dialog.dismiss()
        }

    }

    private fun showDelayedProgramAlertDialog(timeToDelay: Int, cavity: Constants.CavityType) {
        resetAlertDialog()
        // For the lower cavity the delay value is multiplied by 60 before TimeHelper formats it;
        // the upper value is passed unchanged. Reset stops that cavity's program, dismisses this
        // dialog, and then shows the cancelled notice.
        val minutesToDelay = if(cavity == Constants.CavityType.LOWER) (timeToDelay*60) else (timeToDelay)
        val title = R.string.OV_PROGRAM_SET_DELAYED.localized() + " " + TimeHelper.formatDelayTime(minutesToDelay)
        val dialog = DialogHelper.showSingleActionCustomDialog(this, R.layout.oven_simple_alert_dialog, R.string.GEN_WARNING.localized(), CandyStringUtility.internationalize(this, title, ""), R.string.GEN_OK.localized(), null, true)
        alertDialog = dialog
        dialog.findViewById<TextView>(R.id.cancel_button)?.setOnClickListener {
            dialog.dismiss()
        }

        val action = dialog.findViewById<TextView>(R.id.action)
        action?.text = getString(R.string.CNY_RESET)
        action?.setOnClickListener {
            if (cavity == Constants.CavityType.LOWER) {
                viewModel.stopLowProgram()
            } else {
                viewModel.stopProgram()
            }
            dialog.dismiss()
            showDelayedCanceled()
        }

    }

    private fun showStopProgramAlertDialog() {
        // Upper cavity wrapper that reads the view model's current name, temperature and duration.
        showStopProgramAlertDialog(false, viewModel.programName(), viewModel.getTemperature(), viewModel.getDuration())
    }

    private fun showStopLowProgramAlertDialog() {
        // Lower cavity wrapper. The low program name is asserted non-null.
        showStopProgramAlertDialog(true, viewModel.lowProgramName()!!, viewModel.getLowTemperature(), viewModel.getLowDuration())
    }

    /**
     * Method to show confirmation popup when a program is pushed from recipe
     */
    protected fun showConfirmRecipeAlert(type: CandyProgramCavityType, programName: String, temperature: Int, duration: Int, recipeId : String) {

        // Any open dialog is closed first. Offline or read-only ovens only get a warning and
        // return before any start path.
        resetAlertDialog()
        if (appliance.offline) {
            CandyUIUtility.showNaivePopup(
                R.string.GEN_WARNING,
                R.string.GEN_OFFLINE,
                R.string.CNY_CANCEL,
                this
            )
            return
        }
        if (appliance.readonly) {
            CandyUIUtility.showNaivePopup(
                R.string.GEN_WARNING,
                R.string.GEN_READ_ONLY,
                R.string.CNY_CANCEL,
                this
            )
            return
        }

        // Duration-temperature ovens get the settable body text and duration-only ovens get the E0
        // text. Each switches to its steam wording when the program type is single steam, and
        // other settable types get an empty body. Example: a duration-only oven with a
        // single-steam type gets OVEN_E0_START_ALERT_BODY_STEAM.
        val bodyPreco = if (viewModel.appliance!!.settableType() ==
            CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature) R.string.OVEN_WITH_SETTABLE_TEMPERATURE_TIME_START_ALERT_BODY.localized() else ""
        val bodyEO = if (viewModel.appliance!!.settableType() ==
            CandyOven.OvenSettableType.OvenSettableTypeDuration) R.string.OVEN_E0_START_ALERT_BODY.localized() else ""
        val bodyText = when {
            bodyPreco.isNotEmpty() -> {
                when (type) {
                    CNYCavitySingleSteam -> {
                        R.string.OVEN_WITH_SETTABLE_TEMPERATURE_TIME_START_ALERT_BODY_STEAM.localized()
                    }
                    else -> {
                        R.string.OVEN_WITH_SETTABLE_TEMPERATURE_TIME_START_ALERT_BODY.localized()
                    }
                }
            }
            bodyEO.isNotEmpty() -> {
                when (type) {
                    CNYCavitySingleSteam -> {
                        R.string.OVEN_E0_START_ALERT_BODY_STEAM.localized()
                    }
                    else -> {
                        R.string.OVEN_E0_START_ALERT_BODY.localized()
                    }
                }
            }
            else -> {
                ""
            }
        }
        val dialog = DialogHelper.showSingleActionCustomDialog(
            this,
            R.layout.oven_program_alert_dialog,
            R.string.GEN_WARNING.localized(),
            CandyStringUtility.internationalize(this, bodyText, ""),
            R.string.GEN_OK.localized(),
            null,
            true
        )
        alertDialog = dialog
        val programNameTextView = dialog.findViewById(R.id.program) as TextView?

        val name = viewModel.getRecipeProgram(programName)?.name?.let { it.localized() } ?: ""
        programNameTextView?.text = name

        val temperatureText = "" + temperature + "°"
        (dialog.findViewById<View>(R.id.temperature) as TextView?)?.text = temperatureText

        if( (viewModel.appliance as CandyOven).settableType() == CandyOven.OvenSettableType.OvenSettableTypeDuration) {
            dialog.findViewById<View>(R.id.temperature_container)
        }

        // The pushed duration is shown as received, with no division by 60, unlike the stop and
        // running dialogs.
        val durationText = "" + duration + " " + R.string.GEN_SHORT_MINUTES.localized()
        (dialog.findViewById<View>(R.id.duration) as TextView?)?.text = durationText

        // if both priceo and e0 available
        if( (viewModel.appliance as CandyOven).settableType() == CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature) {
            val modeContainer = dialog.findViewById<View>(R.id.mode_container)
            modeContainer?.visibility = View.GONE
        }

        val container: LinearLayout? = dialog.findViewById(R.id.pre_heat_container)
        container?.visibility = View.GONE

        val recipeTitle = dialog.findViewById<TextView>(R.id.recipe_title)
        val recipe      = dialog.findViewById<TextView>(R.id.recipe)
        recipeTitle?.visibility = View.GONE
        recipe?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.cancel_button)?.setOnClickListener { dialog.dismiss() }

        val action = dialog.findViewById<TextView>(R.id.action)
        action?.text = getString(R.string.CNY_PROCEED)
        // Proceed runs the steam check on the looked-up program. Only when that check passes is
        // the program started with the pushed values and the dialog dismissed. A missing program
        // or a cancel in the steam prompt leaves this dialog open.
        action?.setOnClickListener {

            viewModel.getRecipeProgram(programName).let {
                startProgramAndShowPopupifSteam(viewModel.getRecipeProgram(programName)) {
                    viewModel.startWithParams(programName, duration, temperature, recipeId)
                    dialog.dismiss()
                }
            }
        }
    }


    protected fun showRunningProgramAlertDialog(isLowCavity: Boolean, type: CandyProgramCavityType, programName: String, targetTemperature:String, temperature: Int, remainingTime: Int, duration: Int, delayInSeconds: Int, isRecap: Boolean, recipeModel: Recipe?, recipePortionModel: RecipePortion?, steam: Boolean) {

        // Works both as the start confirmation and, with isRecap, as a read-only summary of what
        // is running. Any tracked dialog is closed first.
        resetAlertDialog()

        // Body choice follows showConfirmRecipeAlert, except that the steam wording needs both a
        // single-steam type and the steam flag. Callers set that flag from the recipe's
        // exclusiveSteam.
        val bodyPreco = if (viewModel.appliance!!.settableType() ==
            CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature) R.string.OVEN_WITH_SETTABLE_TEMPERATURE_TIME_START_ALERT_BODY.localized() else ""
        val bodyEO = if (viewModel.appliance!!.settableType() ==
            CandyOven.OvenSettableType.OvenSettableTypeDuration) R.string.OVEN_E0_START_ALERT_BODY.localized() else ""
        val bodyText = when {
            bodyPreco.isNotEmpty() -> {
                when (type) {
                    CNYCavitySingleSteam -> {
                        if (steam){ R.string.OVEN_WITH_SETTABLE_TEMPERATURE_TIME_START_ALERT_BODY_STEAM.localized() } else {
                            R.string.OVEN_WITH_SETTABLE_TEMPERATURE_TIME_START_ALERT_BODY.localized() }
                    }
                    else -> {
                        R.string.OVEN_WITH_SETTABLE_TEMPERATURE_TIME_START_ALERT_BODY.localized()
                    }
                }
            }
            bodyEO.isNotEmpty() -> {
                when (type) {
                    CNYCavitySingleSteam -> {
                        if (steam){ R.string.OVEN_E0_START_ALERT_BODY_STEAM.localized() } else {
                            R.string.OVEN_E0_START_ALERT_BODY.localized() }
                    }
                    else -> {
                        R.string.OVEN_E0_START_ALERT_BODY.localized()
                    }
                }
            }
            else -> {
                ""
            }
        }

        // The recap title replaces the warning title, and the message view is hidden below in
        // recap mode.
        val dialog = DialogHelper.showSingleActionCustomDialog(
            this,
            R.layout.oven_program_alert_dialog,
            if (isRecap) R.string.OV_MF_RECAP.localized() else R.string.GEN_WARNING.localized(),
            CandyStringUtility.internationalize(this, bodyText, ""),
            R.string.GEN_OK.localized(),
            null,
            true
        )
        alertDialog = dialog
        if (isRecap) {
            dialog.findViewById<TextView>(R.id.message)?.visibility = View.GONE
        }
        val programNameTextView = dialog.findViewById(R.id.program) as TextView?
        var name: String? = programName

        // For isEl0 appliances the temperature row is hidden in the start confirmation; recap
        // keeps it.
        if (!isRecap && appliance.isEl0) {
            dialog
                .findViewById<View>(R.id.temperature_container)
                ?.visibility = View.GONE
        }
        // With a recipe and portion, the name comes from the portion's program for this oven, or
        // is empty when the portion has none.
        if (recipeModel != null && recipePortionModel != null) {

            name = recipePortionModel.ovenCookingProgram(appliance)?.name?.let {
                it.localized()
            } ?: ""
        }

        programNameTextView?.text = name
        var temperatureValue: Int? = temperature

        if (isRecap) {
            // In recap the temperature comes from the appliance's target temperature string
            // divided by 10. An unparsable string falls back to 400, which shows 40. Example: 1800
            // shows 180°.
            temperatureValue = (targetTemperature.toIntOrNull() ?: 400) / 10
        }

        var temperatureText = "" + temperatureValue + "°"

        if (recipeModel != null && recipePortionModel != null) {
            // A recipe portion's own temperature text replaces the number, falling back to 0° when
            // the portion has none.
            temperatureText = recipePortionModel.ovenTemperature() ?: "0°"
        }
        (dialog.findViewById<View>(R.id.temperature) as TextView?)?.text =
            temperatureText

        if( (viewModel.appliance as CandyOven).settableType() ==
            CandyOven.OvenSettableType.OvenSettableTypeDuration) {
            // On duration-only ovens without a recipe, the temperature row stays in the layout but
            // becomes invisible.
            if (recipeModel == null && recipePortionModel == null) {
                dialog.findViewById<View>(R.id.temperature_container)
                    ?.visibility = View.INVISIBLE
            } else {
                dialog.findViewById<View>(R.id.temperature_container)
            }
        }

        // Minutes shown are the remaining time in recap, otherwise the set duration, each divided
        // by 60 with integer division. A recipe portion's cooking minutes override both. Example:
        // duration 5400 gives 90.
        var durationInt: Int? = if (isRecap) remainingTime / 60 else duration / 60
        if (recipeModel != null && recipePortionModel != null) {

            durationInt = recipePortionModel.ovenCookingMinutes
        }
        val durationText = "" + durationInt + " " + R.string.GEN_SHORT_MINUTES.localized()
        (dialog.findViewById<View>(R.id.duration) as TextView?)?.text = durationText

        // if both priceo and e0 available
        if (!isRecap) {
            // Outside recap, duration-temperature ovens hide the mode row.
            if ((viewModel.appliance as CandyOven).settableType() ==
                CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature
            ) {
                val modeContainer = dialog.findViewById<View>(R.id.mode_container)
                modeContainer?.visibility = View.GONE
            }
        }

        val container: LinearLayout? = dialog.findViewById(R.id.pre_heat_container)
        container?.visibility = View.GONE

        val recipeTitle = dialog.findViewById<TextView>(R.id.recipe_title)
        val recipe = dialog.findViewById<TextView>(R.id.recipe)
        recipeTitle?.visibility = View.GONE
        recipe?.visibility = View.GONE

        // In recap, a non-empty recipe id on the appliance triggers a lookup in the chatbot
        // language, defaulting to en. The result is shown as an underlined title that opens the
        // recipe when tapped, and failures are only printed. Without recap, a passed recipe is
        // shown the same way with no network call.
        if (isRecap) {
            if (appliance.recipeId != null) {
                if (appliance.recipeId.isNotEmpty()) {
                    RecipeAPIClient
                        .getInstance()
                        .getRecipeAlternativeIdObservable(
                            appliance.recipeId,
                            appliance.getChatbotLanguage() ?: "en"
                        )
                        .subscribe({ response: RecipeResponse ->
                            runOnUiThread {
                                // These view changes are posted to the UI thread before touching
                                // the dialog's recipe rows.
                                recipeTitle?.visibility = View.VISIBLE
                                recipe?.visibility = View.VISIBLE
                                val mSpannableString =
                                    SpannableString(response.data.title)
                                mSpannableString.setSpan(
                                    UnderlineSpan(),
                                    0,
                                    mSpannableString.length,
                                    0
                                )
                                recipe?.text = mSpannableString
                                recipe?.setOnClickListener {
                                    openRecipeActivity(response.data)
                                }
                            }
                        }, {
                            it.printStackTrace()
                        })
                }
            }
        } else if (recipeModel != null && recipePortionModel != null) {
            recipeTitle?.visibility = View.VISIBLE
            recipe?.visibility = View.VISIBLE
            recipeTitle?.visibility = View.VISIBLE
            recipe?.visibility = View.VISIBLE
            val mSpannableString = SpannableString(recipeModel.title)
            mSpannableString.setSpan(UnderlineSpan(), 0, mSpannableString.length, 0)
            recipe?.text = mSpannableString
            recipe?.setOnClickListener { openRecipeActivity(recipeModel) }
        }

        dialog.findViewById<TextView>(R.id.cancel_button)
            ?.setOnClickListener { dialog.dismiss() }

        val action = dialog.findViewById<TextView>(R.id.action)
        action?.text = getString(R.string.CNY_PROCEED)
        // Recap hides the whole action row, so the listener below only matters for the start
        // confirmation.
        if (isRecap) {
            dialog.findViewById<LinearLayout>(R.id.action_container)?.visibility = View.GONE
        }
        // With a recipe and portion, starts that portion on the chosen cavity; otherwise starts
        // the current program with the given delay. Every start passes the steam check first. The
        // dialog is dismissed right away, whatever the steam prompt decides.
        action?.setOnClickListener {
            if (recipeModel != null && recipePortionModel != null) {
                if (isLowCavity) {
                    startProgramAndShowPopupifSteam(viewModel.programLowWith(recipePortionModel)) {
                        viewModel.startLowWith(recipePortionModel, recipeModel)
                    }
                } else {
                    startProgramAndShowPopupifSteam(viewModel.programWith(recipePortionModel)) {
                        viewModel.startWith(recipePortionModel, recipeModel)
                    }
                }
            } else {
                if (isLowCavity) {
                    startProgramAndShowPopupifSteam(viewModel.getLowProgram()) {
                        viewModel.startLowProgram(delayInSeconds)
                    }
                } else {
                    startProgramAndShowPopupifSteam(viewModel.getProgramToStart()) {
                        viewModel.startProgram(delayInSeconds)
                    }
                }
            }
            dialog.dismiss()
        }
    }

    protected fun showRunningProgramAlertDialog(delayInSeconds: Int, isRecap: Boolean, recipeModel: Recipe?, recipePortionModel: RecipePortion?, lowcavity: Boolean) {
        // Fills the full overload from the view model and appliance. The cavity type comes from
        // the recipe portion's program when there is one, otherwise from the current program.
        // Steam wording follows the recipe's exclusiveSteam and is false without a recipe.
        val type = viewModel.programType()
        val pType = recipePortionModel?.ovenCookingProgram(appliance)?.cavityType ?: type
        showRunningProgramAlertDialog(
            lowcavity,
            pType,
            viewModel.programName(),
            appliance.targetTemperature,
            viewModel.getTemperature(),
            appliance.remainingTime,
            viewModel.getDuration(),
            delayInSeconds,
            isRecap,
            recipeModel,
            recipePortionModel,
            recipeModel?.exclusiveSteam ?: false
        )
    }

    protected fun showRunningProgramAlertDialog(delayInSeconds: Int, isRecap: Boolean, recipeModel: Recipe?, recipePortionModel: RecipePortion?) {
        // Shortcut for the upper or single cavity, with lowcavity set to false.
        showRunningProgramAlertDialog(delayInSeconds, isRecap, recipeModel, recipePortionModel,false)
    }

    private fun resetAlertDialog() {
        // Dismisses and forgets the tracked dialog. Does nothing when no dialog is tracked.
        alertDialog?.run {
            dismiss()
            alertDialog = null
        }
    }

    fun selectProgram() {
        // Sends the current program code under CURRENT_DURATION. The chosen code comes back in
        // onActivityResult under request 25560.
        val intent = Intent(applicationContext, OvenProgramListActivity::class.java)
        intent.putExtra("APPLIANCE_UID", appliance.uid)
        intent.putExtra("CURRENT_DURATION", viewModel.getProgramCode())
        startActivityForResult(intent, 25560)
        overridePendingTransition(0, 0)
    }

    fun showSetDuration() {
        // The current duration is the starting value. The answer returns under REQUEST_DURATION as
        // a DURATION extra.
        val intent = Intent(this, SetDurationActivity::class.java)
        intent.putExtra("CURRENT_DURATION", viewModel.getDuration())
        startActivityForResult(intent, REQUEST_DURATION)
    }

    fun showSetTemperature() {
        // Duration-only ovens get a fixed range from 40 to 250; other types use the current
        // program's minimum and maximum. The picker starts at the current temperature and answers
        // under REQUEST_TEMPERATURE.
        val min = when (viewModel.interfaceTyoe()) {
            CandyOven.OvenSettableType.OvenSettableTypeDuration ->
                40
            else ->
                viewModel.getCurrentProgram().minTemp
        }
        val max = when (viewModel.interfaceTyoe()) {
            CandyOven.OvenSettableType.OvenSettableTypeDuration ->
                250
            else ->
                viewModel.getCurrentProgram().maxTemp
        }

        startActivityForResult(SetTemperatureActivity.getIntent(this, min, max, viewModel.getTemperature()), REQUEST_TEMPERATURE)
    }

    fun showCommandDetail(
        programNameID: String,
        temperature: Int,
        duration: Int,
        preHeat: Boolean,
        requestCode: Int,
        isDoubleCavity: Boolean,
        cavity: Constants.CavityType,
        hasKeepHeat: Boolean
    ) {
        // The isDoubleCavity parameter shadows the field of the same name. For double ovens,
        // preheating means either cavity is cooking. The target temperature is the upper cavity's
        // if it is cooking, otherwise the lower's, parsed and divided by 10 with 0 on failure, so
        // an upper value of 2000 gives 200. Single ovens send false and 0. requestCode picks the
        // onActivityResult branch that handles the answer.
        var isPreheating = false
        var temperatureTarget: Int? = 0
        if (isDoubleCavity) {
            val oven = appliance as CandyOvenDoubleCavity

            isPreheating = oven.cooking || oven.cookingLow

            temperatureTarget = if (isPreheating) {
                if (oven.cooking) {
                    (oven.targetTemperature.toIntOrNull() ?: 0) / 10
                } else {
                    (oven.targetLowTemperature.toIntOrNull() ?: 0) / 10
                }
            } else {
                0
            }
        }

        startActivityForResult(CommandDetailActivity.getIntent(this, applianceUid, programNameID, temperature, duration, preHeat, isDoubleCavity, cavity, hasKeepHeat, isPreheating, temperatureTarget), requestCode)
    }

    fun showCommandDetail() {
        // With the separator in, only the upper cavity is edited; otherwise the whole oven is
        // edited as TOTAL. Both answer under REQUEST_COMMAND.
        if (isDoubleCavity && isSeparatorPresent) {
            showCommandDetail(viewModel.programNameID, viewModel.getTemperature(), viewModel.getDuration(), viewModel.preHeat, REQUEST_COMMAND, isDoubleCavity, Constants.CavityType.UPPER, hasKeepHeat)
        } else {
            showCommandDetail(viewModel.programNameID, viewModel.getTemperature(), viewModel.getDuration(), viewModel.preHeat, REQUEST_COMMAND, isDoubleCavity, Constants.CavityType.TOTAL, hasKeepHeat)
        }
    }

    fun showLowerCommandDetail() {
        // Lower cavity edits answer under REQUEST_LOW_CAVITY_COMMAND. The double-cavity flag sent
        // is true only with the separator in, and the low program id is asserted non-null.
        showCommandDetail(viewModel.getLowProgramNameID()!!, viewModel.getLowTemperature(), viewModel.getLowDuration(),
                viewModel.preHeatLow, REQUEST_LOW_CAVITY_COMMAND, isDoubleCavity && isSeparatorPresent, Constants.CavityType.LOWER, hasKeepHeat)
    }

    private fun upperCavityCooking(): Boolean {
        // Cooking, paused and delay all count as busy. This flag and the lower one are sent to the
        // recipe browser.
        val status = viewModel.appliance.status()
        return (status == CandyOven.OvenStatus.cooking) || (status == CandyOven.OvenStatus.paused) || (status == CandyOven.OvenStatus.delay)
    }

    private fun lowerCavityCooking(): Boolean {
        var lowerCavitàStatus = false

        // The lower cavity can only be busy when it exists as a separate cavity, meaning a double
        // oven with the separator in; otherwise the result is false.
        if (isDoubleCavity && isSeparatorPresent) {
            val doubleOven = (viewModel.appliance as CandyOvenDoubleCavity)
            val cavityStatus = doubleOven.statusLow()
            lowerCavitàStatus = (cavityStatus == CandyOven.OvenStatus.cooking) || (cavityStatus == CandyOven.OvenStatus.paused) || (cavityStatus == CandyOven.OvenStatus.delay)
        }
        return lowerCavitàStatus
    }

    private fun performRemoveBianca() {
        // Demo appliances, missing internet and server refusal each show one popup and keep the
        // screen. On completion the screen leaves through updateDataAndGoHome and then finishes.
        // onRemoveCompleted calls itself again on the UI thread when it runs elsewhere, so both
        // steps always run on the main thread.
        val applianceRemover = CandyApplianceBiancaRemover()
        applianceRemover.init(applicationContext, object : CandyApplianceRemover.CandyApplianceRemoverInterface {
            override fun onRemoveStarted() {}
            override fun onIsDemo() {
                CandyUIUtility.showNaivePopup(
                    R.string.app_name,
                    R.string.NOT_REMOVABLE_APPLIANCES_DEMO,
                    R.string.GEN_OK,
                    this@HomeActivity
                )
            }

            override fun onNoInternet() {
                CandyUIUtility.showNaivePopup(
                    R.string.SERVER_NOT_REACHABLE_TITLE,
                    R.string.SERVER_NOT_REACHABLE_MESSAGE,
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
                Preferences.getInstance(this@HomeActivity)
                if (Utility.isMainThread()) {
                    CandyApplianceRemover.updateDataAndGoHome(this@HomeActivity)
                    finish()
                } else {
                    runOnUiThread { onRemoveCompleted() }
                }
            }
        })
        applianceRemover.startRemove(mAppliance!!.uid)
    }

    private fun infoOven() {
        // Builds the message from model, serial number and purchase date, each passed through
        // internationalize and separated by newlines. The purchase date is parsed and reformatted,
        // and on a parse error the raw stored value is shown instead.
        FirebaseAnalyticsManager.logPage(this, "oven_info", mAppliance!!.serialNumber)
        val ok = getString(R.string.GEN_OK)
        val serialNumber = mAppliance!!.serialNumber
        val model = mAppliance!!.model
        var purchase = mAppliance!!.purchaseDate
        val simpleDateFormat = SimpleDateFormat("yyyyy-mm-dd")
        val sdf = SimpleDateFormat("dd/mm/yyyy")
        try {
            val date = simpleDateFormat.parse(mAppliance!!.purchaseDate)
            purchase = sdf.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        var data = ""
        data += CandyStringUtility.internationalize(this, R.string.AS_MODEL, "$model")
        data += "\n"
        data += CandyStringUtility.internationalize(this, R.string.AS_SERIAL_NUMBER, "$serialNumber")
        data += "\n"
        data += CandyStringUtility.internationalize(this, R.string.AS_PURCHASE_DATE, "$purchase")
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(data)
        alertDialogBuilder.setCancelable(true).setPositiveButton(
            ok
        ) { dialog, _ -> dialog.cancel() }
        val alert11 = alertDialogBuilder.create()
        alert11.show()
    }

    /// ChatBot
    override fun chatbotResponse(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean) {
        // newIntent gets the first chance to handle the bot response. Only when it returns false
        // does the base activity handle it.
        if (!newIntent(chatBotFragment, response, fromSpeech)) {
            super.chatbotResponse(chatBotFragment, response, fromSpeech)
        }
    }

    override fun chatbotApplianceType(): CNYApplianceType {
        return CNYApplianceType.oven
    }

    override fun chatbotAppTitle(chatBotFragment: ChatBotFragment): String {
        var appTitle = ""
        appTitle =
            if (hasKeepHeat) R.string.OV_KEEP_HEAT.localized() else if (isDoubleCavity)
                R.string.OV_DOUBLE_CAVITY.localized()
            else R.string.GEN_OVEN.localized()
        return appTitle
    }

    override fun chatbotImage(chatBotFragment: ChatBotFragment): Int {
        return R.drawable.oven_bot
    }

    override fun chatbotStateChanged(
        chatBotFragment: ChatBotFragment,
        oldState: ChatBotFragment.State,
        newState: ChatBotFragment.State
    ) {
        // After the base handling, the home button row follows the same rule as
        // updateSingleCavityUI: hidden while the chatbot is expanded or the oven has two cavities.
        super.chatbotStateChanged(chatBotFragment, oldState, newState)
        findViewById<View>(R.id.home_buttons_container)?.visibility =
            if (chatBotFragment.isExpanded || isDoubleCavity) View.GONE else View.VISIBLE
    }

    override fun chatbotJwtCredentialsAssetsFileName(chatBotFragment: ChatBotFragment): String {
        // The credentials asset path is the brand folder returned by jwtBrand, followed by
        // /oven/credentials.json.
        return CandyApplication.jwtBrand() + "/oven/credentials.json"
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return false
    }


}
