/*
 * Re-encodes text for sending to an appliance, one character at a time, through a fixed
 * substitution table. The table covers some punctuation, Greek and Cyrillic letters, and each
 * entry has two forms chosen by the utf8 flag: a percent-escaped form or a single-character form.
 * Characters with no entry pass through unchanged.
 */
package it.pelralix.core.washer.axibianca.helper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class StringsHelper {

    /**
     * Null or empty input returns an empty string.
     */
    public static String encodeForAppliance(String value, boolean utf8) {

        // The table is rebuilt on every call and holds only lower-case letter keys apart from the
        // punctuation and the final entry.
        Map<String, String> encodingMap = new HashMap<String, String>();
        // punctuation
        encodingMap.put("°", (utf8 ? "%28" : "("));
        encodingMap.put(",", (utf8 ? "%2C" : ","));

        // greeks

        encodingMap.put("α", (utf8 ? "%80" : "\u0080"));
        encodingMap.put("β", (utf8 ? "%81" : "\u0081"));
        encodingMap.put("γ", (utf8 ? "%82" : "\u0082"));
        encodingMap.put("δ", (utf8 ? "%83" : "\u0083"));
        encodingMap.put("ε", (utf8 ? "%84" : "\u0084"));
        encodingMap.put("ζ", (utf8 ? "%85" : "\u0085"));
        encodingMap.put("η", (utf8 ? "%86" : "\u0086"));
        encodingMap.put("θ", (utf8 ? "%87" : "\u0087"));
        encodingMap.put("ι", (utf8 ? "%88" : "\u0088"));
        encodingMap.put("κ", (utf8 ? "%89" : "\u0089"));
        encodingMap.put("λ", (utf8 ? "%8A" : "\u008a"));
        encodingMap.put("μ", (utf8 ? "%8B" : "\u008b"));
        encodingMap.put("ν", (utf8 ? "%8C" : "\u008c"));
        encodingMap.put("ξ", (utf8 ? "%8D" : "\u008d"));
        encodingMap.put("ο", (utf8 ? "%8E" : "\u008e"));
        encodingMap.put("π", (utf8 ? "%8F" : "\u008f"));
        encodingMap.put("ρ", (utf8 ? "%90" : "\u0090"));
        encodingMap.put("σ", (utf8 ? "%91" : "\u0091"));
        encodingMap.put("τ", (utf8 ? "%92" : "\u0092"));
        encodingMap.put("υ", (utf8 ? "%93" : "\u0093"));
        encodingMap.put("φ", (utf8 ? "%94" : "\u0094"));
        encodingMap.put("χ", (utf8 ? "%95" : "\u0095"));
        encodingMap.put("ψ", (utf8 ? "%96" : "\u0096"));
        encodingMap.put("ω", (utf8 ? "%97" : "\u0097"));

        // cyrillic

        encodingMap.put("а", (utf8 ? "%B0" : "°"));
        encodingMap.put("б", (utf8 ? "%B1" : "±"));
        encodingMap.put("в", (utf8 ? "%B2" : "²"));
        encodingMap.put("г", (utf8 ? "%B3" : "³"));
        encodingMap.put("д", (utf8 ? "%B4" : "´"));
        encodingMap.put("е", (utf8 ? "%B5" : "µ"));
        encodingMap.put("ё", (utf8 ? "%B6" : "¶"));
        encodingMap.put("ж", (utf8 ? "%B7" : "·"));
        encodingMap.put("з", (utf8 ? "%B8" : "¸"));
        encodingMap.put("и", (utf8 ? "%B9" : "¹"));
        encodingMap.put("й", (utf8 ? "%BA" : "º"));
        encodingMap.put("к", (utf8 ? "%BB" : "»"));
        encodingMap.put("л", (utf8 ? "%BC" : "¼"));
        encodingMap.put("м", (utf8 ? "%BD" : "½"));
        encodingMap.put("н", (utf8 ? "%BE" : "¾"));
        encodingMap.put("о", (utf8 ? "%BF" : "¿"));

        encodingMap.put("п", (utf8 ? "%C0" : "À"));
        encodingMap.put("р", (utf8 ? "%C1" : "Á"));
        encodingMap.put("с", (utf8 ? "%C2" : "Â"));
        encodingMap.put("т", (utf8 ? "%C3" : "Ã"));
        encodingMap.put("у", (utf8 ? "%C4" : "Ä"));
        encodingMap.put("ф", (utf8 ? "%C5" : "Å"));
        encodingMap.put("х", (utf8 ? "%C6" : "Æ"));
        encodingMap.put("ц", (utf8 ? "%C7" : "Ç"));
        encodingMap.put("ч", (utf8 ? "%C8" : "È"));
        encodingMap.put("ш", (utf8 ? "%C9" : "É"));
        encodingMap.put("щ", (utf8 ? "%CA" : "Ê"));
        encodingMap.put("ъ", (utf8 ? "%CB" : "Ë"));
        encodingMap.put("ы", (utf8 ? "%CC" : "Ì"));
        encodingMap.put("ь", (utf8 ? "%CD" : "Í"));
        encodingMap.put("э", (utf8 ? "%CE" : "Î"));
        encodingMap.put("ю", (utf8 ? "%CF" : "Ï"));
        encodingMap.put("я", (utf8 ? "%D0" : "Ð"));
        encodingMap.put("\u0406", (utf8 ? "%D1" : "Ñ"));

        StringBuilder sb = new StringBuilder();
        String current;
        // TextUtils.isEmpty accepts null, so null input skips the loop.
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < value.length(); i++) {
                // Each step takes one UTF-16 char as a String so it can be used as a map key.
                current = value.substring(i, i + 1);
                // The lower-case key is tried first and then the upper-case key, so letter case in
                // the input does not matter. For example, with utf8 set, "," becomes "%2C".
                if (encodingMap.containsKey(current.toLowerCase())) {
                    sb.append(encodingMap.get(current.toLowerCase()));
                } else if (encodingMap.containsKey(current.toUpperCase())) {
                    sb.append(encodingMap.get(current.toUpperCase()));
                } else {
                    // Unmapped characters, such as Latin letters and digits, are copied as they
                    // are.
                    sb.append(current);
                }
            }
        }

        return sb.toString();
    }
}
