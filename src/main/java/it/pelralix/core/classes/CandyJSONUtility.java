/*
 * Reads values out of org.json objects, falling back to defaults instead of throwing, and turns
 * server appliance lists into CandyAppliance objects. The list and lookup methods call
 * jsonApplianceToCandyAppliance for each entry they pick. getEnrolledAppliancesFromJSON first
 * reuses appliances already held by CandyDataManager. Parse failures are mostly printed and turned
 * into null, 0 or a skipped entry.
 */
package it.pelralix.core.classes;

import android.content.Context;

import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CandyJSONUtility {
	
	/**
	 * A missing appliance, appliance_type, appliance_model, connectivity or interface_type field
	 * throws JSONException and yields null. The factory picks the appliance from these values,
	 * then the appliance fills itself from the whole entry, not only the nested object. A false
	 * result from that update also yields null.
	 */
	public static CandyAppliance jsonApplianceToCandyAppliance(
			JSONObject ithAppliance, Context ctx) {

		try {

			// dammi tutto l'elemento appliarnce
			JSONObject applianceDict = ithAppliance.getJSONObject("appliance");

			String applTypeBE = applianceDict.getString("appliance_type");
			String applModelBE = applianceDict.getString("appliance_model");

			CandyAppliance a = CandyApplianceFactory.applianceForType(applTypeBE,
					applianceDict.getString("connectivity"), applModelBE,
					applianceDict.getString("interface_type"), ctx);

			if ((a != null) && (a.updateWithServerDictionary(ithAppliance) == true))
				return a;
			else
				return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Joins every key as key=value, separated by '&', with no URL encoding and in the object's key
	 * order. For example, {a:1,b:"x"} gives a=1&b=x, and a key whose value cannot be read gets an
	 * empty value.
	 */
	public static String urlWithJsonObject(JSONObject obj) {
		StringBuilder builder = new StringBuilder();

		Iterator<String> keys = obj.keys();
		String p_name;
		while(keys.hasNext()) {
			p_name = (String)keys.next();
			String value ="";
			try {
				value = obj.getString(p_name);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String param = p_name+"="+value;
			if (builder.toString().equals("")) {
				builder.append(param);
			} else {
				builder.append('&');
				builder.append(param);
			}
		}


		return builder.toString();
	}
	
	public static String getStringFromJson(String name, JSONObject obj) {
		if (obj.isNull(name)) {
			return null;
		} else {
			try {
				return obj.getString(name);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			} 
		}
	}
	

	public static JSONArray getJSONArrayFromJson(String name, JSONObject obj) {
		JSONArray res=null;
		if (obj.isNull(name))
			return null;
		
		try {
			return obj.getJSONArray(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	/**
	 * Returns 0 for a missing, JSON null or non-numeric value, so callers cannot tell these from a
	 * real 0.
	 */
	public static int getIntFromJson(String name, JSONObject obj) {
		if (obj.isNull(name))
			return 0;
		
		try {
			return obj.getInt(name);
		} catch (JSONException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * A missing or JSON null value gives null, but a value that cannot be read as an int gives 0.
	 */
	public static  Integer getIntegerFromJson(String name, JSONObject obj) {
		if (obj.isNull(name))
			return null;
		
		try {
			int i =obj.getInt(name);
			Integer ii = new Integer(i);
			return ii;
		} catch (JSONException e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Each map becomes one JSON object holding all its entries as strings, in list order.
	 */
	public static JSONArray convertHashmapTOJSONArray(ArrayList<HashMap<String,String>> arr) {
		JSONArray res_array = new JSONArray();
		
		Iterator<HashMap<String, String>> it = arr.iterator();
		
		while (it.hasNext()) {
			JSONObject jObj = new JSONObject();
			HashMap<String, String> object = (HashMap<String, String>)it.next();
			Iterator<String> it_mm = object.keySet().iterator();
			while (it_mm.hasNext()) {
				String key = (String)it_mm.next();
				try {
					jObj.put(key, (String)object.get(key));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			res_array.put(jObj);
		}
		
		
		
		return res_array;
	}
	
	public static String stringFromJson(String k, JSONObject obj) {
		// Failures are swallowed without logging, and unlike getStringFromJson no isNull check is
		// made first.
		try {
			return obj.getString(k);
		} catch (JSONException e) {
		}
		return null;
	}
	
	public static void addToJSONObjectIfNotNull(String val,String key, JSONObject jobj) {
		if (val != null) {
			try {
				jobj.put(key, val);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each entry is handled in its own try, so a malformed entry is skipped and the remaining
	 * appliances are still returned.
	 */
	public static ArrayList<CandyAppliance> getEnrolledAppliancesFromJSON(JSONArray response,Context context) {
		ArrayList<CandyAppliance> applArr = new ArrayList<CandyAppliance>();
		try {
			for (int i=0;i<response.length();i++) {
				try {
					JSONObject iClm = response.getJSONObject(i);
					
					CandyAppliance ae = null;
					// Prefers the appliance the data manager already holds under the entry's id,
					// so the same object is reused across refreshes.
					try {
						JSONObject appl = iClm.getJSONObject("appliance");
						if (appl != null) {
							String uid = appl.getString("id");
							if (uid != null)
								ae = CandyDataManager.getInstance().getApplianceByUid(uid);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					if (ae == null)
						ae=jsonApplianceToCandyAppliance(iClm, context);
					
					if (ae != null) {
						// A newly built appliance may still match a cached one by uid. In that
						// case the cached one is refreshed from the entry and kept, so callers get
						// the data manager's instance.
						CandyAppliance tempAEXie = CandyDataManager.getInstance().getApplianceByUid(ae.uid);
						if (tempAEXie != null) {
							
							
							tempAEXie.updateWithServerDictionary(iClm);
                            ae = tempAEXie;	
						}
						
						if (ae != null) {
							String macBE = ae.getMacAddress();
							
							if (macBE != null) {
								// Colons are stripped so stored MACs compare equally; for example,
								// AA:BB:CC becomes AABBCC.
								macBE = macBE.replace(":", "");
								ae.setMacAddress(macBE);
							}
							
							applArr.add(ae);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return applArr;
	}
	
	public static JSONObject getEnrolledApplianceJSONResponse(JSONObject response,Context ctx) {
		try {
			return response.getJSONObject("appliance");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Both MACs lose their colons before an exact, case-sensitive compare, and the first match is
	 * returned. A JSONException from any entry, such as a missing appliance object, ends the whole
	 * search with null.
	 */
	public static CandyAppliance getEnrolledApplianceWithMacFromJSON(JSONArray response,String mac,Context context) {
		
		try {
			for (int i=0;i<response.length();i++) {
				JSONObject iClm = response.getJSONObject(i);
				
				JSONObject appl = iClm.getJSONObject("appliance");
				String macBE = appl.isNull("mac_address")? null:appl.getString("mac_address");
				if (macBE != null)
					macBE = macBE.replace(":", "");

				if (mac != null)
					mac = mac.replace(":", "");

				if ((macBE != null) && (macBE.equals(mac))) {
					CandyAppliance ae=jsonApplianceToCandyAppliance(iClm, context);
					String macPrima = ae.getMacAddress();
					macPrima = macPrima.replace(":", "");

					ae.setMacAddress(macPrima);
					return ae;
				}
			}
		} catch (JSONException e) {
			return null;
		}
		
		return null;
	}
	
	/**
	 * Returns the first entry whose model and connectivity match exactly. A JSONException from any
	 * entry ends the search with null.
	 */
	public static CandyAppliance getEnrolledApplianceWithModelAndConnFromJSON(JSONArray response,String __model,String __conn,Context context) {
		
		try {
			for (int i=0;i<response.length();i++) {
				JSONObject iClm = response.getJSONObject(i);

				JSONObject appl = iClm.getJSONObject("appliance");
				String model = appl.getString("appliance_model");
				String conn = appl.getString("connectivity");

				if ((model != null) && (conn!=null) && (model.equals(__model)) && (conn.equals(__conn))) {
					CandyAppliance ae=jsonApplianceToCandyAppliance(iClm, context);
					return ae;
				}
			}
		} catch (JSONException e) {
			return null;
		}

		return null;
	}
	
	public static CandyErrorCodeEntry errorEntryWithJSON(JSONObject ithEntry) {
		CandyErrorCodeEntry res = new CandyErrorCodeEntry();
		res.initWithJSONObject(ithEntry);
		return res;
	}
	
	public static CandyErrorCodeEntry errorEntryWithMap(Map ithEntry) {
		CandyErrorCodeEntry res = new CandyErrorCodeEntry();
		res.initWithMap(ithEntry);
		return res;
	}
	
}
