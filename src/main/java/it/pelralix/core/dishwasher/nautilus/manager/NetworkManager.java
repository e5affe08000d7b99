package it.pelralix.core.dishwasher.nautilus.manager;

import android.os.Handler;
import android.os.Looper;

import it.pelralix.core.dishwasher.nautilus.model.NetworkOperation;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used to store and send requests sequentially to network
 */
public class NetworkManager {
    /**
     * Delays are in seconds. An operation whose post-execution delay is null falls back to this
     * value, 15.
     */
    private static final int DEFAULT_NETWORK_OPERATION_INTERVAL_SECONDS = 15;

    public final static int DELAY_1_SECOND = 1;
    public final static int DELAY_15_SECONDS = DEFAULT_NETWORK_OPERATION_INTERVAL_SECONDS;

    /**
     * Created lazily on the first getInstance call. Constructing it starts the polling loop, which
     * then keeps rescheduling itself on the main looper.
     */
    private static NetworkManager ourInstance;

    private ArrayList<NetworkOperation> queue;
    private Handler mHandler;


    private NetworkManager() {
        queue = new ArrayList<>();
        mHandler = new Handler(Looper.getMainLooper());
        processQueue();
    }

    public static NetworkManager getInstance() {
        if (ourInstance == null) ourInstance = new NetworkManager();
        return ourInstance;
    }


    /**
     * Add the network operation to the queue.
     */
    public synchronized void addToQueue(NetworkOperation operation) {
        queue.add(operation);
    }

    /**
     * Add a set of network operation to the queue.
     */
    public synchronized void addToQueue(ArrayList<NetworkOperation> operations) {
        queue.addAll(operations);
    }


    /**
     * Try to process first operation in the queue
     */
    private synchronized void processQueue() {
        // Only one operation is in flight at a time. When the queue is not empty, nothing is
        // rescheduled here; the next pass is scheduled only from the response or failure callback.
        // An empty queue is checked again every second.
        if (queue.isEmpty()) {
            // if the queue is empty, then schedule the next check after one second
            scheduleNextOperationAfter(1);

        } else {
            final NetworkOperation operation = queue.get(0);
            Call<ResponseBody> call = operation.getCall();
            final Callback operationCallback = operation.getNetworkCallback();
            final Integer delayAfterExecution = operation.getPostExecutionDelayInSeconds();
            // The head stays in the queue until its call completes, so it is removed in the
            // callback. A linked success or failure operation is put at index 0 and runs next,
            // ahead of operations already waiting, after the same post-execution delay.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // remove the operation from the list
                    queue.remove(0);
                    // add linked operation to the first position
                    if (operation.getLinkedOperationSuccess() != null)
                        queue.add(0, operation.getLinkedOperationSuccess());
                    // schedule the next check
                    scheduleNextOperationAfter(delayAfterExecution);
                    // callback
                    if (operationCallback != null)
                        operationCallback.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // remove the operation from the list
                    queue.remove(0);
                    // add linked operation to the first position
                    if (operation.getLinkedOperationFailure() != null)
                        queue.add(0, operation.getLinkedOperationFailure());
                    // schedule the next check
                    scheduleNextOperationAfter(delayAfterExecution);
                    // callback
                    if (operationCallback != null)
                        operationCallback.onFailure(call, t);
                }
            });

        }
    }

    private void scheduleNextOperationAfter(Integer delaySeconds) {
        Runnable processQueueTask = new Runnable() {
            @Override
            public void run() {
                processQueue();
            }
        };
        // For example, 1 gives 1000 ms and null gives 15000 ms.
        int delayMillis = ((delaySeconds != null) ? (delaySeconds * 1000) : (DEFAULT_NETWORK_OPERATION_INTERVAL_SECONDS * 1000));
        mHandler.postDelayed(processQueueTask, delayMillis);
    }

}
