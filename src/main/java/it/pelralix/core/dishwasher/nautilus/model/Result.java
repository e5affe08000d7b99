package it.pelralix.core.dishwasher.nautilus.model;

/**
 * One tip of tips.json (read with Gson): its category key, name key, detail key and image file.
 */
public class Result {

    private String category;
    private String name;
    private String detail;
    private String image;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }
}
