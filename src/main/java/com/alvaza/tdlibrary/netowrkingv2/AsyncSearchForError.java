/*
 * Looks up the appliance's current error code in the catalogue fetched through APIAccessor and
 * opens the maintenance screen for a match. Only entries whose appliance type equals the current
 * one are kept, in a map keyed by a normalised numeric code. Otherwise it shows a popup offering a
 * call to customer assistance. The network work and parsing run in doInBackground, and
 * onPostExecute picks the screen from whether a match object came back. A null result covers three
 * cases alike: the catalogue could not be fetched, it could not be parsed, or no code matched.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.uiv2.MaintenanceCheckUpActivity;
import com.alvaza.tdlibrary.uiv2.PopUpActivity;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncSearchForError extends AsyncTask<Void, Void, JSONObject> {

    private static final String TAG = AsyncSearchForError.class.getName();
    private Context context;

    public AsyncSearchForError(Context context) {

        this.context = context;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        JSONObject foundError = null;

        // A null catalogue skips the search entirely and leads straight to the popup.
        JSONArray errorCodes = APIAccessor.getTumbleDryerErrorCodes(true);
        if (Objects.equals(errorCodes, null)) {
            return null;
        } else {

            String errorCodeToSearch = ApplianceStatus.instance().currentStatusParameters_CodiceErrore;
            Log.e(TAG, "Searching for code: " + errorCodeToSearch);
            try {
                Map<String, JSONObject> errorCodesMap = new HashMap<String, JSONObject>();

                // Each element wraps its data in a nested "error_code" object, which itself holds
                // "appliance_type" and another "error_code" string.
                for (int i = 0; i < errorCodes.length(); i++) {
                    JSONObject newRawElem = errorCodes.getJSONObject(i);
                    JSONObject tempError = newRawElem.getJSONObject("error_code");

                    String applianceType = tempError.getString("appliance_type");
                    Log.e(TAG, ApplianceStatus.instance().applianceType + " " + applianceType);

                    // Entries for other appliance types are dropped, so a code shared across types
                    // cannot match the wrong one.
                    if (Objects.equals(applianceType, ApplianceStatus.instance().applianceType)) {
                        // The key is the code run through stripAlphabetChars and then
                        // safeParseInt, with -1 on failure, and written back as a decimal string:
                        // a parse result of 12 gives key "12". Every entry that fails to parse
                        // shares key "-1". For duplicate keys the later entry replaces the
                        // earlier.
                        errorCodesMap.put("" + Utilities.safeParseInt(Utilities.stripAlphabetChars(tempError.getString("error_code")), -1), tempError);
                    }
                }
                // The status code is compared as it stands, without normalisation, so it must
                // already be in the plain decimal form of the keys to match.
                String errorCode = ApplianceStatus.instance().currentStatusParameters_CodiceErrore;
                if (errorCodesMap.containsKey(errorCode)) {
                    foundError = errorCodesMap.get(errorCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return foundError;
    }

    @Override
    protected void onPostExecute(JSONObject error) {
        // Runs on the UI thread, so starting an activity or a popup is allowed here.
        if (error == null) {
            displayPopUp();
        } else {
            MaintenanceCheckUpActivity.startActivity(context, error);
        }
    }

    private void displayPopUp() {

        // The message is the resource prefix followed by the raw error code and a closing quote.
        StringBuilder errorMessage = new StringBuilder();

        errorMessage.append(StringUtils.getResourceStringByName("SEARCH_ERROR_MSG"));
        errorMessage.append(ApplianceStatus.instance().currentStatusParameters_CodiceErrore);
        errorMessage.append("'");

        PopUpActivity.showTwoButtonPopUp(
                context,
                StringUtils.getResourceStringByName("SEARCH_ERROR_SEARCH_ERROR"),
                errorMessage.toString(),
                true,
                StringUtils.getResourceStringByName("SEARCH_ERROR_CALL"),
                StringUtils.getResourceStringByName("SEARCH_ERROR_CLOSE"),
                new PopUpActivity.DoubleButtonClicked() {
                    @Override
                    public void leftButtonClicked() {
                        // The left button dials the assistance number held in the string
                        // resources.
                        Utilities.dialPhoneNumber(context, StringUtils.getResourceStringByName("HELPONLINE_CLIENT_ASSISTENT_PHONE_NUMBER"));
                    }

                    // The right button only closes the popup.
                    @Override
                    public void rightButtonClicked() {

                    }
                });


    }


}
