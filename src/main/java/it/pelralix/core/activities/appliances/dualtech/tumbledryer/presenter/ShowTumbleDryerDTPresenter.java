/*
 * Presenter for the tumble-dryer status screen: it binds to the shared tumble-dryer model and
 * turns user actions into queued dryer commands. checkup, sendAcceptDryingManagerCommand and
 * cancelRefresh each tell the view a background operation started, then enqueue a command on the
 * model. resetCheckup and cancelRefresh clear the appliance's notification.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter;

import android.app.Activity;
import android.content.Context;

import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ShowWasherDTPresenter;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.commands.CandyTumbleDryerCommand;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.shared.utils.CNYLog;

public class ShowTumbleDryerDTPresenter extends ShowWasherDTPresenter {


    public ShowTumbleDryerDTPresenter(ShowWasherDTPresenterInterface viewInterface) {
        washerdt = Utility.getSharedDataManager((Activity)viewInterface).getTumbleDryerDualTech();
        this.view = viewInterface;
    }

    public static ShowWasherDTPresenter with(ShowWasherDTPresenterInterface viewInterface) {
        return new ShowTumbleDryerDTPresenter(viewInterface);
    }

    @Override
    public void checkup() {

        view.onBGOperationStarted();



        // Checkup state and status are set on the model before the command is queued, so they are
        // already in place once it is enqueued.
        CandyWasherDTCommand c = CandyTumbleDryerCommand.checkup();
        ((CandyTumbleDryerDualTech)getWasher()).checkupState = 1;
        ((CandyTumbleDryerDualTech)getWasher()).status = 6;
        getWasher().enqueueCommand(c);
        CNYLog.d("washer-command", c.getParameterString());
    }

    @Override
    public void resetCheckup() {
        // Any failure while cancelling the notification is swallowed, so resetCheckup never
        // throws.
        try {
            String uid = getWasher().uid;
            getWasher().cancelNotification((Context) view, uid);
        } catch (Exception e) {
        }
    }

    private CandyTumbleDryerDualTech getTDDualtech() {
        return ((CandyTumbleDryerDualTech) this.washerdt);
    }

    @Override
    public void onStatusUpdated() {
        super.onStatusUpdated();
        // The base handling runs on any thread, but the view is notified only from the main
        // thread.
        if (! Utility.isMainThread())
            return;
        view.onStatusUpdated();
    }

    public void sendAcceptDryingManagerCommand() {
        view.onBGOperationStarted();
        CandyTumbleDryerCommand c = new CandyTumbleDryerCommand();
        c.removeDressFromTD = true;
        getWasher().enqueueCommand(c);
        CNYLog.d("washer-command", c.getParameterString());
    }

    public void cancelRefresh() {
        view.onBGOperationStarted();
        CandyTumbleDryerCommand c = new CandyTumbleDryerCommand();
        // Unlike resetCheckup, this also queues a command before clearing the notification.
        c.dontTumbling = true;
        getWasher().enqueueCommand(c);
        try {
            String uid = getWasher().uid;
            getWasher().cancelNotification((Context) view, uid);
        } catch (Exception e) {
        }
    }

    public boolean isRunningCheckup() {
        // Reports false when no tumble-dryer model is bound.
        return (getTDDualtech() != null && getTDDualtech().isRunningCheckup());
    }
}
