package it.pelralix.core.washer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.washer.axibianca.ui.activities.VisualTipsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.WashingLabelsActivity;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligTankSetupActivity;
import standin.lan.LanApplianceStandIn;

/**
 * The Wi-Fi washer's jobs, each started the way the app starts it: J28 the home starts the chosen
 * program on the washer on the LAN; J29 statistics; J32 tips and washing labels; J33 the tank
 * setup flow on its navigation graph.
 */
@RunWith(RobolectricTestRunner.class)
public class WasherJobsTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        if (lan != null) lan.stop();
    }

    private Washer washerOnTheLan() throws Exception {
        Map<String, String> idle = new LinkedHashMap<>();
        idle.put("MachMd", "1");
        idle.put("Pr", "1");
        lan = new LanApplianceStandIn("statusLavatrice", idle, LanApplianceStandIn.WASHER_BOARD).start();
        CandyApplication.USE_ENCRYPTION = false;
        Application app = ApplicationProvider.getApplicationContext();
        return (Washer) P2Appliances.enrolled(app, "washer", "wifible", "BIANCA", lan.address(),
                P2Appliances.programJson("11", "WM_PROGRAM_COTTON", 1, "PrNm", "1"));
    }

    private Intent forWasher(Class<?> screen, Washer washer) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra(AbWasherHomeActivity.UID, washer.uid);
    }

    @Test
    public void j28HomeStartsTheProgramOnTheWasher() throws Exception {
        Washer washer = washerOnTheLan();
        AbWasherHomeActivity home = Robolectric.buildActivity(AbWasherHomeActivity.class, forWasher(AbWasherHomeActivity.class, washer)).setup().get();

        home.findViewById(R.id.washing_cycle_start_button).performClick();

        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        assertEquals("1", lan.state().get("StSt"));
    }

    @Test
    public void j29StatisticsShowsMaintenanceAndStatistics() throws Exception {
        Washer washer = washerOnTheLan();
        AbStatisticsActivity stats = Robolectric.buildActivity(AbStatisticsActivity.class, forWasher(AbStatisticsActivity.class, washer)).setup().get();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) stats.findViewById(R.id.contents_viewPager)).getAdapter().getCount());
    }

    @Test
    public void j32TipsOpenTheWashingLabels() throws Exception {
        VisualTipsActivity tips = Robolectric.buildActivity(VisualTipsActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = tips.findViewById(R.id.tips_recycle_view);
        // the tip categories of the asset, then the washing labels card
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent labels = shadowOf(tips).getNextStartedActivity();
        assertEquals(WashingLabelsActivity.class.getName(), labels.getComponent().getClassName());
        WashingLabelsActivity labelsScreen = Robolectric.buildActivity(WashingLabelsActivity.class, labels).setup().get();
        assertTrue(((android.widget.ListView) labelsScreen.findViewById(R.id.label_list)).getAdapter().getCount() > 0);
    }

    @Test
    public void j33TankSetupStartsOnTheIntro() throws Exception {
        Washer washer = washerOnTheLan();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ZeligTankSetupActivity.class)
                .putExtra(ZeligTankSetupActivity.Companion.getUID_EXTRA(), washer.uid);
        ZeligTankSetupActivity setup = Robolectric.buildActivity(ZeligTankSetupActivity.class, intent).setup().get();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(setup, R.id.nav_host_fragment);
        assertEquals("TankSetupIntroFragment", ((androidx.navigation.fragment.FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName().replaceAll(".*\\.", ""));
    }
}
