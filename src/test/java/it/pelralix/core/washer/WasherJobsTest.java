package it.pelralix.core.washer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.ui.activities.AbCareDoseSettingsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbSettingsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.washer.axibianca.ui.activities.VisualTipsActivity;

/**
 * The Wi-Fi washer's jobs, each started the way the app starts it, from the washer home that the
 * home screen opens: J28 starting a program reaches the washer on the LAN; J29 statistics and
 * maintenance; J30 settings and the water hardness; J32 the tips.
 */
@RunWith(RobolectricTestRunner.class)
public class WasherJobsTest {

    private WasherHome w;

    @Before
    public void setUp() throws Exception {
        w = new WasherHome();
    }

    @After
    public void tearDown() {
        w.stop();
    }

    @Test
    public void j28HomeStartsTheProgramOnTheWasher() {
        AbWasherHomeActivity home = w.openHome();
        home.findViewById(R.id.washing_cycle_start_button).performClick();
        WasherHome.await(() -> "2".equals(w.lan.state().get("MachMd")));
        assertEquals("1", w.lan.state().get("StSt"));
        // the board's answer is taken, and the status read after it tells the app the washer runs
        // (the home shows it once the app's 15 s pause of status updates after a command is over)
        WasherHome.await(() -> w.washer.getStatus() == 2);
    }

    @Test
    public void j29StatisticsShowsMaintenanceAndStatistics() {
        AbWasherHomeActivity home = w.openHome();
        shadowOf(home).clickMenuItem(R.id.action_stats);
        AbStatisticsActivity stats = WasherHome.follow(home, AbStatisticsActivity.class);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) stats.findViewById(R.id.contents_viewPager)).getAdapter().getCount());
    }

    @Test
    public void j32TipsFromTheHomeShowTheStainTips() {
        AbWasherHomeActivity home = w.openHome();
        VisualTipsActivity tips = WasherHome.follow(WasherHome.pickInfo(home, 1), VisualTipsActivity.class);
        androidx.recyclerview.widget.RecyclerView list = tips.findViewById(R.id.tips_recycle_view);
        // the home hands the washer's uid on, which the tips screen takes for the stain tips page
        assertEquals(tips.getString(R.string.WM_TIPS_CATEGORY_STAIN), ((TextView) tips.findViewById(R.id.category)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void j30SettingsSetTheWaterHardness() {
        AbWasherHomeActivity home = w.openHome();
        AbSettingsActivity settings = WasherHome.follow(WasherHome.pickInfo(home, 0), AbSettingsActivity.class);
        settings.findViewById(R.id.settings_autodose_textView).performClick();
        AbCareDoseSettingsActivity hardness = WasherHome.follow(settings, AbCareDoseSettingsActivity.class);
        android.view.ViewGroup rows = hardness.findViewById(R.id.hardness_container);
        assertEquals(3, rows.getChildCount()); // the three levels of a washer with auto-dose

        rows.getChildAt(2).findViewById(R.id.hardness_radio_button).performClick();
        hardness.findViewById(R.id.confirm_hardness).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        assertEquals(2, Preferences.getInstance(hardness).getHardness());
        assertTrue(((android.widget.RadioButton) rows.getChildAt(2).findViewById(R.id.hardness_radio_button)).isChecked());
        assertTrue(hardness.isFinishing());
    }
}
