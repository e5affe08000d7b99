/*
 * Keeps an in-memory cache of server-side bookmarks, persists it as JSON in the app's files
 * directory, and keeps it in step with the "/bookmarks" endpoint through ConnectionManager. Reads
 * are answered only from the cache. Writes look up an existing entry to choose between update and
 * create. When connected they send POST, PUT or DELETE; when offline they put the request into one
 * of three queues held in the cache and call the cached callback. retryQueue drains those queues
 * one entry at a time, while didCreate, didUpdate and didDelete fold server results into the cache
 * and clear matching queue entries.
 */
package it.pelralix.core.shared.cloudpreferences

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import it.pelralix.core.CandyApplication
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface
import it.pelralix.core.connectionmanager.CandyUserData
import it.pelralix.core.connectionmanager.ConnectionManager

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

import kotlinx.serialization.json.Json

class CloudBookmarkPreferences: CandyReachabilityStatusChangeInterface {
    companion object {
        // Declared before the instance so the constructor sees the file name
        private val FILENAME = "candy_cloud_bookmark.json"
        /**
         * The instance is created eagerly when the companion initializes. The constructor's file
         * read, GET request and receiver registrations therefore run on first access to the class,
         * and CandyApplication.getAppContext() must already be usable by then.
         */
        private val instance: CloudBookmarkPreferences = CloudBookmarkPreferences()

        @JvmStatic fun getInstance(): CloudBookmarkPreferences {
            return instance
        }
    }
    /**
     * The code uses the cache's bookmark list, createQueue, updateQueue (pending requests keyed by
     * bookmark id) and deleteQueue. It starts empty, is replaced in init when the file decodes,
     * and is reset on will-logout.
     */
    internal var cache: CloudBookmarkCache = CloudBookmarkCache(arrayListOf(), arrayListOf(), hashMapOf(), arrayListOf())
    /**
     * This is a snapshot that only onConnectionStatusChangedTo refreshes. create, update, delete
     * and retryQueue read it to choose between sending a request and queueing one.
     */
    private var connected: Boolean = CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable
    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each login re-fetches the bookmark list, with no-op callbacks.
            loadScheduledEvents({}, {})
        }
    }

    private val wilLogoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Empties the bookmarks and all three queues and writes the empty cache to disk.
            // Without the save, the next start would load the previous session's data from the
            // file.
            cache = CloudBookmarkCache(arrayListOf(), arrayListOf(), hashMapOf(), arrayListOf())
            save()
        }
    }
    /**
     * This receiver is registered but its onReceive is empty; clearing happens in the will-logout
     * receiver.
     */
    private val logoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so cache, connected
     * and the three receivers must stay declared above this block for the registrations below to
     * see them.
     */
    init {
        // A missing file, a failed read (null) or JSON that fails to decode all leave the empty
        // cache in place; the decode exception is swallowed.
        if(isFilePresent(FILENAME)) {
            read(FILENAME)?.let {
                try {
                    cache = Json.decodeFromString(CloudBookmarkCache.serializer(), it)
                }
                catch (ex: Exception) {

                }
            }
        }

        // Unlike the writes, this GET is issued without checking connected.
        loadScheduledEvents({}, {})
        // Registering here keeps connected current through onConnectionStatusChangedTo.
        CandyReachability.getInstance(CandyApplication.getAppContext()).registerForNotification(this)

        // Receivers are matched by the notification type's toString as the action, via the
        // in-process LocalBroadcastManager.
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(loginReceiver, IntentFilter(
            CandyUserData.NotificationType.OnLogin.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(wilLogoutReceiver, IntentFilter(
            CandyUserData.NotificationType.OnWillLogout.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(logoutReceiver, IntentFilter(
            CandyUserData.NotificationType.OnLogut.toString()))
    }

    fun loadScheduledEvents(success: (() -> Unit)?, failure: ((Throwable?) -> Unit)?) {
        // Both callbacks and this instance are handed to ScheduledEventsResponseHandler, which
        // handles the response.
        ConnectionManager.get("/bookmarks", null, null, ScheduledEventsResponseHandler(
            failure,
            this,
            success))
    }

    /**
     * Works on one entry per call: creates first, then updates, then deletes. It continues by
     * calling itself from the request callbacks or directly when an entry is skipped, and stops at
     * once when offline.
     */
    fun retryQueue() {
        if (!connected) return
        if (cache.createQueue.size > 0)
        {
            // The entry is removed and saved before any request, so the recursive call sees the
            // next entry and the file no longer holds this one.
            val first = cache.createQueue.first()
            cache.createQueue.remove(first)
            save()
            // A cached bookmark with the same key, owner and type means the create is dropped.
            // key!! throws if the queued request has a null key.
            val found = getValue(first.key!!, first.owner_id, first.bookmark_type, first.owner_type)
            if (found != null)
            {
                retryQueue()
                return
            }
            // Success and failure both continue the drain. If the connection has dropped
            // meanwhile, create re-queues the request and calls the empty cached lambda, which
            // ends the chain.
            create(first, { retryQueue() }, {}, { retryQueue() });
            return
        }
        if (cache.updateQueue.size > 0)
        {
            // HashMap iteration order is unspecified, so pending updates are not sent in the order
            // they were queued.
            val key = cache.updateQueue.keys.first()
            val item = cache.updateQueue[key]
            if (item == null)
            {
                retryQueue()
                return
            }
            cache.updateQueue.remove(key)
            save()
            // The update is sent only while a bookmark with that id is still cached; otherwise it
            // is discarded.
            var found = cache.bookmark.firstOrNull { it.id == key }
            if (found != null)
            {
                update(item, found.id, { retryQueue() }, {}, { retryQueue() })
                return
            }
            retryQueue()
        }
        if (cache.deleteQueue.size > 0)
        {
            val item = cache.deleteQueue.first()
            cache.deleteQueue.remove(item)
            save()
            // The delete uses the currently cached model matched by key, owner and type. If no
            // such model exists, nothing is sent.
            var found = getValue(item.key, item.owner_id, item.bookmarkType, item.ownerType)
            if (found == null)
            {
                retryQueue()
                return
            }
            delete(found, { retryQueue() }, {}, { retryQueue() })
        }
    }

    /**
     * Queues the delete, cancels pending creates matched by the filter, and drops any pending
     * update for item.id, so reconnecting sends only the delete.
     */
    private fun queueDelete(item: CloudBookmarkModel)
    {
        cache.deleteQueue.add(item)
        cache.createQueue.removeAll(QueueDeleteCreateFilter(item))
        cache.updateQueue.remove(item.id)
        save()
    }

    private fun queueUpdate(item: CloudBookmarkRequest, id: String)
    {
        cache.deleteQueue.removeAll(QueueUpdateDeleteFilter(item))
        cache.createQueue.removeAll(QueueUpdateCreateFilter(item))
        // put replaces any earlier pending update for the same id. For example, two offline edits
        // of bookmark "b1" leave only the second.
        cache.updateQueue.put(id, item)
        save()
    }

    private fun queueCreate(item: CloudBookmarkRequest)
    {
        cache.deleteQueue.removeAll(QueueCreateDeleteFilter(item))
        cache.createQueue.add(item)

        // Drops pending updates whose request equals item. filter builds a new map, which is cast
        // back to HashMap.
        cache.updateQueue =  cache.updateQueue.filter { it.value != item } as HashMap<String, CloudBookmarkRequest>
        save()
    }

    /**
     * Removes queue entries and the cached bookmark matched by the DidCreate filters, then appends
     * the server's model. Any earlier copy is therefore replaced rather than duplicated.
     */
    fun didCreate(item: CloudBookmarkModel)
    {
        cache.deleteQueue.removeAll(DidCreateDeleteFilter(item))
        cache.updateQueue.remove(item.id)
        cache.createQueue.removeAll(DidCreateCreateFilter(item))
        cache.bookmark.removeAll(DidCreateBookmarkFilter(item))
        cache.bookmark.add(item)
        save()
    }

    fun didUpdate(item: CloudBookmarkModel)
    {
        // An updated bookmark is handled exactly like a created one: its cached entry is replaced.
        didCreate(item)
    }

    /**
     * Removes the bookmark from the cache and clears every queue entry the DidDelete filters
     * match, then persists.
     */
    fun didDelete(item: CloudBookmarkModel)
    {
        cache.deleteQueue.removeAll(DidDeleteDeleteFilter(item))
        cache.updateQueue.remove(item.id)
        cache.createQueue.removeAll(DidDeleteCreateFilter(item))
        cache.bookmark.removeAll(DidDeleteBookmarkFilter(item))
        save()
    }

    /**
     * Rewrites the whole cache on every call. Encoding exceptions and a false result from create
     * are ignored, so the file can lag behind memory.
     */
    private fun save() {
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            return
        }
        try {
            val jsonString = Json.encodeToString(CloudBookmarkCache.serializer(), cache)
            create(FILENAME, jsonString)
        }
        catch (ex: Exception) {

        }
    }

    /**
     * Lines are appended without separators, so line breaks in the file are dropped. Any
     * exception, including a missing file, yields null.
     */
    private fun read(filename: String): String? {
        CandyApplication.isDemo(CandyApplication.getAppContext())
        try {
            val inputStream: FileInputStream = CandyApplication.getAppContext().openFileInput(filename)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val sb = StringBuilder()

            var line = bufferedReader.readLine()
            while (line != null) {
                sb.append(line)
                line = bufferedReader.readLine() //returns null when there are no more lines to read
            }

            return sb.toString()
        }
        catch (ex: Exception) {
            return null
        }

    }

    /**
     * MODE_PRIVATE replaces the file's previous contents. In demo mode nothing is written and true
     * is returned.
     */
    private fun create(filename: String, jsonString: String): Boolean {
        if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
            return true
        }
        try {

            val fileOutputStream: FileOutputStream
            fileOutputStream = CandyApplication.getAppContext().openFileOutput(
                filename,
                Context.MODE_PRIVATE
            )
            fileOutputStream.write(jsonString.toByteArray())
            fileOutputStream.close()
            return true
        }
        catch (ex: Exception) {
            return false
        }
    }

    private fun isFilePresent(filename: String): Boolean {
        // filesDir is the directory that openFileInput and openFileOutput use, so this checks the
        // same file that read and create access.
        val filePath = CandyApplication.getAppContext().filesDir.absolutePath + "/" + filename
        val file = File(filePath)
        return file.exists()
    }

    /**
     * The status argument is ignored and reachability is queried again. Only a change from offline
     * to online reloads the bookmarks; true followed by true does nothing, and the stored flag is
     * updated either way.
     */
    override fun onConnectionStatusChangedTo(status: Boolean) {
        val connected = CandyReachability.getInstance(CandyApplication.getAppContext()).isConnectionAvailable
        if (this.connected != connected) {
            if (connected)
            {
                loadScheduledEvents({}, {})
            }
        }
        this.connected = connected
    }

    /**
     * Dispatches on owner type. An appliance owner without an id, or the Unknow owner type, yields
     * null.
     */
    private fun getValue(key: String,
                         applianceId: String?,
                         type: CloudBookmarkType,
                         owner_type: CloudBookmarkOwnerType): CloudBookmarkModel? {
        return when (owner_type) {
            CloudBookmarkOwnerType.User -> {
                getValueForUser(key, type)
            }
            CloudBookmarkOwnerType.Appliance -> {
                if (applianceId != null) {
                    getValueForAppliance(key, applianceId, type)
                }
                else {
                    null
                }
            }
            CloudBookmarkOwnerType.Unknow -> {
                null
            }
        }
    }

    /**
     * Linear scan of the cache; the first bookmark matching key, type, Appliance owner and
     * appliance id wins.
     */
    fun getValueForAppliance(key: String,
                             applianceId: String,
                             type: CloudBookmarkType): CloudBookmarkModel? {
        for (item in cache.bookmark) {
            if (item.key == key) {
                if (item.bookmarkType == type &&
                    item.ownerType == CloudBookmarkOwnerType.Appliance &&
                    item.owner_id == applianceId) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Returns every cached bookmark of this type for the appliance, without regard to key.
     */
    fun getValueForAppliance(applianceId: String,
                             type: CloudBookmarkType): List<CloudBookmarkModel> {
        return cache.bookmark.filter { it.ownerType == CloudBookmarkOwnerType.Appliance && it.bookmarkType == type && it.owner_id == applianceId }
    }

    /**
     * Matches key, type and User owner only; owner_id is not compared.
     */
    fun getValueForUser(key: String,
                        type: CloudBookmarkType): CloudBookmarkModel? {
        for (item in cache.bookmark) {
            if (item.key == key) {
                if (item.bookmarkType == type &&
                    item.ownerType == CloudBookmarkOwnerType.User) {
                    return item
                }
            }
        }
        return null
    }

    fun getValuesForUser(type: CloudBookmarkType): List<CloudBookmarkModel> {
        return cache.bookmark.filter {
            it.ownerType == CloudBookmarkOwnerType.User && it.bookmarkType == type
        }
    }

    @JvmOverloads
    fun setValueForAppliance(key: String,
                             value: String,
                             applianceId: String,
                             version: Int = 0,
                             type: CloudBookmarkType,
                             success: (()->Unit)?,
                             cached: (()->Unit)?,
                             failure: ((Throwable?) -> Unit)?) {
        val valueForAppliance = getValueForAppliance(key, applianceId, type)
        if (valueForAppliance != null) {
            update(CloudBookmarkRequest(
                key,
                value,
                version,
                type,
                CloudBookmarkOwnerType.Appliance,
                applianceId),
                valueForAppliance.id,
                success,
                cached,
                failure)
        }
        else {
            create(CloudBookmarkRequest(
                key,
                value,
                version,
                type,
                CloudBookmarkOwnerType.Appliance,
                applianceId),
                success,
                cached,
                failure)
        }
    }

    /**
     * Same update-or-create choice as the appliance variant, with a null owner id.
     */
    @JvmOverloads
    fun setValueForUser(key: String,
                        value: String,
                        version: Int = 0,
                        type: CloudBookmarkType,
                        success: (()->Unit)?,
                        cached: (()->Unit)?,
                        failure: ((Throwable?) -> Unit)?) {
        val valueForUser = getValueForUser(key, type)
        if (valueForUser != null) {
            update(CloudBookmarkRequest(
                key,
                value,
                version,
                type,
                CloudBookmarkOwnerType.User,
                null),
                valueForUser.id,
                success,
                cached,
                failure)
        }
        else {
            create(CloudBookmarkRequest(
                key,
                value,
                version,
                type,
                CloudBookmarkOwnerType.User,
                null),
                success,
                cached,
                failure)
        }
    }

    /**
     * When nothing matching is cached, failure is called with null at once and no request or queue
     * entry is made.
     */
    fun removeValueForAppliance(key: String,
                                applianceId: String,
                                type: CloudBookmarkType,
                                success: (()->Unit)?,
                                cached: (()->Unit)?,
                                failure: ((Throwable?) -> Unit)?) {
        val value = getValueForAppliance(key, applianceId, type)
        if (value != null) {
            delete(value, success, cached, failure)
        }
        else {
            failure?.invoke(null)
        }
    }

     /**
      * Same as removeValueForAppliance but looks the bookmark up among User-owned entries.
      */
     fun removeValueForUser(key: String,
                            type: CloudBookmarkType,
                            success: (()->Unit)?,
                            cached: (()->Unit)?,
                            failure: ((Throwable?) -> Unit)?) {
         val value = getValueForUser(key, type)
         if (value != null) {
            delete(value, success, cached, failure)
         }
         else {
            failure?.invoke(null)
         }
     }

    /**
     * Offline, the request is queued and only cached is called, never success. Online, it is
     * wrapped in CloudBookmarkMainRequest and posted.
     */
    private fun create(request: CloudBookmarkRequest, success: (() -> Unit)?, cached: (() -> Unit)?, failure: ((Throwable?) -> Unit)?) {
        if (!connected)
        {
            queueCreate(request)
            cached?.invoke()
            return
        }
        val main = CloudBookmarkMainRequest(request)
        val jsonString = Json.encodeToString(CloudBookmarkMainRequest.serializer(), main)
        ConnectionManager.post("/bookmarks", jsonString, CandyApplication.getAppContext(), CreateResponseHandler(failure, this, success))
    }

    /**
     * The id is the server bookmark id, used both as the URL suffix and as the updateQueue key.
     */
    private fun update(request: CloudBookmarkRequest, id: String, success: (() -> Unit)?, cached: (() -> Unit)?, failure: ((Throwable?) -> Unit)?) {
        if (!connected) {
            queueUpdate(request, id)
            cached?.invoke()
            return
        }
        val main = CloudBookmarkMainRequest(request)
        val jsonString = Json.encodeToString(CloudBookmarkMainRequest.serializer(), main)
        ConnectionManager.put("/bookmarks/$id", jsonString, CandyApplication.getAppContext(), UpdateResponseHandler(failure, this, success))
    }

    /**
     * The full model goes to the queue or to DeleteResponseHandler, while the URL uses only its
     * id.
     */
    private fun delete(request: CloudBookmarkModel, success: (() -> Unit)?, cached: (() -> Unit)?, failure: ((Throwable?) -> Unit)?) {
        if (!connected)
        {
            queueDelete(request)
            cached?.invoke()
            return
        }
        ConnectionManager.delete("/bookmarks/${request.id}", null, CandyApplication.getAppContext(), DeleteResponseHandler(failure, this, request, success))
    }

    /**
     * The reachability interface requires this callback; connection type changes are ignored here.
     */
    override fun onConnectionTypeChangedTo(connectionType: String?) {

    }

    /**
     * Location changes are likewise ignored; only onConnectionStatusChangedTo affects this class.
     */
    override fun onLocationChanged(location: String?) {

    }
}
