/*
 * Runs the Zelig subscription and tank-reset flows for a washer, wrapping HTTP calls and appliance
 * commands in RxJava Singles. The companion holds request helpers and a shared last-logged status;
 * each instance observes a Lifecycle and owns one broadcast receiver. A tank reset runs in order:
 * resetTank sends the machine command, setWaiter listens for the washer's next status broadcast,
 * and if that tank's flag has cleared, invalidateSerial marks the code redeemed on the server and
 * feeds the result into the original emitter. Lifecycle callbacks unregister that receiver on
 * pause, stop and destroy, and register it again on resume.
 */
package it.pelralix.core.washer.zelig.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.models.commands.CandyCommand
import it.pelralix.core.connectionmanager.Connection
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.connectionmanager.Constants
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.salesforce.SalesforceHelper
import it.pelralix.core.shared.extentions.Codable
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.utils.CNYLog
import it.pelralix.core.shared.utils.contains
import it.pelralix.core.washer.axibianca.model.Washer
import org.json.JSONObject

/**
 * Registering in init ties receiver handling to the owner's lifecycle from construction on, so no
 * separate start call is needed.
 */
class ZeligHelper(val lifecycle: Lifecycle, val appliance: Washer) : LifecycleObserver {


    val TAG = ZeligHelper::class.java.simpleName

    init {
        lifecycle.addObserver(this)

    }


    companion object {


        private const val NO_SUBSCRIBE_URL = "https://subscribe.example/gb_en/zelig.html"
        /**
         * Reads the salesforce_id from the washer's zeligSubscribed JSON. Null data, a missing
         * field or bad JSON all yield an empty id, which sends the user to the no-subscription
         * page; any other id builds the authenticated profile URL.
         */
        fun MY_PAGE_URL(washer: CandyWasher):String{
            val subscriptionId = getSubsctiptionIdFromData(washer.zeligSubscribed)
            return  if(subscriptionId.isEmpty() ) NO_SUBSCRIBE_URL else SalesforceHelper.getAuthenticatedZeligProfileURL(subscriptionId)
        }


        /** The tank-code service's address is a setting: the system property "zelig.base.url", else the cloud's. */
        private val TANK_CODE_BASE_URL: String
            get() = System.getProperty("zelig.base.url", Constants.CANDY_SERVER_BASE_URL).trimEnd('/')

        val USER_MANUAL_URL = "http://manual.example/zp/"

        val VIDEO_TUTORIAL_URL = "https://www.google.com"

        val SERIAL_LEANGHT = 20

        val maxTankA = 768f
        val maxTankB = 3201f
        val maxTankC = 2580f
        val maxTankD = 1746f



        /////// CHECK IF WASHER IS SUBSCRIE
        fun isSubscribed(ctx: Context, washerSerialNumber: String): Single<String> {

            // Wraps the callback-style GET in a Single. onSuccess emits the raw body unparsed, and
            // onFailure emits a CNYThrowable carrying the HTTP status code. Subscription happens
            // on the main thread, where the call is started, and results are delivered on the io
            // scheduler, so callers must switch threads before touching UI.
            return Single.create<String> { emitter ->
                CNYLog.d("[appliance]", "Zelig check subscrition ")
                val handler = object : TextHttpResponseHandler() {

                    override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseString: String) {

                        CNYLog.d("[appliance]", "Zelig check subscrition success $responseString")
                        emitter.onSuccess(responseString)

                    }

                    override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseString: String?, throwable: Throwable?) {
                        // tryOnError is used so that a failure reported after the Single has been
                        // disposed is dropped instead of reaching the global RxJava error handler.
                        emitter.tryOnError(CNYThrowable(throwable?.message
                                ?: "An Error Occurred", statusCode))
                        CNYLog.d("[appliance]", "Zelig check subscrition error: ${throwable?.message
                                ?: "An Error Occurred"}")
                    }
                }
                ConnectionManager.get("/zelig/subscriptions/$washerSerialNumber", null, null, handler)
            }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())


        }


        /**
         * Only Active and Redeemed count as active, and any exception during the check yields
         * false.
         */
        fun getIsZeligSubsctiptionActive(data: String?): Boolean {
            return try {
                getSubsctiptionStatusFromData(data) == ZeligSubscriptionStatus.Active ||
                        getSubsctiptionStatusFromData(data) == ZeligSubscriptionStatus.Redeemed
            } catch (e: Exception) {
                false
            }
        }


        /**
         * Shared by all calls and instances, it keeps the last logged status name so that a status
         * is logged only when it changes; for example, repeated Active data logs once.
         */
        private var oldStatus = ""
        /**
         * Expects JSON shaped like {"zelig_subscription":{"status":"..."}}. Null input, bad JSON
         * or a missing key all give Undefined, while a status that is present but unrecognized
         * gives Unknown.
         */
        fun getSubsctiptionStatusFromData(data: String?): ZeligSubscriptionStatus {
            return if (data == null) {
                ZeligSubscriptionStatus.Undefined
            } else {
                try {
                    val jsonObject = JSONObject(data)
                    val jsonZelig = jsonObject.getJSONObject("zelig_subscription")
                    val status = jsonZelig.getString("status")
                    if(oldStatus == getSubsctiptionStatus(status).name){}
                    else{
                        oldStatus = getSubsctiptionStatus(status).name
                        CNYLog.d("[appliance]", "Zelig check subscrition status from data ${getSubsctiptionStatus(status).name} ")
                    }
                    getSubsctiptionStatus(status)
                } catch (e: Exception) {
                    ZeligSubscriptionStatus.Undefined
                }
            }
        }


        private fun getSubsctiptionStatus(name: String?): ZeligSubscriptionStatus {

            // A null name becomes an empty string, which matches no branch and so maps to Unknown.
            // Comparisons also ignore case, so "ACTIVE" and "active" both give Active.
            val status = name?.lowercase() ?: ""

            when {
                "undefined".equals(status, true) -> return ZeligSubscriptionStatus.Undefined

                "no_subscription".equals(status, true) -> return ZeligSubscriptionStatus.NoSubscription

                "inactive".equals(status, true) -> return ZeligSubscriptionStatus.Inactive

                "active".equals(status, true) -> return ZeligSubscriptionStatus.Active

                "redeemed".equals(status, true) -> return ZeligSubscriptionStatus.Redeemed

                "enrolled".equals(status, true) -> return ZeligSubscriptionStatus.Enrolled

                "suspended".equals(status, true) -> return ZeligSubscriptionStatus.Suspended

                else -> return ZeligSubscriptionStatus.Unknown
            }

        }


        /**
         * Reads the same JSON object as the status lookup, but takes salesforce_id. Null,
         * malformed or missing data give an empty string, which MY_PAGE_URL treats as not
         * subscribed.
         */
        private fun getSubsctiptionIdFromData(data: String?): String {

            return if (data == null) {
                ""
            } else {
                try {
                    val jsonObject = JSONObject(data)
                    val jsonZelig = jsonObject.getJSONObject("zelig_subscription")
                    val status = jsonZelig.getString("salesforce_id")
                    CNYLog.d("[appliance]", "Zelig Sales Force id: $status")
                    status
                } catch (e: Exception) {
                    CNYLog.d("[appliance]", e.localizedMessage)
                    ""
                }
            }
        }

        private fun checkSerialValidityLambda(emitter: SingleEmitter<ZeligResponse>){

            val response = ZeligResponse()
            response.resultCode = "0"
            emitter.onSuccess(response)

        }



        /**
         * GETs the check endpoint with the code, tank letter and serial. The request runs only
         * when the returned Single is subscribed, and its outcome is the parsed ZeligResponse.
         */
        fun checkSerialValidity(ctx: Context, washerSerial: String, tank: ZeligTankOptionSet, tankCode: String): Single<ZeligResponse> {

            val serialMap = HashMap<String, String>()
            serialMap.put("tankCode", tankCode)
            serialMap.put("tankType", nameTank(tank))
            serialMap.put("serialNumber", washerSerial)
            CNYLog.d("[appliance]", "Check Serial Validity with Params: $tankCode + ${nameTank(tank)} + $washerSerial")
            return zeligRequest(ctx, "$TANK_CODE_BASE_URL/v1/tankCode/check", false, serialMap)

        }

        /**
         * Sends the same three parameters as a PATCH to the redeem endpoint and subscribes at
         * once. It relays success or failure into the reset emitter, so the reset's Single
         * completes only after the server answers.
         */
        private fun invalidateSerial(ctx: Context, washerSerial: String, tank: ZeligTankOptionSet, tankCode: String, emitterReset: SingleEmitter<ZeligResponse>) {


            val serialMap = HashMap<String, String>()
            serialMap.put("tankCode", tankCode)
            serialMap.put("tankType", nameTank(tank))
            serialMap.put("serialNumber", washerSerial)
            CNYLog.d("[appliance]", "Invalidating Serial With Param: $tankCode + ${nameTank(tank)} + $washerSerial")
            val zeligReq = zeligRequest(ctx, "$TANK_CODE_BASE_URL/v1/tankCode/redeem", true, serialMap)
            zeligReq.subscribe({ res ->
                emitterReset.onSuccess(res)
                CNYLog.d("[appliance]", "SUCCESSFULLY Invalidate Serial With Param: $tankCode + ${nameTank(tank)} + $washerSerial")
            }, { er ->
                CNYLog.d("[appliance]", "FAILED Invalidate Serial With Param: $tankCode + ${nameTank(tank)} + $washerSerial")
                // tryOnError is used because the caller may already have disposed the emitter.
                emitterReset.tryOnError(er)
            })

        }


        /**
         * Completes only after two steps: the redeem command must succeed, and then the washer's
         * next status update decides the emitted value.
         */
        fun redeemAppliance(ctx: Context, washer: Washer): Single<Boolean> {



            return Single.create<Boolean> { emitter ->

                val command = CandyBiancaZeligReedemCommand(context = ctx, appliance = washer)
                CNYLog.d("[appliance]", "Reediming Appliance witch command: ${command.parameterString}")

                // The command's own throwable is passed on when present. Otherwise an Exception is
                // raised with its localized message, falling back to the generic error string.
                command.failureListener = CandyCommand.OnFailureListener { _, throwable ->
                    val message = if (throwable?.localizedMessage != null) throwable?.localizedMessage else CandyApplication.getAppContext().applicationContext.getString(R.string.GEN_ERROR)
                    CNYLog.d("[appliance]", "${washer.type} Reedem Tank error ${throwable?.localizedMessage ?: "null"}")
                  emitter.onError(throwable ?: Exception(message))
                }
                command.completeListener = CandyCommand.OnCompleteListener { _, _ ->
                    CNYLog.d("[appliance]", "Reediming Appliance with success")
                    // Waits for a fresh status instead of emitting at once, because the result
                    // depends on supportsZelig after the machine applies the redeem.
                    waitForReedemStatus(washer, emitter)


                }

                washer.sendCommand(command)


            }
        }

        /**
         * Emits true when the washer no longer reports Zelig support after the update and false
         * when it still does. The delegate deregisters itself on its first callback, so only one
         * update is consumed and the emitter is signalled once.
         */
        private fun waitForReedemStatus(washer: Washer, emitter: SingleEmitter<Boolean>) {

            washer.registerStatusDelegate(object : CandyApplianceStatusUpdateInterface {

                override fun onStatusUpdated() {

                    washer.deregisterStatusDelegate(this)
                    val supportsZelig = washer.supportsZelig()

                    if (supportsZelig) {
                        emitter.onSuccess(false)
                    } else {
                        emitter.onSuccess(true)
                    }

                }

                override fun onStatusUpdateFailed(error: Throwable?) {
                    washer.deregisterStatusDelegate(this)
                    CNYLog.d("[appliance]", "REEDEM ZELIG FAIL ${error?.message}")
                    emitter.onError(Throwable(R.string.ZELIG_APPLIANCE_RESET_NOT_EXECUTE.localized()))

                }
            })


        }


        /**
         * Checks the tanks in fixed order A, B, C, D and returns the first letter present, so a
         * set holding both B and D yields "B". An empty set yields an empty string, which is then
         * sent as tankType.
         */
        fun nameTank(tanks: ZeligTankOptionSet): String {

            when {
                tanks.contains(ZeligTankOptionSet.tankA.bit) -> return "A"
                tanks.contains(ZeligTankOptionSet.tankB.bit) -> return "B"
                tanks.contains(ZeligTankOptionSet.tankC.bit) -> return "C"
                tanks.contains(ZeligTankOptionSet.tankD.bit) -> return "D"
                else -> return ""
            }

        }

        /**
         * The token is read and the headers are built when this method is called, not when the
         * Single is subscribed; the request itself starts only on subscription.
         */
        fun zeligRequest(ctx: Context, endpointPath: String, patch: Boolean, param: Map<String, String>): Single<ZeligResponse> {


            val token = CandyDataManager.loadToken(ctx)
            val header = HashMap<String, String>()
            header["Authorization"] = "Bearer $token"
            header["Accept"] = "application/json"
            header["Content-Type"] = "application/json"

            Log.d("[appliance]", "Zelig Request with bearer")

            return Single.create<ZeligResponse> { emitter ->

                zeligRequestLambda(patch, endpointPath,  param, header,emitter)

            }
        }
        /**
         * patch selects PATCH over GET, and the same param map is attached either way. A body that
         * Codable cannot turn into a ZeligResponse is reported as an error instead of a null
         * response.
         */
        private fun zeligRequestLambda(patch: Boolean,  url: String, param: Map<String, String>, header: HashMap<String, String>, emitter: SingleEmitter<ZeligResponse>) {
            val connection: Connection =  if (patch) Connection.patch(  url) else Connection.get(url)
            connection.setParams(param).setAdditionalHeaders(header)
            connection.setFailure { throwable -> emitter.onError(throwable) }
            connection.setSuccess {  result ->
                val response = Codable.fromJsonString(result, ZeligResponse::class.java)
                if (response != null) {
                    emitter.onSuccess(response)
                    CNYLog.d("[appliance]", "Zelig Request Success Response: ${response.errorDescription}")
                } else {
                    CNYLog.d("[appliance]","Zelig Request Failed")
                    emitter.tryOnError(Throwable("An Error Occurred,  json malformed"))
                }

            }
            connection.printCUrl()
            connection.start()
        }

    }


    /**
     * Non-null only while a reset is waiting for confirmation. setWaiter assigns it, and the
     * handler clears it after making its single decision, which also turns registerReceiver into a
     * no-op.
     */
    var receiver: BroadcastReceiver? = null


    /**
     * Builds the receiver that decides a tank reset's outcome from the next status broadcast for
     * this appliance. Registration is delayed by 4000 ms on a Handler bound to the calling
     * thread's Looper, so status broadcasts sent during that window are not seen.
     */
    fun setWaiter(resetTank: ZeligTankOptionSet?, emitterReset: SingleEmitter<ZeligResponse>? = null, tankCode: String) {

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {



                // Ignore status updates of other appliances
                if (intent.getStringExtra("UID") != appliance.uid)
                    // Each early return leaves the receiver registered, so it keeps waiting for a
                    // later broadcast that fits.
                    return

                if (resetTank == null)
                    return

                if (emitterReset == null)
                    return

                // receiver is null once a decision has been made, so a broadcast delivered after
                // that point is ignored.
                if (receiver == null)
                    return

                // An unknown tank bit is reported as a failed reset
                val rta = when {
                    // Bits 1, 2, 4 and 8 map to tanks A to D, and a flag still true means the
                    // reset did not take effect; for example, bit 2 with isRtaB still true fails
                    // the reset.
                    resetTank.bit.toInt() == 1 -> appliance.isRtaA
                    resetTank.bit.toInt() == 2 -> appliance.isRtaB
                    resetTank.bit.toInt() == 4 -> appliance.isRtaC
                    resetTank.bit.toInt() == 8 -> appliance.isRtaD
                    else -> {
                        CNYLog.d("[appliance]","ERROR trying to reset ${resetTank.bit} why?")
                        true
                    }
                }

                // The flag has cleared, so the code is now redeemed on the server, and the emitter
                // completes from that request rather than here.
                if (!rta) {

                    CNYLog.d("[appliance]","${appliance.getType()}Reset tank ${resetTank.bit} done")
                    Companion.invalidateSerial(ctx = context, washerSerial = appliance.serialNumber, tank = resetTank, tankCode = tankCode, emitterReset = emitterReset)
                    // Both branches unregister and null the receiver, so exactly one matching
                    // broadcast is acted on per setWaiter call.
                    removeReceiver()
                    receiver = null

                } else {
                    emitterReset.onError(Throwable(R.string.ZELIG_APPLIANCE_RESET_NOT_EXECUTE.localized()))
                    CNYLog.d("[appliance]","${appliance.getType()}Reset tank ${resetTank.bit} not done status do not disabled alert")
                    removeReceiver()
                    receiver = null

                }

            }
        }

        Handler().postDelayed({
            registerReceiver()

        }, 4000)

    }


    ///// onResume - onPause . Lifecycle observer
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    /**
     * Re-registers a pending receiver after a pause, since onPause, onStop and onDestroy each
     * unregister it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        registerReceiver()
    }

    /**
     * Removing first keeps the receiver from being registered twice when both onResume and the
     * delayed post from setWaiter call this. Only the status-request-success notification passes
     * the filter.
     */
    fun registerReceiver() {
        removeReceiver()
        if (receiver == null)
            return

        LocalBroadcastManager.getInstance(CandyApplication.getAppContext())
                .registerReceiver(receiver!!, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestSuccess.toString()))
    }

    fun removeReceiver() {
        if (receiver != null)
            LocalBroadcastManager.getInstance(CandyApplication.getAppContext())
                    .unregisterReceiver(receiver!!)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

        removeReceiver()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        removeReceiver()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeReceiver()

    }


    /**
     * Sends the tank reset command. The Single completes not when the command does, but after
     * setWaiter sees the next status and invalidateSerial gets an answer. Any command failure is
     * reported as the localized reset-not-executed error, whatever its cause.
     */
    fun resetTank(tank: ZeligTankOptionSet, code: String): Single<ZeligResponse> {


        return Single.create {
            CNYLog.d("[appliance]", "${appliance.getType()} Reset Tank START ${tank.bit} code $code")

            val command = CandyBiancaZeligResetTankCommand(appliance = appliance, context = CandyApplication.getAppContext(), tank = tank)

            command.failureListener = CandyCommand.OnFailureListener { _, throwable ->


                val message = if (throwable?.localizedMessage == null) throwable?.localizedMessage else CandyApplication.getAppContext().applicationContext.getString(
                        R.string.GEN_ERROR)
                CNYLog.d(TAG,throwable?.localizedMessage)
                CNYLog.d("[appliance]","${appliance.getType()} Reset Tank ${tank.bit} code $code error ${throwable?.localizedMessage ?: "null"}")

                it.onError(Exception(R.string.ZELIG_APPLIANCE_RESET_NOT_EXECUTE.localized()))

            }
            command.completeListener = CandyCommand.OnCompleteListener { _, _ ->
                CNYLog.d("[appliance]","${appliance.getType()} Reset Tank SUCCESS MACHINE COMMAND ${tank.bit} code $code, now waiting for status")

                // Passing this Single's emitter hands completion over to the receiver, which is
                // why the chain ends only after the status broadcast.
                setWaiter(tank, it, code)
            }
            appliance.sendCommand(command)


        }


    }


}
