/*
 * Sends configuration parameters to the appliance and passes the decoded JSON reply to a
 * ServiceListener. configureAppliance runs the caller's parameters through formatLocalCall, which
 * either wraps them in an encrypted payload or marks them as plain. It then sends them as a GET
 * through the StatusAPI Retrofit interface and handles the answer asynchronously. Every listener
 * call passes true as its last argument.
 */
package it.pelralix.core.dishwasher.nautilus.services.enrollment;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.dishwasher.nautilus.services.BaseService;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class EnrollmentService extends BaseService {

    private final String TAG = this.getClass().getSimpleName();

    public EnrollmentService(Context context, String serverAddress, String encryptionKey) {
        super(context,serverAddress,encryptionKey);
    }

    //call formatter for encripted and not
    public   Map<String,String> formatLocalCall(LinkedHashMap<String, String> params) {
        // Both branches start from the same map, and map refers to params itself. In the plain
        // case the caller's own LinkedHashMap receives the encrypted=0 entry and is returned. The
        // cipher text is built before that entry is added, so it never contains the flag.
        Map<String,String> map=params;
        Map<String,String> encryptedParams=new HashMap<>();
        // The request key comes from the current network SSID through
        // calculateEncriptionKeyForConf, not from mEncryptionKey, which this class uses only to
        // decrypt the reply.
        String encryptionParameter = CandySecurityUtility.calculateEncriptionKeyForConf(CandyNetworkUtility.getSSID(mContext),mContext);
        String encryptedString = CandySecurityUtility.xorEncrypt(CandyNetworkUtility.urlWithParams(params), encryptionParameter);
        // The encrypted request sends just two query parameters, encrypted=1 and data holding the
        // XOR-encrypted query string, instead of the original keys.
        if(isEncrypted())  {
            encryptedParams.put("encrypted",Integer.toString(1));
            encryptedParams.put("data",encryptedString);
            map=encryptedParams;

        }else {

            params.put("encrypted",Integer.toString(0));

        }
        return map;
    }

    /**
     * Sends the configuration parameters to the appliance
     *
     * @param listener The service listener to manage callback events
     */
    public void configureAppliance(LinkedHashMap<String, String> params, final ServiceListener<JSONObject> listener) {

        Retrofit retrofit = getRetrofitClient();
        StatusAPI service = retrofit.create(StatusAPI.class);

        Call<ResponseBody> call = service.configureAppliance(formatLocalCall(params));
        Log.d(TAG, "Configuring appliance..");
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    JSONObject object = null;
                    try {


                        String responseString = response.body().string();
                        // Reply decryption follows the global USE_ENCRYPTION flag, separately from
                        // the isEncrypted() check that shaped the request.
                        if(CandyApplication.USE_ENCRYPTION)
                            responseString = CandySecurityUtility.xorDecrypt(responseString,mEncryptionKey);

                        object = new JSONObject(responseString);
                        Log.d(TAG, "Appliance configuration: succcess");
                        listener.onSuccess(object, true);

                    } catch (JSONException | IOException e) {
                        // A body that cannot be read or parsed as JSON is reported with a null
                        // code, the same as a transport failure.
                        e.printStackTrace();
                        Log.d(TAG, "Appliance configuration: error " + e.getMessage());
                        listener.onError(mContext.getString(R.string.app_name), null, true);
                    }
                } else {
                    Log.d(TAG, "Appliance configuration: error " + response.code());
                    listener.onError(mContext.getString(R.string.app_name), response.code(), true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(mContext.getString(R.string.app_name), null, true);
            }
        });
    }

    /**
     * This interface provide the request for service call using Retrofit2
     */
    interface StatusAPI {

        /**
         * The leading slash makes Retrofit resolve this path from the host root rather than below
         * the base URL's path.
         */
        @GET("/http-config.json")
        Call<ResponseBody> configureAppliance(@QueryMap Map<String, String> parameters);

    }
}
