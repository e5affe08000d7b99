/*
 * Holds one fridge's UI wrapper and exposes it to a screen through LiveData. init builds the
 * wrapper, publishes it, and subscribes one receiver to command, status, presence-check and
 * forwarding notifications on the app-wide local broadcast manager. Each matching broadcast
 * refreshes temperatures on that same shared wrapper and republishes it. onCleared drops the
 * subscription. init must run before any other member is used, because they all read the lateinit
 * wrapper.
 */
package it.pelralix.core.fridge.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import it.pelralix.core.CandyApplication
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.models.appliances.CandyWarning
import it.pelralix.core.persistence.Persistence

class FridgeHomeViewModel : ViewModel() {

    private lateinit var uiFridge: UIFridge
    val errorLiveData by lazy { MutableLiveData<String>() }
    val fridgeLiveData by lazy { MutableLiveData<UIFridge>() }
    val busyLiveData by lazy { MutableLiveData<Boolean>() }

    // Refreshes the temperatures when a notification for this appliance arrives
    private val receiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val uid = intent.getStringExtra("UID")
            // Notifications are shared by all appliances, so only those whose UID extra matches
            // this fridge trigger a refresh.
            if (uid != uiFridge.appliance.uid)
                return

            uiFridge.refreshTemperatures()
            // The same mutated instance is posted again, so observers must re-read its fields
            // rather than compare references; postValue delivers on the main thread.
            fridgeLiveData.postValue(uiFridge)
        }
    }

    fun init(appliance: CandyFridge) {
        uiFridge = UIFridge(appliance)
        // Setting value directly publishes synchronously, so init has to be called on the main
        // thread.
        fridgeLiveData.value = uiFridge

        Persistence.getPreferanceInfo(
            appliance.uid,
            "DID_SHOW_DEFAULT_PROGRAM",
            CandyApplication.getAppContext())

        // Subscribing only after uiFridge is assigned keeps onReceive from reading an
        // uninitialised wrapper.
        registerReceiver()
    }

    private fun registerReceiver(){
        val localBroadcastManager = LocalBroadcastManager.getInstance(CandyApplication.getAppContext())
        // Each notification type gets its own filter on the same receiver, and success and failure
        // outcomes alike lead to a refresh.
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnCommandSendFailure.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnCommandSendSuccessful.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestFailed.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestSuccess.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckFailed.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckSuccess.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteFailed.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteSuccess.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusForwardToCandyFailed.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusForwardToCandySuccess.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemoteCommandSendFailure.toString()))
        localBroadcastManager.registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemoteCommandSendSuccessful.toString()))
    }

    /**
     * Reads the lateinit wrapper, so calling before init throws.
     */
    fun fridgeError(): ArrayList<CandyWarning>{
        return uiFridge.fridgeError()
    }

    fun showFreezerTemperature(): Boolean{
        return uiFridge.isFreezerSupported
    }

    private fun unregisterReceiver(){
        // One unregister call removes the receiver from every filter it was registered with above.
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).unregisterReceiver(receiver)
    }

    override fun onCleared() {
        unregisterReceiver()
        super.onCleared()
    }

}
