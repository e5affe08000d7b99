/*
 * Forces reachability pings repeatedly until one succeeds or 30 seconds pass, then notifies the
 * delegate once. start arms a Handler timeout and a Timer that calls CandyReachability.forcePing
 * every second after a 2-second delay, passing this object as the callback. Both pingSucceded and
 * the timeout lead to completed, which stops both timers before calling onPingerComplete.
 */
package it.pelralix.core.classes;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.connectionmanager.CandyReachability;
import it.pelralix.core.interfaces.IForcePingDelegate;
import it.pelralix.core.interfaces.IPingerInferface;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.Timer;
import java.util.TimerTask;

public class PelraLixPinger implements IForcePingDelegate {

    private long PINGER_TIMEOUT = 30000;
    Runnable runner = null;
    String TAG = "PINGER";

    boolean completed = false;
    boolean started = false;
    Context ctx;
    IPingerInferface delegate;
    private Handler handler;
    private CandyReachability reach;
    private Timer timer;
    private TimerTask pingInvoker;

    public PelraLixPinger(Context ctx, IPingerInferface delegate){
        this.ctx = ctx;
        this.delegate = delegate;
        this.reach = CandyReachability.getInstance(ctx);
        // A no-argument Handler binds to the constructing thread's Looper, so the timeout runs
        // there while pings run on the Timer thread.
        this.handler = new Handler();
    }

    public synchronized  void start() {

        // started is never cleared, so each instance runs once; later start calls are ignored.
        if (started) {
            return;
        }

        started = true;
        completed = false;



        CNYLog.e(TAG,"(!!!)PINGER start()");

        //timeout
        runner = timeoutRunnable();
        handler.postDelayed(runner, this.PINGER_TIMEOUT);

        //ping invoker runs every 1000ms
        pingInvoker = new TimerTask() {
            @Override
            public void run() {
                CNYLog.e(TAG,"(!!!)forcePing()");
                CandyReachability.forcePing(PelraLixPinger.this);
            }
        };

        timer = new java.util.Timer();
        timer.scheduleAtFixedRate(pingInvoker,2000,1000);

    }


    private Runnable timeoutRunnable(){
        return new Runnable() {

            @Override
            public void run() {

                CNYLog.e(TAG,"(!!!)    TIMEOUT ()");

                completed();

            }
        };
    }


    /**
     * Synchronized together with the flag, so a success and the timeout arriving close together
     * notify the delegate only once.
     */
    private synchronized void completed(){

        if(completed == true){
            return; //already called!
        }

        completed = true;

        CNYLog.e(TAG,"(!!!)    complete()");

        //destroy  (remove handler and timers)
        destroyTimers();

        //notify delegate
        if (delegate != null){
            delegate.onPingerComplete();
        }
    }

    /**
     * Removes the pending timeout and cancels the ping task and timer; nulling the fields makes a
     * repeat call do nothing.
     */
    private void destroyTimers() {

        CNYLog.e(TAG,"(!!!)    destroy ()");

        this.reach = null;

        if (handler != null){
            handler.removeCallbacks(runner);
            handler = null;
        }

        if (pingInvoker != null){
            pingInvoker.cancel();
            pingInvoker = null;
        }

        if (timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }


    }

    @Override
    public void pingSucceded() {
        CNYLog.e(TAG,"(!!!)    ping success()");
        completed();
    }

    /**
     * A failure leaves the timer running, so the next tick pings again until a success or the
     * timeout.
     */
    @Override
    public void pingFailed() {
        CNYLog.e(TAG,"(!!!)    ping fail()");
    }
}
