package it.pelralix.core.washer.axibianca.model;

import java.util.List;

/**
 * One group of the washing labels asset as read by Gson: title and description keys and its
 * symbols.
 */
public class Label {

    private String title;
    private String description;
    private List<LabelImage> items;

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
