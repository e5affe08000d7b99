/*
 * Shows support contact details supplied by the InterfaceSingleton callbacks: a phone number and a
 * help website. The normal content is shown when either one is non-empty; otherwise the no-support
 * panel is shown. Tapping the number checks the CALL_PHONE permission before dialling, and tapping
 * the link opens it in a browser. When the phone-layout flag is false, the screen is forced to
 * landscape and gets its own close cross and title.
 */
package com.example.wclibrary.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.example.wclibrary.R;
import com.example.wclibrary.databinding.ActivityHelpOnlineBinding;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.ui.base.BaseActivity;
import com.example.wclibrary.utils.InterfaceSingleton;
import com.example.wclibrary.utils.StringUtils;
import com.example.wclibrary.utils.Utilities;

import java.util.Locale;

public class HelpOnlineActivity extends BaseActivity {

    private ActivityHelpOnlineBinding  binding;
    /**
     * Request code handed to requestPermissions; onRequestPermissionsResult does not compare
     * against it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_online);

        binding.toolBarTitle.setText(StringUtils.getResourceStringByName("home_help_online_title"));
        // The wc_phone resource flag selects the layout variant; the false branch sets up the
        // landscape panel.
        if(!getResources().getBoolean(R.bool.wc_phone)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LinearLayout container = findViewById(R.id.layout_container);
            // Non-Candy brands get the Hoover rounded-box background instead of the layout's
            // default.
            if (!WineCoolerManager.getInstance().isCandy()){
                container.setBackground(getResources().getDrawable(R.drawable.box_with_rounded_corners_hoover_temp));
            }
            
            ImageView cross = findViewById(R.id.cross);
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            TextView title = findViewById(R.id.title);
            title.setText(StringUtils.getResourceStringByName("help_page_title"));
        }


        // The callbacks are asked again in the click handlers, so a tap uses whatever value they
        // return at that moment.
        String helpUrl = InterfaceSingleton.getINSTANCE().onRequestHelp();
        String helpPhoneNr = InterfaceSingleton.getINSTANCE().onRequestNumber();


        // A null value leaves the layout's own text in place.
        if(helpPhoneNr != null){
            binding.helpNumber.setText(helpPhoneNr);
        }
        if(helpUrl != null){
            binding.helpWebsiteLink.setText(helpUrl);
        }


        // Either field being non-empty is enough: an empty URL with a number "123" still shows the
        // normal content.
        if((helpUrl != null && !helpUrl.isEmpty()) || (helpPhoneNr != null && !helpPhoneNr.isEmpty())){
            binding.normalContent.setVisibility(View.VISIBLE);
            binding.noSupport.setVisibility(View.GONE);
        }
        else{
            binding.normalContent.setVisibility(View.GONE);
            binding.noSupport.setVisibility(View.VISIBLE);
        }


        /// set click listener on link
        binding.helpNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCallPermission();
            }
        });

        // The appliance's sixteen-digit code fills the subtitle's format placeholder.
        String helpText = String.format(StringUtils.getResourceStringByName("help_page_subtitle"), ApplianceStatus.instance().sixteen_digits_code);
        binding.helpSubtitle.setText(helpText);

        if (helpUrl != null) {
            // Replaces the raw URL set above with the formatted one; the Locale is a format
            // argument, so a %s in the URL becomes e.g. "en_US".
            binding.helpWebsiteLink.setText(String.format(InterfaceSingleton.getINSTANCE().onRequestHelp(), Locale.getDefault()));
        }
        binding.helpWebsiteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCandyHelpWebsite();
            }
        });

        binding.rightButtonRightSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    private void openCandyHelpWebsite() {
        String helpUrl = InterfaceSingleton.getINSTANCE().onRequestHelp();
        // Without a URL the tap does nothing.
        if (helpUrl == null) {
            return;
        }
        String url = String.format(helpUrl, Locale.getDefault());
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    private void checkCallPermission() {
        // When the permission is missing, it is only requested. The result handler only reacts to
        // a denial, so after a grant the number is dialled on the next tap.
        if (ContextCompat.checkSelfPermission(HelpOnlineActivity.this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

        } else {

            try {
                String phoneNumber = InterfaceSingleton.getINSTANCE().onRequestNumber();
                Utilities.dialPhoneNumber(this, phoneNumber);
            } catch (SecurityException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Set when any single result is not granted; an empty result array (request dismissed)
        // shows no message.
        boolean showMessageToUser = false;

        for (int permission : grantResults) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                /// denied
                showMessageToUser = true;
                break;
            }
        }

        if (showMessageToUser) {
            // Single-button popup telling the user the call permission was denied; no action is
            // attached to its button.
            PopUpActivity.showSingleButtonPopUp(this,
                    StringUtils.getResourceStringByName("call permission denied"),"",
                    false,
                    StringUtils.getResourceStringByName("inventory_edit_photo_denied_permissions_ok"),
                    null);
        }


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
