/*
 * Picks the chatbot language for the current washer and then fires the welcome event. A language
 * that is already set skips all selection. If the device language is in the washer's supported
 * list, it is used directly. Otherwise the user picks one from a list dialog.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities

import android.content.DialogInterface
import it.pelralix.core.R
import it.pelralix.core.oven.helper.DialogHelper
import java.util.Locale

fun NautilusWasherHomeActivity.showChatbotLanguagesDialog() {

        // Returns silently when no washer is bound.
        val washer = washer ?: return

        if (washer.chatbotLanguage != null) {
            chatBotFragment.welcomeEvent()
            return
        }

        val languages: Array<String> = washer.chatBotLanguages

        // check if device language is supported by the chatbot
        if (languages.contains(Locale.getDefault().language)) {
            washer.chatbotLanguage = Locale.getDefault().language
            chatBotFragment.reload()

            chatBotFragment.welcomeEvent()
        } else {
            var dialogLabels = arrayOf<String>()
            for(language in languages) {
                // Each label is the language's name in that same language, for example "it" gives
                // "italiano", and the next line makes it "Italiano".
                var displayName = Locale(language).getDisplayLanguage(Locale(language))
                displayName = displayName.replaceFirstChar { it.titlecase() }
                dialogLabels += (displayName)
            }

            DialogHelper.showListDialog(this,getString(R.string.CNY_BOT_CHOOSE_LANGUAGE),dialogLabels, DialogInterface.OnClickListener { dialog, which ->
                washer.chatbotLanguage = languages[which]
                chatBotFragment.reload()
                chatBotFragment.welcomeEvent()
            })

        }
    }
