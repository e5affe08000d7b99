/*
 * Deserializes a support menu entry, and recursively its children, into a VacuumSupportModel. The
 * numeric type is read first. Then, only while the weak Context is alive, the title, icon and
 * detail names become resource ids, and url is kept as given or resolved from a string resource.
 * Children are parsed outside the Context block. A collected Context therefore still yields the
 * tree with its types but without resources.
 */
package it.pelralix.core.vacuumcleaner.converters;

import android.content.Context;
import android.webkit.URLUtil;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.vacuumcleaner.models.VacuumSupportModel;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class SupportModelConverter implements JsonDeserializer<VacuumSupportModel> {

    WeakReference<Context> mWeakContext;

    public SupportModelConverter(Context context) {
        mWeakContext = new WeakReference<>(context);
    }

    @Override
    public VacuumSupportModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        VacuumSupportModel model = new VacuumSupportModel();

        if (json == null || !json.isJsonObject()) return model;

        JsonObject jsonObject = json.getAsJsonObject();

        try {

            if (jsonObject.has("type")) {
                model.type = jsonObject.get("type").getAsInt();
            }

            if (mWeakContext != null && mWeakContext.get() != null) {

                Context ctx = mWeakContext.get();

                // title and iconName are read without a JSON-null check, so a null value throws.
                // The catch then returns the model without the later fields or children.
                if (jsonObject.has("title")){
                    model.title = Utils.getResourceId(ctx,jsonObject.get("title").getAsString(),"string");
                }

                if (jsonObject.has("iconName")){
                    model.resourceIcon = Utils.getResourceId(ctx,jsonObject.get("iconName").getAsString(),"drawable");
                }

                if (jsonObject.has("detail") && !jsonObject.get("detail").isJsonNull()){
                    model.detail = Utils.getResourceId(ctx,jsonObject.get("detail").getAsString(),"string");
                }

                if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()){

                    String res = jsonObject.get("url").getAsString();

                    // A value that URLUtil accepts as a URL is stored unchanged. Anything else is
                    // taken as a string resource name and replaced by its localized text.
                    if (URLUtil.isValidUrl(res)){

                        model.url = res;
                    } else {
                        model.url = CandyStringUtility.internationalize(ctx,Utils.getResourceId(ctx,res,"string"),new String[]{""});
                    }
                }
            }

            if (jsonObject.has("children") && !jsonObject.get("children").isJsonNull()){

                Type listType = new TypeToken<ArrayList<VacuumSupportModel>>(){}.getType();

                // context.deserialize hands the children back to the caller's Gson, so each child
                // passes through this converter only when that Gson has it registered for
                // VacuumSupportModel. That is what lets the tree nest to any depth.
                model.children = context.deserialize(jsonObject.get("children"),listType);
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return model;
    }
}
