/*
 * Wraps a JSON object of appliance status fields and reads typed values from it, catching every
 * parsing error and returning a default instead. Subclasses such as CandyCookStatus fill
 * statusData from a response.
 */
package it.pelralix.core.models.appliances;

import org.json.JSONObject;

public class CandyApplianceStatus {

    public JSONObject statusData;

    public boolean isNotNull(String key) {
        return statusData != null && !statusData.isNull(key);
    }

    public String get(String key) {
        // A missing key, a value of the wrong type or a null statusData prints the stack trace and
        // returns an empty string.
        try { return statusData.getString(key); } catch (Exception e1) { e1.printStackTrace(); }
        return "";
    }

    public int getInt(String key) {
        try { return statusData.getInt(key); } catch (Exception e1) { e1.printStackTrace();  }
        return 0;
    }

    /**
     * Accepts a Boolean, the string "1" or the integer 1 as true; anything else, including a
     * missing key, gives false.
     */
    public boolean getBool(String key) {

        try {

            Object obj = statusData.get(key);
            if (obj instanceof Boolean) return (boolean) obj;
            else if (obj instanceof String) return statusData.getString(key).equalsIgnoreCase("1");
            else if (obj instanceof Integer) return statusData.getInt(key) == 1;

        } catch (Exception e) { e.printStackTrace(); }
        return false;
    }

    public String json() {

        if (statusData == null) return "";

        try { return statusData.toString(); }
        catch (Exception e1) { e1.printStackTrace(); }

        return "";
    }

    public void doLogStatus() {
    }


}
