package it.pelralix.core.newnfc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.ui.navigator.HomeNavigator;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;

/** J37: tapping an enrolled NFC washer in the home opens NFCHomeActivity, which shows its tabs. */
@RunWith(RobolectricTestRunner.class)
// CandyApplication.onCreate needs a configured Firebase (P1): the app context it keeps is set
// here and the Crashlytics log is shadowed.
@Config(application = Application.class, shadows = ShadowCrashlytics.class, instrumentedPackages = "com.google.firebase.crashlytics")
public class NFCWasherHomeJobTest {

    static void appContext(Context ctx) throws Exception {
        Field f = CandyApplication.class.getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, ctx);
    }

    @Test
    public void homeTapOpensNfcWasherHome() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        appContext(ctx);
        CandyAppliance washer = CandyApplianceFactory.applianceForType("washer", "nfc", "", "", ctx);
        washer.uid = "washer-nfc-1";
        washer.productType = "washer";
        washer.connectivity = "nfc";
        washer.serialNumber = "SN1";
        washer.setApplianceStatus(CandyAppliance.APPLIANCE_STATUS_FOUND);
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(washer);

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new HomeNavigator(home, new DemoChooserPresenter(new DemoChooserPresenter.DemoChooserPresenterInterface() {
        })).onClickedAppliance("washer-nfc", washer, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NFCHomeActivity.class.getName(), next.getComponent().getClassName());

        NFCHomeActivity screen = Robolectric.buildActivity(NFCHomeActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        ViewPager2 pager = screen.findViewById(R.id.pager);
        assertNotNull(pager.getAdapter());
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(ctx.getString(R.string.WA_PHASE_WASH).toUpperCase(), String.valueOf(tabs.getTabAt(0).getText()));
    }
}
