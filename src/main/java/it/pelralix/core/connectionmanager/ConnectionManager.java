/*
 * Sends the app's HTTP requests: cloud REST calls for account, appliances, programs, favourites,
 * schedules, error codes and extended-warranty data, plus direct requests to an appliance's own
 * web endpoints on the LAN. Nearly all of them go through one lazily built shared AsyncHttpClient;
 * apiUrl turns relative paths into cloud URLs and authHeaders adds Accept, the stored bearer token
 * and the brand. jsonHandler normalises object, array and text answers into a JSONObject, and
 * small JsonResult adapters translate that into calls on each feature's delegate interface.
 * Instance methods for one appliance report to the CandyApplianceConnectionInterface given to the
 * constructor or to the call itself.
 */
package it.pelralix.core.connectionmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.interfaces.AuthFavSynchInterface;
import it.pelralix.core.interfaces.AuthUserAppliancesInterface;
import it.pelralix.core.interfaces.CandyApplianceCheckPresenceInterface;
import it.pelralix.core.interfaces.CandyConfigurationInterface;
import it.pelralix.core.interfaces.CandyDTProgramsDownloadInterface;
import it.pelralix.core.interfaces.CandyEnergyDataFetchInterface;
import it.pelralix.core.interfaces.CandyErrorDownloadInterface;
import it.pelralix.core.interfaces.CandyNFCDWProgramsDownloadInterface;
import it.pelralix.core.interfaces.CandyNFCProgramsDownloadInterface;
import it.pelralix.core.interfaces.CandyUpdaterInterface;
import it.pelralix.core.interfaces.RegisterPromoInterface;
import it.pelralix.core.interfaces.UserUpdateInterface;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.common.CandyOvenFavourite;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.nfc.programs.CandyNFCStorableProgram;
import it.pelralix.core.shared.utils.CNYLog;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Client of the appliance cloud (REST API under Constants.CANDY_SERVER_BASE_URL + "api/v1") and
 * of the appliances on the LAN (http-read.json / http-write.json / http-config.json). Every call
 * is asynchronous; results come back through the given interfaces or runnables on the main
 * thread. Cloud calls carry the stored token as "Authorization: Bearer ...".
 */
public class ConnectionManager {

    private static final String LOG_SOURCE = "[connection]";
    private static final String JSON = "application/json";
    /**
     * Used as the connect and response timeout of the shared client: 15000 ms, i.e. 15 s.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Built on first use by client() and then shared by every request of every instance, static or
     * not.
     */
    private static AsyncHttpClient sharedClient;
    /**
     * Only the OkHttp overload of get uses this client.
     */
    private static OkHttpClient okClient;

    /**
     * Receives LAN status and command results. requestStatus and sendCommand call it without a
     * null check, so those two need an instance built with the delegate constructor; the cloud
     * calls take their own delegate parameter instead.
     */
    private CandyApplianceConnectionInterface delegate;

    public ConnectionManager() {
    }

    public ConnectionManager(CandyApplianceConnectionInterface delegate) {
        this.delegate = delegate;
    }

    // ------------------------------------------------------------------ plumbing

    private static synchronized AsyncHttpClient client() {
        // Lazy creation under the class lock: the first caller builds the client and later callers
        // reuse it, so the timeout and retry settings below hold for all requests.
        if (sharedClient == null) {
            sharedClient = new AsyncHttpClient() {
                // each request gets a context of its own: in the client's one, shared by every
                // request, a request reads the connection of whichever ran last, released or not
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client,
                        HttpContext httpContext, HttpUriRequest uriRequest,
                        String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    // The request's new context takes the shared one as parent, so attributes set
                    // on the shared context can still be looked up while each request writes only
                    // to its own.
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
                }
            };
            sharedClient.setTimeout(TIMEOUT_MS);
            // Zero retries: a failed request goes straight to the handler's onFailure instead of
            // being repeated; the second argument is the pause between retries.
            sharedClient.setMaxRetriesAndTimeout(0, TIMEOUT_MS);
        }
        return sharedClient;
    }

    private static synchronized OkHttpClient okClient() {
        // Created lazily like the shared AsyncHttpClient, with OkHttp's default settings.
        if (okClient == null) okClient = new OkHttpClient();
        return okClient;
    }

    /** Full cloud URL for an API path ("/bookmarks" or "appliances.json"); full URLs pass as they are. */
    static String apiUrl(String path) {
        // Absolute URLs pass through unchanged, so callers may hand in either a full URL or a path
        // relative to the API.
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        // Only one leading slash is removed, so "/x" and "x" both become base + version + "/x".
        if (path.startsWith("/")) path = path.substring(1);
        return Constants.CANDY_SERVER_BASE_URL + Constants.CANDY_SERVER_API_VERSION + "/" + path;
    }

    private static String enc(String s) {
        try {
            // A null string is encoded as empty, so a missing query value still yields a
            // well-formed "key=" pair.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            // Any encoding failure also gives an empty value instead of an exception reaching the
            // caller.
            return "";
        }
    }

    private static Header[] authHeaders(Context ctx, String token) {
        // Falls back to the application context, so calls made with a null ctx (getStatistics, the
        // dishwasher program downloads) still get the stored token and brand.
        Context c = ctx != null ? ctx : CandyApplication.getAppContext();
        // A null token means use the stored one. Callers pass "" to send no Authorization header:
        // "" is not null, so neither stored token is loaded, and the isEmpty check below then
        // drops it.
        if (token == null && c != null) token = CandyDataManager.loadToken(c);
        // an e-mail user has no community token: the one of its e-mail log-in (storeTokenData) goes
        if (token == null && c != null) token = CandyDataManager.loadOldToken(c);
        ArrayList<Header> h = new ArrayList<>();
        h.add(new BasicHeader("Accept", JSON));
        if (token != null && !token.isEmpty()) h.add(new BasicHeader("Authorization", "Bearer " + token));
        // The Brand header is added only when some context exists; getBrand maps the app's brand
        // to the name the cloud expects.
        if (c != null) h.add(new BasicHeader("Brand", getBrand(c)));
        return h.toArray(new Header[0]);
    }

    private static StringEntity body(String json) {
        // A null body is sent as an empty UTF-8 entity instead of failing.
        return new StringEntity(json == null ? "" : json, "UTF-8");
    }

    private static void onMain(Runnable r) {
        if (r == null) return;
        // new Handler() binds to the looper of the calling thread, so the runnable is posted back
        // to the looper thread that called onMain; a null runnable is ignored.
        new Handler().post(r);
    }

    /** Answers of the cloud: a JSON object, an array (wrapped as {"items": [...]}) or an error. */
    private interface JsonResult {
        void success(JSONObject response);

        /**
         * response may be null, e.g. when the error body was not a JSON object.
         */
        void failure(Throwable error, JSONObject response);
    }

    private static JsonHttpResponseHandler jsonHandler(final JsonResult result) {
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A null object is replaced by an empty one, so success handlers can call opt* on
                // it without a null check.
                result.success(response == null ? new JSONObject() : response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // A top-level JSON array is wrapped under "items", which is where items() looks
                // when the expected key is absent.
                JSONObject o = new JSONObject();
                try {
                    o.put("items", response);
                } catch (JSONException ignored) {
                }
                result.success(o);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A body that is neither an object nor an array is kept as plain text under "text"
                // and still counts as success.
                JSONObject o = new JSONObject();
                try {
                    o.put("text", responseString);
                } catch (JSONException ignored) {
                }
                result.success(o);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // When the library gives no throwable, an Exception naming the status is made,
                // e.g. "HTTP 404", so failure() receives a non-null error from each of the three
                // overloads.
                result.failure(throwable != null ? throwable : new Exception("HTTP " + statusCode), errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                // An error body that is a JSON array is dropped; failure() gets null as the
                // response.
                result.failure(throwable != null ? throwable : new Exception("HTTP " + statusCode), null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A non-JSON error body is kept only in the exception message, e.g. "HTTP 500 "
                // followed by the body, and only when no throwable came with it.
                result.failure(throwable != null ? throwable : new Exception("HTTP " + statusCode + " " + responseString), null);
            }
        };
    }

    private static void apiGet(Context ctx, String path, JsonResult r) {
        // Each api* helper resolves the path with apiUrl and sends the stored token; ctx may be
        // null because authHeaders falls back to the application context.
        client().get(ctx, apiUrl(path), authHeaders(ctx, null), null, jsonHandler(r));
    }

    private static void apiPost(Context ctx, String path, JSONObject json, JsonResult r) {
        // A null JSON is sent as "{}", so POST and PUT through these helpers always carry a JSON
        // object body.
        client().post(ctx, apiUrl(path), authHeaders(ctx, null), body(json == null ? "{}" : json.toString()), JSON, jsonHandler(r));
    }

    private static void apiPut(Context ctx, String path, JSONObject json, JsonResult r) {
        client().put(ctx, apiUrl(path), authHeaders(ctx, null), body(json == null ? "{}" : json.toString()), JSON, jsonHandler(r));
    }

    private static void apiDelete(Context ctx, String path, JsonResult r) {
        // DELETE is sent without a body.
        client().delete(ctx, apiUrl(path), authHeaders(ctx, null), jsonHandler(r));
    }

    private static JSONArray items(JSONObject response, String key) {
        // Looks up key first, then the "items" wrapper jsonHandler makes for bare arrays: a
        // response [a,b] becomes {"items":[a,b]}, and items(r, "appliances") still returns [a,b].
        // Never returns null; an empty array comes back when neither key exists.
        JSONArray a = response.optJSONArray(key);
        if (a == null) a = response.optJSONArray("items");
        return a == null ? new JSONArray() : a;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        // Reads kv as key, value pairs; a trailing key without a value is skipped by the i + 1
        // bound, e.g. obj("a", 1, "b") gives {"a":1}.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            try {
                // Null values become JSONObject.NULL, so the key is sent as an explicit null
                // instead of being removed. Keys must be Strings: the cast sits outside the
                // JSONException catch, so a non-String key throws to the caller.
                o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
            } catch (JSONException ignored) {
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ generic REST

    public static void get(String path, Map<String, String> params, Context ctx, ResponseHandlerInterface handler) {
        // A null map sends no query string; otherwise each entry becomes one query parameter.
        RequestParams rp = params == null ? null : new RequestParams(params);
        client().get(ctx, apiUrl(path), authHeaders(ctx, null), rp, handler);
    }

    /** Same as get, through OkHttp (used where the caller works with OkHttp callbacks). */
    public static void get(String path, Map<String, String> params, Context ctx, Callback callback) {
        // HttpUrl.parse returns null for a malformed URL; the callback then gets onFailure at
        // once, with a null Call, on the caller's thread, and no request is made.
        HttpUrl base = HttpUrl.parse(apiUrl(path));
        if (base == null) {
            callback.onFailure(null, new java.io.IOException("bad url " + path));
            return;
        }
        HttpUrl.Builder b = base.newBuilder();
        if (params != null) {
            // Parameters go through the URL builder, which encodes them, instead of being
            // concatenated into the URL.
            for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder rb = new Request.Builder().url(b.build());
        // Copies the same Accept, Authorization and Brand headers that the AsyncHttpClient calls
        // send.
        for (Header h : authHeaders(ctx, null)) rb.addHeader(h.getName(), h.getValue());
        // enqueue runs the call on OkHttp's dispatcher, so callback is invoked on an OkHttp worker
        // thread, not the main thread.
        okClient().newCall(rb.build()).enqueue(callback);
    }

    public static void post(String path, String json, Context ctx, ResponseHandlerInterface handler) {
        // The generic POST, PUT and DELETE hand the caller's raw JSON string and handler straight
        // to the shared client with the usual auth headers, so the caller parses the response
        // itself.
        client().post(ctx, apiUrl(path), authHeaders(ctx, null), body(json), JSON, handler);
    }

    public static void put(String path, String json, Context ctx, ResponseHandlerInterface handler) {
        client().put(ctx, apiUrl(path), authHeaders(ctx, null), body(json), JSON, handler);
    }

    public static void delete(String path, String json, Context ctx, ResponseHandlerInterface handler) {
        client().delete(ctx, apiUrl(path), authHeaders(ctx, null), handler);
    }

    /** Reaches url; ok when it answers 2xx, else ko. */
    public static void ping(String url, Context ctx, final Runnable ok, final Runnable ko) {
        // No auth headers are sent; any 2xx runs ok, while a non-2xx status, a timeout or a
        // network error runs ko. Either runnable may be null.
        client().get(ctx, apiUrl(url), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (ok != null) ok.run();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (ko != null) ko.run();
            }
        });
    }

    // ------------------------------------------------------------------ identity

    /** The brand of this app as the cloud knows it ("candy", "hoover", ...). */
    public static String getBrand(Context ctx) {
        // Each recognised brand maps to a fixed lowercase name for the cloud; an unrecognised
        // brand string is sent as it is, and a null one falls back to the same name as the first
        // check.
        String b = CandyApplication.getBrand(ctx);
        if (CandyApplication.isCandy(b)) return "candy";
        if (CandyApplication.isHoover(b)) return "hoover";
        if (CandyApplication.isRosieres(b)) return "rosieres";
        if (CandyApplication.isJinling(b)) return "jinling";
        return b == null ? "candy" : b;
    }

    /** The id of this installation (made once and kept). */
    public static String getPlayerId(Context ctx) {
        // Made once as a random UUID and kept in preferences, so later calls, across restarts too,
        // return the same value; an empty stored string counts as missing and is replaced.
        String id = CandyPreferencesManager.getString("one.signal.playerid");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            CandyPreferencesManager.putString("one.signal.playerid", id);
        }
        return id;
    }

    public static String getTokenKey(Context ctx) {
        // Returns "" instead of null when no token is stored, so callers can concatenate it
        // safely.
        String token = CandyDataManager.loadToken(ctx);
        return token == null ? "" : token;
    }

    // ------------------------------------------------------------------ account

    /** Log in with e-mail and password: POST oauth/token.json. */
    public static void requestToken(String mail, String password, Context ctx, final AuthLoginInterface delegate) {
        // Passing "" as token sends no Authorization header, so a stored token does not travel
        // with the credentials.
        client().post(ctx, apiUrl("oauth/token.json"), authHeaders(ctx, ""), body(obj("email", mail, "password", password).toString()), JSON,
                jsonHandler(new JsonResult() {
                    @Override
                    public void success(JSONObject r) {
                        // A 2xx answer without access_token is reported as a login failure, with
                        // the response passed so the caller can read the cloud's message.
                        String token = r.optString("access_token", null);
                        if (token == null) {
                            delegate.onLoginFailure(new Exception("no token"), r);
                            return;
                        }
                        // A missing or unparsable expires_at gives an expiry one day from now (see
                        // parseDate).
                        Date exp = parseDate(r.optString("expires_at", null));
                        // token_type defaults to "Bearer" when the cloud leaves it out.
                        delegate.onLoginSuccessfull(token, r.optString("token_type", "Bearer"), exp, r);
                    }

                    @Override
                    public void failure(Throwable error, JSONObject response) {
                        delegate.onLoginFailure(error, response);
                    }
                }));
    }

    static Date parseDate(String s) {
        // With no date the expiry is now plus 24 h, i.e. 86,400,000 ms.
        if (s == null) return new Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        try {
            // Rewrites the "Z" UTC suffix to "+0000", the RFC 822 offset form that the Z pattern
            // letter parses; any parse failure falls to the same one-day default below.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(s.replace("Z", "+0000"));
        } catch (Exception e) {
            return new Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        }
    }

    /** The profile of the user the token belongs to: GET users/me.json. */
    public static void requestUserData(String token, boolean forSynch, Context ctx, final AuthUserDataInterface delegate) {
        // An explicit token overrides the stored one; null, as requestUserDataForSynch passes,
        // uses the stored token through authHeaders.
        client().get(ctx, apiUrl("users/me.json"), authHeaders(ctx, token), null, jsonHandler(new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // CandyUserData reads the answer with or without a "user" wrapper, so the raw
                // response and the parsed profile both go to the delegate.
                delegate.onDataUserSuccess(new CandyUserData(r), r);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onDataUserFailure(error, response);
            }
        }));
    }

    public void requestUserDataForSynch(Context ctx, AuthUserDataInterface delegate) {
        // Same request with the stored token and the synch flag set.
        requestUserData(null, true, ctx, delegate);
    }

    /** PUT users/me.json with the profile (and the avatar, PNG in base64, when given). */
    public static void updateUserData(CandyUserData userData, Bitmap avatar, boolean avatarModified, Context ctx, final UserUpdateInterface delegate) {
        // Starts from toJSON, so profile fields that are null are left out of the PUT body.
        JSONObject json = userData.toJSON();
        // The avatar is attached only when it is marked modified and is non-null; otherwise the
        // request carries no image.
        if (avatarModified && avatar != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality 100 is ignored; the bytes are base64-encoded with
            // NO_WRAP so the JSON holds one unbroken string.
            avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
            try {
                json.put("avatar_data", android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP));
            } catch (JSONException ignored) {
            }
        }
        apiPut(ctx, "users/me.json", json, new JsonResult() {
            @Override
            public void success(JSONObject response) {
                // delegate may be null: the update still runs and its outcome is just not
                // reported.
                if (delegate != null) delegate.onUserUpdateSuccess();
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                if (delegate != null) delegate.onUserUpdateFail(error);
            }
        });
    }

    /** Sign up: POST users.json. */
    public static void register(String firstName, String lastName, String address, String city, String country, String mobile,
                                String mail, String password, String appId, boolean flurryAccepted, boolean marketAccepted,
                                boolean uploadAvatar, Context ctx, final AuthRegisterInterface delegate) {
        // appId is sent as privacy_version; obj turns null arguments into explicit JSON nulls, so
        // every key is present in the body.
        JSONObject json = obj("first_name", firstName, "last_name", lastName, "address", address, "city", city,
                "country", country, "phone", mobile, "email", mail, "password", password, "privacy_version", appId,
                "flurry", flurryAccepted, "marketing", marketAccepted, "avatar_upload", uploadAvatar);
        // Sent with "" as token, so no Authorization header accompanies the sign-up.
        client().post(ctx, apiUrl("users.json"), authHeaders(ctx, ""), body(json.toString()), JSON, jsonHandler(new JsonResult() {
            @Override
            public void success(JSONObject response) {
                delegate.onRegistrationSuccessful(response);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onRegistrationFailed(error, response);
            }
        }));
    }

    /** Asks the cloud to mail a reset token: POST passwords/reset.json. */
    public static void requestResetPassword(String mail, Context ctx, final AuthPasswordResetInterface delegate) {
        // Like the other account calls made before log in, passes "" so no bearer token is sent.
        client().post(ctx, apiUrl("passwords/reset.json"), authHeaders(ctx, ""), body(obj("email", mail).toString()), JSON, jsonHandler(new JsonResult() {
            @Override
            public void success(JSONObject response) {
                delegate.onRequestResetPasswordSuccessful(response);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onRequestResetPasswordFail(error, response);
            }
        }));
    }

    /** Sets a new password with the reset token: POST passwords/update.json. */
    public static void requestSendNewPassword(String resetToken, String password, Context ctx, final AuthSendNewPasswordInterface delegate) {
        client().post(ctx, apiUrl("passwords/update.json"), authHeaders(ctx, ""), body(obj("reset_token", resetToken, "password", password).toString()), JSON,
                jsonHandler(new JsonResult() {
                    @Override
                    public void success(JSONObject r) {
                        // optString gives "" for a missing email or uuid, so the delegate never
                        // receives null for them.
                        delegate.onRequestSendNewPasswordSuccessful(r.optString("email"), r.optString("uuid"), r);
                    }

                    @Override
                    public void failure(Throwable error, JSONObject response) {
                        delegate.onRequestSendNewPasswordFail(error, response);
                    }
                }));
    }

    /** Renews the stored token (POST oauth/refresh.json); onFailure when the cloud refuses. */
    public static void refreshToken(final Context ctx, final Runnable onSuccess, final Runnable onFailure) {
        // Posts an empty JSON object; the current token travels in the Authorization header, as
        // for any api* call.
        apiPost(ctx, "oauth/refresh.json", new JSONObject(), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                String token = r.optString("access_token", null);
                // A 2xx without a token runs onFailure and stores nothing, so the old token stays
                // in place.
                if (token == null) {
                    if (onFailure != null) onFailure.run();
                    return;
                }
                // The new token is stored before onSuccess runs, so requests started from
                // onSuccess already send it.
                CandyDataManager.storeTokenData(token, r.optString("token_type", "Bearer"), parseDate(r.optString("expires_at", null)), ctx);
                if (onSuccess != null) onSuccess.run();
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                if (onFailure != null) onFailure.run();
            }
        });
    }

    public static void downloadAvatar(String url, final Runnable done, final Context ctx) {
        // With no URL, done still runs (posted through onMain), so callers continue the same way
        // whether or not there is an avatar.
        if (url == null || url.isEmpty()) {
            onMain(done);
            return;
        }
        // Writes the download to avatar.png in the app's files dir without auth headers; success
        // and failure both run done, so callers learn the outcome only by checking the file.
        client().get(ctx, apiUrl(url), new FileAsyncHttpResponseHandler(new File(ctx.getFilesDir(), "avatar.png")) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                onMain(done);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                onMain(done);
            }
        });
    }

    // ------------------------------------------------------------------ appliances

    private static ArrayList<CandyAppliance> appliances(JSONObject r, Context ctx) {
        // Accepts either {"appliances":[...]} or a bare array wrapped as items; an absent list
        // parses as empty.
        return CandyJSONUtility.getEnrolledAppliancesFromJSON(items(r, "appliances"), ctx);
    }

    /** The user's enrolled appliances: GET appliances.json. */
    public static void downloadEnrolledAppliances(final Context ctx, final AuthUserAppliancesInterface delegate) {
        apiGet(ctx, "appliances.json", new JsonResult() {
            @Override
            public void success(JSONObject r) {
                delegate.onEnrolledAppliancesDownloaded(appliances(r, ctx));
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                // The error is only logged; the delegate's not-downloaded callback carries no
                // detail.
                CNYLog.d(LOG_SOURCE, "appliances not downloaded " + error);
                delegate.onEnrolledAppliancesNotDownloaded();
            }
        });
    }

    /**
     * Same GET as downloadEnrolledAppliances, but reports to a CandyUpdaterInterface and passes
     * the error on failure.
     */
    public void checkApplianceSynch(boolean withPrograms, final Context ctx, final CandyUpdaterInterface delegate) {
        apiGet(ctx, "appliances.json", new JsonResult() {
            @Override
            public void success(JSONObject r) {
                delegate.onApplianceSynchCheck(appliances(r, ctx));
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onCannotCheckApplianceSynch(error);
            }
        });
    }

    public static void getApplianceWithUID(String uid, Context ctx, final RemoteApplianceInterface delegate) {
        // The delegate receives the raw JSON of the appliance; no appliance object is built here.
        apiGet(ctx, "appliances/" + uid + ".json", new JsonResult() {
            @Override
            public void success(JSONObject r) {
                delegate.onApplianceFound(r);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onApplianceNotFound(error);
            }
        });
    }

    /** found picks the appliance out of the cloud's answer (null when none is enrolled: the callers then create it). */
    private static JsonResult existence(final java.util.function.Function<JSONArray, CandyAppliance> found, final ApplianceCreationInterface delegate) {
        return new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // A search with no match therefore still arrives as success;
                // onApplianceExistanceFail is only for HTTP or network errors.
                delegate.onApplianceExistanceSuccess(found.apply(items(r, "appliances")));
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onApplianceExistanceFail(error, response);
            }
        };
    }

    /** Looks for an enrolled appliance with this MAC address. */
    public static void checkExistingApplianceWithMac(final String mac, final Context ctx, ApplianceCreationInterface delegate) {
        // The MAC is URL-encoded into the query, and the returned list goes to CandyJSONUtility
        // together with the mac to choose the appliance.
        apiGet(ctx, "appliances/search.json?mac_address=" + enc(mac), existence(a -> CandyJSONUtility.getEnrolledApplianceWithMacFromJSON(a, mac, ctx), delegate));
    }

    /** Looks for an enrolled appliance of this model and connectivity. */
    public static void checkExistingApplianceWithModelConn(final String model, final String connectivity, final Context ctx, ApplianceCreationInterface delegate) {
        // Both values are URL-encoded; the list and both values go to CandyJSONUtility to choose
        // the match.
        apiGet(ctx, "appliances/search.json?model=" + enc(model) + "&connectivity=" + enc(connectivity),
                existence(a -> CandyJSONUtility.getEnrolledApplianceWithModelAndConnFromJSON(a, model, connectivity, ctx), delegate));
    }

    /** Enrolls a new appliance: POST appliances.json. */
    public static void createNewApplianceWithSerial(String serial, String mac, String encryptionKey, String ssid, String ssidPassword,
                                                    String security, String connectivity, String purchaseDate, final Context ctx,
                                                    final ApplianceCreationInterface delegate) {
        // Null arguments become explicit JSON nulls through obj, so every key is present in the
        // body.
        JSONObject json = obj("serial_number", serial, "mac_address", mac, "encryption_key", encryptionKey, "ssid", ssid,
                "ssid_password", ssidPassword, "security", security, "connectivity", connectivity, "purchase_date", purchaseDate);
        apiPost(ctx, "appliances.json", json, new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // A 2xx whose body CandyJSONUtility cannot turn into an appliance is reported as a
                // creation failure, with that body passed along.
                CandyAppliance a = CandyJSONUtility.jsonApplianceToCandyAppliance(r, ctx);
                if (a == null) delegate.onApplianceCreationFailure(new Exception("unknown appliance type"), r);
                else delegate.onApplianceCreationSuccess(a);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onApplianceCreationFailure(error, response);
            }
        });
    }

    /** Updates the network data of an enrolled appliance: PUT appliances/{uid}.json. */
    public static void updateApplianceWithSerial(final CandyAppliance appliance, String encryptionKey, String ssid, String ssidPassword,
                                                 String security, final Context ctx, final ApplianceCreationInterface delegate) {
        JSONObject json = obj("encryption_key", encryptionKey, "ssid", ssid, "ssid_password", ssidPassword, "security", security);
        apiPut(ctx, "appliances/" + appliance.uid + ".json", json, new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // Success reports the appliance object passed in; the cloud's response body is not
                // read back into it.
                delegate.onApplianceUpdateSuccess(appliance);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onApplianceUpdateFail(error, response);
            }
        });
    }

    /**
     * Shared by the single-field and purchase-date updates: PUTs the given partial JSON to the
     * appliance and runs ok or ko, either of which may be null.
     */
    private static void putField(String uid, JSONObject json, Context ctx, final Runnable ok, final Runnable ko) {
        apiPut(ctx, "appliances/" + uid + ".json", json, new JsonResult() {
            @Override
            public void success(JSONObject response) {
                if (ok != null) ok.run();
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                if (ko != null) ko.run();
            }
        });
    }

    public static void updateApplianceWithField(String uid, String key, String value, Context ctx, Runnable ok, Runnable ko) {
        // With a null value, obj sends that key as an explicit JSON null.
        putField(uid, obj(key, value), ctx, ok, ko);
    }

    public static void updateApplianceWithDateReceipt(String uid, String purchaseDate, Runnable ok, Runnable ko, Context ctx) {
        // Only purchase_date is sent, so other fields of the appliance are left as the cloud has
        // them.
        putField(uid, obj("purchase_date", purchaseDate), ctx, ok, ko);
    }

    public static void updateApplianceWithDateReceiptAndImage(String uid, String purchaseDate, Runnable ok, Runnable ko, Context ctx) {
        JSONObject json = obj("purchase_date", purchaseDate);
        // Looks only for receipt.jpg in the app's files dir; when it is missing the date alone is
        // sent.
        File receipt = new File(ctx.getFilesDir(), "receipt.jpg");
        if (receipt.exists()) {
            try {
                byte[] bytes = java.nio.file.Files.readAllBytes(receipt.toPath());
                json.put("receipt_image", android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP));
            } catch (Exception e) {
                // A read failure is logged and the PUT still goes out, without the image.
                Log.e(LOG_SOURCE, "receipt not attached", e);
            }
        }
        putField(uid, json, ctx, ok, ko);
    }

    /** Removes an enrolled appliance: DELETE appliances/{uid}.json. */
    public static void removeApplianceFromServer(String uid, Context ctx, final Runnable ok, final Runnable ko) {
        // ok and ko may be null; the response body is not used.
        apiDelete(ctx, "appliances/" + uid + ".json", new JsonResult() {
            @Override
            public void success(JSONObject response) {
                if (ok != null) ok.run();
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                if (ko != null) ko.run();
            }
        });
    }

    /** Checks an appliance code: GET appliance_codes/validate.json. */
    public static void validateApplianceCode(String code, String type, Context ctx, final ApplianceValidationInterface delegate) {
        // Both code and type are URL-encoded; a null becomes an empty value.
        apiGet(ctx, "appliance_codes/validate.json?code=" + enc(code) + "&type=" + enc(type), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // optString gives "" for any missing field, so the delegate receives empty
                // strings, never nulls, alongside the full response.
                delegate.onValidationSuccess(r.optString("model"), r.optString("appliance_type"), r, r.optString("interface_type"),
                        r.optString("brand"), r.optString("connectivity"));
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onValidationFailure(error, response);
            }
        });
    }

    public static void registerPromo(String uid, int durationMonths, Context ctx, final RegisterPromoInterface delegate) {
        // The months count is sent as the numeric "duration" field of a POST under the appliance.
        apiPost(ctx, "appliances/" + uid + "/promos.json", obj("duration", durationMonths), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // A missing code reaches the delegate as "".
                delegate.onPromoRegistered(r.optString("code"));
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onPromoFailed(error);
            }
        });
    }

    public static void getStatistics(String uid, JsonHttpResponseHandler handler) {
        // With no context, authHeaders takes the application context for the token and brand; the
        // caller's handler sees the response unchanged.
        client().get(null, apiUrl("appliances/" + uid + "/statistics.json"), authHeaders(null, null), null, handler);
    }

    public static void uploadStatistics(String statistics, String uid, String timestamp, Context ctx, Runnable ok, Runnable ko) {
        // statistics is a String, so it is sent as a JSON string value, not as a nested object.
        apiPost(ctx, "appliance_statistics.json", obj("appliance_id", uid, "timestamp", timestamp, "statistics", statistics), new JsonResult() {
            @Override
            public void success(JSONObject response) {
                if (ok != null) ok.run();
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                if (ko != null) ko.run();
            }
        });
    }

    private static void energy(CandyAppliance appliance, String period, int value, int year, Context ctx, final CandyEnergyDataFetchInterface delegate) {
        // A null appliance gives an empty uid, so the path becomes appliances//energy.json.
        String uid = appliance == null ? "" : appliance.uid;
        // period is the query key itself, e.g. getEnergyStatsForWeek(a, 12, y) asks
        // "?week=12&year=" followed by y.
        apiGet(ctx, "appliances/" + uid + "/energy.json?" + period + "=" + value + "&year=" + year, new JsonResult() {
            @Override
            public void success(JSONObject r) {
                JSONArray a = items(r, "values");
                int[] res = new int[a.length()];
                // optInt turns a missing or non-numeric entry into 0, so the array always has the
                // same length as the cloud's list.
                for (int i = 0; i < a.length(); i++) res[i] = a.optInt(i);
                delegate.onDataFetched(res);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                // The error is wrapped in a new Exception whose cause is the original throwable.
                delegate.onDataNotFetched(new Exception(error));
            }
        });
    }

    public static void getEnergyStatsForMonth(CandyAppliance appliance, int month, int year, Context ctx, CandyEnergyDataFetchInterface delegate) {
        energy(appliance, "month", month, year, ctx, delegate);
    }

    public static void getEnergyStatsForWeek(CandyAppliance appliance, int week, int year, Context ctx, CandyEnergyDataFetchInterface delegate) {
        energy(appliance, "week", week, year, ctx, delegate);
    }

    public static void getBlockNotificationsFromServer(Context ctx, final WeakReference<CandyBlockNotificationsInterface> delegate) {
        // Reading and writing share blockResult, so both report through the same two callbacks.
        apiGet(ctx, "users/me/blocked_notifications.json", blockResult(delegate));
    }

    public static void setBlockNotificationsToServer(Context ctx, HashMap<String, Boolean> keys, WeakReference<CandyBlockNotificationsInterface> delegate) {
        // The map of notification key to blocked flag becomes the JSON object sent.
        apiPut(ctx, "users/me/blocked_notifications.json", new JSONObject(keys), blockResult(delegate));
    }

    private static JsonResult blockResult(final WeakReference<CandyBlockNotificationsInterface> delegate) {
        return new JsonResult() {
            @Override
            public void success(JSONObject response) {
                // Held weakly: once the listener has been garbage collected the result is dropped
                // without any call.
                CandyBlockNotificationsInterface d = delegate.get();
                if (d != null) d.onBlockNotificationRequestSuccess(response);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                CandyBlockNotificationsInterface d = delegate.get();
                if (d != null) d.onBlockNotificationRequestFailed(error, response);
            }
        };
    }

    public static void uploadLog(Context ctx, File file, Runnable ok, Runnable ko) {
        RequestParams rp = new RequestParams();
        try {
            // RequestParams.put(File) throws when the file is null or does not exist, so ko runs
            // at once and nothing is sent.
            rp.put("log", file);
        } catch (Exception e) {
            if (ko != null) ko.run();
            return;
        }
        // Sent as multipart form data: a null content type lets the params build their own entity.
        client().post(ctx, apiUrl("logs.json"), authHeaders(ctx, null), rp, null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (ok != null) ok.run();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (ko != null) ko.run();
            }
        });
    }

    // ------------------------------------------------------------------ programs

    private static String programsQuery(String brand, String interfaceType, String productType) {
        // All three values are URL-encoded and null gives an empty value, e.g. ("b", null, "oven")
        // gives "?brand=b&interface_type=&product_type=oven".
        return "?brand=" + enc(brand) + "&interface_type=" + enc(interfaceType) + "&product_type=" + enc(productType);
    }

    /** NFC programs of a model: GET nfc_programs.json. */
    public static void downloadNFCPrograms(String brand, String interfaceType, final String productType, Context ctx, final CandyNFCProgramsDownloadInterface delegate) {
        apiGet(ctx, "nfc_programs.json" + programsQuery(brand, interfaceType, productType), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                JSONArray a = items(r, "programs");
                // A null productType is treated as "" and so falls to the generic branch.
                String type = productType == null ? "" : productType;
                // Types containing "fat" and the three exact washer names are parsed as washer
                // programs; every other type as generic NFC programs.
                if (type.contains("fat") || type.equals("washer") || type.equals("washer_dryer") || type.equals("washer-nfc")) {
                    List<CandyWasherNFCStorableProgram> list = new ArrayList<>();
                    for (int i = 0; i < a.length(); i++) {
                        CandyWasherNFCStorableProgram p = CandyWasherNFCStorableProgram.initWithRaw(a.optJSONObject(i));
                        // Entries that initWithRaw cannot parse come back null and are skipped, so
                        // the list may be shorter than the cloud's.
                        if (p != null) list.add(p);
                    }
                    // "fat" types go to onFatStorableProgramsDownloaded and the other washer types
                    // to onProgramsDownloaded, with the same list type.
                    if (type.contains("fat")) delegate.onFatStorableProgramsDownloaded(list);
                    else delegate.onProgramsDownloaded(list);
                } else {
                    List<CandyNFCStorableProgram> list = new ArrayList<>();
                    // No null filtering in this branch: every array entry yields one list element.
                    for (int i = 0; i < a.length(); i++) list.add(CandyNFCStorableProgram.initWith(a.optJSONObject(i)));
                    delegate.onStorableProgramsDownloaded(list);
                }
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onProgramsDownloadFail(error);
            }
        });
    }

    private static void dishwasherPrograms(String path, final CandyNFCDWProgramsDownloadInterface delegate, final Runnable finish) {
        // No context is passed, so the request uses the application context for token and brand.
        apiGet(null, path, new JsonResult() {
            @Override
            public void success(JSONObject r) {
                JSONArray a = items(r, "programs");
                List<CandyDishWasherNFCStorableProgram> list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    CandyDishWasherNFCStorableProgram p = CandyDishWasherNFCStorableProgram.initWithRaw(a.optJSONObject(i));
                    if (p != null) list.add(p);
                }
                // finish is passed through untouched, so the delegate decides when to run it, on
                // success and on failure alike.
                delegate.onProgramsDWDownloaded(list, finish);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onProgramsDWDownloadFail(error, finish);
            }
        });
    }

    public static void downloadDishwasherNFCPrograms(String brand, CandyNFCDWProgramsDownloadInterface delegate, Runnable finish) {
        // The two dishwasher variants differ only in the connectivity=wifi filter of the query.
        dishwasherPrograms("dw_nfc_programs.json?brand=" + enc(brand), delegate, finish);
    }

    public static void downloadDishwasherNFCProgramsWifi(String brand, CandyNFCDWProgramsDownloadInterface delegate, Runnable finish) {
        dishwasherPrograms("dw_nfc_programs.json?connectivity=wifi&brand=" + enc(brand), delegate, finish);
    }

    /** Downloadable programs of a dual-tech washer: GET downloadable_programs.json. */
    public static void downloadDTDownloadablePrograms(final CandyAppliance appliance, String brand, String interfaceType, final String productType,
                                                      String connectivity, Context ctx, final CandyDTProgramsDownloadInterface delegate, final Runnable finish) {
        // Adds a URL-encoded connectivity filter to the shared program query.
        apiGet(ctx, "downloadable_programs.json" + programsQuery(brand, interfaceType, productType) + "&connectivity=" + enc(connectivity), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                JSONArray a = items(r, "programs");
                List<WasherDTDownloadableProgram> list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) {
                    WasherDTDownloadableProgram p = WasherDTDownloadableProgram.initWithJson(a.optJSONObject(i));
                    if (p != null) list.add(p);
                }
                // delegate may be null here, unlike in the tumble dryer variant; the result is
                // then dropped.
                if (delegate != null) delegate.onProgramsDownloaded(appliance, list, productType, finish);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                if (delegate != null) delegate.onProgramsDownloadFail(appliance, error, productType, finish);
            }
        });
    }

    /** Downloadable programs of a dual-tech tumble dryer: GET td_downloadable_programs.json. */
    public static void downloadTumbleDryerDTDownloadablePrograms(final CandyAppliance appliance, String brand, String interfaceType, final String productType,
                                                                 final String uid, Context ctx, final CandyDTProgramsDownloadInterface delegate, final Runnable finish) {
        apiGet(ctx, "td_downloadable_programs.json" + programsQuery(brand, interfaceType, productType), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                JSONArray a = items(r, "programs");
                List<CandyDTStorableProgram> list = new ArrayList<>();
                // Every array entry becomes a program, with no null filtering; the uid argument
                // only travels through to the delegate.
                for (int i = 0; i < a.length(); i++) list.add(CandyDTStorableProgram.initWithJson(a.optJSONObject(i)));
                delegate.onProgramsDownloadedDT(appliance, list, productType, uid, finish);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onProgramsDownloadFail(appliance, error, productType, finish);
            }
        });
    }

    /** One step of the static data of microwave / steam ovens: GET static/{step}.json. */
    public static void downloadStaticStep(String step, Context ctx, JsonHttpResponseHandler handler) {
        // step is put into the path as it is, so it must be a valid path segment.
        client().get(ctx, apiUrl("static/" + step + ".json"), authHeaders(ctx, null), null, handler);
    }

    /**
     * A caller-owned client lets the caller control that download; otherwise the shared one is
     * used. No auth headers are sent.
     */
    public static void downloadZIP(AsyncHttpClient manager, String url, FileAsyncHttpResponseHandler handler) {
        (manager != null ? manager : client()).get(apiUrl(url), handler);
    }

    // ------------------------------------------------------------------ favourites sync

    public void updateOvenFav(JSONObject params, final String timestamp, String applianceUid, final String type, Context ctx, final AuthFavSynchInterface delegate) {
        // Oven and washer/dishwasher favourites share the same upload; type picks the cache
        // endpoint, e.g. users/me/caches/oven.json.
        updateFavs(params, timestamp, applianceUid, type, ctx, delegate);
    }

    public void updateWasherDishwasherFavs(JSONObject params, final String timestamp, String applianceUid, final String type, Context ctx, final AuthFavSynchInterface delegate) {
        updateFavs(params, timestamp, applianceUid, type, ctx, delegate);
    }

    private void updateFavs(JSONObject params, final String timestamp, String applianceUid, final String type, Context ctx, final AuthFavSynchInterface delegate) {
        // params is nested as the "cache" object next to the appliance id and the timestamp.
        JSONObject json = obj("appliance_id", applianceUid, "timestamp", timestamp, "cache", params);
        apiPut(ctx, "users/me/caches/" + type + ".json", json, new JsonResult() {
            @Override
            public void success(JSONObject response) {
                // On success the timestamp that was sent and the type are handed back to the
                // delegate; failure reports only the type.
                delegate.onLocalDataUloaded(timestamp, type);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.onLocalDataUloadedFailed(type);
            }
        });
    }

    // ------------------------------------------------------------------ oven schedules

    /** Set by the old oven screens (P2); the schedule calls report to the delegate they are given. */
    public CandyServerScheduleInterface scheduleDelegate;

    public void schedule(ArrayList<HashMap<String, String>> params, CandyOven oven, final CandyServerScheduleInterface delegate) {
        JSONArray steps = new JSONArray();
        // Each map becomes one step object; the delay of this variant is fixed at 0.
        for (HashMap<String, String> p : params) steps.put(new JSONObject(p));
        postSchedule(obj("appliance_id", oven.uid, "delay", 0, "steps", steps), delegate);
    }

    public void scheduleSequence(CandyOvenFavourite sequence, int delayMinutes, boolean sendFirst, CandyServerScheduleInterface delegate, CandyOven oven) {
        Context ctx = CandyApplication.getAppContext();
        // A null sequence is sent as an empty sequence string; delay and send_first go as they are
        // given.
        postSchedule(obj("appliance_id", oven.uid, "delay", delayMinutes, "send_first", sendFirst,
                "sequence", sequence == null ? "" : sequence.toSequenceString(ctx)), delegate);
    }

    private void postSchedule(JSONObject json, final CandyServerScheduleInterface delegate) {
        // Uses the application context, since the schedule methods take none.
        apiPost(CandyApplication.getAppContext(), "schedules.json", json, new JsonResult() {
            @Override
            public void success(JSONObject response) {
                delegate.onScheduleSuccessfull();
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                // The throwable is wrapped in a new Exception because onScheduleFail takes an
                // Exception.
                delegate.onScheduleFail(new Exception(error));
            }
        });
    }

    // ------------------------------------------------------------------ error codes

    /** The error codes with their suggestions: GET error_codes.json. */
    public void downloadErrors(final CandyErrorDownloadInterface delegate, Context ctx, boolean washerNFC) {
        // washerNFC adds nfc=1 to the query; otherwise no query is sent.
        apiGet(ctx, "error_codes.json" + (washerNFC ? "?nfc=1" : ""), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // The error codes are handed on as the raw JSON array, taken from "error_codes" or
                // from a bare top-level array.
                delegate.errorDownloaded(items(r, "error_codes"));
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.errorNotDownloaded();
            }
        });
    }

    public void downloadImage(String url, String path, final Runnable ok, final Runnable ko, Context ctx) {
        // Saves the download to the given path without auth headers; ok or ko tell the outcome and
        // either may be null.
        client().get(ctx, apiUrl(url), new FileAsyncHttpResponseHandler(new File(path)) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                if (ok != null) ok.run();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                if (ko != null) ko.run();
            }
        });
    }

    // ------------------------------------------------------------------ extended warranty (DG)

    private static void dg(Context ctx, String path, final DGService.DGListInterface delegate) {
        // The extended-warranty list calls pass the raw response text to the delegate; failure
        // gives no detail.
        client().get(ctx, apiUrl(path), authHeaders(ctx, null), null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                delegate.onSuccess(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                delegate.onFailure();
            }
        });
    }

    public static void getDGList(Context ctx, DGService.DGListInterface delegate) {
        dg(ctx, "dg/list.json", delegate);
    }

    public static void getDGListStrings(Context ctx, DGService.DGListInterface delegate) {
        dg(ctx, "dg/strings.json", delegate);
    }

    public static void getDGListStringsKey(Context ctx, DGService.DGListInterface delegate, String url) {
        // url goes through apiUrl, so it may be a relative path or an absolute URL.
        dg(ctx, url, delegate);
    }

    public static void getDGState(Context ctx, final DGService.DGStateInterface delegate, String serial) {
        // The serial is URL-encoded into the path.
        client().get(ctx, apiUrl("dg/state/" + enc(serial) + ".json"), authHeaders(ctx, null), null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                delegate.onSuccess(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Unlike the list calls, failure reports the HTTP status as text, e.g. "404".
                delegate.onFailure(String.valueOf(statusCode));
            }
        });
    }

    public static void setDGState(Context ctx, final DGService.DGListInterface delegate, String serial, int state) {
        // state is sent as a number in the JSON body of a PUT.
        client().put(ctx, apiUrl("dg/state/" + enc(serial) + ".json"), authHeaders(ctx, null), body(obj("state", state).toString()), JSON,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        delegate.onSuccess(responseString);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        delegate.onFailure();
                    }
                });
    }

    // ------------------------------------------------------------------ appliance on the LAN

    /** The appliance's answers are plain JSON, or hex of the JSON xor-ed with its key. */
    private static JSONObject decodeApplianceBody(String body, String key) throws JSONException {
        // Null becomes empty and surrounding whitespace is trimmed before the format check.
        String b = body == null ? "" : body.trim();
        // Decryption runs only when the body does not start with "{" and the key is non-empty;
        // with no key the text is parsed as it is, and a non-JSON body throws.
        if (!b.startsWith("{") && key != null && !key.isEmpty()) {
            b = CandySecurityUtility.xorDecrypt(b, key);
        }
        // Throws JSONException when the text, decoded or not, is not a JSON object; callers turn
        // that into their failure or fallback path.
        return new JSONObject(b);
    }

    /** Reads the appliance's status on the LAN (http-read.json); the delegate gets the JSON. */
    public void requestStatus(String url, final String encryptionKey, Context ctx) {
        // url is used as given, not through apiUrl, and no auth headers are sent: the request
        // targets the appliance directly.
        client().get(ctx, url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    delegate.onStatusRequestSuccess(decodeApplianceBody(responseString, encryptionKey));
                } catch (JSONException e) {
                    // A body that cannot be decoded is reported through the same failure callback
                    // as a network error.
                    delegate.onStatusRequestFailed(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                delegate.onStatusRequestFailed(throwable);
            }
        });
    }

    /** Asks the appliance on the LAN whether it is there. */
    public void checkAppliancePresence(String url, Context ctx, final CandyApplianceCheckPresenceInterface presence, final String encryptionKey) {
        client().get(ctx, url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    presence.onApplianceIsPresent(decodeApplianceBody(responseString, encryptionKey));
                } catch (JSONException e) {
                    // An answer that cannot be decoded still came from the appliance, so it is
                    // reported as present through the no-argument overload, without a status.
                    presence.onApplianceIsPresent();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any HTTP error, timeout or missing answer counts as not present.
                presence.onApplianceIsNotPresent();
            }
        });
    }

    /** Sends a command to the appliance on the LAN (http-write.json). */
    public void sendCommand(final CandyCommand command, Context ctx) {
        // The command builds its own full GET URL, parameters included; no auth headers are sent.
        client().get(ctx, command.asGETString(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject o;
                try {
                    // An empty or non-JSON reply still counts as success, with an empty object;
                    // only the HTTP outcome decides.
                    o = new JSONObject(responseString == null || responseString.trim().isEmpty() ? "{}" : responseString);
                } catch (JSONException e) {
                    o = new JSONObject();
                }
                delegate.onCommandSendSuccessful(o, command);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure passes a null response; the body text is not parsed.
                delegate.onCommandSendFailure(throwable, null, command);
            }
        });
    }

    /** Sends a command through the cloud: POST commands.json. */
    public void sendCommandRemote(final CandyCommand command, Context ctx, final CandyApplianceConnectionInterface d) {
        // The body holds the appliance uid (JSON null when the command has no appliance) and the
        // command's unencrypted parameters.
        JSONObject json = obj("appliance_id", command.appliance == null ? null : command.appliance.uid, "body", command.asUnencriptedParams());
        // The URL comes from the command and is used as it is; results go to d, not to the
        // constructor's delegate.
        client().post(ctx, command.asPostRemoteString(), authHeaders(ctx, null), body(json.toString()), JSON, jsonHandler(new JsonResult() {
            @Override
            public void success(JSONObject response) {
                d.onRemoteCommandSendSuccessful(response, command);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                d.onRemoteCommandSendFailure(error, response, command);
            }
        }));
    }

    /** The appliance's last status kept by the cloud. */
    public void requestStatusRemote(String url, Context ctx, final CandyApplianceConnectionInterface d) {
        // The cloud status and presence calls take a ready URL and an explicit d, so they work on
        // instances built without a delegate.
        client().get(ctx, url, authHeaders(ctx, null), null, jsonHandler(new JsonResult() {
            @Override
            public void success(JSONObject response) {
                d.onStatusRequestRemoteSuccess(response);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                d.onStatusRequestRemoteFailed(error);
            }
        }));
    }

    /** Whether the cloud sees the appliance connected. */
    public void checkPresenceRemote(String url, Context ctx, final CandyApplianceConnectionInterface d) {
        // Same shape as requestStatusRemote: authenticated GET of a ready URL, with the JSON
        // answer passed through.
        client().get(ctx, url, authHeaders(ctx, null), null, jsonHandler(new JsonResult() {
            @Override
            public void success(JSONObject response) {
                d.onRemotePresenceCheckSuccess(response);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                d.onRemotePresenceCheckFailed(error);
            }
        }));
    }

    /** Passes a status read on the LAN on to the cloud. */
    public void forwardStatusToCandyServer(String url, JSONObject status, CandyAppliance appliance, Context ctx, final CandyApplianceConnectionInterface d) {
        // The LAN status is nested as "status" next to the appliance uid; url goes through apiUrl
        // here, unlike the other cloud calls of this section.
        JSONObject json = obj("appliance_id", appliance == null ? null : appliance.uid, "status", status);
        client().post(ctx, apiUrl(url), authHeaders(ctx, null), body(json.toString()), JSON, jsonHandler(new JsonResult() {
            @Override
            public void success(JSONObject response) {
                d.onStatusForwardToCandySuccess(response);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                d.onStatusForwardToCandyFailed(error);
            }
        }));
    }

    /** Sends the home Wi-Fi settings to the appliance (http-config.json on its access point). */
    public static void configureAppliance(String ssid, String password, int security, String ip, String encryptionKey, Context ctx,
                                          final CandyConfigurationInterface delegate) {
        // Values go in the query string; a null ssid, password or key is sent as empty, and
        // "encrypted" is fixed at 0.
        RequestParams params = new RequestParams("encrypted", 0, "ssid", ssid == null ? "" : ssid, "pwd", password == null ? "" : password,
                "security", security, "key", encryptionKey == null ? "" : encryptionKey);
        // Plain http to the appliance's IP with no cloud headers; the delegate gets the raw reply
        // text.
        client().get(ctx, "http://" + ip + "/http-config.json", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                delegate.onConfigurationSuccessful(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                delegate.onConfigurationFailure(throwable);
            }
        });
    }

    /** Outdoor enrollment: the appliance at ip is asked to start pairing with the cloud. */
    public static void outdoorEnrolmentStart(String ip, String encryptionKey, Context ctx, final OutdoorEnrolmentInterface delegate, final int times) {
        // times is not sent; it is passed back unchanged to both callbacks.
        apiPost(ctx, "outdoor_enrolments.json", obj("ip", ip, "encryption_key", encryptionKey), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                delegate.outdoorEnrolmentStartSuccess(r.optString("type"), r.optString("id"), times);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                // Failure gives an empty type and id and no error detail.
                delegate.outdoorEnrolmentStartFailure("", "", times);
            }
        });
    }

    public static void outdoorEnrolmentResult(String ip, String encryptionKey, Context ctx, final OutdoorEnrolmentInterface delegate, final int times) {
        // Looks up the result by the URL-encoded IP; the times count is echoed back as in the
        // start call.
        apiGet(ctx, "outdoor_enrolments/result.json?ip=" + enc(ip), new JsonResult() {
            @Override
            public void success(JSONObject r) {
                // A missing type, id or certificate reaches the delegate as an empty string.
                delegate.outdoorEnrolmentResultSuccess(r.optString("type"), r.optString("id"), r.optString("certificate"), times);
            }

            @Override
            public void failure(Throwable error, JSONObject response) {
                delegate.outdoorEnrolmentResulttFailure("", "", times);
            }
        });
    }
}
