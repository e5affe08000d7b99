/*
 * Shows support contacts for the current washer: its serial number, a help website button and a
 * phone number that can be dialled directly. Each contact is hidden or left inactive when its
 * value is missing. A no-support message replaces the whole panel when neither a phone number nor
 * a link is present. Tapping the number stores it in a field and runs the call path, which asks
 * for the phone permission through EasyPermissions and dials once the permission is held. The
 * permission result comes back through the activity callback and the annotated method.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class AbOnlineHelpActivity extends AbActivity {

    /**
     * Request code for the dial intent; no result handling for it appears here.
     */
    private static final int CALL_REQUEST_CODE = 101;
    /**
     * Permission request code; it must match the annotation on startCall so the library can run
     * that method again after a grant.
     */
    private static final int RC_CALL_PHONE_PERMISSIONS = 129;

    /**
     * Holds the number between the tap and a later permission grant, since startCall takes no
     * argument.
     */
    private String mCallingNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_help);

        if (getWasher() != null) {
            setWasher(Utility.getSharedDataManager(this).getAxiBiancaWasher());
        }

        TextView applianceSerialNumber = findViewById(R.id.serial_number);
        // Reading serialNumber requires a washer to be present at this point.
        applianceSerialNumber.setText(getWasher().serialNumber);

        CandyApplication.getBrand(this);
        View index = findViewById(R.id.online_help_website_button);
        index.setOnClickListener(view -> {
            // The URL is fetched again on each tap rather than captured at setup.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getHelpOnlineUrl()));
            startActivity(intent);
        });
        Button index1 = findViewById(R.id.online_help_website_button);
        String link = getHelpOnlineUrl();
        if (link != null) {
            index1.setText(link);
            // An empty URL hides both the button and its title. A null URL leaves the button
            // untouched, showing its layout text.
            if (getHelpOnlineUrl().length() == 0) {
                findViewById(R.id.online_help_website_button_title).setVisibility(View.GONE);
                index1.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.close).setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.slide_to_down);
        });

        CandyDataManager.loadUserData(this).getCountry();

        String phoneNumber = ApplianceUrlManager.Companion.getPhoneNumber();
        // The comparison ignores case, so any spelling of NOT AVAILABLE leaves the button without
        // a number or a listener.
        if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("NOT AVAILABLE")) {
            Button phoneButton = findViewById(R.id.number_button);
            phoneButton.setText(phoneNumber);

            findViewById(R.id.number_button).setOnClickListener(v -> {
                mCallingNumber = phoneNumber;
                startCall();
            });
        }

        LinearLayout support = findViewById(R.id.normalContent);
        TextView noSupport = findViewById(R.id.noSupport);
        // Either contact alone is enough to show the support panel.
        if ((phoneNumber != null && !phoneNumber.isEmpty()) || (link != null && !link.isEmpty()) ) {
            support.setVisibility(View.VISIBLE);
            noSupport.setVisibility(View.GONE);
        } else {
            support.setVisibility(View.GONE);
            noSupport.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "help_online", getWasher().serialNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library parses the grant results and calls back; only grant and denial are handled.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

            }

            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                startCall();
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                // Only a permanent denial opens the app settings prompt. A plain denial does
                // nothing here, so the next tap requests the permission again.
                if (EasyPermissions.somePermissionPermanentlyDenied(AbOnlineHelpActivity.this, perms)) {
                    new AppSettingsDialog.Builder(AbOnlineHelpActivity.this)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_SETTINGS_RATIONALE_MESSAGE)
                            .build()
                            .show();
                }
            }
        });
    }

    @AfterPermissionGranted(RC_CALL_PHONE_PERMISSIONS)
    private void startCall() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL dials at once with no confirmation step, which is why the CALL_PHONE
            // permission is needed.
            intent.setData(Uri.parse("tel:" + mCallingNumber));
            startActivityForResult(intent, CALL_REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CALL_PHONE_PERMISSIONS, perms)
                            .setRationale(R.string.PERMISSIONS_HELP_ONLINE_RATIONALE_MESSAGE)
                            .build());
        }
    }
}
