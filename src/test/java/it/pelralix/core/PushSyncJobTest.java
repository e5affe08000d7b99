/*
 * Covers push messages and the background statistics upload, each against a running cloud. The
 * first test sets the manufacturer so pushes come through HMS, signs in, gives
 * HmsNotificationService a new token and waits until the cloud records the device for the user. It
 * then delivers a message and accepts either the in-app dialog or a system notification, as long
 * as it carries the message text. The second queues a statistics job, starts it at once, runs the
 * last started NFCStatisticsSynch service by hand and checks that the cloud got exactly that
 * upload and that the job is gone. The third checks that two spawnJob calls start the service
 * once, while spawnJobNow starts it again.
 */
package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.push.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import it.pelralix.core.customviews.CustomDialogActivity;
import it.pelralix.core.persistence.PersistenceStatistics;
import it.pelralix.core.receivers.HmsNotificationService;
import it.pelralix.core.statssynch.NFCStatisticsSynch;
import it.pelralix.core.statssynch.managers.StatisticJobsManager;

/**
 * J09: push notifications (the device's push token reaches the cloud, an incoming message is
 * shown) and the background upload of appliance statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSyncJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void pushTokenIsRegisteredAndMessageShown() throws Exception {
        // a phone without Google Play services (a Huawei one): pushes come through HMS
        ShadowBuild.setManufacturer("HUAWEI");
        driver.startCloud();
        driver.cloud.addUser("ivo@home.test", "secret7", "Ivo", "Sala", "IT");
        driver.home("ivo@home.test", "secret7");
        // setupService creates the service and calls its onCreate, so the service is ready as if
        // the system had started it.
        HmsNotificationService service = Robolectric.setupService(HmsNotificationService.class);

        service.onNewToken("push-token-1");
        // The token reaches the cloud asynchronously, so the test waits until the cloud lists it
        // among its devices.
        driver.runUntil(a -> driver.cloud.devices().containsKey("push-token-1"), 5000);
        JSONObject device = driver.cloud.devices().get("push-token-1");
        assertTrue(driver.cloud.devices().toString(), device != null && "ivo@home.test".equals(device.optString("user")));

        // the message shows as a dialog while the app is in the foreground, else as a notification
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Candy", "Washing finished")));
        NotificationManager nm = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait ends on either outcome; which one happens depends on whether the app counts as
        // being in the foreground.
        Activity shown = driver.runUntil(a -> a instanceof CustomDialogActivity || !shadowOf(nm).getAllNotifications().isEmpty(), 5000);
        if (shown instanceof CustomDialogActivity) {
            assertEquals("Washing finished", shown.getIntent().getStringExtra("messageKey"));
        } else {
            Notification n = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("Washing finished", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    @Test
    public void pendingStatisticsAreUploadedInTheBackground() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("lia@home.test", "secret8", "Lia", "Moro", "IT");
        driver.home("lia@home.test", "secret8");

        // as the NFC statistics screen does after reading the appliance's counters
        StatisticJobsManager.addJob("20260101120000", "nfc-washer-1", "{\"cycles\":12}", driver.app());
        // spawnJobNow starts the job right away; the last test shows that spawnJob would not start
        // it again within the interval.
        StatisticJobsManager.spawnJobNow(driver.app());
        Intent job = null;
        // Drains the queue of started services and keeps the last one, so any service started
        // earlier is skipped.
        for (Intent i; (i = shadowOf(driver.app()).getNextStartedService()) != null; ) job = i;
        assertEquals(NFCStatisticsSynch.class.getName(), job.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the intent service is built with
        // that intent and its work runs here on the test thread.
        Robolectric.buildIntentService(NFCStatisticsSynch.class, job).create().handleIntent();
        // Waits until no statistics job is stored any more, which the asserts below then check
        // along with the upload.
        driver.runUntil(a -> PersistenceStatistics.getJob(driver.app()) == null, 5000);

        assertEquals(1, driver.cloud.statistics().size());
        JSONObject upload = driver.cloud.statistics().get(0);
        assertEquals("nfc-washer-1", upload.optString("appliance_id"));
        assertEquals("{\"cycles\":12}", upload.optString("statistics"));
        assertNull(PersistenceStatistics.getJob(driver.app()));
    }

    @Test
    public void statisticsJobRunsAtMostOnceInFiveMinutes() {
        while (shadowOf(driver.app()).getNextStartedService() != null) ;
        StatisticJobsManager.spawnJob(driver.app());
        // The second call comes within the interval and starts nothing, so exactly one service is
        // queued and the next read is null.
        StatisticJobsManager.spawnJob(driver.app());
        assertEquals(NFCStatisticsSynch.class.getName(), shadowOf(driver.app()).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(driver.app()).getNextStartedService());

        // spawnJobNow is not held back by the run just started and queues the service again.
        StatisticJobsManager.spawnJobNow(driver.app());
        assertEquals(NFCStatisticsSynch.class.getName(), shadowOf(driver.app()).getNextStartedService().getComponent().getClassName());
    }
}
