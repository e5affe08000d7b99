/*
 * Turns a JSON array of wrapper objects keyed "mw_recipe" into a list of CMWRecipe models,
 * including each recipe's nested steps. readRecipe fills the recipe by key, and for
 * "mw_recipe_steps" it calls readSteps. readSteps unwraps an inner array of "mw_recipe_step"
 * wrappers the same way and builds each step with readStep. Only quantity, minutes and cooking on
 * a recipe, and watt and minutes on a step, are guarded per field. Any other value of the wrong
 * kind ends the parse of that recipe or step early, leaving later keys unread.
 */
package it.pelralix.core.presenters.enrollment.mw.jsonadapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.models.mw.CMWRecipe;
import it.pelralix.core.models.mw.CMWRecipeStep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMWRecipesAdapter extends TypeAdapter {

    Gson gson;

    public CMWRecipesAdapter() {
        gson = new GsonBuilder().create();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

    }


    /**
     * Expects [{"mw_recipe": {...}}, ...], and the List comes back as Object, empty for an empty
     * array. Each wrapper is closed right after its first member, so it must contain only that
     * one.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        List<CMWRecipe> recipes = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            in.beginObject();
            String objectName = in.nextName();
            if (objectName.equalsIgnoreCase("mw_recipe")) {
                CMWRecipe a = readRecipe(in);
                recipes.add(a);
            }
            in.endObject();
        }
        in.endArray();
        return recipes;
    }


    /**
     * Returns the recipe model even after a failure, holding only the fields read before it.
     */
    private CMWRecipe readRecipe(JsonReader in) {
        CMWRecipe model = new CMWRecipe();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    // This field is unguarded, as are title, category, tags, ingredients, locale,
                    // position and brand. A null here throws to the catch at the end of this
                    // method and stops the recipe.
                    case "id": {
                        model.id = in.nextString();
                        break;
                    }
                    case "id_string": {
                        model.id_string = in.nextString();
                        break;
                    }
                    case "title": {
                        model.title = in.nextString();
                        break;
                    }
                    case "category": {
                        model.category = in.nextString();
                        break;
                    }
                    case "tags": {
                        model.tags = in.nextString();
                        break;
                    }
                    case "quantity": {
                        try {
                            model.quantity = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "minutes": {
                        try {
                            model.minutes = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    // cooking is read as a plain string; a nested object or null is skipped and
                    // the field keeps its default.
                    case "cooking": {
                        try {
                            model.cooking = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "ingredients": {
                        model.ingredients = in.nextString();
                        break;
                    }
                    case "position": {
                        model.position = in.nextInt();
                        break;
                    }
                    case "locale": {
                        model.locale = in.nextString();
                        break;
                    }
                    // The nested array is parsed in place, so the reader continues with the
                    // recipe's next key once readSteps returns.
                    case "mw_recipe_steps": {
                        model.steps = readSteps(in);
                        break;
                    }
                    case "brand": {
                        model.brand = in.nextInt();
                        break;
                    }
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Any unguarded failure, including one passed up from readSteps, is printed here, and
            // the recipe is returned as built so far.
            e.printStackTrace();
        }
        return model;
    }


    /**
     * Input shape is "mw_recipe_steps": [{"mw_recipe_step": {...}}, ...]. On an IOException it
     * returns the steps read so far. Other errors, such as a null instead of an array, propagate
     * to readRecipe's catch.
     */
    private ArrayList<CMWRecipeStep> readSteps(JsonReader in) {
        ArrayList<CMWRecipeStep> steps = new ArrayList<>();
        try {
            in.beginArray();
            while (in.hasNext()) {
                in.beginObject();
                String objectName = in.nextName();
                // Only elements whose wrapper key matches, ignoring case, are added.
                if (objectName.equalsIgnoreCase("mw_recipe_step")) {
                    CMWRecipeStep s = readStep(in);
                    steps.add(s);
                }
                in.endObject();
            }
            in.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return steps;
    }


    /**
     * Builds one step. id, description and position are unguarded, so a bad value there silently
     * aborts the step. watt and minutes skip a bad value and keep their default.
     */
    private CMWRecipeStep readStep(JsonReader in) {
        CMWRecipeStep model = new CMWRecipeStep();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id": {
                        model.id = in.nextString();
                        break;
                    }
                    case "description": {
                        model.description = in.nextString();
                        break;
                    }
                    case "position": {
                        model.position = in.nextInt();
                        break;
                    }
                    case "watt": {
                        try {
                            model.watt = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "minutes": {
                        try {
                            model.minutes = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
        }
        // The step is returned as built so far, also after an error, which is not logged.
        return model;
    }

}
