/*
 * Turns a JSON array of wrapper objects keyed "mw_oob" into a list of CMWOOB models. read unwraps
 * each element and hands the inner object to readOOB, which sets id, id_string, title,
 * description, locale, position and brand by key. Every field has its own guard. A value of the
 * wrong kind is therefore skipped and that field keeps its default, while the remaining keys are
 * still read.
 */
package it.pelralix.core.presenters.enrollment.mw.jsonadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.models.mw.CMWOOB;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMWOOBSAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

    }


    /**
     * Expects [{"mw_oob": {...}}, ...]; the key match ignores letter case, and an empty array
     * gives an empty list. Each wrapper is closed after its first member, so it must contain only
     * that one.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        List<CMWOOB> objects = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            in.beginObject();
            String objectName = in.nextName();
            if (objectName.equalsIgnoreCase("mw_oob")) {
                CMWOOB o = readOOB(in);
                objects.add(o);
            }
            in.endObject();
        }
        in.endArray();
        return objects;
    }


    private CMWOOB readOOB(JsonReader in) {
        CMWOOB model = new CMWOOB();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id": {
                        // If nextString rejects the value, for example null, skipValue consumes it
                        // so the next nextName lines up. The same holds for each guarded field
                        // below.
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
                        // position and brand use nextInt, which also takes a quoted integer like
                        // "5" but rejects null.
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
                    // Keys not listed are skipped along with any nested content.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Reached when the value is not an object or the reader fails outside a field guard;
            // the partly built model is still returned.
            e.printStackTrace();
        }
        return model;
    }

}
