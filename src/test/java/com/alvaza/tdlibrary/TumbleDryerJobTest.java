package com.alvaza.tdlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.alvaza.tdlibrary.databinding.V2ActivityMainBinding;
import com.alvaza.tdlibrary.databinding.V2ActivityProgramBinding;
import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.DryerProgramStoreTest;
import com.alvaza.tdlibrary.realm.LastRunningProgram;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.uiv2.MainActivityUIState;
import com.alvaza.tdlibrary.uiv2.MainActivityV2;
import com.alvaza.tdlibrary.uiv2.ProgramActivityV2;

import it.pelralix.core.AppDriver;
import it.pelralix.core.SignedInCloud;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTechAxi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J49: the home hands the user's tumble dryer on (CandyTumbleDryerDualTechAxi: bootUp, then
 * startActivityTD once the library is ready); the dryer screen shows the dryer as the cloud
 * reports it, and the program the user picks and starts reaches the dryer's state in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class TumbleDryerJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        StatusManagerV2.stopApplianceStatusThread();
        driver.stop();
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

    static <T extends androidx.databinding.ViewDataBinding> T binding(android.app.Activity a) {
        return DataBindingUtil.findBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The cloud's record of an idle Candy dryer on the home Wi-Fi, with its programs. */
    private static void describeIdleDryer(JSONObject dryer) throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = utc.format(new Date());
        JSONObject status = new JSONObject();
        for (String k : new String[]{"Pr", "Opt1", "Opt2", "Opt3", "Opt4", "Opt5", "Opt6", "Opt7", "Opt8", "PrPh", "Time",
                "DelVal", "Rapido", "Refresh", "RemTime", "CleanFilter", "CheckUpState", "CodiceErrore", "WaterTankFull",
                "DryingManagerLevel"}) status.put(k, "0");
        status.put("StatoTD", "1").put("DryLev", "3").put("DoorState", "1").put("StatoWiFi", "1").put("RecipeId", "");
        dryer.put("mac_address", "AABBCCDDEEFF").put("sixteen_digits_code", "0123456789ABCDEF").put("purchase_date", "2024-01-01")
                .put("current_status_update", now).put("current_status_parameters", status).put("current_status", "1")
                .put("ssid_name", "home").put("ssid_password", "").put("ssid_security", "").put("encryption_key", "0123456789ABCDEF")
                .put("plus_one_promo", "0").put("plus_one_promo_duration", "0").put("additional_info", new JSONObject())
                .put("created_at", now).put("receipt", "").put("appliance_model", "TD1").put("brand", "candy").put("load_capacity", "9");
        // the demo programs, with the icon and position every program of the cloud has
        org.json.JSONArray programs = DryerProgramStoreTest.demoPrograms();
        for (int i = 0; i < programs.length(); i++) {
            JSONObject p = programs.getJSONObject(i).getJSONObject("program");
            if (!p.has("icon")) p.put("icon", "icon");
            if (!p.has("position")) p.put("position", i + 1);
        }
        dryer.put("programs", programs);
    }

    @Test
    public void theHomeOpensTheDryerAndTheChosenProgramReachesIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        driver.startCloud();
        // the module reads the cloud's address from its own setting
        System.setProperty("cloud.base.url", driver.cloud.baseUrl());
        // The user has a dryer and signs in from the launcher; the app reads it from the cloud and boots it.
        JSONObject dryer = driver.cloud.addAppliance(driver.cloud.addUser("ada@home.test", "secret", "Ada", "Rossi", "IT"),
                "tumble_dryer", "wifi", "TD1", "TD_BIANCA_3D_HP_NONE", "SN1");
        describeIdleDryer(dryer);
        driver.home("ada@home.test", "secret");
        SignedInCloud.await(() -> !it.pelralix.core.datamanager.CandyDataManager.appliances.isEmpty());
        CandyTumbleDryerDualTechAxi model = (CandyTumbleDryerDualTechAxi) it.pelralix.core.datamanager.CandyDataManager.appliances.get(0);
        assertTrue("the library reports that it is ready", SignedInCloud.await(model::getLibraryInitialized));

        model.startActivityTD(); // as the home's navigator does when its card is tapped
        Intent started = nextStartedActivity(app);
        assertNotNull("the library starts its home screen", started);
        assertEquals(MainActivityV2.class.getName(), started.getComponent().getClassName());

        // The dryer screen shows the idle dryer with its default program.
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class, started).setup().get();
        List<String> shown = AppDriver.texts(home);
        assertTrue(shown.toString(), shown.contains("Nfc td program name eco"));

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

        // The last remote start was two minutes ago (a remote start waits 90 s after the last one).
        LastRunningProgram.updateLastRunningProgram(DryerProgram.getProgramFromId("4"), DryerProgramUIType.TIMED, false, false,
                "0", 7, new Date(System.currentTimeMillis() - 120_000));

        // Back home, Start sends the start command through the cloud to the dryer.
        ((ViewGroup) homeViews.startArea.getChildAt(0)).getChildAt(0).performClick();
        JSONObject state = dryer.getJSONObject("status");
        SignedInCloud.await(() -> state.has("PrNm"));
        assertEquals(state.toString(), "1", state.optString("PrNm"));
        assertEquals("2", state.optString("DryLev"));
        assertEquals("1", state.optString("StSt"));
        assertEquals("1", RecipeIdEncodings.dryerProgramFromRecipeId(state.optString("RecipeId")).getId());

        // The dryer runs it and reports so; at the next status poll (brought forward here) the
        // dryer screen shows it running and the start request's wait ends.
        synchronized (driver.cloud) {
            dryer.getJSONObject("current_status_parameters").put("StatoTD", "2").put("DryLev", "2").put("RecipeId", state.getString("RecipeId"));
        }
        int[] tick = {0};
        assertTrue(SignedInCloud.await(() -> {
            if (tick[0]++ % 20 == 0) pollStatusNow();
            return ApplianceStatus.instance().uiStatus.get() == MainActivityUIState.RUNNING;
        }));
    }

    /** Wakes the library's status thread from its sleep between polls. */
    private static void pollStatusNow() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof StatusManagerV2.ApplianceStatusThread && t.getState() == Thread.State.TIMED_WAITING) t.interrupt();
        }
    }
}
