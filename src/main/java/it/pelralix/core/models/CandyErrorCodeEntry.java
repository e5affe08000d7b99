/*
 * A model of an appliance error code with its suggestions, filled from one of three sources: a
 * JSON object, a generic parsed map, or a database cursor row. It is written back out as a
 * placeholder-keyed map with getInsertMap. The JSON and map paths both take the numeric code and
 * the short claim from a combined "claim" string, then let an "error_code" value replace the code.
 * Nested "error_suggestion" objects become CandyErrorSuggestion instances through
 * importSuggestions or importSuggestions2. The cursor path leaves suggestions and createdAt null.
 */
package it.pelralix.core.models;

import android.database.Cursor;

import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CandyErrorCodeEntry implements Serializable {

	/**
	 * Set only by initWithCursor, from column 0, and never written by getInsertMap.
	 */
	int serial;

	public int getSerial() {
		return serial;
	}

	public String fullClaim;
	public String app;
	private String solvable_by_user;
	private String error_code_ex;
	private String id_issue;
	/**
	 * Stays null when neither the claim pattern nor "error_code" supplies a value. getInsertMap
	 * then writes "".
	 */
	public Integer code;
	public String product_range;
	private String tech_description;
	private String recom_testing_to_cat;
	public String uid;
	private String error_type;
	public String applianceType;
	String language;
	Date createdAt;
	String codeAndClaim;
	public String claim;

	private String possibleCause;
	public ArrayList<CandyErrorSuggestion> suggestions;

	public void initWithJSONObject(JSONObject obj){
		this.uid = CandyJSONUtility.stringFromJson("id", obj);
		this.app = CandyJSONUtility.stringFromJson("app", obj);
		this.solvable_by_user= CandyJSONUtility.stringFromJson("solvable_by_user", obj);
		this.error_code_ex= CandyJSONUtility.stringFromJson("error_code_ex", obj);
		this.id_issue= CandyJSONUtility.stringFromJson("id_issue", obj);
		this.product_range= CandyJSONUtility.stringFromJson("product_range", obj);
		this.tech_description= CandyJSONUtility.stringFromJson("tech_description", obj);
		this.recom_testing_to_cat= CandyJSONUtility.stringFromJson("recom_testing_to_cat", obj);
		this.error_type= CandyJSONUtility.stringFromJson("error_type", obj);

		this.possibleCause = CandyJSONUtility.stringFromJson("possibleCause", obj);

		String claim = CandyJSONUtility.stringFromJson("claim", obj);
		if (claim!=null) {

			this.fullClaim = claim;
			// Example: "E12-Door open" gives code 12 and claim "Door open". Because the digits
			// stop at the first hyphen, "E5-a-b" gives code 5 and claim "a-b". A claim that does
			// not match keeps only fullClaim.
			Pattern pattern = Pattern.compile("^E([0-9]+)-(.+)$");
			Matcher matcher = pattern.matcher(claim);

			if(matcher.matches()) {
				this.code = CandyStringUtility.intValue(matcher.group(1));
				this.claim = matcher.group(2);
			}
		}

		String errorCode = CandyJSONUtility.stringFromJson("error_code", obj);
		// This runs after the claim parsing, so "error_code" wins over the number taken from the
		// claim. Every "E" is removed before parsing: "E07" becomes "07".
		if (errorCode!= null) {
			String code = errorCode.replaceAll("E","");
			this.code = new Integer(CandyStringUtility.intValue(code));
		}

		String l =CandyJSONUtility.stringFromJson("language", obj);
		if (l!=null) {
			this.language = l.toLowerCase();
		}

		String t =CandyJSONUtility.stringFromJson("appliance_type", obj);
		if (t!=null) {
			this.applianceType = t;
		}

		String ca = CandyJSONUtility.stringFromJson("created_at", obj);
		if (ca!= null) {
			createdAt = DateTimeUtility.getDateFromServerDateSring(ca);
		}


		JSONArray tmpSuggestions = CandyJSONUtility.getJSONArrayFromJson("error_suggestions", obj);
		// When the key is absent, suggestions stays null rather than becoming an empty list.
		if (tmpSuggestions!=null)
			suggestions = importSuggestions(tmpSuggestions);


	}

	/**
	 * Each array element is expected to be a wrapper object holding "error_suggestion". Wrappers
	 * whose inner object is missing or null are skipped. A JSONException, such as a non-object
	 * element, is printed and only that element is skipped, so the loop goes on.
	 */
	private ArrayList<CandyErrorSuggestion> importSuggestions(JSONArray tmpSuggestion) {

		ArrayList<CandyErrorSuggestion> tmpList = new ArrayList<>();

		for (int i = 0; i < tmpSuggestion.length(); i++) {

			JSONObject tmp1;
			try {
				tmp1 = tmpSuggestion.getJSONObject(i);
				JSONObject tmp2 = null;
				if (!tmp1.isNull("error_suggestion")){
					tmp2 = tmp1.getJSONObject("error_suggestion");
				}
				if (tmp2 != null) {
					CandyErrorSuggestion cs = new CandyErrorSuggestion();
					cs.initWithJSONObject(tmp2);
					tmpList.add(cs);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return tmpList;
	}

	/**
	 * Keys are ":column:" placeholders whose names can differ from the fields, e.g.
	 * tech_description goes out as ":technical_description:". created_at is always written empty.
	 */
	public Map<String, String> getInsertMap() {
		Map<String, String> insertionMap = new HashMap<String, String>();

		insertionMap.put(":app:", CandyStringUtility.normalize(app));
		insertionMap.put(":solvable_by_user:", CandyStringUtility.normalize(solvable_by_user));
		insertionMap.put(":error_code_ex:", CandyStringUtility.normalize(error_code_ex));
		insertionMap.put(":id_issue:", CandyStringUtility.normalize(id_issue));
		// A code of 12 gives "12". A null code gives "".
		insertionMap.put(":error_code:", this.code!=null ?  this.code.intValue() + "" : "");
		insertionMap.put(":product_range:", CandyStringUtility.normalize(product_range));
		insertionMap.put(":technical_description:", CandyStringUtility.normalize(tech_description));
		insertionMap.put(":id:", CandyStringUtility.normalize(this.uid));
		insertionMap.put(":error_type:", CandyStringUtility.normalize(error_type));
		insertionMap.put(":appliance_type:",CandyStringUtility.normalize(applianceType));
		insertionMap.put(":recom_testing_to_cat:",CandyStringUtility.normalize(recom_testing_to_cat));
		insertionMap.put(":created_at:","");
		insertionMap.put(":language:",CandyStringUtility.normalize(language));
		insertionMap.put(":claim:",CandyStringUtility.normalize(claim));
		insertionMap.put(":possible_cause:",CandyStringUtility.normalize(possibleCause));
		insertionMap.put(":fullclaim:",CandyStringUtility.normalize(fullClaim));

		return insertionMap;
	}

	/**
	 * Columns are read by position, so the query's column order must match: 0 serial, 1 app and so
	 * on up to 16 fullClaim. Index 12 is not read. getInt at index 5 is autoboxed, so code is
	 * never null on this path.
	 */
	public static CandyErrorCodeEntry initWithCursor(Cursor mCursor) {

		CandyErrorCodeEntry ede = new CandyErrorCodeEntry();

		ede.serial = mCursor.getInt(0);

		ede.app = mCursor.getString(1);
		ede.solvable_by_user = mCursor.getString(2);
		ede.error_code_ex = mCursor.getString(3);
		ede.id_issue = mCursor.getString(4);
		ede.code = mCursor.getInt(5);
		ede.product_range = mCursor.getString(6);
		ede.tech_description = mCursor.getString(7);
		ede.uid = mCursor.getString(8);
		ede.error_type = mCursor.getString(9);
		ede.applianceType = mCursor.getString(10);
		ede.recom_testing_to_cat = mCursor.getString(11);
		ede.language = mCursor.getString(13);
		ede.claim = mCursor.getString(14);

		ede.possibleCause = mCursor.getString(15);
		ede.fullClaim = mCursor.getString(16);

		return ede;
	}

    /**
     * Values must carry the types a generic parser gives: Boolean for "app" and Double for
     * "id_issue". Other types throw ClassCastException, and a missing "id_issue" throws when it is
     * unboxed.
     */
    public void initWithMap(Map mMap) {

        this.uid = (String) mMap.get("id");

        this.app = CandyStringUtility.booleanToString((Boolean) mMap.get("app"));
        this.solvable_by_user = (String) mMap.get("solvable_by_user");
        this.error_code_ex = (String) mMap.get("error_code_ex");
        // A Double of 42.0 becomes "42".
        this.id_issue = "" + ((Double) mMap.get("id_issue")).intValue();

        this.product_range = (String) mMap.get("product_range");
        this.tech_description= (String) mMap.get("tech_description");
        this.recom_testing_to_cat= (String) mMap.get("recom_testing_to_cat");
        this.error_type= (String) mMap.get("error_type");
        this.possibleCause= (String) mMap.get("possibleCause");

        String claim = (String) mMap.get("claim");
        if (claim!=null) {
            this.fullClaim = claim;
            // The claim is split on every hyphen, and the pieces after the first are joined with
            // no separator: "E1A-Door-open" gives title "E1A" and value "Dooropen".
            String[] cmps = claim.split("-");
            if (cmps!=null && cmps.length >= 2) {

                String title, value;

                if(cmps.length==2) {
                    title = cmps[0];
                    value = cmps[1];
                } else if (cmps.length > 2) {
                    title = cmps[0];
                    value = "";
                    for (int i=1;i<cmps.length;i++) {
                        value = value + cmps[i];
                    }
                }  else {
                    title = value = "";
                }

                title = title.trim();
                value = value.trim();

                String ec = new String(new char[] { 0x395 });
                String e = "E";
                char first = e.charAt(0);
                char c = title.charAt(0);

                // The first character, E, F or the ec character, is dropped and the rest goes to
                // fromBase16. "E1A" therefore parses "1A".
                if (title.startsWith("E") || title.startsWith("F") || (title.startsWith(ec))){
                    this.code = fromBase16(title.substring(1));
                    this.claim = value;
                }
            }

        }

        // The code that remains comes from the decimal parse of errorCode with every E and F
        // removed: "E15" becomes "15", which gives 15.
        String errorCode = (String) mMap.get("error_code");
        if (errorCode!= null) {
            String code = errorCode.replaceAll("E","").replaceAll("F","");
            // get value as hex
            this.code = fromBase16(errorCode);
            // store it as integer
            this.code = new Integer(CandyStringUtility.intValue(code));
        }

        String l =(String) mMap.get("language");
        if (l!=null) {
            this.language = l.toLowerCase();
        }

        String t =(String) mMap.get("appliance_type");
        if (t!=null) {
            this.applianceType = t;
        }

        String ca = (String) mMap.get("created_at");
        if (ca!= null) {
            createdAt = DateTimeUtility.getDateFromServerDateSring((String) mMap.get("created_at"));
        }


        // Each list element must be a Map, and its "error_suggestion" entry must be a Map or null.
        ArrayList tmpSuggestions = (ArrayList) mMap.get("error_suggestions");
        if (tmpSuggestions!=null) {
            suggestions = importSuggestions2(tmpSuggestions);
        }
    }

    /**
     * Delegates to CandyStringUtility.intValueFailToHex, so the parsing rules live there.
     */
    private Integer fromBase16(String string) {

        return CandyStringUtility.intValueFailToHex(string);
    }


    /**
     * Same as importSuggestions, but over parsed maps. Entries with no inner map are skipped,
     * while a non-Map element throws ClassCastException instead of being skipped.
     */
    private ArrayList<CandyErrorSuggestion> importSuggestions2(ArrayList tmpSuggestion) {

        ArrayList<CandyErrorSuggestion> tmpList = new ArrayList<>();

        for (int i = 0; i < tmpSuggestion.size(); i++) {

            Map<String, Object> map = (Map<String, Object>) tmpSuggestion.get(i);
            Map<String, Object> pMap = (Map<String, Object>) map.get("error_suggestion");

            if (pMap != null) {
                CandyErrorSuggestion cs = new CandyErrorSuggestion();
                cs.initWithMap(pMap);
                tmpList.add(cs);
            }

        }

        return tmpList;
    }
}
