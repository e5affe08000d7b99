/*
 * Sends app-rating requests on the remote client only: listing ratings, creating one, and updating
 * one by id. Each method builds the RatingAPI proxy, enqueues a single call, and forwards the
 * outcome to a ServiceListener with isLocalNetwork fixed to false. Every HTTP response, whatever
 * its status, goes to onSuccess; only transport failures reach onError, with the app name as
 * message and no status code.
 */
package it.pelralix.core.washer.axibianca.services;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.RatingApp;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class RatingService extends BaseService {

    private final String TAG = getClass().getSimpleName();

    public RatingService(Context context, String address, String encryptionKey) {
        super(context, address, encryptionKey);
    }


    /**
     * For a non-2xx status, Retrofit's response.body() is null, so the listener then receives a
     * null body through onSuccess. The listener must be non-null.
     */
    public void ratingIndex(final ServiceListener<ResponseBody> listener) {
        RatingService.RatingAPI service = getRemoteClient().create(RatingService.RatingAPI.class);

        service.ratingIndex().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                listener.onSuccess(response.body(), false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(mContext.getString(R.string.app_name), null, false);
            }
        });

    }


    /**
     * Posts rate as the request body and returns the server's reply unparsed as a ResponseBody.
     */
    public void ratingCreate(RatingApp rate, final ServiceListener<ResponseBody> listener) {
        RatingService.RatingAPI service = getRemoteClient().create(RatingService.RatingAPI.class);

        service.ratingCreate(rate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                listener.onSuccess(response.body(), false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(mContext.getString(R.string.app_name), null, false);
            }
        });

    }


    /**
     * rateId fills the {rate_id} path segment. Retrofit URL-encodes it and rejects a null value
     * when the call is built.
     */
    public void ratingUpdate(String rateId, RatingApp rate, final ServiceListener<ResponseBody> listener) {
        RatingService.RatingAPI service = getRemoteClient().create(RatingService.RatingAPI.class);

        service.ratingUpdate(rateId, rate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                listener.onSuccess(response.body(), false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(mContext.getString(R.string.app_name), null, false);
            }
        });

    }


    /**
     * Paths are relative, so they resolve against the base URL of getRemoteClient().
     */
    protected interface RatingAPI {

        @GET("api/v1/app_ratings")
        Call<ResponseBody> ratingIndex();

        @POST("api/v1/app_ratings")
        Call<ResponseBody> ratingCreate(@Body RatingApp rate);

        @PUT("api/v1/app_ratings/{rate_id}")
        Call<ResponseBody> ratingUpdate(@Path("rate_id") String rateId, @Body RatingApp rate);

    }

}
