/*
 * Shows support details for the current dishwasher: its serial number, a website button and, when
 * a number is available, a call button. The website button displays one form of the support
 * address and opens the https form in a browser. Tapping the call button stores the number in
 * mCallingNumber and calls startCall. startCall places the call when CALL_PHONE is granted and
 * requests the permission otherwise. The permission result comes back through EasyPermissions,
 * which calls startCall again on grant or offers the app settings dialog after a permanent denial.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.ApplianceUrlManager;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class NautilusOnlineHelpActivity extends NautilusActivity {
    /**
     * Number to dial; it is set just before startCall so the same number is used after a
     * permission grant.
     */
    private String mCallingNumber;
    private static final int RC_CALL_PHONE_PERMISSIONS = 129;
    /**
     * Request code passed when starting the call intent.
     */
    private static final int CALL_REQUEST_CODE = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utility.isPhone(this)) {
            //only vertical
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_online_help);
        if (getWasher() != null) {
            setWasher(Utility.getSharedDataManager(this).getNautilusDishwasher());
        }
        ((TextView) findViewById(R.id.serial_number)).setText(getWasher().serialNumber);



        String brand = CandyApplication.getBrand(this);
        // Both addresses come from the same helper. The one built with false is shown as button
        // text, and the one built with true is the one opened on tap.
        String urlDishwasher = Utility.supportDishwasherHowToSite(brand,false,getWasher());
        final String urlDishwasherHttps = Utility.supportDishwasherHowToSite(brand,true,getWasher());

        findViewById(R.id.online_help_website_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlDishwasherHttps));
                startActivity(intent);

            }
        });

        Button button = findViewById(R.id.online_help_website_button);
        button.setText(urlDishwasher);
        // An empty address hides both the button and its title. A null address leaves them visible
        // with no text.
        if(urlDishwasher != null && urlDishwasher.length() == 0){
            findViewById(R.id.online_help_website_button_title).setVisibility(View.GONE);
            button.setVisibility(View.GONE);
        }

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NautilusOnlineHelpActivity.this.finish();
                NautilusOnlineHelpActivity.this.overridePendingTransition(0, R.anim.slide_to_down);
            }
        });

        CandyDataManager.loadUserData(this).getCountry();
        // The button is wired only when a number exists and is not the literal NOT AVAILABLE
        // (compared ignoring case). Otherwise it keeps its layout text and does nothing on tap.
        final String phoneNumber = ApplianceUrlManager.Companion.getPhoneNumber();
        if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("NOT AVAILABLE")) {
            ((Button) findViewById(R.id.number_button)).setText(phoneNumber);
            findViewById(R.id.number_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallingNumber = phoneNumber;
                    startCall();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the page view on every resume, including returns from the call or from settings.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "help_online", getWasher().serialNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes a new callbacks object as the receiver, so grant and denial handling for this
        // request lives in the methods below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> list) {
                startCall();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> list) {
                // After a permanent denial the system prompt no longer appears, so the user is
                // pointed to app settings instead; a plain denial does nothing.
                if (EasyPermissions.somePermissionPermanentlyDenied(NautilusOnlineHelpActivity.this, list)) {
                    new AppSettingsDialog.Builder(NautilusOnlineHelpActivity.this)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_SETTINGS_RATIONALE_MESSAGE)
                            .build()
                            .show();
                }
            }

            @Override
            public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {

            }
        });
    }

    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private void startCall() {
        // The permission is checked on every call, so a revoked permission is requested again.
        // ACTION_CALL dials directly without a dialer confirmation, which is why CALL_PHONE is
        // required.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + mCallingNumber));
            startActivityForResult(intent, CALL_REQUEST_CODE);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CALL_PHONE_PERMISSIONS, perms)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                            .build());
        }
    }
}
