/*
 * Models one recipe step, stored in a row linked to its recipe by an id passed to getInsertionMap,
 * read back with withCursor, and exposed to the app through RecipeStepInterface.
 */
package it.pelralix.core.models.mw;

import android.database.Cursor;
import android.text.TextUtils;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DatabaseUtility;
import it.pelralix.core.microwave.interfaces.RecipeStepInterface;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CMWRecipeStep implements Serializable {
    public String id;
    public String description;
    public int position;
    public String watt;
    public String minutes;

    /**
     * The step holds no parent reference, so the owning recipe's id is passed in and stored under
     * :step_recipe_id:; position is converted by concatenation, e.g. 4 becomes "4".
     */
    public Map<String, String> getInsertionMap(String recipe_id) {
        HashMap<String, String> toRet = new HashMap<>();
        toRet.put(":step_recipe_id:", CandyStringUtility.normalize(recipe_id));
        toRet.put(":step_id:", CandyStringUtility.normalize(id));
        toRet.put(":step_description:", CandyStringUtility.normalize(description));
        toRet.put(":step_position:", position + "");
        toRet.put(":step_watt:", CandyStringUtility.normalize(watt));
        toRet.put(":step_minutes:", CandyStringUtility.normalize(minutes));
        return toRet;
    }

    /**
     * Reads the cursor's current row; the parent recipe id column is not read back into the step.
     */
    public static CMWRecipeStep withCursor(Cursor c) {
        CMWRecipeStep step = new CMWRecipeStep();
        step.id = DatabaseUtility.getColumnStringValue("step_id", c);
        step.description = DatabaseUtility.getColumnStringValue("step_description", c);
        step.position = DatabaseUtility.getColumnIntValue("step_position", c);
        step.watt = DatabaseUtility.getColumnStringValue("step_watt", c);
        step.minutes = DatabaseUtility.getColumnStringValue("step_minutes", c);
        return step;
    }

    public RecipeStepInterface getInterface() {
        RecipeStepInterface toRet = new RecipeStepInterface() {
            @Override
            public int getPosition() {
                return position;
            }

            @Override
            public String getWattLocalized() {
                if (TextUtils.isEmpty(watt)) return "";
                // e.g. "800" becomes "800 w"; null or "" gives "".
                return watt + " w";
            }

            @Override
            public String getMinutesLocalized() {
                if (TextUtils.isEmpty(minutes)) return "";
                return minutes + " min";
            }

            @Override
            public boolean getHasCooking() {
                // Unlike the localized getters this trims, so the step counts as cooking only when
                // both values have non-blank text: watt "800" with minutes " " gives false here,
                // even though getMinutesLocalized returns "  min".
                return minutes != null && minutes.trim().length() > 0 && watt != null && watt.trim().length() > 0;
            }

            @Override
            public String getDescription() {
                return description;
            }
        };
        return toRet;
    }
}
