package it.pelralix.core.washer.axibianca.services;

import android.content.Context;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Common base of the washer services. A service talks to the washer on the LAN
 * (http://&lt;address&gt;/http-*.json) when the phone is on the appliance's network, otherwise to
 * the cloud server (Constants.CANDY_SERVER_BASE_URL, api/v1/...), which is reached with the
 * user's access token.
 */
public class BaseService {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;
    /** Base URL of the washer on the LAN ("http://ip/"), or empty when it has no address. */
    protected String mAddress;
    protected String mEncryptionKey;

    public BaseService(Context context, String address, String encryptionKey) {
        mContext = context;
        mEncryptionKey = encryptionKey;
        setAddress(address);
    }

    public void setAddress(String address) {
        if (address == null || address.isEmpty()) {
            mAddress = "";
        } else if (URLUtil.isValidUrl(address)) {
            mAddress = address.endsWith("/") ? address : address + "/";
        } else {
            mAddress = "http://" + address + "/";
        }
    }

    public String getAddress() {
        return mAddress;
    }

    protected boolean isEncrypted() {
        return CandyApplication.USE_ENCRYPTION;
    }

    /**
     * The washer is called on the LAN only when the phone is on its network and its address is
     * known.
     */
    protected boolean canUseLocal() {
        return CandyNetworkUtility.isLocalNetwork(mContext) && URLUtil.isValidUrl(mAddress);
    }

    protected OkHttpClient getOkHttpClient(boolean remote) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (remote) {
            // The cloud identifies the user by the access_token query parameter.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                String token = CandyDataManager.loadToken(mContext);
                if (token != null && request.url().queryParameter("access_token") == null) {
                    HttpUrl url = request.url().newBuilder().addQueryParameter("access_token", token).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            });
        }
        return builder.build();
    }

    /**
     * The washer on the LAN when it can be used, the cloud otherwise.
     */
    protected Retrofit getRetrofitClient() {
        if (canUseLocal()) {
            return new Retrofit.Builder()
                    .client(getOkHttpClient(false))
                    .baseUrl(mAddress)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(mContext))
                    .build();
        }
        return getRemoteClient();
    }

    /**
     * The cloud endpoint that receives the status the app read from the washer on the LAN
     * (api/av1/listen.json).
     */
    protected Retrofit getStatusForwardClient() {
        return getRemoteClient();
    }

    protected Retrofit getRemoteClient() {
        return new Retrofit.Builder()
                .client(getOkHttpClient(true))
                .baseUrl(Constants.CANDY_SERVER_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(mContext))
                .build();
    }
}
