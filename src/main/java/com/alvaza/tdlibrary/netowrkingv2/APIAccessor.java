/*
 * Bridges the app and a tumble dryer, choosing per call between the demo simulator, the
 * appliance's own HTTP endpoints on the local network, and the authenticated cloud API. Status
 * polling, statistics and commands each check TumbleDryerManager's demo flag first, then
 * StatusManagerV2.useIndoorAPI() to pick local or remote; local traffic carries an encrypted=1
 * flag and a payload XOR-coded with the appliance's encryptionKey. Results flow into
 * ApplianceStatus, DryerProgram and LastRunningProgram rather than being returned, and most
 * failures are only logged, with IOExceptions from status and statistics reads diverting into
 * OfflineMode. All members are static, so offline_time, currentTime and the parsed demo error list
 * are shared by every caller. Commands are built as ordered key=value maps, joined by
 * encodeParamsInURL and sent through sendCommand, whose non-null result callers read as success.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.content.Context;
import android.util.Log;

import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.manager.TDLibraryEvents;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramType;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.netowrkingv2.exceptions.ApplianceRequestFailedException;
import com.alvaza.tdlibrary.netowrkingv2.exceptions.AuthenticationFailedException;
import com.alvaza.tdlibrary.netowrkingv2.exceptions.BadResponseException;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.LastRunningProgram;
import com.alvaza.tdlibrary.uiv2.MainActivityStateResolver;
import com.alvaza.tdlibrary.uiv2.MainActivityUIState;
import com.alvaza.tdlibrary.uiv2.StartingBlockedActivity;
import com.alvaza.tdlibrary.utils.EncodeUtility;
import com.alvaza.tdlibrary.utils.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIAccessor {

    private static final String TAG = APIAccessor.class.getCanonicalName();
    private static final String USER_SELECTED_LANGUAGE = "USER_SELECTED_LANGUAGE";

    private static Context context;
    /**
     * Set by OfflineMode: true once the last status update is judged five or more minutes old,
     * false when it is newer.
     */
    private static Boolean offline_time=false;
    /**
     * Moment of the latest offline check or program start; OfflineMode and startProgram both
     * overwrite it.
     */
    private static Date currentTime;

    /**
     * Threshold in seconds that startProgram compares against the elapsed whole minutes converted
     * to seconds.
     */
    private static int time_block=90;
    private static String MockData=null;
    /**
     * Fixed JSON array of error-code records, each with a nested list of leveled suggestions,
     * parsed once into errorsArray and served in demo mode instead of calling the server.
     */
    private static final String demoMockData =
            "[{\"error_code\": {\"id\": \"45a6798c-738a-4bb1-88b6-977b0b23b087\", \"connectivity\": 0, \"id_issue\": 24, \"language\": \"EN\", \"product_range\": \"ALL\", \"error_type\": \"ALL\", \"app\": true, \"error_code\": \"E02\", \"error_code_hex\": null, \"claim\": \"E02-Troubles with loading water\", \"technical_description\": \"Water Level Error (tap closed)\", \"possible_cause\": \"The water load is not completed, in the time limit set for 5 minutes and 18 seconds. (Only in the Core Boards - 24K version, the Time load limit is 3 minutes and 30 sec.)\", \"recommended_testing_to_cat\": \"Tap closed or partially closed. Low water pressure. Pressure switch defective, faulty solenoid valve, wiring / connections, air trap does not hold or dirty. (Only when the loaded water level is very high)\", \"solvable_by_user\": \"FORSE\", \"created_at\": \"2016-11-14T14:08:38.390Z\", \"error_suggestions\": [{\"error_suggestion\": {\"suggestion_level\": 1, \"suggestion_text\": \"Check that the water tap is open. Make sure that the water supply network functions under correct pressure.                                   \", \"image\": \"http://images.example/error_suggestions/images/000/006/124/original/WM_24_1.png?1479132520\"}}, {\"error_suggestion\": {\"suggestion_level\": 2, \"suggestion_text\": \"Check that the water inlet hose is not twisted or bent excessively. Tip: Is the loading hose, located in the back of your washing machine (is smooth and gray), connected on one side to the tap water and on the other to the solenoid valve\", \"image\": \"http://images.example/error_suggestions/images/000/006/125/original/WM_24_2.jpg?1479132523\"}}, {\"error_suggestion\": {\"suggestion_level\": 3, \"suggestion_text\": \"Check that the \\\"anti-sand\\\" filter is not clogged. Close the water tap remove the loading hose from the rear of the appliance by loosening the dedicated fixing ring. Keep a cloth on hand, you will need to dry the small leakage of water left inside the hose. Clean the filter gauze well; when you have finished, fasten the loading hose back by turning the ring clockwise until it is tight - then open the faucet, make sure there are no leaks. (Note: On some models the filter is integrated into the loading hose).\", \"image\": \"http://images.example/error_suggestions/images/000/006/126/original/WM_24_3.png?1479132525\"}}, {\"error_suggestion\": {\"suggestion_level\": 4, \"suggestion_text\": \"Make sure that the output of the water unloading/draining hose (is spiral and gray) is positioned at the correct height. (For more details see the instruction leaflet). \", \"image\": \"http://images.example/error_suggestions/images/000/006/127/original/WM_24_4.png?1479132527\"}}, {\"error_suggestion\": {\"suggestion_level\": 5, \"suggestion_text\": \"Please contact your local Customer Service. For information visit support.example in the Contact area. Remember to mention the displayed error code.\", \"image\": null}}], \"appliance_type\": \"tumble_dryer\"}}, {\"error_code\": {\"id\": \"c775431c-b953-48d7-93d3-61ee76b8ebdc\", \"connectivity\": 0, \"id_issue\": 25, \"language\": \"EN\", \"product_range\": \"ALL\", \"error_type\": \"ALL\", \"app\": true, \"error_code\": \"E03\", \"error_code_hex\": null, \"claim\": \"E03-Troubles with the water drain circuit\", \"technical_description\": \"Failure to drain water (When the error is detected during the course of the cycle is likely that the heating resistance is in dispersion (Nt.019 LB 2009 - LB Nt.001 2010)\", \"possible_cause\": \"Failure to reach the \\\"vacuum pressure\\\" condition in the time limit provided for 6 minutes during the unloading phase. (heating Resistance in dispersion - only when it is detected during the course of the wash cycle)\", \"recommended_testing_to_cat\": \"Make sure the exhaust filter is not dirty or clogged. Drain pump - pressure switch - Drain hose curled up or wall drain clogged . - Wiring / connections, check whether the water heating element is in dispersion.\", \"solvable_by_user\": \"FORSE\", \"created_at\": \"2016-11-14T14:08:50.859Z\", \"error_suggestions\": [{\"error_suggestion\": {\"suggestion_level\": 1, \"suggestion_text\": \"Check the drainage filter, make sure that inside the filter compartment there is no dirt or foreign objects that may obstruct the flow of water also partially (eg, coins, pins, bra under-wire, etc.) (Link to Owners Manual for the operating mode?). \", \"image\": \"http://images.example/error_suggestions/images/000/006/129/original/WM_25_1.png?1479132533\"}}, {\"error_suggestion\": {\"suggestion_level\": 2, \"suggestion_text\": \"Check that the drainage hose of the water drainage hose (the coiled gray on the back of the washing machine) are not pinched or kinked and / or excessive bending that may impede the proper flow of water. \", \"image\": null}}, {\"error_suggestion\": {\"suggestion_level\": 3, \"suggestion_text\": \"Make sure the water drainage hose is installed at the correct height (see instruction leaflet). (insert any scheme and info taken from the instruction booklet)\", \"image\": \"http://images.example/error_suggestions/images/000/006/131/original/WM_25_3.png?1479132536\"}}, {\"error_suggestion\": {\"suggestion_level\": 4, \"suggestion_text\": \"Make sure that the \\\"wall drain hole\\\" is not obstructed. (NOTE: for verification, disconnect the drain hose from the wall drain and place it in a sink. Turn on the draining cycle and visually check that the water flows regularly from the hose.) If now the water drain is flowing freely into the sink , it means that the wall drain hole is clogged. \", \"image\": \"http://images.example/error_suggestions/images/000/006/132/original/WM_25_4.png?1479132538\"}}, {\"error_suggestion\": {\"suggestion_level\": 5, \"suggestion_text\": \"Please contact your local Customer Service. For information visit support.example in the Contact area. Remember to mention the displayed error code.\", \"image\": null}}], \"appliance_type\": \"tumble_dryer\"}}]";
    /**
     * Filled by the static block; stays null if parsing fails, and getTumbleDryerErrorCodes
     * returns it as is in demo mode.
     */
    private static JSONArray errorsArray;


    InputStream is = null;

    static {
        // Parsing once at class load lets every demo call reuse the same array; a JSONException is
        // only printed.
        try {
            errorsArray = new JSONArray(demoMockData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes ApplianceStatus from the appliance itself or from the cloud and returns nothing,
     * so callers read the outcome from ApplianceStatus. Only an IOException, meaning the device or
     * server could not be reached, switches to OfflineMode; authentication, request and parse
     * failures are logged and leave the previous status in place.
     */
    public static void requestStatusUpdate() {

        if (TumbleDryerManager.getInstance().isDemo()) {
            ApplianceStatus.demoHandleStatusUpdate(); // Démo
        } else {
            // Local mode reads the device directly and, on success, relays the decoded status to
            // the status server; the remote branch does no such relay.
            if (StatusManagerV2.useIndoorAPI()) { // LOCAL NETWORK MODE (indoor/http-read.json)

                String url = BaseAPIAccessor.getLocalBaseUrl() + "/http-read.json";
                try {
                    Map<String, String> params = new HashMap<>();
                    // The flag asks the device for a ciphertext body, which must be XOR-decoded
                    // with the same key before JSON parsing.
                    params.put("encrypted", "1");
                    Response response = BaseAPIAccessor.makeApplianceGetRequest(url, null, params);
                    String responseBodyString = response.body().string();
                    // Decoding uses the key held in ApplianceStatus; a wrong key yields text that
                    // fails the JSON parse below, and that failure is only logged.
                    String decryptedResponseBodyString = EncodeUtility.xorDecrypt(responseBodyString, ApplianceStatus.instance().encryptionKey);

                    Log.e(TAG, "body "+ responseBodyString);
                    Log.e(TAG, "decrypted body "+ decryptedResponseBodyString);

                    try {
                        JSONObject rootJson = new JSONObject(decryptedResponseBodyString);
                        // Only the "statusTD" object is passed on; getJSONObject throws if it is
                        // absent, which skips both the update and the relay.
                        JSONObject statusTDJson = rootJson.getJSONObject("statusTD");
                        ApplianceStatus.updateFromApplianceResponse(statusTDJson);

                        // Runs only after updateFromApplianceResponse returns without a
                        // JSONException; a parse failure above skips the relay.
                        sendApplianceStatusToServer();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An unreachable device is handed to OfflineMode, which decides from the age
                    // of the last update how the UI shows the silence.
                    OfflineMode();
                } catch (ApplianceRequestFailedException e) {
                    e.printStackTrace();
                }

            } else { // REMOTE NETWORK MODE (/api/v1/appliances/{XXX}.json)

                // Remote mode asks the cloud for the appliance by id; with_programs=0 keeps the
                // program list out of this status-only reply.
                String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + String.format("/api/v1/appliances/%s.json", ApplianceStatus.instance().id);
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("with_programs", "0");
                    Response response = BaseAPIAccessor.makeGetAuthenticatedRequest(url, null, params);
                    String responseBodyString = response.body().string();

                    Log.e(TAG, responseBodyString);

                    try {
                        JSONObject rootJson = new JSONObject(responseBodyString);
                        JSONObject responseApplianceObject = rootJson.getJSONObject("appliance");
                        // The nested "appliance" object is what the status parser receives; the
                        // program list is fetched separately by getProgramsFromAppliances.
                        ApplianceStatus.updateFromLocalNetworkResponse(responseApplianceObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (AuthenticationFailedException e) {
                    e.printStackTrace();
                } catch (BadResponseException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Same fallback as the local branch: only network failures reach OfflineMode,
                    // while auth and bad-response errors are just logged.
                    OfflineMode();
                }
            }
        }
    }

    /**
     * Forwards the current ApplianceStatus to the status server in the same XOR-coded form the
     * device uses, identified by MAC address; the reply is logged and otherwise ignored, and every
     * failure is swallowed so the caller's poll still completes.
     */
    private static void sendApplianceStatusToServer() {

        //LOCAL NETWORK MODE+++

        String url = BaseAPIAccessor.getStatusBaseUrl() + "/api/av1/listen.json";
        Map<String, String> params = new HashMap<>();

        // The status is first rendered as a query-like string; this plain form is what the debug
        // log shows before encryption.
        String decryptedStatus = ApplianceStatus.makeUrlLikeCurrentStatusParameters();
        Log.d(TAG, "decrypted status: " + decryptedStatus);

        params.put("encrypted", "1");
        // Colons are stripped, so "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF".
        params.put("mac_address", ApplianceStatus.instance().macAddress.replace(":", ""));
        params.put("data",  EncodeUtility.xorEncrypt(decryptedStatus, ApplianceStatus.instance().encryptionKey));


        try {
            // Uses the plain, unauthenticated GET helper, unlike the cloud calls, and targets the
            // separate status base URL.
            Response response = BaseAPIAccessor.makeGetRequest(url, null, params);
            String responseBody = response.body().string();
            Log.e(TAG, responseBody);

        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Decides how the UI presents a device that could not be reached, based on the age of the last
     * status update: within the first hour and under five minutes it shows OFFLINE but keeps
     * offline_time false; from five minutes on, or with any non-zero hour part, it forces the
     * Wi-Fi state to "0", derives the UI state from it and sets offline_time true.
     */
    public static void OfflineMode() {

        /*
        Offline Mode Emulator
         */
        ApplianceStatus myApp = ApplianceStatus.instance();

        Date datefrstf = myApp.currentStatusUpdate;

        // Without a previous update, now is stored back into ApplianceStatus so later calls
        // measure from the same moment.
        if (datefrstf == null) {
            Calendar cal = Calendar.getInstance();
            datefrstf = cal.getTime();
            myApp.currentStatusUpdate = datefrstf;
        }

        TimeZone timez = TimeZone.getDefault();
        // getOffset includes daylight saving at that instant, and integer division truncates to
        // whole hours, so a +5:30 zone (19,800,000 ms) gives 5 and zones west of UTC give negative
        // values.
        int offset = timez.getOffset(datefrstf.getTime());
        int hours = ((int) (offset / (60 * 60 * 1000)));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(datefrstf);
        // Calendar is lenient by default, so an hour past 23 rolls into the next day; 23 plus 2
        // becomes 01:00 the following day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + hours);
        datefrstf = calendar.getTime();
        Date datesec = Calendar.getInstance().getTime();
        currentTime = datesec;

        if (datefrstf != null || datesec != null) {
            //milliseconds
            long different = datesec.getTime() - datefrstf.getTime();
            // Integer division splits the gap into whole hours and leftover minutes; a gap of 7
            // minutes 30 seconds (450,000 ms) gives ore 0 and mins 7, so the five-minute branch
            // applies.
            long ore = different / (60 * 60 * 1000);
            long mins = (different - (ore * (60 * 60 * 1000))) / (60 * 1000);
            // The five-minute rule only matters when the whole-hour part is zero; any other value
            // goes straight to the else branch.
            if (ore == 0) {
                if (mins >= 5) {
                    myApp.currentStatusParameters_StatoWiFi = "0";
                    // StatoWiFi is set to "0" first, and the resolver is then asked for the state
                    // matching "0", so the stored parameter and the UI state agree.
                    myApp.uiStatus.set(MainActivityStateResolver.computeState("0"));
                    Log.d(TAG, "Dryer Offline mode");
                    offline_time = true;

                } else
                {
                    // A recent update still shows OFFLINE, but offline_time stays false to mark
                    // the silence as short.
                    myApp.uiStatus.set(MainActivityUIState.OFFLINE);
                    offline_time = false;
                }
            } else
            {
                myApp.currentStatusParameters_StatoWiFi = "0";
                myApp.uiStatus.set(MainActivityStateResolver.computeState("0"));
                Log.d(TAG, "Dryer Offline mode");
                // The resolver's state is immediately replaced by OFFLINE, so in this branch the
                // UI always ends on OFFLINE while the Wi-Fi parameter stays "0".
                myApp.uiStatus.set(MainActivityUIState.OFFLINE);
                offline_time = true;
            }
        }
    }

    /**
     * Refreshes the local program database from two cloud lists, appliance programs tagged
     * APPLIANCE and downloadable programs tagged TD_WIFI, both fetched before any write. Each
     * fetch returns an empty array on failure, so a failed source simply adds nothing; a
     * JSONException from one entry, however, stops every remaining entry, including the whole
     * second list.
     */
    public static void requestProgramsAndUpdateDatabase() {

        Log.d(TAG, "Going to update programs");
        JSONArray programsJSONArrayFromAppliances = getProgramsFromAppliances();
        JSONArray programsJSONArrayFromTdWifiDownload = getProgramsFromTdWifiDownload();

        try {
            for (int i = 0; i < programsJSONArrayFromAppliances.length(); i++) {
                JSONObject singleProgramDetailsJSONObject = programsJSONArrayFromAppliances.getJSONObject(i);
                Log.d(TAG, "" + i + " : " + singleProgramDetailsJSONObject.toString());
                DryerProgram.createOrUpdateProgram(singleProgramDetailsJSONObject, DryerProgramType.APPLIANCE);
            }
            for (int i = 0; i < programsJSONArrayFromTdWifiDownload.length(); i++) {
                JSONObject singleProgramDetailsJSONObject = programsJSONArrayFromTdWifiDownload.getJSONObject(i);
                Log.d(TAG, "" + i + " : " + singleProgramDetailsJSONObject.toString());
                DryerProgram.createOrUpdateProgram(singleProgramDetailsJSONObject, DryerProgramType.TD_WIFI);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Counts are read back from DryerProgram after both loops, giving a quick check in the log
        // that the updates reached the store.
        Log.e(TAG, String.format("Program counter: standard(%d), extra(%d), timed(%d)",
                DryerProgram.getStandardPrograms().size(),
                DryerProgram.getExtraPrograms().size(),
                DryerProgram.getTimedPrograms().size()));
    }

    /**
     * Reads the downloadable program catalogue; any network, auth or parse error yields an empty
     * array rather than null, so the caller's loop needs no null check.
     */
    private static JSONArray getProgramsFromTdWifiDownload() {

        String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/td_wifi_download_programs.json";

        try {
            Response response = BaseAPIAccessor.makeGetAuthenticatedRequest(url, null, null);
            String responseBody = response.body().string();
            JSONArray programsJSONArray = new JSONArray(responseBody);
            return programsJSONArray;
        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new JSONArray();
    }

    /**
     * Requests the same appliance endpoint as the remote status poll but with with_programs=1, and
     * returns only appliance.programs; a missing key or any failure gives an empty array.
     */
    private static JSONArray getProgramsFromAppliances() {

        String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + String.format("/api/v1/appliances/%s.json", ApplianceStatus.instance().id);

        try {
            Map<String, String> params = new HashMap<>();
            params.put("with_programs", "1");
            Response response = BaseAPIAccessor.makeGetAuthenticatedRequest(url, null, params);
            String responseBody = response.body().string();

            JSONObject contentJSONObject = new JSONObject(responseBody);
            JSONArray programsJSONArray = contentJSONObject.getJSONObject("appliance").getJSONArray("programs");

            return programsJSONArray;
        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new JSONArray();
    }

    /**
     * Posts the comma-separated counter string built by getStatistics to the cloud, wrapped as
     * appliance_statistic with the appliance id and an upload time; the response is not read, and
     * failures are only logged.
     */
    private static void forwardStatistics(String statsRawData) {

        String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/appliance_statistics.json";

        JSONObject rootJSON = new JSONObject();
        JSONObject applianceStatisticsJSONObject = new JSONObject();
        JSONObject payloadJSONObject = new JSONObject();

        try {
            applianceStatisticsJSONObject.put("appliance_id", ApplianceStatus.instance().id);
            // Epoch seconds: dividing System.currentTimeMillis() by 1000 drops the milliseconds.
            applianceStatisticsJSONObject.put("lastupload_timestamp", System.currentTimeMillis() / 1000);
            // Stored as one string, not an array, so the remote branch of getStatistics splits it
            // on commas to recover the fields.
            payloadJSONObject.put("counters", statsRawData);
            applianceStatisticsJSONObject.put("payload", payloadJSONObject);
            rootJSON.put("appliance_statistic", applianceStatisticsJSONObject);

            BaseAPIAccessor.makePostAuthenticatedRequest(url, null, rootJSON);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads usage counters into ApplianceStatus. In local mode they come from the device and are
     * also uploaded through forwardStatistics; in remote mode the counters are taken from the
     * cloud's reply. Demo mode returns at once and loads no counters.
     */
    public static void getStatistics() {
        if (TumbleDryerManager.getInstance().isDemo()) {
            return; // Démo
        }
        if (StatusManagerV2.useIndoorAPI()) { // LOCAL NETWORK MODE (indoor/http-getStatistics.json)

            String url = BaseAPIAccessor.getLocalBaseUrl() + "/http-getStatistics.json";
            try {
                Map<String, String> params = new HashMap<>();
                params.put("encrypted", "1");
                Response response = BaseAPIAccessor.makeApplianceGetRequest(url, null, params);
                String responseBody = response.body().string();
                String decryptedResponseBodyString = EncodeUtility.xorDecrypt(responseBody, ApplianceStatus.instance().encryptionKey);

                try {
                    JSONObject rootJson = new JSONObject(decryptedResponseBodyString);
                    JSONObject statsCountersJson = rootJson.optJSONObject("statusCounters");
                    ApplianceStatus.setStatisticsAndData(statsCountersJson);

                    // The string is a fixed-order CSV: two runs of 21 values, then 8 dry-level and
                    // 8 timed counters, 58 fields in all, with no comma after the last; the remote
                    // branch reads it back by index 0 to 57 in the same order.
                    String formattedStats = "";
                    for (int k = 1; k <= 21; k++) {
                        // optString yields "" for a missing key, so an absent counter still
                        // occupies its slot and keeps later positions aligned.
                        formattedStats += (statsCountersJson.optString(k + "") + ",");
                    }
                    for (int k = 1; k <= 21; k++) {
                        formattedStats += (statsCountersJson.optString(k + "" + "") + ",");
                    }

                    formattedStats += (statsCountersJson.optString("sCottonBone") + ",");
                    formattedStats += (statsCountersJson.optString("sCottonStore") + ",");
                    formattedStats += (statsCountersJson.optString("sCottonHang") + ",");
                    formattedStats += (statsCountersJson.optString("sCottonIron") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthBone") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthStore") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthHang") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthIron") + ",");

                    formattedStats += (statsCountersJson.optString("sCottonT60") + ",");
                    formattedStats += (statsCountersJson.optString("sCottonT120") + ",");
                    formattedStats += (statsCountersJson.optString("sCottonT180") + ",");
                    formattedStats += (statsCountersJson.optString("sCottonTMax") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthT60") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthT120") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthT180") + ",");
                    formattedStats += (statsCountersJson.optString("sSynthTMax"));

                    // Uploading here is what gives the remote-mode branch a stored counters string
                    // to read back.
                    forwardStatistics(formattedStats);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed statistics read runs the same offline check as a failed status poll.
                OfflineMode(); // Offline
            } catch (ApplianceRequestFailedException e) {
                e.printStackTrace();
            }
        } else {


            String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/appliance_statistics.json";
            JSONObject rootJSON = new JSONObject();
            JSONObject applianceStatisticsJSONObject = new JSONObject();
            JSONObject payloadJSONObject = new JSONObject();
            Response response;
            try {
                applianceStatisticsJSONObject.put("appliance_id", ApplianceStatus.instance().id);
                // This post carries no counters of its own; the counter set used below is taken
                // from the reply's payload.counters.
                applianceStatisticsJSONObject.put("lastupload_timestamp", 0);
                payloadJSONObject.put("counters", "");
                applianceStatisticsJSONObject.put("payload", payloadJSONObject);
                rootJSON.put("appliance_statistic", applianceStatisticsJSONObject);

                response = BaseAPIAccessor.makePostAuthenticatedRequest(url, null, rootJSON);

                // A non-200 reply is logged with its body and leaves the statistics untouched.
                if (response.code() != 200) {
                    Log.e(TAG, "Error from server");
                    Log.e(TAG, response.body().string());
                } else {
                    JSONObject jsonObject = new JSONObject(response.body().string());

                    jsonObject = jsonObject.optJSONObject("appliance_statistic");
                    jsonObject = jsonObject.optJSONObject("payload");

                    String statsCountersString = jsonObject.optString("counters");
                    // An empty counters string splits into [""], which the check below treats as
                    // no data.
                    String[] parts = statsCountersString.split(",");

                    if (!parts[0].equals("")) {

                        JSONObject statsCountersJson = new JSONObject();

                        // Indices follow the indoor CSV layout: parts 0 to 41 fill keys "1" to
                        // "21" in two passes, parts 42 to 49 the dry-level counters and parts 50
                        // to 57 the timed ones; fewer than 58 fields throw
                        // ArrayIndexOutOfBoundsException, which none of the catches here handle.
                        for (int i = 0; i <= 20; i++) {
                            statsCountersJson.put(i + 1 + "", parts[i]);

                        }

                        for (int i = 0; i <= 20; i++) {
                            statsCountersJson.put(i + 1 + "" + "", parts[i + 21]);

                        }


                        statsCountersJson.put("sCottonBone", parts[42]);
                        statsCountersJson.put("sCottonStore", parts[43]);
                        statsCountersJson.put("sCottonHang", parts[44]);
                        statsCountersJson.put("sCottonIron", parts[45]);
                        statsCountersJson.put("sSynthBone", parts[46]);
                        statsCountersJson.put("sSynthStore", parts[47]);
                        statsCountersJson.put("sSynthHang", parts[48]);
                        statsCountersJson.put("sSynthIron", parts[49]);

                        statsCountersJson.put("sCottonT60", parts[50]);
                        statsCountersJson.put("sCottonT120", parts[51]);
                        statsCountersJson.put("sCottonT180", parts[52]);
                        statsCountersJson.put("sCottonTMax", parts[53]);
                        statsCountersJson.put("sSynthT60", parts[54]);
                        statsCountersJson.put("sSynthT120", parts[55]);
                        statsCountersJson.put("sSynthT180", parts[56]);
                        statsCountersJson.put("sSynthTMax", parts[57]);

                        ApplianceStatus.setStatisticsAndData(statsCountersJson);
                    }
                }

            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
            } catch (BadResponseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends an ordered command map to the dryer and returns the HTTP response only when it is 200;
     * demo mode, a dryer not in remote control, non-200 replies and request failures all return
     * null. Demo mode updates the simulated state yet still returns null, which is why the boolean
     * commands check demo before calling here. When remote control is off, the context is used to
     * show the blocking screen with the WIFI_OFF message.
     */
    private static Response sendCommand(Context context, LinkedHashMap<String, String> params) {

        if (TumbleDryerManager.getInstance().isDemo()) {
            ApplianceStatus.demoUpdateLocalApplianceStateAfterStartProgram(params); // Démo
            return null;
        } else if (!ApplianceStatus.instance().isInRemoteControl()) {
            StartingBlockedActivity.startWithCustomMessage(context, StartingBlockedActivity.BlockingMessage.WIFI_OFF);
            return null;
        }

        // Params are encoded once and reused by both transports: XOR-coded for the device, plain
        // inside the JSON body for the cloud.
        String encodedParams = encodeParamsInURL(params);

        if (StatusManagerV2.useIndoorAPI()) { // LOCAL NETWORK MODE (indoor/http-write.json)

            String url = BaseAPIAccessor.getLocalBaseUrl() + "/http-write.json";

            Map<String, String> requestContent = new HashMap<>();
            requestContent.put("encrypted", "1");
            // Writes use the same XOR key from ApplianceStatus as status reads.
            String encryptedParams = EncodeUtility.xorEncrypt(encodedParams, ApplianceStatus.instance().encryptionKey);
            requestContent.put("data", encryptedParams);

            Log.d(TAG, "Decrypted data= " + encodedParams);


            try {
                // Device writes travel as a GET with query parameters, just like the status read.
                Response response = BaseAPIAccessor.makeGetRequest(url, null, requestContent);

                // Only a 200 is returned; any other code logs the body and falls through to the
                // final null.
                if (response.code() != 200) {
                    Log.e(TAG, "Error from server");
                    Log.e(TAG, response.body().string());
                } else {

                    Log.d(TAG, response.toString());

                    return response;
                }
            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
            } catch (BadResponseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else { // REMOTE NETWORK MODE (api/v1/commands.json)

            String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/commands.json";
            JSONObject rootJSON = new JSONObject();
            try {
                // A JSONException here is only logged, and the post below still goes out with
                // whatever fields were set.
                rootJSON.put("appliance_id", ApplianceStatus.instance().id);
                rootJSON.put("body", encodedParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                Response response = BaseAPIAccessor.makePostAuthenticatedRequest(url, null, rootJSON);
                if (response.code() != 200) {
                    Log.e(TAG, "Error from server");
                    Log.e(TAG, response.body().string());
                } else {
                    Log.d(TAG, response.toString());

                    return response;
                }
            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
            } catch (BadResponseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns error-code records for the dryer in the app's language, with or without suggestions.
     * Demo mode returns the shared array parsed from demoMockData, so a caller that modifies it
     * changes it for later demo calls; any failure online returns a new empty array.
     */
    public static JSONArray getTumbleDryerErrorCodes(boolean withSuggestions) {

        if (TumbleDryerManager.getInstance().isDemo()) {
            return errorsArray;
        }

            String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/error_codes.json";

            try {
                Map<String, String> params = new HashMap<>();
                params.put("with_suggestions", withSuggestions ? "1" : "0");
                // The language is upper-cased, so "en" is sent as "EN", the same form as the
                // "language" field of the demo records.
                params.put("language", Utilities.getLanguage().toUpperCase());

                Response response = BaseAPIAccessor.makeGetAuthenticatedRequest(url, null, params);
                String responseBodyString = response.body().string();

                JSONArray responseJSONArray = new JSONArray(responseBodyString);
                return responseJSONArray;
            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
            } catch (BadResponseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        return new JSONArray();
    }

    /**
     * Joins entries as key=value pairs separated by "&" in the map's insertion order, so the order
     * callers use, with "Write" first, is kept in the output; keys and values are not URL-escaped.
     * For {Write=1, ResetWarnings=1} the result is "Write=1&ResetWarnings=1"; an empty map gives
     * "".
     */
    private static String encodeParamsInURL(LinkedHashMap<String, String> paramsInput) {

        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirstParam = true;
        for (Map.Entry<String, String> param : paramsInput.entrySet()) {
            if (isFirstParam) {
                stringBuilder.append(String.format("%s=%s", param.getKey(), param.getValue()));
                isFirstParam = false;
            } else {
                stringBuilder.append(String.format("&%s=%s", param.getKey(), param.getValue()));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Starts the dryer's check-up; the response from sendCommand is discarded, so the caller
     * cannot tell whether it was accepted.
     */
    public static void startCheckUp(Context context) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("Write", "1");
        params.put("CheckUpState", "1");

        sendCommand(context, params);
    }

    /**
     * Writes CheckUpState=0, the counterpart of startCheckUp; the result is likewise discarded.
     */
    public static void cancelCheckUpWhenStatoTDIs8(Context context) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("Write", "1");
        params.put("CheckUpState", "0");

        sendCommand(context, params);
    }

    /**
     * Sends ResetWarnings=1; as with the check-up commands, a failure is not reported back.
     */
    public static void resetWarnings(Context context) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("Write", "1");
        params.put("ResetWarnings", "1");

        sendCommand(context, params);
    }

    /**
     * Pauses the cycle and returns true when the dryer answered 200 or, in demo mode, after
     * updating the simulated state; demo is handled here because sendCommand returns null for
     * demo.
     */
    public static boolean pauseDryManager(Context context) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("Write", "1");
        params.put("SetPauseDryMgr", "1");
        boolean result = false;

        if (TumbleDryerManager.getInstance().isDemo()) {
            result = true;
            ApplianceStatus.demoUpdateLocalApplianceStateAfterPauseCycle(); // Démo
        } else if (sendCommand(context, params) != null) {
            result = true;
        }

        return result;
    }

    /**
     * Same pattern as pauseDryManager, sending SetRestartDryMgr=1 to resume the paused cycle.
     */
    public static boolean resumeDryManager(Context context) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("Write", "1");
        params.put("SetRestartDryMgr", "1");
        boolean result = false;

        if (TumbleDryerManager.getInstance().isDemo()) {
            result = true;
            ApplianceStatus.demoUpdateLocalApplianceStateAfterRestartCycle(); // Démo

        } else if (sendCommand(context, params) != null) {
            result = true;
        }

        return result;
    }

    /**
     * Deletes this appliance from the cloud account and returns true only on HTTP 200; demo mode
     * returns false without any request, and every failure also returns false.
     */
    public static boolean deleteAppliance() {

        boolean result = false;
        if (TumbleDryerManager.getInstance().isDemo()) {
            Log.e(TAG, String.format("Will not emit a '%s' event when in demo mode!", TDLibraryEvents.INTENT_APPLIANCE_REMOVED_BY_USER));
            return result;
        }

        String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/appliances/" + ApplianceStatus.instance().id;
        Map<String, String> params = new HashMap<>();

        Response response;
        try {
            response = BaseAPIAccessor.makeDeleteAuthenticatedRequest(url, null, params);
            // The body is read and logged before the status check, so error replies show up in the
            // log too.
            String responseBody = response.body().string();
            Log.d(TAG, responseBody);

            if (response.code() == 200) {
                result = true;
            }

        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds the start command for the chosen program kind, adds delayed-start fields when
     * requested, limits how soon a remote start may follow the previous one using
     * LastRunningProgram, and sends the command through sendCommand. It returns the 200 response,
     * or null when the start is blocked or sendCommand returns null.
     */
    public static Response startProgram(Context context,
                                        DryerProgram programToStart,
                                        DryerProgramUIType type,
                                        boolean enableDelicate,
                                        boolean enableAntiCreasing,
                                        String standardDryingTimeProgramValue,
                                        int timedDryingTimeProgramValue,
                                        boolean hasDelayedStart,
                                        Date startingDate, Date endDate) {

        // A type matched by no case leaves this empty map, so only delayed-start fields, if any,
        // would be sent.
        LinkedHashMap<String, String> sendCommandParams = new LinkedHashMap<>();

        switch (type) {
            case STANDARD:
                sendCommandParams = programToStart.paramsStartStandardProgram(enableDelicate, enableAntiCreasing, standardDryingTimeProgramValue);
                break;
            case TIMED:
                sendCommandParams = programToStart.paramsStartTimedProgram(enableDelicate, enableAntiCreasing, timedDryingTimeProgramValue);
                break;
            case EXTRA:
                sendCommandParams = programToStart.paramsStartExtraProgram(programToStart, enableDelicate, enableAntiCreasing);
                break;
            default:
                break;
        }

        if (hasDelayedStart) {
            // Any new keys added here follow the program's own keys in the encoded command, since
            // LinkedHashMap keeps insertion order.
            programToStart.setDelayedStartParams(sendCommandParams, startingDate, endDate);
        }

        currentTime = Calendar.getInstance().getTime();

        Date lastRunningTime;
        // With no stored program, the current start is recorded first and read back, so the gap
        // below is measured from the start just recorded.
        if (!Objects.equals(LastRunningProgram.getLastRunningProgram(), null)) {
            lastRunningTime = LastRunningProgram.getLastRunningProgram().getLastStart();
        } else {
            //update in the database the last running program
            LastRunningProgram.updateLastRunningProgram(programToStart, type, enableDelicate, enableAntiCreasing, standardDryingTimeProgramValue, timedDryingTimeProgramValue, currentTime);

            lastRunningTime = LastRunningProgram.getLastRunningProgram().getLastStart();

        }

        long timeInSeconds;
        // Elapsed time is split into whole hours and leftover minutes, and timeInSeconds counts
        // only those whole minutes: 40 seconds gives hours 0, minutes 0 and timeInSeconds 0, while
        // 75 seconds gives minutes 1 and timeInSeconds 60.
        long differenceMillis = currentTime.getTime() - lastRunningTime.getTime();
        long hours = differenceMillis / (60 * 60 * 1000);
        long minutes = (differenceMillis - (hours * (60 * 60 * 1000))) / (60 * 1000);
        timeInSeconds = minutes * 60;

        // Local connections record the start and are never blocked; remote ones record it only
        // when at least one whole minute has passed, otherwise the blocking screen appears and
        // nothing is sent. A start 40 seconds after the last one is blocked, while one 75 seconds
        // later goes through.
        if (StatusManagerV2.isDemo) {
            // demo mode: nothing to record, no time block
        } else if (StatusManagerV2.isConnectionIndoor()) {
            LastRunningProgram.updateLastRunningProgram(programToStart, type, enableDelicate, enableAntiCreasing, standardDryingTimeProgramValue, timedDryingTimeProgramValue, currentTime);

        } else if (hours != 0 || minutes != 0 || timeInSeconds >= time_block) {
            LastRunningProgram.updateLastRunningProgram(programToStart, type, enableDelicate, enableAntiCreasing, standardDryingTimeProgramValue, timedDryingTimeProgramValue, currentTime);

        } else {
            //check the time for 90 seconds
            StartingBlockedActivity.startWithCustomMessage(context, StartingBlockedActivity.BlockingMessage.BLOCO_90_SEC);
            // Returning before sendCommand means a blocked start sends nothing and leaves the
            // stored last start unchanged.
            return null;
        }
        return sendCommand(context, sendCommandParams);
    }


    /**
     * Stops the running program using DryerProgram's stop params; returns true on a 200 reply, or
     * in demo mode after the simulated stop.
     */
    public static boolean stopProgram(Context context) {

        boolean result = false;

        if (TumbleDryerManager.getInstance().isDemo()) {
            result = true;
            ApplianceStatus.demoUpdateLocalApplianceStateAfterStopProgram();
        } else if (sendCommand(context, DryerProgram.paramsStopProgram()) != null) {
            result = true;
        }

        return result;
    }

}
