package it.pelralix.core.activities.appliances.fridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J19: a user signs in; the dual fridge screen, with the cloud's fridge, opens the temperature
 * screen; the fridge temperature raised one step and confirmed reaches the fridge on the LAN (the
 * freezer value sent without its sign).
 */
@RunWith(RobolectricTestRunner.class)
public class DualFridgeJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aRaisedFridgeTemperatureReachesTheFridge() throws Exception {
        P2Launcher.inCloud(driver, "fridge", "dual", "");
        lan = P2Appliances.lan("statusRefrigerator", LanApplianceStandIn.COPY_BOARD, "FrSet", "5", "FzSet", "18");
        Activity home = P2Launcher.home(driver, lan, R.string.GEN_FRIDGE);
        // nothing in the app starts the dual fridge screen: it is opened as its own
        Activity fridge = driver.open(new Intent(home, FRDG_00_ShowSelectedFridge.class));
        TextView fridgeTemp = fridge.findViewById(R.id.activity_fridge_00_status_label_fridge_temp);
        P2Appliances.await(() -> "5".equals(fridgeTemp.getText().toString().replaceAll("[^0-9]", "")));
        AppDriver.picture(fridge, "status");
        fridge.findViewById(R.id.activity_show_selected_appliance_imagebutton_temperature).performClick();
        Activity temps = driver.runUntil(a -> a instanceof FRDG_02_ShowTemperatureFridge, 30000);
        assertTrue(AppDriver.describe(temps), temps instanceof FRDG_02_ShowTemperatureFridge);
        // a tap on the upper half of the stepper raises it one step
        long t = SystemClock.uptimeMillis();
        temps.findViewById(R.id.activity_fridge_02_favorites_step_fridge).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, -1, 0));
        AppDriver.picture(temps, "raised");
        temps.findViewById(R.id.confirm_button).performClick();

        P2Appliances.await(() -> lan.writes().size() > 0);
        assertEquals("6", lan.state().get("FrSet"));
        assertEquals("18", lan.state().get("FzSet"));
    }

    /**
     * J19: with the smart drink assistant and the door counter among the fridge's attributes, both
     * show on its screen: the assistant, through a drink, container and temperature that are not
     * the first, sends its suggested minutes to the fridge; the counter shows the openings a day.
     */
    @Test
    public void theDrinkAssistantAndTheDoorCounterOpenFromTheFridge() throws Exception {
        String tenDaysAgo = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        P2Launcher.inCloud(driver, "fridge", "dual", "").put("appliance_attributes", "fridge_smart_drink_assistant|fridge_door_opening_count|fridge_super_cooling")
                .put("purchase_date", tenDaysAgo);
        lan = P2Appliances.lan("statusRefrigerator", LanApplianceStandIn.COPY_BOARD, "FrSet", "5", "FzSet", "18", "DoorOpenCnt", "240");
        Activity home = P2Launcher.home(driver, lan, R.string.GEN_FRIDGE);
        Activity fridge = driver.open(new Intent(home, FRDG_00_ShowSelectedFridge.class));
        TextView fridgeTemp = fridge.findViewById(R.id.activity_fridge_00_status_label_fridge_temp);
        P2Appliances.await(() -> "5".equals(fridgeTemp.getText().toString().replaceAll("[^0-9]", "")));
        AppDriver.picture(fridge, "assistant and counter");
        AppDriver.tap(fridge.findViewById(R.id.activity_show_selected_appliance_imagebutton_smartdrink_assistant));
        Activity drink = driver.runUntil(a -> a instanceof it.pelralix.core.activities.appliances.dualtech.fridge.FRDG_01_SmartDrinkAssistant, 10000);
        assertTrue(AppDriver.describe(drink), drink instanceof it.pelralix.core.activities.appliances.dualtech.fridge.FRDG_01_SmartDrinkAssistant);
        if (drink.findViewById(R.id.disclaimer_container).isShown()) AppDriver.tap(drink.findViewById(R.id.disclaimer_confirm_button));
        android.widget.GridView grid = drink.findViewById(R.id.smart_drink_step_grid);
        // juice, then a 66 cl glass bottle, then warm: the data file's six drinks, six containers and two temperatures
        int[][] steps = {{6, 4}, {6, 2}, {2, 1}};
        for (int[] step : steps) {
            driver.runUntil(a -> grid.getAdapter() != null && grid.getAdapter().getCount() == step[0], 5000);
            assertEquals(step[0], grid.getAdapter().getCount());
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            AppDriver.picture(drink, "step");
            grid.performItemClick(grid.getChildAt(step[1]), step[1], step[1]);
            AppDriver.tap(drink.findViewById(R.id.next_imagebutton));
        }
        AppDriver.picture(drink, "result");
        // the data file's minutes for warm juice in a 66 cl glass bottle in this fridge (TNF)
        String minutes = ((TextView) drink.findViewById(R.id.suggest)).getText().toString().replaceAll("[^0-9-]", "");
        assertEquals("60", minutes);
        AppDriver.tap(drink.findViewById(R.id.next_imagebutton));
        P2Appliances.await(() -> lan.writes().size() > 0);
        assertEquals(minutes, lan.writes().get(lan.writes().size() - 1).get("NewIce"));
        drink.finish();
        driver.runUntil(a -> a == fridge, 10000);
        // the door counter opens and shows the openings a day
        AppDriver.tap(fridge.findViewById(R.id.smart_counter));
        Activity counter = driver.runUntil(a -> a instanceof it.pelralix.core.activities.appliances.dualtech.fridge.DoorCounterRF, 10000);
        AppDriver.picture(counter, "door counter");
        assertTrue(AppDriver.describe(counter), ((TextView) counter.findViewById(R.id.rf_door_counter)).getText().toString().matches("\\d+"));
    }
}
