package com.example.wclibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.example.wclibrary.manager.HelpRequestInterface;
import com.example.wclibrary.manager.OnTokenCallback;
import com.example.wclibrary.manager.WCLibraryEvents;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.models.Brand;
import com.example.wclibrary.ui.MainActivityWC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J50: the host app starts the wine cooler library for a demo cooler and asks it to show the
 * cooler, as CandyWineCooler does.
 */
@RunWith(RobolectricTestRunner.class)
// CandyApplication (P1) is not in the build yet.
@Config(application = Application.class)
public class WineCoolerJobTest {

    @Test
    public void showWineCoolerOpensTheCoolerHomeWithTheDemoStatus() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        boolean[] initialized = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initialized[0] = true;
            }
        }, new IntentFilter(WCLibraryEvents.INTENT_INITIALIZATION_COMPLETED));

        WineCoolerManager.getInstance().initAndStart(app, true, Brand.CANDY, "WC1", "http://127.0.0.1:18080",
                "client", "secret", new HostTokens(), "uuid", "app", "merchant", "fsdp", true, 15,
                new HostHelp(), "IT", "it", "EU");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the library reports that it is ready", initialized[0]);
        assertEquals("12", ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp);

        WineCoolerManager.getInstance().showWineCooler();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();

        assertNotNull("the library starts its home screen", started);
        assertEquals(MainActivityWC.class.getName(), started.getComponent().getClassName());
    }

    static class HostTokens implements OnTokenCallback {
        @Override public boolean isAuthTokenValid() { return true; }
        @Override public void refreshToken() { }
        @Override public String getToken() { return "token"; }
        @Override public boolean isSalesForce() { return false; }
    }

    static class HostHelp implements HelpRequestInterface {
        @Override public String onRequestHelp() { return "http://127.0.0.1/help"; }
        @Override public String onRequestNumber() { return "800.123.456"; }
        @Override public String onRequestManual() { return "http://127.0.0.1/manual"; }
    }
}
