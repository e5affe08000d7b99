/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.rest;

public class RestResponse {

    private final int statusCode;
    private final String body;

    public RestResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() { return statusCode; }

    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }

    public void consumeQuietly() {
    }

    public String asString() { return body; }

    @Override
    public String toString() {
        return body == null ? "" : body;
    }
}
