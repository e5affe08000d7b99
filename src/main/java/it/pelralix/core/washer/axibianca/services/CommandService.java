/*
 * Sends appliance commands over one of two routes, chosen per call by canUseLocal(). The local
 * route is a GET to http-write.json whose query carries the command parameters, encrypted or not.
 * The remote route is a POST to api/v1/commands.json carrying the appliance uid and the plain
 * parameter string. Each send method builds its map with formatLocalCall or formatRemoteCall,
 * wraps the reply in a callback that reports to a ServiceListener along with the route used, and
 * then dispatches it. Local stop, checkup, reset checkup and reset good night calls go through the
 * shared NetworkManager queue, while start and all remote calls are enqueued straight on Retrofit.
 */
package it.pelralix.core.washer.axibianca.services;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.washer.axibianca.manager.NetworkManager;
import it.pelralix.core.washer.axibianca.model.NetworkOperation;
import it.pelralix.core.washer.axibianca.model.command.CheckupCommand;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.model.command.ResetCheckupCommand;
import it.pelralix.core.washer.axibianca.model.command.ResetGoodNightCommand;
import it.pelralix.core.washer.axibianca.model.command.StopCommand;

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

public class CommandService extends BaseService{

    private final String TAG = getClass().getSimpleName();

    /**
     * All three values go to BaseService; the callbacks below read mContext for the error message
     * and formatLocalCall reads mEncryptionKey from there.
     */
    public CommandService(Context context, String address, String encryptionKey) {
        super(context, address, encryptionKey);
    }

    /**
     * Builds the query map for the local GET. The map is a LinkedHashMap, so "encrypted" is always
     * the first query parameter and the rest follow in insertion order.
     */
    public Map<String, String> formatLocalCall(Command command) {
        Map<String, String> params = new LinkedHashMap<>();
        // isEncrypted() picks one of two shapes. Encrypted, the map is {encrypted=1,
        // data=<xorEncrypt of the parameter string>}. Plain, it is {encrypted=0} followed by every
        // entry of the command's parameter map.
        if (isEncrypted()){
            params.put("encrypted", Integer.toString(1));
            // The whole parameter string becomes one opaque value, so none of the command's own
            // keys appear in the query on this branch.
            String encData = CandySecurityUtility.xorEncrypt(command.getParameterString(), mEncryptionKey);
            params.put("data", encData);
        } else {
            params.put("encrypted", Integer.toString(0));
            // putAll runs after "encrypted" is set. A command key named "encrypted" would replace
            // the 0 but keep first position, because a LinkedHashMap keeps a key's original slot
            // when it is overwritten.
            params.putAll(command.getParametersMap());
        }
        CNYLog.d("[command]", "Local: " + params.toString());
        CNYLog.d("[command]", "Local: " + command.getParameterString());
        return params;
    }

    public LinkedHashMap<String, String> formatRemoteCall(Command command) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // command.appliance must be set; a null appliance throws here, before any request is made.
        params.put("appliance_id", command.appliance.uid);
        // The remote body always holds the plain parameter string, whatever isEncrypted() returns.
        params.put("body", command.getParameterString());
        Log.d(TAG, "Body " + params.toString());
        CNYLog.d("[command]", "Remote: " + params.toString());
        CNYLog.d("[command]", "Remote: " + command.getParameterString());
        return params;
    }

    /**
     * Sends a stop command and reports the result to listener, which may be null; in that case the
     * reply is dropped.
     */
    public void stop(final ServiceListener<ResponseBody> listener, StopCommand stopCommand) {
        CommandAPI service = getRetrofitClient().create(CommandAPI.class);
        Call<ResponseBody> call;
        // Captured once and made final so the callbacks report the route actually used, even if
        // canUseLocal() would answer differently by the time the reply arrives.
        final boolean isLocalNetwork = canUseLocal();

        if (isLocalNetwork) {
            Log.d(TAG, "Sending stop command local..");
            call = service.stop(formatLocalCall(stopCommand));
        }
        else {
            Log.d(TAG, "Sending stop command remote..");
            call = service.stopRemote(formatRemoteCall(stopCommand));
        }

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) {
                    // isSuccessful() means an HTTP status in 200..299; any other status goes to
                    // onError with that code.
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Stop: success");
                        listener.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Stop: error " + response.code());
                        // The message passed on is the app name string resource, not server text,
                        // so callers tell errors apart by statusCode.
                        listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    Log.d(TAG, "Stop: error " + t.getMessage());
                    // A null statusCode marks a failure with no HTTP response at all, such as a
                    // network or parsing error, as opposed to an error status.
                    listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        // Local calls are handed to the NetworkManager singleton as a NetworkOperation holding
        // both the call and its callback, and the queue decides when it runs. Remote calls run at
        // once via enqueue.
        if (isLocalNetwork) {
            NetworkOperation operation = new NetworkOperation(1, call, callback);
            NetworkManager.getInstance().addToQueue(operation);
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Sends a checkup command along the same route choice, callback shape and dispatch as stop,
     * and also tolerates a null listener.
     */
    public void checkup(final ServiceListener<ResponseBody> listener, CheckupCommand checkupCommand) {
        CommandAPI service = getRetrofitClient().create(CommandAPI.class);
        Call<ResponseBody> call;
        final boolean isLocalNetwork = canUseLocal();

        if (isLocalNetwork) {
            Log.d(TAG, "Sending checkup command local..");
            call = service.checkup(formatLocalCall(checkupCommand));
        }
        else {
            Log.d(TAG, "Sending checkup command remote..");
            call = service.checkupRemote(formatRemoteCall(checkupCommand));
        }

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Checkup: success");
                        listener.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Checkup: error " + response.code());
                        listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    Log.d(TAG, "Checkup: error " + t.getMessage());
                    listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation operation = new NetworkOperation(1, call, callback);
            NetworkManager.getInstance().addToQueue(operation);
        } else {
            call.enqueue(callback);
        }

    }

    /**
     * Sends a reset-checkup command. The listener must be non-null, because both callbacks call it
     * without a check.
     */
    public void resetCheckup(final ServiceListener<ResponseBody> listener, ResetCheckupCommand resetCheckupCommand) {
        CommandAPI service = getRetrofitClient().create(CommandAPI.class);
        Call<ResponseBody> call;
        final boolean isLocalNetwork = canUseLocal();

        if (isLocalNetwork) {
            Log.d(TAG, "Sending reset checkup command local..");
            call = service.resetCheckup(formatLocalCall(resetCheckupCommand));
        }
        else {
            Log.d(TAG, "Sending reset checkup command remote..");
            call = service.resetCheckupRemote(formatRemoteCall(resetCheckupCommand));
        }

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "Reset Checkup: success");
                    listener.onSuccess(response.body(), isLocalNetwork);
                } else {
                    Log.d(TAG, "Reset Checkup: error " + response.code());
                    listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "Reset Checkup: error " + t.getMessage());
                listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
            }
        };

        if (isLocalNetwork) {
            NetworkOperation operation = new NetworkOperation(1, call, callback);
            NetworkManager.getInstance().addToQueue(operation);
        } else {
            call.enqueue(callback);
        }

    }

    /**
     * Sends the command passed in as a start. Unlike the other send methods, it enqueues on
     * Retrofit directly on both routes and never uses the NetworkManager queue.
     */
    public void start(final ServiceListener<ResponseBody> listener, Command command) {
        CommandAPI service = getRetrofitClient().create(CommandAPI.class);
        Call<ResponseBody> call;
        final boolean isLocalNetwork = canUseLocal();

        if (isLocalNetwork) {
            Log.d(TAG, "Sending start command local..");
            call = service.start(formatLocalCall(command));
        }
        else {
            Log.d(TAG, "Sending start command remote..");
            call = service.startRemote(formatRemoteCall(command));
        }

        Callback<ResponseBody> callbackStart = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Start: success");
                        listener.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        CNYLog.d("[appliance]", " start error " + response.code());
                        listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    // On failure, the throwable's localized text is passed as the message instead
                    // of the app name. getLocalizedMessage() may itself return null, which
                    // onError's @Nullable message allows.
                    if (t != null) {
                        CNYLog.d("[appliance]", "localizedMessage " + t.getLocalizedMessage());
                        CNYLog.d("[appliance]", "message " + t.getMessage());
                        listener.onError(t.getLocalizedMessage(), null, isLocalNetwork);
                    } else {
                        listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                    }
                }
            }
        };

        // Both branches make the same call; isLocalNetwork only decides which endpoint and map
        // were built above.
        if (isLocalNetwork) {
            call.enqueue(callbackStart);
        } else {
            call.enqueue(callbackStart);
        }

    }

    /**
     * Sends a reset good-night command with the same route choice, null-tolerant listener and
     * queue dispatch as stop.
     */
    public void resetGoodNight(final ServiceListener<ResponseBody> listener, ResetGoodNightCommand resetGoodNightCommand) {
        CommandAPI service = getRetrofitClient().create(CommandAPI.class);
        Call<ResponseBody> call;
        final boolean isLocalNetwork = canUseLocal();

        if (isLocalNetwork) {
            Log.d(TAG, "Sending reset GN command local..");
            call = service.resetGoodNight(formatLocalCall(resetGoodNightCommand));
        }
        else {
            Log.d(TAG, "Sending start command remote..");
            call = service.resetGoodNightRemote(formatRemoteCall(resetGoodNightCommand));
        }

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Reset GN: success");
                        listener.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Reset GN: error " + response.code());
                        listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    Log.d(TAG, "Start: error " + t.getMessage());
                    listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation operation = new NetworkOperation(1, call, callback);
            NetworkManager.getInstance().addToQueue(operation);
        } else {
            call.enqueue(callback);
        }

    }


    /**
     * Retrofit endpoint definitions, resolved against the base URL of getRetrofitClient(). All
     * local methods hit one path and all remote methods another, so the command kind travels only
     * in the map contents.
     */
    protected interface CommandAPI {
        @GET("http-write.json")
        Call<ResponseBody> start(@QueryMap Map<String, String> body);

        /**
         * The LinkedHashMap is serialized as the request body by whatever converter the Retrofit
         * client was built with.
         */
        @POST("api/v1/commands.json")
        Call<ResponseBody> startRemote(@Body LinkedHashMap<String, String> body);


        @GET("http-write.json")
        Call<ResponseBody> stop(@QueryMap Map<String, String> body);

        @POST("api/v1/commands.json")
        Call<ResponseBody> stopRemote(@Body LinkedHashMap<String, String> body);


        @GET("http-write.json")
        Call<ResponseBody> checkup(@QueryMap Map<String, String> body);

        @POST("api/v1/commands.json")
        Call<ResponseBody> checkupRemote(@Body LinkedHashMap<String, String> body);


        @GET("http-write.json")
        Call<ResponseBody> resetCheckup(@QueryMap Map<String, String> body);

        @POST("api/v1/commands.json")
        Call<ResponseBody> resetCheckupRemote(@Body LinkedHashMap<String, String> body);


        @GET("http-write.json")
        Call<ResponseBody> resetGoodNight(@QueryMap Map<String, String> body);

        @POST("api/v1/commands.json")
        Call<ResponseBody> resetGoodNightRemote(@Body LinkedHashMap<String, String> body);


    }

}
