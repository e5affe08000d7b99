/*
 * Maps dryer option words to enum constants and fixed integer codes: get matches a string
 * case-insensitively and falls back to none, toString returns the constant's text, and getValue
 * returns each constant's code, 0 for none.
 */
package it.pelralix.core.dishwasher.nautilus.chatbot;

public enum AIDryerType {
    extra("extra"),
    wardrobe("wardrobe"),
    iron("iron"),
    steam("steam"),
    none("");


    private final String text;

    AIDryerType(final String text) {
        this.text = text;
    }

    /**
     * A null value throws NullPointerException, since equalsIgnoreCase is called on it.
     */
    public static AIDryerType get(String value) {

        if (value.equalsIgnoreCase("extra"))
            return extra;
        else if (value.equalsIgnoreCase("wardrobe"))
            return wardrobe;
        else if (value.equalsIgnoreCase("iron"))
            return iron;
        else if (value.equalsIgnoreCase("steam"))
            return steam;
        else return none;

    }

    @Override
    public String toString() {
        return text;
    }

    public int getValue() {

        if (this == extra)
            return 1;
        else if (this == wardrobe)
            return 2;
        else if (this == iron)
            return 3;
        else if (this == steam)
            return 22;
        else
            return 0;


    }
}
