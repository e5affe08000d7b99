/*
 * Enumerates dryer options, each carrying a display text returned by toString, a lenient
 * text-to-constant lookup and a fixed integer code per constant.
 */
package it.pelralix.core.washer.axibianca.chatbot;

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
    @Override
    public String toString() {
        return text;
    }
    /**
     * Matching ignores case and falls back to none for unmatched text; the iron constant is
     * selected by the word "ironing". A null argument throws NullPointerException.
     */
    public static AIDryerType get (String text){
        if (text.equalsIgnoreCase("extra")) {
            return extra;
        }
        if (text.equalsIgnoreCase("wardrobe")){
            return wardrobe;
        }
        if (text.equalsIgnoreCase("ironing")){
            return iron;
        }
        if (text.equalsIgnoreCase("steam")){
            return steam;
        }
        return none;
    }

    /**
     * Returns a fixed code per constant, with 0 for none.
     */
    public int getValue(){
        if (this == AIDryerType.extra){
            return 1;
        } else if (this == AIDryerType.iron){
            return 2;
        } else if (this == AIDryerType.wardrobe){
            return 3;
        } else if (this == AIDryerType.steam){
            return 22;
        } else{
            return 0;
        }
    }



}
