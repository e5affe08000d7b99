/*
 * Sends Wi-Fi enrollment data (SSID, password, security type and key) to a BLE appliance and
 * relays the result to a view. sendEnrollmentCommand serializes an EnrollApplianceBLECommand and
 * passes the bytes to BLEManager with this presenter as the listener. BLEManager then calls
 * onCommandSent or onError, which reach the view as onSuccess or onError unless onDestroy has
 * cleared the view.
 */
package it.pelralix.core.activities.enrollment.ble.presenter;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.activities.enrollment.ble.BLEManager;
import it.pelralix.core.activities.enrollment.ble.EnrollApplianceBLECommand;
import it.pelralix.core.classes.utilities.Utility;

public class BLESendSSIDPresenter implements BLEManager.BLEManagerInterface {

    private BLEManager bleManager;
    private BLESendSSIDPresenterDelegate view;
    /**
     * MAC of the target device, which callers must set before sendEnrollmentCommand because it
     * goes to BLEManager.sendCommand unchecked.
     */
    public String deviceAddress;

    public BLESendSSIDPresenter(BLESendSSIDPresenterDelegate bleView){
        this.view = bleView;
        bleManager = new BLEManager(getContext());
    }

    private Context getContext(){
        // The view must be a Context, or this cast throws ClassCastException while the constructor
        // builds BLEManager.
        return (Context)view;
    }

    public void onDestroy(){
        view = null;
        if (bleManager != null){
            bleManager.onDestroy();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (view != null){
            view.onError(throwable);
        }
    }

    @Override
    public void onCommandSent(String mac) {
        if (view != null){
            view.onSuccess(mac);
        }
    }

    public void sendEnrollmentCommand(String ssid, String pass, int security, String key){
        EnrollApplianceBLECommand command = new EnrollApplianceBLECommand();
        command.ssid = ssid;
        command.pass = pass;
        command.security = security;
        command.key = key;
        Log.d("BLESendSSIDPresenter","ssid:" + ssid);
        Log.d("BLESendSSIDPresenter","security:" + security);
        byte[] array = command.getCommad();
        Log.d("BLESendSSIDPresenter","array:" + Utility.debugArray(array));
        bleManager.sendCommand(deviceAddress, array,this);
    }

    public interface BLESendSSIDPresenterDelegate{
        void onSuccess(String data);
        void onError(Throwable thr);
    }
}
