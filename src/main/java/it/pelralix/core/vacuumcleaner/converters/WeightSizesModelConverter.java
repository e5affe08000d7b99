/*
 * Deserializes a weight or size option into a VacuumWeightSizeModel that holds the integer value
 * and the resource id of its label string.
 */
package it.pelralix.core.vacuumcleaner.converters;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import it.pelralix.core.vacuumcleaner.models.VacuumWeightSizeModel;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public class WeightSizesModelConverter implements JsonDeserializer<VacuumWeightSizeModel> {

    WeakReference<Context> mWeakContext;

    public WeightSizesModelConverter(Context context) {
        this.mWeakContext = new WeakReference<>(context);
    }

    @Override
    public VacuumWeightSizeModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        VacuumWeightSizeModel model = new VacuumWeightSizeModel();

        if (json == null || !json.isJsonObject()) return model;

        JsonObject jsonObject = json.getAsJsonObject();

        try {

            if (jsonObject.has("value")) model.weightValue = jsonObject.get("value").getAsInt();

            // The value is read before this check, so a cleared Context still yields it, with no
            // label.
            if (mWeakContext == null || mWeakContext.get() == null) return model;

            if (jsonObject.has("label")){

                String jsonRes = jsonObject.get("label").getAsString();
                // The label is stored as a string resource id, not as localized text as in the
                // maintenance converters.
                model.label = Utils.getResourceId(mWeakContext.get(),jsonRes,"string");
            }

        } catch (Exception e){
            // Any parse failure, such as a non-numeric value, is printed, and the default or
            // partly filled model is returned.
            e.printStackTrace();
        }

        return model;
    }
}
