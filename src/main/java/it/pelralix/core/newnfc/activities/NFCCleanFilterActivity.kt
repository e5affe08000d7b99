/*
 * Shows the clean-filter reminder screen for one appliance: the last cleaning date, the next
 * scheduled date, and a button that turns on or resets a repeating push reminder. The companion
 * object builds the reminder through PushScheduler and replaces any existing one for the same
 * appliance. The activity calls it from resetPush and, on success, reloads the event and redraws
 * through setUI. The shared field model holds the stored event, or null when there is none; it
 * decides which texts setUI shows and whether resetPush also writes a new last-clean date into the
 * appliance's stored settings. Demo mode skips the server and shows dates computed on the device.
 */
package it.pelralix.core.newnfc.activities

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.FirebaseAnalyticsManager
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.databinding.NfcCleanFilterActivityBinding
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

class NFCCleanFilterActivity : CandyCompactActivity() {
	
	private lateinit var applianceId : String
	private lateinit var appliance: CandyAppliance
	private var model : ScheduledEventModelServer? = null
	private var progress : ProgressDialog? = null
	private lateinit var binding: NfcCleanFilterActivityBinding
	
	companion object {
		@JvmStatic
		fun setPush(applianceId: String, success: () -> Unit, cached: () -> Unit, failure: (error: Throwable?) -> Unit) {
			if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable) {
				failure.invoke(null)
				return
			}
			
			val rules = PushSchedulerRules()
			rules.cadency = PushSchedulerRules.Cadency.Monthly
			rules.cadencyFrequency = 5
			
			val cal = Calendar.getInstance()
			val day = cal[Calendar.DAY_OF_MONTH]
			
			rules.daysInMonth = PushSchedulerRules.DayInMonth.withInt(day).toBitMask()
			
			val now = Date()
			val scheduler = PushScheduler.getInstance()
			val event = scheduler.generateEventModel(
				"CNY_FULL_CLEAN_FILTER_NOTIFICATION_MESSAGE".localized(),
				now, rules, applianceId, EventFeature.NfcCleanFilter, idNotification, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance
			)
			
			// lastReset is stamped only when an event already exists, so a first activation has no
			// app_info and setUI then shows the never-done text.
			if (getPush(applianceId) != null) {
				val obj = JSONObject()
				obj.put(LAST_RESET_KEY, DateTimeUtility.serverDatetimeString(Calendar.getInstance().time))
				event.app_info = obj.toString()
			}
			
			// Adding always follows removal, so an offline or failed delete still leads to
			// createOrUpdate.
			val current = getPush(applianceId)
			if (current != null) {
				// the new event is added whether the old one was removed or not
				removePush(current, {
					addPush(scheduler, event, success, cached, failure)
				}, {
					addPush(scheduler, event, success, cached, failure)
				})
			}
			else {
				addPush(scheduler, event, success, cached, failure)
			}
		}
		
		private fun addPush(scheduler:PushScheduler, event: PushSchedulerEvent, success: () -> Unit, cached: () -> Unit, failure: (error: Throwable?) -> Unit) {
			scheduler.createOrUpdate(event, success, cached, failure)
		}
		
		@JvmStatic
		fun getPush(applianceId: String) : ScheduledEventModelServer? {
			return PushScheduler.getInstance().getNotification(applianceId, EventFeature.NfcCleanFilter, idNotification,
				PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance
			)
		}
		
		fun removePush(model: ScheduledEventModelServer, success: () -> Unit, failure: (error: Throwable?) -> Unit) {
			if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable) {
				failure.invoke(null)
				return
			}
			
			PushScheduler.getInstance().delete(model, success, failure)
		}
		
		val idNotification = "NfcCleanFilter"
		val LAST_RESET_KEY = "lastReset"
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// A missing extra becomes an empty id; if no appliance matches, the activity closes before
		// the layout is inflated.
		this.applianceId = intent.getStringExtra("APPLIANCE_UID") ?: ""
		
		val app = CandyDataManager.getInstance().getApplianceByUid(applianceId)
		if (app == null) {
			finish()
			return
		}
		
		this.appliance = app
		
		binding = NfcCleanFilterActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		// Null means no reminder is set up, which switches setUI to the activation texts.
		this.model = NFCCleanFilterActivity.getPush(this.applianceId)
		
		setUI()
	}
	
	override fun onResume() {
		super.onResume()
		
		FirebaseAnalyticsManager.logPage(this, "washer_clean_filter", appliance.serialNumber)
	}
	
	/**
	 * Called again after every successful set, so the listeners are registered again and every
	 * label is rewritten from the current model.
	 */
	fun setUI() {
		binding.back.setOnClickListener{
			this.finish()
		}
		
		binding.nfcFilterHelp.setOnClickListener{
			this.openDetail()
		}
		
		binding.resetButton.setOnClickListener {
			this.resetPush()
		}
		
		if (this.model != null) {
			binding.resetButton.setText(R.string.NEW_NFC_AUTO_CLEAN_RESET)
			
			// scheduled_date is read as year-month-day and shown as day/month/year.
			var format = SimpleDateFormat("yyyy-MM-dd")
			try {
				val date = format.parse(this.model!!.scheduled_date)
				if (date != null) {
					// format changes only when parsing succeeds, so if parsing fails the
					// last-reset date below is formatted with the year-month-day pattern.
					format = SimpleDateFormat("dd/MM/yyyy")
					val nextDateString = format.format(date)
					binding.nextDate.setText(nextDateString)
				}
				else {
					binding.nextDate.setText("---")
				}
			}
			catch (e: Exception) {
				e.printStackTrace()
				binding.nextDate.setText("---")
			}
			
			
			if (this.model!!.app_info != null) {
				try {
					val lastReset = JSONObject(this.model!!.app_info ?: "").getString(
						LAST_RESET_KEY)
					val date = DateTimeUtility.getDateFromServerDateSring(lastReset)
					val last = format.format(date)
					binding.lastDate.setText(last)
				}
				catch (e: Exception) {
					// If app_info lacks lastReset or holds text that cannot be parsed, the date is
					// taken from the appliance's stored settings.
					this.getLastDateCleanFromServer()
				}
			}
			else {
				binding.lastDate.setText(R.string.NEW_NFC_AUTOCLEAN_NEVER_DONE)
			}
		}
		else {
			binding.resetButton.setText(R.string.NEW_NFC_AUTO_CLEAN_ACTIVATION)
			
			// va preso esternamente l'ultimo clean
			this.getLastDateCleanFromServer()
			
			binding.nextDate.setText(R.string.NEW_NFC_AUTOCLEAN_DISABLED)
		}
	}
	
	/**
	 * In demo mode today's date is shown. Otherwise the date comes from the appliance's stored
	 * settings JSON, where the literal string "null" means no settings have been saved.
	 */
	fun getLastDateCleanFromServer() {
		val demo = CandyApplication.isDemo(this)
		if (demo) {
			val format = SimpleDateFormat("dd/MM/yyyy")
			val date = format.format(Date())
			binding.lastDate.setText(date)
			
			return
		}
		
		val gson = Gson()
		
		if (this.appliance.getStoredSettings() == "null"){
			binding.lastDate.setText(R.string.NEW_NFC_AUTOCLEAN_NEVER_DONE)
			return
		}
		val appSettings = gson.fromJson(this.appliance.getStoredSettings(), ApplianceSettings::class.java)
		if (appSettings.cleanFilterLastDate == "") {
			binding.lastDate.setText(R.string.NEW_NFC_AUTOCLEAN_NEVER_DONE)
		}
		else {
			val lastDateString = appSettings.cleanFilterLastDate
			// The stored value is expected to follow an ISO-like UTC pattern with four fraction
			// digits before being reformatted as day/month/year.
			val lastDate = DateTimeUtility.getDateFromString(lastDateString, "yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'")
			val dateString = DateTimeUtility.getStringDD_MM_YYYY(lastDate)
			binding.lastDate.setText(dateString)
		}
	}
	
	/**
	 * Offline, it shows a popup and changes nothing. In demo mode it only updates the labels.
	 * Otherwise it shows a wait dialog and starts setPush, whose callbacks come back on the UI
	 * thread.
	 */
	fun resetPush() {
		if (!CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable) {
			CandyUIUtility.showNaivePopup(R.string.SERVER_NOT_REACHABLE_TITLE, R.string.SERVER_NOT_REACHABLE_MESSAGE, R.string.GEN_OK, this)
			return
		}
		
		val demo = CandyApplication.isDemo(this)
		if (demo) {
			this.setDemoData()
			
			return
		}
		
		progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT)
		progress?.show()
		
		// The success and cached outcomes both go through setPushSuccess, so the user sees the
		// same result for either.
		NFCCleanFilterActivity.setPush(this.applianceId, {
			runOnUiThread{
				this.setPushSuccess()
			}
		}, {
			runOnUiThread{
				this.setPushSuccess()
			}
		}, {
			runOnUiThread{
				this.setPushFailure()
			}
		})
		
		// This runs right after setPush starts, without waiting for its result, and only when a
		// reminder existed before the tap, so a first activation does not record a cleaning.
		if (this.model != null) {
			// if have a schedule i can reset the last clean
			val lastDate = DateTimeUtility.serverDatetimeString(Date())
			if (this.appliance.getStoredSettings() == "null") {
				
				// With no saved settings, a new object is created with the reset time in its first
				// field.
				val appS = ApplianceSettings(lastDate, "")
				val saving = Gson().toJson(appS)
				this.appliance.setStoredSettings(saving)
			}
			else {
				val gson = Gson()
				
				val curr = this.appliance.getStoredSettings()
				val appS = gson.fromJson(curr, ApplianceSettings::class.java)
				appS.cleanFilterLastDate = lastDate
				val saving = gson.toJson(appS)
				
				this.appliance.setStoredSettings(saving)
			}
		}
	}
	
	fun setPushSuccess() {
		CandyUIUtility.hideWaitProgress(this, this.progress)
		CandyUIUtility.showNaivePopup(
			R.string.GEN_INFO,
			R.string.GEN_OPERATION_SUCCESS,
			R.string.CNY_OK, this)
		// The event is read again so setUI shows the reset label and the new scheduled date.
		this.model = NFCCleanFilterActivity.getPush(this.applianceId)
		this.setUI()
	}
	
	/**
	 * model and the labels stay as they were, so the screen still shows its state from before the
	 * tap.
	 */
	fun setPushFailure() {
		CandyUIUtility.hideWaitProgress(this, this.progress)
		CandyUIUtility.showNaivePopup(
			R.string.GEN_WARNING,
			R.string.GEN_OPERATION_FAILURE,
			R.string.CNY_OK, this)
	}
	
	fun openDetail() {
	
		val intent = Intent(this, NFCCleanFilterDetailActivity::class.java)
		this.startActivity(intent)
	}
	
	fun setDemoData() {
		val format = SimpleDateFormat("dd/MM/yyyy")
		val cal = Calendar.getInstance()
		// Adds 5 months, matching the cadencyFrequency used by setPush, so the demo's next date
		// matches a real schedule started today.
		cal.add( Calendar.MONTH, 5)
		
		val last = format.format(Date())
		binding.lastDate.setText(last)
		
		val nextDate = format.format(cal.time)
		binding.nextDate.setText(nextDate)
	}
	
}
