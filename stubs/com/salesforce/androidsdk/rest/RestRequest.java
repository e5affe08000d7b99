/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.rest;

import org.json.JSONObject;

import java.util.Map;

public class RestRequest {

    private final String method;
    private final String path;
    private final JSONObject body;

    public RestRequest(String method, String path, JSONObject body) {
        this.method = method;
        this.path = path;
        this.body = body;
    }

    public String getMethod() { return method; }
    public String getPath() { return path; }
    public JSONObject getRequestBodyAsJson() { return body; }

    /** PATCH of the given fields on one record. */
    public static RestRequest getRequestForUpdate(String apiVersion, String objectType, String objectId, Map<String, Object> fields) {
        return new RestRequest("PATCH", "services/data/" + apiVersion + "/sobjects/" + objectType + "/" + objectId,
                fields == null ? new JSONObject() : new JSONObject(fields));
    }
}
