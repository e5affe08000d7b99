/*
 * Callbacks for the sign-up outcome: the response on success, or the error and its body on
 * failure.
 */
package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

/**
 * Result of the sign up.
 */
public interface AuthRegisterInterface {
    void onRegistrationSuccessful(JSONObject data);

    void onRegistrationFailed(Throwable error, JSONObject errorResponse);
}
