/*
 * Screen that reads the HTML of the raw privacy_policy resource into memory and shows it in a
 * WebView under a toolbar with an up arrow. startActivity opens it with a right-to-left slide, and
 * the up arrow closes it with the mirrored slide. Orientation is locked to portrait on phones and
 * to landscape otherwise, before the layout is set.
 */
package it.pelralix.core.vacuumcleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.Utility;

/**
 * Read-only privacy policy opened from the calories privacy dialog: the app's policy text
 * (raw privacy_policy) in a web view, with a back arrow.
 */
public class VC_00_PrivacyPolicyActivity extends CandyCompactActivity {

    public static void startActivity(Activity activity) {
        // A null caller is ignored instead of crashing.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, VC_00_PrivacyPolicyActivity.class));
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_vacuum_privacy_policy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is hidden, and the text goes into the layout's toolbar_title
        // view instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.RHAPSODY_CALORIES_BURNED_PRIVACY_TITLE);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Copies the resource in 4 KB chunks. If reading fails, the trace is printed and whatever
        // was read so far, possibly nothing, is still shown.
        try (InputStream inputStream = getResources().openRawResource(R.raw.privacy_policy)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebView webView = (WebView) findViewById(R.id.webview);
        // With a null base URL the HTML is loaded as plain data; toString decodes the bytes with
        // the platform default charset.
        webView.loadDataWithBaseURL(null, outputStream.toString(), "text/html", "utf-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
