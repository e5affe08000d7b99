/*
 * Turns a JSON array of single-key wrapper objects into a list of CMWAccessory models. read walks
 * the array and unwraps each element whose key is "mw_accessory", in any letter case. It hands the
 * inner object to readAccessory, which fills one model field by field. Each field is read inside
 * its own try, so a value of the wrong kind, such as null, is skipped and leaves that field at its
 * default instead of stopping the record.
 */
package it.pelralix.core.presenters.enrollment.mw.jsonadapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import it.pelralix.core.models.mw.CMWAccessory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CMWAccessoriesAdapter extends TypeAdapter {

    Gson gson;

    public CMWAccessoriesAdapter() {
        gson = new GsonBuilder().create();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

    }


    /**
     * Expects input like [{"mw_accessory": {...}}, {"mw_accessory": {...}}]. The result is a List
     * of CMWAccessory returned as Object, so callers cast it, and an empty array yields an empty
     * list.
     */
    @Override
    public Object read(JsonReader in) throws IOException {
        List<CMWAccessory> accessories = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            in.beginObject();
            // Only the first member name of each wrapper is read, and it decides whether the
            // element holds an accessory.
            String objectName = in.nextName();
            if (objectName.equalsIgnoreCase("mw_accessory")) {
                CMWAccessory a = readAccessory(in);
                accessories.add(a);
            }
            // Closing the wrapper here relies on it having held just that one member, which
            // readAccessory has already consumed.
            in.endObject();
        }
        in.endArray();
        return accessories;
    }


    /**
     * Reads one accessory object and returns the model even when parsing fails part way, with
     * whatever fields were set before the failure.
     */
    private CMWAccessory readAccessory(JsonReader in) {
        CMWAccessory model = new CMWAccessory();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "id": {
                        // The same pattern holds for every field below. On a mismatch such as
                        // "id": null, nextString throws, skipValue consumes the null so the cursor
                        // stays aligned on the next name, and the field keeps its default. Gson's
                        // nextString also accepts a number, so "id": 12 becomes "12".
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
                    // nextInt accepts a JSON number or a quoted integer such as "3"; anything
                    // else, such as null, is skipped.
                    case "position": {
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
                    // Unknown keys are skipped whole, including any nested objects or arrays.
                    default: {
                        in.skipValue();
                        break;
                    }
                }
            }
            in.endObject();
        } catch (Exception e) {
            // Errors outside the per-field guards end here, such as the value not being an object.
            // The stack trace is printed and the partly filled model is still returned.
            e.printStackTrace();
        }
        return model;
    }

}
