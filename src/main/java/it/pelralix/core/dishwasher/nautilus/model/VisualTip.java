package it.pelralix.core.dishwasher.nautilus.model;

/**
 * One tip (or one tip category) as shown by the visual tips screens: localized title and
 * description, the category key and the paths of its full image and thumbnail.
 */
public class VisualTip {

    private String mTitle;
    private String mDescription;
    private String mCategory;
    private String mImageFileName;
    private String mThumbFileName;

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

    public String getImageFileName() {
        return mImageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.mImageFileName = imageFileName;
    }

    public String getThumbFileName() {
        return mThumbFileName;
    }

    public void setThumbFileName(String thumbFileName) {
        this.mThumbFileName = thumbFileName;
    }
}
