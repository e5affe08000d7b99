package it.pelralix.core.connectionmanager;

import java.util.Date;
import org.json.JSONObject;

/**
 * Result of the e-mail/password log in (token request).
 */
public interface AuthLoginInterface {
    void onLoginSuccessfull(String token, String tokenType, Date expirationDate, JSONObject data);

    void onLoginFailure(Throwable error, JSONObject errorResponse);
}
