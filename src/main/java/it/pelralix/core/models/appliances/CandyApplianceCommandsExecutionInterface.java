package it.pelralix.core.models.appliances;

import org.json.JSONObject;

import it.pelralix.core.models.commands.CandyCommand;

/**
 * Delegate told by CandyAppliance how a sent command ended. The response is never null on
 * failure (an empty object stands in).
 */
public interface CandyApplianceCommandsExecutionInterface {
    void onCommandSendSuccessful(JSONObject response, CandyCommand command);

    void onCommandSendFailure(Throwable exception, JSONObject response, CandyCommand command);
}
