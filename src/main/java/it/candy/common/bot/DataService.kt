/*
 * Sends text queries and named events to a Dialogflow detectIntent endpoint and attaches the
 * user's and appliance's data as conversation contexts. Before each request, getToken downloads
 * and xor-decodes a service-account credential once, caches it together with its project id, and
 * refreshes the access token when it has expired. A call continues the previous session with that
 * response's output contexts while the conversation has not ended; otherwise it starts a new
 * session and sends the stored user contexts. doTextRequest posts the JSON body built from nested
 * maps, and the parsed Response is kept in lastResponse for the next call.
 */
package it.candy.common.bot

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.auth.oauth2.GoogleCredentials
import com.google.gson.Gson
import it.candy.common.utilities.CandySecurityUtility
import it.pelralix.core.connectionmanager.Constants
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.UUID

class DataService {

    /**
     * Stays empty until getToken parses the downloaded credential, so URLs and context names must
     * be built after getToken has run.
     */
    private var project_id: String = ""
    /**
     * Null means no credential has been loaded yet; once set, it is reused for the life of this
     * instance and only its token is refreshed.
     */
    private var googleCredentials: GoogleCredentials? = null
    /**
     * Holds at most one entry per name and key pair, because addContext removes any earlier match
     * first.
     */
    private val contextsUser: ArrayList<BotContex> = ArrayList()
    /**
     * Replaced whenever a call starts a new conversation, and getContextName embeds this field, so
     * contexts built afterwards point at the current session.
     */
    var sessionId: String = UUID.randomUUID().toString()
    /**
     * Becomes the "v1" path segment of the credential download URL.
     */
    val jwtVersion = 1
    /**
     * The last successfully parsed response, which decides whether the next query or event
     * continues the session.
     */
    var lastResponse: Response? = null


    fun addContext(name: String, key: String, value: Serializable) {
        // Replaces rather than duplicates: adding ("userdata", "demo", true) after ("userdata",
        // "demo", false) leaves only the true entry.
        contextsUser.removeAll { it.key == key && it.name == name }
        val newContext = BotContex(name, key, value)
        if (!contextsUser.contains(newContext)) {
            contextsUser.add(newContext)
        }
    }

    /**
     * In demo mode the user, appliance and serial ids are sent as "00000". The app version is
     * added as "versionName-versionCode", for example "2.1-45", or as "not-found" if reading it
     * throws.
     */
    fun addUserContexts(app: DataServiceAppliance, ctx: Context) {
        addContext("userdata", "userid", if (app.demo) "00000" else app.userid)
        addContext("userdata", "applianceid", if (app.demo) "00000" else app.applianceid)
        addContext("userdata", "demo", app.demo)
        addContext("userdata", "serialnumber", if (app.demo) "00000" else app.serialnumber)
        addContext("userdata", "platform", "android")
        addContext("userdata", "interfacetype", app.interfacetype)
        //add version
        try {
            val pInfo = ctx.packageManager?.getPackageInfo(ctx.packageName, 0)
            val versionName = pInfo?.versionName
            // API 28 and later use longVersionCode truncated to Int, and older levels use the
            // deprecated versionCode. Missing package info gives 0, and a null versionName is
            // written as "null".
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo?.longVersionCode?.toInt() ?: 0
            } else {
                @Suppress("DEPRECATION")
                pInfo?.versionCode ?: 0
            }
            addContext("userdata", "appversion", "$versionName-$versionCode")
        }
        catch (e: Exception) {
            addContext("userdata", "appversion", "not-found")
        }
    }

    fun getQuestionUrl(project_id: String?, sessionId: String?): String {
        return String.format("%sprojects/%s/agent/sessions/%s:%s", SERVICE_PROD_URL, project_id, sessionId, QUESTION_ENDPOINT)
    }

    fun getContextName(project_id: String?, ctxName: String?): String {
        // Builds a resource name without the base URL, using the sessionId field because the
        // method has no session parameter.
        return String.format("projects/%s/agent/sessions/%s/contexts/%s",  project_id, sessionId, ctxName)
    }

    /**
     * Produces one context map per distinct name, holding the resource name, lifespanCount 10 and
     * the key-to-value parameters. For example, all "userdata" entries become one context. Any
     * exception is swallowed and the contexts built so far are returned.
     */
    fun getContexts(progect_id: String?, contextsToDaa: List<BotContex>): ArrayList<HashMap<String, Serializable>> {

        val contex = ArrayList<HashMap<String, Serializable>>()

        val hmContext = groupBotByName(contextsToDaa)
        try {
            hmContext.keys.forEach { ctxName ->
                val elements = HashMap<String, Serializable>()

                hmContext[ctxName]!!.forEach {botcntx ->
                    val (_, key, value)  = botcntx
                    // Within one name, a repeated key keeps the value that comes last in the list.
                    elements[key] = value
                }

                val botCntxt = HashMap<String, Serializable>()
                botCntxt["name"] = getContextName(progect_id, ctxName)
                botCntxt["lifespanCount"] = 10
                botCntxt["parameters"] = elements

                contex.add(botCntxt)

            }
        }
        catch (e: Exception) { }
        return contex
    }

    /**
     * Keeps the input order inside each group, but the order of the groups follows HashMap
     * iteration rather than the input.
     */
    private fun groupBotByName(list: List<BotContex>): Map<String, List<BotContex>> {
        val hashmap = HashMap<String, MutableList<BotContex>>()
        for (bot in list) {
            val ctxName = bot.name
            if (hashmap.containsKey(ctxName)) {
                hashmap[ctxName]!!.add(bot)
            }
            else {
                val list = ArrayList<BotContex>()
                list.add(bot)
                hashmap[ctxName] = list
            }
        }
        return hashmap
    }

    @Throws(Exception::class)
    fun query(urlJwt: String, languageCode: String, query: ArrayList<String>?): Response {
        // A null or empty list throws, and only the first string is sent.
        if (query == null || query.size == 0) {
            throw IOException("API.AI Error")
        }
        return query(urlJwt,languageCode, query[0])
    }

    @Throws(Exception::class)
    fun query(urlJwt: String, languageCode: String, query: String?): Response {

        if(query == null) throw IOException("API.AI Error")

        // Must come first, because it sets project_id, which the URL and contexts below read.
        val token = getToken(urlJwt)

        var contexts: ArrayList<Any> = ArrayList()

        // Continues only if a previous response exists, has not flagged end_conversation and
        // carries output contexts. Those contexts are re-read by Gson into a plain list and sent
        // back unchanged.
        if (lastResponse != null && !lastResponse!!.queryResult.diagnosticInfo.end_conversation && lastResponse?.queryResult?.outputContexts!= null) {
            contexts = Gson().fromJson<ArrayList<Any>>(lastResponse!!.queryResult.outputContexts, ArrayList::class.java)
        }
        else {
            // A new session gets a fresh id, and the user contexts are attached only on this
            // branch, not on continued turns.
            sessionId = UUID.randomUUID().toString()
            contexts.addAll(getContexts(project_id, contextsUser))
        }

        val queryEndpoint2 = getQuestionUrl(project_id, sessionId)

        val timeZone = Calendar.getInstance().timeZone.id

        // The body is
        // {"queryInput":{"text":{"text":…,"languageCode":…}},"queryParams":{"timeZone":…,"contexts":[…]}},
        // with contexts left out when there are none.
        val map = HashMap<String, Any>()

        val queryInput = HashMap<String, Any>()
        val text = HashMap<String, Any>()
        text["text"] = query
        text["languageCode"] = languageCode
        queryInput["text"] = text
        map["queryInput"] = queryInput


        val queryParams = HashMap<String, Any>()
        queryParams["timeZone"] = timeZone
        if (contexts.size > 0) {
            queryParams["contexts"] = contexts
        }
        map["queryParams"] = queryParams

        val gson = Gson()
        val json = gson.toJson(map)
        val str = doTextRequest(token, queryEndpoint2, json, null)

        // A body that Gson parses to null raises IOException. lastResponse changes only on
        // success, so a failed call leaves the previous session state in place.
        val response = gson.fromJson(str, Response::class.java)
            ?: throw IOException("API.AI response parsed as null. Check debug log for details.")

        lastResponse = response
        return response
    }

     /**
      * Uses the same session rules as query, but sends queryInput.event with the event name, the
      * optional parameters and the language, and sends no time zone.
      */
     @Throws(Exception::class)
     fun event(urlJwt: String, languageCode: String, eventName: String, parameters: HashMap<String, Serializable>?): Response {

        var contexts: ArrayList<Any> = ArrayList()

        val token = getToken(urlJwt)

        if (lastResponse != null && !lastResponse!!.queryResult.diagnosticInfo.end_conversation && lastResponse?.queryResult?.outputContexts!= null) {
           contexts = Gson().fromJson<ArrayList<Any>>(lastResponse!!.queryResult.outputContexts, ArrayList::class.java)
        }
        else {
            sessionId = UUID.randomUUID().toString()
            contexts.addAll(getContexts(project_id, contextsUser))
        }

        val endpoint2 = getQuestionUrl(project_id, sessionId)

        val map = HashMap<String, Any>()

        val queryInput = HashMap<String, Any>()
        val text = HashMap<String, Any>()
        text["name"] = eventName

        if(parameters != null) {
            text["parameters"] = parameters
        }

        text["languageCode"] = languageCode
        queryInput["event"] = text
        map["queryInput"] = queryInput


        val queryParams = HashMap<String, Any>()
        if (contexts.size > 0) {
            queryParams["contexts"] = contexts
        }
        map["queryParams"] = queryParams

        val gson = Gson()
        val json = gson.toJson(map)
        val str = doTextRequest(token, endpoint2, json, null)

        val response = gson.fromJson(str, Response::class.java)
            ?: throw IOException("API.AI response parsed as null. Check debug log for details.")
        lastResponse = response
        return response
    }

    /**
     * On the first call it GETs the credential from the static host with a 15 s connect and 10 s
     * read timeout. It xor-decodes the body with a fixed key, builds credentials scoped to
     * cloud-platform, and reads project_id from the same JSON. Later calls skip the download.
     */
    private fun getToken(jwt: String): String {
        if(googleCredentials == null)
        {
            val enc = URL("${Constants.STATIC_BASE_URL}statics/bot/jwt/v$jwtVersion/${jwt}").openConnection() as HttpURLConnection
            enc.readTimeout = 10000
            enc.connectTimeout = 15000
            enc.requestMethod = "GET"
            enc.doInput = true
            enc.connect()


            val finkey = "<xor-key>"
            var content = IOUtils.readAll(enc.inputStream)
            content = CandySecurityUtility.xorDecrypt(content, finkey.toString())


            googleCredentials =
                GoogleCredentials.fromStream(content.byteInputStream())
                    .createScoped(listOf("https://www.googleapis.com/auth/cloud-platform"))

            project_id = Gson().fromJson(content, JWTModel::class.java).project_id
        }

        if (googleCredentials == null) {
            throw Exception("Not authorized")
        }

        // refreshIfExpired fetches a new access token only when needed, and a missing token value
        // raises "Not authorized token".
        googleCredentials!!.refreshIfExpired()
        return googleCredentials!!.accessToken?.tokenValue ?: throw Exception("Not authorized token")
    }


    /**
     * POSTs the JSON with a Bearer token and logs the request and response bodies at debug level.
     * Any exception is printed and rethrown, and the connection is always disconnected.
     */
    @Throws(Exception::class)
    fun doTextRequest(apiKey: String, endpoint: String?, requestJson: String?, additionalHeaders: Map<String, String>?): String {
        var connection: HttpURLConnection? = null
        var output: BufferedOutputStream?

        try {
            val url = URL(endpoint)

            Log.d("DataService", "Request json: $requestJson")
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.addRequestProperty("Authorization", "Bearer $apiKey")
            connection.addRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.addRequestProperty("Accept", "application/json")

            // Extra headers are added after the default ones; both callers here pass null.
            if (additionalHeaders != null) {
                for ((key, value) in additionalHeaders) {
                    connection.addRequestProperty(key, value)
                }
            }

            connection.connect()

            // Send the request
            output = BufferedOutputStream(connection.outputStream)
            IOUtils.writeAll(requestJson, output)
            output.close()

            // Read the response
            val input = BufferedInputStream(connection.inputStream)
            val json = IOUtils.readAll(input)
            input.close()
            Log.d("DataService", json)

            return json
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Clean up
            connection?.disconnect()
        }

    }


    companion object {

        /**
         * Appended after the colon in getQuestionUrl to name the method called on the session.
         */
        const val QUESTION_ENDPOINT = "detectIntent"
        /** The language service's address is a setting: the system property "dialogflow.base.url", else Dialogflow's. */
        val SERVICE_PROD_URL: String
            get() = System.getProperty("dialogflow.base.url", "https://dialogflow.googleapis.com/v2/")
    }
}
