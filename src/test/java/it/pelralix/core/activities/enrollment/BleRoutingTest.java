/*
 * Checks where the congratulations screen's Next sends a wifible washer, depending on its serial
 * and on whether Bluetooth is on. Each test sets the default adapter's enabled state through the
 * Robolectric shadow before reaching the congratulations screen with Enrolment.atCongrats. The two
 * serials differ in a single digit, which by the test names is what puts one before week 31 of
 * 2017 and the other from that week on.
 */
package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;

/**
 * Which way the congratulations screen sends a "wifible" washer: over Bluetooth only when its
 * serial is from week 31 of 2017 on, and through the turn-on screen while Bluetooth is off.
 */
@RunWith(RobolectricTestRunner.class)
public class BleRoutingTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void washerMadeBeforeWeek31Of2017EnrolsOverWifi() throws Exception {
        // Bluetooth is on here, so only the serial can send this washer to the Wi-Fi path.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity a = Enrolment.atCongrats(driver, "3100123417301234", "RO4 1076", "washer", "wm_14", "wifible");
        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_02_01_MakeSureWifiOnActivity, 5000);
        // The BLE screen type is excluded as well, so that class cannot pass this check.
        assertTrue(AppDriver.describe(a), a instanceof NRLM_02_01_MakeSureWifiOnActivity && !(a instanceof NRLM_02_01_MakeSureBLEOnActivity));
    }

    @Test
    public void withBluetoothOffTheTurnOnScreenMovesOnOnceItIsOn() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity a = Enrolment.atCongrats(driver, "3100123417311234", "RO4 1076", "washer", "wm_14", "wifible");
        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_BLE_TurnOnBLE, 5000);
        assertTrue(AppDriver.describe(a), a instanceof NRLM_BLE_TurnOnBLE);

        // back from the system's Bluetooth settings with Bluetooth on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Takes the newest screen through pause, stop, restart, start and resume, as when the user
        // returns from the system settings.
        driver.screens.get(driver.screens.size() - 1).pause().stop().restart().start().resume();
        a = driver.runUntil(x -> x instanceof NRLM_02_01_MakeSureBLEOnActivity, 5000);
        assertTrue(AppDriver.describe(a), a instanceof NRLM_02_01_MakeSureBLEOnActivity);
    }
}
