package com.alvaza.tdlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.databinding.V2ActivityInformationBinding;
import com.alvaza.tdlibrary.databinding.V2ActivityMainBinding;
import com.alvaza.tdlibrary.databinding.V2ActivityProgramBinding;
import com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep1Binding;
import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.DryerProgramUIType;
import com.alvaza.tdlibrary.uiv2.MainActivityUIState;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.DryerProgramStoreTest;
import com.alvaza.tdlibrary.realm.LastRunningProgram;
import com.alvaza.tdlibrary.realm.RecipeIdEncodings;
import com.alvaza.tdlibrary.uiv2.ActionSheetActivity;
import com.alvaza.tdlibrary.uiv2.ActivityTips;
import com.alvaza.tdlibrary.uiv2.DelayedStartActivity;
import com.alvaza.tdlibrary.uiv2.InformationActivity;
import com.alvaza.tdlibrary.uiv2.MainActivityV2;
import com.alvaza.tdlibrary.uiv2.MaintenanceActivity;
import com.alvaza.tdlibrary.uiv2.ProgramActivityV2;
import com.alvaza.tdlibrary.uiv2.SettingsActivity;
import com.alvaza.tdlibrary.uiv2.StartingBlockedActivity;
import com.alvaza.tdlibrary.uiv2.WizardDryingStep1Activity;
import com.alvaza.tdlibrary.uiv2.WizardDryingStep2Activity;
import com.alvaza.tdlibrary.uiv2.WizardDryingStep3Activity;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.SignedInCloud;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTechAxi;
import standin.cloud.CloudStandIn;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J49, from the launcher: the user signs in and taps the tumble dryer on home; the dryer screen
 * shows the dryer as the cloud reports it; the program and dry level picked and started reach the
 * dryer's state in the cloud; the drying wizard, the delayed start, the tips, the maintenance and
 * the settings and the information open from their controls.
 */
@RunWith(RobolectricTestRunner.class)
public class TumbleDryerJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        StatusManagerV2.stopApplianceStatusThread();
        driver.stop();
    }

    static android.content.Intent nextStartedActivity(android.app.Application app) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    static <T extends androidx.databinding.ViewDataBinding> T binding(Activity a) {
        return DataBindingUtil.findBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The cloud's record of an idle Candy dryer on the home Wi-Fi, with its programs. */
    static void describeIdleDryer(JSONObject dryer) throws Exception {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        JSONObject status = new JSONObject();
        for (String k : new String[]{"Pr", "Opt1", "Opt2", "Opt3", "Opt4", "Opt5", "Opt6", "Opt7", "Opt8", "PrPh", "Time",
                "DelVal", "Rapido", "Refresh", "RemTime", "CleanFilter", "CheckUpState", "CodiceErrore", "WaterTankFull",
                "DryingManagerLevel"}) status.put(k, "0");
        status.put("StatoTD", "1").put("DryLev", "3").put("DoorState", "1").put("StatoWiFi", "1").put("RecipeId", "");
        String now = utc.format(new java.util.Date());
        // the dryer's programs as the cloud keeps them (each with its icon and place in the list)
        org.json.JSONArray programs = DryerProgramStoreTest.demoPrograms();
        for (int i = 0; i < programs.length(); i++) {
            programs.getJSONObject(i).getJSONObject("program").put("icon", "icon").put("position", i + 1);
        }
        dryer.put("mac_address", "AABBCCDDEEFF").put("sixteen_digits_code", "0123456789ABCDEF").put("purchase_date", "2024-01-01")
                .put("current_status_update", now).put("current_status_parameters", status).put("current_status", "1")
                .put("ssid_name", "home").put("ssid_password", "").put("ssid_security", "").put("encryption_key", "0123456789ABCDEF")
                .put("plus_one_promo", "0").put("plus_one_promo_duration", "0").put("additional_info", new JSONObject())
                .put("created_at", now).put("receipt", "").put("appliance_model", "TD1").put("brand", "candy").put("load_capacity", "9")
                .put("programs", programs);
    }

    private <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Activity a = driver.runUntil(screen::isInstance, 30000);
        assertTrue(AppDriver.describe(a), screen.isInstance(a));
        return screen.cast(a);
    }

    /** Taps the entry of the action sheet on screen that shows text. */
    private static void tapSheet(Activity sheet, String text) {
        for (TextView t : AppDriver.views(sheet, TextView.class)) {
            if (text.contentEquals(t.getText())) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + AppDriver.describe(sheet));
    }

    /** Taps the first tile of the grid under selector (as a finger on it). */
    private static void tapFirstTile(View selector) {
        AdapterView<?> grid = AppDriver.views(selector, AdapterView.class).get(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
    }

    @Test
    public void theDryerFromHomeStartsTheChosenProgramAndOpensItsHelpers() throws Exception {
        driver.startCloud();
        CloudStandIn.User u = driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        JSONObject dryer = driver.cloud.addAppliance(u, "tumble_dryer", "wifi", "TD1", "TD_BIANCA_3D_HP_NONE", "SN1");
        describeIdleDryer(dryer);
        // a program the cloud offers the dryers for download, based on the dryer's own bed and bath program
        driver.cloud.addTdWifiDownloadProgram(new JSONObject().put("td_wifi_download_program", new JSONObject().put("id", "101")
                .put("name", "DUAL_TD_PROGRAM_DOWNLOAD_DRY_TABLECLOTHS").put("description", "DUAL_TD_PROGRAM_DOWNLOAD_DRY_TABLECLOTHS_DESCRIPTION")
                .put("brand", "candy").put("command_parameters", new JSONObject().put("parent", "22"))));
        Activity home = driver.home("anna@home.test", "secret");
        String label = home.getString(R.string.NFC_TD_GEN_TUMBLER_NFC);
        // the app drops a tap on the card until the dryer's library has started (on a loaded machine, a while after the card shows)
        driver.runUntil(a -> AppDriver.texts(a).contains(label) && !CandyDataManager.appliances.isEmpty()
                && ((CandyTumbleDryerDualTechAxi) CandyDataManager.appliances.get(0)).getLibraryInitialized(), 30000);
        AppDriver.tapItem(home, R.id.rv_appliances, label);

        // The dryer screen shows the idle dryer with its default program.
        MainActivityV2 dryerHome = next(MainActivityV2.class);
        List<String> shown = AppDriver.texts(dryerHome);
        assertTrue(shown.toString(), shown.contains("Nfc td program name eco"));
        V2ActivityMainBinding homeViews = binding(dryerHome);

        // The program screen's selector opens the program lists: the extra programs are those downloaded from the cloud.
        homeViews.programSelector.findViewById(com.alvaza.tdlibrary.R.id.entire_button_surface).performClick();
        ((V2ActivityProgramBinding) binding(next(ProgramActivityV2.class))).programSelector
                .findViewById(com.alvaza.tdlibrary.R.id.entire_button_surface).performClick();
        Activity lists = next(com.alvaza.tdlibrary.uiv2.ProgramListTabsActivity.class);
        ((com.google.android.material.tabs.TabLayout) lists.findViewById(com.alvaza.tdlibrary.R.id.tabs_layout)).getTabAt(2).select();
        driver.runUntil(a -> AppDriver.texts(lists).contains("Dual td program download dry tablecloths"), 10000);
        AppDriver.picture(lists, "extra programs");
        assertTrue(AppDriver.texts(lists).toString(), AppDriver.texts(lists).contains("Dual td program download dry tablecloths"));
        lists.finish();
        next(MainActivityV2.class);

        // Program: the selector opens the program screen; the user picks dry level 2 instead of 3 and confirms.
        homeViews.programSelector.findViewById(com.alvaza.tdlibrary.R.id.entire_button_surface).performClick();
        ProgramActivityV2 programScreen = next(ProgramActivityV2.class);
        V2ActivityProgramBinding programViews = binding(programScreen);
        programViews.Drlv2.performClick();
        AppDriver.picture(programScreen, "dry level 2");
        programViews.buttonStart.performClick();
        next(MainActivityV2.class);

        // The user's last remote start from this phone was two minutes ago (the app refuses one within a minute of the last).
        LastRunningProgram.updateLastRunningProgram(DryerProgram.getProgramFromId("4"), DryerProgramUIType.TIMED, false, false,
                "0", 7, new java.util.Date(System.currentTimeMillis() - 120_000));
        // Start sends the program through the cloud to the dryer.
        View start = ((ViewGroup) homeViews.startArea.getChildAt(0)).getChildAt(0);
        start.performClick();
        JSONObject state = dryer.getJSONObject("status");
        driver.runUntil(a -> state.has("PrNm"), 30000);
        AppDriver.picture(driver.current(), "started");
        assertEquals(state.toString(), "1", state.optString("PrNm"));
        assertEquals("2", state.optString("DryLev"));
        assertEquals("1", state.optString("StSt"));
        assertEquals("1", RecipeIdEncodings.dryerProgramFromRecipeId(state.optString("RecipeId")).getId());

        // The dryer runs it and reports so; at the next status poll the request's wait ends and the dryer screen shows it running.
        synchronized (driver.cloud) {
            dryer.getJSONObject("current_status_parameters").put("StatoTD", "2").put("DryLev", "2").put("RecipeId", state.getString("RecipeId"));
        }
        pollStatusNow();
        driver.runUntil(a -> a instanceof MainActivityV2 && ApplianceStatus.instance().uiStatus.get() == MainActivityUIState.RUNNING, 30000);
        AppDriver.picture(dryerHome, "running");
        assertEquals(MainActivityUIState.RUNNING, ApplianceStatus.instance().uiStatus.get());
        // The running program's info pop-up closes by its one button.
        homeViews.programSelector.findViewById(com.alvaza.tdlibrary.R.id.entire_button_surface).performClick();
        Activity programInfo = next(com.alvaza.tdlibrary.uiv2.PopUpProgramInfoV2.class);
        AppDriver.picture(programInfo, "program info");
        AppDriver.tap(programInfo.findViewById(com.alvaza.tdlibrary.R.id.button_single));
        next(MainActivityV2.class);

        // The drying wizard: a fabric, then the dry level proposed, then the program it suggests.
        homeViews.extraHomeOptions.findViewById(com.alvaza.tdlibrary.R.id.top_right_button).performClick();
        WizardDryingStep1Activity step1 = next(WizardDryingStep1Activity.class);
        V2ActivityWizzardDryingStep1Binding step1Views = binding(step1);
        tapFirstTile(step1Views.clothesIconSelector);
        // the tiles come back once the grids are laid out again with their new data
        driver.runUntil(a -> !step1Views.clothesIconSelector.isLayoutRequested(), 30000);
        AppDriver.picture(step1, "fabric");
        step1Views.nextButton.performClick();
        WizardDryingStep2Activity step2 = next(WizardDryingStep2Activity.class);
        ((com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep2Binding) binding(step2)).nextButton.performClick();
        WizardDryingStep3Activity step3 = next(WizardDryingStep3Activity.class);
        assertTrue(AppDriver.describe(step3), ((com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep3Binding) binding(step3)).programName.getText().length() > 0);
        // Its last step starts the program it suggests: the dryer is busy, so the app says it cannot start now.
        ((com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep3Binding) binding(step3)).nextButton.performClick();
        StartingBlockedActivity busy = next(StartingBlockedActivity.class);
        ((com.alvaza.tdlibrary.databinding.V2ActivityStartingBlockedBinding) binding(busy)).cancelButton.performClick();
        next(WizardDryingStep3Activity.class);
        ((com.alvaza.tdlibrary.databinding.V2ActivityWizzardDryingStep3Binding) binding(step3)).navBar.findViewById(com.alvaza.tdlibrary.R.id.right_button).performClick();
        next(MainActivityV2.class);

        // Delayed start, tips, maintenance and settings open from their controls.
        homeViews.favouritesDelayStart.findViewById(com.alvaza.tdlibrary.R.id.delayed_start_text).performClick();
        Activity delay = next(DelayedStartActivity.class);
        AppDriver.picture(delay, "delay start");
        delay.finish();
        next(MainActivityV2.class);
        homeViews.extraHomeOptions.findViewById(com.alvaza.tdlibrary.R.id.bottom_right_button).performClick();
        Activity tips = next(ActivityTips.class);
        AppDriver.picture(tips, "tips");
        tips.finish();
        next(MainActivityV2.class);
        homeViews.homeToolBar.findViewById(com.alvaza.tdlibrary.R.id.right_button_left_side).performClick();
        Activity maintenance = next(MaintenanceActivity.class);
        AppDriver.picture(maintenance, "maintenance");
        maintenance.finish();
        next(MainActivityV2.class);
        homeViews.homeToolBar.findViewById(com.alvaza.tdlibrary.R.id.right_button_right_side).performClick();
        tapSheet(next(ActionSheetActivity.class), "Home setting");
        Activity settings = next(SettingsActivity.class);
        AppDriver.picture(settings, "settings");
        settings.finish();
        next(MainActivityV2.class);
        homeViews.homeToolBar.findViewById(com.alvaza.tdlibrary.R.id.right_button_right_side).performClick();
        tapSheet(next(ActionSheetActivity.class), "Home info");
        V2ActivityInformationBinding info = binding(next(InformationActivity.class));
        assertEquals("Info amazonalexa button title", info.buttonOpenAmazonAlexa.getText().toString());

        // An error on the dryer's board shows the error pop-up, and its OK closes it.
        synchronized (driver.cloud) {
            dryer.getJSONObject("current_status_parameters").put("StatoTD", "7").put("CodiceErrore", "5");
        }
        pollStatusNow();
        Activity error = next(com.alvaza.tdlibrary.uiv2.PopUpActivity.class);
        AppDriver.picture(error, "error");
        TextView ok = error.findViewById(com.alvaza.tdlibrary.R.id.button_single);
        assertEquals("Notifications manager ok", ok.getText().toString());
        // a button of a finger's size (48dp)
        assertTrue(ok.getHeight() + " px", ok.getHeight() >= 48 * error.getResources().getDisplayMetrics().density);
        AppDriver.tap(ok);
        driver.runUntil(a -> !(a instanceof com.alvaza.tdlibrary.uiv2.PopUpActivity), 10000);
        assertTrue(error.isFinishing());
    }

    /** Wakes the library's status thread from its sleep between polls. */
    private static void pollStatusNow() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof StatusManagerV2.ApplianceStatusThread && t.getState() == Thread.State.TIMED_WAITING) t.interrupt();
        }
    }
}
