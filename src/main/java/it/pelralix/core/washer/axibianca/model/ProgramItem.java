package it.pelralix.core.washer.axibianca.model;

/**
 * One selectable entry of a program setting list (spin, temperature, soil, dry, steam...): a
 * label, its selection state, its position and the value sent to the washer.
 */
public class ProgramItem {

    private String mName;
    private boolean mSelected;
    private int mIndex;
    private int mValue;

    public ProgramItem(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        this.mValue = value;
    }
}
