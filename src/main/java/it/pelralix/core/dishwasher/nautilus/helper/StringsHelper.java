/*
 * Rewrites text for an appliance by swapping a fixed set of characters for replacement codes,
 * either as percent-escapes or as raw characters. The single static method builds its lookup table
 * on every call, picks one of the two forms with forLocal, and applies each entry to the whole
 * string with String.replace. No state is kept between calls.
 */
package it.pelralix.core.dishwasher.nautilus.helper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StringsHelper {

    public static String encodeForAppliance(String text, boolean forLocal) {
        Map<String, String> map = new HashMap<>();
                map.put("\u00b0", forLocal ? "%28" : "(");
        // The comma only changes in the local form; the other form maps it to itself, so this
        // entry does nothing there.
        map.put(",", forLocal ? "%2C" : ",");
                map.put("\u03b1", forLocal ? "%80" : "\u0080");
                map.put("\u03b2", forLocal ? "%81" : "\u0081");
                map.put("\u03b3", forLocal ? "%82" : "\u0082");
                map.put("\u03b4", forLocal ? "%83" : "\u0083");
                map.put("\u03b5", forLocal ? "%84" : "\u0084");
                map.put("\u03b6", forLocal ? "%85" : "\u0085");
                map.put("\u03b7", forLocal ? "%86" : "\u0086");
                map.put("\u03b8", forLocal ? "%87" : "\u0087");
                map.put("\u03b9", forLocal ? "%88" : "\u0088");
                map.put("\u03ba", forLocal ? "%89" : "\u0089");
                map.put("\u03bb", forLocal ? "%8A" : "\u008a");
                map.put("\u03bc", forLocal ? "%8B" : "\u008b");
                map.put("\u03bd", forLocal ? "%8C" : "\u008c");
                map.put("\u03be", forLocal ? "%8D" : "\u008d");
                map.put("\u03bf", forLocal ? "%8E" : "\u008e");
                map.put("\u03c0", forLocal ? "%8F" : "\u008f");
                map.put("\u03c1", forLocal ? "%90" : "\u0090");
                map.put("\u03c3", forLocal ? "%91" : "\u0091");
                map.put("\u03c4", forLocal ? "%92" : "\u0092");
                map.put("\u03c5", forLocal ? "%93" : "\u0093");
                map.put("\u03c6", forLocal ? "%94" : "\u0094");
                map.put("\u03c7", forLocal ? "%95" : "\u0095");
                map.put("\u03c8", forLocal ? "%96" : "\u0096");
                map.put("\u03c9", forLocal ? "%97" : "\u0097");
                map.put("\u0430", forLocal ? "%B0" : "\u00b0");
                map.put("\u0431", forLocal ? "%B1" : "\u00b1");
                map.put("\u0432", forLocal ? "%B2" : "\u00b2");
                map.put("\u0433", forLocal ? "%B3" : "\u00b3");
                map.put("\u0434", forLocal ? "%B4" : "\u00b4");
                map.put("\u0435", forLocal ? "%B5" : "\u00b5");
                map.put("\u0451", forLocal ? "%B6" : "\u00b6");
                map.put("\u0436", forLocal ? "%B7" : "\u00b7");
                map.put("\u0437", forLocal ? "%B8" : "\u00b8");
                map.put("\u0438", forLocal ? "%B9" : "\u00b9");
                map.put("\u0439", forLocal ? "%BA" : "\u00ba");
                map.put("\u043a", forLocal ? "%BB" : "\u00bb");
                map.put("\u043b", forLocal ? "%BC" : "\u00bc");
                map.put("\u043c", forLocal ? "%BD" : "\u00bd");
                map.put("\u043d", forLocal ? "%BE" : "\u00be");
                map.put("\u043e", forLocal ? "%BF" : "\u00bf");
                map.put("\u043f", forLocal ? "%C0" : "\u00c0");
                map.put("\u0440", forLocal ? "%C1" : "\u00c1");
                map.put("\u0441", forLocal ? "%C2" : "\u00c2");
                map.put("\u0442", forLocal ? "%C3" : "\u00c3");
                map.put("\u0443", forLocal ? "%C4" : "\u00c4");
                map.put("\u0444", forLocal ? "%C5" : "\u00c5");
                map.put("\u0445", forLocal ? "%C6" : "\u00c6");
                map.put("\u0446", forLocal ? "%C7" : "\u00c7");
                map.put("\u0447", forLocal ? "%C8" : "\u00c8");
                map.put("\u0448", forLocal ? "%C9" : "\u00c9");
                map.put("\u0449", forLocal ? "%CA" : "\u00ca");
                map.put("\u044a", forLocal ? "%CB" : "\u00cb");
                map.put("\u044b", forLocal ? "%CC" : "\u00cc");
                map.put("\u044c", forLocal ? "%CD" : "\u00cd");
                map.put("\u044d", forLocal ? "%CE" : "\u00ce");
                map.put("\u044e", forLocal ? "%CF" : "\u00cf");
                map.put("\u044f", forLocal ? "%D0" : "\u00d0");
                map.put("\u0406", forLocal ? "%D1" : "\u00d1");
        // Each entry rewrites every occurrence of its key across the whole current string, one
        // entry after another in the map's iteration order.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            // A null text skips every replacement and falls through to return null, with no
            // exception.
            if (text != null)
                text = text.replace((CharSequence) pair.getKey(),
                    (CharSequence) pair.getValue());
        }
        return text;
    }
}
