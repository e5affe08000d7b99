/*
 * Receives, for one appliance, the results of ConnectionManager's LAN and cloud requests as
 * success/failure pairs: commands sent locally or through the cloud, local and remote status
 * reads, the cloud presence check and the forwarding of a LAN status.
 */
package it.pelralix.core.connectionmanager;

import it.pelralix.core.models.commands.CandyCommand;
import org.json.JSONObject;

/**
 * Callbacks of the requests that ConnectionManager makes for one appliance, on the LAN and through the cloud.
 */
public interface CandyApplianceConnectionInterface {
    void onCommandSendSuccessful(JSONObject response, CandyCommand command);

    /**
     * Command callbacks carry the CandyCommand that was sent so the receiver can match each reply
     * to its command; a LAN send failure passes a null response.
     */
    void onCommandSendFailure(Throwable error, JSONObject response, CandyCommand command);

    void onStatusRequestSuccess(JSONObject response);

    void onStatusRequestFailed(Throwable error);

    void onStatusForwardToCandySuccess(JSONObject response);

    void onStatusForwardToCandyFailed(Throwable error);

    void onRemotePresenceCheckSuccess(JSONObject response);

    void onRemotePresenceCheckFailed(Throwable error);

    void onStatusRequestRemoteSuccess(JSONObject response);

    void onStatusRequestRemoteFailed(Throwable error);

    void onRemoteCommandSendSuccessful(JSONObject response, CandyCommand command);

    void onRemoteCommandSendFailure(Throwable error, JSONObject response, CandyCommand command);
}
