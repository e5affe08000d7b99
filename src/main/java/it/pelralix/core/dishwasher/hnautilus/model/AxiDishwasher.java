/*
 * Extends the base dishwasher model by reading extra fields from each status report and by sending
 * hardness commands. updateWithStatus lets the parent parse first and then copies only the keys
 * that are present, so missing keys keep their earlier values. On success, sendCommand updates the
 * model, then either refreshes status or reports the remote send, records the command, and only
 * then notifies the caller. Before the request it may pause polling.
 */
package it.pelralix.core.dishwasher.hnautilus.model;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusSetHardnessWasherCommand;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.models.appliances.CandyApplianceStatus;
import it.pelralix.core.models.appliances.CandyMessage;

import okhttp3.ResponseBody;

public class AxiDishwasher extends DishWasher {

    public AxiDishwasher(Context context) {
        super(context);
    }

    // ************************************************************************************************
    // *  DishWasher
    // ************************************************************************************************
    @Override
    protected void updateWithStatus(CandyApplianceStatus status){
        // The parent parses first, so the assignments below override anything it set for the same
        // fields.
        super.updateWithStatus(status);
        if (status.isNotNull("PrNm")) program = String.valueOf(CandyStringUtility.intValue(status.get("Pr")));
        if (status.isNotNull("CheckUp")) mCheckupState = CandyStringUtility.intValue(status.get("CheckUp"));
        if (status.isNotNull("PrCode")) mProgramCode = CandyStringUtility.intValue(status.get("PrCode"));
        if (status.isNotNull("DisTestOn")) mDisplayTestOn = CandyStringUtility.intValue(status.get("DisTestOn"));
        if (status.isNotNull("DisTestRes")) mSelfCheckupResult = CandyStringUtility.intValue(status.get("DisTestRes"));
        if (status.isNotNull("RecipeId")) mRecipeId = status.get("RecipeId");
        // Whenever the status field is anything other than 5, a stored message with code "5" is
        // dropped. While it is 5, that message is left in place.
        if (this.status != 5){
            CandyMessage candyMessage = new CandyMessage();
            candyMessage.setCode("5");
            removeMessageIfExists(candyMessage);
        }

        // AUTODOSE
        if(status.isNotNull("rED")){
            mExtraDose = CandyStringUtility.intValue(status.get("rED"));
        }

        if (status.isNotNull("MissRinse")) {
            // Only the value 1 turns the warning on. A 0 or any other number clears it.
            mConsumableLevel.setRinseWarning((CandyStringUtility.intValue(status.get("MissRinse")) == 1) );
        }
        if (status.isNotNull("MissSalt")) {
            mConsumableLevel.setSaltWarning((CandyStringUtility.intValue(status.get("MissSalt")) == 1) );
        }

        if (status.isNotNull("r15")){
            this.r15 = CandyStringUtility.intValue((status.get("r15")));
        }

    }

    public void sendCommand(final NautilusSetHardnessWasherCommand command, final ServiceListener<ResponseBody> listener){
        // pause polling until a remote command has been sent
        synchronized(this) {
            if (CandyNetworkUtility.isLocalNetwork(ctx) == false) {
                mPollingPausedWaitingForRemoteCommand = true;
            }
        }
        // if it's a washer command cache it in the last washer command
        if(command.isWashingCycle) mWashingCycleCommand = command;
        mCommandService.sendCommand(new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response, boolean isLocalNetwork) {
                // Success steps run in this order: model update, then status refresh or remote
                // notice, then saving the command, then the caller's listener. The listener
                // therefore sees the updated state.
                updateWithCommand(command);

                if (isLocalNetwork) {
                    // retrieve the status immediately
                    retrieveStatus(null);
                }
                else{
                    onRemoteCommandSent();
                }

                saveLastSentCommand(command);

                if(null != listener){
                    listener.onSuccess(response, isLocalNetwork);
                }
            }

            @Override
            public void onError(String errorString, Integer errorCode, boolean isLocalNetwork) {
                // On failure the model is not updated and the command is not saved. The error is
                // logged, and it is forwarded only when a listener was given.
                Log.d("AxiDishwasher", "isLocal: " + isLocalNetwork + "\nsendCommand error -> \n" + errorString);
                if(null != listener){
                    listener.onError(errorString, errorCode, isLocalNetwork);
                }
            }
        },  command);
    }
}
