/*
 * Carries one microwave entry of the kind exposed through OutOfTheBoxInterface in three forms:
 * parsed from a JSON array of mw_oob wrappers, read from a Cursor row, and flattened into a
 * placeholder map. fromJSON binds CMWOOBSAdapter to the raw List type; read unwraps each element
 * and readOOB copies the known keys into the public fields, skipping any value it cannot read. The
 * oob_ placeholder names in getInsertionMap line up with the oob_ columns read by withCursor.
 * getInterface lets display code reach the title, description and images.
 */
package it.pelralix.core.models.mw;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DatabaseUtility;
import it.pelralix.core.microwave.StaticApplianceManager;
import it.pelralix.core.microwave.interfaces.OutOfTheBoxInterface;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMWOOB implements Serializable {


    /**
     * readOOB matches JSON keys itself, so these annotations take effect only where Gson maps this
     * class by reflection, which fromJSON does not do.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("id_string")
    public String  id_string;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("locale")
    public String locale;

    /**
     * Stays 0 when the JSON key is missing or its value is not an integer.
     */
    @SerializedName("position")
    public int position;

    /**
     * Set only by the JSON parser; objects built by withCursor keep 0.
     */
    @SerializedName("brand")
    public int brand;


    /**
     * Registering the adapter for List.class is what routes this raw-List request to
     * CMWOOBSAdapter; the result is an ArrayList of CMWOOB returned unchecked.
     */
    public static List<CMWOOB> fromJSON(String json){

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(List.class, new CMWOOBSAdapter())
                .create();

        return gson.fromJson(json, List.class);

    }



    /**
     * Six placeholders are filled; the colons around each key keep :oob_id: distinct from
     * :oob_id_string:, and position 7 becomes "7".
     */
    public Map<String, String> getInsertionMap(){

        HashMap<String, String> map = new HashMap<>();
        map.put(":oob_id_string:", CandyStringUtility.normalize(id_string));
        map.put(":oob_id:", CandyStringUtility.normalize(id));
        map.put(":oob_title:", CandyStringUtility.normalize(title));
        map.put(":oob_description:", CandyStringUtility.normalize(description));
        map.put(":oob_locale:", CandyStringUtility.normalize(locale));
        map.put(":oob_position:", ""+ position);
        return map;

    }

    //parsing ------------------------------------
    public static CMWOOB withCursor(Cursor cursor){

        // Copies six columns from whatever row the cursor currently points at; moving the cursor
        // is left to the caller.
        CMWOOB cook = new CMWOOB();
        cook.id = DatabaseUtility.getColumnStringValue("oob_id", cursor);
        cook.id_string = DatabaseUtility.getColumnStringValue("oob_id_string", cursor);
        cook.title = DatabaseUtility.getColumnStringValue("oob_title", cursor);
        cook.description = DatabaseUtility.getColumnStringValue("oob_description", cursor);
        cook.locale = DatabaseUtility.getColumnStringValue("oob_locale", cursor);
        cook.position = DatabaseUtility.getColumnIntValue("oob_position", cursor);
        return cook;

    }


    /**
     * Reads a top-level array whose elements each wrap one entry under the key mw_oob.
     */
    public static class CMWOOBSAdapter extends TypeAdapter {

        @Override
        public void write(JsonWriter out, Object value) throws IOException {

        }

        @Override
        public Object read(JsonReader in) throws IOException {

            List<CMWOOB> arr = new ArrayList<>();
            // Each element must be {"mw_oob": {...}} with the body as its only member, since
            // endObject comes right after that one body.
            in.beginArray();
            while (in.hasNext()) {
                in.beginObject();
                String name = in.nextName();
                // Case is ignored, so Mw_Oob also matches.
                if (name.equalsIgnoreCase("mw_oob")) {
                    arr.add(readOOB(in));
                }
                in.endObject();
            }
            in.endArray();
            return arr;
        }

        /**
         * Every known key has its own try so that a null or mistyped value is skipped and reading
         * goes on at the next name; the matching field keeps its default.
         */
        private CMWOOB readOOB(JsonReader in){

            CMWOOB cook = new CMWOOB();


            try{

                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()){
                        case "id":

                            try{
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
                                // "3" and 3 both give 3; a fractional or non-numeric value is
                                // skipped and leaves 0.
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
                // Failures outside the per-field guards, such as a body that is not an object, are
                // printed, and the entry built so far is still returned.
                exception.printStackTrace();
            }

            return cook;

        }
    }

    /**
     * The returned object reads this instance's fields on every call rather than holding its own
     * values.
     */
    public OutOfTheBoxInterface getInterface() {



        return new OutOfTheBoxInterface() {
            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getDescription() {
                return description;
            }

            @Override
            public String getDemoImageName() {
                // Lowercases the whole name, e.g. id_string "Defrost" gives "mw_defrost".
                return ("mw_"+ id_string).toLowerCase();
            }



            @Override
            public File getImageFile() {
                // The File only wraps the path from getImagePath; nothing here checks that the
                // image exists.
                String imgPath = StaticApplianceManager.getImagePath(id_string, "microwave");
                File imgFile = new File(imgPath);
                return imgFile;
            }
        };

    }


}
