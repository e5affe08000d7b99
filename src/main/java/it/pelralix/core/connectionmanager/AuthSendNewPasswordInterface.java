package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

/**
 * Result of setting a new password with the reset token.
 */
public interface AuthSendNewPasswordInterface {
    void onRequestSendNewPasswordSuccessful(String username, String uuid, JSONObject response);

    void onRequestSendNewPasswordFail(Throwable error, JSONObject errorResponse);
}
