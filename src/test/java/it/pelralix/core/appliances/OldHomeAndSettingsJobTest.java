package it.pelralix.core.appliances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasherPhone;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import it.pelralix.core.persistence.Persistence;
import standin.lan.LanApplianceStandIn;

/**
 * J10 and J11: a user signs in; the old shelf home opens the general settings (with the app
 * version; remove all removes each appliance from the cloud and the app) and the profile to edit,
 * and the washer's screen, from its card on home, opens the washer's settings with its model and
 * serial as the cloud holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeAndSettingsJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void homeOpensSettingsAndEditProfile() throws Exception {
        P2Launcher.inCloud(driver, "washer", "wifi", "");
        Activity signedIn = P2Launcher.home(driver, null, R.string.GEN_WASHER);
        // nothing in the app starts the old shelf home: it is opened as its own
        Activity home = driver.open(new Intent(signedIn, APP_01_HomeActivityPhone.class));
        home.findViewById(R.id.activity_hme_home_settings).performClick();
        Activity settings = driver.runUntil(a -> a instanceof APP_08_GeneralSettings, 30000);
        assertTrue(AppDriver.describe(settings), settings instanceof APP_08_GeneralSettings);
        String version = ((TextView) settings.findViewById(R.id.activity_app_08_home_settings_txt_version)).getText().toString();
        assertTrue(version, version.startsWith("Version "));
        // remove-all asks first: its Confirm shows only once the user taps Remove, and Cancel hides it
        View confirm = settings.findViewById(R.id.activity_app_08_home_settings_remove_imagebutton_confirm);
        assertFalse(confirm.isShown());
        settings.findViewById(R.id.activity_app_08_home_settings_imagebutton_remove).performClick();
        driver.runUntil(a -> false, 200);
        AppDriver.picture(settings, "remove all");
        assertTrue(confirm.isShown());
        settings.findViewById(R.id.activity_app_08_home_settings_remove_imagebutton_cancel).performClick();
        assertFalse(confirm.isShown());
        settings.finish();

        // the profile shows the user's name; "edit" swaps it for the fields to change it
        driver.runUntil(a -> a == home, 30000).findViewById(R.id.activity_hme_home_profile_imagebutton).performClick();
        Activity profile = driver.runUntil(a -> a instanceof APP_06_EditProfileActivity, 30000);
        driver.runUntil(a -> false, 200);
        assertTrue(AppDriver.describe(profile), AppDriver.texts(profile).contains("Paola"));
        assertEquals(View.GONE, profile.findViewById(R.id.til_name).getVisibility());
        AppDriver.picture(profile, "profile");
        profile.findViewById(R.id.bt_edit).performClick();
        driver.runUntil(a -> false, 200);
        AppDriver.picture(profile, "edit");
        // each filled field keeps its title above the user's data
        TextInputLayout name = profile.findViewById(R.id.til_name);
        assertTrue(name.isShown());
        assertEquals("Paola", name.getEditText().getText().toString());
        assertEquals("Name", name.getHint().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.item_name).getVisibility());
    }

    @Test
    public void removeAllRemovesEachApplianceFromCloudAndApp() throws Exception {
        String washer = P2Launcher.inCloud(driver, "washer", "wifi", "").getString("id");
        String oven = driver.cloud.addAppliance(driver.cloud.user(P2Launcher.EMAIL), "oven", "wifi", "MODEL-oven", "", "SN-oven").getString("id");
        Activity home = oldHomeWithTwoAppliances();
        Activity settings = confirmRemoveAll(home);
        // "Cleaning..." until each appliance is gone from the cloud and the app; then the screen closes
        driver.runUntil(a -> settings.isFinishing(), 10000);
        assertTrue(settings.isFinishing());
        AppDriver.picture(driver.runUntil(a -> a == home, 2000), "removed");
        assertTrue(driver.cloud.requests().containsAll(Arrays.asList("DELETE /api/v1/appliances/" + washer + ".json", "DELETE /api/v1/appliances/" + oven + ".json")));
        assertTrue(driver.cloud.user(P2Launcher.EMAIL).appliances.isEmpty());
        assertTrue(CandyDataManager.appliances.isEmpty());
        assertTrue(Persistence.loadConfiguredAppliances(settings).isEmpty());
    }

    /** An appliance the cloud refuses to remove (already gone from it) is kept, and the user is told. */
    @Test
    public void removeAllTellsWhenTheCloudRefusesOne() throws Exception {
        P2Launcher.inCloud(driver, "washer", "wifi", "");
        String oven = driver.cloud.addAppliance(driver.cloud.user(P2Launcher.EMAIL), "oven", "wifi", "MODEL-oven", "", "SN-oven").getString("id");
        Activity home = oldHomeWithTwoAppliances();
        driver.cloud.user(P2Launcher.EMAIL).appliances.remove(oven);
        Activity settings = confirmRemoveAll(home);
        driver.runUntil(a -> AppDriver.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "Not all appliances could be delete correctly".contentEquals(t.getText())), 10000);
        AppDriver.picture(settings, "not all removed");
        assertFalse(settings.isFinishing());
        assertEquals(1, CandyDataManager.appliances.size());
        assertEquals(oven, CandyDataManager.appliances.get(0).uid);
        AppDriver.pressDialogButton("OK");
        assertTrue(settings.isFinishing());
    }

    /** Launcher, sign-in with the cloud's two appliances, the old shelf home. */
    private Activity oldHomeWithTwoAppliances() throws Exception {
        Activity signedIn = P2Launcher.home(driver, null, R.string.GEN_WASHER);
        driver.runUntil(a -> CandyDataManager.appliances.size() == 2, 10000);
        assertEquals(2, CandyDataManager.appliances.size());
        return driver.open(new Intent(signedIn, APP_01_HomeActivityPhone.class));
    }

    /** The old home's settings, Remove, Confirm: the Cleaning... dialog shows; returns the settings screen. */
    private Activity confirmRemoveAll(Activity home) throws Exception {
        home.findViewById(R.id.activity_hme_home_settings).performClick();
        Activity settings = driver.runUntil(a -> a instanceof APP_08_GeneralSettings, 30000);
        settings.findViewById(R.id.activity_app_08_home_settings_imagebutton_remove).performClick();
        driver.runUntil(a -> false, 200);
        AppDriver.picture(settings, "remove all");
        settings.findViewById(R.id.activity_app_08_home_settings_remove_imagebutton_confirm).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return settings;
    }

    @Test
    public void applianceSettingsShowTheApplianceData() throws Exception {
        P2Launcher.inCloud(driver, "washer", "wifi", "");
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "1");
        Activity washer = P2Launcher.open(driver, lan, R.string.GEN_WASHER);
        assertTrue(AppDriver.describe(washer), washer instanceof WSHR_00_ShowSelectedWasherPhone);
        // an idle washer with no errors shows its menu, and no read-only popup, stop or error count
        driver.runUntil(a -> a == washer && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).isShown(), 30000);
        AppDriver.picture(washer, "idle");
        for (int id : new int[]{R.id.activity_show_selected_washer_readonly_popup_ok_imagebutton, R.id.activity_washer_00_active_imagebutton_stop, R.id.appliance_status_error_count_button}) {
            assertFalse(AppDriver.describe(washer), washer.findViewById(id).isShown());
        }
        washer.findViewById(R.id.activity_show_selected_washer_imagebutton_settings).performClick();
        Activity settings = driver.runUntil(a -> a instanceof APP_02_SettingsActivity, 30000);
        assertTrue(AppDriver.describe(settings), settings instanceof APP_02_SettingsActivity);
        assertEquals("Model: MODEL-washer", ((TextView) settings.findViewById(R.id.activity_appliance_settings_data_lbl_model)).getText().toString());
        assertEquals("Serial number: SN-washer", ((TextView) settings.findViewById(R.id.activity_appliance_settings_data_lbl_serial)).getText().toString());
        // removing is asked in a dialog when the user taps Remove: the screen shows no Confirm of its own
        assertFalse(settings.findViewById(R.id.activity_app_02_settings_remove_imagebutton_confirm).isShown());
        // each of the appliance's settings shows in its list: the user manual, then the help online
        String help = settings.getString(R.string.NFC_CARE_HELP_ONLINE);
        driver.runUntil(a -> AppDriver.texts(a).contains(help), 2000);
        assertTrue(AppDriver.describe(settings), AppDriver.texts(settings).containsAll(java.util.Arrays.asList(settings.getString(R.string.AS_USER_MANUAL), help)));
        helpOnlineShowsItsNumberAndSite(driver, settings);
    }

    /** The settings' help online opens and shows the number to call and the site. */
    public static void helpOnlineShowsItsNumberAndSite(AppDriver driver, Activity settings) throws InterruptedException {
        String help = settings.getString(R.string.NFC_CARE_HELP_ONLINE);
        tapSetting(settings, help);
        Activity online = driver.runUntil(a -> a instanceof it.pelralix.core.appliances.APP_HelpOnLinePhoneActivity, 10000);
        AppDriver.picture(online, "help online");
        assertTrue(AppDriver.describe(online), online instanceof it.pelralix.core.appliances.APP_HelpOnLinePhoneActivity);
        assertTrue(((TextView) online.findViewById(R.id.help_online_number)).getText().length() > 0);
        assertTrue(((TextView) online.findViewById(R.id.activity_hol_site_button)).getText().length() > 0);
        online.finish();
        driver.runUntil(a -> a == settings, 5000);
    }

    /** Taps the button of the settings' row labelled label, as a finger would. */
    public static void tapSetting(Activity settings, String label) {
        TextView text = AppDriver.views(settings, TextView.class).stream().filter(t -> label.contentEquals(t.getText()) && t.getId() == R.id.label).findFirst().get();
        AppDriver.tap(((android.view.View) text.getParent()).findViewById(R.id.imagebutton));
    }
}
