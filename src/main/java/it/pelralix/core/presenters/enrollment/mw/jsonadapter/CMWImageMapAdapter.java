/*
 * Turns a JSON array of wrapper objects keyed "mw_image" into a list of CMWImageMap models,
 * keeping only each inner object's id and id_string and skipping every other key. Neither field is
 * guarded. A value nextString rejects, such as null, aborts the rest of that object, and the error
 * is swallowed without logging.
 */
package it.pelralix.core.presenters.enrollment.mw.jsonadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.models.mw.CMWImageMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMWImageMapAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

    }


    /**
     * Input shape is [{"mw_image": {...}}, ...], and the List is returned as Object. Each wrapper
     * must hold only its one member, since it is closed right after it.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        List<CMWImageMap> cooks = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            in.beginObject();
            String objectName = in.nextName();
            if (objectName.equalsIgnoreCase("mw_image")) {
                CMWImageMap cook = readMap(in);
                cooks.add(cook);
            }
            in.endObject();
        }
        in.endArray();
        return cooks;
    }


    private CMWImageMap readMap(JsonReader in) {
        CMWImageMap model = new CMWImageMap();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id": {
                        model.id = in.nextString();
                        break;
                    }
                    case "id_string": {
                        model.id_string = in.nextString();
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
        // The model comes back even after a failure, with only the fields set before it.
        return model;
    }

}
