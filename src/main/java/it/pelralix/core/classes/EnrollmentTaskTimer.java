/*
 * Counts down a five-minute enrollment window on a TextView and tells the delegate once when it
 * runs out. The start time comes from the application's startedEnrollment, else from the
 * enrollment.ts file, else from a fresh start via Utility.initEnrollmentTimer, and is cached in
 * startTS on first use. The delegate is cast to both Context and Activity, so it must be both.
 */
package it.pelralix.core.classes;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;

import java.util.TimerTask;

public class EnrollmentTaskTimer extends TimerTask{


	private static int ENROLLMENT_TIMER_AMOUNT=5; //minutes
	TextView txtTimer;
	private CandyApplication app;
	private CandyEnrollmentInterface delegate;
	private boolean expiredYet;
	long startTS= -1;
	
	public EnrollmentTaskTimer(CandyApplication _app,CandyEnrollmentInterface _delegate,TextView _txtTimer){
		this.app=_app;
		delegate = _delegate;

		txtTimer = _txtTimer;
		updateTimerLabel();
	}

	private void updateTimerLabel()
	{
		if (txtTimer != null)
		{

			int [] minSec=getMinSec();
			int min = (minSec[0]);
			int sec = minSec[1];
			
			// Remaining time is shown as (4 - min):(59 - sec). For example, 1 min 20 s elapsed
			// gives 03:39. From 5 min elapsed, min_display goes negative and 00:00 is shown.
			int min_display = (ENROLLMENT_TIMER_AMOUNT - 1 - min);
			if (min_display < 0)
			{
				txtTimer.setText(CandyStringUtility.internationalize((Context)delegate,R.string.ENR_TIMER,new String[]{"00:00"}));
				return;
			}
			
			
			
			String minStr = min_display+"";
			String secStr = (59 - sec)+"";
				
			if (min_display < 10)
				minStr = "0"+minStr;
			
			if ((59 - sec) < 10)
				secStr = "0"+secStr;
			
			txtTimer.setText(CandyStringUtility.internationalize((Context)delegate,R.string.ENR_TIMER,new String[]{minStr+":"+secStr}));
			

		}
	}
	
	@Override
	public void run() {
		int[] minSec = getMinSec();
		
		int min= minSec[0] ;
		int sec = minSec[1];
		
		((Activity) delegate).runOnUiThread(new Runnable(){

			@Override
			public void run() {
				// run is called on the timer thread, so the label update is posted to the UI
				// thread and recomputes its own elapsed time there.
				updateTimerLabel();
			}
			
		});
		
		// expiredYet limits onTimerExpired to a single call, even though the task keeps firing
		// after the limit.
		if (min >= ENROLLMENT_TIMER_AMOUNT) {
			if ((delegate!=null) && (!expiredYet)){
				expiredYet = true;
				if (delegate != null)
					delegate.onTimerExpired();
			}
		}
		
		
	}

	private int[] getMinSec() {
		int min = 0;
		int sec = 0;

		if (startTS == -1) {
			if (app.startedEnrollment == null) {
				String ts = CandyStringUtility.readFromFile("enrollment.ts", (Context)delegate);

				if ((ts != null) && (!ts.isEmpty())) {
					app.startedEnrollment = Long.parseLong(ts);
				} else {
					app.startedEnrollment =
							Utility.initEnrollmentTimer((Context)delegate, app);
				}
			}

			startTS = app.startedEnrollment;
		}
		
		long delta = System.currentTimeMillis() - startTS;
        delta /= 1000;
        
        min = (int)(delta / 60);
        sec = (int)(delta % 60);
		
		int[] res = new int[2];
		res[0] = min;
		res[1] = sec;
		return res;
	}
}
