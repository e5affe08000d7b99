package it.pelralix.core.appliances;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyEnergyBarView;
import it.pelralix.core.customviews.CandyEnergyGraphView;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J12: a user signs in; the old home's energy button opens the energy status, which shows the
 * washing washer's level from the LAN, and its stats button the energy summary, which shows the
 * washer's energy levels of the current week as the cloud keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void statusAndSummaryShowTheWasherLevels() throws Exception {
        JSONObject inCloud = P2Launcher.inCloud(driver, "washer", "wifi", "");
        // and an oven, high every day, which the summary shows first
        JSONObject oven = driver.cloud.addAppliance(driver.cloud.user(P2Launcher.EMAIL), "oven", "wifi", "MODEL-oven", "", "SN-oven");
        // a level for every day around today: Monday 0 (off), Tuesday 1, ... Thursday 3, Friday 0, ...
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -400);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (int i = 0; i < 800; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            driver.cloud.putEnergyLevel(inCloud, f.format(day.getTime()), ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7) % 4);
            driver.cloud.putEnergyLevel(oven, f.format(day.getTime()), 3);
        }
        // the washer washing
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "2", "Pr", "3", "PrPh", "2");
        Activity signedIn = P2Launcher.home(driver, lan, R.string.GEN_WASHER);

        // nothing in the app starts the old shelf home: it is opened as its own
        Activity home = driver.open(new Intent(signedIn, APP_01_HomeActivityPhone.class));
        home.findViewById(R.id.common_energy_button_selected).performClick();
        Activity status = driver.runUntil(a -> a instanceof APP_04_EnergyStatus, 30000);
        assertTrue(AppDriver.describe(status), status instanceof APP_04_EnergyStatus);
        CandyEnergyBarView washerBar = status.findViewById(R.id.activity_app_04_energy_status_bar3);
        P2Appliances.await(() -> (float) get(CandyEnergyBarView.class, "value", washerBar) > 0);
        washerBar.requestRectangleOnScreen(new android.graphics.Rect(0, 0, washerBar.getWidth(), washerBar.getHeight()), true);
        AppDriver.picture(status, "washing");
        // the washer's cell shows it found, not offline
        View washer = status.findViewById(R.id.activity_app_04_energy_status_container_3);
        washer.requestRectangleOnScreen(new android.graphics.Rect(0, 0, washer.getWidth(), washer.getHeight()), true);
        AppDriver.picture(status, "washer");
        assertNotEquals(View.VISIBLE, washer.findViewById(R.id.cell_nrlm_appliance_offline_container).getVisibility());

        status.findViewById(R.id.activity_app_04_energy_status_imagebutton_stats).performClick();
        Activity summary = driver.runUntil(a -> a instanceof APP_05_EnergySummary, 30000);
        assertTrue(AppDriver.describe(summary), summary instanceof APP_05_EnergySummary);
        // the levels the graph draws, Monday to Sunday, once the cloud has answered: the oven's first
        CandyEnergyGraphView graph = summary.findViewById(R.id.energy_summary);
        P2Appliances.await(() -> graph.getVisibility() == View.VISIBLE && get(CandyEnergyGraphView.class, "levels", graph) != null);
        AppDriver.picture(summary, "oven");
        assertArrayEquals(new int[]{3, 3, 3, 3, 3, 3, 3}, (int[]) get(CandyEnergyGraphView.class, "levels", graph));
        // "Select" on the washer's cell (the third: oven, dishwasher, washer ...)
        ViewGroup cells = summary.findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
        cells.getChildAt(2).findViewById(R.id.cell_nrlm_appliance_button_selection).performClick();
        P2Appliances.await(() -> graph.getVisibility() == View.VISIBLE && ((int[]) get(CandyEnergyGraphView.class, "levels", graph))[0] == 0);
        AppDriver.picture(summary, "week");
        assertArrayEquals(new int[]{0, 1, 2, 3, 0, 1, 2}, (int[]) get(CandyEnergyGraphView.class, "levels", graph));
        assertTrue(((TextView) summary.findViewById(R.id.energy_date_container)).getText().length() > 0);
        // and the washer's month, in the phone's month graph: day 1 at its weekday's level
        summary.findViewById(R.id.energy_go_month).performClick();
        CandyEnergyGraphView month = summary.findViewById(R.id.energy_summary2);
        P2Appliances.await(() -> month.getVisibility() == View.VISIBLE && get(CandyEnergyGraphView.class, "levels", month) != null);
        AppDriver.picture(summary, "month");
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int[] levels = (int[]) get(CandyEnergyGraphView.class, "levels", month);
        assertEquals(first.getActualMaximum(Calendar.DAY_OF_MONTH), levels.length);
        assertEquals(((first.get(Calendar.DAY_OF_WEEK) + 5) % 7) % 4, levels[0]);
    }

    private static Object get(Class<?> type, String name, Object of) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
