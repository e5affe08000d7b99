/*
 * Persists a list of WCBottle entries as one JSON string of the form {"bottles": [...]} under a
 * single preference key. loadList parses that string back into bottles. Each change method reads
 * the whole list through loadList, alters it in memory and writes the entire list back with
 * saveString. JSON errors are printed rather than thrown.
 */
package com.example.wclibrary.manager;

import android.content.Context;

import com.example.wclibrary.models.WCBottle;
import com.example.wclibrary.utils.BasePreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceManager extends BasePreferences {
    private static final String LIST_KEY = "KEY_LIST";

    public PreferenceManager(Context context) {
        super(context);
    }

    public static List<WCBottle> loadList() {
        JSONObject json = getJsonFromString(getString(LIST_KEY));

        try {
            // A stored string that fails to parse arrives here as null and yields an empty list.
            if (json == null) {
                return new ArrayList<>();
            }

            // A parsed object without a "bottles" array throws JSONException, which is caught
            // below and also yields an empty list.
            JSONArray array = Objects.requireNonNull(json).getJSONArray("bottles");
            List<WCBottle> list = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    list.add(new WCBottle().populateFromJson(obj));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // One unreadable element discards the whole list, so callers get either every
                    // bottle or none.
                    return new ArrayList<>();
                }
            }

            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static JSONObject getJsonFromString(String string) {
        try {
            return new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String getStringFromJson(JSONObject jo) {
        return jo.toString();
    }

    public static void addBottleToList(WCBottle bottle) {
        try {
            List<WCBottle> original_list = loadList();
            // No id check is made, so adding a bottle whose id is already stored keeps both
            // entries. If loadList returned an empty list because the stored data failed to parse,
            // the save below stores only this bottle.
            original_list.add(bottle);

            JSONArray jsonBottleArray = new JSONArray();
            for (WCBottle b : original_list) {
                jsonBottleArray.put(b.getJson());
            }

            JSONObject topLevel = new JSONObject();
            topLevel.put("bottles", jsonBottleArray);

            saveString(LIST_KEY, getStringFromJson(topLevel));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void removeBottleFromList(WCBottle bottle) {
        try {
            List<WCBottle> original_list = loadList();

            JSONArray jsonBottleArray = new JSONArray();
            for (WCBottle b : original_list) {
                // Every entry with a matching id is dropped, not just the first: stored ids 1, 2,
                // 2, 3 and a bottle with id 2 save as 1, 3. With no match, the list is saved
                // unchanged.
                if (b.id != bottle.id) {
                    jsonBottleArray.put(b.getJson());
                }
            }

            JSONObject topLevel = new JSONObject();
            topLevel.put("bottles", jsonBottleArray);

            saveString(LIST_KEY, getStringFromJson(topLevel));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void substituteBottleToList(WCBottle bottle) {
        try {
            List<WCBottle> original_list = loadList();

            for (int i = 0; i < original_list.size(); i++) {
                // Only the first entry with the same id is replaced, in the same position; a
                // bottle with no stored match is not added, and the list is rewritten as it was.
                if (original_list.get(i).id == bottle.id) {
                    original_list.set(i, bottle);
                    break;
                }
            }

            JSONArray jsonBottleArray = new JSONArray();
            for (WCBottle b : original_list) {
                jsonBottleArray.put(b.getJson());
            }

            JSONObject topLevel = new JSONObject();
            topLevel.put("bottles", jsonBottleArray);

            saveString(LIST_KEY, getStringFromJson(topLevel));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
