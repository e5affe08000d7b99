/*
 * Keeps the device's scheduled push events in step with the server list at /scheduled_events,
 * using a JSON cache that is read from a private file at startup and rewritten as it changes.
 * Callers build a PushSchedulerEvent with generateEventModel and pass it to createOrUpdate, or
 * call deleteNotification. Online, these send a POST, PUT or DELETE, and didCreate or didDelete
 * folds the answer into cache.scheduled. Offline, the work goes into one of three queues kept in
 * the cache. loadScheduledEvents replaces the cached list from the server and then replays the
 * queues through retryQueue; it runs at construction, on login and when the connection comes back.
 * Logout broadcasts empty the cache, and the will-logout one first deletes on the server the
 * events flagged removeOnLogout.
 */
package it.pelralix.core.shared.scheduler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.loopj.android.http.TextHttpResponseHandler

import cz.msebera.android.httpclient.Header

import it.pelralix.core.CandyApplication
import it.pelralix.core.CandyApplication.getAppContext
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface
import it.pelralix.core.connectionmanager.CandyUserData
import it.pelralix.core.connectionmanager.ConnectionManager

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Registered as a reachability listener in init; of its three callbacks, only the status change
 * does anything.
 */
class PushScheduler : CandyReachabilityStatusChangeInterface {
	/**
	 * Holds the server events in scheduled, pending server ids in deleteQueue and pending events
	 * in createQueue and updateQueue. The whole object is replaced on logout and by the file
	 * contents in init, so read it through this property rather than keeping a reference.
	 */
	var cache = PushSchedulerCache(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())

	/**
	 * Loads sent so far, and by id each event last created or updated, with that count when it was
	 * made: callers create and reload side by side, and a load's answer may lack, or hold an older
	 * copy of, an event made after the load was sent.
	 */
	private var loadsSent = 0
	/**
	 * Entries are removed only by didDelete.
	 */
	private val made = HashMap<String, Pair<Int, ScheduledEventModelServer>>()

	/**
	 * Last known reachability; onConnectionStatusChangedTo compares against it so that a reload
	 * happens only on an offline-to-online change.
	 */
	private var connected = CandyReachability.getInstance(getAppContext()).isConnectionAvailable()
	private val loginReceiver = object: BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// A login fetches that user's events; the callbacks are empty, so the outcome is not
			// reported.
			loadScheduledEvents({ }, { })
		}
	}
	private val wilLogoutReceiver = object: BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// Deletes are sent for flagged events while they are still cached, and the cache is
			// emptied right after without waiting for the answers.
			cache.scheduled.forEach { scheduled ->
				scheduled.feature?.removeOnLogout?.let {
					if (scheduled.feature?.removeOnLogout == true) {
						delete(scheduled, { }, { })
					}
				}
			}
			cache = PushSchedulerCache(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())
			save()
		}
	}
	private val logoutReceiver = object: BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// Unlike the will-logout path, nothing is deleted on the server; only the local state
			// and its file are emptied.
			cache = PushSchedulerCache(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())
			save()
		}
	}
	init {
		// A missing file, an unreadable file or JSON that no longer decodes leaves the empty cache
		// from the field initializer.
		if (isFilePresent(FILENAME)) {
			read(FILENAME)?.let {
				try {
					cache = Json.decodeFromString(it)
				} catch (_: Exception) { }
			}
		}

		// This first load also replays any queue restored from the file, once its answer arrives.
		loadScheduledEvents({ }, { })
		CandyReachability.getInstance(getAppContext())
			.registerForNotification(this)

		// Each broadcast action is the toString of a CandyUserData notification type.
		LocalBroadcastManager.getInstance(getAppContext())
			.registerReceiver(loginReceiver, IntentFilter(CandyUserData.NotificationType.OnLogin.toString()))
		LocalBroadcastManager.getInstance(getAppContext())
			.registerReceiver(wilLogoutReceiver, IntentFilter(CandyUserData.NotificationType.OnWillLogout.toString()))
		LocalBroadcastManager.getInstance(getAppContext())
			.registerReceiver(logoutReceiver, IntentFilter(CandyUserData.NotificationType.OnLogut.toString()))
	}

	private fun getDeviceId(): String {
		return ConnectionManager.getPlayerId(getAppContext())
	}

	private fun getTokenKey(): String {
		return ConnectionManager.getTokenKey(getAppContext())
	}

	private fun getServerModel(
		app_id: String,
		target_id: String?,
		recipient_type: PushSchedulerRecipientType,
		target_type: PushSchedulerTargetType
	): ScheduledEventModelServer? {
		// Filters apply in order: app id, target type, then recipient type. The target id counts
		// only for Appliance targets, so for other targets the id passed in is ignored. The first
		// match wins, and no match gives null, which createOrUpdate takes as the case for a
		// create.
		var events = this.cache.scheduled.filter { it.app_id == app_id }
		events = events.filter { it.target_type == target_type.value }
		events = events.filter { it.recipient_type == recipient_type.value }

		if (target_type == PushSchedulerTargetType.Appliance) {
			events = events.filter { it.target_id == target_id }
		}

		return events.firstOrNull()
	}

	// Server-side app id: "<feature>*<id_string>"
	private fun appId(id_string: String, feature: EventFeature): String {
		return "" + feature.value + "*" + id_string
	}

	fun generateEventModel(
		notification_message: String,
		date: Date,
		appliance_id: String,
		feature: EventFeature,
		id_string: String,
		recipientType: PushSchedulerRecipientType,
		pushSchedulerTargetType: PushSchedulerTargetType,
		app_info: String = ""
	): PushSchedulerEvent {
		// Delegates with rules = null, so the event always carries a date string.
		return generateEventModel(
			notification_message,
			date,
			rules = null,
			appliance_id,
			feature,
			id_string,
			recipientType,
			pushSchedulerTargetType,
			app_info
		)
	}

	fun generateEventModel(
		notification_message: String,
		date: Date,
		rules: PushSchedulerRules? = null,
		appliance_id: String,
		feature: EventFeature,
		id_string: String,
		recipientType: PushSchedulerRecipientType,
		pushSchedulerTargetType: PushSchedulerTargetType,
		app_info: String = ""
	): PushSchedulerEvent {
		val event_type = "push"
		val app_id = appId(id_string, feature)
		// Date and time are both rendered in UTC and can differ from local ones: 00:30 at UTC+1
		// gives time 23:30 and the previous day's date.
		val pattern = "yyyy-MM-dd"
		val simpleDateFormat = SimpleDateFormat(pattern)
		simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
		// With rules, no date is sent and only the time of day is taken from date.
		val date_string = if (rules == null) {
			simpleDateFormat.format(date)
		} else {
			null
		}
		val pattern2 = "HH:mm"
		val simpleDateFormat2 = SimpleDateFormat(pattern2)
		simpleDateFormat2.timeZone = TimeZone.getTimeZone("UTC")
		val time = simpleDateFormat2.format(date)
		val rulesJson = rules?.rules

		return PushSchedulerEvent(
			event_type,
			notification_message,
			date_string,
			time,
			rulesJson,
			appliance_id,
			recipientType.value,
			pushSchedulerTargetType.value,
			app_info,
			app_id
		)
	}

	fun createOrUpdate(
		pushSchedulerEvent: PushSchedulerEvent,
		success: () -> Unit,
		cached: () -> Unit,
		failure: (Throwable?) -> Unit
	) {
		// The choice between create and update rests on the cache alone, so an event that is on
		// the server but not in cache.scheduled (for example, before the first load answers) gets
		// a create.
		val eventServer = getServerModel(
			pushSchedulerEvent.app_id,
			pushSchedulerEvent.target_id,
			PushSchedulerRecipientType.with(pushSchedulerEvent.recipient_type),
			PushSchedulerTargetType.with(pushSchedulerEvent.target_type)
		)

		if (eventServer == null) {
			// Offline, the work is queued and saved, and cached() is called instead of success;
			// retryQueue sends it after a later reload.
			if (!CandyReachability.getInstance(getAppContext()).isConnectionAvailable()) {
				queueCreate(pushSchedulerEvent)
				cached()
			} else {
				create(pushSchedulerEvent, success, failure)
			}
		} else {
			if (!CandyReachability.getInstance(getAppContext()).isConnectionAvailable()) {
				queueUpdate(pushSchedulerEvent)
				cached()
			} else {
				update(pushSchedulerEvent, eventServer, success, failure)
			}
		}
	}

	private fun create(
		pushSchedulerEvent: PushSchedulerEvent,
		success: () -> Unit,
		failure: (Throwable?) -> Unit
	) {
		val data = ScheduledEvent(pushSchedulerEvent)
		val jsonData = Json.encodeToString(data)
		val handler = object : TextHttpResponseHandler() {
			override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseString: String?) {
				try {
					// The answer must decode as one ScheduledEventModelServer; an empty or
					// unparsable body reports failure and leaves the cache unchanged.
					val item = Json.decodeFromString<ScheduledEventModelServer>(responseString ?: "")
					didCreate(item)
					success()
				} catch (e: Exception) {
					failure(e)
				}
			}

			override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
				failure(throwable)
			}
		}
		val url = "/scheduled_events"
		ConnectionManager.post(url, jsonData, getAppContext(), handler)
	}

	private fun update(
		pushSchedulerEvent: PushSchedulerEvent,
		eventServer: ScheduledEventModelServer,
		success: () -> Unit,
		failure: (Throwable?) -> Unit
	) {
		val data = ScheduledEvent(pushSchedulerEvent)
		val jsonData = Json.encodeToString(data)
		val handler = object : TextHttpResponseHandler() {
			override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseString: String?) {
				try {
					val item = Json.decodeFromString<ScheduledEventModelServer>(responseString ?: "")
					// An update's answer also goes through didCreate, which replaces the cached
					// entry that has the same id.
					didCreate(item)
					success()
				} catch (e: Exception) {
					failure(e)
				}
			}

			override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
				failure(throwable)
			}
		}
		// The PUT targets the server id of the cached match found in createOrUpdate.
		val url = "/scheduled_events/" + eventServer.id
		ConnectionManager.put(url, jsonData, getAppContext(), handler)
	}

	fun deleteNotification(
		appliance_id: String,
		feature: EventFeature,
		id_string: String,
		recipientType: PushSchedulerRecipientType,
		pushSchedulerTargetType: PushSchedulerTargetType,
		success: () -> Unit,
		queued: () -> Unit,
		failure: (Throwable?) -> Unit
	) {
		// Rebuilds the same app id that generateEventModel gave the event, so the cache lookup can
		// match it.
		val appId = appId(id_string, feature)
		val eventServer = getServerModel(appId, appliance_id, recipientType, pushSchedulerTargetType)

		if (eventServer != null) {
			if (!CandyReachability.getInstance(getAppContext()).isConnectionAvailable()) {
				queueDelete(eventServer)
				queued()
			} else {
				delete(eventServer, success, failure)
			}
		} else {
			// With nothing cached to delete, failure gets null and no request is sent.
			failure(null)
		}
	}

	fun delete(
		event: ScheduledEventModelServer,
		success: () -> Unit,
		failure: (Throwable?) -> Unit
	) {
		val handler = object : TextHttpResponseHandler() {
			override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseString: String?) {
				// The body is not read; any answer routed to onSuccess removes the event locally.
				didDelete(event)
				success()
			}

			override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
				failure(throwable)
			}
		}
		val url = "/scheduled_events/" + event.id

		ConnectionManager.delete(url, "", getAppContext(), handler)
	}

	fun loadScheduledEvents(success: () -> Unit, failure: (Throwable?) -> Unit) {
		val deviceId = getDeviceId()
		// Numbered before sending, so any event made while this request is out is stored with a
		// count of at least load.
		val load = ++loadsSent
		val responseHandler = object : TextHttpResponseHandler() {
			override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseString: String?) {
				try {
					// A null body becomes "", which fails to decode, so failure is called and the
					// cache is left as it was.
					val events = Json.decodeFromString<List<ScheduledEventModelServer>>(responseString ?: "")
					// Example: loadsSent is 3 and this load takes 4. An event created while it is
					// out is stored as (4, item) and kept even if the answer lacks it or holds an
					// older copy. One stored as (3, item) before the load yields to the server
					// copy.
					val later = made.values.filter { it.first >= load }.map { it.second }
					cache.scheduled.clear()
					// The server list replaces the cached one, but for the events made after this
					// load was sent. The queues are replayed only after this, so retryQueue
					// matches queued items against fresh server ids.
					cache.scheduled.addAll(events.filter { e -> later.none { it.id == e.id } })
					cache.scheduled.addAll(later)
					save()
					retryQueue()
					success()
				} catch (e: Exception) {
					failure(e)
				}
			}

			override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
				failure(throwable)
			}
		}
		// Events are listed per player id, taken from ConnectionManager.getPlayerId.
		val url = "/scheduled_events?player_id=$deviceId"

		ConnectionManager.get(url, null, null, responseHandler)
	}

	fun getNotification(
		appliance_id: String,
		feature: EventFeature,
		id_string: String,
		recipientType: PushSchedulerRecipientType,
		pushSchedulerTargetType: PushSchedulerTargetType
	): ScheduledEventModelServer? {
		// Looks only at the cache; no request is made.
		val appId = appId(id_string, feature)
		return getServerModel(appId, appliance_id, recipientType, pushSchedulerTargetType)
	}

	/**
	 * Returns all cached events of this feature, recipient and target type, filtered by appliance
	 * only for Appliance targets.
	 */
	fun getNotifications(
		appliance_id: String,
		feature: EventFeature,
		recipientType: PushSchedulerRecipientType,
		pushSchedulerTargetType: PushSchedulerTargetType
	): List<ScheduledEventModelServer> {
		// Unlike getServerModel, this matches on feature rather than app id, so events for every
		// id string of that feature are returned.
		val events = this.cache.scheduled.filter { it.target_type == pushSchedulerTargetType.value && it.feature == feature }
		val events2 = events.filter { it.recipient_type == recipientType.value }
		var events3: List<ScheduledEventModelServer> = events2
		if (pushSchedulerTargetType == PushSchedulerTargetType.Appliance) {
			val events4 = events2.filter { it.target_id == appliance_id }
			events3 = events4
		}
		return events3
	}

	// Sends one queued operation (deletes first, then creates, then updates) and recurses until the queues are empty
	internal fun retryQueue() {
		// Offline, the queues stay untouched until the next reload after reconnecting.
		if (!CandyReachability.getInstance(getAppContext()).isConnectionAvailable()) {
			return
		}

		if (this.cache.deleteQueue.size > 0) {
			// Each item is removed and saved before its request goes out, and both callbacks move
			// on, so a request that fails is not queued again. Skipped items recurse at once and
			// sent ones recurse from their callback, so one chain has at most one request out at a
			// time.
			val eventId = this.cache.deleteQueue[0]
			this.cache.deleteQueue.remove(eventId)
			save()
			// A queued id that is no longer in the server list is dropped without a request.
			var event = this.cache.scheduled.firstOrNull {
				it.id == eventId
			}
			if (event == null) {
				retryQueue()
			} else {
				delete(event, {retryQueue()}, {retryQueue()})
			}
		} else if (this.cache.createQueue.size > 0) {
			val createEvent = this.cache.createQueue[0]
			this.cache.createQueue.remove(createEvent)
			save()
			// A create whose localId already matches a cached server event is dropped without a
			// request.
			val contains = this.cache.scheduled.firstOrNull {
				it.localId() == createEvent.localId()
			}
			if (contains != null) {
				retryQueue()
			} else {
				create(createEvent, {retryQueue()}, {retryQueue()})
			}
		} else if (this.cache.updateQueue.size > 0) {
			val updateEvent = this.cache.updateQueue[0]
			this.cache.updateQueue.remove(updateEvent)
			save()
			// An update needs the server id of its cached match; without one, it is dropped.
			val eventServer = this.cache.scheduled.firstOrNull {
				it.localId() == updateEvent.localId()
			}
			if (eventServer == null) {
				retryQueue()
			} else {
				update(updateEvent, eventServer, {retryQueue()}, {retryQueue()})
			}
		}
	}

	private fun queueDelete(itemServer: ScheduledEventModelServer) {
		// A delete supersedes pending creates and updates with the same localId.
		this.cache.deleteQueue.add(itemServer.id)
		val queueFilter: (PushSchedulerEvent) -> Boolean = { it.localId() == itemServer.localId() }
		this.cache.createQueue.removeAll(queueFilter)
		val queueFilter2: (PushSchedulerEvent) -> Boolean = { it.localId() == itemServer.localId() }
		this.cache.updateQueue.removeAll(queueFilter2)
		save()
	}

	private fun queueUpdate(item: PushSchedulerEvent) {
		// A pending delete of the cached copy and pending creates with the same localId are
		// dropped. With no cached match, the null id removes nothing from deleteQueue.
		val eventServer = this.cache.scheduled.firstOrNull {
			it.localId() == item.localId()
		}
		val queueFilter: (String) -> Boolean = { it == eventServer?.id }
		this.cache.deleteQueue.removeAll(queueFilter)
		val queueFilter2: (PushSchedulerEvent) -> Boolean = { it.localId() == item.localId() }
		this.cache.createQueue.removeAll(queueFilter2)

		this.cache.updateQueue.add(item)

		save()
	}

	private fun queueCreate(item: PushSchedulerEvent) {
		// Mirrors queueUpdate: a pending delete of a cached copy and pending updates with the same
		// localId are dropped before the create is appended.
		val contains = this.cache.scheduled.firstOrNull {
			it.localId() == item.localId()
		}
		val queueFilter: (String) -> Boolean = { it == contains?.id }
		this.cache.deleteQueue.removeAll(queueFilter)
		val queueFilter2: (PushSchedulerEvent) -> Boolean = { it.localId() == item.localId() }
		this.cache.updateQueue.removeAll(queueFilter2)

		this.cache.createQueue.add(item)

		save()
	}

	internal fun didCreate(item: ScheduledEventModelServer) {
		// Clears every queued operation for this id or localId, then puts the answer in place of
		// any cached event with the same id.
		val queueFilter: (String) -> Boolean = { it == item.id }
		this.cache.deleteQueue.removeAll(queueFilter)
		val queueFilter2: (PushSchedulerEvent) -> Boolean = { it.localId() == item.localId() }
		this.cache.updateQueue.removeAll(queueFilter2)
		val queueFilter3: (PushSchedulerEvent) -> Boolean = { it.localId() == item.localId() }
		this.cache.createQueue.removeAll(queueFilter3)
		val queueFilter4: (ScheduledEventModelServer) -> Boolean = { it.id == item.id }
		this.cache.scheduled.removeAll(queueFilter4)

		this.cache.scheduled.add(item)
		// Stamped with the current loadsSent, so a load already out (numbered at or below it)
		// keeps this copy over its own answer, while later loads use the server's.
		made[item.id] = Pair(loadsSent, item)
		save()
	}

	fun didDelete(item: ScheduledEventModelServer) {
		val queueFilter: (String) -> Boolean = { it == item.id }
		this.cache.deleteQueue.removeAll(queueFilter)
		val queueFilter2: (PushSchedulerEvent) -> Boolean = { it.localId() == item.localId() }
		this.cache.updateQueue.removeAll(queueFilter2)
		val queueFilter3: (PushSchedulerEvent) -> Boolean = { it.localId() == item.localId() }
		this.cache.createQueue.removeAll(queueFilter3)
		val queueFilter4: (ScheduledEventModelServer) -> Boolean = { it.id == item.id }
		this.cache.scheduled.removeAll(queueFilter4)
		// Forgetting it here stops later loads from re-adding it out of made.
		made.remove(item.id)
		save()
	}

	private fun save() {
		// In demo mode the cache is never written. Encode or write failures are ignored, which
		// leaves the previous file.
		if (CandyApplication.isDemo(getAppContext())) {
			return
		}

		try {
			val json = Json.encodeToString(this.cache)
			// Each save overwrites the whole file with the full cache.
			create(FILENAME, json)
		} catch (_: Exception) {
		}
	}

	private fun read(fileName: String): String? {
		CandyApplication.isDemo(getAppContext())
		val context = getAppContext()
		return try {
			val inputStream = context.openFileInput(fileName)
			val inputStreamReader = InputStreamReader(inputStream)
			val bufferedReader = BufferedReader(inputStreamReader)
			val stringBuilder = StringBuilder()
			var line: String? = bufferedReader.readLine()
			// Lines are joined without breaks, which loses nothing for the compact single-line
			// JSON that save() writes.
			while (line != null) {
				stringBuilder.append(line)
				line = bufferedReader.readLine()
			}
			stringBuilder.toString()
		} catch (_: Exception) {
			null
		}
	}

	private fun create(fileName: String, jsonString: String): Boolean {
		if (CandyApplication.isDemo(getAppContext())){
			return true
		}
		val context = getAppContext()
		return try {
			// MODE_PRIVATE replaces the file's contents on each write.
			val outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
			outputStream.write(jsonString.toByteArray())
			outputStream.close()
			true
		} catch (_: Exception) {
			false
		}
	}

	private fun isFilePresent(fileName: String): Boolean {
		val context = getAppContext()
		// filesDir is where openFileInput and openFileOutput work, so this checks the same file
		// that read and create use.
		val path: String = context.filesDir.absolutePath + "/" + fileName
		val file = File(path)
		return file.exists()
	}

	override fun onConnectionStatusChangedTo(status: Boolean) {
		// The status argument is not used; reachability is queried again. Only a change from
		// offline to online triggers a reload, which then replays the queues.
		val connected = CandyReachability.getInstance(getAppContext()).isConnectionAvailable()
		if (this.connected != connected && connected) {
			loadScheduledEvents({ }, { })
		}
		this.connected = connected
	}

	override fun onConnectionTypeChangedTo(connectionType: String) {}

	override fun onLocationChanged(location: String) {}

	companion object {
		/**
		 * Created on first use of the companion. Construction reads the file, starts a load and
		 * registers listeners, so getAppContext() must already return a context by then.
		 */
		@get:JvmName("instanceValue")
		val instance = PushScheduler()

		@JvmStatic
		fun getInstance(): PushScheduler = instance

		/**
		 * Shared by save, read and the existence check in init.
		 */
		private const val FILENAME = "candy_cache_scheduler.json"
	}
}
