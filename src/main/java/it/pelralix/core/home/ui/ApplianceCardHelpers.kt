/*
 * Fills an appliance card's status icon, notification badge, status label and progress bar from
 * the model inside a UIAppliance. bindLabelAndProgressBarStatus checks the appliance against an
 * ordered list of conditions, and the first one that matches sets the label text and the bar
 * style. The private helpers switch on the concrete appliance class and read its status codes. The
 * delayed-start and ETA helpers turn an amount of time still to go into an HH:mm clock time. The
 * two ProgressBar extensions swap the bar's drawable and copy over the old bounds, so the bar
 * keeps its size.
 */
package it.pelralix.core.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.dishwasher.nautilus.model.DishWasher
import it.pelralix.core.fridge.repository.SmartDrinkRepository
import it.pelralix.core.fridge.ui.FeatureType
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.home.models.UIAppliance
import it.pelralix.core.managers.CandyPreferencesManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyCooktop
import it.pelralix.core.models.appliances.CandyDishWasher
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.models.appliances.CandyHood
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.appliances.CandyStaticAppliance
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTechAxi
import it.pelralix.core.models.appliances.CandyVacuumCleaner
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.models.appliances.CandyWasherDualTech
import it.pelralix.core.models.appliances.HobJollyFunction
import it.pelralix.core.shared.extentions.format
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.washer.axibianca.model.Washer

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Order sets precedence: an nfc appliance shows the nfc icon even when it is also readonly or
 * offline. Readonly is checked before offline. Static appliances and vacuum cleaners get no icon.
 */
fun ImageView.bindImageStatus(item: UIAppliance) {
    val appliance = item.view.model
    val res = when {
        appliance.connectivity.equals("nfc", true) -> {
            R.drawable.ic_appliance_type_nfc
        }
        appliance.readonly -> {
            R.drawable.ic_appliance_type_readonly
        }
        appliance.offline -> {
            R.drawable.ic_appliance_type_wifi_off
        }
        appliance is CandyStaticAppliance || appliance is CandyVacuumCleaner -> {
            null
        }
        else -> {
            R.drawable.ic_appliance_type_connected
        }
    }

    // Glide is called even when res is null. In that case the view is then made INVISIBLE, which
    // keeps its place in the layout, unlike GONE.
    Glide.with(this).load(res).into(this)
    this.visibility = if (res != null) View.VISIBLE else View.INVISIBLE
}

fun TextView.bindNotificationsView(item: UIAppliance) {
    val appliance = item.view.model
    // Errors win over messages, and only the message count is shown. For example, 2 errors and 3
    // messages show "!", while 0 errors and 3 messages show "3". With neither, the badge is
    // hidden.
    val res = when {
        appliance.errors.isNotEmpty() -> "!"
        appliance.messages.isNotEmpty() -> appliance.messages.size.toString()
        else -> null
    }

    this.text = res
    this.isVisible = res != null
}

fun bindLabelAndProgressBarStatus(label: TextView, progressBar: ProgressBar, item: UIAppliance) {
    val appliance = item.view.model
    // Each state is computed at most once, and only when its branch is reached
    val customState by lazy { getCustomState(appliance) }
    val delayedStart by lazy { getProgramDelayedStart(appliance) }
    val runningETA by lazy { getProgramRunningETA(appliance) }
    // Label and bar are reset first, so a recycled card never keeps the previous appliance's
    // state. Branches that set nothing leave the label empty and the bar GONE.
    label.text = ""
    progressBar.visibility = View.GONE
    // Only the first matching branch runs. For example, a washer that is both offline and in
    // checkup shows "offline", and its customState is never computed.
    when {
        appliance is CandyStaticAppliance || appliance is CandyVacuumCleaner -> {
            // nothing to do
        }
        appliance.connectivity.equals("nfc", true) -> {
            label.text = ""
            // An nfc appliance shows an empty determinate bar at 0.
            progressBar.setProgress()
        }
        // Searching while offline shows loading instead of offline.
        appliance.isSearching() && appliance.offline -> {
            label.text = R.string.GEN_LOADING.localized()
            progressBar.setIndeterminateProgress(R.drawable.bianca_indeterminate_progressbar)
        }
        appliance.offline -> {
            label.text = R.string.GEN_OFFLINE.localized()
            progressBar.setProgress(false)
        }
        customState != null -> {
            label.text = customState
            progressBar.setProgress(true)
        }
        hasProgramPaused(appliance) -> {
            label.text = R.string.GEN_PAUSED.localized()
            progressBar.setIndeterminateProgress(R.drawable.animation_progress_blink)
        }
        // A pending delayed start is shown before any running ETA. The non-null assertion is
        // backed by the isNullOrBlank check just above.
        !delayedStart.isNullOrBlank() -> {
            label.text = R.string.GEN_START_AT.localizeAndFromat(delayedStart!!)
            progressBar.setIndeterminateProgress(R.drawable.bianca_indeterminate_progressbar)
        }
        !runningETA.isNullOrBlank()-> {
            label.text = R.string.GEN_END_AT.localizeAndFromat(runningETA!!)
            progressBar.setProgress(true)
        }
        // Reached only when no paused state, start time or ETA is known. A running program then
        // shows a full bar with no text.
        hasProgramRunning(appliance) -> {
            label.text = ""
            progressBar.setProgress(true)
        }
        else -> {
            progressBar.setProgress()
        }
    }
}

/**
 * Returns the literal "checkup" only for the two washer types, when status is 2 and their check
 * flag is 1. The label shows this string as it is. Every other type returns null.
 */
private fun getCustomState(appliance: CandyAppliance): String? {
    val customState = "checkup"
    when (appliance) {
        is CandyWasher -> {
            if(appliance.status == 2 && appliance.checkupState == 1) return customState
        }
        is CandyWasherDualTech -> {
            if(appliance.status == 2 && appliance.checkStatus == 1) return customState
        }
    }
    return null
}

/**
 * True when any list entry has the same uid and productType. A null or empty list gives false.
 */
fun CandyAppliance.shouldBoot(appliancesToBoot: ArrayList<CandyAppliance>?): Boolean {
    appliancesToBoot?.forEach {
        if(uid == it.uid && productType == it.productType) return true
    }
    return false
}
/**
 * Paused status codes differ by type: 3 for Washer, 4 for DishWasher, and the paused enum for
 * ovens. Any other type is never reported as paused.
 */
private fun hasProgramPaused(appliance: CandyAppliance): Boolean {
    when (appliance) {
        is Washer -> {
            if(appliance.status == 3) return true
        }
        is DishWasher -> {
            if(appliance.status == 4) return true
        }
        is CandyOven -> {
            if(appliance.status() == CandyOven.OvenStatus.paused) return true
        }
        is CandyCooktop -> {
            // A cooktop counts as paused only when strictly more zones are paused than running.
            // For example, 2 paused and 1 running gives true, but 1 and 1 gives false. A running
            // zone must be on and have a jolly function other than None.
            var pausedZones = 0
            var runningZones = 0
            appliance.zones.forEach {
                if(it.jollyFunction == HobJollyFunction.Pause){
                    pausedZones++;
                }else if (it.isOn && it.jollyFunction != HobJollyFunction.None) {
                    runningZones++;
                }
            }

            if(pausedZones > runningZones) return true
        }
    }
    return false
}

/**
 * Returns the planned start as HH:mm, or null. Each type stores its delay in its own unit: minutes
 * for the dryer, seconds for the oven, and for the washer minutes or hours depending on
 * connectivity. Each is added to the current time, except for the dishwasher, which adds to a
 * stored time.
 */
private fun getProgramDelayedStart(appliance: CandyAppliance): String? {
    var timeUnit: Int? = null
    var time: Int? = null
    when (appliance) {
        is CandyTumbleDryerDualTechAxi -> {
            if(appliance.isInDelayMode()) {
                val delayMin = appliance.delayTD
                val now = Date()
                val date = Calendar.getInstance().apply {
                    timeInMillis = now.time
                    add(Calendar.MINUTE, delayMin.toInt())
                }
                return DateTimeUtility.formatTimeHH(date.time) + ":" + DateTimeUtility.formatTimeMM(date.time)
            }
        }
        is CandyOven -> {
            if (appliance.status() == CandyOven.OvenStatus.delay) {
                timeUnit = Calendar.SECOND
                time = appliance.delay
            }
        }
        is CandyDishWasher -> {
            if (appliance.minuteDelay > 0) {
                // With no stored start time the default is now. For example, minuteDelay 90 at
                // 10:00 gives "11:30".
                val t = CandyPreferencesManager.getLong("delayed.start.time", System.currentTimeMillis())
                val date = Calendar.getInstance().apply {
                    timeInMillis = t
                    add(Calendar.MINUTE, appliance.minuteDelay)
                }
                return DateTimeUtility.formatTimeHH(date.time) + ":" + DateTimeUtility.formatTimeMM(date.time)
            }
        }
        is CandyWasher -> {
            if(appliance.connectivity.equals("wifible", true) && appliance.status == 5){
                timeUnit = Calendar.MINUTE
                time = appliance.delay
            } else if (appliance.delay > 0 &&  (appliance.connectivity.equals("dual", true) || appliance.connectivity.equals("wifi", true))) {
                // The delay is read as hours here. For example, a delay of 3 at 21:15 gives
                // "00:15", with no day shown.
                timeUnit = Calendar.HOUR_OF_DAY
                time = appliance.delay
            }
        }
    }
    // timeUnit and time are always set together, so either both are null or neither is.
    timeUnit?.let { tu ->
        time?.let { t->
            return formatTime(tu, t)
        }
    }

    return null
}

private fun getProgramRunningETA(appliance: CandyAppliance): String? {
    var timeUnit: Int? = null
    var time: Int? = null
    when (appliance) {
        is CandyTumbleDryerDualTechAxi -> {
            // A remaining time that is not numeric parses to 0, so no ETA is shown. Minutes are
            // turned into seconds, for example 45 becomes 2700.
            val remainingTimeMin = appliance.remainingTimeTD.toIntOrNull() ?: 0
            if(appliance.connectivity.equals("wifible", true) && remainingTimeMin > 0 && appliance.isInExecutionMode()) {
                timeUnit = Calendar.SECOND
                time = remainingTimeMin * 60
            }
        }
        is CandyOven -> {
            if (appliance.connectivity.equals("wifible", true) && appliance.status() == CandyOven.OvenStatus.cooking) {
                timeUnit = Calendar.SECOND
                time = appliance.remainingTime
            }
        }
        is DishWasher -> {
            // 65535 is excluded together with 0 and negative values, so neither gives an ETA.
            if ((appliance.status == 3) && (appliance.remainingTime != 65535) && (appliance.remainingTime > 0)) {
                timeUnit = Calendar.MINUTE
                time = appliance.remainingTime
            }
        }
        is CandyDishWasher -> {
            // Only statuses 1 to 4 give an ETA for this type.
            if ((appliance.remainingTime != 65535) && (appliance.remainingTime > 0) && (appliance.status in 1..4)) {
                timeUnit = Calendar.MINUTE
                time = appliance.remainingTime
            }
        }
        is CandyWasher -> {
            if(appliance.status == 2){
                timeUnit = Calendar.SECOND
                time = appliance.remainingTime
            }
        }
        is CandyFridge -> {
            // A fridge has an ETA only in smart drink assistant mode, and only when a preference
            // is stored for its uid.
            val uiFridge = UIFridge(appliance)
            if(uiFridge.activeMode.type == FeatureType.SMART_DRINK_ASSISTANT) {
                SmartDrinkRepository().getSmartDrinkPreference(appliance.uid, CandyApplication.getAppContext())?.let {
                    val now = Date()
                    // Integer division truncates. An eta 90 s ahead gives 1 minute, while one 50 s
                    // ahead gives 0, which shows no ETA.
                    val diffInMinutes = (it.eta.time - now.time) / (60 * 1000)
                    if(diffInMinutes > 0){
                        timeUnit = Calendar.MINUTE
                        time = diffInMinutes.toInt()
                    }
                }
            }

        }
    }
    timeUnit?.let { tu ->
        time?.let { t->
            return formatTime(tu,t)
        }
    }

    return null
}

/**
 * Adds time in the given Calendar field to now and formats the result as HH:mm. A result past
 * midnight wraps with no date, for example 23:50 plus 20 minutes gives "00:10".
 */
private fun formatTime(timeUnit: Int, time: Int): String{
    val now = Date()
    val date = Calendar.getInstance().apply {
        this.time = now
        this.add(timeUnit, time)
    }
    return date.time.format("HH:mm")
}

/**
 * Safe casts are tried in order, and the first type that matches returns. Any appliance that
 * matches none falls back to its active flag, or for ovens to cooking or active.
 */
private fun hasProgramRunning(appliance: CandyAppliance): Boolean {
    (appliance as? DishWasher)?.let {
        return it.status == 1
    }
    (appliance as? CandyDishWasher)?.let {
        return it.status != 0 && it.status != 5
    }
    (appliance as? CandyWasher)?.let {
        return it.status == 2
    }
    (appliance as? CandyCooktop)?.let {
        it.zones.forEach {
            // One zone that is on, or that has any jolly function other than Pause or None, makes
            // the cooktop count as running.
            if(it.isOn || (it.jollyFunction != HobJollyFunction.Pause &&
                        it.jollyFunction != HobJollyFunction.None)){
                return true
            }
        }
        return false
    }
    (appliance as? CandyHood)?.let{
        return it.active
    }
    return when (appliance) {
        is CandyOven -> {
            appliance.status() == CandyOven.OvenStatus.cooking || appliance.active
        }
        else -> appliance.active
    }

}

private fun ProgressBar.setIndeterminateProgress(indeterminateDrawableId: Int) {
    this.visibility = View.VISIBLE

    // If the bar is already indeterminate, only visibility changes and the current drawable is
    // kept.
    if (this.isIndeterminate) return

    this.invalidate()
    val indeterminateDrawable = this.indeterminateDrawable

    // The old bounds are copied to the new drawable, so it draws at the same size before the next
    // layout pass.
    val bounds = indeterminateDrawable.bounds

    val indeterminateDrawableResource =
        ContextCompat.getDrawable(this.context, indeterminateDrawableId)
    this.indeterminateDrawable = indeterminateDrawableResource
    this.indeterminateDrawable.bounds = bounds
    this.isIndeterminate = true
}

private fun ProgressBar.setProgress(isActive: Boolean = false) {
    // An active state fills the bar to 100, and any other state leaves it at 0. The card drawable
    // is loaded again on every call.
    val value = if(isActive) 100 else 0
    val bounds = this.progressDrawable.bounds

    val progressJollyDrawableResource =
        ContextCompat.getDrawable(this.context, R.drawable.progress_bar_appliance_card)

    this.progressDrawable = progressJollyDrawableResource
    this.progressDrawable.bounds = bounds
    // Indeterminate mode is switched off before progress is set, so the determinate value is what
    // gets drawn.
    this.isIndeterminate = false
    this.progress = value
    this.visibility = View.VISIBLE
}
