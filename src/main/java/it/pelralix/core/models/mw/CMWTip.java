/*
 * Models a microwave tip in the same three forms as a recipe: parsed from a JSON array by fromJSON
 * through CMWTipsAdapter, stored and restored as a row with getInsertionMap and withCursor, and
 * shown to the app through TipInterface. Its image key is id_string alone. The adapter guards
 * every field separately, so a bad value only leaves that field at its default instead of ending
 * the tip.
 */
package it.pelralix.core.models.mw;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DatabaseUtility;
import it.pelralix.core.microwave.StaticApplianceManager;
import it.pelralix.core.microwave.interfaces.TipInterface;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMWTip implements Serializable {
    public String id;
    /**
     * brand comes from JSON only; it is neither in getInsertionMap nor read by withCursor, so it
     * is 0 after a database round trip.
     */
    public int brand;
    public String id_string;
    public String description;
    public String title;
    public String locale;
    public int position;


    /**
     * Gson hands the whole top-level array to CMWTipsAdapter because the adapter is registered for
     * List.class; the raw List returned holds CMWTip objects.
     */
    public static List<CMWTip> fromJSON(String json){
        return new GsonBuilder()
                .registerTypeAdapter(List.class, new CMWTipsAdapter())
                .create()
                .fromJson(json, List.class);
    }

    /**
     * Each string field goes through CandyStringUtility.normalize; position is converted by
     * concatenation, e.g. 2 becomes "2", and brand is not included.
     */
    public Map<String, String> getInsertionMap() {
        HashMap<String, String> toRet = new HashMap<>();
        toRet.put(":tip_id_string:", CandyStringUtility.normalize(id_string));
        toRet.put(":tip_id:", CandyStringUtility.normalize(id));
        toRet.put(":tip_title:", CandyStringUtility.normalize(title));
        toRet.put(":tip_description:", CandyStringUtility.normalize(description));
        toRet.put(":tip_locale:", CandyStringUtility.normalize(locale));
        toRet.put(":tip_position:", position + "");
        return toRet;
    }

    /**
     * Reads the columns written by getInsertionMap from the cursor's current row, which the caller
     * must already have positioned.
     */
    public static CMWTip withCursor(Cursor c) {
        CMWTip toRet = new CMWTip();
        toRet.id_string = DatabaseUtility.getColumnStringValue("tip_id_string", c);
        toRet.id = DatabaseUtility.getColumnStringValue("tip_id", c);
        toRet.title = DatabaseUtility.getColumnStringValue("tip_title", c);
        toRet.description = DatabaseUtility.getColumnStringValue("tip_description", c);
        toRet.locale = DatabaseUtility.getColumnStringValue("tip_locale", c);
        toRet.position = DatabaseUtility.getColumnIntValue("tip_position", c);
        return toRet;
    }

    public TipInterface getInterface() {
        // The anonymous view reads this tip's fields when each method is called, not when the view
        // is made.
        TipInterface toRet = new TipInterface() {
            @Override
            public File getImageFile() {
                String path = StaticApplianceManager.getImagePath(id_string, "microwave");
                File toRet = new File(path);
                return toRet;
            }

            @Override
            public String getDemoImageName() {
                // Prefixed with mw_ and lowercased, e.g. id_string "Defrost" gives "mw_defrost".
                return ("mw_" + id_string).toLowerCase();
            }

            @Override
            public String getDescription() {
                return description;
            }

            @Override
            public String getTitle() {
                return title;
            }
        };
        return toRet;
    }

    /**
     * Expects an array of objects in which the key mw_tip wraps one tip, e.g. [{"mw_tip":{...}}];
     * elements under other keys are not added.
     */
    public static class CMWTipsAdapter extends TypeAdapter<Object>{
        Gson gson = new GsonBuilder().create();
        @Override
        public Object read(JsonReader in) throws IOException {
            List<CMWTip> toRet = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                in.beginObject();
                String name = in.nextName();
                if (name.equalsIgnoreCase("mw_tip")) {
                    toRet.add(readTip(in));
                }
                in.endObject();
            }
            in.endArray();
            return toRet;
        }

        /**
         * When a value cannot be read as the expected type, e.g. null for a string, skipValue
         * consumes it and the field keeps its default of null or 0. Unknown names are skipped, and
         * anything that still escapes is printed while the partly filled tip is returned.
         */
        private CMWTip readTip(JsonReader in) {
            CMWTip tip = new CMWTip();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "id":
                            try {
                                tip.id = in.nextString();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;
                        case "id_string":
                            try {
                                tip.id_string = in.nextString();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;
                        case "title":
                            try {
                                tip.title = in.nextString();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;
                        case "description":
                            try {
                                tip.description = in.nextString();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;
                        case "position":
                            try {
                                // nextInt also accepts a quoted whole number such as "3"; a
                                // fractional or non-numeric value falls to skipValue and position
                                // stays 0.
                                tip.position = in.nextInt();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;
                        case "locale":
                            try {
                                tip.locale = in.nextString();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;
                        case "brand":
                            try {
                                tip.brand = in.nextInt();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;

                        default:
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return tip;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {

        }
    }
}
