/*
 * Base activity for a screen about one appliance, with an embedded chatbot fragment beside content
 * that subclasses supply. onCreate reads the appliance uid from the intent, looks the appliance
 * up, fixes the orientation, inflates the subclass layout and toolbar, attaches the chatbot and
 * schedules a language check one second later. Whenever the chatbot expands or collapses, the
 * toolbar title, the menu items and two content containers are switched between chatbot mode and
 * appliance mode. Three disposable containers are cleared at pause, stop and destroy, so
 * subscriptions can be tied to a matching lifecycle pair.
 */
package it.pelralix.core.shared.ui.activities

import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.navigation.NavigationView

import io.reactivex.disposables.CompositeDisposable

import it.candy.common.bot.Response
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyWarning
import it.pelralix.core.oven.helper.DialogHelper
import it.pelralix.core.oven.helper.KeyboardHelper
import it.pelralix.core.shared.analytics.CNYApplianceType
import it.pelralix.core.shared.bot.ChatBotFragment
import it.pelralix.core.shared.extentions.localized

import java.util.Locale

import android.app.ProgressDialog

open class BaseFlatActivity : CandyCompactActivity(), NavigationView.OnNavigationItemSelectedListener,
        CandyApplianceStatusUpdateInterface, ChatBotFragment.OnChatbotListener {

    companion object {
        /**
         * Intent extra key under which callers must pass the appliance uid that onCreate needs.
         */
        const val APPLIANCE_UID = "APPLIANCE_UID"
    }

    lateinit var applianceUid: String
    lateinit var mAppliance: CandyAppliance
    private var mToolbar: Toolbar? = null
    private var mToolbarMenu: Menu? = null
    var pd: ProgressDialog? = null
    val TAG = this.javaClass.simpleName
    /**
     * Placed into chatbot_container in onCreate. This class implements the fragment's listener
     * interface for titles, language, images and responses.
     */
    protected var chatBotFragment = ChatBotFragment()
    /**
     * Cleared in onPause. clear() disposes the current subscriptions but keeps the container
     * usable for the next resume; the two fields below work the same way for stop and destroy.
     */
    protected val resumePauseDisposable = CompositeDisposable()
    protected val startStopDisposable = CompositeDisposable()
    protected val destroyDisposable = CompositeDisposable()
    /**
     * Set to false when the uid extra is missing, so a subclass can check it after super.onCreate
     * returns early.
     */
    protected var canContinueOnCreate = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the uid, the activity finishes and onCreate returns before any view or toolbar
        // is set up.
        applianceUid = intent?.getStringExtra(APPLIANCE_UID) ?: run {
            canContinueOnCreate = false
            finish()
            Log.e(TAG, "No Appliance Uid")
            return
        }
        // An unknown uid also finishes the activity and skips the rest of the setup.
        mAppliance = CandyDataManager.getInstance(applicationContext).getApplianceByUid(applianceUid) ?: run {
            finish()
            Log.e(TAG, "No Appliance found for id $applianceUid")
            return
        }

        // Phones are locked to portrait and other devices to landscape.
        if (Utility.isPhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // activityView comes from the subclass. The layout must contain toolbar,
        // toolbar_title_textView and chatbot_container.
        setContentView(activityView)
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setToolbarTitle(chatbotAppTitle(chatBotFragment))
        setSupportActionBar(mToolbar)
        setToolbarBackButton(ContextCompat.getDrawable(this, R.drawable.ic_menu_ss))
        // The visible title is written into the custom TextView inside the toolbar, so the action
        // bar's own title is cleared.
        title = null
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.chatbot_container, chatBotFragment)
        transaction.commit()

        // Reloads the chatbot whenever the appliance's bot language changes, for as long as this
        // activity's lifecycle is active.
        mAppliance.languageBotChanged.observe(this) { chatBotFragment.reload() }
        // Runs on the main looper one second after creation.
        Handler().postDelayed({ showChatbotLanguagesDialog() }, 1000)
        chatBotFragment.addUserContexts(mAppliance, this)
    }

    override fun onResume() {
        super.onResume()
        showErrorAndWarnings()
    }

    override fun onPause() {
        super.onPause()
        resumePauseDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        startStopDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposable.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mToolbarMenu = menu
        menuInflater.inflate(R.menu.menu_shared_home_new, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_stats -> {
                showStatistics()
                true
            }
            item.itemId == R.id.action_info -> {
                showInfo()
                true
            }
            item.itemId == R.id.action_close -> {
                // The close item only minimizes the chatbot; it does not finish the activity.
                chatBotFragment.state = ChatBotFragment.State.MINIMIZED
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStatusUpdated() {
        showErrorAndWarnings()
    }

    override fun onStatusUpdateFailed(e: Throwable) {
    }

    protected fun setToolbarTitle(title: String) {
        // mToolbar is assigned in onCreate, so calling this earlier throws.
        mToolbar!!.findViewById<TextView>(R.id.toolbar_title_textView).text = title
    }

    private fun setToolbarBackButton(icon: Drawable?) {
        if (supportActionBar != null) {
            // The up affordance is shown only when an icon is given.
            supportActionBar!!.setDisplayHomeAsUpEnabled(icon != null)
            mToolbar!!.navigationIcon = icon
        }
    }

    /**
     * The toolbar navigation icon goes through onBackPressed, so the chatbot decides first, and
     * then the keyboard is hidden.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        KeyboardHelper.hide(this)
        return true
    }

    override fun onBackPressed() {
        // The default back handling runs only when the fragment returns true.
        val consumed = chatBotFragment.onBackPressed()
        if (consumed) {
            super.onBackPressed()
        }
    }

    private fun showChatbotLanguagesDialog() {
        // The delayed call can still run after onCreate finished the activity before assigning the
        // appliance.
        if (!this::mAppliance.isInitialized) {
            return
        }
        when {
            // There are three cases: a saved language just greets, a supported device language is
            // adopted, and otherwise the user picks one. For example, device language "it" with
            // "it" in the list sets chatbotLanguage to "it" and reloads.
            mAppliance.chatbotLanguage != null -> {
                chatBotFragment.welcomeEvent()
            }
            else -> {
                val languages = mAppliance.chatBotLanguages
                if (languages.contains(Locale.getDefault().language)) {
                    mAppliance.chatbotLanguage = Locale.getDefault().language
                    chatBotFragment.reload()
                    chatBotFragment.welcomeEvent()
                } else {
                    var displayLanguages = arrayOf<String>()
                    languages.forEach { lang ->
                        val displayLanguage = Locale(lang).getDisplayLanguage(Locale(lang))
                        // Each code is shown in its own language, for example "fr" gives
                        // "Français".
                        displayLanguages += displayLanguage.capitalize()
                    }
                    DialogHelper.showListDialog(this,
                            getString(R.string.CNY_BOT_CHOOSE_LANGUAGE),
                            displayLanguages) { _, which ->
                        mAppliance.chatbotLanguage = languages[which]
                        chatBotFragment.reload()
                        chatBotFragment.welcomeEvent()
                    }
                }
            }
        }
    }

    fun showErrorAndWarnings() {
        if (!this::mAppliance.isInitialized) {
            return
        }
        // Runs on resume and on every status update, passing each undismissed error to the
        // chatbot.
        mAppliance.undismissedError.forEach { warning: CandyWarning ->
            chatBotFragment.showErrorAndWarnings(warning)
        }
    }

    /**
     * Layout resource id for setContentView. Subclasses override it because the base returns 0.
     */
    open val activityView: Int
        get() = 0


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return false
    }


    override fun chatbotJwtCredentialsAssetsFileName(chatBotFragment: ChatBotFragment): String {
        return ""
    }


    override fun chatbotStateChanged(chatBotFragment: ChatBotFragment, oldState: ChatBotFragment.State, newState: ChatBotFragment.State) {
        // Transitions to the same state change nothing.
        if (oldState == newState) {
            return
        }
        // When expanded, the assistant title, the close item and hidden appliance containers show;
        // when collapsed, this is reversed. The menu may still be null before onCreateOptionsMenu,
        // and the containers may be absent from a subclass layout, hence the null-safe calls.
        setToolbarTitle(if (chatBotFragment.isExpanded) chatbotTitle(chatBotFragment) else chatbotAppTitle(chatBotFragment))
        mToolbarMenu?.findItem(R.id.action_stats)?.isVisible = !chatBotFragment.isExpanded
        mToolbarMenu?.findItem(R.id.action_info)?.isVisible = !chatBotFragment.isExpanded
        mToolbarMenu?.findItem(R.id.action_close)?.isVisible = chatBotFragment.isExpanded
        findViewById<View>(R.id.cycle_settings_container)?.visibility = if (chatBotFragment.isExpanded) View.GONE else View.VISIBLE
        findViewById<View>(R.id.home_buttons_container)?.visibility = if (chatBotFragment.isExpanded) View.GONE else View.VISIBLE
    }

    override fun chatbotAppTitle(chatBotFragment: ChatBotFragment): String {
        return R.string.CNY_BIANCA.localized()
    }

    override fun chatbotTitle(chatBotFragment: ChatBotFragment): String {
        return R.string.CNY_GENERIC_PERSONAL_ASSISTANT.localized()
    }

    override fun chatbotIsEnabled(chatBotFragment: ChatBotFragment): Boolean {
        return !mAppliance.isChatbotDisabled
    }

    override fun chatbotLanguage(chatBotFragment: ChatBotFragment): String {
        // Falls back to English until a language has been chosen.
        return mAppliance.chatbotLanguage ?: "en"
    }


    override fun chatbotImage(chatBotFragment: ChatBotFragment): Int {
        return R.drawable.bianca_chatbot_sender
    }

    override fun chatbotApplianceType(): CNYApplianceType {
        return CNYApplianceType.blank
    }

    override fun chatbotResponse(chatBotFragment: ChatBotFragment, response: Response, fromSpeech: Boolean) {
        // Shows the fulfillment text and passes along whether the response closes the
        // conversation.
        chatBotFragment.addBotMessage(
                response.queryResult.fulfillmentText,
                fromSpeech,
                response.queryResult.closeConversation()
        )
    }

    /**
     * No-op hooks that subclasses override; the first and third are called from the stats and info
     * menu items.
     */
    open fun showStatistics() {}
    open fun updateUI() {}
    open fun showInfo() {}
}
