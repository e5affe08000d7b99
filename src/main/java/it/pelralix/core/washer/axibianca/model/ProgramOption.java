/*
 * Wraps one program option read from a key-value definition. Its index comes from the definition's
 * "bitmask" entry and its type from an optional "type" entry. OPTION_RULES exposes nine fixed int
 * masks in a public array.
 */
package it.pelralix.core.washer.axibianca.model;

import java.util.HashMap;

public class ProgramOption extends ProgramItem {

    private static final int ZOOM = (1 << 9)-1;
    private static final int HYGIENE = (1 << 8)-1;
    private static final int GOODNIGHT = (1 << 8)-9;
    private static final int AQUAPLUS = (1 << 8)-1;
    private static final int ANTICREASE = (1 << 8)-5;
    private static final int PREWASH = (1 << 8)-1;
    private static final int EXTRA_RINSE_1 = (1 << 8)-97;
    private static final int EXTRA_RINSE_2 = (1 << 8)-81;
    private static final int EXTRA_RINSE_3 = (1 << 8)-49;
    public static final int[] OPTION_RULES = {
            PREWASH, AQUAPLUS, GOODNIGHT, ANTICREASE, EXTRA_RINSE_1,
            EXTRA_RINSE_2, EXTRA_RINSE_3, HYGIENE, ZOOM
    };

    private int mIndex;
    private int mType;
    public boolean mSelectable;
    public HashMap<String, Object> mDictionaryDefinition;

    public ProgramOption(String title, HashMap<String, Object> dictionaryDefinition) {
        super(title);
        mDictionaryDefinition = dictionaryDefinition;
        // The index is the position of the highest set bit. For example, a bitmask of 8 gives
        // "1000", which has length 4, so the index is 3. A missing bitmask fails when it is
        // unboxed, and a negative one gives 31.
        mIndex = Integer.toBinaryString((Integer) dictionaryDefinition.get("bitmask")).length() - 1;
        mType = 0;
        // Without a "type" entry the type stays 0, which equals VisualProgramOption.TYPE_OPTION.
        if (dictionaryDefinition.get("type") != null) {
            mType = (Integer) dictionaryDefinition.get("type");
        }
    }

    public int getBitmaskValue() {
        return (Integer) mDictionaryDefinition.get("bitmask");
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        this.mSelectable = selectable;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    public int getType() {
        return mType;
    }

}
