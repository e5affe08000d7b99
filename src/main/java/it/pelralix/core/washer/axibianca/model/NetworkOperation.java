/*
 * Describes one Retrofit request as a node in a chain: the call to run, the callback for its
 * response, an optional delay to wait afterwards, and links to the next operation on success or on
 * failure. The call, callback and delay are fixed at construction. The two links start null and
 * are attached afterwards through their setters.
 */
package it.pelralix.core.washer.axibianca.model;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkOperation {
    private Integer mPostExecutionDelayInSeconds;
    private Call<ResponseBody> mCall;
    private Callback<ResponseBody> mNetworkCallback;

    /**
     * A null link ends the chain for that outcome.
     */
    private NetworkOperation mLinkedOperationSuccess = null;
    private NetworkOperation mLinkedOperationFailure = null;

    public NetworkOperation(Integer postExecutionDelayInSeconds, Call<ResponseBody> call, Callback<ResponseBody> networkCallback) {
        this.mPostExecutionDelayInSeconds = postExecutionDelayInSeconds;
        this.mCall = call;
        this.mNetworkCallback = networkCallback;
    }

    public Integer getPostExecutionDelayInSeconds() {
        return mPostExecutionDelayInSeconds;
    }

    public Call<ResponseBody> getCall() {
        return mCall;
    }

    public Callback<ResponseBody> getNetworkCallback() {
        return mNetworkCallback;
    }

    public NetworkOperation getLinkedOperationSuccess() {
        return mLinkedOperationSuccess;
    }

    public void setLinkedOperationSuccess(NetworkOperation linkedOperationSuccess) {
        this.mLinkedOperationSuccess = linkedOperationSuccess;
    }

    public NetworkOperation getLinkedOperationFailure() {
        return mLinkedOperationFailure;
    }

    public void setLinkedOperationFailure(NetworkOperation linkedOperationFailure) {
        this.mLinkedOperationFailure = linkedOperationFailure;
    }
}
