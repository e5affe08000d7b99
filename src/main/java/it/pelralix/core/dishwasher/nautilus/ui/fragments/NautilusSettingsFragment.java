/*
 * Builds the dishwasher settings screen, where some switches write local preferences and the
 * buzzer and last-cycle switches send a command to the appliance, with a progress bar shown until
 * the reply arrives. onCreateView inflates the layout and looks up Preferences. onViewCreated then
 * fetches the host NautilusActivity and its DishWasher and calls initUi, so mPreferences,
 * mActivity and mWasher are all set before any listener can run. The chatbot section lists the
 * washer's languages as radio buttons created in code, and its visibility follows the washer's
 * chatbot-disabled flag.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.dishwasher.hnautilus.model.command.HNautilusBuzzerCommand;
import it.pelralix.core.dishwasher.hnautilus.model.command.HNautilusLastCycleCommand;
import it.pelralix.core.dishwasher.nautilus.chatbot.ChatbotManagerV2;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.dishwasher.nautilus.ui.activities.AbCareDoseSettingsActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;

import java.util.Locale;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public class NautilusSettingsFragment extends NautilusStatisticsBaseFragment {

    private NautilusActivity mActivity;
    private Preferences mPreferences;
    private View mView;
    private DishWasher mWasher;
    /**
     * Copies of the washer's buzzer and lastCycle values taken when the UI is built; the switches
     * start from these and the fields are not read again afterwards.
     */
    private boolean mBuzzer;
    private boolean mLastCycle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.nautilus_settings_fragment, container, false);
        mPreferences = Preferences.getInstance(getActivity());
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the fragment to be hosted by NautilusActivity; mActivity is later
        // passed to the error dialogs.
        mActivity = (NautilusActivity) getActivity();
        mWasher = mActivity.getWasher();
        initUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initUi() {
        final SwitchCompat completeCheckupSwitch = (SwitchCompat) mView.findViewById(R.id.complete_checkup);
        final SwitchCompat filterCleaningSwitch = (SwitchCompat) mView.findViewById(R.id.filter_cleaning);
        final SwitchCompat resistanceCleaningSwitch = (SwitchCompat) mView.findViewById(R.id.resistance_cleaning);
        final SwitchCompat endOfCycleWarningSwitch = (SwitchCompat) mView.findViewById(R.id.end_of_cycle_warning);
        final SwitchCompat disableChatbotSwitch = (SwitchCompat) mView.findViewById(R.id.settings_disable_chatbot_switch);
        final SwitchCompat buzzerSwitch = (SwitchCompat) mView.findViewById(R.id.buzzer_settings);
        final SwitchCompat lastCycleSwitch = (SwitchCompat) mView.findViewById(R.id.last_cycle_settings);

        //bot languages radio group
        initBotLanguagesRadioGroup();

        // The washer stores these as integers, and only the value 1 counts as on, so 0 or any
        // other value leaves the switch off.
        mBuzzer = ((NautilusActivity) getActivity()).getWasher().buzzer==1;
        mLastCycle = ((NautilusActivity) getActivity()).getWasher().lastCycle==1;

        // The initial states are set before the listeners are attached, so restoring them does not
        // send a command to the appliance.
        buzzerSwitch.setChecked(mBuzzer);
        lastCycleSwitch.setChecked(mLastCycle);
        buzzerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The shared progress bar stays visible until the command's listener reports
                // success or error.
                mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                HNautilusBuzzerCommand command = new HNautilusBuzzerCommand(getActivity(), isChecked, mWasher);
                // On success only the progress bar is hidden; the response body is not read.
                mWasher.sendCommand(command, new ServiceListener<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result, boolean isLocal) {
                        mView.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error, Integer statusCode, boolean isLocal) {
                        mView.findViewById(R.id.progressBar).setVisibility(View.GONE);
                        // On error the bar is hidden and a generic request-error dialog is shown
                        // on the host activity.
                        NautilusActivity.showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST, null, mActivity);
                    }
                });
            }
        });

        lastCycleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                // Same flow as the buzzer switch, but with the last-cycle command.
                HNautilusLastCycleCommand command = new HNautilusLastCycleCommand(getActivity(), isChecked, mWasher);
                mWasher.sendCommand(command, new ServiceListener<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result, boolean isLocal) {
                        mView.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error, Integer statusCode, boolean isLocal) {
                        mView.findViewById(R.id.progressBar).setVisibility(View.GONE);
                        NautilusActivity.showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST, null, mActivity);
                    }
                });
            }
        });

        // These four switches reflect and write Preferences values only and send nothing to the
        // appliance; they are also set before their listeners exist.
        completeCheckupSwitch.setChecked(mPreferences.isCompleteCheckupEnabled());
        filterCleaningSwitch.setChecked(mPreferences.isFilterCleaningEnabled());
        resistanceCleaningSwitch.setChecked(mPreferences.isResistanceCleaningEnabled());
        endOfCycleWarningSwitch.setChecked(mPreferences.isEndCycleWarningEnabled());
        disableChatbotSwitch.setChecked(mWasher.isChatbotDisabled());
        // The language list is hidden while the chatbot is disabled, and the disable switch's
        // listener below keeps this in step when the switch changes.
        mView.findViewById(R.id.settings_chatbot_languages_container_linearLayout).setVisibility(mWasher.isChatbotDisabled() ? View.GONE : View.VISIBLE);

        completeCheckupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableCompleteCheckup(isChecked);
            }
        });
        filterCleaningSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableFilterCleaning(isChecked);
            }
        });
        resistanceCleaningSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableResistanceCleaning(isChecked);
            }
        });
        endOfCycleWarningSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableEndCycleWarning(isChecked);
            }
        });

        disableChatbotSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means disabled, so the language container is GONE while checked and
                // VISIBLE otherwise.
                mWasher.setChatbotDisabled(isChecked);
                mView.findViewById(R.id.settings_chatbot_languages_container_linearLayout).setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });

        mView.findViewById(R.id.settings_autodose_textView).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AbCareDoseSettingsActivity.class);
            startActivity(intent);
        });
        // When this application check returns true, the whole chatbot block becomes INVISIBLE,
        // which keeps its space in the layout, unlike GONE. It runs last in initUi, so it
        // overrides the VISIBLE set in initBotLanguagesRadioGroup.
        if (CandyApplication.isRosieres(getContext())) {
            mView.findViewById(R.id.settings_chatbot_container_linearLayout).setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Fills languages_container with a RadioGroup created in code, holding one button per language
     * the washer offers, with the current language preselected.
     */
    private void initBotLanguagesRadioGroup() {
        // The chatbot block is only ever made visible here; if the chatbot is unsupported or
        // disabled, its visibility is left as the layout defines it.
        if (ChatbotManagerV2.isChatbotSupported() && !mWasher.isChatbotDisabled()) {
            mView.findViewById(R.id.settings_chatbot_container_linearLayout).setVisibility(View.VISIBLE);
        }
        LinearLayout languagesContainer = (LinearLayout) mView.findViewById(R.id.languages_container);
        RadioGroup radioGroup = new RadioGroup(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any selection change in the group marks the chatbot as resettable; the chosen language
        // itself is stored by each button's own listener.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mPreferences.setChatbotResettable(true);
            }
        });
        languagesContainer.addView(radioGroup, params);
        String[] languages = mWasher.getChatBotLanguages();
        String selectedLanguage = mWasher.getChatbotLanguage();
        // If no language is stored, the first offered one is saved and used as the selection, so
        // the comparison in the loop always has a value.
        if (selectedLanguage == null) {
            mWasher.setChatbotLanguage(languages[0]);
            selectedLanguage = languages[0];
        }
        for (int i = 0; i < languages.length; i++) {
            // Each tag becomes its display name in the device's default locale, then is
            // capitalized; for example, tag "it" on an Italian device gives "italiano", then
            // "Italiano".
            String language = StringUtils.capitalize(Locale.forLanguageTag(languages[i]).getDisplayLanguage());
            // The index i becomes both the button id and the key back into the languages array.
            radioGroup.addView(getRadioButton(language, i, selectedLanguage.equals(languages[i])), params);
        }
    }

    /**
     * Creates one radio button whose tab is both its view id and its index in the washer's
     * language array, so ids in the group run from 0 to length minus 1.
     */
    private RadioButton getRadioButton(String language, int tab, boolean isChecked) {
        RadioButton radioButton = new RadioButton(getActivity());
        radioButton.setText(language);
        radioButton.setChecked(isChecked);
        radioButton.setId(tab);
        radioButton.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_TEXT_START);
        // Right-to-left layout direction moves the radio indicator to the opposite side from where
        // it sits by default.
        radioButton.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
        // The array is read again and captured by the listener, which looks the language up by tab
        // when this button becomes checked.
        final String[] languages = mWasher.getChatBotLanguages();
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A button being unchecked also fires this listener, but only the newly checked
                // one writes the language.
                if (isChecked) mWasher.setChatbotLanguage(languages[tab]);
            }
        });
        return radioButton;
    }
}
