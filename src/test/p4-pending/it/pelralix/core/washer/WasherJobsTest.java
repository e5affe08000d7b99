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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.models.programs.CandyProgram;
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
@Config(application = WasherJobsTest.App.class)
public class WasherJobsTest {

    /**
     * The app's application with its process-wide context set as CandyApplication.onCreate sets it
     * first; the rest of that onCreate (Firebase, Salesforce, push) needs service config this build lacks.
     */
    public static class App extends CandyApplication {
        @Override
        public void onCreate() {
            try {
                for (String f : new String[]{"sApplication", "mContext"}) {
                    java.lang.reflect.Field field = CandyApplication.class.getDeclaredField(f);
                    field.setAccessible(true);
                    field.set(null, f.equals("sApplication") ? this : getApplicationContext());
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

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
        // the enrolled washer as the app's own factory and program parser make it
        Washer w = (Washer) CandyApplianceFactory.applianceForType("washer", "wifible", "BIANCA", "BIANCA", app);
        w.uid = "washer-1";
        w.productType = "washer";
        w.connectivity = "wifible";
        w.interfaceType = "BIANCA";
        w.model = "MODEL-washer";
        w.serialNumber = "SN-washer";
        w.purchaseDate = "2020-01-02";
        w.setEncryptionKey("0123456789ABCDEF");
        w.setIpAddress(lan.address());
        JSONObject program = new JSONObject().put("program", new JSONObject().put("id", "11").put("name", "WM_PROGRAM_COTTON")
                .put("description", "WM_PROGRAM_COTTON_DESCRIPTION").put("position", 1).put("icon", "icon")
                .put("created_at", "2020-01-01T00:00:00.000Z").put("updated_at", "2020-01-01T00:00:00.000Z")
                .put("command_parameters", new org.json.JSONArray().put(new JSONObject().put("command_parameter",
                        new JSONObject().put("name", "PrNm").put("validation", "1").put("datatype", "int")))));
        w.programs = new ArrayList<>();
        w.programs.add(CandyProgram.instaceWith(program, "washer", "wifible", "BIANCA"));
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(w);
        CandyApplication.forceLocal = true;
        return w;
    }

    /** Runs the main looper until the condition holds (the LAN answers on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private Intent forWasher(Class<?> screen, Washer washer) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra(AbWasherHomeActivity.UID, washer.uid);
    }

    @Test
    public void j28HomeStartsTheProgramOnTheWasher() throws Exception {
        Washer washer = washerOnTheLan();
        AbWasherHomeActivity home = Robolectric.buildActivity(AbWasherHomeActivity.class, forWasher(AbWasherHomeActivity.class, washer)).setup().get();

        home.findViewById(R.id.washing_cycle_start_button).performClick();

        await(() -> "2".equals(lan.state().get("MachMd")));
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
