/*
 * Turns discovery results into delegate callbacks on the main thread. Each Message's Bundle
 * carries a type string under HANDLER_MESS_TYPE. A found message also carries an ApplianceInfo
 * under "appliance.info", while an error message carries nothing else.
 */
package it.haier.udp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CandyUDPHandler extends Handler {

	public CandyUDPInterface delegate = null;

	public static final String HANDLER_MESS_TYPE = "HANDLER_MESS_TYPE";
	public static final String HANDLER_MESS_FOUND = "HANDLER_MESS_CONNECTED";
	public static final String HANDLER_MESS_ERROR = "HANDLER_MESS_ERROR";

	@Override
	public void handleMessage(Message mesg) {

		Bundle mData = mesg.getData();
		// Senders must always set the type key, because a null type makes the equals calls below
		// throw NullPointerException. Unknown types are ignored.
		String mDataType = mData.getString(HANDLER_MESS_TYPE);

		if (mDataType.equals(HANDLER_MESS_FOUND)) {
			final ApplianceInfo info = (ApplianceInfo) mData.getSerializable("appliance.info");
			if (delegate != null){
				// Posting to the main looper makes the callbacks run on the UI thread, whatever
				// looper this handler is bound to.
				Handler mainHandler = new Handler(Looper.getMainLooper());
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// The delegate is checked again because it may be cleared between posting
						// and running.
						if (delegate != null){
							delegate.applianceFound(info);
						}
					}
				});
			}

		} else if (mDataType.equals(HANDLER_MESS_ERROR)) {
			if (delegate != null){
				Handler mainHandler = new Handler(Looper.getMainLooper());
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (delegate != null){
							delegate.applianceNotFound();
						}
					}
				});

			}
		}

	}

}
