/*
 * Models a dishwasher appliance on top of CandyAppliance. It turns status JSON into fields,
 * warnings, errors and a completion message, and it offers program and option lookups for the UI.
 * A status reply goes from onStatusRequestSuccess to a CandyDishwasherStatus, then through
 * updateWithStatus, the registered status listeners, updateLastBitmask and finally the base class
 * handler. Commands go through enqueueCommand. When a stop succeeds while the phone is off the
 * local network, commands are refused until a Timer task clears the remotelyStopped flag after
 * DISH_DISABLED_PERIOD. The current program is found by matching a code built from the program and
 * opzProg fields against each program's code().
 */
package it.pelralix.core.models.appliances;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.DishWasherRemotelyStoppedException;
import it.pelralix.core.classes.PositionComparator;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyApplianceConnectionInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Candy dish washer.
 */
public class CandyDishWasher extends CandyAppliance implements CandyApplianceConnectionInterface {

    /**
     * Periodo in millisecondi in cui i comandi restano disabilitati dopo uno stop remoto
     */
    private static final int DISH_DISABLED_PERIOD = 70000;
    /**
     * Interface type names; the ones ending in "_OD" make isOpenDoorSupported return true, and all
     * of them are listed in NEW_DW_INTERFACES.
     */
    public static final String DW_WIFI_FS_OD = "DW_WIFI_FS_OD";
    public static final String DW_WIFI_FS = "DW_WIFI_FS";
    public static final String DW_WIFI_BI_OD = "DW_WIFI_BI_OD";
    public static final String DW_WIFI_BI = "DW_WIFI_BI";
    public static final String DW_WIFI_HI_OD = "DW_WIFI_HI_OD";
    public static final String DW_WIFI_HI = "DW_WIFI_HI";
    public static final String DW_SMOOTH_OD = "AXI_FS_SMOOTH_OD";
    public static final String DW_SMOOTH = "AXI_FS_SMOOTH";
    public static final String AXI_HI_DIGIT = "AXI_HI_DIGIT";

    /**
     * The constant NEW_DW_INTERFACES.
     */
    public static final String[] NEW_DW_INTERFACES = new String[]{
            DW_WIFI_FS_OD,
            DW_WIFI_FS,
            DW_WIFI_BI_OD,
            DW_WIFI_BI,
            DW_WIFI_HI_OD,
            DW_WIFI_HI,
            DW_SMOOTH_OD,
            DW_SMOOTH,
            AXI_HI_DIGIT,
    };

    /**
     * Codice dell'errore nessuno errore sulla macchina di lavare
     */
    public static final int DishwasherErrorNone = 0;
    /**
     * Codice dell'errore in caso di mancanza d'acqua
     */
    public static final int DishwasherErrorNoWater = 2;
    /**
     * Codice dell'errore in caso di sportello aperto
     */
    public static final int DishwasherErroOpenDoor = 100;

    /**
     * il minimo livello di sporco sulle stovigliee
     */
    public static final int DishwasherSoilNone = 0;

    /**
     * Codice rappresentativo della phase di prelavaggio
     */
    public static final int DishwasherStatusPreWash = 1;

    /**
     * Codice che indica nessun lavaggio in corso
     */
    public static final int DishwasherStatusNoWash = 0;

    /**
     * the main phase of the appliance
     */
    public int phase;
    /**
     * Filled from the status key "r6" by updateWithStatus.
     */
    public int buzzer;
    /**
     * Filled from the status key "r7" by updateWithStatus.
     */
    public int hardnessLevel;
    /**
     * Codice con lo id dell'ultimo programma lanciato.
     */
    public int lastCycle;
    /**
     * la langue della macchina
     */
    public int lang;
    /**
     * the current program of the dishwasher.
     */
    public String program;
    /**
     * the washing status of the machine
     */
    protected int status;
    /**
     * Tempo rimanente del programma di lavaggio
     */
    private int remainingTime;
    /**
     * Ritardo prima dell'avvio della lavastoviglie
     */
    private int delay;
    /**
     * il flag del meta carico
     */
    private boolean metacarico;
    /**
     * il position selezionato
     */
    public int selectorPosition;
    /**
     * il flag dell' extradry
     */
    private boolean extraDry;
    /**
     * il flag che identifica il 3 in uno della lavastovigliee
     */
    private boolean treInUno;
    /**
     * il flag che identifica il programma eco della lavastovigliee
     */
    private boolean eco;
    /**
     * l'operazione del programma
     */
    private String opzProg;
    /**
     * Flag dell'opzione di apertura porta
     */
    private boolean willOpenDoor;
    private JSONObject washerStatus;

    /**
     * Codice di alert che viene mostrato nel caso in cui lo sportello della aacchina sia aperto.
     */
    int CNYAlertCodeDishwasherOpenDoor = 3001;

    /**
     * Codice di errore che alerta che ai e necessario mettere del sale nella macchina
     */
    int CNYAlertCodeDishwasherMissingSalt = 3002;

    /**
     * Codice di errore che avisa che ai e necessario mettere il brillatino nella macchina
     */
    int CNYAlertCodeDishwasherMissingRinse = 3003;

    /**
     * Raw register values: r4 and r5 are read from status keys of the same name with getInt, while
     * r15 drives isCheckupEnabled and getMinuteDelay.
     */
    protected int r4;
    protected int r5;
    protected int r15;
    /**
     * Option bits packed from the status keys Opt1..Opt9 by updateLastBitmask, with Opt1 as the
     * lowest bit.
     */
    protected int lastBitmask;
    /**
     * Counts status replies received since the last command: incremented on each
     * onStatusRequestSuccess and reset to 0 by enqueueCommand and updateWithCommand.
     */
    public int shouldHideETA;
    /**
     * Volatile because the Timer thread clears it in DishWasherReenabler while other threads read
     * it in enqueueCommand.
     */
    private volatile boolean remotelyStopped;
    /**
     * Created lazily by startTemporaryEnabler and cancelled and nulled by stopTemporaryEnabler, so
     * each stop window gets a fresh Timer.
     */
    private Timer dishwasherEnabler;
    /**
     * Time of the last remote stop, used by getRemainingStopTime to count down the disabled
     * period.
     */
    private long remoteStopTimeMillis;
    /**
     * Reset to false on every status update and set only when "r9" contains "H_".
     */
    private boolean autoClean;
    /**
     * Item flags are distinct powers of two, so several items can be combined in one int with
     * bitwise OR.
     */
    public static final int DishwasherItemNone = 0x0;
    public static final int DishwasherItemPot = 0x1;
    public static final int DishwasherItemCutlery = 0x2;
    public static final int DishwasherItemPlates = 0x4;
    public static final int DishwasherItemGlass = 0x8;
    public static final int DishwasherItemBabyBottle = 0x10;
    public static final int DishwasherItemMug = 0x20;

    // Status key
    public static final int DishwasherStatusDrying = 0x4;
    /**
     * Washing phase codes stored in status; 1 to 4 map to phase labels in getWashingStatusString,
     * and 5 triggers the completion message in updateWithStatus.
     */
    public static final int DishwasherStatusMainWash = 0x2;
    public static final int DishwasherStatusRinse = 0x3;
    public static final int DishwasherStatusWashDidEnd = 0x5;

    // Soil levels
    public static final int DishwasherSoilLittle = 0x1;
    /**
     * Soil level codes following DishwasherSoilNone (0).
     */
    public static final int DishwasherSoilNormal = 0x2;
    public static final int DishwasherVery = 0x3;

    // Options
    public static final int DishwasherOptionExtraDry = 0x1;
    /**
     * Option flags are distinct bits, so getOptionsForProgram can test each one against a
     * program's availableOptions with a bitwise AND.
     */
    public static final int DishwasherOption3in1 = 0x8;
    public static final int DishwasherOptionHalfLoad = 0x2;
    public static final int DishwasherOptionEco = 0x4;
    public static final int DishwasherOptionOpendoor = 0x10;



    /*
     * Testo dell'errore restituito quando la lavastoviglie sta scaricando l'acqua
     */
    public static String UnloadingWaterError = "Pippo Baudo Scarica";


    /**
     * Costuttore della classe
     *
     * @param context il contesto dell'applicazione
     */
    public CandyDishWasher(Context context) {
        // productType is set after the base constructor so this value replaces whatever the base
        // class set.
        super(context);
        productType = "dishwasher";
    }

    /**
     * Metodo per icupero dei programmi della macchina di lavoro ordinati
     *
     * @return i programmi ordinati
     */
    public ArrayList<CandyProgram> getSortedProgram() {
        // Returns null instead of an empty list when programs is unset; currentProgram relies on
        // this null to return null.
        if (programs == null) {
            return null;
        }
        // Sorts a copy so the order of the shared programs list is left unchanged.
        ArrayList<CandyProgram> sortedCopy = new ArrayList<>(programs);
        Collections.sort(sortedCopy, new PositionComparator());

        return sortedCopy;
    }

    /**
     * Constants: the wifi network rooted name
     *
     * @return string string
     */
    public static String pseudoNetworkLegacy() {
        // Wildcard network name patterns and name prefixes; the legacy and current variants exist
        // side by side for matching either kind of appliance network.
        return "CANDYDISHWASHING-****";
    }

    /**
     * Device network root name
     *
     * @return string string
     */
    public static String pseudoNetwork() {
        return "WIFIDISHWASHING-****";
    }

    /**
     * Constants: the wifi network legacy rooted name
     *
     * @return string string
     */
    public static String rootNetworkLegacy() {
        return "CANDYDISHWAS";
    }

    /**
     * Device network root name
     * @return string string
     */
    public static String rootNetwork() {
        return "WIFIDISHWAS";
    }

    public void onStatusRequestSuccess(JSONObject response) {
        // Counts up on every reply; commands reset it to 0.
        shouldHideETA++;
        // In demo mode the runnable calls superProxy, which runs only the base handler with a null
        // response, and the method returns without parsing the reply.
        if (CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                superProxy();
            }
        }, ctx)) return;

        CandyApplianceStatus dishStatus = CandyDishwasherStatus.statusWithResponse(response);
        dishStatus.doLogStatus();

        // Fields are updated before listeners are notified so onStatusUpdated sees the new values;
        // lastBitmask is updated after, so listeners still see the previous bitmask during that
        // call.
        updateWithStatus(dishStatus);
        notifyStatusListeners();
        updateLastBitmask(dishStatus);
        super.onStatusRequestSuccess(response);
    }

    /**
     * Same parse and notify as onStatusRequestSuccess, but it does not update lastBitmask, call
     * the base handler or touch shouldHideETA.
     */
    protected void applyFirstStatus(JSONObject response) {
        CandyApplianceStatus dishStatus = CandyDishwasherStatus.statusWithResponse(response);
        dishStatus.doLogStatus();

        updateWithStatus(dishStatus);
        notifyStatusListeners();
    }

    /**
     * Calls onStatusUpdated on each registered status delegate, in the delegates' iteration order.
     */
    public void notifyStatusListeners() {
        for(CandyApplianceStatusUpdateInterface casui : registeredStatusDelegates) {
            casui.onStatusUpdated();
        }
    }

    /**
     * Builds the URL used to read the dishwasher status
     *
     * @return the status read URL
     */
    protected String getReadStatusUrl() {
        String urlValue = "";
        // The encryption flag only selects the encrypted query parameter, 1 or 0; the host is
        // always the appliance IP address.
        if (CandyApplication.USE_ENCRYPTION)
        {
            urlValue = "http://" + getIpAddress() + "/http-read.json?encrypted=1";
        }
        else
        {
            urlValue = "http://" + getIpAddress() + "/http-read.json?encrypted=0";
        }

        return urlValue;
    }

    /**
     * Each key overwrites its field only when present, so values missing from a reply keep their
     * previous state; willOpenDoor and autoClean are the exceptions and are reset to false on
     * every call.
     */
    protected void updateWithStatus(CandyApplianceStatus washerStatus) {
        CandyDishwasherStatus dishWashingStatus = (CandyDishwasherStatus) washerStatus;

        if (dishWashingStatus.isNotNull("StatoWiFi")) {
            // The StatoWiFi flag being false makes the appliance read-only.
            readonly = !CandyStringUtility.booleanValue(dishWashingStatus.get("StatoWiFi"));
        }
        if (dishWashingStatus.isNotNull("StatoDWash")) {
            this.status = CandyStringUtility.intValue(dishWashingStatus.get("StatoDWash"));
        }
        if (dishWashingStatus.isNotNull("Program")) {
            this.program = dishWashingStatus.get("Program");
        }
        if (dishWashingStatus.isNotNull("OpzProg")) {
            this.opzProg = dishWashingStatus.get("OpzProg");
        }
        if (dishWashingStatus.isNotNull("StartStop")) {
            // program is read above, before StartStop, so the P0 check below uses the program from
            // this same reply when it carries one.
            this.active = false;
            this.active = CandyStringUtility.booleanValue(dishWashingStatus.get("StartStop"));

            // program P0 is never considered active
            if (this.program != null && this.program.equals("P0")) {
                this.active = false;
            }
        }
        if (dishWashingStatus.isNotNull("MetaCarico")) {
            this.metacarico = CandyStringUtility.booleanValue(dishWashingStatus.get("MetaCarico"));
        }
        if (dishWashingStatus.isNotNull("ExtraDry")) {
            this.extraDry = CandyStringUtility.booleanValue(dishWashingStatus.get("ExtraDry"));
        }
        if (dishWashingStatus.isNotNull("TreinUno")) {
            this.treInUno = CandyStringUtility.booleanValue(dishWashingStatus.get("TreinUno"));
        }
        if (dishWashingStatus.isNotNull("Eco")) {
            this.eco = CandyStringUtility.booleanValue(dishWashingStatus.get("Eco"));
        }
        if (dishWashingStatus.isNotNull("Lang")) {
            this.lang = CandyStringUtility.intValue(dishWashingStatus.get("Lang"));
        }
        if (dishWashingStatus.isNotNull("RemTime")) {
            this.remainingTime = CandyStringUtility.intValue(dishWashingStatus.get("RemTime"));
        }
        if (dishWashingStatus.isNotNull("DelayStart")) {
            this.delay = CandyStringUtility.intValue(dishWashingStatus.get("DelayStart"));
        }

        if (dishWashingStatus.isNotNull("r2")) {
            this.phase = CandyStringUtility.intValue(dishWashingStatus.get("r2"));
        }
        if (dishWashingStatus.isNotNull("r6")) {
            this.buzzer = CandyStringUtility.intValue(dishWashingStatus.get("r6"));
        }
        if (dishWashingStatus.isNotNull("r7")) {
            this.hardnessLevel = CandyStringUtility.intValue(dishWashingStatus.get("r7"));
        }
        if (dishWashingStatus.isNotNull("r8")) {
            this.lastCycle = CandyStringUtility.intValue(dishWashingStatus.get("r8"));
        }
        if (dishWashingStatus.isNotNull("r1")) {
            selectorPosition = CandyStringUtility.intValue(dishWashingStatus.get("r1"));
        }

        // Stays false unless the reply has OpenDoorOpt and the interface supports open door.
        willOpenDoor = false;
        if (dishWashingStatus.isNotNull("OpenDoorOpt") && isOpenDoorSupported()) {
            willOpenDoor = CandyStringUtility.booleanValue(dishWashingStatus.get("OpenDoorOpt"));
        }

        autoClean = false;
        // Only the presence of "H_" inside the r9 text matters, for example "H_1" sets autoClean.
        if(dishWashingStatus.isNotNull("r9")){
            String autoCleanValue = dishWashingStatus.get("r9");
            if(autoCleanValue!= null && autoCleanValue.contains("H_")){
                autoClean = true;
            }
        }


        if(dishWashingStatus.isNotNull("r4")){
            r4 = dishWashingStatus.getInt("r4");
        }

        if(dishWashingStatus.isNotNull("r5")){
            r5 = dishWashingStatus.getInt("r5");
        }

        // toggle open door warning.
        if (dishWashingStatus.isNotNull("OpenDoor")) {
            // Any positive OpenDoor value adds the open-door warning once; zero or negative
            // removes it.
            if (CandyStringUtility.intValue(dishWashingStatus.get("OpenDoor")) > 0) {
                // add
                addWarningIfNew(newWarningForAlertCode(CNYAlertCodeDishwasherOpenDoor));
            } else {
                // remove
                removeWarningForCode(CNYAlertCodeDishwasherOpenDoor);
            }
        }

        if (dishWashingStatus.isNotNull("CodiceErrore")) {
            // Every "E" is stripped before the number is parsed, so "E12" becomes 12 and raises
            // that error, while "E0" becomes 0 and clears all error warnings.
            String errorCode = dishWashingStatus.get("CodiceErrore").replaceAll("E", "");

            if (CandyStringUtility.intValue(errorCode) > 0) {
                // add
                setError(
                            getWarningForErrorCode(
                                    CandyStringUtility.intValue(errorCode),
                                    this.getType(),
                                    "ALL"
                            )
                    );
            } else {
                // remove
                removeAllErrorWarnings();
            }
        }

        // Missing salt and missing rinse aid are mapped to their alert codes by parseError, in
        // this order.
        parseError(dishWashingStatus, "MissSalt", CNYAlertCodeDishwasherMissingSalt);
        parseError(dishWashingStatus, "MissRinse", CNYAlertCodeDishwasherMissingRinse);

        // add - remove a finish request.
        if (this.status == DishwasherStatusWashDidEnd) {
            CandyMessage currentMessage = createCompletionMessageForProgram(currentProgram());
            // The open-door request is shown only on open-door models whose door option was not
            // selected for this wash.
            if (isOpenDoorSupported() && !willOpenDoor) { // mai se open door non selezionato.
                currentMessage.displayOpenDoorRequest = true;
            }
            addMessageIfNew(currentMessage);
        } else {
            messages.clear();
        }
    }

    /**
     * The message code is the program's selector position as text, or "FF" when no program matches
     * the current status; dismissing the message asks for a reset.
     */
    private CandyMessage createCompletionMessageForProgram(CandyDishWasherProgram program){
        CandyMessage currentMessage = new CandyMessage();

        if (program != null) {
            currentMessage.code = "" + program.selectorPosition;
        } else {
            currentMessage.code = "FF";
        }
        currentMessage.text = CandyStringUtility.internationalize(ctx, R.string.DW_MESSAGE_WASHING_COMPLETED);
        currentMessage.sendResetWhenDismissed = true;
        return currentMessage;
    }

    /**
     * Add of  Enqueue Command
     *  {@inheritDoc}
     */
    public void enqueueCommand(CandyCommand command) {
        // Any command resets the status reply counter.
        shouldHideETA = 0;
        // While the remote-stop window is open the command is not queued: it is reported as failed
        // with DishWasherRemotelyStoppedException and an empty JSON response, and skipUpdates is
        // set back to false.
        if (remotelyStopped) {
            ((CandyApplication)ctx.getApplicationContext()).getCurrentActivity();
            onCommandSendFailure(new DishWasherRemotelyStoppedException(), new JSONObject(), command);
            skipUpdates = false;
            return;
        }
        // The command is bound to this appliance before it is pushed, and the queue is then
        // processed right away.
        command.appliance = this;
        skipNextCommandIfFails = false;
        pendingCommands.push(command);
        elaborateCommandsInQueue();
    }

    /**
     * Updates local state right after a command so the UI reflects it before the next status
     * reply.
     */
    public void updateWithCommand(CandyCommand command) {
        // aggiorna il programma nella macchina di lavoro
        CandyDishWasherCommand dishCommand = (CandyDishWasherCommand) command;
        if (command.start) {
            active = true;
            // The program code is "P" followed by the selector position, for example position 4
            // gives "P4".
            this.program = "P" + command.selectorPosition;

            String optCode = dishCommand.optionCode();

            // Zeros are removed and m and p become - and +, so an option code of "p0" becomes "+";
            // a null option code is kept as null.
            this.opzProg = optCode != null ? optCode.replaceAll("0", "").replace('m', '-').replace('p', '+') : optCode;

            // A zero or negative delay is stored as 0, which makes delayStartString return an
            // empty string.
            if (command.delay > 0) {
                this.delay = command.delay;
            } else {
                this.delay = 0;
            }
        } else {
            active = false;
        }

        // Phase and remaining time are cleared until the next status reply fills them again.
        status = 0;
        remainingTime = 0;

        shouldHideETA = 0;
    }

    public String getType() {
        return "dishwasher";
    }

    @Override
    public CandyApplianceStatus applianceStatusWithJSON(JSONObject statusJson) {
        CandyApplianceStatus aas = CandyDishwasherStatus.statusWithResponse(statusJson);
        return aas;
    }

    protected String getStatusKey() {
        return CandyDishwasherStatus.getStatusKey();
    }

    /**
     * Gets options list filtered so it shows only options available for program
     *
     * @param selectedProgram the dishwasher program
     * @return options options
     */
    public ArrayList<HashMap<String,Object>> getOptionsForProgram(CandyDishWasherProgram selectedProgram) {
        // Keeps an option when its bitmask shares a bit with the program's availableOptions; for
        // example availableOptions 0x6 keeps half load (0x2) and eco (0x4).
        ArrayList<HashMap<String,Object>> options = getOptions();
        ArrayList<HashMap<String,Object>> filteredOptions = new ArrayList<>();

        for (HashMap<String,Object> option : options) {
            if ((((int)option.get("bitmask")) & selectedProgram.availableOptions) > 0) {
                filteredOptions.add(option);
            }
        }

        return filteredOptions;
    }

    /**
     * Demo mode always reports open-door support; otherwise the interface type must be set and
     * contain "_OD".
     */
    public boolean isOpenDoorSupported() {
        if (CandyApplication.isDemo(ctx)) return true;
        if (interfaceType == null) return false;
        return interfaceType.contains("_OD");
    }

    /**
     * Returns a new fixed list each call; which of the two lists is returned depends on newModels.
     */
    public ArrayList<Integer> getOptionsExclusions() {
        if (newModels()) {
            ArrayList<Integer> options = new ArrayList<>();
            options.add(6);
            options.add(5);
            options.add(3);
            return options;
        }

        ArrayList<Integer> options = new ArrayList<>();
        options.add(5);
        options.add(3);
        options.add(0x11);
        return  options;
    }

    /**
     * @return the program currently selected
     */
    public CandyDishWasherProgram currentProgram() {

        // Returns the first program in position order whose code() equals the code built from
        // program and opzProg, or null when the list is unset or nothing matches.
        ArrayList<CandyProgram> soreted = getSortedProgram();
        if (soreted == null) return null;
        for (CandyProgram program : soreted) {
            CandyDishWasherProgram dwp = (CandyDishWasherProgram) program;
            if (dwp.code().equals(codeForcurrentStatus())) {
                return dwp;
            }
        }

        return null;
    }

    /**
     * Uses the program alone when opzProg is null, empty or "0"; otherwise appends opzProg and
     * turns p into + and m into -, so "P2" with "p" gives "P2+".
     */
    private String codeForcurrentStatus(){
        String ret = "";
        String program0 = this.program;
        String optProgram = this.opzProg;

        if(optProgram == null || optProgram.equals("0") || optProgram.isEmpty()){
            ret = program0;
        }else{
            ret = program0+optProgram;
            ret = ret.replace('p', '+');
            ret = ret.replace('m', '-');
        }
        return ret;
    }

    public CharSequence getWashingStatusString() {
        String statusString = "";

        // Only codes 1 to 4 have a label; 0, 5 and any other value yield an empty string.
        switch (status) {
            case 1:
                statusString = CandyStringUtility.localizedPrograName("DW_PHASE_PREWASH", ctx);
                break;
            case 2:
                statusString = CandyStringUtility.localizedPrograName("DW_PHASE_WASH", ctx);
                break;
            case 3:
                statusString = CandyStringUtility.localizedPrograName("DW_PHASE_RINSE", ctx);
                break;
            case 4:
                statusString = CandyStringUtility.localizedPrograName("DW_PHASE_DRY", ctx);
                break;
        }
        return statusString;
    }

    public String remainingTimeString() {
        // Splits the value into whole sixties and remainder, each padded to two digits, so 125
        // gives "02:05".
        int minutes = this.remainingTime / 60;
        int seconds = this.remainingTime % 60;

        return "" + (minutes < 10 ? "0" : "") + minutes + ":" +
                (seconds < 10 ? "0" : "") + seconds;
    }

    /**
     * This method builds an string that shows the start.
     * @return Il String da mostrare con l'indicazione del delay
     */
    public String delayStartString() {
        String delayStartString;
        // A delay of 0 gives an empty string; any other value is inserted into the localized
        // "starts in" text with the hours character.
        if (delay == 0) {
            delayStartString = "";
        } else {
            delayStartString = CandyStringUtility.internationalize(ctx, R.string.GEN_STARTS_IN, new String[]{"" + delay, ctx.getString(R.string.GEN_HOURS_CHACTER)});
        }

        return delayStartString;
    }

    /**
     * Questo metodo permette di capire se il dispositivo è un nuovo dispositivo BLE
     */
    public static boolean isNewBleAppiance(String connectivity){
        // The comparison ignores case, so "WiFiBLE" also matches.
        return (connectivity.equalsIgnoreCase("wifible"));
    }


    public ArrayList<HashMap<String, Object>> getOptions() {

        // Options are returned in a fixed order: extra dry, half load, eco, 3-in-1, then open door
        // only on models that support it.
        ArrayList results = new ArrayList<HashMap<String, Object>>();

        String over3in1 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_3_IN_1);
        String eco 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_ECO);
        String deposit 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_HALF_LOAD);
        String open_door 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_OPEN_DOOR);
        String extraDry 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_EXTRA_DRY);
        
        String over3in1_description 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_3_IN_1_DESCRIPTION);
        String eco_description 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_ECO_DESCRIPTION);
        String deposit_description 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_HALF_LOAD_DESCRIPTION);
        String open_door_description 
                = CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_OPEN_DOOR_DESCRIPTION);


        // extra dry.
        results.add(getHashOption(extraDry, DishwasherOptionExtraDry, "extra_dry",
                CandyStringUtility.internationalize(ctx, R.string.DW_OPTION_EXTRA_DRY_DESCRIPTION)));

        // deposit.
        results.add(getHashOption(deposit, DishwasherOptionHalfLoad,"half_load", deposit_description));

        // eco.
        results.add(getHashOption(eco, DishwasherOptionEco,"eco", eco_description));

        // 3-in-one.
        results.add(getHashOption(over3in1, DishwasherOption3in1,"tre_in_uno", over3in1_description));

        // open door.
        if (isOpenDoorSupported()) {
            results.add(getHashOption(open_door, DishwasherOptionOpendoor,"open_door", open_door_description));
        }

        return results;
    }

    /**
     * The base map holds only the name and the bitmask; the overloads below add image and then
     * description on top of it.
     */
    private HashMap<String, Object> getHashOption(String optionName, int index) {

        HashMap<String, Object> results = new HashMap<>();

        results.put("name", optionName);
        results.put("bitmask", index);

        return results;

    }

    protected HashMap<String, Object> getHashOption(String optionName, int index, String imageName) {

        HashMap<String, Object> results = getHashOption(optionName, index);
        results.put("image", imageName);

        return results;

    }

    protected HashMap<String, Object> getHashOption(String optionName, int index, String imageName, String description) {
        HashMap<String, Object> results = getHashOption(optionName, index, imageName);
        results.put("description", description);
        return results;
    }

    /**
     * @param positionTOW the position confogured on the machine
     * @return the configured program as position
     */
    public CandyDishWasherProgram getProgram(int positionTOW) {
        // Matches on selectorPosition and returns the first match in list order, or null.
        for (CandyProgram program : programs) {
            if (program.selectorPosition == positionTOW) {
                return (CandyDishWasherProgram) program;
            }
        }

        return null;
    }

    /**
     * Matches on cycleId, the same value type that updateWithStatus stores in lastCycle from "r8".
     */
    public CandyDishWasherProgram getProgramByCicleId(int cycleId) {
        for (CandyProgram program : programs) {
            CandyDishWasherProgram p = (CandyDishWasherProgram) program;
            if (p.cycleId == cycleId) {
                return p;
            }
        }

        return null;
    }

    //region Favorites
    public static String getStringParameterFrom(int options) {
        // Produces JSON text such as {"opts":5}; getFavedOptFromParams reads the same key back.
        JSONObject json = new JSONObject();

        try {
            json.put("opts", options);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public static int getFavedOptFromParams(String rawParams) {
        return getJsonParam(rawParams, "opts");
    }

    protected CandyWarning newWarningForAlertCode(int alertCode) {
        // Only the three dishwasher alert codes get a localized claim; any other code makes this
        // return null.
        CandyWarning alert = new CandyWarning();

        alert.code = alertCode;

        if (alertCode == CNYAlertCodeDishwasherOpenDoor) {
            alert.claim = CandyStringUtility.internationalize(ctx, R.string.ALERT_DW_OPEN_DOOR);
        } else if (alertCode == CNYAlertCodeDishwasherMissingRinse) {
            alert.claim = CandyStringUtility.internationalize(ctx, R.string.ALERT_DW_MISSING_RINSE);
        } else if (alertCode == CNYAlertCodeDishwasherMissingSalt) {
            alert.claim = CandyStringUtility.internationalize(ctx, R.string.ALERT_DW_MISSING_SALT);
        } else {
            alert = null;
        }

        return alert;
    }



    //endregion

    public static boolean onDishwasherIsDraining(JSONObject response, Activity act) {
        // Searches the whole response text for UnloadingWaterError or its lowercase form; on a
        // match it shows the unloading popup and returns true so the caller can stop handling the
        // reply.
        if (response != null &&
                (
                        response.toString().indexOf(UnloadingWaterError) != -1
                        ||
                        response.toString().indexOf(UnloadingWaterError.toLowerCase()) != -1
                )
                ) {
            CandyUIUtility.showNaivePopup(R.string.DW_UNLOADING_TITLE, R.string.DW_UNLOADING_BODY, R.string.GEN_OK, act);
            return true;
        }

        return false;
    }

    /**
     * Lets the demo runnable reach the base class handler, which an anonymous class cannot call
     * directly through super.
     */
    private void superProxy() {
        super.onStatusRequestSuccess(null);
    }

    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        // Special case. If no LAN then show special message to read. Stop was sent remotely.
            if (!CandyNetworkUtility.isLocalNetwork(ctx) && command.stop) {
            dishwasherLockedUnlockedRemotely();
            reactivateUpdatesAfterDelay();

            for(CandyApplianceCommandsExecutionInterface cacei : registeredCommandsDelegates) {
                cacei.onCommandSendSuccessful(response, command);
            }
                return;
            }

        super.onCommandSendSuccessful(response, command);
    }

    /**
     * Records the flag and the time first, so getRemainingStopTime and enqueueCommand see the
     * window as soon as the timer is scheduled.
     */
    private void dishwasherLockedUnlockedRemotely() {
        remotelyStopped = true;
        remoteStopTimeMillis = System.currentTimeMillis();
        disableCommandsTemporary();
    }

    /**
     * Runs once on the Timer thread after the disabled period, lets commands through again and
     * drops the timer.
     */
    private class DishWasherReenabler extends TimerTask {

        /**
         * The action to be performed by this timer task.
         */
        @Override
        public void run() {
            CNYLog.d("[updateSettings]", "commands dish reenabled!");
            remotelyStopped = false;
            stopTemporaryEnabler();
        }
    }

    protected void disableCommandsTemporary() {
        startTemporaryEnabler();
    }

    /**
     * The Timer is non-daemon; an existing one is reused, and each call schedules another task for
     * DISH_DISABLED_PERIOD (70000 ms) later.
     */
    public void startTemporaryEnabler() {
        if (dishwasherEnabler == null) {
            dishwasherEnabler = new Timer("dish-re-enabler", false);
        }
        dishwasherEnabler.schedule(new DishWasherReenabler(), DISH_DISABLED_PERIOD);
    }

    public void stopTemporaryEnabler() {
        // Cancelling also discards any tasks still scheduled, and nulling the field lets the next
        // start create a new Timer.
        if (dishwasherEnabler != null) {
            dishwasherEnabler.cancel();
            dishwasherEnabler = null;
        }
    }

    public int getReadonlyImage(Context context) {
        // Only the exact built-in interface type, ignoring case, gets the built-in image; every
        // other type gets the free-standing image.
        if (interfaceType.equalsIgnoreCase("DishwasherInterfaceTypeBuiltIn")) {
            return R.drawable.readonly_dishwasher_builtin;
        } else { // just fs
            return R.drawable.readonly_dishwasher_fstouch;
        }
    }

    public static boolean isDishWasherFamily(String productType) {
        // Empty or null input returns false before any comparison.
        if (TextUtils.isEmpty(productType)) {
            return false;
        }

        return (productType.equals("dishwasher") || productType.equals("dishwasher"));
    }

    ///////// new modules

    public boolean isUsingTab() {
        // Reports the 3-in-1 flag from the TreinUno status key.
        return treInUno;
    }

    public boolean willOpenDoor() {
        return willOpenDoor;
    }

    public CandyDishWasherCommand getOpenDoor() {
        // Builds a start command that only carries the open-door action.
        CandyDishWasherCommand openDoorCommand = new CandyDishWasherCommand();
        openDoorCommand.isOpenDoorOnly = true;
        openDoorCommand.start = true;
        return openDoorCommand;
    }

    public CandyDishWasherCommand reset() {
        // A start command marked as the new-style reset and not as open-door only.
        CandyDishWasherCommand command = new CandyDishWasherCommand();
        command.isOpenDoorOnly = false;
        command.isNewReset = true;
        command.start = true;
        return command;
    }

    public boolean useNewAlacarte() {
        // True when the interface type is one of NEW_DW_INTERFACES.
        return Utility.arrayContains(interfaceType, NEW_DW_INTERFACES);
    }

    public CandyDishWasherProgram getProgramWithName(String name) {
        if (name == null) return null;

        for (CandyProgram program : programs) {
            if (program.name.equalsIgnoreCase(name)) {
                return (CandyDishWasherProgram) program;
            }
        }
        return null;
    }

    /**
     * The names list sets the priority: the first name that matches any program wins, even if a
     * later name matches a program earlier in the list.
     */
    public CandyDishWasherProgram getProgramWithName(List<String> names) {
        if (names == null) return null;

        for (String name : names) {
            for (CandyProgram program : programs) {
                if (program.name.equalsIgnoreCase(name)) {
                    return (CandyDishWasherProgram) program;
                }
            }
        }
        return null;
    }

    public boolean showTab() {
        // Same check as useNewAlacarte, but always true in demo mode.
        if (CandyApplication.isDemo(ctx)) return true;
        return Utility.arrayContains(interfaceType, NEW_DW_INTERFACES);
    }

    public boolean newModels() {
        // New models are the listed interface types plus the BLE connectivity variant.
        return Utility.arrayContains(interfaceType, NEW_DW_INTERFACES) || isNewBleAppiance(connectivity);
    }

    public int getRemainingStopTime() {
        // Seconds left in the disabled window; for a stop 10000 ms ago this gives (70000 - 10000)
        // / 1000 = 60, and the result turns negative once the window has passed.
        return (int) ((DISH_DISABLED_PERIOD - (System.currentTimeMillis() - remoteStopTimeMillis)) / 1000.);
    }

    /**
     * Matches on the position field, which is the field PositionComparator sorts on, not on
     * selectorPosition as getProgram does.
     */
    public CandyDishWasherProgram getProgramWithPosition(int selectorPosition) {
        for (CandyProgram program : programs) {
            if (program.position == selectorPosition) {
                return (CandyDishWasherProgram) program;
            }
        }
        return null;
    }

    //region Energy

    /**
     * This method returns an int expressing the consumption level of the appliance
     */
    public int getEnergyLevel() {

        // Gives 0 unless the last status was found and a wash is active; the phase then picks the
        // level.
        if (!previousApplianceStatus.equals("appliance.status.found") || !active)
            return 0;

        /* NEW DISHWASHERS */
        if (status == DishwasherStatusPreWash && program.equalsIgnoreCase("p2") && opzProg.contains("p"))
            return 75;//prewash
        if (status == DishwasherStatusPreWash && program.equalsIgnoreCase("p1"))
            return 75;//prewash
        if (status == DishwasherStatusPreWash && program.equalsIgnoreCase("p4") && opzProg.contains("p"))
            return 75;//prewash +wash

        if (status == DishwasherStatusPreWash)
            return 50;//prewash

        // Main wash and rinse give 75; any other phase, including drying, gives 25.
        if (status == DishwasherStatusMainWash)
            return 75;

        if (status == DishwasherStatusRinse)
            return 75;

        return 25;
    }

    //endregion

    public void updateLastBitmask(CandyApplianceStatus dishStatus) {
        // Missing options count as "0", so an empty status gives a mask of 0.
        String opt1 = "0";
        String opt2 = "0";
        String opt3 = "0";
        String opt4 = "0";
        String opt5 = "0";
        String opt6 = "0";
        String opt7 = "0";
        String opt8 = "0";
        String opt9 = "0";
        if(dishStatus.isNotNull("Opt1")){
            opt1 = CandyStringUtility.stringValue(dishStatus.get("Opt1"));
        }
        if(dishStatus.isNotNull("Opt2")){
            opt2 = CandyStringUtility.stringValue(dishStatus.get("Opt2"));
        }
        if(dishStatus.isNotNull("Opt3")){
            opt3 = CandyStringUtility.stringValue(dishStatus.get("Opt3"));
        }
        if(dishStatus.isNotNull("Opt4")){
            opt4 = CandyStringUtility.stringValue(dishStatus.get("Opt4"));
        }
        if(dishStatus.isNotNull("Opt5")){
            opt5 = CandyStringUtility.stringValue(dishStatus.get("Opt5"));
        }
        if(dishStatus.isNotNull("Opt6")){
            opt6 = CandyStringUtility.stringValue(dishStatus.get("Opt6"));
        }
        if(dishStatus.isNotNull("Opt7")){
            opt7 = CandyStringUtility.stringValue(dishStatus.get("Opt7"));
        }
        if(dishStatus.isNotNull("Opt8")){
            opt8 = CandyStringUtility.stringValue(dishStatus.get("Opt8"));
        }
        if(dishStatus.isNotNull("Opt9")){
            opt9 = CandyStringUtility.stringValue(dishStatus.get("Opt9"));
        }

        // Opt9 is written first and so becomes the highest bit; for example Opt1 and Opt3 set
        // gives "000000101", which is 5. Each value must be a binary digit string, otherwise
        // Integer.parseInt throws NumberFormatException.
        String bitString = opt9+opt8+opt7+opt6+opt5+opt4+opt3+opt2+opt1;
        int intoBitString = Integer.parseInt(bitString,2);
        lastBitmask = intoBitString;
    }
    public int getLastBitmask(){
       return lastBitmask;
    }
    //checkup

    /**
     * Restituisce i valori dei cicli per livello di durezza dell'acqua in base all'interfaccia della macchina.
     */
    public int[] getCyclesPerHardness(Context ctx){

        // Interface types containing SMOOTH or DIGIT, ignoring case, use the smooth hardness
        // array; all others use the default one.
        if(interfaceType.toUpperCase().contains("SMOOTH") || interfaceType.toUpperCase().contains("DIGIT")){
            return ctx.getResources().getIntArray(R.array.hardness_values_smooth);
        }

        return ctx.getResources().getIntArray(R.array.hardness_values);
    }

    public int getDelay() {
        return delay;
    }

    public int getMinuteDelay() {
        // When r15 is positive the delay is returned unchanged; otherwise it is multiplied by 60,
        // so 3 gives 180.
        if (getR15() > 0) return delay;

        return(delay * 60);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * dishwasher checkup is managed by counter. checkup is enabled when counter is > 0
     */
    public  boolean isCheckupEnabled(){
        // The checkup counter r15 enables checkup only when it is strictly positive.
        return r15 > 0;
    }

    /**
     * checks for autoclean
     */
    public boolean isAutoClean() {
        return autoClean;
    }

    public int getR15() {
        return r15;
    }

    public int getR4() {
        return r4;
    }

    public int getR5() {
        return r5;
    }
}
