/*
 * Moves accessory records between three forms: a JSON array of wrapper objects parsed by a
 * hand-written Gson adapter, a database row read through a Cursor, and a placeholder map used when
 * inserting a row. fromJSON registers CMWAccessoriesAdapter for the raw List type, so read walks
 * the array and hands each mw_accessory body to readAccessory, which fills the public fields one
 * key at a time. The placeholder names in getInsertionMap mirror the column names withCursor
 * reads, for example :acc_title: and acc_title. getInterface exposes the parsed fields to display
 * code through AccessoryInterface.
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
import it.pelralix.core.microwave.interfaces.AccessoryInterface;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one accessory as public mutable fields; any field absent from the source keeps null, or 0
 * for the ints.
 */
public class CMWAccessory implements Serializable {


    public String id;

    public String id_string;

    public String title;

    public String description;

    public String locale;

    public int position;

    public int brand;


    /**
     * Passing List.class makes Gson use the registered adapter instead of its default list
     * handling; the adapter's ArrayList of CMWAccessory comes back through an unchecked conversion
     * from the raw List.
     */
    public static List<CMWAccessory> fromJSON(String json){

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(List.class, new CMWAccessoriesAdapter())
                .create();

        return gson.fromJson(json, List.class);

    }

    /**
     * Keys carry a colon on both ends so that :acc_id: is not a prefix of :acc_id_string: and one
     * placeholder cannot match inside another.
     */
    public Map<String, String> getInsertionMap(){

        HashMap<String, String> map = new HashMap<>();
        map.put(":acc_id_string:", CandyStringUtility.normalize(id_string));
        map.put(":acc_id:", CandyStringUtility.normalize(id));
        map.put(":acc_title:", CandyStringUtility.normalize(title));
        map.put(":acc_description:", CandyStringUtility.normalize(description));
        map.put(":acc_locale:", CandyStringUtility.normalize(locale));
        // The ints become decimal text by concatenation, so position 3 is stored as "3".
        map.put(":acc_position:", ""+ position);
        map.put(":acc_brand:", ""+ brand);
        return map;

    }

    //parsing ------------------------------------
    public static CMWAccessory withCursor(Cursor cursor){

        // Reads only the cursor's current row, so the caller must move the cursor onto a row
        // first; column names are the insertion placeholders without their colons.
        CMWAccessory cook = new CMWAccessory();
        cook.id_string = DatabaseUtility.getColumnStringValue("acc_id_string", cursor);
        cook.id = DatabaseUtility.getColumnStringValue("acc_id", cursor);
        cook.title = DatabaseUtility.getColumnStringValue("acc_title", cursor);
        cook.description = DatabaseUtility.getColumnStringValue("acc_description", cursor);
        cook.locale = DatabaseUtility.getColumnStringValue("acc_locale", cursor);
        cook.position = DatabaseUtility.getColumnIntValue("acc_position", cursor);
        cook.brand = DatabaseUtility.getColumnIntValue("acc_brand", cursor);
        return cook;

    }


    /**
     * Parses a top-level array in which each element wraps one accessory under the key
     * mw_accessory.
     */
    public static class CMWAccessoriesAdapter extends TypeAdapter {

        Gson gson = new GsonBuilder().create();

        @Override
        public void write(JsonWriter out, Object value) throws IOException {

        }

        @Override
        public Object read(JsonReader in) throws IOException {

            List<CMWAccessory> arr = new ArrayList<>();
            // Expected shape is [{"mw_accessory": {...}}, ...]; only the first name of each
            // wrapper is read, and endObject then requires the accessory to be the wrapper's only
            // member.
            in.beginArray();
            while (in.hasNext()) {
                in.beginObject();
                String name = in.nextName();
                // The comparison ignores case, so MW_Accessory also matches.
                if (name.equalsIgnoreCase("mw_accessory")) {
                    arr.add(readAccessory(in));
                }
                in.endObject();
            }
            in.endArray();
            return arr;
        }

        /**
         * Each known key is read inside its own try, so a value of the wrong kind, such as null
         * for id, is skipped and the loop continues at the next name with the field left unset;
         * unknown keys are skipped as well.
         */
        private CMWAccessory readAccessory(JsonReader in){

            CMWAccessory cook = new CMWAccessory();


            try{

                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()){
                        case "id":

                            try{
                                // nextString also accepts a JSON number and returns its text, so
                                // "id": 12 gives "12".
                                cook.id = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "id_string":

                            try{
                                cook.id_string = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "title":

                            try{
                                cook.title = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "description":

                            try{
                                cook.description = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "position":

                            try{
                                // nextInt accepts 4 or "4"; a value such as 4.5 or "abc" fails, is
                                // skipped, and leaves position at 0.
                                cook.position = in.nextInt();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "locale":

                            try{
                                cook.locale = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;

                        case "brand":

                            try{
                                cook.brand = in.nextInt();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        default:
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();

            }catch (Exception exception){
                // Errors outside the per-field guards, such as a body that is not an object, are
                // printed and the object built so far is still returned.
                exception.printStackTrace();
            }

            return cook;

        }
    }


    /**
     * The anonymous implementation reads this object's fields each time one of its methods runs,
     * so later changes to id_string, title or description show through.
     */
    public AccessoryInterface getInterface() {


        return new AccessoryInterface() {
            @Override
            public File getImageFile() {
                String imgPath = StaticApplianceManager.getImagePath(id_string, "microwave");
                File imgFile = new File(imgPath);
                return imgFile;
            }

            @Override
            public String getDemoImageName() {
                // Prefix and id are lowercased together, e.g. id_string "Grill" gives "mw_grill".
                return ("mw_"+ id_string).toLowerCase();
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

    }





}
