/*
 * Groups a titled, described section with its list of TipItem entries, serializable so the whole
 * group can be passed as one object.
 */
package com.alvaza.tdlibrary.models;

import java.io.Serializable;
import java.util.ArrayList;

public class TipItemExtra implements Serializable {
    public String title;
    public String content;

    public ArrayList<TipItem> subItem;

    public TipItemExtra(String title, String content, ArrayList<TipItem> subItem){
        this.title = title;
        this.content = content;
        this.subItem = subItem;
    }
}
