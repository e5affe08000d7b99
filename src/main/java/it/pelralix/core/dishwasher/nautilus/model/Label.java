package it.pelralix.core.dishwasher.nautilus.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One washing label of the labels JSON asset (read with Gson): title and description keys and its
 * symbols.
 */
public class Label {

    private String title;
    private String description;
    private List<LabelImage> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<LabelImage> getItems() {
        return items;
    }
}
