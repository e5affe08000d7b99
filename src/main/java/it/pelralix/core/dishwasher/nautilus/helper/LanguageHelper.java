/*
 * Maps numeric language indices to ISO language codes and back, falling back to English when the
 * input is unknown or empty.
 */
package it.pelralix.core.dishwasher.nautilus.helper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageHelper {

    /**
     * Keys 0 to 9 and 12 are filled. Keys 10 and 11 have no entry.
     */
    protected static final Map<Integer,String> mLanguagesMap = new HashMap<>();
    protected static final String DEFAULT_LANGUAGE = Locale.ENGLISH.getLanguage();

    static {
        mLanguagesMap.put(0, Locale.ITALIAN.getLanguage());
        mLanguagesMap.put(1, Locale.ENGLISH.getLanguage());
        mLanguagesMap.put(2, Locale.FRENCH.getLanguage());
        mLanguagesMap.put(3,new Locale("nl","").getLanguage());
        mLanguagesMap.put(4,new Locale("pt","").getLanguage());
        mLanguagesMap.put(5,new Locale("es","").getLanguage());
        mLanguagesMap.put(6, Locale.GERMAN.getLanguage());
        mLanguagesMap.put(7,new Locale("ru","").getLanguage());
        mLanguagesMap.put(8,new Locale("bg","").getLanguage());
        mLanguagesMap.put(9,new Locale("pl","").getLanguage());
        mLanguagesMap.put(12,new Locale("el","").getLanguage());


    }

    /**
     * Empty input gives 1. Otherwise the method returns the key whose code equals new
     * Locale(lang).getLanguage(), so "IT" matches 0. If nothing matches, the scan has already
     * stored English's key, 1, in defaultIndex.
     */
    public static int languageToInt(String lang){
        if(TextUtils.isEmpty(lang)){return 1;}
        int defaultIndex = 1;
        for (Integer key: mLanguagesMap.keySet()) {
            if(mLanguagesMap.get(key).equals(new Locale(lang).getLanguage())){return key;}
            else if(mLanguagesMap.get(key).equals(new Locale(DEFAULT_LANGUAGE).getLanguage())){defaultIndex = key;}
        }
        return defaultIndex;
    }

    /**
     * An unmapped index such as 10 returns "en".
     */
    public static String intToLanguage(int lang){
        return (TextUtils.isEmpty(mLanguagesMap.get(lang)))?DEFAULT_LANGUAGE:mLanguagesMap.get(lang);
    }

    public static boolean isLanguageSupported(int lang){
        return mLanguagesMap.containsKey(lang);
    }

}
