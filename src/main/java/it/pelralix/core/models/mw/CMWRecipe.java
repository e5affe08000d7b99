/*
 * Models a microwave recipe that moves between three forms: a JSON feed parsed by fromJSON through
 * the nested CMWRecipesAdapter, a database row written with getInsertionMap and read back with
 * withCursor, and the RecipeInterface view returned by getInterface for the rest of the app. Steps
 * are held as CMWRecipeStep objects and are filled only by the JSON path, because withCursor reads
 * the recipe row alone. The adapter builds recipes field by field with a streaming reader. For
 * several fields it tolerates missing or oddly typed values instead of failing the whole feed.
 */
package it.pelralix.core.models.mw;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DatabaseUtility;
import it.pelralix.core.microwave.StaticApplianceManager;
import it.pelralix.core.microwave.interfaces.RecipeInterface;
import it.pelralix.core.microwave.interfaces.RecipeStepInterface;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMWRecipe implements Serializable {

    /**
     * id is exposed as the server id, while id_string is the key used to build image paths and
     * demo image names.
     */
    public String id;
    public String id_string;
    public String title;
    public String category;
    public String tags;
    public String quantity;
    public String minutes;
    public String cooking;
    public String ingredients;
    public int position;
    public String locale;
    /**
     * Filled only by the JSON adapter from the mw_recipe_steps array; withCursor leaves it null.
     */
    public List<CMWRecipeStep> steps;
    /**
     * Read from JSON, but it is neither put in getInsertionMap nor read by withCursor, so it is 0
     * after a database round trip.
     */
    public int brand;

    /**
     * Registering the adapter for List.class makes Gson hand the whole top-level array to
     * CMWRecipesAdapter, so the returned raw List holds CMWRecipe objects built by readRecipe; the
     * compiler does not check that element type.
     */
    public static List<CMWRecipe> fromJSON(String json) {
        return new GsonBuilder()
                .registerTypeAdapter(List.class, new CMWRecipesAdapter())
                .create()
                .fromJson(json, List.class);
    }

    /**
     * Builds the values for one recipe row, keyed by colon-wrapped tokens; each string field
     * passes through CandyStringUtility.normalize, and steps and brand are left out (steps have
     * their own map in CMWRecipeStep.getInsertionMap, which takes the parent id).
     */
    public Map<String, String> getInsertionMap() {
        HashMap<String, String> toRet = new HashMap<>();
        toRet.put(":recipe_id:", CandyStringUtility.normalize(id));
        toRet.put(":recipe_id_string:", CandyStringUtility.normalize(id_string));
        toRet.put(":recipe_title:", CandyStringUtility.normalize(title));
        toRet.put(":recipe_category:", CandyStringUtility.normalize(category));
        toRet.put(":recipe_tags:", CandyStringUtility.normalize(tags));
        toRet.put(":recipe_quantity:", CandyStringUtility.normalize(quantity));
        toRet.put(":recipe_minutes:", CandyStringUtility.normalize(minutes));
        toRet.put(":recipe_cooking:", CandyStringUtility.normalize(cooking));
        toRet.put(":recipe_ingredients:", CandyStringUtility.normalize(ingredients));
        // position is an int, so it is turned into text by concatenation rather than normalized,
        // e.g. 3 becomes "3".
        toRet.put(":recipe_position:", position + "");
        toRet.put(":recipe_locale:", CandyStringUtility.normalize(locale));
        return toRet;
    }

    /**
     * Reverses getInsertionMap by reading the same column names from the cursor's current row, so
     * the caller must already have positioned the cursor; steps and brand stay at null and 0.
     */
    public static CMWRecipe withCursor(Cursor c) {
        CMWRecipe recipe = new CMWRecipe();
        recipe.id = DatabaseUtility.getColumnStringValue("recipe_id", c);
        recipe.id_string = DatabaseUtility.getColumnStringValue("recipe_id_string", c);
        recipe.title = DatabaseUtility.getColumnStringValue("recipe_title", c);
        recipe.category = DatabaseUtility.getColumnStringValue("recipe_category", c);
        recipe.tags = DatabaseUtility.getColumnStringValue("recipe_tags", c);
        recipe.quantity = DatabaseUtility.getColumnStringValue("recipe_quantity", c);
        recipe.minutes = DatabaseUtility.getColumnStringValue("recipe_minutes", c);
        recipe.cooking = DatabaseUtility.getColumnStringValue("recipe_cooking", c);
        recipe.ingredients = DatabaseUtility.getColumnStringValue("recipe_ingredients", c);
        recipe.locale = DatabaseUtility.getColumnStringValue("recipe_locale", c);
        recipe.position = DatabaseUtility.getColumnIntValue("recipe_position", c);
        return recipe;
    }

    /**
     * The anonymous view reads this recipe's fields each time one of its methods is called, so
     * later changes to the recipe show through the view.
     */
    public RecipeInterface getInterface() {
        RecipeInterface toRet = new RecipeInterface() {
            @Override
            public String getIngredients() {
                return ingredients;
            }

            @Override
            public ArrayList<RecipeStepInterface> getSteps() {
                // A new list is built on each call, wrapping every step in its own
                // RecipeStepInterface; steps must be non-null here.
                ArrayList<RecipeStepInterface> toRet = new ArrayList<>();
                for (CMWRecipeStep s : steps) {
                    toRet.add(s.getInterface());
                }
                return toRet;
            }

            @Override
            public File getStepImageFile(int stepPosition) {
                // Step images are keyed by id_string plus the step position, e.g. id_string
                // "Pizza" and position 2 give "Pizza_2", passed with "microwave" to
                // StaticApplianceManager.getImagePath.
                String path = StaticApplianceManager.getImagePath(id_string + "_" + stepPosition, "microwave");
                File toRet = new File(path);
                return toRet;
            }

            @Override
            public String getStepImageFileForDemo(int stepPosition) {
                // Demo names carry an mw_ prefix and are lowercased, e.g. "Pizza" and position 2
                // give "mw_pizza_2".
                return ("mw_" + id_string + "_" + stepPosition).toLowerCase();
            }

            @Override
            public String getCooking() {
                return cooking;
            }

            @Override
            public String getQuantity() {
                return quantity;
            }

            @Override
            public String getIdString() {
                return id_string;
            }

            @Override
            public String getServerId() {
                return id;
            }

            @Override
            public String getTags() {
                return tags;
            }

            @Override
            public String getMinutesLocalized() {
                // TextUtils.isEmpty covers both null and "", so a missing value yields "" rather
                // than " min"; "15" yields "15 min".
                if (TextUtils.isEmpty(minutes)) return "";
                return minutes + " min";
            }

            @Override
            public int getQuantityInt() {
                int toRet = 0;
                // Any parse failure, such as null, "" or "2-3", leaves the result at 0.
                try {
                    toRet = Integer.parseInt(quantity);
                } catch (Exception e) {
                }
                return toRet;
            }

            @Override
            public File getImageFile() {
                String path = StaticApplianceManager.getImagePath(id_string, "microwave");
                File toRet = new File(path);
                return toRet;
            }

            @Override
            public String getDemoImageName() {
                // Same naming as the step demo images, without the position, e.g. "Pizza" gives
                // "mw_pizza".
                return ("mw_" + id_string).toLowerCase();
            }

            @Override
            public String getCategory() {
                // The stored category code is turned into display text by
                // CandyStringUtility.localizedPrograName, using the application context.
                return CandyStringUtility.localizedPrograName(category, CandyApplication.getAppContext());
            }

            @Override
            public String getTitle() {
                return title;
            }
        };
        return toRet;
    }

    /**
     * Reads a JSON array in which each element is an object wrapping one recipe under the key
     * mw_recipe, e.g. [{"mw_recipe":{...}}, ...]; elements under other keys are not added.
     */
    public static class CMWRecipesAdapter extends TypeAdapter<Object> {
        @Override
        public Object read(JsonReader in) throws IOException {
            List<CMWRecipe> toRet = new ArrayList<>();
            in.beginArray();
            while (in.hasNext()) {
                in.beginObject();
                String name = in.nextName();
                if (name.equalsIgnoreCase("mw_recipe")) {
                    toRet.add(readRecipe(in));
                }
                in.endObject();
            }
            in.endArray();
            return toRet;
        }

        /**
         * Fills a recipe by matching each field name of the object that follows mw_recipe, and
         * skips unknown names. A failure that no per-field guard catches ends parsing of this
         * recipe; it is printed, and the partly filled recipe is still returned.
         */
        private CMWRecipe readRecipe(JsonReader in) {
            CMWRecipe recipe = new CMWRecipe();
            try {
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name) {
                    case "id":
                        recipe.id = in.nextString();
                        break;
                    case "id_string":
                        recipe.id_string = in.nextString();
                        break;
                    case "title":
                        recipe.title = in.nextString();
                        break;
                    case "category":
                        recipe.category = in.nextString();
                        break;
                    case "tags":
                        recipe.tags = in.nextString();
                        break;
                    case "quantity":
                        // quantity, minutes and cooking accept strings and numbers, since
                        // JsonReader.nextString returns a number as text; any other value, such as
                        // null, is skipped and the field stays null.
                        try {
                            recipe.quantity = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    case "minutes":
                        try {
                            recipe.minutes = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    case "cooking":
                        try {
                            recipe.cooking = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    case "ingredients":
                        recipe.ingredients = in.nextString();
                        break;
                    case "position":
                        // position and brand use nextInt without a guard, so a non-integer value
                        // ends this recipe's parse through the outer catch.
                        recipe.position = in.nextInt();
                        break;
                    case "locale":
                        recipe.locale = in.nextString();
                        break;
                    case "mw_recipe_steps":
                        // Steps arrive as their own array of wrapped objects, parsed by readSteps.
                        recipe.steps = readSteps(in);
                        break;
                    case "brand":
                        recipe.brand = in.nextInt();
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            }catch (Exception e){
                e.printStackTrace();
            }
            return recipe;
        }

        /**
         * Same wrapping pattern as the recipe list: each element is an object whose key
         * mw_recipe_step holds one step; an IOException here is printed and the steps read so far
         * are returned.
         */
        private ArrayList<CMWRecipeStep> readSteps(JsonReader in) {
            ArrayList<CMWRecipeStep> toRet = new ArrayList<>();
            try{
            in.beginArray();
            while (in.hasNext()) {
                in.beginObject();
                String name = in.nextName();
                if (name.equalsIgnoreCase("mw_recipe_step")) {
                    toRet.add(readStep(in));
                }
                in.endObject();
            }
            in.endArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return toRet;
        }

        /**
         * Mirrors readRecipe for a single step: watt and minutes tolerate non-string values by
         * skipping them, and any other failure is swallowed without logging, returning the step as
         * filled so far.
         */
        private CMWRecipeStep readStep(JsonReader in) {
            CMWRecipeStep step = new CMWRecipeStep();
                try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    switch (name) {
                        case "id":
                            step.id = in.nextString();
                            break;
                        case "description":
                            step.description = in.nextString();
                            break;
                        case "position":
                            step.position = in.nextInt();
                            break;
                        case "watt":
                            try {
                                step.watt = in.nextString();
                            } catch (Exception e) {
                                in.skipValue();
                            }
                            break;
                        case "minutes":
                            try {
                                step.minutes = in.nextString();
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
            }
            return step;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {

        }

    }
}
