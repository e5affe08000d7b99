/*
 * Extension functions on AbWasherHomeActivity. One settles the chatbot language before the welcome
 * event is sent. The other copies the view model's state onto the home screen's views. The
 * language is stored on the washer, so once it is set, later calls skip straight to the welcome
 * event.
 */
package it.pelralix.core.washer.axibianca.ui.activities

import android.os.Looper
import android.view.View

import it.pelralix.core.R
import it.pelralix.core.oven.helper.DialogHelper

import java.util.Locale

/**
 * Does nothing when there is no washer. If the device language is among the chatbot languages
 * (device "it", list ["en","it"]), it is chosen with no dialog. Otherwise the user picks from the
 * list.
 */
fun AbWasherHomeActivity.showChatbotLanguagesDialog() {
    val w = washer ?: return

    // A language picked earlier is kept, and only the welcome event is sent.
    if (w.chatbotLanguage != null) {
        chatBotFragment.welcomeEvent()
        return
    }

    val list = w.chatBotLanguages
    // Use the device language directly when the chatbot supports it, otherwise let the user pick one
    if (Locale.getDefault().language in list) {
        w.chatbotLanguage = Locale.getDefault().language
        chatBotFragment.reload()
        chatBotFragment.welcomeEvent()
    } else {
        // Names are built in the same order as list, so the index chosen in the dialog maps
        // straight back to its language code.
        var languages = arrayOf<String>()
        for (s in list) {
            // Each language is named in its own language, so "de" shows as "Deutsch" and "en" as
            // "English".
            val language = Locale(s).getDisplayLanguage(Locale(s))
            languages += language.capitalize()
        }
        DialogHelper.showListDialog(this, getString(R.string.CNY_BOT_CHOOSE_LANGUAGE), languages) { _, which ->
            w.chatbotLanguage = list[which]
            chatBotFragment.reload()
            chatBotFragment.welcomeEvent()
        }
    }
}

/**
 * Called off the main thread, it posts refreshUI to the UI thread and returns without touching
 * views. On the main thread it sets each view's visibility and text from the matching view model
 * getter.
 */
fun AbWasherHomeActivity.refreshUIKt() {
    // Views may only be touched from the main thread
    if (Looper.getMainLooper().getThread() !== Thread.currentThread()) {
        runOnUiThread{
            refreshUI()
        }
        return
    }

    buttonSpacer.visibility = if (viewModel.getButtonsSpacerVisile()) View.VISIBLE else View.GONE
    // Visibility is set on the button's parent container. If the parent is not a View, the cast
    // gives null and nothing changes.
    mWasherStartButton.parent.let { it as? View }?.visibility = if (viewModel.getStartButtonVisible()) View.VISIBLE else View.GONE
    mWasherStopButton.parent.let { it as? View }?.visibility = if (viewModel.getStopButtonVisible()) View.VISIBLE else View.GONE
    mWasherPauseButton.parent.let { it as? View }?.visibility = if (viewModel.getPauseButtonVisible()) View.VISIBLE else View.GONE
    mWasherResumeButton.parent.let { it as? View }?.visibility = if (viewModel.getResumeButtonVisible()) View.VISIBLE else View.GONE
    mWasherResetButton.parent.let { it as? View }?.visibility = if (viewModel.getResetButtonVisible()) View.VISIBLE else View.GONE

    mClickWashButton.visibility = if (viewModel.getClickWashButtonVisible()) View.VISIBLE else View.GONE
    mFavouritesButton.visibility = if (viewModel.getFavouritesButtonVisible()) View.VISIBLE else View.GONE
    mDelayButton.visibility = if (viewModel.getDelayButtonVisible()) View.VISIBLE else View.GONE

    warningButton.visibility = if (viewModel.getZeligWarningButtonVisible()) View.VISIBLE else View.GONE
    warningButton.setText(viewModel.getZeligWarningButtonText())
    warningText.setText(viewModel.getZeligWarningMessage())
    warningText.parent.let { it as? View }?.visibility = if (viewModel.getZeligWarningMessageVisible()) View.VISIBLE else View.GONE

    mCurrentProgramTextView.setText(viewModel.getProgramName())
    mWashingTimeTextView.setText(viewModel.getProgramDuration())
    mIndeterminateProgressBar.visibility = if (viewModel.getProgressIndeterminatedVisible()) View.VISIBLE else View.GONE
    mRemainingTimeProgressBar.visibility = if (viewModel.getProgressVisible()) View.VISIBLE else View.GONE
    mCurrentStatusTextView.visibility = if (viewModel.getProgressStatusTextVisible()) View.VISIBLE else View.GONE
    mCurrentStatusTextView.setText(viewModel.getProgressStatusText())
    mWashingTimeLabelTextView.setText(viewModel.getTimeLabelTextView())
    mStartStopTimeLabelTextView.setText(viewModel.getStartStopTimeLabelText())
    // One getter controls both the time value and its label, so they are shown or hidden together.
    mWashingTimeTextView.visibility = if (viewModel.getTimeLabelVisible()) View.VISIBLE else View.GONE
    mWashingTimeLabelTextView.visibility = if (viewModel.getTimeLabelVisible()) View.VISIBLE else View.GONE
    mEstablishedTimeTextView.text = viewModel.establishedTimeText(this)
    mEstablishedTimeTextView.parent.let { it as? View }?.visibility = if (viewModel.getEstablishedTimeTextViewVisible()) View.VISIBLE else View.GONE
    // The start/stop label follows the established-time visibility, not a getter of its own.
    mStartStopTimeLabelTextView.visibility = if (viewModel.getEstablishedTimeTextViewVisible()) View.VISIBLE else View.GONE
    // Max is set before progress because ProgressBar clamps progress to the current max. Reversing
    // the order could cut the new value short.
    mRemainingTimeProgressBar.max = viewModel.getProgressMax()
    mRemainingTimeProgressBar.progress = viewModel.getProgress()
    mRemoteControlDisabled.visibility = if (viewModel.getRemoteControlOffVisible()) View.VISIBLE else View.GONE
    mOfflineMessage.visibility = if (viewModel.getOfflineVisible()) View.VISIBLE else View.GONE

    // The badge view may be absent; then the safe call skips it.
    textBadge?.visibility = if (viewModel.getBadgeIsVisible()) View.VISIBLE else View.GONE
}
