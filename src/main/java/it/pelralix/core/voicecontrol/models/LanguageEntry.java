/*
 * Holds one language row, with the first cell as the key and the remaining non-blank cells,
 * trimmed, as synonyms.
 */
package it.pelralix.core.voicecontrol.models;

import it.pelralix.core.voicecontrol.classes.CSVUtils;

import java.util.List;

public class LanguageEntry {

    public String key;
    public List<String> synonims;

    public static LanguageEntry initWith(String[] __data)
    {
        LanguageEntry option = new LanguageEntry();
        option.key = __data[0];
        option.synonims = CSVUtils.arrayToList(__data, 1);

        return option;
    }

    @Override
    public String toString() {
        return "LanguageEntry " + "k=" + key + " syn=" + CSVUtils.listToString(synonims);
    }

    /**
     * Compares trimmed values ignoring case. Only the synonym list is searched, so the key matches
     * only if it is repeated among the synonyms. w must not be null.
     */
    public boolean matchWith(String w)
    {
        for (String wordSyn : synonims)
        {
            if (wordSyn.trim().equalsIgnoreCase(w.trim()))
                return true;
        }

        return false;
    }
}
