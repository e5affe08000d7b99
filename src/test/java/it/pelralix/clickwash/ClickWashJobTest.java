package it.pelralix.clickwash;

import static org.junit.Assert.assertNotNull;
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
import it.pelralix.clickwash.ui.activities.ResultActivity;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;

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
 * J51 (ClickWash): the camera screen, as the washer home starts it, takes a picture of the laundry;
 * the user circles the laundry in the cropper and confirms; the picture goes to the image-analysis
 * service and the result screen shows the wash cycle chosen for it.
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
        for (int i = 0; i < 250; i++) {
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

    @Test
    public void aPictureOfTheLaundryGivesTheWashCycle() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Activity washerHome = Robolectric.buildActivity(Activity.class).setup().get();
        CameraPreviewActivity.start(washerHome, 60, 85, 8.0);
        CameraPreviewActivity camera = Robolectric.buildActivity(CameraPreviewActivity.class, started(app, CameraPreviewActivity.class)).setup().get();

        // Shutter: the frame shown is saved and handed to the cropper.
        camera.findViewById(R.id.take_picture_image_button).performClick();
        View crop = null;
        for (int i = 0; i < 250 && crop == null; i++) {
            run(20);
            crop = camera.findViewById(R.id.crop_image_view);
        }
        assertNotNull("the cropper shows the picture", crop);
        run(500);

        // The screen draws the picture; the user circles the laundry.
        crop.draw(new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888)));
        int w = crop.getWidth(), h = crop.getHeight();
        touch(crop, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.1f);
        touch(crop, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.1f);
        touch(crop, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.9f);
        touch(crop, MotionEvent.ACTION_UP, w * 0.1f, h * 0.9f);
        run(300);

        camera.findViewById(R.id.confirm_button).performClick();
        Intent result = started(app, ResultActivity.class);
        assertNotNull("the analysis result opens the result screen", result);
        assertTrue(camera.isFinishing());

        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        List<String> shown = AppDriver.texts(screen);
        assertTrue(shown.toString(), shown.contains("Dual wm wd program download name dark"));
        assertTrue(shown.toString(), shown.contains("30°"));
    }
}
