/*
 * Fills the inherited static map from integer language indexes to ISO 639 language codes when this
 * subclass is first initialized.
 */
package it.pelralix.core.dishwasher.hnautilus.helper;

import java.util.Locale;

public class LanguageHelper extends it.pelralix.core.dishwasher.nautilus.helper.LanguageHelper {
    static {
        // mapping using Locale
        mLanguagesMap.put(0, Locale.ITALIAN.getLanguage());
        mLanguagesMap.put(1, Locale.ENGLISH.getLanguage());
        mLanguagesMap.put(2, Locale.FRENCH.getLanguage());
        mLanguagesMap.put(3, new Locale("nl", "").getLanguage());
        mLanguagesMap.put(4, new Locale("pt", "").getLanguage());
        mLanguagesMap.put(5, new Locale("es", "").getLanguage());
        mLanguagesMap.put(6, Locale.GERMAN.getLanguage());
        mLanguagesMap.put(7, new Locale("ru", "").getLanguage());
        mLanguagesMap.put(8, new Locale("bg", "").getLanguage());
        mLanguagesMap.put(9, new Locale("pl", "").getLanguage());
        // No entry is put for 10 or 11, so those keys keep whatever the parent map holds, and
        // index 12 maps to "el".
        mLanguagesMap.put(12, new Locale("el", "").getLanguage());
    }
}
