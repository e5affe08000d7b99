package it.pelralix.core.washer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static it.pelralix.core.washer.WasherHome.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.ui.activities.AbAssistedWashingActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbOnBoardingActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbCareDoseSettingsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbFavouritesMostUsedActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramReminderActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramTabbedActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramTypeSelectionActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbTroubleShootingActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbSettingsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.washer.axibianca.ui.activities.VisualTipsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.WashingLabelsActivity;
import it.pelralix.core.washer.zelig.helpers.ZeligHelper;
import it.pelralix.core.washer.zelig.ui.maintenance.ChooseTankToReplaceActivity;
import it.pelralix.core.washer.zelig.ui.maintenance.ZeligInfoActivity;
import it.pelralix.core.washer.zelig.ui.maintenance.ZeligNeedHelpActivity;
import it.pelralix.core.washer.zelig.ui.onboarding.ZeligOnboardingActivity;
import it.pelralix.core.washer.zelig.ui.maintenance.ZeligMaintenanceFragment;
import it.pelralix.core.washer.zelig.ui.maintenance.ZeligSubscriptionFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.TankSetupFirstStepFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.TankSetupIntroFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.TankSetupSecondStepFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupFirstTimeFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupInsertTankFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupInstructionsFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupLoadingFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupUsedFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligTankSetupActivity;

import standin.zelig.TankCodeServer;

/**
 * The Wi-Fi washer's jobs, each started the way the app starts it, from the washer home that the
 * home screen opens: J28 starting a program reaches the washer on the LAN; J29 statistics and
 * maintenance; J30 settings and the water hardness; J31 the wash assistant; J32 the tips; J33 the
 * detergent tank setup from the maintenance tab, whose tank code the tank-code stand-in checks and
 * redeems once the washer took the tank.
 */
@RunWith(RobolectricTestRunner.class)
public class WasherJobsTest {

    private WasherHome w;

    @After
    public void tearDown() {
        if (w != null) w.stop();
    }

    @Test
    public void j28HomeStartsTheProgramOnTheWasher() throws Exception {
        w = new WasherHome();
        AbWasherHomeActivity home = w.openHome();
        AppDriver.picture(home, "home");
        home.findViewById(R.id.programme_list_button).performClick();
        AbProgramActivity program = WasherHome.follow(home, AbProgramActivity.class);
        AppDriver.picture(program, "program");
        program.findViewById(R.id.add_options_imageView).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.tapItem(program, R.id.program_options_recyclerView, program.getString(R.string.WA_OPTION_PREWASH));
        AppDriver.picture(program, "options");
        program.findViewById(R.id.confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        program.findViewById(R.id.bianca_programme_select).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, shadowOf(program).getResultCode(), shadowOf(program).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(home, "chosen");
        // the app goes to the background and comes back (CandyActivity stops and starts its network
        // watch again): the dishwasher and oven away in the account, as the sign-in downloaded them, stay quiet
        it.pelralix.core.connectionmanager.CandyReachability network = it.pelralix.core.classes.utilities.CandyNetworkUtility.getCandyReachability(home);
        network.stop();
        network.start();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.washing_cycle_start_button).performClick();
        WasherHome.await(() -> "2".equals(w.lan.state().get("MachMd")));
        assertEquals("1", w.lan.state().get("StSt"));
        assertEquals("1", w.lan.state().get("OptMsk1")); // with prewash
        AppDriver.picture(home, "sent");
        // the board's answer is taken, and the status read after it tells the app the washer runs
        // (the home shows it once the app's 15 s pause of status updates after a command is over)
        WasherHome.await(() -> w.washer.getStatus() == 2);
        WasherHome.await(() -> !w.washer.skipUpdates, 20);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        WasherHome.await(() -> home.findViewById(R.id.washing_cycle_stop_button).isShown());
        AppDriver.picture(home, "running");
        assertEquals(home.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_COTTONS), ((TextView) home.findViewById(R.id.washing_programme)).getText().toString());
        // the status read on the LAN was handed on to the cloud, which now holds it
        assertEquals("2", w.held.getJSONObject("current_status_parameters").getString("MachMd"));

        // the confirmed stop reaches the washer
        home.findViewById(R.id.washing_cycle_stop_button).performClick();
        AppDriver.pressDialogButton(home.getString(R.string.GEN_OK));
        WasherHome.await(() -> "1".equals(w.lan.state().get("MachMd")));
        assertEquals("0", w.lan.state().get("StSt"));
    }

    @Test
    public void j28FavouriteProgramGetsAWeeklyReminder() throws Exception {
        w = new WasherHome();
        AbWasherHomeActivity home = w.openHome();
        // the cottons made a favourite from the program's screen
        home.findViewById(R.id.programme_list_button).performClick();
        AbProgramActivity program = w.driver.shown(AbProgramActivity.class);
        program.findViewById(R.id.favorite).performClick();
        AppDriver.pressDialogButton(program.getString(R.string.GEN_OK));
        WasherHome.await(() -> !w.cloud.user(WasherHome.EMAIL).bookmarks.isEmpty());
        program.onBackPressed();
        w.driver.shown(AbWasherHomeActivity.class);
        home.findViewById(R.id.favourites_button).performClick();
        AbFavouritesMostUsedActivity favourites = w.driver.shown(AbFavouritesMostUsedActivity.class);
        androidx.recyclerview.widget.RecyclerView cards = favourites.findViewById(R.id.favourites_recyclerView);
        w.driver.runUntil(a -> cards.getChildCount() > 0, 5000);
        AppDriver.picture(favourites, "favourites");
        cards.getChildAt(0).findViewById(R.id.reminder_container).performClick();

        // on, at 07:30, weekly on Monday and Friday
        AbProgramReminderActivity reminder = w.driver.shown(AbProgramReminderActivity.class);
        reminder.findViewById(R.id.active_reminder_switch).performClick();
        ((NumberPicker) AppDriver.reminderDialog(reminder, R.id.reminder_time_container, "time").findViewById(R.id.hours_picker)).setValue(7);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.minutes_picker)).setValue(30);
        AppDriver.confirmReminder(reminder, R.id.reminder_time_value, "07:30");
        ((NumberPicker) AppDriver.reminderDialog(reminder, R.id.reminder_frequency_container, "frequency").findViewById(R.id.picker)).setValue(1);
        AppDriver.confirmReminder(reminder, R.id.reminder_frequency_value, reminder.getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEKLY));
        Dialog days = AppDriver.reminderDialog(reminder, R.id.reminder_day_container, "days");
        days.findViewById(R.id.active_reminder_monday).performClick();
        days.findViewById(R.id.active_reminder_friday).performClick();
        AppDriver.confirmReminder(reminder, R.id.reminder_day_value, reminder.getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON) + "," + reminder.getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI));
        AppDriver.picture(reminder, "set");
        reminder.findViewById(R.id.confirm).performClick();
        w.driver.shown(AbFavouritesMostUsedActivity.class);

        // the cloud keeps it, and the favourite's card tells its reminder is on
        org.json.JSONObject kept = w.cloud.scheduledEvents(w.cloud.user(WasherHome.EMAIL)).get(0);
        assertEquals("W1.0.0.34.0", kept.getString("scheduling_rules"));
        assertEquals(AppDriver.utcTime(7, 30), kept.getString("scheduled_time"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(favourites, "reminded");
        assertEquals(favourites.getString(R.string.WM_RAPIDO_ACTIVE), ((TextView) cards.getChildAt(0).findViewById(R.id.reminder_options)).getText().toString());
    }

    @Test
    public void j28WasherDryerListsTheProgramsOfTheTypePicked() throws Exception {
        w = WasherHome.washerDryer();
        AbWasherHomeActivity home = w.openHome();
        home.findViewById(R.id.programme_list_button).performClick();
        AbProgramActivity program = WasherHome.follow(home, AbProgramActivity.class);
        AppDriver.tap(program.findViewById(R.id.program_list_button));
        AbProgramTypeSelectionActivity types = WasherHome.follow(program, AbProgramTypeSelectionActivity.class);
        AppDriver.picture(types, "types");
        String cottons = CandyStringUtility.localizedPrograName("DUAL_WM_WD_PROGRAM_NAME_COTTONS", types);
        String washAndDry = CandyStringUtility.localizedPrograName("DUAL_WM_WD_PROGRAM_NAME_COTTONS_CUPOARD_DRY", types);
        String dry = CandyStringUtility.localizedPrograName("DUAL_WM_WD_PROGRAM_NAME_DRY_HIGH_HEAT", types);
        // wash and dry lists only the program that does both, wash only the cottons; each row takes a
        // finger at the right end of the screen
        tapRightEnd(types, R.id.type_washer_dryer);
        java.util.List<String> listed = listed(WasherHome.follow(types, AbProgramTabbedActivity.class), "washAndDry");
        assertTrue(listed.toString(), listed.contains(washAndDry) && !listed.contains(cottons) && !listed.contains(dry));
        tapRightEnd(types, R.id.type_washer);
        listed = listed(WasherHome.follow(types, AbProgramTabbedActivity.class), "wash");
        assertTrue(listed.toString(), listed.contains(cottons) && !listed.contains(washAndDry) && !listed.contains(dry));
    }

    /** A finger's tap on the row id, 8 px from the right end of the screen. */
    private static void tapRightEnd(android.app.Activity screen, int id) {
        android.view.View row = screen.findViewById(id);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        AppDriver.tap(row, screen.getWindow().getDecorView().getWidth() - 8 - at[0], row.getHeight() / 2f);
    }

    /** The texts that the program list shows, after its picture. */
    private static java.util.List<String> listed(AbProgramTabbedActivity list, String name) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(list, name);
        return AppDriver.texts(list);
    }

    @Test
    public void j29ErrorCardOpensTheTroubleshootingOfTheWashersError() throws Exception {
        w = new WasherHome("BIANCA", java.util.Map.of("Err", "5"), cloud -> cloud.addErrorCode("5", "E5-Heater fault", "washer", "Clean the filter"));
        AbWasherHomeActivity home = w.openHome();
        WasherHome.await(() -> !w.washer.getUndismissedError().isEmpty());
        AbStatisticsActivity stats = WasherHome.openMaintenance(home);
        AppDriver.picture(stats, "error");
        assertTrue(AppDriver.describe(stats), AppDriver.texts(stats).contains("Heater fault"));
        AppDriver.tap(stats.findViewById(R.id.error_info));
        AbTroubleShootingActivity help = WasherHome.follow(stats, AbTroubleShootingActivity.class);
        AppDriver.picture(help, "troubleshooting");
        assertTrue(AppDriver.texts(help).contains("Clean the filter"));
    }

    @Test
    public void j28AwayTheHomeShowsTheStatusTheCloudHolds() throws Exception {
        // a phone on the washer's LAN handed on that it runs the cottons, with an hour to go
        w = WasherHome.away(java.util.Map.of("MachMd", "2", "Pr", "1", "StSt", "1", "RemTime", "3600"));
        AbWasherHomeActivity home = w.openHome();
        WasherHome.await(() -> home.findViewById(R.id.washing_cycle_stop_button).isShown());
        AppDriver.picture(home, "away");
        assertEquals(2, w.washer.getStatus());
        String end = ((TextView) home.findViewById(R.id.established_time_textView)).getText().toString();
        assertTrue(end, end.matches("\\d{2}:\\d{2}"));
    }

    @Test
    public void j29StatisticsShowsMaintenanceAndStatistics() throws Exception {
        w = new WasherHome();
        // before the app met it, the washer ran its cottons (selector 1) twice at 40 and once at 60 degrees
        w.lan.ran("1", "40").ran("1", "40").ran("1", "60");
        AbWasherHomeActivity home = w.openHome();
        shadowOf(home).clickMenuItem(R.id.action_stats);
        AbStatisticsActivity stats = WasherHome.follow(home, AbStatisticsActivity.class);
        ((com.google.android.material.tabs.TabLayout) stats.findViewById(R.id.sliding_tabs_tabLayout)).getTabAt(1).select();
        // once it finds the washer, the app asks it to prepare its counters and reads them 15 s
        // later: the open statistics show them as they arrive
        TextView cycles = stats.findViewById(R.id.total_cycles);
        WasherHome.await(() -> "3".equals(cycles.getText().toString()), 60);
        AppDriver.picture(stats, "statistics");

        // the maintenance tab, opened again, counts the limestone cleaning down from the washer's
        // three runs (every 10 at the washer's default water hardness)
        stats = WasherHome.openMaintenance(home);
        AppDriver.picture(stats, "maintenance");
        assertEquals("7 cycles before it expires", ((TextView) stats.findViewById(R.id.resistance_cleaning_info)).getText().toString());
    }

    @Test
    public void j32TipsFromTheHomeShowTheCategoriesAndTheWashingLabels() throws Exception {
        w = new WasherHome();
        AbWasherHomeActivity home = w.openHome();
        VisualTipsActivity tips = WasherHome.follow(WasherHome.pickInfo(home, 1), VisualTipsActivity.class);
        AppDriver.picture(tips, "tips");
        // the tips open on their categories, the washing labels' card after them, which opens the labels
        assertTrue(AppDriver.texts(tips).containsAll(java.util.Arrays.asList(tips.getString(R.string.WM_TIPS_CATEGORY_STAIN),
                tips.getString(R.string.WM_TIPS_CATEGORY_WASHING_CARE), tips.getString(R.string.WM_WASHING_LABELS))));
        AppDriver.tapItem(tips, R.id.tips_recycle_view, tips.getString(R.string.WM_WASHING_LABELS));
        WashingLabelsActivity labels = WasherHome.follow(tips, WashingLabelsActivity.class);
        AppDriver.picture(labels, "labels");
        assertEquals(labels.getString(R.string.WM_WASHING_LABELS), ((TextView) labels.findViewById(R.id.toolbar_title_textView)).getText().toString());
        assertTrue(((android.widget.ListView) labels.findViewById(R.id.label_list)).getAdapter().getCount() > 0);

        // the onboarding from the same menu shows its first page (a washer without snap and wash skips that step)
        AbOnBoardingActivity onboarding = WasherHome.follow(WasherHome.pickInfo(home, 4), AbOnBoardingActivity.class);
        AppDriver.picture(onboarding, "onboarding");
        assertTrue(AppDriver.texts(onboarding).contains(onboarding.getString(R.string.WM_RAPIDO_ONBOARDING_TITLE_STEP_02)));
    }

    @Test
    public void j30SettingsSetTheWaterHardness() throws Exception {
        w = new WasherHome();
        AbWasherHomeActivity home = w.openHome();
        AbSettingsActivity settings = WasherHome.follow(WasherHome.pickInfo(home, 0), AbSettingsActivity.class);
        settings.findViewById(R.id.settings_autodose_textView).performClick();
        AppDriver.picture(settings, "settings");
        AbCareDoseSettingsActivity hardness = WasherHome.follow(settings, AbCareDoseSettingsActivity.class);
        AppDriver.picture(hardness, "hardness");
        android.view.ViewGroup rows = hardness.findViewById(R.id.hardness_container);
        assertEquals(3, rows.getChildCount()); // the three levels of a washer with auto-dose

        // "hard" (the third) is ticked from the stored default, 2: the user ticks "medium hard"
        assertTrue(((android.widget.RadioButton) rows.getChildAt(2).findViewById(R.id.hardness_radio_button)).isChecked());
        rows.getChildAt(1).findViewById(R.id.hardness_radio_button).performClick();
        hardness.findViewById(R.id.confirm_hardness).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        assertEquals(1, Preferences.getInstance(hardness).getHardness());
        assertTrue(((android.widget.RadioButton) rows.getChildAt(1).findViewById(R.id.hardness_radio_button)).isChecked());
        assertTrue(!((android.widget.RadioButton) rows.getChildAt(2).findViewById(R.id.hardness_radio_button)).isChecked());
        assertTrue(hardness.isFinishing());
    }

    @Test
    public void j31AssistantSuggestsTheProgramForTheClothes() throws Exception {
        w = new WasherHome();
        AbWasherHomeActivity home = w.openHome();
        AbAssistedWashingActivity assistant = WasherHome.follow(WasherHome.pickInfo(home, 2), AbAssistedWashingActivity.class);
        AppDriver.picture(assistant, "clothes");
        tap(assistant, R.id.clothing_container_recyclerView, 1); // cotton, under the fabrics header
        assistant.findViewById(R.id.assisted_washing_fab).performClick();
        AppDriver.picture(assistant, "colours");
        tap(assistant, R.id.options_container, 0); // whites (the only soil and option are taken as they are)
        assistant.findViewById(R.id.assisted_washing_fab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(assistant, "result");
        assertEquals(assistant.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_COTTONS),
                ((TextView) assistant.findViewById(R.id.program_name)).getText().toString());
        assertEquals("60", ((TextView) assistant.findViewById(R.id.program_temperature)).getText().toString());
        // the suggestion taken is the washer's next cycle, which the home then shows for its start
        assistant.findViewById(R.id.select).performClick();
        assertTrue(assistant.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppDriver.picture(home, "suggested");
        assertEquals(60, w.washer.getWashingCycleCommand().temperature);
        assertEquals(assistant.getString(R.string.DUAL_WM_WD_PROGRAM_NAME_COTTONS), ((TextView) home.findViewById(R.id.washing_programme)).getText().toString());
    }

    @Test
    public void j33MaintenanceTabSetsUpTheTankWithACheckedAndRedeemedCode() throws Exception {
        // a washer with detergent tanks, all four to be set up, and a subscription the cloud keeps
        w = new WasherHome("BIANCA_ZELIG", java.util.Map.of("rtaA", "1", "rtaB", "1", "rtaC", "1", "rtaD", "1", "rtA", "384"),
                cloud -> cloud.putZeligSubscription("SN-washer", "active", "SUB-7"));
        TankCodeServer codes = new TankCodeServer();
        codes.issue("ZA000000000000000001", "A");
        System.setProperty("zelig.base.url", codes.start());
        try {
            AbWasherHomeActivity home = w.openHome();
            WasherHome.await(() -> w.washer.isRtaA() && w.washer.isRtaD() && ZeligHelper.Companion.getIsZeligSubsctiptionActive(w.washer.getZeligSubscribed()));
            AbStatisticsActivity stats = WasherHome.openMaintenance(home);
            // the maintenance tab shows the tank levels and opens the subscription's page
            AppDriver.picture(stats, "maintenance");
            ZeligMaintenanceFragment tanks = (ZeligMaintenanceFragment) stats.getSupportFragmentManager().findFragmentById(R.id.zeligMaintenanceContainer);
            // the tanks' info and help open, the help with the manual, the tutorial and the online help
            AppDriver.tap(tanks.binding.infoIcon);
            AppDriver.picture(WasherHome.follow(stats, ZeligInfoActivity.class), "info");
            AppDriver.tap(tanks.binding.help);
            ZeligNeedHelpActivity help = WasherHome.follow(stats, ZeligNeedHelpActivity.class);
            AppDriver.picture(help, "needHelp");
            AppDriver.tap(help.findViewById(R.id.manual));
            assertEquals(ZeligHelper.Companion.getUSER_MANUAL_URL(), shadowOf(help).getNextStartedActivity().getDataString());
            assertEquals("50%", new String(tanks.binding.columnChartView.getColumnChartData().getAxisXTop().getValues().get(0).getLabelAsChars()));
            ((ZeligSubscriptionFragment) stats.getSupportFragmentManager().findFragmentById(R.id.zeligSubscriptionContainer)).binding.myPageButton.performClick();
            assertTrue(shadowOf(stats).getNextStartedActivity().getDataString().endsWith("/s/subscription/SUB-7"));
            tanks.binding.startReplacement.performClick(); // with empty tanks it leads straight to the setup

            ZeligTankSetupActivity setup = WasherHome.follow(stats, ZeligTankSetupActivity.class);
            ((TankSetupIntroFragment) seen(setup)).binding.startConfiguration.performClick();
            ((TankSetupFirstStepFragment) seen(setup)).binding.next.performClick();
            ((TankSetupSecondStepFragment) seen(setup)).binding.next.performClick();
            // scan and insert say what they do
            ZeligSetupFirstTimeFragment first = (ZeligSetupFirstTimeFragment) seen(setup);
            assertEquals(setup.getString(R.string.ZELIG_USED_TANK_SCAN_QR_CODE), first.binding.scan.getText().toString());
            assertEquals(setup.getString(setup.getResources().getIdentifier("ZELIG_INSERT_TANK_CODE_TITLE", "string", setup.getPackageName())), first.binding.insert.getText().toString());
            first.binding.insert.performClick();
            // a code the tank-code server never issued is refused, and the retry leads back to the tank's step
            ZeligSetupInsertTankFragment wrong = (ZeligSetupInsertTankFragment) seen(setup);
            wrong.binding.code.setText("ZA000000000000000009");
            wrong.binding.submit.performClick();
            ZeligSetupLoadingFragment refused = (ZeligSetupLoadingFragment) seen(setup);
            WasherHome.await(() -> refused.binding.retryButton.getVisibility() == android.view.View.VISIBLE);
            AppDriver.picture(setup, "refused");
            assertEquals(android.view.View.GONE, refused.binding.next.getVisibility());
            refused.binding.retryButton.performClick();
            ((ZeligSetupUsedFragment) seen(setup)).binding.next.performClick();
            ((ZeligSetupFirstTimeFragment) seen(setup)).binding.insert.performClick();
            ZeligSetupInsertTankFragment insert = (ZeligSetupInsertTankFragment) seen(setup);
            insert.binding.code.setText("ZA000000000000000001");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            AppDriver.picture(setup, "code");
            insert.binding.submit.performClick();
            ZeligSetupLoadingFragment loading = (ZeligSetupLoadingFragment) seen(setup);
            WasherHome.await(() -> loading.binding.next.getVisibility() == android.view.View.VISIBLE); // the code is good for tank A
            assertEquals(CandyStringUtility.internationalize(setup, R.string.ZELIG_SUCCESS_DESCRIPTION), loading.binding.textView.getText().toString());

            // the tank is put in as the instructions tell, and confirmed: the reset of tank A reaches the washer,
            // its next status tells the tank is in, and only then is the code redeemed for this washer
            loading.binding.next.performClick();
            ((ZeligSetupInstructionsFragment) seen(setup)).binding.finish.performClick();
            ZeligSetupLoadingFragment confirm = (ZeligSetupLoadingFragment) seen(setup);
            WasherHome.await(() -> w.lan.writes().stream().anyMatch(m -> "1".equals(m.get("ResTA"))));
            WasherHome.await(() -> !w.washer.skipUpdates, 20); // the app's 15 s pause of status reads after a command
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16)); // the next status read
            WasherHome.await(() -> confirm.binding.next.getVisibility() == android.view.View.VISIBLE);
            AppDriver.picture(setup, "installed");
            assertEquals("SN-washer", codes.redeemedBy("ZA000000000000000001"));
            assertTrue(!w.washer.isRtaA() && w.washer.isRtaB());
            assertEquals(CandyStringUtility.internationalize(setup, R.string.CNY_ZELIG_LOADING_INSTALLATION_SUCCESS, "A"),
                    confirm.binding.textView.getText().toString());
            confirm.binding.next.performClick(); // on to tank B, the next one still to be set up
            assertEquals(1, ((ZeligSetupUsedFragment) seen(setup)).getArguments().getInt("tank"));
        } finally {
            System.clearProperty("zelig.base.url");
            codes.stop();
        }
    }

    @Test
    public void j33NotSubscribedTheHomesWarningShowsTheTankOnboarding() throws Exception {
        w = new WasherHome("BIANCA_ZELIG", java.util.Map.of());
        AbWasherHomeActivity home = w.openHome();
        AppDriver.tap(home.findViewById(R.id.warningButton));
        ZeligOnboardingActivity onboarding = WasherHome.follow(home, ZeligOnboardingActivity.class);
        for (ZeligOnboardingActivity.ZeligOnboardingPage page : ZeligOnboardingActivity.ZeligOnboardingPage.values()) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            AppDriver.picture(onboarding, page.name());
            assertTrue(AppDriver.texts(onboarding).contains(onboarding.getString(page.getTitle())));
            // the page shows its description within it; only Next until the last page
            String description = onboarding.getString(page.getText());
            assertTrue(AppDriver.describe(onboarding), AppDriver.views(onboarding, TextView.class).stream()
                    .anyMatch(t -> description.contentEquals(t.getText()) && t.getHeight() > 0 && t.getBottom() <= ((android.view.View) t.getParent()).getHeight()));
            if (page.getPosition() < ZeligOnboardingActivity.ZeligOnboardingPage.Companion.size()) {
                assertFalse(onboarding.findViewById(R.id.start).isShown() || onboarding.findViewById(R.id.cancel_button).isShown());
                AppDriver.tap(onboarding.findViewById(R.id.next));
            }
        }
        assertTrue(onboarding.findViewById(R.id.start).isShown());
        AppDriver.tap(onboarding.findViewById(R.id.cancel_button));
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void j33TheHomesWarningRefillsTheEmptyTankChosen() throws Exception {
        w = new WasherHome("BIANCA_ZELIG", java.util.Map.of("rtaB", "1"), cloud -> cloud.putZeligSubscription("SN-washer", "active", "SUB-7"));
        TankCodeServer codes = new TankCodeServer();
        codes.issue("ZB000000000000000002", "B");
        System.setProperty("zelig.base.url", codes.start());
        try {
            AbWasherHomeActivity home = w.openHome();
            WasherHome.await(() -> w.washer.isRtaB() && ZeligHelper.Companion.getIsZeligSubsctiptionActive(w.washer.getZeligSubscribed()));
            AppDriver.tap(home.findViewById(R.id.warningButton));
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
            ChooseTankToReplaceActivity chooser = org.robolectric.Robolectric.buildActivity(ChooseTankToReplaceActivity.class, asked.intent).setup().get();
            AppDriver.picture(chooser, "tanks");
            for (String tank : new String[]{"A", "B", "C", "D"}) {
                assertTrue(AppDriver.texts(chooser).contains(CandyStringUtility.internationalize(chooser, R.string.ZELIG_TANK_OBJECT, tank)));
            }
            AppDriver.tap(chooser.binding.tankB);
            shadowOf(home).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

            ZeligTankSetupActivity setup = WasherHome.follow(home, ZeligTankSetupActivity.class);
            AppDriver.tap(((TankSetupIntroFragment) seen(setup)).binding.startConfiguration);
            AppDriver.tap(((TankSetupFirstStepFragment) seen(setup)).binding.next);
            AppDriver.tap(((TankSetupSecondStepFragment) seen(setup)).binding.next);
            AppDriver.tap(((ZeligSetupUsedFragment) seen(setup)).binding.next);
            AppDriver.tap(((ZeligSetupFirstTimeFragment) seen(setup)).binding.insert);
            ZeligSetupInsertTankFragment insert = (ZeligSetupInsertTankFragment) seen(setup);
            insert.binding.code.setText("ZB000000000000000002");
            AppDriver.tap(insert.binding.submit);
            ZeligSetupLoadingFragment loading = (ZeligSetupLoadingFragment) seen(setup);
            WasherHome.await(() -> loading.binding.next.getVisibility() == android.view.View.VISIBLE); // the code is good for tank B
            AppDriver.tap(loading.binding.next);
            AppDriver.tap(((ZeligSetupInstructionsFragment) seen(setup)).binding.finish);
            WasherHome.await(() -> w.lan.writes().stream().anyMatch(m -> "2".equals(m.get("ResTA")))); // the reset of tank B
            AppDriver.picture(setup, "sent");
        } finally {
            System.clearProperty("zelig.base.url");
            codes.stop();
        }
    }

    /** The step shown now, after its picture. */
    private static androidx.fragment.app.Fragment seen(androidx.fragment.app.FragmentActivity setup) {
        androidx.fragment.app.Fragment step = shown(setup);
        AppDriver.picture(setup, step.getClass().getSimpleName());
        return step;
    }

    private static void tap(android.app.Activity screen, int list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rv = screen.findViewById(list);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.option_card).performClick();
    }
}
