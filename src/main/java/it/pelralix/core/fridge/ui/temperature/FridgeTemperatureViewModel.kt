/*
 * Holds the editable fridge and freezer temperatures and the chosen mode for one appliance, and
 * exposes each as LiveData for a screen to observe. init must run first, because it builds the
 * UIFridge that every other method reads, seeds the LiveData and registers a local broadcast
 * receiver that onCleared removes again. Each temperature step moves one unit inside min..max and
 * then asks UIFridge whether the linked compartment must change, which sets the alert flag.
 * Confirming builds a command from the mode and both temperatures, enqueues it on the appliance
 * and reports busy, finish or error.
 */
package it.pelralix.core.fridge.ui.temperature

import it.pelralix.core.models.commands.CandyCommand
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.fridge.ui.FeatureType
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.fridge.ui.UIMode
import it.pelralix.core.fridge.ui.UITemperature
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge

/**
 * View model for the fridge and freezer temperature and mode settings.
 */
class FridgeTemperatureViewModel: ViewModel() {

    /**
     * Assigned only in init; any method called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiFridge: UIFridge
    /**
     * Carries a string resource id, not a message, and is set only when a command fails.
     */
    val errorLiveData by lazy { MutableLiveData<Int>() }
    val fridgeLiveData by lazy { MutableLiveData<UIFridge>() }
    val fridgeTemperatureLiveData by lazy { MutableLiveData<UITemperature>() }
    val freezerTemperatureLiveData by lazy { MutableLiveData<UITemperature>() }
    /**
     * True when the last step forced the other compartment to a new value, false when it stayed
     * put.
     */
    val temperatureAlertLiveData by lazy { MutableLiveData<Boolean>() }
    val fridgeModeListLiveData by lazy { MutableLiveData<List<UIMode>>() }
    val fridgeModeLiveData by lazy { MutableLiveData<UIMode>() }
    /**
     * Holds a mode waiting for the user to confirm it in a dialog; it is not applied until
     * onTemperatureModeSelected runs.
     */
    val fridgeModeDialogLiveData by lazy { MutableLiveData<UIMode>() }
    val busyLiveData by lazy { MutableLiveData<Boolean>() }
    val finishLiveData by lazy { MutableLiveData<Boolean>() }

    /* Receiver to get appliance notifications */
    private val receiver = object : BroadcastReceiver() {
        // Reads uiFridge, so the receiver must only be registered after init has assigned it,
        // which init's call order ensures.
        override fun onReceive(context: Context, intent: Intent) {
            val uid = intent.getStringExtra("UID")
            if (uid == uiFridge.appliance.uid) {
                /* Notifications for this appliance trigger no action */
            }
        }
    }

    fun init(appliance: CandyFridge) {
        uiFridge = UIFridge(appliance)
        fridgeLiveData.value = uiFridge
        fridgeTemperatureLiveData.value = uiFridge.fridgeTemperature
        freezerTemperatureLiveData.value = uiFridge.freezerTemperature
        fridgeModeListLiveData.value = getTemperatureModeList()
        registerReceiver()
    }

    /**
     * Registers the same receiver under twelve notification actions, so the single
     * unregisterReceiver call removes it from all of them.
     */
    fun registerReceiver() {
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).apply {
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnCommandSendFailure.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnCommandSendSuccessful.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestFailed.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestSuccess.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckFailed.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckSuccess.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteFailed.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteSuccess.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusForwardToCandyFailed.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusForwardToCandySuccess.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemoteCommandSendFailure.toString()))
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemoteCommandSendSuccessful.toString()))
        }
    }

    /**
     * Called from onCleared so the receiver does not outlive the view model.
     */
    public fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).unregisterReceiver(receiver)
    }

    fun showFreezerTemperature() = uiFridge.isFreezerSupported

    /**
     * Lowers current by one and never goes below min; for example min 2, current 5 gives 4, while
     * current 2 leaves everything unchanged.
     */
    public fun onFridgeTemperatureUp() {
        fridgeTemperatureLiveData.value?.also {
            if (it.current > it.min) {
                val temp = UITemperature(it.min, it.max, it.current - 1)
                fridgeTemperatureLiveData.value = temp
                if (uiFridge.isFreezerSupported) updateFreezerTemperatureOnFridgeChange(temp)
            }
        }
    }

    /**
     * Raises current by one up to max; the freezer is only recomputed when the appliance supports
     * a freezer.
     */
    public fun onFridgeTemperatureDown() {
        fridgeTemperatureLiveData.value?.also {
            if (it.current < it.max) {
                val temp = UITemperature(it.min, it.max, it.current + 1)
                fridgeTemperatureLiveData.value = temp
                if (uiFridge.isFreezerSupported) updateFreezerTemperatureOnFridgeChange(temp)
            }
        }
    }

    /**
     * Unlike the fridge handlers, this always recomputes the fridge side, with no
     * isFreezerSupported check.
     */
    public fun onFreezerTemperatureUp() {
        freezerTemperatureLiveData.value?.also {
            if (it.current > it.min) {
                val temp = UITemperature(it.min, it.max, it.current - 1)
                freezerTemperatureLiveData.value = temp
                updateFridgeTemperatureOnFreezerChange(temp)
            }
        }
    }

    public fun onFreezerTemperatureDown() {
        freezerTemperatureLiveData.value?.also {
            if (it.current < it.max) {
                val temp = UITemperature(it.min, it.max, it.current + 1)
                freezerTemperatureLiveData.value = temp
                updateFridgeTemperatureOnFreezerChange(temp)
            }
        }
    }

    /**
     * Passes the old fridge value and the new freezer value to UIFridge; only a changed current is
     * published, together with the alert.
     */
    private fun updateFridgeTemperatureOnFreezerChange(newFreezerTemperature: UITemperature) {
        fridgeTemperatureLiveData.value?.also { oldFridgeTemperature ->
            val (old, new) = Pair(oldFridgeTemperature, newFreezerTemperature)
            val fridgeTemperature = uiFridge.getFridgeTemperatureFromFreezerTemperature(old, new)
            if (fridgeTemperature.current != old.current) {
                fridgeTemperatureLiveData.value = fridgeTemperature
                temperatureAlertLiveData.value = true
            } else {
                temperatureAlertLiveData.value = false
            }
        }
    }

    private fun updateFreezerTemperatureOnFridgeChange(newFridgeTemperature: UITemperature) {
        freezerTemperatureLiveData.value?.let { oldFreezerTemperature ->
            val (old, new) = Pair(oldFreezerTemperature, newFridgeTemperature)
            // Arguments go fridge first, then freezer, so the new fridge value comes before the
            // old freezer value here.
            val freezerTemperature = uiFridge.getFreezerTemperatureFromFridgeTemperature(new, old)
            if (freezerTemperature.current != old.current) {
                freezerTemperatureLiveData.value = freezerTemperature
                temperatureAlertLiveData.value = true
            } else {
                temperatureAlertLiveData.value = false
            }
        }
    }

    /**
     * Changes the shared supportedModes list in place and returns that same list, marking every
     * mode in the active mode's feature group as selected.
     */
    private fun getTemperatureModeList(): List<UIMode> {
        val activeMode = uiFridge.activeMode
        return uiFridge.supportedModes.apply {
            filter { it.type.featureGroup == activeMode.type.featureGroup }.forEach {
                it.isSelected = true
            }
        }
    }

    /**
     * The dialog is shown only when a mode that needs one is being selected; deselecting an
     * already selected mode skips it.
     */
    public fun onTemperatureModeClick(mode: UIMode) {
        Log.d("TempVM", "clicked on $mode")
        if (mode.type.requiresDialog && !mode.isSelected) {
            fridgeModeDialogLiveData.value = mode
        } else {
            onTemperatureModeSelected(mode)
        }
    }

    /**
     * Toggles a copy of the clicked mode; if that leaves it unselected, the chosen mode becomes
     * NONE, and every mode in the same feature group takes the new selection state.
     */
    public fun onTemperatureModeSelected(mode: UIMode) {
        UIMode(mode.type, !mode.isSelected).also { newMode ->
            fridgeModeLiveData.value = if (newMode.isSelected) newMode else UIMode(FeatureType.NONE)
            fridgeModeListLiveData.value = uiFridge.supportedModes.apply {
                filter { it.type.featureGroup == newMode.type.featureGroup }.forEach {
                    it.isSelected = newMode.isSelected
                }
            }
        }
    }

    /**
     * The mode may still be null if none was ever chosen; it is passed on as is.
     */
    fun onConfirmButtonClick() {
        fridgeModeLiveData.value.also { mode ->
            val fridgeTemperature = fridgeTemperatureLiveData.value
            val freezerTemperature = freezerTemperatureLiveData.value
            // A null command sends nothing, so busy is never set and no listener fires.
            uiFridge.getCommandFor(mode, fridgeTemperature, freezerTemperature)?.apply {
                // Both listeners are set before enqueueCommand, so they are in place when the
                // appliance runs the command; each one clears busy first.
                completeListener = CandyCommand.OnCompleteListener { _, _ ->
                    onCommandCompleted()
                    finishLiveData.value = true
                }
                failureListener = CandyCommand.OnFailureListener { _, _ ->
                    onCommandCompleted()
                    errorLiveData.value = R.string.CNY_BOT_ERROR_REQUEST
                }
                busyLiveData.value = true
                uiFridge.appliance.enqueueCommand(this)
            }
        }
    }

    /**
     * Republishes the same uiFridge after refreshTemperatures so observers re-read it; the
     * separate temperature LiveData keep their edited values.
     */
    private fun onCommandCompleted() {
        busyLiveData.value = false
        uiFridge.refreshTemperatures()
        fridgeLiveData.value = uiFridge
    }

    /**
     * Unregisters before super.onCleared so no broadcast reaches a cleared view model.
     */
    override fun onCleared() {
        unregisterReceiver()
        super.onCleared()
    }
}
