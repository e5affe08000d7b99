/*
 * Wraps the server's REST endpoints for an appliance's LWA tokens and Amazon DRS slots, each
 * method building a URL from hostname and the appliance ID, attaching auth and app-version
 * headers, and starting an asynchronous Connection request. Most methods assemble the same header
 * map inline; post and put instead set each header on the connection. Results come back only
 * through the caller's success and failure lambdas, so callers must not expect a value when a
 * method returns. The one shared state is access_token, which every method reads at the moment it
 * builds its headers.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import it.pelralix.core.CandyApplication
import it.pelralix.core.activities.enrollment.drs.connection.DRSAZAuthData
import it.pelralix.core.connectionmanager.Connection
import it.pelralix.core.connectionmanager.Constants
import it.pelralix.core.shared.extentions.serverDatetimeString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The token is read on each call rather than captured per request, so assigning access_token later
 * makes every subsequent request send the new bearer value.
 */
class DRSServerRouter(accessToken: String) {
    /**
     * Paths are appended with no separator, so this value must end in a slash: a base of "base/"
     * and applianceId "42" give "base/api/v1/appliances/42".
     */
    val hostname: String = Constants.CANDY_SERVER_BASE_URL
    var access_token: String = accessToken

    /**
     * Sends the appliance's LWA access and refresh tokens, expiry and client ID in a PUT body
     * nested under an "appliance" key, reporting only whether the HTTP call succeeded.
     */
    fun updateLWATokens(
        applianceId: String,
        authData: DRSAZAuthData,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        val url = "${hostname}api/v1/appliances/${applianceId}"
        println("Update LWA token")
        println("PUT $url")
        val headers = hashMapOf("Authorization" to "Bearer $access_token")
        headers["Salesforce-Auth"] = "1"
        // Both version headers share one try, so if the package lookup throws, neither is added,
        // but the request still goes out with Authorization and Salesforce-Auth; a null
        // versionName becomes "0".
        try {
            headers["App-Version-Name"] = CandyApplication.getAppContext().packageManager
                .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName ?: "0"
            headers["App-Version-Code"] =
                CandyApplication.getAppContext().packageManager.getPackageInfo(
                    CandyApplication.getAppContext().packageName, 0
                ).versionCode.toString()
        } catch (e: Exception) {
        }
        // Returning the Unit from println ends the method before any request is built, so a
        // missing client ID or expiry date calls neither success nor failure.
        val client_id = authData.clientID ?: return println("❌ No amazon client ID")
        val expire = authData.expireDate?.serverDatetimeString() ?: return println("❌ No amazon token expire date")
        val body = hashMapOf(
            "appliance" to hashMapOf(
                "lwa_access_token" to authData.access_token,
                "lwa_refresh_token" to authData.refresh_token,
                "lwa_token_expire_date" to expire,
                "lwa_client_id" to client_id
            )
        )

        val connection = Connection.put(url).setBody(body)
        connection.setAdditionalHeaders(headers)
        // A raw OkHttp callback is used here, so transport errors and non-2xx statuses both map to
        // failure; a 401 reply, for example, reaches onResponse but takes the failure branch.
        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                failure()
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) success() else failure()
            }
        }
        connection.setResponseCallback(callback)
        connection.start()
    }

    /**
     * POSTs to the refresh_token endpoint and hands the caller the lwa_access_token read from the
     * parsed reply, not the raw body.
     */
    fun getRefreshToken(
        applianceId: String,
        success: ((String) -> Unit)? = null,
        failure: ((Error) -> Unit)? = null,
    ) {

        val url = "${hostname}api/v1/appliances/${applianceId}/refresh_token"
        println("Refresh LWA token")
        println("POST $url")
        val headers = hashMapOf("Authorization" to "Bearer $access_token")
        headers["Salesforce-Auth"] = "1"
        try {
            headers["App-Version-Name"] = CandyApplication.getAppContext().packageManager
                .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName ?: "0"
            headers["App-Version-Code"] =
                CandyApplication.getAppContext().packageManager.getPackageInfo(
                    CandyApplication.getAppContext().packageName, 0
                ).versionCode.toString()
        } catch (e: Exception) {
        }
        val connection = Connection.post(url)
        connection.setAdditionalHeaders(headers)
        connection.setSuccess {
            val result = DRSServerToken.fromJsonString(it)
            // A reply that does not parse as a DRSServerToken is reported as an Error, so success
            // never sees a partial token.
            if (result == null) {
                println("Cannot parse server token")
                failure?.invoke(Error("Cannot parse server token"))
                return@setSuccess
            }
            println("🔐 Got refresh Amazon Token!")
            success?.invoke(result.appliance.lwa_access_token)

        }.setFailure {
            failure?.invoke(it)
        }
            .printCUrl()
            .start()

    }

    /**
     * Downloads the appliance's DRS slots and parses the body into an array of DRSlotContainer.
     */
    fun getSlots(
        applianceId: String,
        success: ((Array<DRSlotContainer>) -> Unit),
        failure: ((Error) -> Unit),
    ) {

        val headers = hashMapOf("Authorization" to "Bearer $access_token")
        headers["Salesforce-Auth"] = "1"
        try {
            headers["App-Version-Name"] = CandyApplication.getAppContext().packageManager
                .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName ?: "0"
            headers["App-Version-Code"] =
                CandyApplication.getAppContext().packageManager.getPackageInfo(
                    CandyApplication.getAppContext().packageName, 0
                ).versionCode.toString()
        } catch (e: Exception) {
        }

        val url = "${hostname}api/v1/appliances/${applianceId}/amazon_drs_slots"
        println(url)
        Connection.get(url).setAdditionalHeaders(headers).setSuccess {
            // The run block returns from the success lambda after reporting failure, so success is
            // only reached with a parsed array.
            val os = DRSlotContainer.fromArray(it) ?: run {
                println("Cannot download server slots")
                failure(Error("Cannot download server slots"))
                return@setSuccess
            }
            println(os)

            success(os)

        }.setFailure {
            failure(it)
        }.start()

    }

    /**
     * Deletes one slot by ID; there are no caller callbacks, so the outcome is only printed or its
     * stack trace logged.
     */
    fun delete(
        slotId: String, applianceId: String
    ) {

        val headers = hashMapOf("Authorization" to "Bearer $access_token")
        headers["Salesforce-Auth"] = "1"
        try {
            headers["App-Version-Name"] = CandyApplication.getAppContext().packageManager
                .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName ?: "0"
            headers["App-Version-Code"] =
                CandyApplication.getAppContext().packageManager.getPackageInfo(
                    CandyApplication.getAppContext().packageName, 0
                ).versionCode.toString()
        } catch (e: Exception) {
        }
        val url = "${hostname}api/v1/appliances/${applianceId}/amazon_drs_slots/${slotId}"
        println(url)
        Connection.delete(url).setAdditionalHeaders(headers).setSuccess {
            println(it)
        }.setFailure {
            it.printStackTrace()
        }.start()
    }

    /**
     * Same DELETE as delete but aimed at the slots collection itself, ending in a slash with no
     * slot ID.
     */
    fun deleteAllSlots(
        applianceId: String
    ) {

        val headers = hashMapOf("Authorization" to "Bearer $access_token")
        headers["Salesforce-Auth"] = "1"
        try {
            headers["App-Version-Name"] = CandyApplication.getAppContext().packageManager
                .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName ?: "0"
            headers["App-Version-Code"] =
                CandyApplication.getAppContext().packageManager.getPackageInfo(
                    CandyApplication.getAppContext().packageName, 0
                ).versionCode.toString()
        } catch (e: Exception) {
        }
        val url = "${hostname}api/v1/appliances/${applianceId}/amazon_drs_slots/"
        println(url)
        Connection.delete(url).setAdditionalHeaders(headers).setSuccess {
            println(it)
        }.setFailure {
            it.printStackTrace()
        }.start()
    }

    /**
     * Creates a slot by POSTing its JSON to the collection URL; the body is the slot's own
     * toJsonString output.
     */
    fun post(
        slot: DRSlotContainer,
        applianceId: String,
        success: (() -> Unit)? = null,
        failure: ((Error) -> Unit)? = null,
    ) {
        val json = slot.toJsonString()
        val url = "${hostname}api/v1/appliances/${applianceId}/amazon_drs_slots"
        val conn = Connection.post(url)
        // Headers are set one at a time on the connection, and the Content-Type declares the UTF-8
        // JSON body given to setHttpBody.
        conn.setValue("Content-Type", "application/json; charset=UTF-8")
        conn.setValue("Authorization", "Bearer $access_token")
        conn.setValue("Salesforce-Auth", "1")
        try {
            conn.setValue(
                "App-Version-Name", CandyApplication.getAppContext().packageManager
                    .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName
            )
            conn.setValue(
                "App-Version-Code",
                "${
                    CandyApplication.getAppContext().packageManager.getPackageInfo(
                        CandyApplication.getAppContext().packageName, 0
                    ).versionCode
                }"
            )
        } catch (e: Exception) {
        }
        conn.setHttpBody(json)
        conn.setSuccess {
            println("💕 Posted slot: $it")
            success?.invoke()

        }.setFailure {
            println("☠️ Could not post slot")
            failure?.invoke(it)

        }.start()

    }

    /**
     * Updates an existing slot, addressing it by the ID inside the container: applianceId "A1" and
     * slot id 7 give ".../appliances/A1/amazon_drs_slots/7".
     */
    fun put(
        slot: DRSlotContainer,
        applianceId: String,
        success: (() -> Unit)? = null,
        failure: ((Error) -> Unit)? = null,
    ) {
        val json = slot.toJsonString()
        val url =
            "${hostname}api/v1/appliances/${applianceId}/amazon_drs_slots/${slot.amazon_drs_slot.id}"
        val conn = Connection.put(url)
        conn.setValue("Content-Type", "application/json; charset=UTF-8")
        conn.setValue("Authorization", "Bearer $access_token")
        conn.setValue("Salesforce-Auth", "1")
        try {
            conn.setValue(
                "App-Version-Name", CandyApplication.getAppContext().packageManager
                    .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName
            )
            conn.setValue(
                "App-Version-Code",
                "${
                    CandyApplication.getAppContext().packageManager.getPackageInfo(
                        CandyApplication.getAppContext().packageName, 0
                    ).versionCode
                }"
            )
        } catch (e: Exception) {
        }
        conn.setHttpBody(json)
        // Success and failure log the same text as post, then forward to the optional caller
        // lambdas.
        conn.setSuccess {
            println("💕 Posted slot: $it")
            success?.invoke()

        }.setFailure {
            println("☠️ Could not post slot")
            failure?.invoke(it)

        }.start()

    }

    /**
     * POSTs an empty-bodied request to the slot's replenish endpoint and passes the server's raw
     * reply string to success unparsed.
     */
    fun replenish(
        slotId: String,
        applianceId: String,
        success: ((String) -> Unit)? = null,
        failure: ((Error) -> Unit)? = null,
    ) {

        val headers = hashMapOf("Authorization" to "Bearer $access_token")
        headers["Salesforce-Auth"] = "1"
        try {
            headers["App-Version-Name"] = CandyApplication.getAppContext().packageManager
                .getPackageInfo(CandyApplication.getAppContext().packageName, 0).versionName ?: "0"
            headers["App-Version-Code"] =
                CandyApplication.getAppContext().packageManager.getPackageInfo(
                    CandyApplication.getAppContext().packageName, 0
                ).versionCode.toString()
        } catch (e: Exception) {
        }
        val url =
            "${hostname}api/v1/appliances/${applianceId}/amazon_drs_slots/${slotId}/replenish"
        println("POST $url")
        // Unlike the token and slot reads, no parsing happens here, so any success reply,
        // including an empty one, reaches the caller as is.
        Connection.post(url)
            .setAdditionalHeaders(headers)
            .setSuccess {
                success?.invoke(it)
            }
            .setFailure {
                failure?.invoke(it)
            }
            .start()
    }
}
