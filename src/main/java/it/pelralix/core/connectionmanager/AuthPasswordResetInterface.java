package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

/**
 * Result of the password reset request (the cloud mails a reset token).
 */
public interface AuthPasswordResetInterface {
    void onRequestResetPasswordSuccessful(JSONObject response);

    void onRequestResetPasswordFail(Throwable error, Object errorResponse);
}
