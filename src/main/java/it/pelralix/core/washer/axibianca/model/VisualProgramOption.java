/*
 * Adapter that presents a program option to the UI in one of three ways: by wrapping a
 * ProgramOption, by wrapping a generic ProgramItem, or as a standalone entry with its own fields.
 * Name, selection, index and value go through the wrapped object when there is one. The
 * ProgramOption is checked first and the ProgramItem second, and local fields are used only when
 * neither is set. The type constant, fixed once the object is built, decides which kind of option
 * it is.
 */
package it.pelralix.core.washer.axibianca.model;

public class VisualProgramOption {

    public static final int TYPE_OPTION = 0;
    public static final int TYPE_DRY = 1;
    public static final int TYPE_STEAM = 2;
    public static final int TYPE_EXTRADOSE = 3;
    public static final int TYPE_ZOOM = 4;

    /**
     * Both references can be set at once through the setters, and the ProgramOption then takes
     * precedence in every delegating method.
     */
    private ProgramItem mProgramItem;
    private ProgramOption mProgramOption;

    private String mName;
    /**
     * The image id is always local and is never taken from the wrapped object.
     */
    private int mImageResId;
    private boolean mEnabled;
    private boolean mSelected;
    private int mType;

    private VisualProgramOption() {
    }

    public VisualProgramOption(int type) {
        mType = type;
    }

    /**
     * The type comes from the option's definition, so an option without a "type" entry becomes
     * TYPE_OPTION.
     */
    public VisualProgramOption(ProgramOption programOption) {
        mType = programOption.getType();
        mProgramOption = programOption;
    }

    public VisualProgramOption(int type, ProgramItem programOption) {
        mType = type;
        mProgramItem = programOption;
    }

    public String getName() {
        if (mProgramOption != null) {
            return mProgramOption.getName();
        } else if (mProgramItem != null) {
            return mProgramItem.getName();
        } else {
            return mName;
        }
    }

    public void setName(String name) {
        if (mProgramOption != null) {
            mProgramOption.setName(name);
        } else if (mProgramItem != null) {
            mProgramItem.setName(name);
        } else {
            mName = name;
        }
    }

    public int getImageResId() {
        return mImageResId;
    }

    public void setImageResId(int imageResId) {
        this.mImageResId = imageResId;
    }

    public boolean isEnabled() {
        // Only a wrapped ProgramOption is consulted here. A wrapped ProgramItem has no enabled
        // state of its own, so the local flag is used.
        if (mProgramOption != null) {
            return mProgramOption.isSelectable();
        }
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        if (mProgramOption != null) {
            mProgramOption.setSelectable(enabled);
        }
        // The local flag is written even while delegating, so it still holds the value if the
        // ProgramOption reference is later set to null.
        this.mEnabled = enabled;
    }

    public boolean isSelected() {
        if (mProgramOption != null) {
            return mProgramOption.isSelected();
        } else if (mProgramItem != null) {
            return mProgramItem.isSelected();
        } else {
            return mSelected;
        }
    }

    public void setSelected(boolean selected) {
        if (mProgramOption != null) {
            mProgramOption.setSelected(selected);
        } else if (mProgramItem != null) {
            mProgramItem.setSelected(selected);
        } else {
            this.mSelected = selected;
        }
    }

    public int getType() {
        return mType;
    }

    public ProgramOption getProgramOption() {
        return mProgramOption;
    }

    public void setProgramOption(ProgramOption programOption) {
        this.mProgramOption = programOption;
    }

    public ProgramItem getProgramItem() {
        return mProgramItem;
    }

    public void setProgramItem(ProgramItem programItem) {
        this.mProgramItem = programItem;
    }

    public Integer getIndex() {
        if (mProgramOption != null) {
            return mProgramOption.getIndex();
        } else if (mProgramItem != null) {
            return mProgramItem.getIndex();
        }
        // Null means neither object is wrapped, so a caller that unboxes the result into an int
        // would fail.
        return null;
    }

    public Integer getValue() {
        if (mProgramOption != null) {
            return mProgramOption.getValue();
        } else if (mProgramItem != null) {
            return mProgramItem.getValue();
        }
        return null;
    }

    public void setValue(int value) {
        if (mProgramOption != null) {
            mProgramOption.setValue(value);
        } else if (mProgramItem != null) {
            // With nothing wrapped the value is dropped, because there is no local field to hold
            // it.
            mProgramItem.setValue(value);
        }
    }

    public Integer getBitmaskValue() {
        if (mProgramOption != null) {
            return mProgramOption.getBitmaskValue();
        }
        // Only a ProgramOption carries a bitmask, so an entry backed by a ProgramItem returns
        // null.
        return null;
    }

    public boolean isMappedOption() {
        return mType == TYPE_OPTION;
    }

    public boolean isDry() {
        return mType == TYPE_DRY;
    }

    public boolean isSteam() {
        return mType == TYPE_STEAM;
    }

    public boolean isExtradose() {
        return mType == TYPE_EXTRADOSE;
    }

    public boolean isZoom() {
        return mType == TYPE_ZOOM;
    }

}
