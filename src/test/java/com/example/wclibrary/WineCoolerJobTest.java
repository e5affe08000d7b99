package com.example.wclibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import it.pelralix.core.AppDriver;
import it.pelralix.core.SignedInCloud;
import com.example.wclibrary.databinding.ActivityAddWineBottleBinding;
import com.example.wclibrary.databinding.ActivityMainWcBinding;
import com.example.wclibrary.databinding.ActivityProgramSelectorBinding;
import com.example.wclibrary.databinding.WcActivityInventoryBinding;
import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.ui.AddWineBottleActivity;
import com.example.wclibrary.ui.InventoryActivityWC;
import com.example.wclibrary.ui.MainActivityWC;
import com.example.wclibrary.ui.ProgramSelectorActivity;

import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyWineCooler;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J50: the home hands the user's wine cooler on (CandyWineCooler: bootUp, then startActivity once
 * the library is ready); the cooler screen shows the cooler as the cloud reports it, the program
 * the user picks reaches the cooler's state in the cloud, and a bottle added to the inventory is
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
public class WineCoolerJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        StatusManager.stopApplianceStatusThread();
        driver.stop();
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
    public void theHomeOpensTheCoolerWhereAProgramIsSetAndABottleAdded() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        driver.startCloud();
        // the module reads the cloud's address from its own setting
        System.setProperty("cloud.base.url", driver.cloud.baseUrl());
        // The user's one-zone cooler, on and remote controlled, keeps 14° with the white wine program.
        JSONObject cooler = driver.cloud.addAppliance(driver.cloud.addUser("ada@home.test", "secret", "Ada", "Rossi", "IT"),
                "winecool", "wifi", "WC1", "zone_1", "SN2");
        cooler.put("mac_address", "AABBCCDDEEFF").put("current_status", "1").put("ssid_name", "home").put("encryption_key", "0123456789ABCDEF")
                .put("current_status_parameters", new JSONObject().put("r1", "1").put("r2", "E0").put("r3", "2").put("r4", "14")
                        .put("r5", "2").put("r10", "0"));

        // The user signs in from the launcher; the app reads the cooler from the cloud and boots it.
        driver.home("ada@home.test", "secret");
        SignedInCloud.await(() -> !CandyDataManager.appliances.isEmpty());
        CandyWineCooler model = (CandyWineCooler) CandyDataManager.appliances.get(0);
        assertTrue("the library reports that it is ready", SignedInCloud.await(model::getLibraryInitialized));
        assertTrue("the cooler's state arrives", SignedInCloud.await(
                () -> "14".equals(com.example.wclibrary.models.ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp)));

        model.startActivity(); // as the home's navigator does when its card is tapped
        Intent started = nextStartedActivity(app, MainActivityWC.class);
        ActivityController<MainActivityWC> homeScreen = Robolectric.buildActivity(MainActivityWC.class, started).setup();
        MainActivityWC home = homeScreen.get();
        // its first status request answers
        SignedInCloud.await(() -> AppDriver.texts(home).contains("14°"));
        List<String> shown = AppDriver.texts(home);
        assertTrue(shown.toString(), shown.contains("14°"));
        assertTrue(shown.toString(), shown.contains("Program white wine name"));

        // Program: the user picks red wine (default 16°) and sends it to the cooler.
        ActivityMainWcBinding homeViews = binding(home);
        homeViews.programName.performClick();
        ProgramSelectorActivity selector = Robolectric.buildActivity(ProgramSelectorActivity.class,
                nextStartedActivity(app, ProgramSelectorActivity.class)).setup().get();
        RecyclerView programs = ((ActivityProgramSelectorBinding) binding(selector)).inventoryContainer;
        programs.measure(0, 0);
        programs.layout(0, 0, 480, 2000);
        programs.getChildAt(0).performClick();
        // the cooler screen is singleTask: the choice comes back to it as a new intent
        homeScreen.newIntent(nextStartedActivity(app, MainActivityWC.class));
        homeViews.startArea.getFloatingActionButton().performClick();
        JSONObject state = cooler.getJSONObject("status");
        SignedInCloud.await(() -> state.has("w1"));
        assertEquals(state.toString(), "1", state.optString("w1"));
        assertEquals("16", state.optString("w2"));

        // Inventory (empty) -> Add: the user names a red wine and saves it.
        homeViews.leftContainer.performClick();
        ActivityController<InventoryActivityWC> inventory =
                Robolectric.buildActivity(InventoryActivityWC.class, nextStartedActivity(app, InventoryActivityWC.class)).setup();
        assertTrue(AppDriver.texts(inventory.get()).contains("Inventory empty title"));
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
        shown = AppDriver.texts(inventory.get());
        assertTrue(shown.toString(), shown.contains("Barolo"));
        assertTrue(shown.toString(), !shown.contains("Inventory empty title"));
    }
}
