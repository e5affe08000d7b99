package it.pelralix.core.dishwasher.nautilus.services;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the dishwasher services. It keeps the appliance's LAN address and key and builds the
 * Retrofit clients: the appliance itself (http-read.json / http-write.json) while the phone is on
 * the appliance's network, otherwise the cloud (Constants.CANDY_SERVER_BASE_URL), signed in with
 * the user's token.
 */
public class BaseService {

    protected final String TAG = getClass().getSimpleName();

    private static final int TIMEOUT_SECONDS = 30;

    protected Context mContext;
    protected String mAddress;
    protected String mEncryptionKey;

    public BaseService(Context context, String address, String encryptionKey) {
        mContext = context;
        mEncryptionKey = encryptionKey;
        setAddress(address);
    }

    /**
     * The appliance's address as the appliance model keeps it ("host" or "host:port"); stored as
     * the base URL of its LAN API.
     */
    public void setAddress(String address) {
        if (address == null || address.isEmpty()) {
            mAddress = null;
        } else {
            String url = address.startsWith("http") ? address : "http://" + address;
            mAddress = url.endsWith("/") ? url : url + "/";
        }
    }

    public void setEncryptionKey(String encryptionKey) {
        mEncryptionKey = encryptionKey;
    }

    /**
     * True when the appliance can be reached on the LAN: the phone is on the home (or appliance)
     * network and the appliance's address is known.
     */
    protected boolean canUseLocal() {
        return mAddress != null && CandyNetworkUtility.isLocalNetwork(mContext);
    }

    /**
     * Whether the LAN traffic is XOR-encrypted with the appliance key.
     */
    protected boolean isEncrypted() {
        return CandyApplication.USE_ENCRYPTION;
    }

    /**
     * The appliance on the LAN when it can be used, otherwise the cloud.
     */
    protected Retrofit getRetrofitClient() {
        if (canUseLocal()) {
            return new Retrofit.Builder()
                    .client(getOkHttpClient(false))
                    .baseUrl(mAddress)
                    .callbackExecutor(ContextCompat.getMainExecutor(mContext))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return getRemoteClient();
    }

    protected Retrofit getRemoteClient() {
        return new Retrofit.Builder()
                .client(getOkHttpClient(true))
                .baseUrl(Constants.CANDY_SERVER_BASE_URL)
                .callbackExecutor(ContextCompat.getMainExecutor(mContext))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    protected Retrofit getRetrofitRemoteClient() {
        return getRemoteClient();
    }

    /**
     * The cloud's listen endpoint, to which a status read on the LAN is forwarded.
     */
    protected Retrofit getForwardClient() {
        return getRemoteClient();
    }

    /**
     * A client with the service timeouts; a remote one sends the user's token with every request.
     */
    protected OkHttpClient getOkHttpClient(boolean remote) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (remote) {
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                String token = CandyDataManager.loadToken(mContext);
                if (token != null) {
                    request.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(request.build());
            });
        }
        return builder.build();
    }
}
