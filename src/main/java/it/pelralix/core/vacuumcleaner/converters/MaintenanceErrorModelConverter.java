/*
 * Deserializes a maintenance error entry into a VacuumMaintenanceErrorModel. The entry holds a
 * showMore flag, a localized title, an HTML body text that may end with a bold more-info link, and
 * a detail object parsed by MaintenanceDetailModelConverter. The showMore flag is read before the
 * weak Context is checked, so it survives a collected Context, while every resource-based field is
 * skipped. The detail is parsed with a Gson built here, so nested moreInfo details inside it also
 * come back through MaintenanceDetailModelConverter.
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

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceDetailModel;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceErrorModel;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

public class MaintenanceErrorModelConverter implements JsonDeserializer<VacuumMaintenanceErrorModel> {

    WeakReference<Context> mWeakContext;

    public MaintenanceErrorModelConverter(Context context) {
        mWeakContext = new WeakReference<>(context);
    }

    @Override
    public VacuumMaintenanceErrorModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        VacuumMaintenanceErrorModel model = new VacuumMaintenanceErrorModel();

        if (json == null || !json.isJsonObject()) return model;

        JsonObject jsonObject = json.getAsJsonObject();

        try {

            if (jsonObject.has("showMore")) model.showMore = jsonObject.get("showMore").getAsBoolean();

            if (mWeakContext == null || mWeakContext.get() == null) return model;

            Context ctx = mWeakContext.get();

            if (jsonObject.has("title") && !jsonObject.get("title").isJsonNull()){

                String jsonRes = jsonObject.get("title").getAsString();

                // title and body hold string resource names, which Utils.getResourceId turns into
                // ids before they are localized.
                int resId = Utils.getResourceId(ctx,jsonRes,"string");

                model.title = CandyStringUtility.internationalize(ctx, resId, new String[]{""});
            }

            if (jsonObject.has("body") && !jsonObject.get("body").isJsonNull()){

                String jsonRes = jsonObject.get("body").getAsString();

                int resId = Utils.getResourceId(ctx,jsonRes,"string");

                String body = CandyStringUtility.internationalize(ctx, resId, new String[]{""});

                // The url is read only inside the body branch, so a url without a body is ignored.
                if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()){

                    String url = jsonObject.get("url").getAsString();

                    // The result is HTML markup. For body B and url U, the text becomes B, two
                    // line breaks, then an anchor to U whose bold label is the localized
                    // VACUUM_CLEANER_MORE_INFO string.
                    String urlString =  "<br/><br/><font color='black'><a style=\"font-weight: bold;\" href=\""
                            + url
                            + "\" ><b>"
                            + CandyStringUtility.internationalize(ctx, R.string.VACUUM_CLEANER_MORE_INFO,new String[]{""})
                            + "</b></a></font>";

                    body = body + urlString;
                }

                model.text = body;
            }

            if (jsonObject.has("detail") && !jsonObject.get("detail").isJsonNull()){

                // A new Gson is built on each call, and its adapter holds this call's Context for
                // resolving the detail's resources.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(VacuumMaintenanceDetailModel.class,new MaintenanceDetailModelConverter(ctx)).create();

                model.detail = gson.fromJson(jsonObject.get("detail"),VacuumMaintenanceDetailModel.class);
            }

        } catch (Exception e){
            // A malformed field, such as a non-boolean showMore, is printed, and the partly filled
            // model is returned.
            e.printStackTrace();
        }

        return model;

    }
}
