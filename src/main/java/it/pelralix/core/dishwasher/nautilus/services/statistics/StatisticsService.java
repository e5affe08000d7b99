/*
 * Gets usage statistics from the appliance over the local network and exchanges them with a remote
 * server. Local retrieval uses two chained NetworkOperation objects: a prepare request whose
 * success triggers the retrieve request, and the chain is handed to NetworkManager instead of
 * being sent directly. Remote upload and remote retrieval enqueue Retrofit calls at once against
 * the same POST endpoint and differ only in the wrapper they send. Local calls are built only when
 * canUseLocal() is true. Results reach callers through ServiceListener callbacks that carry that
 * flag.
 */
package it.pelralix.core.dishwasher.nautilus.services.statistics;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.manager.NetworkManager;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.NetworkOperation;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.model.statistics.StatisticsRemoteWrapper;
import it.pelralix.core.dishwasher.nautilus.services.BaseService;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * This service performs statistic retrieval on both local and remote servers
 */
public class StatisticsService extends BaseService {

    private final String TAG = this.getClass().getSimpleName();

    public StatisticsService(Context context, String serverAddress, String encryptionKey) {
        super(context, serverAddress, encryptionKey);
    }

    /**
     * The prepare step gets a null listener, so its outcome stays silent. Only the linked retrieve
     * operation reports to serviceListener, and only once setLinkedOperationSuccess fires it after
     * the prepare step succeeds.
     */
    public void retrieveLocalStatistics(final ServiceListener<JSONObject> serviceListener) {
        NetworkOperation prepareOperation = getPrepareStatisticsOperation(null);
        NetworkOperation statisticsOperation = getRetrieveStatisticsOperation(serviceListener);
        // Both builders return null when canUseLocal() is false, so off the local network nothing
        // is queued, only an error is logged, and serviceListener is never called.
        if (prepareOperation != null && statisticsOperation != null) {
            prepareOperation.setLinkedOperationSuccess(statisticsOperation);
            // Only the prepare operation is queued; the retrieve operation runs through the link
            // set above.
            NetworkManager.getInstance().addToQueue(prepareOperation);
        } else
            Log.e(TAG, "Bianca statistics retrieval: error creating local network operations");
    }
    /**
     * Prepare the request for statistic generation on the appliance
     *
     * @param serviceListener The service listener to manage callback events
     */
    private NetworkOperation getPrepareStatisticsOperation(final ServiceListener<ResponseBody> serviceListener) {
        // Builds the request and its callback without enqueuing them; the returned
        // NetworkOperation is executed only once something queues it.
        Retrofit retrofit = getRetrofitClient();
        StatisticsAPI service = retrofit.create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        Call call = null;

        // The canUseLocal() check happens here rather than in the caller; when it is false, call
        // stays null and the method returns null.
        if (isLocalNetwork) {
            Log.d(TAG, "Preparing statistics local..");
            // The encrypted query parameter is 1 when USE_ENCRYPTION is set and 0 otherwise.
            call = service.prepareStatistics(CandyApplication.USE_ENCRYPTION ? 1 : 0);
        }
        if(call!=null) {
            Callback callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Prepare statistics: success");
                        // The null checks are needed because retrieveLocalStatistics passes a null
                        // listener to this operation.
                        if (serviceListener != null)
                            serviceListener.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Prepare statistics: error " + response.code());
                        if (serviceListener != null)
                            serviceListener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "Prepare statistics: error " + t.getMessage());
                    if (serviceListener != null)
                        serviceListener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            };
            // operation type 15: prepare statistics
            NetworkOperation operation = new NetworkOperation(15,
                    call, callback);
            return operation;
        } else return null;
    }


    /**
     * Retrieve a report with statistics generated on the appliance
     */
    private NetworkOperation getRetrieveStatisticsOperation(final ServiceListener<JSONObject> serviceListener) {
        Retrofit retrofit = getRetrofitClient();

        StatisticsAPI service = retrofit.create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        Call call = null;
        if (isLocalNetwork) {
            Log.d(TAG, "Retrieving LOCAL statistics ...");
            call = service.retrieveStatistics(CandyApplication.USE_ENCRYPTION ? 1 : 0);
        }
        if(call!=null) {
            Callback callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Retrieve LOCAL statistics: success");
                        try {
                            // The body is read into a string once, since an OkHttp ResponseBody
                            // can be consumed only once.
                            String responseString = response.body().string();
                            // isLocalNetwork is always true here because call is only created on
                            // the local path. Decryption therefore depends on USE_ENCRYPTION alone
                            // and uses mEncryptionKey.
                            if (CandyApplication.USE_ENCRYPTION && isLocalNetwork == true)
                                responseString = CandySecurityUtility.xorDecrypt(responseString, mEncryptionKey);
                            JSONObject object = new JSONObject(responseString);
                            if (serviceListener != null)
                                serviceListener.onSuccess(object, isLocalNetwork);
                        } catch (JSONException | IOException e) {
                            // An unreadable body or invalid JSON is reported with the app name and
                            // a null code, like the prepare step's errors.
                            e.printStackTrace();
                            Log.d(TAG, "Retrieving LOCAL statistics: error " + e.getMessage());
                            if (serviceListener != null)
                                serviceListener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                        }
                    } else {
                        Log.d(TAG, "Retrieve LOCAL statistics: error " + response.code());
                        if (serviceListener != null)
                            serviceListener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "Retrieve LOCAL statistics: error " + t.getMessage());
                    if (serviceListener != null) {
                        // Unlike this method's other error paths, a transport failure passes the
                        // exception message instead of the app name.
                        serviceListener.onError(t.getMessage(), null, isLocalNetwork);
                    }
                }
            };
            // operation type 1: retrieve local statistics
            NetworkOperation operation = new NetworkOperation(1,
                    call, callback);
            return operation;
        } else
            return null;
    }

    /**
     * Upload to the server last retrieved statistics to merge with previous myCandy statistics.
     *
     * @param statistics      The bianca statistics to merge
     * @param serviceListener The service listener to manage callback events
     */
    public void updateRemoteStatistics(Statistics statistics, final ServiceListener<ResponseBody> serviceListener) {

        // Uses the remote Retrofit client; isLocalNetwork is computed only to be forwarded to the
        // listener and does not change the request.
        Retrofit retrofit = getRemoteClient();
        StatisticsAPI service = retrofit.create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        Log.d(TAG, "Updating REMOTE statistics ...");

        // The appliance comes from CandyDataManager's stored state, and its uid tags the uploaded
        // counters.
        DishWasher appliance = CandyDataManager.getInstance(mContext).getNautilusDishwasher();
        // With no stored dishwasher nothing is sent and serviceListener is never called.
        if (appliance != null) {

            StatisticsRemoteWrapper remoteStatistics = new StatisticsRemoteWrapper();
            // The timestamp is in Unix seconds: for example, 1234567890123 ms divided by 1000
            // gives 1234567890, which fits in an int.
            remoteStatistics.setLastUploadTimestamp((int) (new Date().getTime() / 1000));
            remoteStatistics.setCounters(statistics);
            remoteStatistics.setApplianceId(appliance.uid);
            // The token from CandyDataManager travels as the access_token query parameter, while
            // the wrapper is sent as the JSON body.
            Call call = service.uploadStatisticsRemote(remoteStatistics, CandyDataManager.loadToken(mContext));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // Unlike the local operations, this method does not null-check the
                        // listener, so callers must pass one.
                        Log.d(TAG, "Updating REMOTE statistics: success");
                        serviceListener.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Updating REMOTE statistics: error " + response.code());
                        serviceListener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "Updating REMOTE statistics: error " + t.getMessage());
                    // A transport failure reports the exception message with a null code.
                    serviceListener.onError(t.getMessage(), null, isLocalNetwork);
                }
            });
        }
    }

    /**
     * Retrieve from the server myCandy statistics
     *
     * @param serviceListener The service listener to manage callback events
     */
    public void retrieveRemoteStatistics(final ServiceListener<ResponseBody> serviceListener) {

        Retrofit retrofit = getRemoteClient();
        StatisticsAPI service = retrofit.create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        Log.d(TAG, "Retrieving REMOTE statistics ...");

        DishWasher appliance = CandyDataManager.getInstance(mContext).getNautilusDishwasher();
        // Remote retrieval reuses the upload endpoint with a zero timestamp and empty counters.
        StatisticsRemoteWrapper remoteStatistics = new StatisticsRemoteWrapper();

        remoteStatistics.setLastUploadTimestamp(0);
        // Without a stored dishwasher the request is still sent, just without an appliance id.
        if (appliance != null) {
            remoteStatistics.setApplianceId(appliance.uid);
            // Counters are set to an empty string only when an appliance exists; otherwise they
            // keep the wrapper's default.
            remoteStatistics.setCountersFromString("");
        }
        Call call = service.uploadStatisticsRemote(remoteStatistics, CandyDataManager.loadToken(mContext));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "Retrieve REMOTE statistics: success");
                    ResponseBody responseBody = response.body();
                    // The raw body is passed on without being read, decrypted or parsed.
                    serviceListener.onSuccess(responseBody, isLocalNetwork);
                } else {
                    Log.d(TAG, "Retrieve REMOTE statistics: error " + response.code());
                    serviceListener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "Retrieve REMOTE statistics: error " + t.getMessage());
                serviceListener.onError(t.getMessage(), null, isLocalNetwork);
            }
        });
    }

    /**
     * This interface provide the request for service call using Retrofit2
     */
    interface StatisticsAPI {

        /**
         * The remote request sends the wrapper as JSON with an explicit content-type header.
         */
        @Headers("Content-Type: application/json")
        @POST("api/v1/appliance_statistics.json")
        Call<ResponseBody> uploadStatisticsRemote(@Body StatisticsRemoteWrapper remoteStatistics,
                                         @Query("access_token") String token);

        /**
         * These two paths have no leading slash, so Retrofit resolves them relative to the base
         * URL's path.
         */
        @GET("http-prepareStatistics.json")
        Call<ResponseBody> prepareStatistics(@Query("encrypted") int encrypted);

        @GET("http-getStatistics.json")
        Call<ResponseBody> retrieveStatistics(@Query("encrypted") int encrypted);

    }
}
