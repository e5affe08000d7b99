/*
 * Settings screen with an assistant toggle, an app language picker and a sync toggle, each
 * persisted through SharedPreferencesUtils. Language choices are kept in parallel static tables:
 * spinner position to Language, Language back to position, display labels in the same order, and
 * Language to Locale. The assistant and language rows appear only for models with a chatbot.
 * Changing them sends a local broadcast (ACTION_EXTRA_BUTTONS_INTENT or ACTION_MAIN_INTENT) so
 * other screens can react, while the sync toggle is only stored. On open, the stored language, or
 * the device language when none is stored, selects the spinner position.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivitySettingsBinding;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SettingsActivity extends BaseActivityV2 {

    private static final String ACTION_MAIN_INTENT = "ACTION_MAIN_INTENT";
    private static final String ACTION_EXTRA_BUTTONS_INTENT = "ACTION_EXTRA_BUTTONS_INTENT";

    private static final String TAG = "com.alvaza.tdlibrary.uiv2.SettingsActivity";

    private static final String USER_REMOVED_CHAT_BOT = "USER_REMOVED_CHAT_BOT";
    private static final String USER_SELECTED_LANGUAGE = "USER_SELECTED_LANGUAGE";
    private static final String USER_ENABLED_SYNCRO = "USER_ENABLED_SYNCRO";

    private V2ActivitySettingsBinding binding;

    /**
     * The constant names are the two-letter codes stored in preferences and read back with
     * valueOf.
     */
    public enum Language {
        it, en, fr, es, de, ru;

        /**
         * Any name that is not a constant, including null, makes valueOf throw, and the catch
         * turns that into English. For example, "pt" gives en.
         */
        public static Language toLanguage(String s) {
            try {
                return Language.valueOf(s);
            } catch (Exception e) {
                return Language.en;
            }
        }

        public Locale toLocale() {
            // Every constant has an entry in the static block, so this lookup finds a Locale for
            // each Language.
            return languageToLocaleMapping.get(this);
        }
    };

    /**
     * The integer keys are spinner positions and must follow the order of languageItems. For
     * example, position 2 shows "Francais" and maps to fr.
     */
    private static Map<Integer, Language> indexToLanguageMapping = new HashMap<Integer, Language>();
    private static Map<Language, Integer> languageToIndexMapping = new HashMap<Language, Integer>();
    private static List<String> languageItems = new LinkedList<String>();
    private static Map<Language, Locale> languageToLocaleMapping =
            new HashMap<Language, Locale>();

    static {
        indexToLanguageMapping.put(0, Language.it);
        indexToLanguageMapping.put(1, Language.en);
        indexToLanguageMapping.put(2, Language.fr);
        indexToLanguageMapping.put(3, Language.es);
        indexToLanguageMapping.put(4, Language.de);
        indexToLanguageMapping.put(5, Language.ru);
        languageToLocaleMapping.put(Language.it, new Locale("it", ""));
        languageToLocaleMapping.put(Language.en, new Locale("en", ""));
        languageToLocaleMapping.put(Language.fr, new Locale("fr", ""));
        languageToLocaleMapping.put(Language.es, new Locale("es", ""));
        languageToLocaleMapping.put(Language.de, new Locale("de", ""));
        languageToLocaleMapping.put(Language.ru, new Locale("ru", ""));
        // The reverse map is built from the forward one, so the two cannot disagree about a
        // language's position.
        for (Map.Entry<Integer, Language> e : indexToLanguageMapping.entrySet()) {
            languageToIndexMapping.put(e.getValue(), e.getKey());
        }
    }
    static {
        languageItems.add("Italiano");
        languageItems.add("English");
        languageItems.add("Francais");
        languageItems.add("Espanol");
        languageItems.add("Deutsch");
        languageItems.add("PycckN");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_settings);

        binding.navBar.setOnLeftButtonClickListener((View view) -> {
            finish();
        });

        if (ApplianceStatus.isModelWithChatbot()) {
            // The default is true, so the switch starts checked until the user changes it.
            boolean userRemovedChatBot = SharedPreferencesUtils.getBoolean(this, USER_REMOVED_CHAT_BOT, true);
            binding.paSwitch.setChecked(userRemovedChatBot);
            binding.paSwitch.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The new state is saved before the broadcast, so a receiver that reads the
                    // preference sees the updated value.
                    SharedPreferencesUtils.putBoolean(
                            SettingsActivity.this.getBaseContext(), USER_REMOVED_CHAT_BOT, isChecked);
                    Intent intent = new Intent(ACTION_EXTRA_BUTTONS_INTENT);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }
            });

            ArrayAdapter adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_spinner_item, languageItems);
            binding.languageSpinner.setAdapter(adapter);
            binding.languageSpinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    storeLanguageFromUserSelection(pos);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    ;
                }
            });
            // This runs after the listener is attached. When the spinner reports the restored
            // position, storeLanguageFromUserSelection writes the same language back and
            // broadcasts ACTION_MAIN_INTENT.
            setLanguageFromStoredSelection();
        } else {
            // Models without a chatbot hide both the assistant row and the language row, and
            // neither listener is installed.
            binding.assistantLayout.setVisibility(View.GONE);
            binding.languageLayout.setVisibility(View.GONE);
        }

        // The default is false. Unlike the other two settings, this change is only saved, with no
        // broadcast.
        boolean userEnabledSyncro = SharedPreferencesUtils.getBoolean(this, USER_ENABLED_SYNCRO, false);
        binding.syncSwitch.setChecked(userEnabledSyncro);
        binding.syncSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.putBoolean(
                        SettingsActivity.this.getBaseContext(), USER_ENABLED_SYNCRO, isChecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * String.valueOf on the enum stores its name; for example, position 4 stores "de". A position
     * with no mapping stores "null", which reads back as English.
     */
    private void storeLanguageFromUserSelection(int pos) {
        SharedPreferencesUtils.putString(this, USER_SELECTED_LANGUAGE,
                String.valueOf(indexToLanguageMapping.get(pos)));
        Intent intent = new Intent(ACTION_MAIN_INTENT);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * With no stored value, the default is the first two characters of the device locale string;
     * for example, "fr_FR" gives "fr" and position 2. An unsupported code falls back to English at
     * position 1. The lookup always finds a position because every Language is a key in
     * languageToIndexMapping.
     */
    public void setLanguageFromStoredSelection() {
        Language language = Language.toLanguage(
            SharedPreferencesUtils.getString(this, USER_SELECTED_LANGUAGE,
                        String.valueOf(Locale.getDefault()).substring(0,2)));
        int pos = languageToIndexMapping.get(language);
        binding.languageSpinner.setSelection(pos);
    }
}
