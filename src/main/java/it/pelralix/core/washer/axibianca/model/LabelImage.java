package it.pelralix.core.washer.axibianca.model;

/**
 * One symbol of the washing labels asset as read by Gson: title and description keys and the
 * name of its image.
 */
public class LabelImage {

    private String title;
    private String description;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
