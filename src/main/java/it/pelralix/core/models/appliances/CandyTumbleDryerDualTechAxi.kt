/*
 * Connects a tumble dryer to the TumbleDryerManager library and does not use the base class's own
 * status and command paths. bootUp runs once per instance. It loads the user, starts the library
 * on the main looper with brand, country, keys and help callbacks, and registers a local broadcast
 * receiver. That receiver brings library state back into this object: it sets libraryInitialized,
 * handles removal by the user, and copies status, delay, remaining time and the offline and
 * read-only flags into fields. Most base networking callbacks are overridden as empty, and
 * startActivityTD waits for initialization to complete.
 */
package it.pelralix.core.models.appliances

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alvaza.tdlibrary.manager.HelpRequestInterface
import com.alvaza.tdlibrary.manager.OnTokenCallback
import com.alvaza.tdlibrary.manager.TDLibraryEvents
import com.alvaza.tdlibrary.manager.TumbleDryerManager
import com.alvaza.tdlibrary.models.Brand

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.home.ui.HomeActivity
import it.pelralix.core.models.commands.CandyCommand
import it.pelralix.core.salesforce.SalesforceHelper
import it.pelralix.core.shared.analytics.CNYAnalytics
import it.pelralix.core.shared.analytics.CNYApplianceType

import org.json.JSONObject

class CandyTumbleDryerDualTechAxi(ctx: Context) : CandyTumbleDryerDualTech(ctx), CandyApplianceConnectionInterface, OnTokenCallback {

    /**
     * Set to true only when the INTENT_INITIALIZATION_COMPLETED broadcast arrives; until then
     * startActivityTD returns without showing anything.
     */
    var libraryInitialized: Boolean = false



    override fun isSalesForce(): Boolean {
        return true
    }

    /**
     * Gives the library its manual URL, help URL and phone number. Each lookup returns an empty
     * string when ApplianceUrlManager returns null, because the interface methods return a
     * non-null String.
     */
    val listener: HelpRequestInterface = object: HelpRequestInterface {
        override fun onRequestManual(interfaceType: String, connectivity: String, productType: String): String {
            return ApplianceUrlManager.getManualUrl(interfaceType, connectivity, productType) ?: ""
        }

        override fun onRequestHelp(): String {
            // The help URL uses the fixed key "tumble_dryer" whatever interfaceType holds.
            return ApplianceUrlManager.getAppHelpUrl("tumble_dryer") ?: ""
        }

        override fun onRequestNumber(): String {
            return ApplianceUrlManager.getPhoneNumber() ?: ""
        }
    }

    /**
     * didBoot is set before any work is done, so every later bootUp call returns at once and never
     * initializes the library or registers a receiver a second time.
     */
    var didBoot = false
    override fun bootUp(){
        if (this.didBoot) {
           return
        }

        this.didBoot = true;

        val user = CandyDataManager.loadUserData(ctx)

        // The country falls back to "IT" when the stored user has none.
        val country = user.country ?: "IT"
        // Initialization is posted to the main looper. When bootUp itself runs on the main thread,
        // the receiver below is registered before this block runs.
        Handler(Looper.getMainLooper()).post{
            // Arguments are positional, so their order must match the library signature. The user
            // uid and serial number are passed as empty strings when they are null.
            TumbleDryerManager.getInstance().initialize(
                ctx,
                CandyApplication.isPhone,
                if(CandyApplication.isCandy()) Brand.CANDY else Brand.HOOVER,
                country,
                uid,
                getEncryptionKey(),
                getMacAddress(),
                this,
                CandyApplication.isDemo(ctx),
                15,
                this.interfaceType,
                this.connectivity,
                this.productType,
                this.listener,
                user.uid ?: "",
                this.serialNumber ?: "",
                true)
        }


        // The three actions are tested with separate ifs against one action string, so each intent
        // runs at most one branch.
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                val action = intent.action

                if (action == TDLibraryEvents.INTENT_INITIALIZATION_COMPLETED) {

                    libraryInitialized = true

                }

                // On removal the appliance is deleted locally by uid and the home shelf is flagged
                // for refresh. HomeActivity then starts as a new task with the back stack cleared;
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
                if (action == TDLibraryEvents.INTENT_APPLIANCE_REMOVED_BY_USER) {

                    Log.e("TD AXI", "Appliance removed by user")
                    CandyDataManager.getInstance().removeApplianceFromLocal(uid)
                    CandyApplication.getInstance().homeShouldUpdateShelf = true

                    // This local intent shadows the received one for the rest of the branch.
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                }

                if (action == TDLibraryEvents.INTENT_APPLIANCE_STATUS) {
                    Log.e("TD AXI", "Delay Arrived")

                    // A missing extra sets the field to "0" or false instead of keeping its
                    // previous value, so a partial broadcast resets those fields.
                    delayTD =
                        intent.getStringExtra(TDLibraryEvents.PARAM_APPLIANCE_DELAY_STRING_TD)
                            ?: "0"
                    remainingTimeTD =
                        intent.getStringExtra(TDLibraryEvents.PARAM_APPLIANCE_REMEAINING_TIME_STRING_TD)
                            ?: "0"

                    offline = intent.getBooleanExtra(
                        TDLibraryEvents.PARAM_APPLIANCE_OFFLINE_STRING_TD,
                        false
                    )

                    readonly = intent.getBooleanExtra(
                        TDLibraryEvents.PARAM_APPLIANCE_READ_ONLY_TIME_STRING_TD,
                        false
                    )

                    val status =
                        intent.getStringExtra(TDLibraryEvents.PARAM_APPLIANCE_STATUS_STRING_STATO_TD)
                    Log.e("TD AXI", String.format("Received status '%s' from appliance", status))

                   // statusTD is the number that isInDelayMode and isInExecutionMode test; a
                   // missing status gives 0.
                   statusTD = status?.toInt() ?: 0

                    // Interpolating a null status gives "null", which Status.with maps to
                    // NO_STATE, so active becomes false. For example, "5" gives DELAY_EXE_MODE,
                    // which sets active to true, and statusTD becomes 5.
                    when (Status.with("${status}")) {
                        Status.NO_STATE -> active = false
                        Status.SELECTION_MODE -> active = false
                        Status.EXECUTION_MODE -> active = true
                        Status.PAUSE_MODE -> active = true
                        Status.DELAY_SEL_MODE -> active = false
                        Status.DELAY_EXE_MODE -> active = true
                        Status.TEST_MODE -> active = true
                        Status.ERROR_MODE -> active = false
                        Status.END_MODE -> active = false
                    }



                    // The same status string is also parsed as JSON for applyFirstStatus. Any
                    // exception is caught and printed, so the fields already set above are kept.
                    try {

                        val jsonObj = JSONObject(status)
                        applyFirstStatus(jsonObj)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

            }

        }


        var lbm = LocalBroadcastManager.getInstance(ctx);
        lbm.unregisterReceiver(broadcastReceiver)

        // The filter lists exactly the three actions that onReceive handles.
        val intentFilter = IntentFilter()
        intentFilter.addAction(TDLibraryEvents.INTENT_INITIALIZATION_COMPLETED)
        intentFilter.addAction(TDLibraryEvents.INTENT_APPLIANCE_REMOVED_BY_USER)
        intentFilter.addAction(TDLibraryEvents.INTENT_APPLIANCE_STATUS)

        LocalBroadcastManager.getInstance(ctx).registerReceiver(broadcastReceiver, intentFilter)

        // offline is cleared and searching is stopped once setup is done; later status broadcasts
        // may set offline again.
        offline = false

        this.setSearching(false)
    }


    companion object {
        @JvmStatic
        fun isAxiBianca(type: String?, interfaceType: String?, connectivity: String?): Boolean {
            return (type?.equals("tumble_dryer", true) ?: false) && ((interfaceType?.lowercase()?.startsWith("td_bianca") ?: false) || (interfaceType?.lowercase()?.startsWith("td_axi") ?: false) || (interfaceType?.lowercase()?.startsWith("td_smartpro") ?: false) || (interfaceType?.lowercase()?.startsWith("td_rapido") ?: false) || (interfaceType?.lowercase()?.startsWith("td_xcare") ?: false) || (interfaceType?.lowercase()?.startsWith("td_next") ?: false) || (interfaceType?.lowercase()?.startsWith("td_hdry500") ?: false))
        }
    }

    /**
     * Each value is the string code carried in the status extra of the broadcast.
     */
    enum class Status(val value: String) {
        NO_STATE("0"),
        SELECTION_MODE("1"),
        EXECUTION_MODE("2"),
        PAUSE_MODE("3"),
        DELAY_SEL_MODE("4"),
        DELAY_EXE_MODE("5"),
        TEST_MODE("6"),
        ERROR_MODE("7"),
        END_MODE("8");

        companion object {
            /**
             * Matching is an exact string comparison; any other input, including "null", maps to
             * NO_STATE.
             */
            fun with(status: String): Status {
                return when(status) {
                    NO_STATE.value -> NO_STATE
                    SELECTION_MODE.value -> SELECTION_MODE
                    EXECUTION_MODE.value -> EXECUTION_MODE
                    PAUSE_MODE.value -> PAUSE_MODE
                    DELAY_SEL_MODE.value -> DELAY_SEL_MODE
                    DELAY_EXE_MODE.value -> DELAY_EXE_MODE
                    TEST_MODE.value -> TEST_MODE
                    ERROR_MODE.value -> ERROR_MODE
                    END_MODE.value -> END_MODE
                    else -> NO_STATE
                }
            }
        }
    }

    /**
     * These three fields are written only by the status broadcast in bootUp.
     */
    var statusTD: Int = 0
    var delayTD: String = "0"
    var remainingTimeTD: String = "0"

    fun isInDelayMode(): Boolean  {
        // 5 is the DELAY_EXE_MODE code.
        return this.statusTD == 5
    }

    fun isInExecutionMode(): Boolean {
        // 2 is the EXECUTION_MODE code.
        return  this.statusTD == 2
    }

    fun startActivityTD(){

        if(!this.libraryInitialized) return

        TumbleDryerManager.getInstance().ShowDryer()
    }

    /**
     * Supplies the library with the token kept in local storage.
     */
    override fun getToken(): String? {

        return CandyDataManager.loadToken(ctx)
    }

    override fun refreshToken() {
        // Both result lambdas are empty, so this method reports no outcome to its caller.
        ConnectionManager.refreshToken(
            ctx,
            {
                // Success
            },
            {
                // Failure
            }
        )
    }

    override fun isAuthTokenValid(): Boolean {
        // The token counts as valid as long as the Salesforce JWT has not expired.
        return !SalesforceHelper.isJWTExpired()
    }

    override fun chatbotDidType(voice: Boolean) {
        // Records chatbot input, spoken or typed, under the tumble dryer appliance type.
        CNYAnalytics.logInputBot(voice, CNYApplianceType.tumbleDryer)
    }

    // dual tech commands method override
    override fun getApplianceStatus(): String? {
        // Always returns an empty JSON object instead of querying the appliance.
        return "{}"
    }

    // region Networking
    override fun initApplianceTimer() {

    }

    /**
     * The forwarding and presence callbacks from the base class do nothing here, because state
     * arrives through the broadcast receiver.
     */
    override fun onStatusForwardToCandySuccess(response: JSONObject?) {

    }

    override fun onStatusForwardToCandyFailed(error: Throwable?) {

    }

    override fun onRemotePresenceCheckSuccess(response: JSONObject?) {

    }

    override fun onRemotePresenceCheckFailed(error: Throwable?) {

    }

    override fun onCommandSendSuccessful(response: JSONObject?, command: CandyCommand?) {
        // shouldHideETA is reset to 0 for every successful command, before the branch is chosen.
        this.shouldHideETA = 0
        print("WTF")
        // A stop command sent while not on the local network calls washerStoppedRemotely and
        // schedules reactivation of updates, then notifies each registered delegate directly.
        // Every other command goes to the base implementation.
        if (CandyNetworkUtility.isLocalNetwork(ctx) == false && (command != null && command.stop)) {
            this.washerStoppedRemotely()

            this.reactivateUpdatesAfterDelay();

            for (managedElement in registeredCommandsDelegates) {
                managedElement.onCommandSendSuccessful(response, command);
            }
        }
        else {
            super.onCommandSendSuccessful(response, command)
        }
    }

    /**
     * Send failures are ignored.
     */
    override fun onCommandSendFailure(error: Throwable?, response: JSONObject?, command: CandyCommand?) {

    }

    /**
     * Status objects from the base class are ignored, because the fields are driven by library
     * broadcasts.
     */
    override fun updateWithStatus(status: CandyApplianceStatus) {

    }

    override fun onStatusRequestSuccess(response: JSONObject?) {

    }

    override fun onStatusRequestFailed(error: Throwable?) {

    }
    // endregion

    override fun checkupResulForDemo() {

    }

    /**
     * The remote command and remote status callbacks below are left empty as well.
     */
    override  fun onRemoteCommandSendSuccessful(response: JSONObject?, command: CandyCommand?) {

    }

    override fun onRemoteCommandSendFailure(error: Throwable?, response: JSONObject?, command: CandyCommand?) {

    }

    override fun onStatusRequestRemoteSuccess(response: JSONObject?){

    }

    override fun onStatusRequestRemoteFailed(error: Throwable?){
    }
}
