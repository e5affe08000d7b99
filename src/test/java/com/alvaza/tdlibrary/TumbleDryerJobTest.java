package com.alvaza.tdlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.alvaza.tdlibrary.manager.HelpRequestInterface;
import com.alvaza.tdlibrary.manager.OnTokenCallback;
import com.alvaza.tdlibrary.manager.TDLibraryEvents;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.databinding.V2ActivityMainBinding;
import com.alvaza.tdlibrary.databinding.V2ActivityProgramBinding;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.uiv2.MainActivityUIState;
import com.alvaza.tdlibrary.uiv2.MainActivityV2;
import com.alvaza.tdlibrary.uiv2.ProgramActivityV2;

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

    // A Candy Bianca dryer: its home has no chatbot, whose token download (it.candy.common
    // DataService) still names an outside host.
    // Returns whether the library reported that it is ready; the host (CandyTumbleDryerDualTechAxi)
    // lets startActivityTD through only after that event.
    static boolean initializeDemoDryer(Application app) throws InterruptedException {
        boolean[] initialized = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initialized[0] = true;
            }
        }, new IntentFilter(TDLibraryEvents.INTENT_INITIALIZATION_COMPLETED));
        TumbleDryerManager.getInstance().initialize(app, true, Brand.CANDY, "IT", "TD1", "0123456789ABCDEF",
                "AA:BB:CC:DD:EE:FF", HOST_TOKENS, true, 15, "TD_BIANCA_3D_HP_NONE", "wifi", "tumble_dryer",
                HOST_HELP, "user", "serial", false);
        for (int i = 0; i < 100 && !initialized[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return initialized[0];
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

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static <T extends androidx.databinding.ViewDataBinding> T binding(android.app.Activity a) {
        return DataBindingUtil.findBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void showDryerOpensTheDryerHomeAndStartsTheChosenProgram() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue("the library reports that it is ready", initializeDemoDryer(app));

        TumbleDryerManager.getInstance().ShowDryer();
        Intent started = nextStartedActivity(app);

        assertNotNull("the library starts its home screen", started);
        assertEquals(MainActivityV2.class.getName(), started.getComponent().getClassName());
        assertEquals("CANDY_DEMO_APPLIANCE_ID", TumbleDryerManager.getInstance().getApplianceId());

        // The home screen shows the demo dryer idle with its default program.
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class, started).setup().get();
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Nfc td program name eco]"));
        assertTrue(shown, shown.contains("[02h:30min]"));
        assertEquals(MainActivityUIState.SELECTION, ApplianceStatus.instance().uiStatus.get());

        // The program selector opens the program screen; there the user picks dry level 2 instead of the default 3 and confirms.
        V2ActivityMainBinding homeViews = binding(home);
        homeViews.programSelector.findViewById(R.id.entire_button_surface).performClick();
        Intent programIntent = nextStartedActivity(app);
        assertEquals(ProgramActivityV2.class.getName(), programIntent.getComponent().getClassName());
        ProgramActivityV2 programScreen = Robolectric.buildActivity(ProgramActivityV2.class, programIntent).setup().get();
        V2ActivityProgramBinding programViews = binding(programScreen);
        programViews.Drlv2.performClick();
        programViews.buttonStart.performClick();
        assertTrue(programScreen.isFinishing());

        // Back home, Start sends the start command; the demo dryer runs the chosen program.
        ((ViewGroup) homeViews.startArea.getChildAt(0)).getChildAt(0).performClick();
        ApplianceStatus status = ApplianceStatus.instance();
        for (int i = 0; i < 100 && status.uiStatus.get() != MainActivityUIState.RUNNING; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(MainActivityUIState.RUNNING, status.uiStatus.get());
        assertEquals("2", status.currentStatusParameters_StatoTD);
        assertEquals("1", RecipeIdEncodings.dryerProgramFromRecipeId(status.currentStatusParameters_RecipeId).getId());
        assertEquals("2", status.currentStatusParameters_DryLev);
    }
}
