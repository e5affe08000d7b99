/*
 * Shows and resets an appliance's auto-clean reminder, which is a recurring scheduled push
 * notification held by PushScheduler. onCreate finds the appliance from the intent and loads its
 * existing event into model. setUI then shows the next and last clean dates from that event, and
 * falls back to the date in the appliance's stored settings JSON when it has to. The reset button
 * calls resetPush, which calls the companion's setPush; setPush replaces any existing event with a
 * new one that repeats every three months on today's day of the month. Its callbacks run on the UI
 * thread, reload model and redraw the screen.
 */
package it.pelralix.core.newnfc.activities

import android.app.ProgressDialog
import android.os.Bundle
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.databinding.NfcAutocleanActivityBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.newnfc.models.ApplianceSettings
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.scheduler.EventFeature
import it.pelralix.core.shared.scheduler.PushScheduler
import it.pelralix.core.shared.scheduler.PushSchedulerEvent
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType
import it.pelralix.core.shared.scheduler.PushSchedulerRules
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class NFCAutoCleanActivity : CandyCompactActivity() {

    /**
     * Wait dialog shown while a scheduler request is running; setPushSuccess and setPushFailure
     * hide it.
     */
    private var progress: ProgressDialog? = null
    /**
     * The scheduled auto-clean event for this appliance, or null when no reminder is active; setUI
     * chooses its layout based on it.
     */
    private var model: ScheduledEventModelServer? = null
    private lateinit var appliance: CandyAppliance
    private lateinit var applianceId: String
    private lateinit var binding: NfcAutocleanActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty id, so the lookup below fails and the screen closes.
        applianceId = intent.getStringExtra("APPLIANCE_UID") ?: ""
        val applianceByUid = CandyDataManager.getInstance().getApplianceByUid(applianceId)
        if (applianceByUid == null) {
            // Returns before the binding is inflated, so no other method may run on this instance
            // after this point.
            finish()
            return
        }
        appliance = applianceByUid

        binding = NfcAutocleanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        model = getPush(applianceId)

        setUI()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view with the appliance's serial number.
        FirebaseAnalyticsManager.logPage(this, "washer_auto_clean", appliance.serialNumber)
    }

    /**
     * Wires the buttons and fills both date fields; setPushSuccess calls it again after model is
     * reloaded.
     */
    fun setUI() {
        binding.back.setOnClickListener { finish() }
        binding.resetButton.setOnClickListener { resetPush() }

        if (model != null) {
            binding.resetButton.setText(R.string.NEW_NFC_AUTO_CLEAN_RESET)
            // The scheduled date is stored as yyyy-MM-dd and shown as dd/MM/yyyy; when parsing
            // fails or gives null, the field shows "---".
            var sdf = SimpleDateFormat("yyyy-MM-dd")
            var nextDate: Date? = null
            try {
                nextDate = sdf.parse(model!!.scheduled_date)
                if (nextDate != null) {
                    sdf = SimpleDateFormat("dd/MM/yyyy")
                    binding.nextDate.setText(sdf.format(nextDate))
                } else
                    binding.nextDate.setText("---")
            } catch (e: Exception) {
                e.printStackTrace()
                binding.nextDate.setText("---")
            }

            val info = model!!.app_info
            // app_info is only filled by setPush when it replaces an existing event, so a first
            // activation has no last-reset stamp and shows "never done".
            if (info != null) {
                var lastDate: Date?
                try {
                    val jObj = JSONObject(model!!.app_info ?: "")
                    // Any failure here (JSON that won't parse, a missing lastReset key, or a date
                    // that parses to null and fails the !!) goes to the catch branch.
                    lastDate = DateTimeUtility.getDateFromServerDateSring(jObj.getString(LAST_RESET_KEY))
                    binding.lastDate.setText(sdf.format(lastDate!!))
                } catch (ex: Exception) {
                    // fall back to the date kept in the appliance settings
                    getLastDateCleanFromServer()
                }
            } else {
                binding.lastDate.setText(R.string.NEW_NFC_AUTOCLEAN_NEVER_DONE)
            }
        } else {
            // With no event, the button offers activation; the last date can still come from the
            // stored settings.
            binding.resetButton.setText(R.string.NEW_NFC_AUTO_CLEAN_ACTIVATION)
            getLastDateCleanFromServer()
            binding.nextDate.setText(R.string.NEW_NFC_AUTOCLEAN_DISABLED)
        }
    }

    /**
     * Shows the last clean date kept in the appliance's cached settings JSON. In demo mode it
     * always shows today.
     */
    fun getLastDateCleanFromServer() {
        if (CandyApplication.isDemo(this)) {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            binding.lastDate.setText(sdf.format(Date()))
            return
        }

        val gson = Gson()
        // Compares against the literal text "null", which is what the settings hold when nothing
        // has been stored.
        if (appliance.storedSettings == "null") {
            binding.lastDate.setText(R.string.NEW_NFC_AUTOCLEAN_NEVER_DONE)
        } else {
            val storedSettings = gson.fromJson(appliance.storedSettings, ApplianceSettings::class.java)
            if (storedSettings.autocleanLastDate == "") {
                binding.lastDate.setText(R.string.NEW_NFC_AUTOCLEAN_NEVER_DONE)
            } else {
                // Parses the stored timestamp with the pattern below and reformats it as
                // day/month/year.
                val date = DateTimeUtility.getStringDD_MM_YYYY(DateTimeUtility.getDateFromString(
                        storedSettings.autocleanLastDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'"
                ))
                binding.lastDate.setText(date)
            }
        }
    }

    /**
     * Runs the reset. It stops with a popup when there is no connection, and only changes the demo
     * display in demo mode. Otherwise it replaces the scheduled event.
     */
    fun resetPush() {
        if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable) {
            CandyUIUtility.showNaivePopup(R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, this)
            return
        }
        if(CandyApplication.isDemo(this)) {
            setDemoData()
            return
        }

        progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
        progress?.show()
        // The success and cached results both go to the same success handler. Each callback is
        // moved to the UI thread because the scheduler may call back from another thread.
        setPush(
            applianceId,
            { runOnUiThread { setPushSuccess() } },
            { runOnUiThread { setPushSuccess() } },
            { runOnUiThread { setPushFailure() } }
        )


        // This runs right after the request is sent, without waiting for its result. It only runs
        // when a reminder already existed, and it stamps the local settings cache with the current
        // server-format time.
        model?.let {
            val formatter = DateTimeUtility.serverDatetimeString(Date())

            //Local cache update
            if (appliance.storedSettings.equals("null")) {
                // Builds new settings from an empty string and the timestamp, because there were
                // no settings to update.
                val storedSettings = ApplianceSettings("", formatter)
                appliance.storedSettings = Gson().toJson(storedSettings)
            } else {
                val gson = Gson()
                val storedSettings = gson.fromJson(appliance.storedSettings, ApplianceSettings::class.java)
                storedSettings.autocleanLastDate = formatter
                appliance.storedSettings = gson.toJson(storedSettings)
            }
        }
    }

    fun setPushSuccess() {
        CandyUIUtility.hideWaitProgress(this, progress)
        CandyUIUtility.showNaivePopup(
            R.string.GEN_INFO,
            R.string.GEN_OPERATION_SUCCESS,
            R.string.CNY_OK,
            this
        )

        // Reloads the event so setUI shows the new scheduled date and the last-reset stamp.
        model = getPush(applianceId)
        setUI()
    }

    fun setPushFailure() {
        CandyUIUtility.hideWaitProgress(this, progress)
        CandyUIUtility.showNaivePopup(
            R.string.GEN_WARNING,
            R.string.GEN_OPERATION_FAILURE,
            R.string.CNY_OK,
            this
        )
    }

    fun setDemoData() {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val c = Calendar.getInstance()
        // Demo next date is today plus five months, added by Calendar so the month and year roll
        // over.
        c.add(Calendar.MONTH, 5)

        binding.lastDate.setText(sdf.format(Date()))
        binding.nextDate.setText(sdf.format(c.time))
    }

    companion object {

        /**
         * JSON key in an event's app_info holding the time of the last reset.
         */
        val LAST_RESET_KEY = "lastReset"
        /**
         * Notification id that, together with the appliance id, feature, recipient and target,
         * identifies the event in both setPush and getPush.
         */
        val idNotification = "NfcAutoClean"

        /**
         * Set the default push for the given appliance
         */
        @JvmStatic
        fun setPush(applianceId: String, success: () -> Unit, cached: () -> Unit, failure: (t: Throwable?) -> Unit) {
            // No connection is reported as a failure with a null throwable, so no request is made.
            if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable) {
                failure.invoke(null)
                return
            }

            val rules = PushSchedulerRules()
            rules.cadency = PushSchedulerRules.Cadency.Monthly
            // Monthly cadence with frequency 3 gives a reminder every three months.
            rules.cadencyFrequency = 3
            val today = Calendar.getInstance()
            val todayDay = today.get(Calendar.DAY_OF_MONTH)
            // The day mask comes from today's day of the month; for example, a reset on the 14th
            // schedules the 14th of every third month.
            rules.daysInMonth = PushSchedulerRules.DayInMonth.withInt(todayDay).toBitMask()

            val scheduledDate = Date()

            //Object to add
            val push = PushScheduler.getInstance()
            val model = push.generateEventModel(
                "NEW_NFC_AUTOCLEAN_NOTIFICATION_MESSAGE".localized(),
                scheduledDate,
                rules,
                applianceId,
                EventFeature.NfcAutoClean,
                idNotification,
                PushSchedulerRecipientType.None,
                PushSchedulerTargetType.Appliance
            )

            // A last-reset stamp is added only when an event already exists, so a first activation
            // creates an event with no app_info.
            if (getPush(applianceId) != null) {
                val jObj = JSONObject()
                jObj.put(LAST_RESET_KEY, DateTimeUtility.serverDatetimeString(Calendar.getInstance().time))

                model.app_info = jObj.toString()
            }

            val old = getPush(applianceId)
            if (old != null) {
                // The old event is deleted first, and the new one is added whether the delete
                // succeeds or fails, so a failed delete still leads to a create-or-update.
                NFCCleanFilterActivity.removePush(
                    old,
                    { setPushAdd(push, model, success, cached, failure) },
                    { _ ->
                        setPushAdd(
                            push,
                            model,
                            success,
                            cached,
                            failure
                        )
                    })
            } else {
                setPushAdd(push, model, success, cached, failure)
            }
        }

        /**
         * Forwards the scheduler's three outcomes (success, cached and failure) to the caller's
         * matching callbacks.
         */
        private fun setPushAdd(
            push: PushScheduler,
            model: PushSchedulerEvent,
            success: () -> Unit,
            cached: () -> Unit,
            failure: (t: Throwable?) -> Unit
        ) {
            //Send request to scheduler Manager
            push.createOrUpdate(
                model,
                { success.invoke() },
                { cached.invoke() },
                { failure.invoke(it) }
            )
        }

        @JvmStatic
        fun getPush(applianceId: String): ScheduledEventModelServer? {
            // Looks up the event with the same key values that setPush uses to create it, so it
            // finds the event set up on this screen.
            return PushScheduler.getInstance().getNotification(
                applianceId,
                EventFeature.NfcAutoClean,
                idNotification,
                PushSchedulerRecipientType.None,
                PushSchedulerTargetType.Appliance
            )
        }

        /**
         * Deletes the given event; like setPush, it reports failure with a null throwable when
         * offline and does not contact the scheduler.
         */
        fun removePush(model: ScheduledEventModelServer, success: () -> Unit, failure: (t: Throwable?) -> Unit) {
            if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable) {
                failure.invoke(null)
                return
            }

            PushScheduler.getInstance().delete(
                model,
                { success.invoke() },
                { failure.invoke(it) })
        }
    }
}
