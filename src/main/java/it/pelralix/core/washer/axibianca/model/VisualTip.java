/*
 * Mutable display model for one tip. The text fields hold already-translated strings, and the two
 * ints hold resource ids for the full image and its thumbnail.
 */
package it.pelralix.core.washer.axibianca.model;

/**
 * A tip ready to be shown: translated title, description, resolved image and thumbnail, and the
 * category it belongs to.
 */
public class VisualTip {

    private String mTitle;
    private String mDescription;
    private String mCategory;
    /**
     * Both ids stay 0, which Android treats as no resource, until their setters are called.
     */
    private int mImageResId;
    private int mThumbResId;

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

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public void setImageResId(int imageResId) {
        this.mImageResId = imageResId;
    }

    public int getThumbResId() {
        return mThumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.mThumbResId = thumbResId;
    }
}
