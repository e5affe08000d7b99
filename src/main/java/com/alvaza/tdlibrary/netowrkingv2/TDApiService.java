/*
 * Retrofit service that fetches a file from a full URL, streaming the response body instead of
 * buffering it whole.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

interface TDApiService {

    @GET
    @Streaming
    Call<ResponseBody> downloadZipFile(@Url String url);
}
