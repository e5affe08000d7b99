/*
 * Fridge reached over NFC rather than by polling: it has no read URL, and its status, command and
 * stop callbacks do nothing. bootUp posts to the shared handler, and from there schedules the
 * presence check half a second later. That check reports the appliance as present straight away.
 * Starting monitoring only marks the appliance found and notifies the status delegates. Static
 * helpers classify interface-type codes by whether the model lacks an external display.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

public class CandyFridgeNFC extends CandyFridge implements CandyApplianceConnectionInterface {

    public static final String[] withExternalDisplayInterfaceType = {
            "DISP_FS_ST",
            "DISP_FS_FF",
            "DISP_FS_FF_INV",
            "DISP_FS_TNF",
            "DISP_FS_TNF_INV",
    };

    /**
     * Codes matched by withoutExternalDisplay after the input is upper-cased.
     */
    public static final String[] withoutExternalDisplayInterfaceType = {
            "LED_BI_ST",
            "LED_BI_FF",
            "LED_FS_ST",
            "LED_FS_FF",
    } ;

    public int remainingTime;
    public int shouldHideETA;
    public int program;
    private Timer washerEnabler;
    private long remoteStopTimeMillis;
    private volatile boolean remotelyStopped;
    public int delay;
    public ArrayList<CandyMessage> pendingNotification;
    public int phase;

    public CandyFridgeNFC(Context ctx) {
        super(ctx);
        shouldHideETA = 0;
        pendingNotification = new ArrayList<CandyMessage>();
        productType = "fridge";
        connectivity = "nfc";
    }


    @Override
    public void bootUp() {
        // The outer Runnable runs on the handler's thread, and the Handler created there binds to
        // that thread's looper. The presence check therefore runs on the same thread 500 ms later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAppliancePresence();
                    }
                }, 500);
            }
        });
    }


    @Override
    protected String getReadStatusUrl() {
        return "";
    }

    @Override
    protected void updateWithStatus(CandyApplianceStatus washerStatus) {

    }

    @Override
    protected void applyFirstStatus(JSONObject response) {

    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {

    }

    private void superProxy() {
        super.onStatusRequestSuccess(null);
    }

    @Override
    public void onStatusRequestSuccess(JSONObject response) {

    }

    @Override
    public void notifyStatusListeners() {
        for(CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates ) {
            casui.onStatusUpdated();
        }
    }

    private void addPendingNotification(CandyMessage message) {
        pendingNotification.add(message);
    }


    @Override
    public void enqueueCommand(CandyCommand command) {
        // Override to avoid running command.
    }

    public static String pseudoNetworkLegacy() {
        return "CANDYWASHMACHINE-****";
    }

    public static String pseudoNetwork() {
        return "WIFIWASHMACHINE-****";
    }

    public static String rootNetworkLegacy() {
        return "CANDYWASH";
    }

    public static String rootNetwork() {
        return "WIFIWASH";
    }

    @Override
    public String getType() {
        return "washer";
    }

    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject response) {
        return CandyWasherStatus.statusWithResponse(response);
    }

    @Override
    protected String getStatusKey() {
        return CandyWasherStatus.getStatusKey();
    }

    /**
     * Bypasses any probe and goes straight to the present callback.
     */
    @Override
    public void checkAppliancePresence() {
        onApplianceIsPresent();
    }

    @Override
    protected void __checkAppliancePresence() {
        setApplianceStatus("appliance.status.found");
    }

    /**
     * Both monitoring entry points only set the found status and notify delegates. They start no
     * request of their own.
     */
    @Override
    public void startMonitoring() {
        setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }

    @Override
    public void startMonitoringAfterFound() { setApplianceStatus("appliance.status.found"); notifyStatusListeners(); }

    @Override
    public void stopMonitoring() {

    }

    @Override
    public void updateWithCommand(CandyCommand command) {

    }

    @Override
    public int getEnergyLevel() {
        return 0;
    }



    public static boolean withoutExternalDisplay(String interfaceType) {
        return checkInterface(interfaceType, withoutExternalDisplayInterfaceType);
    }

    /**
     * A null interface type returns false. Otherwise the value is upper-cased first, so a
     * lower-case code like "led_bi_st" is searched as "LED_BI_ST".
     */
    private static boolean checkInterface(String interfaceType, String[] test) {
        if (interfaceType == null)
            return false;
        return CandyStringUtility.search(test, interfaceType.toUpperCase());
    }

    /**
     * Case-sensitive suffix test on the stored interface type. "DISP_FS_FF_INV" gives true, while
     * null or lower-case "_inv" gives false.
     */
    public boolean useInv() {
        return (interfaceType != null && interfaceType.endsWith("_INV"));
    }

    public static String getTipsUrl(String brand) {
        if(CandyApplication.isCandy(brand))
            return "http://tips.example/smarttouch/fridge/tips/";
        else
            return "http://tips.example/smarttouch/fridge/tips/";
    }
}
