/*
 * Models one inventory bottle entry with public fields bound through BaseObservable, and converts
 * it to and from JSON. Each new object takes the next id from a shared counter, and
 * populateFromJson then replaces that id with the stored one. getJson writes the fields back under
 * the same keys populateFromJson reads, leaving out category and dimension when they are null.
 * equals compares content fields but ignores id and selection.
 */
package com.example.wclibrary.models;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To handle the data related to a wine bottle registered by user for the "Inventory"
 */
public class WCBottle extends BaseObservable {
    public String name;
    public String productName;
    public WCBottleCategory categoryId;
    public String degrees;
    public long year;
    public String whereFrom;
    public WCBottleDimension dimension;
    public String notes;
    public String grapes;
    public int zone = 1; //Default zone = 1, ZoneUp
    /**
     * Taken when the object is built, so every new bottle advances the counter, even one about to
     * be filled from JSON; ids start at 0 in each process.
     */
    public int id = idGenerator.getAndIncrement(); //Unique id of the bottle
    public int numberOfBottles = 1; //Default numberOfBottles = 1, quantity of bottles in the zone

    public String image;
    public WCBottleType typeId;
    /**
     * Static fields are set before any instance exists, so the counter is ready for the id
     * initializer even though it is declared later.
     */
    private static final AtomicInteger idGenerator = new AtomicInteger(); //Auto generator for ids
    /**
     * Values for zone: 1 matches the default zone, 2 is the lower one.
     */
    public static final int zoneUpID = 1;
    public static final int zoneDownID = 2;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Screen-only flag: getJson does not write it and equals does not compare it.
     */
    public boolean selected=false;

    /**
     * Populate a WCBottle with data contained in the JSON
     * @param json
     * @return WC Bottle
     */
    public WCBottle populateFromJson(JSONObject json) {
        // id, name, numberOfBottles and typeId are required. If one is missing, the error is
        // printed and null is returned, and fields read before it are already overwritten on this
        // object.
        try {
            this.id = json.getInt("id");
            this.name = json.getString("name");
            this.productName = json.optString("productName");
            this.image = json.optString("image");
            this.numberOfBottles = json.getInt("numberOfBottles");
            // An unknown type id becomes WHITE rather than failing.
            this.typeId = WCBottleType.getTypeFromId(json.getInt("typeId"));
            // A missing category reads as -1 and so becomes null.
            this.categoryId = WCBottleCategory.getTypeFromId(json.optInt("categoryId",-1));
            this.degrees = json.optString("degrees");
            this.year = json.optLong("year");
            this.whereFrom = json.optString("whereFrom");
            // A missing dimension reads as -1 and so becomes NONE rather than null.
            this.dimension = WCBottleDimension.getDimensionFromId(json.optInt("dimension",-1));
            this.notes = json.optString("notes");
            this.grapes = json.optString("grapes");
            this.zone = json.optInt("zone", 1);
            return this;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Generate a JSON containing data populated in WC Bottle
     * @return jsonWine
     */
    public JSONObject getJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("id", this.id);
            json.put("name", this.name);
            json.put("productName", this.productName);
            json.put("image", this.image);
            json.put("numberOfBottles", this.numberOfBottles);
            // typeId must be set before this call, because getId is called on it directly.
            json.put("typeId", this.typeId.getId());
            // An absent category is left out, and populateFromJson reads the absent key back as
            // null.
            if(this.categoryId != null){
                json.put("categoryId", this.categoryId.id);
            }
            json.put("degrees", this.degrees);
            json.put("year", this.year);
            json.put("whereFrom", this.whereFrom);
            if(this.dimension != null){
                json.put("dimension", this.dimension.getId());
            }
            json.put("notes", this.notes);
            json.put("grapes", this.grapes);
            json.put("zone", this.zone);


            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * To control the inserting of a Bottle in inventory
     * @return true if the wine has all required data
     */
    public boolean mandatoryInserted(){
        // Only a non-empty name and a chosen type are required; every other field is optional.
        return !TextUtils.isEmpty(this.name) && this.typeId!=null;
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof WCBottle) {
            WCBottle tempObj = (WCBottle) obj;
            // name, productName and image are compared by calling equals on the other bottle's
            // values, so those must be non-null there; enum fields are compared by identity.
            // Because id and selected are ignored, two entries with the same content are equal.
            if (
                    tempObj.name.equals(this.name) &&
                            tempObj.productName.equals(this.productName) &&
                            tempObj.categoryId == this.categoryId &&
                            Objects.equals(tempObj.degrees, this.degrees) &&
                            tempObj.dimension == this.dimension &&
                            tempObj.image.equals(this.image) &&
                            tempObj.typeId == this.typeId &&
                            tempObj.numberOfBottles == this.numberOfBottles &&
                            Objects.equals(tempObj.notes, this.notes) &&
                            Objects.equals(tempObj.whereFrom, this.whereFrom) &&
                            Objects.equals(tempObj.grapes, this.grapes) &&
                            tempObj.zone == this.zone &&
                            tempObj.year == this.year
            ) {
                return true;
            } else {
                return false;
            }
        }else{
            return false;
        }
    }
}
