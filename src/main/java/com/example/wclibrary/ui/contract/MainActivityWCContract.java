/*
 * Splits the main screen into a view that opens inventory or handles back, and a presenter that
 * receives each icon, button and selector press.
 */
package com.example.wclibrary.ui.contract;

public interface MainActivityWCContract {

    interface View {
        void inventoryView();

        void onBackPressedView();

    }

    interface Presenter {
        void onHomePressed();

        void onTipsIconPressed();

        void onFloatingBtnPressed();

        void onManualIconPressed();

        void onHelpOnlineIconPressed();

        void onInventoryIconPressed();

        void onSettingsPressed();

        void onTempSelectorPressed();
        void onProgramSelectorPressed();
    }

}
