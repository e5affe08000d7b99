/*
 * Phone variant of the splash screen: it reuses the whole signal gate from Splash and only changes
 * how the splash image is loaded and released. Because Splash.onCreate recognises this class, it
 * skips device detection and redirection.
 */
package it.pelralix.core.activities;

import android.os.Bundle;
import android.widget.ImageView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyReachabilityDelegateInterface;
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface;
import it.pelralix.core.datamanager.CandyDataManagerInterface;

public class SplashPhone extends Splash implements CandyDataManagerInterface, CandyReachabilityDelegateInterface, CandyReachabilityStatusChangeInterface {

	private static final String LOG_SOURCE = "[splash]";
	private ImageView splash;
	
	int waitersCount=0;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs the parent setup, then marks the application as a phone through the static field.
		super.onCreate(savedInstanceState);
		CandyApplication application = Utility.getApplication(this);
		CandyApplication.isPhone = true;
	}

	@Override
	protected void onResume() {
		// The image is posted before super.onResume starts the gate, so it loads while the signals
		// are awaited.
		splash = (ImageView) findViewById(R.id.splash_place);
    	CandyMemoryTool.postLoadImage(splash, getResources(),
				R.drawable.phone_splash, "splash phone", CandyMemoryTool.getContext(this), false);
		super.onResume();
	}


	@Override
	protected void onStop() {
		// Releases the bitmap before the parent's onStop clears the drawable and deregisters
		// reachability.
		splash.setImageBitmap(null);
		super.onStop();
	}
    
}
