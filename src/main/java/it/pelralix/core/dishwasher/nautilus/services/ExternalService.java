/*
 * Downloads a brand-specific dishwasher tips JSON from a static resource host that is separate
 * from the appliance command endpoints. getDownloadRetrofitClient builds a dedicated Retrofit
 * client with its own base URL, a Gson converter and an OkHttp client from getOkHttpClient(true).
 * sendCommand builds that client, requests the tips for brand() and hands the raw body to a
 * ServiceListener. The constructor arguments are passed on to BaseService and are not read here.
 */
package it.pelralix.core.dishwasher.nautilus.services;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.oven.StaticContent;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ExternalService extends BaseService {
    /**
     * Constructor, instantiate a BaseService.
     */
    public ExternalService(Context context, String deviceIP, String encryptionKey) {
        super(context, deviceIP, encryptionKey);
    }

    protected interface DownloadExternalResources {
        /**
         * The {brand} path segment is filled with the lowercase key returned by brand().
         */
        @GET("statics/tips/dishwasher/v2/{brand}/tips.json")
        Call<ResponseBody> tips(@Path("brand") String brand);
    }


    protected Retrofit getDownloadRetrofitClient() {
        String baseUrl = StaticContent.url("https://static-resources.example/");

        // The date format affects only Gson conversion. tips() returns ResponseBody, which
        // Retrofit hands back unconverted, so this setting does not change the tips download.
        final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        Gson gson = new GsonBuilder().setDateFormat(dateFormat).create();

        OkHttpClient client = getOkHttpClient(true);

        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * A new Retrofit client is built on every call. A 2xx response passes the unread body to
     * onSuccess. A non-2xx response calls onError with the HTTP code, and a transport failure
     * calls onError with a null code. A null listener silently drops the result.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback) {
        Retrofit retrofit = getDownloadRetrofitClient();
        DownloadExternalResources cmd = retrofit.create(DownloadExternalResources.class);

        cmd.tips(brand()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Checkup: success");
                        callback.onSuccess(response.body(), false);
                    } else {
                        Log.d(TAG, "Checkup: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Checkup: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, true);
                }
            }
        });
    }

    /**
     * Maps the application's brand string to a lowercase path key. The three checks run in order
     * and the first match wins. Any brand none of them accepts falls through to the fourth key.
     * The method is static and reads the context from FacebookSdk, so it needs no service
     * instance.
     */
    public static String brand() {
        String tBrand = CandyApplication.getBrand(FacebookSdk.getApplicationContext());
        if (CandyApplication.isCandy(tBrand)) return "candy";
        if (CandyApplication.isHoover(tBrand)) return "hoover";
        if (CandyApplication.isJinling(tBrand)) return "jinling";
        return "rosieres";
    }
}
