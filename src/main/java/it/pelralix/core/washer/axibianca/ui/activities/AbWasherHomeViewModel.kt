/*
 * Turns the washer's current status into what its home screen shows: which buttons are visible,
 * progress bar settings, program name, status and time texts, and warning messages. Every getter
 * reads appliance.statusEnum and other appliance values again on each call and stores nothing, so
 * results always follow the washer's latest state and the getters can be called in any order. A
 * few getters are built from others: getProgress uses getProgressMax, and the spacer and
 * progress-text visibility combine several button or progress flags. Most status switches end in
 * an else branch that throws NoWhenBranchMatchedException, so a status not listed there makes the
 * call fail.
 */
package it.pelralix.core.washer.axibianca.ui.activities

import android.content.Context
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram
import it.pelralix.core.classes.utilities.DateTimeUtility
import it.pelralix.core.models.appliances.CandyWasher
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.washer.axibianca.model.Washer
import java.util.Calendar

/**
 * Holds no state of its own besides the washer reference, so one instance can be asked for fresh
 * values whenever the washer's status changes.
 */
class AbWasherHomeViewModel(washer: Washer) {
    /**
     * Every getter below reads this same object, so updating the washer in place is enough for the
     * next getter call to reflect the change.
     */
    val appliance: Washer = washer

    /**
     * Adds the full remaining time of the queued washingCycleCommand to that command's delay.
     * getProgramDuration multiplies getFullRemainingTime by 60 to get seconds, so both terms are
     * treated as minutes here; for example, 95 minutes of program plus a 30-minute delay gives
     * 125.
     */
    val startExtimetedTimeMinutes: Int
        get() = appliance.getFullRemainingTime(appliance.washingCycleCommand) + appliance.washingCycleCommand.delay

    /**
     * The start button appears only when the washer is stopped and the app may control it
     * (readonly is false); every busy, blocked or unreachable status hides it.
     */
    fun getStartButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running ->
                false

            // With readonly set the washer can only be watched, so the start button is hidden even
            // while stopped.
            CandyWasher.WasherStatusEnum.stop -> !appliance.readonly
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The stop button is the counterpart of start: it shows only while a cycle is running or
     * paused and the washer is not readonly, and it is hidden when already stopped.
     */
    fun getStopButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay ->
                false

            // Pause and running share the same rule, so a paused cycle can still be stopped
            // without resuming it first.
            CandyWasher.WasherStatusEnum.pause -> !appliance.readonly
            CandyWasher.WasherStatusEnum.running -> !appliance.readonly
            CandyWasher.WasherStatusEnum.stop -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Pause is offered only while running and not readonly. Together with getResumeButtonVisible,
     * at most one of pause and resume shows for any status.
     */
    fun getPauseButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause ->
                false

            CandyWasher.WasherStatusEnum.running -> !appliance.readonly
            CandyWasher.WasherStatusEnum.stop -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Resume is the mirror of pause: it shows only in the pause status and only when the washer is
     * not readonly.
     */
    fun getResumeButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay ->
                false

            CandyWasher.WasherStatusEnum.pause -> !appliance.readonly
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                false

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Reset is offered only while the washer is in the delay status and not readonly. In every
     * other status, including running and pause, it stays hidden.
     */
    fun getResetButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup ->
                false

            CandyWasher.WasherStatusEnum.delay -> !appliance.readonly
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                false

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * In searching, offline and stop, this button and the favourites button are complementary:
     * snapAndWashSupported picks which one shows, so exactly one of them is visible in those
     * statuses. In every other status both are hidden. Unlike the control buttons, readonly is not
     * checked here.
     */
    fun getClickWashButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> false
            // Searching and offline still show this entry point, so it stays reachable while the
            // washer cannot be reached.
            CandyWasher.WasherStatusEnum.searching -> appliance.snapAndWashSupported()
            CandyWasher.WasherStatusEnum.waitingRemoteStatus -> false
            CandyWasher.WasherStatusEnum.offline -> appliance.snapAndWashSupported()
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running ->
                false

            CandyWasher.WasherStatusEnum.stop -> appliance.snapAndWashSupported()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Uses the same statuses as getClickWashButtonVisible but the negated support check. A washer
     * that does not support that feature shows favourites in searching, offline and stop instead.
     */
    fun getFavouritesButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> false
            CandyWasher.WasherStatusEnum.searching -> !appliance.snapAndWashSupported()
            CandyWasher.WasherStatusEnum.waitingRemoteStatus -> false
            CandyWasher.WasherStatusEnum.offline -> !appliance.snapAndWashSupported()
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running ->
                false

            CandyWasher.WasherStatusEnum.stop -> !appliance.snapAndWashSupported()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Uses the same rule as the start button: only when stopped and not readonly. A delayed start
     * can therefore be set up only from an idle washer.
     */
    fun getDelayButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running ->
                false

            CandyWasher.WasherStatusEnum.stop -> !appliance.readonly
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True for exactly the four statuses that block use of the washer (notSubscribed,
     * requestConfiguration, temporaryDisabled, emptyTank). This matches
     * getZeligWarningMessageVisible, so the warning button and its message appear and disappear
     * together.
     */
    fun getZeligWarningButtonVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> true
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline ->
                false

            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank ->
                true

            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                false

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Blocked statuses show a fixed blocked label instead of a program. Idle or not-yet-connected
     * statuses show the queued command's program name. Active statuses look up the program the
     * washer is actually running.
     */
    fun getProgramName(): String {
        return when (appliance.statusEnum) {
            // notSubscribed, requestConfiguration, temporaryDisabled and emptyTank all map to the
            // same blocked text, so the title never names a program while the washer cannot be
            // used.
            CandyWasher.WasherStatusEnum.notSubscribed -> localized(R.string.ZELIG_BLOCKED)
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.stop ->
                localized(appliance.washingCycleCommand.programName)

            CandyWasher.WasherStatusEnum.requestConfiguration -> localized(R.string.ZELIG_BLOCKED)
            CandyWasher.WasherStatusEnum.temporaryDisabled -> localized(R.string.ZELIG_BLOCKED)
            CandyWasher.WasherStatusEnum.emptyTank -> localized(R.string.ZELIG_BLOCKED)
            // During checkup the title shows the checkup label rather than any program name.
            CandyWasher.WasherStatusEnum.checkup -> localized(R.string.CNY_CHECK_UP)
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running -> {
                // Starts as null so that, if neither lookup below finds a program, the title falls
                // back to an empty string.
                var programName: String? = null
                val downloadableProgram: WasherDTDownloadableProgram? =
                    appliance.downloadableProgramWithRecipeId

                // The current program is read first and may then be replaced. For example, current
                // "Cotton" plus a downloadable program "Wool" yields "Wool"; with no downloadable
                // program it stays "Cotton".
                val currentProgram = appliance.currentProgram()
                if (currentProgram != null) programName = currentProgram.name

                // a downloadable program's name takes precedence over the current program's
                if (downloadableProgram != null) programName = downloadableProgram.name

                // Only a found name is passed to localized; with no program at all the title is
                // empty rather than a placeholder.
                if (programName != null) localized(programName) else ""
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The spinning, indeterminate bar shows while waiting for the washer (searching,
     * waitingRemoteStatus, loading) and in delay and pause. Delay and pause have no meaningful
     * elapsed value here, because getProgressMax returns 0 for them.
     */
    fun getProgressIndeterminatedVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> false
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus ->
                true

            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank ->
                false

            CandyWasher.WasherStatusEnum.loading -> true
            CandyWasher.WasherStatusEnum.checkup -> false
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause ->
                true

            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                false

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The determinate bar shows only for checkup and running, the two statuses where
     * getProgressMax returns a real total. It never overlaps the indeterminate bar, because no
     * status sets both flags.
     */
    fun getProgressVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading ->
                false

            CandyWasher.WasherStatusEnum.checkup -> true
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause ->
                false

            CandyWasher.WasherStatusEnum.running -> true
            CandyWasher.WasherStatusEnum.stop -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sets the bar's upper bound in seconds: the checkup's total length during checkup and the
     * program duration while running. All other statuses use 0, which matches the bar being hidden
     * for them.
     */
    fun getProgressMax(): Int {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading ->
                0

            // The checkup total is converted with toInt, so a value larger than Int range would
            // not survive the conversion unchanged.
            CandyWasher.WasherStatusEnum.checkup -> appliance.getCheckUpTotalDurationSeconds().toInt()
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause ->
                0

            CandyWasher.WasherStatusEnum.running -> appliance.getDurationProgram()
            CandyWasher.WasherStatusEnum.stop -> 0
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns elapsed time as the bar's current value, measured in the same seconds scale as
     * getProgressMax. Statuses with no bar return 0.
     */
    fun getProgress(): Int {
        when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading ->
                return 0

            // Elapsed checkup time is the total minus what remains. For example, a 600-second
            // checkup with 150 seconds left gives 450.
            CandyWasher.WasherStatusEnum.checkup -> {
                val checkUpTotalDurationSeconds = appliance.getCheckUpTotalDurationSeconds().toInt()

                val pausatExposed = appliance.getCheckupRemainingSeconds().toInt()
                return checkUpTotalDurationSeconds - pausatExposed
            }

            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running -> {
                // While running, elapsed time is the program duration from getProgressMax minus
                // remainingTime. For example, a 3600-second program with 900 seconds left gives
                // 2700 on a 3600 maximum.
                val progress = getProgressMax()
                return progress - appliance.remainingTime
            }

            CandyWasher.WasherStatusEnum.stop -> return 0
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Derived from the two bar flags, so the status text shows exactly when either bar is shown.
     * This keeps the text in step if those rules change.
     */
    fun getProgressStatusTextVisible(): Boolean {
        return getProgressVisible() || getProgressIndeterminatedVisible()
    }

    /**
     * Gives fixed texts for searching, waiting, loading, checkup, delay and pause, and an empty
     * string for the other listed statuses. Running is the only status not listed, so it goes to
     * the else branch, where the text describes the wash phase the washer reports.
     */
    fun getProgressStatusText(): String {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> ""
            CandyWasher.WasherStatusEnum.searching -> localized(R.string.GEN_SEARCHING_APPLIANCE)
            CandyWasher.WasherStatusEnum.waitingRemoteStatus -> localized(R.string.GEN_WAIT)
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank ->
                ""

            CandyWasher.WasherStatusEnum.loading -> localized(R.string.GEN_LOADING)
            CandyWasher.WasherStatusEnum.checkup -> localized(R.string.CNY_CHECK_UP)
            CandyWasher.WasherStatusEnum.delay -> localized(R.string.WA_STATUS_DELAY_START_PROGRAMMED)
            CandyWasher.WasherStatusEnum.pause -> localized(R.string.WA_STATUS_PAUSE_MODE)
            CandyWasher.WasherStatusEnum.stop -> ""
            else -> when (appliance.phase) {
                0 -> localized(R.string.WA_PHASE_NO_PHASE)
                1 -> localized(R.string.WA_PHASE_PREWASH)
                2 -> localized(R.string.WA_PHASE_WASH)
                3 -> localized(R.string.WA_PHASE_RINSE)
                4 -> localized(R.string.WA_PHASE_LASTRINSE)
                5 -> localized(R.string.WA_PHASE_ENDMODE)
                6 -> localized(R.string.WA_PHASE_DRYING)
                7 -> localized(R.string.WA_PHASE_ERROMODE)
                8 -> localized(R.string.WA_PHASE_STEAM)
                9 -> localized(R.string.WA_PHASE_GOOD_NIGHT)
                else -> ""
            }
        }
    }

    /**
     * Gives the caption next to the time value. "Time left" is used where getProgramDuration shows
     * a countdown (checkup, running), and "duration" is used where it shows a program length or
     * full time (delay, pause, stop).
     */
    fun getTimeLabelTextView(): String {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading ->
                ""

            CandyWasher.WasherStatusEnum.checkup -> localized(R.string.WA_PROGRAM_TIME_LEFT)
            CandyWasher.WasherStatusEnum.delay -> localized(R.string.WA_PROGRAM_DURATION)
            CandyWasher.WasherStatusEnum.pause -> localized(R.string.WA_PROGRAM_DURATION)
            CandyWasher.WasherStatusEnum.running -> localized(R.string.WA_PROGRAM_TIME_LEFT)
            CandyWasher.WasherStatusEnum.stop -> localized(R.string.WA_PROGRAM_DURATION)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The time caption shows in the same five statuses where getTimeLabelTextView returns text,
     * and is hidden wherever that text is empty.
     */
    fun getTimeLabelVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading ->
                false

            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                true

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Captions the clock time from establishedTimeText. Delay shows a start time, because that
     * method then adds the delay, while checkup, pause, running and stop all read as an estimated
     * end.
     */
    fun getStartStopTimeLabelText(): String {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading ->
                ""

            CandyWasher.WasherStatusEnum.checkup -> localized(R.string.WA_ESTIMATED_END)
            CandyWasher.WasherStatusEnum.delay -> localized(R.string.WA_START_AT)
            CandyWasher.WasherStatusEnum.pause -> localized(R.string.WA_ESTIMATED_END)
            CandyWasher.WasherStatusEnum.running -> localized(R.string.WA_ESTIMATED_END)
            CandyWasher.WasherStatusEnum.stop -> localized(R.string.WA_ESTIMATED_END)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Formats a time in seconds through DateTimeUtility. The source of that time changes with the
     * status: full remaining time, checkup remainder, program duration, or the live remainingTime.
     */
    fun getProgramDuration(): String {
        // Used only by the else branch, so unlisted statuses such as notSubscribed or loading
        // format a zero duration instead of throwing.
        val programDuration = 0
        when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.offline -> {
                val occupRemainingTime = appliance.getFullRemainingTime(appliance.washingCycleCommand)

                // getFullRemainingTime is treated as minutes and scaled to seconds for the
                // formatter. For example, 95 becomes 5700.
                val rifasedeFinalepausata = occupRemainingTime * 60
                return DateTimeUtility.formatProgramTimeFromSeconds(
                    CandyApplication.getAppContext(),
                    rifasedeFinalepausata
                )
            }

            // During checkup the value counts down using the checkup's remaining seconds, which
            // matches the "time left" caption for this status.
            CandyWasher.WasherStatusEnum.checkup -> {
                val remainingSeconds = appliance.getCheckupRemainingSeconds().toInt()
                return DateTimeUtility.formatProgramTimeFromSeconds(
                    CandyApplication.getAppContext(),
                    remainingSeconds
                )
            }

            // Delay and pause both show the full program duration rather than a countdown, which
            // matches their "duration" caption.
            CandyWasher.WasherStatusEnum.delay ->
                return DateTimeUtility.formatProgramTimeFromSeconds(
                    CandyApplication.getAppContext(),
                    appliance.getDurationProgram()
                )

            CandyWasher.WasherStatusEnum.pause -> return DateTimeUtility.formatProgramTimeFromSeconds(
                CandyApplication.getAppContext(),
                appliance.getDurationProgram()
            )

            // Running shows the live remainingTime, already in seconds, so the value shrinks as
            // the cycle progresses.
            CandyWasher.WasherStatusEnum.running -> {
                val remainingTime = appliance.remainingTime
                return DateTimeUtility.formatProgramTimeFromSeconds(
                    CandyApplication.getAppContext(),
                    remainingTime
                )
            }

            // When stopped, the value is the queued command's full time in minutes, scaled to
            // seconds as in the offline case, so the user sees how long a start would take.
            CandyWasher.WasherStatusEnum.stop -> {
                val occupRemainingTime1 = appliance.getFullRemainingTime(appliance.washingCycleCommand)

                val rifasedeFinalepausata1 = occupRemainingTime1 * 60
                return DateTimeUtility.formatProgramTimeFromSeconds(
                    CandyApplication.getAppContext(),
                    rifasedeFinalepausata1
                )
            }

            else -> return DateTimeUtility.formatProgramTimeFromSeconds(
                CandyApplication.getAppContext(),
                programDuration
            )
        }
    }

    /**
     * Builds a clock time from the current device time plus a status-dependent offset, then
     * formats it with the given Context. For example, at 14:10 while running with remainingTime
     * 2700, it adds 45 minutes and shows 14:55.
     */
    fun establishedTimeText(ctx: Context): String {
        // Calendar.getInstance gives the current time in the device's default time zone and
        // locale. That is the base every offset below is added to.
        val calendar = Calendar.getInstance()
        when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.checkup -> calendar.add(
                Calendar.SECOND,
                appliance.getCheckupRemainingSeconds().toInt()
            )

            // The washer's delay is treated as minutes and turned into seconds. For example, a
            // delay of 90 adds 5400 seconds, giving the start time shown with the delay caption.
            CandyWasher.WasherStatusEnum.delay -> calendar.add(
                Calendar.SECOND,
                appliance.delay * 60
            )

            // Pause and stop add nothing, so the result is simply the current time.
            // getEstablishedTimeTextViewVisible hides the text in those statuses.
            CandyWasher.WasherStatusEnum.pause -> calendar.add(Calendar.SECOND, 0)
            CandyWasher.WasherStatusEnum.running -> calendar.add(
                Calendar.SECOND,
                appliance.remainingTime
            )

            // Any status outside the switch also leaves the calendar at the current time rather
            // than throwing, unlike most other getters here.
            CandyWasher.WasherStatusEnum.stop -> calendar.add(Calendar.SECOND, 0)
            else -> {}
        }
        // Hours and minutes are formatted separately and placed into the BIANCA_TIME_FORMAT string
        // resource, so the separator and order come from that resource.
        return ctx.getString(
            R.string.BIANCA_TIME_FORMAT,
            DateTimeUtility.formatTimeHH(calendar.time),
            DateTimeUtility.formatTimeMM(calendar.time)
        )
    }

    /**
     * Shows the clock time only for checkup, delay and running, the statuses where
     * establishedTimeText adds a real offset to the current time.
     */
    fun getEstablishedTimeTextViewVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline,
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading ->
                false

            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay ->
                true

            CandyWasher.WasherStatusEnum.pause -> false
            CandyWasher.WasherStatusEnum.running -> true
            CandyWasher.WasherStatusEnum.stop -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Gives the explanatory text for the blocked statuses; every other status gets an empty
     * string. requestConfiguration and emptyTank share the same description, while
     * temporaryDisabled has its own.
     */
    fun getZeligWarningMessage(): String {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> localized(R.string.ZELIG_START_SUBSTITUTION_DESCRIPTION)
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline ->
                ""

            CandyWasher.WasherStatusEnum.requestConfiguration -> localized(R.string.CNY_ZELIG_HOME_BLOCKED_DESCRIPTION)
            CandyWasher.WasherStatusEnum.temporaryDisabled -> localized(R.string.CNY_ZELIG_HOME_DISABLED_DESCRIPTION)
            CandyWasher.WasherStatusEnum.emptyTank -> localized(R.string.CNY_ZELIG_HOME_BLOCKED_DESCRIPTION)
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                ""

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Has the same true set as getZeligWarningButtonVisible, so the message is never shown without
     * its action button.
     */
    fun getZeligWarningMessageVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> true
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline ->
                false

            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank ->
                true

            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                false

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Gives the label for the warning button in each blocked status. Each of the four blocked
     * statuses has its own label, and all other statuses return an empty string because the button
     * is hidden there.
     */
    fun getZeligWarningButtonText(): String {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> localized(R.string.ZELIG_START_SUBSTITUTION_BUTTON_TITLE)
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline ->
                ""

            CandyWasher.WasherStatusEnum.requestConfiguration -> localized(R.string.ZELIG_INTRO_START_CONFIGURATION)
            CandyWasher.WasherStatusEnum.temporaryDisabled -> localized(R.string.GEN_INFO)
            CandyWasher.WasherStatusEnum.emptyTank -> localized(R.string.CNY_ZELIG_MAINTENANCE_SUBSTITUTION)
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                ""

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True only in the offline status. The offline notice is separate from the searching spinner
     * and the blocked warnings.
     */
    fun getOfflineVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed,
            CandyWasher.WasherStatusEnum.searching,
            CandyWasher.WasherStatusEnum.waitingRemoteStatus ->
                false

            CandyWasher.WasherStatusEnum.offline -> true
            CandyWasher.WasherStatusEnum.requestConfiguration,
            CandyWasher.WasherStatusEnum.temporaryDisabled,
            CandyWasher.WasherStatusEnum.emptyTank,
            CandyWasher.WasherStatusEnum.loading,
            CandyWasher.WasherStatusEnum.checkup,
            CandyWasher.WasherStatusEnum.delay,
            CandyWasher.WasherStatusEnum.pause,
            CandyWasher.WasherStatusEnum.running,
            CandyWasher.WasherStatusEnum.stop ->
                false

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Mirrors readonly in most statuses, so a note that remote control is off appears whenever the
     * washer can only be watched. The exceptions are waitingRemoteStatus, offline and loading,
     * which always return false, so this note does not stack on the waiting and offline
     * indicators.
     */
    fun getRemoteControlOffVisible(): Boolean {
        return when (appliance.statusEnum) {
            CandyWasher.WasherStatusEnum.notSubscribed -> appliance.readonly
            CandyWasher.WasherStatusEnum.searching -> appliance.readonly
            CandyWasher.WasherStatusEnum.waitingRemoteStatus,
            CandyWasher.WasherStatusEnum.offline ->
                false

            CandyWasher.WasherStatusEnum.requestConfiguration -> appliance.readonly
            CandyWasher.WasherStatusEnum.temporaryDisabled -> appliance.readonly
            CandyWasher.WasherStatusEnum.emptyTank -> appliance.readonly
            CandyWasher.WasherStatusEnum.loading -> false
            CandyWasher.WasherStatusEnum.checkup -> appliance.readonly
            CandyWasher.WasherStatusEnum.delay -> appliance.readonly
            CandyWasher.WasherStatusEnum.pause -> appliance.readonly
            CandyWasher.WasherStatusEnum.running -> appliance.readonly
            CandyWasher.WasherStatusEnum.stop -> appliance.readonly
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * True when any of the six control buttons is visible, so the spacer is shown exactly when
     * there is at least one button to separate. The click-wash and favourites buttons are not part
     * of this check.
     */
    fun getButtonsSpacerVisile(): Boolean {
        return getStartButtonVisible() ||
                getStopButtonVisible() ||
                getDelayButtonVisible() ||
                getPauseButtonVisible() ||
                getResumeButtonVisible() ||
                getResetButtonVisible()
    }

    /**
     * Does not depend on the washer's status: the badge shows if any one of the eight model checks
     * on the appliance returns true, and it stays the same as the status changes.
     */
    fun getBadgeIsVisible(): Boolean {
        return appliance.isRtwA() ||
                appliance.isRtwB() ||
                appliance.isRtwC() ||
                appliance.isRtwD() ||
                appliance.isRtaA() ||
                appliance.isRtaB() ||
                appliance.isRtaC() ||
                appliance.isRtaD()
    }
}
