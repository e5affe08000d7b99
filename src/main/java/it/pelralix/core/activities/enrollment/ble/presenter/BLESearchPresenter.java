/*
 * Searches for an appliance over Bluetooth LE and reports the result to a view, which must also be
 * an Android Context because the BLEManager is built from it. searchAppliance notifies the view,
 * then BLEManager calls back biancaFound with the device or biancaNotFound with an error, and
 * these become onApplianceFound with the MAC or onSearchError.
 */
package it.pelralix.core.activities.enrollment.ble.presenter;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleDevice;

import it.pelralix.core.activities.enrollment.ble.BLEManager;

public class BLESearchPresenter implements BLEManager.BLEManagerInterface {

    private BLEManager bleManager;
    private BLESearchPresenterInterface view;

    public BLESearchPresenter(BLESearchPresenterInterface bleView){
        this.view = bleView;
        bleManager = new BLEManager(getContext());
    }

    private Context getContext(){
        // The view passed to the constructor must be a Context, or this cast throws
        // ClassCastException while BLEManager is being built.
        return (Context)view;
    }

    public void onDestroy(){
        // Clearing the view first turns the later view calls into no-ops, since each one checks
        // for null.
        view = null;
        if (bleManager != null){
            bleManager.onDestroy();
        }
    }

    public void searchAppliance(){
        if (view != null)
            view.onSearchStarted();
        bleManager.checkForBianca(this::biancaFound,this::biancaNotFound);
    }

    private void biancaNotFound(Throwable thr){
        if (view != null)
            view.onSearchError();
    }

    private void biancaFound(RxBleDevice device){
        String mac =  device.getMacAddress();
        if (view != null)
            view.onApplianceFound(mac);
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (view != null)
            view.onSearchError();
    }

    @Override
    public void onCommandSent(String mac) {

    }

    public static interface BLESearchPresenterInterface{
        void onSearchStarted();
        void onApplianceFound(String mac);
        void onSearchError();
    }
}
