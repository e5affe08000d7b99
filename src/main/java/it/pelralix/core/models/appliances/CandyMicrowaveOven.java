/*
 * Models a microwave oven on top of the washer model, reusing the washer status parser, status
 * key, network names, and option and phase constants. Presence is reported without a status read:
 * bootUp waits 500 ms on the handler's thread and then calls checkAppliancePresence, which goes
 * straight to onApplianceIsPresent. The monitoring start methods mark the appliance as found and
 * notify the registered status delegates at once.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

public class CandyMicrowaveOven extends CandyWasher implements CandyApplianceConnectionInterface {

    public int shouldHideETA = 0;
    public static String UnloadingWaterError = "Pippo Baudo Scarica";
    private static final int WASHER_DISABLED_PERIOD = 70000;
    public ArrayList<CandyMessage> pendingNotification = new ArrayList<CandyMessage>();
    public static final int WasherPhaseErroMode = 7;
    private int soilLevel;
    public int remainingTime;

    // 3D
    public static final int Washer3DOptionPreWash = 0x01;
    /**
     * Each option is a separate bit, so options combine with OR; the seven bits run from PreWash
     * at 0x01 up to 0x40.
     */
    public static final int Washer3DOptionHygiene = 0x02;
    public static final int Washer3DOptionGoodNight = 0x04;
    public static final int Washer3DOptionAntiCrease = 0x08;
    public static final int Washer3DOptionRinse1 = 0x10;
    public static final int Washer3DOptionRinse2 = 0x20;
    public static final int Washer3DOptionRinse3 = 0x40;

    /**
     * Program phase codes; 255 marks a phase that does not apply.
     */
    public static final int WasherPhaseNoPhase = 0;
    public static final int WasherPhasePrewash = 1;
    public static final int WasherPhaseWash = 2;
    public static final int WasherPhaseRinse = 3;
    public static final int WasherPhaseLastRinse = 4;
    public static final int WasherPhaseEndMode = 5;
    public static final int WasherPhaseDrying = 6;
    public static final int WasherPhaseNonApplicable = 255;

    /**
     * Appliance state codes, from 0 to 7.
     */
    public static final int WasherStatusNoState = 0;
    public static final int WasherStatusSelectionMode = 1;
    public static final int WasherStatusExecutionMode = 2;
    public static final int WasherStatusPauseMode = 3;
    public static final int WasherStatusDelayStartSelectionMode = 4;
    public static final int WasherStatusDelayExecutionMode = 5;
    public static final int WasherStatusErrorMode = 6;
    public static final int WasherStatusEndMode = 7;

    /**
     * A delay value of 255 stands for no delayed start.
     */
    public static final int kWasherNoDelay = 255;

    public int delay;
    public int phase;
    public int program;
    private long remoteStopTimeMillis;
    private volatile boolean remotelyStopped;
    private int spinSpeed;
    private int status;
    private int temperature;
    private Timer washerEnabler;

    public CandyMicrowaveOven(Context context) {
        super(context);
        productType = "microwave";
    }

    @Override
    public void bootUp() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The inner Handler is created on the thread running the posted runnable. After
                // 500 ms, checkAppliancePresence therefore runs on the same looper thread as
                // handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkAppliancePresence();
                    }
                }, 500);
            }
        });
    }

    /**
     * Does not reorder anything: it keeps programs in list order and drops those with
     * selectorPosition 0. A null list gives an empty result.
     */
    public ArrayList<CandyProgram> getSortedPrograms(){
        ArrayList<CandyProgram> sortedPrograms = new ArrayList<CandyProgram>();
        if (programs == null)
            return sortedPrograms;

        for (CandyProgram program : programs) {
            if (program.selectorPosition != 0) {
                sortedPrograms.add(program);
            }
        }
        return sortedPrograms;
    }
    public static String pseudoNetworkLegacy(){
        return "CANDYWASHMACHINE-****";
    }
    public static String pseudoNetwork(){
        return "WIFIWASHMACHINE-****";
    }
    public static String rootNetworkLegacy(){
        return "CANDYWASH";
    }
    public static String rootNetwork(){
        return "WIFIWASH";
    }
    /**
     * Passes null to the superclass status handler.
     */
    protected void superProxy(){
        super.onStatusRequestSuccess(null);
    }
    public void onStatusRequestSuccess(JSONObject status) {
    }
    public void notifyStatusListeners() {
        for (CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates) {
            casui.onStatusUpdated();
        }
    }
    @Override
    protected String getReadStatusUrl() {
        return "";
    }
    protected void updateWithStatus(CandyApplianceStatus _status) {
    }
    /**
     * Marks the appliance as found without contacting it.
     */
    protected void __checkAppliancePresence() {
        setApplianceStatus("appliance.status.found");
    }
    private void addPendingNotification(CandyMessage message) {
        pendingNotification.add(message);
    }

    /**
     * Returns the first program whose selector position equals the program field, or null when
     * none matches. Every entry must be a CandyWasherProgram, or the cast throws.
     */
    public CandyWasherProgram currentProgram() {
        for (CandyProgram program : getSortedProgram()) {
            if (((CandyWasherProgram) program).selectorPosition == this.program) {
                return (CandyWasherProgram) program;
            }
        }
        return null;
    }

    @Override
    public ArrayList<Integer> getOptionsExclusions() {
        ArrayList<Integer> output = new ArrayList<Integer>();
        // An interface type of "4d", ignoring case, excludes only 112, while any other or null
        // type also excludes 7. 112 equals 0x10+0x20+0x40, the three rinse option bits, and 7
        // equals 0x01+0x02+0x04.
        if (interfaceType != null && interfaceType.equalsIgnoreCase("4d")) {

            output.add(112);
        } else {
            output.add(7);
            output.add(112);
        }
        return output;
    }
    /**
     * Reports "washer" even though productType is "microwave".
     */
    public String getType() {
        return "washer";
    }


    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject status) {
        return CandyWasherStatus.statusWithResponse(status);
    }

    @Override
    protected String getStatusKey() {
        return CandyWasherStatus.getStatusKey();
    }

    /**
     * Skips any probe and reports presence straight away.
     */
    @Override
    public void checkAppliancePresence() {
        onApplianceIsPresent();
    }

    /**
     * Both start methods mark the appliance as found and notify delegates immediately.
     */
    public void startMonitoring() {
        setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }

    public void stopMonitoring() {

    }

    public void startMonitoringAfterFound() {
        setApplianceStatus("appliance.status.found");
        notifyStatusListeners();
    }

    public void enqueueCommand(CandyCommand command) {

    }

    protected void applyFirstStatus(JSONObject status) {

    }

    public void updateWithCommand(CandyCommand candyCommand) {

    }

    public void onCommandSendSuccessful(JSONObject status, CandyCommand command) {

    }
}
