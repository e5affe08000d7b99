/*
 * One troubleshooting suggestion, made of text, a level and an image URL. It is filled from JSON,
 * from a parsed map or from a cursor row, and flattened into a placeholder-keyed map for
 * insertion. The JSON and map loaders overwrite a field only when the input supplies it; otherwise
 * the field keeps its Java default.
 */
package it.pelralix.core.models;

import android.database.Cursor;

import it.pelralix.core.classes.CandyJSONUtility;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CandyErrorSuggestion implements Serializable {

	private int serial;

	public String text;
	public int level;
	public String imageUrl;

	public void initWithJSONObject(JSONObject jsuggestion){

		String destSuggText = CandyJSONUtility.stringFromJson("suggestion_text", jsuggestion);
		if (destSuggText!=null)
			text = destSuggText;

		// A missing or null level leaves level at 0.
		Integer destSuggLevel = CandyJSONUtility.getIntegerFromJson("suggestion_level", jsuggestion);
		if (destSuggLevel!=null)
			level = destSuggLevel;

		String destSuggImg = CandyJSONUtility.stringFromJson("image", jsuggestion);
		if (destSuggImg!=null)
			imageUrl = destSuggImg;


	}

    public void initWithMap(Map<String, Object> mcontent) {

        String destSuggText = (String) mcontent.get("suggestion_text");
        if (destSuggText!=null)
            text = destSuggText;

        // Unlike the JSON path, the map must contain "suggestion_level" as a Double. A missing
        // value throws on unboxing. 2.0 becomes 2.
        Double destSuggLevel = (Double) mcontent.get("suggestion_level");
        level = destSuggLevel.intValue();

        String destSuggImg = (String) mcontent.get("image");
        if (destSuggImg!=null)
            imageUrl = destSuggImg;
    }

	/**
	 * Null text or image is written as "", so the map never holds null. Keys here carry only a
	 * leading colon, unlike the ":name:" form used by the error code entry.
	 */
	public Map<String, String> getInsertMap() {
		Map<String, String> map = new HashMap<String, String>();

		String image = imageUrl;
		if (image == null) image = "";

		map.put(":image", image);
        map.put(":suggestion_level", "" + level);

		String stext = text;
		if (stext== null) stext = "";

		map.put(":suggestion_text", stext);

		return map;
	}

	/**
	 * The positional columns are 0 serial, 1 image, 2 level and 3 text, so the query must select
	 * them in that order.
	 */
	public static CandyErrorSuggestion initWithCursor(Cursor mCursor) {

		CandyErrorSuggestion CandyErrorSuggestion = new CandyErrorSuggestion();

		CandyErrorSuggestion.serial = mCursor.getInt(0);
		CandyErrorSuggestion.imageUrl = mCursor.getString(1);
        CandyErrorSuggestion.level = mCursor.getInt(2);
		CandyErrorSuggestion.text= mCursor.getString(3);

		return CandyErrorSuggestion;
	}
}
