/*
 * Keeps an appliance's washer DRS slots on the server in step with the slots Amazon reports.
 * startSync fetches a fresh token, then fires two independent requests: Amazon slot descriptors
 * land in amazonSlots and server slot containers in serverSlots. A MediatorLiveData observer runs
 * processSlots whenever either one changes, as long as both hold a value. processSlots marks slots
 * already on the server as handled, POSTs the missing ones, and tracks pending ids in
 * slotsToProcess; updateSyncStatus ends the sync once that set is empty. Results are published
 * through slots and failures through cannotSync.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import it.pelralix.core.activities.enrollment.drs.connection.amazon.DRSAmazonConnector
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.VariableNN

class DRSSlotManager(
    lifecycleOwner: LifecycleOwner,
    var appliance: CandyAppliance,
    var access_token : String,
    var amazon_access_token : String? = null,
    val ctx: Context,
) {

    /**
     * Guards startSync against overlapping runs. It is reset when uploading finishes or when the
     * token request fails.
     */
    var isSyncing: Boolean = false
    var isUploadingSlots: Boolean = false
    var shouldReloadAfterUploading = false

    /**
     * A constant false val, so processSlots marks each slot already on the server as done without
     * sending a PUT.
     */
    val shouldUpdateSlotSubscriptions: Boolean = false

    private val amazonSlots = MutableLiveData<Array<AZSlotDescriptor>>()
    private val serverSlots = MutableLiveData<Array<DRSlotContainer>>()

    /**
     * Washer slot ids not yet handled in the current pass. updateSyncStatus treats an empty set as
     * the end of the upload.
     */
    private var slotsToProcess = HashSet<String>()

    var slots: MutableLiveData<Array<DRSlotContainer>> = VariableNN(emptyArray<DRSlotContainer>())
    /**
     * Posted true on every failure path: token, PUT, POST or reload.
     */
    var cannotSync = VariableNN(false)

    val liveDataMerger = MediatorLiveData<Boolean>()

    // region *** public ***

    fun startSync() {

        println("Will start sync")

        // Only logs here; the skipping itself happens in processSlots.
        if (!shouldUpdateSlotSubscriptions) {
            println("PUTs will be skipped (SNS server update only)")
        }

        if (isSyncing) {
            return
        }

        this.isSyncing = true

        val router = DRSServerRouter(this.access_token)

        // On success the token is stored on the appliance and on this manager before both fetches
        // start. They may finish in either order because the mediator waits for both.
        router.getRefreshToken(
            appliance.uid,
            {
                    lwa_access_token ->
                this.appliance.lwa_access_token = lwa_access_token
                // save new token
                this.amazon_access_token = lwa_access_token
                getSubscriptionsInfoAmazonAccessToken(lwa_access_token)
                getCandySlot()
            },
            {
                this.isSyncing = false
                cannotSync.postValue(true)
            }
        )

    }

    fun createDRSSlot(
        identifier: String,
        amazonItem: AZSlotDescriptor,
        availableSlots: Array<DRSSlotType>,
        success: (() -> Unit)? = null,
        failure: ((Error) -> Unit)? = null,
    ) {

        val container = DRSlotContainer()
        val slot = DRSSlot()
        slot.slot_id = identifier
        slot.active = amazonItem.isEnabled
        // The softener slot gets every fabric type. Any other slot gets its type's defaults,
        // computed from the Amazon slots that are enabled.
        slot.setFabricTypes(if (slot.isWasherSoftenerSlot) DRSFabricType.values() else DRSSlotType.with(slot.slot_id).defaultFabricTypes(availableSlots))

        container.amazon_drs_slot = slot

        DRSServerRouter(this.access_token).post(
            container,
            this.appliance.uid,
            {
                success?.invoke()
            },
            {
                failure?.invoke(it)
            },
        )
    }

    /**
     * No callbacks are passed, so this method reports no outcome to its caller.
     */
    fun deleteAllSlots() {
        DRSServerRouter(this.access_token).deleteAllSlots(this.appliance.uid)
    }

    // endregion

    init {

        // The posted Boolean only marks which source fired; the observer ignores it and reads both
        // sources directly.
        this.liveDataMerger.addSource(this.amazonSlots) {
            this.liveDataMerger.postValue(false)
        }

        this.liveDataMerger.addSource(this.serverSlots) {
            this.liveDataMerger.postValue(true)
        }

        // process only once both the Amazon and the server slots are known
        this.liveDataMerger.observe(lifecycleOwner) { _ ->

            val amazonSlots = this.amazonSlots.value ?: return@observe
            // Any later post to either source runs processSlots again with the latest pair of
            // values.
            val serverSlots = this.serverSlots.value ?: return@observe

            this.processSlots(amazonSlots, serverSlots)
        }
    }

    /**
     * On failure this only logs, so amazonSlots keeps whatever value it had before.
     */
    fun getSubscriptionsInfoAmazonAccessToken(token: String) {
        DRSAmazonConnector(
            this.appliance.serialNumber,
            this.appliance.drsDeviceModel(),
            this.ctx,
        ).getSubscriptionInfo(
            token,
            success = {
                val sl = it.slotDescriptors()
                this.amazonSlots.postValue(sl)
            },
            failure = {
                println("❌ ERROR connector.getSubscriptionInfo")
            }
        )
    }

    fun getCandySlot(
    ) {
        DRSServerRouter(this.access_token).getSlots(
            this.appliance.uid,
            {
                this.serverSlots.postValue(it)
            },
            {
                println("❌ " + it)
            }
        )
    }

    fun processSlots(amazon: Array<AZSlotDescriptor>, server: Array<DRSlotContainer>) {

        // These washer slot ids are the full set the server is expected to hold.
        val slots = DRSSlotType.strings("washer")

        var presentSlots = arrayOf<String>()
        var localSlots = arrayOf<DRSlotContainer>()

        // Server containers whose slot id is not in the washer list are ignored for syncing, but
        // they are still posted at the end.
        for (slot in server) {
            val amS = slot.amazon_drs_slot
            if (slots.contains(amS.slot_id)) {
                localSlots = localSlots.plus(slot)
                presentSlots = presentSlots.plus(amS.slot_id)
            }
        }

        // For example, with washer ids {A, B, C} and a server holding only A, the missing ids are
        // {B, C}.
        val missingSlots = HashSet<String>(slots).minus(presentSlots.toHashSet()).toTypedArray()

        println("PRESENT: " + presentSlots)
        println("MISSING: " + missingSlots)

        // Creating slots changes what the server holds, so the list is fetched again after the
        // uploads.
        this.shouldReloadAfterUploading = (missingSlots.count() > 0)

        // Every washer id starts as pending, including missing ones, which are removed when their
        // POST succeeds.
        this.slotsToProcess = HashSet<String>(slots)
        // Lets updateSyncStatus finish the sync only while this pass is running.
        this.isUploadingSlots = true

        for (local in localSlots) {

            if (!this.shouldUpdateSlotSubscriptions) {
                slotsToProcess.remove(local.amazon_drs_slot.slot_id)
                this.updateSyncStatus()
                continue
            }

            val localActive = local.amazon_drs_slot.active

            // A server slot that Amazon does not report is skipped and stays in slotsToProcess.
            val remote = amazon.firstOrNull { it.identifier == local.amazon_drs_slot.slot_id }
                ?: continue

            local.amazon_drs_slot.active = remote.isEnabled

            if (localActive != local.amazon_drs_slot.active) {
                // PUT local value with server
                DRSServerRouter(this.access_token).put(
                    local,
                    this.appliance.uid,
                    {
                        slotsToProcess.remove(local.amazon_drs_slot.slot_id)
                    },
                    {
                        println("Cannot PUT slot, " + it?.cause?.toString())
                        this.cannotSync.postValue(true)
                    },
                )
            }
            else {
                slotsToProcess.remove(local.amazon_drs_slot.slot_id)
                this.updateSyncStatus()
            }

        }

        // The types are taken from the enabled Amazon slots. If amazonSlots has no value, an empty
        // array is passed instead.
        val availableSlots = this.amazonSlots.value?.filter { it.isEnabled }?.map { DRSSlotType.with(it.identifier)}

        for (id in missingSlots) {

            // A missing id that Amazon does not describe gets no POST and stays pending.
            val az = amazon.firstOrNull { it.identifier == id } ?: continue

            this.createDRSSlot(
                id,
                az,
                if (availableSlots == null) emptyArray() else availableSlots.toTypedArray(),
                {
                    println("🏎 did create")
                    this.slotsToProcess.remove(id)
                    this.updateSyncStatus()
                },
                {
                    println("Cannot POST slot, " + it.cause?.toString())
                    this.cannotSync.postValue(true)
                },
            )
        }

        // Publishes the fetched server list right away. updateSyncStatus posts again once the
        // uploads finish.
        this.slots.postValue(server)
    }

    fun updateSyncStatus() {

        println("🚦 " + this.slotsToProcess.count() + " left to upload")

        // The count is checked after each removal, so the last slot to finish triggers completion.
        if (this.isUploadingSlots && this.slotsToProcess.count() == 0) {

            println("✅ uploading done")

            if (this.shouldReloadAfterUploading) {
                print("🌀 Will reload slots")
                DRSServerRouter(this.access_token).getSlots(
                    this.appliance.uid,
                    {
                        this.isUploadingSlots = false
                        this.isSyncing = false
                        this.slots.postValue(it)
                    },
                    {
                        println("Cannot get slot after sync, " + it?.cause?.toString())
                        this.cannotSync.postValue(true)
                    },
                )
            }
            else {
                this.isUploadingSlots = false
                this.isSyncing = false
                // Without a reload, the last server list received is published again.
                this.slots.postValue(this.serverSlots.value)
            }
        }

    }
}
