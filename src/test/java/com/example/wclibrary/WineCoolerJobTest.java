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
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.example.wclibrary.databinding.ActivityAddWineBottleBinding;
import com.example.wclibrary.databinding.ActivityMainWcBinding;
import com.example.wclibrary.databinding.WcActivityInventoryBinding;
import com.example.wclibrary.manager.HelpRequestInterface;
import com.example.wclibrary.manager.OnTokenCallback;
import com.example.wclibrary.manager.WCLibraryEvents;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.models.Brand;
import com.example.wclibrary.ui.AddWineBottleActivity;
import com.example.wclibrary.ui.InventoryActivityWC;
import com.example.wclibrary.ui.MainActivityWC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J50: the host app starts the wine cooler library for a demo cooler and asks it to show the
 * cooler, as CandyWineCooler does.
 */
@RunWith(RobolectricTestRunner.class)
public class WineCoolerJobTest {

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static <T extends ViewDataBinding> T binding(Activity a) {
        return DataBindingUtil.findBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    static Intent nextStartedActivity(Application app, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showWineCoolerOpensTheCoolerHomeAndABottleIsAddedToTheInventory() throws Exception {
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
        Intent started = nextStartedActivity(app, MainActivityWC.class);

        // The home screen shows the demo cooler's upper zone temperature and its program.
        MainActivityWC home = Robolectric.buildActivity(MainActivityWC.class, started).setup().get();
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[12°]"));
        assertTrue(shown, shown.contains("[Program white wine name]"));

        // Inventory (empty) -> Add: the user names a red wine and saves it.
        ActivityMainWcBinding homeViews = binding(home);
        homeViews.leftContainer.performClick();
        ActivityController<InventoryActivityWC> inventory =
                Robolectric.buildActivity(InventoryActivityWC.class, nextStartedActivity(app, InventoryActivityWC.class)).setup();
        assertTrue(texts(inventory.get().getWindow().getDecorView()).contains("[Inventory empty title]"));
        WcActivityInventoryBinding inventoryViews = binding(inventory.get());
        inventoryViews.buttonAdd.performClick();
        AddWineBottleActivity add = Robolectric.buildActivity(AddWineBottleActivity.class,
                nextStartedActivity(app, AddWineBottleActivity.class)).setup().get();
        ActivityAddWineBottleBinding addViews = binding(add);
        addViews.editTextWineName.setText("Barolo");
        addViews.red.performClick();
        addViews.buttonSave.performClick();
        assertTrue(add.isFinishing());

        // Back in the inventory, the bottle is listed.
        inventory.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        shown = texts(inventory.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Barolo]"));
        assertTrue(shown, !shown.contains("[Inventory empty title]"));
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
