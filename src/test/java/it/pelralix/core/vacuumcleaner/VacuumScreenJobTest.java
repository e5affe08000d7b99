package it.pelralix.core.vacuumcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.dishwasher.P5Home;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.p7.P7Home;
import standin.lan.LanApplianceStandIn;

/**
 * J36: an enrolled Rhapsody vacuum cleaner on the LAN, opened from the home screen's tap, sends
 * its time sync to the appliance and shows its name and the statistics, maintenance and support
 * tabs; the statistics tab shows the figures its status polling reads from the appliance.
 */
@RunWith(RobolectricTestRunner.class)
public class VacuumScreenJobTest {

    @After
    public void tearDown() {
        P5Home.leave();
    }

    @Test
    public void vacuumScreenSyncsTheApplianceAndShowsItsTabs() throws Exception {
        CandyAppliance vacuum = P5Home.enrolled("vacuum_cleaner", "wifi", "rhapsody");
        LanApplianceStandIn board = P7Home.onLan(vacuum, "StatusVacuumCleaner",
                Map.of("LUTime", "2020/01/02_10:00", "DOFU", "2019/06/01", "Tarea", "123", "AvgSpeed", "0.4", "TMIHM", "90"));
        VC_00_ShowSelectedVacuum screen = P7Home.open("vacuum_cleaner", vacuum, VC_00_ShowSelectedVacuum.class);

        P5Home.await(() -> board.writes().stream().anyMatch(w -> w.containsKey("TimeSync")));

        assertEquals(screen.getString(R.string.RHAPSODY_TITLE),
                ((TextView) screen.findViewById(R.id.vacuum_header_title)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        AppDriver.picture(screen, "vacuum");
        assertEquals(3, tabs.getTabCount());
        assertEquals(screen.getString(R.string.VACUUM_CLEANER_STATS), tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.VACUUM_CLEANER_MAINTENANCE), tabs.getTabAt(1).getText().toString());
        assertEquals(screen.getString(R.string.VACUUM_CLEANER_SUPPORT), tabs.getTabAt(2).getText().toString());
        // after a command the app reads no status until a 15 s wall-clock timer re-enables it: it runs now;
        // the statistics tab then shows what the status polling (on the looper clock) reads, e.g. the area covered
        vacuum.new UpdateEnabler().run();
        P5Home.await(() -> screen.findViewById(R.id.no_stats_found_container).getVisibility() == View.GONE);
        ((RecyclerView) screen.findViewById(R.id.stats_list)).scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.picture(screen, "statistics");
        assertTrue(AppDriver.texts(screen).contains("123m2"));
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppDriver.picture(screen, "maintenance");
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppDriver.picture(screen, "support");
        // the menu's settings show the parental lock
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        VC_00_SettingsActivity settings = P7Home.next(screen, VC_00_SettingsActivity.class);
        AppDriver.picture(settings, "settings");
        assertTrue(settings.findViewById(R.id.switch_parental_lock).isShown());
    }

    /**
     * The details behind the cards: the working mode chart's accessories, the calories card's
     * privacy link, a maintenance card's info and the support's maintenance guide.
     */
    @Test
    public void vacuumCardsOpenTheirDetails() throws Exception {
        CandyAppliance vacuum = P5Home.enrolled("vacuum_cleaner", "wifi", "rhapsody");
        P7Home.onLan(vacuum, "StatusVacuumCleaner", Map.of("LUTime", "2020/01/02_10:00", "TMIHM", "100", "AMin1", "40", "AMin2", "10"));
        VC_00_ShowSelectedVacuum screen = P7Home.open("vacuum_cleaner", vacuum, VC_00_ShowSelectedVacuum.class);
        vacuum.new UpdateEnabler().run();
        P5Home.await(() -> screen.findViewById(R.id.no_stats_found_container).getVisibility() == View.GONE);
        RecyclerView stats = screen.findViewById(R.id.stats_list);

        // the working mode's detail: the share of each accessory in the 100 minutes of use
        stats.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tap(screen.findViewById(R.id.show_detail_button));
        VC_00_AccessoriesUsageActivity accessories = P7Home.next(screen, VC_00_AccessoriesUsageActivity.class);
        AppDriver.picture(accessories, "accessories");
        String main = screen.getString(R.string.RHAPSODY_ACCESSORY_MAIN);
        java.util.List<String> shown = AppDriver.texts(accessories);
        assertTrue(shown.toString(), shown.contains(main) && shown.stream().anyMatch(t -> t.endsWith(" 40.0%")));

        // the calories card asks first; its privacy link opens the policy
        stats.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tap(stats.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.card_action_button));
        android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppDriver.picture(screen, "privacy");
        TextView text = privacy.findViewById(R.id.dialog_text);
        String link = screen.getString(R.string.RHAPSODY_CALORIES_BURNED_PRIVACY_URL_LINK);
        int at = text.getText().toString().indexOf(link) + link.length() / 2; // the link's middle
        ((android.text.Spanned) text.getText()).getSpans(at, at, android.text.style.ClickableSpan.class)[0].onClick(text);
        AppDriver.picture(P7Home.next(screen, VC_00_PrivacyPolicyActivity.class), "policy");

        // a maintenance card's info opens its detail
        TabLayout tabs = screen.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppDriver.tap(((RecyclerView) screen.findViewById(R.id.maintenance_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.info_button));
        VC_00_MaintenanceDetailActivity detail = P7Home.next(screen, VC_00_MaintenanceDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.picture(detail, "maintenanceDetail");
        assertTrue(AppDriver.texts(detail).contains(screen.getString(R.string.VACUUM_CLEANER_BIN_STATUS_POPUP_BODY)));

        // the support's maintenance guide lists its guides
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppDriver.tapText(screen, screen.getString(R.string.VACUUM_CLEANER_SUPPORT_MAINTENANCE_GUIDE));
        VC_00_SupportDetailListActivity guide = P7Home.next(screen, VC_00_SupportDetailListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.picture(guide, "guide");
        assertTrue(AppDriver.texts(guide).contains(screen.getString(R.string.VACUUM_CLEANER_BIN_CLEANING)));
    }
}
