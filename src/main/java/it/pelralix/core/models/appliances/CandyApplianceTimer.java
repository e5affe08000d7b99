/*
 * Polls one appliance's status on an Android Handler: a Runnable asks the appliance for status and
 * reposts itself every 15 seconds on a local network or every 30 otherwise. startMonitoring arms
 * it with a short first delay, stopMonitoring removes it, and a cleared active flag makes a
 * pending run return without polling. When the appliance's readMissed count exceeds READ_MISSABLE,
 * the run marks the appliance as searching, stops polling and asks it to check its presence;
 * startMonitoringAfterApplianceFound then resumes at the full polling interval.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.shared.utils.CNYLog;

import java.io.Serializable;

public class CandyApplianceTimer extends Handler implements Serializable {

//-------------------------------------------------------------------
	protected static final int READ_MISSABLE			= 3;		//missed reads tolerated before considering appliance gone
	public  static final int POLLING_RATE				= 15000;	//poll status every 15" (local network)
	public  static final int POLLING_DELAY				= 1000;		//first check after 1" when monitoring starts (local network)
	public  static final int POLLING_RATE_REMOTE		= 30000;	//poll status every 30" (remote access)
	public  static final int POLLING_DELAY_REMOTE		= 5000;		//first check after 5" when monitoring starts (remote access)

	/**
	 * Volatile because the posted Runnable reads it while setActive writes it under the lock.
	 */
	private volatile boolean active = false;
	private Context ctx;
	private Runnable timerRunnable;
	private CandyAppliance appliance;

	String tag = "[timer]";

//-------------------------------------------------------------------
public CandyApplianceTimer(CandyAppliance appliance, Context ctx) {
	super();
	this.ctx = ctx;
	this.appliance = appliance;
	initTimer();
}

	//-------------------------------------------------------------------
	private void initTimer() {

		timerRunnable = new Runnable() {
			@Override public void run() {

				// With READ_MISSABLE 3, a readMissed of 4 or more takes the lost path, and this is
				// checked before the active flag is consulted.
				if (!(appliance.readMissed <= READ_MISSABLE)) {
					applianceLost();
					return;
				}

				// Returning without reposting ends the polling loop.
				if (!active)  return;

				CNYLog.d(tag, appliance.getType()+" request status");
				appliance.requestStatus();

				// The network type is checked on every run, so moving between local and remote
				// access changes the interval from the next cycle on.
				if (CandyNetworkUtility.isLocalNetwork(ctx)) {
					CNYLog.d(tag, appliance.getType()+" post delayed 15 sec (loc. interv)");
					CandyApplianceTimer.this.postDelayed(this, POLLING_RATE);
				}
				else {
					CNYLog.d(tag,appliance.getType()+" post delayed 30 sec (rem. interv)");
					CandyApplianceTimer.this.postDelayed(this, POLLING_RATE_REMOTE);
				}
			}
		};
	}

	protected void applianceLost() {
		CNYLog.d(tag,appliance.getType()+" lost. searching... ");
		// stopMonitoring comes before checkAppliancePresence so no poll is still queued while the
		// presence check runs.
		appliance.setApplianceStatus("appliance.status.searching");
		stopMonitoring();
		appliance.checkAppliancePresence();
	}

	public synchronized void startMonitoring() {

		// Off the main thread, the call is posted to this Handler's queue and repeated from there.
		if (!Utility.isMainThread()) {
			this.post(new Runnable() {
				@Override
				public void run() {
					startMonitoring();
				}
			});
			return;
		}

		CNYLog.d(tag,appliance.getType()+" startMonitoring");
		if(active) CNYLog.d(tag,appliance.getType()+" already active. not started");
		else {
			// Clearing any queued run first keeps a single polling loop alive.
			removeCallbacks(timerRunnable);
			setActive(true);
			CNYLog.d(tag,appliance.getType()+" timer started");

			if (CandyNetworkUtility.isLocalNetwork(ctx))
				postDelayed(timerRunnable, POLLING_DELAY);
			else postDelayed(timerRunnable, POLLING_DELAY_REMOTE);
		}
	}
	public void stopMonitoring() {
		CNYLog.d(tag,appliance.getType()+" stopMonitoring");
		removeCallbacks(timerRunnable);
		setActive(false);
		CNYLog.d(tag,appliance.getType()+" timer stopped");
	}
	synchronized private void setActive(boolean on) {
		active = on;
		CNYLog.d(tag,appliance.getType()+" setActive "+(active?"true":"false"));
	}

	/**
	 * Unlike startMonitoring, this ignores the active flag and waits a full polling interval
	 * before the first request.
	 */
	public void startMonitoringAfterApplianceFound() {
		CNYLog.d(tag,appliance.getType()+" startMonitoringAfterFound");
		removeCallbacks(timerRunnable);
		setActive(true);
		CNYLog.d(tag,appliance.getType()+" timer started after found");
		if (CandyNetworkUtility.isLocalNetwork(ctx))
			postDelayed(timerRunnable, POLLING_RATE);
		else
			postDelayed(timerRunnable, POLLING_RATE_REMOTE);
	}

}
