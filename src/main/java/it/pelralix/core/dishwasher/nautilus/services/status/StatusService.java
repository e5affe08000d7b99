/*
 * Fetches dishwasher status over Retrofit, either straight from the appliance on the local network
 * or from the remote appliance API, and passes the parsed JSON to a ServiceListener. When a status
 * arrives on the local network, handleStatusResponse re-encodes it, XOR-encrypts it with the
 * service's key and forwards it through the forward client after a token check. A successful
 * forward notifies the CandyDishWasher and then requests the remote appliance record. The shared
 * fill-ratio listener then stores the FillR value from that record in Preferences. The Retrofit
 * callbacks report failures to the listener or to the washer rather than throwing.
 */
package it.pelralix.core.dishwasher.nautilus.services.status;

import android.content.Context;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.dishwasher.nautilus.manager.NetworkManager;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.NetworkOperation;
import it.pelralix.core.dishwasher.nautilus.services.BaseService;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.models.appliances.CandyApplianceStatus;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyWasherStatus;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class StatusService extends BaseService {

	/**
	 * Uses the runtime class name, so a subclass logs under its own name.
	 */
	private final String TAG = getClass().getSimpleName();

	/**
	 * Paths are relative to the base URL of whichever Retrofit client creates the proxy; both
	 * appliance-record requests carry with_programs=0 fixed in the path.
	 */
	interface StatusAPI {
		@GET("http-read.json")
		Call<ResponseBody> getStatus(@Query("encrypted") int isEncrypted);

		@GET("api/av1/listen.json")
		Call<ResponseBody> forwardStatus(@QueryMap Map<String, String> params);

		@GET("api/v1/appliances/{applianceId}.json?with_programs=0")
		Call<ResponseBody> getStatusRemote(@Path("applianceId") String applianceId);

		@GET("api/v1/appliances/{applianceId}.json?with_programs=0")
		Call<ResponseBody> getFillRatio(@Path("applianceId") String applianceId);
	}

	public StatusService(Context context, String address, String encryptionKey) {
		super(context, address, encryptionKey);
	}

	/**
	 * Chooses local or remote on each call and passes the chosen mode to the listener, so callers
	 * can tell where the JSON came from.
	 */
	public void getStatus(String applianceId, final ServiceListener<JSONObject> listener) {
		Retrofit client;
		StatusAPI api;
		Call<ResponseBody> call;
		boolean useLocal;

		client = this.getRetrofitClient();
		api = client.create(StatusAPI.class);

		// Local is used only if the base service allows it and mAddress is a well-formed URL;
		// otherwise the remote record is fetched by applianceId.
		useLocal = this.canUseLocal() && URLUtil.isValidUrl(this.mAddress);

		if(useLocal) {
			Log.d(this.TAG, "Getting status local..");
			// Asks the appliance for an encrypted body (1) when encryption is enabled in the
			// application, else a plain one (0); the callback decrypts under the same condition.
			call = api.getStatus(CandyApplication.USE_ENCRYPTION && useLocal ? 1 : 0);
		} else {
			Log.d(this.TAG, "Getting status remote..");
			call = api.getStatusRemote(applianceId);
		}

		// Copied into a final local so the anonymous callback can read the mode chosen above.
		final boolean isLocalNetwork = useLocal;
		Callback<ResponseBody> callback = new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful()) {
					try {
						String responseText = response.body().string();
						// Remote responses are never decrypted here; local ones are decrypted only
						// when encryption is on.
						responseText = CandyApplication.USE_ENCRYPTION && isLocalNetwork ? CandySecurityUtility.xorDecrypt(responseText, mEncryptionKey) : responseText;
						JSONObject jsonData = new JSONObject(responseText);
						Log.d(TAG, "Get status: success");
						listener.onSuccess(jsonData, isLocalNetwork);
					} catch (JSONException | IOException e) {
						e.printStackTrace();
						Log.d(TAG, "Get status: error " + e.getMessage());
						// Unreadable or non-JSON bodies are reported with a null error code, the
						// same as a transport failure.
						listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
					}
				} else {
					Log.d(TAG, "Get status: error " + response.code());
					// A 401 starts a token check whose success and failure actions do nothing
					// here; the error is still reported to the listener below.
					if (response.code() == 401) {
						CandyNetworkUtility.checkToken(mContext, new Runnable() {
													   @Override
													   public void run() {
													   }
												   }, new Runnable() {
													   @Override
													   public void run() {
													   }
												   }
						);

					}
					listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
			}
		};

		if(useLocal) {
			// Local requests go through the shared NetworkManager queue rather than being sent at
			// once; remote ones are enqueued directly with Retrofit.
			NetworkOperation networkOperation = new NetworkOperation(1, call, callback);
			NetworkManager.getInstance().addToQueue(networkOperation);
		} else {
			call.enqueue(callback);
		}
	}

	/**
	 * Always uses the remote client and always reports isLocalNetwork as false.
	 */
	public void getFillRatio(String applianceId, final ServiceListener<JSONObject> listener) {
		Retrofit client;
		StatusAPI api;
		Call<ResponseBody> call;

		client = this.getRemoteClient();
		api = client.create(StatusAPI.class);
		// Sends the same appliance-record request as the remote status path.
		call = api.getStatusRemote(applianceId);

		Log.d(this.TAG, "Getting fill ratio remote..");

		final boolean isLocalNetwork = false;
		Callback<ResponseBody> callback = new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful()) {
					try {
						String responseText = response.body().string();
						JSONObject jsonData = new JSONObject(responseText);
						Log.d(TAG, "Get fill ratio: success");
						listener.onSuccess(jsonData, isLocalNetwork);
					} catch (JSONException | IOException e) {
						e.printStackTrace();
						Log.d(TAG, "Get fill ratio: error " + e.getMessage());
						listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
					}
				} else {
					Log.d(TAG, "Get fill ratio: error " + response.code());
					listener.onError(mContext.getString(R.string.app_name), response.code(), isLocalNetwork);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				listener.onError(mContext.getString(R.string.app_name), null, isLocalNetwork);
			}
		};

		call.enqueue(callback);
	}

	/**
	 * Sends already-encrypted status parameters to the forward endpoint; the reply is
	 * XOR-decrypted with the same key before it is parsed.
	 */
	public void forwardStatus(HashMap<String, String> params, final CandyDishWasher washer) {
		Retrofit client;
		StatusAPI api;
		Call<ResponseBody> call;

		client = this.getForwardClient();
		api = client.create(StatusAPI.class);
		call = api.forwardStatus(params);

		Log.d(this.TAG, "Forwarding status..");

		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.isSuccessful()) {
					try {
						String responseText = response.body().string();
						responseText = CandySecurityUtility.xorDecrypt(responseText, mEncryptionKey);
						JSONObject jsonData = new JSONObject(responseText);
						Log.d(TAG, "Forward status: success");
						washer.onStatusForwardToCandySuccess(jsonData);
						// After every successful forward, chains a remote fill-ratio fetch whose
						// result mFillRatioListener saves.
						getFillRatio(washer.uid, mFillRatioListener);
					} catch (JSONException | IOException e) {
						e.printStackTrace();
						Log.d(TAG, "Forward status: error " + e.getMessage());
						washer.onStatusForwardToCandyFailed(e.getCause());
					}
				} else {
					Log.d(TAG, "Forward status: error " + response.code());
					// HTTP errors reach the washer as a Throwable that carries only the response
					// message.
					washer.onStatusForwardToCandyFailed(new Throwable(response.message()));
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				Log.d(TAG, "Forward status: error " + t.getMessage());
				washer.onStatusForwardToCandyFailed(t);
			}
		});
	}

	/**
	 * Does nothing unless the device is on the local network and the internet check passes,
	 * because the forward goes to the remote service.
	 */
	public void handleStatusResponse(final JSONObject response, final CandyDishWasher washer) {
		boolean isLocalNetwork = CandyNetworkUtility.isLocalNetwork(this.mContext);

		if(isLocalNetwork) {
			if(!CandyNetworkUtility.isInternetAvailable(this.mContext, false)) return;

			// The first action runs when the token check succeeds and forwards the status; the
			// second logs to Crashlytics and hands the unauthorized state to CandyNetworkUtility.
			CandyNetworkUtility.checkToken(
					this.mContext, () -> {
						String encryptedParams = getForwardStatusParams(washer, response);
						LinkedHashMap<String, String> params = new LinkedHashMap<>();
						// The encrypted flag is always 1 here because the data parameter is always
						// XOR-encrypted below.
						params.put("encrypted", Integer.toString(1));
						params.put("macAddress", washer.getMacAddress());
						params.put("data", CandySecurityUtility.xorEncrypt(encryptedParams, mEncryptionKey));
						// The forwarded marker is added as a query parameter only when
						// isEncrypted() is false; inside the payload it is added whenever status
						// data exists.
						if(!isEncrypted()) {
							params.put("forwarded", "android");
						}
						forwardStatus(params, washer);
					}, () -> {
						FirebaseCrashlytics.getInstance().log("onStatusRequestSuccess " + this.getClass().getCanonicalName());
						CandyNetworkUtility.handleUnauthorized(this.mContext);
					}
			);
		}
	}

	/**
	 * Builds the forward payload from the washer's parsed status. It adds macAddress and forwarded
	 * to status.statusData itself, since loquendoData is the same object, and then converts that
	 * JSON to URL-parameter form. Returns an empty string when the washer yields no status data.
	 */
	private String getForwardStatusParams(CandyDishWasher washer, JSONObject rawData) {

		CandyApplianceStatus status = washer.applianceStatusWithJSON(rawData);
		JSONObject loquendoData = status.statusData;
		String urlParameters = "";

		if(status.statusData != null){
			try {
				loquendoData.put("macAddress", washer.getMacAddress());
				loquendoData.put("forwarded", "android");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			urlParameters = CandyJSONUtility.urlWithJsonObject(loquendoData);
		}

		return urlParameters;
	}

	/**
	 * Shared listener for fill-ratio fetches. It saves FillR to Preferences only when the parsed
	 * status has a non-null value for that key, and it ignores errors.
	 */
	private ServiceListener<JSONObject> mFillRatioListener = new ServiceListener<JSONObject>() {
		@Override
		public void onSuccess(JSONObject response, boolean isLocalNetwork) {
			CandyApplianceStatus parsedStatus = CandyWasherStatus.statusWithResponse(response);
			if(parsedStatus.isNotNull("FillR")) {
				String fillRatio = parsedStatus.get("FillR");
				Preferences.getInstance(mContext).setFillingRatio(mContext, fillRatio);
			}
		}

		@Override
		public void onError(String error, Integer errorCode, boolean isLocalNetwork) {
			// Not getting the amount of fill in case of error
		}
	};

	/**
	 * Exposes the same listener instance used after forwards, so other callers store the fill
	 * ratio the same way.
	 */
	public ServiceListener<JSONObject> getFillRatioListener() {
		return mFillRatioListener;
	}
}
