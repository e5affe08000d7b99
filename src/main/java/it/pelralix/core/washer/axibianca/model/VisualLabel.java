package it.pelralix.core.washer.axibianca.model;

import java.util.List;

/**
 * A group of washing label symbols ready to be shown, with its translated title and description.
 */
public class VisualLabel {

    private String mTitle;
    private String mDescription;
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
        this.mSymbolList = symbolList;
    }
}
