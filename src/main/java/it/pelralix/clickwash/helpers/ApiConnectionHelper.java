/*
 * Posts an image with its corner points to the image-analysis service through OkHttp and returns
 * the response body as an RxJava Observable. initialize must run first: it builds the shared
 * client with 30-second connect and read timeouts and keeps the Context weakly. Both are static,
 * so calling it again replaces them for every caller. uploadImage assembles a multipart form, and
 * doUpload adds headers and optional progress reporting. The Observable sends the request only
 * when subscribed, and any non-2xx status arrives through onError as a QueryEngineException.
 */
package it.pelralix.clickwash.helpers;

import android.content.Context;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressListener;
import io.reactivex.Observable;

import it.pelralix.core.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiConnectionHelper
{
    private static final String GET = "GET";
    private static final String POST = "POST";

    /**
     * Held weakly so this static field does not keep the Context alive. doUpload reads the API key
     * through it, so initialize must have run, and the Context must still be reachable, when an
     * upload is built.
     */
    private static WeakReference<Context> weakContext;
    private static OkHttpClient httpClient;

    // The image-analysis service's address is a setting, the system property "clickwash.base.url"
    // (runs and tests point it at the stand-in on 127.0.0.1), read at each upload.
    private static String baseUrl() {
        return System.getProperty("clickwash.base.url", "http://127.0.0.1:18082/default/");
    }

    public static void initialize(Context context)
    {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        weakContext = new WeakReference<>(context);
    }

    private static Observable<String> doHttpQuery (String url, String method, RequestBody requestBody)
    {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .method(method, requestBody);

        builder.addHeader("Accept", "application/json");

        final Request request = builder.build();

        return Observable.create(emitter -> {
            try {
                Response response = httpClient.newCall(request).execute();

                if (response.isSuccessful()) {
                    emitter.onNext(response.body().string());
                    emitter.onComplete();
                } else {
                    String errorMessage = response.body().string();
                    emitter.onError(new QueryEngineException(response.code(), errorMessage));
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Wraps the body with ProgressHelper only when a listener is given, so null sends the body
     * untouched. The request, including the key header, is built now. Observable.create runs the
     * blocking call on the subscribing thread, once per subscription, so subscribe on a background
     * scheduler: Android rejects network calls on the main thread.
     */
    private static Observable<String> doUpload (String url, String method, RequestBody requestBody, ProgressListener progressListener)
    {
        RequestBody cont = progressListener == null? requestBody : ProgressHelper.withProgress(requestBody, progressListener);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .method(method, cont);

        builder.addHeader("Accept", "application/json");
        builder.addHeader("x-api-key", weakContext.get().getString(R.string.x_api_key));

        final Request request = builder.build();

        return Observable.create(emitter -> {
            try {
                Response response = httpClient.newCall(request).execute();

                if (response.isSuccessful()) {
                    // OkHttp lets a response body be read only once; string() reads it whole and
                    // closes it.
                    emitter.onNext(response.body().string());
                    emitter.onComplete();
                } else {
                    String errorMessage = response.body().string();
                    // The status becomes the code and the body text the message; the error code
                    // and extra stay null on this path.
                    emitter.onError(new QueryEngineException(response.code(), errorMessage));
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Corner pairs are sent in argument order as mask[0] to mask[3], and the width and height as
     * dwWidth and dwHeight.
     */
    public static Observable<String> uploadImage(final File f,
                                                 final int x1,
                                                 final int y1,
                                                 final int x2,
                                                 final int y2,
                                                 final int x3,
                                                 final int y3,
                                                 final int x4,
                                                 final int y4,
                                                 final int width,
                                                 final int height,
                                                 final ProgressListener progressListener)
    {
        final String url = baseUrl() + "/ClickWash";
        // OkHttp reads the file from disk when the request is written, not here, so it must still
        // hold the intended image at subscription. BitmapSaver rewrites the same bitmap.jpg on
        // each capture.
        final RequestBody fileRequestBody = RequestBody.create(MediaType.parse("text/plain"), f);

        // Each mask name is added twice, x first then y, so the server receives two values per
        // index: with x1=90 and y1=107, mask[0]=90 is followed by mask[0]=107.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mask[0]", String.valueOf(x1))
                .addFormDataPart("mask[0]", String.valueOf(y1))
                .addFormDataPart("mask[1]", String.valueOf(x2))
                .addFormDataPart("mask[1]", String.valueOf(y2))
                .addFormDataPart("mask[2]", String.valueOf(x3))
                .addFormDataPart("mask[2]", String.valueOf(y3))
                .addFormDataPart("mask[3]", String.valueOf(x4))
                .addFormDataPart("mask[3]", String.valueOf(y4))
                .addFormDataPart("dwHeight", String.valueOf(height))
                .addFormDataPart("dwWidth", String.valueOf(width))
                .addFormDataPart("image", f.getName(), fileRequestBody)
                .build();

        return ApiConnectionHelper.doUpload(url, POST, requestBody, progressListener);
    }

    /**
     * The fields live here rather than in Exception, so getMessage is overridden; Throwable's
     * getLocalizedMessage and toString reach mMessage through it.
     */
    public static class QueryEngineException extends Exception
    {
        private int mCode;
        private String mErrorCode;
        private String mMessage;
        private String mExtra;

        QueryEngineException(int code, String message) {
            this(code, null, message);
        }

        QueryEngineException(int code, String error_code, String message) {
            this.mCode = code;
            this.mErrorCode = error_code;
            this.mMessage = message;
        }

        public QueryEngineException(int code, String error_code, String message, String extra) {
            this.mCode = code;
            this.mErrorCode = error_code;
            this.mMessage = message;
            this.mExtra = extra;
        }

        public int getCode() {
            return this.mCode;
        }
        public String getErrorCode() {
            return this.mErrorCode;
        }

        @Override
        public String getMessage() {
            return this.mMessage;
        }

        /**
         * Parses the stored text afresh on each call and returns null when there is none or it is
         * not valid JSON. Only the four-argument constructor sets it, so exceptions raised by
         * doUpload always give null.
         */
        public JSONObject getExtra() {
            if (this.mExtra != null) {
                try {
                    return new JSONObject(this.mExtra);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            return null;
        }
    }
}
