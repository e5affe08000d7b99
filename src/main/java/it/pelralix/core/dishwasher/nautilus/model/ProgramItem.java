package it.pelralix.core.dishwasher.nautilus.model;

/**
 * A selectable entry of the program screens (a program choice or an option): its shown name, its
 * selection state, its position and the value it sends to the appliance.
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

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        this.mValue = value;
    }
}
