package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

/**
 * Result of the download of the user's profile.
 */
public interface AuthUserDataInterface {
    void onDataUserSuccess(CandyUserData userData, JSONObject response);

    void onDataUserFailure(Throwable error, JSONObject errorResponse);
}
