/*
 * Sends text queries and events to the Dialogflow v2 detectIntent REST endpoint and parses each
 * reply with Gson into a Response. Both query and event build a nested map as the request body,
 * serialize it with Gson and post it through doTextRequest, which attaches a bearer token and
 * returns the raw reply text. The instance keeps a session id and the last Response. While the
 * last reply has not ended the conversation, its output contexts are sent back on the next call
 * under the same session. Otherwise a new session id is drawn and contexts are built from the
 * BotContex list.
 */
package it.candy.common.bot;

import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class DataService2 {


    /**
     * Random UUID naming the Dialogflow session. It goes into the request URL and into every
     * generated context name, and it is replaced whenever a new conversation starts.
     */
    public String sessionId;

    /**
     * Reply to the most recent call that parsed to a non-null Response, and null until then. Its
     * end-of-conversation flag decides whether the next call keeps the session and reuses the
     * reply's output contexts.
     */
    Response lastResponse;

    public DataService2() {
        this.sessionId = UUID.randomUUID().toString();
    }

    /**
     * We use the API.AI for the bot use cases.
     */

    // Define the necessary static values.

    final static String SERVICE_PROD_URL = "https://dialogflow.googleapis.com/v2/";
    /**
     * Custom method suffix that getQuestionUrl appends after a colon to the session path.
     */
    final static String QUESTION_ENDPOINT = "detectIntent";

    /**
     * Gets the API.AI url to perform a question. 
     *
     * @return The complete url.
     */

    String getQuestionUrl(String projectId, String sessionId) {
        // The sessionId parameter is used here, not the field. For example, project p1 and session
        // abc give the base URL followed by projects/p1/agent/sessions/abc:detectIntent.
        String url = String.format("%sprojects/%s/agent/sessions/%s:%s",
                SERVICE_PROD_URL, projectId, sessionId, QUESTION_ENDPOINT);
        return url;
    }

    /**
     * Returns the complete name of the api.ai context.
     */
    String getContextName(String projectId, String name) {
        // Reads the sessionId field, so the session must already be set when contexts are built,
        // or their names will not match the request URL. For example, project p1, session abc and
        // name order give projects/p1/agent/sessions/abc/contexts/order.
        String contextName = String.format("projects/%s/agent/sessions/%s/contexts/%s", projectId, sessionId, name);
        return contextName;
    }

    /**
     * Get an api.ai context datamodel.
     */
    ArrayList<HashMap<String, Serializable>> getContexts(String projectId, List<BotContex> vars) {
        ArrayList<HashMap<String, Serializable>> result = new ArrayList<>();
        // Grouping runs before the try, so vars must be non-null. An empty list yields no
        // contexts.
        Map<String, List<BotContex>> groupedContexts = groupBotByName(vars);
        Set<String> keys = groupedContexts.keySet();
        try {
            for (String k : keys) {
                List<BotContex> v = groupedContexts.get(k);
                // Get fields
                HashMap fields = new HashMap<>();
                // All entries of one group become the parameters of one context. If a key repeats,
                // the last entry's value is kept.
                for (BotContex botContex : v) {
                    fields.put(botContex.getKey(), botContex.getValue());

                }
                //Get context model
                HashMap<String, Serializable> retVal = new HashMap<>();
                retVal.put("name", getContextName(projectId, k));
                // Every generated context gets a fixed lifespan of 10.
                retVal.put("lifespanCount", 10);
                retVal.put("parameters", fields);
                result.add(retVal);
            }
        } catch (Exception ex) {

        }
        // An exception inside the loop stops it, and the contexts built so far are returned. The
        // output order follows HashMap key iteration, not input order.
        return result;
    }

    /**
     * Groups the data model by the name key.
     */

    private Map<String, List<BotContex>> groupBotByName(List<BotContex> vars) {
        // Buckets entries by getName() and keeps input order within each bucket. A null name forms
        // its own bucket, since HashMap accepts a null key.
        Map<String, List<BotContex>> groups = new HashMap<>();
        for (BotContex botContex : vars) {
            String groupName = botContex.getName();
            if (groups.containsKey(groupName)) {
                groups.get(groupName).add(botContex);
            } else {
                List<BotContex> temp = new ArrayList<>();
                temp.add(botContex);
                groups.put(groupName, temp);
            }
        }
        return groups;
    }

    /**
     * Performs a query to Dialogflow.
     */
    public Response query(String projectId, String inkKey, String language, ArrayList<String> querys, List<BotContex> vars) throws IOException {

        // Only the first query string is ever sent. A null or empty list is rejected before any
        // state changes.
        if (querys == null || querys.size() == 0) {
            throw new IOException("API.AI Error");
        }

        ArrayList contexts = new ArrayList();
        // Continues the conversation by reusing the server's output contexts, parsed by Gson into
        // a raw list, under the existing session id.
        if (lastResponse != null && !lastResponse.getQueryResult().getDiagnosticInfo().getEnd_conversation()) {
            contexts = new Gson().fromJson(lastResponse.getQueryResult().getOutputContexts(), ArrayList.class);
        } else {
            // For a new conversation, the session id is replaced before getContexts runs. Context
            // names embed the current session and must match the URL built below.
            this.sessionId = UUID.randomUUID().toString();
            contexts.addAll(getContexts(projectId, vars));
        }

        //get question url
        String url = getQuestionUrl(projectId, sessionId);

        //get timezone
        String timezoneId = Calendar.getInstance().getTimeZone().getID();


        Map<String, Object> requestData = new HashMap<>();

        //<editor-fold desc="query input">
        Map<String, Object> queryInput = new HashMap<>();
        requestData.put("queryInput", queryInput);

        Map<String, Object> queryText = new HashMap<>();
        queryInput.put("text", queryText);
        queryText.put("text",querys.get(0));
        queryText.put("languageCode",language);

        //</editor-fold>

        //<editor-fold desc="query parameters">
        Map<String, Object> queryParameters = new HashMap<>();
        requestData.put("queryParams", queryParameters);
        // Sends the device's default time zone ID with every text query.
        queryParameters.put("timeZone",timezoneId);

        // Contexts are left out when the list is empty, and the null check covers a null result
        // from Gson.
        if (contexts!=null && contexts.size()>0){
            queryParameters.put("contexts",contexts);
        }

        //</editor-fold>

        //serialize data.
        Gson g = new Gson();
        String strJson = g.toJson(requestData);
        //do request
        String retVal = doTextRequest(inkKey, url, strJson, null);

        // Gson returns null for an empty body, and that case becomes the IOException below.
        // lastResponse changes only on a non-null parse.
        Response res = g.fromJson(retVal, Response.class);

        if (res == null)
            throw new IOException("API.AI response parsed as null. Check debug log for details.");
        else
        {
            lastResponse = res;
        }



        return  res;
    }

    /**
     * Sends an event to Dialogflow.
     */
    public Response event(String projectId,String inkKey, String language, String eventName, HashMap<String, Serializable> fields, List<BotContex> vars) throws IOException {
        // Session and context handling are the same as in query: either reuse the last reply's
        // output contexts or start a new session with contexts from vars.
        ArrayList contexts = new ArrayList();
        if (lastResponse != null && !lastResponse.getQueryResult().getDiagnosticInfo().getEnd_conversation()) {
            contexts = new Gson().fromJson(lastResponse.getQueryResult().getOutputContexts(), ArrayList.class);
        } else {
            this.sessionId = UUID.randomUUID().toString();
            contexts.addAll(getContexts(projectId, vars));
        }

        //get question url
        String url = getQuestionUrl(projectId, sessionId);


        Map<String, Object> requestData = new HashMap<>();

        //<editor-fold desc="query input">
        Map<String, Object> queryInput = new HashMap<>();
        requestData.put("queryInput", queryInput);

        Map<String, Object> queryEvent = new HashMap<>();
        queryInput.put("event", queryEvent);
        queryEvent.put("name",eventName);
        // Event parameters are optional and are sent only when given.
        if (fields!=null){
            queryEvent.put("parameters",fields);
        }


        queryEvent.put("languageCode",language);

        //</editor-fold>

        //<editor-fold desc="query parameters">
        Map<String, Object> queryParameters = new HashMap<>();
        // Unlike query, no time zone is sent for events.
        requestData.put("queryParams", queryParameters);

        if (contexts!=null && contexts.size()>0){
            queryParameters.put("contexts",contexts);
        }

        //</editor-fold>

        //serialize data.
        Gson g = new Gson();
        String strJson = g.toJson(requestData);
        //do request
        String retVal = doTextRequest(inkKey, url, strJson, null);

        Response res = g.fromJson(retVal, Response.class);

        if (res == null)
            throw new IOException("API.AI response parsed as null. Check debug log for details.");
        else
        {
            // Stored so that the next query or event can continue this conversation.
            lastResponse = res;
        }


        return  res;
    }



    /**
     * Performs a post request to the give url.
     *
     * @param apiAccesToken The  auth key
     * @param url           The url which the request is pointed
     * @param json          The json body
     * @param params        The extra request headers
     * @return the response.
     * @throws IOException Any error
     */


    String doTextRequest(String apiAccesToken, String url, String json, Map<String, String> params) throws IOException {

        // Declared outside the try so that finally can disconnect it on every path.
        HttpURLConnection connection = null;

        try {

            URL url1 = new URL(url);



            Log.d("DataService", "Request json: " + json);

            connection = (HttpURLConnection) url1.openConnection();


            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The token is sent as a bearer credential. Headers from params are added after the
            // defaults, and addRequestProperty appends values rather than replacing them.
            connection.addRequestProperty("Authorization", "Bearer " + apiAccesToken);
            connection.addRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.addRequestProperty("Accept", "application/json");

            if (params!=null)
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }

            connection.connect();

            // The body is written after connect and before the reply is read. getInputStream
            // throws an IOException for HTTP error statuses, so error bodies are never returned.
            BufferedOutputStream out = new BufferedOutputStream(connection.getOutputStream());
            IOUtils.writeAll(json, out);
            out.close();

            BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
            // readAll decodes as UTF-8 and closes the stream itself, so the close that follows
            // repeats it.
            String inputText = IOUtils.readAll(in);
            in.close();
            Log.d("DataService", inputText);
            return inputText;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure is printed and rethrown. Precise rethrow lets this compile, because the
            // try throws only IOException or unchecked exceptions.
            throw ex;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
