/*
 * A support screen. It shows the appliance serial code, which is a fixed sample in demo mode and
 * "-" when unknown. It shows a call-center panel with a dial button only when InterfaceSingleton
 * supplies a phone number. A second button opens the help URL from InterfaceSingleton.
 */
package com.alvaza.tdlibrary.uiv2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityHelpBinding;
import com.alvaza.tdlibrary.manager.InterfaceSingleton;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.Locale;
import java.util.Objects;

public class HelpActivity extends BaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(TumbleDryerManager.getInstance().getTheme());
        super.onCreate(savedInstanceState);

        V2ActivityHelpBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_help);

        TumbleDryerManager.getInstance().getBrand().getStringValue();
        Locale.getDefault().getLanguage().toUpperCase();

        final String number = InterfaceSingleton.getINSTANCE().onRequestNumber();
        final String linkHelp = InterfaceSingleton.getINSTANCE().onRequestHelp();

        String code = TumbleDryerManager.getInstance().isDemo() ? "123456789" : dashWhenEmpty(ApplianceStatus.instance().sixteenDigitsCode);

        binding.serialNumber.setText(code);

        // Because the panel is hidden when the number is null, the dial button inside it is
        // visible only when a number exists.
        if (!Objects.equals(number, null)) {
            binding.tvNumberAssistenza.setText(number);
            binding.panelCallCenter.setVisibility(View.VISIBLE);
        } else {
            binding.panelCallCenter.setVisibility(View.GONE);
        }

        binding.navBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btChiamaSubito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from dialing is caught and logged at debug level, and the screen
                // stays open.
                try {
                    Utilities.dialPhoneNumber(getBaseContext(), number);

                } catch (Exception e) {
                    Log.d("Crash Chiama Ora", e.toString());
                }
            }
        });

        binding.btAccedi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apelez openWebsite din clasa Utilities
                Utilities.openWebsite(getBaseContext(), linkHelp);
            }
        });
    }

    /**
     * Returns "-" for null or an empty string; a string of only spaces is returned as it is.
     */
    private String dashWhenEmpty(String string) {
        if (string == null || Objects.equals(string, "")) {
            return  "-";
        }

        return string;
    }
}
