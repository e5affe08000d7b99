/*
 * A menu screen with four tiles in extraHomeOptions: the drying wizard, tips, help and a manuals
 * sheet. Each tile closes this screen after starting its target. From the manuals sheet, a manual
 * URL is requested from InterfaceSingleton using the appliance's interface type, connectivity and
 * product type, or the help URL is requested. Whichever URL comes back is opened only when it is
 * not null. The sheet is closed after every choice.
 */
package com.alvaza.tdlibrary.uiv2;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V2ActivityFunctionsBinding;
import com.alvaza.tdlibrary.manager.InterfaceSingleton;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.Locale;
import java.util.Objects;

public class FunctionsActivity extends BaseActivityV2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The brand theme is set before super.onCreate and setContentView, so the inflated views
        // pick it up.
        setTheme(TumbleDryerManager.getInstance().getTheme());
        super.onCreate(savedInstanceState);

        V2ActivityFunctionsBinding binding = DataBindingUtil.setContentView(this, R.layout.v2_activity_functions);

        binding.navBar.setOnLeftButtonClickListener(view -> finish());

        binding.extraHomeOptions.setTopRightOnClickListener(view -> {
            startNewActivity(WizardDryingStep1Activity.class);
            finish();
        });

        binding.extraHomeOptions.setBottomRightOnClickListener(view -> {
            ActivityTips.startActivityFirstPage(getBaseContext());
            finish();
        });

        binding.extraHomeOptions.setTopLeftOnClickListener(view -> {
            startNewActivity(HelpActivity.class);
            finish();
        });


        // This screen finishes right after asking for the sheet, so the choice in the sheet is
        // handled by the listener alone, using the base context.
        binding.extraHomeOptions.setBottomLeftOnClickListener(view -> {
            openManualsActionSheet();
            finish();
        });
    }

    private void openManualsActionSheet() {
        ActionSheetActivity.showManualsMenu(getBaseContext(), new ActionSheetActivity.OnSheetClickListener() {
            @Override
            public void onClick(String tag, ActionSheetActivity.ActionSheetCommands actionSheetCommands) {

                TumbleDryerManager.getInstance().getBrand().getStringValue();
                String interfaceType = TumbleDryerManager.getInstance().getInterfaceType();
                String connectivity = TumbleDryerManager.getInstance().getConnectivity();
                String productType = TumbleDryerManager.getInstance().getProductType();
                Locale.getDefault().getLanguage().toUpperCase();

                // A tag other than these two opens nothing; the sheet is still closed below.
                switch (tag) {
                    case "TAG_MANUALS":
                        // The manual URL depends on the three appliance descriptors read above.
                        String linkManual = InterfaceSingleton.getINSTANCE().onRequestManual(interfaceType, connectivity, productType);
                        // apelez openWebsite din clasa Utilities
                        if (!Objects.equals(linkManual, null)) {
                            Utilities.openWebsite(getBaseContext(), linkManual);
                        }
                        break;
                    case "TAG_QUICK_GUIDE":
                        String linkHelp = InterfaceSingleton.getINSTANCE().onRequestHelp();
                        // apelez openWebsite din clasa Utilities
                        if (!Objects.equals(linkHelp, null)) {
                            Utilities.openWebsite(getBaseContext(), linkHelp);
                        }
                        break;
                }

                // close the sheet
                actionSheetCommands.close();
            }
        });
    }
}
