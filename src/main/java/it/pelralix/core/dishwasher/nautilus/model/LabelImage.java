package it.pelralix.core.dishwasher.nautilus.model;

/**
 * One symbol of a washing label in the labels JSON asset (read with Gson): title and description
 * keys and the optional name of its drawable.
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
