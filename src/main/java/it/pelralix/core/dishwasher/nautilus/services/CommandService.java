/*
 * Sends dishwasher commands either straight to the appliance on the local network or through a
 * remote HTTP API. Each sendCommand overload asks canUseLocal() once for the route. It then builds
 * a Retrofit call through CommandAPI, using a formatLocal* map for the local GET or a
 * formatRemote* body for the remote endpoints. It wraps the outcome in a callback that reports to
 * a ServiceListener together with the route flag. Local calls are handed to the NetworkManager
 * singleton as a NetworkOperation, while remote calls are enqueued on Retrofit directly. Local
 * formatting reads isEncrypted() and mEncryptionKey from BaseService, which receives the
 * constructor arguments.
 */
package it.pelralix.core.dishwasher.nautilus.services;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.dishwasher.hnautilus.model.command.HNautilusBuzzerCommand;
import it.pelralix.core.dishwasher.hnautilus.model.command.HNautilusLastCycleCommand;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusOpenDoorCommand;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusSetHardnessWasherCommand;
import it.pelralix.core.dishwasher.nautilus.manager.NetworkManager;
import it.pelralix.core.dishwasher.nautilus.model.NetworkOperation;
import it.pelralix.core.dishwasher.nautilus.model.command.CheckupCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.Command;
import it.pelralix.core.dishwasher.nautilus.model.command.ResetCheckupCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.RetrieveDataCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.StopCommand;
import it.pelralix.core.dishwasher.nautilus.model.command.UpdateDataCommand;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class CommandService extends BaseService {

    /**
     * getClass() is resolved at runtime, so a subclass of this service logs under its own simple
     * name rather than "CommandService".
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * All three arguments are passed on unchanged to BaseService; this class keeps no state of its
     * own besides TAG.
     */
    public CommandService(Context context, String deviceIP, String encryptionKey) {
        super(context, deviceIP, encryptionKey);
    }

    /**
     * Local commands methods
     */
    public Map<String, String> formatLocalCall(Command command) {

        // Builds the query map for the local http-write.json GET. LinkedHashMap keeps insertion
        // order, so "encrypted" is always the first parameter. When encryption is on, the whole
        // parameter string is XOR-encrypted with mEncryptionKey into one "data" entry next to
        // encrypted=1. Otherwise encrypted=0 is followed by each parameter as its own entry. The
        // checkup and reset-checkup overloads use this method.
        Map<String, String> map = new LinkedHashMap<>();
        if (isEncrypted()) {
            map.put("encrypted", Integer.toString(1));
            map.put("data", CandySecurityUtility.xorEncrypt(command.getParameterString(), mEncryptionKey));
        } else {
            map.put("encrypted", Integer.toString(0));
            map.putAll(command.getParametersMap());
        }
        return map;
    }

    /**
     * Start variant used by the generic Command overload. The encrypted branch still encrypts
     * getParameterString(), while the plain branch copies getStartMap() instead of
     * getParametersMap().
     */
    public Map<String, String> formatLocalStart(Command command) {

        Map<String, String> map = new LinkedHashMap<>();
        if (isEncrypted()) {
            map.put("encrypted", Integer.toString(1));
            map.put("data", CandySecurityUtility.xorEncrypt(command.getParameterString(), mEncryptionKey));
        } else {
            map.put("encrypted", Integer.toString(0));
            map.putAll(command.getStartMap());
        }
        return map;
    }

    public Map<String, String> formatLocalHardness(NautilusSetHardnessWasherCommand command) {

        Map<String, String> map = new LinkedHashMap<>();
        if (isEncrypted()) {
            map.put("encrypted", Integer.toString(1));
            map.put("data", CandySecurityUtility.xorEncrypt(command.getParameterString(), mEncryptionKey));
        } else {
            map.put("encrypted", Integer.toString(0));
            map.putAll(command.getStopMap());
        }
        return map;
    }

    /**
     * Stop variant used by the StopCommand overload. Both branches use stop-specific data:
     * getStopParameterString() is encrypted, and getStopMap() is the plain form.
     */
    public Map<String, String> formatLocalStop(Command command) {

        Map<String, String> map = new LinkedHashMap<>();
        if (isEncrypted()) {
            map.put("encrypted", Integer.toString(1));
            map.put("data", CandySecurityUtility.xorEncrypt(command.getStopParameterString(), mEncryptionKey));
        } else {
            map.put("encrypted", Integer.toString(0));
            map.putAll(command.getStopMap());
        }
        return map;
    }

    /**
     * Plain-parameter variant used by the buzzer, hardness, last-cycle and open-door overloads.
     * Its body matches formatLocalCall, so the two produce the same map for the same command.
     */
    public Map<String, String> formatLocal(Command command) {

        Map<String, String> map = new LinkedHashMap<>();
        if (isEncrypted()) {
            map.put("encrypted", Integer.toString(1));
            map.put("data", CandySecurityUtility.xorEncrypt(command.getParameterString(), mEncryptionKey));
        } else {
            map.put("encrypted", Integer.toString(0));
            map.putAll(command.getParametersMap());
        }
        return map;
    }

    /**
     * Remote commands methods
     */
    public LinkedHashMap<String, String> formatRemoteCall(Command command) {

        // Body for the remote commands.json POST. "appliance_id" comes from command.appliance.uid,
        // and "body" carries the parameter string unencrypted; XOR encryption applies only on the
        // local route. A command whose appliance field is null throws here before any call is
        // built.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("appliance_id", command.appliance.uid);
        map.put("body", command.getParameterString());
        // The whole body, including the command parameters, is written to the debug log on every
        // remote send.
        Log.d(TAG, "Body " + map.toString());
        return map;
    }

    /**
     * Nests the command's parameter map under the single key "appliance", giving a body shaped as
     * {"appliance": {...}}. Only the UpdateDataCommand overload uses it, for the PUT to
     * updataData.
     */
    public LinkedHashMap<String, Object> formatRemoteUpdate(Command command) {

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("appliance", command.getParametersMap());
        Log.d(TAG, "Body " + map.toString());
        return map;
    }

    /**
     * Retrofit interfaces
     */
    public interface CommandAPI {
        // local
        @GET("http-write.json")
        Call<ResponseBody> command(@QueryMap(encoded = true) Map<String, String> options);

        // remote
        @POST("api/v1/commands.json")
        Call<ResponseBody> commandRemote(@Body LinkedHashMap<String, String> options);

        // remote
        @GET("api/v1/appliances/{applianceId}.json")
        Call<ResponseBody> getData(@Path("applianceId") String applianceId);

        // remote
        @PUT("api/v1/appliances/{applianceId}.json")
        Call<ResponseBody> updataData(@Path("applianceId") String applianceId, @Body LinkedHashMap<String, Object> options);
    }

    /**
     * Generic entry point, treated as a start command: on the local route it formats with
     * formatLocalStart. Java picks an overload by the static type of the argument. A StopCommand
     * or CheckupCommand held in a plain Command variable therefore lands here and is sent as a
     * start.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, Command command) {
        // A fresh CommandAPI proxy is created from getRetrofitClient() on every send. The update
        // and retrieve overloads use getRetrofitRemoteClient() instead.
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);

        // The route is decided once and captured by the callback below. The flag given to the
        // listener is therefore the route actually used, even if canUseLocal() would answer
        // differently by the time the response arrives.
        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;
        if (isLocalNetwork) {

            Log.d(TAG, "Sending start command local..");
            // The query map is declared with encoded = true, so Retrofit puts the keys and values
            // into the URL without percent-encoding them. Any value produced by the format methods
            // must already be URL-safe.
            call = cmd.command(formatLocalStart(command));
        } else {
            Log.d(TAG, "Sending start command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        // Maps Retrofit outcomes onto the listener. A 2xx response calls onSuccess with the raw
        // ResponseBody. A non-2xx response calls onError with the app_name string and the HTTP
        // code, for example onError(appName, 404, local) for a 404. A null listener makes the send
        // fire-and-forget.
        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Start: success");
                        // The listener receives the unread OkHttp ResponseBody and is responsible
                        // for consuming or closing it.
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Start: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Start: error " + t.getMessage());
                    // A null code tells the listener that no HTTP response arrived at all, for
                    // example on a timeout or an unreachable host, as opposed to an error status.
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {

            // Local calls are not run here. The call and its callback are wrapped in a
            // NetworkOperation and passed to the NetworkManager singleton's queue, so execution
            // order and timing for local traffic are decided there.
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);


        } else {

            // Remote calls run asynchronously through Retrofit's own dispatcher; on Android,
            // Retrofit delivers the callback on the main thread by default.
            call.enqueue(finalCallback2);
        }
    }

    /**
     * Stop overload, selected only when the argument's static type is StopCommand. Locally it
     * sends the stop-specific map from formatLocalStop; remotely it uses the same formatRemoteCall
     * body as every other command.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, StopCommand command) {
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;


        if (isLocalNetwork) {
            Log.d(TAG, "Sending stop command local..");
            // formatLocalStop reads the stop parameter string and the stop map rather than the
            // regular parameters.
            call = cmd.command(formatLocalStop(command));
        } else {
            Log.d(TAG, "Sending stop command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Stop: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Stop: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Stop: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);
        } else {
            call.enqueue(finalCallback2);
        }
    }


    /**
     * Buzzer overload. It follows the same route choice and callback flow as the others, with
     * formatLocal supplying the plain parameter map on the local route.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, HNautilusBuzzerCommand command) {
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;

        if (isLocalNetwork) {
            Log.d(TAG, "Sending buzzer command local..");
            call = cmd.command(formatLocal(command));
        } else {
            Log.d(TAG, "Sending buzzer command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Stop: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Stop: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Stop: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);
        } else {
            call.enqueue(finalCallback2);
        }
    }

    /**
     * Hardness overload. Locally it uses formatLocal, so the hardness command's getParametersMap()
     * or getParameterString() is what reaches the appliance.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, NautilusSetHardnessWasherCommand command) {
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;

        if (isLocalNetwork) {
            Log.d(TAG, "Sending buzzer command local..");
            call = cmd.command(formatLocal(command));
        } else {
            Log.d(TAG, "Sending buzzer command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Stop: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Stop: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Stop: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);
        } else {
            call.enqueue(finalCallback2);
        }
    }

    /**
     * Last-cycle overload. It uses formatLocal on the local route and formatRemoteCall on the
     * remote one, with the same success and error mapping as the start overload.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, HNautilusLastCycleCommand command) {
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;


        if (isLocalNetwork) {
            Log.d(TAG, "Sending last cycle command local..");
            call = cmd.command(formatLocal(command));
        } else {
            Log.d(TAG, "Sending last cycle command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Stop: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Stop: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Stop: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);
        } else {
            call.enqueue(finalCallback2);
        }
    }

    /**
     * Open-door overload. It has the same structure as the last-cycle overload and also formats
     * locally with formatLocal.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, NautilusOpenDoorCommand command) {
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;


        if (isLocalNetwork) {
            Log.d(TAG, "Sending last cycle command local..");
            call = cmd.command(formatLocal(command));
        } else {
            Log.d(TAG, "Sending last cycle command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Stop: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Stop: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Stop: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);
        } else {
            call.enqueue(finalCallback2);
        }
    }

    /**
     * Checkup overload. It formats locally with formatLocalCall, whose output matches formatLocal
     * for the same command.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, CheckupCommand command) {
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;
        if (isLocalNetwork) {
            Log.d(TAG, "Sending checkup command local..");
            // encoded = true on the query map applies here too, so the formatted checkup values
            // must already be URL-safe.
            call = cmd.command(formatLocalCall(command));
        } else {
            Log.d(TAG, "Sending checkup command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Checkup: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Checkup: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Checkup: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);
        } else {
            call.enqueue(finalCallback2);
        }
    }

    /**
     * Reset-checkup overload. Like the checkup overload, it formats locally with formatLocalCall
     * and remotely with formatRemoteCall.
     */
    public void sendCommand(final ServiceListener<ResponseBody> callback, ResetCheckupCommand command) {
        CommandAPI cmd = getRetrofitClient().create(CommandAPI.class);


        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;
        if (isLocalNetwork) {
            Log.d(TAG, "Sending reset checkup command local..");
            call = cmd.command(formatLocalCall(command));
        } else {
            Log.d(TAG, "Sending reset checkup command remote..");
            call = cmd.commandRemote(formatRemoteCall(command));
        }

        Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "Reset Checkup: success");
                    callback.onSuccess(response.body(), isLocalNetwork);
                } else {
                    Log.d(TAG, "Reset Checkup: error " + response.code());
                    callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "Reset Checkup: error " + t.getMessage());
                callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
            }
        };

        if (isLocalNetwork) {
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);
        } else {
            call.enqueue(finalCallback2);
        }
    }


    /**
     * Update overload. id fills the {applianceId} path segment of the PUT, and the body comes from
     * formatRemoteUpdate. The call is always built on getRetrofitRemoteClient(). canUseLocal()
     * here only decides whether the call is queued on NetworkManager or enqueued directly, and
     * which flag the listener sees.
     */
    public void sendCommand(String id, final ServiceListener<ResponseBody> callback, UpdateDataCommand command) {
        CommandAPI cmd = getRetrofitRemoteClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;

        // Unlike the command overloads, there is no local formatting branch: the PUT body is the
        // same whichever way canUseLocal() answers.
        call = cmd.updataData(id, formatRemoteUpdate(command));

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Start: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Start: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Start: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {

            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);


        } else {

            call.enqueue(finalCallback2);
        }
    }


    /**
     * Retrieve overload. It issues a GET for the appliance identified by id on the remote client,
     * and the listener gets the raw JSON body. As in the update overload, canUseLocal() only
     * selects between NetworkManager queueing and direct enqueue, plus the reported flag.
     */
    public void sendCommand(String id, final ServiceListener<ResponseBody> callback, RetrieveDataCommand command) {
        CommandAPI cmd = getRetrofitRemoteClient().create(CommandAPI.class);

        boolean isLocalNetwork = canUseLocal();

        Call<ResponseBody> call;

        // Only id shapes the request; the GET carries no body or query parameters.
        call = cmd.getData(id);

        final Callback<ResponseBody> finalCallback2 = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "Start: success");
                        callback.onSuccess(response.body(), isLocalNetwork);
                    } else {
                        Log.d(TAG, "Start: error " + response.code());
                        callback.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    Log.d(TAG, "Start: error " + t.getMessage());
                    callback.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
                }
            }
        };

        if (isLocalNetwork) {

            // The local branch again hands the call to the NetworkManager queue instead of
            // enqueuing it here.
            NetworkOperation networkOperation = new NetworkOperation(1, call, finalCallback2);
            NetworkManager.getInstance().addToQueue(networkOperation);


        } else {

            call.enqueue(finalCallback2);
        }
    }
}
