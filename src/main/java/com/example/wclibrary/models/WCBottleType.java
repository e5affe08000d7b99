/*
 * Lists the wine types with numeric ids, localized names fetched by resource key, and the
 * categories each type allows.
 */
package com.example.wclibrary.models;

import com.example.wclibrary.utils.StringUtils;

import java.util.HashMap;

public enum WCBottleType {
    WHITE(0),
    RED(1),
    CHAMPAGNE(2),
    ROSE(3);

    private final int id;

    WCBottleType(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Unknown ids fall back to WHITE, so this lookup never returns null; for example, 7 gives
     * WHITE.
     */
    static WCBottleType getTypeFromId(int id) {
        switch (id) {
            case 0:
                return WHITE;
            case 1:
                return RED;
            case 2:
                return CHAMPAGNE;
            case 3:
                return ROSE;
            default:
                return WHITE;
        }
    }

    /**
     * @return name related to the bottle type
     */
    public String getName () {
        // The name is looked up by key through StringUtils on every call rather than stored.
        switch (this.id) {
            case 0:
                return StringUtils.getResourceStringByName("inventory_bottle_type_white");
            case 1:
                return StringUtils.getResourceStringByName("inventory_bottle_type_red");
            case 2:
                return StringUtils.getResourceStringByName("inventory_bottle_type_champagne");
            case 3:
                return StringUtils.getResourceStringByName("inventory_bottle_type_rose");
            default:
                return "";
        }
    }


    /**
     * @return key-value map showing for each categories (Sparkling, Still)
     * if it is (or not) associated with the bottle type
     */
    public HashMap<WCBottleCategory, Boolean> getCategoriesEnabled() {
        // A new map is built on each call, so callers may change it freely. CHAMPAGNE maps both
        // categories to false, and every other type maps both to true.
        HashMap<WCBottleCategory, Boolean> map = new HashMap<>();
        switch (this.id) {
            case 0: //White
                map.put(WCBottleCategory.SPARKLING, true);
                map.put(WCBottleCategory.STILL, true);
                break;
            case 1: //Red
                map.put(WCBottleCategory.SPARKLING, true);
                map.put(WCBottleCategory.STILL, true);
                break;
            case 2: //Champagne
                map.put(WCBottleCategory.SPARKLING, false);
                map.put(WCBottleCategory.STILL, false);
                break;
            case 3: //Rose
                map.put(WCBottleCategory.SPARKLING, true);
                map.put(WCBottleCategory.STILL, true);
                break;
        }
        return map;
    }
}
