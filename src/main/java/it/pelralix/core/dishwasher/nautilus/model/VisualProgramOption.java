/*
 * Adapts one program option for display, tagged with one of the TYPE_ constants. It either wraps a
 * ProgramOption, wraps a ProgramItem, or holds its own values. Getters and setters for name,
 * selection, index and value forward to the ProgramOption first, then to the ProgramItem, and use
 * local fields only when neither is set. The image resource and the type are always local, and the
 * is... checks test only mType, not which object is wrapped.
 */
package it.pelralix.core.dishwasher.nautilus.model;

public class VisualProgramOption {

    /**
     * mType holds one of these values. The ProgramOption constructor fixes TYPE_OPTION, while the
     * other constructors accept any int without checking it.
     */
    public static final int TYPE_OPTION    = 0;
    public static final int TYPE_DRY       = 1;
    public static final int TYPE_STEAM     = 2;
    public static final int TYPE_EXTRADOSE = 3;
    public static final int TYPE_ZOOM      = 4;

    private int              mType;

    private ProgramOption    mProgramOption;
    private ProgramItem      mProgramItem;

    private String           mName;
    private int              mImageResId;
    private boolean          mEnabled;
    private boolean          mSelected;

    /**
     * Leaves mType at 0, which equals TYPE_OPTION, with nothing wrapped.
     */
    private VisualProgramOption() {
    }

    /**
     * With nothing wrapped, every read comes from the local fields, and getIndex, getValue and
     * getBitmaskValue return null.
     */
    public VisualProgramOption(int type) {
        this.mType = type;
    }

    public VisualProgramOption(ProgramOption programOption) {
        this.mType = TYPE_OPTION;
        this.mProgramOption = programOption;
    }

    /**
     * For example, new VisualProgramOption(TYPE_DRY, item) reads name and selection from item but
     * takes its enabled state from mEnabled, since only a ProgramOption supplies selectability.
     */
    public VisualProgramOption(int type, ProgramItem programItem) {
        this.mType = type;
        this.mProgramItem = programItem;
    }

    public String getName() {
        if (mProgramOption != null) {
            return mProgramOption.getName();
        } else if (mProgramItem != null) {
            return mProgramItem.getName();
        }
        return mName;
    }

    /**
     * Writes go into the wrapped object, so any other holder of that same ProgramOption or
     * ProgramItem sees the new name. mName is used only when nothing is wrapped.
     */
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

    public void setImageResId(int resId) {
        this.mImageResId = resId;
    }

    public boolean isEnabled() {
        if (mProgramOption != null) {
            return mProgramOption.isSelectable();
        }
        return mEnabled;
    }

    /**
     * An instance backed by a ProgramItem stores this flag locally, unlike the name and selection
     * setters.
     */
    public void setEnabled(boolean enabled) {
        if (mProgramOption != null) {
            mProgramOption.setSelectable(enabled);
        } else {
            this.mEnabled = enabled;
        }
    }

    public boolean isSelected() {
        if (mProgramOption != null) {
            return mProgramOption.isSelected();
        } else if (mProgramItem != null) {
            return mProgramItem.isSelected();
        }
        return mSelected;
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

    /**
     * This does not change mType, so a TYPE_DRY instance given a ProgramOption still reports isDry
     * but then delegates name, enabled state and value to it.
     */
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

    /**
     * With nothing wrapped the value is dropped, because there is no local field, and getValue
     * keeps returning null.
     */
    public void setValue(int value) {
        if (mProgramOption != null) {
            mProgramOption.setValue(value);
        } else if (mProgramItem != null) {
            mProgramItem.setValue(value);
        }
    }

    /**
     * Only ProgramOption provides a bitmask, so an instance backed by a ProgramItem or with
     * nothing wrapped returns null.
     */
    public Integer getBitmaskValue() {
        if (mProgramOption != null) {
            return Integer.valueOf(mProgramOption.getBitmaskValue());
        }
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
