package com.alvaza.tdlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.alvaza.tdlibrary.manager.HelpRequestInterface;
import com.alvaza.tdlibrary.manager.OnTokenCallback;
import com.alvaza.tdlibrary.manager.TDLibraryEvents;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.uiv2.MainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J49: the host app initializes the tumble dryer library for a demo dryer and asks it to show the
 * dryer, as CandyTumbleDryerDualTechAxi.bootUp/startActivityTD do.
 */
@RunWith(RobolectricTestRunner.class)
// CandyApplication (P1) is not in the build yet.
@Config(application = Application.class)
public class TumbleDryerJobTest {

    static final OnTokenCallback HOST_TOKENS = new OnTokenCallback() {
        @Override public boolean isAuthTokenValid() { return true; }
        @Override public void refreshToken() { }
        @Override public String getToken() { return "token"; }
        @Override public boolean isSalesForce() { return false; }
        @Override public void chatbotDidType(boolean didType) { }
    };

    static final HelpRequestInterface HOST_HELP = new HelpRequestInterface() {
        @Override public String onRequestManual(String interfaceType, String connectivity, String productType) { return "http://127.0.0.1/manual"; }
        @Override public String onRequestHelp() { return "http://127.0.0.1/help"; }
        @Override public String onRequestNumber() { return "800.123.456"; }
    };

    static void initializeDemoDryer(Application app) {
        TumbleDryerManager.getInstance().initialize(app, true, Brand.CANDY, "IT", "TD1", "0123456789ABCDEF",
                "AA:BB:CC:DD:EE:FF", HOST_TOKENS, true, 15, "TD_AXI_3D_HP_NONE", "wifi", "tumble_dryer",
                HOST_HELP, "user", "serial", false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStartedActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void showDryerOpensTheDryerHomeOnceTheLibraryIsReady() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        boolean[] initialized = {false};
        // The host (CandyTumbleDryerDualTechAxi) lets startActivityTD through only after this event.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initialized[0] = true;
            }
        }, new IntentFilter(TDLibraryEvents.INTENT_INITIALIZATION_COMPLETED));

        initializeDemoDryer(app);
        for (int i = 0; i < 100 && !initialized[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the library reports that it is ready", initialized[0]);

        TumbleDryerManager.getInstance().ShowDryer();
        Intent started = nextStartedActivity(app);

        assertNotNull("the library starts its home screen", started);
        assertEquals(MainActivityV2.class.getName(), started.getComponent().getClassName());
        assertEquals("CANDY_DEMO_APPLIANCE_ID", TumbleDryerManager.getInstance().getApplianceId());
    }
}
