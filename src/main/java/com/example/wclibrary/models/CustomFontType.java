/*
 * Lists the font styles with fixed integer codes and resolves a code back to its style through a
 * map built once when the enum class loads.
 */
package com.example.wclibrary.models;

import java.util.HashMap;
import java.util.Map;

public enum CustomFontType {
    Regular(0),
    Bold(1),
    BoldItalic(2),
    Italic(3),
    Light(4),
    LightItalic(5),
    Medium(6),
    MediumItalic(7);

    private static Map<Integer, CustomFontType> lookup = new HashMap<>();

    private int value;

    CustomFontType(int value) {
        this.value = value;
    }

    /**
     * Fill-in an HashMap mapping each value to its font type
     */
    static {
        // Codes must stay unique, since a repeated code would make the later put replace the
        // earlier style.
        lookup.put(Regular.getValue(), Regular);
        lookup.put(Bold.getValue(), Bold);
        lookup.put(BoldItalic.getValue(), BoldItalic);
        lookup.put(Italic.getValue(), Italic);
        lookup.put(Light.getValue(), Light);
        lookup.put(LightItalic.getValue(), LightItalic);
        lookup.put(Medium.getValue(), Medium);
        lookup.put(MediumItalic.getValue(),MediumItalic);
    }

    /**
     * Returns null for any code outside 0 to 7.
     */
    static public CustomFontType fromValue(int value) {
        return lookup.get(value);
    }

    public int getValue() {
        return value;
    }


}
