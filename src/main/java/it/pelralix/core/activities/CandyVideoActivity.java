/*
 * Full-screen looping video screen shown in kiosk mode. Playback starts on create and restarts
 * whenever it completes. The power key is consumed and the status bar is collapsed whenever focus
 * is lost. button1 pauses the video, restarts idle checking and closes the screen without
 * animation, and onStop releases the player.
 */
package it.pelralix.core.activities;

import android.app.Activity;
import android.app.KeyguardManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyIdleChecker;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.lang.reflect.Method;

public class CandyVideoActivity extends Activity implements View.OnClickListener {
    private VideoView videoHolder;
    private Button button1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        initUI();

        CandyUIUtility.fullkiosk(this);


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // swallow the power key
        if (event.getKeyCode() == KeyEvent.KEYCODE_POWER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock lock;

    private void initUI() {
        videoHolder = (VideoView) findViewById(R.id.videoview);
        // A null media controller means no playback controls are shown.
        videoHolder.setMediaController(null);
        videoHolder
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Restarting on completion makes the video loop until the screen is
                        // dismissed.
                        videoHolder.start();
                    }
                });
        videoHolder.start();

        button1 = (Button) findViewById(R.id.button1);
        button1.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            // Collapse the status bar panels
            try {
                // Same reflective status-bar collapse as the base activity; any failure is
                // ignored.
                Object statusBarService = getSystemService("statusbar");
                Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
                Class<?> statusBarClass = Class.forName("android.app.StatusBarManager");
                Method collapseStatusBar;
                collapseStatusBar = statusBarClass.getMethod("collapsePanels");
                collapseStatusBar.setAccessible(true);

                collapseStatusBar.invoke(statusBarService);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == button1) {
            videoHolder.pause();
            CandyIdleChecker checker = CandyIdleChecker.getInstance(this.getApplicationContext());
            // Idle checking restarts as the screen closes, so the idle timer counts from the
            // moment the user dismissed the video.
            CandyIdleChecker.startCheck();
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onStop() {
        // stopPlayback releases the media player, and the field is cleared along with it.
        videoHolder.stopPlayback();
        videoHolder = null;
        super.onStop();
    }

}
