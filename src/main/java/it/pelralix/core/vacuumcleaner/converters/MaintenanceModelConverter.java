/*
 * Deserializes one maintenance counter entry into a VacuumMaintenanceAbstractModel created for the
 * OneFi interface type. Plain values come first: the showInfo and showReset flags, the maintenance
 * field chosen by ordinal, threshold, demoValue, and the notification and remote-reset key arrays.
 * Only then is the weak Context checked. If it is still present, string and drawable resource
 * names become a localized title, min and max labels, dialog text with an optional more-info link,
 * a dialog image id and a string resource id for the more-info JSON key. Any exception stops
 * parsing where it occurs and returns the model as filled so far.
 */
package it.pelralix.core.vacuumcleaner.converters;

import android.content.Context;
import android.graphics.Typeface;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceAbstractModel;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class MaintenanceModelConverter implements JsonDeserializer<VacuumMaintenanceAbstractModel> {

    WeakReference<Context> mWeakContext;

    public MaintenanceModelConverter(Context context) {
        this.mWeakContext = new WeakReference<>(context);
    }

    @Override
    public VacuumMaintenanceAbstractModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // OneFi is fixed here for every model this converter builds, whatever the JSON contains.
        VacuumMaintenanceAbstractModel model = new VacuumMaintenanceAbstractModel(CandyVacuumCleaner.InterfaceType.OneFi);

        if (json == null || !json.isJsonObject()) return model;

        JsonObject jsonObject = json.getAsJsonObject();

        try {

            if (jsonObject.has("showInfo")) model.showInfo = jsonObject.get("showInfo").getAsBoolean();

            if (jsonObject.has("type")) {
                int type = jsonObject.get("type").getAsInt();
                // type is an ordinal into MaintenanceField, so 0 picks its first constant. A value
                // outside the enum's range throws, and the catch below then returns a model with
                // every later field unset.
                model.type = CandyVacuumCleaner.MaintenanceField.values()[type];
            }

            if (jsonObject.has("threshold"))  model.threshold = jsonObject.get("threshold").getAsInt();

            if (jsonObject.has("demoValue"))  model.demoValue = jsonObject.get("demoValue").getAsInt();

            if (jsonObject.has("notificationKey") && !jsonObject.get("notificationKey").isJsonNull()){

                JsonArray array = jsonObject.get("notificationKey").getAsJsonArray();

                // An empty array leaves notificationsKey at the model's default instead of an
                // empty list. Each element is read with getAsString, so a non-string element
                // throws.
                if (array.size() > 0){
                    model.notificationsKey = new ArrayList<>();
                    for (int i=0; i < array.size(); i++){
                        model.notificationsKey.add(array.get(i).getAsString());
                    }
                }
            }

            if (jsonObject.has("remoteResetKey") && !jsonObject.get("remoteResetKey").isJsonNull()){

                JsonArray array = jsonObject.get("remoteResetKey").getAsJsonArray();

                if (array.size() > 0){
                    // Same rule as the notification keys: an empty array leaves remoteResetKeys at
                    // its default.
                    model.remoteResetKeys = new ArrayList<>();
                    for (int i=0; i < array.size(); i++){
                        model.remoteResetKeys.add(array.get(i).getAsString());
                    }
                }
            }

            if (jsonObject.has("showReset")) model.showReset = jsonObject.get("showReset").getAsBoolean();

            // Every field after this point depends on resources, so a cleared reference returns
            // the model with only the plain values above.
            if (mWeakContext == null || mWeakContext.get() == null) return model;

            Context ctx = mWeakContext.get();

            if (jsonObject.has("titleRes") && !jsonObject.get("titleRes").isJsonNull()){

                String jsonRes = jsonObject.get("titleRes").getAsString();

                int resId = Utils.getResourceId(ctx,jsonRes,"string");

                model.title = CandyStringUtility.internationalize(ctx, resId, new String[]{""});
            }

            if (jsonObject.has("minLabelRes") && !jsonObject.get("minLabelRes").isJsonNull()){

                String jsonRes = jsonObject.get("minLabelRes").getAsString();

                // Both labels are resolved and localized the same way as the title.
                model.minLabel = CandyStringUtility.internationalize(ctx, Utils.getResourceId(ctx,jsonRes,"string"), new String[]{""});
            }

            if (jsonObject.has("maxLabelRes") && !jsonObject.get("maxLabelRes").isJsonNull()){

                String jsonRes = jsonObject.get("maxLabelRes").getAsString();

                model.maxLabel = CandyStringUtility.internationalize(ctx, Utils.getResourceId(ctx,jsonRes,"string"), new String[]{""});
            }

            if (jsonObject.has("dialogTextRes") && !jsonObject.get("dialogTextRes").isJsonNull()){

                String jsonRes = jsonObject.get("dialogTextRes").getAsString();

                String text = CandyStringUtility.internationalize(ctx, Utils.getResourceId(ctx,jsonRes,"string"), new String[]{""});

                // moreUrl is used only when dialogTextRes is present. The link markup matches
                // MaintenanceErrorModelConverter's, except that this anchor has no inline bold
                // style.
                if (jsonObject.has("moreUrl") && !jsonObject.get("moreUrl").isJsonNull()){

                    String url = jsonObject.get("moreUrl").getAsString();

                    String moreInfoUrl =  "<br/><br/><font color='black'><a href=\""
                                    + url
                                    + "\" ><b>"
                                    + CandyStringUtility.internationalize(ctx, R.string.VACUUM_CLEANER_MORE_INFO,new String[]{""})
                                    + "</b></a></font>";

                    Typeface.createFromAsset(ctx.getAssets(), "fonts/roboto_bold.ttf");

                    text = text + moreInfoUrl;
                }

                model.dialogText = text;
            }

            if (jsonObject.has("dialogImg") && !jsonObject.get("dialogImg").isJsonNull()){

                String jsonRes = jsonObject.get("dialogImg").getAsString();

                // dialogImg names a drawable, which is stored as its resource id.
                model.dialogImageRes = Utils.getResourceId(ctx,jsonRes,"drawable");
            }

            if (jsonObject.has("moreInfoJsonKey") && !jsonObject.get("moreInfoJsonKey").isJsonNull()){

                String jsonRes = jsonObject.get("moreInfoJsonKey").getAsString();

                // Unlike the other text fields, the more-info key is stored as the string resource
                // id itself, not as localized text.
                model.moreInfoJsonKey = Utils.getResourceId(ctx,jsonRes,"string");
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return model;

    }
}
