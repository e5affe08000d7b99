/*
 * Caches one Retrofit instance per base URL string, so services for the same server share one
 * client.
 */
package it.pelralix.core;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per base URL, reading JSON answers with Gson.
 */
public class RetrofitClient {

    private static final Map<String, Retrofit> sClients = new HashMap<>();

    /**
     * synchronized makes the lookup and the put one step, so two threads asking for a new URL get
     * the same instance; if build throws, nothing is cached.
     */
    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit client = sClients.get(baseUrl);
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            sClients.put(baseUrl, client);
        }
        return client;
    }
}
