/*
 * Runs the removal of one appliance and reports each outcome through a
 * CandyApplianceRemoverInterface responder. init must come first, because it sets the context, the
 * responder and the Handler that removeRemote uses to get back to the thread that called init.
 * startRemove then checks demo mode and connectivity, in that order, and reports whichever
 * applies. Otherwise it reports the start and asks ConnectionManager to delete the appliance on
 * the server. On success, the subclass's removeLocal runs 200 ms later on a Timer thread, and the
 * subclass reports completion through nofityLocalRemovalCompleted; on failure the responder gets
 * onCantRemoveFromServer.
 */
package it.pelralix.core.managers.remover.abstractClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.home.ui.HomeActivity;

import java.util.Timer;
import java.util.TimerTask;

public abstract class CandyApplianceRemover {

    private Handler handler;
    protected Context ctx;
    /**
     * Every notify method checks this for null, so a remover that was never given a responder
     * stays silent.
     */
    CandyApplianceRemoverInterface responder;

    public void init(Context ctx, CandyApplianceRemoverInterface responder){
        this.ctx = ctx;
        this.responder = responder;
        // The no-argument Handler binds to the Looper of the thread running init, so posts through
        // it reach the main thread only when init runs there.
        this.handler = new Handler();
    }

    public void startRemove(String applianceId){
        // Without a responder the call does nothing at all: no checks run and no server call is
        // made.
        if (responder == null)
            return;
        // Demo mode is tested before connectivity, so a demo app never reaches the server, even
        // when online.
        if (CandyApplication.isDemo(ctx)){
            notifyIsDemo();
        } else if (!CandyNetworkUtility.isInternetAvailable(ctx, false)){
            notifyNoInternet();
        } else {
            notifyRemovalStarted();
            removeRemote(applianceId);
        }
    }

    protected void removeRemote(final String applianceId){
        // the server call must start from the main thread
        if (!Utility.isMainThread()){
            // Re-posts the same call through the handler and returns, so the server request starts
            // only on the handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    removeRemote(applianceId);
                }
            });
           return;
        }

        // The success callback does not call removeLocal directly; it schedules it on a new Timer
        // after 200 ms, so removeLocal runs on that Timer's background thread.
        ConnectionManager.removeApplianceFromServer(applianceId, ctx, () -> new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                removeLocal(applianceId);
            }
        }, 200), this::notifyCantRemoveFromServer);

    }

    /**
     * Called on a Timer thread after the server has confirmed the removal; implementations report
     * the end with nofityLocalRemovalCompleted.
     */
    public abstract void removeLocal(String applianceId);



    private void notifyNoInternet(){
        if (responder != null)
            responder.onNoInternet();
    }

    protected void notifyIsDemo(){
        if (responder != null)
            responder.onIsDemo();
    }

    private void notifyRemovalStarted(){
        if (responder != null)
            responder.onRemoveStarted();
    }

    protected void notifyCantRemoveFromServer(){
        if (responder != null)
            responder.onCantRemoveFromServer();
    }

    protected void nofityLocalRemovalCompleted(){
        if (responder != null)
            responder.onRemoveCompleted();
    }




    /**
     * Sets homeShouldUpdateShelf on the application before HomeActivity starts, then finishes the
     * calling activity.
     */
    public static void updateDataAndGoHome(Activity act){
        CandyApplication cApp = Utility.getApplication(act);
        cApp.homeShouldUpdateShelf = true;
        Intent i = new Intent(act.getApplicationContext(), HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(i);
        act.finish();
        // Zero resource ids for both animations turn off the transition when this activity
        // finishes.
        act.overridePendingTransition(0, 0);
    }

    public interface CandyApplianceRemoverInterface {
        void onNoInternet();
        void onRemoveCompleted();
        void onRemoveStarted();
        void onIsDemo();
        void onCantRemoveFromServer();
    }
}
