/*
 * Deserializes a maintenance-detail JSON object into a VacuumMaintenanceDetailModel with three
 * parts: a localized title from the resTitle string resource name, a list of items parsed through
 * MaintenanceDetailItemModelConverter, and an optional nested moreInfo detail. Every field here
 * needs the Context, so once the weak reference is cleared the method returns an empty model. The
 * items use their own Gson built with the same Context. moreInfo goes back through the caller's
 * deserialization context, which re-enters this converter when the calling Gson registered it, as
 * MaintenanceErrorModelConverter's Gson does.
 */
package it.pelralix.core.vacuumcleaner.converters;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceDetailItemModel;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceDetailModel;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class MaintenanceDetailModelConverter implements JsonDeserializer<VacuumMaintenanceDetailModel> {

    WeakReference<Context> mWeakContext;

    public MaintenanceDetailModelConverter(Context context) {
        this.mWeakContext = new WeakReference<>(context);
    }

    @Override
    public VacuumMaintenanceDetailModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        VacuumMaintenanceDetailModel model = new VacuumMaintenanceDetailModel();

        if (json == null || !json.isJsonObject()) return model;

        JsonObject jsonObject = json.getAsJsonObject();

        try {

            // Unlike the item converter, this checks the Context before any field is read, because
            // the title, the items and the nested detail all resolve resources.
            if (mWeakContext == null || mWeakContext.get() == null) return model;

            Context ctx = mWeakContext.get();

            if (jsonObject.has("resTitle") && !jsonObject.get("resTitle").isJsonNull()){

                String jsonRes = jsonObject.get("resTitle").getAsString();

                int resId = Utils.getResourceId(ctx,jsonRes,"string");

                model.title = CandyStringUtility.internationalize(ctx, resId, new String[]{""});
            }

            if (jsonObject.has("items") && !jsonObject.get("items").isJsonNull()){

                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // a list of VacuumMaintenanceDetailItemModel instead of generic maps.
                Type listType = new TypeToken<ArrayList<VacuumMaintenanceDetailItemModel>>(){}.getType();

                // A fresh Gson is built on each call so the item converter gets the current
                // Context. Registering it routes each array element through
                // MaintenanceDetailItemModelConverter.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(VacuumMaintenanceDetailItemModel.class,new MaintenanceDetailItemModelConverter(ctx)).create();

                model.items = gson.fromJson(jsonObject.get("items"),listType);
            }

            if (jsonObject.has("moreInfo") && !jsonObject.get("moreInfo").isJsonNull()){

                // Delegating to the caller's context instead of the local Gson lets details nest
                // to any depth through whichever adapter the caller registered.
                model.moreInfo = context.deserialize(jsonObject.get("moreInfo"),VacuumMaintenanceDetailModel.class);

            }

        } catch (Exception e){
            // A failure at any step leaves the later fields unset and returns the model built so
            // far.
            e.printStackTrace();
        }

        return model;
    }
}
