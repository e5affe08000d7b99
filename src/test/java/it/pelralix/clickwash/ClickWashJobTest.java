package it.pelralix.clickwash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import it.pelralix.clickwash.ui.activities.CameraPreviewActivity;
import it.pelralix.clickwash.ui.activities.HelperActivity;
import it.pelralix.clickwash.ui.activities.ResultActivity;
import it.pelralix.clickwash.ui.activities.TutorialActivity;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.washer.WasherHome;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.clickwash.ImageAnalysisServer;

/**
 * J51 (ClickWash): the washer home's ClickWash button opens the camera with the washer's values; a
 * first-time user pages through the tutorial, takes a picture of the laundry, circles it in the
 * cropper (after confirming once with nothing circled) and confirms; the picture goes to the
 * image-analysis service and the result screen shows the wash cycle suggested for it; Start wash,
 * Confirm: the washer home starts that program on the washer, at the cycle's temperature and spin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClickWashJobTest.CameraFrame.class)
public class ClickWashJobTest {

    /**
     * The camera stand-in: the preview surface shows a load of dark clothes. (Robolectric's
     * legacy canvas keeps no pixels of what the cropper draws, so only a dark load is analysed
     * as what it is here.)
     */
    @Implements(TextureView.class)
    public static class CameraFrame extends org.robolectric.shadows.ShadowView {
        @Implementation
        protected Bitmap getBitmap() {
            Bitmap frame = Bitmap.createBitmap(750, 1000, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(20, 20, 40));
            return frame;
        }
    }

    private ImageAnalysisServer service;

    @Before
    public void startService() throws Exception {
        service = new ImageAnalysisServer(0);
        service.start();
        System.setProperty("clickwash.base.url", service.baseUrl());
    }

    @After
    public void stopService() {
        service.stop();
    }

    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static Intent started(Application app, Class<?> screen) throws InterruptedException {
        return started(app, screen, 750);
    }

    private static Intent started(Application app, Class<?> screen, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) return next;
            run(20);
        }
        return null;
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The screen of class screen started from the washer's side, opened as Android would (null if none). */
    private static <T extends Activity> T open(Application app, Class<T> screen) throws InterruptedException {
        Intent next = started(app, screen);
        return next == null ? null : Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void theWasherHomesClickWashButtonGivesTheWashCycleOfAPicture() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        WasherHome washer = WasherHome.withPrograms("RAPIDO", "DUAL_WM_WD_PROGRAM_DOWNLOAD_NAME_DARK"); // a washer with ClickWash
        try {
            AbWasherHomeActivity washerHome = washer.openHome();
            AppDriver.picture(washerHome, "washer home");
            assertEquals(washerHome.getString(R.string.CW_FUNCTION_NAME), ((android.widget.Button) washerHome.findViewById(R.id.click_wash_button)).getText().toString());
            assertTrue(washerHome.findViewById(R.id.click_wash_button).isShown());
            washerHome.findViewById(R.id.click_wash_button).performClick();
            CameraPreviewActivity camera = open(app, CameraPreviewActivity.class);
            assertNotNull("the ClickWash button opens the camera", camera);

            // A first-time user gets the tutorial on top; they page through it to its end.
            TutorialActivity tutorial = open(app, TutorialActivity.class);
            assertNotNull("the tutorial opens for a first-time user", tutorial);
            for (int page = 0; page < 10 && !tutorial.isFinishing(); page++) {
                AppDriver.picture(tutorial, "page " + page);
                tutorial.findViewById(R.id.next_button).performClick();
                run(50);
            }
            assertTrue(tutorial.isFinishing());
            AppDriver.picture(camera, "preview");

            // The info button opens the help: each section's title with its tips below it; back closes it.
            camera.findViewById(R.id.info_image_button).performClick();
            HelperActivity help = open(app, HelperActivity.class);
            run(300);
            AppDriver.picture(help, "help");
            assertTrue(AppDriver.texts(help).toString(), AppDriver.texts(help).containsAll(java.util.Arrays.asList(help.getString(R.string.CW_HELP_FRAMING_TITLE),
                    help.getString(R.string.CW_HELP_FRAMING_1), help.getString(R.string.CW_HELP_FRAMING_2))));
            help.findViewById(R.id.back_arrow_image_button).performClick();
            assertTrue(help.isFinishing());

            // Shutter: the frame shown is saved and handed to the cropper.
            camera.findViewById(R.id.take_picture_image_button).performClick();
            View crop = null;
            for (int i = 0; i < 250 && crop == null; i++) {
                run(20);
                crop = camera.findViewById(R.id.crop_image_view);
            }
            assertNotNull("the cropper shows the picture", crop);
            run(500);
            AppDriver.picture(camera, "crop");

            // Confirm with no area circled: the cropper asks for one.
            camera.findViewById(R.id.confirm_button).performClick();
            run(100);
            AppDriver.picture(camera, "no area");
            assertNull(started(app, ResultActivity.class, 10));

            // The user circles the laundry and confirms.
            crop.draw(new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888)));
            int w = crop.getWidth(), h = crop.getHeight();
            touch(crop, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.1f);
            touch(crop, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.1f);
            touch(crop, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.9f);
            touch(crop, MotionEvent.ACTION_UP, w * 0.1f, h * 0.9f);
            run(300);
            AppDriver.picture(camera, "circled");
            camera.findViewById(R.id.confirm_button).performClick();
            ResultActivity screen = open(app, ResultActivity.class);
            assertNotNull("the analysis result opens the result screen", screen);
            assertTrue(camera.isFinishing());

            run(300);
            AppDriver.picture(screen, "suggested cycle");
            List<String> shown = AppDriver.texts(screen);
            assertTrue(shown.toString(), shown.contains("Dual wm wd program download name dark"));
            assertTrue(shown.toString(), shown.contains("30°"));
            String spin = ((android.widget.TextView) screen.findViewById(R.id.cycle_spin_value_text_view)).getText().toString();

            // Start wash, Confirm: the cycle goes back to the home (through the camera, as Android forwards it).
            screen.findViewById(R.id.start_wash_button).performClick();
            AppDriver.pressDialogButton(screen.getString(R.string.CW_CONFIRM));
            assertTrue(screen.isFinishing());
            shadowOf(washerHome).receiveResult(camera.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            WasherHome.await(() -> "2".equals(washer.lan.state().get("MachMd")));
            AppDriver.picture(washerHome, "started");
            assertEquals("2", washer.lan.state().get("Pr")); // the dark program
            assertEquals("30", washer.lan.state().get("TmpTgt"));
            assertEquals(String.valueOf(Integer.parseInt(spin) / 100), washer.lan.state().get("SpdTgt"));
        } finally {
            washer.stop();
        }
    }
}
