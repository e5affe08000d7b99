package com.example.wclibrary.networking;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface for the tips images archive, streamed so the zip is not held in memory.
 */
interface WCApiService {

    @GET
    @Streaming
    Call<ResponseBody> downloadZipFile(@Url String url);
}
