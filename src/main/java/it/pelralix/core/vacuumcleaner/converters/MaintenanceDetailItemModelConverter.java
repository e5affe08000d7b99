/*
 * Gson deserializer that turns one maintenance-detail JSON object into a
 * VacuumMaintenanceDetailItemModel. It reads the numeric type and then maps the resName string to
 * an Android resource id whose kind depends on that type. The Context is held weakly. The type
 * needs no Context and is read before the Context is checked, so a collected Context still yields
 * the type.
 */
package it.pelralix.core.vacuumcleaner.converters;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceDetailItemModel;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public class MaintenanceDetailItemModelConverter implements JsonDeserializer<VacuumMaintenanceDetailItemModel> {

    WeakReference<Context> mWeakContext;

    public MaintenanceDetailItemModelConverter(Context context) {
        this.mWeakContext = new WeakReference<>(context);
    }

    @Override
    public VacuumMaintenanceDetailItemModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        VacuumMaintenanceDetailItemModel model = new VacuumMaintenanceDetailItemModel();

        // Null or non-object input gives an empty default model instead of an error.
        if (json == null || !json.isJsonObject()) return model;

        JsonObject jsonObject = json.getAsJsonObject();

        try {

            if (jsonObject.has("type")) model.type = jsonObject.get("type").getAsInt();

            if (mWeakContext == null || mWeakContext.get() == null) return model;

            if (jsonObject.has("resName")){

                String jsonRes = jsonObject.get("resName").getAsString();

                // 0: image item, 1: text item
                switch (model.type){
                    // Any type other than 0 or 1 leaves res at the model's default, even when
                    // resName is present.
                    case 0:
                        model.res = Utils.getResourceId(mWeakContext.get(),jsonRes,"drawable");
                        break;
                    case 1:
                        model.res = Utils.getResourceId(mWeakContext.get(),jsonRes,"string");
                        break;
                }
            }

        } catch (Exception e){
            // Any failure, such as a non-numeric type, is printed, and the model filled so far is
            // still returned.
            e.printStackTrace();
        }

        return model;
    }
}
