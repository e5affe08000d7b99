package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.activities.outofthebox.OOTB_04_ResetPasswordActivityPhone;
import it.pelralix.core.activities.outofthebox.OOTB_05_SendNewPasswordActivityPhone;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.salesforce.ui.SFResetPasswordActivity;

/**
 * J03: a user who forgot the password asks for a reset on the landing screen, follows the link of
 * the mail, sets a new password and is signed in with it; a user of an old account, warned on the
 * landing screen, asks for the reset on the account site's forgot-password page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailedLink() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("carla@home.test", "old-pass", "Carla", "Verdi", "IT");
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_sign_in).performClick();
        landing.findViewById(R.id.tv_forgot_password).performClick();
        Activity reset = driver.runUntil(a -> a instanceof OOTB_04_ResetPasswordActivityPhone, 5000);
        ((EditText) reset.findViewById(R.id.tiet_email)).setText("carla@home.test");
        assertEquals(View.GONE, reset.findViewById(R.id.tv_label_mail_sent).getVisibility());
        reset.findViewById(R.id.bt_send).performClick();
        driver.runUntil(a -> reset.findViewById(R.id.group_email_sent).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.tv_label_mail_sent).getVisibility());
        assertEquals(View.GONE, reset.findViewById(R.id.bt_send).getVisibility());
        AppDriver.picture(reset, "sent");

        // the link of the mail opens the reset screen of the app, which asks for the new password
        String token = driver.cloud.resetTokenFor("carla@home.test");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("candysimplify://resetPassword?token=" + token));
        ResolveInfo target = driver.app().getPackageManager().resolveActivity(link, 0);
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        driver.open(link);
        Activity newPassword = driver.runUntil(a -> a instanceof OOTB_05_SendNewPasswordActivityPhone, 5000);
        ((EditText) newPassword.findViewById(R.id.activity_ootb5_text_reset_password_1)).setText("new-pass");
        ((EditText) newPassword.findViewById(R.id.activity_ootb5_text_reset_password_2)).setText("new-pass");
        newPassword.findViewById(R.id.activity_ootb_05_button_send).performClick();

        driver.runUntil(a -> driver.opened(HomeActivity.class) != null, 15000);
        assertTrue("home expected\n" + driver.report(), driver.opened(HomeActivity.class) != null);
        assertEquals("new-pass", driver.cloud.user("carla@home.test").password);
        assertTrue(driver.cloud.requests().contains("POST /api/v1/passwords/update.json"));
        // signed in with the new password
        assertTrue(driver.cloud.requests().lastIndexOf("POST /api/v1/oauth/token.json") > driver.cloud.requests().indexOf("POST /api/v1/passwords/update.json"));
    }

    @Test
    public void deprecatedAccountResetsThePasswordOnTheAccountSite() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("dario@home.test", "old-pass", "Dario", "Fo", "IT");
        CandyPreferencesManager.putBoolean("WARNING_DEPRECATED_LOGIN", true);
        driver.launchToLanding();
        // the warning about the old account: OK opens the account site's forgot-password page
        AppDriver.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity page = driver.runUntil(a -> a instanceof SFResetPasswordActivity, 5000);
        assertTrue(driver.report(), page instanceof SFResetPasswordActivity && !page.isFinishing());
        assertFalse(CandyPreferencesManager.getBoolean("WARNING_DEPRECATED_LOGIN", true));
        String url = shadowOf((WebView) page.findViewById(R.id.wv_sf_profile)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(driver.cloud.baseUrl()) && url.contains("ForgotPassword") && url.endsWith("language=en"));

        // the page's form, sent as the web view does: the cloud's user gets a reset link
        assertTrue(SignUpJobTest.send(url, null).contains("<form method=\"post\""));
        assertTrue(SignUpJobTest.send(url, "email=dario%40home.test").contains("Check your e-mail"));
        assertNotNull(driver.cloud.resetTokenFor("dario@home.test"));
    }
}
