/*
 * List item for one program option, built from a dictionary whose "bitmask" entry holds the
 * option's bit. The constructor derives the option's index from that bit. OPTION_RULES lists eight
 * fixed int values in a set order.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import java.util.HashMap;

public class ProgramOption extends ProgramItem {

    /**
     * PREWASH, AQUAPLUS and HYGIENE share the value 255, so a rule value alone cannot tell these
     * options apart.
     */
    private static final int PREWASH = 255;
    private static final int AQUAPLUS = 255;
    private static final int ANTICREASE = 251;
    private static final int GOODNIGHT = 247;
    private static final int HYGIENE = 255;
    private static final int EXTRA_RINSE_3 = 207;
    private static final int EXTRA_RINSE_2 = 175;
    private static final int EXTRA_RINSE_1 = 159;

    public static final int[] OPTION_RULES = new int[]{
            PREWASH,
            AQUAPLUS,
            GOODNIGHT,
            ANTICREASE,
            EXTRA_RINSE_1,
            EXTRA_RINSE_2,
            EXTRA_RINSE_3,
            HYGIENE
    };

    private int mIndex;
    public boolean mSelectable;
    public HashMap<String, Object> mDictionaryDefinition;

    public ProgramOption(String displayString, HashMap<String, Object> dictionaryObject) {
        super(displayString);
        mDictionaryDefinition = dictionaryObject;
        // Index of the highest set bit: bitmask 8 is "1000", length 4, giving 3, and bitmask 1
        // gives 0. A missing "bitmask" entry makes the unboxing throw NullPointerException.
        mIndex = Integer.toBinaryString((int) mDictionaryDefinition.get("bitmask")).length() - 1;
    }

    public int getBitmaskValue() {
        return (int) mDictionaryDefinition.get("bitmask");
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        this.mSelectable = selectable;
    }
}
