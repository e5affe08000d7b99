package it.pelralix.core.washer.axibianca.model;

/**
 * One washing tip as read by Gson from the tips asset: the keys of its category, title and
 * description, and the name of its image.
 */
public class Tip {

    private String category;
    private String title;
    private String image;
    private String description;

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
