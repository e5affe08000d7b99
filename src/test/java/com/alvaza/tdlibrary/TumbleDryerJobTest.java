package com.alvaza.tdlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alvaza.tdlibrary.manager.HelpRequestInterface;
import com.alvaza.tdlibrary.manager.OnTokenCallback;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.uiv2.MainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J49: the host app initializes the tumble dryer library for a demo dryer and asks it to show the
 * dryer, as CandyTumbleDryerDualTechAxi.bootUp/startActivityTD do.
 */
@RunWith(RobolectricTestRunner.class)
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
    public void showDryerOpensTheDryerHomeWithTheDemoProgram() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        initializeDemoDryer(app);

        TumbleDryerManager.getInstance().ShowDryer();
        Intent started = nextStartedActivity(app);

        assertNotNull("the library starts its home screen", started);
        assertEquals(MainActivityV2.class.getName(), started.getComponent().getClassName());

        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView programName = home.findViewById(R.id.program_name);
        assertNotNull(programName);
        System.out.println("J49 dryer home program: " + programName.getText());
    }
}
