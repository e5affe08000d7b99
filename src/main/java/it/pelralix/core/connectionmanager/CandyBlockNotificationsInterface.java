package it.pelralix.core.connectionmanager;

import org.json.JSONObject;

/**
 * Result of reading or writing the blocked notification keys of the user.
 */
public interface CandyBlockNotificationsInterface {
    void onBlockNotificationRequestSuccess(JSONObject response);

    void onBlockNotificationRequestFailed(Throwable error, JSONObject response);
}
