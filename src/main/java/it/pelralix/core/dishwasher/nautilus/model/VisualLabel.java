/*
 * Holds one washing label ready for display: its title, its description and the list of symbols it
 * shows.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import java.util.List;

/**
 * A washing label as shown: localized title and description and the symbols it holds.
 */
public class VisualLabel {

    private String mTitle;
    private String mDescription;
    /**
     * Null until setSymbolList is called; getSymbolList returns the stored list as it is.
     */
    private List<Symbol> mSymbolList;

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

    public List<Symbol> getSymbolList() {
        return mSymbolList;
    }

    public void setSymbolList(List<Symbol> symbolList) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // show here.
        this.mSymbolList = symbolList;
    }
}
