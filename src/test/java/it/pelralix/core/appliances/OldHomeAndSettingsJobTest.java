package it.pelralix.core.appliances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;

/**
 * J10 and J11: the old shelf home opens the general settings (with the app version), and an
 * appliance screen opens that appliance's settings with its model, serial and purchase date.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeAndSettingsJobTest {

    @org.junit.After
    public void tearDown() {
        P2Appliances.reset();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    @Test
    public void homeSettingsShowTheAppVersion() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        P2Appliances.enrolled(app, "washer", "wifi", "", "127.0.0.1:9");
        APP_01_HomeActivity home = Robolectric.buildActivity(APP_01_HomeActivityPhone.class).setup().get();
        home.findViewById(R.id.activity_hme_home_settings).performClick();
        APP_08_GeneralSettings settings = follow(home);
        String version = ((TextView) settings.findViewById(R.id.activity_app_08_home_settings_txt_version)).getText().toString();
        assertTrue(version, version.startsWith("Version "));
    }

    @Test
    public void applianceSettingsShowTheApplianceData() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        P2Appliances.enrolled(app, "washer", "wifi", "", "127.0.0.1:9");
        Activity washerScreen = Robolectric.buildActivity(it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasherPhone.class).setup().get();
        washerScreen.findViewById(R.id.activity_show_selected_washer_imagebutton_settings).performClick();
        APP_02_SettingsActivity settings = follow(washerScreen);
        assertEquals("Model: MODEL-washer", ((TextView) settings.findViewById(R.id.activity_appliance_settings_data_lbl_model)).getText().toString());
        assertEquals("Serial number: SN-washer", ((TextView) settings.findViewById(R.id.activity_appliance_settings_data_lbl_serial)).getText().toString());
    }
}
