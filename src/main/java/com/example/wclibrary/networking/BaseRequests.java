/*
 * Turns a url, an optional header map and, for POST, an optional JSON object into a built OkHttp
 * Request. The three request methods share one private step that sets the url and copies the
 * headers, and then each adds its own HTTP method.
 */
package com.example.wclibrary.networking;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Builds the OkHttp requests the accessor sends: the url, every header given (none when null) and,
 * for POST, the JSON body ("{}" when null).
 */
class BaseRequests {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    static Request get(String url, Map<String, String> headers) {
        return builder(url, headers).get().build();
    }

    static Request delete(String url, Map<String, String> headers) {
        return builder(url, headers).delete().build();
    }

    static Request post(String url, JSONObject body, Map<String, String> headers) {
        // OkHttp requires a body for POST, so null becomes an empty object rather than no body.
        String content = body == null ? "{}" : body.toString();
        return builder(url, headers).post(RequestBody.create(JSON, content)).build();
    }

    private static Request.Builder builder(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value with the same name, so each map key yields
                // exactly one header.
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }
}
