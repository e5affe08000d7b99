package it.pelralix.core.fridge.ui.drinkassistant.detail

import it.pelralix.core.models.commands.CandyCommand
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.fridge.models.drinkassistant.DrinkContainer
import it.pelralix.core.fridge.models.drinkassistant.DrinkTemperature
import it.pelralix.core.fridge.models.drinkassistant.DrinkType
import it.pelralix.core.fridge.models.drinkassistant.SmartDrinkPreference
import it.pelralix.core.fridge.repository.SmartDrinkRepository
import it.pelralix.core.fridge.ui.FeatureGroup
import it.pelralix.core.fridge.ui.UIFridge
import it.pelralix.core.models.appliances.CandyFridge
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.scheduler.EventFeature
import it.pelralix.core.shared.scheduler.PushScheduler
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType
import it.pelralix.core.shared.utils.CNYLog
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToInt

class SmartDrinkAssistantDetailViewModel: ViewModel() {

    private lateinit var fridge: UIFridge
    private lateinit var repository: SmartDrinkRepository

    // livedata
    val selectedDrinkTypeLiveData    : MutableLiveData<DrinkType> by lazy { MutableLiveData<DrinkType>() }
    val selectedDrinkContainerLiveData: MutableLiveData<DrinkContainer> by lazy { MutableLiveData<DrinkContainer>() }
    val selectedDrinkTemperatureLiveData: MutableLiveData<DrinkTemperature> by lazy { MutableLiveData<DrinkTemperature>() }
    val isBusyLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val errorLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val finishLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // ice drink program state and progress
    val isProgramRunningLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val remainingTimeLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val progressLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    private val TAG                = "SmartDrinkAssistantVM"
    private val compositeDisposable = CompositeDisposable()

    // region Initialization
    /**
     * Init method.
     *
     * @param appliance        the CandyFridge to operate with
     * @param type             the selected drink type
     * @param container        the selected drink container
     * @param temperature      the selected drink temperature
     * @param drinkPreference  the drink preference associated to the detail screen, used when
     *  1) the active mode of the fridge belongs to the ICE_DRINK feature group
     *        --> in this case the screen shows the remaining time and lets the user stop the drink
     *  2) a preference is given
     *  Otherwise it is null and this method starts the new drink flow
     *  with the selected type, container and temperature
     */
    fun init(
        appliance: CandyFridge,
        type: DrinkType?,
        container: DrinkContainer?,
        temperature: DrinkTemperature?,
        drinkPreference: SmartDrinkPreference?
    ) {
        this.repository = SmartDrinkRepository()
        this.fridge = UIFridge(appliance)

        // This branch dereferences drinkPreference with !!, so callers must pass a preference
        // whenever the fridge's active mode is in the ICE_DRINK group, even if none was selected.
        if(fridge.activeMode.type.featureGroup == FeatureGroup.ICE_DRINK || drinkPreference != null) {
            initSelection(
                drinkPreference!!.drinkType,
                drinkPreference.drinkContainer,
                drinkPreference.drinkTemperature,
            )
            startTimer(drinkPreference)

        } else {
            // The new-drink branch requires type, container and temperature to be non-null.
            initSelection(type!!, container!!, temperature!!)
            // Here the value is in seconds, because startIceDrinkProgram sends it as the command
            // duration.
            remainingTimeLiveData.value = repository.getSuggestedTime(type, container, temperature)
            isProgramRunningLiveData.value = false
        }
    }

    // endregion

    // region Ice drink program

    override fun onCleared() {
        // Disposing stops the timer, so no stop command is sent after the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Stops the ice drink program if it is running, otherwise starts it.
     */
    fun toggleProgram() {
        // Both branches return Unit, so the if can be returned directly.
        return if(isProgramRunningLiveData.value == true) {
            stopCurrentProgram(true)
        } else {
            startIceDrinkProgram()
        }
    }

    // endregion

    // region Private helper

    /**
     * Initializes the user selection.
     */
    private fun initSelection(
        type: DrinkType,
        container: DrinkContainer,
        temperature: DrinkTemperature
    ){
        selectedDrinkTypeLiveData.value     = type
        selectedDrinkContainerLiveData.value = container
        selectedDrinkTemperatureLiveData.value = temperature
    }

    /**
     * Starts the ice drink program with the selected ice drink mode.
     */
    private fun startIceDrinkProgram() {
        // A missing value maps to -1 so it hits the error check below.
        val seconds =remainingTimeLiveData.value ?: -1

        // A non-positive duration is rejected before any command is enqueued, and busy is never
        // set.
        if(seconds <= 0) {
            errorLiveData.value = R.string.CNY_BOT_ERROR_REQUEST
            return
        }

        // Relies on init having filled all three selections.
        val drinkType =  selectedDrinkTypeLiveData.value !!
        val drinkContainer = selectedDrinkContainerLiveData.value !!
        val drinkTemperature = selectedDrinkTemperatureLiveData.value !!

        val drinkPreference = SmartDrinkPreference(
            drinkType,
            drinkContainer,
            drinkTemperature,
            seconds
        )
        // Both listeners are attached inside apply, before the command is enqueued in also.
        fridge.getIceDrinkCommandStart(seconds).apply {
            // The preference and push are only stored once the appliance confirms the start.
            completeListener = CandyCommand.OnCompleteListener { _, _ ->
                saveIceDrinkPreference(drinkPreference)
                scheduleNotification(drinkPreference)
                isProgramRunningLiveData.value = true
                onCommandCompleted(true)
            }
            failureListener = CandyCommand.OnFailureListener { _, _ ->
                onCommandCompleted(false)
                errorLiveData.value = R.string.CNY_BOT_ERROR_REQUEST
            }
        }.also {
            // Busy is cleared by onCommandCompleted in both the success and failure listeners.
            isBusyLiveData.value = true
            fridge.appliance.enqueueCommand(it)
        }
    }

    /**
     * Stops the current running program
     */
    private fun stopCurrentProgram(shouldRemoveNotification: Boolean) {
        // When the user stops, true is passed so the push is deleted and finishLiveData reports
        // success. Stops triggered by the timer pass false.
        fridge.getIceDrinkCommandStop().apply {
            completeListener = CandyCommand.OnCompleteListener { _, _ ->
                removeIceDrinkPreference()
                if (shouldRemoveNotification) removeScheduledNotification()
                isProgramRunningLiveData.value = false
                onCommandCompleted(shouldRemoveNotification)
            }
            failureListener = CandyCommand.OnFailureListener { _, _ ->
                onCommandCompleted(false)
                errorLiveData.value = R.string.CNY_BOT_ERROR_REQUEST
            }
        }.also {
            isBusyLiveData.value = true
            fridge.appliance.enqueueCommand(it)
        }
    }

    /**
     * Saves the given preference.
     */
    private fun saveIceDrinkPreference(preference: SmartDrinkPreference) {
        repository.setSmartDrinkPreference(
            fridge.appliance.uid,
            CandyApplication.getAppContext(),
            preference
        )
    }

    /**
     * Removes the currentIceDrinkPreference
     */
    private fun removeIceDrinkPreference() {
        repository.clearSmartDrinkPreference(fridge.appliance.uid, CandyApplication.getAppContext())
    }

    /**
     * Schedule a notification for the given drink preference.
     *
     * @param preference the given SmartDrinkPreference
     */
    private fun scheduleNotification(preference: SmartDrinkPreference) {
        // The feature, tag, recipient and target type must match the ones used in
        // removeScheduledNotification, or the delete will not find this event.
        val pushPayload = R.string.NFC_RF_FUNCTIONS_SMART_DRINK_READY.localized()

        val eventModel  = PushScheduler.instance.generateEventModel(
            pushPayload,
            preference.eta,
            fridge.appliance.uid,
            EventFeature.FridgeDrinkAssistant,
            "SmartDrinkAssistantNotification",
            PushSchedulerRecipientType.ClientDevice,
            PushSchedulerTargetType.Appliance
        )
        PushScheduler.instance.createOrUpdate(
            eventModel,
            { CNYLog.d(TAG,"push created")},
            {},
            { e ->
                CNYLog.e(TAG, "failed to create or update push")
                // The failure callback may pass a null error.
                e?.printStackTrace()
            }
        )
    }

    /**
     * Remove the scheduled notification for the current appliance.
     */
    private fun removeScheduledNotification() {
        // These identifiers match the ones used in scheduleNotification.
        PushScheduler.instance.deleteNotification(
            fridge.appliance.uid,
            EventFeature.FridgeDrinkAssistant,
            "SmartDrinkAssistantNotification",
            PushSchedulerRecipientType.ClientDevice,
            PushSchedulerTargetType.Appliance,
            {},
            {},
            {})
    }

    /**
     * Method called upon the completion of the bot commands
     */
    private fun onCommandCompleted(isSuccess: Boolean) {
        isBusyLiveData.value = false
        finishLiveData.value = isSuccess
    }

    /**
     * Method that manage the timer with RxJava
     */
    private fun startTimer(preference: SmartDrinkPreference) {
        // compute time info
        val totalTimeMilliseconds  = preference.eta.time - preference.startedAt.time
        // For example, startedAt 10:00:00 and eta 10:10:00 give 600000 ms, which is 600 s.
        val totalWaitingTimeSeconds = totalTimeMilliseconds / 1000 // millisecs to secs

        // the initial timer seconds we save is the difference between
        // the end waiting time and right now
        val remainingSeconds = (preference.eta.time - Date().time) / 1000

        // create an observable counter
        Observable.interval(1, TimeUnit.SECONDS)
            .take(max(0L, remainingSeconds))
            .observeOn(AndroidSchedulers.mainThread())
            .run {
                // take(max(0, remainingSeconds)) caps the ticks at the seconds left. If eta has
                // already passed, the count is 0, so the stream completes at once and onComplete
                // sends the stop command. Adding the subscription to compositeDisposable lets
                // onCleared cancel the timer.
                compositeDisposable.add(
                    doOnSubscribe { isProgramRunningLiveData.value = true }
                    .subscribeWith(
                        object : DisposableObserver<Long>() {
                            override fun onNext(time: Long) {
                                // The time value counts 0, 1, 2 and so on, starting one second
                                // after subscription. For example, with 300 s left out of 600 s,
                                // the first tick gives 300 s, 5 minutes and 50% progress.
                                val timerSeconds = remainingSeconds - time

                                // While the timer runs, the value is published in whole minutes,
                                // truncated, so 125 s shows as 2.
                                remainingTimeLiveData.value = (timerSeconds / 60).toInt()
                                // progress
                                progressLiveData.value = (
                                    100*(1 - timerSeconds/totalWaitingTimeSeconds.toFloat())
                                ).roundToInt()
                            }
                            override fun onError(e: Throwable) {
                                CNYLog.e(TAG, "Error while counting time remaining")
                                e.printStackTrace()
                            }
                            override fun onComplete() {
                                // the waiting time is over: reset the state and stop the program
                                remainingTimeLiveData.value = 0
                                progressLiveData.value = 100
                                isProgramRunningLiveData.value = false

                                // Passing false keeps the push scheduled for eta and reports false
                                // on finishLiveData.
                                stopCurrentProgram(false)
                            }
                        }
                    )
                )
            }
    }

    // endregion
}
