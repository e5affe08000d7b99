package it.pelralix.core.dishwasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.dishwasher.hnautilus.ui.activities.HNautilusProgramActivity;
import it.pelralix.core.dishwasher.hnautilus.ui.activities.HNautilusWasherHomeActivity;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusAssistedWashingActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusFavouritesMostUsedActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusTabSettingsActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusTroubleShootingActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusOnlineHelpActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusProgramTabbedActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusSettingsActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatisticsActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.VisualTipsActivity;
import it.pelralix.core.p7.P7Home;
import standin.lan.LanApplianceStandIn;

/**
 * J34: the Wi-Fi/BLE dishwasher home, opened from the home screen's tap on an enrolled "wifible"
 * dishwasher, shows the first program; the program chosen from the list is the one that the
 * confirmed start sends to the appliance on the LAN, and a start the appliance does not answer ends
 * in the failure message. J35 (away from home): the drawer opens the maintenance and statistics
 * tabs, the statistics show the washes the cloud holds for the dishwasher, and the settings' buzzer
 * switch reaches the appliance through the cloud, and the tips show those of the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class DishwasherHomeJobTest {

    private LanApplianceStandIn board;
    /** The cloud's record of the dishwasher, when away from home. */
    private JSONObject held;
    private DishWasher washer;
    /** The user has left the chat assistant on (P5Home.signedIn switches it off). */
    private boolean assistantOn;

    @After
    public void tearDown() {
        P5Home.leave();
    }

    /** A Wi-Fi/BLE dishwasher with two programs, on the LAN stand-in, opened from home. */
    private HNautilusWasherHomeActivity startHome() throws Exception {
        return startHome(false);
    }

    /** The same dishwasher; away from home the phone reaches it through the cloud. */
    private HNautilusWasherHomeActivity startHome(boolean away) throws Exception {
        return startHome(away, null);
    }

    /** The same dishwasher, its board in the given state (null: the stand-in's own). */
    private HNautilusWasherHomeActivity startHome(boolean away, Map<String, String> state) throws Exception {
        return startHome(away, state, "DW_WIFI_FS");
    }

    /** A dishwasher of interface iface; away, the state is the status that the cloud holds. */
    private HNautilusWasherHomeActivity startHome(boolean away, Map<String, String> state, String iface) throws Exception {
        JSONArray programs = new JSONArray("[{\"program\":{\"position\":1,\"icon\":\"eco\",\"name\":\"P_NAME_ECO\","
                + "\"created_at\":\"2020-01-01T00:00:00.0000Z\",\"updated_at\":\"2020-01-01T00:00:00.0000Z\",\"id\":\"p1\","
                + "\"command_parameters\":[{\"command_parameter\":{\"name\":\"cycle_name\",\"validation\":\"7\",\"datatype\":\"int\"}},"
                + "{\"command_parameter\":{\"name\":\"duration_timing\",\"validation\":\"120\",\"datatype\":\"int\"}}]}},"
                + "{\"program\":{\"position\":2,\"icon\":\"rapid\",\"name\":\"RAPID\","
                + "\"created_at\":\"2020-01-01T00:00:00.0000Z\",\"updated_at\":\"2020-01-01T00:00:00.0000Z\",\"id\":\"p2\","
                + "\"command_parameters\":[{\"command_parameter\":{\"name\":\"cycle_name\",\"validation\":\"3\",\"datatype\":\"int\"}},"
                + "{\"command_parameter\":{\"name\":\"duration_timing\",\"validation\":\"30\",\"datatype\":\"int\"}}]}}]");
        held = P7Home.inCloud("dishwasher", "wifible", iface, "", programs.getJSONObject(0), programs.getJSONObject(1));
        // the cloud explains the dishwasher's error 5 that the state tells
        if (state != null && state.containsKey("CodiceErrore")) P7Home.cloud().addErrorCode("5", "E5-Drain blocked", "dishwasher", "Clean the drain filter");
        // the cloud holds the dishwasher's counters: eco (position 1, 120 min) 3 washes, rapid (position 2, 30 min) 1
        if (away) P7Home.cloud().addStatisticsUpload(held.getString("id"), "1577959200", "3,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
        washer = (DishWasher) P5Home.signedIn();
        if (assistantOn) washer.setChatbotDisabled(false);
        if (away) P5Home.away(held);
        // the board seals its answers to the app's encrypted reads with the dishwasher's key
        else board = P7Home.onLan(washer, "statusDWash", state).withEncoder(body -> CandySecurityUtility.xorEncrypt(body, washer.getEncryptionKey()));
        if (away && state != null) held.put("current_status_parameters", new JSONObject(state));
        return P7Home.open("dishwasher", washer, HNautilusWasherHomeActivity.class);
    }

    @Test
    public void programChosenFromTheListIsStartedOnTheDishwasher() throws Exception {
        assistantOn = true;
        HNautilusWasherHomeActivity home = startHome();
        AppDriver.picture(home, "home");
        // the start and its word show whole, above the chat panel
        int[] chat = new int[2];
        home.findViewById(R.id.chatbot_container).getLocationInWindow(chat);
        for (int id : new int[]{R.id.washing_cycle_start_button, R.id.start_button_label_textView}) {
            android.view.View v = home.findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(shown.toString(), v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight() && shown.bottom <= chat[1]);
        }
        assertEquals(CandyStringUtility.localizedPrograName("P_NAME_ECO", home),
                ((TextView) home.findViewById(R.id.washing_programme)).getText().toString());

        home.findViewById(R.id.programme_list_button).performClick();
        HNautilusProgramActivity program = P7Home.next(home, HNautilusProgramActivity.class);
        AppDriver.picture(program, "program");
        program.findViewById(R.id.program_list_button).performClick();
        ShadowActivity.IntentForResult list = shadowOf(program).getNextStartedActivityForResult();
        NautilusProgramTabbedActivity tabbed = Robolectric.buildActivity(NautilusProgramTabbedActivity.class, list.intent).setup().get();
        ListView programs = tabbed.findViewById(R.id.programme_listview);
        AppDriver.picture(tabbed, "list");
        programs.getAdapter().getView(1, null, programs).performClick();
        shadowOf(program).receiveResult(list.intent, shadowOf(tabbed).getResultCode(), shadowOf(tabbed).getResultIntent());
        AppDriver.picture(program, "chosen");
        program.findViewById(R.id.bianca_programme_select).performClick();

        home.findViewById(R.id.washing_cycle_start_button).performClick();
        AppDriver.picture(home, "confirm");
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_action).performClick();
        P5Home.await(() -> !board.writes().isEmpty());
        List<Map<String, String>> writes = board.writes();
        assertEquals(1, writes.size());
        assertEquals("1", writes.get(0).get("StartStop"));
        assertEquals("P3", writes.get(0).get("Program"));
    }

    /** A running wash: its stop asks first, with the minutes the dishwasher has left, then reaches it. */
    @Test
    public void stopOfARunningWashTellsTheMinutesLeft() throws Exception {
        HNautilusWasherHomeActivity home = startHome(false, Map.of("StatoDWash", "3", "StartStop", "1", "Program", "P7", "RemTime", "95"));
        P5Home.await(() -> home.findViewById(R.id.washing_cycle_stop_button).isShown());
        home.findViewById(R.id.washing_cycle_stop_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.picture(home, "stop");
        assertEquals("Stop pending, 95 min left", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.positive_action).performClick();
        P5Home.await(() -> board.writes().stream().anyMatch(w -> "1".equals(w.get("Reset"))));
    }

    /** A dishwasher that does not answer: the confirmed start ends in the failure message. */
    @Test
    public void startThatTheDishwasherDoesNotAnswerShowsTheFailure() throws Exception {
        HNautilusWasherHomeActivity home = startHome();
        board.stop();
        home.findViewById(R.id.washing_cycle_start_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive_action).performClick();
        String failure = CandyStringUtility.internationalize(home, R.string.GEN_OPERATION_FAILURE, new String[]{""});
        P5Home.await(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals(failure, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    /** Away from home: the statistics show the cloud's figures, the buzzer goes through the cloud. */
    @Test
    public void drawerOpensStatisticsTabsAndSettingsSendTheBuzzerToTheDishwasher() throws Exception {
        P7Home.content();
        HNautilusWasherHomeActivity home = startHome(true);
        // the home finds the dishwasher through the cloud, which then hands on its statistics
        P5Home.await(() -> P7Home.cloud().requests().contains("POST /api/v1/appliance_statistics.json"));
        NautilusStatisticsActivity stats = fromDrawer(home, R.id.action_stats, NautilusStatisticsActivity.class);
        TabLayout tabs = stats.findViewById(R.id.sliding_tabs_tabLayout);
        AppDriver.picture(stats, "maintenance");
        assertEquals(2, tabs.getTabCount());
        assertEquals(stats.getString(R.string.WA_MAINTENANCE_TITLE), tabs.getTabAt(0).getText().toString());
        assertEquals(stats.getString(R.string.CNY_STATISTICS_TITLE), tabs.getTabAt(1).getText().toString());
        // 4 washes, on average (3 * 120 + 30) / 4 = 97 min
        tabs.getTabAt(1).select();
        P5Home.await(() -> "4".equals(((TextView) stats.findViewById(R.id.total_cycles)).getText().toString()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppDriver.picture(stats, "statistics");
        assertEquals(DateTimeUtility.formatProgramTimeFromMinutes(stats, 97),
                ((TextView) stats.findViewById(R.id.total_time)).getText().toString());

        NautilusSettingsActivity settings = fromDrawer(home, R.id.action_settings, NautilusSettingsActivity.class);
        AppDriver.picture(settings, "settings");
        ((SwitchCompat) settings.findViewById(R.id.buzzer_settings)).setChecked(true);
        P5Home.await(() -> P7Home.cloud().requests().contains("POST /api/v1/commands.json"));
        assertEquals("1", held.getJSONObject("status").getString("BM"));

        // the help names the dishwasher by its serial
        NautilusOnlineHelpActivity help = fromDrawer(home, R.id.help_online, NautilusOnlineHelpActivity.class);
        AppDriver.picture(help, "help");
        assertEquals("SN-dishwasher", ((TextView) help.findViewById(R.id.serial_number)).getText().toString());

        // the tips that the home downloaded from the content server: one entry per category
        P5Home.await(() -> new java.io.File(home.getFilesDir(), "nautilus/candy/tips/json/tips.json").exists());
        VisualTipsActivity tips = fromDrawer(home, R.id.visual_tips, VisualTipsActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(tips, "tips");
        androidx.recyclerview.widget.RecyclerView categories = tips.findViewById(R.id.tips_recycle_view);
        assertEquals(2, categories.getAdapter().getItemCount());

        // the assistant: plates, a full load, normal soil -> the rapid program, which becomes the next cycle
        NautilusAssistedWashingActivity assistant = fromDrawer(home, R.id.assisted_washing, NautilusAssistedWashingActivity.class);
        AppDriver.picture(assistant, "dishes");
        AppDriver.tapItem(assistant, R.id.clothing_container_recyclerView, CandyStringUtility.internationalize(assistant, "DW_WIZARD_PIATTI"));
        assistant.findViewById(R.id.assisted_washing_fab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(assistant, "load");
        AppDriver.tapItem(assistant, R.id.options_container, assistant.getString(R.string.DW_WIZARD_CARICO_PIENO));
        assistant.findViewById(R.id.assisted_washing_fab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(assistant, "soil");
        AppDriver.tapItem(assistant, R.id.options_container, assistant.getString(R.string.WM_WIZARD_SPORCO_NORMALE));
        assistant.findViewById(R.id.assisted_washing_fab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(assistant, "result");
        assertEquals(assistant.getString(R.string.RAPID), ((TextView) assistant.findViewById(R.id.program_name)).getText().toString());
        assistant.findViewById(R.id.select).performClick();
        assertEquals("RAPID", washer.getWashingCycleCommand().getProgramName());
    }

    /**
     * Away, a SMOOTH dishwasher whose status tells error 5 at hardness level 3 (40 washes between
     * decalcifications in its table): the maintenance tab counts down from the cloud's 4 washes, its
     * error card opens the troubleshooting of that error, and the tabs card its info and settings.
     */
    @Test
    public void maintenanceOfASmoothDishwasherCountsItsDecalcifyAndOpensErrorHelpAndTabs() throws Exception {
        HNautilusWasherHomeActivity home = startHome(true, Map.of("CodiceErrore", "E5", "r7", "3"), "AXI_FS_SMOOTH");
        P5Home.await(() -> P7Home.cloud().requests().contains("POST /api/v1/appliance_statistics.json"));
        P5Home.await(() -> !washer.getUndismissedError().isEmpty());
        NautilusStatisticsActivity stats = fromDrawer(home, R.id.action_stats, NautilusStatisticsActivity.class);
        TextView decalcify = stats.findViewById(R.id.resistance_cleaning_info);
        P5Home.await(() -> "36 cycles before it expires".equals(decalcify.getText().toString()));
        AppDriver.picture(stats, "maintenance");
        assertTrue(AppDriver.describe(stats), AppDriver.texts(stats).contains("Drain blocked"));
        AppDriver.tap(stats.findViewById(R.id.error_info));
        NautilusTroubleShootingActivity help = P7Home.next(stats, NautilusTroubleShootingActivity.class);
        AppDriver.picture(help, "troubleshooting");
        assertTrue(AppDriver.texts(help).contains("Clean the drain filter"));
        AppDriver.tap(stats.findViewById(R.id.stats_tabs_i_imageView));
        AppDriver.picture(P7Home.next(stats, NautilusStatsInfoActivity.class), "tabsInfo");
        AppDriver.tap(stats.findViewById(R.id.set_tabs_button));
        AppDriver.picture(P7Home.next(stats, NautilusTabSettingsActivity.class), "tabsSettings");
    }

    /** Away: the most used (from the cloud's counters) and the favourite made on the program screen each become the next cycle. */
    @Test
    public void mostUsedAndFavouriteProgramsBecomeTheNextCycle() throws Exception {
        HNautilusWasherHomeActivity home = startHome(true);
        P5Home.await(() -> P7Home.cloud().requests().contains("POST /api/v1/appliance_statistics.json"));
        home.findViewById(R.id.programme_list_button).performClick();
        HNautilusProgramActivity program = P7Home.next(home, HNautilusProgramActivity.class);
        AppDriver.tap(program.findViewById(R.id.favorite)); // the eco, the program shown
        program.finish();

        NautilusFavouritesMostUsedActivity chooser = openFavourites(home);
        TabLayout tabs = chooser.findViewById(R.id.sliding_tabs_tabLayout);
        AppDriver.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppDriver.picture(chooser, "mostUsed");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) chooser.findViewById(R.id.contents_viewPager)).getCurrentItem());
        AppDriver.tapText(chooser, CandyStringUtility.localizedPrograName("RAPID", chooser));
        assertEquals("RAPID", washer.getWashingCycleCommand().getProgramName());
        assertTrue(chooser.isFinishing());

        chooser = openFavourites(home);
        AppDriver.tapText(chooser, CandyStringUtility.localizedPrograName("P_NAME_ECO", chooser));
        assertEquals("P_NAME_ECO", washer.getWashingCycleCommand().getProgramName());
    }

    /** The home's favourites button and the chooser it opens, on its favourites tab. */
    private static NautilusFavouritesMostUsedActivity openFavourites(HNautilusWasherHomeActivity home) {
        AppDriver.tap(home.findViewById(R.id.favourites_button));
        NautilusFavouritesMostUsedActivity chooser = P7Home.next(home, NautilusFavouritesMostUsedActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.picture(chooser, "favourites");
        return chooser;
    }

    /** Picks the drawer entry of the home and opens the screen it starts. */
    private static <T extends Activity> T fromDrawer(HNautilusWasherHomeActivity home, int item, Class<T> expected) {
        NavigationView drawer = home.findViewById(R.id.navigation_fragment_container);
        home.onNavigationItemSelected(drawer.getMenu().findItem(item));
        return P7Home.next(home, expected);
    }
}
