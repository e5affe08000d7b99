package it.pelralix.core.vacuumcleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.dishwasher.ShadowCrashlytics;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;

/**
 * J36: a demo vacuum cleaner is opened with the screen's own start intent (as the demo chooser and
 * HomeNavigator build it from the interface type) and shows its name and the three tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrashlytics.class, instrumentedPackages = ShadowCrashlytics.CRASHLYTICS)
public class VacuumScreenJobTest {

    @After
    public void leaveDemo() {
        CandyApplication.forceDemo = false;
    }

    @Test
    public void vacuumScreenShowsStatsMaintenanceAndSupportTabs() {
        Context ctx = ApplicationProvider.getApplicationContext();
        CandyApplication.forceDemo = true;
        VC_00_ShowSelectedVacuum screen = Robolectric.buildActivity(VC_00_ShowSelectedVacuum.class,
                VC_00_ShowSelectedVacuum.getStartIntent(ctx, CandyVacuumCleaner.InterfaceType.Rhapsody.key)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ctx.getString(R.string.RHAPSODY_TITLE),
                ((TextView) screen.findViewById(R.id.vacuum_header_title)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(ctx.getString(R.string.VACUUM_CLEANER_STATS), tabs.getTabAt(0).getText().toString());
        assertEquals(ctx.getString(R.string.VACUUM_CLEANER_MAINTENANCE), tabs.getTabAt(1).getText().toString());
        assertEquals(ctx.getString(R.string.VACUUM_CLEANER_SUPPORT), tabs.getTabAt(2).getText().toString());
    }
}
