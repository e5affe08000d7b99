/*
 * Base for dual-tech washer presenters: it holds a CandyWasherDualTech in washerdt and subscribes
 * itself to the washer's status, command-execution and found-status callbacks. Registering and
 * deregistering both do nothing while washerdt is null, so a subclass must assign the field before
 * it registers. Every callback body here is empty, so subclasses override only the ones they react
 * to.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter.base;

import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyCommand;

import org.json.JSONObject;

public abstract class WasherDTAbstractPresenter implements CandyApplianceFoundStatusInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface {
    protected CandyWasherDualTech washerdt;

    public CandyWasherDualTech getWasher() {
        return this.washerdt;
    }

    public void registerForNotifications() {
        if (this.washerdt != null) {
            this.washerdt.registerStatusDelegate(this);
            this.washerdt.registerCommandsExecutionDelegate(this);
            this.washerdt.registerFoundStatusDelegate(this);
        }
    }

    /**
     * Removal acts on whatever washerdt holds at call time, so reassigning the field between the
     * two calls leaves this presenter attached to the previous washer.
     */
    public void deregisterForNotifications() {
        if (this.washerdt != null) {
            this.washerdt.deregisterStatusDelegate(this);
            this.washerdt.deregisterCommandsExecutionDelegate(this);
            this.washerdt.deregisterFoundStatusDelegate(this);
        }
    }

    public void onStatusUpdated() {

    }

    public void onStatusUpdateFailed(Throwable throwable) {
    }

    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
    }

    public void onCommandSendFailure(Throwable throwable, JSONObject errorResponse, CandyCommand command) {
    }

    public void onStatusApplianceChanged(String applianceStatus) {
    }
}
