/*
 * Turns a JSON array of wrapper objects keyed "mw_tip" into a list of CMWTip models. read unwraps
 * each element and passes the inner object to readTip, which sets id, id_string, title,
 * description, position, locale and brand by key. Each field is guarded on its own. A value of the
 * wrong kind is skipped and leaves its field at the default without stopping the rest of the tip.
 */
package it.pelralix.core.presenters.enrollment.mw.jsonadapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.models.mw.CMWTip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMWTipsAdapter extends TypeAdapter {

    Gson gson;

    public CMWTipsAdapter() {
        gson = new GsonBuilder().create();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

    }


    /**
     * Expects [{"mw_tip": {...}}, ...], matching the key regardless of case, and the List comes
     * back as Object. Each wrapper is closed after its first member, so it must hold only that
     * one.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        List<CMWTip> tips = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            in.beginObject();
            String objectName = in.nextName();
            if (objectName.equalsIgnoreCase("mw_tip")) {
                CMWTip t = readTip(in);
                tips.add(t);
            }
            in.endObject();
        }
        in.endArray();
        return tips;
    }


    private CMWTip readTip(JsonReader in) {
        CMWTip model = new CMWTip();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id": {
                        // A null or other non-string value makes nextString throw, and skipValue
                        // then consumes it so reading resumes at the next key. Numbers are
                        // accepted and kept as their text.
                        try {
                            model.id = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "id_string": {
                        try {
                            model.id_string = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "title": {
                        try {
                            model.title = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "description": {
                        try {
                            model.description = in.nextString();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "position": {
                        // nextInt takes a JSON number or a quoted integer; null or other text is
                        // skipped.
                        try {
                            model.position = in.nextInt();
                        } catch (Exception e) {
                            in.skipValue();
                        }
                        break;
                    }
                    case "locale": {
                        try {
                            model.locale = in.nextString();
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
                    // Any key not listed is skipped together with its nested content.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Errors outside the field guards land here, such as a non-object value. The trace is
            // printed and the partly filled tip is returned.
            e.printStackTrace();
        }
        return model;
    }

}
