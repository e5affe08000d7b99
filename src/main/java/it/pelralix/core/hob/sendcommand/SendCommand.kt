/*
 * Walks the user through sending one command to a hob: construction shows a confirmation dialog,
 * and confirming shows a wait dialog, arms a 75-second timeout, registers a status receiver and
 * enqueues the command on the appliance. Each accepted status broadcast runs `completation` on the
 * main thread. When it returns true, the wait dialog, timer and receiver are torn down and
 * `success` is called. A timeout or command failure goes to `showError`, whose retry button runs
 * `sendCommand` again. The single `dialog` field tracks whichever dialog is on screen, so each
 * step dismisses it before showing the next.
 */
package it.pelralix.core.hob.sendcommand

import it.pelralix.core.models.commands.CandyCommand
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import it.pelralix.core.R
import it.pelralix.core.hob.models.CandyHobCommand
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.dialogs.CandyDialog

import java.util.Timer
import java.util.TimerTask

/**
 * Asks the user to confirm, enqueues the command on the hob and waits until
 * [completation] reports the appliance status as done, then calls [success].
 */
class SendCommand(private var context: Context, private val appliance: CandyCooktop, private val command: CandyHobCommand, private val completation: (appliance: CandyCooktop) -> Boolean, private val success: () -> Unit) {

    /**
     * Replaced by a new Timer on every send, because a cancelled java.util.Timer cannot schedule
     * further tasks.
     */
    private var timer = Timer()
    /**
     * The one dialog currently on screen, whether confirm, wait or error.
     */
    private var dialog: CandyDialog? = null

    /**
     * Assigned only in registerNotifications, which is why unregisterNotifications checks
     * isInitialized.
     */
    lateinit var receiver: BroadcastReceiver


    /**
     * Constructing the object is enough to start the flow; callers make no further call.
     */
    init {
        showConfirm()
    }

    fun registerNotifications() {

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val uid = intent.getStringExtra("UID")
                // Broadcasts without a UID extra are accepted; only those naming a different
                // appliance are ignored.
                if (uid != null && uid != appliance.uid) {
                    return
                }
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // A false result leaves the timer and receiver armed, so the next notification
                    // or the timeout decides.
                    if (completation(appliance)) {
                        dialog?.dismiss()
                        dialog = null
                        timer.cancel()
                        unregisterNotifications()
                        success()
                    }
                }
            }
        }
        // The same receiver is registered under each notification name, so failed as well as
        // successful status and presence updates trigger a completion check.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestFailed.toString()))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestSuccess.toString()))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckFailed.toString()))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnRemotePresenceCheckSuccess.toString()))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteFailed.toString()))
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(CandyAppliance.NotificationType.OnStatusRequestRemoteSuccess.toString()))

    }

    fun unregisterNotifications() {
        if (::receiver.isInitialized) LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    private fun showConfirm() {
        dialog?.let { if (it.isShowing) it.dismiss()
            dialog = null}

        val confirm = CandyDialog(context, localized(R.string.HOB_NOTICE), localized(R.string.HOB_SWITCH_ON))
        confirm.okMessage = localized(R.string.GEN_SEND)
        confirm.ok = Runnable {
            sendCommand()
        }
        confirm.koMessage = localized(R.string.GEN_CANCEL)
        confirm.ko = Runnable {
        }
        confirm.show()
        dialog = confirm
    }


    /**
     * Reached from the confirm dialog and from the error dialog's retry, so it rebuilds the
     * dialog, timer and listeners on every call.
     */
    private fun sendCommand() {

        dialog?.let { if (it.isShowing) it.dismiss()
            dialog = null}

        val waitDialog = CandyDialog(context, localized(R.string.CNY_PROCEED), localized(R.string.HOB_WAIT_TILL_BEEP))
        val view = LayoutInflater.from(context).inflate(R.layout.hob_cheg_beep_button, null)
        waitDialog.accessoryViews.add(view)
        waitDialog.show()

        dialog = waitDialog

        // Drops any timeout left from an earlier attempt before arming a new one.
        timer.cancel()
        timer.purge()
        timer = Timer()
        // Gives up waiting for the hob after 75 seconds
        val timerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's thread, so dialog work is posted to the main
                // looper; clearing the listeners keeps late command callbacks from acting after
                // the timeout.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    command.completeListener = null
                    command.failureListener = null
                    showError()
                }
            }

        }
        timer.schedule(timerTask, 75000)

        command.completeListener = CandyCommand.OnCompleteListener {zone, function ->
            print("")}
        command.failureListener = CandyCommand.OnFailureListener {zone, function ->
            context.mainLooper
            showError() }
        // Registration and listeners come before enqueueCommand so notifications caused by the
        // command are not missed.
        registerNotifications()
        appliance.enqueueCommand(command)
    }

    private fun showError() {
        // Stops the timeout and receiver first so neither can call success or raise a second error
        // while this dialog is showing.
        timer.cancel()
        unregisterNotifications()

        dialog?.let { if (it.isShowing) it.dismiss()
            dialog = null}

        val errorDialog = CandyDialog(context, localized(R.string.HOB_NOTICE), localized(R.string.HOB_SEND_ERROR))
        errorDialog.okMessage = localized(R.string.CNY_PROCEED)
        errorDialog.ok = Runnable {
            sendCommand()
        }
        errorDialog.koMessage = localized(R.string.GEN_CANCEL)
        errorDialog.ko = Runnable {
        }
        errorDialog.show()
        dialog = errorDialog
    }
}
