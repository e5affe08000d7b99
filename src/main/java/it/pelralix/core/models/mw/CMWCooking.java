/*
 * Moves microwave cooking entries between a JSON feed, a database row and an insertion placeholder
 * map, and formats their fields for display. fromJSON routes the raw List type to
 * CMWCookingsAdapter, whose read unwraps each mw_cooking object and passes its body to readCook.
 * Most string fields go through readNullString, which turns a null or unreadable value into an
 * empty string, while watt, minutes, extra_info and recipe_keys stay null when their value cannot
 * be read. The remaining methods build the minute and watt labels, the demo image name, the image
 * file and an unescaped extra info text from the parsed fields.
 */
package it.pelralix.core.models.mw;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DatabaseUtility;
import it.pelralix.core.microwave.StaticApplianceManager;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are set directly by the parser and by withCursor; watt and minutes are kept as text even
 * when the source gives numbers.
 */
public class CMWCooking implements Serializable {


    public String id;
    public String id_string;
    public String title;
    public String description;
    public String watt;
    public String minutes;
    public String extra_info;
    public String locale;
    /**
     * Filled from the JSON key recipe_keys and the column of the same name, although the field
     * itself is spelled recipeKeys.
     */
    public String recipeKeys;
    public int position;
    public int brand;


    /**
     * As with the other list parsers here, List.class selects the registered adapter, and the raw
     * List it returns is assigned to the typed list unchecked.
     */
    public static List<CMWCooking> fromJSON(String json){

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(List.class, new CMWCookingsAdapter())
                .create();

        return gson.fromJson(json, List.class);

    }


    /**
     * The context argument is not consulted; the unit is a fixed suffix, so minutes "12" gives "12
     * min", while null or "" gives an empty label.
     */
    public String getMinutesLocalized(Context context){

        if(TextUtils.isEmpty(minutes))
            return "";
        else
            return minutes + " min";
    }

    /**
     * Same rule as the minutes label: watt "800" gives "800 w", and a missing watt gives "".
     */
    public String getWattLocalized(Context context){

        if(TextUtils.isEmpty(watt))
            return "";
        else
            return watt +" w" ;
    }


    /**
     * Ten placeholders are filled; position is the only number and is turned into its decimal
     * text, and the recipe keys placeholder has no cooking_ prefix, matching the recipe_keys
     * column that withCursor reads.
     */
    public Map<String, String> getInsertionMap(){

        HashMap<String, String> map = new HashMap<>();
        map.put(":cooking_id_string:", CandyStringUtility.normalize(id_string));
        map.put(":cooking_id:", CandyStringUtility.normalize(id));
        map.put(":cooking_title:", CandyStringUtility.normalize(title));
        map.put(":cooking_description:", CandyStringUtility.normalize(description));
        map.put(":cooking_watt:", CandyStringUtility.normalize(watt));
        map.put(":cooking_minutes:", CandyStringUtility.normalize(minutes));
        map.put(":cooking_extra_info:", CandyStringUtility.normalize(extra_info));
        map.put(":cooking_locale:", CandyStringUtility.normalize(locale));
        map.put(":cooking_position:", ""+ position);
        map.put(":recipe_keys:", CandyStringUtility.normalize(recipeKeys));
        return map;

    }

    //parsing ------------------------------------
    public static CMWCooking withCursor(Cursor cursor){

        // Reads ten columns of the cursor's current row, which the caller must have positioned.
        CMWCooking cook = new CMWCooking();
        cook.id_string = DatabaseUtility.getColumnStringValue("cooking_id_string", cursor);
        cook.id = DatabaseUtility.getColumnStringValue("cooking_id", cursor);
        cook.title = DatabaseUtility.getColumnStringValue("cooking_title", cursor);
        cook.description = DatabaseUtility.getColumnStringValue("cooking_description", cursor);
        cook.watt = DatabaseUtility.getColumnStringValue("cooking_watt", cursor);
        cook.minutes = DatabaseUtility.getColumnStringValue("cooking_minutes", cursor);
        cook.extra_info = DatabaseUtility.getColumnStringValue("cooking_extra_info", cursor);
        cook.locale = DatabaseUtility.getColumnStringValue("cooking_locale", cursor);
        cook.position = DatabaseUtility.getColumnIntValue("cooking_position", cursor);
        cook.recipeKeys = DatabaseUtility.getColumnStringValue("recipe_keys", cursor);
        return cook;

    }

    /**
     * Parses the top-level array of mw_cooking wrappers.
     */
    public static class CMWCookingsAdapter extends TypeAdapter {

        @Override
        public void write(JsonWriter out, Object value) throws IOException {

        }

        @Override
        public Object read(JsonReader in) throws IOException {

            List<CMWCooking> arr = new ArrayList<>();
            // Each element must look like {"mw_cooking": {...}} with that body as its only member,
            // because endObject follows the single body read.
            in.beginArray();
            while (in.hasNext()) {
                in.beginObject();
                String name = in.nextName();
                // Matching ignores case, so MW_COOKING is accepted too.
                if (name.equalsIgnoreCase("mw_cooking")) {
                    arr.add(readCook(in));
                }
                in.endObject();
            }
            in.endArray();
            return arr;
        }

        /**
         * Fields read through readNullString end up as "" when their JSON value is null or not a
         * string or number, whereas fields read with nextString under their own guard keep null in
         * that case.
         */
        private CMWCooking readCook(JsonReader in){

            CMWCooking cook = new CMWCooking();


            try{

                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()){
                        case "id":

                            cook.id = readNullString(in);
                            break;
                        case "id_string":

                            cook.id_string = readNullString(in);
                            break;
                        case "title":

                            try{
                                cook.title = readNullString(in);
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "description":

                            cook.description = readNullString(in);
                            break;
                        case "position":

                            // position has no guard of its own: a value nextInt cannot parse jumps
                            // to the outer catch, and the keys after it in this body are not read.
                            cook.position = in.nextInt();
                            break;
                        case "locale":

                            cook.locale = readNullString(in);
                            break;
                        case "watt":

                            try{
                                // nextString returns a number's text as well, so "watt": 800 gives
                                // "800".
                                cook.watt = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "minutes":

                            try{
                                cook.minutes = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "extra_info":

                            try{
                                cook.extra_info = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "recipe_keys":

                            try{
                                cook.recipeKeys = in.nextString();
                            }catch (Exception exc){

                                in.skipValue();
                            }
                            break;
                        case "brand":

                            try{

                                // brand accepts 2 or "2"; anything else is skipped and leaves 0.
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
                // Any error that escapes the per-field handling is printed, and the partly filled
                // entry is still added to the list.
                exception.printStackTrace();
            }

            return cook;

        }

        /**
         * Returns the string, or a number's text, at the reader; for null or any other value
         * nextString rejects, it skips that value and returns "", so callers never get null from
         * it. If skipping also fails, the error is printed and "" is still returned.
         */
        private String readNullString(JsonReader reader){
            String value = null;
            try{

                value = reader.nextString();
            }catch (Exception e){
                try {
                    reader.skipValue();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                value = "";
            }
            return value;
        }
    }


    /**
     * Builds the path from id_string in the "microwave" category; new File only wraps the path and
     * does not check that the image exists.
     */
    public File getImageFile(){


        String imgPath = StaticApplianceManager.getImagePath(id_string, "microwave");
        File imgFile = new File(imgPath);
        return imgFile;


    }

    /**
     * Lowercases prefix and id together, e.g. id_string "Popcorn" gives "mw_popcorn".
     */
    public String getImageForDemo(){

        return ("mw_"+ id_string).toLowerCase();

    }

    /**
     * Strips escaping from apostrophes: the literal "\\'" is a backslash followed by an
     * apostrophe, so it\'s becomes it's; null or empty extra_info yields "".
     */
    public String getCleanExtraInfo(){

        String result = "";

        if(TextUtils.isEmpty(extra_info))
            return result;

        return extra_info.replace("\\'", "'");
    }


}
