package it.pelralix.core.vacuumcleaner;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.dishwasher.P5Home;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.lan.LanApplianceStandIn;

/**
 * J36: an enrolled Rhapsody vacuum cleaner on the LAN, opened from the home screen's tap, sends
 * its time sync to the appliance and shows its name and the statistics, maintenance and support
 * tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class VacuumScreenJobTest {

    private static final String KEY = "0123456789abcdef";
    private LanApplianceStandIn board;

    @After
    public void tearDown() {
        P5Home.leave();
        if (board != null) board.stop();
    }

    @Test
    public void vacuumScreenSyncsTheApplianceAndShowsItsTabs() throws Exception {
        board = new LanApplianceStandIn("StatusVacuumCleaner",
                Map.of("LUTime", "2020/01/02_10:00", "DOFU", "2019/06/01", "Tarea", "123", "AvgSpeed", "0.4", "TMIHM", "90"),
                LanApplianceStandIn.COPY_BOARD).withDecoder(data -> CandySecurityUtility.xorDecrypt(data, KEY)).start();
        CandyAppliance vacuum = P5Home.enrolled("vacuum_cleaner", "wifi", "rhapsody", board, KEY);
        VC_00_ShowSelectedVacuum screen = P5Home.open(vacuum, VC_00_ShowSelectedVacuum.class);

        P5Home.await(() -> board.writes().stream().anyMatch(w -> w.containsKey("TimeSync")));

        assertEquals(screen.getString(R.string.RHAPSODY_TITLE),
                ((TextView) screen.findViewById(R.id.vacuum_header_title)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(screen.getString(R.string.VACUUM_CLEANER_STATS), tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.VACUUM_CLEANER_MAINTENANCE), tabs.getTabAt(1).getText().toString());
        assertEquals(screen.getString(R.string.VACUUM_CLEANER_SUPPORT), tabs.getTabAt(2).getText().toString());
    }
}
