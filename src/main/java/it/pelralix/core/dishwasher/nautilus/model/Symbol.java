/*
 * Holds one washing-label symbol ready for display: its title, its description and the drawable's
 * resource id.
 */
package it.pelralix.core.dishwasher.nautilus.model;

/**
 * A washing-label symbol as shown: localized title and description and its drawable.
 */
public class Symbol {

    private String mTitle;
    private String mDescription;
    /**
     * Android resource id of the drawable; it stays 0 until setImageResId is called.
     */
    private int mImageResId;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public void setImageResId(int imageResId) {
        this.mImageResId = imageResId;
    }
}
