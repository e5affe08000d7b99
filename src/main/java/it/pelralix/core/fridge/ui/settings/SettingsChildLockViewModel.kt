/*
 * Holds the child lock state of one fridge for the settings screen and sends child lock commands
 * for it. init wraps the fridge in a UIFridge, publishes it and registers one local broadcast
 * receiver for the appliance's command and status notifications. Each notification carrying this
 * fridge's uid refreshes the UIFridge and publishes it again. Commands report back through
 * listeners that clear the busy flag, republish the fridge and, on failure, publish an error
 * string id. The receiver is unregistered in onCleared.
 */
package it.pelralix.core.fridge.ui.settings

import it.pelralix.core.models.commands.CandyCommand
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge

class SettingsChildLockViewModel : ViewModel() {
    /**
     * Set only by init; a broadcast or toggleChildLock before init would find it uninitialised.
     */
    private lateinit var uiFridge: UIFridge

    val fridgeLiveData by lazy {
        MutableLiveData<UIFridge>()
    }

    val busyLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Carries a string resource id for the fragment to localize, not message text.
     */
    val errorLiveData by lazy {
        MutableLiveData<Int>()
    }

    fun init(appliance: CandyFridge) {
        uiFridge = UIFridge(appliance)
        fridgeLiveData.value = uiFridge

        registerReceiver()
    }

    /**
     * The same receiver is registered for twelve notification types, so any send, status, remote
     * or forward result triggers a refresh.
     */
    private fun registerReceiver() {
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).apply {
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnCommandSendFailure.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnCommandSendSuccessful.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestFailed.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestSuccess.toString()));

            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckFailed.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckSuccess.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteFailed.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteSuccess.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusForwardToCandyFailed.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusForwardToCandySuccess.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemoteCommandSendFailure.toString()));
            registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemoteCommandSendSuccessful.toString()));
        }
    }

    /**
     * A single unregister call removes the receiver from every filter it was registered with.
     */
    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext())
                .unregisterReceiver(receiver)
    }

    override fun onCleared() {
        unregisterReceiver()
        super.onCleared()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only react to notifications about this fridge
            if (intent.getStringExtra("UID") != uiFridge.appliance.uid) {
                return
            }
            uiFridge.refreshTemperatures()
            // postValue hands the update to the main thread, so it is valid whichever thread calls
            // onReceive.
            fridgeLiveData.postValue(uiFridge)
        }
    }

    /**
     * busyLiveData turns true before the command is queued and false again when either listener
     * fires.
     */
    fun toggleChildLock(activate: Boolean) {
        val cmd = uiFridge.getChildLockCommand(activate)
        // Success and failure both refresh the fridge, so the switch follows the appliance's
        // reported state even if the command failed.
        cmd.completeListener = CandyCommand.OnCompleteListener { _, _ -> onCommandCompleted() }
        cmd.failureListener = CandyCommand.OnFailureListener { _, _ ->
            onCommandCompleted()
            errorLiveData.value = R.string.CNY_BOT_ERROR_REQUEST
        }
        busyLiveData.value = true
        uiFridge.appliance.enqueueCommand(cmd)
    }

    /**
     * Uses setValue, so it expects the command listeners to run on the main thread.
     */
    private fun onCommandCompleted() {
        busyLiveData.value = false
        uiFridge.refreshTemperatures()
        fridgeLiveData.value = uiFridge
    }
}
