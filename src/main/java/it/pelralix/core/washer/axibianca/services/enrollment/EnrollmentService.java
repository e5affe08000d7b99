/*
 * Sends a configuration request to an appliance on the local network through Retrofit and hands
 * the parsed reply to a ServiceListener. formatLocalCall turns an ordered parameter map into query
 * parameters, which are either one XOR-encrypted data value or the plain values plus encrypted=0.
 * configureAppliance builds a StatusAPI proxy from the base class's Retrofit client and enqueues
 * an asynchronous GET. It then turns the response body into a JSONObject. Every failure path calls
 * onError with the app name string, plus the HTTP status code when the server answered with an
 * error.
 */
package it.pelralix.core.washer.axibianca.services.enrollment;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.washer.axibianca.services.BaseService;
import it.pelralix.core.washer.axibianca.services.ServiceListener;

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
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class EnrollmentService extends BaseService {

    private final String TAG = getClass().getSimpleName();

    public EnrollmentService(Context context, String ip, String mEncryptKey) {
        super(context, ip, mEncryptKey);
    }

    /**
     * The key comes from the current network's SSID, and the whole parameter map is rendered as
     * one URL query string before XOR encryption. In encrypted mode a new two-entry map
     * (encrypted=1, data=cipher) is returned. Otherwise encrypted=0 is added to the caller's own
     * map, which is then returned. The LinkedHashMap keeps insertion order in the encoded string.
     */
    public Map<String, String> formatLocalCall(LinkedHashMap<String, String> parameters) {
        Map<String, String> finalQuery = parameters;
        Map<String, String> encryptedQuery = new HashMap<>();
        String encryptionKey = CandySecurityUtility.calculateEncriptionKeyForConf(CandyNetworkUtility.getSSID(mContext), mContext);
        String urlString = CandySecurityUtility.xorEncrypt(CandyNetworkUtility.urlWithParams(parameters), encryptionKey);

        if (isEncrypted()) {
            encryptedQuery.put("encrypted", Integer.toString(1));
            encryptedQuery.put("data", urlString);
            finalQuery = encryptedQuery;
        } else {
            parameters.put("encrypted", Integer.toString(0));
        }

        return finalQuery;
    }

    public void configureAppliance(LinkedHashMap<String, String> params, final ServiceListener<JSONObject> serviceListener) {
        // A new API proxy is created on each call from the client that BaseService supplies for
        // the appliance address.
        StatusAPI mApi = getRetrofitClient().create((StatusAPI.class));
        Call<ResponseBody> configCall = mApi.configureAppliance(formatLocalCall(params));
        CNYLog.d(TAG, "Configuring appliance..");

        // enqueue returns at once, so the listener is always notified later from one of the
        // callbacks below, never from this method.
        configCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        final String string = response.body().string();
                        // Decryption uses the base class's mEncryptionKey and depends on the
                        // global USE_ENCRYPTION flag, not on isEncrypted().
                        final String decryptedString = CandyApplication.USE_ENCRYPTION ? CandySecurityUtility.xorDecrypt(string, mEncryptionKey) : string;

                        JSONObject info = new JSONObject(decryptedString);
                        CNYLog.d(TAG, "Appliance configuration: succcess");
                        serviceListener.onSuccess(info, true);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        CNYLog.d(TAG, "Appliance configuration: error " + e.getMessage());
                        serviceListener.onError(mContext.getString(R.string.app_name), null, true);
                    }
                } else {
                    // A non-2xx status, for example 404, is passed on as the code argument.
                    CNYLog.d(TAG, "Appliance configuration: error " + response.code());
                    serviceListener.onError(mContext.getString(R.string.app_name), response.code(), true);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures and cancelled calls reach the listener with a null code.
                serviceListener.onError(mContext.getString(R.string.app_name), null, true);
            }
        });
    }

    interface StatusAPI {
        @GET("/http-config.json")
        Call<ResponseBody> configureAppliance(@QueryMap Map<String, String> params);
    }

}
