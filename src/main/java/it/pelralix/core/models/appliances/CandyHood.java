/*
 * Models a kitchen hood by turning its JSON status into public fields, working out whether the
 * hood counts as active, and keeping filter and sensor warnings in step with the reported flags. A
 * response reaching onStatusRequestSuccess or applyFirstStatus is parsed by CandyHoodStatus and
 * copied into the fields by updateWithStatus, and then the registered status delegates are
 * notified. Commands go through enqueueCommand, and updateWithCommand writes a command's values
 * straight into the same fields. The energy, watt, fan speed and status text getters read the
 * status, fan and light fields that these two paths set.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.PositionComparator;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyHoodCommand;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class CandyHood extends CandyAppliance implements CandyApplianceConnectionInterface {

    /**
     * Fan value the getters treat as the intensive setting. getFanSpeed maps it to 4, while the
     * other methods compare against the literal "P".
     */
    public static final String FAN_INTENSIVE = "P";
    /**
     * Codes 5001 to 5005 identify hood warnings. newWarningForAlertCode gives each code its text,
     * and addWarningIfNew and removeWarningForCode use the codes as keys.
     */
    public static final int CNYAlertCodeHoodGreaseFilter =  5001;
    public static final int CNYAlertCodeHoodCarbonFilter = 5002;
    public static final int CNYAlertCodeHoodSmokeSensor = 5003;
    public static final int CNYAlertCodeHoodAutoToIntensive = 5004;
    public static final int CNYAlertCodeHoodAutoBackToNormal = 5005;
    /**
     * Bit values of the Warning field. parseWarning tests the same bits 1, 2 and 4 to raise the
     * smoke, auto-to-intensive and back-to-normal warnings.
     */
    public static final int HoodWarningSmokeSensor = 1;
    public static final int HoodWarningAutoToIntensive = 2;
    public static final int HoodWarningAutoBackToNormal = 4;
    /**
     * Light level from the status. A value of 2 makes detectActive report active, and it makes
     * getStringStatus show the anti-thief text ahead of every other state.
     */
    public int light;
    /**
     * Fan setting as the hood sends it, for example "0" to "4" or "P". It is kept as text because
     * "P" is not numeric.
     */
    public String fan;
    /**
     * Mode letter; normalStatus, autoStatus and smokeStatus test it against "N", "A" and "S".
     */
    public String status;
    public int timercnt;
    public boolean timer;
    public int boostercnt;
    public int energy;
    public boolean greaseFilter;
    public boolean carbonFilter;
    public boolean autoActive;
    public boolean min15Active;
    /**
     * Last positive Warning bitmask; it is not reset when a later status carries no warning.
     */
    public int warning;

    public CandyHood(Context ctx) {
        super(ctx);
        productType = "hood";
    }

    /**
     * Sorts a copy, so the programs list itself keeps its order.
     */
    public ArrayList<CandyProgram> getSortedProgram() {
        ArrayList<CandyProgram> unsortedPrograms = new ArrayList<>(programs);
        Collections.sort(unsortedPrograms,new PositionComparator());
        return unsortedPrograms;
    }
    public String getType() {
        return "hood";
    }
    public static String pseudoNetworkLegacy() {
        return "CANDYHOOD-****";
    }
    public static String pseudoNetwork() {
        return "WIFIHOOD-****";
    }

    public static String rootNetworkLegacy() {
        return "CANDYHOOD";
    }
    public static String rootNetwork() {
        return "WIFIHOOD";
    }
    @Override
    public void onStatusRequestSuccess(JSONObject status) {

        // In demo mode the real response is skipped. When runIfDemo returns true the method
        // returns at once, and the runnable given to it passes null to the superclass handler.
        if (CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                superProxy();
                }
        }, ctx)) {
            return;
        }
        // Fields are updated and listeners notified before the superclass handler runs, so
        // delegates see the new values first.
        CandyHoodStatus newStatus = (CandyHoodStatus)
                CandyHoodStatus.statusWithResponse(status);
        newStatus.doLogStatus();
        updateWithStatus(newStatus);
        notifyStatusListeners();
        super.onStatusRequestSuccess(status);
    }

    public void notifyStatusListeners() {
        for (CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates){
            casui.onStatusUpdated();
        }
    }
    /**
     * Lets the anonymous Runnable reach the superclass handler, which it cannot call through super
     * itself.
     */
    private void superProxy() {
        super.onStatusRequestSuccess(null);
    }

    @Override
    protected String getReadStatusUrl() {
        // The two URLs differ only in the encrypted query flag, chosen by the application-wide
        // USE_ENCRYPTION setting.
        if(CandyApplication.USE_ENCRYPTION) {
            return "http://" + getIpAddress() + "/http-read.json?encrypted=1";
        } else {
            return "http://" + getIpAddress() + "/http-read.json?encrypted=0";
        }
    }

    @Override
    protected void updateWithStatus(CandyApplianceStatus _status) {

        // Each field changes only when its key is present and not null, so a partial status leaves
        // the other fields at their previous values.
        CandyHoodStatus status = (CandyHoodStatus) _status;
        if(status.isNotNull(CandyHoodStatus.WIFISTATUS)) {
            // A true WiFiStatus makes the appliance writable, and a false one makes it read-only.
            readonly = !CandyStringUtility.booleanValue(status.get(CandyHoodStatus.WIFISTATUS));
        }
        if(status.isNotNull(CandyHoodStatus.STATUS)) {
            this.status = status.get(CandyHoodStatus.STATUS);
        }
        if(status.isNotNull(CandyHoodStatus.LIGHT)) {
            this.light = CandyStringUtility.intValue(status.get(CandyHoodStatus.LIGHT));
        }
        if(status.isNotNull(CandyHoodStatus.FAN)) {
            this.fan = status.get(CandyHoodStatus.FAN);
        }
        // Runs after status, light and fan are set, since detectActive reads those three fields.
        this.active = detectActive();
        if(status.isNotNull(CandyHoodStatus.TIMER)) {
            this.timer = CandyStringUtility.booleanValue(status.get(CandyHoodStatus.TIMER));
        }
        if(status.isNotNull(CandyHoodStatus.TIMERCNT)) {

            this.timercnt = CandyStringUtility.intValue(status.get(CandyHoodStatus.TIMERCNT));
        }
        if(status.isNotNull(CandyHoodStatus.BOOSTERCNT)) {
            this.boostercnt = CandyStringUtility.intValue(status.get(CandyHoodStatus.BOOSTERCNT));
        }
        if(status.isNotNull(CandyHoodStatus.ENERGY)) {
            this.energy = CandyStringUtility.intValue(status.get(CandyHoodStatus.ENERGY));
        }
        if(status.isNotNull(CandyHoodStatus.GREASEFILTER)) {
            this.greaseFilter = CandyStringUtility.booleanValue(status.get(CandyHoodStatus.GREASEFILTER));
        }
        if(status.isNotNull(CandyHoodStatus.CARBONFILTER)) {
            this.carbonFilter = CandyStringUtility.booleanValue(status.get(CandyHoodStatus.CARBONFILTER));
        }

        // Filter warnings follow the flags on every update: a warning is added once while its flag
        // is set and removed when the flag clears.
        if (greaseFilter) {
            addWarningIfNew(newWarningForAlertCode(CNYAlertCodeHoodGreaseFilter));
        } else {
            removeWarningForCode(CNYAlertCodeHoodGreaseFilter);
        }

        if (carbonFilter) {
            addWarningIfNew(newWarningForAlertCode(CNYAlertCodeHoodCarbonFilter));
        } else {
            removeWarningForCode(CNYAlertCodeHoodCarbonFilter);
        }

        // A positive Warning value is stored and decoded bit by bit. With no warning and neither
        // filter flag set, all errors are cleared. If a filter flag is set and there is no
        // warning, earlier sensor warnings stay in the list.
        if(status.isNotNull(CandyHoodStatus.WARNING) && CandyStringUtility.intValue(status.get(CandyHoodStatus.WARNING)) > 0) {

            this.warning = CandyStringUtility.intValue(status.get(CandyHoodStatus.WARNING));
            parseWarning();
        } else if (! (carbonFilter || greaseFilter)){
            errors.clear();
        }
    }

    /**
     * Returns active when the mode is normal with a fan other than "0", when the mode is auto or
     * smoke, or when light is 2. For example, mode "N" with fan "0" and light 1 gives false, while
     * mode "N" with fan "3" gives true.
     */
    private boolean detectActive() {
        if (normalStatus() && fan != null && !fan.equals("0")) {
            return true;
        }
        if (autoStatus()) {
            return true;
        }
        if (smokeStatus()) {
            return true;
        }
        return (light == 2);
    }

    /**
     * Each set bit adds its warning independently. For example, warning 5 (1|4) adds the
     * smoke-sensor and back-to-normal warnings but not auto-to-intensive. Cleared bits remove
     * nothing here.
     */
    private void parseWarning() {
        if(this.warning <= 0) {
            return;
        }
        if ((this.warning & 1) > 0) {
            addWarningIfNew(newWarningForAlertCode(CNYAlertCodeHoodSmokeSensor));
        }
        if ((this.warning & 2) > 0) {
            addWarningIfNew(newWarningForAlertCode(CNYAlertCodeHoodAutoToIntensive));
        }
        if ((this.warning & 4) > 0) {
            addWarningIfNew(newWarningForAlertCode(CNYAlertCodeHoodAutoBackToNormal));
        }
    }

    @Override
    protected CandyWarning newWarningForAlertCode(int alertCode) {
        CandyWarning warning = new CandyWarning();
        warning.code = alertCode;
        if (alertCode == CNYAlertCodeHoodSmokeSensor) {
            warning.claim = CandyStringUtility.internationalize(ctx,R.string.HOOD_SMOKE_DETECTED);
            return warning;
        }
        if (alertCode == CNYAlertCodeHoodGreaseFilter) {
            warning.claim = CandyStringUtility.internationalize(ctx,R.string.HOOD_GREASE_FILTER_WARNING);
            return warning;
        }
        if (alertCode == CNYAlertCodeHoodCarbonFilter) {
            warning.claim = CandyStringUtility.internationalize(ctx,R.string.HOOD_CARBON_FILTER_WARNING);
            return warning;
        }
        if (alertCode == CNYAlertCodeHoodAutoToIntensive) {
            warning.claim = "Auto to intensive";
            return warning;
        }
        if (alertCode == CNYAlertCodeHoodAutoBackToNormal) {
            warning.claim = "Back to normal";
            return warning;
        }
        return null;
    }

    @Override
    protected void applyFirstStatus(JSONObject status) {

        // Follows the same parse, update and notify path as onStatusRequestSuccess, but without
        // the demo check or the superclass call.
        CandyHoodStatus newStatus = (CandyHoodStatus) CandyHoodStatus.statusWithResponse(status);
        newStatus.doLogStatus();
        updateWithStatus(newStatus);
        notifyStatusListeners();
    }

    @Override
    public void enqueueCommand(CandyCommand command) {
        // The command is bound to this appliance and the skip flag is reset before the command is
        // pushed and the queue is processed.
        command.appliance = this;
        skipNextCommandIfFails = false;
        pendingCommands.push(command);
        elaborateCommandsInQueue();
    }
    /**
     * Copies the command's values into the fields without waiting for a status reply. The next
     * status overwrites any field whose key it contains.
     */
    public void updateWithCommand(CandyCommand candyCommand) {

        CandyHoodCommand command = (CandyHoodCommand) candyCommand;
        this.status = command.status;
        this.light = command.light;
        this.fan = command.fan;
        this.timer = command.timer;
        // The counters are set to fixed values. For example, getFormattedTime(900) gives "15:"
        // followed by precededBy0(0), and 360 splits into 6 minutes and 0 seconds.
        this.timercnt = 900;
        this.boostercnt = 360;
        this.active = detectActive();
    }

    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject status) {
        return CandyHoodStatus.statusWithResponse(status);
    }

    @Override
    protected String getStatusKey() {
        return CandyHoodStatus.getStatusKey();
    }

    /**
     * Returns 0 unless the appliance status is "appliance.status.found". Otherwise fan "1" or "2"
     * gives 25, "3" gives 50, "4", "P" or "p" gives 75, "0" gives 0, and any other text gives 25.
     */
    @Override
    public int getEnergyLevel() {
        if (! previousApplianceStatus.equals("appliance.status.found")) {
            return 0;
        }
        if (fan == null) {
            return 0;
        }
        if (fan.equals("0")) {
            return 0;
        }
        if (fan.equals("1")) {
            return 25;
        }
        if (fan.equals("2")) {
            return 25;
        }
        if (fan.equals("3")) {
            return 50;
        }
        if (fan.equals("4") || fan.equalsIgnoreCase("P")) {
            return 75;
        }
        return 25;
    }

    public boolean normalStatus() {
        String type = this.status;
        return (type != null) && type.equals("N");
    }

    public boolean autoStatus() {
        String type = this.status;
        return (type != null) && type.equals("A");
    }

    public boolean smokeStatus() {
        String type = this.status;
        return (type != null) && type.equals("S");
    }

    /**
     * Maps "P" to 4, the same as the top numeric setting; other values are parsed as integers.
     */
    public int getFanSpeed() {
        String type = this.fan;
        if (null == type) {
            return 0;
        }
        if (type.equals("P")) {
            return 4;
        } else {
            return CandyStringUtility.intValue(this.fan);
        }
    }

    public boolean booster() {
        String type = this.fan;
        return (type != null) && type.equals("P");
    }

    /**
     * The checks run in priority order, so light 2 wins over auto mode and an intensive fan wins
     * over normal mode. When no state matches, the result is an empty string.
     */
    public String getStringStatus() {
        if (this.light == 2) {
            return ctx.getString(R.string.HOOD_ANTI_THIEF);
        }
        if (autoStatus()) {
            return ctx.getString(R.string.HOOD_AUTO);
        }
        if (smokeStatus()) {
            return ctx.getString(R.string.HOOD_SMOKE_DETECTION);
        }
        if (booster()) {
            return ctx.getString(R.string.HOOD_INTENSIVE);
        }
        return normalStatus() ? ctx.getString(R.string.HOOD_FAN) : "";
    }

    /**
     * Splits seconds into minutes and seconds; for example, 125 gives 2 and 5, shown as "2:" plus
     * precededBy0(5). Java division truncates toward zero, so any negative input leaves a negative
     * part and yields an empty string.
     */
    public String getFormattedTime(int time_remaining) {
        int minutes = time_remaining / 60;
        int seconds = time_remaining % 60;
        if (minutes >= 0 && seconds >= 0) {
            return "" + minutes + ":" + CandyStringUtility.precededBy0(seconds);
        }
        return "";
    }

    public String getStringTimer() {
        return "";
    }

    /**
     * Uses a fixed wattage per fan setting: 120, 143 and 168 for "1" to "3", and 188 for "4" or
     * "P". Here "P" is matched case-sensitively, unlike in getEnergyLevel, and "0" or any other
     * text gives 0.
     */
    public int getWatt() {
        if (fan == null) {
            return 0;
        }
        if (fan.equals("1")) {
            return 120;
        }
        if (fan.equals("2")) {
            return 143;
        }
        if (fan.equals("3")) {
            return 168;
        }
        return (fan.equals("4") || fan.equals("P"))?188:0;
    }
}
