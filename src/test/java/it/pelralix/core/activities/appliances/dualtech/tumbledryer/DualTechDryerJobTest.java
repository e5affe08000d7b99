package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import java.util.Map;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.SynchDryActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.activities.appliances.TDSynchDialogActivityPhone;
import it.pelralix.core.alacarte.ALCGenericInputFragment;
import it.pelralix.core.appliances.APP_02_SettingsActivityTDSynchPhone;
import it.pelralix.core.appliances.OldHomeAndSettingsJobTest;
import it.pelralix.core.alacarte.ALCGenericRecapFragment;
import it.pelralix.core.customviews.CandyTextStepperView;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J15: a user signs in and taps the dual-tech dryer on home; its a la carte flow (fabric, dry
 * level, options, recap) finds the program in the dryer choices data file and starts it on the
 * dryer on the LAN; its quick start opens; its favourites make a program through each level the
 * program lets the user set, save it, list it and start it, and start a built-in program.
 */
@RunWith(RobolectricTestRunner.class)
public class DualTechDryerJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;
    private LanApplianceStandIn dryerBoard;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
        if (dryerBoard != null) dryerBoard.stop();
    }

    @Test
    public void aLaCarteCottonIronDryStartsOnTheDryer() throws Exception {
        P2Launcher.inCloud(driver, "tumble_dryer", "dual", "dual",
                P2Appliances.programJson("5", "TD_COTTON", 1, "selector_position", "4", "program_type", "0", "mask1", "128",
                        "set_dry_level", "1", "default_drying_level", "3"));
        lan = P2Appliances.lan("statusTD", LanApplianceStandIn.COPY_BOARD, "MachMd", "1");
        Activity dryer = P2Launcher.open(driver, lan, R.string.NFC_TD_GEN_TUMBLER_NFC);
        assertTrue(AppDriver.describe(dryer), dryer instanceof TMBL_00_ShowSelectedTumbleDryerDualTechPhone);
        dryer.findViewById(R.id.alacarte_button).findViewById(R.id.imagebutton).performClick();
        TMBL_01_ALaCarteTumbleDryerDualTech alc = (TMBL_01_ALaCarteTumbleDryerDualTech) driver.runUntil(
                a -> a instanceof TMBL_01_ALaCarteTumbleDryerDualTech, 30000);

        // fabric: cotton (first cell), then dry level: iron dry (first cell)
        for (int i = 0; i < 2; i++) {
            Fragment step = step(alc);
            assertTrue(step instanceof ALCGenericInputFragment);
            GridView grid = step.getView().findViewById(R.id.grid);
            AppDriver.picture(alc, "step");
            grid.performItemClick(null, 0, 0);
            step.getView().findViewById(R.id.next_imagebutton).performClick();
        }
        // options (if the program offers any), then the recap with its start
        if (!(step(alc) instanceof ALCGenericRecapFragment)) step(alc).getView().findViewById(R.id.next_imagebutton).performClick();
        View recap = step(alc).getView();
        assertTrue(step(alc) instanceof ALCGenericRecapFragment);
        AppDriver.picture(alc, "recap");
        recap.findViewById(R.id.start_imagebutton).performClick();

        // the data file's cotton cycle is the dryer's TD_COTTON program (selector 4), at iron dry
        P2Appliances.await(() -> "1".equals(lan.state().get("StSt")));
        assertEquals("4", lan.state().get("PrNm"));
        assertEquals("1", lan.state().get("DryLev"));

        // quick start opens from the dryer's home: the a la carte run is not one it keeps (only
        // favourites and quick start runs are), so it says there is no last program yet
        driver.runUntil(a -> a == dryer && a.findViewById(R.id.quickstart_button).isShown(), 30000);
        dryer.findViewById(R.id.quickstart_button).findViewById(R.id.imagebutton).performClick();
        Activity quick = driver.runUntil(a -> a instanceof TMBL_02_QuickStartTumbleDryerDualTech, 30000);
        assertTrue(AppDriver.describe(quick), quick instanceof TMBL_02_QuickStartTumbleDryerDualTech);
        AppDriver.picture(quick, "none");
        assertTrue(quick.findViewById(R.id.quickstart_noprog_container).isShown());
    }

    /**
     * From the dryer's favourites, a new favourite made by taps on what each step shows, through each
     * parameter in turn with a value that is not the program's default: it is saved, listed, and its
     * start reaches the dryer.
     */
    @Test
    public void aFavouriteMadeThroughEachParameterStartsOnTheDryer() throws Exception {
        Activity dryer = dryerWithSettableLevels();
        String[] names = {"Towels", "Sheets", "Shirts"};
        int[] buttons = {R.id.button_select_param_dry, R.id.button_select_param_time, R.id.button_select_param_rapido};
        String[][] sent = {{"DryLev", "2"}, {"Time", "9"}, {"Rapido", "1"}};
        for (int p = 0; p < names.length; p++) {
            Activity favs = favourites(dryer);
            // the user's own programs, where a new one is made
            ((Spinner) favs.findViewById(R.id.select_catergory_spinner)).setSelection(1);
            driver.runUntil(a -> a.findViewById(R.id.create_new_button).isShown(), 30000);
            AppDriver.tap(favs.findViewById(R.id.create_new_button));
            driver.runUntil(a -> a.findViewById(R.id.input_program_name) != null, 30000);
            ((TextView) favs.findViewById(R.id.input_program_name)).setText(names[p]);
            AppDriver.tap(favs.findViewById(R.id.next_imagebutton));
            GridView programs = (GridView) driver.runUntil(a -> a.findViewById(R.id.available_programs_list) != null, 30000).findViewById(R.id.available_programs_list);
            driver.runUntil(a -> programs.getChildCount() > 0, 30000);
            programs.performItemClick(programs.getChildAt(0), 0, 0);
            AppDriver.picture(favs, "program");
            assertTrue(AppDriver.describe(favs), favs.findViewById(R.id.next_button).isShown());
            AppDriver.tap(favs.findViewById(R.id.next_imagebutton));

            // the parameter's button, then its value
            driver.runUntil(a -> a.findViewById(R.id.button_select_param_time) != null, 10000);
            AppDriver.picture(favs, "parameters");
            assertTrue(AppDriver.describe(favs), favs.findViewById(R.id.button_select_param_time) != null);
            AppDriver.tap(favs.findViewById(buttons[p]));
            View value = driver.runUntil(a -> a.findViewById(R.id.program_param_name) != null, 30000).findViewById(R.id.program_param_name);
            if (p == 0) {
                RecyclerView levels = favs.findViewById(R.id.recyclerview);
                // the first row, no level, shows a word and not its key
                assertNotEquals(AppDriver.describe(favs), "TD_DRY_LEVEL_NONE",
                        ((TextView) levels.getChildAt(0).findViewById(R.id.cell_text)).getText().toString());
                AppDriver.tap(levels.getChildAt(2));
            } else {
                CandyTextStepperView stepper = favs.findViewById(R.id.stepperview);
                for (int up = 0; up < (p == 1 ? 2 : 1); up++) AppDriver.tap(stepper, stepper.getHeight() / 4f);
            }
            AppDriver.picture(favs, "value");
            assertTrue(AppDriver.describe(favs), value.isShown() && favs.findViewById(R.id.next_button).isShown());
            AppDriver.tap(favs.findViewById(R.id.next_imagebutton));
            // the program's options, then the recap, whose confirm saves
            driver.runUntil(a -> a.findViewById(R.id.options_container) != null, 30000);
            AppDriver.picture(favs, "options");
            AppDriver.tap(favs.findViewById(R.id.next_imagebutton));
            driver.runUntil(a -> a.findViewById(R.id.recap_confirm) != null, 30000);
            AppDriver.picture(favs, "recap");
            AppDriver.tap(favs.findViewById(R.id.text_confirrm));
            String name = names[p];
            driver.runUntil(a -> a.findViewById(R.id.programs_list).isShown() && AppDriver.texts(a).contains(name), 30000);
            AppDriver.picture(favs, "listed");

            android.view.ViewGroup list = favs.findViewById(R.id.programs_list);
            for (int i = 0; i < list.getChildCount(); i++)
                if (AppDriver.views(list.getChildAt(i), TextView.class).stream().anyMatch(t -> name.contentEquals(t.getText()))) {
                    AppDriver.tap(list.getChildAt(i).findViewById(R.id.cell_container));
                    break;
                }
            driver.runUntil(a -> a.findViewById(R.id.start_imagebutton) != null && a.findViewById(R.id.start_imagebutton).isShown(), 30000);
            AppDriver.picture(favs, "start");
            int writes = lan.writes().size();
            AppDriver.tap(favs.findViewById(R.id.start_imagebutton));
            P2Appliances.await(() -> lan.writes().size() > writes);
            Map<String, String> started = lan.writes().get(lan.writes().size() - 1);
            assertEquals("4", started.get("PrNm"));
            assertEquals(name, sent[p][1], started.get(sent[p][0]));
            // back on the dryer's home, the user stops the run before the next favourite
            driver.runUntil(a -> a == dryer && a.findViewById(R.id.include_stop_button).isShown(), 30000);
            AppDriver.tap(dryer.findViewById(R.id.include_stop_button).findViewById(R.id.stop_imagebutton));
        }
    }

    /** A built-in program opened from the favourites: its level and options, its recap, and its start. */
    @Test
    public void aBuiltInProgramFromTheFavouritesShowsItsRecapAndStarts() throws Exception {
        Activity favs = favourites(dryerWithSettableLevels());
        android.view.ViewGroup list = favs.findViewById(R.id.programs_list);
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.cell_container));
        driver.runUntil(a -> a.findViewById(R.id.button_select_param_dry) != null, 30000);
        AppDriver.picture(favs, "parameters");
        // the step names the program
        assertTrue(AppDriver.describe(favs), ((TextView) favs.findViewById(R.id.program_title)).length() > 0);
        AppDriver.tap(favs.findViewById(R.id.button_select_param_dry));
        RecyclerView levels = driver.runUntil(a -> a.findViewById(R.id.recyclerview) != null, 30000).findViewById(R.id.recyclerview);
        AppDriver.tap(levels.getChildAt(4));
        AppDriver.picture(favs, "value");
        AppDriver.tap(favs.findViewById(R.id.next_imagebutton));
        driver.runUntil(a -> a.findViewById(R.id.options_container) != null, 30000);
        AppDriver.picture(favs, "options");
        AppDriver.tap(favs.findViewById(R.id.next_imagebutton));
        driver.runUntil(a -> a.findViewById(R.id.recap_text_container) != null && a.findViewById(R.id.start_label) != null, 30000);
        AppDriver.picture(favs, "recap");
        assertTrue(AppDriver.describe(favs), ((TextView) favs.findViewById(R.id.recap_text_container)).getText().toString()
                .contains(favs.getString(R.string.TD_DRY_LEVEL_BONE_DRY)));
        AppDriver.tap(favs.findViewById(R.id.start_imagebutton));
        P2Appliances.await(() -> "1".equals(lan.state().get("StSt")));
        assertEquals("4", lan.state().get("PrNm"));
        assertEquals("4", lan.state().get("DryLev"));
    }

    /** Launcher, sign-in and the dryer's card: its cotton lets the user set a dry level, a time or rapid, and has anticrease. */
    private Activity dryerWithSettableLevels() throws Exception {
        P2Launcher.inCloud(driver, "tumble_dryer", "dual", "dual",
                P2Appliances.programJson("5", "TD_COTTON", 1, "selector_position", "4", "program_type", "0", "mask1", "240",
                        "set_dry_level", "1", "set_time_level", "1", "set_rapido", "1", "default_drying_level", "3",
                        "default_time_level", "8", "max_time_level", "12"));
        lan = P2Appliances.lan("statusTD", LanApplianceStandIn.COPY_BOARD, "MachMd", "1");
        return P2Launcher.open(driver, lan, R.string.NFC_TD_GEN_TUMBLER_NFC);
    }

    /**
     * J11: with a dual-tech washer in the account, the dryer's settings offer help online and Sync,
     * whose switch and Confirm store the choice; without one, Sync says the dryer can't synch.
     */
    @Test
    public void theDryersSettingsOfferSyncWithTheWasherAndHelpOnline() throws Exception {
        P2Launcher.inCloud(driver, "tumble_dryer", "dual", "dual", P2Appliances.programJson("5", "TD_COTTON", 1, "selector_position", "4"));
        driver.cloud.addAppliance(driver.cloud.user(P2Launcher.EMAIL), "washer", "dual", "MODEL-washer", "dual", "SN-washer");
        lan = P2Appliances.lan("statusTD", LanApplianceStandIn.COPY_BOARD, "MachMd", "1");
        Activity settings = settings(P2Launcher.open(driver, lan, R.string.NFC_TD_GEN_TUMBLER_NFC));
        OldHomeAndSettingsJobTest.helpOnlineShowsItsNumberAndSite(driver, settings);
        for (boolean on : new boolean[]{true, false}) {
            Activity sync = sync(settings);
            android.widget.Switch choice = sync.findViewById(R.id.synch_switch);
            assertTrue(choice.isShown());
            if (choice.isChecked() != on) AppDriver.tap(choice);
            AppDriver.tap(sync.findViewById(R.id.confirm_button));
            driver.runUntil(a -> a == settings, 10000);
            assertEquals(on ? "on" : "off", it.pelralix.core.persistence.Persistence.getExtraInfo("synch", settings));
        }
    }

    /**
     * With a dual-tech dryer in the account: while its Sync is off, a wash that ends on the
     * washer's board brings no offer to dry; once the user turns Sync on in the dryer's settings,
     * the end of a wash offers it, and the dryer, loaded, starts the cycle that follows the wash.
     */
    @Test
    public void aWashThatEndsOffersTheSyncedDryer() throws Exception {
        P2Launcher.inCloud(driver, "washer", "dual", "dual",
                P2Appliances.programJson("31", "DUAL_WM_WD_PROGRAM_NAME_COTTONS", 1, "selector_position", "6"));
        JSONObject dryer = driver.cloud.addAppliance(driver.cloud.user(P2Launcher.EMAIL), "tumble_dryer", "dual", "MODEL-tumble_dryer", "dual", "SN-tumble_dryer")
                .put("encryption_key", P2Appliances.KEY).put("mac_address", "00AABBCC4455").put("purchase_date", "2020-01-02").put("ssid_name", "Home");
        dryer.getJSONArray("programs").put(P2Appliances.programJson("5", "TD_COTTON", 1, "selector_position", "4", "program_type", "0"));
        // a wash started on the washer's panel; the dryer idle, its door closed, on another host of the LAN
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "2", "Pr", "6", "WiFiStatus", "1");
        dryerBoard = P2Appliances.lan("127.0.0.2", lan.port(), "statusTD", LanApplianceStandIn.COPY_BOARD, "StatoTD", "1", "StatoWiFi", "1", "DoorState", "1");
        Activity home = P2Launcher.home(driver, lan, R.string.GEN_WASHER);
        P2Launcher.onLan(dryerBoard, "00AABBCC4455");
        P2Launcher.found(driver, CandyDataManager.appliances.stream().filter(a -> a instanceof CandyTumbleDryerDualTech).findFirst().get());

        Activity washer = washEnds(home);
        assertFalse(AppDriver.describe(washer), AppDriver.texts(washer).contains(washer.getString(R.string.NFC_TD_PROGRAMS_SYNCH_WASHER_FINISHED)));
        washer.onBackPressed();

        Activity dryerHome = P2Launcher.card(driver, driver.runUntil(a -> a == home, 10000), R.string.NFC_TD_GEN_TUMBLER_NFC);
        Activity settings = settings(dryerHome);
        Activity sync = sync(settings);
        AppDriver.tap(sync.findViewById(R.id.synch_switch));
        AppDriver.tap(sync.findViewById(R.id.confirm_button));
        driver.runUntil(a -> a == settings, 10000).onBackPressed();
        driver.runUntil(a -> a == dryerHome, 10000).onBackPressed();

        lan.set("MachMd", "2");
        washer = washEnds(driver.runUntil(a -> a == home, 10000));
        String offer = washer.getString(R.string.NFC_TD_PROGRAMS_SYNCH_WASHER_FINISHED);
        driver.runUntil(a -> AppDriver.texts(a).contains(offer), 30000);
        assertTrue(AppDriver.describe(washer), AppDriver.texts(washer).contains(offer));
        AppDriver.tap(washer.findViewById(R.id.cell_message_imagebutton_tumbling));
        Activity synch = driver.runUntil(a -> a instanceof SynchDryActivity, 10000);
        assertTrue(AppDriver.describe(synch), synch instanceof SynchDryActivity);
        AppDriver.picture(synch, "load the dryer");
        // it asks to load the dryer, and its buttons are a finger's size (48dp)
        assertTrue(AppDriver.describe(synch), ((TextView) synch.findViewById(R.id.text1)).getText().toString().contains("dryer"));
        float finger = 48 * synch.getResources().getDisplayMetrics().density;
        assertTrue(synch.findViewById(R.id.button_cancel).getHeight() >= finger && synch.findViewById(R.id.button_ok).getHeight() >= finger);
        AppDriver.tap(synch.findViewById(R.id.button_ok));
        driver.runUntil(a -> a.findViewById(R.id.button_start).isShown(), 5000);
        AppDriver.picture(synch, "start");
        // the cycle in words, not its key
        String cycle = ((TextView) synch.findViewById(R.id.texr2)).getText().toString();
        assertTrue(cycle, cycle.contains(synch.getString(R.string.WA_DRYING_SELECTED_CYCLE).replace("__STRING__", "")) && !cycle.contains("TD_COTTON"));
        assertTrue(synch.findViewById(R.id.button_start).getHeight() >= finger);
        AppDriver.tap(synch.findViewById(R.id.button_start));
        // the data file's sync of the washer's cotton: the dryer's cotton (selector 4) at its dry level 3
        P2Appliances.await(() -> "1".equals(dryerBoard.state().get("StSt")));
        assertEquals("4", dryerBoard.state().get("PrNm"));
        assertEquals("3", dryerBoard.state().get("DryLev"));
        // the started dryer closes the offer and the washer's home
        assertEquals(home, driver.runUntil(a -> a == home, 10000));
    }

    /** On home, the washer's card showing the running wash; its board ends the wash, and the washer's home shows that it is done. */
    private Activity washEnds(Activity home) throws Exception {
        Activity washer = P2Launcher.card(driver, home, R.string.GEN_WASHER);
        driver.runUntil(a -> a == washer && a.findViewById(R.id.include_stop_button).isShown() && !a.findViewById(R.id.alacarte_button).isShown(), 30000);
        lan.set("MachMd", "7");
        String done = washer.getString(R.string.WA_MESSAGE_WASHING_COMPLETED);
        driver.runUntil(a -> a.findViewById(R.id.alacarte_button).isShown() && AppDriver.texts(a).contains(done), 30000);
        AppDriver.picture(washer, "wash ended");
        assertTrue(AppDriver.describe(washer), AppDriver.texts(washer).contains(done));
        return washer;
    }

    @Test
    public void withNoWasherTheDryersSyncSaysItCannot() throws Exception {
        Activity sync = sync(settings(dryerWithSettableLevels()));
        assertFalse(sync.findViewById(R.id.synch_switch).isShown());
        assertEquals(sync.getString(R.string.TD_CANT_SYNCH), ((TextView) sync.findViewById(R.id.explanation_text)).getText().toString());
    }

    private Activity settings(Activity dryer) throws Exception {
        driver.runUntil(a -> a == dryer && a.findViewById(R.id.setting_button).isShown(), 30000);
        AppDriver.tap(dryer.findViewById(R.id.setting_button).findViewById(R.id.button_imagebutton));
        Activity settings = driver.runUntil(a -> a instanceof APP_02_SettingsActivityTDSynchPhone, 30000);
        assertTrue(AppDriver.describe(settings), settings instanceof APP_02_SettingsActivityTDSynchPhone);
        AppDriver.picture(settings, "settings");
        return settings;
    }

    private Activity sync(Activity settings) throws Exception {
        driver.runUntil(a -> AppDriver.texts(a).contains(a.getString(R.string.SYNC)), 5000);
        OldHomeAndSettingsJobTest.tapSetting(settings, settings.getString(R.string.SYNC));
        Activity sync = driver.runUntil(a -> a instanceof TDSynchDialogActivityPhone, 10000);
        assertTrue(AppDriver.describe(sync), sync instanceof TDSynchDialogActivityPhone);
        AppDriver.picture(sync, "sync");
        return sync;
    }

    private Activity favourites(Activity dryer) throws Exception {
        driver.runUntil(a -> a == dryer && a.findViewById(R.id.fav_button).isShown(), 30000);
        AppDriver.tap(dryer.findViewById(R.id.fav_button).findViewById(R.id.imagebutton));
        Activity favs = driver.runUntil(a -> a instanceof TMBL_03_FavouritesTumbleDryerDualTechPhone, 30000);
        assertTrue(AppDriver.describe(favs), favs instanceof TMBL_03_FavouritesTumbleDryerDualTechPhone);
        driver.runUntil(a -> ((RecyclerView) a.findViewById(R.id.programs_list)).getChildCount() > 0, 30000);
        return favs;
    }

    /** The step the flow shows now (its fragment transactions run first). */
    private static Fragment step(TMBL_01_ALaCarteTumbleDryerDualTech alc) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        P2Appliances.await(() -> alc.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        return alc.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
