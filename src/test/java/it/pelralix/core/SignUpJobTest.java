package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import it.pelralix.core.activities.CandyPrivacyPolicy;
import it.pelralix.core.activities.outofthebox.OOTB_02_RegisterActivity;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.salesforce.ui.SFRegisterPasswordActivity;

/**
 * J03: a new user taps "sign up" on the landing screen, registers on the brand's registration
 * page that the app opens, closes it and signs in with the new account: home greets the new user.
 * The e-mail sign-up form (sign in, "not registered", "sign up by e-mail") refuses an e-mail that
 * the cloud already knows, then registers a new one and signs the user in to home.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void newUserSignsUpOnTheRegistrationPageThenSignsIn() throws Exception {
        driver.startCloud();
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_sign_up).performClick();
        Activity page = driver.runUntil(a -> a instanceof SFRegisterPasswordActivity, 5000);
        assertTrue(driver.report(), page instanceof SFRegisterPasswordActivity);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_sf_profile)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(driver.cloud.baseUrl()) && url.contains("RegistrationPage?expid=mobile") && url.endsWith("&locale=en"));

        // the page's form, filled in and sent as the web view does
        assertTrue(send(url, null).contains("<form method=\"post\""));
        send(url, "first_name=Bruno&last_name=Neri&email=bruno%40home.test&password=pass1234&country=IT&privacy=true");
        assertNotNull(driver.cloud.user("bruno@home.test"));

        page.findViewById(R.id.close_button).performClick();
        landing = driver.runUntil(a -> a instanceof OOTB_LandingActivity, 5000);
        Activity next = driver.signIn(landing, "bruno@home.test", "pass1234");
        assertTrue("home expected\n" + driver.report(), next instanceof HomeActivity);
        driver.openDrawer(next, false);
        driver.runUntil(a -> AppDriver.texts(a).contains("Bruno Neri"), 5000);
        assertTrue(AppDriver.describe(next), AppDriver.texts(next).contains("Bruno Neri"));
    }

    @Test
    public void emailSignUpRefusesAnEmailAlreadyRegisteredThenRegistersANewOne() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("carla@home.test", "oldpass12", "Carla", "Verdi", "IT");
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_sign_in).performClick();
        landing.findViewById(R.id.tv_already_registered_signup).performClick();
        landing.findViewById(R.id.bt_sign_up_email).performClick();
        Activity form = driver.runUntil(a -> a instanceof OOTB_02_RegisterActivity, 5000);
        String[] fields = {"Carla", "Verdi", "carla@home.test", "newpass12", "newpass12"};
        int[] ids = {R.id.tiet_name, R.id.tiet_surname, R.id.tiet_email, R.id.tiet_password, R.id.tiet_password_repeat};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(fields[i]);

        // the country, searched and picked in the list that touching the field opens
        form.findViewById(R.id.tiet_country).requestFocus();
        assertEquals(View.VISIBLE, form.findViewById(R.id.country_selector).getVisibility());
        ((EditText) form.findViewById(R.id.include_countryselector_input)).setText("ital");
        ListView countries = form.findViewById(R.id.include_country_countrieslist);
        countries.performItemClick(null, 0, 0);
        assertEquals("Italy", ((EditText) form.findViewById(R.id.tiet_country)).getText().toString());

        // the privacy policy, read to its end and accepted
        form.findViewById(R.id.ll_privacy).performClick();
        Activity policy = driver.runUntil(a -> a instanceof CandyPrivacyPolicy, 5000);
        for (int id : new int[]{R.id.privacy_scrolldown_button, R.id.privacy_consent_button_firstcheck,
                R.id.privacy_consent_button_secondnotcheck, R.id.privacy_consent_button_thirdnotcheck, R.id.privacy_confirm_button}) {
            policy.findViewById(id).performClick();
        }
        driver.runUntil(a -> a == form, 5000);
        assertTrue(((CheckBox) form.findViewById(R.id.cb_privacy)).isChecked());

        form.findViewById(R.id.bt_proceed).performClick();
        driver.runUntil(a -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 5000);
        List<String> shown = new ArrayList<>();
        for (TextView t : AppDriver.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) shown.add(t.getText().toString());
        assertTrue(shown.toString(), shown.contains(form.getString(R.string.OOTB_USER_ALREADY_REGISTERED)));
        assertTrue(driver.cloud.requests().contains("POST /api/v1/users.json"));
        assertEquals("oldpass12", driver.cloud.user("carla@home.test").password);
        assertFalse(driver.cloud.requests().contains("POST /api/v1/oauth/token.json"));

        // another e-mail, with a mobile number: the cloud registers the user, the app takes a token and
        // the user's data and opens home (whose privacy check, made through the Salesforce account
        // that this path never signs in, then logs the user out: not checked here)
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.tiet_email)).setText("carla.v@home.test");
        ((EditText) form.findViewById(R.id.tiet_mobile_prefix)).setText("+39");
        ((EditText) form.findViewById(R.id.tiet_mobile)).setText("3331234567");
        form.findViewById(R.id.bt_proceed).performClick();
        // (home may open before the app has asked for the user's data)
        driver.runUntil(a -> driver.opened(HomeActivity.class) != null && driver.cloud.requests().contains("GET /api/v1/users/me.json"), 10000);
        Activity home = driver.opened(HomeActivity.class);
        assertNotNull("home expected\n" + driver.report(), home);
        assertEquals("+393331234567", driver.cloud.user("carla.v@home.test").profile.optString("phone"));
        assertTrue(driver.cloud.requests().containsAll(List.of("POST /api/v1/oauth/token.json", "GET /api/v1/users/me.json")));
    }

    /** GET url, or POST form (url-encoded) to it, as the web view does; the page's HTML. */
    static String send(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
