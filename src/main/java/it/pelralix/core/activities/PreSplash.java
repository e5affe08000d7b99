/*
 * Launch screen that shows its layout and, after 500 ms, opens either the phone or the tablet
 * splash screen as chosen by Utility.detectPhone. It forwards the launch intent's data URI, then
 * finishes without an animation.
 */
package it.pelralix.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;

import java.util.Timer;
import java.util.TimerTask;

public class PreSplash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_splash);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Timer runs the task on its own background thread.
        new Timer().schedule(
                new TimerTask() {

                    @Override
                    public void run() {
                        Intent myIntent = new Intent(getApplicationContext(),
                                Utility.detectPhone(Splash.class, SplashPhone.class,
                                        PreSplash.this));
                        // Forwarding the data URI passes any link the app was launched with on to
                        // the splash screen.
                        myIntent.setData(getIntent().getData());
                        startActivity(myIntent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }, 500);
    }

    protected void initONESignal() {
    }
}
