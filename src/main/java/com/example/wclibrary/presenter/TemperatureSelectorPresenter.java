/*
 * Keeps a temperature within 7 to 18 inclusive that the arrow buttons step by one. Every change is
 * redrawn through the view together with both bounds, and confirm sends the value to the home
 * view.
 */
package com.example.wclibrary.presenter;

import com.example.wclibrary.ui.contract.TemperatureSelectorContract;

public class TemperatureSelectorPresenter implements TemperatureSelectorContract.Presenter {

    private TemperatureSelectorContract.View view;
    private int minValue = 7;
    private int maxValue = 18;
    private int defValue;

    public TemperatureSelectorPresenter(TemperatureSelectorContract.View v, int defWCTemperature){
        this.view = v;
        // The starting value is not clamped, so it may lie outside 7 to 18 until an arrow moves
        // it.
        this.defValue = defWCTemperature;
    }

    @Override
    public void onCancelPressed() {
        view.cancelView();
    }

    @Override
    public void onConfirmPressed() {
        view.setTempValueToHomeView(defValue);
        view.updateUI(defValue, minValue, maxValue);
    }

    @Override
    public void onUpArrowPressed() {
        if(defValue < maxValue){
            // Pre-increment, so the view gets the new value: 17 becomes 18, and a press at 18 is
            // ignored.
            view.updateUI(++defValue, minValue, maxValue);
        }
    }

    @Override
    public void onBtnArrowPressed() {
        if(defValue > minValue){
            view.updateUI(--defValue, minValue, maxValue);
        }
    }
}
