/*
 * Fetches a washer's usage statistics from the appliance over the local network, and exchanges
 * statistics and an eco index with a remote server, handing each result to a ServiceListener.
 * Local retrieval takes one of two paths. One is a single GET on the write endpoint. The other is
 * a prepare/retrieve pair of NetworkOperations, where only the prepare step goes onto the
 * NetworkManager queue and the retrieve step is linked to its success. Local requests use
 * BaseService's Retrofit client and are built only when canUseLocal() is true. Remote requests use
 * the remote client with a token loaded from CandyDataManager. When
 * CandyApplication.USE_ENCRYPTION is set, local commands and responses pass through XOR encryption
 * with mEncryptionKey.
 */
package it.pelralix.core.washer.axibianca.services.statistics;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.washer.axibianca.manager.NetworkManager;
import it.pelralix.core.washer.axibianca.model.NetworkOperation;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.model.statistics.StatisticsRemoteWrapper;
import it.pelralix.core.washer.axibianca.services.BaseService;
import it.pelralix.core.washer.axibianca.services.ServiceListener;

import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class StatisticsService extends BaseService {

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();


    public StatisticsService(Context context, String address, String encryptionKey) {
        super(context, address, encryptionKey);
    }

    /**
     * Sends to the single-call path when newStats is true, otherwise to the chained
     * prepare/retrieve path. newStats must not be null, because comparing the Boolean with true
     * unboxes it and a null would throw a NullPointerException.
     */
    public void retrieveLocalStatistics(Boolean newStats, CandyWasher w, final ServiceListener<JSONObject> listener) {


        if(newStats == true) {
            retrieveLocalStatisticsNew(listener);
        }
        else {
            // The prepare step gets a null listener, so its success or failure is never reported;
            // only the retrieve step calls back. Both builders return null when canUseLocal() is
            // false, which is what sends control to the error log below.
            NetworkOperation nop = this.getPrepareStatisticsOperation(null);
            NetworkOperation nrto = this.getRetrieveStatisticsOperation(listener);
            if (nop != null && nrto != null) {
                // Only nop is queued, so nrto can run only through the link set on nop; a failed
                // prepare means the retrieve never starts.
                nop.setLinkedOperationSuccess(nrto);
                NetworkManager.getInstance().addToQueue(nop);
            } else {
                CNYLog.e(TAG, "Bianca statistics retrieval: error creating local network operations");
            }
        }
    }

    /**
     * Retrofit interface whose paths resolve against whichever client creates it. The first four
     * are appliance endpoints; they send encrypted=1 or 0 to tell the appliance whether the
     * exchange is XOR-encrypted. The last two are remote REST endpoints authenticated by an
     * access_token query.
     */
    interface StatisticsAPI {

        /**
         * Plain variant: sends GetStat as its own query value, producing a query like
         * encrypted=0&GetStat=1.
         */
        @GET("http-write.json")
        Call<ResponseBody> getStatisticsNewNoEncryption(@Query("encrypted") int encrypted, @Query("GetStat") int GetStat);
        /**
         * Encrypted variant of the same endpoint: the whole command text travels encrypted in the
         * single data parameter.
         */
        @GET("http-write.json")
        Call<ResponseBody> getStatisticsNew(@Query("encrypted") int encrypted, @Query("data") String command);

        @GET("http-prepareStatistics.json")
        Call<ResponseBody> prepareStatistics(@Query("encrypted") int encrypted);

        @GET("http-getStatistics.json")
        Call<ResponseBody> retrieveStatistics(@Query("encrypted") int encrypted);

        /**
         * Used both to upload counters and, by retrieveRemoteStatistics, to fetch them with an
         * empty wrapper.
         */
        @Headers("Content-Type: application/json")
        @POST("api/v1/appliance_statistics.json")
        Call<ResponseBody> uploadStatisticsRemote(@Body StatisticsRemoteWrapper wrapper, @Query("access_token") String token);

        @GET("api/v1/appliance_activities.json")
        Call<ResponseBody> retrieveEcoIndex(@Query("appliance_id") String applianceId, @Query("access_token") String token);
    }

    /**
     * If canUseLocal() is false, no request is made and the listener is never called.
     */
    public void retrieveLocalStatisticsNew(final ServiceListener<JSONObject> listener) {

        StatisticsAPI service = getRetrofitClient().create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        if (isLocalNetwork == true) {
            Call<ResponseBody> call = null;
            if (CandyApplication.USE_ENCRYPTION) {
                // The command is the same text the plain variant sends as separate parameters,
                // encrypted as one string with the appliance key.
                String encrypted  = CandySecurityUtility.xorEncrypt("GetStat=1", mEncryptionKey);
                CNYLog.d("[appliance]", "washer Statisitics Get CMD: GetStat=1");
                call = service.getStatisticsNew(1, encrypted);
            }
            else {
                call = service.getStatisticsNewNoEncryption(0, 1);
            }
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The body can be read only once. Any exception from reading it,
                            // decrypting it or parsing it as JSON falls into the catch below.
                            String stats = response.body().string();
                            // isLocalNetwork is always true here, since the request is only made
                            // in that case, so decryption depends on the encryption flag alone and
                            // mirrors how the request was sent.
                            if (CandyApplication.USE_ENCRYPTION && isLocalNetwork) {
                                stats = CandySecurityUtility.xorDecrypt(stats, mEncryptionKey);
                            }
                            CNYLog.d("[appliance]", "washer Statisitics: " + stats);
                            JSONObject json = new JSONObject(stats);

                            if (listener != null) {
                                listener.onSuccess(json, isLocalNetwork);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            CNYLog.d("[appliance]", "washer Statisitics Local Error 1: " + e.getMessage());

                            CNYLog.d(TAG, "Retrieving LOCAL statistics: error " + e.getMessage());
                            if (listener != null) {
                                // ServiceListener.onError takes a message, an HTTP code or null,
                                // and the local flag. Parse failures report the app name with a
                                // null code, HTTP failures report the status code, and transport
                                // failures report the exception message.
                                listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                            }
                        }
                    } else {
                        CNYLog.d("[appliance]", "washer Statisitics Local error 2");
                        CNYLog.d(TAG, "Retrieve LOCAL statistics: error " + response.code());
                        if (listener != null) {
                            listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CNYLog.d(TAG, "Retrieve LOCAL statistics new: error " + t.getMessage());
                    CNYLog.d("[appliance]", "washer Statisitics Local Error 3: " + t.getMessage());

                    if (listener != null) {
                        listener.onError(t.getMessage(), null, isLocalNetwork);
                    }
                }
            });
        }

    }

    /**
     * Builds, but does not send, the request that asks the appliance to prepare its statistics. It
     * returns null when the local network cannot be used, and the caller must check for that.
     */
    private NetworkOperation getPrepareStatisticsOperation(final ServiceListener<ResponseBody> listener) {

        StatisticsAPI service = getRetrofitClient().create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        if (isLocalNetwork == true) {
            CNYLog.d(TAG, "Preparing statistics local..");
            // Only the encrypted flag reflects encryption; this request carries no command, so
            // nothing is XOR-encrypted.
            Call call = service.prepareStatistics(CandyApplication.USE_ENCRYPTION ? 1 : 0);
            Callback<ResponseBody> callback = new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        CNYLog.d(TAG, "Prepare statistics: success");
                        if (listener != null) {
                            listener.onSuccess(response.body(), isLocalNetwork);
                        }
                    } else {
                        CNYLog.d(TAG, "Prepare statistics: error " + response.code());
                        CNYLog.d("[appliance]", "washer Prepare statistics error 0", mContext );
                        if (listener != null) {
                            listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CNYLog.d("[appliance]", "washer \"Prepare statistics error 1: " + t.getMessage());
                    if (listener != null) {
                        listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                    }
                }
            };

            // Wraps the call and callback so NetworkManager can run them later; the operation is
            // returned unqueued.
            NetworkOperation op = new NetworkOperation(15, call, callback);
            return op;
        }
        return null;

    }


    /**
     * Builds the request that fetches the prepared statistics as JSON. It returns null off the
     * local network, and the result is left for the caller to queue or link.
     */
    private NetworkOperation getRetrieveStatisticsOperation(final ServiceListener<JSONObject> listener) {

        StatisticsAPI service = getRetrofitClient().create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();

        if (isLocalNetwork == true) {
            CNYLog.d(TAG, "Retrieving LOCAL statistics ...");
            Call call = service.retrieveStatistics(CandyApplication.USE_ENCRYPTION ? 1 : 0);
            Callback<ResponseBody> callback = new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        CNYLog.d(TAG, "Retrieve LOCAL statistics: success");
                        JSONObject json = null;
                        try {
                            // Reading, decrypting and parsing follow the same order as the
                            // single-call path. Decryption must come before JSONObject, because
                            // the encrypted text is not JSON.
                            String stats = response.body().string();
                            if (CandyApplication.USE_ENCRYPTION && isLocalNetwork) {
                                stats = CandySecurityUtility.xorDecrypt(stats, mEncryptionKey);
                            }
                            json = new JSONObject(stats);
                            CNYLog.d("[appliance]", "washer Retrieving LOCAL statistics: " + json.toString());
                            if (listener != null) {
                                listener.onSuccess(json, isLocalNetwork);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            CNYLog.d(TAG, "Retrieving LOCAL statistics: error " + e.getMessage());
                            CNYLog.d("[appliance]", "washer Retrieving LOCAL statistics: error " + e.getMessage(), mContext);
                            if (listener != null) {
                                listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                            }

                        }
                    } else {
                        CNYLog.d(TAG, "Retrieve LOCAL statistics: error " + response.code());
                        CNYLog.d("[appliance]", "washer Retrieving LOCAL statistics: error 1" , mContext);
                        if (listener != null) {
                            listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CNYLog.d(TAG, "Retrieve LOCAL statistics: error " + t.getMessage());
                    CNYLog.d("[appliance]", "washer Retrieving LOCAL statistics: error " + t.getMessage(), mContext);
                    if (listener != null) {
                        listener.onError(t.getMessage(), null, isLocalNetwork);
                    }
                }
            };

            // Returned without being queued; retrieveLocalStatistics reaches it only as the
            // success link of the prepare operation.
            NetworkOperation op = new NetworkOperation(1, call, callback);
            return op;
        }
        return null;

    }


    /**
     * Update washer statistics on remote server.
     *
     * @param remoteStatistics statistics to upload
     * @param listener         callback
     */
    public void updateRemoteStatistics(Statistics remoteStatistics, final ServiceListener<ResponseBody> listener) {

        // Talks to the remote server, but the listener still receives the canUseLocal() value as
        // its local flag.
        StatisticsAPI service = getRemoteClient().create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        CNYLog.d(TAG, "Updating REMOTE statistics ...");


        Washer w = CandyDataManager.getInstance(mContext).getAxiBiancaWasher();
        // With no washer stored, nothing is uploaded and the listener is never called.
        if (w != null) {
            StatisticsRemoteWrapper srw = new StatisticsRemoteWrapper();

            // seconds since epoch; milliseconds would overflow an int
            int unixTime = (int) (new Date().getTime() / 1000);
            // For example, 1,700,000,000,000 ms divided by 1000 gives 1,700,000,000, which fits
            // under the int limit of 2,147,483,647.
            srw.setLastUploadTimestamp(unixTime);
            srw.setCounters(remoteStatistics);
            // The stored washer's uid ties the uploaded counters to that appliance on the server.
            srw.setApplianceId(w.uid);
            Call call = service.uploadStatisticsRemote(srw, CandyDataManager.loadToken(mContext));
            Callback<ResponseBody> callback = new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        CNYLog.d(TAG, "Updating REMOTE statistics: success");
                        // The listener is used without a null check here and in the other remote
                        // callbacks, so callers must pass a non-null listener.
                        listener.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        CNYLog.d(TAG, "Updating REMOTE statistics: error " + response.code());

                        listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CNYLog.d(TAG, "Updating REMOTE statistics: error " + t.getMessage());

                    listener.onError(t.getMessage(), null, isLocalNetwork);
                }
            };

            // Enqueued straight on Retrofit rather than through NetworkManager, so it does not
            // wait behind queued local operations.
            call.enqueue(callback);

        }
    }

    /**
     * Retrieve statistics from remote server.
     */
    public void retrieveRemoteStatistics(final ServiceListener<ResponseBody> listener) {

        // Fetches the server-side counters by posting to the upload endpoint with a wrapper that
        // carries no counters.
        StatisticsAPI service = getRemoteClient().create(StatisticsAPI.class);
        final boolean isLocalNetwork = canUseLocal();
        CNYLog.d(TAG, "Retrieving REMOTE statistics ...");
        Washer w = CandyDataManager.getInstance(mContext).getAxiBiancaWasher();

        StatisticsRemoteWrapper srw = new StatisticsRemoteWrapper();
        // A timestamp of 0 and empty counters mark this as a read rather than a real upload. If no
        // washer is stored, the wrapper is still sent, without an appliance id.
        srw.setLastUploadTimestamp(0);
        if (w != null) {
            srw.setApplianceId(w.uid);
            srw.setCountersFromString("");
        }

        Call call = service.uploadStatisticsRemote(srw, CandyDataManager.loadToken(mContext));

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    CNYLog.d(TAG, "Retrieve REMOTE statistics: success");
                    ResponseBody remoteStatistics = response.body();
                    // The body is passed on unread, so the listener must consume it.
                    listener.onSuccess(remoteStatistics, isLocalNetwork);
                } else {
                    CNYLog.d(TAG, "Retrieve REMOTE statistics: error " + response.code());

                    listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CNYLog.d(TAG, "Retrieve REMOTE statistics: error " + t.getMessage());
                listener.onError(t.getMessage(), null, isLocalNetwork);
            }
        };

        call.enqueue(callback);
    }

    /**
     * Retrieve EcoIndex from remote server.
     */
    public void retrieveEcoIndex(final ServiceListener<ResponseBody> listener) {

        StatisticsAPI service = getRemoteClient().create(StatisticsAPI.class);
        // Fixed to false because the eco index only ever comes from the remote server.
        final boolean isLocalNetwork = false;
        CNYLog.d(TAG, "Retrieving EcoIndex ...");
        Washer w = CandyDataManager.getInstance(mContext).getAxiBiancaWasher();

        // Returns without calling the listener when no washer is stored.
        if (w == null) {
            return;
        }
        String applianceId = w.uid;
        String token = CandyDataManager.loadToken(mContext);

        Call call = service.retrieveEcoIndex(applianceId, token);
        // query dropped so the access token is not logged
        Log.d(TAG, "Retrieve EcoIndex address: " + call.request().url().newBuilder().query(null).build());
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    CNYLog.d(TAG, "Retrieve EcoIndex: success");
                    ResponseBody remoteStatistics = response.body();
                    listener.onSuccess(remoteStatistics, isLocalNetwork);
                } else {
                    // On an HTTP error the listener is not notified, and the same holds in
                    // onFailure, so callers get no callback on these paths.
                    CNYLog.d(TAG, "Retrieve EcoIndex: error " + response.code() + "\n" + response.toString());

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only the exception message is logged; nothing reaches the listener.
                CNYLog.d(TAG, "Retrieve EcoIndex: error " + t.getMessage());
            }
        };

        call.enqueue(callback);
    }
}
