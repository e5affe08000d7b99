/*
 * Maps the two bottle categories to numeric ids and to localized names looked up by resource key.
 */
package com.example.wclibrary.models;

import com.example.wclibrary.utils.StringUtils;

public enum WCBottleCategory {
    SPARKLING(0),
    STILL(1);

    public final int id;

    WCBottleCategory(int id) {
        this.id = id;
    }

    public int getId(){
        return this.id;
    }

    public String getName() {
        switch (this.id) {
            case 0:
                return StringUtils.getResourceStringByName("inventory_bottle_category_sparkling");
            case 1:
                return StringUtils.getResourceStringByName("inventory_bottle_category_still");
            default:
                return "";
        }
    }

    /**
     * Package-private reverse lookup: any id other than 0 or 1, including the -1 used for a
     * missing value, returns null.
     */
    static WCBottleCategory getTypeFromId(int id){
        switch (id) {
            case 0:
                return SPARKLING;
            case 1:
                return STILL;
            default:
                return null;
        }
    }
}
