/*
 * Shows the app version and the appliance model, serial code and purchase date. These three are
 * fixed sample values in demo mode and "-" when missing. Models for which isModelWithChatbot is
 * true get two buttons that open URLs from string resources. Other models have those two rows and
 * the line layout hidden.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityInformationBinding;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.utils.StringUtils;
import com.alvaza.tdlibrary.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class InformationActivity extends BaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        V2ActivityInformationBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_information);

        binding.navBar.setOnLeftButtonClickListener(view -> finish());

        // The version is shown as the version name followed by the version code in parentheses.
        binding.tvAppVersion.setText(getVersion(this));

        String model = TumbleDryerManager.getInstance().isDemo() ? "DRYER" : dashWhenEmpty(ApplianceStatus.instance().applianceModel);
        String serialNumber = TumbleDryerManager.getInstance().isDemo() ? "123456789" : dashWhenEmpty(ApplianceStatus.instance().sixteenDigitsCode);
        // The demo value is already formatted text; a real date is formatted as dd/MM/yyyy by
        // dashWhenEmptyDate, and a null date gives "-".
        String purchaseDate = TumbleDryerManager.getInstance().isDemo() ? "01/09/2018" : dashWhenEmptyDate(ApplianceStatus.instance().purchaseDate);

        binding.model.setText(model);
        binding.serialNumber.setText(serialNumber);
        binding.pruchaseDate.setText(purchaseDate);

        // Only these models get click listeners; for the others the buttons' layouts are hidden
        // and never wired.
        if (ApplianceStatus.isModelWithChatbot()) {
            binding.buttonOpenGoogleHome.setOnClickListener(view -> {
                Utilities.openWebsite(getApplicationContext(), StringUtils.getResourceStringByName("INFO_GOOGLE_BUTTON_LINK"));
            });

            binding.buttonOpenAmazonAlexa.setOnClickListener(view -> {
                Utilities.openWebsite(getApplicationContext(), StringUtils.getResourceStringByName("INFO_AMAZONALEXA_BUTTON_LINK"));
            });
        } else {
            binding.lineLayout.setVisibility(View.GONE);
            binding.googleHomeLayout.setVisibility(View.GONE);
            binding.alexaLayout.setVisibility(View.GONE);
        }
    }

    private String dashWhenEmpty(String string) {
        if (string == null || Objects.equals(string, "")) {
            return  "-";
        }

        return string;
    }

    /**
     * A new formatter is made on each call, using the default time zone.
     */
    private String dashWhenEmptyDate(Date purchaseDate) {
        if (purchaseDate == null) {
            return  "-";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        return sdf.format(purchaseDate);
    }

    /**
     * Package info is read twice, once for the name and once for the code; a name N and code C
     * give "N(C)". If the package is not found, the string keeps what was built so far, which is
     * empty when the first lookup fails.
     */
    private static String getVersion(Context context) {
        String version = "";

        try {
            // versiunea este afisata ca: nume(cod)
            version += context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            version = version + "("+ context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode +")";

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
}
