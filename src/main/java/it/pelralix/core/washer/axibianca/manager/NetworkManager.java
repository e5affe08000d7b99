/*
 * Runs Retrofit calls one at a time from a shared queue, driven by a Handler on the main looper.
 * The constructor starts a loop that never stops: processQueue sends the head call, and only when
 * its response or failure arrives is the head removed, an optional linked follow-up pushed to the
 * front, and the next pass scheduled after the operation's delay. When the queue is empty, the
 * loop checks again every second. Callers add operations through addToQueue, and each operation's
 * own callback learns the result after the next pass has been scheduled.
 */
package it.pelralix.core.washer.axibianca.manager;

import android.os.Handler;
import android.os.Looper;

import it.pelralix.core.washer.axibianca.model.NetworkOperation;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkManager {

    public static final int DELAY_1_SECOND = 1;
    public static final int DELAY_15_SECONDS = 15;

    private static final int DEFAULT_NETWORK_OPERATION_INTERVAL_SECONDS = 15;

    private static NetworkManager ourInstance;
    /**
     * The head element is the operation in flight; it stays at index 0 until its callback removes
     * it.
     */
    private ArrayList<NetworkOperation> queue = new ArrayList<>();
    private Handler mHandler;

    private NetworkManager() {
        mHandler = new Handler(Looper.getMainLooper());
        processQueue();
    }

    public static NetworkManager getInstance() {
        if (ourInstance == null)
            ourInstance = new NetworkManager();

        return ourInstance;
    }

    public synchronized void addToQueue(NetworkOperation operation) {
        queue.add(operation);
    }

    public synchronized void addToQueue(ArrayList<NetworkOperation> operations) {
        queue.addAll(operations);
    }

    private synchronized void processQueue() {
        if (queue.isEmpty()) {
            scheduleNextOperationAfter(DELAY_1_SECOND);
            return;
        }

        final NetworkOperation operation = queue.get(0);
        final Call<ResponseBody> call = operation.getCall();
        final Callback operationCallback = operation.getNetworkCallback();
        final Integer delayAfterExecution = operation.getPostExecutionDelayInSeconds();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // HTTP error responses also arrive in onResponse, so they take the success link
                // rather than the failure link.
                queue.remove(0);

                // A linked operation goes to the front, so it runs before everything already
                // waiting.
                if (operation.getLinkedOperationSuccess() != null)
                    queue.add(0, operation.getLinkedOperationSuccess());

                scheduleNextOperationAfter(delayAfterExecution);

                if (operationCallback != null)
                    operationCallback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                queue.remove(0);

                if (operation.getLinkedOperationFailure() != null)
                    queue.add(0, operation.getLinkedOperationFailure());

                scheduleNextOperationAfter(delayAfterExecution);

                if (operationCallback != null)
                    operationCallback.onFailure(call, t);
            }
        });
    }

    private void scheduleNextOperationAfter(Integer delaySeconds) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                processQueue();
            }
        };

        // Delays are in seconds: a null delay falls back to 15 seconds, which is 15000 ms, while 1
        // becomes 1000 ms.
        int delay = DEFAULT_NETWORK_OPERATION_INTERVAL_SECONDS * 1000;
        if (delaySeconds != null)
            delay = delaySeconds * 1000;

        mHandler.postDelayed(task, delay);
    }
}
