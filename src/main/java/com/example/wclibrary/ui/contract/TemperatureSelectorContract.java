/*
 * The presenter takes arrow, confirm and cancel presses and answers through the view by redrawing
 * the value, returning it home or closing.
 */
package com.example.wclibrary.ui.contract;

public interface TemperatureSelectorContract {

    interface View {
        void setTempValueToHomeView(int temp);

        void cancelView();

        void updateUI(int tempValueNew, int minTemp, int maxTemp);


    }

    interface Presenter {
        void onUpArrowPressed();

        void onBtnArrowPressed();

        void onConfirmPressed();

        void onCancelPressed();


    }
}
