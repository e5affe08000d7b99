/*
 * Shows the chatbot settings for one appliance. The settings container is visible only when the
 * appliance supports the chatbot, a switch writes isChatbotDisabled, and one radio button per
 * chatbot language writes chatbotLanguage. The appliance uid arrives through the arguments set by
 * newInstance and is resolved in onViewCreated; if no appliance matches, nothing is set up.
 * Changes are written straight onto the CandyAppliance object, and updateRadioGroup hides the
 * language list whenever the chatbot is disabled.
 */
package it.pelralix.core.shared.bot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import it.pelralix.core.R
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import java.util.Locale

class BotSettingsFragment : Fragment() {

    var appliance: CandyAppliance? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shared_bot_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty uid. A uid with no matching appliance returns before
        // any view is wired, leaving the layout as it was inflated.
        val applianceUid = arguments?.getString(APPLIANCE_UID).orEmpty()
        val candyAppliance = CandyDataManager.getInstance().getApplianceByUid(applianceUid) ?: return
        appliance = candyAppliance

        initBotLanguagesRadioGroup()
    }

    private fun initBotLanguagesRadioGroup() {

        view?.findViewById<View?>(R.id.settings_chatbot_container_linearLayout)?.apply {
            visibility = if (appliance?.isChatbotSupported == true) View.VISIBLE else View.GONE
        }

        // Runs before the switch listener is attached, so the language list matches the stored
        // disabled flag when the screen first shows.
        updateRadioGroup(this)

        view?.findViewById<SwitchCompat?>(R.id.switch_bot)?.let {
            // isChecked is set before the listener is attached, so this initial value is not
            // written back onto the appliance.
            it.isChecked = appliance?.isChatbotDisabled ?: false

            it.setOnCheckedChangeListener { _, isChecked ->
                appliance?.isChatbotDisabled = isChecked

                updateRadioGroup(this)
            }
        }

        val container = view?.findViewById<View>(R.id.languages_container) as LinearLayout
        var idChecked = 0

        val rgp = RadioGroup(activity)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        container.addView(rgp, lp)

        // check radio language
        val checkLanuage = appliance?.chatbotLanguage ?: "en"

        // Each language is compared case-insensitively with the stored one, which defaults to
        // "en". For example, a stored "EN" checks the "en" button.
        val languages = appliance?.chatBotLanguages ?: arrayOf()
        for (language in languages) {
            val radioButton = getRadioButton(language)
            rgp.addView(radioButton, lp)
            if (language.equals(checkLanuage, true)) {
                // The id is read after addView because RadioGroup gives a generated id to any
                // child added without one.
                idChecked = radioButton.id
            }
        }
        // If no language matched, idChecked stays 0 and check(0) leaves no button selected.
        rgp.check(idChecked)
    }

    /**
     * Labels the button with the language's name written in that same language, e.g. "it" shows
     * Italiano. Selecting the button stores the raw code, not the label.
     */
    private fun getRadioButton(language: String): RadioButton {
        val rdbtn = RadioButton(activity)
        val lang = Locale(language)
        val displayLanguage = lang.getDisplayLanguage(lang)

        rdbtn.text = displayLanguage.capitalize()

        rdbtn.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        // The RTL layout direction puts the radio circle after the label.
        rdbtn.layoutDirection = View.LAYOUT_DIRECTION_RTL

        rdbtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                appliance?.chatbotLanguage = language
            }
        }

        return rdbtn
    }

    companion object {
        val APPLIANCE_UID = "applianceUid"

        fun newInstance(uid: String) =
            BotSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString(APPLIANCE_UID, uid)
                }
            }

        /**
         * Takes the fragment explicitly and only toggles the language container from the
         * appliance's disabled flag. It does nothing once the fragment's view is gone.
         */
        private fun updateRadioGroup(fragment: BotSettingsFragment) {
            fragment.view?.findViewById<View?>(R.id.settings_chatbot_languages_container_linearLayout)?.apply {

                visibility = if (fragment.appliance?.isChatbotDisabled == true) View.GONE else View.VISIBLE
            }
        }
    }
}
