/*
 * Holds the state of one cooktop appliance for the home screen. While resumed, it listens to six
 * local appliance status broadcasts with a single receiver. Each broadcast for this appliance
 * republishes the appliance through applianceChangeStatus. When no zone is running a recipe, it
 * also deletes the appliance's scheduled recipe-step notifications. The label getters derive
 * child-lock text and timer text from the appliance's current fields.
 */
package it.pelralix.core.hob.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.hob.recipes.HobRecipe
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.models.appliances.HobBurnerStatus
import it.pelralix.core.shared.BaseViewModel
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.scheduler.EventFeature
import it.pelralix.core.shared.scheduler.PushScheduler
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType

import java.util.Locale

class HomeActivityViewModel (
    lifecycle: Lifecycle, val appliance: CandyCooktop
): BaseViewModel(lifecycle) {
    var loadedRecipe: HobRecipe? = null
    /**
     * Starts true and is overwritten with appliance.offline on each broadcast that matches this
     * appliance's UID.
     */
    private var wasOffline = true

    /**
     * Receives the same appliance instance on every matching broadcast, not a copy, so observers
     * read its fields as they are when they run.
     */
    val applianceChangeStatus = MutableLiveData<CandyCooktop>()

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val uid: String? = intent.getStringExtra("UID")
            // Kotlin's nullable equals returns false for a missing UID unless appliance.uid is
            // also null, so broadcasts without a "UID" extra are normally ignored.
            if (!uid.equals(appliance.uid))
                return
            wasOffline = appliance.offline
            Looper.getMainLooper()
            // postValue hands the value to the main thread asynchronously. Several quick posts may
            // reach observers as one update with the latest value.
            applianceChangeStatus.postValue(appliance)

            var stopCountdownNotification = true
            // Stops at the first zone whose status is Recipe. With no zones, the flag stays true.
            for (zone in appliance.zones) {
                if (zone.status == HobBurnerStatus.Recipe) {
                    // If any zone is in a recipe, the countdown notification should not be stopped
                    stopCountdownNotification = false
                    break
                }
            }
            if (stopCountdownNotification) {
                // Fetches every HobRecipeStep notification scheduled on the client device for this
                // appliance, then deletes each one. The empty callbacks ignore both success and
                // failure.
                PushScheduler.instance.getNotifications(
                    appliance.uid, EventFeature.HobRecipeStep,
                    PushSchedulerRecipientType.ClientDevice,
                    PushSchedulerTargetType.Appliance
                ).forEach {
                    PushScheduler.instance.delete(it, {}, {})
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The same receiver is registered once for each of the six notification actions. onPause
        // must remove it before the next onResume registers it again.
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(
            receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestFailed.toString())
        )
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(
            receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestSuccess.toString())
        )

        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(
            receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckFailed.toString())
        )
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(
            receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckSuccess.toString())
        )

        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(
            receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteFailed.toString())
        )
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(
            receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteSuccess.toString())
        )
    }

    override fun onPause() {
        super.onPause()
        // One unregister call removes the receiver from all six filters at once.
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).unregisterReceiver(receiver)
    }

    fun getChildLockLabelText(): String {
        // The ON or OFF word is localized and uppercased in the default locale, then inserted into
        // the HOB_CHILD_LOCK format string.
        return R.string.HOB_CHILD_LOCK.localizeAndFromat(
            (
                if (appliance.isLocked) {
                    R.string.HOB_CHILD_LOCK_ON
                } else {
                    R.string.HOB_CHILD_LOCK_OFF
                }
            ).localized().uppercase(Locale.getDefault())
        )
    }

    fun getChildLockLabelVisible(): Boolean {
        return appliance.isLocked
    }

    /**
     * Combines the appliance's hours and minutes fields as 60 * hours + minutes. For example,
     * hours = 1 and minutes = 5 gives 65.
     */
    fun getGlobalSeconds(): Int {
        return 60 * appliance.hours + appliance.minutes
    }

    fun getTimerLabelText(): String {
        // With 65 from getGlobalSeconds, this is 65 % 60 = 5 and the next line gives 65 / 60 % 60
        // = 1, so the label reads "01:05".
        val seconds = getGlobalSeconds() % 60
        val minutes = getGlobalSeconds() / 60 % 60

        // String.format uses the default locale for the digits. Both fields are zero-padded to two
        // places.
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun getTimerLabelVisible(): Boolean {
        // Hidden when hours and minutes are both zero.
        return getGlobalSeconds() > 0
    }
}
