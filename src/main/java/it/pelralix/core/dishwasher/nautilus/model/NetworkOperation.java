/*
 * Bundles one Retrofit call with the callback for its response, an optional delay in seconds, and
 * up to two follow-up operations, one linked for success and one for failure. Operations can
 * therefore be chained into a branching sequence. The class only stores these values; it never
 * executes the call or follows the links itself.
 */
package it.pelralix.core.dishwasher.nautilus.model;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkOperation {
    /**
     * Boxed Integer, so it may be null; readers must check before unboxing.
     */
    private Integer mPostExecutionDelayInSeconds;
    private Call<ResponseBody> mCall;
    private Callback<ResponseBody> mNetworkCallback;
    private NetworkOperation mLinkedOperationSuccess = null;
    private NetworkOperation mLinkedOperationFailure = null;

    public NetworkOperation(Integer delay, Call<ResponseBody> call, Callback<ResponseBody> networkCallback) {
        mPostExecutionDelayInSeconds = delay;
        mCall = call;
        mNetworkCallback = networkCallback;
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

    public void setLinkedOperationSuccess(NetworkOperation linkedOperation) {
        mLinkedOperationSuccess = linkedOperation;
    }

    public NetworkOperation getLinkedOperationFailure() {
        return mLinkedOperationFailure;
    }

    public void setLinkedOperationFailure(NetworkOperation linkedOperation) {
        mLinkedOperationFailure = linkedOperation;
    }
}
