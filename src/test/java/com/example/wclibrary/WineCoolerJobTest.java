package com.example.wclibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wclibrary.databinding.ActivityAddWineBottleBinding;
import com.example.wclibrary.databinding.ActivityMainWcBinding;
import com.example.wclibrary.databinding.ActivityProgramSelectorBinding;
import com.example.wclibrary.databinding.WcActivityInventoryBinding;
import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.ui.AddWineBottleActivity;
import com.example.wclibrary.ui.CategoryMainActivity;
import com.example.wclibrary.ui.InventoryActivityWC;
import com.example.wclibrary.ui.MainActivityWC;
import com.example.wclibrary.ui.ProgramSelectorActivity;
import com.example.wclibrary.ui.TemperatureSelectorActivity;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.SignedInCloud;
import standin.cloud.CloudStandIn;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J50, from the launcher: the user signs in, taps the wine cooler on home and sees it as the cloud
 * reports it; the program picked (with its temperature) reaches the cooler's state in the cloud,
 * two bottles added to the inventory are both listed, and the tips (downloaded from the cloud, which
 * sends the app on to the content server) show their categories, a category's tips and a tip.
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

    private Activity next(Class<? extends Activity> screen) throws InterruptedException {
        Activity a = driver.runUntil(screen::isInstance, 30000);
        assertTrue(AppDriver.describe(a), screen.isInstance(a));
        return a;
    }

    /** The cooler screen is singleTask: a choice made on another screen comes back to it as a new intent. */
    @SuppressWarnings("unchecked")
    private void backTo(MainActivityWC cooler) throws InterruptedException {
        android.content.Intent choice = shadowOf(driver.app()).getNextStartedActivity();
        assertEquals(MainActivityWC.class.getName(), choice.getComponent().getClassName());
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : driver.screens) {
            if (c.get() == cooler) ((org.robolectric.android.controller.ActivityController<MainActivityWC>) c).newIntent(choice);
        }
        driver.runUntil(a -> a == cooler, 15000);
    }

    private void addBottle(InventoryActivityWC inventory, String name) throws InterruptedException {
        ((WcActivityInventoryBinding) binding(inventory)).buttonAdd.performClick();
        AddWineBottleActivity add = (AddWineBottleActivity) next(AddWineBottleActivity.class);
        ActivityAddWineBottleBinding addViews = binding(add);
        addViews.editTextWineName.setText(name);
        addViews.red.performClick();
        addViews.scrollView.scrollTo(0, addViews.linearLayoutWineType.getTop());
        AppDriver.picture(add, name);
        addViews.buttonSave.performClick();
        next(InventoryActivityWC.class);
    }

    @Test
    public void theCoolerFromHomeTakesAProgramAndListsTheBottlesAdded() throws Exception {
        driver.startCloud();
        // the statics the cloud does not hold (the tips archive) lie on the content server
        standin.content.ContentServer content = standin.content.ContentServer.start(0);
        driver.cloud.serveStaticContentFrom(content.baseUrl());
        CloudStandIn.User u = driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        // The user's one-zone cooler, on and remote controlled, keeps 14° with the white wine program.
        JSONObject cooler = driver.cloud.addAppliance(u, "winecool", "wifi", "WC1", "zone_1", "SN2");
        cooler.put("mac_address", "AABBCCDDEEFF").put("current_status", "1").put("ssid_name", "home").put("encryption_key", "0123456789ABCDEF")
                .put("current_status_parameters", new JSONObject().put("r1", "1").put("r2", "E0").put("r3", "2").put("r4", "14")
                        .put("r5", "2").put("r10", "0"));
        Activity home = driver.home("anna@home.test", "secret");
        String label = home.getString(R.string.GEN_WINE_COOLER);
        driver.runUntil(a -> AppDriver.texts(a).contains(label), 30000);
        AppDriver.tapItem(home, R.id.rv_appliances, label);

        MainActivityWC cooler1 = (MainActivityWC) driver.runUntil(a -> a instanceof MainActivityWC && AppDriver.texts(a).contains("14°"), 60000);
        List<String> shown = AppDriver.texts(cooler1);
        assertTrue(shown.toString(), shown.contains("14°"));
        assertTrue(shown.toString(), shown.contains("Program white wine name"));
        AppDriver.picture(cooler1, "status");

        // Program: the user picks red wine (default 16°) and sends it to the cooler.
        ActivityMainWcBinding homeViews = binding(cooler1);
        homeViews.programName.performClick();
        ProgramSelectorActivity selector = (ProgramSelectorActivity) next(ProgramSelectorActivity.class);
        RecyclerView programs = ((ActivityProgramSelectorBinding) binding(selector)).inventoryContainer;
        programs.getChildAt(0).performClick();
        backTo(cooler1);
        AppDriver.picture(cooler1, "red wine");
        // Temperature: two degrees up from the program's 16°.
        homeViews.tempSelector.findViewById(com.example.wclibrary.R.id.entire_button_surface).performClick();
        TemperatureSelectorActivity temperature = (TemperatureSelectorActivity) next(TemperatureSelectorActivity.class);
        temperature.findViewById(com.example.wclibrary.R.id.up_arrow).performClick();
        temperature.findViewById(com.example.wclibrary.R.id.up_arrow).performClick();
        AppDriver.picture(temperature, "18");
        temperature.findViewById(com.example.wclibrary.R.id.button_confirm).performClick();
        backTo(cooler1);
        homeViews.startArea.getFloatingActionButton().performClick();
        JSONObject state = cooler.getJSONObject("status");
        SignedInCloud.await(() -> state.has("w1"));
        assertEquals(state.toString(), "1", state.optString("w1"));
        assertEquals("18", state.optString("w2"));

        // Inventory (empty) -> Add, twice: both bottles are listed.
        homeViews.leftContainer.performClick();
        InventoryActivityWC inventory = (InventoryActivityWC) next(InventoryActivityWC.class);
        assertTrue(AppDriver.texts(inventory).contains("Inventory empty title"));
        addBottle(inventory, "Barolo");
        addBottle(inventory, "Chianti");
        AppDriver.picture(inventory, "two bottles");
        shown = AppDriver.texts(inventory);
        assertTrue(shown.toString(), shown.contains("Barolo") && shown.contains("Chianti"));
        assertTrue(shown.toString(), !shown.contains("Inventory empty title"));

        // Tips: the cooler's home downloaded their archive; its categories, a category's tips and a tip's text show.
        java.io.File tips = new java.io.File(com.example.wclibrary.utils.FileUtils.getImagesDirPath(cooler1,
                com.example.wclibrary.networking.BaseAPIAccessor.getTipsImagesUrl()), "categories.json");
        driver.runUntil(a -> tips.isFile(), 30000);
        content.stop();
        AppDriver.tap(homeViews.rightContainer);
        CategoryMainActivity tipsShown = (CategoryMainActivity) next(CategoryMainActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(tipsShown, "categories");
        assertTrue(AppDriver.texts(tipsShown).containsAll(List.of("Serving wine", "Keeping wine")));
        AppDriver.tapText(tipsShown, "Serving wine");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(tipsShown, "subcategories");
        assertTrue(AppDriver.texts(tipsShown).containsAll(List.of("Red wine", "White wine")));
        AppDriver.tapText(tipsShown, "White wine");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(tipsShown, "tip");
        assertTrue(AppDriver.describe(tipsShown), AppDriver.texts(tipsShown).contains("Serve white wine at 8 to 12 degrees."));
    }
}
