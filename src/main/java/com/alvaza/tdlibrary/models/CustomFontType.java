/*
 * Lists font styles with integer codes and builds a map from code to constant, so that fromValue
 * can turn a stored number back into a style.
 */
package com.alvaza.tdlibrary.models;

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

    static {
        lookup.put(CustomFontType.Regular.getValue(), CustomFontType.Regular);
        lookup.put(CustomFontType.Bold.getValue(), CustomFontType.Bold);
        lookup.put(CustomFontType.BoldItalic.getValue(), CustomFontType.BoldItalic);
        lookup.put(CustomFontType.Italic.getValue(), CustomFontType.Italic);
        lookup.put(CustomFontType.Light.getValue(), CustomFontType.Light);
        lookup.put(CustomFontType.LightItalic.getValue(), CustomFontType.LightItalic);
        lookup.put(CustomFontType.Medium.getValue(), CustomFontType.Medium);
        lookup.put(CustomFontType.MediumItalic.getValue(), CustomFontType.MediumItalic);
    }

    private int value;

    CustomFontType(int value) {
        this.value = value;
    }

    /**
     * Returns null for codes outside 0 to 7; for example, fromValue(8) gives null.
     */
    public static CustomFontType fromValue(int value) {
        return lookup.get(value);
    }

    public int getValue() {
        return value;
    }
}
