/*
 * Connects a wine cooler to the app's appliance model by handing setup to WineCoolerManager and
 * then reacting to that library's local broadcasts. bootUp runs once per instance: it sets a first
 * status, registers tdLibraryBroadcastReceiver for five library events, gathers user, appliance,
 * network and credential data, and calls initAndStart. The receiver then sets libraryInitialized,
 * which startActivity needs before it shows the library's screen. It also updates the offline,
 * readonly and status fields on online events, or wipes local records and restarts the home screen
 * when the user removes the appliance. Status changes reach the UI through notifyStatusListeners.
 */
package it.pelralix.core.models.appliances

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.example.wclibrary.manager.HelpRequestInterface
import com.example.wclibrary.manager.OnTokenCallback
import com.example.wclibrary.manager.WCLibraryEvents
import com.example.wclibrary.manager.WineCoolerManager
import com.example.wclibrary.models.Brand

import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.datamanager.CandyCacheDataManager
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.home.ui.HomeActivity
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.salesforce.SalesforceHelper

import java.util.Date

import org.json.JSONObject

class CandyWineCooler(ctx: Context) : CandyAppliance(ctx), OnTokenCallback {

    /**
     * Set only by the receiver on INTENT_INITIALIZATION_COMPLETED and never reset; startActivity
     * does nothing while it is false.
     */
    var libraryInitialized = false
    /**
     * Makes bootUp a one-shot per instance, so later calls neither register the receiver again nor
     * call initAndStart again.
     */
    var didBoot = false

    /**
     * Fixed network names for current and legacy units, each also given in a masked "-****" form.
     */
    companion object {
        fun rootNetwork(): String {
            return "WIFIWINECOOL"
        }
        fun pseudoNetwork(): String {
            return "WIFIWINECOOL-****"
        }
        fun rootNetworkLegacy(): String {
            return "CANDYWINECOOL"
        }
        fun pseudoNetworkLegacy(): String {
            return "CANDYWINECOOL-****"
        }
    }

    init {
        // Set at construction so that any base-class logic reading productType sees "winecool"
        // from the start.
        this.productType = "winecool"
    }

    override fun notifyStatusListeners() {
        for (casui in registeredStatusDelegates) {
            casui.onStatusUpdated()
        }
    }

    override fun startMonitoring() {
        // wclibrary start autonomously, so, we do nothing on this
    }

    override fun stopMonitoring() {
        // wclibrary start autonomously, so, we do nothing on this
    }

    /**
     * The library reports state as strings; with() scans the constants and returns the match or
     * null, so "2" gives NORMAL_MODE and "7" gives null.
     */
    enum class Status(val value: String) {
        NO_STATE("0"),
        USER_INTERAZIONE_REQUIRED("1"),
        NORMAL_MODE("2"),
        ERROR("3");

        companion object {
            fun with(status: String): CandyWineCooler.Status? {
                val enumValues = values()
                for (value in enumValues) {
                    if (value.value == status) {
                        return value
                    }
                }
                return null
            }
        }
    }

    // Minimum information needed to setup
    override fun bootUp() {
        // The flag is set before any other work, so a second call returns early even if the first
        // one fails partway.
        if (didBoot) return
        didBoot = true

        // In demo mode the first status is found rather than searching.
        if (CandyApplication.isDemo(ctx)) {
            this.setApplianceStatus("appliance.status.found")
        } else {
            this.setApplianceStatus("appliance.status.searching")
        }
        this.notifyStatusListeners()

        // Unregistering first keeps the same receiver from being registered twice with
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(ctx)
            .unregisterReceiver(tdLibraryBroadcastReceiver)

        val intentFilter = IntentFilter()
        intentFilter.addAction(WCLibraryEvents.INTENT_APPLIANCE_REMOVED_BY_USER)
        intentFilter.addAction(WCLibraryEvents.INTENT_APPLIANCE_STATUS)
        intentFilter.addAction(WCLibraryEvents.INTENT_APPLIANCE_ONLINE)
        intentFilter.addAction(WCLibraryEvents.INTENT_INITIALIZATION_COMPLETED)
        intentFilter.addAction(WCLibraryEvents.INTENT_APPLIANCE_STATUS_UPDATED)

        LocalBroadcastManager.getInstance(ctx)
            .registerReceiver(tdLibraryBroadcastReceiver, intentFilter)

        val userData = CandyDataManager.loadUserData(ctx)
        val isLocalNetwork = CandyNetworkUtility.isLocalNetwork(ctx)
        // The brand comes from the app build: Candy when isCandy() is true, Hoover otherwise.
        val brand = if (CandyApplication.isCandy()) Brand.CANDY else Brand.HOOVER
        // A null uid is passed on as an empty string, both to the lookup below and to the library.
        val deviceId = uid ?:""

        // The configured appliance with this uid supplies the serial number, purchase date and
        // model, and all three are null when no appliance matches.
        val user = CandyDataManager.getInstance().getApplianceByUid(deviceId)
        val serial = user?.serialNumber
        val purchase = user?.purchaseDate

        val applianceSetupCode = user?.model

        val userPassword = this.getEncryptionKey()
        val macAddress = this.getMacAddress()
        val ssid = this.ssid
        CandyDataManager.loadToken(ctx)
        val tokenExpireDate = CandyDataManager.loadTokenExpirationDate(ctx)
        val dateNow = Date()
        val dateDiffInSeconds = ((tokenExpireDate?.time ?: 0L) - dateNow.time) / 1000
        val email = userData.email
        val password = userData.password
        val demo = CandyApplication.isDemo(ctx)
        val trdPrtyLegacyToken = "YOUR_THIRD_PARTY_LEGACY_TOKEN"
        val trdPrtyToken = "YOUR_THIRD_PARTY_TOKEN"

        // Passing this as the OnTokenCallback lets the library call getToken, refreshToken and
        // isAuthTokenValid. wcLinksListener supplies the manual URL, help URL and phone number.
        WineCoolerManager.getInstance().initAndStart(
            ctx,
            isLocalNetwork,
            brand,
            deviceId,
            userPassword,
            macAddress,
            ssid,
            this@CandyWineCooler,
            email, password, // salesforce credentials
            trdPrtyLegacyToken,
            trdPrtyToken,
            demo,
            15000,
            wcLinksListener,
            applianceSetupCode,
            serial,
            purchase
        )
    }

    /**
     * Shows the library's wine cooler screen, but is silently ignored until the initialization
     * broadcast has arrived.
     */
    fun startActivity() {
        if (!libraryInitialized) return
        val wineCoolerManager = WineCoolerManager.getInstance()
        wineCoolerManager.showWineCooler() // SHOW!
    }

    /**
     * Each action is checked by its own if, so one intent runs only the branch for its action.
     */
    val tdLibraryBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == WCLibraryEvents.INTENT_INITIALIZATION_COMPLETED) {
                //Library has been initialized
                this@CandyWineCooler.libraryInitialized = true
            }

            if (action == WCLibraryEvents.INTENT_APPLIANCE_REMOVED_BY_USER) {
                // remove
                Log.e("WINE COOLER", "Appliance removed by user")
                // Deletes this appliance's local data and sends the user back to a fresh home
                // screen.
                this@CandyWineCooler.startErasureLocal()
            }

            if (action == WCLibraryEvents.INTENT_APPLIANCE_ONLINE) {
                // A missing extra reads as 0. Codes 1 and 2 both mean found, and any other code
                // means notfound. offline ends up true and readonly false in all three cases.
                val status = intent.getIntExtra(WCLibraryEvents.PARAM_APPLIANCE_ONLINE, 0)
                when (status) {
                    1 -> {
                        this@CandyWineCooler.offline = true
                        this@CandyWineCooler.readonly = false
                        this@CandyWineCooler.setApplianceStatus("appliance.status.found")
                    }
                    2 -> {
                        this@CandyWineCooler.offline = true
                        this@CandyWineCooler.readonly = false
                        this@CandyWineCooler.setApplianceStatus("appliance.status.found")
                    }
                    else -> {
                        this@CandyWineCooler.offline = true
                        this@CandyWineCooler.readonly = false
                        this@CandyWineCooler.setApplianceStatus("appliance.status.notfound")
                    }
                }
                // Listeners are told once, after any online code is handled.
                this@CandyWineCooler.notifyStatusListeners()
            }

            if (action == WCLibraryEvents.INTENT_APPLIANCE_STATUS) {
                val param1 = intent.getStringExtra(WCLibraryEvents.PARAM_APPLIANCE_STATUS_STRING_STATO_WC)
                Log.e("WINE COOLER", String.format("Received status '%s' from appliance", param1))

                val status = Status.with(param1 ?: "")

                // A status that is not a JSON object, such as a bare "2", makes JSONObject throw.
                // The exception is only printed, and applyFirstStatus below has an empty body
                // anyway.
                try {
                    val rootDict = JSONObject(param1)
                    applyFirstStatus(rootDict)
                } catch (t: Exception) { t.printStackTrace() }
            }
        }
    }

    override fun applyFirstStatus(response: JSONObject) {}

    /**
     * Both presence checks report found at once and do not contact the appliance.
     */
    override fun __checkAppliancePresence() {
        setApplianceStatus("appliance.status.found")
        notifyStatusListeners()
    }

    override fun __checkAppliancePresenceRemote() {
        setApplianceStatus("appliance.status.found")
        notifyStatusListeners()
    }

    override fun checkAppliancePresenceLocal() {
    }

    /**
     * The remote not-present path sets notfound and notifies listeners straight away.
     */
    override fun onApplianceIsNotPresentRemote() {
        setApplianceStatus("appliance.status.notfound")
        notifyStatusListeners()
    }

    /**
     * Gives the library the token that CandyDataManager has stored.
     */
    override fun getToken(): String? {
        return CandyDataManager.loadToken(ctx)
    }

    /**
     * Both callbacks are empty, so whether the refresh succeeds or fails has no effect here.
     */
    override fun refreshToken() {
        val mClosureOne = { }
        val mClosureTwo = { }
        ConnectionManager.refreshToken(
            ctx,
            mClosureOne,
            mClosureTwo
        )
    }

    override fun isSalesForce(): Boolean {
        return true
    }

    /**
     * Token validity is judged only by the Salesforce JWT expiry.
     */
    override fun isAuthTokenValid(): Boolean {
        return !SalesforceHelper.isJWTExpired()
    }

    override fun applianceDownloadStaticResources(): Boolean {
        return false
    }

    override fun getEnergyLevel(): Int {
        return 0
    }

    override fun startMonitoringAfterFound() {

    }

    /**
     * The stored appliance and its programs are removed first, then the configured entry. Cache
     * defaults are reset only when no appliances remain, and the shelf is flagged for refresh
     * before HomeActivity is started.
     */
    private fun startErasureLocal() {
        Persistence.removeAppliancesWithID(uid, ctx)
        Persistence.removeProgramsForAppliance(uid, ctx)
        CandyDataManager.getInstance().removeConfiguredAppliance(uid)
        if (CandyDataManager.getInstance().howMuchAppliances() == 0) {
            CandyCacheDataManager.getInstance(ctx).initDefaultInfo()
        }
        CandyApplication.getInstance().homeShouldUpdateShelf = true
        val intent = Intent(ctx, HomeActivity::class.java)
        // With NEW_TASK, CLEAR_TASK clears the existing back stack, so HomeActivity becomes the
        // only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * Answers the library's link requests; a null URL or phone number is returned as an empty
     * string.
     */
    val wcLinksListener: HelpRequestInterface = object : HelpRequestInterface {
        override fun onRequestManual(): String {
            return ApplianceUrlManager.getAppManualUrl(null) ?: ""
        }
        override fun onRequestHelp(): String {
            return ApplianceUrlManager.getAppHelpUrl(null) ?: ""
        }
        override fun onRequestNumber(): String {
            return ApplianceUrlManager.getPhoneNumber() ?: ""
        }
    }

}
