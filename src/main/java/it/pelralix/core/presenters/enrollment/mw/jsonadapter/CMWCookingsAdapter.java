/*
 * Turns a JSON array of wrapper objects keyed "mw_cooking" into a list of CMWCooking models. read
 * unwraps each element and passes the inner object to readCook, which assigns fields by key. id,
 * id_string, title, description and locale go through readNullString, so a non-string value
 * becomes "" instead of staying at the default. watt, minutes, extra_info, recipe_keys and brand
 * are guarded in place and keep their default on a mismatch. position has no guard.
 */
package it.pelralix.core.presenters.enrollment.mw.jsonadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.models.mw.CMWCooking;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMWCookingsAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

    }


    /**
     * Input shape is [{"mw_cooking": {...}}, ...], and the List comes back as Object, empty for an
     * empty array. Each wrapper is closed right after its first member, so it must hold only that
     * member.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        List<CMWCooking> cooks = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            in.beginObject();
            String objectName = in.nextName();
            if (objectName.equalsIgnoreCase("mw_cooking")) {
                CMWCooking cook = readCook(in);
                cooks.add(cook);
            }
            in.endObject();
        }
        in.endArray();
        return cooks;
    }


    /**
     * Returns the model even if parsing stops early, carrying only the fields set before the
     * failure.
     */
    private CMWCooking readCook(JsonReader in) {
        CMWCooking model = new CMWCooking();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id": {
                        model.id = readNullString(in);
                        break;
                    }
                    case "id_string": {
                        model.id_string = readNullString(in);
                        break;
                    }
                    case "title": {
                        // readNullString handles a bad value itself, so a null title becomes ""
                        // here.
                        try {
                            model.title = readNullString(in);
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "description": {
                        model.description = readNullString(in);
                        break;
                    }
                    // Unlike the other fields, a non-integer value here, such as null, throws
                    // straight to the outer catch. Any keys after position in that object are then
                    // not read.
                    case "position": {
                        model.position = in.nextInt();
                        break;
                    }
                    case "locale": {
                        model.locale = readNullString(in);
                        break;
                    }
                    case "watt": {
                        // watt and minutes are stored as text; a bare number such as 800 becomes
                        // "800" because nextString accepts numbers.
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
                    case "extra_info": {
                        try {
                            model.extra_info = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "recipe_keys": {
                        try {
                            model.recipeKeys = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "brand": {
                        try {
                            model.brand = in.nextInt();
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
            // Failures outside the guarded fields land here; the trace is printed and the model is
            // returned as it stands.
            e.printStackTrace();
        }
        return model;
    }


    /**
     * Reads a string field with a fallback. On any value nextString rejects, such as null or an
     * object, the value is skipped and "" is returned. If skipping fails too, the trace is printed
     * and "" is still returned.
     */
    private String readNullString(JsonReader in) {
        String ris;
        try {
            ris = in.nextString();
        } catch (Exception e) {
            try {
                in.skipValue();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            ris = "";
        }
        return ris;
    }

}
