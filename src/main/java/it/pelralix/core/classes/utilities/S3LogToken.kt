/*
 * Calls a remote log service through Retrofit. getAccessToken makes an OAuth2 client-credentials
 * request with HTTP Basic authentication and returns the access_token field. upload sends a file's
 * text, Base64-encoded, with a PUT request under the given name, using a Bearer header. Each call
 * builds a new Retrofit client and runs its request synchronously with execute(), so both calls
 * block and belong off the Android main thread, as in S3Log. Failures are printed and end as a
 * null token or a skipped upload.
 */
package it.pelralix.core.classes.utilities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File
import java.nio.charset.Charset
import java.nio.file.Files

import okhttp3.Credentials
import okhttp3.ResponseBody

import okio.ByteString.Companion.encode

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

class S3LogToken {
    companion object {

        private const val BASE_URL: String = "https://auth.iot-platform.example"
        private const val S3_URL: String = "https://logs-api.iot-platform.example"
        private const val AUTH_GRANT_TYPE: String = "client_credentials"
        private const val AUTH_CONTENT_TYPE: String = "application/x-www-form-urlencoded"
        private const val AUTH_SCOPE: String = "zeligMobileApp/zeligmobileapp"
        private const val AUTH_CLIENT_ID: String = "YOUR_CLIENT_ID"
        private const val AUTH_CLIENT_APP: String =
            "YOUR_CLIENT_SECRET"

        /**
         * Returns null when the response has no body, the field is missing or any exception
         * occurs. Retrofit gives a null body for non-2xx responses.
         */
        fun getAccessToken(): String? {
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val service = retrofit.create(S3LOgAPIService::class.java)
            try {
                var auth: String? =
                    Credentials.basic(AUTH_CLIENT_ID, AUTH_CLIENT_APP)
                val accessToken = service.getAccessToken(AUTH_GRANT_TYPE, AUTH_SCOPE, auth);
                return accessToken?.execute()?.body()?.accessToken
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun upload(token: String, fileName: String, file: File) {
            val retrofit = Retrofit.Builder()
                .baseUrl(S3_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val service = retrofit.create(S3LOgAPIService::class.java)
            try {
                // Reading the file as lines and joining them with "\n" normalises line endings and
                // drops any trailing newline.
                val lines = Files.readAllLines(file.toPath(),Charset.defaultCharset())
                val content = lines.joinToString("\n")
                // The text is encoded as ISO-8859-1 bytes and Base64-encoded, so the request body
                // is an ASCII string.
                val call: Call<ResponseBody?>? = service.uploadFile(fileName, content.encode(Charset.forName("ISO-8859-1")).base64(), "Bearer $token");
                // The body is read only to finish the call. The HTTP status is not checked and the
                // result is discarded.
                call?.execute()?.body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    class TokenResponse {
        @SerializedName("access_token")
        @Expose
        var accessToken: String? = null

        @SerializedName("token_type")
        @Expose
        var tokenType: String? = null

        @SerializedName("expires_in")
        @Expose
        var expiresIn: Int? = null
    }

    interface S3LOgAPIService {
        /**
         * grant_type and scope are sent as form fields, and the Authorization header carries the
         * Basic credentials.
         */
        @POST("/oauth2/token")
        @Headers("Accept: application/json", "Content-Type: application/x-www-form-urlencoded")
        @FormUrlEncoded
        fun getAccessToken(
            @Field("grant_type") grantType: String?,
            @Field("scope") scope: String?,
            @Header("Authorization") authorization: String?
        ): Call<TokenResponse?>?;

        /**
         * Retrofit percent-encodes fileName as a path segment. Because ScalarsConverterFactory is
         * added before Gson, the String body is sent as raw text rather than as a quoted JSON
         * string.
         */
        @PUT("/v2/mobileapp/logs/s3-zelig-mobile-app-logs-prd/{fileName}")
        @Headers("Content-Type: text/log")
        fun uploadFile(
            @Path("fileName") fname: String,
            @Body body: String,
            @Header("Authorization") authorization: String?
        ): Call<ResponseBody?>?
    }

}
