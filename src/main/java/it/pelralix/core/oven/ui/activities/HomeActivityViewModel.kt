/*
 * Holds the state behind the oven home screen: the program, temperature and duration chosen for
 * the upper cavity and, on double-cavity ovens, the lower one. It turns the appliance's live
 * status into label text, visibility flags and progress values. Status broadcasts for this
 * appliance, received between onResume and onPause, refresh the selection and push the appliance
 * through changeObservable, which the setters and command listeners also use to ask the view to
 * redraw. Starts run through temperature clamping and a cross-cavity check, then
 * _startProgram/_startLowProgram store the values and build a command that startProgram(command)
 * wires to busyObservable and enqueues. Recipe starts build commands directly, failures surface as
 * localized text on errorObservable, and statistics are refreshed at creation, after a cooking
 * ends and after a successful stop.
 */
package it.pelralix.core.oven.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.loopj.android.http.JsonHttpResponseHandler

import cz.msebera.android.httpclient.Header

import io.reactivex.subjects.PublishSubject

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyNetworkUtility
import it.pelralix.core.connectionmanager.ConnectionManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.models.appliances.CandyOven.OvenStatus
import it.pelralix.core.models.appliances.CandyOvenDoubleCavity
import it.pelralix.core.models.commands.CandyCommand.OnCompleteListener
import it.pelralix.core.models.commands.CandyCommand.OnFailureListener
import it.pelralix.core.models.commands.CandyOvenCommand
import it.pelralix.core.models.commands.CandyOvenDoubleCavityCommand
import it.pelralix.core.models.programs.CandyOvenProgram
import it.pelralix.core.oven.Constants
import it.pelralix.core.oven.Constants.Temperature.Companion.MAX_TEMPERATURE
import it.pelralix.core.oven.Constants.Temperature.Companion.MIN_TEMPERATURE
import it.pelralix.core.oven.Constants.Temperature.Companion.TEMPERATURE_DELTA
import it.pelralix.core.oven.ui.activities.recipes.api.Recipe
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient
import it.pelralix.core.oven.ui.activities.recipes.api.RecipePortion
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeStep
import it.pelralix.core.persistence.Persistence
import it.pelralix.core.shared.BaseViewModel
import it.pelralix.core.shared.extentions.format
import it.pelralix.core.shared.extentions.hoursMinutesSeconds
import it.pelralix.core.shared.extentions.localizeAndFromat
import it.pelralix.core.shared.extentions.localized

import java.util.Calendar
import java.util.Date

import org.json.JSONObject

class HomeActivityViewModel(lifecycle: Lifecycle, val appliance: CandyOven):BaseViewModel(lifecycle) {


    /**
     * When true, _startProgram adds ten minutes to the upper command's duration; the setter emits
     * on changeObservable so the view redraws after a toggle.
     */
    var preHeat:Boolean = false
        set(value) {
            field= value
            changeObservable.onNext(appliance)
        }

    /**
     * Lower-cavity counterpart of preHeat, read only by _startLowProgram to add the same ten
     * minutes to the lower command.
     */
    var preHeatLow:Boolean = false
        set(value) {
            field = value
            changeObservable.onNext(appliance)
        }

    /**
     * Carries localized error text, both for failed requests and for recipes whose program cannot
     * be resolved on this oven.
     */
    var errorObservable = PublishSubject.create<String>()
    /**
     * Emits the appliance whenever shown state may have changed: matching broadcasts, selection
     * setters, and both listeners of every start or stop command.
     */
    val changeObservable = PublishSubject.create<CandyOven>()
    /**
     * Goes true when a start or stop command is prepared and back to false only inside that
     * command's completion or failure listener.
     */
    val busyObservable = PublishSubject.create<Boolean>()
    private var wasOffline = true
    /**
     * Posted from the receiver with the stored waiting flag, so it carries true only if a wait was
     * armed before the matching message arrived.
     */
    val reachedTemperature = MutableLiveData<Boolean>()

    /**
     * Selected upper temperature in degrees; init replaces this starting value with the program's
     * default.
     */
    private var temperature:Int=220

    /**
     * Durations are kept in seconds (30*60 is thirty minutes); the label getters divide by 60 to
     * show minutes.
     */
    private var duration:Int=30*60

    //double cavity
    private var lowTemperature:Int=220

    /**
     * Lower-cavity duration in seconds; lowTemperature, unlike the upper temperature, keeps its
     * starting value until a lower start stores one.
     */
    private var lowDuration:Int=30*60

    /**
     * Stays null on single-cavity ovens; startLowProgram(delayInSeconds) dereferences it with !!,
     * so a lower program must be selected before that call.
     */
    private var lowProgram:CandyOvenProgram? = null
    /**
     * Last separator state seen, compared in the receiver to notice the separator being inserted
     * or removed.
     */
    var isSeparatorPresent = false

    /**
     * Has no initializer; init assigns it on every branch before anything reads it.
     */
    private var program:CandyOvenProgram

    /**
     * Handles every status notification registered in onResume and refreshes statistics, program
     * selection and the temperature-reached signal from the appliance's current state.
     */
    val receiver = object :BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val uid = intent.getStringExtra("UID")
            // The broadcasts are not per appliance, so only intents whose "UID" extra equals this
            // oven's uid are handled; a missing extra is ignored.
            if (uid != null && uid == appliance.uid) {
                //si è appena concluta una cottura aggiorno le statistiche
                if (appliance.justFinishedCooking){
                    getStatisitics()
                }
                wasOffline = appliance.offline

                if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
                    // Programs are reloaded from the appliance only when the separator state
                    // flips, so the user's pending selection survives ordinary status updates; the
                    // stored state is then updated for the next comparison.
                    if (appliance.isSeparatorPresent != isSeparatorPresent) {
                        program = appliance.currentProgram()
                        if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
                            val doubleofen = appliance as CandyOvenDoubleCavity
                            lowProgram = doubleofen.currentLowProgram()
                        }
                    }
                    isSeparatorPresent = appliance.isSeparatorPresent
                }
                changeObservable.onNext(appliance)


                // Message code "2" is checked first and "4" only if it is absent; either way the
                // stored flag is posted and then cleared, so a later broadcast with the same
                // message posts false.
                if (appliance.messages.firstOrNull {it.code =="2"}!= null) {

                   reachedTemperature.postValue(isWaitingForTemperatureReached())
                   setWaitingForTemperatureReached(false)
                }
                else if (appliance.messages.firstOrNull {it.code =="4"}!= null) {


                    reachedTemperature.postValue(isWaitingForTemperatureReached())
                    setWaitingForTemperatureReached(false)
                }
            }
        }
    }

    /**
     * Picks the initial selection, derives the upper temperature, requests statistics and
     * prefetches recipe data using the oven's capabilities and chatbot language, defaulting to
     * "en".
     */
    init {
        //defaultprogram
        val shown = Persistence.getPreferanceInfo(appliance.uid,"DID_SHOW_DEFAULT_PROGRAM",CandyApplication.getAppContext())

        isSeparatorPresent = appliance.isSeparatorPresent;
        // A missing preference reads as "0". The first time this appliance is shown the else
        // branch picks a default; every later time the appliance's current programs are used.
        if (shown.orEmpty().ifEmpty { "0" }=="1") {
            program = appliance.currentProgram()
            if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
                val doubleofen = appliance as CandyOvenDoubleCavity
                lowProgram = doubleofen.currentLowProgram()
            }
        } else {
            // Fallback order is static program, then current, then first; the !! below throws if
            // all three are null.
            var newProgram = appliance.staticOvenProgram()
            if  (newProgram == null) newProgram = appliance.currentProgram()
            if  (newProgram == null) newProgram = appliance.firstProgram()
            program =   newProgram!!
            if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
                val doubleofen = appliance as CandyOvenDoubleCavity

                // The lower cavity takes the same static program when there is one, otherwise the
                // appliance's current lower program.
                lowProgram = appliance.staticOvenProgram() ?: doubleofen.currentLowProgram()
            }
            // Written after the selection, so the default-program branch runs once per appliance
            // uid and is skipped from then on.
            Persistence.setPreferanceInfo(appliance.uid,"DID_SHOW_DEFAULT_PROGRAM","1",CandyApplication.getAppContext())
        }
        val tempStr = program.defaultTemperature
        // Example: a default of "180" gives 180; an empty or non-numeric default gives 160.
        temperature =tempStr.toIntOrNull() ?: 160
        getStatisitics()

        //chatbot
        RecipeAPIClient.getInstance().prefetchData(
            appliance.hasSteam(),
            appliance.settableType() == CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature,
            appliance.hasKeepHeat(),
            appliance.isEasyStm,
            true,
            appliance.chatbotLanguage ?: "en"
        )

    }

    /**
     * Reads the flag persisted per appliance uid; a missing value becomes "0", so an unarmed wait
     * reads false.
     */
    fun isWaitingForTemperatureReached(): Boolean {
        val isWaitingForTemperatureReached = Persistence.getPreferanceInfo(appliance.uid,"isWaitingForTemperatureReached",CandyApplication.getAppContext())
        val value = isWaitingForTemperatureReached.orEmpty().ifEmpty { "0" }
        // the setter stores "1"/"0"
        return value == "1" || value.toBoolean()
    }

    /**
     * Stored as "1"/"0" in the appliance's preferences, so an armed wait outlives this view model
     * instance.
     */
    fun setWaitingForTemperatureReached(value: Boolean) {
        Persistence.setPreferanceInfo(appliance.uid,"isWaitingForTemperatureReached", if (value) "1" else "0",CandyApplication.getAppContext())
    }

    fun getCurrentProgram(): CandyOvenProgram {
        return this.program
    }

    /**
     * The same receiver is registered once for each of seven notification types; the single
     * unregister in onPause must follow or it keeps receiving.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver, IntentFilter(
            CandyAppliance.NotificationType.OnStatusRequestFailed.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver, IntentFilter(
            CandyAppliance.NotificationType.OnStatusRequestSuccess.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver, IntentFilter(
            CandyAppliance.NotificationType.OnRemotePresenceCheckFailed.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver, IntentFilter(
            CandyAppliance.NotificationType.OnRemotePresenceCheckSuccess.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver, IntentFilter(
            CandyAppliance.NotificationType.OnStatusRequestRemoteFailed.toString()))
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver, IntentFilter(
            CandyAppliance.NotificationType.OnStatusRequestRemoteSuccess.toString()))

        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).registerReceiver(receiver, IntentFilter(
            CandyAppliance.NotificationType.OnStatusApplianceChanged.toString()))
    }

    override fun onPause() {
        super.onPause()
        // LocalBroadcastManager drops the receiver from all of its filters in this one call.
        LocalBroadcastManager.getInstance(CandyApplication.getAppContext()).unregisterReceiver(receiver)
    }


    //region get status string

    //region lower label
    // single and double cavity

    private fun programName(status: OvenStatus, program: CandyOvenProgram, currentProgram: CandyOvenProgram):String {
        // Offline, idle and finished show the user's selection; cooking, paused and delay show the
        // program the appliance reports as running.
        return if  (appliance.offline) {
            program.name.localized()
        }  else  {
            when (status) {
                OvenStatus.idle -> {
                    program.name.localized()
                }
                OvenStatus.cooking -> {
                    currentProgram.name.localized()
                }
                OvenStatus.paused -> {

                    currentProgram.name.localized()
                }
                OvenStatus.finished -> {
                    program.name.localized()
                }
                OvenStatus.delay -> {
                    currentProgram.name.localized()
                }
            }
        }
    }



    /**
     * Upper cavity: uses the appliance's overall status and its currently running program.
     */
    fun programName(): String {
        return programName(appliance.status(),this.program, appliance.currentProgram())
    }

    fun programType(): CandyOvenProgram.CandyProgramCavityType {
        return this.program.cavityType
    }

    /**
     * The cast throws ClassCastException on a single-cavity oven, so only call it for double
     * cavity; returns null when no lower program is selected.
     */
    fun lowProgramName(): String? {
        val doubleofen = this.appliance as CandyOvenDoubleCavity

        return lowProgram?.let { programName(doubleofen.statusLow(),it, doubleofen.currentLowProgram()) }
    }

    /**
     * Exposes the selected program by its name; the setter looks the name up among the appliance's
     * programs.
     */
    var programNameID : String
        get() {
            return this.program.name
        }
        set(value) {
            // If the lookup yields null the setter returns early, keeping the old program and
            // emitting nothing.
            this.program = this.appliance.programWithName(value) ?: return
            changeObservable.onNext(appliance)
        }


    fun getLowProgramNameID(): String? {
        return lowProgram?.name
    }

    /**
     * Same lookup rule as programNameID's setter: an unmatched name leaves lowProgram unchanged
     * and emits nothing.
     */
    fun setLowProgramNameID(value: String?) {
        this.lowProgram = this.appliance.programWithName(value) ?: return
        changeObservable.onNext(appliance)
    }

    /**
     * Returns whole minutes. While cooking or delayed the appliance's timeProg is used, except
     * that a cooking oven reporting timeProg 0 falls back to the local duration. Example: cooking
     * with timeProg 2730 gives 45.
     */
    fun getAbsoluteProgDuration(): Int {
        if (appliance.timeProg == 0 && appliance.status() == OvenStatus.cooking) {
            return this.duration / 60
        } else {
            return ( when (appliance.status()) {
                OvenStatus.idle -> this.duration / 60
                OvenStatus.cooking -> appliance.timeProg / 60
                OvenStatus.paused -> this.duration / 60
                OvenStatus.finished -> this.duration / 60
                OvenStatus.delay -> appliance.timeProg / 60
                else -> this.duration / 60
            })
        }
    }

    /**
     * Minutes as text: idle, finished and delay show the chosen duration; cooking and paused show
     * the remaining time. Example: cooking with remainingTime 1250 gives "20".
     */
    private fun programDurationText(status: OvenStatus, duration:Int, remainingTime: Int, timeProgr: Int): String {
       return when (status) {
           OvenStatus.idle -> {
               duration / 60
           }
           OvenStatus.cooking -> {
               remainingTime / 60
           }
           OvenStatus.paused -> {
               remainingTime / 60
           }
           OvenStatus.finished -> {
               duration / 60
           }
           OvenStatus.delay -> {
               duration / 60
           }

       }.toString()
    }

    fun programDurationText(): String {
        var appliance = appliance
        return programDurationText(appliance.status(), this.duration, appliance.remainingTime,  appliance.timeProg )
    }

    /**
     * Same rules as the upper text, fed with lowDuration and remainingTimeLow; the cast requires a
     * double-cavity oven.
     */
    fun lowProgramDurationText(): String {
        var doubleofen = this.appliance as CandyOvenDoubleCavity

        return programDurationText(doubleofen.statusLow(),  this.lowDuration, doubleofen.remainingTimeLow,  doubleofen.timeProgrLow )
    }

    private fun programTemperatureText(status: OvenStatus, temperature:Int, targetTemperature:String): String {
        // The appliance reports tenths of a degree as text, so it is divided by 10; an unparsable
        // value gives 40, which becomes 4.
        var temp = targetTemperature.toIntOrNull() ?: 40
        temp /= 10
        // Values longer than three digits keep only their first three. Example: "22000" gives
        // 2200, trimmed to 220.
        if (temp.toString().length>3) {
            try {
                temp = temp.toString().substring(0,3).toInt()
            }catch (e:Exception){}
        }
        // Idle and finished show the user's chosen value; running states keep the reported one.
        when (status) {
            OvenStatus.idle -> {
                temp = temperature
            }
            OvenStatus.cooking, OvenStatus.paused, OvenStatus.delay -> {
            }
            OvenStatus.finished -> {
                temp = temperature
            }
        }
        // Values of 10 or less are shown as the localized level label followed by the number, e.g.
        // 5 becomes the label plus " 5"; larger values get a degree sign.
        if (temp<=10) {
            return R.string.DW_CARE_DOSE_SETTINGS_LEVEL.localized() + " " + temp
        }
        return "$temp°"
    }

    fun programTemperatureText(): String {
        return programTemperatureText(appliance.status(),  this.temperature, appliance.targetTemperature)
    }

    fun lowProgramTemperatureText(): String {
        var doubleofen = this.appliance as CandyOvenDoubleCavity

        return programTemperatureText(doubleofen.statusLow(),  this.lowTemperature, doubleofen.targetLowTemperature)
    }

    // endregion


    //region clock label
    fun countDownProgramText(): String {
        // The triple's first element fills the larger unit and second the smaller. In delay the
        // reported remaining time is replaced by the programmed duration, rounded down to whole
        // minutes by getAbsoluteProgDuration; e.g. timeProg 1830 gives 30, then 1800 seconds.
        var countDown = appliance.remainingTime.hoursMinutesSeconds()
        if (appliance.status() == OvenStatus.delay)  {
            countDown = (this.getAbsoluteProgDuration() * 60).hoursMinutesSeconds()
        }

        // An all-zero countdown shows the fixed pair "05" and "00"; when only the first element is
        // zero the shorter single-value format is used.
        return if (countDown.first == 0 && countDown.second == 0 && countDown.third == 0) {
            R.string.CNY_HOME_CONTROLLER_COUNT_DOWN_FORMAT.localizeAndFromat(
                String.format("%02d", 5),
                String.format("%02d", 0)
            )
        } else if (countDown.first == 0)  {
            R.string.CNY_HOME_CONTROLLER_COUNT_DOWN_MIN_SEC_FORMAT.localizeAndFromat(
                String.format("%02d", countDown.second)
            )
        } else {
            R.string.CNY_HOME_CONTROLLER_COUNT_DOWN_FORMAT.localizeAndFromat(
                String.format("%02d", countDown.first),
                String.format("%02d", countDown.second)
            )
        }
    }


    /**
     * Every status maps to the same localized duration title.
     */
    fun countDownProgramTitleText(): String {

        return when (appliance.status()) {

            OvenStatus.idle -> {
                R.string.WA_PROGRAM_DURATION.localized()
            }
            OvenStatus.cooking -> {
                R.string.WA_PROGRAM_DURATION.localized()
            }
            OvenStatus.paused -> {
                R.string.WA_PROGRAM_DURATION.localized()
            }
            OvenStatus.finished -> {
                R.string.WA_PROGRAM_DURATION.localized()
            }
            OvenStatus.delay -> {
                R.string.WA_PROGRAM_DURATION.localized()
            }
        }
    }

    //endregion

    //region end time label

    fun establishedProgramEndText(status: OvenStatus,  remainingTime: Int, delay: Int): String {
        // Shows the clock time at which the current phase ends. Example: cooking with
        // remainingTime 5400 at 10:15 gives "11:45"; idle and finished show the current time.
        val now = Calendar.getInstance()
        now.time = Date()

        when (status) {
            OvenStatus.idle -> {
            }
            OvenStatus.cooking -> {
                now.add(Calendar.SECOND, remainingTime)
            }
            OvenStatus.paused -> {
                now.add(Calendar.SECOND, remainingTime)
            }
            OvenStatus.finished -> {
            }
            OvenStatus.delay -> {
                now.add(Calendar.SECOND, delay)
            }
        }

        val date = now.time
        return date.format("HH:mm")
    }

    fun establishedProgramEndText(): String {
        var appliance = appliance
        return establishedProgramEndText(appliance.status(), appliance.remainingTime, appliance.delay  )
    }

    fun establishedLowProgramEndText(): String {
        var doubleofen = this.appliance as CandyOvenDoubleCavity

        // delayLow is multiplied by 60 before use while the upper delay is passed unchanged,
        // because the helper adds its argument as seconds.
        return establishedProgramEndText(doubleofen.statusLow(), doubleofen.remainingTimeLow, doubleofen.delayLow * 60  )
    }

    /**
     * Title above the end-time label: "estimated end" while cooking or paused, "start at" during
     * delay, empty otherwise.
     */
    fun endStartProgramTitleLabelText(): String {

        return when (appliance.status()) {

            OvenStatus.idle -> {
                ""
            }
            OvenStatus.cooking -> {
                R.string.WA_ESTIMATED_END.localized()
            }
            OvenStatus.paused -> {
                R.string.WA_ESTIMATED_END.localized()
            }
            OvenStatus.finished -> {
                ""
            }
            OvenStatus.delay -> {
                R.string.WA_START_AT.localized()
            }
            else -> {
                ""
            }
        }
    }

    //endregion


    //region visibility property


    fun interfaceTyoe(): CandyOven.OvenSettableType {
        return appliance.settableType()
    }




    /**
     * Offline always shows the button. On double cavity it shows while the upper cavity is idle or
     * finished, or while it runs provided the lower cavity is idle or finished; a single cavity
     * shows it only when idle or finished.
     */
    fun recipeButtonVisible(): Boolean {


        if (appliance.offline) {
            return true
        }
        if (appliance is CandyOvenDoubleCavity)  {



            var doubleofen = this.appliance as CandyOvenDoubleCavity
            var lowStatus = doubleofen.statusLow()
            // True when the lower cavity is not running.
            var lowOk = ((lowStatus == OvenStatus.idle) || (lowStatus == OvenStatus.finished))

            return when (appliance.status()) {
                OvenStatus.idle -> {

                    true
                }


                OvenStatus.cooking -> {
                    lowOk
                }
                OvenStatus.paused -> {
                    lowOk
                }
                OvenStatus.delay -> {
                    lowOk
                }
                OvenStatus.finished -> {

                    true
                }
            }
        } else {
            return when (appliance.status()) {
                OvenStatus.idle -> {
                    true
                }
                OvenStatus.cooking -> {
                    false
                }
                OvenStatus.paused -> {
                    false
                }
                OvenStatus.delay -> {
                    false
                }
                OvenStatus.finished -> {
                    true
                }
            }
        }

    }

    /**
     * Hidden when offline or read-only; otherwise shown only when nothing runs (idle or finished).
     */
    fun delayButtonVisible(): Boolean {
        if (appliance.offline) {
            return false
        }
        if (appliance.readonly) {
            return false
        }

        return when (appliance.status()) {
            OvenStatus.idle -> {
                true
            }



            OvenStatus.cooking -> {
                false
            }
            OvenStatus.paused -> {
                false
            }
            OvenStatus.delay -> {
                false
            }
            OvenStatus.finished -> {
                true
            }
        }
    }

    /**
     * Shown when offline or read-only, where progressBarIndeterminate makes it a spinner, and in
     * every running state.
     */
    fun progressBarVisible(): Boolean {
        if (appliance.offline) {
            return true
        }
        if (appliance.readonly) {
            return true
        }

        return when (appliance.status()) {
            OvenStatus.idle -> {
                false
            }
            OvenStatus.cooking -> {
                true
            }
            OvenStatus.paused -> {
                true
            }
            OvenStatus.delay -> {
                true
            }
            OvenStatus.finished -> {
                false
            }
        }
    }

    /**
     * Hidden offline; while cooking or paused it is shown only if the appliance has a duration
     * set, and during delay always.
     */
    fun estimatedEndLabelVisible(): Boolean {
        if (appliance.offline) {
            return false
        }


        return when (appliance.status()) {
            OvenStatus.idle -> {
                false
            }
            OvenStatus.cooking -> {
                 !appliance.durationNotSet()
            }
            OvenStatus.paused -> {
                !appliance.durationNotSet()
            }
            OvenStatus.delay -> {
                true
            }
            OvenStatus.finished -> {
                false
            }
        }
    }

    /**
     * Uses the same rule as estimatedEndLabelVisible.
     */
    fun estimatedEndViewVisible(): Boolean {
        if (appliance.offline) {
            return false
        }

        return when (appliance.status()) {
            OvenStatus.idle -> {
                false
            }
            OvenStatus.cooking -> {
                 !appliance.durationNotSet()
            }
            OvenStatus.paused -> {
                !appliance.durationNotSet()
            }
            OvenStatus.delay -> {
                true
            }
            OvenStatus.finished -> {
                false
            }
        }
    }

    /**
     * Hidden offline or read-only; otherwise shown only when idle or finished, the complement of
     * stopButtonVisible.
     */
    fun startButtonVisible(): Boolean {
        if (appliance.offline) {
            return false
        }
        if (appliance.readonly) {
            return false
        }


        return when (appliance.status()) {
            OvenStatus.idle -> {
                true
            }
            OvenStatus.cooking -> {
                false
            }
            OvenStatus.paused -> {
                false
            }
            OvenStatus.delay -> {
                false
            }
            OvenStatus.finished -> {
                true
            }
        }
    }

    /**
     * Hidden offline or read-only; otherwise shown in the three running states.
     */
    fun stopButtonVisible(): Boolean {
        if (appliance.offline) {
            return false
        }
        if (appliance.readonly) {
            return false
        }


        return when (appliance.status()) {
            OvenStatus.idle -> {
                false
            }
            OvenStatus.cooking -> {
                true
            }
            OvenStatus.paused -> {
                true
            }
            OvenStatus.delay -> {
                true
            }
            OvenStatus.finished -> {
                false
            }
        }
    }

    /**
     * True for offline or read-only; offlineTitle supplies the matching text.
     */
    fun offlineVisible(): Boolean {
        if (appliance.offline) {
            return true
        }
        if (appliance.readonly) {
            return true
        }

        return false
    }

    fun offlineTitle(): String {


        // Order matters: searching wins over offline, offline over read-only, and an empty string
        // is returned when none applies.
        if (appliance.isSearching()) {
            return CandyApplication.getAppContext().getString(R.string.GEN_SEARCHING_APPLIANCE)
        }
        if (appliance.offline) {

            return CandyApplication.getAppContext().getString(R.string.GEN_OFFLINE)
        }

        if (appliance.readonly) {
            return CandyApplication.getAppContext().getString(R.string.GEN_READ_ONLY)
        }
        return ""
    }



    /**
     * Empty when offline, idle or finished; the other states show localized text by key.
     */
    fun progressLabelText(): String {

        if (appliance.offline) {
            return ""
        }

        return when (appliance.status()) {
            OvenStatus.idle -> {
                ""
            }
            OvenStatus.cooking -> {
                "OV_COOKING".localized()
            }
            OvenStatus.paused -> {
                return "HOB_PAUSE".localized()
            }
            OvenStatus.delay -> {
                return "GEN_DELAY_START".localized()
            }
            OvenStatus.finished -> {
                ""
            }

        }
    }


    /**
     * Offline, paused and delay are indeterminate; idle and finished follow readonly; only cooking
     * shows real progress.
     */
    fun progressBarIndeterminate(): Boolean {
        if (appliance.offline) {
            return true
        }

        return when (appliance.status() ) {
            OvenStatus.idle -> {
                appliance.readonly
            }
            OvenStatus.cooking -> {
                false
            }
            OvenStatus.paused -> {
                true
            }
            OvenStatus.finished -> {
                appliance.readonly
            }
            OvenStatus.delay -> {
                true
            }
        }
    }

    fun progressBarProgress(): Int {

        return when (appliance.status()) {
            OvenStatus.idle -> {
                0
            }
            OvenStatus.cooking -> {
                // Float arithmetic keeps the fraction before scaling. Example: timeProg 1800,
                // remainingTime 450 gives (1800-450)/1800*100 = 75.
                val timeProg = appliance.timeProg.toFloat()
                ((timeProg - appliance.remainingTime) / timeProg * 100).toInt()
            }
            OvenStatus.paused -> {
                val timeProg = appliance.timeProg.toFloat()
                ((timeProg - appliance.remainingTime) / timeProg * 100).toInt()
            }
            OvenStatus.delay -> {
                0
            }
            OvenStatus.finished -> {
                0
            }
        }
    }

    //endregion

    //region set program to start

    fun getDuration(): Int {
        // Seconds, without the ten preheat minutes that only the command receives.
        return this.duration
    }

    fun getTemperature(): Int {
        return this.temperature
    }

    fun getProgramCode(): String {
        return this.program.name
    }

    fun getLowDuration(): Int {
        return this.lowDuration
    }

    fun getLowTemperature(): Int {
        return this.lowTemperature
    }

    fun getLowProgramCode(): String? {
        return this.lowProgram?.name
    }


    fun setProgram(programName: String) {
        this.program = this.appliance.programWithName(programName)
        changeObservable.onNext(appliance)
    }

    fun getProgramToStart(): CandyOvenProgram {
        return this.program
    }

    /**
     * Also called from _startProgram, so a start emits change events before the command is sent.
     */
    fun setDurationProgram(seconds: Int) {
        this.duration = seconds

        changeObservable.onNext(appliance)
    }

    fun setTemperature(temp: Int) {
        this.temperature = temp

        changeObservable.onNext(appliance)
    }

    fun setLowProgram(programName: String) {
        this.lowProgram = this.appliance.programWithName(programName)
        changeObservable.onNext(appliance)
    }

    fun getLowProgram(): CandyOvenProgram? {
        return this.lowProgram
    }

    fun setLowDurationProgram(seconds: Int) {
        this.lowDuration = seconds

        changeObservable.onNext(appliance)
    }

    fun setLowTemperature(temp: Int) {
        this.lowTemperature = temp

        changeObservable.onNext(appliance)
    }

    /**
     * Starts the current upper selection; success does nothing and failure posts the generic
     * request-error text.
     */
    fun startProgram(delayInSeconds: Int) {
        startProgram(program, duration, delayInSeconds, temperature,false,{b,e ->
            println("") },{b,e ->
            errorObservable.onNext(R.string.CNY_BOT_ERROR_REQUEST.localized())
        })
    }

    /**
     * Lower counterpart; the !! throws if no lower program is selected.
     */
    fun startLowProgram(delayInSeconds: Int) {
        startLowProgram(lowProgram!!, lowDuration, delayInSeconds,lowTemperature,{b,e ->
            },{b,e ->
            errorObservable.onNext(R.string.CNY_BOT_ERROR_REQUEST.localized())
        })
    }

    //endregion


    //region start program
    fun startProgram(program: CandyOvenProgram, durationInSeconds: Int, delayInSeconds: Int, temp: Int?,isLow: Boolean, success: OnCompleteListener?, failure: OnFailureListener?) {
        // Clamps the requested temperature to the program's range: a null request takes the
        // program default (or 40), a request at or above the minimum is capped at maxTemp.
        var _temp :Int
        if (temp != null) {
            _temp = program.minTemp - TEMPERATURE_DELTA
            // Below the minimum, single cavity raises it to minTemp. Double cavity replaces it
            // with the stored this.temperature unless the upper cavity is running and the request
            // is under minTemp - TEMPERATURE_DELTA.
            if (temp < program.minTemp) {
                if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
                    val doubleofen = appliance as CandyOvenDoubleCavity
                    val status = doubleofen.status()
                    // below the minimum while cooking: keep the delta-lowered minimum only for very low values
                    if (!alreadyCooking(status) ||  temp >= _temp) {
                        _temp = this.temperature
                    }
                } else {
                    _temp = program.minTemp
                }
            } else {
                _temp = if (temp > program.maxTemp) program.maxTemp else temp
            }
        } else _temp = program.defaultTemperature.toIntOrNull() ?: 40

        // isLow hands the clamped value to startLowProgram, which clamps again with its own rules.
        if (isLow) {
            startLowProgram(program, durationInSeconds, delayInSeconds, _temp, success, failure)
        }
        else if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
            val doubleofen = appliance as CandyOvenDoubleCavity
            val status = doubleofen.statusLow()
            // While the lower cavity runs, the upper temperature must lie within TEMPERATURE_DELTA
            // of the lower target. Example: target "1800" gives 180, window 180±delta bounded by
            // MIN_TEMPERATURE and MAX_TEMPERATURE; an unparsable target counts as 40.
            if (alreadyCooking(status)) {
                var targetTemperature = doubleofen.targetLowTemperature.toIntOrNull() ?: 400
                targetTemperature /= 10
                var minTemperature: Int = targetTemperature - TEMPERATURE_DELTA
                var maxTemperature: Int = targetTemperature + TEMPERATURE_DELTA

                minTemperature = if (minTemperature < MIN_TEMPERATURE) MIN_TEMPERATURE else minTemperature

                maxTemperature = if (maxTemperature > MAX_TEMPERATURE ) MAX_TEMPERATURE else maxTemperature

                // When the value falls outside the window, no command is sent, busyObservable is
                // not raised and neither listener is called.
                if (checkTemperature(_temp, minTemperature, maxTemperature)) {
                    _startProgram(program, durationInSeconds, delayInSeconds, _temp, success, failure)
                }

            } else {
                _startProgram(program, durationInSeconds, delayInSeconds, _temp, success, failure)
            }
        } else {
            _startProgram(program, durationInSeconds, delayInSeconds, _temp, success, failure)
        }
    }

    /**
     * Lower-cavity start: the same clamping, but values below the minimum fall back to
     * lowTemperature, and the window is taken from the upper cavity's target. On a single-cavity
     * oven nothing is sent.
     */
    fun startLowProgram(program: CandyOvenProgram, durationInSeconds: Int, delayInSeconds: Int, temp: Int?, success: OnCompleteListener?, failure: OnFailureListener?) {
        var _temp: Int

        if (temp != null) {
            _temp = program.minTemp - TEMPERATURE_DELTA
            if (temp < program.minTemp) {
                if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
                    val doubleofen = appliance as CandyOvenDoubleCavity
                    val status = doubleofen.status()
                    // below the minimum while cooking: keep the delta-lowered minimum only for very low values
                    if (!alreadyCooking(status) || temp >= _temp) {
                        _temp = this.lowTemperature
                    }
                } else {
                    _temp = program.minTemp
                }
            } else {
                _temp = if (temp > program.maxTemp) program.maxTemp else temp
            }
        } else _temp = program.defaultTemperature.toIntOrNull() ?: 40

        if (CandyOven.isDoubleCavity(appliance.interfaceType)) {
            val doubleofen = appliance as CandyOvenDoubleCavity
            val status = doubleofen.status()
            if (alreadyCooking(status)) {
                var targetTemperature = doubleofen.targetTemperature.toIntOrNull() ?: 400
                targetTemperature /= 10
                var minTemperature: Int = targetTemperature - TEMPERATURE_DELTA
                var maxTemperature: Int = targetTemperature + TEMPERATURE_DELTA

                minTemperature = if  (minTemperature < MIN_TEMPERATURE) MIN_TEMPERATURE else minTemperature
                maxTemperature = if ( maxTemperature > MAX_TEMPERATURE ) MAX_TEMPERATURE else maxTemperature

                if (checkTemperature(_temp, minTemperature, maxTemperature)) {
                    _startLowProgram(program, durationInSeconds, delayInSeconds, _temp, success, failure)
                }
            } else {
                _startLowProgram(program, durationInSeconds, delayInSeconds, _temp, success, failure)
            }
        }
    }

    /**
     * Cooking, paused and delay count as occupying a cavity for the cross-cavity temperature
     * checks.
     */
    private fun alreadyCooking(status: OvenStatus): Boolean {
        return status == OvenStatus.cooking || status == OvenStatus.paused || status == OvenStatus.delay
    }

    /**
     * Both bounds are inclusive.
     */
    private fun checkTemperature(
        temperature: Int,
        minAllowedTemperature: Int,
        maxAllowedTemperature: Int
    ): Boolean {
        return minAllowedTemperature <= temperature && temperature <= maxAllowedTemperature
    }

    private fun _startProgram(program: CandyOvenProgram, durationInSeconds: Int, delayInSeconds: Int, temp: Int, success: OnCompleteListener?, failure: OnFailureListener?) {

        // Stores the final values first so labels match what is sent, then builds an upper
        // command.
        busyObservable.onNext(true)
        setTemperature(temp)
        setDurationProgram(durationInSeconds)
        this.program = program

        // Example: duration 1800 with preHeat gives a command duration of 2400 seconds.
        val  dur = if (this.preHeat) 10*60 else 0

        val command =CandyOvenCommand(program)
        command.duration = this.duration + dur
        // After setTemperature(temp) this field equals temp.
        command.temperature = temperature.toString()
        command.delay = delayInSeconds
        command.start = true
        startProgram(command, success, failure)

    }

    /**
     * Lower counterpart of _startProgram; it writes the fields directly, so no change events are
     * emitted before sending.
     */
    private fun _startLowProgram(program: CandyOvenProgram, durationInSeconds: Int, delayInSeconds: Int, temp: Int, success: OnCompleteListener?, failure: OnFailureListener?) {
        busyObservable.onNext(true)
        lowTemperature = temp
        lowDuration = durationInSeconds
        lowProgram = program
        val  dur = if (this.preHeatLow) 10*60 else 0

        val command = CandyOvenDoubleCavityCommand(program)
        command.duration = lowDuration + dur
        command.temperature = lowTemperature.toString()
        command.delay = delayInSeconds
        command.start = true
        startProgram(command, success, failure)
    }

    /**
     * Every start funnels through here; the listeners set below replace any already on the
     * command.
     */
    fun startProgram(command: CandyOvenCommand, success: OnCompleteListener?, failure: OnFailureListener?) {

        busyObservable.onNext(true)
        command.start = true;
        command.completeListener = OnCompleteListener(){b,e ->


            if (command is CandyOvenDoubleCavityCommand) {
                val  doubleofen = this.appliance as CandyOvenDoubleCavity
                doubleofen.setLastLowProgram(command.program.name)
            }
            else {
                this.appliance.setLastProgram(command.program.name)
            }


            busyObservable.onNext(false)
            changeObservable.onNext(appliance)
            success?.onComplete(b,e)
        }
        // Failure only releases busy, emits a change and forwards to the caller's listener.
        command.failureListener = OnFailureListener { b, e ->
            busyObservable.onNext(false)

            changeObservable.onNext(appliance)
            failure?.onError(b,e)
        }
        this.appliance.enqueueCommand(command)
    }

    //endregion

    //region stop program
    fun stopProgram(){
        // Convenience stop: success is ignored and failure posts the generic request-error text.
        stopProgram({b,e -> }, {b,e-> errorObservable.onNext(R.string.CNY_BOT_ERROR_REQUEST.localized())})
    }

    fun stopLowProgram(){
        stopLowProgram({b,e -> }, {b,e-> errorObservable.onNext(R.string.CNY_BOT_ERROR_REQUEST.localized())})
    }

    fun stopLowProgram(success: OnCompleteListener?, failure: OnFailureListener?) {

        var command = CandyOvenDoubleCavityCommand.stop()
        // The cast holds because the double-cavity command is a CandyOvenCommand.
        stopProgram(command as CandyOvenCommand, success,failure)
    }
    fun stopProgram(success: OnCompleteListener?, failure: OnFailureListener?) {
        var command = CandyOvenCommand.stop()
        stopProgram(command , success,failure)
    }

    fun stopProgram(cmd: CandyOvenCommand, success: OnCompleteListener?, failure: OnFailureListener?) {
        busyObservable.onNext(true)
        cmd.completeListener = OnCompleteListener(){b,e ->
            busyObservable.onNext(false)
            changeObservable.onNext(appliance)
            success?.onComplete(b,e)
            // Statistics are refreshed only when the completion flag b is true, after the caller's
            // listener has run.
            if (b) {getStatisitics()}
        }
        cmd.failureListener = OnFailureListener{b,e ->
            busyObservable.onNext(false)
            changeObservable.onNext(appliance)
            failure?.onError(b,e)
        }
        this.appliance.enqueueCommand(cmd)
    }
    //endregion

    //region start recipe


    fun programWith(recipePortion: RecipePortion):CandyOvenProgram? {
        return recipePortion.ovenCookingProgram(this.appliance)
    }

    fun startWith(recipePortion: RecipePortion, recipe: Recipe) {


        var program = programWith(recipePortion)
        // With the separator present the recipe's upper-cavity program replaces the default
        // lookup.
        if (this.appliance.isSeparatorPresent) {

            program = recipePortion.ovenCookingProgram(this.appliance,Constants.CavityType.UPPER)
        }

        if (program == null) {
            errorObservable.onNext(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM.localized())
            return
        }

        this.program = program


        var str = recipePortion.ovenCookingTemperature() ?:  160.toString()
        // Non-digits are stripped before parsing. Example: "180°C" becomes "180"; if nothing
        // parses the field falls back to 160 while the stripped string is still sent.
        str  = Regex("\\D").replace(str, "")
        temperature = str.toIntOrNull() ?: 160



        // The command goes straight to startProgram(command), so the min/max clamping and
        // cross-cavity window of the parameter-based start do not apply here.
        val command = CandyOvenCommand(this.program)
        command.duration = this.duration
        command.delay = 0
        command.start = true
        command.program = program
        command.progNumber = program.programNumber
        command.temperature = str
        command.recipeId = recipe.alternativeId


        // The recipe's minutes overwrite the duration set a few lines above, e.g. 25 minutes gives
        // 1500 seconds.
        duration  = recipePortion.ovenCookingMinutes * 60;
        command.duration = duration;

        // On success the recipe title is recorded as the last recipe; failure posts the
        // request-error text.
        startProgram(command, {b,e ->

            this.appliance.setLastRecipe(recipe.title)
        },{b,e ->
            errorObservable.onNext(R.string.CNY_BOT_ERROR_REQUEST.localized())
        })
    }

    fun getRecipeProgram(program:String):CandyOvenProgram? {
        return RecipeStep.getProgram(this.appliance,program)
    }


    /**
     * dur is in minutes and temperature in degrees; the program name is resolved through
     * RecipeStep.getProgram.
     */
    fun startWithParams(program: String, dur: Int, temperature:Int, recipeId:String) {

        var program = getRecipeProgram(program)

        if (program == null) {
            errorObservable.onNext(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM.localized())
            return
        }

        this.program = program


        this.temperature = temperature

        val command = CandyOvenCommand(program)

        command.delay = 0
        command.start = true
        command.program = program
        command.progNumber = program.programNumber
        command.temperature = temperature.toString()
        command.recipeId = recipeId

        // Stored in seconds, e.g. dur 40 gives 2400.
        this.duration  = dur * 60;
        command.duration = this.duration  ;

        startProgram(command, {b,e ->
        },{b,e ->
            errorObservable.onNext(R.string.CNY_BOT_ERROR_REQUEST.localized())
        })
    }


    fun  programLowWith(recipePortion: RecipePortion): CandyOvenProgram? {

        return recipePortion.ovenCookingProgram(this.appliance,Constants.CavityType.LOWER)
    }

    /**
     * Lower-cavity recipe start; like startWith it bypasses the clamping path.
     */
    fun startLowWith(recipePortion: RecipePortion, recipe: Recipe) {


        var program = programLowWith(recipePortion)
        if (program == null) {
            errorObservable.onNext(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM.localized())
            return
        }

        this.lowProgram = program

        val command = CandyOvenDoubleCavityCommand(program)
        command.duration = this.lowDuration
        command.delay = 0
        command.start = true
        command.program = program
        command.progNumber = program.programNumber
        // The temperature text is sent as the recipe gives it, without stripping, and
        // lowTemperature is not updated.
        command.temperature = recipePortion.ovenCookingTemperature() ?: "160"
        command.recipeId = recipe.alternativeId

        // An empty or missing duration counts as "30", an unparsable one as 30, then both become
        // seconds: e.g. "45" gives 2700.
        this.lowDuration  = (recipePortion.ovenCookingDuration().orEmpty().ifEmpty { "30" }.toIntOrNull() ?: 30) * 60;
        command.duration = this.lowDuration ;

        startProgram(command, {b,e ->
            (this.appliance as CandyOvenDoubleCavity).setLastLowRecipe(recipe.title)
        },{b,e ->
            errorObservable.onNext(R.string.CNY_BOT_ERROR_REQUEST.localized())
        })
    }


    //endregion

    fun getStatisitics() {
        // On the local network with the oven online a statistics command is enqueued on the
        // appliance; otherwise, including an offline oven on the local network, the remote service
        // is asked.
        if (CandyNetworkUtility.isLocalNetwork(CandyApplication.getAppContext()) && !appliance.offline) {
            val command = CandyOvenCommand.statistics()
            appliance.enqueueCommand(command)
        }
        else ConnectionManager.getStatistics(appliance.uid,object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {

                // The JSON reply, possibly null, is handed to the appliance with false as the
                // second argument.
                appliance.updateStatistics(response, false)

            }
            override fun onFailure(statusCode: Int, headers: Array<Header>?, e: Throwable, errorResponse: JSONObject?) {
                // Failures are only printed; no error reaches errorObservable.
                e.printStackTrace()

            }
        })

    }




}
