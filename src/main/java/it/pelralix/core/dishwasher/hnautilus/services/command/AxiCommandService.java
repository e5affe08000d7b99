/*
 * Sends a set-water-hardness command to the appliance, choosing a local or a remote route once per
 * call through canUseLocal(). The local route turns the command into query parameters with
 * formatLocalCall, builds a GET and hands it to the NetworkManager singleton queue. The remote
 * route POSTs the map from formatRemoteCall and enqueues it directly with Retrofit. Both routes
 * share one callback, which reports to the ServiceListener along with the same local/remote flag
 * that picked the route.
 */
package it.pelralix.core.dishwasher.hnautilus.services.command;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusSetHardnessWasherCommand;
import it.pelralix.core.dishwasher.nautilus.manager.NetworkManager;
import it.pelralix.core.dishwasher.nautilus.model.NetworkOperation;
import it.pelralix.core.dishwasher.nautilus.services.CommandService;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class AxiCommandService extends CommandService {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public AxiCommandService(Context context, String hwPlatformSN, String symmetricKey) {
        super(context,hwPlatformSN,symmetricKey);
    }

    public void setWaterHardness(final ServiceListener<ResponseBody> listener, NautilusSetHardnessWasherCommand command) {
        final AxiCommandService.CommandAPI api = getRetrofitClient().create(AxiCommandService.CommandAPI.class);
        Call<ResponseBody> call;

        // Read once and captured by the callback, so the flag given to the listener always matches
        // the route this call took, even if local availability changes before the reply arrives.
        final boolean isLocalNetwork = canUseLocal();

        if (isLocalNetwork) {
            CNYLog.d(TAG, "Sending setWaterHardness command local..");
            call = api.setWaterHardness(formatLocalCall(command));
        }
        else {
            CNYLog.d(TAG, "Sending setWaterHardness command remote..");
            call = api.setWaterHardnessRemote(formatRemoteCall(command));
        }

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // With a null listener the request is still sent, but its result is dropped.
                if (listener != null) {
                    if (response.isSuccessful()) {
                        CNYLog.d(TAG, "setWaterHardness: success");
                        listener.onSuccess(response.body(),isLocalNetwork);
                    }
                    else {
                        CNYLog.d(TAG, "setWaterHardness: error "+response.code());
                        // A reply outside the 2xx range reaches onError with its HTTP status code
                        // and the app name string as the message.
                        listener.onError(mContext.getString(R.string.app_name), response.code(),isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    CNYLog.d(TAG, "setWaterHardness: error "+t.getMessage());
                    // Transport failures pass null as the code, which lets listeners tell them
                    // apart from HTTP errors.
                    listener.onError(mContext.getString(R.string.app_name),null,isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            // Local calls are not enqueued here; they are wrapped with their callback and handed
            // to the shared NetworkManager queue instead.
            NetworkOperation operation = new NetworkOperation(1,  call, callback);
            NetworkManager.getInstance().addToQueue(operation);
        }
        else
            call.enqueue(callback);

    }

    /**
     * Adds to the base API one local endpoint that takes the command as a query map and one remote
     * endpoint that takes it as a JSON body; the LinkedHashMap keeps its keys in insertion order
     * when serialized.
     */
    interface CommandAPI extends CommandService.CommandAPI {
        @GET("/http-write.json")
        Call<ResponseBody> setWaterHardness(@QueryMap Map<String,String> urlParamsMap);

        @POST("api/v1/commands.json")
        Call<ResponseBody> setWaterHardnessRemote(@Body LinkedHashMap<String, String> command);
    }
}
