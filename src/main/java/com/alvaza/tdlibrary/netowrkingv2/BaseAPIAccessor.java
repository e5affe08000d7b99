/*
 * Static helpers that build and send HTTP requests through one shared OkHttp client, for two kinds
 * of server. Cloud requests go through makeRequest, which refreshes the access token when it has
 * expired and retries once after a 401. It returns only 200 responses and throws
 * BadResponseException for any other code. Appliance requests go straight to the local device
 * address with no token handling, and only a socket timeout is turned into
 * ApplianceRequestFailedException. The tips images zip is fetched asynchronously with Retrofit on
 * the same client and handed to a disk-saving task. Every request call runs synchronously and must
 * stay off the main thread.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.netowrkingv2.exceptions.ApplianceRequestFailedException;
import com.alvaza.tdlibrary.netowrkingv2.exceptions.AuthenticationFailedException;
import com.alvaza.tdlibrary.netowrkingv2.exceptions.BadResponseException;
import com.alvaza.tdlibrary.uiv2.MainActivityV2;

import it.pelralix.core.connectionmanager.Constants;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class BaseAPIAccessor {

	private static final String TAG = BaseAPIAccessor.class.getName();

	private static OkHttpClient httpClient = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.build(); // Use this specific http client to make the requests so that we reutilise the connection.

	private static String imagesBaseUrl() { // read at each call: the cloud's address may change while the app runs
		return cloudBaseUrl() + "/statics/tumbledryer/";
	}

	/**
	 * The path is relative to imagesBaseUrl; Candy gets its own archive, and every other brand
	 * gets the Hoover one.
	 */
	public static String getTipsImagesUrl() {

		if(TumbleDryerManager.getInstance().getBrand() == Brand.CANDY){
			return "tips/v1/candy/images.zip";
		}

		return  "tips/v1/hoover/images.zip";
	}

	/**
	 * The cloud's address: the app's one setting, Constants.CANDY_SERVER_BASE_URL (the system property
	 * "cloud.base.url", or what the start points it at), here without its trailing '/'.
	 */
	static String cloudBaseUrl() {
		// The last character is dropped unconditionally: a value "abc/" gives "abc". An empty
		// value makes substring throw.
		String url = Constants.CANDY_SERVER_BASE_URL;
		return url.substring(0, url.length() - 1);
	}

	public static String getAuthenticatedBaseUrl() {
		return cloudBaseUrl();
	}

	public static String getStatusBaseUrl() {
		return cloudBaseUrl();
	}

	public static String getLocalBaseUrl() {
		// Plain http to the appliance IP from the stored base info, with no port or path.
		return "http://"+ StatusManagerV2.getTdBaseInfo().getIp();
	}

	//Reuse this code with all the request options (post, get)
	public static okhttp3.Response makePostRequest(String endpoint, Map<String, String> headers, JSONObject body) throws AuthenticationFailedException, BadResponseException, IOException {
		// Not authenticated, yet makeRequest may still refresh an expired token before sending.
		return makeRequest(RequestType.POST, endpoint, headers, body, false);
	}

	public static okhttp3.Response makeGetRequest(String endpoint, Map<String, String> headers, Map<String, String> pathVariables) throws AuthenticationFailedException, BadResponseException, IOException {
		// Parameters are appended in map iteration order and then "?&" is collapsed: {a=1, b=2}
		// gives "ep?&a=1&b=2" and then "ep?a=1&b=2". An empty map leaves a trailing "?".
		if (pathVariables != null) {
			StringBuilder sb = new StringBuilder(endpoint);
			sb.append("?");
			for (Map.Entry<String, String> entry : pathVariables.entrySet()) {
				sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
			}
			endpoint = sb.toString().replace("?&", "?");
		}
		return makeRequest(RequestType.GET, endpoint, headers, null, false);
	}

	public static okhttp3.Response makePostAuthenticatedRequest(String endpoint, Map<String, String> headers, JSONObject body) throws AuthenticationFailedException, BadResponseException, IOException {
		return makeRequest(RequestType.POST, endpoint, headers, body, true);
	}

	public static okhttp3.Response makeGetAuthenticatedRequest(String endpoint, Map<String, String> headers, Map<String, String> pathVariables) throws AuthenticationFailedException, BadResponseException, IOException {
		if (pathVariables != null) {
			StringBuilder sb = new StringBuilder(endpoint);
			sb.append("?");
			for (Map.Entry<String, String> entry : pathVariables.entrySet()) {
				sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
			}
			endpoint = sb.toString().replace("?&", "?");
		}
		return makeRequest(RequestType.GET, endpoint, headers, null, true);
	}

	/**
	 * Builds the query the same way as the GET helpers, then sends a DELETE with the bearer token.
	 */
	public static okhttp3.Response makeDeleteAuthenticatedRequest(String endpoint, Map<String, String> headers, Map<String, String> pathVariables) throws AuthenticationFailedException, BadResponseException, IOException {
		if (pathVariables != null) {
			StringBuilder sb = new StringBuilder(endpoint);
			sb.append("?");
			for (Map.Entry<String, String> entry : pathVariables.entrySet()) {
				sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
			}
			endpoint = sb.toString().replace("?&", "?");
		}
		return makeRequest(RequestType.DELETE, endpoint, headers, null, true);
	}

	//Common part for all requests
	private static okhttp3.Response makeRequest(RequestType type, String endpoint, Map<String, String> headers, JSONObject body, boolean isAuthenticated) throws AuthenticationFailedException, IOException, BadResponseException {
		// Runs before every cloud request, authenticated or not; a refresh failure surfaces as
		// AuthenticationFailedException.
		if (!StatusManagerV2.isAuthTokenValid()) {
			Log.e(TAG, "Access token no longer valid");
			requestNewAccessTokenAndStoreIt();
		}


		Request post = assembledRequest(type, endpoint, headers, body, isAuthenticated);
		okhttp3.Response response = null;

			// A network failure throws IOException to the caller, and nothing is retried in that
			// case.
			response = httpClient.newCall(post).execute();

		// Only one retry is made: the request is rebuilt so the new token is used, and any non-200
		// answer to the retry, including another 401, throws.
		if (response.code() == 401) {//401 The server refused the access token
			Log.e(TAG, "Access token refused by server");//Retry if server tells us so
			requestNewAccessTokenAndStoreIt();
			Log.e(TAG, "Going to retry request");

			//Remake the Request because we got new access token
			post = assembledRequest(type, endpoint, headers, body, isAuthenticated);

			response = httpClient.newCall(post).execute();
			if (response.code() != 200) {
				Log.d(TAG, "Bad response from server: " + response.code());
				// Reading the body consumes it, and it goes into the exception message as "code -
				// body".
				String responseBody = response.body().string();
				Log.d(TAG, responseBody);
				throw new BadResponseException(response.code() + " - " + responseBody);
			}
			return response;
		}
				// Only exactly 200 is returned; other success codes such as 201 or 204 end in
				// BadResponseException.
				if(response.code() == 200) {
					return response;
				} else {
					Log.d(TAG, "Bad response from server: " + response.code());
					String responseBody = response.body().string();
					Log.d(TAG, responseBody);


					throw new BadResponseException(response.code() + " - " + responseBody);
				}



	}


	private static Request assembledRequest(RequestType type, String endpoint, Map<String, String> headers, JSONObject body, boolean isAuthenticated) {
		// A non-null map is written into directly, so the caller's map gains the auth headers. On
		// a retry, put replaces the old bearer value with the new one.
		if (headers == null) headers = new HashMap<String, String>();

		//If it is one of the requests we need to authenticate do so (add Authorization token to the headers)
		if (isAuthenticated) {
			headers.put("Authorization", "Bearer " + StatusManagerV2.getAuthToken());
		}
		// Salesforce-Auth is added whenever StatusManagerV2 reports a Salesforce account, on
		// authenticated and unauthenticated requests alike.
		if(StatusManagerV2.isSalesfoce())
		{
			headers.put("Salesforce-Auth","1");
		}
		final Request post;
		switch (type) {
			// Any type other than GET or DELETE is sent as POST.
			case POST: default:
				post = BaseRequests.post(endpoint, body, headers);
				break;
			case GET:
				post = BaseRequests.get(endpoint, headers);
				break;
			case DELETE:
				post = BaseRequests.delete(endpoint, headers);
				break;
		}
		Log.d(TAG, "Requesting: " +endpoint);
		Log.d(TAG, "Request: " + post);
		// Only header names are logged so the bearer token stays out of the log
		Log.d(TAG, "Headers: "+ headers.keySet());
		// The JSON body is logged in full at debug level.
		Log.d(TAG, "Body: "+ body);
		return post;
	}

	//Make a request to Auth API and get a new access token. If it is not valid throw AuthenticationFailException
	private static void requestNewAccessTokenAndStoreIt() throws AuthenticationFailedException {
		Log.d(TAG, "Requesting new access token");
		try {
			StatusManagerV2.refreshToken();

			if (StatusManagerV2.getAuthToken() == null) {
				throw new AuthenticationFailedException("");
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new AuthenticationFailedException("Could not make authentication request");
		}
	}

	//Reuse this code with all the request options (post, get)
	public static okhttp3.Response makeAppliancePostRequest(String endpoint, Map<String, String> headers, JSONObject body) throws IOException, ApplianceRequestFailedException {
		return makeApplianceRequest(RequestType.POST, endpoint, headers, body);
	}

	/**
	 * Builds the query string the same way as makeGetRequest, then sends the request
	 * unauthenticated to the appliance.
	 */
	public static okhttp3.Response makeApplianceGetRequest(String endpoint, Map<String, String> headers, Map<String, String> pathVariables) throws IOException, ApplianceRequestFailedException {
		if (pathVariables != null) {
			StringBuilder sb = new StringBuilder(endpoint);
			sb.append("?");
			for (Map.Entry<String, String> entry : pathVariables.entrySet()) {
				sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
			}
			endpoint = sb.toString().replace("?&", "?");
		}
		return makeApplianceRequest(RequestType.GET, endpoint, headers, null);
	}

	//Common part for all requests
	private static okhttp3.Response makeApplianceRequest(RequestType type, String endpoint, Map<String, String> headers, JSONObject body) throws IOException, ApplianceRequestFailedException {

		final Request post;
		// Appliance requests support only GET and POST; anything else is posted.
		if (type == RequestType.GET) {
			post = BaseRequests.get(endpoint, headers);
		} else {
			post = BaseRequests.post(endpoint, body, headers);
		}
		Log.d(TAG, "Requesting: " +endpoint);
		Log.d(TAG, "Request: " + post);
		Log.d(TAG, "Headers: "+ headers);
		Log.d(TAG, "Body: "+ body);

		okhttp3.Response response;
		try {
			// The response is returned whatever its status code, and the caller must check it.
			// IOExceptions other than a timeout propagate unchanged.
			response = httpClient.newCall(post).execute();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			Log.e(TAG, "Local connection timed out, switching to remote");
			// The distinct exception lets callers tell a local timeout apart from other I/O
			// errors.
			throw new ApplianceRequestFailedException("Local connection timed out, switching to remote");
		}
		return response;
	}



	public static void downloadZipFile(final Activity activity, final Context context) {

		// Retrofit requires a base URL ending in '/', and imagesBaseUrl supplies one, so the
		// relative tips path resolves beneath it.
		Retrofit retrofit = new Retrofit.Builder()
			.client(httpClient) //Make sure we do not make a new Okhttp client for this request (keep the connection alive over all the requests to save time in connecting)
			.baseUrl(imagesBaseUrl()) //Add the base url to the call
			.build();

		TDApiService tdApiService = retrofit.create(TDApiService.class);


		// The call is queued and this method returns at once. The caller gets no result or
		// callback, and failures are only logged.
		tdApiService.downloadZipFile(getTipsImagesUrl())
			.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
					if (response.isSuccessful() && response.body() != null) {
						Log.d(TAG, "downloadZipFile Successfully");
						// The body is saved on the thread pool executor so the disk write does not
						// run on the callback thread.
						new MainActivityV2.SaveZipFileToDisk(activity, context, response.body()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						Log.d(TAG, "Connection failed " + response.errorBody());

					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					Log.e(TAG, "downloadZipFile failed " + t.getMessage());
				}
			});
	}
}
